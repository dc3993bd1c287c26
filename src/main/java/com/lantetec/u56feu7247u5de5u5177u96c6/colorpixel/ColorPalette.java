/*
 * Custom view that paints a generated color sample. 加载数据 creates a 1080 by 15355 ARGB bitmap,
 * fills its top-left square with colors whose red rises with x and blue with y, and calls
 * invalidate so onDraw draws the bitmap at the view's origin.
 */
package com.lantetec.u56feu7247u5de5u5177u96c6.colorpixel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lantetec.u7ed8u56fe.u5171u540cu53c2u6570.u5750u6807u56feu5f62u64cdu4f5c;

import java.util.HashSet;

public class ColorPalette extends View {

    u5750u6807u56feu5f62u64cdu4f5c txcz = new u5750u6807u56feu5f62u64cdu4f5c();

    public ColorPalette(Context context) {
        this(context, null);
    }

    public ColorPalette(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPalette(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    Paint paint = new Paint();

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // bitmap stays null until 加载数据 runs, so earlier draws show only what super.onDraw paints.
        if(bitmap!=null) {

            canvas.drawBitmap(bitmap, 0, 0, paint);
        }

    }

    Bitmap bitmap;

    int 宽 = 1080;

    int 高 = 15355;

    public void 加载数据(){

        bitmap= Bitmap.createBitmap(宽, 高, Bitmap.Config.ARGB_8888);

        int 颜色值;
        int x = 0;
        // Both loops stop at 254, so pixel (i, j) gets red i, green 0 and blue j.
        for(int i=0;i<255;i++){
            for(int j=0;j<255;j++){
                颜色值 = Color.rgb(i,0,j);
                bitmap.setPixel(i,j,颜色值);
                x +=1;

                if(x >= 宽){
                    x=0;
                }
            }
        }

        invalidate();
    }

    HashSet<Integer> integers = new HashSet<>();


}

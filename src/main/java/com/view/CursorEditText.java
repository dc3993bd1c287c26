/*
 * An EditText that keeps its normal touch handling and also reports short, nearly still taps to an
 * optional callback.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class CursorEditText extends EditText {

    public CursorEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CursorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CursorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CursorEditText(Context context) {
        super(context);
    }


    public ClickCallback 回调 ;
    long timestamp = 0 ;
    float startY;
    int action ;
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The superclass always handles the event first, and its result is returned unchanged, so
        // the callback never alters editing behaviour.
        boolean b = super.dispatchTouchEvent(event);
        if(回调 ==null){return b ;}
        action = event.getAction();
        if(action == MotionEvent.ACTION_DOWN){
            timestamp = System.currentTimeMillis();
            startY = event.getY();
        }else if(action == MotionEvent.ACTION_UP){
            // The timestamp and startY fields are reused: on release, the press time becomes the
            // elapsed time and the start Y becomes the vertical distance. Only vertical movement
            // is checked.
            timestamp = System.currentTimeMillis() - timestamp;
            if(timestamp < 147){
                startY = event.getY() - startY ;
                if(startY < 0){
                    startY = -startY;
                }
                // Example: pressing at y=100 and releasing at y=110 after 120 ms gives 10 < 19 and
                // 120 < 147, so the callback fires.
                if(startY < 19 ){
                    回调.点击();
                }
            }
        }

        return b;
    }

    public void 设置回调(ClickCallback callback) {
        this.回调 = callback;
    }

    public interface ClickCallback{
        void 点击();
    }
}

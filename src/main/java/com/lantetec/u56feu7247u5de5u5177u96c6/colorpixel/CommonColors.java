/*
 * Gradient helpers: 颜色渐变 unpacks two ARGB colors through a shared SimilarColors and blends them
 * channel by channel, and 渐变预览 draws a fixed red-to-green sample image.
 */
package com.lantetec.u56feu7247u5de5u5177u96c6.colorpixel;

import android.graphics.Bitmap;

/**
 *
 * 各种常用颜色算法集锦
 *
 */
public class CommonColors {

    public int 透明度1;

    public int 红1;

    public int 绿1;

    public int 蓝1;

    public int 透明度2;

    public int 红2;

    public int 绿2;

    public int 蓝2;

    /**
     * 颜色渐变
     *
     * 在两个颜色之间做渐变
     * @param color1 颜色1
     * @param color2 颜色2
     * @param 步骤 步骤，也就是数组大小
     */
    public int[] 颜色渐变(int color1, int color2, int 步骤){

        // The second unpack overwrites the shared fields, so each color's channels are copied into
        // this object's fields first.
        SimilarColors colors = js;

        colors.取出颜色信息(color1);

        红1 = colors.红;
        绿1 = colors.绿;
        蓝1 = colors.蓝;
        透明度1 = colors.透明度;

        colors.取出颜色信息(color2);

        红2=colors.红;
        绿2=colors.绿;
        蓝2=colors.蓝;
        透明度2=colors.透明度;

        int[] bytes = new int[步骤];

        for(int i=0;i<步骤;i++){

            // Weight of color1 falls from 1 toward 1/步骤, so color2 itself is never reached: 步骤 4
            // from red 0 to 255 gives reds 0, 63, 127, 191. 步骤 0 returns an empty array.
            float s = (float) (步骤-i)/步骤;
            float s2 = 1-s;

            int r1 = (int) (红1 *s+红2 *s2);
            int g1 = (int) (绿1 *s+绿2 *s2);
            int b1 = (int) (蓝1 *s+蓝2 *s2);
            int a1 = (int) (透明度1 *s+透明度2 *s2);

            int color = a1<<24|r1<<16|g1<<8|b1;

            bytes[i] = color;
        }

        return bytes;
    }

    /**
     * 生成渐变预览效果
     *
     * @return 渐变预览效果图片
     */
    public Bitmap 渐变预览(){

        Bitmap bitmap = Bitmap.createBitmap(300,300,Bitmap.Config.ARGB_8888);

        for(int y=0;y<300;y++){
            for(int x=0;x<300;x++){

                // f ends up as x/300, so columns fade from red toward green; x 150 gives red 127
                // and green 127, and every row is identical.
                float f = (float) (300-x)/300;
                f = 1-f;

                int 透明度 = (0xFF)<<24;

                int 红色 = (int) (255-255*f)<<16;

                int 绿色 = (int) (0+255*f)<<8;

                int 蓝色 = (int) (0-0*f);

                int c = 透明度|红色|绿色|蓝色;

                bitmap.setPixel(x,y,c);
            }
        }

        return bitmap;
    }

    SimilarColors js = new SimilarColors();
}

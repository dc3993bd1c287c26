/*
 * Stores the 绘制折线 instance handed to its constructor in a package-private field.
 */
package com.工具.绘图.绘制;

import com.工具.绘图.绘制折线;

public class 绘制音量显示 {
    绘制折线 polyline;

    public 绘制音量显示(绘制折线 drawPolyline){
         polyline = drawPolyline;
   }


}

/*
 * Adds two methods to Android's Matrix that reset it to a pure translation or to a scale about a
 * pivot point.
 */
package com.custom;

import android.graphics.Matrix;

public class LocalizedMatrix extends Matrix{

       public void 平移(float dx,float dy){
           setTranslate(dx,dy);
       }


       public void 缩放(float sx,float sy,float px,float py){

           setScale(sx,sy,px,py);
       }

}

/*
 * Public fields with no behavior; toString prints 宽, 高, 创建时间 and 图片地址 but leaves out 压缩倍数 and
 * bitmap.
 */
package com.lantetec.u56feu7247u5de5u5177u96c6.datastructure;

import android.graphics.Bitmap;

public class ImageInfo {
    public int 宽;

    public int 高;

    public long 创建时间;

    public int 压缩倍数;

    public String 图片地址;

    public Bitmap bitmap;

    @Override
    public String toString() {
        return "图片信息结构{" +
                "宽=" + 宽 +
                ", 高=" + 高 +
                ", 创建时间=" + 创建时间 +
                ", 图片地址='" + 图片地址 + '\'' +
                '}';
    }
}

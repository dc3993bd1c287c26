/*
 * Plain data holders for an original image and its scaled copies. ImageLoadInfo keeps the
 * original's id, path and size, and maps each scale factor to an ImageInfo for that copy.
 * ImageStorageDatabase fills these from its two tables and writes them back, linking copies to
 * their original by 原图地址.
 */
package com.mirezo.imageframework2;

import java.util.HashMap;

public class ImageLoadInfo {
    /**
     * 本实例唯一标识
     */
    public long 标识;
    /**
     * 原图文件地址
     */
    public String 原图文件地址;
    /**
     * 原图宽
     */
    public int 原图宽;
    /**
     * 原图高
     */
    public int 原图高;
    /**
     * 此原图压缩为不同倍数的尺寸
     */
    public HashMap<Integer, ImageInfo> 压缩不同倍数尺寸图片 = new HashMap();


    /**
     * The map is printed through ImageInfo's default Object toString, so entries show as class
     * name and hash.
     */
    @Override
    public String toString() {
        return "图片加载信息结构{" +
                "标识=" + 标识 +
                ", 原图文件地址='" + 原图文件地址 + '\'' +
                ", 原图宽=" + 原图宽 +
                ", 原图高=" + 原图高 +
                ", 压缩不同倍数尺寸图片=" + 压缩不同倍数尺寸图片 +
                '}';
    }

    /**
     * 图片信息
     */
    public static class ImageInfo {
        /**
         * 本实例唯一标识
         */
        public long 标识;
        /**
         * 此压缩尺寸图片对应的原图标识
         */
        public long 原图标识;
        /**
         * 图片文件地址
         */
        @Deprecated
        public String 文件地址;
        /**
         * 图片宽度
         */
        public int 宽;
        /**
         * 图片高度
         */
        public int 高;
        /**
         * 图片尺寸相对于原图的压缩倍数
         */
        public int 压缩倍数;
        /**
         * Never stored or loaded by ImageStorageDatabase, so it stays 0 after a reload.
         */
        public int 文件大小;
        /**此压缩尺寸图片对应的原图地址
         * */
        public String 原图地址;
    }
}

package com.lantetec.imagetoolkit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lantetec.u56feu7247u5de5u5177u96c6.datastructure.ImageInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * 图片工具
 */
public class u56feu7247u5de5u5177 {

    public int 透明度;

    public int 红;

    public int 绿;

    public int 蓝;

    /**
     * 最近一次压缩用的倍数
     */
    public static int 压缩倍数 = 1;

    Random random = new Random();

    /**
     * 取出颜色的透明度、红、绿、蓝
     */
    public void 取出颜色信息ARGB(int color) {
        透明度 = (color >> 24) & 0xFF;
        红 = (color >> 16) & 0xFF;
        绿 = (color >> 8) & 0xFF;
        蓝 = color & 0xFF;
    }

    /**
     * 红绿蓝合成不透明的颜色
     */
    public static int 合并颜色信息(int 红, int 绿, int 蓝) {
        return 0xFF000000 | (红 << 16) | (绿 << 8) | 蓝;
    }

    /**
     * 两个颜色在透明度、红、绿、蓝四维上的距离
     */
    public double 计算两个像素颜色距离ARGB(int 颜色1, int 颜色2) {
        取出颜色信息ARGB(颜色1);
        int 透明度1 = 透明度;
        int 红1 = 红;
        int 绿1 = 绿;
        int 蓝1 = 蓝;
        取出颜色信息ARGB(颜色2);
        int a = 透明度1 - 透明度;
        int r = 红1 - 红;
        int g = 绿1 - 绿;
        int b = 蓝1 - 蓝;
        return Math.sqrt(a * a + r * r + g * g + b * b);
    }

    public int 生成随机颜色() {
        return 合并颜色信息(random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }

    /**
     * 按控件宽高算出图片可缩小的倍数（2的幂）
     */
    public static int 压缩图片指定控件的倍数(BitmapFactory.Options options, int 宽, int 高) {
        int 倍数 = 1;
        while (options.outWidth / (倍数 * 2) >= 宽 && options.outHeight / (倍数 * 2) >= 高) {
            倍数 *= 2;
        }
        return 倍数;
    }

    /**
     * 按倍数解码图片文件，不先读出原图
     */
    public static ImageInfo Bitmp倍数快速压缩(String 图片地址, int 宽, int 高) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(图片地址, options);

        ImageInfo info = new ImageInfo();
        info.宽 = options.outWidth;
        info.高 = options.outHeight;
        info.图片地址 = 图片地址;
        info.创建时间 = System.currentTimeMillis();

        压缩倍数 = 压缩图片指定控件的倍数(options, 宽, 高);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 压缩倍数;
        info.压缩倍数 = 压缩倍数;
        info.bitmap = BitmapFactory.decodeFile(图片地址, options);
        return info;
    }

    /**
     * 把bitmap缩放成指定宽高，压缩倍数记下相对原图的倍数
     */
    public static Bitmap 压缩bitmap固定尺寸(Bitmap bitmap, int 宽, int 高) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = bitmap.getWidth();
        options.outHeight = bitmap.getHeight();
        压缩倍数 = 压缩图片指定控件的倍数(options, 宽, 高);
        return Bitmap.createScaledBitmap(bitmap, 宽, 高, true);
    }

    public static void 保存bitmap图片到本地(String 保存地址, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(保存地址)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

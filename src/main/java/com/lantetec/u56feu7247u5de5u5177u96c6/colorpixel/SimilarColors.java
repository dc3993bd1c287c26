/*
 * Finds and replaces colors near a given color in RGB space. Two methods enumerate every color
 * inside a clamped box of plus or minus the radius per channel around an unpacked color; one
 * returns a list and the other the set itself. 替换图片相似的颜色 walks a source bitmap and keeps pixels
 * that a shared ColorDistance puts in the same corner class as the searched color and that lie
 * under 替换颜色距离 from it. For those pixels it writes a shifted replacement color into the output
 * bitmap. Each of the three methods reads the shared channel fields right after calling 取出颜色信息.
 */
package com.lantetec.u56feu7247u5de5u5177u96c6.colorpixel;

import android.graphics.Bitmap;
import android.os.Build;

import com.lantetec.imagetoolkit.u56feu7247u5de5u5177;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;

/**
 *
 * 查询颜色方位内的相似颜色
 *
 */
public class SimilarColors {


    /**
     * 透明度
     */
    public volatile int 透明度;

    /**
     * 红色的
     */
    public volatile int 红;

    /**
     * 绿色的
     */
    public volatile int 绿;

    /**
     * 蓝色的
     */
    public volatile int 蓝;

    /**
     * 根据指定半径范围列出RGB相似的颜色
     *
     * 相似颜色，就是RGB每种颜色增加-5或+5，算出来的新颜色
     *
     * 半径范围的计算，不是按坐标点距离运算得知的，而是按1/256递增计算的，比如半径是5，就取+5得最大范围，取-5得最小范围
     * @param 颜色 颜色
     * @param 半径范围 半径范围
     * @return 颜色范围
     */
    public List<Integer> 指定半径范围列出相似的颜色(int 颜色, int 半径范围){

        // The set removes duplicates; with nothing clamped the box holds (2×半径范围+1)³ colors, so
        // radius 5 gives 1331. A negative radius puts the upper bound below the lower one and
        // yields an empty result.
        final HashSet<Integer> interHashSet = new HashSet<>();

        取出颜色信息(颜色);

        List<Integer> integerList = new ArrayList<>();

        //计算新颜色
        int 红1 = 红+半径范围;
        int 红2 = 红-半径范围;

        // Bounds are clamped to 0..255, and the loops include the upper bound: red 250 with
        // radius 10 gives 240..255.
        if(红2<0) 红2 = 0;
        if(红1>255) 红1 = 255;

        int 绿1 = 绿+半径范围;
        int 绿2 = 绿-半径范围;

        if(绿2<0) 绿2 = 0;
        if(绿1>255) 绿1 = 255;

        int 蓝1 = 蓝+半径范围;
        int 蓝2 = 蓝-半径范围;

        if(蓝2<0) 蓝2 = 0;
        if(蓝1>255) 蓝1 = 255;

        for(int r=红2;r<=红1;r++){
            for(int g=绿2;g<=绿1;g++){
                for(int b=蓝2;b<=蓝1;b++){

                    interHashSet.add(u56feu7247u5de5u5177.合并颜色信息(r,g, b));
                }
            }
        }

        // Both branches copy the same set contents, so the list follows the set's iteration order,
        // not r, g, b order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            interHashSet.forEach(new Consumer<Integer>() {
                @Override
                public void accept(Integer t) {
                    integerList.add(t);
                }
            });
        } else {
            integerList.addAll(interHashSet);
        }
        return integerList;
    }

    /**
     * 根据指定半径范围列出RGB相似的颜色
     *
     * @param 颜色 颜色
     * @param 半径范围 半径范围
     * @return 颜色范围
     */
    public HashSet<Integer> 指定半径范围列出相似的颜色2(int 颜色, int 半径范围){

        final HashSet<Integer> interHashSet = new HashSet<>();

        取出颜色信息(颜色);

        int 红1,红2,绿1,绿2,蓝1,蓝2;

        //计算新颜色
        红1 = 红+半径范围;
        红2 = 红-半径范围;

        // Bounds are clamped to 0..255 and the upper bound is included: red 2 with radius 5 gives 0..7.
        if(红2<0) 红2 = 0;
        if(红1>255) 红1 = 255;

        绿1= 绿+半径范围;
        绿2= 绿-半径范围;

        if(绿2<0) 绿2 = 0;
        if(绿1>255) 绿1 = 255;

        蓝1 = 蓝+半径范围;
        蓝2 = 蓝-半径范围;

        if(蓝2<0) 蓝2 = 0;
        if(蓝1>255) 蓝1 = 255;

        for(int r=红2;r<=红1;r++){
            for(int g=绿2;g<=绿1;g++){
                for(int b=蓝2;b<=蓝1;b++){

                    interHashSet.add(u56feu7247u5de5u5177.合并颜色信息(r,g, b));
                }
            }
        }

        return interHashSet;
    }

    /**
     * Reflects a value at the edges: -4 becomes 4 and 300 becomes 210.
     */
    private int 颜色值边界取值(int 数值){

        if(数值<0) 数值 = -数值;
        if(数值>255) return 510-数值;

        return 数值;
    }


    @Deprecated
    public void 取出颜色信息(int color){

        蓝=  0xFF&color;

        绿 = (0xFF00&color)>>8;

        红 = (0xFF0000&color)>>16;

        透明度 = (color>>24)&0xFF;
    }

    /**
     * Strict upper bound on the Euclidean RGB distance between a pixel and the searched color for
     * that pixel to be replaced.
     */
    int 替换颜色距离 = 40;

    /**
     * 替换图片相似的颜色
     *
     * 将图片中和找的颜色比较类似的颜色，替换为另一种颜色
     *
     * @param 顶点数组 顶点数组
     * @param 输出数组 输出数组
     */
    public void 替换图片相似的颜色(Bitmap 顶点数组, Bitmap 输出数组, int 找的颜色, int 替换的颜色){
        //算法思路：找出所有相似的颜色->计算和替换前颜色的距离

        int 宽 = 顶点数组.getWidth();

        int 高 = 顶点数组.getHeight();

        // The replacement channels go into locals because the later 取出颜色信息(c) for each pixel
        // overwrites 红, 绿 and 蓝.
        取出颜色信息(替换的颜色);

        int 替换红色 = 红;
        int 替换绿色 = 绿;
        int 替换蓝色 = 蓝;

        for(int y=0;y<高;y++){
            for(int x=0;x<宽;x++){
                // Pixels that fail either test are not written, so 输出数组 keeps its previous content
                // there; it must be mutable and at least as large as 顶点数组, or setPixel throws.
                int c = 顶点数组.getPixel(x,y);

                //查出颜色相近点图签
                if(jsxg.计算颜色相关(找的颜色, c)){

                    取出颜色信息(c);

                    //先算出图片的颜色的坐标
                    int pv1 = 红-jsxg.颜色1红;
                    int pv2 = 绿-jsxg.颜色1绿;
                    int pv3 = 蓝-jsxg.颜色1蓝;

                    //算出和找的颜色的距离
                    double ad = Math.sqrt(pv1*pv1+pv2*pv2+pv3*pv3);

                    if(ad<替换颜色距离){

                        //先算出和找的颜色的坐标差异点
                        int md1 = jsxg.颜色1红- jsxg.颜色2红;
                        int md2 = jsxg.颜色1绿- jsxg.颜色2绿;
                        int md3 = jsxg.颜色1蓝- jsxg.颜色2蓝;

                        //在和替换的颜色差异上，加上像素图和找的颜色的坐标差异，得出最终颜色

                        int 最终红色 = 替换红色+ md1;
                        int 最终红色2 = 替换红色-md1;

                        if(最终红色>0&&最终红色<256){

                        }
                        else if(最终红色2>0&&最终红色2<256){
                            最终红色 = 最终红色2;
                        }
                        else{
                            最终红色 = 替换红色;
                        }

                        int 最终绿色 = 替换绿色+ md2;
                        int 最终绿色2 = 替换绿色- md2;

                        if(最终绿色>0&&最终绿色<256){

                        }
                        else if(最终绿色2>0&&最终绿色2<256){
                            最终绿色 = 最终绿色2;
                        }
                        else{
                            最终绿色 = 替换绿色;
                        }

                        int 最终蓝色 = 替换蓝色+ md3;
                        int 最终蓝色2 = 替换蓝色- md3;

                        if(最终蓝色>0&&最终蓝色<256){

                        }
                        else if(最终蓝色2>0&&最终蓝色2<256){
                            最终蓝色 = 最终蓝色2;
                        }
                        else{
                            最终蓝色 = 替换蓝色;
                        }

                        int color = u56feu7247u5de5u5177.合并颜色信息(最终红色,最终绿色, 最终蓝色);
                        输出数组.setPixel(x,y,color);

                    }
                }
            }
        }
    }

    /**
     * Reused for every pixel; its 颜色1 and 颜色2 fields are read right after each 计算颜色相关 call.
     */
    ColorDistance jsxg = new ColorDistance();
}

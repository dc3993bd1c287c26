/*
 * Classifies colors by which of eight corners of the RGB cube lies closest, and treats two colors
 * as related when both land on the same corner. 取出颜色信息 unpacks a packed ARGB int into the public
 * channel fields. 计算颜色相关 copies those channels into the 颜色1 and 颜色2 fields for each input, then
 * calls 计算颜色三维坐标同那个纯色相近, which measures Euclidean distances and records the first value after
 * sorting in 最短距离. Results live in fields that callers read after a call, and the next call
 * replaces them.
 */
package com.lantetec.u56feu7247u5de5u5177u96c6.colorpixel;

import 通用.数据处理.数据结构算法.排序算法.希尔排序通用;
import 通用.数据处理.数据结构算法.排序算法.排序比较;

/**
 * 颜色距离
 *
 * 计算两种颜色的相关
 */
public class ColorDistance {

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

    volatile int 颜色1透明度;

    /**
     * 颜色1红 through 颜色1蓝 and 颜色2红 through 颜色2蓝 hold red, green and blue of the first and second
     * inputs of the latest 计算颜色相关 call; SimilarColors reads them afterwards.
     */
    volatile int 颜色1红;

    volatile int 颜色1绿;

    volatile int 颜色1蓝;

    volatile int 颜色2透明度;

    volatile int 颜色2红;

    volatile int 颜色2绿;

    volatile int 颜色2蓝;

    /**
     * Distance that came first after sorting in the latest 计算颜色三维坐标同那个纯色相近 call; each call
     * overwrites it.
     */
    double 最短距离;

    /**
     * 计算颜色相关,所属的坐标点同一个纯色坐标点距离最小，是相关的
     *
     * @param 颜色1 颜色1
     * @param 颜色2 颜色2
     * @return 是否相关
     */
    public boolean 计算颜色相关(int 颜色1, int 颜色2){

        ColorDistance colorDistance = this;

        // 取出颜色信息 writes the shared 红, 绿 and 蓝 fields, so each color's channels are copied out
        // before the next unpack overwrites them.
        取出颜色信息(颜色1);

        colorDistance.颜色1红 = 红;
        colorDistance.颜色1绿 = 绿;
        colorDistance.颜色1蓝 = 蓝;


        取出颜色信息(颜色2);

        colorDistance.颜色2红 = 红;
        colorDistance.颜色2绿 = 绿;
        colorDistance.颜色2蓝 = 蓝;



        // Related means both colors map to the same corner index: 0xFFC80000 and 0xFFBE0A00, which
        // is (190,10,0), both return 2.
        int c1 = 计算颜色三维坐标同那个纯色相近(colorDistance.颜色1红, colorDistance.颜色1绿, colorDistance.颜色1蓝);

        int c2 = 计算颜色三维坐标同那个纯色相近(colorDistance.颜色2红, colorDistance.颜色2绿, colorDistance.颜色2蓝);

        if(c1==c2){

            return true;
        }

        return false;
    }

    @Deprecated
    public void 取出颜色信息(int color){

        // Example: 0x80FF4020 gives 蓝 32, 绿 64, 红 255 and 透明度 128; masking after the shift drops
        // the sign bits that >> copies in when alpha is 128 or more.
        蓝=  0xFF&color;

        绿 = (0xFF00&color)>>8;

        红 = (0xFF0000&color)>>16;

        透明度 = (color>>24)&0xFF;
    }

    /**
     * 计算颜色三维坐标同那个纯色相近
     *
     * y轴=绿色（纯绿色=0,255,0,禁绿色=0,0,0）
     * z轴=蓝色（纯蓝色=0,0,255,禁蓝色=0,0,0）
     * x轴=红色（纯红色=255,0,0,禁红色=0,0,0）
     *
     *
     * 算出与8个纯色的距离，然后排序，最短的则证明是相同类
     *
     * 0 原点 黑色相近
     * 1 点 D 白色相近
     * 2 点 F 纯红色相近
     * 3 点 G 纯绿色相近
     * 4 点 H 纯蓝色相近
     * 5 点 E 黄色相近
     * 6 点 A 洋红色相近
     * 7 点 C 天青色相近
     *
     * -1 表示未知
     *
     * @param 颜色1红 颜色1红色
     * @param 颜色1绿 颜色1绿色
     * @param 颜色1蓝 颜色1蓝色
     * @return 最相近的纯色序号
     */
    public int 计算颜色三维坐标同那个纯色相近(int 颜色1红, int 颜色1绿, int 颜色1蓝){

        // Each term is a squared distance to a corner of the 0..255 cube, at most 3×255² = 195075,
        // which fits in an int; (255,0,0) gives 点F = 0 and 圆点 = 65025, so F is 0 and B点 is 255.
        int 圆点 = 颜色1红*颜色1红+颜色1绿*颜色1绿+颜色1蓝*颜色1蓝;
        double B点 = Math.sqrt(圆点);

        int 点A = (颜色1红-255)*(颜色1红-255)+(颜色1绿-0)*(颜色1绿-0)+(颜色1蓝-255)*(颜色1蓝-255);
        double A = Math.sqrt(点A);

        int 点C = (颜色1红-0)*(颜色1红-0)+(颜色1绿-255)*(颜色1绿-255)+(颜色1蓝-255)*(颜色1蓝-255);
        double C = Math.sqrt(点C);

        int 点D = (颜色1红-255)*(颜色1红-255)+(颜色1绿-255)*(颜色1绿-255)+(颜色1蓝-255)*(颜色1蓝-255);
        double D = Math.sqrt(点D);

        int 点G = (颜色1红-0)*(颜色1红-0)+(颜色1绿-255)*(颜色1绿-255)+(颜色1蓝-0)*(颜色1蓝-0);
        double G = Math.sqrt(点G);

        int 点F = (颜色1红-255)*(颜色1红-255)+(颜色1绿-0)*(颜色1绿-0)+(颜色1蓝-0)*(颜色1蓝-0);
        double F = Math.sqrt(点F);

        int 点E = (颜色1红-255)*(颜色1红-255)+(颜色1绿-255)*(颜色1绿-255)+(颜色1蓝-0)*(颜色1蓝-0);
        double E = Math.sqrt(点E);

        int 点H = (颜色1红-0)*(颜色1红-0)+(颜色1绿-0)*(颜色1绿-0)+(颜色1蓝-255)*(颜色1蓝-255);
        double H = Math.sqrt(点H);

        // The order black, white, red, green, blue, yellow, magenta, cyan matches return codes 0
        // to 7 below.
        Double[] num = {B点,D,F,G,H,E,A,C};

        // Returns true when the first value is smaller; the shared sort uses it to order the eight
        // distances.
        排序比较<Double> comparator = new 排序比较<Double>() {
            @Override
            public boolean t1大于t2是升序排序(Double B点, Double a) {

                if(B点<a){
                    return true;
                }
                return false;
            }
        };
        new 希尔排序通用<Double>(comparator).排序2(num);

        最短距离 = num[0];

        // num[0] is unboxed and compared with each distance in this fixed order, so when two
        // corners tie the earlier check wins.
        if(num[0]==B点){

            return 0;
        }

        if(num[0]==D){

            return 1;
        }

        if(num[0]==F){

            return 2;
        }
        if(num[0]==G){

            return 3;
        }
        if(num[0]==H){

            return 4;
        }
        if(num[0]==E){

            return 5;
        }
        if(num[0]==A){

            return 6;
        }
        if(num[0]==C){

            return 7;
        }

        return -1;
    }

}

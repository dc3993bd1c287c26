package com.工具.绘图;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.app.utils.ScreenUtils;
import com.lantetec.u7ed8u56fe.u5171u540cu53c2u6570.u5750u6807u56feu5f62u64cdu4f5c;

import 通用.数据处理.工具.坐标点旋转.直线坐标轴旋转公式;

/*
 * 波形图
 *
 * 主要是 将数组 绘制成 连续的 柱状图，柱子可按 y轴旋转角度 倾斜
 *
 * */
public class 波形图_旋转 extends u5750u6807u56feu5f62u64cdu4f5c {

    public int 原点x = 500;

    public int 原点y = 1500;

    //数据集类型
    public int 数据类型 = byte类型;

    //byte型数据集
    private byte[] byre数据 = new byte[1];

    //int型数据集
    int[] int数据 = new int[1];

    //主 绘制函数 使用
    public static final int byte类型 = 1;

    public static final int int类型 = 2;

    //每个数据单位对应的像素数；可以方便将单位数据映射成像素数据
    public float x轴向数据单位密度;

    public float y轴向数据单位密度;

    //x轴方向数据总像素宽度
    public int x轴向总像素;

    public int 横缩放倍速 = 0;

    public int 纵缩放倍速 = 0;

    //分度最小单位（数据单位）
    private float x轴刻度单位 = 10;

    private float y轴刻度单位 = 15;

    private int x轴像素间隔;

    private int y轴像素间隔;

    boolean 绘制顶部数据 = false;

    int 折线图进度 = 0;

    /*********************************
     *
     *   变   量   区
     *
     ********************************/
    //屏幕像素 大小
    public int 屏幕宽 = 1000;
    public int 屏幕高 = 1000;


    //绘制波形图 使用变量 ---start
    Paint paint = new Paint();
    直线坐标轴旋转公式.点 point = new 直线坐标轴旋转公式.点();
    //绘制波形图 使用变量 ---end


    /*********************************
     *
     *   初  始  化  台
     *
     ********************************/
    /*所见即所得
     *例
     *          波形图_旋转 waveChart = new 波形图_旋转(context);
     *
     *          在onLayout 设置 xy轴像素间隔
     *          waveChart.设置x轴像素单位间隔(10f, 10);
     *          waveChart.设置y轴像素单位间隔(10f, 10);
     *
     *          在onDraw  中 调用绘制函数：
     *          绘制普通波形图
     *
     * */
    @Deprecated
    public 波形图_旋转(Context context, int width, int height) {
        屏幕宽 = width;
        屏幕高 = height;
        //默认情况下 各象素间距为10dp
        int 默认间隔 = ScreenUtils.dp2px(context, 10);
        // At 3 px per dp, both spacings are 30 px: x gets 3 px per unit (30/10) and y gets 2
        // (30/15).
        x轴像素间隔 = 默认间隔;
        y轴像素间隔 = 默认间隔;
        设置x轴像素单位间隔(x轴刻度单位, x轴像素间隔);
        设置y轴像素单位间隔(y轴刻度单位, y轴像素间隔);
    }


    public 波形图_旋转(Context context) {
        // Passing 0 overwrites the 1000 defaults of 屏幕宽 and 屏幕高.
        this(context, 0, 0);
    }


    /*********************************
     *
     *   get  set  区
     *
     ********************************/

    /**
     * y轴向 数据单位密度赋值。即每多少个数据单位 对应 多少像素
     *
     * @param y轴刻度单位
     * @param y轴像素间隔
     */
    public void 设置y轴像素单位间隔(float y轴刻度单位, int y轴像素间隔) {
        this.y轴刻度单位 = y轴刻度单位;
        this.y轴像素间隔 = y轴像素间隔;
        // Pixels per data unit, e.g. 30 px over 15 units gives 2. A unit of 0 gives Infinity, not
        // an exception.
        this.y轴向数据单位密度 = (float) y轴像素间隔 / (float) y轴刻度单位;
    }

    /**
     * x轴向 数据单位密度赋值。即每多少个数据单位 对应 多少像素
     *
     * @param x轴刻度单位
     * @param x轴像素间隔
     */
    public void 设置x轴像素单位间隔(float x轴刻度单位, int x轴像素间隔) {
        this.x轴刻度单位 = x轴刻度单位;
        this.x轴像素间隔 = x轴像素间隔;
        this.x轴向数据单位密度 = (float) x轴像素间隔 / (float) x轴刻度单位;
    }

    /*********************************
     *
     * 核   心    函   数    区
     *
     ********************************/

    /**
     * 绘制普通波形图
     *
     * @param canvas
     */
    public void 绘制普通波形图(Canvas canvas) {
        // This color is replaced before drawing, so the path is drawn in 0xFF0029F8.
        paint.setColor(Color.RED);

        Path path = new Path();
        point.x = 原点x + x轴平移;
        point.y = 原点y + this.y轴平移;
        int 进度 = 折线图进度;
        // A negative 折线图进度 is stored back as its absolute value, e.g. -30 becomes 30.
        if (进度 < 0) {
            折线图进度 = -进度;
        }
        path.moveTo(原点x + x轴平移, 原点y + this.y轴平移);
        //当前柱子底部的x坐标（旋转前）
        double x = 0;
        if (数据类型 == byte类型) {
            for (int i = 0; i < byre数据.length; i++) {
                //左右移动
                x = (int) (原点x + (i * x轴向数据单位密度) + x轴平移);
                //柱子高度（像素）
                float 柱高 = byre数据[i] * y轴向数据单位密度;
                //旋转实现代码：柱顶沿 (90 - y轴旋转角度) 方向偏离柱底
                double 弧度 = Math.toRadians(90.0F - y轴旋转角度);
                // With y轴旋转角度 0 the angle is 90°, so the top sits straight above the bottom. With
                // 30°, a 100 px bar leans 50 px right and rises about 86.6 px.
                double 旋转后x = Math.cos(弧度) * 柱高 + x;
                // Screen y grows downward, so positive values rise above the baseline and negative
                // ones drop below it.
                double 旋转后y = (float) (原点y + this.y轴平移 - 柱高 * Math.sin(弧度));

                // Skipping an off-screen top joins the previous vertex straight to the next
                // visible one.
                if (旋转后x < 0) continue;
                path.lineTo((float) 旋转后x, (float) 旋转后y);
            }
        } else if (数据类型 == int类型) {
            for (int i = 0; i < int数据.length; i++) {
                //左右移动
                x = (int) (原点x + (i * x轴向数据单位密度) + x轴平移);
                //柱子高度（像素）
                float 柱高 = int数据[i] * y轴向数据单位密度;
                //旋转实现代码：柱顶沿 (90 - y轴旋转角度) 方向偏离柱底
                double 弧度 = Math.toRadians(90.0F - y轴旋转角度);
                double 旋转后x = Math.cos(弧度) * 柱高 + x;
                double 旋转后y = (float) (原点y + this.y轴平移 - 柱高 * Math.sin(弧度));

                // Stops at the first top past the canvas width. The byte
                // branch has no such stop.
                if (旋转后x > canvas.getWidth()) break;

                if (旋转后x < 0) continue;
                path.lineTo((float) 旋转后x, (float) 旋转后y);

            }
        }
        // Closes the outline along the baseline, from the last visited bar's bottom back to the
        // origin. With no data, x stays 0.
        path.lineTo((float) x, 原点y + this.y轴平移);
        path.lineTo(原点x + x轴平移, 原点y + this.y轴平移);
        path.close();
        paint.setColor(0xFF0029F8);
        canvas.drawPath(path, paint);

    }


    /*********************************
     *
     *  操   作   区
     *
     ********************************/

    //设置支持   左右 平移
    public void 左右移动位置(int originX, int originY) {
        this.原点x = originX;

        this.原点y = originY;

    }


    /**
     * 原始数据集：波形图数据集赋值
     *
     * @param byre数据 参数为原始数据集
     */
    public void 设置字节数据(byte[] byre数据) {
        this.byre数据 = byre数据;
        数据类型 = byte类型;

        //x轴向总像素 = 像素间隔 × 数据个数
        x轴向总像素 = x轴像素间隔 * byre数据.length;

    }


    /**
     * 原始数据集：波形图数据集赋值
     *
     * @param int数据 参数为原始数据集
     */
    public void 设置字节数据(int[] int数据) {
        this.int数据 = int数据;
        数据类型 = int类型;

        //x轴向总像素 = 像素间隔 × 数据个数
        x轴向总像素 = x轴像素间隔 * int数据.length;
    }

    //抽取获取旋转坐标，传旋转中心、旋转象素点、旋转角度、获得旋转后坐标
    private 直线坐标轴旋转公式.点 抽取获取旋转坐标(直线坐标轴旋转公式.点 point0, double x, double y, double pointAngle) {
        直线坐标轴旋转公式.点 point1 = new 直线坐标轴旋转公式.点();
        point1.x = x;
        point1.y = y;
        直线坐标轴旋转公式.点 pointRotatedLineNode = 直线坐标轴旋转公式.旋转后坐标_角度(point0, point1, pointAngle);
        return pointRotatedLineNode;
    }
}

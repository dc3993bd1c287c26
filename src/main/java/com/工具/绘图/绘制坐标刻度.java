/*
 * Draws a pair of axes with tick marks and numeric labels on an Android Canvas, and moves them in
 * response to touch input. The constructor converts the dp defaults for tick length, tick spacing,
 * text size and label drop into pixels and derives the pixels-per-unit values. 绘制坐标 then reads the
 * origin, offsets, pan parameters and spacing on each call. The two touch handlers rewrite either
 * the origin or the pan parameters, so the next redraw shows the moved axes. Each handler needs an
 * ACTION_DOWN before its ACTION_MOVE events, because every move is measured from the point
 * recorded on down.
 */
package com.工具.绘图;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.app.utils.ScreenUtils;

/*
 * 坐标刻度系
 *
 * 一个实例可进行平移 生成的坐标刻度
 *
 * */
public class 绘制坐标刻度 {

    //屏幕像素 大小
    public int 屏幕宽;
    public int 屏幕高;

    public int 指示线高;

    int 文字宽;

    public int 文字高度;

    //基础原点；原点位置
    public int 原点位置x = 500;

    /**
     * Origin in pixels: 绘制坐标 adds the offsets to it, and 坐标轴滑动偏移_原点控制 rewrites it while dragging.
     */
    public int 原点位置y = 1500;

    int x刻度的长度 = 4; //初始单位：dp

    int y刻度的长度 = 4; //初始单位：dp

    Context context;

    /*
     * 像素 间隔、
     * 单位 值
     *
     * */

    /**
     * y轴向单位像素赋值。即每多少个单位 对应 多少像素
     *
     * @param y单位值
     * @param y单位像素
     */
    public void 设置y轴像素单位值(int y单位值, int y单位像素) {
        this.y单位值 = y单位值;
        this.y单位像素间隔2 = y单位像素;
        // This is float division, so a zero unit value gives an infinite or NaN density instead of
        // throwing. The pixel spacing stored above is taken as given, with no dp conversion.
        this.y轴向单位像素 = (float) y单位像素 / (float) y单位值;
    }

    /**
     * Tick spacing starts as 10 dp and becomes pixels in the constructor. The drawing loops step
     * by it and the off-screen cases divide by it, so it must be positive.
     */
    private int x单位像素间隔2 = 10;

    private int y单位像素间隔2 = 10;

    /**
     * Value per tick: each label is this times the tick's signed index, e.g. 1 × -3 gives "-3".
     */
    private int x单位值 = 1;

    private int y单位值 = 10;

    /**
     * x轴向单位像素赋值。即每多少个单位 对应 多少像素
     *
     * @param x单位值
     * @param x单位像素
     */
    public void 设置x轴像素单位值(int x单位值, int x单位像素) {
        this.x单位值 = x单位值;
        this.x单位像素间隔2 = x单位像素;
        this.x轴向单位像素 = (float) x单位像素 / (float) x单位值;
    }

    //每个单位对应的像素数；可以方便将单位数据映射成像素数据
    public float x轴向单位像素;

    /**
     * Pixels per data unit, derived by the setters; 绘制坐标 does not read it.
     */
    public float y轴向单位像素;

    /*所见即所得
     *例
     *           在onLayout 设置 xy轴像素间隔;示例：
     *           coordinateScale.设置x轴像素单位值(1, 10);
     *           coordinateScale.设置y轴像素单位值(10, 10);
     *
     *          在onDraw  中 调用绘制函数：
     *           绘制坐标
     * */
    @Deprecated
    public 绘制坐标刻度(Context context, int 屏幕宽, int 屏幕高) {
        this.屏幕宽 = 屏幕宽;
        this.屏幕高 = 屏幕高;
        this.context = context;

        /*dp单位转化为px*/
        x刻度的长度 = ScreenUtils.dp2px(context, x刻度的长度);
        y刻度的长度 = ScreenUtils.dp2px(context, y刻度的长度);
        // Field initializers run before the constructor body, so 文字大小 is still 0 here and the
        // paint text size always becomes 8 dp in pixels.
        文字大小 = this.文字大小 == 0 ? ScreenUtils.dp2px(context, 8) : this.文字大小;
        paint.setTextSize(文字大小);
        paint.setStrokeWidth(ScreenUtils.dp2px(context, 1));
        // These fields still hold their declared dp defaults here and are converted once; the
        // setters then derive the densities from the pixel results.
        x单位像素间隔2 = ScreenUtils.dp2px(context, this.x单位像素间隔2);
        y单位像素间隔2 = ScreenUtils.dp2px(context, this.y单位像素间隔2);
        设置x轴像素单位值(x单位值, x单位像素间隔2);
        设置y轴像素单位值(y单位值, y单位像素间隔2);

        x轴刻度文字下移位置 = ScreenUtils.dp2px(context, this.x轴刻度文字下移位置);
    }

    /*********************************
     *
     *   变   量   区
     *
     ********************************/
    public int 坐标颜色 = Color.RED;

    /*y轴每隔多少个刻度绘制一次文字*/
    public int 绘制文字间隔 = 1;

    /*x轴每隔多少个刻度绘制一次文字*/
    public int x轴文字间隔 = 2;

    /*x轴刻度文字相对x轴下移的像素量*/
    public int x轴刻度文字下移位置 = 9;

    //简单赋值
    public float x轴缩放 = 1;
    public float y轴缩放 = 1;

    public float x轴移动 = 0;
    public float y轴移动 = 0;

    //文字大小;0=在构建函数中赋值为8dp对应的像素
    public int 文字大小 = 0;
    public int 文字默认大小 = 12; //单位：dp

    //默认原点绘制位置，及像素单位体系
    public int x轴偏移 = 0;

    /**
     * Added to every drawn y coordinate, after tick positions have been tested against the screen
     * bounds.
     */
    public int y轴偏移 = 0;

    //坐标移动后 初始化坐标换算,可以在onTouch事件中 根据移动后 的距离 动态赋值
    public int x轴平移参数 = 0;

    /**
     * Added only to tick positions, before the on-screen loop bounds are tested; the axis lines
     * themselves ignore it.
     */
    public int y轴平移参数 = 0;

    //绘制使用
    Paint paint = new Paint();

    public boolean 刻度线反方向 = false;

    //象素距离
    public double x像素总量;


    /*********************************
     *
     *   显   示   区
     *
     ********************************/
    /**
     * 绘制坐标轴 及刻度线、刻度文字（常用于图表类View），其中y轴偏移、x轴偏移是默认绘制位置
     * ，还根据 x轴平移参数、y轴平移参数 进行平移（即常用手势平移操作)
     *
     * @param canvas
     */
    public void 绘制坐标(Canvas canvas) {
        /*
         * 绘制横纵坐标
         * y轴偏移、x轴偏移：本次坐标初始起始位置
         */

        paint.setColor(坐标颜色);
        // Pixel row of the horizontal axis and pixel column of the vertical axis. The pan
        // parameters are not added, so panning moves ticks and labels but not the axis lines.
        int 横坐标已开始位置 = this.原点位置y + y轴偏移;
        int x轴纵坐标位置x = this.原点位置x + x轴偏移;
        //横坐标轴
        canvas.drawLine(x轴偏移, 横坐标已开始位置, 屏幕宽 + x轴偏移, 横坐标已开始位置, paint);
        //竖坐标轴
        canvas.drawLine(x轴纵坐标位置x, y轴偏移, x轴纵坐标位置x, 屏幕高 + y轴偏移, paint);

        //    ==============  绘制横、纵刻度线 =====================
        paint.setColor(Color.BLUE);
        //左侧X  start---------------------------------x刻度线
        int 横坐标数已开始位置左 = this.原点位置x - x单位像素间隔2;
        paint.setColor(0xFF5B006A);
        /*原点超出屏幕右侧：从屏幕内第一条刻度开始绘制*/
        int 刻度远离右侧起始单位数;
        // Origin is right of the screen, so start at the first tick inside it. E.g. origin 1250,
        // width 1000, spacing 100: -250/100 - 1 = -3, start 1250 - 300 = 950, labelled -3.
        if (this.原点位置x > 屏幕宽) {
            刻度远离右侧起始单位数 = this.原点位置x - 屏幕宽;
            刻度远离右侧起始单位数 = -刻度远离右侧起始单位数 / x单位像素间隔2 - 1;
            横坐标数已开始位置左 = this.原点位置x + 刻度远离右侧起始单位数 * x单位像素间隔2;
        } else {
            刻度远离右侧起始单位数 = -1;
        }
        // Pan is applied after the start is chosen, so the > 0 bound tests the panned position.
        // Ticks then run leftward, each labelled one unit more negative.
        横坐标数已开始位置左 = 横坐标数已开始位置左 + x轴平移参数;
        for (int i = 0;横坐标数已开始位置左>0;i++,刻度远离右侧起始单位数--,横坐标数已开始位置左 -= this.x单位像素间隔2) {
            canvas.drawLine(横坐标数已开始位置左 + x轴偏移, 横坐标已开始位置, 横坐标数已开始位置左 + x轴偏移, 横坐标已开始位置 - x刻度的长度, paint);
            // i counts the drawn ticks, so with an interval of 2 the 1st, 3rd, 5th… ticks get
            // labels; a zero interval would throw on the modulo.
            if (i % x轴文字间隔 == 0) {
                //绘制x轴，刻度数字
                String scales横坐标 = x单位值 * 刻度远离右侧起始单位数 + "";
                float measureText = paint.measureText(scales横坐标);
                // Centred under the tick by subtracting half the measured width, with the baseline
                // dropped below the axis row.
                canvas.drawText(scales横坐标, 横坐标数已开始位置左 + x轴偏移 - measureText / 2, this.原点位置y + x轴刻度文字下移位置 + y轴偏移, paint);
            }

        }


        /*右侧X  start---------------------------------x刻度线*/
        int 横坐标数已开始位置右 = this.原点位置x + x单位像素间隔2;
        paint.setColor(0xffff0000);
        /*原点超出屏幕左侧：从屏幕内第一条刻度开始绘制*/
        int 刻度远离左侧起始单位数;
        // Mirror of the right-edge case. E.g. origin -250, spacing 100: 250/100 + 1 = 3, start 300
        // - 250 = 50, labelled 3.
        if (this.原点位置x < 0) {

            刻度远离左侧起始单位数 = -this.原点位置x;
            刻度远离左侧起始单位数 = 刻度远离左侧起始单位数 / x单位像素间隔2 + 1;
            横坐标数已开始位置右 = 刻度远离左侧起始单位数 * x单位像素间隔2 + this.原点位置x;
        } else {
            刻度远离左侧起始单位数 = 1;
        }

        横坐标数已开始位置右 = 横坐标数已开始位置右 + x轴平移参数;
        for (int i = 0;横坐标数已开始位置右 < 屏幕宽;  刻度远离左侧起始单位数++,i++,横坐标数已开始位置右 += x单位像素间隔2) {
            canvas.drawLine(横坐标数已开始位置右 + x轴偏移, 横坐标已开始位置, 横坐标数已开始位置右 + x轴偏移, 横坐标已开始位置 - x刻度的长度, paint);
            if (i % x轴文字间隔 == 0) {
                //绘制刻度数字
                String scales横坐标2 = x单位值 * 刻度远离左侧起始单位数 + "";
                float measureText = paint.measureText(scales横坐标2);
                canvas.drawText(scales横坐标2, 横坐标数已开始位置右 + x轴偏移 - measureText / 2, this.原点位置y + x轴刻度文字下移位置 + y轴偏移, paint);
            }

        }

        //上侧Y  start---------------------------------y刻度线
        int 纵坐标已开始位置上 = this.原点位置y - y单位像素间隔2;

        int 刻度远离下侧起始单位数2;
        /*向下超出屏幕范围*/
        if (this.原点位置y > 屏幕高) {

            // Origin is below the screen. E.g. origin 1250, height 1000, spacing 100: -250/100 - 1
            // = -3, so the start is 1250 - 300 = 950.
            刻度远离下侧起始单位数2 = this.原点位置y - 屏幕高;

            刻度远离下侧起始单位数2 = -刻度远离下侧起始单位数2 / y单位像素间隔2 - 1;
            纵坐标已开始位置上 = this.原点位置y + y单位像素间隔2 * 刻度远离下侧起始单位数2;
        } else {
            刻度远离下侧起始单位数2 = -1;
        }
        // Screen y shrinks upward, so after negation the labels count 1, 2, 3… (or 3, 4… in the
        // example) as the loop climbs.
        刻度远离下侧起始单位数2 = -刻度远离下侧起始单位数2; /*原点上方的刻度值为正*/
        纵坐标已开始位置上 = 纵坐标已开始位置上 + y轴平移参数;
        for (int i = 0;纵坐标已开始位置上 > 0; 刻度远离下侧起始单位数2++,i++,纵坐标已开始位置上 -= this.y单位像素间隔2) {
            canvas.drawLine(x轴纵坐标位置x , 纵坐标已开始位置上 + y轴偏移, x轴纵坐标位置x + y刻度的长度, 纵坐标已开始位置上 + y轴偏移, paint);
            if (i % 绘制文字间隔 == 0) {
                String scales纵坐标 = y单位值 * 刻度远离下侧起始单位数2 + "";
                float measureText = paint.measureText(scales纵坐标);
                // Right-aligned 8 px left of the vertical axis, with the baseline lowered by half
                // the text size to sit near the tick.
                canvas.drawText(scales纵坐标, x轴纵坐标位置x - measureText - 8, 纵坐标已开始位置上 + y轴偏移 + 文字大小 / 2, paint);
            }

        }


        //下侧Y   start---------------------------------y刻度线
        int 纵坐标已开始位置下 = this.原点位置y + y单位像素间隔2;

        int 刻度远离上侧起始单位数;
        /*向上超出屏幕范围*/
        if (this.原点位置y < 0) {

            刻度远离上侧起始单位数 = -this.原点位置y;

            // Origin is above the screen. E.g. origin -250, spacing 100: 250/100 + 1 = 3, start
            // 50; the negation below makes the labels -3, -4… going down.
            刻度远离上侧起始单位数 = 刻度远离上侧起始单位数 / y单位像素间隔2 + 1;
            纵坐标已开始位置下 = y单位像素间隔2 * 刻度远离上侧起始单位数 + this.原点位置y;
        } else {
            刻度远离上侧起始单位数 = 1;
        }
        刻度远离上侧起始单位数 = -刻度远离上侧起始单位数; /*原点下方的刻度值为负*/
        纵坐标已开始位置下 = 纵坐标已开始位置下 + y轴平移参数;
        for (int i = 0;纵坐标已开始位置下 < 屏幕高; 刻度远离上侧起始单位数--,i++,纵坐标已开始位置下 += this.y单位像素间隔2) {
            canvas.drawLine(x轴纵坐标位置x , 纵坐标已开始位置下 + y轴偏移, x轴纵坐标位置x + y刻度的长度, 纵坐标已开始位置下 + y轴偏移, paint);
            if (i % 绘制文字间隔 == 0) {
                String scales纵坐标 = y单位值 * 刻度远离上侧起始单位数 + "";
                float measureText = paint.measureText(scales纵坐标);
                canvas.drawText(scales纵坐标, x轴纵坐标位置x - measureText - 8, 纵坐标已开始位置下 + y轴偏移 + 文字大小 / 2, paint);
            }

        }
    }


    /*********************************
     *
     *  操   作   区
     *
     ********************************/

    float 点x;

    float 点y;

    int 当前原点x;

    int 当前原点y;

    int 当前平移x;

    int 当前平移y;

    float 滑动距离x;

    float 滑动距离y;

    //按下时记录起点和原点，移动时按滑动距离移动原点
    public void 坐标轴滑动偏移_原点控制(MotionEvent event, int action) {
        // DOWN stores the anchor point and origin. Each MOVE sets the origin to that stored origin
        // plus the total drag, so drags do not accumulate across events. The int cast truncates
        // fractional drag toward zero, and other actions are ignored.
        if (action == MotionEvent.ACTION_DOWN) {
            点x = event.getX();
            点y = event.getY();

            当前原点x = this.原点位置x;
            当前原点y = this.原点位置y;

        } else if (action == MotionEvent.ACTION_MOVE) {
            滑动距离x = event.getX() - 点x;
            滑动距离y = event.getY() - 点y;

            this.原点位置x = 当前原点x + (int) 滑动距离x;

            this.原点位置y = 当前原点y + (int) 滑动距离y;
        }


    }

    /**
     * 用于重绘：X轴Y轴滑动时,用x轴平移参数、y轴平移参数来代替原点位置，从而不影响坐标轴初始设置
     *
     * @param event
     */
    public void 坐标轴平移_参数控制(MotionEvent event, int action) {
        // Same anchor scheme, but it writes the pan parameters and leaves 原点位置x/y untouched. Both
        // handlers overwrite the same 点x/点y anchor on down.
        if (action == MotionEvent.ACTION_DOWN) {
            点x = event.getX();
            点y = event.getY();

            当前平移x = this.x轴平移参数;
            当前平移y = this.y轴平移参数;

        } else if (action == MotionEvent.ACTION_MOVE) {
            滑动距离x = event.getX() - 点x;

            滑动距离y = event.getY() - 点y;

            this.x轴平移参数 = 当前平移x + (int) 滑动距离x;//手指操作右滑动，像素值变大

            this.y轴平移参数 = 当前平移y + (int) 滑动距离y;//同 理
        }

    }


    public void 恢复偏移坐标() {

    }


    public void 双指放大(MotionEvent event) {
    }

    public void 绘制横竖指示线(Canvas canvas) {

        //在 原点位置x + 指示线进度 处画一条竖线
        paint.setColor(0xFF0059C5);

        // Origin plus 指示线进度 pixels. Neither x轴偏移 nor the pan parameter is added, so the line
        // follows origin drags but not panning.
        float 指示线长度 = 原点位置x + 指示线进度;
        canvas.drawLine(指示线长度, 0, 指示线长度, 屏幕高, paint);

    }

    /**
     * Pixel offset of the indicator line from the origin, read by 绘制横竖指示线.
     */
    public float 指示线进度 = 0;

    public float 总进度 = 200;
}

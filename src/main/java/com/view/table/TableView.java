/*
 * Shows a scrollable grid of editable cells, reusing a pool of EnhancedEditText children instead
 * of one view per cell. 设置数据量 derives the row heights, column widths and total content size.
 * onMeasure tops up the pool to cover the visible area, and a drag moves x平移/y平移 within the
 * content bounds and requests layout. onLayout finds the first visible column and row, places
 * pooled children cell by cell, tags each with its coordinates and calls 适配回调 to fill it, then
 * parks the rest off screen. 方格线 gets the same sizes, indices and touch events and is drawn in
 * onDraw.
 */
package com.view.table;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lantetec.u7ed8u56fe.u7ed8u5236u65b9u683cu7ebf;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class TableView extends ViewGroup {

    u7ed8u5236u65b9u683cu7ebf 方格线 = new u7ed8u5236u65b9u683cu7ebf();
    int 文本框宽 = 300;
    int 文本框高 = 100;
    int 控件宽,控件高;

    EnhancedEditText.TextChangeListener 文本框输入监听;
    int 初始表格坐标x = 0;
    int 初始表格坐标y = 0;
    /**
     * The scroll offset; a drag clamps it to the range 控件宽 - 边界宽 .. 0, so it is zero or negative.
     */
    int x平移 = 0;
    int y平移 = 0;
    int 列数量;
    int 行数量;
    long 边界宽;
    long 边界高;
    int 当前平移x,当前平移y;
    int x大小 = 20;
    int y大小 = 20;
    LinkedList<View> 划出边界的view = new LinkedList<>();
    LinkedList<View> 边界内的view = new LinkedList<>();
    /**
     * Pixel height of each row and width of each column; onLayout walks these lists to find cell
     * edges.
     */
    List<Integer> 行高 = new ArrayList<>();
    List<Integer> 列宽 = new ArrayList<>();
    int x在屏幕内末尾下标=0,
            x超出下标开始,
            y在屏幕外末尾下标,
            y超出下标开始,
            x超出像素,
            y超出像素;
    public DataAdapterCallback 适配回调;
    float deltaX,//记忆点
            deltaY,
            tempX,
            tempY,
            moveDeltaX,
            moveDeltaY,
            prevMoveDeltaX,
            prevMoveDeltaY;
    boolean 滑动纵线 = false,
            滑动横线 = false;
    int zxxx,
            zxxy,
            是否在点击范围内x,
            滑动纵线原始,
            滑动横线原始,
            滑动纵线下标,
            滑动横线下标;
    ArrayList<ArrayList<String>> 数据显示;
    Context context;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int 所有子 = getChildCount();
        // No cell can be placed until 设置数据量 has filled both lists.
        if(行高.size() == 0 || 列宽.size() == 0)return;
        int 当前行l=0,当前行t=0,当前行r,当前行b;
        int 当前列=0;
        int 当前行=0;
        x超出下标开始=0;
        y超出下标开始=0;
        x在屏幕内末尾下标=0;
        y在屏幕外末尾下标 = 0;
        x超出像素 = 0;
        y超出像素 = 0;
        当前行l = x平移 + 初始表格坐标x;
        当前行t = y平移 + 初始表格坐标y;
        int i;
        //找出第一个露在屏幕内的列与行
        if(当前行l < 0){
            // Adds up column widths until the running sum passes the hidden part. Example: widths
            // of 300 and 当前行l -450 give a sum of 300 after column 0, still hidden. After column 1
            // the sum reaches 150 past the edge, so column 1 starts at -150 and is half visible.
            int u = 0;
            for (; 当前列 < 列宽.size(); 当前列++) {
                Integer 此列 = 列宽.get(当前列);
                u += 此列;
                if(u+当前行l>0){
                    当前行l = u+当前行l-此列;
                    x超出像素 = 当前行l;
                    break;
                }
            }
        }
        if(当前行t < 0){
            int u = 0;
            for (; 当前行 < 行高.size(); 当前行++) {
                Integer 此行 = 行高.get(当前行);
                u += 此行;
                if(u+当前行t>0){
                    当前行t = u+当前行t-此行;
                    y超出像素 = 当前行t;
                    break;
                }
            }
        }
        方格线.绘制列下标 = 当前列;
        方格线.绘制行下标 = 当前行;
        x超出下标开始 = 当前列;
        y超出下标开始 = 当前行;

        当前行r = 当前行l+列宽.get(当前列);
        当前行b = 当前行t+行高.get(当前行);
        int i2;
        // Each pass places one child at the current cell and advances one column. A row ends after
        // a cell whose left edge passes 控件宽, or after the last column. The next row restarts at
        // x超出下标开始 and x超出像素.
        for (i = 0,i2 = 0 ; i < 所有子 ; ) {
            EnhancedEditText v = (EnhancedEditText) getChildAt(i);
            // Marks the cell as placed so its watcher starts forwarding edits, then records its
            // column and row before the adapter fills it.
            v.初始过 = true;
            v.x = 当前列;
            v.y = 当前行;
            if(适配回调!=null){
                // Called for each placed child on every layout, so the adapter must overwrite
                // whatever the reused cell showed before.
                适配回调.赋值(当前列,当前行,(View) v);
            }
            getChildAt(i).layout(当前行l, 当前行t, 当前行r, 当前行b);

            // The cell just placed started past the right edge, so a row can include one cell
            // beyond the visible width.
            if (当前行l > 控件宽) {//超出右边界
                当前行l = x超出像素;
                当前列 = x超出下标开始;//复位列
                当前行r = 当前行l + 列宽.get(当前列);//复位length
                当前行t = 当前行b;//换行t变
                当前行b = 当前行t + 行高.get(当前行++);//换行b变
                // Past the last row: i++ counts the child just placed, so the parking loop starts
                // after it.
                if (当前行 >= 行高.size()){
                    i++;
                    break;
                }
            } else {
                当前列++;//摆放下一个
                if(当前列<列宽.size()){
                    当前行l = 当前行r;//当前的r摆为列左
                    当前行r = 当前行l + 列宽.get(当前列);//加上列宽
                }else {
                    当前行l = x超出像素;
                    当前列 = x超出下标开始;//复位列
                    当前行r = 当前行l + 列宽.get(当前列);//复位length
                    当前行t = 当前行b;//换行t变
                    当前行b = 当前行t + 行高.get(当前行++);//换行b变
                    if (当前行 >= 行高.size()){
                        i++;
                        break;
                    }
                }
            }
            i++;
            if(当前行t>控件高)break;
        }
        x在屏幕内末尾下标 = 当前列;
        y在屏幕外末尾下标 = 当前行;
        //未用到的文本框移出可见区域
        for (i2 = i;  i2<所有子;  i2++) {
            // These are zero-sized boxes at -10; they keep their old text and 初始过 flag until
            // reused.
            getChildAt(i2).layout(-10, -10, -10, -10);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        控件宽= 方格线.控件宽= getMeasuredWidth();
        控件高= 方格线.控件高 = getMeasuredHeight();

        //创建文本框
        int 所需数量 = (控件宽/文本框宽+4)*(控件高/文本框高+4);
        // Enough cells for the visible grid plus four extra columns and rows: 1080 by 1920 with
        // 300 by 100 cells needs (3+4)*(19+4) = 161. The pool only grows.
        int 需求创建 = 所需数量 - getChildCount();
        if(需求创建>0){
            创建文本框(需求创建);
        }
    }

    public void 创建文本框(int i){
        for (int i1 = 0; i1 < i; i1++) {
            EnhancedEditText EditText = new EnhancedEditText(context);
            if(文本框输入监听!=null)EditText.设置文本改变监听(文本框输入监听);
            EditText.setMaxLines(1);
            EditText.setSingleLine(true);
            EditText.setTextSize(12);
            EditText.setTop(0);
            EditText.setLeft(0);
            EditText.setRight(0);
            EditText.setBottom(0);
            EditText.setBackground(null);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
            layoutParams.width = 文本框宽;
            layoutParams.height = 文本框高;
            EditText.setLayoutParams(layoutParams);
            addView(EditText);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        方格线.绘制(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs the table's drag handling first and then normal dispatch to the cells. Returning
        // true keeps every gesture with this view.
        onTouchEvent22(ev);
        super.dispatchTouchEvent(ev);
        return true;
    }

    public boolean onTouchEvent22(MotionEvent event) {
        方格线.触摸移动(event);
        int action = event.getAction();
        float x = event.getX(),
                y = event.getY();
        if(action== MotionEvent.ACTION_DOWN){
            当前平移x = x平移;
            当前平移y = y平移;
            deltaX = x;
            deltaY = y;
            滑动纵线 = false;
            滑动横线 = false;
            zxxx = 0;
        }else if(action== MotionEvent.ACTION_MOVE){
            moveDeltaX = x - deltaX;
            moveDeltaY = y - deltaY;
            x平移 = (int) (当前平移x + moveDeltaX);
            y平移 = (int) (当前平移y + moveDeltaY);
            // Clamp example: with 边界宽 1500 and 控件宽 1080, x平移 stays within -420..0.
            if(x平移>0)x平移=0;else
            if(x平移<-边界宽+控件宽)x平移= (int) -边界宽+控件宽;
            if(y平移>0)y平移=0;else
            if(y平移<-边界高+控件高)y平移= (int) -边界高+控件高;
            // requestLayout re-places the pooled cells at the new offset; invalidate redraws the
            // grid lines.
            requestLayout();
            invalidate();
        }
        return true;
    }

    private void 视图边界判断(){
        划出边界的view.clear();
        边界内的view.clear();
        int 子 = getChildCount();
        int 上,左,下,右;
        for (int i = 0; i < 子; i++) {
            View childAt = getChildAt(i);
            上 = childAt.getTop();
            左 = childAt.getLeft();
            右 = childAt.getRight();
            下 = childAt.getBottom();
            // A child counts as outside only if it lies wholly beyond an edge; one that touches an
            // edge goes to 边界内的view.
            if(上 > 控件高 || 下 < 0 || 左 > 控件宽 || 右 < 0){
                划出边界的view.add(childAt);
            }else {
                边界内的view.add(childAt);
            }
        }
    }

    /**
     * 数据回调,用于填塞真实数据
     */
    public abstract static class DataAdapterCallback{
        public abstract void 赋值(int x,int y,View v);
    }

    /**
     * 设置数据适配
     * @param callback
     */
    public void 设置数据适配(DataAdapterCallback callback){
        适配回调 = callback;
        requestLayout();
        invalidate();
    }

    /**
     * 设置数据量
     * @param 数据库
     */
    public void 设置数据量(ArrayList<ArrayList<String>> 数据库/*矩阵*/){
        列数量 = 列数量;
        行数量 = 数据库.size();
        数据显示 = 数据库;
        // Every row gets the default height, while 列宽 is not cleared here and its entries only
        // grow.
        行高.clear();
        for (int i = 0; i < 行数量; i++) {
            行高.add(文本框高);
        }
        if(getChildCount() == 0)创建文本框(1);
        // A detached probe with the same single-line setting and text size as the cells, used only
        // to measure text widths.
        EditText editText = new EnhancedEditText(getContext());
        editText.setMaxLines(1);
        editText.setSingleLine(true);
        editText.setTextSize(12);
        editText.setBackground(null);
        editText.setLayoutParams(new LayoutParams(文本框宽, 文本框高));
        for (int i = 0; i < 数据库.size(); i++) {
            ArrayList<String> 数据行 = 数据库.get(i);
            // A row longer than any before it appends one 文本框宽 entry for each extra column.
            if(列数量<数据行.size()){
                int 需求补 = 数据行.size() - 列数量;
                for (int i1 = 0; i1 < 需求补; i1++) {
                    列宽.add(文本框宽);
                }
                列数量 = 数据行.size();
            }
            int s = 0;
            for (int i1 = 0; i1 < 数据行.size(); i1++) {
                String s1 = 数据行.get(i1);
                // Widens a column to fit its widest text. Example: strings measuring 250, 420 and
                // 300 pixels give widths 300, 420 and 300, and a row sum s of 1020.
                int 所需宽 = 测量文本框尺寸自适应行列行列大小(s1,editText);
                if(所需宽>列宽.get(i1)){
                    列宽.set(i1,所需宽);
                }
                s += 列宽.get(i1);
            }
            if(边界宽 < s)边界宽 = s;
        }
        方格线.设置每行列宽高数据(行高, 列宽);
        边界高 = 行数量 * 文本框高;
        方格线.设置方格线滑动边界(边界宽,边界高);

    }

    /**
     * 测量文本根据行列自适应行列大小
     */
    private int 测量文本框尺寸自适应行列行列大小(String 内容, EditText 测一个看看){
        测一个看看.setText(内容);
        int s = 文本框宽;
        //测量宽高
        测一个看看.measure(0,0);
        // measure(0,0) passes UNSPECIFIED specs, so the probe reports the width its text needs
        // with no limit; the result is never below 文本框宽.
        int measuredWidth = 测一个看看.getMeasuredWidth();
        if(measuredWidth>文本框宽){
            s = measuredWidth;
        }
        return s;
    }

    /**
     * 设置文本文本改变监听
     * @param 文本框输入监听2
     */
    public void 设置文本框输入监听(EnhancedEditText.TextChangeListener 文本框输入监听2){
        文本框输入监听 = 文本框输入监听2;
        int j = getChildCount();
        for (int i = 0; i < j; i++) {
            // The cast needs every child to be an EnhancedEditText, which holds while 创建文本框 is the
            // only code that adds children.
            EnhancedEditText EditText = (EnhancedEditText) getChildAt(i);
            EditText.设置文本改变监听(文本框输入监听2);
        }
    }

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public TableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        方格线.x间隔 = 文本框宽;
        方格线.y间隔 = 文本框高;
        // A ViewGroup skips onDraw by default; this turns drawing on so the grid lines appear.
        setWillNotDraw(false);
    }
}

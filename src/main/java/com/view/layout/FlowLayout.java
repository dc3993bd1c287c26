/*
 * Arranges children left to right in rows, starting a new row whenever the next child plus its
 * horizontal margins would push the row past the available width. onMeasure measures every child
 * and runs the wrapping pass to find the widest row and the sum of row heights, where a row's
 * height is its tallest child plus that child's vertical margins. onLayout runs the same wrapping
 * pass against the measured width, groups the children into rows and places each row below the
 * previous one. Both passes read margins through getMargins, which relies on the
 * MarginLayoutParams that generateLayoutParams creates. onLayout uses measured sizes, so it
 * depends on onMeasure having run first.
 */
package com.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int arg0, int arg1, int arg2, int arg3) {
        // allLines and lineHeight are parallel lists: entry i of lineHeight is the height reserved
        // for row i.
        List<List<View>> allLines = new ArrayList<List<View>>();// 记录所有的行，一行一行的存
        List<Integer> lineHeight = new ArrayList<Integer>();// 记录行高
        int childCount = getChildCount();
        int lineWidth = 0;// 横向位移
        int lineHeightNow = 0;
        List<View> childViews = new ArrayList<View>();// 当前行所有控件
        int width = getMeasuredWidth();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            int childWidth = child.getMeasuredWidth();
            int mLeft = getMargins(child)[0];
            int mTop = getMargins(child)[1];
            int mRight = getMargins(child)[2];
            int mBottom = getMargins(child)[3];
            int childHeight = child.getMeasuredHeight();

            // Example with width 300 and children 120 wide with 10 px left and right margins: the
            // first child makes 140, the second makes 280 and fits, and the third makes 420 and
            // goes to a new row that starts at 140.
            lineWidth += childWidth + mLeft + mRight;
            if (lineWidth <= width) {
                childViews.add(child);
                lineHeightNow = Math.max(lineHeightNow, childHeight + mTop + mBottom);
            } else {
                // If the very first child is already wider than the layout, the empty row
                // collected so far is stored with height 0 before that child starts its own row.
                allLines.add(childViews);
                lineHeight.add(lineHeightNow);
                childViews = new ArrayList<View>();
                childViews.add(child);
                lineWidth = childWidth + mLeft + mRight;
                lineHeightNow = childHeight + mTop + mBottom;
            }

            // The last row never overflows, so it is stored here after the final child; with no
            // children the loop does not run and nothing is placed.
            if (i == childCount - 1) {
                allLines.add(childViews);
                lineHeight.add(lineHeightNow);
            }

        }

        int left = 0;
        int top = 0;

        for (int i = 0; i < allLines.size(); i++) {
            List<View> views = allLines.get(i);

            // The x position restarts at 0 for every row, while top keeps adding the heights of
            // the rows already placed.
            left = 0;
            for (int j = 0; j < views.size(); j++) {
                View child = views.get(j);
                int mLeft = getMargins(child)[0];
                int mTop = getMargins(child)[1];
                int mRight = getMargins(child)[2];
                int mBottom = getMargins(child)[3];
                int cLeft = left + mLeft;
                int cTop = top + mTop;

                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                // Margins shift the child's box but are not added to its size.
                child.layout(cLeft, cTop, cLeft + childWidth, cTop + childHeight);
                left += childWidth + mLeft + mRight;
            }
            top += lineHeight.get(i);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        // 记录子控件的个数
        int chileCount = getChildCount();
        // 用来记录 总和的高度
        int totalHeight = 0;

        // 用来记录宽度
        int totalWidth = 0;

        // 用来记录当前行控件的宽度和
        int currentViewGroupWidth = 0;

        // 用来记录当前行中最大的高度，以至于计算每一行的高度值
        int lastChildBigHeidght = 0;

        for (int i = 0; i < chileCount; i++) {
            View child = getChildAt(i);

            // 测量子控件的宽度和高度
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            // measureChild gets the parent's specs without subtracting margins, so margins are
            // added to the child's size separately below.
            int childMeasuredWidth = child.getMeasuredWidth();


            int childMeasuredHeidght = child.getMeasuredHeight();

            int mLeft = getMargins(child)[0];
            int mTop = getMargins(child)[1];
            int mRight = getMargins(child)[2];
            int mBottom = getMargins(child)[3];


            // 当前行的宽度
            currentViewGroupWidth += childMeasuredWidth + mLeft + mRight;
            // The wrap test here uses the spec size, while onLayout wraps against
            // getMeasuredWidth; the two passes only produce the same rows when those widths match.
            if (currentViewGroupWidth <= sizeWidth) {
                // 高度算的是 每一行中高度最高的一个
                lastChildBigHeidght = Math.max(lastChildBigHeidght, childMeasuredHeidght + mTop
                        + mBottom);
            } else {
                // The finished row's width is the running sum minus the child that just
                // overflowed, because that child moves to the next row.
                totalWidth = Math.max(totalWidth, currentViewGroupWidth
                        - (childMeasuredWidth + mLeft + mRight));
                // 算出总的高度
                totalHeight += lastChildBigHeidght;
                currentViewGroupWidth = childMeasuredWidth + mLeft + mRight;
                lastChildBigHeidght = childMeasuredHeidght + mTop + mBottom;
            }

            // The final row never overflows, so its width and height are added here.
            if (i == chileCount - 1) {
                totalWidth = Math.max(totalWidth, currentViewGroupWidth);
                totalHeight += lastChildBigHeidght;
            }

        }

        // With EXACTLY the spec size is kept; with AT_MOST or UNSPECIFIED the content totals are
        // used, and they are not limited to the spec size.
        sizeWidth = (modeWidth == MeasureSpec.EXACTLY) ? sizeWidth : totalWidth;
        sizeHeight = (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : totalHeight;

        setMeasuredDimension(sizeWidth, sizeHeight);

    }

    /**
     * Returns left, top, right and bottom. For params that are not MarginLayoutParams, the array
     * holds zeros.
     */
    private int[] getMargins(View child) {
        int[] margins = new int[4];
        MarginLayoutParams mp;
        // Children whose params are not MarginLayoutParams are treated as having zero margins.
        if (child.getLayoutParams() instanceof MarginLayoutParams) {
            mp = (MarginLayoutParams) child.getLayoutParams();
            margins[0] = mp.leftMargin;
            margins[1] = mp.topMargin;
            margins[2] = mp.rightMargin;
            margins[3] = mp.bottomMargin;
        } else {
            margins[0] = 0;
            margins[1] = 0;
            margins[2] = 0;
            margins[3] = 0;
        }
        return margins;
    }

    /**
     * Children inflated from XML get MarginLayoutParams, so their layout_margin attributes reach
     * getMargins.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * The listener is attached only to the children present at the time of the call; children
     * added later do not get it.
     */
    public void set点击(View.OnClickListener onClickListener) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            childAt.setOnClickListener(onClickListener);
        }
    }
}

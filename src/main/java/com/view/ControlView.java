/*
 * An abstract base View that records the width and height sizes from the measure specs on every
 * measure pass. It then calls an overridable hook with the same specs. Until the first measure,
 * the stored sizes keep their defaults of 100 and 1920.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class ControlView extends View {

    protected int 控件宽 = 100;
    protected int 控件高 = 1920;


    public ControlView(Context context) {
        super(context);
    }

    public ControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        // These are the sizes offered by the parent's specs, not necessarily the measured
        // dimensions that super.onMeasure set.
        控件宽 = MeasureSpec.getSize(widthMeasureSpec);
        控件高 = MeasureSpec.getSize(heightMeasureSpec);

        测量(widthMeasureSpec,heightMeasureSpec);

    }


    /**
     * Empty by default. Subclasses override it to react to the fields that were just updated.
     */
    public void 测量(int widthMeasureSpec, int heightMeasureSpec){

    }
}

package com.telvadex.view.control;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可指定显示宽高的VideoView，用于自适应和全屏切换
 */
public class VideoView extends android.widget.VideoView {
    int 宽, 高;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (宽 > 0 && 高 > 0) {
            setMeasuredDimension(宽, 高);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setVideoSize(int 宽, int 高) {
        this.宽 = 宽;
        this.高 = 高;
        getHolder().setFixedSize(宽, 高);
        requestLayout();
    }
}

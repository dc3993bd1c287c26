/*
 * Scrolling lyric display: a TextView subclass that draws the lyric list with the current line
 * centred in cyan and the neighbouring lines in blue above and below. A player feeds it the
 * playback time through setShowNextLyric, which picks the highlighted index and its timing and
 * schedules a redraw. onDraw then shifts the canvas up in proportion to how far playback has moved
 * into the current line. Lyrics come from 设置歌词数据. The paint is created in onSizeChanged, so layout
 * must run before the first draw.
 */
package com.telvadex.activity.meiti.yinyue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;

public class LyricView extends TextView {

    private int width;
    private int height;
    private ArrayList<Lyric> 歌词;
    private Paint paint;
    /**
     * Used both as the text size and as the vertical distance between lines.
     */
    private int 文字高度 = 22;
    private Paint whitepaint;
    /**
     * Duration of the highlighted line in ms, copied from its sleepTime; 0 means no line has been
     * chosen yet, and then the view does not scroll.
     */
    private float 睡眠时间;
    private float 当前歌词高亮时间点;
    /**
     * Index into 歌词 of the centred line; it starts at 0.
     */
    private int 当前高亮歌词下标;
    private int 当前播放声音时间;

    public LyricView(Context context, AttributeSet attrs) {
        super(context, attrs);
        歌词 = new ArrayList<>();
    }

    /**
     * 设置歌词数据
     */
    public void 设置歌词数据(ArrayList<Lyric> 歌词) {
        this.歌词 = 歌词;
    }

    private void initview() {
        // 根据宽度设置文字大小
        文字高度 = (int) (width * 0.05f);
        paint = new Paint();//画笔
        paint.setColor(Color.GREEN);
        paint.setTextSize(文字高度);
        // 抗锯齿
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        initview();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float tranlateY;
        paint.setColor(Color.CYAN);
        ArrayList<Lyric> lyrics = 歌词;
        if (lyrics.size() > 0) {

            if (睡眠时间 == 0) {
                //还没有高亮区间时不移动

                tranlateY = 0;
            } else {
                // For a line that starts at 124120 ms and lasts 3380 ms, with a text height of 36
                // and playback at 125810, the fraction is 0.5 and the canvas moves up 18 + 36 = 54
                // px.
                float 播放时间的占比 = (当前播放声音时间 - 当前歌词高亮时间点) / 睡眠时间;
                tranlateY = (播放时间的占比 * 文字高度) + 文字高度;
            }
            //按播放进度向上移动画布
            canvas.translate(0, -tranlateY);
            //高亮显示
            canvas.drawText(lyrics.get(当前高亮歌词下标).content, width / 2, height / 2, paint);
            //获取当前文字的所在位置
            float center = height / 2;
            paint.setColor(Color.BLUE);
            // Walks upward one line height per step and stops after drawing the first line above
            // the top edge; the loop below does the same downward, past the bottom.
            for (int i = 当前高亮歌词下标 - 1; i >= 0; i--) {
                //找到其他歌词的目标行数
                center = center - 文字高度;
                //绘制其他字
                canvas.drawText(lyrics.get(i).content, width / 2, center, paint);
                if (center < 0) {
                    break;
                }

            }
            //获取当前文字所在位置
            float center2 = height / 2;
            for (int i = 当前高亮歌词下标 + 1; i < lyrics.size(); i++) {
                center2 = center2 + 文字高度;
                //绘制其他字
                canvas.drawText(lyrics.get(i).content, width / 2, center2, paint);
                if (center2 > height) {
                    break;
                }

            }
        } else {
            //如果没有歌词文件，显示没有歌词
            canvas.drawText("没有歌词", width / 2, height / 2, paint);
        }
    }

    public void setShowNextLyric(int 当前播放声音时间) {
        this.当前播放声音时间 = 当前播放声音时间;
        //根据更新的时间寻找应该在哪一行高亮
        int i = 0;
        if (歌词.size() == 0) {
            return;
        }
        // Finds the first line that starts after the current time and highlights the one before
        // it, if that one has already started. With times 0, 5000 and 9000 and playback at 6000,
        // index 1 is chosen. A time before the first line's start leaves the previous selection in
        // place.
        for (i = 1; i < 歌词.size(); i++) {
            long 当前播放声音时间1 = 当前播放声音时间;
            Lyric lyric = 歌词.get(i);
            Lyric lyric1 = lyric;
            if ( 当前播放声音时间1  < lyric1.歌词时间) {
                int 前一个下标 = i - 1;
                Lyric lyric2 = 歌词.get(前一个下标);
                if ( 当前播放声音时间 >= lyric2.歌词时间) {
                    //找到
                    当前高亮歌词下标 = 前一个下标;
                    Lyric lyric3 = 歌词.get(当前高亮歌词下标);
                    睡眠时间 = lyric3.sleepTime;
                    当前歌词高亮时间点 = 歌词.get(当前高亮歌词下标).歌词时间;
                    break;
                }
            }
        }
        //解决最后一行高亮不了的
        long size = 当前播放声音时间;
        ArrayList<Lyric> lyrics = 歌词;
        Lyric lyric = lyrics.get(lyrics.size() - 1);
        Lyric lastlyric = lyric;
        // Past the last line's start the loop finds nothing, so only the index is set here.
        if (size > lastlyric.歌词时间) {
            当前高亮歌词下标 = 歌词.size() - 1;
        }
        //invalidate方法，用于常规情况的调用。它会触发视图的重绘操作，但是并不会立即进行重绘，而是将重绘操作添加到消息队列中，等待系统在合适的时机进行重绘操作。
        invalidate();

    }

}

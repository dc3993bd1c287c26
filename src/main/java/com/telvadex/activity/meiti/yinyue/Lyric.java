/*
 * One lyric line: its time, a pause length, its text, and that text's character count.
 */
package com.telvadex.activity.meiti.yinyue;

/**
 * 某句歌词类
 */
public class Lyric {
    /**歌词时间*/
    public long 歌词时间;
    /** 休息时长  */
    public long sleepTime;
    public String content;
    public int 文字数量;

    /**
     * Keeps 文字数量 equal to the text length; a null argument throws.
     */
    public void setContent(String content) {
        this.content = content;
        this.文字数量=content.length();
    }
}

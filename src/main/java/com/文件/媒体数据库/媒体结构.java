/*
 * Serializable record of one media file; 文件类型 takes one of the three constants and starts as 声音.
 */
package com.文件.媒体数据库;

import java.io.Serializable;

public class 媒体结构 implements Serializable{
    public static final int 声音 = 1;
    public static final int 视频 = 2;
    public static final int 图片 = 3;
    public String 文件名;
    public String 文件地址;
    public long 文件大小;
    public long 时长;
    public String 演唱者;
    public int 文件类型=声音;
}

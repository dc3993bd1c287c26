package com.brinolin.ui.TextliulanActivity;

import 通用.文件.文件处理.结构.文件信息;

/**
 * One row of the adapter's list. 文字编码 stays null until set.
 */
public class 左侧滑文本文件管理结构 {
    public 文件信息 文件 = new 文件信息();
    public String 文字;
    public String 文字编码 = null;
}

package com.brinolin.ui.TextliulanActivity;

import u901au7528.u6587u4ef6.u6587u4ef6u5904u7406.u7ed3u6784.u6587u4ef6u4fe1u606f;

/**
 * One row of the adapter's list. 文字编码 stays null until set.
 */
public class 左侧滑文本文件管理结构 {
    public u6587u4ef6u4fe1u606f 文件 = new u6587u4ef6u4fe1u606f();
    public String 文字;
    public String 文字编码 = null;
}

package com.brinolin.ui.TextliulanActivity;

import u901au7528.u6587u4ef6.u6587u4ef6u5904u7406.u7ed3u6784.u6587u4ef6u4fe1u606f;

/**
 * One row of the adapter's list. 文字编码 stays null until set.
 */
public class u5de6u4fa7u6ed1u6587u672cu6587u4ef6u7ba1u7406u7ed3u6784 {
    public u6587u4ef6u4fe1u606f 文件 = new u6587u4ef6u4fe1u606f();
    public String 文字;
    public String 文字编码 = null;
}

/*
 * Deprecated callback that returns an untyped Object for a click.
 */
package com.brinolin.ui.menu;

@Deprecated
public interface OnClickDataBack {
   Object backOnClick数据();
}

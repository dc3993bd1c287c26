/*
 * Empty class in the drawing package; it declares no fields or methods.
 */
package com.工具.绘图;

public class 常用图形绘制函数 {
}

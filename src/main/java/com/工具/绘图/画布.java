/*
 * Empty class in the drawing package, with no fields or methods declared.
 */
package com.工具.绘图;

public class 画布 {

}

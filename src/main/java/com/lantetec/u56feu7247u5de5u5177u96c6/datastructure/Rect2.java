/*
 * Mutable holder of four int edges, 左, 右, 上 and 下, with no checks.
 */
package com.lantetec.u56feu7247u5de5u5177u96c6.datastructure;

public class Rect2 {
    public int 左;

    public int 右;

    public int 上;

    public int 下;
}

/*
 * Holds one shortcut entry's name, path, size, type and directory flag.
 */
package com.brinolin.model;

/**
 * 快捷文件的数据
 */
public class ShortcutFile {

    public long size;
    public String fileName, filePath;
    public int type;
    public boolean isDirectory;

}

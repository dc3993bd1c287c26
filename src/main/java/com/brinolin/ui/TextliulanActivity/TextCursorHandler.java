/*
 * Keeps one shared map from file path to the last cursor and edit record for that file.
 */
package com.brinolin.ui.TextliulanActivity;

import com.工具.输入框工具.输入框编辑光标记录;

import java.util.HashMap;

/*
* 文本编辑框的光标定位操作,保存一些文件的位置信息
* */
public class TextCursorHandler {
	static public TextCursorHandler 操作 = new TextCursorHandler();

	public static TextCursorHandler 获取操作() {
		return 操作;
	}    

	// 上次编辑记录，文件路径->编辑记录
	public HashMap<String, 输入框编辑光标记录> 输入框编辑光标记录 = new HashMap<>();

	/**
	 * Returns the stored record for the path or creates and stores an empty one, so callers never
	 * get null and later changes to the returned object stay in the map.
	 */
	public 输入框编辑光标记录 获取文本文件上次的编辑信息(String filePath) {
		输入框编辑光标记录 info = 输入框编辑光标记录.get(filePath);
		if ( info == null){
			info = new 输入框编辑光标记录();
			输入框编辑光标记录.put(filePath, info);
		}        
		return info;
	}
}

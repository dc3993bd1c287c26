/*
 * Loads the text editor's font size, font color and background color from a config file in the
 * app's data directory, keeping one lazily created shared instance. The constructor sets the file
 * path on the store. Only if the file exists does it read the file as GBK, parse it and convert
 * the three values to ints; otherwise the defaults stay.
 */
package com.brinolin.ui.TextliulanActivity;

import android.content.Context;
import android.graphics.Color;

import com.dorrora.文件.安卓存储操作;

import java.io.File;

import 通用.数据处理.lantetec.ConfigFileStore;
import common.file.process.FileUtils;

// 文本编辑窗口的配置信息
public class TextEditConfigStore {
	public static TextEditConfigStore 操作;
	static public TextEditConfigStore 获取操作(Context context){
		if ( 操作 == null){
			操作 = new TextEditConfigStore(context);
		}
		return 操作;
	}

	public static String 配置字体颜色 = "字体颜色";
	public static String 配置文字大小 = "文字大小";
	public static String 配置背景颜色 = "背景颜色";
	public TextEditConfigStore(Context context){

		// 配置文件路径
		String temp = 安卓存储操作.datadata应用目录路径(context);
		String kj = "/文本文件配置信息.txt";
		// 信息保存 and the default values are field initializers, so they are already set before this
		// body runs even though they are declared below.
		信息保存.保存文件路径 = temp + kj;

		// 配置文件不存在 跳过下面的步骤
		File configFile = new File(信息保存.保存文件路径);
		if ( !configFile.exists()){
			return;
		}

		String configText = FileUtils.读文件字符串(信息保存.保存文件路径, "gbk");

		// 读取设置 字体大小
		信息保存.读配置文件信息(configText);
		// All three parses share one try block. If a key is missing or not a number, the values
		// parsed before it are kept and the rest keep their defaults.
		try {
			字体大小 = Integer.parseInt(信息保存.hashMap.get(配置文字大小));
			字体颜色 = Integer.parseInt(信息保存.hashMap.get(配置字体颜色));
			背景颜色 = Integer.parseInt(信息保存.hashMap.get(配置背景颜色));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 使用配置文件读取(保存字符串/数字字符串)
	public ConfigFileStore 信息保存 = new ConfigFileStore();

	// 基本信息
	public int 字体大小 = 20;
	public int 字体颜色 = Color.BLACK;
	public int 背景颜色 = Color.TRANSPARENT;

}

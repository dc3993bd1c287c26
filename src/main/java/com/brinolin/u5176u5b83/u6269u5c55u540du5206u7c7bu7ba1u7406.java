package com.brinolin.u5176u5b83;

import android.content.Context;

import com.文件.Sp文件格式存储;

import java.util.ArrayList;

import 通用.文件.文件处理.u89e3u6790u6587u4ef6u7c7bu578b;

/**
 * 扩展名分类管理：每种类型的扩展名列表保存到本地，下次打开读回
 * 类型：4文字 0图片 2声音 1视频
 */
public class u6269u5c55u540du5206u7c7bu7ba1u7406 {
	static u6269u5c55u540du5206u7c7bu7ba1u7406 操作;
	Sp文件格式存储 存储;

	public static u6269u5c55u540du5206u7c7bu7ba1u7406 获取操作(Context context) {
		if (操作 == null) {
			操作 = new u6269u5c55u540du5206u7c7bu7ba1u7406(context);
		}
		return 操作;
	}

	private u6269u5c55u540du5206u7c7bu7ba1u7406(Context context) {
		存储 = new Sp文件格式存储(context, "扩展名分类管理");
		读取保存的扩展名((short) 4);
		读取保存的扩展名((short) 0);
		读取保存的扩展名((short) 2);
		读取保存的扩展名((short) 1);
	}

	//保存过的列表替换默认的扩展名
	private void 读取保存的扩展名(short 类型) {
		String 保存的 = 存储.sp.getString("类型" + 类型, null);
		if (保存的 == null) {
			return;
		}
		ArrayList<String> 列表 = 扩展名列表(类型);
		列表.clear();
		for (String name : 保存的.split(",")) {
			if (name.length() > 0) {
				列表.add(name);
			}
		}
	}

	//保存这个类型现有的扩展名和新加的扩展名
	public void 添加扩展名(String 扩展名, short 类型) {
		ArrayList<String> 列表 = 扩展名列表(类型);
		if (列表 == null) {
			return;
		}
		ArrayList<String> 保存列表 = new ArrayList<>(列表);
		保存列表.add(扩展名);
		保存(类型, 保存列表);
	}

	public void 删除扩展名(u6269u5c55u540du7ed3u6784 结构) {
		ArrayList<String> 列表 = 扩展名列表(结构.类型);
		if (列表 == null) {
			return;
		}
		列表.remove(结构.扩展名);
		保存(结构.类型, 列表);
	}

	private void 保存(short 类型, ArrayList<String> 列表) {
		StringBuilder 文字 = new StringBuilder();
		for (String name : 列表) {
			文字.append(name).append(',');
		}
		存储.存数据("类型" + 类型, 文字.toString());
	}

	private static ArrayList<String> 扩展名列表(short 类型) {
		switch (类型) {
			case 4:
				return u89e3u6790u6587u4ef6u7c7bu578b.文字扩展名;
			case 0:
				return u89e3u6790u6587u4ef6u7c7bu578b.图片扩展名;
			case 2:
				return u89e3u6790u6587u4ef6u7c7bu578b.音频扩展名;
			case 1:
				return u89e3u6790u6587u4ef6u7c7bu578b.视频扩展名;
		}
		return null;
	}

	public static class u6269u5c55u540du7ed3u6784 {
		public String 扩展名;
		public short 类型;
	}
}

/*
 * Static string helpers for downloads: one takes the last slash-separated segment of a path as a
 * file name, one formats the current local time, and one URL-encodes characters that take more
 * than one byte in GBK.
 */
package com.network.requestframework.download;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DownloadUtils {

	static int fileSize;

	public static String 解析文件名称(String path) {
		String[] block = path.split("/");
		if (block.length > 1) {
			return block[block.length - 1];
		} else {
			// With no slash in the path, the name falls back to the current time followed by a
			// fixed suffix.
			return 获取时间() + "获取文件名失败";
		}
	}

	public static String 获取时间() {
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HHmmss");
		return format.format(date);
	}

	/**
	 * 把GBK下不是单字节的字符转成UTF-8的URL编码
	 */
	public static String 连接转换(String str) throws UnsupportedEncodingException {

		char[] c = str.toCharArray();
		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < c.length; i++) {
			String strCode = "" + c[i];
			byte[] asciiCode = strCode.getBytes("gbk");
			// Characters that are a single GBK byte, such as '/' and ':', pass through unchanged,
			// so "a/中" becomes "a/%E4%B8%AD".
			if (asciiCode.length != 1) {
				strCode = URLEncoder.encode(strCode, "utf-8");
			}
			sb.append(strCode);
		}

		return sb.toString();
	}

}

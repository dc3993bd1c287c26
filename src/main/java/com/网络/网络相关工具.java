/*
 * Estimates download speed in KB per second from the change in received bytes between two calls,
 * kept in static fields shared by all callers.
 */
package com.网络;

import android.content.Context;
import android.net.TrafficStats;

import com.lantetec.u5176u5b83.log;

public class 网络相关工具 {
	static long lastTotalBytes = 0;
	static long lastTimestamp = 0;

	/**
	 * 首次调用的数据会不准确   因为采用的是本次与上次调用之间的时间差和流量差，最后计算出来的流量的
	 * @return　当前的网速，带单位，记得隔几秒调用一次
	 */
	public static String 获取实时网速(Context context) {
		/*** 获取总接收字节数，不支持统计时记为0 **/
		long totalBytes =
				(TrafficStats.getUidRxBytes(context.getApplicationInfo().uid) == TrafficStats.UNSUPPORTED) ?
						0 : (TrafficStats.getTotalRxBytes() / 1024);// 转为KB
		/*** 获取当前时间毫秒数 **/
		long nowTimestamp = System.currentTimeMillis();
		// 距上次调用的毫秒数
		long second = nowTimestamp - 网络相关工具.lastTimestamp;
		if (second == 0) {
			// Two calls in the same millisecond would divide by zero.
			second = 1;
		}
		网络相关工具.lastTimestamp = nowTimestamp;
		// Example: 2048 KB more after 2000 ms gives 2048 * 1000 / 2000 = 1024.
		long speed = ((totalBytes - 网络相关工具.lastTotalBytes) * 1000 / second);
		网络相关工具.lastTotalBytes = totalBytes;
		String s= String.valueOf(speed) + " kb/s";
		log.输出("当前总字节流量：" + totalBytes + " 当前时间戳：" + nowTimestamp);
		return s;
	}
}

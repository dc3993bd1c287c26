/*
 * Plain serializable record describing one sound file: duration, name, size, singer, description,
 * path and image.
 */
package com.telvadex.activity.meiti.video;

import java.io.Serializable;

/**
 * 声音实体对象
 *
 */
public class MediaItem implements Serializable {
	public long 总时长;
	public String 文件名;
	public long 文件大小;
	public String 演唱者= "无";
	public String desc= "无";//描述
	public String 文件地址= "无";
	public String imageUrl= "无";//图片地址
}

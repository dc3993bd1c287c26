package 通用.文件.文件处理.结构;

import java.io.File;

import common.file.process.FileUtils;
import common.statics.TimeCalc;

/**
 * 文件信息类
 */
public class 文件信息 {
	public File 文件对象;
	public String 文件名;
	public String 文件名转拼音;
	public String 扩展名 = "";
	public String 文件地址;
	public String 相对路径;
	/**
	 * Directories keep -1, because 设置信息 only measures files.
	 */
	public long 文件大小 = -1;//-1表示还未计算
	public String 文件大小字符;
	public boolean 选中 = false;
	public boolean 目录 = false;
	private boolean 获取扩展名=false;
	public long 排序数值=0;

	public long 创建时间, 修改时间;
	public String 创建时间字符;

	public void 设置信息(String 文件路径) {
		设置信息(new File(文件路径));
	}

	public void 设置信息(File file) {
		目录 = file.isDirectory();
		if (!目录) {
			文件大小 = file.length();
			文件大小字符 = FileUtils.获取文件大小(文件大小);
		}
		long lastModified = file.lastModified();
		// Both times come from lastModified; the creation time is never read from disk.
		创建时间 = lastModified;
		修改时间 = lastModified;
		创建时间字符 = TimeCalc.计算时间2不显示时分秒(lastModified);
		文件地址 = file.toString();
		文件名 = file.getName();
		文件对象 = file;
	}
	/**
	 * Sets only the path fields, so the size stays -1 and the times stay 0.
	 */
	public void 设置信息2(File file) {
		目录 = file.isDirectory();
		文件地址 = file.toString();
		文件名 = file.getName();
		文件对象 = file;
	}
	public String 获取扩展名() {
		// Worked out once from 文件名 and cached; a later change to 文件名 does not refresh it.
		if (!获取扩展名){
			扩展名 = FileUtils.获取扩展名(文件名);
			获取扩展名=true;
		}
		return 扩展名;
	}
	@Override
	public String toString() {
		return "文件信息{" +
				", 文件对象=" + 文件对象 +
				", 文件名='" + 文件名 + '\'' +
				", 文件名转拼音='" + 文件名转拼音 + '\'' +
				", 文件地址='" + 文件地址 + '\'' +
				", 相对路径='" + 相对路径 + '\'' +
				", 文件大小=" + 文件大小 +
				", 选中=" + 选中 +
				", 目录=" + 目录 +
				'}';
	}
}

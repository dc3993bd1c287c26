package 通用.文件.文件处理;

import java.util.ArrayList;
import java.util.Arrays;

import common.file.process.FileUtils;

/**
 * 解析文件类型：各类文件的扩展名，可以添加
 */
public class u89e3u6790u6587u4ef6u7c7bu578b {
    public static ArrayList<String> 文字扩展名 = new ArrayList<>(Arrays.asList(FileUtils.文本));
    public static ArrayList<String> 图片扩展名 = new ArrayList<>(Arrays.asList(FileUtils.图片));
    public static ArrayList<String> 音频扩展名 = new ArrayList<>(Arrays.asList(FileUtils.音频));
    public static ArrayList<String> 视频扩展名 = new ArrayList<>(Arrays.asList(FileUtils.视频));
}

/*
 * Reads a whole video file into memory, finds the first occurrence of the 标记数据 anchor, then looks
 * in a short window after it for one of four fixed rotation byte patterns, tried in a fixed order.
 * The first pattern found is overwritten in the buffer with the pattern the caller chose, and the
 * buffer is written to the output path. 字节匹配 does the naive scan and returns the index of the last
 * matched byte. 字节匹配_末尾 bounds that scan to the window after the anchor. main runs one rotation on
 * fixed paths.
 */
package g.wj.工程;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class 旋转视频_改元数据 {

    /**
     * The first occurrence of this anchor anywhere in the file fixes where the rotation bytes are
     * searched for.
     */
    public static byte[] 标记数据 = new byte[]{107, 0, 0, 0, 92, 116, 107, 104, 100, 0, 0, 0, 3};                                                                // 标记区

    /**
     * These four patterns are tried in declaration order after the anchor, and the first one found
     * is the range that gets replaced.
     */
    public static byte[] 没旋转 = new byte[]{0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 64};           // 无旋转
    public static byte[] 旋转180度 = new byte[]{-1, -1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -1, -1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 64};       // 旋转180度
    public static byte[] 右旋转90度 = new byte[]{0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, -1, -1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 64};  // 旋转90度(右)
    public static byte[] 左旋转90度 = new byte[]{0, 0, 0, 0, -1, -1, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 64};     // 旋转90度(左)

    /**
     * Fixed paths used only by main.
     */
    static String inputPath = "E:\\未处理\\202311162349.mp4";
    static String outputPath = "E:\\未处理\\fff4.mp4";

    public static void main(String[] args) {

        // 右旋转90
        旋转视频(右旋转90度, inputPath, outputPath);

    }

    public static void 旋转视频(byte[] rotateData, String inputPath, String outputPath) {
        FileInputStream originIs = null;
        FileOutputStream rotateOs = null;
        try {
            File origin = new File(inputPath);
            originIs = new FileInputStream(inputPath);
            // The whole file is held in one array sized from the file length, so the patch is made
            // in memory before anything is written.
            int originFileLength = (int) origin.length();// 原文件总长度
            byte[] originDatas = new byte[originFileLength];// 原文件的全部字节
            // 将原文件的字节读到originDatas数组
            // 返回的是本次读取的字节数
            int read = originIs.read(originDatas);
            // The file is patched and written only when this read does not report end of stream.
            if (read != -1) {
                // 字节模式匹配，返回标记区匹配的末尾位置
                int markerIndex = 字节匹配(originDatas, 标记数据);
                if (markerIndex == -1) {
                    System.out.println("没找到标记数据");
                    return;
                }
                // 尝试匹配不旋转
                int rotateIndex = 字节匹配_末尾(markerIndex, originDatas, 没旋转);
                if (rotateIndex == -1) {
                    rotateIndex = 字节匹配_末尾(markerIndex, originDatas, 旋转180度);
                    if (rotateIndex == -1) {
                        rotateIndex = 字节匹配_末尾(markerIndex, originDatas, 右旋转90度);
                        if (rotateIndex == -1) {
                            rotateIndex = 字节匹配_末尾(markerIndex, originDatas, 左旋转90度);
                            if (rotateIndex == -1) {
                                System.out.println("找不到");
                                return;
                            }
                        }
                    }
                }
                // 替换成指定的旋转模式字节
                int start = rotateIndex - 没旋转.length + 1;
                // end is exclusive, so exactly 没旋转.length bytes, 108 to 140 in that example, are
                // replaced.
                int end = 0 + start + 没旋转.length;
                int j = 0;
                // Copies 没旋转.length bytes from rotateData, so rotateData must be at least that
                // long.
                for (int i = start; i < end; i++, j++) {
                    originDatas[i] = rotateData[j];
                }
                // Writes the whole buffer, including the bytes before and after the patched range.
                rotateOs = new FileOutputStream(outputPath);
                rotateOs.write(originDatas);
                // 复制输入流中剩余的数据到输出路径
                byte[] b = new byte[1024 * 1024];
                // Appends whatever the input stream still yields after the first read.
                while ((read = originIs.read(b)) != -1) {
                    rotateOs.write(b, 0, read);
                }
                rotateOs.flush();
                rotateOs.close();
                originIs.close();
                System.out.println("转换完成");
            }
        } catch (FileNotFoundException e) {
            // Checked exceptions are rethrown unchecked, and the finally block still runs to close
            // both streams.
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            // Each close is guarded on its own, so a failure closing the output does not skip
            // closing the input.
            try {
                if (rotateOs != null) rotateOs.close();
            } catch (IOException ignored) {
            }
            try {
                if (originIs != null) originIs.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static int 字节匹配_末尾(int markerIndex, byte[] datas, byte[] model) {
        // 从标记位置起，在其后固定长度的范围内查找
        int endIndex = Math.min(model.length + markerIndex + 91, datas.length);
        return 字节匹配(markerIndex, endIndex, datas, model);
    }

    public static int 字节匹配(byte[] datas, byte[] model) {
        return 字节匹配(0, datas.length, datas, model);
    }

    public static int 字节匹配(int start, int end, byte[] datas, byte[] model) {
        // Returns the index of the last byte of the first match inside [start, end), not its first
        // byte, or -1 when there is none.
        int j = 0;
        // On mismatch, stepping i back by j plus the loop's i++ resumes one byte after the failed
        // start: datas 1,1,2 with model 1,2 returns 2.
        for (int i = start; i < end; i++) {
            if (datas[i] == model[j]) {
                j++;
                if (j == model.length) {
                    // i is the index of the final matched byte.
                    return i;
                }
            } else {
                i = i - j;// 这里减去j可以回到初始状态
                j = 0;
            }
        }
        return -1;
    }

    /**
     * Prints a space-separated hex dump as signed Java bytes for pasting into a table: FF prints
     * -1, 40 prints 64.
     */
    private static void generateData() {
        String s = "00 00 00 00 FF FF 00 00 00 00 00 00 00 01 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 00 40";
        String[] split = s.split(" ");
        for (int i = 0; i < split.length; i++) {
            int i1 = Integer.parseInt(split[i], 16);
            // The cast wraps values above 127 into negative bytes, which is why FF prints -1.
            byte b = (byte) i1;
            System.out.print(((int) b) + ",");
        }
    }
}

package 通用.数据处理.文字处理.文字;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import 通用.复用;
import 通用.文件.文本文本编码识别;

/**
 文本文件的读取，计算机默认是平台编码，里面的编码参数可用于转码使用
 */
public class 字符工具 {
    /**
     * Both ASCII and full-width forms are listed because each is a separate char. 常见标点符号 reads
     * this table, and the charset scorer counts these chars as readable, so editing it changes
     * detection results.
     */
    static char[] 常用标点符号 = { ' ', ',', '，', '。', '；', '“', '”', '、', '+', '-', '=', '*', '%', '@', '！', '!', '：', '？', '（', '）', '{', '}', '…', '(', ')', '[', ']', ':', '《', '》', '<', '>', '.', ';', '/', '_', '\\', '"', '&', '|', '?', '#', '［', '］' };
    /**
     * Shared by all callers. Only 读文本文件 sets it, and only when it detects the charset itself, so
     * it holds the last detected charset.
     */
    public static String 文字编码;
    FileInputStream stream;
    String fileText;
    public 文本文本编码识别 获取文本编码 = new 文本文本编码识别();

    public static String 字符替换(String 原字符串, String 替换字符, String 被替换字符) {
        return 原字符串.replace(替换字符, 被替换字符);
    }

    public static String 读文本文件(String 路径) {
        return 读文本文件(路径, null);
    }

    /**
     * Reads the whole file into memory. A null or empty 编码 makes it detect the charset from the
     * file and record it in 文字编码. Returns null when decoding throws.
     */
    public static String 读文本文件(String 路径, String 编码) {
        byte[] 字节数据 = 读文件(路径);
        if (字节数据 == null) {
            return null;
        }
        try {
            if (编码 == null || "".equals(编码)) {
                文本文本编码识别 获取文本编码 = new 文本文本编码识别();
                编码 = 获取文本编码.getCharset(new File(路径));
                文字编码 = 编码;
            }
            String 文本 = new String(字节数据, 编码);
            return 文本;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the stream to its end and closes it in every case, also after a failed read. Returns
     * null on a read error.
     */
    public static byte[] 读文件(InputStream stream) {
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // 5 << 20 = 5,242,880 bytes per read. Larger input is read in several passes and
            // joined in output.
            byte[] 缓存 = new byte[5 << 20];
            int 值 = 0;
            while ((值 = stream.read(缓存)) != (-1)) {
                output.write(缓存, 0, 值);
            }
            output.flush();
            return output.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static byte[] 读文件(String 路径) {
        try {
            return 读文件(new FileInputStream(路径));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Assumes the file now holds 字符串 encoded in 编码. Only the bytes after the common prefix of the
     * two encodings are rewritten. Example: "abc" to "abd" in UTF-8 gives a prefix of 2, writes 1
     * byte at offset 2, and sets the length to 3. Returns that offset.
     */
    public static int 保存文本文件(String 字符串, String 存储的字符串, String path, String 编码) throws IOException {
        int offset = 0;
        int 最小后缀和编码字节长度 = 0;
        byte[] a1 = 字符串.getBytes(编码);
        byte[] a2 = 存储的字符串.getBytes(编码);

        final int minLen = Math.min(a1.length, a2.length);
        for (int i = 0; i < minLen; i++) {
            if (a1[i] != a2[i])
                break;
            最小后缀和编码字节长度++;
        }
        // Equal text: nothing is written, the file stays as it is, and -2 is returned. A shorter
        // 存储的字符串 that is a prefix of 字符串 still goes on, so the file is cut to its length.
        if (最小后缀和编码字节长度 == a2.length && a1.length == a2.length) {
            return -2;
        }

        offset = 最小后缀和编码字节长度;

        RandomAccessFile raf = new RandomAccessFile(path, "rw");
        raf.seek(offset);
        raf.write(a2, offset, a2.length - offset);
        // Cuts off leftover old bytes when the new encoding is shorter.
        raf.setLength(a2.length);
        raf.close();

        return offset;
    }

    /**
     * Replaces the file's content, encoded with the platform default charset.
     */
    public static void 存文本文件(String path, String 需要保存的东西) {
        FileOutputStream 数据输出 = null;
        try {
            数据输出 = new FileOutputStream(path);
            数据输出.write(需要保存的东西.getBytes());
            数据输出.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (数据输出 != null) {
                    数据输出.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     *
     * @param 原文 原文
     * @param 形式 匹配的内容
     */
    @Deprecated
    public List<Integer> 字符串匹配2(String 原文, String 形式) {
        // Whichever string is shorter always becomes the pattern.
        if (原文.length() < 形式.length()) {
            String 交换 = 形式;
            形式 = 原文;
            原文 = 交换;
        }

        List<Integer> 所在下标集合 = new ArrayList<Integer>();
        // Number of start positions, e.g. lengths 5 and 2 give 4.
        int 检测次数 = 原文.length() - 形式.length() + 1;
        //取出来比较，不论有没有中文都可以使用
        for (int 所检测匹配字段索引 = 0; 所检测匹配字段索引 < 检测次数; 所检测匹配字段索引++) {
            if (原文.substring(所检测匹配字段索引, 所检测匹配字段索引 + 形式.length()).equals(形式)) {
                所在下标集合.add(所检测匹配字段索引);
            }
        }
        return 所在下标集合;
    }

    public List<Integer> 字符串匹配(String s, String 字符) {
        return 字符串匹配(s, 字符, 0, null);
    }

    public List<Integer> 字符串匹配复用存放(String s, String 字符, List<Integer> 存放集合) {
        return 字符串匹配(s, 字符, 0, 存放集合);
    }

    /**
     * Returns the start indices of 字符 in s. A given result list is cleared and reused. Matches
     * never overlap, because 索引 resets after each hit.
     */
    public List<Integer> 字符串匹配(String s, String 字符, int 选取个新数, List<Integer> result) {
        if (result == null)
            result = new ArrayList<Integer>();
        else
            result.clear();
        char[] aimChar = 字符.toCharArray();
        char[] 原字符组 = s.toCharArray();
        boolean is英文 = false;
        //含英文字母时按忽略大小写的方式匹配
        for (int i = 0; i < aimChar.length; i++) {
            is英文 = 是英文字母(aimChar[i]);
            if (is英文) {
                break;
            }
        }
        // If the pattern has any ASCII letter, every position is compared against both its lower-
        // and upper-case form.
        if (is英文) {
            char[] 小写 = 字符.toLowerCase().toCharArray();
            char[] 大写 = 字符.toUpperCase().toCharArray();
            int 索引 = 0;
            int 匹配成功计数 = 0;
            for (int i = 0; i < 原字符组.length; i++) {
                if (小写[索引] == 原字符组[i] || 大写[索引] == 原字符组[i]) {
                    索引++;
                    if (索引 == 小写.length) {
                        result.add(i - 小写.length + 1);
                        索引 = 0;
                        匹配成功计数++;
                        // The letter branch stops once the hit count reaches a positive 选取个新数;
                        // 0 collects all hits, as the other branch always does.
                        if (选取个新数 > 0 && 匹配成功计数 >= 选取个新数) {
                            break;
                        }
                    }
                } else {
                    // Steps back by the matched count so the loop's i++ restarts one past the
                    // previous attempt's start. Example: s "aab", pattern "ab": the mismatch at
                    // i=1 sets i=0, and the next pass finds the hit at 1.
                    i = i - 索引;
                    索引 = 0;
                }

            }
        } else {
            int 索引 = 0;
            char[] 目标字符组 = 字符.toCharArray();
            for (int i = 0; i < 原字符组.length; i++) {
                if (目标字符组[索引] == 原字符组[i]) {
                    索引++;
                    if (索引 == 目标字符组.length) {
                        result.add(i - 目标字符组.length + 1);
                        索引 = 0;
                    }
                } else {
                    i = i - 索引;
                    索引 = 0;
                }

            }
        }

        return result;
    }

    @Deprecated
    private boolean char字符匹配(int 起始检测下标, char[] 原字符组, char[] 匹配字符组) {
        int 匹配下标记录 = 起始检测下标;
        for (int i = 0; i < 匹配字符组.length; i++, 匹配下标记录++) {
            boolean 不同字符 = (原字符组[匹配下标记录] != 匹配字符组[i]);
            if (不同字符) {
                return false;
            }
        }
        return true;
    }

    public String 读取文本字符串(String 路径) {
        return 读取文本字符串(new File(路径));
    }

    /**
     * Returns "" instead of null when reading fails.
     */
    public String 读取文本字符串(File file) {
        try {
            String 编码 = 获取文本编码.getCharset(file);
            stream = new FileInputStream(file);
            fileText = 输入流读字符串(stream, 编码);
            stream.close();
            return fileText;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Deprecated
    public static String 输入流读字符串(File file, String 编码) throws FileNotFoundException {
        FileInputStream 输入流 = new FileInputStream(file);
        return 输入流读字符串(输入流, 编码);
    }

    @Deprecated
    public static String 输入流读字符串(InputStream 输入流, String 编码) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] 缓存 = new byte[1024 * 1024];
        String 结果 = "";
        try {
            int 值 = 0;
            while ((值 = 输入流.read(缓存)) != (-1)) {
                output.write(缓存, 0, 值);
            }
            output.flush();
            byte[] xx = output.toByteArray();
            结果 = new String(xx, 0, xx.length, 编码);
            output.close();
            输入流.close();
        } catch (IOException e) {
            e.printStackTrace();
            复用.sc("问题" + e);
        }
        return 结果;
    }

    @Deprecated
    public String 反转字符串1(String aimStr) {
        aimStr.toCharArray();
        return "";
    }

    /**
     * 简洁的解决方案
     */
    public String 反转字符串2(String aimStr) {
        char[] strChars = aimStr.toCharArray();
        //字符串从0开始所以位置是长度-1
        int p2 = strChars.length - 1;
        // Swaps from both ends toward the middle. In an odd length the centre char stays put.
        for (int i = 0; i < p2; i++, p2--) {
            char k = strChars[i];
            strChars[i] = strChars[p2];
            strChars[p2] = k;
        }
        return new String(strChars);
    }

    public byte 转换为小写(int codeNum) {
        boolean 是大写 = codeNum > upperAsciiStart && codeNum < upperAsciiEnd;
        if (!是大写) {
            return ((byte) codeNum);
        }
        return (byte) (codeNum + 'a' - 'A');
    }

    byte upperAsciiStart = 0b1000000;
    byte upperAsciiEnd = 0b1011011;

    public boolean 字符串是否有英文字母(String 英文字母字符串) {
        char[] 英文字母 = 英文字母字符串.toCharArray();
        for (char s : 英文字母) {
            if (是英文字母(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Inclusive code point ranges. 是否为汉字 checks only the first one.
     */
    int[][] hz = { { 0x4E00, 0x9FA5 }, { 0x9FA6, 0x9FEF }, { 0x3400, 0x4DB5 }, { 0xF900, 0xFAD9 } };

    public boolean 是否为汉字2(char a) {
        for (int[] s : hz) {
            if ((a >= s[0] && a <= s[1])) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when every char is a digit or '.'. An empty string gives true.
     */
    public static boolean 包含数字(String s) {
        boolean 全都是数字 = true;
        int size = s.length();
        char a;
        for (int i = 0; i < size; i++) {
            a = s.charAt(i);
            全都是数字 = 是否为数字(a);
            if (!全都是数字) {
                return false;
            }
        }
        return true;
    }

    public static boolean 字符串全都是数字(String s) {
        // Empty input gives false. Unlike 是否为数字, '.' is not accepted here.
        if (!s.equals("") && s.length() >= 0) {
            char[] a = s.toCharArray();
            for (int i = 0; i < a.length; i++) {
                if (a[i] < '0' || a[i] > '9') {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public boolean 常见标点符号(char a) {
        for (char temp : 常用标点符号) {
            if (temp == a) {
                return true;
            }
        }
        return false;
    }

    /**
     * 匹配得不行
     */
    @Deprecated
    public int 字符串匹配第一位置(char[] 原数组, int 起始下标, char[] aim) {
        if (原数组 == null) {
            return -1;
        }
        int aim索引 = 0;
        for (int i = 起始下标; i < 原数组.length; i++) {
            if (原数组[i] == aim[aim索引]) {
                aim索引++;
                if (aim索引 == aim.length) {
                    //返回下标
                    return i;
                }
            } else {
                i = i - aim索引;
                aim索引 = 0;
            }
        }
        return -1;
    }

    /**
     * Returns true at the first occurrence, using the same step-back on mismatch as 字符串匹配.
     */
    public boolean 简单字符匹配(String 原数组字符串, String 匹配目标) {
        char[] 原数组 = 原数组字符串.toCharArray();
        char[] aim = 匹配目标.toCharArray();
        int aim索引 = 0;
        for (int i = 0; i < 原数组.length; i++) {
            if (原数组[i] == aim[aim索引]) {
                aim索引++;
                if (aim索引 == aim.length) {
                    return true;
                }
            } else {
                i = i - aim索引;
                aim索引 = 0;
            }
        }
        return false;
    }

    public static boolean 是否为数字(char a) {
        // '.' counts as a digit, so "3.14" passes.
        return (a <= '9' && a >= '0') || a == '.';
    }

    public static boolean 是否为汉字(char a) {
        return a >= 0x4E00 && a <= 0x9FA5;
    }

    public static boolean 是英文字母(char a) {
        return a >= 'a' && a <= 'z' || a >= 'A' && a <= 'Z';
    }

}

/*
 * Static helpers for saving and reading files, choosing free file names, classifying files by
 * extension or leading bytes, searching byte arrays, deleting trees, comparing files, and
 * formatting sizes. Several methods leave results in shared static fields: 判断文件类型 sets 文件扩展名, the
 * MD5 checks set md5 and f2MD5, and 获取文件大小(long, int) changes the 精确度 used by every later size
 * format. Name choosing is built on 新文件避开重名(File), which the string, create, save and set-based
 * variants call. A few methods are instance methods and need a FileUtils object.
 */
package common.file.process;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.SequenceInputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Vector;

import 通用.文件.文本编码识别;

public class FileUtils {

    /**
     * Encodes with the platform default charset and overwrites the file; the result is true in
     * every case, since both exception types are only printed.
     */
    @Deprecated
    public static boolean 保存字符串到硬盘(String 绝对路径, String 字符串) {
        try {
            FileOutputStream fout = new FileOutputStream(绝对路径);
            fout.write(字符串.getBytes());
            fout.flush();
            fout.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Extension groups, all lower case and without the dot; 文件类型集 lists them in this order, so a
     * name is matched against the video group first.
     */
    public static final String[] 视频 = new String[]{"mp4", "3gp", "rmvb", "m3u8", "ts"};
    public static final String[] 音频 = new String[]{"mp3", "wav", "m4a", "acc"};
    public static final String[] 图片 = new String[]{"jpg", "png", "gif", "jpeg", "webp", "bmp"};
    public static final String[] 文本 = new String[]{"txt", "xml", "java", "json", "js", "html", "c", "cpp", "h", "hpp", "md", "css", "dvi", "log", "info"};
    public static final String[] 压缩 = new String[]{"zip", "rar", "7z"};
    public static final String[] 安装包 = new String[]{"apk"};

    public static final int 图片文件 = 0;
    public static final int 视频文件 = 1;
    public static final int 声音文件 = 2;
    public static final int 其它文件 = 3;
    public static final int 文本文件 = 4;

    /**
     * Process-wide record of every path handed out by 新文件避开重名2; it only grows, so a path is
     * returned at most once per run even if no file was ever created there.
     */
    public static HashSet<String> 避开重名存全路径 = new HashSet<>();
    /**
     * First takes a name that is free on disk, then makes it unique among earlier results: while
     * the path is already in the set, the current millisecond value t is put before the name and
     * raised by one. Example: /d/a.txt handed out before gives /d/ta.txt, then /d/(t+1)a.txt if
     * that is also taken. No file is created.
     */
    public String 新文件避开重名2(File file) {
        File 新文件 = 新文件避开重名(file);
        String 目录 = 新文件.getParent();
        String 文件名字 = 新文件.getName();
        long 时间毫秒 = System.currentTimeMillis();
        String 文件名半段;
        String 文件全路径 = 新文件.toString();
        boolean 是否存在 = 避开重名存全路径.add(文件全路径);
        while (!是否存在) {
            文件名半段 = File.separator + 时间毫秒 + 文件名字;
            文件全路径 = 目录 + 文件名半段;
            是否存在 = 避开重名存全路径.add(文件全路径);
            时间毫秒++;
        }
        return 文件全路径;
    }

    /**
     * Same free-name choice as 新文件避开重名(File), then creates the empty file; an I/O failure is
     * rethrown unchecked.
     */
    public static File 新文件避开重名3(String fileName) {
        File file = new File(fileName);
        file = 新文件避开重名(file);
        try {
            file.createNewFile();
            return file;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /*
如果要创建的文件有重名则自动去掉重名
 */
    public static File 新文件避开重名(String 绝对路径文件名字) {
        File creatFile = new File(绝对路径文件名字);
        return 新文件避开重名(creatFile);
    }

    /**
     * Each attempt puts the counter in front of the original name, not in front of the last
     * attempt: if /d/a.txt and /d/0a.txt exist, the result is /d/1a.txt. The file is only checked
     * for existence, not created.
     */
    public static File 新文件避开重名(File file) {
        String name = file.getName();
        String parent = file.getParent();
        int 改名次数 = 0;
        String 文件;
        while (file.exists()) {
            文件 = parent + File.separatorChar + 改名次数 + name;
            file = new File(文件);
            改名次数++;
        }
        return file;
    }

    /**
     * Writes to a free variant of the path so an existing file is not overwritten; write errors
     * become RuntimeException.
     */
    public void 保存文件避开重名(String 绝对路径, byte[] 数据) {
        File 文件名 = 新文件避开重名(new File(绝对路径));
        try {
            FileOutputStream fout = new FileOutputStream(文件名);
            fout.write(数据);
            fout.flush();
            fout.close();
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean 保存文件(String 绝对路径, byte[] 要写入数据) {
        return 保存文件2(绝对路径,要写入数据);
    }

    /**
     * Creates missing parent directories first, then overwrites the file. The result is true even
     * when opening or writing fails, as those exceptions are only printed.
     */
    public static boolean 保存文件2(String 绝对路径, byte[] 要写入数据) {
        try {
            File 文件 = new File(绝对路径);
            File parent = 文件.getParentFile();
            if (parent != null && !parent.exists()){
                parent.mkdirs();
            }
            FileOutputStream fout = new FileOutputStream(文件);
            fout.write(要写入数据);
            fout.flush();
            fout.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Copies the stream in 1 MB chunks until read returns -1. The output file is closed here, but
     * the input stream is left for the caller to close; parent directories are not created.
     */
    public static void 保存文件(String 绝对路径, InputStream in) {
        try {
            byte[] 数据缓存 = new byte[1024 * 1024];
            FileOutputStream out = new FileOutputStream(绝对路径);
            int 读取字节数 = 0;
            while ((读取字节数 = in.read(数据缓存)) != -1) {
                out.write(数据缓存, 0, 读取字节数);
            }
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Encodes with the named charset; an unknown name throws UnsupportedEncodingException, which
     * is an IOException, so it is printed and true is still returned.
     */
    public static boolean 保存字符串(String 要写入数据, String 编码, String 绝对路径) {
        try {
            FileOutputStream fout = new FileOutputStream(绝对路径);
            fout.write(要写入数据.getBytes(编码));
            fout.flush();
            fout.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Collects the whole file in memory through a 1 MB buffer before decoding, so a multi-byte
     * character split across two reads is still decoded correctly. On any I/O or charset error the
     * result is the empty string.
     */
    public static String 读文件字符串(String 绝对路径, String 编码) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] cache = new byte[1024 * 1024];
        int length;
        FileInputStream fin;
        String s = "";
        try {
            fin = new FileInputStream(绝对路径);
            while ((length = fin.read(cache)) != -1) {
                output.write(cache, 0, length);
            }
            output.flush();
            cache = output.toByteArray();
            s = new String(cache, 0, cache.length, 编码);
            output.close();
            fin.close();
        } catch (IOException e) {
            e.printStackTrace();
            printLine("问题" + e);
        }
        return s;
    }

    /**
     * The charset comes from 文本编码识别, which is given the file separately from the byte read.
     * Returns null when reading fails or the detected charset is unsupported; other exceptions are
     * rethrown unchecked.
     */
    public String 读文本文件(String filePath) {
        try {
            文本编码识别 textEncodingDetector = new 文本编码识别();
            byte[] bytes = 读文件字节(new File(filePath));
            String charset = textEncodingDetector.getCharset(new File(filePath));
            return new String(bytes, charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return null;
    }

    public static byte[] 读文件字节(String 绝对路径) throws Exception {
        return 读文件字节(new File(绝对路径));
    }

    /**
     * Allocates one array of the file's length narrowed to int and fills it with readFully, so the
     * whole file must fit in a single array.
     */
    public static byte[] 读文件字节(File file) throws Exception {
        RandomAccessFile rfile = new RandomAccessFile(file, "r");
        byte[] 缓存 = new byte[(int) rfile.length()];
        rfile.readFully(缓存);
        rfile.close();
        return 缓存;
    }

    /**
     * Recursively deletes plain files and prints each result, leaving every directory, including
     * empty ones, in place.
     */
    @Deprecated
    private static void 删文件不删目录(File file) {
        File[] 全部文件 = file.listFiles();
        for (int i = 0; i < 全部文件.length; i++) {
            if (全部文件[i].isDirectory()) {
                删文件不删目录(全部文件[i]);
            } else {
                printLine(全部文件[i].getName() + "是否删除成功:" + 全部文件[i].delete());
            }
        }
    }

    /**
     * Receives each path and whether its delete call succeeded.
     */
    public interface DeleteCallback {
        public void 删除情况(String 文件路径, boolean 是否删除成功);

    }

    /**
     * Deletes depth first: the files inside a directory and its subdirectories are reported first
     * and the directory itself last, because File.delete removes a directory only once it is
     * empty. A plain file is deleted and reported alone.
     */
    public static void 删除文件(File file, DeleteCallback deleteCallback) {
        if (!file.isDirectory()) {
            deleteCallback.删除情况(file.toString(), file.delete());
            return;
        }
        File[] 全部文件 = file.listFiles();
        for (int i = 0; i < 全部文件.length; i++) {
            if (全部文件[i].isDirectory()) {
                删除文件(全部文件[i], deleteCallback);
            } else {
                deleteCallback.删除情况(全部文件[i].toString(), 全部文件[i].delete());
            }
        }
        deleteCallback.删除情况(file.toString(), file.delete());
    }

    /**
     * Reads the file system's creation time in milliseconds since the epoch; a failed attribute
     * read is rethrown unchecked.
     */
    public static long 获取文件创建时间(File file) {
        BasicFileAttributes attr = null;
        try {
            attr = Files.readAttributes(file.toPath(), BasicFileAttributes.class);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return attr.creationTime().toMillis();

    }

    public static boolean 扩展名是文本文件(File file) {
        if (!file.isDirectory()) {
            return 扩展名是文本文件2(file);
        }
        return false;
    }

    /**
     * Case-sensitive: notes.txt matches, but NOTES.TXT gives TXT and does not. Directories are not
     * excluded here; 扩展名是文本文件 adds that check.
     */
    public static boolean 扩展名是文本文件2(File file) {
        String ext = 获取扩展名(file.getName());
        for (String str : 文本) {
            if (ext.equals(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only tests that the first three bytes are zero; arrays shorter than three bytes throw.
     */
    public static boolean 数据是mp4视频(byte[] 字节数据) {
        for (int i = 0; i < 3; i++) {
            if (字节数据[i] != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads fixed leading indexes, as do the checks below, so an array shorter than the highest
     * index used throws.
     */
    public static boolean 数据为mp3文件(byte[] 字节数据) {
        if (字节数据[0] == 0x49 && 字节数据[1] == 0x44 && 字节数据[2] == 0x33) {
            return true;
        }
        return false;
    }

    public static boolean 数据为jpg文件(byte[] 字节数据) {
        if (字节数据[0] == (byte)0xff && 字节数据[1] == (byte)0xd8 && 字节数据[2] == (byte)0xff) {
            return true;
        }
        return false;
    }

    public static boolean 数据为png文件(byte[] 字节数据) {
        if (字节数据[0] == (byte)0x89 && 字节数据[1] == 0x50 && 字节数据[2] == 0x4e) {
            return true;
        }
        return false;
    }

    public static boolean 数据为m4a文件(byte[] 字节数据) {
        if (字节数据[0] == 0) {

        }
        return false;
    }

    public static boolean 数据为7z压缩文件(byte[] 字节数据) {

        if (字节数据[0] == 0x37 && 字节数据[1] == 0x7a && 字节数据[2] == (byte)0xbc && 字节数据[3] == (byte)0xaf && 字节数据[4] == 0x27 && 字节数据[5] == 0x1c) {
            return true;
        }
        return false;
    }

    /**
     * Searches only a short window, from 开始位置 up to 开始位置 + pattern length + 91, cut at the end of
     * the data; returns the index of the last matched byte or -1.
     */
    public static int 字节匹配_末尾(int 开始位置, byte[] 源数据, byte[] 要找的字节) {
        return 字节匹配(开始位置,Math.min(开始位置+要找的字节.length +91, 源数据.length),源数据,要找的字节);
    }

    /**
     * 如果找到返回结束位置，否则返回-1
     */
    public static int 字节匹配(int s, int e, byte[] 源数据, byte[] 要找的字节) {
        // Scans [s, e). On a mismatch i steps back by the matched count, and the loop's i++
        // restarts one past where the partial match began. Example: data aab, pattern ab: i=0
        // matches a, i=1 fails and goes back to 0, i=1 matches a, i=2 matches b, result 2. An
        // empty pattern throws on its first index.
        int 找到的字节数计数 = 0;
        for (int i = s; i < e; i++) {
            if (源数据[i] == 要找的字节[找到的字节数计数]) {
                找到的字节数计数++;
                if (找到的字节数计数 == 要找的字节.length) {
                    return i;
                }
            } else {
                i -= 找到的字节数计数;
                找到的字节数计数 = 0;
            }
        }
        return -1;
    }

    /**
     * Same scan as 字节匹配, but each position accepts the byte at that index from either array; the
     * length comes from 小写字节, so 大写字节 must be at least as long. Always searches the whole source.
     */
    public static int 大小写字符双字节匹配(byte[] 源数据, byte[] 小写字节, byte[] 大写字节) {
        int 找到的字节数计数 = 0;
        for (int i = 0; i < 源数据.length; i++) {
            if (源数据[i] == 小写字节[找到的字节数计数] || 源数据[i] == 大写字节[找到的字节数计数]) {
                找到的字节数计数++;
                if (找到的字节数计数 == 小写字节.length) {
                    return i;
                }
            } else {
                i -= 找到的字节数计数;
                找到的字节数计数 = 0;
            }
        }
        return -1;
    }

    /**
     * Whole-array form; the result is the end index, so the match starts at result - pattern
     * length + 1.
     */
    public static int 字节匹配(byte[] 源数据, byte[] 要找的字节) {
        return 字节匹配(0, 源数据.length, 源数据, 要找的字节);
    }

    /**
     * Opens 文件目录 + number + 扩展名 for numbers counting up from n, so the directory string must end
     * with a separator. Missing numbers are skipped until the number exceeds the count of entries
     * in the directory. Example: /v/ with 3 entries, n=1, .ts: 1.ts to 3.ts are added, 4 is
     * missing and 4 > 3 ends the loop.
     */
    @Deprecated
    public static boolean 视频文件合并(String 文件目录, int n, String 扩展名, String 输出目录) throws IOException {
        File f0 = new File(文件目录);
        if (!f0.exists()) {
            return false;
        }

        File[] files = f0.listFiles();
        Vector<FileInputStream> v = new Vector<>(files.length);
        int 指针 = n;
        while (true) {
            f0 = new File(文件目录 + String.valueOf(指针) + 扩展名);
            if (f0.exists()) {
                v.add(new FileInputStream(f0));
            } else {
                if (指针 > files.length) {
                    break;
                }
            }
            指针++;
        }
        FileUtils.文件合并(v, 输出目录);
        return true;
    }

    /**
     * SequenceInputStream reads the streams one after another in vector order, so the output is
     * their concatenation; closing it also closes the streams it still holds. Returns false if the
     * output cannot be opened or copying fails.
     */
    public static boolean 文件合并(Vector<FileInputStream> v, String 输出目录) {
        int length;

        byte[] cache = new byte[1024 * 1024 * 6];
        Enumeration<FileInputStream> elements = v.elements();
        SequenceInputStream sis = new SequenceInputStream(elements);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(输出目录);
            while ((length = sis.read(cache)) != -1) {
                out.write(cache, 0, length);
            }
            sis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                sis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (out != null) try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Picks the largest unit not above the value: 1536 gives 1.5KB, 1572864 gives 1.5MB. Fractions
     * are cut, not rounded, to 精确度 digits by 小数点精确.
     */
    public static String 获取文件大小(long length) {
        if (length < kilobytes) {
            return length + "B";
        } else if (length >= 1024 && length < megabytes) {
            return 小数点精确((float) length / kilobytes) + "KB";
        } else if (length >= megabytes && length < gigabytes) {
            return 小数点精确((double) length / megabytes) + "MB";
        } else if (length >= gigabytes && length < terabytes) {
            BigDecimal decimal = new BigDecimal(length);

            return 小数点精确((double) length / gigabytes) + "GB";
        } else {
            // divide with rounding mode 2 (ceiling) keeps the dividend's scale of 0, so the count
            // is rounded up to a whole number: 1.5 TB gives 约：2TB.
            return "约：" + new BigDecimal(length).divide(new BigDecimal(terabytes), 2) + "TB";

        }

    }

    /**
     * Stores the digit count in the static 精确度, so it also applies to later calls of the
     * one-argument form.
     */
    public String 获取文件大小(long length, int 精确的位数) {
        精确度 = 精确的位数;
        return 获取文件大小(length);
    }

    /**
     * Works on the text form of the double: 1.23456 with 精确度 2 splits into 1 and 23456 and returns
     * 1.23; a value with a short fraction is returned unchanged.
     */
    private static String 小数点精确(double 要精确的数值) {
        String temp2 = (要精确的数值 + "");
        String[] split = temp2.split("\\.");
        if (split.length > 1) {//是否大于1 说明有小数点
            if (split[1].length() > 精确度) {
                return split[0] + "." + split[1].substring(0, 精确度);
            }
        }
        return temp2;
    }

    static long kilobytes = 1024;
    static long megabytes = 1024 * 1024;
    /**
     * 1024^3 still fits in int; the terabyte product needs the long literal because 1024^4 would
     * overflow int.
     */
    static long gigabytes = 1024 * 1024 * 1024;
    static long terabytes = 1024L * 1024 * 1024 * 1024;
    static int 精确度 = 2;
    /**
     * Set by every 判断文件类型 call to the last extension seen.
     */
    public static String 文件扩展名;
    public static final String[][] 文件类型集 = new String[][]{视频, 音频, 图片, 文本, 压缩, 安装包};

    /**
     * Returns the shared group array that contains the extension, or null. The extension is
     * compared as given, so MP4 finds nothing, and a name without a dot gives the empty string,
     * which matches no group.
     */
    public static String[] 判断文件类型(String fileName) {
        文件扩展名 = 获取扩展名(fileName);
        for (String[] s1 : 文件类型集) {
            for (String s : s1) {
                if (文件扩展名.equals(s.toLowerCase())) {
                    return s1;
                }
            }
        }
        return null;
    }

    public static String[] 判断文件类型(File file) {
        return 判断文件类型(file.getName());
    }

    /**
     * Joins every dot-separated part except the last, without the dots: a.b.txt gives ab, and a
     * name with no dot gives the empty string.
     */
    public static String 获取文件名不包含扩展名(String fileName) {
        String[] files = fileName.split("\\.");
        StringBuilder sb = new StringBuilder();
        for (int i = 0, length = files.length; i < length - 1; i++) {
            sb.append(files[i]);
        }
        return sb.toString();
    }

    /**
     * Text after the last dot: a.b.txt gives txt and .bashrc gives bashrc; no dot, or a trailing
     * dot as in a., gives the empty string because split drops trailing empty parts.
     */
    public static String 获取扩展名(String fileName) {
        String[] files = fileName.split("\\.");
        if (files.length > 1) {
            return files[files.length - 1];
        }
        return "";
    }

    /**
     * Hashes left by the latest MD5 comparison, shared by all callers.
     */
    public static volatile String md5 = null;
    public static volatile String f2MD5 = null;

    /**
     * Stores the file's hash in f2MD5 and compares it with the given text exactly, so the preset
     * must use the same lower-case, unpadded hex as 获取文件md5.
     */
    public static boolean md5判断文件重复(File f1, String md5预设值) {
        if (f1.isDirectory()) {
            throw new RuntimeException("文件夹不能用了判断文件是否重复，判断重复一定要是文件");
        }
        f2MD5 = 获取文件md5(f1);
        return f2MD5.equals(md5预设值);
    }

    /**
     * md5 always receives f1's hash, while f2MD5 is updated only when the two hashes differ.
     */
    public static boolean md5判断文件重复(File f1, File f2) {
        if (f1.isDirectory() || f2.isDirectory()) {
            throw new RuntimeException("文件夹不能用了判断文件是否重复，判断重复一定要是文件");
        }
        String md5Str = 获取文件md5(f1);
        String f2Md5Str = 获取文件md5(f2);
        md5 = md5Str;
        if (md5Str.equals(f2Md5Str)) {
            return true;
        }
        f2MD5 = f2Md5Str;
        return false;
    }

    /**
     * 比较两个文件是否相同：先比较文件字节长度，长度相同再去比较md5
     */
    public static boolean md5和长度判断文件重复(File f1, File f2) {
        // Different lengths return at once and leave md5 and f2MD5 untouched; equal lengths update
        // them as in md5判断文件重复(File, File).
        if (f1.isDirectory() || f2.isDirectory()) {
            throw new RuntimeException("文件夹不能用了判断文件是否重复，判断重复一定要是文件");
        }
        long f1Len = f1.length();
        long f2Len = f2.length();

        if (f1Len == f2Len) {
            String md5Str = 获取文件md5(f1);
            String f2Md5Str = 获取文件md5(f2);
            md5 = md5Str;
            if (md5Str.equals(f2Md5Str)) {
                return true;
            }
            f2MD5 = f2Md5Str;
        }
        return false;
    }

    /**
     * Streams the file through MD5 in 1 MB chunks. BigInteger with signum 1 treats the digest as
     * positive, and toString(16) drops leading zeros, so the hex can be shorter than 32
     * characters.
     */
    public static String 获取文件md5(File file) {

        BigInteger bigInt = null;
        try {
            byte[] buffer = new byte[1024 * 1024];
            MessageDigest mdigest = MessageDigest.getInstance("MD5");
            FileInputStream fis = new FileInputStream(file);
            int len = 0;
            while ((len = fis.read(buffer)) != -1) {
                mdigest.update(buffer, 0, len);
            }
            fis.close();
            byte[] bytes = mdigest.digest();
            bigInt = new BigInteger(1, bytes);

        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return bigInt.toString(16);
    }

    /**
     * Character set for the static 去除不合规文件名; the instance set below differs, adding ', & and = and
     * leaving out < and >.
     */
    static char[] 不合规的文件名 = {'\\', '/', ':', '*', '?', '\"', '<', '>', '|'};
    char[] 不能用文件名字符 = new char[]{'/', '\\', ':', '"', '\'', '*', '?', '|', '&', '='};

    /**
     * True as soon as any character of the name is in 不能用文件名字符.
     */
    public boolean 校验有文件名不能用字符(String 文件名) {
        int len = 文件名.length();
        for (int i = 0; i < len; i++) {
            for (int j = 0; j < 不能用文件名字符.length; j++) {
                char c = 文件名.charAt(i);
                char c2 = 不能用文件名字符[j];
                if (c == c2) {
                    return true;
                }
            }
        }
        return false;
    }

    public String 去掉不符合文件名字符(String 文件名) {
        char[] 字符 = 文件名.toCharArray();
        int i, j;
        StringBuilder sb = new StringBuilder();
        for (i = 0; i < 字符.length; i++) {
            for (j = 0; j < 不能用文件名字符.length; j++) {
                if (字符[i] == 不能用文件名字符[j]) {
                    break;
                }
            }
            // j reaches the array length only when the inner loop ran without break, meaning the
            // character is allowed.
            if (j == 不能用文件名字符.length) {
                sb.append(字符[i]);
            }
        }
        return sb.toString();
    }

    public static String 去除不合规文件名(String 文件名) {
        StringBuilder sb = new StringBuilder();
        char[] 字符 = 文件名.toCharArray();
        for (int a = 0; a < 字符.length; a++) {
            int i;
            for (i = 0; i < 不合规的文件名.length; i++) {
                if (不合规的文件名[i] == 字符[a]) {
                    break;
                }
            }
            if (i == 不合规的文件名.length) {
                sb.append(字符[a]);
            }
        }
        return sb.toString();
    }

    /**
     * The length check comes first, so files of different size are rejected without opening them.
     */
    public static boolean 如果两个文件相同2(File f1, File f2) {
        if (f1.length() != f2.length()) {
            return false;
        }
        return 比较两个文件相同(f1, f2);
    }

    @Deprecated
    public static boolean 如果两个文件相同(File f1, File f2) {
        return 比较两个文件相同(f1, f2);
    }

    /**
     * Compares chunk by chunk: a read from f1 may return fewer bytes than the buffer, so 读满 takes
     * exactly that many from f2. After f1 ends, one more read from f2 must hit end of stream,
     * otherwise f2 is longer. try-with-resources closes both streams on every path.
     */
    public static boolean 比较两个文件相同(File f1, File f2) {
        byte[] 缓存1 = new byte[1024 * 1000];
        byte[] 缓存2 = new byte[1024 * 1000];
        try (FileInputStream fin = new FileInputStream(f1);
             FileInputStream fin2 = new FileInputStream(f2)) {
            int 读取字节数 = 0;
            while ((读取字节数 = fin.read(缓存1)) != -1) {
                if (读满(fin2, 缓存2, 读取字节数) != 读取字节数) {
                    return false;
                }
                for (int i = 0; i < 读取字节数; i++) {
                    if (缓存1[i] != 缓存2[i]) {
                        fin.close();
                        fin2.close();
                        return false;
                    }
                }
            }
            if (fin2.read() != -1) {
                return false;
            }
            fin.close();
            fin2.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * read may return fewer bytes than asked, so this repeats until 长度 bytes are in 缓存 or the
     * stream ends; a result below 长度 means the end came first.
     */
    private static int 读满(InputStream in, byte[] 缓存, int 长度) throws IOException {
        int 已读 = 0;
        while (已读 < 长度) {
            int n = in.read(缓存, 已读, 长度 - 已读);
            if (n == -1) {
                break;
            }
            已读 += n;
        }
        return 已读;
    }

    /**
     * An empty relative path resolves against the working directory, so this returns that
     * directory's canonical path.
     */
    public static String 获取当前目录所在而路径() {
        File directory = new File("");
        try {
            return directory.getCanonicalPath();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Returns the full paths of files whose extension equals 扩展名 exactly, given without the dot
     * and case-sensitive, in the order the recursion visits them.
     */
    public ArrayList<String> 搜索文件回调方式(String 目录, String 扩展名) {
        ArrayList<String> list = new ArrayList<>();
        File 根目录 = new File(目录);
        递归方式找所有文件(根目录, list, 扩展名);
        return list;
    }

    /**
     * Recurses into every directory; a root that is a plain file is tested itself.
     */
    public void 递归方式找所有文件(File 根目录, ArrayList<String> list, String 扩展名) {
        if (根目录.isDirectory()) {
            File[] files = 根目录.listFiles();
            for (int i = 0; i < files.length; i++) {
                递归方式找所有文件(files[i], list, 扩展名);
            }
        } else {
            String extFile = 获取扩展名(根目录.getName());
            if (extFile.equals(扩展名)) {
                list.add(根目录.toString());
            }
        }
    }

    static void printLine(Object msg) {
        System.out.println(msg);
    }

}

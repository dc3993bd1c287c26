/*
 * Static helpers for searching bytes, checking a file's type by extension or by leading bytes,
 * reading and writing whole files, deleting recursively, joining streams into one file, formatting
 * sizes and comparing files by MD5 or byte by byte. Most methods stand alone; the string savers go
 * through 保存文件, and the readers load a whole file into memory. Some static fields are shared
 * mutable state: 精确度 sets the decimal digits of every size string, 文件扩展名 keeps the last extension
 * seen by 判断文件类型, and md5/file2Md5 keep digests from the comparison methods. Failures are handled
 * per method: some wrap IOException in RuntimeException, others print it and return false or an
 * empty string.
 */
package com.example.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.SequenceInputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.Vector;

public class FileUtils {

    /**按照byte数组末尾匹配*/
   public static int 字节匹配_末尾(int 开始位置,byte[] 总数据,byte[] 需要匹配的byte){
       // The search window ends the pattern length plus 91 bytes after the start, clamped to the
       // data length; e.g. start 10, a 4-byte pattern and 200 bytes of data give an end of 105, so
       // a match beginning past that window is not found.
       return 字节匹配(开始位置,Math.min(开始位置+需要匹配的byte.length+91,总数据.length),总数据,需要匹配的byte);
   }
    /**按照byte数组匹配
     * @return  返回匹配到的单元的最后一个位置
     * */
    public static int 字节匹配(int 开始位置, int 结束位置, byte[] 总数据, byte[] 需要匹配的byte){
        byte[] 总数据1 = 总数据;
        byte[] 需要匹配的byte1 = 需要匹配的byte;
        int 下标 = 0;
        // 下标 counts how many pattern bytes have matched in a row; the returned index is where the
        // last pattern byte sits, not where the match starts.
        for (int i = 开始位置; i < 结束位置; i++) {
            byte b = 总数据1[i];
            if (b == 需要匹配的byte1[下标]) {
                下标++;
                if (下标 == 需要匹配的byte1.length) {
                    return i; //返回匹配到的最后一个位置
                }
            }else{
                // On a mismatch i steps back by the matched count, and the loop's i++ then resumes
                // one byte after where the partial match began, so overlapping candidates are
                // retried; e.g. pattern AAB in AAAB fails at index 2, restarts at 1 and returns 3.
                i-=下标;
                下标=0;
            }
        }
        // -1 means no full match inside [开始位置, 结束位置); an empty pattern makes the first comparison
        // throw ArrayIndexOutOfBoundsException.
        return -1;
    }
    /**按照byte数组匹配*/
    public static int 字节匹配(byte[] 总数据,byte[] 需要匹配的byte){
     return 字节匹配(0,总数据.length,总数据,需要匹配的byte);
    }

    /**获取文件创建时间*/
    public static long 获取文件创建时间(File 文件) {
        Path path = 文件.toPath();
        BasicFileAttributes 基本文件属性 = null;
        try {
            基本文件属性 = Files.readAttributes(path, BasicFileAttributes.class);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
       // Files.readAttributes failing (for example a missing file) surfaces as an unchecked
       // RuntimeException rather than a return value.
       return 基本文件属性.creationTime().toMillis();
    }
    /**判断扩展名是文本文件*/
    public static boolean 扩展名是文本文件(File 要判断的文件) {
        if (!要判断的文件.isDirectory()) {
            String 后缀 = 获取扩展名(要判断的文件.getName());
            String[] 正确后缀 = 文本;
            for (String a : 正确后缀) {
                // The comparison is case-sensitive, so an extension such as TXT is not matched by
                // the lowercase entries in 文本.
                if (后缀.equals(a)) return true;
            }
        }
        return false;
    }

    /**如果res的前三个元素为0，则此res是mp4文件了*/
    public static boolean 数据是mp4视频(byte[] res){
        // Only the first three bytes are checked, and all must be zero; an array shorter than
        // three throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 3; i++) {
            if(res[i]!=0) return false;
        }
        return true;
    }
    /**此数据为一个mp3文件*/
    public static boolean 数据为mp3文件(byte[] 音频数据){
        // Compares the first three bytes with fixed values; the array must hold at least three
        // bytes or indexing throws.
        return 音频数据[0]==(byte)0x49&&音频数据[1]==(byte)0x44&&音频数据[2]==(byte)0x33;
    }
    /**判断是否是jpg文件*/
    public static boolean 数据为jpg文件(byte[] 文件数据) {
        return 文件数据[0] == (byte) 0xFF && 文件数据[1] == (byte) 0XD8 && 文件数据[2] == (byte) 0xFF;
    }
    /**判断是否有png文件*/
    public static boolean 数据为png文件(byte[] 文件数据) {
        return 文件数据[0] == (byte) 0x89 && 文件数据[1] == (byte) 0x50 && 文件数据[2] == (byte) 0x4E ;
    }
    /**判断是否是m4a文件*/
    public static boolean 数据为m4a文件(byte[] 文件数据) {
        return false;
    }
    /**Header byte (37 7A BC AF 27 1C )判断是否是7z文件*/
    public static boolean 数据为7z压缩文件(byte[] 文件数据) {
        // Checks the first six bytes against the values listed in the Javadoc, written here in
        // decimal; arrays shorter than six bytes throw.
        return 文件数据[0] == (byte)55 && 文件数据[1] == (byte)122 && 文件数据[2] == (byte)188 && 文件数据[3] == (byte)175
                && 文件数据[4] == (byte)39 && 文件数据[5] == (byte)28;
    }
    /**保存文件避免重名*/
    public static File 新文件避开重名(String 文件路径) {
        return 新文件避开重名(new File(文件路径));
    }
    /**保存文件避免重名*/
    public static File 新文件避开重名(File 文件) {

        String 文件名 = 文件.getName();
        String 文件路径 = 文件.getParent();
        int i = 0;

        // Each clash prefixes a counter to the original name, e.g. a.txt taken gives 0a.txt, then
        // 1a.txt, until a free name appears; nothing is created on disk, only the File is
        // returned.
        while (文件.exists()) {
            文件 = new File(文件路径 + "/" + i + 文件名);
            i++;
        }
        return 文件;
    }

    public static interface DeleteCallback {
        public void 删除情况(String 文件名, boolean 是否成功);
    }
    /**删除文件*/
    public static void 删除文件(File file, DeleteCallback 删除情况) {

        // A path that is not a directory, including one that does not exist, is deleted directly
        // and the callback receives false if delete failed.
        if (!file.isDirectory()) {
            boolean b = file.delete();
            删除情况.删除情况(file.toString(), b);
            return;
        }

        //返回路径下的所有文件
        File[] files = file.listFiles();

        // Children are removed before the directory itself, because File.delete only removes an
        // empty directory; the callback fires once for each entry and finally for the directory.
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                删除文件(files[i], 删除情况);

            } else {
                boolean b = files[i].delete();
                删除情况.删除情况(files[i].toString(), b);
            }
        }
        boolean b = file.delete();
        删除情况.删除情况(file.toString(), b);

    }
    @Deprecated
    private static void 删文件不删目录(File 父文件夹) {
        File[] files = 父文件夹.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                删文件不删目录(files[i]);
            } else {
                print(files[i].getName() + "是否删除成功:" + files[i].delete());
            }
        }
    }
   public static byte[] 读文件字节(File 打开这个文件) throws Exception {
        RandomAccessFile r = new RandomAccessFile(打开这个文件, "r");
        // The buffer is sized from the file length cast to int, so the whole file is held in
        // memory at once.
        byte[] 缓冲区 = new byte[(int) r.length()];
        // readFully blocks until the buffer is full or throws EOFException if the file ends first.
        r.readFully(缓冲区);
        r.close();
        return 缓冲区;
   }
    public static byte[] 读文件字节2安卓(File 打开这个文件) throws Exception {
        RandomAccessFile r = new RandomAccessFile(打开这个文件, "r");
        byte[] 缓冲区 = new byte[(int) r.length()];
        // A single read call is used and its returned byte count is not checked.
        r.read(缓冲区);
        r.close();
        return 缓冲区;
    }
    public static byte[] 读文件字节(String 打开这个文件) throws Exception {
        return 读文件字节(new File(打开这个文件));
    }

    public static String 读文件字符串(String 打开这个文件,String charsetName) {
        FileInputStream fileInputStream = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Reads in 1 MiB chunks into the growing ByteArrayOutputStream, then decodes all bytes at
        // once so multi-byte characters are never split across chunks.
        byte[] 回收缓冲区 = new byte[1048576];
        int 有效读取数量;
        String 返回值 = "";
        try {
            fileInputStream = new FileInputStream(打开这个文件);
            while (true) {
                有效读取数量 = fileInputStream.read(回收缓冲区);
                if (有效读取数量 != -1) {
                    baos.write(回收缓冲区, 0, 有效读取数量);
                } else {
                    break;
                }
            }
            baos.flush();
            byte[] 整的字节 = baos.toByteArray();
          返回值 = new String(整的字节, 0, 整的字节.length, charsetName);
            baos.close();
            fileInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            print("问题"+e);
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return 返回值;
    }
    public static boolean 保存字符串(String 要保存的字符串, String 编码格式,String 文件路径) {
        try {
            保存文件(文件路径, 要保存的字符串.getBytes(编码格式));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // true is returned in every case; an encoding failure is only printed, and the result of
        // 保存文件 is not used.
        return true;
    }
    public static boolean 保存字符串到硬盘(String 文件路径, String 文本内容) {
       // getBytes without a charset uses the platform default encoding, unlike 保存字符串.
       保存文件(文件路径, 文本内容.getBytes());
        return true;
    }
    public static void 保存文件避开重名(String 所存路径, byte[] 所存内容) {
        // The target name is chosen by 新文件避开重名, so an existing file is never overwritten; write
        // errors become RuntimeException.
        File 文件 = 新文件避开重名(new File(所存路径));
        try {
            FileOutputStream 输出流 = new FileOutputStream(文件);
            输出流.write(所存内容);
            输出流.flush();
            输出流.close();
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }
    public static boolean 保存文件(String 所存路径, byte[] 所存内容) {
        try {
            File file = new File(所存路径);
            File 父 = file.getParentFile();
            // Missing parent directories are created first so the FileOutputStream can open the
            // file; an existing file is overwritten.
            if(父 != null && !父.exists())父.mkdirs();
            FileOutputStream fileInputStream = new FileOutputStream(file);
            fileInputStream.write(所存内容);
            fileInputStream.flush();
            fileInputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
    static void print(Object object) {
        System.out.println(object);
    }

    static char[] 不合文件名字符 = { '\\', '"', '/', ':', '?', '*', '<', '>', '|' };

    public static String 去除不合规文件名(String 文件名) {
        for (int i = 0; i < 不合文件名字符.length; i++) {
            // Each listed character becomes an underscore, e.g. a:b?.txt becomes a_b_.txt.
            文件名 = 文件名.replace(不合文件名字符[i], '_');
        }
        return 文件名;
    }

    public static String 获取文件名不包含扩展名(String 文件名) {
        // Splits on dots and rejoins all pieces but the last, e.g. a.b.c gives a.b; a name with no
        // dot is returned as is.
        String[] 分离名 = 文件名.split("\\.");
        StringBuilder 无后缀文件名 = new StringBuilder();
        无后缀文件名.append(分离名[0]);
        for (int j = 1; j < 分离名.length - 1; j++) {
           无后缀文件名.append('.').append(分离名[j]);
        }
        return 无后缀文件名.toString();
    }

    @Deprecated
    public static boolean 视频文件合并(String 文件夹, int 从这开始计数的数, String 后缀, String 合并成为的文件路径) throws IOException {
       File 判断 = new File(文件夹);
       if (!判断.exists()) return false;
        File[] 文件数组 = 判断.listFiles();
        Vector<FileInputStream> vector = new Vector<FileInputStream>(文件数组.length);
        int 计数器 = 从这开始计数的数;
        while (true) {
            // Paths are plain concatenation, so 文件夹 must end with a separator; e.g. folder /v/,
            // start 1 and suffix .ts give /v/1.ts, /v/2.ts and so on.
            File 视频文件 = new File(文件夹 + 计数器 + 后缀);
            if (视频文件.exists()) {
                vector.add(new FileInputStream(视频文件));
           }else {
                // Missing numbers are skipped; the scan stops at the first missing number beyond
                // the folder's entry count, then the collected streams are joined in numeric
                // order.
                if(计数器>文件数组.length){
                    文件合并(vector, 合并成为的文件路径);
                    return  true;
                }

            }
            计数器++;
        }
    }

    /**合并文件*/
    public static boolean 文件合并(Vector<FileInputStream> 合并集, String 合并成为的文件路径) {
        SequenceInputStream sequenceInputStream = null;
        boolean 返回值 = false;
        FileOutputStream fileOutputStream = null;
        try {
            Enumeration<FileInputStream> elements = 合并集.elements();
            // The streams are read in Vector order. When the SequenceInputStream is closed, it
            // closes the inputs too.
            sequenceInputStream = new SequenceInputStream(elements);

            fileOutputStream = new FileOutputStream(合并成为的文件路径);

            // A 6 MiB copy buffer (2048 * 3 * 1024 bytes).
            byte[] 回收缓冲区 = new byte[2048 * 3 * 1024];
            int 有效读取数量;

            while ((有效读取数量 = sequenceInputStream.read(回收缓冲区)) != -1) {

                fileOutputStream.write(回收缓冲区, 0, 有效读取数量);

            }

            sequenceInputStream.close();
            // true only after every input has been copied to the end; any exception leaves it
            // false, and the finally block closes both sides.
            返回值 = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (sequenceInputStream != null) {
                try {
                    sequenceInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return 返回值;
    }

    static long KB_SIZE = 1024L;
    static long MB_SIZE = 1024L * 1024L;
    static long GB_SIZE = 1024L * 1024L * 1024L;
    static long TB_SIZE = 1024L * 1024L * 1024L * 1024L;
    static int 精确度 = 2;

    /**计算文件大小*/
    public static String 获取文件大小(long 文件单位字节) {
        String size = "";
        // Below 1024 bytes the plain count is shown, e.g. 512 gives 512B.
        if (文件单位字节 < KB_SIZE) {
            size = 文件单位字节 + "B";
        } else if (文件单位字节 >= 1024 && 文件单位字节 < MB_SIZE) {
            // E.g. 1536 bytes gives 1.5KB; 5,000,000 bytes in the next branch gives 4.768... and
            // 小数点精确 cuts it to 4.76MB, truncating rather than rounding.
            size = (小数点精确((float) 文件单位字节 / KB_SIZE)) + ("KB");
        } else if (文件单位字节 >= MB_SIZE && 文件单位字节 < GB_SIZE) {
            size = (小数点精确(文件单位字节 / (double) MB_SIZE)) + ("MB");
        } else if (文件单位字节 >= GB_SIZE && 文件单位字节 < TB_SIZE) {
            BigDecimal bigDecimal = new BigDecimal(文件单位字节);
            size = 小数点精确((double) 文件单位字节 / (double) GB_SIZE) + ("GB");
        } else {
            BigDecimal bigDecimal = new BigDecimal(文件单位字节);
            // divide(divisor, 2) keeps the dividend's scale of zero with rounding mode 2
            // (ROUND_CEILING), so the TB value is a whole number rounded up, e.g. 1.5 TB shows as
            // 约：2TB.
            size = ("约：" + bigDecimal.divide(new BigDecimal(TB_SIZE), 2) + "TB");

        }

        return size;
    }
    public static String 计算文件大小2自定义单位(long l){
        // Units are 10,000 and 100,000,000; exactly 10000 or 100000000 matches no branch and falls
        // through to the bare number, e.g. 25000 gives 2.5万字节.
        if (l < 10000) {
            return l+("字节");
        } else if(l>10000&&l<100000000){
            return l/10000.0+("万字节");
        }else if(l>100000000){
            return l/(double)100000000+("亿字节");
        }
        return l+"";
    }

    public String 获取文件大小(long 文件单位字节, int 设置精确度) {
        // 精确度 is static, so this call changes the precision for every later 获取文件大小 call from any
        // caller.
        精确度 = 设置精确度;
        return 获取文件大小(文件单位字节);
    }

    private static String 小数点精确(double 输入) {
        String 输入1 = 输入 + "";
        String[] split = 输入1.split("\\.");
        String 返回 = 输入1;
        if (split.length > 1) {
            if (split[1].length() > 精确度) {
                // Works on the double's string form and keeps at most 精确度 fraction digits without
                // rounding, e.g. 3.14159 with precision 2 gives 3.14.
                返回 = split[0] + "." + split[1].substring(0, 精确度);
            }
        }
        return 返回;
    }
    //文件扩展名
    public static String 文件扩展名;
    public static final String[] 视频 = {"mp4","3gp","rmvb","m3u8","ts"};
    public static final String[] 音频 = {"mp3","wav","m4a","aac"};
    public static final String[] 图片 = {"jpg","png","gif","jpeg","webp","bmp"};
    public static final String[] 文本 = {"txt","xml","java","json","js","html","c","cpp"};
    public static final String[] 压缩 = {"zip","rar","7z"};
   public static final String[] 安装包= {"apk"};
   /**
    * 判断文件类型 searches these groups in this order and returns the first whole group that contains
    * the extension.
    */
   public static final String[][] 文件类型集 = {视频,音频,图片,文本,压缩,安装包};
    public static final int 图片文件=0,视频文件=1,声音文件=2,其它文件=3,文本文件=4;
    public static String[] 判断文件类型(File 判断文件){
        文件扩展名 = 获取扩展名(判断文件.getName());
        for (String[] 数据 : 文件类型集) {
            for (String 图片扩展名 : 数据) {
                // The extension is compared as given against lowercase entries, so A.MP4 matches
                // no group and null is returned.
                if(文件扩展名.equals(图片扩展名.toLowerCase())) return 数据;
            }
        }
        return null;
    }

    public static String 获取扩展名(String 文件名也是全) {
        String[] split = 文件名也是全.split("\\.");
        // Takes the text after the last dot, e.g. a.tar.gz gives gz; a name without a dot gives an
        // empty string.
        if(split.length>1) return split[split.length-1];
        else return "";
    }

    /**
     * Shared results of the MD5 comparison methods, overwritten on each call and visible across
     * threads through volatile.
     */
    public volatile static String md5=null;
    public volatile static String file2Md5=null;

    public static boolean md5判断文件重复(File 用来得到判断文件,String 所存md5){
        if(用来得到判断文件.isDirectory()) throw new RuntimeException("文件夹不能用了判断文件是否重复，判断重复一定要是文件");
        file2Md5 = 获取文件md5(用来得到判断文件);
        return file2Md5.equals(所存md5);
    }
    public static boolean md5判断文件重复(File 判断文件,File 用来得到判断文件){
        String md5 = null;
        String file2Md5 = null;
        if(判断文件.isDirectory()||用来得到判断文件.isDirectory()) throw new RuntimeException("文件夹不能用了判断文件是否重复，判断重复一定要是文件");
        md5 = FileUtils.获取文件md5(判断文件);
        file2Md5 = FileUtils.获取文件md5(用来得到判断文件);
        // FileUtils.md5 is always updated, but the static file2Md5 is only updated when the
        // digests differ; the locals shadow the static fields.
        FileUtils.md5 = md5;
        if(md5.equals(file2Md5)) return true;
        FileUtils.file2Md5 = file2Md5;
        return false;
    }
    public static boolean md5和长度判断文件重复(File 判断文件,File 用来得到判断文件){
        String md5 = null;
        String file2Md5;
        if(判断文件.isDirectory()||用来得到判断文件.isDirectory()) throw new RuntimeException("文件夹不能用了判断文件是否重复，判断重复一定要是文件");
        long length = 判断文件.length();
        long length1 = 用来得到判断文件.length();
        // The cheap length check runs first, so both files are only hashed when their sizes are
        // equal.
        if(length==length1){
            md5 = FileUtils.获取文件md5(判断文件);
            file2Md5 = FileUtils.获取文件md5(用来得到判断文件);
            FileUtils.md5 = md5;
            if(md5.equals(file2Md5)) return true;
            FileUtils.file2Md5 = file2Md5;
        }
        return false;
    }


    public static String 获取文件md5(File 判断文件) {
        MessageDigest digest = null;
        BigInteger bu = null;
        try {
            byte[] 缓冲 = new byte[1024 * 1024];
            int 有效数据;
            digest = MessageDigest.getInstance("MD5");
            try (FileInputStream in = new FileInputStream(判断文件)) {
            while((有效数据 = in.read(缓冲))!=-1){
                digest.update(缓冲,0,有效数据);
            }
            in.close();
            }
            byte[] digest1 = digest.digest();
             // Signum 1 makes the digest bytes read as a positive number, so the hex string has no
             // minus sign.
             bu = new BigInteger(1,digest1);

        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        // Leading zero digits are dropped, so the hex string can be shorter than 32 characters;
        // results from this method still compare consistently with each other.
        return bu.toString(16);
    }
    public static boolean 如果两个文件相同2(File 判断文件,File 用来得到判断文件){
      // Checking lengths first matters because 如果两个文件相同 only compares as many bytes as the first
      // file holds.
      if(判断文件.length()==用来得到判断文件.length())
       return 如果两个文件相同(判断文件,用来得到判断文件);
      return false;
    }
    public static boolean 如果两个文件相同(File 判断文件,File 用来得到判断文件){
        byte[] 缓冲= new byte[1024*1000],缓冲2 = new byte[1024*1000];
        int 有效数据;

        try (FileInputStream f =  new FileInputStream(判断文件);
             FileInputStream f2 = new FileInputStream(用来得到判断文件)) {
            while ((有效数据=f.read(缓冲))!=-1){
                int 已读 = 0, n;
                while (已读 < 有效数据 && (n = f2.read(缓冲2, 已读, 有效数据 - 已读)) != -1) 已读 += n;
                if (已读 < 有效数据) {
                    f.close();f2.close();
                    return false;
                }
                // Only the filled part of each buffer is compared, so stale bytes from earlier
                // chunks never count.
                for (int i = 0; i < 有效数据; i++) {
                   if(缓冲[i]!=缓冲2[i]){
                       f.close();f2.close();
                       return false;
                   }
                }
            }
            f.close();f2.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }catch (IOException e){
            e.printStackTrace();
            return false;
        }

        return true;
    }

}

package 通用.数据处理.文字处理.文字;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import 通用.复用;

/**
 * Guesses a file's charset. It decodes the bytes with several charsets and scores each by the
 * share of letters, Han chars, digits and common punctuation.
 */
public class 字符编码识别 {
    //文本编码要靠它呀
    
    static 字符工具 字符工具;
    HashMap<String, Double> charsetScores = new HashMap<String, Double>();
    public static void main(String[] args) {
        字符工具 = new 字符工具();
        new 字符编码识别("D:\\xx\\srvAddr.txt");
    }

    public 字符编码识别() {
        字符工具 = new 字符工具();
    }

    public 字符编码识别(String 文件路径) {
        String 路径 = 文件路径;
        识别编码(路径);
    }

    File file;
    FileInputStream inputStream;
    long length;
    private long 读取量;
    private byte[] 文件字节;
    private int readCount;

    public String 识别编码(String 文件路径) {
        return 识别编码(file = new File(文件路径));
    }

    public String 识别编码(File file) {
        this.file = this.file;
        读取文件(file);
        String 结果 = 编码转换();
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return 结果;
    }

    /**
     * Share of the file to examine, in percent. 50 reads the first half.
     */
    public int 读取百分几 = 100;

    private String 编码转换() {
        charsetScores.clear();
        转换为编码("UTF-8");
        转换为编码("GBK");
        转换为编码("Unicode");
        转换为编码("GB18030");
        return 计算结果();
    }

    /**
     * UTF-8 wins at once when every char it decoded was recognized. Otherwise the highest score
     * wins; on ties, HashMap order decides. Below 0.88, null is returned.
     */
    private String 计算结果() {
        String 最可能的编码 = "GBK";
        double 最高分 = 0;
        for (Map.Entry<String, Double> temp : charsetScores.entrySet()) {
            //UTF-8高得分
            if (temp.getValue() >= 1 && temp.getKey().equals("UTF-8")) {
                return temp.getKey();
            } else if (最高分 < temp.getValue()) {
                最高分 = temp.getValue();
                最可能的编码 = temp.getKey();
            }
        }
        //有效字符占比过低时视为无法识别
        if (最高分 < 0.88) {
            return null;
        }
        return 最可能的编码;
    }

    private void 读取文件(File file) {
        length = file.length();
        读取量 = (long) (length * (double) 读取百分几 / 100);//仅截取部分或者全部进行检测
        try {
            inputStream = new FileInputStream(file);
            文件字节 = new byte[(int) 读取量];
            // A single read may fill fewer bytes than 读取量. The whole array is decoded either way.
            readCount = inputStream.read(文件字节);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            文件字节 = new byte[0];
        } catch (IOException e) {
            e.printStackTrace();
            文件字节 = new byte[0];
        }
    }

    private double 转换为编码(String 编码) {
        try {
            double 统计结果 = 统计字数(new String(文件字节, 编码));
            charsetScores.put(编码, 统计结果);
            return 统计结果;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return -1.0D;
        }
    }

    private double 统计字数(String 编码字符串) {
        char[] 编码数组 = 编码字符串.toCharArray();
        int 英文 = 0;
        int 汉字 = 0;
        int 数字 = 0;
        int 标点 = 0;
        int 其他 = 0;
        for (char a : 编码数组) {
            if (字符工具.是英文字母(a)) {
                英文++;
            } else if (字符工具.是否为汉字(a)) {
                汉字++;
            } else if (字符工具.是否为数字(a)) {
                数字++;
            } else if (字符工具.常见标点符号(a)) {
                标点++;
            } else {
                其他++;
            }
        }
        int 总有效字符 = 英文 + 汉字 + 数字 + 标点;
        // Example: 90 valid and 10 other chars give 0.9. Empty input gives NaN, which fails every
        // comparison, so 计算结果 returns null.
        double 乱字符占比 = (double) 总有效字符 / (总有效字符 + 其他);
        复用.sc("汉字：" + 汉字 + "\n英文：" + 英文 + "\n数字：" + 数字 + "\n总：" + 总有效字符 + "\n其它：" + 其他 + "\n占有比例" + 乱字符占比);
        return 乱字符占比;
    }
}

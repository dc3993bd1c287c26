package common.test;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;

import 通用.数据处理.文字处理.文字.StringIntersector;
import 通用.文件.文件处理.文件加解压.Zip加解压;
import common.network.HttpRequest;
import common.statics.StaticToolkit;
import common.statics.TimeCalc;

/**
 * 类功能：测试某个case的运行方式的类
 */
public class DemoMain {
    static StringIntersector intersector = new StringIntersector();
    private static int value = 0;

    /**
     * Only the Fibonacci printer runs; 文字转码 runs from the constructor.
     */
    public static void main(String args[]) {
        当前数是前两之和();
    }

    // 输出斐波那契数列的前100项
    private static void 当前数是前两之和() {
        // The first three terms are printed here, so the loop starts at i = 3 and prints terms 4
        // to 100 with println.
        System.out.print("0 ");
        System.out.print("1 ");
        System.out.print("1 ");
        // f and g hold the two previous terms; the first pass gives t = 1 + 1 = 2.
        BigInteger f = BigInteger.ONE, g = BigInteger.ONE;
        int i = 3;
        while (i < 100) {
            BigInteger t = f.add(g);
            System.out.println(t + " ");
            ++i;
            f = g;
            g = t;
        }
    }


    /**
     * Keeps its result in the shared static value; for num below 1 no branch runs and the last
     * stored value is returned.
     */
    public static int getValue(int num) {
        if (num == 1) {
            value = 1;
        }
        if (num == 2) {
            value = 1;
        }
        if (num >= 3) {
            value = getValue(num - 1) + getValue(num - 2);
        }
        return value;
    }

    private static void 分隔符(){
        // The literal is \1\2\3 as text, printed as /1/2/3.
        show("\\1\\2\\3".replace("\\","/"));
    }

    private static void 位移() {
        byte b2 = (byte) 0b01000000;
        show(b2);
        byte b = (byte) 0b10011100;
        show(b);
        show("----");
        // & 0xff drops the sign extension of b (-100); 0x40 | 0x9C << 8 gives 0x9C40 = 40000, the
        // same value as the literal printed next.
        int i = b2 & 0xff | (b & 0xff) <<8;
        show(i);
        show(0b10011100_01000000);
    }

    private static void 时间() {
        show(TimeCalc.计算时间(1641541386243L));
    }

    DemoMain() {
        文字转码();
    }

    private void 文字转码() {
        HttpRequest httpRequest = new HttpRequest();
        // 字符串转码 encodes only Chinese characters and spaces; URLEncoder below also encodes ':',
        // '/', '?', '=', '&' and '+'.
        String s = httpRequest.字符串转码("https://www.baidu.com/s?wd=java+socket编程&ie=UTF-8");
        show(s);
        show("对照");
        try {
            s = URLEncoder.encode("https://www.baidu.com/s?wd=java+socket编程&ie=UTF-8","utf-8");
            show(s);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void 解压文() {
        new Zip加解压().解压缩(new File("F:\\软件\\视频编辑\\PR_2020【必须Win10_1809以上用】.zip"), new File("F:\\软件\\视频编辑"));
    }


    private void 二进制() {
        // Prints -1 as a byte, then 255 as an int.
        show((byte) (0xff));
        show(0xff);
        show(-1);
        show(new StringBuilder("成功").append(0xff).toString());
    }


    private static void 字符串出现的次数() {
        String 示例 = "了萨克斯类数量思路是类数量思路是是老师老师类数量思路是类数量思路是索拉鲁斯了";
        int i = StaticToolkit.搜索字符串出现的次数(示例);
        show(i);
    }


    static String textTwo = "放纷纷川岛芳";
    static String textOne = "水电费的纷纷为人纷纷cc放纷纷纷纷川岛";

    private static void 测试字符串交集3() {
        String s = intersector.get最大交集(textOne, textTwo);
        show(s);
    }

    private static void 测试字符串交集2() {
        String s = intersector.get最大交集(textOne, textTwo);
        show(s);
    }

    static void show(Object object) {
        System.out.println(object);
    }
}

package 通用;

import static org.junit.Assert.*;

import common.MainRun;
import common.file.sort.FileListSort;
import common.statics.TimeCalc;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import 通用.数据处理.数字byte数组互转1;
import 通用.数据处理.数据结构算法.排序算法.归并排序通用;
import 通用.数据处理.数据结构算法.排序算法.希尔排序通用;
import 通用.数据处理.数据结构算法.排序算法.选择冒泡排序;
import 通用.数据处理.文字处理.htmlxml标签解析工具.Object.Xml;
import 通用.数据处理.文字处理.htmlxml标签解析工具.htmlxml内容提取;
import 通用.数据处理.文字处理.htmlxml标签解析工具.逻辑.Xml数据解析;
import 通用.数据处理.文字处理.文字.字符工具;
import 通用.数据处理.文字处理.文字.汉字转拼音封装;
import 通用.数据处理.文字处理.文字.网页解析工具;
import 通用.文件.文件处理.结构.文件信息;

public class TextToolsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** The generic sorts order by their comparator (true = swap). */
    @Test
    public void sortsFollowTheComparator() {
        Integer[] a = {5, 1, 4, 2, 3}, b = a.clone();
        new 希尔排序通用<Integer>((x, y) -> x > y).排序2(a);
        new 归并排序通用<Integer>((x, y) -> x > y).排序(b);
        assertEquals("[1, 2, 3, 4, 5]", Arrays.toString(a));
        assertEquals("[1, 2, 3, 4, 5]", Arrays.toString(b));
        int[] c = {1, 3, 2};
        new 选择冒泡排序().选择排序(c);
        assertEquals("[3, 2, 1]", Arrays.toString(c));
    }

    /** File list by name (汉字 in pinyin order, digits by length, letters, folders first), by size; pinyin. */
    @Test
    public void fileListSortsByNameAndSize() throws Exception {
        assertEquals("zhongwen", 汉字转拼音封装.汉字拼音2("中文"));
        List<文件信息> list = new ArrayList<>();
        String[] names = {"b.txt", "中.txt", "10.txt", "阿.txt", "A.txt", "2.txt", "_x", "dir/"};
        for (int k = 0; k < names.length; k++) {
            String n = names[k];
            File f = new File(tmp.getRoot(), n);
            if (n.endsWith("/")) f.mkdir(); else Files.write(f.toPath(), new byte[10 - k]);
            文件信息 i = new 文件信息();
            i.设置信息(f);
            list.add(i);
        }
        new FileListSort().按字母排序(list, true);
        assertEquals("[dir, 阿.txt, 中.txt, 2.txt, 10.txt, A.txt, b.txt, _x]", names(list));
        new FileListSort().按文件大小排序(list, false);
        assertEquals("[_x, 2.txt, A.txt, 阿.txt, 10.txt, 中.txt, b.txt, dir]", names(list));
    }

    static String names(List<文件信息> l) {
        List<String> n = new ArrayList<>();
        for (文件信息 i : l) n.add(i.文件名);
        return n.toString();
    }

    /** Tags, attributes and nested content; text outside child tags. */
    @Test
    public void xmlTagsAreParsed() {
        List<String> seen = new ArrayList<>();
        new Xml数据解析().Xml解析(new Xml数据解析.解析回调() {
            public void 开始解析() { }
            public void 正在解析的标签(String n) { }
            public void 解析完当前(String n) { }
            public void 解析里面(String x) { }
            public void 解析完毕() { }
            public void 解析属性和属性值(String n, HashMap<String, String> a, String c, String level, Xml x) { seen.add(level + n + a + c); }
        }, "<?xml?><a id=\"1\"><!-- c --><b k='v'>t</b><i/></a>");
        assertEquals("[0a{id=1}<!-- c --><b k='v'>t</b><i/>, 1b{k=v}t, 1i{}]", seen.toString());
        assertEquals("xy", htmlxml内容提取.内容提取(new Xml("p", new HashMap<>(), "x<b>no</b>y"), new String[0]));
    }

    /** Tail-only save, matching, char classes, URL cut; charset by BOM / UTF-8 sniff / GBK default. */
    @Test
    public void textToolsAndCharsets() throws Exception {
        File f = tmp.newFile("t.txt");
        Files.write(f.toPath(), "abc".getBytes("UTF-8"));
        assertEquals(2, 字符工具.保存文本文件("abc", "abd中", f.toString(), "UTF-8"));
        assertEquals("abd中", 字符工具.读文本文件(f.toString(), "UTF-8"));
        字符工具 t = new 字符工具();
        assertEquals("[2, 5]", t.字符串匹配("xabcabc", "BC").toString());
        assertEquals("[0, 2]", t.字符串匹配("中a中", "中").toString());
        assertTrue(字符工具.是否为汉字('中') && 字符工具.是英文字母('q') && 字符工具.是否为数字('7'));
        assertEquals("http://a.cn/x?y=1", 网页解析工具.截取右边有效网址("看http://a.cn/x?y=1 这".toCharArray(), 1));
        Files.write(f.toPath(), "ab中".getBytes("UTF-8"));
        assertEquals("UTF-8", t.获取文本编码.getCharset(f));
        Files.write(f.toPath(), "ab中".getBytes("GBK"));
        assertEquals("GBK", t.获取文本编码.getCharset(f));
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xFE, 'a', 0});
        assertEquals("Unicode", t.获取文本编码.getCharset(f));
    }

    /** Duration / date text; number <-> bytes; 复用.sc prints. */
    @Test
    public void timeNumbersAndPrint() {
        assertEquals("1天1时1分1秒", TimeCalc.计算时间(90061000L));
        assertEquals(1, TimeCalc.总天);
        assertEquals("1分5秒", TimeCalc.计算时间(65000L));
        byte[] b = 数字byte数组互转1.数字转byte数组(-123456789L);
        assertEquals(-123456789L, 数字byte数组互转1.byte数组基本数字(b, 0, 8));
        assertArrayEquals(new byte[]{0, 1}, 数字byte数组互转1.数字转byte数组((short) 1));
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            复用.sc("好");
        } finally {
            System.setOut(old);
        }
        assertEquals("好" + System.lineSeparator(), out.toString());
    }

    /** Rotation formula, xml test of notes_list_cell.xml, char-class counts of srvAddr.txt. */
    @Test
    public void mains() throws Exception {
        File d = tmp.getRoot();
        assertEquals("1.0\n y0:800.0\nx：600.0 y:1000.0\n", MainRun.run(d, "通用.数据处理.工具.坐标点旋转.直线坐标轴旋转公式"));
        MainRun.write(d, "E:\\开发\\Eclipse\\安卓工程\\记事本实例\\res\\layout\\notes_list_cell.xml", "<L a=\"x\"><T>hi</T></L>");
        assertEquals("L\n属性：a\n属性值：x\n<T>hi</T>\nT\nhi\n", MainRun.run(d, "通用.数据处理.文字处理.htmlxml标签解析工具.测试"));
        MainRun.write(d, "D:\\xx\\srvAddr.txt", "ab中文12");
        String out = MainRun.run(d, "通用.数据处理.文字处理.文字.字符编码识别");
        assertTrue(out, out.startsWith("汉字：2\n英文：2\n数字：2\n总：6\n"));
    }
}

package 通用.数据处理.文字处理.htmlxml标签解析工具.逻辑;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import 通用.数据处理.文字处理.htmlxml标签解析工具.Object.Xml;

/**
 * 一层一层解析xml标签，标签的内容再按下一级解析
 */
public class Xml数据解析 {

    private static final Pattern 属性格式 = Pattern.compile("([^\\s=]+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)')");

    public interface 解析回调 {
        void 开始解析();

        void 正在解析的标签(String 标签名);

        void 解析完当前(String 当前父级根目录标签);

        void 解析里面(String Xml);

        void 解析完毕();

        void 解析属性和属性值(String 标签名, HashMap<String, String> 标签属性, String 标签内容, String 所在级数, Xml 解析完的Xml);
    }

    public void Xml解析(解析回调 回调, String xml) {
        回调.开始解析();
        解析(回调, xml, 0);
        回调.解析完毕();
    }

    private void 解析(解析回调 回调, String xml, int 级数) {
        int i = 0;
        while (true) {
            int 开始 = xml.indexOf('<', i);
            if (开始 < 0 || 开始 + 1 >= xml.length()) {
                return;
            }
            char c = xml.charAt(开始 + 1);
            if (xml.startsWith("<!--", 开始)) {
                int 注释结束 = xml.indexOf("-->", 开始);
                if (注释结束 < 0) {
                    return;
                }
                i = 注释结束 + 3;
                continue;
            }
            int 结束 = xml.indexOf('>', 开始);
            if (结束 < 0) {
                return;
            }
            if (c == '?' || c == '!' || c == '/') {
                i = 结束 + 1;
                continue;
            }
            String 标签 = xml.substring(开始 + 1, 结束).trim();
            boolean 自闭合 = 标签.endsWith("/");
            if (自闭合) {
                标签 = 标签.substring(0, 标签.length() - 1).trim();
            }
            String 名称 = 标签.split("\\s+")[0];
            回调.正在解析的标签(名称);
            HashMap<String, String> 属性 = new HashMap<>();
            Matcher m = 属性格式.matcher(标签.substring(名称.length()));
            while (m.find()) {
                属性.put(m.group(1), m.group(3) != null ? m.group(3) : m.group(4));
            }
            String 内容 = "";
            if (自闭合) {
                i = 结束 + 1;
            } else {
                int 闭合 = 找闭合标签(xml, 名称, 结束 + 1);
                if (闭合 < 0) {
                    内容 = xml.substring(结束 + 1);
                    i = xml.length();
                } else {
                    内容 = xml.substring(结束 + 1, 闭合);
                    int 闭合结束 = xml.indexOf('>', 闭合);
                    i = 闭合结束 < 0 ? xml.length() : 闭合结束 + 1;
                }
            }
            回调.解析属性和属性值(名称, 属性, 内容, String.valueOf(级数), new Xml(名称, 属性, 内容));
            if (内容.indexOf('<') >= 0) {
                回调.解析里面(内容);
                解析(回调, 内容, 级数 + 1);
            }
            回调.解析完当前(名称);
        }
    }

    /**
     * 从位置开始找同名标签的闭合标签位置，里面套着的同名标签要跳过
     */
    private int 找闭合标签(String xml, String 名称, int 位置) {
        int 层数 = 1;
        int i = 位置;
        while (true) {
            int 开始 = xml.indexOf('<', i);
            if (开始 < 0) {
                return -1;
            }
            int 结束 = xml.indexOf('>', 开始);
            if (结束 < 0) {
                return -1;
            }
            String 标签 = xml.substring(开始 + 1, 结束).trim();
            if (标签.startsWith("/")) {
                if (标签.substring(1).trim().equals(名称)) {
                    层数--;
                    if (层数 == 0) {
                        return 开始;
                    }
                }
            } else if (!标签.endsWith("/") && 标签.split("\\s+")[0].equals(名称)) {
                层数++;
            }
            i = 结束 + 1;
        }
    }
}

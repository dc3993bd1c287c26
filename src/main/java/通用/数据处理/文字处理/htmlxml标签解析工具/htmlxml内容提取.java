/*
 * Extracts an Xml node's text that lies outside its child tags. 内容提取 first asks 不解析的内容 whether the
 * node's name is excluded. It then scans the content character by character with a depth counter
 * and uses is节点 to skip opening tags and spot self-closing ones.
 */
package 通用.数据处理.文字处理.htmlxml标签解析工具;

import java.util.HashMap;

import 通用.数据处理.文字处理.htmlxml标签解析工具.Object.Xml;

@Deprecated
public class htmlxml内容提取 {
    String html部分;

    public htmlxml内容提取(String html部分) {
        this.html部分 = html部分;
    }


    /****
     示例
     <a>
    <b>
    <c>
    <d>wfwfwf</d>
    </c>
    </b>
    <b2 id="你好"></b2>
    </a>
     ****/

    //提取不在子标签里面的文字

    //如果标签和标签之间的数据不是空格，换行，标签这三个符号就是在标签内的数据,所以要判断"<"这个符号，遇到这个符号
    //就要判别这个标签是不是个闭合符号，闭合就应该继续，因为是闭合代表以前进了
    //数据应该出来，但是就需要保存下来
    public static String 内容提取(Xml 要提取的Xml, String[] 排除指定类名的内容) {
        // An excluded name yields this fixed message in place of any content.
        if (不解析的内容(要提取的Xml.get名称(), 排除指定类名的内容)) {
            return "不解析这个标签的内容";
        }
        StringBuilder stringBuilder = new StringBuilder();

        char[] 当前内容数据内容 = 要提取的Xml.get内容().toCharArray();
        // Depth of open child tags; text is kept only at depth 0. For example, "hi<b>x</b>!"
        // yields "hi!".
        int 当前对录数量 = 0;
        for (int 要操作的值 = 0; 要操作的值 < 当前内容数据内容.length; 要操作的值++) {
            String 当前数据 = 当前内容数据内容[要操作的值] + "";
            if (
                    当前数据.equals("<") &&
                            要操作的值 + 1 < 当前内容数据内容.length &&
                            (当前内容数据内容[要操作的值 + 1] + "").equals("/")
            ) {
                //闭合标签，跳到">"为止
                当前对录数量--;
                // Leaves the index on the closing '>' so the loop increment moves past it; the
                // depth check below drops that '>'.
                do {
                    if (要操作的值 >= 当前内容数据内容.length) {
                        break;
                    }
                    if ((当前内容数据内容[要操作的值] + "").equals(">")) {
                        break;
                    }
                    要操作的值++;
                } while (true);
            } else if (当前数据.equals("<")) {

                HashMap<String, Object> return信息 = is节点(要操作的值, 当前内容数据内容);
                Boolean 是否是节点 = (Boolean) return信息.get("boolean");
                要操作的值 = (int) return信息.get("i");
                // is节点 sets "boolean" only for a self-closing tag, so null means a child tag opens
                // and the depth rises.
                if (是否是节点 == null) {
                    当前对录数量++;
                }

            }
            // When a skip runs off the end, the index equals the length, so the last character
            // read is kept.
            if (要操作的值 < 当前内容数据内容.length) {
                当前数据 = 当前内容数据内容[要操作的值] + "";
            }
            if (当前对录数量 == 0 &&
                    (!(当前数据.equals(" ")) &&
                            !(当前数据.equals("\r")) &&
                            !(当前数据.equals("\n")) && !(当前数据.equals(">"))
                    )
            ) {
                stringBuilder.append(当前数据);
            }

        }

        return stringBuilder.toString();
    }


    //找到标签结尾">"的位置，自闭合标签时放入"boolean"
    public static HashMap<String, Object> is节点(int 要操作的值, char[] xx) {
        HashMap<String, Object> re = new HashMap<>();
        do {
            if (要操作的值 >= xx.length) {
                break;
            }
            if ((xx[要操作的值] + "").equals(">")) {
                re.put("i", 要操作的值);
                if ((xx[要操作的值 - 1] + "").equals("/")) {
                    re.put("boolean", true);
                }
                return re;
            }

            要操作的值++;
        } while (true);
        // With no '>', the index becomes the last position, so the caller's loop increment ends
        // the scan.
        re.put("i", 要操作的值 - 1);
        return re;
    }


    public static boolean 不解析的内容(String xml名称, String[] 排除指定类名的内容) {
        boolean 不解析 = false;
        for (int i = 0; i < 排除指定类名的内容.length; i++) {
            if (排除指定类名的内容[i].equals(xml名称)) {
                不解析 = true;
            }
        }
        return 不解析;
    }


}

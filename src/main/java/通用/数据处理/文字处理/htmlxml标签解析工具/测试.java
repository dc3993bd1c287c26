/*
 * Reads a layout XML file from a fixed local path and passes it to Xml数据解析 with a callback. The
 * constructor starts this, and main only constructs an instance.
 */
package 通用.数据处理.文字处理.htmlxml标签解析工具;

import java.util.HashMap;
import java.util.Map;

import 通用.数据处理.文字处理.htmlxml标签解析工具.Object.Xml;
import 通用.数据处理.文字处理.htmlxml标签解析工具.逻辑.Xml数据解析;
import 通用.数据处理.文字处理.文字.字符工具;

public class 测试 {


    public static void main(String[] args) {
        new 测试();
    }

    测试() {
        解析xml();
    }

    private void 解析xml() {
        String xml = new 字符工具().读取文本字符串("E:\\开发\\Eclipse\\安卓工程\\记事本实例\\res\\layout\\notes_list_cell.xml");
        new Xml数据解析().Xml解析(new Xml数据解析.解析回调() {

            @Override
            public void 开始解析() {

            }

            @Override
            public void 正在解析的标签(String 标签名) {

            }

            @Override
            public void 解析完当前(String 当前父级根目录标签) {

            }

            @Override
            public void 解析里面(String Xml) {

            }

            @Override
            public void 解析完毕() {

            }

            // Only this callback acts. It prints the tag name, then each attribute and its value,
            // then the tag's content.
            @Override
            public void 解析属性和属性值(String 标签名, HashMap<String, String> 标签属性, String 标签内容, String 所在级数, Xml 解析完的Xml) {
                printObject(标签名);
                for (Map.Entry<String, String> m : 标签属性.entrySet()) {
                    printObject("属性：" + m.getKey() + "\n属性值：" + m.getValue());
                }
                printObject(标签内容);
            }


        }, xml);
    }

    static void printObject(Object o) {
        System.out.println(o);
    }
}

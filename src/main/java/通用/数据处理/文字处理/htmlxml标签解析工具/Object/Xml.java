package 通用.数据处理.文字处理.htmlxml标签解析工具.Object;

import java.util.HashMap;

/**
 * 一个解析完的标签
 */
public class Xml {
    private String 名称;
    private HashMap<String, String> 属性;
    private String 内容;

    public Xml(String 名称, HashMap<String, String> 属性, String 内容) {
        this.名称 = 名称;
        this.属性 = 属性;
        this.内容 = 内容;
    }

    public String get名称() {
        return 名称;
    }

    public HashMap<String, String> get属性() {
        return 属性;
    }

    public String get内容() {
        return 内容;
    }
}

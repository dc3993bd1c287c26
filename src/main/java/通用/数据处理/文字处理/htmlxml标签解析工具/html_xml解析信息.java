/*
 * Carries tag parse results: a list of Xml tags, nesting-position strings and a nesting count that
 * starts at 0.
 */
package 通用.数据处理.文字处理.htmlxml标签解析工具;

import java.util.List;

import 通用.数据处理.文字处理.htmlxml标签解析工具.Object.Xml;

@Deprecated
public class html_xml解析信息 {

    public List<Xml> 标签信息;

    /**
     * 标签嵌套位置会出现问题
     * 一个a标签，一个b标签套着a标签，c标签套着b标签，理论应该是1,1,1,但是预测就只能是1，2,1
     */
    public List<String> 标签嵌套位置;

    public int 嵌套数量 = 0;


}

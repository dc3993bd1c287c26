/*
 * Declares a deprecated class with no fields or methods.
 */
package 通用.数据处理.文字处理.htmlxml标签解析工具;

@Deprecated
public class html_xml数据解析 {
}

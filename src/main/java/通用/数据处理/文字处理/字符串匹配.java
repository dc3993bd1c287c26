/*
 * Declares an empty public class with no fields or methods.
 */
package 通用.数据处理.文字处理;

public class 字符串匹配 {
}

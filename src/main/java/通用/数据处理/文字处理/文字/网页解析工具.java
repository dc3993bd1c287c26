package 通用.数据处理.文字处理.文字;

public class 网页解析工具 {
    //使用StringBuilder保存截取的字符串

    public static String 截取右边有效网址(char[] 网址, int 索引) {
        StringBuilder 截取出来的网址 = new StringBuilder();
        int i = 索引;
        for (; i < 网址.length; i++) {
            if (网址[i] >= 'a' && 网址[i] <= 'z' || 网址[i] >= 'A' && 网址[i] <= 'Z' || 网址[i] >= '0' && 网址[i] <= '9') {
                截取出来的网址.append(网址[i]);
            } else {
                //非字母数字时，检查是否为有效链接符
                int j = 0;
                for (; j < 有效链接符.length; j++) {
                    if (有效链接符[j] == 网址[i]) {
                        截取出来的网址.append(网址[i]);
                        break;
                    }
                }
                if (j == 有效链接符.length) {
                    下标 = i;
                    return 截取出来的网址.toString();
                }
            }
        }
        下标 = i;
        if (i == 网址.length) {
            return 截取出来的网址.toString();
        }
        return null;
    }

    /**
     * 从索引处向左反向截取有效链接字符
     */
    public static String 截取左边反向有效链接(char[] 网址, int 索引) {
        StringBuilder 截取出来的网址 = new StringBuilder();
        int i = 索引;
        for (; i >= 0; i--) {
            if (网址[i] >= 'a' && 网址[i] <= 'z' || 网址[i] >= 'A' && 网址[i] <= 'Z' || 网址[i] >= '0' && 网址[i] <= '9') {
                截取出来的网址.insert(0, 网址[i]);
            } else {
                //非字母数字时，检查是否为有效链接符
                int j = 0;
                for (; j < 有效链接符.length; j++) {
                    if (有效链接符[j] == 网址[i]) {
                        截取出来的网址.insert(0, 网址[i]);
                        break;
                    }
                }
                if (j == 有效链接符.length) {
                    下标 = i;
                    return 截取出来的网址.toString();
                }
            }
        }
        下标 = i;
        return 截取出来的网址.toString();
    }

    public static char[] 有效链接符 = { '/', '?', '.', '=', ':', '-', '_', '%', '#', '&' };//是网址自身的有效符号，主要用于区分

    //数值的临时存储，记录截取结束时所在的下标
    public static volatile int 下标 = 1;

}

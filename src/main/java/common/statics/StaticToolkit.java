package common.statics;

/**
 * 静态小工具
 */
public class StaticToolkit {

    /**
     * 文字里重复出现的字符串（两个字以上）中，出现次数最多的那个出现了几次，没有重复时返回1
     */
    public static int 搜索字符串出现的次数(String 文字) {
        int 最多次数 = 1;
        for (int 长度 = 2; 长度 <= 文字.length() / 2; 长度++) {
            for (int i = 0; i + 长度 <= 文字.length(); i++) {
                String 子串 = 文字.substring(i, i + 长度);
                int 次数 = 0;
                int 位置 = 0;
                while ((位置 = 文字.indexOf(子串, 位置)) >= 0) {
                    次数++;
                    位置 += 长度;
                }
                if (次数 > 最多次数) {
                    最多次数 = 次数;
                }
            }
        }
        return 最多次数;
    }
}

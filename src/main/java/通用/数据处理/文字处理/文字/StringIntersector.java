package 通用.数据处理.文字处理.文字;

/**
 * 两个字符串的交集
 */
public class StringIntersector {

    /**
     * 两个字符串中最长的相同连续部分，没有时返回空字符串
     */
    public String get最大交集(String a, String b) {
        int 最大长度 = 0;
        int 结束位置 = 0;
        int[][] 长度 = new int[a.length() + 1][b.length() + 1];
        for (int i = 1; i <= a.length(); i++) {
            for (int j = 1; j <= b.length(); j++) {
                if (a.charAt(i - 1) == b.charAt(j - 1)) {
                    长度[i][j] = 长度[i - 1][j - 1] + 1;
                    if (长度[i][j] > 最大长度) {
                        最大长度 = 长度[i][j];
                        结束位置 = i;
                    }
                }
            }
        }
        return a.substring(结束位置 - 最大长度, 结束位置);
    }
}

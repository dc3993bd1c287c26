package 通用.数据处理.文字处理.文字;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音
 */
public class 汉字转拼音封装 {

    /**
     * 汉字转成小写不带声调的拼音，其它字符转小写，用来排序
     */
    public static String 汉字拼音2(String 文字) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder 拼音 = new StringBuilder();
        for (char c : 文字.toCharArray()) {
            String[] 读音 = null;
            try {
                读音 = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (读音 != null && 读音.length > 0) {
                拼音.append(读音[0]);
            } else {
                拼音.append(Character.toLowerCase(c));
            }
        }
        return 拼音.toString();
    }
}

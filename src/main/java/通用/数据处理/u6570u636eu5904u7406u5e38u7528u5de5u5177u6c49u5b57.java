package 通用.数据处理;

/**
 * 数据处理常用工具
 */
public class u6570u636eu5904u7406u5e38u7528u5de5u5177u6c49u5b57 {

    /**
     * 数字转十六进制文字，至少两位，负数是补码的十六进制
     */
    public static String 数字转十六进制(byte 数字) {
        String 文字 = Integer.toHexString(数字);
        return 文字.length() < 2 ? "0" + 文字 : 文字;
    }
}

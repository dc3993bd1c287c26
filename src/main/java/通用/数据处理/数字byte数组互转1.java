package 通用.数据处理;

/**
 * 数字和byte数组互相转换
 */
public class 数字byte数组互转1 {

    /**
     * Short、Integer、Long、Float、Double 转成2、4、8个字节，高位在前，和RandomAccessFile读写的顺序一样
     */
    public static byte[] 数字转byte数组(Object 数字) {
        long 值;
        int 字节数;
        if (数字 instanceof Short) {
            值 = (Short) 数字;
            字节数 = 2;
        } else if (数字 instanceof Integer) {
            值 = (Integer) 数字;
            字节数 = 4;
        } else if (数字 instanceof Long) {
            值 = (Long) 数字;
            字节数 = 8;
        } else if (数字 instanceof Float) {
            值 = Float.floatToIntBits((Float) 数字);
            字节数 = 4;
        } else if (数字 instanceof Double) {
            值 = Double.doubleToLongBits((Double) 数字);
            字节数 = 8;
        } else {
            throw new RuntimeException("不是数字类型：" + 数字);
        }
        byte[] bytes = new byte[字节数];
        for (int i = 字节数 - 1; i >= 0; i--) {
            bytes[i] = (byte) 值;
            值 >>= 8;
        }
        return bytes;
    }

    /**
     * 从开始位置到结束位置（不含）的字节，高位在前，转成数字
     */
    public static long byte数组基本数字(byte[] bytes, int 开始, int 结束) {
        long 值 = 0;
        for (int i = 开始; i < 结束; i++) {
            值 = (值 << 8) | (bytes[i] & 0xff);
        }
        return 值;
    }

    /**
     * int转成4个字节，低位在前，wav文件头用
     */
    public static byte[] 数字转小端字节数组(int 数字) {
        return new byte[]{(byte) 数字, (byte) (数字 >> 8), (byte) (数字 >> 16), (byte) (数字 >> 24)};
    }
}

package 通用;

/**
 * 复用的小方法
 */
public class 复用 {
    /**
     * 输出一行
     */
    public static void sc(Object a) {
        System.out.println(a);
    }
}

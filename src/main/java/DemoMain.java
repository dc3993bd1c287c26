/**
 * Prints a fixed label joined with 0xfe, which Java renders as decimal 254.
 */
public class DemoMain {
    public static void main(String[] args) {
        System.out.println("哈哈哈哈哈哈:"+0xfe);
    }
}

/*
 * Two in-place int-array sorts: a bubble sort that gives ascending order and a swap-based
 * selection sort that gives descending order.
 */
package 通用.数据处理.数据结构算法.排序算法;

@Deprecated
public class 选择冒泡排序 {



    @Deprecated
    private void 冒泡排序(int[] 原数组) {
        for (int b = 0; b < 原数组.length - 1; b++) {
            for (int i = 0; i < 原数组.length - 1; i++) {
                int 后方 = 原数组[i + 1];
                int 前方 = 原数组[i];
                if (前方 > 后方) {
                    原数组[i] = 后方;
                    原数组[i + 1] = 前方;
                }
            }
        }
    }

    @Deprecated
    public void 选择排序(int[] 原数组) {
        for (int b = 0; b < 原数组.length - 1; b++) {
            int i1 = b + 1;
            for (int i = i1; i < 原数组.length; i++) {
                int 后方 = 原数组[i];
                int 前方 = 原数组[b];
                // Swapping whenever the later value is larger leaves the maximum at b. For
                // example, [1,3,2] becomes [3,2,1].
                if (前方 < 后方) {
                    原数组[b] = 后方;
                    原数组[i] = 前方;
                }
            }
        }
    }
}

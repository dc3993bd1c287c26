package 通用.数据处理.数据结构算法.排序算法;

/**
 * 算法思想：归并（分解）：将一个大问题划分为多个规模较小的子问题，然后对每个子问题求解<p>
 * 描述：归并排序+递归
 */

public class 归并排序通用<T> {

    private static void printValue(Object np) {
        System.out.println(np);
    }

    public 排序比较<T> 比较;

    public 归并排序通用(排序比较<T> 比较) {
        this.比较 = 比较;
    }

    //归并排序入口方法
    public void 排序(T[] array) {
        //创建一个与原数组一样大的临时数组
        T[] npArray = (T[]) new Object[array.length];
        //开始分解原数组
        分解排序(array, 0, array.length - 1, npArray);
    }

    /**
     * 分解排序
     *
     * @param array     需要处理的数组
     * @param left      左边的索引
     * @param right     右边的索引
     * @param npArray 临时数组，与需要处理的数组等长
     */
    private void 分解排序(T[] array, int left, int right, T[] npArray) {
        //当数组有一个元素的时候就结束
        if (left < right) {
            // The left half keeps the middle element. For example, 0..4 splits into 0..2 and 3..4.
            int center = (left + right) >> 1;
            //向左递归分解
            分解排序(array, left, center, npArray);
            //向右递归分解
            分解排序(array, center + 1, right, npArray);
            //合并
            merge(array, left, center, right, npArray);
        }

    }


    /**
     * @param array     需要排序的数组
     * @param left      左边索引
     * @param center    中间索引
     * @param right     右边索引
     * @param npArray 临时数组
     */
    private void merge(T[] array, int left, int center, int right, T[] npArray) {
        int 左边数组的游标 = left;
        int 右边数组的游标 = center + 1;

        //临时数组的游标,从left开始，因为结束后还要拷贝回去
        int temp = left;

        //向临时数组拷贝两个有序数组,有一个数组为0 时要先跳出这个循环
        while (左边数组的游标 <= center && 右边数组的游标 <= right) {
            // On ties the left element is taken first, so equal elements keep their order and the
            // sort is stable.
            if (!比较.t1大于t2是升序排序(array[左边数组的游标], array[右边数组的游标])) {
                //左边数组的这个元素不大于右边，拷贝左边这个
                npArray[temp] = array[左边数组的游标];
                //左边数组游标增加
                左边数组的游标++;
            } else {//右边数组的这个元素小，拷贝右边这个
                npArray[temp] = array[右边数组的游标];
                右边数组的游标++;
            }
            //临时数组游标向前移动
            temp++;
        }
        //把左边边剩余的数集拷贝
        while (左边数组的游标 <= center) {
            npArray[temp++] = array[左边数组的游标++];
        }
        //把右边剩余的数集拷贝
        while (右边数组的游标 <= right) {
            npArray[temp++] = array[右边数组的游标++];
        }

        //临时数组拷贝到原数组
        while (left <= right) {
            array[left] = npArray[left];
            left++;
        }
    }


}

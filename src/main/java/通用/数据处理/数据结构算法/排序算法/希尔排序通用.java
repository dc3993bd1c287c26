/*
 * Shell-sorts an array or a list in place, ordered by the injected 排序比较: a pair it reports as
 * t1-greater gets swapped. Gaps start at half the length and halve down to 1. The list overload
 * copies the list to an array, sorts that, then clears and refills the list.
 */
package 通用.数据处理.数据结构算法.排序算法;

import java.util.List;

/**
 * 描述：希尔排序,更巧妙的插入排序
 */
@SuppressWarnings({"JavadocBlankLines", "MultipleVariableDeclarations", "MultipleTypeParameterDeclarations"})
public class 希尔排序通用<T> {

    private 排序比较<T> 比较;

    public 希尔排序通用(排序比较<T> 比较) {
        this.比较 = 比较;
    }

    /**
     * 优化法
     *
     * @param array 待排序数组
     */
    public void 排序2(T[] array) {
        //定义步长 初始为数组长度的一半，不断缩小，最后步长为1即结束
        for (int step = array.length / 2; step > 0; step /= 2) {
            //从第一个增量元素开始遍历
            //内里是一个插入排序法，比较、交换
            for (int i = step; i < array.length; i++) {
                //i每增加一次，向i-step位置上的元素发起一次挑战
                for (int j = i - step; j >= 0; j -= step) {
                    T 前 = array[j];
                    T 后 = array[j + step];
                    // A pair already in order ends this walk, because the earlier elements on this
                    // gap chain are already ordered. For example, a length of 5 uses gaps 2 and
                    // then 1.
                    if (比较.t1大于t2是升序排序(前, 后)) {
                        T 交换 = array[j];
                        array[j] = array[j + step];
                        array[j + step] = 交换;
                    } else {
                        break;
                    }
                }
            }
        }
    }


    /**
     * 优化法
     *
     * @param array1 待排序列表
     */
    public void 排序2(List<T> array1) {
        Object[] array = array1.toArray(new Object[0]);
        排序2((T[]) array);
        array1.clear();
        for (int i = 0; i < array.length; i++) {
            array1.add((T) array[i]);
        }
    }


}

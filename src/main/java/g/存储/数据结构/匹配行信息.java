/*
 * Collects matching row numbers and each row's list of column data records, both starting empty.
 */
package g.存储.数据结构;

import java.util.ArrayList;
import java.util.List;

public class 匹配行信息 {

    /**
     * 匹配的每行的信息
     */
    public List<List<查列数据信息存储>> 行信息 = new ArrayList<>();

    /**
     * 匹配的行
     */
    public List<Integer> 匹配行 = new ArrayList<>();

    @Deprecated
    public 条件匹配结构1 携带;

}

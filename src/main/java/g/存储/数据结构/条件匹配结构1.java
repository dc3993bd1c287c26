/*
 * Groups one row's result values, column definitions, per-column storage records, row number and a
 * per-row size.
 */
package g.存储.数据结构;

import java.util.List;

public class 条件匹配结构1 {

    // 根据条件查询到的结果集
    public List<Object> list;
    // 列信息结构
    public List<列结构2> 列信息结构;
    // 查询到的列字节存储的信息
    public List<查列数据信息存储> 查列数据信息存储;

    public int 每行占用空间;

    // 行
    public int 行;

    @Override
    public String toString() {
        // Only the result list and the row number appear in this text form; the other fields are
        // left out.
        return "条件匹配结构1{" +
                "list=" + list +
                ", 行=" + 行 +
                '}';
    }
}

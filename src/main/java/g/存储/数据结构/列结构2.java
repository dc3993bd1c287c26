/*
 * Carries one column's name, value, type byte, table marker and size as plain public fields.
 */
package g.存储.数据结构;

public class 列结构2 {
    // 表标记
    public long 表标记;
    // 类型
    public byte 类型;
    // 列名称
    public String 列名;
    // 列值
    public Object 列值;
    // 占用大小
    public long 占用大小;

    public 列结构2() {
    }

    /**
     * Leaves the type, table marker and size at their default of zero.
     */
    public 列结构2(String columnName, Object columnValue) {
        this.列名 = columnName;
        this.列值 = columnValue;
    }
}

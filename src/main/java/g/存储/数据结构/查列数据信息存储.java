/*
 * Describes one stored column value: its type byte, a byte-wide size, the value itself, and the
 * start and length of its storage address.
 */
package g.存储.数据结构;

public class 查列数据信息存储 {
    // 类型
    public byte 类型;
    // 占用大小
    public byte 占用大小;
    // 值
    public Object 值;

    // 存储地址开始
    public long 地址开始;
    // 存储地址长度
    public long 地址长度;

    @Override
    public String toString() {
        // Prints every field, including the value through its own string form.
        return "查列数据信息存储{" +
                "类型=" + 类型 +
                ", 占用大小=" + 占用大小 +
                ", 值=" + 值 +
                ", 地址开始=" + 地址开始 +
                ", 地址长度=" + 地址长度 +
                '}';
    }
}

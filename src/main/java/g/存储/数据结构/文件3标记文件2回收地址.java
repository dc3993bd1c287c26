package g.存储.数据结构;

/**
 * Describes a reclaimed address range, 地址开始 plus 地址长度, and its content type.
 */
public class 文件3标记文件2回收地址 {

    /**
     * 回收的 address 开始的 pos
     */
    public long 地址开始;

    /**
     * 回收的 address length
     */
    public long 地址长度;

    /**
     * 内容类型
     */
    public byte 类型;

}

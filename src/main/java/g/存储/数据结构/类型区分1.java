/*
 * Defines integer codes for three column kinds and two byte marks for a per-instance marker.
 */
package g.存储.数据结构;

public class 类型区分1 {
    // 数字类型
    public final static int 列信息类型_普通数字类型 = 0;
    // 字符串类型
    public final static int 列信息类型_字符串类型 = 1;
    // 进制类型
    public final static int 列信息类型_进制类型 = 2;

    public final static byte 文件3_标记字符串 = 1;

    public final static byte 文件3_标记字其它 = 2;

    /**
     * Each new instance starts with this mark set to 2.
     */
    public int 文件4_标记类型 = 文件3_标记字其它;

}

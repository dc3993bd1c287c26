/*
 * Describes one table: its name, id, column layout, running column size, and where its information
 * sits in a random-access file.
 */
package g.存储.数据结构;

import java.io.RandomAccessFile;
import java.util.List;

public class 表信息结构 {
    public String 表;
    // 表标识
    public long 表标识;

    /**
     * 列信息的存储位置
     */
    public String 文件4地址;

    public RandomAccessFile 文件4;

    /**
     * 表信息开始的地址（对于文件4）
     */
    public long 表信息位置开始;

    /**
     * 表信息的长度
     */
    public long 表信息位置长度;


    // 列类型结构
    public List<列结构2> 列类型结构;


    // 列的大小信息
    public long 列总大小 = 0;

    /**
     * Only the name is set here; the file, positions and column list stay null or zero until
     * assigned.
     */
    public 表信息结构(String tableName) {
        this.表 = tableName;
    }
}

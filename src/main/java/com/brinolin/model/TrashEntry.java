package com.brinolin.model;

/**
 * 临时目录列表的陈列对象
 */
public class TrashEntry {
    public Integer id;        /* 数据库记录的 id */
    public String 临时地址;      /* 移动到 临时目录后的地址 */
    /**
     * Set to the record's 临时地址 when the file leaves the temporary directory again.
     */
    public String 还原地址;   /* 原始储存地址 */
    /**
     * Milliseconds from System.currentTimeMillis; 0 when the database row has no value.
     */
    public long 修改时间;    /* 移动到 临时目录的时间 */

}

package g.存储.回调;

import g.存储.数据结构.查列数据信息存储;

import java.util.List;

/**
 * Row filter: implementations decide from the row's column infos whether that row passes.
 */
public interface 条件回调 {

    /**
     * @param columnInfos 列数据信息存储集合
     * @param row 当前行
     * @return true 表示此行通过条件
     */
    boolean 通过条件(List<查列数据信息存储> columnInfos, int row);

}

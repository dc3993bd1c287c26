package g.存储.回调;

import g.存储.数据结构.查列数据信息存储;

import java.util.List;

/**
 * Subclasses override only the hooks they need; every default here does nothing and returns false
 * or 0.
 */
public abstract class 查询表回调 {

    /**
     * 行数据回调，默认不处理
     *
     * @param values 查询到的值
     * @param row 行号
     */
    public boolean 回调这行数据(List<Object> values, int row) {
        return false;
    }

    /**
     * 行的列数据信息回调，默认不处理
     *
     * @param columnInfos 查询到的值
     * @param row 行号
     */
    public int 回调这行数据2(List<查列数据信息存储> columnInfos, int row) {
        // Subclasses that ignore this hook hand 0 back to the caller.
        return 0;
    }

    @Deprecated
    public void 遍历表完毕() {
    }

    /**
     * @param columnInfo 查询到的值
     * @param row 行号
     */
    @Deprecated
    public boolean 顺序回调一行列数据(Object columnInfo, int row, int col) {
        return false;
    }

}

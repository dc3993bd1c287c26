/*
 * Holds one process-wide mutable map from string keys to table information objects.
 */
package g.存储.全局;

import g.存储.数据结构.表信息结构;

import java.util.HashMap;

public class 全局数据 {

    /**
     * 全局表信息
     */
    public static final HashMap<String, 表信息结构> 表信息 = new HashMap<>();


}

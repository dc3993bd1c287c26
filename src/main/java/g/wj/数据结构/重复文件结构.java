/*
 * Plain holder of a list of files, an md5 string that starts as null, and three long values.
 */
package g.wj.数据结构;

import java.io.File;
import java.util.List;

public class 重复文件结构 {
    public List<File> 重复文件集合;
    public long 大小;
    public String md5 = null;
    public long 总大小,时间;
}

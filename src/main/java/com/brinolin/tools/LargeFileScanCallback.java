/*
 * 文件 is called for each found file, then 扫描完成 once after the search.
 */
package com.brinolin.tools;

import java.io.File;

/*
大文件扫描器 回调接口
* */
public interface LargeFileScanCallback {

    void 文件(File f);
    void 扫描完成();
}

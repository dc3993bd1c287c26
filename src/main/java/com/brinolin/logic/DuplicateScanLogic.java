/*
 * Runs duplicate-file searches through one FindDuplicateFiles instance. Before each search it
 * copies sortMode into the searcher, so changes apply from the next call.
 */
package com.brinolin.logic;

import g.wj.project.filesearch.FindDuplicateFiles;

public class DuplicateScanLogic {
    FindDuplicateFiles searcher = new FindDuplicateFiles();
    public int sortMode = 1;

    public void search(String targetPath, FindDuplicateFiles.FindCallback 查找回调) {
        searcher.排序方式 = sortMode;
        searcher.查找(targetPath, 查找回调);
    }
}

/*
 * Finds files with identical content under a directory and reports them through a FindCallback in
 * order: 按大小分类完成 after bucketing by length, 查找重复文件完成 with the unsorted groups, then 查找重复文件完成排序
 * after 排序. Only buckets of two or more files are examined. A pair is compared directly, while
 * larger buckets are split into groups by MD5, using the static FileUtils fields f2MD5 and md5 as
 * state shared between calls.
 */
package g.wj.project.filesearch;

import g.wj.数据结构.重复文件结构;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import 通用.数据处理.数据结构算法.排序算法.希尔排序通用;
import common.file.process.FileHandler;
import common.file.process.FileUtils;

public class FindDuplicateFiles {
    FileHandler fileProcessor = new FileHandler();

    /**
     * Construction alone runs the whole search on a fixed directory.
     */
    public FindDuplicateFiles() {
        开始查找重读文件();
    }

    public static void main(String[] args) {
        new FindDuplicateFiles();
    }

    public static int 重复总量排序 = 1;
    public static int 单文件大小排序 = 2;
    public static int 重复文件数量排序 = 3;
    public static int 按文件时间排序 = 4;

    volatile long 总时间 = 0;
    volatile long 搜索文件时间;
    volatile long 排序时间;

    private void 开始查找重读文件() {
        final String 查找的目录 = "F:\\下载\\eg浏览器";
        查找(查找的目录, new FindCallback() {

            @Override
            public void 查找重复文件完成排序(重复文件结构[] duplicateFileInfo) {
                for (重复文件结构 iL : duplicateFileInfo) {
                    printLine("时间：" + iL.时间);
                    for (File file : iL.重复文件集合) {
                    }
                    printLine("---------");
                }
            }

            @Override
            public void 按大小分类完成() {

                printLine("按大小分类完成");
            }

            @Override
            public void 查找重复文件完成(ArrayList<重复文件结构> list) {

            }
        });
    }

    public List<String> 排除扩展名 = new ArrayList<>();

    public void 查找(String 目录, final FindCallback findCallback) {
        // Keyed by file length: files of different sizes cannot be identical, so only files within
        // one bucket are compared, and a bucket of one is skipped.
        final HashMap<Long, List<File>> fileHashMap = new HashMap<>();
        final ArrayList<重复文件结构> L1 = new ArrayList<>();
        搜索文件时间 = System.currentTimeMillis();
        fileProcessor.遍历2(目录, new FileHandler.TraverseListener() {
            @Override
            public void file(File file) {
                if (!file.isDirectory()) {
                    long key = file.length();
                    List<File> fL = fileHashMap.get(key);
                    if (fL == null) {
                        fL = new ArrayList<>();
                        fileHashMap.put(key, fL);
                    }
                    fL.add(file);
                }
            }
        });
        搜索文件时间 = System.currentTimeMillis() - 搜索文件时间;
        findCallback.按大小分类完成();

        // Holds working groups for the current size bucket only; it is cleared after each bucket
        // so sizes never mix.
        final List<重复文件结构> L = new ArrayList<>(4);
        //遍历所有相同大小的文件对应的File List
        总时间 = System.currentTimeMillis();
        for (Iterator<Long> it = fileHashMap.keySet().iterator(); it.hasNext(); ) {
            Long key = it.next();
            int count = fileHashMap.get(key).size();
            // A pair needs no hashing: one direct comparison, and on a match the bucket list
            // itself becomes the group's file list.
            if (count == 2) {
                List<File> filePaths = fileHashMap.get(key);
                if (FileUtils.如果两个文件相同(filePaths.get(0), filePaths.get(1))) {
                    重复文件结构 duplicateFileInfo = new 重复文件结构();
                    duplicateFileInfo.重复文件集合 = filePaths;
                    duplicateFileInfo.大小 = filePaths.get(0).length();
                    L1.add(duplicateFileInfo);
                }
            } else if (count > 2) {
                for (File file : fileHashMap.get(key)) {

                    // Resetting f2MD5 before each file lets the loop below tell whether a value
                    // for this file is already present.
                    FileUtils.f2MD5 = null;//清除上次分类的MD5
                    //验证是否存在与 L 中，并归类
                    int AL = L.size();
                    int jAL = 0;
                    for (; jAL < AL; jAL++) {
                        重复文件结构 iL = L.get(jAL);
                        // For a group without a hash, the file is compared with its first file,
                        // and on a match the group takes FileUtils.md5 as its hash.
                        if (iL.md5 == null) {//判断子类表md5是否为空
                            if (FileUtils.md5判断文件重复(iL.重复文件集合.get(0), file)) {//验证是否重复
                                iL.md5 = FileUtils.md5;
                                iL.重复文件集合.add(file);
                                break;
                            }
                        } else {//如果子类MD5不为空
                            if (FileUtils.f2MD5 == null) {
                                if (FileUtils.md5判断文件重复(file, iL.md5)) {
                                    iL.重复文件集合.add(file);
                                    break;
                                }
                            } else if (FileUtils.f2MD5.equals(iL.md5)) {
                                iL.重复文件集合.add(file);
                                break;
                            }
                        }
                    }
                    // jAL equals AL only when no group matched. With same-size files A, B, C: A
                    // finds L empty and starts group {A} with null md5; B is compared with A and,
                    // if equal, joins and sets the hash; C is checked against that hash.
                    if (jAL == AL) {//说明不属于该组，创建新的分组
                        //创建分子类
                        重复文件结构 duplicateFileInfo = new 重复文件结构();
                        // With no hash yet, md5 stays null, so the next file is compared by
                        // content with this group's first file.
                        if (FileUtils.f2MD5 != null) {
                            duplicateFileInfo.md5 = FileUtils.f2MD5;
                        }
                        duplicateFileInfo.重复文件集合 = new ArrayList<>();
                        duplicateFileInfo.重复文件集合.add(file);
                        duplicateFileInfo.大小 = file.length();
                        L.add(duplicateFileInfo);
                    }
                }

                //将重复文件按照组放入L1组
                if (L.size() > 0) {
                    for (int i = 0; i < L.size(); i++) {
                        重复文件结构 iL = L.get(i);
                        if (iL.重复文件集合.size() > 1) {
                            L1.add(iL);
                        }
                    }
                    L.clear();
                }
            }
        }
        总时间 = System.currentTimeMillis() - 总时间;

        findCallback.查找重复文件完成(L1);

        // L1 and the sorted array hold the same group objects, so sorting also sets 总大小 or 时间 on
        // the groups already reported unsorted.
        重复文件结构[] DuplicateFile = L1.toArray(new 重复文件结构[]{});
        排序(DuplicateFile);
        findCallback.查找重复文件完成排序(DuplicateFile);
        fileHashMap.clear();
    }

    public int 排序方式 = 按文件时间排序;
    public boolean 升序 = true;

    /**
     * Picks a comparison for 希尔排序通用 from 排序方式. Total-size mode first computes 大小 times copies, for
     * example 1,000 bytes found 3 times gives 3,000. Time mode uses the first file's lastModified
     * and compares with >. Any other 排序方式 leaves 排序工具 null, so 排序2 throws NullPointerException.
     */
    public void 排序(重复文件结构[] DuplicateFileInfos) {
        希尔排序通用<重复文件结构> 排序工具;
        if (排序方式 == 重复总量排序) {
            //计算实际重复总量大小
            for (int i = 0; i < DuplicateFileInfos.length; i++) {
                DuplicateFileInfos[i].总大小 = DuplicateFileInfos[i].大小 * DuplicateFileInfos[i].重复文件集合.size();
            }
            排序工具 = new 希尔排序通用<>((a, b) -> a.总大小 < b.总大小);
        } else if (排序方式 == 单文件大小排序) {
            排序工具 = new 希尔排序通用<>((a, b) -> a.大小 < b.大小);
        } else if (排序方式 == 重复文件数量排序) {
            排序工具 = new 希尔排序通用<>((a, b) -> a.重复文件集合.size() < b.重复文件集合.size());
        } else if (排序方式 == 按文件时间排序) {
            for (int i = 0; i < DuplicateFileInfos.length; i++) {
                DuplicateFileInfos[i].时间 = DuplicateFileInfos[i].重复文件集合.get(0).lastModified();
            }
            排序工具 = new 希尔排序通用<>((a, b) -> a.时间 > b.时间);
        } else {
            排序工具 = null;
        }

        排序时间 = System.currentTimeMillis();
        排序工具.排序2(DuplicateFileInfos);
        排序时间 = System.currentTimeMillis() - 排序时间;
    }

    public static abstract class FindCallback {
        public void 查找重复文件完成(ArrayList<重复文件结构> duplicateFileInfo) {

        }

        public void 查找重复文件完成排序(重复文件结构[] duplicateFileInfo) {

        }

        public void 按大小分类完成() {

        }
    }

    static void printLine(Object 字符串) {
        System.out.println(字符串);
    }
}

/*
 * Walks a directory tree without recursion and notifies registered callbacks. 遍历2 lists the root,
 * queues each non-empty child listing in 路径存储2, and passes every file and directory below the root
 * to each callback's 文件回调, in list order. It then calls 搜索完毕 on each callback. An empty or
 * unreadable root gets only 搜索完毕.
 */
package common.file.process;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

public class FileTraverser {
    public ArrayList<Callback> 回调s = new ArrayList<>();

    /**
     * Inner, non-static class, so a subclass instance needs an enclosing FileTraverser; both hooks
     * do nothing unless overridden.
     */
    public abstract class Callback {
        void 文件回调(File file) {
        }

        void 搜索完毕() {
        }
    }

    volatile int size;

    public void 遍历2(final File root) {
        File[] arr, 子文件;
        arr = root.listFiles();
        if (arr == null || arr.length==0){
            size = 回调s.size();
            for (int i = 0; i < 回调s.size(); i++) {
                回调s.get(i).搜索完毕();
            }
            return;
        }
        路径存储2.add(arr);
        while (路径存储2.size() > 0) {
            // add appends at the tail and pop takes from the head, so listings are handled first
            // in, first out: all root entries come before any grandchild.
            子文件 = 路径存储2.pop();
            for (int i = 0; i < 子文件.length; i++) {
                File file = 子文件[i];
                size = 回调s.size();
                for (int j = 0; j < 回调s.size(); j++) {
                    回调s.get(j).文件回调(file);
                }
                if (file.isDirectory()) {
                    File[] 子文件2 = file.listFiles();
                    if (子文件2 != null) {
                        if (子文件2.length > 0) {
                            路径存储2.add(子文件2);
                        }
                    }
                }
            }
        }
        size = 回调s.size();
        for (int i = 0; i < 回调s.size(); i++) {
            回调s.get(i).搜索完毕();
        }
        路径存储2.clear();
    }

    LinkedList<File[]> 路径存储2 = new LinkedList<>();

    public void 添加回调(Callback callback){
      回调s.add(callback);
    }

    public void 删除回调(Callback callback){
      回调s.remove(callback);
    }


}

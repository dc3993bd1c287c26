/*
 * Deletes files and whole directory trees through DocumentsUtils.delete, reporting each file's
 * result to 回调指针. A plain file is deleted directly. A directory is walked breadth-first, using a
 * queue of child arrays: files are deleted as they are found and subdirectories are recorded, then
 * the subdirectories are deleted deepest-first, and finally the root. The queue and the
 * subdirectory list are instance fields cleared at the start of each directory deletion, so calls
 * on one instance share them.
 */
package com.dorrora.storage;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import common.file.process.FileHandler;

public class SdCardFileManager
{
    Context context;

    public SdCardFileManager(Context context)
    {
        this.context = context;
    }

    public void 删除文件(List<File> fs)
    {
        for (int i = 0; i < fs.size(); i++)
        {
            File file = fs.get(i);
            删除文件(file);
        }
    }

    public void 删除文件(File file)
    {
        if (!file.isDirectory())
        {
            if (DocumentsUtils.delete(context, file))
            {
                回调指针.处理文件回调(file);
            } else
            {
                回调指针.处理失败(file.getName());
            }

            return;
        }

        File[] fs = file.listFiles();
        if (fs == null || fs.length <= 0)
        {
            // For an empty directory, the delete result is not reported to the callback.
            遍历文件完毕 = true;
            DocumentsUtils.delete(context, file);
        } else
        {
            路径存储2.clear();
            file临时存储.clear();

            if (fs.length > 0) 路径存储2.add(fs);

            while (!路径存储2.isEmpty()) //遍历这个文件夹  把所有的文件删除
            {
                File[] f = 路径存储2.poll();
                if (f == null) continue;

                for (int i = 0; i < f.length; i++)
                {
                    File fi = f[i];

                    if (fi.isDirectory())
                    {
                        file临时存储.add(fi);

                        fs = fi.listFiles();
                        // A subdirectory that can't be listed gives null and is skipped, but it is
                        // still recorded for deletion.
                        if (fs != null) 路径存储2.add(fs);
                    } else
                    {
                        if (!DocumentsUtils.delete(context, fi))
                        {
                            String msg = "删除" + fi + "失败";
                            回调指针.处理失败(msg);
                        } else
                        {
                            回调指针.处理文件回调(fi);
                        }
                    }
                }
            }

            // A parent is always recorded before its children, so reverse order removes children
            // first; for a, a/b, a/b/c, it deletes c, then b, then a.
            for (int i = file临时存储.size() - 1; i >= 0; i--)
            {
                File fi = file临时存储.get(i);
                if (!DocumentsUtils.delete(context, fi))
                {
                    // Failed subdirectories report only their name, and successful ones are not
                    // reported.
                    回调指针.处理失败(fi.getName());
                }
            }

            if (!DocumentsUtils.delete(context, file))
            {
                String msg = "删除" + file + "失败";
                回调指针.处理失败(msg);
            }
        }
    }


    public FileHandler.FileHandlerCallback 回调指针 = new FileHandler.FileHandlerCallback()
    {
    };


    LinkedList<File[]> 路径存储2 = new LinkedList<>();
    boolean 遍历文件完毕 = false;

    private ArrayList<File> file临时存储 = new ArrayList<>();
}

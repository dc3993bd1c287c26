package com.dorrora.storage;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.OutputStream;
import java.util.Map;

/**
 * 内存卡上的文件通过授权的目录树Uri操作，其它文件直接用File操作
 */
public class DocumentsUtils
{
    /**
     * 保存每个存储根目录授权的目录树Uri
     */
    private static final String 授权保存文件 = "DocumentsUtils";

    /**
     * 保存存储根目录授权的目录树Uri
     */
    public static void saveTreeUri(Context context, String rootPath, Uri uri)
    {
        SharedPreferences sp = context.getSharedPreferences(授权保存文件, Context.MODE_PRIVATE);
        sp.edit().putString(rootPath, uri.toString()).commit();
    }

    /**
     * 根目录不能直接写并且还没有授权时返回true，需要申请权限
     */
    public static boolean checkWritableRootPath(Context context, String rootPath)
    {
        File root = new File(rootPath);
        if (!root.canWrite())
        {
            SharedPreferences sp = context.getSharedPreferences(授权保存文件, Context.MODE_PRIVATE);
            return sp.getString(rootPath, null) == null;
        }
        return false;
    }

    public static boolean 路径是否在外置存储(String path, Context context)
    {
        return path.startsWith(StorageManager2.内存卡路径);
    }

    public static boolean renameTo(Context context, File src, File dest)
    {
        if (!路径是否在外置存储(src.getPath(), context))
        {
            return src.renameTo(dest);
        }
        DocumentFile document = 获取DocumentFile(context, src, false, false);
        if (document == null)
        {
            return false;
        }
        if (src.getParent().equals(dest.getParent()))
        {
            return document.renameTo(dest.getName());
        }
        DocumentFile 原目录 = 获取DocumentFile(context, src.getParentFile(), true, false);
        DocumentFile 目标目录 = 获取DocumentFile(context, dest.getParentFile(), true, true);
        if (原目录 == null || 目标目录 == null)
        {
            return false;
        }
        try
        {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = DocumentsContract.moveDocument(resolver, document.getUri(), 原目录.getUri(), 目标目录.getUri());
            if (uri == null)
            {
                return false;
            }
            if (!src.getName().equals(dest.getName()))
            {
                return DocumentsContract.renameDocument(resolver, uri, dest.getName()) != null;
            }
            return true;
        } catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean delete(Context context, File file)
    {
        if (!路径是否在外置存储(file.getPath(), context))
        {
            return file.delete();
        }
        DocumentFile document = 获取DocumentFile(context, file, file.isDirectory(), false);
        return document != null && document.delete();
    }

    public static boolean 保存字符文件(Context context, String path, String text, String charset)
    {
        DocumentFile document = 获取DocumentFile(context, new File(path), false, true);
        if (document == null)
        {
            return false;
        }
        try
        {
            try (OutputStream out = context.getContentResolver().openOutputStream(document.getUri(), "wt"))
            {
                out.write(text.getBytes(charset));
            }
            return true;
        } catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 从授权的根目录一级一级找到文件，创建为true时没有的目录和文件会创建
     */
    private static DocumentFile 获取DocumentFile(Context context, File file, boolean 是目录, boolean 创建)
    {
        String path = file.getPath();
        SharedPreferences sp = context.getSharedPreferences(授权保存文件, Context.MODE_PRIVATE);
        String rootPath = null;
        String uri = null;
        for (Map.Entry<String, ?> entry : sp.getAll().entrySet())
        {
            if (path.startsWith(entry.getKey()) && (rootPath == null || entry.getKey().length() > rootPath.length()))
            {
                rootPath = entry.getKey();
                uri = (String) entry.getValue();
            }
        }
        if (uri == null)
        {
            return null;
        }
        DocumentFile document = DocumentFile.fromTreeUri(context, Uri.parse(uri));
        String[] 各级名称 = path.substring(rootPath.length()).split("/");
        for (int i = 0; i < 各级名称.length; i++)
        {
            String 名称 = 各级名称[i];
            if (名称.isEmpty())
            {
                continue;
            }
            DocumentFile next = document.findFile(名称);
            if (next == null)
            {
                if (!创建)
                {
                    return null;
                }
                if (i < 各级名称.length - 1 || 是目录)
                {
                    next = document.createDirectory(名称);
                } else
                {
                    next = document.createFile("application/octet-stream", 名称);
                }
                if (next == null)
                {
                    return null;
                }
            }
            document = next;
        }
        return document;
    }
}

/*
 * Builds share and open intents for local files and launches them through a system chooser. On API
 * 24 and higher each file is turned into a content URI through FileProvider, while older versions
 * use a plain file URI. Every intent gets NEW_TASK plus read-URI permission so the receiving app
 * can open the file from any context. The typed share helpers reuse 创建分享一个文件信息 and only set the
 * MIME type.
 */
package com.brinolin.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareUtil {

    Context context;

    public ShareUtil(Context context) {
        this.context = context;
    }

    public void 分享文件(String 分享文件的路径) {

        File file = new File(分享文件的路径);
        // A missing path only shows a short toast; no chooser is opened.
        if (file.exists()) {

            Intent intent = new Intent(Intent.ACTION_SEND);
            if (Build.VERSION.SDK_INT >= 24) {  // android 7.0
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.ljlm.brinolin2.fileprovider", file));
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            }

            // Any type, so the chooser offers every app that takes a shared file.
            intent.setType("*/*");
            // setFlags replaces all flags, so it must come before addFlags or the read grant would
            // be wiped; NEW_TASK is needed when context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//activity的话加上一句标签
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//取得文件的访问权力
            context.startActivity(Intent.createChooser(intent, "分享文件"));
        } else {
            Toast.makeText(context, "分享文件不存在", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An empty list still opens the chooser with an empty EXTRA_STREAM list; the same version
     * split and flags apply to each file.
     */
    public void 分享多个文件(List<File> files) {
        ArrayList<Uri> uris = new ArrayList<Uri>();
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);

        if (Build.VERSION.SDK_INT >= 24) {
            for (int i = 0; i < files.size(); i++) {
                uris.add(FileProvider.getUriForFile(context, "com.ljlm.brinolin2.fileprovider", files.get(i)));
            }
        } else {
            for (int i = 0; i < files.size(); i++) {
                uris.add(Uri.fromFile(files.get(i)));
            }
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);

        intent.setType("*/*");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享文件"));
    }

    /**
     * The URI is built with the field context, while the chooser starts from the context argument.
     */
    public void 分享视频(Context context, File file) {
        Intent intent = 创建分享一个文件信息(file);
        intent.setType("video/*");
        context.startActivity(Intent.createChooser(intent, "分享文件"));
    }

    public void 分享音频文件(Context context, File file) {
        Intent intent = 创建分享一个文件信息(file);
        intent.setType("audio/*");
        context.startActivity(Intent.createChooser(intent, "分享文件"));
    }

    public void 分享文本文件(Context context, File file) {
        Intent intent = 创建分享一个文件信息(file);
        intent.setType("text/*");
        context.startActivity(Intent.createChooser(intent, "分享文件"));
    }

    public void 分享图片文件(Context context, File file) {
        Intent intent = 创建分享一个文件信息(file);
        intent.setType("image/*");
        context.startActivity(Intent.createChooser(intent, "分享文件"));
    }

    /**
     * No MIME type is set here; callers add it, and setType leaves the stream extra intact.
     */
    public Intent 创建分享一个文件信息(File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);

        if (Build.VERSION.SDK_INT >= 24) {
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.ljlm.brinolin2.fileprovider", file));
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public void 三方应用打开图片(Context context, File file) {
        Intent intent = 创建三分应用打开的文件信息(file);
        intent.setDataAndType(intent.getData(), "image/*");
        context.startActivity(Intent.createChooser(intent, "打开文件"));
    }

    /**
     * Builds an ACTION_VIEW intent with the file URI as its data and the same flag handling as
     * 创建分享一个文件信息; the caller sets the type with setDataAndType, since setType clears the data.
     */
    public Intent 创建三分应用打开的文件信息(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        if (Build.VERSION.SDK_INT >= 24) {
            intent.setData(FileProvider.getUriForFile(context, "com.ljlm.brinolin2.fileprovider", file));
        } else {
            intent.setData(Uri.fromFile(file));
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

}

/*
 * Launches the system camera to take a picture into a new file named after the current time, in
 * the external storage root. On API 23 and above the file is exposed through a FileProvider URI
 * built from authority plus ".fileprovider"; below that, a plain file URI is used. The picture
 * lands in that file, and the caller is told through onActivityResult with request code 201.
 * context must be an Activity, since it is cast to one.
 */
package com.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SystemCameraHelper {
    /**
     * context：上下文
     * authority：包名，拼接".fileprovider"后对应Manifest中provider的authorities属性
     */
    public void 启动系统相机拍照并返回图片(Context context, String authority) {
        Uri uri;   //在6.0以下我们只需要在MediaStore.EXTRA_OUTPUT中传入 我们指定的Uri即可
        Intent launchCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Timestamps have second precision, so two shots within the same second get the same name
        // and the second overwrites the first.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.CHINA);      //为了保证图片的唯一性，动态设置文件名就是以当前的时间
        String fileName = sdf.format(new Date()) + ".png";             //之设置为png格式

        File outPutFile = new File(Environment.getExternalStorageDirectory(), fileName);  //指定文件所在的文件夹 和文件名
        if (Build.VERSION.SDK_INT >= 23) {  //6.0及以上使用fileProvider对应的Uri
            // The authority must match a provider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, authority + ".fileprovider", outPutFile);
        } else {
            uri = Uri.fromFile(outPutFile);
        }
//        添加运行权限到目的地拍照应用程序
        launchCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> resInfoList =manager.queryIntentActivities(launchCameraIntent, PackageManager.MATCH_DEFAULT_ONLY);

        for (int i = 0; i < resInfoList.size(); i++) {
            ResolveInfo resolveInfo = resInfoList.get(i);
            String packageName = resolveInfo.activityInfo.packageName;
        }
        // With EXTRA_OUTPUT the camera writes the full image to this URI instead of returning it
        // in the result intent.
        launchCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        ((Activity) context).startActivityForResult(launchCameraIntent, 201);
    }
}

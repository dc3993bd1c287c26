/*
 * Requests runtime and all-files storage permissions, lists the device's storage volumes and opens
 * the system folder picker, along with helpers for file names, asset copying and app directories.
 * 申请权限 is the main entry: it may open the all-files settings page, requests permissions, gathers
 * volumes by reflection, removes nested paths, and sorts them into an internal path and a card
 * path. The static activity field links the permission flow to showOpenDocumentTree, so it must be
 * set before the picker opens. Directory helpers cache their results in static or instance fields,
 * so only the first call creates the directory.
 */
package com.dorrora.文件;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.Settings;

import com.dorrora.storage.DocumentsUtils;
import com.dorrora.storage.StorageManager2;
import com.lantetec.u5176u5b83.log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
@SuppressLint("NewApi")
public class 安卓存储操作 {
    /**
     * Set by 申请权限 to the last kept volume path without a '-'; stays empty until that method runs.
     */
    public static String 内部存储路径 = "";
    /**
     * Read once when the class loads and already ends with a separator.
     */
    static String 内部存储 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    /**
     * Null until 申请权限 runs, then holds only volumes whose path does not contain an earlier kept
     * path.
     */
    public static List<StorageManager2.StorageInfo> 所有存储路径;

    /**
     * 这就是data里面的关于本APP的存储目录
     */
    static String data里面数据目录 = null;

    /**
     * /Android/data/这下面针对于本APp的存储目录
     */
    String 应用在存储目录路径 = null;
    /**
     * Paired with 应用在存储目录路径: both are set together on the first call of 应用储目录路径.
     */
    File file = null;

    static File datadata应用目录 = null;
    static File Android_DSTA目录地址 = null;

    /**
     * Returns the card path held in StorageManager2, which this call only updates when a kept path
     * contains '-'.
     */
    public static String 申请权限(Activity z) {
        安卓存储操作.checkPermission2(z);
        activity = z;
        String[] permissions = new String[]{
        		"android.permission.QUERY_ALL_PACKAGES",
                "android.permission.FOREGROUND_SERVICE",
                "android.permission.POST_NOTIFICATIONS",
        		"android.permission.CAMERA",
        		"android.permission.READ_MEDIA_VIDEO",
        		"android.permission.READ_MEDIA_AUDIO",
        		"android.permission.READ_MEDIA_IMAGES",
        		"android.permission.MANAGE_EXTERNAL_STORAGE",
        		"android.permission.REQUEST_INSTALL_PACKAGES",
        		"android.permission.ACCESS_NETWORK_STATE",
                "android.permission.RECORD_AUDIO",
                "android.permission.FOREGROUND_SERVICE",
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
                "android.permission.MODIFY_AUDIO_SETTINGS",

        };
        int REQUEST_PERMISSIONS_CODE = 1;

        // 检查权限是否已经授权，PackageManager.PERMISSION_GRANTED(0)代表已经授权，否则就是还没被授权
        boolean 有未授权 = false;
        // Any single entry not granted is enough to send the whole array again with code 1.
        for (int i = 0; i < permissions.length; i++) {
            String ss = permissions[i];
            int permissionCheckres = z.checkSelfPermission(ss);
            if (permissionCheckres != PackageManager.PERMISSION_GRANTED) {
                /**
                 * 上次请求的权限如果用户拒绝了，返回true，返回false有两种情况
                 * 1.用户选择了拒绝且不再提示
                 * 2.之前没有请求过
                 * 该方法一般与上面方法一起使用
                 */
                boolean isRequest = z.shouldShowRequestPermissionRationale(ss);
                有未授权 = true;
            }
        }
        if (有未授权) {
            //发起权限请求
            z.requestPermissions(permissions, REQUEST_PERMISSIONS_CODE);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // When every entry is already granted, a request still goes out, with code 20.
                int REQUEST_EXTERNAL_STORAGE_FOR_KITKAT = 20;
                z.requestPermissions(permissions, REQUEST_EXTERNAL_STORAGE_FOR_KITKAT);
            }
        }
        所有存储路径 = 获取所有存储设备路径(z);

        // 去掉路径包含已收录路径的重复存储设备
        List<StorageManager2.StorageInfo> kkk = new ArrayList<>();
        // A path is kept only if it contains none of the paths kept so far, so order matters: with
        // "/storage/emulated/0" kept, "/storage/emulated/0/x" is dropped, but a shorter path
        // listed after a longer one is still kept.
        for (int i = 0; i < 所有存储路径.size(); i++) {
            int j;
            for (j = 0; j < kkk.size(); j++) {
                if (所有存储路径.get(i).path.contains(kkk.get(j).path)) {
                    break;
                }
            }
            if (j == kkk.size()) {
                kkk.add(所有存储路径.get(i));
            }
        }
        // Refills the same list object, so anyone holding a reference to 所有存储路径 sees the filtered
        // entries.
        所有存储路径.clear();
        所有存储路径.addAll(kkk);
        kkk.clear();

        for (StorageManager2.StorageInfo i : 所有存储路径) {
            // A '-' in the path is taken as a removable card volume; with several such volumes,
            // the last one wins.
            if (i.path.contains("-")) {
                StorageManager2.内存卡路径 = i.path;
                //检查是否有写权限
                if (DocumentsUtils.checkWritableRootPath(z, i.path)) {
                    //获取内存卡权限
                    安卓存储操作.showOpenDocumentTree(i.path);
                }
            } else {
                内部存储路径 = i.path;
            }
        }

        return StorageManager2.内存卡路径;
    }

    /**
     * 申请data目录权限
     *
     * @param x    上下文参数
     * @param path 要申请权限的目录路径
     */
    public static void 申请data目录下的权限(Context x, String path) {
        // The Context must really be an Activity, or the cast throws ClassCastException.
        activity = (Activity) x;
        安卓存储操作.showOpenDocumentTree(path);
    }

    /**
     * Shared between calls: set by 申请权限 and 申请data目录下的权限 and read by showOpenDocumentTree, which
     * fails with a NullPointerException if neither ran first.
     */
    static Activity activity;

    /**
     * 反斜杠也获取文件名的参数
     */
    public static String 获取文件名错误反斜杠重新获取文件名(String fileNameOrPath) {
        // A backslash takes priority over '/': "dir/a\b" gives "b". The scan stops on the last
        // separator and the index is moved one past it, so "C:\x\y.txt" gives "y.txt", a trailing
        // separator gives "", and a name with no separator comes back unchanged.
        if (fileNameOrPath.contains("\\")) {
            char[] cc = fileNameOrPath.toCharArray();
            int i = cc.length - 1;
            while (i > -1) {
                if (cc[i] == '\\') {
                    break;
                }
                i--;
            }
            ++i;
            fileNameOrPath = fileNameOrPath.substring(i);
        } else {
            if (fileNameOrPath.contains("/")) {
                char[] cc = fileNameOrPath.toCharArray();
                int i = cc.length - 1;
                while (i > -1) {
                    if (cc[i] == '/') {
                        break;
                    }
                    i--;
                }
                ++i;
                fileNameOrPath = fileNameOrPath.substring(i);
            }
        }
        return fileNameOrPath;
    }

    public static byte[] 读assets数据(Context x, String assets文件名) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // One buffer of about one megabyte is reused for every read, and the chunks are
            // gathered in baos.
            byte[] buffer = new byte[1023 * 1024];//缓冲区
            try (InputStream is = x.getAssets().open(assets文件名)) {

            int len;
            //循环读取数据并将数据写入到baos中
            while ((len = is.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            //刷新流
            baos.flush();
            //返回获取的数据
            return baos.toByteArray();
            }
        } catch (IOException e) {
            // A missing asset or read failure reaches the caller as an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }
    public static void 复制assate文件到sd卡(Context x,String sd卡保存文件名路径, String assate文件名){
        //指定输出文件路径(手机根目录,文件名)
        File file = new File(sd卡保存文件名路径);
        //先判断文件是否已经存在
        if(file.exists()){
            // An existing target file is left as it is, and nothing is copied.
            log.输出("文件不存在");
            return;
        }
        /*
         * 1,获取输入流
         * 2,获取输出流
         * 3,输出拷贝,流的读取和写出(不断的循环)
         */
        try {
            //获取输入流
            //获取输出流
            try (InputStream is = x.getAssets().open(assate文件名);
                 OutputStream os = new FileOutputStream(file)) {
            //输出拷贝
            int length = 0;
            byte[] buffer = new byte[1024*5];
            while( (length = is.read(buffer) ) != -1){
                os.write(buffer,0,length);
            }
            //清理缓存
            os.flush();
            //关闭流
            is.close();
            os.close();
            }
        } catch (IOException e) {
            // Removes a partly written target so that a later call, which skips existing files,
            // can copy it again.
            file.delete();
            e.printStackTrace();
        }
    }
    //应用在存储目录路径  /Android/data/包名
    public File 应用储目录路径(Context x) {
        // Cached per instance: later calls return the first File and ignore their Context.
        if (应用在存储目录路径 == null) {
            应用在存储目录路径 = 内部存储 + "/Android/data/" + x.getPackageName();
            file = new File(应用在存储目录路径);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return file;
    }

    public static void showOpenDocumentTree(String path) {
        Intent intent;
        // From Android N to P, it asks the volume that holds the path for an access intent
        // covering the whole volume. In every other case, or if no volume or intent is found, it
        // falls back to the generic document-tree picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            /**
             * @see android.os.storage.StorageManager
             * @see android.os.storage.StorageVolume
             */
            StorageManager storageManager = activity.getSystemService(StorageManager.class);
            StorageVolume storageVolume = storageManager.getStorageVolume(new File(path));
            if (storageVolume != null) {
                Intent intent1 = storageVolume.createAccessIntent(null);
                if (intent1 != null) {
                    intent = intent1;
                } else {
                    intent = null;
                }
            } else {
                intent = null;
            }
        } else {
            intent = null;
        }
        if (intent == null) {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        }
        if (intent != null) {
            int SDCARD_REQUEST_CODE = 8000;
            // The result arrives in the activity's onActivityResult with request code 8000.
            activity.startActivityForResult(intent, SDCARD_REQUEST_CODE);
        }
    }

    public void 打开系统自带文件管理(Context x) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        x.startActivity(intent);
    }
    public void 用自带文件管理选择文件(Context x) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any MIME type, limited to openable documents.
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        x.startActivity(intent);
    }
    //下面是获取到手机的所有存储设备的路径
    public static List<StorageManager2.StorageInfo> 获取所有存储设备路径(Context activity) {
        ArrayList<StorageManager2.StorageInfo> list = new ArrayList<>();//存放所有设备存储的信息
        // The parameter named activity hides the static field of the same name inside this method.
        StorageManager sm = (StorageManager) activity.getSystemService(Context.STORAGE_SERVICE);
        try {
            Class<?>[] paramClasses = {};
            // Hidden StorageManager methods are reached by reflection. For each volume, its path,
            // mount state and removable flag are read into a StorageInfo.
            @SuppressLint("SoonBlockedPrivateApi") Method getVolumeList = StorageManager.class.getMethod("getVolumeList", paramClasses);
            Object[] params = {};

            // 获取的是StorageVolume
            Object[] invokes = (Object[]) getVolumeList.invoke(sm, params);
            if (invokes != null) {
                for (int i = 0; i < invokes.length; i++) {
                    Object obj = invokes[i];
                    Method getPath = obj.getClass().getMethod("getPath", new Class[]{});
                    String path = (String) getPath.invoke(obj, new Object[]{});
                    StorageManager2.StorageInfo info = new StorageManager2.StorageInfo(path);// 声明StoageInfo类用于装载相关属性
                    Method getVolumeState = StorageManager.class.getMethod("getVolumeState", new Class[]{String.class});
                    String state = (String) getVolumeState.invoke(sm, info.path);
                    info.state = state;//SD卡状态
                    Method isRemovable = obj.getClass().getMethod("isRemovable", new Class[]{});
                    boolean isRemoveable = (Boolean) isRemovable.invoke(obj, new Object[]{});
                    info.isRemoveable = isRemoveable;
                    // 是否为可移除的存储设备
                    // 将StorageInfo添加到集合中
                    list.add(info);
                }
            }
        } catch (Exception e) {
            // A failure on any volume ends the loop, but volumes already added stay in the list.
            e.printStackTrace();
        }
        list.trimToSize();
        // If no volume was read, the primary external storage directory is used so callers always
        // get at least one entry.
        if (list.size() == 0) {
            list.add(new StorageManager2.StorageInfo(Environment.getExternalStorageDirectory().toString()));
        }
        return list;
    }

    public static File datadata应用目录路径2(Context x) {
        // Cached in a static field, so the package name of the first Context is used for the whole
        // process.
        if (datadata应用目录 == null) {
            //不清除那就是/data/data/包名/files目录下了
            datadata应用目录 = new File("/data/data/" + x.getPackageName() + "/files");
            if (!datadata应用目录.exists()) {
                datadata应用目录.mkdirs();
            }
        }
        return datadata应用目录;
    }

    /**
     * data里面应用数据目录路径
     */
    public static String data里面应用数据目录路径(Context x) {
        if (data里面数据目录 == null) {
            // Uses the Context's files directory, with no hand-built path, and keeps the first
            // result for later calls.
            data里面数据目录 = x.getFilesDir().getAbsolutePath();
        }
        return data里面数据目录;
    }

    @Deprecated
    public static String datadata应用目录路径(Context x) {
        return data里面应用数据目录路径(x);
    }

    /**
     * Android目录下的应用目录地址的获取
     */
    public static String 获取Android_DSTA目录地址(Context x) {
        // The path is rebuilt on every call, but the directory is created only on the first one.
        String path = "/sdcard/Android/" + x.getPackageName();
        if (Android_DSTA目录地址 == null) {
            Android_DSTA目录地址 = new File(path);
            if (!Android_DSTA目录地址.exists()) {
                Android_DSTA目录地址.mkdirs();
            }
        }
        return path;
    }

    /***
     * 检查是否已经获得访问外部存储的权限
     */
    private static void checkPermission2(Activity x) {
        // Only on API 30 and later, and only while all-files access is missing; older versions
        // rely on the runtime requests in 申请权限.
        if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
            try {
                // First tries the settings page for this package; if starting it throws, it opens
                // the general all-files access list instead, using the same request code 2296.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse(String.format("package:%s", x.getPackageName())));
                int REQUEST_MANAGE_ALL_FILE_ACCESS_CODE = 2296;
                x.startActivityForResult(intent, REQUEST_MANAGE_ALL_FILE_ACCESS_CODE);
            } catch (Exception e) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                int REQUEST_MANAGE_ALL_FILE_ACCESS_CODE = 2296;
                x.startActivityForResult(intent, REQUEST_MANAGE_ALL_FILE_ACCESS_CODE);
            }
        }
    }

}

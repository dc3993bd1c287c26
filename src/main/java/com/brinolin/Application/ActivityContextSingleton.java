/*
 * Holds one shared context, the file-manager dialogs built from it, and a dispatcher that opens a
 * file according to its type. 初始化 creates the single instance on its first call and keeps that
 * context until 销毁 clears it. The constructor builds the open, path-jump, duplicate-scan and
 * compress dialogs at once, while the other helpers are built lazily or anew on each call. 文件处理
 * classifies a file and starts the matching viewer activity, the package installer or the database
 * viewer, or else falls back to the open-file dialog; shortcut files are resolved by recursion.
 * 扫描大文件界面 wires a large-file scan into a new browser view.
 */
package com.brinolin.Application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.app.utils.ClipboardHelper;
import com.lantetec.u5176u5b83.ToastUtils;
import com.brinolin.tools.LargeFileScanAdapter;
import com.brinolin.tools.LargeFileScanCallback;
import com.brinolin.tools.FileDataQuery;
import com.brinolin.data.database.DeleteFileDatabase;
import com.brinolin.ui.Main.MainActivity.swipe.trashwindow.DeleteFileHandlerWindow;
import com.brinolin.ui.Main.MainActivity.swipe.filewindow.FileBrowserView;
import com.brinolin.ui.Main.MainActivity.swipe.filewindow.FileWindow;
import com.brinolin.ui.TextliulanActivity.TextActivity;
import com.brinolin.ui.dialog.CompressFileDialog;
import com.brinolin.ui.dialog.OpenFileDialog;
import com.brinolin.ui.dialog.DuplicateFileScanDialog;
import com.brinolin.ui.dialog.DeletePreviewRestoreDialog;
import com.brinolin.ui.dialog.PathJumpDialog;
import com.brinolin.ui.menu.BottomMoreMenu;
import com.telvadex.activity.meiti.imageliulan.ImageliulanqiActivity;
import com.telvadex.activity.meiti.video.SystemVideoActivity;
import com.telvadex.activity.meiti.yinyue.AudioPlayerActivity;

import g.wj.wjgl1.dakaixssjkactivity;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import 通用.数据处理.文字处理.文字.字符工具;
import common.file.process.FileUtils;

@Deprecated
public class ActivityContextSingleton {

    /**
     * Set only by 初始化 and cleared by 销毁, so it is null before the first 初始化 call and after 销毁.
     */
    public static ActivityContextSingleton 单例;

    /**
     * Kept from the first 初始化 call. The constructor and the installer branch cast it to Activity,
     * so it must be an Activity.
     */
    public Context context;
    /**
     * Each 文件处理 call starts it anew, so an open carries only its own file.
     */
    Intent intent = new Intent();
    public OpenFileDialog 打文件弹窗;
    PathJumpDialog 路径跳转;
    DeleteFileHandlerWindow deleteFileWindow;
    public DuplicateFileScanDialog 重复文件弹窗;
    CompressFileDialog 压缩文件弹窗;
    DeletePreviewRestoreDialog deletePreviewDialog;
    DeleteFileDatabase 目录数据库;
    FileDataQuery 内置数据库数据;
    BottomMoreMenu 更多弹窗菜单;

    /**
     * Runs only from 初始化. The cast to Activity throws ClassCastException if 初始化 was given a
     * context that is not an Activity.
     */
    private ActivityContextSingleton(Context context) {
        this.context = context;
        ClipboardHelper.初始(context);
        打文件弹窗 = new OpenFileDialog((Activity) context);
        路径跳转 = new PathJumpDialog(context);
        重复文件弹窗 = new DuplicateFileScanDialog(context);
        压缩文件弹窗 = new CompressFileDialog(context);
    }

    /**
     * The constructor already fills 压缩文件弹窗, so 上下文 is used only if the field is null at call time.
     * Otherwise the dialog built with the singleton's own context is returned and the argument is
     * ignored.
     */
    public CompressFileDialog 获取压缩文件处理弹窗操作(Context 上下文){
        if(压缩文件弹窗 == null){
            压缩文件弹窗 = new CompressFileDialog(上下文);
        }
        return 压缩文件弹窗;
    }
    
    public PathJumpDialog 路径跳转弹窗(){
        return 路径跳转;
    }

    public DuplicateFileScanDialog 扫描重复文件弹窗() {
        return 重复文件弹窗;
    }

    public BottomMoreMenu 底部更多弹出菜单() {
        if (更多弹窗菜单 == null) {
            更多弹窗菜单 = new BottomMoreMenu(context);
        }
        return 更多弹窗菜单;
    }

    /**
     * Synchronized so that two threads cannot both build an instance. Later calls ignore their
     * context argument and return the instance made by the first call.
     */
    public static synchronized ActivityContextSingleton 初始化(Context context) {
        if (单例 == null) {
            单例 = new ActivityContextSingleton(context);
        }
        return 单例;
    }

    /**
     * After this, the next 初始化 builds a fresh instance with a new context and new dialogs.
     */
    public static synchronized void 销毁() {
        单例 = null;
    }

    public DeleteFileDatabase 临时目录数据库() {
        // Unlike the lazy getters, this builds a new database object on every call and replaces
        // the field, so each caller gets a distinct instance.
        目录数据库 = new DeleteFileDatabase(context);
        return 目录数据库;
    }

    public DeleteFileHandlerWindow 删除文件处理窗口(){
        // Builds a new window on every call and overwrites the previous one held in the field.
        deleteFileWindow = new DeleteFileHandlerWindow(context);
        return deleteFileWindow;
    }

    public DeletePreviewRestoreDialog 提示删除预览还原文件弹窗() {
        if (deletePreviewDialog == null) {
            deletePreviewDialog = new DeletePreviewRestoreDialog(context);
        }
        return deletePreviewDialog;
    }

    public FileDataQuery 文件数据查询() {
        if(内置数据库数据== null){
            内置数据库数据 = new FileDataQuery(context);
        }
        return 内置数据库数据;
    }

    /**
     * 根据文件类型来处理，除文件夹外
     *   @param path 要打开的文件
     *   @return 快捷文件指向目录时返回该目录地址，否则返回 null
     */
    public String 文件处理(File path) {
        intent = new Intent();
        // The result is compared by reference (==) with FileUtils' constant arrays, so only those
        // exact array objects select a viewer. The shortcut and db branches instead read the
        // static FileUtils.文件扩展名, not the path argument.
        String[] 文件 = FileUtils.判断文件类型(path);
        if (文件 == FileUtils.文本) {
            intent.setClass(context, TextActivity.class);
            intent.putExtra("textpath", path.toString());
            context.startActivity(intent);
        } else if (文件 == FileUtils.视频) {
            intent.setClass(context, SystemVideoActivity.class);
            intent.putExtra("视频文件地址", path.toString());
            context.startActivity(intent);
        } else if (文件 == FileUtils.音频) {
            intent.setClass(context, AudioPlayerActivity.class);
            intent.putExtra("播放一首歌曲", path.toString());
            context.startActivity(intent);
        } else if (文件 == FileUtils.图片) {
            intent.setClass(context, ImageliulanqiActivity.class);
            intent.putExtra("图片", path.toString());
            context.startActivity(intent);
        } else if (文件 == FileUtils.安装包) {

            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addCategory("android.intent.category.DEFAULT");
            Activity 界面 = (Activity) context;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 适配 Android 7.0
                Uri contentUri = FileProvider.getUriForFile(context, "com.ljlm.brinolin2.fileprovider", path);

                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.setDataAndType(contentUri, "application/vnd.android.package-archive");
                // 判断是否是 8.0, 以请求安装的权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // If install permission is missing, the settings screen is opened and the
                    // install intent below is not started.
                    if (!context.getPackageManager().canRequestPackageInstalls()) {
                        // Returns null early, so the installer is never launched without the
                        // permission; the user has to open the file again after granting it.
                        到设置请求安装权限(界面);
                        return null;
                    }
                }
            } else { // android7.0以下版本
                i.setDataAndType(Uri.fromFile(path), "application/vnd.android.package-archive");
            }
            // Started for a result, with request code 0, from the context cast to Activity.
            界面.startActivityForResult(i, 0);
        } else if (FileUtils.文件扩展名.equals("快捷")) {    //打开路径
            // A shortcut is GBK-encoded JSON text with the keys 文件地址 and 目录. For
            // {"文件地址":"/sdcard/Music","目录":true} the method returns /sdcard/Music for the caller
            // to browse. When 目录 is false, the target goes back through this same dispatch.
            String 内容 = 字符工具.读文本文件(path.toString(),"gbk");
            try {
                JSONObject jsonObject = new JSONObject(内容);
                String 文件地址 = jsonObject.getString("文件地址");
                boolean 目录 = jsonObject.getBoolean("目录");
                if(目录){
                    return 文件地址;
                }else{
                    // The recursive call's return value is passed on, so a shortcut to another
                    // shortcut that points to a directory returns that directory.
                    return 文件处理(new File(文件地址));
                }
            } catch (JSONException e) {
                // A malformed file or a missing key ends up here. The toast is shown and the
                // method falls through to return null.
                e.printStackTrace();
                ToastUtils.showToast(context,"无法识别快捷文件");
            }
        } else if (FileUtils.文件扩展名.equals("db")) {
            打开数据库文件(path);
        } else {
            // Any type not matched above goes to the open-file dialog, which receives the file
            // through its public field before 显示 is called.
            打文件弹窗.file = path;
            打文件弹窗.显示();
        }
        return null;
    }
    
    public void 打开数据库文件(File path){
            // The path is passed both through the activity's static field and as an intent extra.
            dakaixssjkactivity.数据库文件地址 = path.toString();
            Intent in=new Intent(context,dakaixssjkactivity.class);
            in.putExtra("数据库文件地址", dakaixssjkactivity.数据库文件地址);
            context.startActivity(in);
    }

    /**
     * 提示开启安装权限
     *请求安装未知应用来源的权限
     */
    void 到设置请求安装权限(Activity 上下文) {
        // Opens the system screen where the user allows this app to install unknown packages;
        // nothing here waits for the outcome.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        上下文.startActivity(intent);
    }

    /**
     * 按给定的类型编号打开文件
     *   @param path 要打开的文件
     *   @param mimeType 0=图片，1=视频，2=音频，4=文本，999=安装包，其它弹出选择框
     */
    public void 文件处理(File path, int mimeType) {
        // Here the caller supplies the type code instead of the FileUtils classification. No
        // shortcut or db handling happens, and any code not listed, such as 3, reaches the dialog.
        intent = new Intent();
        if (mimeType == 4) {
            intent.setClass(context, TextActivity.class);
            intent.putExtra("textpath", path.toString());
            context.startActivity(intent);
        } else if (mimeType == 1) {
            intent.setClass(context, SystemVideoActivity.class);
            // Unlike the other overload, the video path goes in as intent data parsed as a URI,
            // not as an extra.
            intent.setData(Uri.parse(path.toString()));
            context.startActivity(intent);
        } else if (mimeType == 2) {
            intent.setClass(context, AudioPlayerActivity.class);
            intent.putExtra("播放一首歌曲", path.toString());
            context.startActivity(intent);
        } else if (mimeType == 0) {
            intent.setClass(context, ImageliulanqiActivity.class);
            intent.putExtra("图片", path.toString());
            context.startActivity(intent);
        } else if (mimeType == 999) {      //安装程序
            // No install-permission check is made here. The intent is started from the plain
            // context with NEW_TASK rather than for a result.
            Intent i = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri contentUri = FileProvider.getUriForFile(context, "com.ljlm.brinolin2.provider", path);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setDataAndType(Uri.fromFile(path), "application/vnd.android.package-archive");
            }
            context.startActivity(i);
            //其它类型弹出选择框
        } else {
            打文件弹窗.file = path;
            打文件弹窗.显示();
        }
    }

    public FileBrowserView 扫描大文件界面(FileWindow fileWindow, int 大文件大小MB, String 扫描路径) {
        // The view is registered with the window before the scan starts, so it is in the window's
        // list even while it is still empty.
        FileBrowserView 大文件扫描界面 = new FileBrowserView(fileWindow, 1);
        //添加到文件界面列表
        fileWindow.添加文件界面(大文件扫描界面);
        //开始扫描
        LargeFileScanAdapter largeFileScanAdapter = new LargeFileScanAdapter();
        // The MB count is converted to bytes in int arithmetic: 100 gives 100 × 1024 × 1024 =
        // 104857600. Values of 2048 or more exceed the int range.
        largeFileScanAdapter.设置大文件大小(大文件大小MB * 1024 * 1024);
        largeFileScanAdapter.扫描路径(扫描路径, new LargeFileScanCallback() {
            @Override
            public void 文件(File 文件) {
                // Each found file is appended as it arrives. The list is sorted by size only once,
                // when 扫描完成 is called.
                大文件扫描界面.添加数据(文件);
            }

            @Override
            public void 扫描完成() {
                大文件扫描界面.按文件大小排序();
            }
        });
        return 大文件扫描界面;
    }
    
}

/*
 * Works on installed apps. It logs this app's signing certificates, scans the device's packages
 * into a user-installed list, shows a package's details in a dialog, and fires intents that
 * launch, uninstall or install a package. The scan keeps its results in two instance fields, so
 * the lists callers read are only as fresh as the last 获取并处理手机apk call. Launching depends on
 * PackageInfo that was fetched together with its activities.
 */
package com.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
关于apk的操作管理工具类
 */
public class AppPackageUtils {

    /**
     * Full result of the last scan; null until 获取并处理手机apk runs.
     */
    List<PackageInfo> installedPackages;
    List<PackageInfo> userInstalledPackages = new ArrayList<>();

    public void 获取签名(Context context){
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures  = packageInfo.signatures;
            for (int i = 0; i < signatures.length; i ++){
                // toCharsString renders each certificate's bytes as hex text, one log line per
                // signer.
                Log.d("bbbb","签名信息" + signatures[i].toCharsString());
            }
        }catch (PackageManager.NameNotFoundException e){
            // A missing own package is rethrown unchecked rather than logged.
            throw new RuntimeException(e);
        }
    }

    /**
     * Description : 加载关于用户安装的程序信息
     */
    public void 获取并处理手机apk(Context context) {
        // Each call clears userInstalledPackages first, so a second scan does not add
        // the same packages again.
        installedPackages = context.getPackageManager().getInstalledPackages(PackageManager.GET_ACTIVITIES |
                PackageManager.GET_UNINSTALLED_PACKAGES);  //获得程序列表
        userInstalledPackages.clear();

        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo pi = installedPackages.get(i);
            ApplicationInfo ai = pi.applicationInfo;
            // 更新过的系统程序或非系统程序视为用户安装的程序
            boolean b = false;
            // 0 << 7 is 0, so this only tests whether bit 128 (FLAG_UPDATED_SYSTEM_APP) is set;
            // bit 1 below is FLAG_SYSTEM.
            if ((ai.flags & 128) != 0 << 7){
                b = true;
            }else if((ai.flags & 1) == 0){
                b = true;
            }
            if (b) {
                userInstalledPackages.add(pi);
            }
        }
    }

    private void showPackageDetails(Context context,PackageInfo packageInfo){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("详细信息");

        // loadLabel and loadIcon read the package's label and icon from its own resources through
        // the context's PackageManager.
        String applicationName = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
        StringBuffer sb = new StringBuffer();
        sb.append("程序名称:" + applicationName);
        sb.append("\n" + " 包名:" + packageInfo.packageName);
        sb.append("\n" + " 版本号:" + packageInfo.versionCode);
        sb.append("\n" + " 版本名:" + packageInfo.versionName);
        builder.setMessage(sb.toString());
        builder.setIcon(packageInfo.applicationInfo.loadIcon(context.getPackageManager()));
        // A null listener makes the button simply dismiss the dialog.
        builder.setPositiveButton("确定",null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void 启动apk(Context context,PackageInfo info){
        ActivityInfo activityInfo;
        String packageName = info.packageName;
        String className;
        // activities is filled only when the PackageInfo was requested with GET_ACTIVITIES, as the
        // scan above does; without it the toast shows and nothing launches.
        if(info.activities != null && info.activities.length > 0){
            if((activityInfo = info.activities[0]) == null){
                Toast.makeText(context,"没有任何activity",Toast.LENGTH_SHORT).show();
                return;
            }else {
                // The first declared activity is used, which need not be the launcher entry.
                className = activityInfo.name;
            }
        }else {
            Toast.makeText(context,"没有任何activity",Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent=new Intent();
        // An explicit component names the package and class directly, so no intent filter matching
        // takes place.
        intent.setComponent(new ComponentName(packageName,className));
        context.startActivity(intent);
    }

    /**
     * Description : 卸载
     */
    public void 卸载apk(Activity activity,PackageInfo info) {
        // The package: scheme tells the system uninstaller which app to remove. The user confirms,
        // and the result returns to onActivityResult with request code 0.
        Uri packageURI = Uri.parse("package:" + info.packageName);
        Intent uninstallIntent = new Intent();
        uninstallIntent.setAction(Intent.ACTION_DELETE);
        uninstallIntent.setData(packageURI);
        activity.startActivityForResult(uninstallIntent, 0);
    }

    /**
     * Description : 安装
     */
    @Deprecated
    public static void 安装apk(Activity activity,String apkPath) {
        Uri packageUri = Uri.fromFile(new File(apkPath));
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setAction(Intent.ACTION_VIEW);
        installIntent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets the installer run in its own task.
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The archive MIME type routes the intent to the system package installer.
        installIntent.setDataAndType(packageUri, "application/vnd.android.package-archive");
        activity.startActivity(installIntent);
    }
}

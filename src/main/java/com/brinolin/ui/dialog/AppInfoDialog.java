/*
 * Shows the details of one scanned APK (icon, name, version code and name, package size, package
 * name, file path) in a popup and lets the user copy the package name to the clipboard. The
 * constructor binds the views. Call 设置显示信息 before the copy button can be pressed, because the
 * click handler reads the stored 扫描apk信息, which stays null until then.
 */
package com.brinolin.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.utils.ClipboardHelper;
import com.lantetec.u5176u5b83.log;
import com.view.PopupDialog;
import com.brinolin.tools.ApkScanner;
import com.brinolin.ui.R;

import common.file.process.FileUtils;

public class AppInfoDialog extends PopupDialog {
    TextView 显示软件名, 显示软件路径位置, 显示软件路包名, 显示软件版本字符, 显示软件安装包大小, 显示软件版本号码;
    ImageView 显示软件图标;
    Button 安装包信息复制包名;

    /**
     * Holds the record last passed to 设置显示信息. The copy button reads its apk包名 at click time, so it
     * copies whatever was shown most recently.
     */
    ApkScanner.ScannedApkInfo 扫描apk信息;

    public AppInfoDialog( Context context) {
        super(context);
        initControls();
    }

    void initControls() {
        显示软件图标 = (ImageView) findViewById(R.id.显示软件图标);
        显示软件名 = (TextView) findViewById(R.id.显示软件名);
        显示软件版本号码 = (TextView) findViewById(R.id.显示软件版本号码);
        显示软件安装包大小 = (TextView) findViewById(R.id.显示软件安装包大小);
        显示软件版本字符 = (TextView) findViewById(R.id.显示软件版本字符);
        显示软件路包名 = (TextView) findViewById(R.id.显示软件路包名);
        显示软件路径位置 = (TextView) findViewById(R.id.显示软件路径位置);
        安装包信息复制包名 = (Button) id(R.id.安装包信息复制包名);
        安装包信息复制包名.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClipboardHelper is initialised with the clicked view's context on every click,
                // before its 剪切板 member is used.
                ClipboardHelper.初始(v.getContext());
                ClipboardHelper.剪切板.写数据到剪切板(扫描apk信息.apk包名);
                log.ts(v.getContext(), "复制到剪切板："+扫描apk信息.apk包名);

            }
        });

    }


    public void 设置显示信息(ApkScanner.ScannedApkInfo scannedApkInfo) {
        this.扫描apk信息 = scannedApkInfo;
        显示软件图标.setImageDrawable(scannedApkInfo.apk图片);
        显示软件名.setText(scannedApkInfo.apk名);
        // Concatenating with an empty string turns 版本号 into a String, so setText receives text
        // whatever the field's type.
        显示软件版本号码.setText(scannedApkInfo.版本号 + "");
        显示软件安装包大小.setText(FileUtils.获取文件大小(scannedApkInfo.文件大小));
        显示软件版本字符.setText(scannedApkInfo.版本名);
        显示软件路包名.setText(scannedApkInfo.apk包名);
        显示软件路径位置.setText(scannedApkInfo.apk文件地址);
    }

    /**
     * Supplies the layout resource id that the PopupDialog base class asks for through this
     * override.
     */
    @Override
    protected int 布局文件() {
        return R.layout.tc_xxazrjapkxx;
    }
}

/*
 * Bottom "more" popup menu that routes clicks on four of its views. Clipboard viewing opens a
 * ClipboardDialog, and share passes the path in 设置分享文件 to ShareUtil. Compress hands the current
 * FileBrowserView's selection to the compress dialog. Decompress extracts each selected zip file
 * next to itself and then refreshes the view. The owning Context has to be a MainActivity, because
 * the constructor casts it and three of the actions call 获取当前文件界面. 设置快捷文件 and 全选不选 are looked up,
 * but this class attaches no listener to them.
 */
package com.brinolin.ui.menu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lantetec.u5176u5b83.log;
import com.view.MenuPopupWindow;
import com.brinolin.Application.ActivityContextSingleton;
import com.brinolin.tools.ShareUtil;
import com.brinolin.ui.Main.MainActivity.MainActivity;
import com.brinolin.ui.Main.MainActivity.swipe.filewindow.FileBrowserView;
import com.brinolin.ui.R;
import com.brinolin.ui.dialog.ClipboardDialog;
import com.brinolin.ui.dialog.CompressFileDialog;

import g.wj.工程.分析文件.分析文件类型;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import common.file.process.FileHandler;
import 通用.文件.文件处理.文件加解压.Zip加解压;
import 通用.文件.文件处理.结构.文件信息;

public class BottomMoreMenu extends MenuPopupWindow implements View.OnClickListener {

    public TextView 查看剪切板文件,/*查看剪切板菜单*/底部菜单分享,/*分享菜单*/底部菜单压缩文件,/*压缩文件*/底部菜单解压缩文件/*解压缩文件*/,全选不选,设置快捷文件/*设置快捷方式*/;
    public File 设置分享文件 = null;
    ClipboardDialog clipboardDialog;
    public Callback h;
    MainActivity mainActivity;
    Zip加解压 zipArchiver = new Zip加解压();
    /**
     * Shared 12-byte header buffer; each pass of the decompress loop overwrites it with the first
     * bytes of the candidate file before 分析文件类型.zip文件 inspects it.
     */
    byte[] bytes = new byte[12];
    FileHandler fileHandler = new FileHandler();
    ShareUtil shareUtil;


    public BottomMoreMenu(Context ctx) {
        super(ctx);

         shareUtil=new ShareUtil(ctx);
         clipboardDialog = new ClipboardDialog(ctx);
        initControls();
        // A Context that is not a MainActivity makes this cast throw ClassCastException.
        mainActivity = (MainActivity) ctx;
    }

    @Override
    public Integer 设置布局() {
        return R.layout.cd_popupwindow_gddbtccd;
    }

    private void initControls() {
        设置快捷文件=(TextView) id(R.id.tv_main_popwindow设置快捷文件);
        全选不选=(TextView) id(R.id.tv_main_popwindow全选不选);
        查看剪切板文件 = (TextView) id(R.id.底部菜单查看剪切板文件);
        查看剪切板文件.setOnClickListener(this);
        底部菜单分享 = (TextView) id(R.id.底部菜单分享);
        底部菜单分享.setOnClickListener(this);
        底部菜单压缩文件 = (TextView) id(R.id.底部菜单压缩文件);
        底部菜单压缩文件.setOnClickListener(this);
        底部菜单解压缩文件 = (TextView) id(R.id.底部菜单解压缩文件);
        底部菜单解压缩文件.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == 查看剪切板文件) {
            clipboardDialog.显示();
        } else if (v == 底部菜单分享) {
            FileBrowserView browserView = mainActivity.获取当前文件界面();
            // Shares whatever file a caller stored in 设置分享文件 before the click.
            shareUtil.分享文件(设置分享文件.toString());
        } else if (v == 底部菜单压缩文件) {
            FileBrowserView browserView = mainActivity.获取当前文件界面();
            // With an empty selection no dialog opens; otherwise the selected entries are
            // unwrapped into plain File objects and passed with the current directory as a string.
            if (browserView.选中文件集合.size() > 0) {
                CompressFileDialog dialog = ActivityContextSingleton.单例.获取压缩文件处理弹窗操作(this.mainActivity);
                ArrayList<File> fs = new ArrayList<>();
                for (int i = 0; i < browserView.选中文件集合.size(); i++) {
                    fs.add(browserView.选中文件集合.get(i).文件对象);
                }
                String dir = (browserView.当前目录).toString();
                dialog.显示弹窗(dir, fs, browserView, this.mainActivity);
            } else {
                ts("没选中文件");
            }
        } else if (v == 底部菜单解压缩文件) {
            FileBrowserView browserView = mainActivity.获取当前文件界面();
            ts("正在解压文件" + browserView.选中文件集合.size());
            for (int i = 0; i < browserView.选中文件集合.size(); i++) {
                文件信息 fileInfo = browserView.选中文件集合.get(i);

                try {
                    // Three filters run before the file is opened: it is not a directory, it is
                    // larger than the 12-byte buffer, and its name contains "zip" anywhere. For
                    // example "zipped.txt" passes here, and the header check then decides.
                    if (!fileInfo.目录 && fileInfo.文件大小 > 12 && fileInfo.文件名.contains("zip")) {
                        // 读取文件头用于判断是否为zip
                        try (InputStream input = new FileInputStream(fileInfo.文件对象)) {
                            input.read(bytes);
                        }

                        if (分析文件类型.zip文件(bytes)) {
                            String t[] = fileInfo.文件名.split(".");
                            String suffix = fileHandler.获取文件后缀名(fileInfo.文件名);

                            // The output directory is the full source path with "解压" appended,
                            // e.g. /sdcard/a.zip becomes /sdcard/a.zip解压.
                            File to = new File(fileInfo.文件地址.substring(0, fileInfo.文件地址.length()) + "解压");
                            zipArchiver.解压缩(fileInfo.文件对象, to);
                        } else {
                            log.输出("不是压缩文件");

                        }
                    }

                } catch (FileNotFoundException e) {
                    // I/O errors are logged and the file is skipped; the loop continues.
                    log.输出("读取文件失败: " + e);
                } catch (IOException e) {
                    log.输出("解压文件失败: " + e);
                }
            }
            // Runs once after the loop, whether or not any file was extracted.
            browserView.刷新();
        }
    }


    public void 设置回调(Callback h) {
        this.h = h;
    }


    /**
     * 内部接口
     */
    public interface Callback {
        void 查看剪切板文件点击();
    }
}

/*
 * Feeds scanned APK entries to a list view, one row per entry with name, formatted size, version
 * name and icon. A single multi-select flag decides whether each row shows its checkbox image.
 * Selection is stored on each ScannedApkInfo's 选中 field. Every mutator ends with
 * notifyDataSetChanged, so the visible rows redraw.
 */
package com.brinolin.dataadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinolin.tools.ApkScanner;
import com.brinolin.ui.R;

import java.util.ArrayList;

import common.file.process.FileUtils;

public class ApkDataAdapter extends BaseAdapter {
    public ArrayList<ApkScanner.ScannedApkInfo> 数据 = new ArrayList<>(0);
    boolean 多选状态 = false;

    public void 设置数据(ArrayList<ApkScanner.ScannedApkInfo> list) {
        // Keeps the caller's list itself, not a copy. Later changes to that list show up at the
        // next redraw.
        this.数据 = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return 数据.size();
    }

    @Override
    public Object getItem(int i) {
        return 数据.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        hhh hoder;
        // Inflates and caches view lookups only for a new row. A recycled row reuses the holder
        // stored in its tag.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lb_azbjmxs, null);
            hoder = new hhh();

            hoder.控件(view);
            view.setTag(hoder);
        } else {
            hoder = (hhh) view.getTag();
        }

        ApkScanner.ScannedApkInfo 软件 = 数据.get(i);

        // Both branches must run on every call, because a recycled row may still show the other
        // mode's checkbox state.
        if (多选状态) {
            // Changes visibility only when it differs, which avoids needless layout passes during
            // scrolling.
            if (hoder.安装包界面多选按钮.getVisibility() == View.GONE) {
                hoder.安装包界面多选按钮.setVisibility(View.VISIBLE);
            }

            if (软件.选中) {
                hoder.安装包界面多选按钮.setImageResource(R.drawable.je_btn_checkbox_pressed);
            } else {
                hoder.安装包界面多选按钮.setImageResource(R.drawable.je_btn_checkbox_normal);
            }

        } else {
            if (hoder.安装包界面多选按钮.getVisibility() == View.VISIBLE) {
                hoder.安装包界面多选按钮.setVisibility(View.GONE);
            }
        }

        hoder.显示应用名.setText(软件.apk名);
        // 文件大小 is a byte count, formatted by FileUtils.获取文件大小 into readable text.
        hoder.显示软件安装包文件大小.setText("大小：" + FileUtils.获取文件大小(软件.文件大小));
        hoder.显示软件版本名.setText("版本：" + 软件.版本名);
        hoder.显示安装包图片.setImageDrawable(软件.apk图片);
        return view;
    }


    /**
     * Holds the row's views so getView does not call findViewById on every bind.
     */
    class hhh {
        TextView 显示应用名;
        TextView 显示软件包名;
        TextView 显示软件版本名;
        TextView 显示软件版本号;
        TextView 显示软件安装包文件大小;
        ImageView 安装包界面多选按钮;
        ImageView 显示安装包图片;

        void 控件(View convertView) {
            安装包界面多选按钮 = (ImageView) convertView.findViewById(R.id.安装包界面多选按钮);
            显示安装包图片 = (ImageView) convertView.findViewById(R.id.显示安装包图片);
            显示应用名 = (TextView) convertView.findViewById(R.id.显示应用名);
            显示软件版本名 = (TextView) convertView.findViewById(R.id.显示软件版本名);
            显示软件版本号 = (TextView) convertView.findViewById(R.id.显示软件版本号);
            显示软件安装包文件大小 = (TextView) convertView.findViewById(R.id.显示软件安装包文件大小);
            显示软件包名 = (TextView) convertView.findViewById(R.id.显示软件包名);
        }
    }

    /**
     * i must be a valid index into 数据, or get throws.
     */
    public void 设置选中(int i, boolean v) {
        ApkScanner.ScannedApkInfo 安卓应用信息 = 数据.get(i);
        安卓应用信息.选中 = v;
        notifyDataSetChanged();
    }

    public void 设置反选(int i) {
        ApkScanner.ScannedApkInfo 安卓应用信息 = 数据.get(i);
        // Flips the current state: a selected entry becomes unselected, and an unselected one
        // becomes selected.
        安卓应用信息.选中 = !安卓应用信息.选中;
        notifyDataSetChanged();
    }

    public void 设置多选(boolean b) {
        多选状态 = b;
        // Leaving multi-select clears every entry's flag, so the next multi-select starts with
        // nothing selected. Entering it keeps the existing flags.
        if (!多选状态) {
            for (int i = 0; i < 数据.size(); i++) {
                ApkScanner.ScannedApkInfo 安卓应用信息 = 数据.get(i);
                安卓应用信息.选中 = false;
            }
        }
        notifyDataSetChanged();
    }
}

/*
 * A grid adapter that draws item_filexingxi cells from the inherited 文件数据. The constructor calls
 * 图片加载.初始主线程设置图片 once. getView reuses Hoder tags and applies the highlight color from 高亮. It then
 * picks an icon: the folder icon for directories, a Glide thumbnail for picture and video files,
 * and fixed drawables for text, audio, installer and other files.
 */
package com.brinolin.数据适配;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirezo.imageframework2.图片加载;
import com.brinolin.ui.R;

import common.file.process.FileUtils;
import 通用.文件.文件处理.结构.文件信息;

public class 文件列表gv适配 extends 抽取文件适配代码 {

    public 文件列表gv适配(Context context) {
        super(context);
        图片加载.初始主线程设置图片();
    }


    @Override
    public View getView(int position, View v, ViewGroup parent) {

        Hoder hoder = null;
        if (v == null) {
            v = View.inflate(context, R.layout.item_filexingxi, null);
            hoder = new Hoder();

            hoder.iv_文件图片 = v.findViewById(R.id.iv_文件图片);
            hoder.tv_文件名 = v.findViewById(R.id.tv_文件名);
            hoder.tv_文件大小 = v.findViewById(R.id.tv_文件大小);
            hoder.tv_文件来源 = v.findViewById(R.id.tv_文件来源);
            hoder.tv_文件日期 = v.findViewById(R.id.tv_文件日期);
            hoder.rb_item单选 = v.findViewById(R.id.rb_item单选);
            v.setTag(hoder);

        } else {
            hoder = (Hoder) v.getTag();
        }


        if (高亮 == position) {
            v.setBackgroundColor(高亮颜色);
        } else {
            v.setBackgroundColor(正常颜色);
        }


        // A position past the list's end, such as while 文件数据 holds the empty placeholder, returns
        // the cell with only its background set.
        if (position >= 文件数据.size()) {
            return v;
        }


        文件信息 fi = 文件数据.get(position);
        // In marker mode the marker is visible, and its enabled state mirrors the entry's 选中 flag.
        if (isrb_item单选显示) {
            if (hoder.rb_item单选.getVisibility() == View.GONE) {
                hoder.rb_item单选.setVisibility(View.VISIBLE);
            }
            hoder.rb_item单选.setEnabled(fi.选中);
        } else {
            if (hoder.rb_item单选.getVisibility() == View.VISIBLE) {
                hoder.rb_item单选.setVisibility(View.GONE);
            }
        }


        // Clears any Glide request on the reused view, so an image meant for an earlier row cannot
        // land in this cell.
        Glide.with(context).clear(hoder.iv_文件图片);
        if (fi.目录) {
            hoder.iv_文件图片.setImageResource(R.drawable.ic_baseline_hsfolder_24);
            hoder.tv_文件大小.setText("");
        } else {
            hoder.tv_文件大小.setText(fi.文件大小字符);
            String[] fileType = FileUtils.判断文件类型(fi.文件名);
            // The == checks compare references, so a match needs 判断文件类型 to return the same
            // constant arrays held by FileUtils.
            if (fileType == FileUtils.图片) {
                Glide.with(context).load(fi.文件地址).into(hoder.iv_文件图片);
            } else if (fileType == FileUtils.视频) {
                Glide.with(context).load(fi.文件地址).into(hoder.iv_文件图片);
            } else if (fileType == FileUtils.文本) {
                hoder.iv_文件图片.setImageResource(R.drawable.ic_outline_text_snippet_24);
            } else if (fileType == FileUtils.音频) {
                hoder.iv_文件图片.setImageResource(R.drawable.ic_outline_library_music_24);
            } else if (fileType == FileUtils.安装包) {
                hoder.iv_文件图片.setImageResource(R.drawable.ic_baseline_android_24);
            } else {
                hoder.iv_文件图片.setImageResource(R.drawable.ic_baseline_insert_drive_file_24);
            }
        }

        hoder.tv_文件名.setText(fi.文件名);
        // The date field shows the creation time string.
        hoder.tv_文件日期.setText(fi.创建时间字符);


        return v;
    }

    class Hoder {
        ImageView iv_文件图片;
        TextView tv_文件名;
        TextView tv_文件大小;
        TextView tv_文件来源;
        TextView tv_文件日期;
        ImageView rb_item单选;
    }

}

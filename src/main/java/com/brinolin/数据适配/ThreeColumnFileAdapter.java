/*
 * Binds file entries from 抽取文件适配代码 into grid cells. The cell layout is picked from
 * Settings2.sz.窗口界面显示布局 when a cell is inflated. Each cell shows a highlighted or normal
 * background, a selection mark drawn through the enabled state, and a folder icon, a Glide
 * thumbnail for images and videos, or a type icon. The name, size string and creation time string
 * come from the 文件信息 entry.
 */
package com.brinolin.数据适配;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brinolin.logic.Settings2;
import com.brinolin.ui.R;

import common.file.process.FileUtils;
import 通用.文件.文件处理.结构.文件信息;

public class ThreeColumnFileAdapter extends 抽取文件适配代码 {
    public ThreeColumnFileAdapter(Context context) {
        super(context);
    }
    /**
     * A field rather than a local, so each getView overwrites it with the holder of the cell being
     * bound.
     */
    H hoder;
    @Override
    public View getView(final int p, View view, ViewGroup parent) {
        if (view == null) {
            // The layout is chosen only when inflating, so recycled cells keep their old layout
            // after the setting changes. Values 2 and any other unlisted value keep gridlb_qhxssg,
            // 3 selects gridlb_qhxssg2 and 4 selects gridlb_qhxssg1.
            int 布局文件 = R.layout.gridlb_qhxssg;
            if (Settings2.sz.窗口界面显示布局 == 2) {
            } else if (Settings2.sz.窗口界面显示布局 == 3) {
                布局文件 = R.layout.gridlb_qhxssg2;
            } else if (Settings2.sz.窗口界面显示布局 == 4) {
                布局文件 = R.layout.gridlb_qhxssg1;
            }
            view = LayoutInflater.from(context).inflate(布局文件, null);
            hoder = new H();
            hoder.控件(view);
            view.setTag(hoder);
        } else {
            hoder = (H) view.getTag();
        }

        文件信息 sw = 文件数据.get(p);
        // Only the position equal to 高亮 is highlighted. Every other cell is reset to the normal
        // color, because a recycled cell may still carry the highlight.
        if (高亮 == p) {
            view.setBackgroundColor(高亮颜色);
        } else {
            view.setBackgroundColor(正常颜色);
        }

        文件信息 文件 = 文件数据.get(p);
        if (isrb_item单选显示) {
            hoder.rb_item单选.setVisibility(View.VISIBLE);
            hoder.rb_item单选.setEnabled(文件.选中);
        } else {
            hoder.rb_item单选.setVisibility(View.GONE);
        }

        // Stops any pending thumbnail load for the recycled cell before it gets a new icon or
        // image.
        Glide.with(context).clear(hoder.iv_文件图片);
        if (文件.目录) {
            hoder.iv_文件图片.setImageResource(R.drawable.ic_baseline_hsfolder_24);
            hoder.tv_文件大小.setText("");
        } else {
            hoder.tv_文件大小.setText(文件.文件大小字符);
            // The type is judged from the file name, and the results are compared by reference
            // with the FileUtils constants.
            String[] s = FileUtils.判断文件类型(文件.文件名);
            if (s == FileUtils.视频 || s == FileUtils.图片) {
                // Loads from the entry's file object, and fitCenter scales the image to fit inside
                // the cell.
                Glide.with(context).load(文件.文件对象).fitCenter().into(hoder.iv_文件图片);
            } else if (s == FileUtils.文本) {
                hoder.iv_文件图片.setImageResource(R.drawable.ic_outline_text_snippet_24);
            } else if (s == FileUtils.音频) {
                hoder.iv_文件图片.setImageResource(R.drawable.ic_outline_library_music_24);
            }else if(s==FileUtils.安装包){
                hoder.iv_文件图片.setImageResource(R.drawable.ic_baseline_android_24);
            } else {
                hoder.iv_文件图片.setImageResource(R.drawable.ic_baseline_insert_drive_file_24);
            }
        }
        hoder.tv_文件名.setText(文件.文件名);
        hoder.tv_文件日期.setText(文件.创建时间字符);

        return view;
    }

    class H {
        ImageView rb_item单选;
        ImageView iv_文件图片;
        TextView tv_文件名;
        TextView tv_文件日期;
        TextView tv_文件大小;
        void 控件(View convertView) {
            rb_item单选 = (ImageView) convertView.findViewById(R.id.rb_item单选);
            iv_文件图片 = (ImageView) convertView.findViewById(R.id.表格控件图标显示);
            tv_文件名 = (TextView) convertView.findViewById(R.id.表格视图列表文件名);
            tv_文件大小 = (TextView) convertView.findViewById(R.id.表格视图列表文件大小);
            tv_文件日期 = (TextView) convertView.findViewById(R.id.表格视图列表文件日期);
        }
    }
}

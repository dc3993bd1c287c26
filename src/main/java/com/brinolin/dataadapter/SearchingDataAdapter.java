/*
 * Holds search results as SearchFileInfo entries, each wrapping a 文件信息 and the text that matched.
 * Rows show an icon, size, path, name and matched text, plus a marker visible only while the
 * entry's 选中 is set. Two 添加数据 overloads append entries: one from a bare File and one from a
 * 显示正在搜索文本文件界面.数据结构. 设置数据 and 添加数据 do not redraw, so callers must call notifyDataSetChanged. 全不选
 * clears every selection and redraws.
 */
package com.brinolin.dataadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brinolin.ui.Main.MainActivity.swipe.filewindow.显示正在搜索文本文件界面;
import com.brinolin.ui.R;

import java.io.File;
import java.util.ArrayList;

import common.file.process.FileUtils;
import 通用.文件.文件处理.结构.文件信息;

public class SearchingDataAdapter extends BaseAdapter {

    public ArrayList<SearchFileInfo> 文件列表;

    /**
     * Read at add time by the File overload of 添加数据, so set it before adding; later changes do not
     * alter entries already added.
     */
    public String 搜索的内容;

    public SearchingDataAdapter(){
        文件列表 = new ArrayList<>(0);
    }

    public void 设置数据(ArrayList<SearchFileInfo> 数据){
        文件列表 = 数据;
    }

    public void 添加数据(File file){
        SearchFileInfo i = new SearchFileInfo();
        i.匹配到文件内容 = 搜索的内容;
        i.文件 = new 文件信息();
        i.文件.设置信息(file);
        文件列表.add(i);
    }

    public void 添加数据(显示正在搜索文本文件界面.数据结构 目标){
        SearchFileInfo i = new SearchFileInfo();
        // Set to 2 instead of the default 1; getView never reads it.
        i.高亮文件名 = 2;
        i.文件 = new 文件信息();
        i.文件.设置信息(目标.文件);
        i.匹配到文件内容 = 目标.文字内容;
        文件列表.add(i);
    }

    public void 按文件大小排序(){
    }

    @Override
    public int getCount() {
        return 文件列表.size();
    }

    @Override
    public Object getItem(int position) {
        return 文件列表.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lb_xszzsswj, null);
            holder = new SearchHolder();
            // The tag is set before 控件 fills the holder, which works because the same holder
            // object is stored.
            convertView.setTag(holder);
            holder.控件(convertView);
        } else {
            holder = (SearchHolder) convertView.getTag();
        }

        SearchFileInfo 根据位置获取的文件 = 文件列表.get(position);
        文件信息 file = 根据位置获取的文件.文件;

        if (file.选中) {
            // Checking first skips redundant setVisibility calls. GONE removes the marker from the
            // layout instead of leaving an empty gap.
            if(holder.rb_item单选.getVisibility() == View.GONE) holder.rb_item单选.setVisibility(View.VISIBLE);
        } else {
            if(holder.rb_item单选.getVisibility() == View.VISIBLE) holder.rb_item单选.setVisibility(View.GONE);
        }

        // Cancels any Glide load still pending for this recycled ImageView, so an image from an
        // earlier row cannot land over the icon set below.
        Glide.with(parent.getContext()).clear(holder.iv_文件图片);
        if(file.目录){
            holder.iv_文件图片.setImageResource(R.drawable.ic_baseline_hsfolder_24);
            // Cleared explicitly because a recycled row may still hold a file's size text.
            holder.显示搜索到文件的大小.setText("");
        }
        else{
            holder.显示搜索到文件的大小.setText(file.文件大小字符);
            String[] 类型 = FileUtils.判断文件类型(file.文件名);
            // Compared by reference, so 判断文件类型 must return these same FileUtils arrays for a
            // branch to match; anything else falls to the generic file icon.
            if(类型 == FileUtils.图片){
                Glide.with(parent.getContext()).load(file.文件地址).into(holder.iv_文件图片);
            }else if(类型 == FileUtils.视频){
                Glide.with(parent.getContext()).load(file.文件地址).into(holder.iv_文件图片);

            }else if(类型 == FileUtils.文本){
                holder.iv_文件图片.setImageResource(R.drawable.ic_outline_text_snippet_24);

            }else if(类型 == FileUtils.音频){
                holder.iv_文件图片.setImageResource(R.drawable.ic_outline_library_music_24);

            }else if(类型 == FileUtils.安装包){
                holder.iv_文件图片.setImageResource(R.drawable.ic_baseline_android_24);
            }else{
                holder.iv_文件图片.setImageResource(R.drawable.ic_baseline_insert_drive_file_24);
            }
        }
        holder.显示搜索的文件路径.setText(file.文件地址);
        holder.显示搜索到的文件名高亮.setText(file.文件名);
        holder.显示搜索到的文件内容高亮.setText(根据位置获取的文件.匹配到文件内容);
        return convertView;
    }

    public void 全不选(){
        // Clears every entry and then redraws once, instead of redrawing per entry.
        for (int i = 0; i < 文件列表.size(); i++) {
            文件列表.get(i).文件.选中 = false;
        }
        notifyDataSetChanged();
    }

    public static class SearchFileInfo{
        public 文件信息 文件;

        public int 高亮文件名 = 1;

        public String 匹配到文件内容 = "";
    }

    class SearchHolder{
        ImageView iv_文件图片;
        TextView 显示搜索到的文件名高亮;
        TextView 显示搜索到的文件内容高亮;
        TextView 显示搜索到文件的大小;
        TextView 显示搜索的文件路径;
        ImageView rb_item单选;

        void 控件(View v){
            iv_文件图片 = v.findViewById(R.id.iv_文件图片);
            显示搜索到的文件名高亮 = v.findViewById(R.id.显示搜索到的文件名高亮);
            显示搜索到的文件内容高亮 = v.findViewById(R.id.显示搜索到的文件内容高亮);
            显示搜索到文件的大小 = v.findViewById(R.id.显示搜索到文件的大小);
            显示搜索的文件路径 = v.findViewById(R.id.显示搜索的文件路径);
            rb_item单选 = v.findViewById(R.id.rb_item单选);
        }
    }
}

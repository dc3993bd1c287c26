/*
 * Shows analyzed files of one kind, picture, video or sound, chosen by 类型. A boolean array 选中 runs
 * parallel to files and marks the checked rows. 设置数据 replaces the list and allocates a matching
 * array, and 刷新列表 reallocates it after the list changes size, because getView indexes 选中 by
 * position. getView reuses ViewHolder tags and loads thumbnails through Glide for pictures and
 * videos, with a fixed icon for other kinds. It shows the marker on checked rows.
 */
package com.brinolin.数据适配;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brinolin.ui.R;

import java.util.ArrayList;

import 通用.文件.文件处理.结构.文件信息;

public class 文件分析图片列表适配 extends BaseAdapter {


    // 分析类型
    public static final int 图片 = 0;
    public static final int 视频 = 1;
    public static final int 声音 = 2;

    /**
     * Holds one of 图片, 视频 or 声音.
     */
    public int 类型;
    public boolean 多选模式 = false;

    /**
     * Indexed by position, with a length equal to files.size() after 设置数据 or 刷新列表. It is null
     * until the first 设置数据, while files starts empty, so getCount is 0.
     */
    public boolean[] 选中;

    // 数据集合
    public ArrayList<文件信息> files = new ArrayList<>(1);


    /**
     * 设置数据
     *
     * @param f    数据
     * @param type 类型
     */
    public void 设置数据(ArrayList<文件信息> f, int type) {
        // The list is held by reference, and the array is sized from it at this moment.
        this.files = f;
        this.类型 = type;
        选中 = new boolean[f.size()];
    }


    public int getCount() {
        return files.size();
    }


    public Object getItem(int i) {
        return files.get(i);
    }


    public long getItemId(int i) {
        return i;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = convertView;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lb_wjfxs, parent, false);

            holder.rl_main_itenm = view.findViewById(R.id.rl_main_itenm);
            holder.iv_文件图片 = view.findViewById(R.id.iv_文件图片);
            holder.tv_文件名 = view.findViewById(R.id.tv_文件名);
            holder.tv_文件大小 = view.findViewById(R.id.tv_文件大小);
            holder.tv_文件来源 = view.findViewById(R.id.tv_文件来源);
            holder.tv_文件日期 = view.findViewById(R.id.tv_文件日期);
            holder.rb_item单选 = view.findViewById(R.id.rb_item单选);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        文件信息 file = files.get(position);

        if ((类型 == 图片 | 类型 == 视频)) {
            Glide.with(parent.getContext()).load(file.文件对象).into(holder.iv_文件图片);
        } else {
            holder.iv_文件图片.setImageResource(R.drawable.ic_baseline_insert_drive_file_24);
        }

        holder.tv_文件名.setText(file.文件名);
        holder.tv_文件大小.setText(file.文件大小字符);
        // The field named for the date shows the file's path.
        holder.tv_文件日期.setText(file.文件地址);

        // The marker follows 选中 whether or not 多选模式 is on.
        if (选中[position]) {
            holder.rb_item单选.setVisibility(View.VISIBLE);
        } else {
            holder.rb_item单选.setVisibility(View.GONE);
        }

        return view;
    }


    public void 进入多选模式() {
        多选模式 = true;
        notifyDataSetChanged();
    }


    public void 选中(int i) {
        // Only sets the flag; use 单击选中 to toggle.
        选中[i] = true;
        notifyDataSetChanged();
    }


    public void 单击选中(int i) {
        选中[i] = !选中[i];
        notifyDataSetChanged();
    }


    /**
     * Clears every mark and leaves multi-select mode.
     */
    public void 取消多选() {
        for (int i = 0; i < 选中.length; i++) {
            选中[i] = false;
        }
        多选模式 = false;
        notifyDataSetChanged();
    }

    public void 刷新列表() {
        // A fresh array is all false, so every selection is lost.
        选中 = new boolean[files.size()];
        notifyDataSetChanged();
    }

    static class ViewHolder {
        ImageView iv_文件图片;
        RelativeLayout rl_main_itenm;
        TextView tv_文件名;
        TextView tv_文件大小;
        TextView tv_文件来源;
        TextView tv_文件日期;
        ImageView rb_item单选;
    }
}

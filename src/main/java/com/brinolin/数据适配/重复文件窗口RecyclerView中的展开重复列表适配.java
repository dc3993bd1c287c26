/*
 * Backs a list of files that one duplicate result groups together. 设置数据 copies each File from
 * 重复文件集合 into a FileInfo holding its name, path, length and last-modified time, and appends it to
 * list. getView builds or reuses a row, records its position in the ViewHolder and fills the text
 * and checkbox from that entry. The listeners are attached once per new row and read the holder's
 * 下标 when they fire, so a reused row acts on its current entry.
 */
package com.brinolin.数据适配;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinolin.Application.ActivityContextSingleton;
import com.brinolin.model.FileInfo;
import com.brinolin.ui.R;
import com.brinolin.ui.dialog.OpenFileDialog;

import g.wj.数据结构.重复文件结构;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import common.file.process.FileUtils;
import common.statics.TimeCalc;

public class 重复文件窗口RecyclerView中的展开重复列表适配  extends BaseAdapter {
    List<FileInfo<File>> list = new ArrayList<FileInfo<File>>();
    FileInfo<File> file文件信息;
    public int 当前列表下标;
    OpenFileDialog 打开文件;
    //构造器，传递有Context上下文对象
    public 重复文件窗口RecyclerView中的展开重复列表适配(Context context)
    {
        // The dialog is read from the singleton once, here, so every row's button later uses this
        // same instance.
        打开文件 = ActivityContextSingleton.单例.打文件弹窗;
    }
    public void 设置数据(重复文件结构 重复文件结果)
    {
        // Entries are appended to whatever list already holds, so calling this twice shows each
        // file twice.
        for(File f : 重复文件结果.重复文件集合)
        {
            FileInfo<File> 文件信息 = new FileInfo<>();
            文件信息.object = f;
            文件信息.文件名 = f.getName();
            文件信息.文件地址 = f.toString();
            文件信息.文件大小 = f.length();
            // The date shown in each row comes from the file's last-modified time.
            文件信息.创建时间 = f.lastModified();
            list.add(文件信息);
        }
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder h;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pd_item_wjxx, null, false);
            h =new ViewHolder();
            convertView.setTag(h);
            h.文件名 = (TextView) convertView.findViewById(R.id.tv_文件名);
            h.文件地址 = (TextView) convertView.findViewById(R.id.tv_文件全路径);
            h.文件创建时间 = (TextView) convertView.findViewById(R.id.tv_文件日期);
            h.文件大小 = (TextView) convertView.findViewById(R.id.tv_文件大小);
            h.view = (RelativeLayout) convertView.findViewById(R.id.rl_main_itenm);
            h.button = (TextView) convertView.findViewById(R.id.点击33333);
            h.checkBox = (CheckBox)convertView.findViewById(R.id.cb列表删除文件窗口全选);
            // Listeners are set only when a row is first inflated; reused rows keep them and rely
            // on 下标 being updated below.
            点击(convertView,h);
        }else
        {
            h= (ViewHolder) convertView.getTag();
        }
        // This must come before setChecked, because setChecked on a reused row fires the listener,
        // which then writes the new entry's own value back rather than overwriting the old one.
        h.下标 = position;
        file文件信息= list.get(position);

        h.文件名.setText(file文件信息.文件名);
        h.文件地址.setText(file文件信息.文件地址);
        h.文件创建时间.setText(TimeCalc.计算时间2不显示时分秒(file文件信息.创建时间));
        h.文件大小.setText(FileUtils.获取文件大小(file文件信息.文件大小));
        h.checkBox.setChecked(file文件信息.选中);
        return convertView;
    }

    private void 点击(View convertView, final ViewHolder h) {
        h.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileInfo<File> 文件信息 = list.get(h.下标);
                打开文件.file=文件信息.object;
                打开文件.显示(文件信息.object);
            }
        });
        h.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                list.get(h.下标).选中 = isChecked;
            }
        });
    }

    class ViewHolder {
        TextView 文件名;
        TextView 文件地址;
        TextView 文件创建时间;
        TextView 文件大小;
        RelativeLayout view;
        TextView button;
        CheckBox checkBox;
        int 下标;
    }
}

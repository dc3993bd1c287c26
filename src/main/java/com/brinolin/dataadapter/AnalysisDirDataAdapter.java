/*
 * Backs a list view with a list of 目录占用分析工具.节点<File> entries. Each row shows the node's 数量, its 大小
 * formatted by FileUtils.获取文件大小, and the name of the File in 数据. 设置数据 swaps in a whole new list
 * and redraws, and getView reuses rows through an AnalysisHolder kept in the view tag.
 */
package com.brinolin.dataadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.文件.目录占用分析工具;
import com.brinolin.ui.R;

import java.io.File;
import java.util.ArrayList;

import common.file.process.FileUtils;

public class AnalysisDirDataAdapter extends BaseAdapter {

    /**
     * 设置数据 stores the caller's list itself, not a copy, so this adapter and the caller share it.
     */
    public ArrayList<目录占用分析工具.节点<File>> 下层节点;


    public AnalysisDirDataAdapter(){
        // Starts empty, so getCount returns 0 until 设置数据 is called.
        下层节点 = new ArrayList<>(0);
    }

    public void 设置数据(ArrayList<目录占用分析工具.节点<File>> data){
        下层节点 = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return 下层节点.size();
    }

    @Override
    public Object getItem(int position) {
        return 下层节点.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnalysisHolder holder;
        if (convertView == null) {
            // With a null root, the layout_* attributes on the row's root element are not applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lb_xsfxmusp, null);
            holder = new AnalysisHolder();
            // findViewById runs once per inflated row; recycled rows get the holder back from the
            // tag.
            holder.控件(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AnalysisHolder) convertView.getTag();
        }
        目录占用分析工具.节点<File> current = 下层节点.get(position);
        // Concatenating with "" hands setText text, because an int passed to setText directly
        // would be read as a string resource id.
        holder.分析文件列表文件数量.setText("" + current.数量);
        holder.分析文件列表占用大小.setText(FileUtils.获取文件大小(current.大小));
        holder.分析文件列表文件名.setText(current.数据.getName());
        return convertView;
    }

    class AnalysisHolder{

        TextView 分析文件列表占用大小;
        TextView 分析文件列表文件名;
        CheckBox 多选删除按钮;
        TextView 分析文件列表文件数量;

        void 控件(View v) {
            多选删除按钮 = v.findViewById(R.id.多选删除按钮);
            分析文件列表文件名 = (TextView) v.findViewById(R.id.分析文件列表文件名);
            分析文件列表占用大小 = (TextView) v.findViewById(R.id.分析文件列表占用大小);
            分析文件列表文件数量 = (TextView) v.findViewById(R.id.分析文件列表文件数量);
        }
    }
}

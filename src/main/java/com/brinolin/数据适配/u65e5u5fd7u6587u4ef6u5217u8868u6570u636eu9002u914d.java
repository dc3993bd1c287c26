package com.brinolin.数据适配;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;

/**
 * 日志文件列表，每行显示一个日志文件名
 */
public class u65e5u5fd7u6587u4ef6u5217u8868u6570u636eu9002u914d extends BaseAdapter {
    Context context;
    File[] 文件数据 = new File[0];

    public u65e5u5fd7u6587u4ef6u5217u8868u6570u636eu9002u914d(Context context) {
        this.context = context;
    }

    public void 设置数据(File[] files) {
        文件数据 = files;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return 文件数据.length;
    }

    @Override
    public Object getItem(int position) {
        return 文件数据[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView 文件名 = convertView.findViewById(android.R.id.text1);
        文件名.setText(文件数据[position].getName());
        return convertView;
    }
}

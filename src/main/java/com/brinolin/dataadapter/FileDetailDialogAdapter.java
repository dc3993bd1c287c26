/*
 * Lists File objects in a dialog, showing each path and its last-modified time. Each row has three
 * actions: open the file's directory through MainActivity.添加文件列表窗口, copy the full path, and copy
 * the file name. Listeners are attached once per inflated row, and they find their file through
 * the holder's 指向. getView rewrites 指向 on every bind, so a recycled row acts on the file it
 * currently shows.
 */
package com.brinolin.dataadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.utils.ClipboardHelper;
import com.lantetec.u5176u5b83.log;
import com.brinolin.ui.Main.MainActivity.MainActivity;
import com.brinolin.ui.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import common.statics.TimeCalc;

public class FileDetailDialogAdapter extends BaseAdapter {
    MainActivity activity;
    List<File> files;

    /**
     * ctx must be a MainActivity, or the cast throws ClassCastException. A null ctx leaves
     * activity null, and the jump action then does nothing.
     */
    public FileDetailDialogAdapter(Context ctx){
        files = new ArrayList<>();
        activity = (MainActivity) ctx;
    }

    public void 设置数据(List<File> files){
        this.files = files;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FileDetailDialogHolder holder;
        if(convertView==null){
            holder = new FileDetailDialogHolder();
            // Passing parent with false uses its layout params without attaching the row, which
            // the list view adds itself.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_dialog_wjxx_wjlj, parent, false);
            holder.路径 = convertView.findViewById(R.id.tv_item_dialog_wjxx路径);
            holder.修改时间 = convertView.findViewById(R.id.tv列表弹窗详细时间);
            holder.复制 = convertView.findViewById(R.id.tv_item_dialog_wjxx复制);
            holder.打开跳转界面 = convertView.findViewById(R.id.tv_item_dialog_wjxx跳转);
            holder.tv_item_dialog_wjxx复制文件名 = convertView.findViewById(R.id.tv_item_dialog_wjxx复制文件名);
            // Must follow the findViewById assignments above, since the listeners are set on those
            // fields.
            holder.设置点击();
            convertView.setTag(holder);
        }else{
            holder = (FileDetailDialogHolder) convertView.getTag();
        }
        // Set before reading, so this row's click handlers use the position now bound to it and
        // not the one it held before recycling.
        holder.指向 = position;
        File file = files.get(holder.指向);
        holder.修改时间.setText(TimeCalc.计算时间(file.lastModified()));
        holder.路径.setText(file.toString());
        return convertView;
    }

    class FileDetailDialogHolder{
        TextView 路径;
        TextView 修改时间;
        TextView 复制;
        TextView 打开跳转界面;
        TextView tv_item_dialog_wjxx复制文件名;

        /**
         * The default 0 is always overwritten in getView before the row is shown.
         */
        volatile int 指向 = 0;

        void 设置点击(){
            打开跳转界面.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    File file = files.get(指向);
                    if(activity != null){
                        File to;
                        if(file.isDirectory()){
                            to = file;
                        }else{
                            to = file.getParentFile();
                        }
                        activity.添加文件列表窗口(to);
                    }
                }
            });
            复制.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    File file = files.get(指向);
                    // toString gives the path the File was built with.
                    ClipboardHelper.剪切板.写数据到剪切板(file.toString());
                    log.ts(activity, "复制到剪切板成功");
                }
            });
            tv_item_dialog_wjxx复制文件名.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    File file = files.get(指向);
                    ClipboardHelper.剪切板.写数据到剪切板(file.getName());
                    log.ts(activity, "复制到剪切板成功");
                }
            });
        }
    }
}

/*
 * Shows the entries of the status list held by FileOperationStatusHandler.文件操作处理: operation type,
 * state, formatted and raw total size, and the first file path. The constructor takes that same
 * ArrayList by reference and installs this adapter's callback as the handler's hd, so the adapter
 * built most recently gets the notifications. Every callback method ends by posting
 * notifyDataSetChanged to a Handler tied to the thread that built the adapter. Two of them first
 * hop through ThreadPool, and 文件量 posts directly.
 */
package com.brinolin.dataadapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brinolin.Application.FileOperationStatusHandler;
import com.brinolin.ui.R;

import java.util.ArrayList;

import common.file.process.FileHandler;
import common.file.process.FileUtils;
import common.thread.ThreadPool;

public class FileOperationStatusListAdapter extends BaseAdapter {
    ArrayList<FileOperationStatusHandler.FileOperationStatus> linkedList;
    FileHandler fileProcessor;
    FileUtils fileUtils;

    public FileOperationStatusListAdapter(){
        // The handler's own list, not a copy, so getCount and getView always read its current
        // contents.
        linkedList = FileOperationStatusHandler.文件操作处理.文件状态列表;
        fileProcessor = new FileHandler();
        fileUtils = new FileUtils();
        // Java runs field initializers before the constructor body, so callback is already set
        // here even though it is declared further down.
        FileOperationStatusHandler.文件操作处理.hd = callback;
    }

    /**
     * The no-arg Handler binds to the Looper of the constructing thread and throws if that thread
     * has none, so the adapter should be built on the UI thread.
     */
    Handler handler = new Handler();

    FileOperationStatusHandler.Callback callback = new FileOperationStatusHandler.Callback() {
        @Override
        public void 文件地址(String 路径) {
            // The pool thread only posts, so the refresh still runs on the handler's thread.
            ThreadPool.执行线程(new Runnable() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            FileOperationStatusListAdapter.this.notifyDataSetChanged();
                        }
                    });
                }
            });
        }

        @Override
        public void 文件量(long 量) {
            // Posts straight to the handler without the ThreadPool step used by the other two
            // callbacks.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public void 处理结果(int 状态) {
            ThreadPool.执行线程(new Runnable() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            FileOperationStatusListAdapter.this.notifyDataSetChanged();
                        }
                    });
                }
            });
        }

    };

    @Override
    public int getCount() {
        return linkedList.size();
    }

    @Override
    public Object getItem(int position) {
        return linkedList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FileStatusHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lb_wjztxsjm, null);
            holder = new FileStatusHolder();
            holder.控件(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FileStatusHolder) convertView.getTag();
        }
        FileOperationStatusHandler.FileOperationStatus 根据位置获取的对象 = linkedList.get(position);

        // Any type other than 复制文件 or 删除文件 is shown as a move.
        if (根据位置获取的对象.操作文件类型 == FileOperationStatusHandler.FileOperationStatus.复制文件) {
            holder.复制移动删除操作显示.setText("复制文件");
        }else if(根据位置获取的对象.操作文件类型 == FileOperationStatusHandler.FileOperationStatus.删除文件){
            holder.复制移动删除操作显示.setText("删除文件");
        }
        else{
            holder.复制移动删除操作显示.setText("移动文件");
        }

        if(根据位置获取的对象.操作结果 == FileOperationStatusHandler.FileOperationStatus.处理中){
            holder.处理状态显示.setText("处理中...");
        }else if(根据位置获取的对象.操作结果 == FileOperationStatusHandler.FileOperationStatus.处理文件完成){
            holder.处理状态显示.setText("处理文件完成");
        }
        else if(根据位置获取的对象.操作结果 == FileOperationStatusHandler.FileOperationStatus.处理文件失败){
            holder.处理状态显示.setText("处理文件失败");
        }

        // For a 总大小 of 2048, the text is the formatted size followed by "(2048)", built with one
        // setText and two appends.
        holder.处理内存量.setText(FileUtils.获取文件大小(根据位置获取的对象.总大小));
        holder.处理内存量.append("(" + 根据位置获取的对象.总大小);
        holder.处理内存量.append(")");

        // Only 文件1 is shown per entry.
        holder.处理的文件地址.setText(根据位置获取的对象.文件1);
        return convertView;
    }

    public void 删除回调(){


    }

    class FileStatusHolder{
        public TextView 处理文件数量;
        public TextView 复制移动删除操作显示;
        public TextView 处理状态显示;
        public TextView 处理内存量;
        public TextView 处理的文件地址;

        void 控件(View v){
            处理文件数量 = v.findViewById(R.id.处理文件数量);
            复制移动删除操作显示 = v.findViewById(R.id.复制移动删除操作显示);
            处理状态显示 = v.findViewById(R.id.处理状态显示);
            处理内存量 = v.findViewById(R.id.处理内存量);
            处理的文件地址 = v.findViewById(R.id.处理的文件地址);
        }
    }
}

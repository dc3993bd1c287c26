/*
 * Feeds a list view with 文件信息 entries and shows each one's 文件名 in a row with a button. Its list
 * wjxx is the same list object as LIUlanwenjianxuanze.选择的文件, so every fill or removal here also
 * changes that shared selection list. The 设置数据 and 设置数据2 variants always clear the list first,
 * then refill it from a given list, from a directory's children, or from storage roots, and then
 * notify the view. getView reuses rows through H, which also removes its row's entry when the
 * button is clicked.
 */
package com.dorrora.activity;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dorrora.storage.StorageManager2;
import com.example.azxmk.R;

import java.io.File;
import java.util.Comparator;
import java.util.List;

import 通用.文件.文件处理.结构.文件信息;

/**
 *  弹窗中浏览文件列表的适配器
 */
public class FileListAdapter extends BaseAdapter {

    /**
     * Only the reference is taken, so both names point to one list and clearing it here clears the
     * selections too.
     */
    public List<文件信息> wjxx= LIUlanwenjianxuanze.选择的文件;
    /**
     * Row holder and click listener in one; 指针 is rewritten on every bind, so a click removes
     * whatever entry the row shows at that moment.
     */
    public class H implements View.OnClickListener {
        TextView 文件名;
        Button 选择按钮;
        int 指针;//第这一项
        @Override
        public void onClick(View v) {
            // 指针 is an int, so this is the index overload of remove, not removal by object.
            wjxx.remove(指针);
            notifyDataSetChanged();
        }
    }
    public void 设置数据(List<文件信息> itemsData) {
        wjxx.clear();
        wjxx.addAll(itemsData);
        notifyDataSetChanged();
    }
    /*设置本地文件*/
    public void 设置数据(File 文件对象) {
        wjxx.clear();
        File[] files= 文件对象.listFiles();
        if (files == null) files = new File[0];//目录不可读时按空目录处理
        for (int i = 0; i <files.length ; i++) {
            文件信息 文件信息1 = new 文件信息();
            文件信息1.设置信息(files[i]);
            wjxx.add(文件信息1);
        }
        // List.sort exists only from API 24; on older devices entries keep the order listFiles
        // returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            wjxx.sort(new Comparator<文件信息>() {
                @Override
                public int compare(文件信息 文件信息1, 文件信息 文件信息2) {
                    // String.compareTo is case-sensitive, so "Zed" sorts before "apple".
                    return 文件信息1.文件名.compareTo(文件信息2.文件名);
                }
            });
        }
        notifyDataSetChanged();
    }
    public void 设置数据2(List<StorageManager2.StorageInfo> itemsData) {
        wjxx.clear();
        for (int i = 0; i <itemsData .size(); i++) {
            StorageManager2.StorageInfo info = itemsData .get(i);
            文件信息 文件信息1 = new 文件信息();
            文件信息1.设置信息(new File(info.path));
            wjxx.add(文件信息1);
        }
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return wjxx.size();
    }

    @Override
    public Object getItem(int position) {
        return wjxx.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift after an entry is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        H viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lb_wjll2, null);
            viewHolder =new H();
            viewHolder.文件名=convertView.findViewById(R.id.列表文件名2);
            viewHolder.选择按钮=convertView.findViewById(R.id.列表选择按钮2);
            convertView.setTag(viewHolder);
            viewHolder.选择按钮.setOnClickListener(viewHolder);//给按钮设置事件
        } else {
            viewHolder = (H) convertView.getTag();

        }
        文件信息 文件信息 = wjxx.get(position);
        viewHolder.文件名.setText(文件信息.文件名);
        // Recycled rows move between positions, so the index has to be refreshed on every bind.
        viewHolder.指针=position;
        return convertView;
    }
}

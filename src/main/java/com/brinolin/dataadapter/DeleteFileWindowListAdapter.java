/*
 * Lists recycle bin entries with name, size or a folder icon, a thumbnail or type icon, and the
 * days left before automatic deletion. Selection lives in the boolean array 选中, which runs
 * parallel to the list and shows as the enabled state of each row's checkbox image. 设置数据 resets
 * that array, the multi-select mode and the time snapshot used for the countdown.
 */
package com.brinolin.dataadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brinolin.model.TrashEntry;
import com.brinolin.ui.Main.MainActivity.swipe.trashwindow.DeleteFileHandlerWindow;
import com.brinolin.ui.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import common.file.process.FileUtils;
import common.statics.TimeCalc;

public class DeleteFileWindowListAdapter extends BaseAdapter {
    
    public List<TrashEntry> 查临时目录文件 = new ArrayList<>();
    private boolean isrb_item单选显示 = false;
    public DeleteFileHandlerWindow 文件窗口;
    /**
     * Indexed like 查临时目录文件, so its length must match the list. getView reads 选中[i] for every row.
     */
    public boolean[] 选中;
    int 选中数量 = 0;
    /**
     * Captured once per 设置数据, so the countdown moves on only when data is set again.
     */
    long 当前时间 = 0;
    boolean 手点击=true;
    public void 设置数据(List<TrashEntry> L) {
        当前时间 = System.currentTimeMillis();
        查临时目录文件 = L;
        isrb_item单选显示 = false;
        // A fresh array starts with every entry false, sized to the new list.
        选中 = new boolean[查临时目录文件.size()];
        notifyDataSetChanged();
    }

    public void 多选状态(boolean b) {
        isrb_item单选显示 = b;

        // Turning multi-select off, or turning it on before any array exists, allocates an
        // all-false array. Turning it on with an existing array keeps the current selections.
        if (!isrb_item单选显示||选中==null) {
            选中=new boolean[查临时目录文件.size()];
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return 查临时目录文件.size();
    }

    @Override
    public Object getItem(int i) {
        return 查临时目录文件.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Hoder hoder;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_scjmwnzs, viewGroup, false);
            hoder = new Hoder();
            hoder.iv_文件图片 = view.findViewById(R.id.iv_文件图片);
            hoder.tv_文件名 = view.findViewById(R.id.tv_文件名);
            hoder.tv_文件大小 = view.findViewById(R.id.tv_文件大小);
            hoder.tv_文件来源 = view.findViewById(R.id.tv_文件来源);
            hoder.tv_文件日期 = view.findViewById(R.id.tv_文件日期);

            hoder.rb_item单选 = view.findViewById(R.id.rb_item单选);
            view.setTag(hoder);
        } else {
            hoder = (Hoder) view.getTag();
        }

        手点击=true;

        if (isrb_item单选显示) {
            hoder.rb_item单选.setVisibility(View.VISIBLE);
            // Selection shows through setEnabled rather than a checked state, so the layout's
            // drawable must style the enabled and disabled states differently.
            hoder.rb_item单选.setEnabled(选中[i]);
        } else {
            int 可见 = 选中[i] ? View.VISIBLE : View.GONE;
            hoder.rb_item单选.setVisibility(可见);
            hoder.rb_item单选.setVisibility(View.GONE);
        }

        TrashEntry 文件 = 查临时目录文件.get(i);
        File f = new File(文件.临时地址);
        // Cancels any Glide load still aimed at this recycled ImageView, so an earlier row's
        // thumbnail cannot land here later.
        Glide.with(viewGroup.getContext()).clear(hoder.iv_文件图片);
        if (f.isDirectory()) {
            hoder.iv_文件图片.setImageResource(R.drawable.ic_baseline_folder_24);
            hoder.tv_文件大小.setText("");
        } else {
            hoder.tv_文件大小.setText(FileUtils.获取文件大小(f.length()));
            ImageView 文件图片 = hoder.iv_文件图片;
            String[] s = FileUtils.判断文件类型(f);
            // The == checks compare references, so they match only when 判断文件类型 returns these same
            // FileUtils array instances.
            if (s == FileUtils.视频 || s == FileUtils.图片) {
                Glide.with(viewGroup.getContext()).load(查临时目录文件.get(i).临时地址).into(文件图片);
            } else if (s == FileUtils.文本) {
                文件图片.setImageResource(R.drawable.ic_outline_text_snippet_24);
            } else if (s == FileUtils.音频) {
                文件图片.setImageResource(R.drawable.ic_outline_library_music_24);
            } else {
                文件图片.setImageResource(R.drawable.ic_baseline_insert_drive_file_24);
            }
        }

        hoder.tv_文件名.setText(f.getName());
        // TimeCalc.计算时间 is given the entry's age, and the day count is then read from TimeCalc.日.
        // If 日 is 12, for example, cy is 30 - 12 = 18 and the row shows 剩余18天自动删除.
        TimeCalc.计算时间(当前时间 - 文件.修改时间);
        long cy=30-TimeCalc.日;
        hoder.tv_文件日期.setText("剩余"+cy+"天自动删除");
        return view;
    }

    static class Hoder {
        ImageView rb_item单选;
        ImageView iv_文件图片;
        TextView tv_文件名;
        TextView tv_文件日期;
        TextView tv_文件大小;
        TextView tv_文件来源;
    }

    /**
     * Flips only the enabled state of the given row view and does not touch 选中. The next getView
     * for that row sets the view again from 选中.
     */
    public void 多选状态选中(int i, View view) {
            View 多选图标 = view.findViewById(R.id.rb_item单选);
            多选图标.setEnabled(!多选图标.isEnabled());
    }

}

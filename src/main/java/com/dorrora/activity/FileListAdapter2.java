/*
 * Backs a list of file entries from the shared wjxx list, drawing each row with the entry's name,
 * a checkbox bound to its 选中 flag, and a folder or file icon chosen by 目录. Rows are recycled
 * through the holder H, which keeps the current position so that clicks can reach the right item.
 * A row click goes to 点击.点击, and a checkbox click goes to 点击.选择文件. A checked-state change writes
 * back into the item and refreshes the list. Data comes either from a list the caller hands over
 * or from listing a directory, which is filtered by LIUlanwenjianxuanze.只显示目录不显示文件 and then sorted
 * by 按字母排序.
 */
package com.dorrora.activity;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.azxmk.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import 通用.文件.文件处理.结构.文件信息;
import common.file.sort.FileListSort;

public class FileListAdapter2 extends BaseAdapter
{
    /**
     * 设置数据(List) stores the caller's list itself, so later changes, including the clear() in
     * 设置数据(File), act on that same list.
     */
    public List<文件信息> wjxx = new ArrayList<>();
    File 当前目录;
    int 目录级别;

    public interface ListClickListener
    {
        void 选择文件(文件信息 文件信息);

        void 点击(int position, View view);  //位置 和 view

        void 点击取消(int position);
    }

    /**
     * Every method does nothing, so clicks have no effect until a caller assigns its own listener.
     */
    public ListClickListener 点击 = new ListClickListener()
    {
        @Override
        public void 选择文件(文件信息 文件信息)
        {
        }

        @Override
        public void 点击(int position, View view)
        {
        }

        @Override
        public void 点击取消(int position)
        {
        }
    };

    @Override
    public int getCount()
    {
        return wjxx.size();
    }

    @Override
    public Object getItem(int position)
    {
        return wjxx.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        H holder;
        ButtonClickListener buttonClick;

        // Only a freshly inflated row gets a holder and listeners; a recycled row reuses the ones
        // stored in its tag.
        if (convertView == null)
        {
            convertView = View.inflate(parent.getContext(), R.layout.lb_wjll, null);
            holder = new H();

            buttonClick = new ButtonClickListener();
            holder.buttonClick = buttonClick;
            holder.文件名 = convertView.findViewById(R.id.列表文件名);
            holder.选择按钮 = convertView.findViewById(R.id.文件选择界面多选框);
            holder.选择文件界面目录文件标记 = convertView.findViewById(R.id.选择文件界面目录文件标记);
            // This must run after 选择按钮 is looked up, because it attaches the checked-change
            // listener to that view.
            holder.控件初始完毕();

            convertView.setTag(holder);
            convertView.setOnClickListener(holder);
            holder.选择按钮.setOnClickListener(buttonClick);
        } else
        {
            holder = (H) convertView.getTag();
            buttonClick = holder.buttonClick;
        }

        文件信息 info = wjxx.get(position);
        holder.文件名.setText(info.文件名);
        // Both positions are rewritten on each bind; otherwise a recycled row would act on the
        // item it showed before.
        holder.指针 = position;
        buttonClick.指针 = position;
        // The positions are set first because setChecked can fire the checked-change listener,
        // which writes into wjxx.get(指针); with the new position, it writes the item's own value
        // back to that item.
        holder.选择按钮.setChecked(info.选中);
        if (info.目录) holder.选择文件界面目录文件标记.setImageResource(R.drawable.ic_baseline_folder_24);
        else holder.选择文件界面目录文件标记.setImageResource(R.drawable.ic_baseline_insert_drive_file_24);
        return convertView;
    }

    public void 全选和全不选(boolean z)
    {
        for (int i = 0; i < wjxx.size(); i++)
        {
            wjxx.get(i).选中 = z;
        }
        this.notifyDataSetInvalidated();
    }

    public void 选中(int position, boolean z)
    {
        // Only the model changes here; the caller must refresh the list to redraw the checkbox.
        wjxx.get(position).选中 = z;
    }

    public void 设置数据(List<文件信息> list)
    {
        wjxx = list;
        this.notifyDataSetChanged();
    }

    public void 设置数据(File dir)
    {
        wjxx.clear();

        File[] fs = dir.listFiles();
        // listFiles gives null when dir is not a readable directory; an empty array makes the list
        // end up empty instead of failing.
        if (fs == null) fs = new File[0];
        文件信息 fi;
        if (LIUlanwenjianxuanze.只显示目录不显示文件)
        {
            for (int i = 0; i < fs.length; i++)
            {
                if (fs[i].isDirectory())
                {
                    fi = new 文件信息();
                    fi.设置信息(fs[i]);
                    wjxx.add(fi);
                }
            }
        } else
        {
            for (int i = 0; i < fs.length; i++)
            {
                fi = new 文件信息();
                fi.设置信息(fs[i]);
                wjxx.add(fi);
            }
        }

        FileListSort fileListSorter = new FileListSort();
        fileListSorter.按字母排序(wjxx, true);


        this.notifyDataSetChanged();
    }

    /**
     * Steps into a directory entry and raises 目录级别. The list reloads only on API 24 and above; on
     * older versions, 当前目录 changes but the rows stay the same.
     */
    private void 打开文件(int i)
    {
        文件信息 info = wjxx.get(i);
        if (info.目录)
        {
            当前目录 = info.文件对象;
            目录级别++;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                设置数据(当前目录);
            }
        }
    }

    /**
     * Row view holder that also handles row clicks; 指针 is the position last bound by getView.
     */
    public class H implements View.OnClickListener
    {
        TextView 文件名;
        CheckBox 选择按钮;
        ImageView 选择文件界面目录文件标记;

        int 指针;
        ButtonClickListener buttonClick;

        @Override
        public void onClick(View view)
        {
            点击.点击(指针, view);
        }

        public void 控件初始完毕()
        {
            选择按钮.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b)
                {
                    wjxx.get(指针).选中 = b;

                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Checkbox click handler; it passes the whole entry at 指针, not its position.
     */
    public class ButtonClickListener implements View.OnClickListener
    {
        int 指针;

        @Override
        public void onClick(View view)
        {
            点击.选择文件(wjxx.get(指针));


        }
    }

    public class NoOpClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
        }
    }
}

/*
 * Feeds the file browser list. 设置数据 fills wjxx with one 文件信息 per entry of a directory and sorts
 * the entries by name. getView draws each row with a folder or file icon and, in multi-select
 * mode, a selected or unselected mark. Selection lives in each entry's 选中 flag, which 设置选中, 选中 and
 * 全选和全不选 change and 删除选中文件 reads to delete files from disk and from the list. Callers index wjxx
 * by list position, so a position is valid only until the next reload or delete.
 */
package g.wj.数据适配;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.app_data_sd.R;
import com.lantetec.u5176u5b83.log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import 通用.数据处理.数据结构算法.排序算法.希尔排序通用;
import 通用.数据处理.数据结构算法.排序算法.排序比较;
import 通用.文件.文件处理.结构.文件信息;

public class 浏览文件列表适配2 extends BaseAdapter {
    /**
     * Taken from the parent the first time a row is inflated; 删除选中文件 uses it for its toasts, so it
     * stays null until some row has been drawn.
     */
    Context context;
    public boolean 多选模式 = false;
    public List<文件信息> wjxx = new ArrayList<>();
    int iconRes = R.drawable.ic_baseline_insert_drive_file_24;


    /**
     * Compares only 文件名 with String.compareTo, which orders by UTF-16 code unit, so for example
     * "B.txt" counts as smaller than "a.txt", and folders are not grouped apart from files.
     */
    希尔排序通用<文件信息> sorter = new 希尔排序通用<>(new 排序比较<文件信息>() {
        @Override
        public boolean t1大于t2是升序排序(文件信息 t1, 文件信息 t2) {
            return t1.文件名.compareTo(t2.文件名) > 0;
        }
    });

    @Override
    public int getCount() {
        return wjxx.size();
    }

    @Override
    public Object getItem(int i) {
        return wjxx.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * 定义视图持有者，用于创建适合本界面的视图
     */
    public class H {
        TextView nameView;
        ImageView typeIcon,selectedIcon,unselectedIcon;
        int position;
        View selectContainer;

        public void 控件初始完毕() {
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        H viewHolder;
        if (view == null) {
            context = viewGroup.getContext();
            view = LayoutInflater.from(context).inflate(R.layout.xxxlb_wjll, null);
            viewHolder = new H();
            viewHolder.nameView = view.findViewById(R.id.列表文件名);
            viewHolder.typeIcon = view.findViewById(R.id.选择文件界面目录文件标记);

            viewHolder.selectContainer = view.findViewById(R.id.文件选择浏览多选模式显示);//长按显示多选模式时的多选图标容器
            viewHolder.unselectedIcon = view.findViewById(R.id.文件选择不选);
            viewHolder.selectedIcon = view.findViewById(R.id.文件选择选中);
            viewHolder.控件初始完毕();
            view.setTag(viewHolder);
        } else {
            viewHolder = (H) view.getTag();/*从视图取回持有者信息*/
        }
        文件信息 file = wjxx.get(i);
        viewHolder.nameView.setText(file.文件名);
        viewHolder.position = i;
        if (file.目录) {// 是目录，显示文件夹图标
            iconRes = R.drawable.ic_baseline_folder_24;
        } else {//是文件，显示默认文件图标
            iconRes = R.drawable.ic_baseline_insert_drive_file_24;
        }
        //目录与文件图标选择
        viewHolder.typeIcon.setImageResource(iconRes);

        // Each branch sets visibility both ways, because a recycled view keeps whatever state it
        // had for the row it showed last.
        if (多选模式) {
            if(viewHolder.selectContainer.getVisibility()==View.GONE) viewHolder.selectContainer.setVisibility(View.VISIBLE);
            if (file.选中) {
                if(viewHolder.selectedIcon.getVisibility()==View.GONE)viewHolder.selectedIcon.setVisibility(View.VISIBLE);
                if(viewHolder.unselectedIcon.getVisibility()==View.VISIBLE)viewHolder.unselectedIcon.setVisibility(View.GONE);
            } else{
                if(viewHolder.selectedIcon.getVisibility()==View.VISIBLE)viewHolder.selectedIcon.setVisibility(View.GONE);
                if(viewHolder.unselectedIcon.getVisibility()==View.GONE)viewHolder.unselectedIcon.setVisibility(View.VISIBLE);
            }

        } else {
            //非多选模式，隐藏多选图标容器
            if (viewHolder.selectContainer.getVisibility() == View.VISIBLE) viewHolder.selectContainer.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * 改变多选模式状态，决定多选布局是否可见，是否选中
     * 可见性由getView决定
     *
     * @param multiSelectMode 是否使用多选模式
     */
    public void 设置多选模式(boolean multiSelectMode) {
        this.多选模式 = multiSelectMode;
        notifyDataSetChanged();
    }

    /**
     * 根据状态，删除选中的文件
     */
    public void 删除选中文件() {
        // After a remove, i is stepped back so the element that shifted into slot i is not
        // skipped; for rows a, b, c with a and b selected, i=0 removes a, drops to -1, then i=0
        // removes b, leaving c. An entry leaves the list whether or not delete succeeded, and
        // File.delete fails on non-empty directories.
        for (int i = 0; i < wjxx.size(); i++) {
            文件信息 fileInfo = wjxx.get(i);
            if (fileInfo.选中) {
                if (fileInfo.文件对象.delete()) log.ts(context,"删除成功");
                else log.ts(context,"删除失败");
                wjxx.remove(i--);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 改变选中状态
     *
     * @param position 文件在列表中的位置
     */
    public void 设置选中(int position) {
        // Toggles the flag rather than setting it, so a second tap clears the mark.
        wjxx.get(position).选中 = ! wjxx.get(position).选中;
        notifyDataSetChanged();
    }

    /**
     * 全选或者取消全选
     * @param selected 是否选中
     */
    public void 全选和全不选(boolean selected){
        for(int i=0;i<wjxx.size();i++){
            wjxx.get(i).选中=selected;
        }
        notifyDataSetInvalidated();
    }
    /**
     * 设置选中或者取消选中文件
      * @param position 文件在列表中的位置
     * @param selected 是否选中
     */
    public void 选中(int position, boolean selected){
        wjxx.get(position).选中=selected;
        notifyDataSetChanged();
    }

    /**
     * 设置目录，由目录信息变为文件对象
     * @param current 目录信息
     */
    public void 设置数据(文件信息 current) {
        设置数据(current.文件对象);
    }

    /**
     * 加载目录中的数据
     * @param current 目录
     */
    public  void  设置数据(File current){
        wjxx.clear(); // 清空列表
        // listFiles returns null when the path is not a readable directory; the list then stays
        // empty and is still refreshed, so the old rows disappear.
        File[] files = current.listFiles();
        if (files == null) {
           log.输出("搜索文件为空");
            notifyDataSetChanged();
            return;
        }
        for (int i = 0; i < files.length; i++) {
            文件信息 fileInfo = new 文件信息();
            fileInfo.设置信息(files[i]);
            wjxx.add(fileInfo);
        }
        // Sorting happens before the notify, so the positions passed to click listeners match the
        // sorted order.
        sorter.排序2(wjxx);
        notifyDataSetChanged();
    }
}

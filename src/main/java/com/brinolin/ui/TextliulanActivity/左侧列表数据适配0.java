package com.brinolin.ui.TextliulanActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinolin.ui.R;

import java.util.ArrayList;

public class 左侧列表数据适配0 extends BaseAdapter  {

    /**
     * Starts empty, so getCount is 0 until 设置数据 is called.
     */
    public ArrayList<左侧滑文本文件管理结构> 文件信息 = new ArrayList<>(0);
    @Override
    public int getCount() {
        return 文件信息.size();
    }

    @Override
    public Object getItem(int position) {
        return 文件信息.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        ItemViewHolder UI组件;
        // A new row is inflated only when no recycled view is given. Recycled rows reuse the
        // holder stored in their tag.
        if (converView == null) {
            converView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.lb_wbwjzclbsp, null);
            UI组件 = new ItemViewHolder();
            UI组件.控件(converView);
            //将UI组件组成一个整体放进converView
            converView.setTag(UI组件);
        } else {
            //取出holder
            UI组件 = (ItemViewHolder) converView.getTag();
        }
        {
            // Only the name and size views are bound. The other holder views keep whatever the
            // recycled row held.
            左侧滑文本文件管理结构 u5de6u4fa7u6ed1u6587u672c结构 = 文件信息.get(position);

            UI组件.tv_文件名.setText(u5de6u4fa7u6ed1u6587u672c结构.文件.文件地址);
            UI组件.tv_文件大小.setText(u5de6u4fa7u6ed1u6587u672c结构.文件.文件大小字符);
        }

        return converView;
    }


    class ItemViewHolder {
        RelativeLayout rl_main_itenm;
        TextView tv_文件名;
        TextView tv_文件大小;
        TextView tv_文件来源;
        TextView tv_文件日期;
        ImageView rb_item单选;
        void 控件(View converView) {
            rl_main_itenm = converView.findViewById(R.id.rl_main_itenm);
            tv_文件名 = converView.findViewById(R.id.tv_文件名);
            tv_文件大小 = converView.findViewById(R.id.tv_文件大小);
            tv_文件来源 = converView.findViewById(R.id.tv_文件来源);
            tv_文件日期 = converView.findViewById(R.id.tv_文件日期);
            rb_item单选 = converView.findViewById(R.id.rb_item单选);
        }
    }
    public void 设置数据(ArrayList<左侧滑文本文件管理结构> 数据)
    {
        // The adapter keeps the caller's list itself, not a copy. Later changes by the caller
        // appear on the next notify.
        文件信息=数据;
        notifyDataSetChanged();
    }
}

/*
 * Lists table names as one TextView per row. 设置数据 stores the caller's list itself rather than a
 * copy and refreshes, so later changes to that list appear after the next notify.
 */
package g.wj.数据适配;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.app_data_sd.R;

import java.util.ArrayList;

public class 显示所有表名 extends BaseAdapter {
    ArrayList<String> tableNames = new ArrayList<>(0);

    public void 设置数据(ArrayList<String> tableNameList){
        this.tableNames =tableNameList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tableNames.size();
    }

    @Override
    public Object getItem(int i) {
        return tableNames.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView;
        if (view == null) {
            // A row is inflated only when no recycled view is passed in; its TextView is kept as
            // the view's tag so that recycled rows skip findViewById.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lb_xsjkbm, null);
            textView = view.findViewById(R.id.文件适配显示表名);
            view.setTag(textView);
        } else {
            textView = (TextView) view.getTag();
        }
        textView.setText(tableNames.get(i));
        return view;
    }
}

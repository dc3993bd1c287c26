/*
 * Shows a grid from the static 表数据, a list of rows of cell strings that must be set before this
 * activity starts. The grid calls 赋值 for each cell view, and the callback writes the matching
 * string into that view as an EditText.
 */
package g.wj.wjgl1;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.example.app_data_sd.R;
import com.view.table.TableView;

import java.util.ArrayList;
import java.util.List;

public class xsbjmactivity extends Activity {

    /**
     * 显示表内容
     */
    TableView tableView;
    /**
     * 表数据
     */
    public static ArrayList<ArrayList<String>> 表数据;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xsbjm1);
        //设置控件
        tableView = findViewById(R.id.表格数据显示控件);
        //显示数据
        tableView.设置数据量(表数据);
        //设置单元格数据适配
        tableView.设置数据适配(new TableView.DataAdapterCallback() {
            @Override
            public void 赋值(int column, int row, View view) {
                EditText et = (EditText) view;
                // A row or column outside the data leaves the cell's text untouched, so rows of
                // different lengths are allowed.
                if (row>= 表数据.size()) return;
                List<String> rowData= 表数据.get(row);
                if (column>= rowData.size()) return;
                et.setText(表数据.get(row).get(column));
            }
        });
    }
}

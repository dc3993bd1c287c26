/*
 * Opens a file as an SQLite database and lists its tables; tapping a table loads all of its rows
 * and shows them in xsbjmactivity. The path comes from the intent extra under 取文件地址. Before the
 * database is opened, the file's first bytes are compared with fileHeader, and a failed check
 * shows a toast and finishes. Rows reach the next screen through the static xsbjmactivity.表数据,
 * which is set just before startActivity.
 */
package g.wj.wjgl1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.app_data_sd.R;
import com.lantetec.u5176u5b83.log;
import com.文件.数据库工具.SQLite数据库工具2;

import g.wj.数据适配.显示所有表名;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class dakaixssjkactivity extends Activity {

    SQLite数据库工具2 dbHelper;
    /**
     * 显示数据库包含的表名
     */
    ListView tableListView;

    /**
     * 当前页面显示的表名列表
     */
    ArrayList<String> tableNames;

    /**
     * 表名视图适配器
     */
    显示所有表名 tableAdapter = new 显示所有表名();

    /**
     * 用于判断文件是否是sqlite数据库文件
     */
    byte[] fileHeader = new byte[]{83, 81, 76, 105, 116, 101};
    /**
     * 数据库文件完整路径
     */
    public static String 数据库文件地址;
    /**
     * 用于携带文件路径的键名
     */
    public static final String 取文件地址="数据库文件地址";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dkxsssjk);
        tableListView = findViewById(R.id.显示数据库所有表);

        //解析intent，用解析的路径文件进行显示，判断文件是否符合打开标准
        Intent dbPath = getIntent();
         // The static 数据库文件地址 is overwritten here from the extra, so a value the caller set in the
         // field is replaced by whatever the extra carries.
         数据库文件地址 = dbPath.getStringExtra(取文件地址);
        if (!isSqliteFile(数据库文件地址)) {
            log.ts2(this,"这个文件不是Sqlite数据库文件");
            finish();
            return;
        }
        dbHelper = new SQLite数据库工具2();
        dbHelper.打开数据库文件(数据库文件地址);//打开数据库
        tableNames = dbHelper.查所有表();
        tableAdapter.设置数据(tableNames);
        tableListView.setAdapter(tableAdapter);
        //绑定点击事件
        tableListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?>  list, View view, int i, long l) {
                String tableName = tableNames.get(i);
                // The whole table is read on the UI thread before the next screen starts; position
                // i indexes tableNames directly, because the adapter was given this same list.
                xsbjmactivity.表数据 = dbHelper.取表所有数据2(tableName);
                Intent open = new Intent(dakaixssjkactivity.this, xsbjmactivity.class);
                startActivity(open);
            }
        });
    }

    /**
     * 判断文件头是否为SQLite数据库文件
     * @param dbFile 文件路径
     * @return 是否为SQLite数据库文件
     */
    private boolean isSqliteFile(String dbFile) {
        // Path strings shorter than eight characters are rejected without opening anything.
        if (dbFile.length() < 8) return false;
        try (FileInputStream inputStream = new FileInputStream(dbFile)) {
            byte[] head = new byte[6];
            // One read fills at most six bytes; any slot it leaves at zero cannot match the
            // nonzero fileHeader bytes, so a file shorter than six bytes is rejected.
            inputStream.read(head);
            for (int i = 0; i < fileHeader.length; i++) {
                if (head[i] != fileHeader[i]) return false;
            }
        } catch (FileNotFoundException e) {
            // A missing or unreadable file is treated as not being a database, so onCreate
            // shows the toast.
            return false;
        } catch (IOException e) {
            // Any other I/O error is rethrown unchecked and propagates out of onCreate.
            throw new RuntimeException(e);
        }
        return true;
    }
}

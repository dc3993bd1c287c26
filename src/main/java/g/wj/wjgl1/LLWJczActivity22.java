/*
 * Shows a file browser that starts at the directory in the static 传目录, so callers must set that
 * field before starting this activity. In normal mode, tapping a directory reloads the list with
 * that directory's children and pushes the tapped position onto history. Tapping a file may open
 * the database viewer. A long press turns on multi-select and shows the panel whose buttons call
 * 点击. Back first closes the panel or multi-select, then moves currentDir up one parent per press
 * while history has entries, and otherwise leaves the activity.
 */
package g.wj.wjgl1;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.example.app_data_sd.R;

import g.wj.数据适配.浏览文件列表适配2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import common.file.process.FileUtils;
import 通用.文件.文件处理.结构.文件信息;

public class LLWJczActivity22 extends Activity {
    public static String 传目录;//点选查看的目录，只从外面设置
    // 用于记录历史列表的位置，每次点击列表都会记录点击项的索引序号
    ArrayList<Integer> history = new ArrayList<Integer>();
    File currentDir = null;
    浏览文件列表适配2 adapter;
    ListView fileListView;
    View longPressPanel;
    Button deleteButton,cancelMultiButton;
    boolean multiSelectMode = false;
    public List<File> 选择的文件2 = new ArrayList<>();
    volatile int scrollIndex = 0;
    HashSet<String> seenPaths = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//        第一步：去掉标题栏========
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();//隐藏标题栏
        }
//        第二步：选择显示的xml
        setContentView(R.layout.activity_llwjxzwj33);

        选择的文件2.clear();

//         第三步：数据与界面的初始化
        initViews();
        bindEvents();
        loadData();
    }

    private void loadData() {
        // 初始化根目录
        currentDir = new File(传目录);
        // 加载列表数据
        adapter.设置数据(currentDir);
    }

    private void bindEvents() {
        fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> ad, View p2, int p3, long p4) {
                //根据目前是否采用多选模式，执行逻辑
                if (multiSelectMode) {
                    adapter.设置选中(p3);
                } else {
                    // currentDir moves to the clicked entry only when it is a directory. The
                    // position is then added to history, after the click is handled.
                    boolean isDir = adapter.wjxx.get(p3).目录;
                    if (isDir) currentDir = adapter.wjxx.get(p3).文件对象;
                    handleItemClick(p3);
                    if (isDir) history.add(p3);
                }
            }
        });

        fileListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> ad, View p2, int p3, long p4) {
                // Marks the pressed row as selected instead of toggling it, so a long press on a
                // row that is already selected keeps it selected.
                multiSelectMode = true;
                adapter.多选模式 = multiSelectMode;
                adapter.选中(p3, true);
                longPressPanel.setVisibility(View.VISIBLE);
                return false;
            }
        });
    }

    /**
     * 浏览器页面通用控制事件处理
     *
     * @param view 被点击的控件
     */
    public void 点击(View view) {
        int id = view.getId();
        if (view == cancelMultiButton) {
            multiSelectMode = false;
            adapter.设置多选模式(false);
        } else if (view == deleteButton) {
            adapter.删除选中文件();
            if (longPressPanel.getVisibility() == View.VISIBLE)
                longPressPanel.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        // 初始化控件
        deleteButton = findViewById(R.id.选择文件删除选中);
        cancelMultiButton = findViewById(R.id.选择文件取消多选);
        longPressPanel = findViewById(R.id.文件浏览界面长按出现);
        adapter = new 浏览文件列表适配2();
        fileListView = findViewById(R.id.文件选择界面的列表);
        fileListView.setAdapter(adapter);
    }

    /**
     * 处理点击事件
     *
     * @param p3 列表位置
     */
    private void handleItemClick(int p3) {
        文件信息 fileInfo = adapter.wjxx.get(p3);
        if (fileInfo.目录) {
            adapter.设置数据(fileInfo);
        } else {
            openFile(fileInfo);
        }
    }

    /**
     * 打开文件，非图片、文本、视频、音频的db文件用数据库界面打开
     *
     * @param f 文件信息
     */
    private void openFile(文件信息 f) {
        String suffix = FileUtils.获取扩展名(f.文件名);
        String[] fileCategory = FileUtils.判断文件类型(f.文件名);
        // The database viewer opens only when the extension equals "db" exactly (case-sensitive)
        // and FileUtils did not put the name in the image, text, video or audio category;
        // categories are compared by array reference, and any other file does nothing.
        if (fileCategory != FileUtils.图片 && fileCategory != FileUtils.文本 && fileCategory != FileUtils.视频 && fileCategory != FileUtils.音频 && suffix.equals("db")) {
            dakaixssjkactivity.数据库文件地址=f.文件地址;
            Intent intent = new Intent(this, dakaixssjkactivity.class);
            intent.putExtra(dakaixssjkactivity.取文件地址, f.文件地址);
            startActivity(intent);
        }
    }

    /**
     * 重新加载初始目录
     */
    void browseRoots() {
        loadData();
    }

    @Override
    public void onBackPressed() {
        //优先隐藏长按多选操作板
        if (longPressPanel.getVisibility() == View.VISIBLE) {
            longPressPanel.setVisibility(View.GONE);
        }
        if (multiSelectMode) {
            multiSelectMode = false;
            adapter.设置多选模式(false);
        } else if (!goToParent()) super.onBackPressed();
    }

    /**
     * 前往上父目录
     *
     * @return 是否已返回上一级目录
     */
    private boolean goToParent() {//回退到前一个目录
        // With no recorded steps, the list is reloaded from 传目录 and back closes the activity; for
        // example, after entering two folders, the first two back presses each pop one entry and
        // the third press ends up here.
        if (this.history.size() == 0) {
            browseRoots();
            return false;
        }
        // getParentFile returns null at a filesystem root such as /, and back then falls through
        // to the default behaviour.
        File parent = currentDir.getParentFile();
        if (parent == null) return false;
        else {
            currentDir = parent;
            adapter.设置数据(parent);
            if (history.size() > 0) {//还原滚动位置
                // The popped value is the row tapped in this parent when the child was entered, so
                // the parent list scrolls back to that row.
                int lastPosition = history.remove(history.size() - 1);
                fileListView.setSelection(lastPosition);
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void ts(final String t) {
        Toast.makeText(this, t, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Filters a list of ApkScanner.ScannedApkInfo by a substring of apk名 and hands the matches to a
 * 安装包界面 view. 设置数据 supplies the list, the activity and the view before any search. The search
 * button runs searchApk, and every click, close included, then dismisses. When nothing matches,
 * activity.ts is called instead of updating the view.
 */
package com.brinolin.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.view.PopupDialog;
import com.brinolin.tools.ApkScanner;
import com.brinolin.ui.Main.MainActivity.MainActivity;
import com.brinolin.ui.Main.MainActivity.swipe.apk窗口.安装包界面;
import com.brinolin.ui.R;

import java.util.ArrayList;

public class SearchApkDialog extends PopupDialog {

    Button searchButton, closeButton;
    EditText inputBox;
    /**
     * Replaced by the caller's list in 设置数据; searchApk only reads it.
     */
    ArrayList<ApkScanner.ScannedApkInfo> apkInfos = new ArrayList<>();
    ClickHandler clickHandler = new ClickHandler();
    /**
     * Reused across searches and cleared at the start of each one, so 显示搜索到的文件 receives the same
     * list object every time.
     */
    ArrayList<ApkScanner.ScannedApkInfo> foundFiles = new ArrayList<>();
    安装包界面 dataView;
    MainActivity activity;

    public SearchApkDialog(Context context) {
        super(context);

        initViews();
        bindListeners();
    }

    public void 设置数据(ArrayList<ApkScanner.ScannedApkInfo> data, MainActivity activity, 安装包界面 dataView) {
        this.activity = activity;
        this.apkInfos = data;
        this.dataView = dataView;
    }

    void initViews() {
        inputBox = findViewById(R.id.搜索安装包输入框);
        searchButton = findViewById(R.id.确定搜索安装包);
        closeButton = findViewById(R.id.关闭弹窗);
    }

    void bindListeners() {
        searchButton.setOnClickListener(clickHandler);
        closeButton.setOnClickListener(clickHandler);
    }

    private void searchApk() {
        foundFiles.clear();
        String searchContent = inputBox.getText().toString();
        for (int i = 0; i < apkInfos.size(); i++) {
            ApkScanner.ScannedApkInfo fileInfo = apkInfos.get(i);
            // Case-sensitive, and an empty input matches every entry. The input abc matches xabcx
            // but not ABC.
            boolean tmp = fileInfo.apk名.contains(searchContent);
            if (tmp) {
                foundFiles.add(fileInfo);
            }
        }

        if (foundFiles.size() > 0) {
            dataView.显示搜索到的文件(foundFiles);/* 显示被搜索的文件*/
        } else {
            activity.ts("没搜索到安装包");
        }
    }

    @Override
    protected int 布局文件() {
        return R.layout.tc_ssanztz;
    }

    public class ClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.确定搜索安装包) {
                searchApk();
            }
            // Dismisses after either button; only the search button runs a search first.
            dismiss();
        }
    }
}

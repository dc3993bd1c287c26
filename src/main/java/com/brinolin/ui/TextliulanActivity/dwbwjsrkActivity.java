/*
 * Shows a large-text editor screen; the caller must set the static 文字数据 before launch, and when
 * its flag marks a plain string, that string is loaded into the editor.
 */
package com.brinolin.ui.TextliulanActivity;

import android.os.Bundle;

import com.example.util.EditorView;
import com.brinolin.ui.R;
import com.brinolin.base.BaseActivity;

public class dwbwjsrkActivity extends BaseActivity {
    EditorView 大文本编辑框1;
    public static 传入数据 文字数据;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dadwbwj);
        大文本编辑框1 = id(R.id.大文本编辑框1);
        if (文字数据 == null) {
            ts("传入数据为空");
            return;
        }
        if (!文字数据.类型是文件地址) {
            大文本编辑框1.设置文本(文字数据.文件地址或字符串);
        }
    }

    String 编码;
    String 文本路径;
    String 文件字符串 = "";
    String 保存前文本 = "";

    /**
     * Handoff object: 文件地址或字符串 holds either a path or the text itself, chosen by 类型是文件地址.
     */
    public static class 传入数据 {
        public boolean 类型是文件地址;
        public String 文件地址或字符串;
        public String 文字编码;
    }
}

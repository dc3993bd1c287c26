/*
 * Settings screen for the text editor's font size, font color and background color, plus a
 * remember-last-position toggle. onCreate binds the views, attaches one shared click listener,
 * then fills the inputs from the current TextEditConfigStore values. Each confirm button validates
 * its input, previews the result on a sample TextView, queues the value in the ConfigFileStore and
 * updates the matching 存取操作 field. Only the save-and-exit button commits the queued entries, then
 * calls the static 回调 and finishes. The checkbox writes to Settings2 immediately.
 */
package com.brinolin.ui.TextliulanActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.lantetec.imagetoolkit.u56feu7247u5de5u5177;
import com.app.utils.ScreenUtils;
import com.brinolin.logic.Settings2;
import com.brinolin.ui.R;
import com.brinolin.base.BaseActivity;

import 通用.数据处理.lantetec.ConfigFileStore;
import 通用.数据处理.文字处理.文字.字符工具;

public class srkjmszactivity extends BaseActivity {
    /**
     * Set by the caller before launching; run after the commit on save-and-exit, and skipped when
     * null.
     */
    public static 回调保存信息 回调;
    public interface 回调保存信息{
        void 保存信息();
    }
    /**
     * Taken from 存取操作 in 数据(); it holds queued key/value pairs until 提交保存 runs.
     */
    ConfigFileStore 信息保存;
    ScreenUtils screenUtil;
    u70b9u51fb click = new u70b9u51fb();
    Button 保存配置文件退出;
    TextView 文本编辑不设置背景颜色;
    TextView 显示设置字体大小参考;
    EditText 显示设置字体的数字;
    Button 确定设置字体大小;
    EditText 设置字体颜色红值;
    CheckBox 记录上次编辑位置;
    EditText 设置字体颜色绿值;
    EditText 设置字体颜色蓝值;
    Button 确定设置颜色的值;
    EditText 设置背景颜色红值;
    EditText 设置背景颜色绿值;
    EditText 设置背景颜色蓝值;
    Button 确定设置背景颜色的值;
    /**
     * 取出颜色信息ARGB fills this object's 红/绿/蓝 fields, so each color's channels must be read before
     * the next call overwrites them.
     */
    u56feu7247u5de5u5177 colorUtil = new u56feu7247u5de5u5177();

    /**
     * The handlers update these fields together with the queued entries, so in-memory values match
     * what will be committed.
     */
    TextEditConfigStore 存取操作;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_srkjmsz);
        // 控件 must run first, because 操作 and 数据 use the views it finds.
        控件();
        操作();
        数据();
    }

    private void 数据() {
        screenUtil = new ScreenUtils(this);
        存取操作 = TextEditConfigStore.获取操作(this);
        信息保存=存取操作.信息保存;

        显示设置字体的数字.setText(存取操作.字体大小+"");

        // The stored color is split into channels; only red, green and blue are shown for editing.
        colorUtil.取出颜色信息ARGB(存取操作.字体颜色);
        设置字体颜色红值.setText(""+colorUtil.红);
        设置字体颜色绿值.setText(""+colorUtil.绿);
        设置字体颜色蓝值.setText(""+colorUtil.蓝);

        colorUtil.取出颜色信息ARGB(存取操作.背景颜色);
        设置背景颜色红值.setText(""+colorUtil.红);
        设置背景颜色绿值.setText(""+colorUtil.绿);
        设置背景颜色蓝值.setText(""+colorUtil.蓝);
    }


    void 控件() {
        保存配置文件退出 = findViewById(R.id.保存配置文件退出);
        文本编辑不设置背景颜色 = findViewById(R.id.文本编辑不设置背景颜色);
        显示设置字体大小参考 = findViewById(R.id.显示设置字体大小参考);

        显示设置字体的数字 = findViewById(R.id.显示设置字体的数字);
        确定设置字体大小 = findViewById(R.id.确定设置字体大小);

        设置字体颜色红值 = findViewById(R.id.设置字体颜色红值);
        设置字体颜色绿值 = findViewById(R.id.设置字体颜色绿值);
        设置字体颜色蓝值 = findViewById(R.id.设置字体颜色蓝值);
        确定设置颜色的值 = findViewById(R.id.确定设置颜色的值);

        设置背景颜色红值 = findViewById(R.id.设置背景颜色红值);
        设置背景颜色绿值 = findViewById(R.id.设置背景颜色绿值);
        设置背景颜色蓝值 = findViewById(R.id.设置背景颜色蓝值);
        确定设置背景颜色的值 = findViewById(R.id.确定设置背景颜色的值);
        记录上次编辑位置 = findViewById(R.id.记录上次编辑位置);
        // This toggle goes straight to Settings2, not through 信息保存, so it takes effect without
        // save-and-exit.
        记录上次编辑位置.setChecked(Settings2.sz.记录文本文件上次打开位置);
        记录上次编辑位置.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Settings2.sz.设置_记录文本文件上次打开位置(isChecked);
            }
        });

    }

    void 操作() {
        保存配置文件退出.setOnClickListener(click);
        文本编辑不设置背景颜色.setOnClickListener(click);
        确定设置字体大小.setOnClickListener(click);
        确定设置颜色的值.setOnClickListener(click);
        确定设置背景颜色的值.setOnClickListener(click);
    }

    //点击
    public class u70b9u51fb implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.保存配置文件退出: {
                    // The commit comes before the callback and finish(), so queued entries are
                    // written first.
                    信息保存.提交保存();
                    if(回调!=null)
                        回调.保存信息();
                    finish();
                    break;
                }
                case R.id.文本编辑不设置背景颜色: {
                    // Color.TRANSPARENT is 0, so "0" is queued as the background, and the preview
                    // background is cleared.
                    存取操作.背景颜色 = Color.TRANSPARENT;
                    信息保存.添加保存信息(TextEditConfigStore.配置背景颜色, Color.TRANSPARENT + "");
                    显示设置字体大小参考.setBackground(null);
                    break;
                }
                case R.id.确定设置字体大小: {
                    String 字符串_设置字体大小文字参考 = 显示设置字体的数字.getText().toString();
                    if (字符串_设置字体大小文字参考 == null || 字符串_设置字体大小文字参考.length() == 0) {
                        ts("请输入数字");
                        return;
                    }
                    if (!字符工具.字符串全都是数字(字符串_设置字体大小文字参考)) {
                        ts("只能输入数字");
                        return;
                    }
                    int 数字_设置字体大小文字参考;
                    // The digit check alone does not bound the length: "99999999999" exceeds int
                    // range, throws here and gets the same message as values over 10000.
                    try {
                        数字_设置字体大小文字参考 = Integer.parseInt(字符串_设置字体大小文字参考);
                    } catch (NumberFormatException e) {
                        ts("数字不能大于1万");
                        return;
                    }
                    // Only digits reach this point, so accepted sizes run from 0 to 10000.
                    if (数字_设置字体大小文字参考 > 10000) {
                        ts("数字不能大于1万");
                        return;
                    }
                    显示设置字体大小参考.setTextSize(数字_设置字体大小文字参考);
                    信息保存.添加保存信息(TextEditConfigStore.配置文字大小,数字_设置字体大小文字参考+"");
                    存取操作.字体大小 = 数字_设置字体大小文字参考;

                    break;
                }
                case R.id.确定设置颜色的值: {
                    // All three fields are checked first, so the parseInt calls below receive
                    // digit strings under 256 and cannot throw.
                    if (!全是数字且小于256(设置字体颜色红值, 设置字体颜色绿值, 设置字体颜色蓝值)) {
                        ts("必须全都是数字且小于256");
                        return;
                    }
                    String 字体颜色红值 = 设置字体颜色红值.getText().toString();
                    String 字体颜色绿值 = 设置字体颜色绿值.getText().toString();
                    String 字体颜色蓝值 = 设置字体颜色蓝值.getText().toString();
                    int 颜色us = u56feu7247u5de5u5177.合并颜色信息(Integer.parseInt(字体颜色红值), Integer.parseInt(字体颜色绿值), Integer.parseInt(字体颜色蓝值));
                    显示设置字体大小参考.setTextColor(颜色us);
                    // The combined color is queued as its decimal int string.
                    信息保存.添加保存信息(TextEditConfigStore.配置字体颜色,颜色us+"");
                    存取操作.字体颜色 = 颜色us;
                    break;
                }
                case R.id.确定设置背景颜色的值: {
                    if (!全是数字且小于256(设置背景颜色红值, 设置背景颜色绿值, 设置背景颜色蓝值)) {
                        ts("必须全都是数字且小于256");
                        return;
                    }
                    String 字体颜色红值 = 设置背景颜色红值.getText().toString();
                    String 字体颜色绿值 = 设置背景颜色绿值.getText().toString();
                    String 字体颜色蓝值 = 设置背景颜色蓝值.getText().toString();
                    int 颜色us = u56feu7247u5de5u5177.合并颜色信息(Integer.parseInt(字体颜色红值), Integer.parseInt(字体颜色绿值), Integer.parseInt(字体颜色蓝值));
                    显示设置字体大小参考.setBackgroundColor(颜色us);
                    信息保存.添加保存信息(TextEditConfigStore.配置背景颜色,颜色us+"");
                    存取操作.背景颜色 = 颜色us;

                    break;

                }
            }
        }
    }

    /**
     * All three checks run without short-circuiting, so with two empty fields ts is called twice
     * before the caller's own message.
     */
    private boolean 全是数字且小于256(EditText et1, EditText et2, EditText et3) {
        boolean 第一个值 = 全是数字且小于256(et1);
        boolean 第二个值 = 全是数字且小于256(et2);
        boolean 第三个值 = 全是数字且小于256(et3);
        return 第一个值 && 第二个值 && 第三个值;
    }

    private boolean 全是数字且小于256(EditText et) {
        String 值 = et.getText().toString();
        if (值 == null || 值.length() == 0) {
            ts("请输入数字");
            return false;
        }
        // A non-digit value fails silently here; the caller then shows the general message.
        if (!字符工具.字符串全都是数字(值)) {
            return false;
        }
        try {
            // An overflowing digit string such as "99999999999" is caught below and rejected.
            return Integer.parseInt(值) < 256;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}

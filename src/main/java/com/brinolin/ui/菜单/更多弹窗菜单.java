package com.brinolin.ui.菜单;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.brinolin.ui.R;
import com.brinolin.ui.dialog.EncryptDialog;
import com.brinolin.ui.menu.OnClickDataBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fixed 250 by 250 pixel popup that offers encrypt or decrypt for files supplied by a data
 * callback.
 */
@Deprecated
public class 更多弹窗菜单 extends PopupWindow implements View.OnClickListener {
    public OnClickDataBack onClick数据Back = null;
    public View winView;
    TextView textView;
    public Activity activity;
    TextView windos_menu加密;
    public Context context;

    public EncryptDialog dialog加解密;
    public HashMap<Integer, File> 选中文件 = new HashMap<>();
    public ArrayList<File> arrfiles;

    public 更多弹窗菜单(Context context) {
        super(View.inflate(context, R.layout.menu_gengduo, null),
                250, 250, true);
        this.context = context;
        this.winView = this.getContentView();
        // The context must be an Activity, or this cast throws ClassCastException during
        // construction.
        activity = ((Activity) context);
        界面();
        事件();
    }

    private void 界面() {
        this.dialog加解密 = new EncryptDialog(context);
        this.textView = (TextView) winView.findViewById(R.id.windos_menu加密);
        this.windos_menu加密 = (TextView) winView.findViewById(R.id.windos_menu加密);
    }

    private void 事件() {
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // A non-null background lets the outside-touch dismissal set above take effect on older
        // platform versions.
        this.setBackgroundDrawable(new BitmapDrawable());
        winView.setOnTouchListener(new View.OnTouchListener() {

            // Any touch that reaches the content view closes the popup and consumes the event.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                更多弹窗菜单.this.dismiss();
                return true;
            }
        });
        this.windos_menu加密.setOnClickListener(this);
    }

    public void 显示(View v, ArrayList<File> arrfiles) {
        this.arrfiles = arrfiles;
        // Shown 17 px to the right of the anchor's left edge, directly below it.
        this.showAsDropDown(v, 17, 0, 0);
    }

    @Override
    public void onClick(View v) {
        if (v == this.windos_menu加密) {
            this.dismiss();
            // Without a data callback the popup only closes. The callback must return a HashMap,
            // or the cast throws ClassCastException.
            if (this.onClick数据Back != null) {
                this.选中文件 = (HashMap<Integer, File>) this.onClick数据Back.backOnClick数据();

                dialog加解密.setFiles(选中文件);
                dialog加解密.show();
            }


        }

    }

    public void ts(String ts) {
        Toast.makeText(context, ts, Toast.LENGTH_LONG).show();
    }

}

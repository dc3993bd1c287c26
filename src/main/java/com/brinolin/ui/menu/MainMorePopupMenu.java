/*
 * Deprecated popup that inflates menu_gengduo and sizes a focusable PopupWindow to the layout's
 * measured size. It shows the window as a dropdown under an anchor view. The two 显示 overloads
 * differ only in that one also stores a file list in arrfiles. Any touch on the content view
 * closes the window.
 */
package com.brinolin.ui.menu;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brinolin.ui.Main.MainActivity.MainActivity;
import com.brinolin.ui.R;

import java.io.File;
import java.util.ArrayList;

@Deprecated
public class MainMorePopupMenu implements View.OnClickListener {

    public View winView;
    public PopupWindow popupWindow;/*弹窗*/
    public int width, height;
    public Context context;
    public ArrayList<File> arrfiles;//接收刚选的文件
    public MainActivity activity;
    TextView textView,encryptMenu;


    public MainMorePopupMenu(Context c) {
        super();


        winView = View.inflate(c, R.layout.menu_gengduo, null);


        // Passing 0 for both measure specs means UNSPECIFIED, so the layout reports its natural
        // size; that size then fixes the window's width and height.
        winView.measure(0, 0);
        width = winView.getMeasuredWidth();
        height = winView.getMeasuredHeight();


//        定义窗口
        popupWindow = new PopupWindow(winView, width, height, true);
        context = c;
        // The Context has to be a MainActivity, or this cast throws.
        activity = (MainActivity) context;


        init();
        initView();
        events();
    }

    private void init() {
    }


    private void initView() {
        textView = winView.findViewById(R.id.windos_menu加密);
    }


    private void events() {
        encryptMenu = winView.findViewById(R.id.windos_menu加密);
        winView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                return true;
            }
        });
    }//事件


    public void 显示(View view) {
        popupWindow.showAsDropDown(view, 0, 0, Gravity.CENTER);


    }

    public void 显示(View view, ArrayList<File> files) {
        arrfiles = files;
        popupWindow.showAsDropDown(view, 0, 0, Gravity.CENTER);


    }

    public void 隐藏() {
        popupWindow.dismiss();


    }

    @Override
    public void onClick(View v) {
        if (v == encryptMenu) {
            隐藏();
        }


    }
}

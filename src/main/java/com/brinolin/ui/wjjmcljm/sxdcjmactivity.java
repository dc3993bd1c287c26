/*
 * Lets the user pick one file through the LIUlanwenjianxuanze chooser, then passes its path with a
 * fresh output path beside it to ByteFlipCrypto. The pick button sets the chooser's static fields
 * and callback, then starts it. The callback stores the first chosen entry in 加密的文件 and shows its
 * path and size. The second button reads that field, finds an unused output name, runs the
 * transform and shows the new path.
 */
package com.brinolin.ui.wjjmcljm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorrora.activity.LIUlanwenjianxuanze;
import com.brinolin.base.BaseActivity;
import com.brinolin.ui.R;

import garrevo.ByteFlipCrypto;

import java.io.File;
import java.util.List;

import 通用.文件.文件处理.结构.文件信息;

public class sxdcjmactivity extends BaseActivity {
    File 加密的文件;
    TextView 显示未加密文件的详细信息;
    Button 加密界面选择加密文件;
    Button 点击显示加密或者还原文件;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sxdcjm);
        显示未加密文件的详细信息=(TextView) id(R.id.显示未加密文件的详细信息);
        加密界面选择加密文件=(Button) id(R.id.加密界面选择加密文件);
        点击显示加密或者还原文件=(Button) id(R.id.点击显示加密或者还原文件);

        加密界面选择加密文件.setOnClickListener(按钮点击);
        点击显示加密或者还原文件.setOnClickListener(按钮点击);



    }

    /**
     * One listener serves both buttons and tells them apart by reference equality on the clicked
     * view.
     */
    View.OnClickListener 按钮点击 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v==加密界面选择加密文件){
                // The callback sits in a static field, so it is installed before the chooser
                // starts. It reads the chooser's static list rather than the argument; an empty
                // list is ignored.
                LIUlanwenjianxuanze.回调= new LIUlanwenjianxuanze.DataCallback() {
                    @Override
                    public void 选择的文件(List<文件信息> 三) {
                        if (LIUlanwenjianxuanze.选择的文件2.isEmpty()) return;
                        File dd=LIUlanwenjianxuanze.选择的文件2.get(0);
                        StringBuilder sb=new StringBuilder();
                        sb.append("文件路径：");
                        // Set before the directory check, so choosing a directory also replaces
                        // the target used by the second button.
                        加密的文件=dd;
                        if (dd.isDirectory()){
                            ts("选择的是目录不是文件");
                            显示未加密文件的详细信息.setText("要选择文件而不是选择目录："+dd.toString());
                        }else {
                            sb.append(dd.toString());
                            sb.append("\n文件大小");
                            sb.append(dd.length());
                            显示未加密文件的详细信息.setText(sb.toString());
                        }
                    }
                };
                // The chooser is configured only through static fields, so these must be set
                // before startActivity, and they persist for whoever opens it next.
                LIUlanwenjianxuanze.装文件集合类型 = 2;
                LIUlanwenjianxuanze.只显示目录不显示文件 = false;
                LIUlanwenjianxuanze.顶部显示文字 = "选择加密的文件";
                Intent LiuLanWenJianXuanZeActivity = new Intent(sxdcjmactivity.this, LIUlanwenjianxuanze.class);
                startActivity(LiuLanWenJianXuanZeActivity);
            }else if (v==点击显示加密或者还原文件){
                // Stays null until the chooser callback has run at least once.
                if (加密的文件==null){
                    ts("没选中文件");
                }else {
                    int jishu=0;
                    ByteFlipCrypto bfc = new ByteFlipCrypto();
                     // For /sd/a.txt the first candidate is /sd/a.txt加密后; if that exists the loop
                     // tries /sd/a.txt加密或解密1, then 2, and so on, stopping at the first name not on
                     // disk.
                     File 新文件名=new File(加密的文件.toString() + "加密后");
                    while (新文件名.exists()){
                        jishu+=1;
                        新文件名=new File(加密的文件.toString() + "加密或解密"+jishu);
                    }
                    // Runs synchronously in the click handler on the main thread, so the screen
                    // waits for the whole file.
                    bfc.字节上下对称加密文件(加密的文件.toString(), 新文件名.toString());
                    显示未加密文件的详细信息.setText("加密解密后的文件："+新文件名.toString());
                }
            }

        }
    };

}

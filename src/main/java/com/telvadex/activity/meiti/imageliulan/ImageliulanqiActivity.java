/*
 * Full-screen image viewer that takes a file path from its launching Intent, decodes it into a
 * bitmap and hands it to EnlargeImageView. Buttons zoom, close the screen, or toggle a panel of
 * file details. onCreate must run 控件 before 操作 and 数据, since those use the view fields it fills.
 * The bitmap is held here and recycled in onDestroy.
 */
package com.telvadex.activity.meiti.imageliulan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jalratia.example.com.gongjubao2.R;

import com.lantetec.u5176u5b83.log;

import java.io.File;

import common.file.process.FileUtils;
import common.statics.TimeCalc;

//查看图片详细信息，放大，缩小拖动
public class ImageliulanqiActivity extends Activity {
    //外面传入的数据标志
    public static String 图片 = "图片";
    public static String 图片当面目录 = "";//实际没用到

    boolean 显示图片详细信息 = false;

    EnlargeImageView 图片浏览;
    TextView 图片名称;
    Button 图片浏览界面缩小操作, 图片浏览界面放大操作;
    ImageView 点击返回推测图片浏览;
    LinearLayout 显示图片详细信息布局;
    ImageView 显示图片详细信息按钮;
    TextView 图片详细信息显示;
    View 浏览图片界面点击隐藏显示;
    LinearLayout 浏览图片其它控件;
    Bitmap bitmap;
    File 当前图片路径; //外面传进来的参数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_imageliulanqi);
        控件();
        操作();
        数据();
    }

    private void 操作() {
        点击返回推测图片浏览.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        显示图片详细信息按钮.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (显示图片详细信息) {
                    显示图片详细信息布局.setVisibility(View.GONE);
                } else {
                    显示图片详细信息布局.setVisibility(View.VISIBLE);
                }
                // 显示图片详细信息 starts false, so the first tap makes the panel VISIBLE and each later
                // tap flips it.
                显示图片详细信息=(!显示图片详细信息);
            }
        });
        浏览图片界面点击隐藏显示.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onTouchEvent(event);//交给Activity的onTouchEvent处理，事件继续往后传
                return false;
            }
        });

    }

    private void 控件() {
        图片浏览界面缩小操作 = (Button) findViewById(R.id.图片浏览界面缩小操作);
        图片浏览界面放大操作 = (Button) findViewById(R.id.图片浏览界面放大操作);
        // 按钮操作1 is a field initializer, so it already exists when onCreate runs and can be
        // attached here.
        图片浏览界面缩小操作.setOnClickListener(按钮操作1);
        图片浏览界面放大操作.setOnClickListener(按钮操作1);//按钮缩小放大操作


        点击返回推测图片浏览 = (ImageView) findViewById(R.id.点击返回推测图片浏览);//一会设置监听器

        显示图片详细信息布局 = (LinearLayout) findViewById(R.id.显示图片详细信息布局);//控制显示和隐藏
        显示图片详细信息按钮 = (ImageView) findViewById(R.id.显示图片详细信息按钮);               //操作，显示隐藏
        图片详细信息显示 = (TextView) findViewById(R.id.图片详细信息显示);            //数据，获取图片文件详细信息

        浏览图片界面点击隐藏显示 = findViewById(R.id.浏览图片界面点击隐藏显示);
        图片浏览 = (EnlargeImageView) findViewById(R.id.iv_ku_图片浏览);//数据，图片
        图片名称 = (TextView) findViewById(R.id.tv_ku_图片名称);            //数据，图片即名称
        浏览图片其它控件 = (LinearLayout) findViewById(R.id.浏览图片其它控件);


    }


    private void 数据() {
        Bundle extras = getIntent().getExtras();
        // The caller must put the path under the key held in 图片. With no extras at all, getExtras
        // returns null and this throws; new File with a null path throws as well.
        String 路径 = extras.getString(图片);
        当前图片路径 = new File(路径);
        // On a missing file the view keeps a null bitmap and draws nothing.
        if (!当前图片路径.exists()) {
            log.ts(this, "图片文件不存在");
            return;
        }
        // 获得Bitmap
        bitmap = BitmapFactory.decodeFile(路径);
        if (bitmap == null) {
            log.ts(this, "加载图片信息失败");
            return;
        }
        图片浏览.设置图片(bitmap);
        图片名称.setText(当前图片路径.getName());

        /**
         * 获取图片宽高
         */
        int 宽 = bitmap.getWidth();
        int 高 = bitmap.getHeight();
        // Size and date text come from the file's byte length and last-modified millis.
        String 大小 = FileUtils.获取文件大小(当前图片路径.length());
        String 文件日期 = "\n文件日期：" + TimeCalc.计算时间(当前图片路径.lastModified());
        String 图片日期 = "\n文件位置：" + 路径;
        // The 位置坐标 and 图片日期 labels get no value of their own. 图片日期 holds the file path with its
        // own 文件位置 label, so the path appears on the line after them.
        图片详细信息显示.setText("宽高：" + 宽 + "x" + 高 + "\n文件大小：" + 大小 + 文件日期 + "\n位置坐标：" +
                "\n图片日期：" + 图片日期);
    }

    //缩小放大图片，放到按钮监听器上
    View.OnClickListener 按钮操作1 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both zoom buttons share this listener and are told apart by reference.
            if (v == 图片浏览界面缩小操作) {
                图片浏览.缩小图片屏幕中心();

            } else if (v == 图片浏览界面放大操作) {
                图片浏览.放大图片屏幕中心();

            }
        }
    };


    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bitmap stays null when the file was missing or decoding failed, hence the check; recycle
        // frees its pixel memory.
        if (null != bitmap) {
            bitmap.recycle();
            bitmap = null;
        }
    }



}

/*
 * Lets the user browse storage roots and directories, collect chosen files in static lists, and
 * hand them to a static callback on confirm. onCreate clears old selections, binds the views,
 * attaches the adapter's listener, and then lists every storage root. Tapping a directory pushes
 * its list position and goes one level deeper; back pops a level, shows the roots again at level
 * 0, and leaves the activity below that. Checked entries go into 选择的文件 or 选择的文件2 depending on
 * 装文件集合类型, and 重复文件判断 keeps one entry per path. Callers set static fields such as 顶部显示文字, 装文件集合类型
 * and 回调 before starting it, because they outlive the instance.
 */
package com.dorrora.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrora.文件.安卓存储操作;
import com.dorrora.storage.StorageManager2;
import com.example.azxmk.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import 通用.文件.文件处理.结构.文件信息;

public class LIUlanwenjianxuanze extends Activity {

    /*列表选择界面的接口*/
    public interface DataCallback{
        void 选择的文件(List<文件信息> 文件列表);
    }
    /*-------列表选择界面的接口↓--------*/
    public static FileListAdapter2 文件数据适配 = new FileListAdapter2();
    /*------------文本顶部显示文字-------------*/
    public static String 顶部显示文字="";
    /*-------选择的文件列表，供回调传出------------*/
    public static final List<文件信息>选择的文件= new ArrayList<>();
    public static final List<File>选择的文件2= new ArrayList<>();
    /*指定装入本文件类的类型,1的话装入FileInfo;2的话装入File*/
    public static int 装文件集合类型=1;
    /*-------是否只显示目录不显示文件--------*/
    public static boolean 只显示目录不显示文件=false;
    /**
     * The default callback throws, so confirming before 回调 is replaced raises a RuntimeException.
     */
    public static DataCallback 回调=new DataCallback() {
        @Override
        public void 选择的文件(List<文件信息> 文件列表) { Log.e("bbbb","没有设置回调");throw new RuntimeException("没有设置回调");
        }
    };

    /*界面控件*/
    ListView 文件选择界面的列表;
    TextView 选择文件顶部显示文字 ;
    Button 文件选择界面按钮下载和选择;
    Button 文件选择界面按钮多选;
    Button 文件选择界面按钮文件返回上级;
    Button 文件选择界面按钮都不选;
    /*-----------所有存储设备----------*/
    List<StorageManager2.StorageInfo> 所有存储设备路径;
    /*-----------保存下标----------*/
    ArrayList<Integer> 列表下标=new ArrayList<Integer>();
    /**
     * Stays null while the storage roots are shown; confirm adds it as a fallback result only when
     * it is non-null.
     */
    File 当前目录=null;//当前显示的目录
    /**
     * Still drives back navigation: 0 means the roots list, and each opened folder adds one.
     */
    @Deprecated
    int 目录级别=0;//表示目录级别：0表示所有根目录，子目录从1开始
    /*--------滑动第几项-----------*/
    volatile int 滑动第几项=0;//volatile指的是内存可见性-解决多线程编程问题;
    /*------------判断是否已经选中了此文件------------*/
    private HashSet<String> 重复文件判断 = new HashSet<>();
    /**
     * 控件() must run before 数据(), because 数据 uses the list view that 控件 looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_llwjxzwj);
        /*隐藏标题*/
        ActionBar 标题类=getActionBar();
        if (标题类 !=null)标题类.hide();
        所有存储设备路径=安卓存储操作.获取所有存储设备路径(this);
            /*--------选择的文件清空--------*/
        选择的文件2.clear();
        选择的文件.clear();
        控件();//恢复控件的引用
        控件操作();
        数据();//第一次打开本模块
    }

    private void 数据() {
        /*初始化数据：列出所有存储设备的根目录*/
        文件选择界面的列表.setAdapter(文件数据适配);
        List<文件信息> 存放配置信息=new ArrayList<>();
        for (int i = 0; i < 所有存储设备路径 .size(); i++) {
            StorageManager2.StorageInfo info = 所有存储设备路径 .get(i);
            文件信息 文件信息1 = new 文件信息();
            文件信息1.设置信息(new File(info.path));
            存放配置信息.add(文件信息1);
        }
        文件数据适配.设置数据(存放配置信息);
    }

    private void 浏览多根目录() { 数据();
    }

    private void 控件操作() {

        /*-----列表被选------*/
        文件数据适配.点击=new FileListAdapter2.ListClickListener() {
            @Override
            public void 点击(int 列表下标, View view) { 浏览本地目录(列表下标);
                // Each opened folder position is pushed in 浏览本地目录 and popped when going back.
            }

            @Override
            public void 选择文件(文件信息 文件信息) {
                if (文件信息.选中) {
                    /*判断不加入重复的文件信息*/
                    if (重复文件判断.add(文件信息.文件地址)){
                        if (装文件集合类型==1){
                            选择的文件.add(文件信息);
                        }else {
                            选择的文件2.add(文件信息.文件对象);
                        }
                    }
                }else {
                    // Dropping the path lets the file be added again if it is checked later.
                    重复文件判断.remove(文件信息.文件地址);
                    if (装文件集合类型==1){
                        选择的文件.remove(文件信息);
                    }else {
                        选择的文件2.remove(文件信息.文件对象);
                    }
                }
            }

            @Override
            public void 点击取消(int 列表下标) {

            }
        };
    }

    /**
     * Handles the two button ids; any other id does nothing.
     */
    public void 点击(View view) {
        int id = view.getId();
        if (id== R.id.选择文件ac看已选){

            文件弹窗.显示();
        }else if (id== R.id.选择文件ac确定){
            // finish() only schedules closing, so the code below still runs and delivers the
            // result.
            finish();
            if (装文件集合类型==1){
                /*如果几个都没点选，就默认把此目录地址传出去*/
                if (选择的文件.size()==0 && 当前目录!=null){
                    文件信息 文件信息1 = new 文件信息();
                    文件信息1.设置信息(当前目录);
                    选择的文件.add(文件信息1);
                }
            }else {
                if (选择的文件2.size()==0 && 当前目录!=null)选择的文件2.add(当前目录);
            }
            回调.选择的文件(选择的文件);
        }
    }

    private void 浏览本地目录(int 列表下标) {
        // The entry is read from the adapter's current list at the tapped position.
        文件信息 文件信息1 = 文件数据适配.wjxx.get(列表下标);
        if (文件信息1.目录) {
            当前目录=文件信息1.文件对象;
            // "this." is needed because the parameter of the same name hides the field.
            this.列表下标.add(列表下标);
            目录级别++;
            文件数据适配.设置数据(文件信息1.文件对象);
        } else ts("文件不能打开");
    }

    private void 控件() {
        文件弹窗=new FileSelectDialog(this);
        文件选择界面的列表=findViewById(R.id.文件选择界面的列表);
        选择文件顶部显示文字=findViewById(R.id.选择文件顶部显示文字);
        选择文件顶部显示文字.setText(顶部显示文字);//输入顶部显示的文字
    }

    @Override
    public void onBackPressed() { if (!返回上一级())super.onBackPressed(); }

    /**
     * Trace: after opening two folders the level is 2; back lists the parent at 1, shows the roots
     * at 0, and at -1 returns false so the default back closes the activity.
     */
    private boolean 返回上一级() {
        if (--目录级别 <0)return false;
        if (目录级别 ==0) 浏览多根目录();
            else {
            File 父目录=当前目录.getParentFile();
            // A filesystem root has no parent; returning false lets the default back handling run.
            if (父目录==null)return false;
            当前目录=父目录;
            文件数据适配.设置数据(父目录);
        }
        // Scrolls to the row that was tapped to enter the folder just left.
        if (列表下标.size() > 0) {
            Integer 历史下标=列表下标.remove(列表下标.size() - 1);
            文件选择界面的列表.setSelection(历史下标);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static flag so the next caller starts with files shown.
        只显示目录不显示文件=false;
    }
    /**
     * Static, and replaced in 控件() each time the activity is created.
     */
    public static FileSelectDialog 文件弹窗;
    public void ts(String 显示文字){ Toast.makeText(this, 显示文字, Toast.LENGTH_SHORT).show();}
}

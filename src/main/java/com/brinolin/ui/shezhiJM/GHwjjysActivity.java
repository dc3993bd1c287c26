/*
 * Lets the user change the folder icon colour. onCreate looks up the views in 控件, attaches
 * listeners in 操作, then shows Settings2.sz.文件夹图标 in the preview. The six swatch views share 设置颜色1,
 * which maps the clicked view to a fixed colour int. The confirm button's 按点击 builds a colour from
 * three 0..255 fields through 合并颜色信息. Both paths pass the colour to Settings2.sz.设置显示最新文件 and then
 * reload 文件夹图标 into the preview straight away.
 */
package com.brinolin.ui.shezhiJM;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lantetec.u5176u5b83.log;
import com.lantetec.imagetoolkit.u56feu7247u5de5u5177;
import com.brinolin.logic.Settings2;
import com.brinolin.ui.R;
import com.view.ReusableActivity;

public class GHwjjysActivity extends ReusableActivity {

    ImageView 文件夹颜色;
    View 显示绿色,显示蓝色2,显示黑色,显示黄色,显示灰蓝,显示红色;
    EditText 设置红色值,设置绿色值,设置蓝色值;
    Button 确定自定义颜色;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ghwjjys);
        // 控件 must run before 操作 because 操作 sets listeners on the views that 控件 looks up. In the
        // reverse order those fields would still be null.
        控件();
        操作();
        文件夹颜色.setImageBitmap(Settings2.sz.文件夹图标);
    }
    void 控件(){
        文件夹颜色 = (ImageView) findViewById(R.id.文件夹颜色);
        显示绿色 = (View) findViewById(R.id.显示绿色);
        显示蓝色2 = (View) findViewById(R.id.显示蓝色2);
        显示黑色 = (View) findViewById(R.id.显示黑色);
        显示黄色 = (View) findViewById(R.id.显示黄色);
        显示灰蓝 = (View) findViewById(R.id.显示灰蓝);
        显示红色 = (View) findViewById(R.id.显示红色);

        设置红色值 = (EditText) findViewById(R.id.设置红色值);
        设置绿色值 = (EditText) findViewById(R.id.设置绿色值);
        设置蓝色值 = (EditText) findViewById(R.id.设置蓝色值);
        确定自定义颜色 = (Button) findViewById(R.id.确定自定义颜色);
    }

    void 操作(){
        确定自定义颜色.setOnClickListener(按点击);
        显示绿色.setOnClickListener(设置颜色1);
        显示蓝色2.setOnClickListener(设置颜色1);
        显示黑色.setOnClickListener(设置颜色1);
        显示黄色.setOnClickListener(设置颜色1);
        显示灰蓝.setOnClickListener(设置颜色1);
        显示红色.setOnClickListener(设置颜色1);
    }
    View.OnClickListener 按点击=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.确定自定义颜色) {
                // The fields are parsed in order and parsing stops at the first one that fails, so
                // only that field's message is shown. Each number must lie in 0..255.
                Integer r = 获取颜色值(设置红色值);
                if (r!=null) {
                    Integer g = 获取颜色值(设置绿色值);
                    if (g!=null) {
                        Integer b = 获取颜色值(设置蓝色值);
                        if (b!=null) {
                            int 颜色 = u56feu7247u5de5u5177.合并颜色信息(r,g,b);
                            Settings2.sz.设置显示最新文件(颜色);
                            文件夹颜色.setImageBitmap(Settings2.sz.文件夹图标);
                        }
                    }
                }
            }

        }
    };
    /**
     * Returns the parsed value, or null when the text is not an integer or lies outside 0..255.
     * Both failures show a message through log.ts. For example, "300" parses but fails the range
     * check, while "12a" throws NumberFormatException, which is caught here.
     */
    private Integer 获取颜色值 (EditText editText){
        Integer r=null;
        try {
            String toString = editText.getText().toString();
            r = Integer.parseInt(toString);
            if (r < 0 || r > 255) {
                log.ts(this,"设置值不符号规范："+toString);
                r = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.ts(this,"设置值不符号规范："+e.getMessage());
        }
        return r;
    }
    View.OnClickListener 设置颜色1=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Starts at 0 and is replaced only when v is one of the six swatches. Those six are
            // the only views that 操作 gives this listener.
            int 颜色=0;
            if (v==显示蓝色2){
                颜色 =  -16601617;
            }
            else if (v==显示黑色){
                颜色 =  -16777216;
            }
            else if (v==显示黄色){
                颜色 =  -465567;
            }
            else if (v==显示灰蓝){
                颜色 =  -9733989;
            }
            else if (v==显示红色){
                颜色 =  -194967;
            }
            else if (v==显示绿色){
                颜色 =  -9905401;
            }
            // Same two steps as the confirm path: store the colour first, then read back the icon
            // bitmap from the same settings object.
            Settings2.sz.设置显示最新文件(颜色);
            文件夹颜色.setImageBitmap(Settings2.sz.文件夹图标);
        }
    };
}

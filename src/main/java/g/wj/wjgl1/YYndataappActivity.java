/*
 * Shows three buttons, each of which opens the LLWJczActivity22 file browser on a directory built
 * from this app's package name: under /data/data, under /data/app, or under /sdcard/Android/data.
 * The path travels through the browser's static 传目录, so it is set inside the click handler before
 * startActivity.
 */
package g.wj.wjgl1;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.example.app_data_sd.R;
import com.lantetec.u5176u5b83.log;

public class YYndataappActivity extends Activity {
    String packageName;
    Button dataDirButton, appDirButton, sdcardDirButton;
    点击 click = new 点击();
    /**
     * One Intent is reused for every click; setClass only fixes the target, and no extras are
     * added to it.
     */
    Intent intent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //第一步：去掉标题栏========
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();//隐藏标题栏
        }
        setContentView(R.layout.activity_xxczym);
        packageName = getPackageName();
        初始化();
        绑定响应器();

    }

    void 初始化() {
        dataDirButton = (Button) findViewById(R.id.查看datadata);
        appDirButton = (Button) findViewById(R.id.查看dataapp);
        sdcardDirButton = (Button) findViewById(R.id.查看sdcardAndroid);
    }

    void 绑定响应器() {
        dataDirButton.setOnClickListener(click);
        appDirButton.setOnClickListener(click);
        sdcardDirButton.setOnClickListener(click);
    }

    public class 点击 implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            intent.setClass(YYndataappActivity.this, LLWJczActivity22.class);
            int id = v.getId();
            if (id == R.id.查看datadata) {
                // For a package p the paths are /data/data/p, /data/app/p and
                // /sdcard/Android/data/p; only the first one is logged.
                LLWJczActivity22.传目录 = "/data/data/" + packageName;
                log.输出("显示目录："+LLWJczActivity22.传目录);
            } else if (id == R.id.查看dataapp) {
                LLWJczActivity22.传目录 = "/data/app/" + packageName;
            } else if (id == R.id.查看sdcardAndroid) {
                LLWJczActivity22.传目录 = "/sdcard/Android/data/" +packageName;
            }
            startActivity(intent);
        }
    }
}

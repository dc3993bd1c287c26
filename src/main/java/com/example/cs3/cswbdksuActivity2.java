/*
 * Runs the same timing test as the EditText version, but the text goes to the custom EditorView
 * through its 设置文本 method, and the log line carries a 22 prefix so the two results can be told
 * apart.
 */
package com.example.cs3;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.example.util.EditorView;
import com.example.zdywbk.R;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class cswbdksuActivity2 extends Activity {
    Button button;
    EditorView inputEditor;
    long startTime = System.currentTimeMillis();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cswb2);
        inputEditor = findViewById(R.id.clll);
        button = findViewById(R.id.button);
    }

    public void 点击(View view) {
        String s = 读文件字符串("/sdcard/影像/文件.txt", "UTF-8");
        startTime = System.currentTimeMillis();
        // Only this call is timed; reading the file has finished before the first clock reading.
        inputEditor.设置文本(s);
        startTime = System.currentTimeMillis() - startTime;
        Log.d("bbbb", "22花费时间" + startTime);
    }

    /**
     * Works like the reader in the EditText version: 1 MiB chunks accumulate in memory, the whole
     * byte array is decoded with the given charset, and on IOException the empty initial string is
     * returned.
     */
    public static String 读文件字符串(String 文件路径, String 读取编码) {
        ByteArrayOutputStream bot = new ByteArrayOutputStream();
        byte[] bytes = new byte[1024 * 1024];
        String 读到内容 = "";
        try {
            FileInputStream fis = new FileInputStream(文件路径);
            while (true) {
                int len = fis.read(bytes);
                if (len == -1) {
                    break;
                }
                bot.write(bytes, 0, len);
            }
            bot.flush();
            byte[] buf = bot.toByteArray();
            读到内容 = new String(buf, 0, buf.length, 读取编码);
            bot.close();
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 读到内容;
    }
}

/*
 * Measures how long an EditText takes to accept a whole file's text. On click the file is read
 * into a String first, then only the setText call sits between the two clock readings, and the
 * elapsed milliseconds are logged.
 */
package com.example.cs3;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.zdywbk.R;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class cswbdksuActivity extends Activity {
    Button button;
    EditText contentEditor;
    /**
     * Holds a timestamp until 点击 subtracts it, after which it holds the elapsed duration.
     */
    long startTime = System.currentTimeMillis();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cswb);
        contentEditor = findViewById(R.id.clll);
        button = findViewById(R.id.button);
    }

    public void 点击(View view) {
        String s = 读文件字符串("/sdcard/影像/CC8B99ED6206700781A1104FC4A596C6.txt", "UTF-8");
        startTime = System.currentTimeMillis();
        contentEditor.setText(s);
        startTime = System.currentTimeMillis() - startTime;
        Log.d("bbbb", "花费时间" + startTime);
    }

    /**
     * Collects the file in 1 MiB chunks and decodes only once at the end, so a multi-byte
     * character split across two reads still decodes correctly; any IOException, including an
     * unknown charset name, is printed and the empty string is returned.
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

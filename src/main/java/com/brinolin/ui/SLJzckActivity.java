/*
 * Shows the start of a file as hex in an EditText. onCreate reads a path from the intent extra
 * keyed by 传入文件, reads one buffer of bytes, and writes one "hh[c] " token per byte. A missing
 * extra leaves the field empty, and open or read errors are only printed.
 */
package com.brinolin.ui;

import android.os.Bundle;
import android.widget.EditText;

import com.view.ReusableActivity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import 通用.数据处理.u6570u636eu5904u7406u5e38u7528u5de5u5177u6c49u5b57;

public class SLJzckActivity extends ReusableActivity {
    EditText 看文件十六进制;
    public static String 传入文件="传入文件";
    /**
     * Only one read fills this 1024-byte buffer, so a file shows at most its first 1024 bytes.
     */
    byte[] 数据=new byte[1024];
    int 长度;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ym1_xsbfejz);
        看文件十六进制 = (EditText)id(R.id.看文件十六进制);
        String path = getIntent().getStringExtra(传入文件);
        if (path!=null){

            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(path);
                // read returns -1 for an empty file, so the loop below runs zero times and the
                // field is set to empty text.
                长度 = fileInputStream.read(数据);
                StringBuilder stringBuilder = new StringBuilder();

                for (int a = 0; a < 长度; a++) {
                    String s = u6570u636eu5904u7406u5e38u7528u5de5u5177u6c49u5b57.数字转十六进制(数据[a]);
                    // Keeps at most the last two characters of the converted text. When the text
                    // is shorter than two characters, i is clamped to 0 and the text is kept
                    // whole.
                    int i = s.length() -2;
                    if (i<0){i=0;}
                    s = s.substring(i);
                    stringBuilder.append(s);
                    stringBuilder.append("[");
                    // The signed byte widens to a char, so bytes above 127 show as high code
                    // points rather than Latin-1 characters.
                    stringBuilder.append((char) 数据[a]);
                    stringBuilder.append("]");
                    stringBuilder.append(" ");
                }
                看文件十六进制.setText(stringBuilder.toString());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }
}

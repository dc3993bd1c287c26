/*
 * Copies an input stream fully into memory, writes those bytes to a file path and returns them;
 * also reports whether external storage is mounted.
 */
package com.文件;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

@Deprecated
public class 文件读写 {
	/**
	 * file has no initializer of its own, so the value assigned here during class setup is kept.
	 */
	public static String 手机内存根目录 = (file = Environment.getExternalStorageDirectory()).getAbsoluteFile().toString();
	static File file;
	public static boolean is追加 = false;
	/**
	 * Saves the input stream to the given path and returns its bytes.
	 */
	public static byte[] 保存文件(String path, InputStream is) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			int perBytes = 1024;
			byte[] buf = new byte[perBytes];
			byte[] res = null;
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(path);
				int readLength = 0;
				// The whole stream is buffered before the file is written, so memory use grows
				// with its length.
				while ((readLength = is.read(buf)) > 0) {
					baos.write(buf, 0, readLength);
				}
				baos.flush();
				res = baos.toByteArray();
				fos.write(res, 0, res.length);
				fos.close();
				baos.close();
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
				// On any I/O failure null is returned; finally still closes both streams.
				return null;
			} finally {
				try {
					if (fos != null) fos.close();
				} catch (IOException ignored) {
				}
				try {
					is.close();
				} catch (IOException ignored) {
				}
			}
			return res;
	}

	public static boolean 内存存在() {
		String state = Environment.getExternalStorageState();
		return state.equals(Environment.MEDIA_MOUNTED);
	}
}

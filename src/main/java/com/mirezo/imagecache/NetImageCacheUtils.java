/*
 * Fetches an image that is not cached, on a pool thread. The file is saved to the local cache
 * directory and the decoded bitmap is put into the caller's memory cache. The result goes back
 * through a Handler to the thread that built this object. getBitmapFomNet stores the callback and
 * memory cache in fields, so a later call replaces them, and a download still running reports to
 * the newest callback. The table row is written when the task is built, before any bytes arrive.
 */
package com.mirezo.imagecache;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.文件.文件读写;
import com.brinolin.Application.MyApplication;
import com.network.request.framework.Http;
import com.network.requestframework.download.DownloadUtils;

import java.io.InputStream;

import common.thread.ThreadPool;

/**
 * 第三级缓存。网络缓存
 */
public class NetImageCacheUtils {
    @Deprecated
    String path = "data/data/com.android.beijingxingwen/数据/图片缓存/";
    SQLiteDatabase database = new ImageCacheDbHelper(MyApplication.context).getWritableDatabase();
    Callback callback;
    LruCacheUtils memoryCacheUtils;
    /**
     * A Handler built without a Looper binds to the creating thread's looper, so handleMessage and
     * the callback run on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            DownloadResult dr = (DownloadResult) msg.obj;
            if (callback != null)
                callback.主线程回调Bitmap(dr.bitmap, dr.url);

        }
    };

    /**
     * 网络获取图片
     */
    public void getBitmapFomNet(String url, Callback back, LruCacheUtils memoryCacheUtils) {
        callback = back;
        this.memoryCacheUtils = memoryCacheUtils;


        // If any row's first column equals url, the method returns without queuing a task, so that
        // call gets no callback.
        Cursor cursor = database.rawQuery("select '图片网址' from 图片缓存", new String[]{});//与已记录的图片网址对比，没有找到结果时进行下载
        while (cursor.moveToNext()) {
            if (url.equals(cursor.getString(0))) {
                cursor.close();
                return;
            }
        }
        cursor.close();
        ThreadPool.执行线程(new MyRunnble(url));

    }

    public interface Callback {
        /**
         * 从网络上加载图片 完成后 调用此回调
         */
        void 主线程回调Bitmap(Bitmap bitmap, String url);
    }

    class MyRunnble implements Runnable {
        String url;
        Http qt;
        String imageName;

        /**
         * The insert runs here on the calling thread, before run starts.
         */
        public MyRunnble(String url) {//存入到数据库
            this.url = url;
            qt = new Http(url);
            imageName = DownloadUtils.解析文件名称(url);
            database.execSQL("insert into 图片缓存(图片路径,图片网址) values (?,?);", new Object[]{path + imageName, url});

        }

        @Override
        public void run() {
            InputStream stream = qt.getInputStream();//得到文件流，进行存储
            // The bytes returned by the save are decoded directly, with no second read from disk.
            byte[] bytes = 文件读写.保存文件(path + imageName, stream);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // Only a decoded bitmap enters the memory cache, but the message is sent in every
            // case, so the callback can receive a null bitmap.
            if (bitmap != null)
                memoryCacheUtils.putBttes(url, bitmap);
            Message message = Message.obtain();
            message.obj = new DownloadResult(bitmap, url);
            handler.sendMessage(message);
        }
    }

    /**
     * Carries bitmap and url together in msg.obj from the worker thread to the handler.
     */
    class DownloadResult {
        Bitmap bitmap;
        String url;

        public DownloadResult(Bitmap bitmap, String url) {
            this.bitmap = bitmap;
            this.url = url;
        }
    }
}

/*
 * Loads a bitmap into an ImageView by trying the memory cache, then a file under a fixed local
 * directory, then a network download. Each view's requested url is recorded in a map. When a
 * download finishes on the main thread, every view still mapped to that url gets the bitmap. The
 * isRetraversing flag is raised while getBitmap runs, and setImageAfterDownload waits for it to
 * drop before scanning the map.
 */
package com.mirezo.imagecache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.network.requestframework.download.DownloadUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

//工具类
public class BitmapCacheUtils {
    /**
     * Holds the latest url asked for each view: a second getBitmap on a recycled view replaces its
     * entry, so an older download no longer matches that view.
     */
    HashMap<ImageView, String> map = new HashMap();
    /**
     * Local file cache directory; the same path is where NetImageCacheUtils saves downloads, which
     * is why the file check below can find them.
     */
    String path = "data/data/com.android.beijingxingwen/数据/图片缓存/";

    private boolean isRetraversing =false;

    /**
     * 获取图片
     *
     * @param view 待添充的imageView
     * @param url  图片网址（图片唯一标识）
     */
    public void getBitmap(ImageView view, String url) {
        isRetraversing=true;
        Bitmap image = memoryCacheUtils.gcet图片(url);
        if (image != null) {
            view.setImageBitmap(image);
            map.put(view, url);
            isRetraversing=false;
        } else {
            // The file name comes from the same DownloadUtils call the downloader uses, so a saved
            // download is found here on later calls.
            String localPath = path + DownloadUtils.解析文件名称(url);//想从本地缓存中拿到
            File f = new File(localPath);
            if (f.exists()) {//本地缓存有数据，得缓存到运行内存，并获取
                Bitmap bitmap = BitmapFactory.decodeFile(localPath);
                // Promoting the decoded file into memory makes the next request for this url hit
                // the first branch.
                memoryCacheUtils.putBttes(url, bitmap);
                view.setImageBitmap(bitmap);
            } else {
                // On a miss at both levels, the shared memory cache is passed along so the
                // downloader can fill it before the callback fires.
                netCacheUtils.getBitmapFomNet(url, new NetImageCacheUtils.Callback() {
                    @Override
                    public void 主线程回调Bitmap(Bitmap bitmap, String url) {
                        setImageAfterDownload(bitmap, url);
                    }
                }, memoryCacheUtils);
                //图片下载过程是在新线程里执行的
            }
            //准备加载图片时，记下对应的imageview和url
            map.put(view, url);
            isRetraversing=false;
        }
    }

    private void setImageAfterDownload(Bitmap bitmap, String url) {//网络图片加载完毕，在此处理
        // Every view mapped to url gets the bitmap. If getBitmap is mid-update, this
        // waits for isRetraversing to clear and restarts the scan.
        for (Map.Entry<ImageView, String> entry : map.entrySet()) {// 遍历前等待遍历锁
            if(isRetraversing){
                while (isRetraversing){
                    // 等待遍历锁释放
                }
                // Restarting the scan after the wait avoids continuing over a map that getBitmap
                // may have just changed; the return ends the old loop.
                setImageAfterDownload(bitmap,url);
                return;
            }
            if (entry.getValue().equals(url)) {
                ImageView view = entry.getKey();
                view.setImageBitmap(bitmap);
            }
        }
    }

    private LruCacheUtils memoryCacheUtils = new LruCacheUtils();
    private NetImageCacheUtils netCacheUtils = new NetImageCacheUtils();
}

/*
 * First-level memory cache of bitmaps keyed by url, bounded by total pixel bytes rather than by
 * entry count.
 */
package com.mirezo.imagecache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 第一级缓存。内存缓存。运行时添加图片
 */
public class LruCacheUtils {
    private LruCache<String, Bitmap> lruCache;

    public LruCacheUtils() {
        // Budget is one eighth of the VM's maximum heap in bytes, e.g. a 256 MB heap gives 32 MB;
        // sizeOf reports bytes too, so eviction starts once cached bitmaps exceed that total.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 8);
        lruCache = new LruCache<String, Bitmap>(maxMemory) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    /**
     * 获取缓存图片
     */
    public Bitmap 取出图片(String url) {
        return lruCache.get(url);
    }

    /**
     * 获取缓存图片
     */
    public Bitmap gcet图片(String url) {
        // Same lookup as 取出图片; BitmapCacheUtils calls this name.
        return 取出图片(url);
    }

    /**
     * 设置缓存区图片
     */
    public void putBttes(String url, Bitmap bitmap) {
        lruCache.put(url, bitmap);
    }
}

package com.mirezo.imageframework2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.LruCache;
import android.widget.ImageView;

import com.lantetec.u5176u5b83.log;
import com.lantetec.imagetoolkit.u56feu7247u5de5u5177;
import com.lantetec.u56feu7247u5de5u5177u96c6.datastructure.ImageInfo;
import com.app.utils.VideoThumbnailUtils;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import common.file.process.FileUtils;

public class 图片加载 {
    public static String 压缩图片暂存目录;
    static ImageStorageDatabase 数据库;
    /**
     * key是原图filePath
     */
    public static HashMap<String, ImageLoadInfo> 图片全部信息存放=null;

    static Handler handler;
    static Context context;
    static List<ImageLoadInfo> 图片加载存放 = new ArrayList<>();
    public static 图片加载 操作;
    private static LruCache<Long, Bitmap> lruCache;

    public static 图片加载 初始(Context context) {
        if (操作 == null) {
            操作 = new 图片加载(context);
        }
        return 操作;
    }


    /**
     * The context is stored before 初始主线程设置图片, which reads it to build the cache directory path.
     */
    public 图片加载(Context context) {
        图片加载.context = context;
        初始主线程设置图片();
        数据库 = new ImageStorageDatabase(context);
        图片全部信息存放=数据库.初始取出所有数据();

        // The cache budget is an eighth of the heap in bytes, matching sizeOf; with a 256 MB heap
        // the cache holds about 32 MB of bitmaps.
        final int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8L);
        lruCache = new LruCache<Long, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(Long key, Bitmap bitmap) {
                int count = bitmap.getByteCount();
                // Negative byte counts are clamped to zero so they cannot corrupt the cache's
                // running size.
                if(count<0){
                    log.输出("小于0 的："+count);
                    count=0;
                }
                return count;
            }
        };


        for (int i = 0; i < 创建加载线程数量; i++) {
            u4eceu961fu5217u53d6u51fau56feu7247u52a0u8f7du7ebfu7a0b t = new u4eceu961fu5217u53d6u51fau56feu7247u52a0u8f7du7ebfu7a0b();
            t.start();
            图片线程存放.add(t);
        }
    }

    public static void 初始主线程设置图片() {
        // The no-argument Handler binds to the looper of the calling thread, so 初始 must run on the
        // main thread for images to be set there.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                u663eu793au6587u4ef6u5bf9u5e94u5176u56feu7247u7ed3u6784 data = (u663eu793au6587u4ef6u5bf9u5e94u5176u56feu7247u7ed3u6784) msg.obj;
                u663eu793au6587u4ef6u5bf9u5e94u5176u56feu7247u7ed3u6784 最新数据 = 图片加载最新地址.get(data.当前控件);
                // 只有控件最近一次请求的图片才显示
                if (最新数据 == data) {
                    最新数据.当前控件.setImageBitmap(最新数据.bitmap);
                }
            }
        };


        压缩图片暂存目录 = "/data/data/" + context.getPackageName() + "/" + "图片框架1缓存目录";
        File 目录=new File(压缩图片暂存目录);
        if(!目录.exists()){
            目录.mkdirs();
        }

    }

    static HashMap<ImageView, u663eu793au6587u4ef6u5bf9u5e94u5176u56feu7247u7ed3u6784> 图片加载最新地址 = new HashMap<>();
    static ArrayDeque<u663eu793au6587u4ef6u5bf9u5e94u5176u56feu7247u7ed3u6784> 优先加载队列 = new ArrayDeque<>();

    public static class u663eu793au6587u4ef6u5bf9u5e94u5176u56feu7247u7ed3u6784 {
        public ImageView 当前控件;
        public String 文件地址;
        public Bitmap bitmap;
        public int 类型;
    }


    static ArrayList<u4eceu961fu5217u53d6u51fau56feu7247u52a0u8f7du7ebfu7a0b> 图片线程存放 = new ArrayList<>(5);
    static int 创建加载线程数量 = 3;
    static class u4eceu961fu5217u53d6u51fau56feu7247u52a0u8f7du7ebfu7a0b extends Thread {
        @Override
        public void run() {
            try {
                while (true) {
                    synchronized (this) {
                        if (优先加载队列.size() == 0) {
                            wait();
                        }
                    }
                    u663eu793au6587u4ef6u5bf9u5e94u5176u56feu7247u7ed3u6784 data = null;
                    synchronized (优先加载队列) {
                        // Takes from the tail, so the newest request is served first; the size
                        // check above runs outside this lock, so another thread may already have
                        // emptied the queue and null must be skipped.
                        data = 优先加载队列.pollLast();
                    }
                    if (data == null) {
                        continue;
                    }

                    {
                        拿出线程池加载数据(data.当前控件, data.文件地址, data.类型, data);
                    }

                }
            } catch (InterruptedException e) {
                // An interrupt ends this loader thread for good.
                throw new RuntimeException(e);
            }
        }

        public synchronized void 唤醒() {
            notify();
        }
    }


    public static void 从视频文件加载(ImageView imageView, String 文件地址) {
        从文件加载(imageView,文件地址,2);

        for (int i = 0; i < 图片线程存放.size(); i++) {
            图片线程存放.get(i).唤醒();
        }
    }
    public static void 从文件加载(ImageView imageView, String 文件地址) {
        从文件加载(imageView,文件地址,1);

        for (int i = 0; i < 图片线程存放.size(); i++) {
            图片线程存放.get(i).唤醒();
        }
    }




    /**
     * This overload queues without waking the loader threads; the two-argument entry points wake
     * them afterwards.
     */
    public static void 从文件加载(ImageView imageView, String 文件地址,int 类型) {
        // Clears the old picture at once so a reused view does not show the previous file while
        // loading.
        imageView.setImageBitmap(null);
        //添加进队列，有哪些ImageView的需要看到最近提供的文件地址图片
        u663eu793au6587u4ef6u5bf9u5e94u5176u56feu7247u7ed3u6784 data = new u663eu793au6587u4ef6u5bf9u5e94u5176u56feu7247u7ed3u6784();
        data.文件地址 = 文件地址;
        data.当前控件 = imageView;
        data.类型=类型;
        u663eu793au6587u4ef6u5bf9u5e94u5176u56feu7247u7ed3u6784 old = 图片加载最新地址.put(imageView, data);
        synchronized (优先加载队列) {
            优先加载队列.add(data);
        }
    }




    /**
     * 在加载线程中按控件尺寸取出或压缩图片，再交给主线程显示
     */
    private static void 拿出线程池加载数据(ImageView imageView, String 文件地址,int 类型 ,u663eu793au6587u4ef6u5bf9u5e94u5176u56feu7247u7ed3u6784 data) {

       int 宽= imageView.getMeasuredWidth();
       int 高= imageView.getMeasuredHeight();

        int width = imageView.getMeasuredWidth();
        int height = imageView.getMeasuredHeight();


        if ((width == 0) || (height == 0)) {
            //未执行到测量程序，不知道width ，高
            imageView.measure(0, 0);
            width = imageView.getMeasuredWidth();
            height = imageView.getMeasuredHeight();
            // Its picture was just cleared, so the view measures 1×1 (0 without a drawable); the
            // screen's size is used instead.
            if ((width <= 1) || (height <= 1)) {
                width = imageView.getResources().getDisplayMetrics().widthPixels;
                height = imageView.getResources().getDisplayMetrics().heightPixels;
            }
        }

        ImageLoadInfo 图片加载信息结构;
        synchronized (图片全部信息存放) {
            图片加载信息结构 = 图片全部信息存放.get(data.文件地址);
        }

        //更新lruCache
        if (图片加载信息结构 != null) {
            // Sizes are keyed by compression multiple, so one source can hold several scaled
            // copies for views of different sizes.
            int 合适的尺寸 = 计算图片压缩倍数(图片加载信息结构.原图宽, 图片加载信息结构.原图高, width, height);
            ImageLoadInfo.ImageInfo 原文件图片信息 = 图片加载信息结构.压缩不同倍数尺寸图片.get(合适的尺寸);
            if (原文件图片信息 != null) {


                Bitmap 从lruCache中拿出 = null;
                synchronized (lruCache) {
                    从lruCache中拿出 = lruCache.get(原文件图片信息.标识);
                }

                if (从lruCache中拿出 != null) {

                    data.bitmap = 从lruCache中拿出;
                    主线程显示图片(imageView,data); //显示
                } else {
                    //有上次压缩加载的信息图片，用上次图片压缩地址
                    File file=new File(原文件图片信息.原图地址);
                    // A missing scaled file drops that size entry; a video entry, or one whose
                    // source is gone, is dropped entirely, so a later request rebuilds it. Nothing
                    // is displayed this time.
                    if(!file.exists()){
                        log.输出("找不到压缩图片文件："+原文件图片信息.原图地址);
                        图片加载信息结构.压缩不同倍数尺寸图片.remove(Integer.valueOf(合适的尺寸));
                        if(类型==2){
                            synchronized (图片全部信息存放) {
                                图片全部信息存放.remove(data.文件地址);
                            }
                        }

                        if(!new File(图片加载信息结构.原图文件地址).exists()){
                            synchronized (图片全部信息存放) {
                                图片全部信息存放.remove(data.文件地址);
                            }
                        }

                        return;
                    }

                    Bitmap bitmap = BitmapFactory.decodeFile(原文件图片信息.原图地址);



                    if (bitmap == null) {
                        return;
                    }
                    data.bitmap = bitmap;
                    synchronized (lruCache) {
                        lruCache.put(原文件图片信息.标识, bitmap);
                    }

                    主线程显示图片(imageView,data);
                }


            } else {
                ImageInfo image = null;
                //若没，则压缩

                if(类型==2){
                    // For video, multiple 1 holds the full-size frame saved as a file, so further
                    // sizes are scaled from that file instead of extracting the frame again.
                    ImageLoadInfo.ImageInfo  原截图信息=图片加载信息结构.压缩不同倍数尺寸图片.get(1);
                    if(原截图信息==null){
                        log.输出("没有找到原截图信息；"+图片加载信息结构.原图文件地址);
                        Bitmap bitmap= VideoThumbnailUtils.获取视频截图(文件地址);

                        image=new ImageInfo();
                        image.bitmap=bitmap;
                        if(image.bitmap ==null){
                            log.输出("空的数据："+文件地址);
                            return;
                        }
                        image.图片地址=文件地址;
                        image.宽=bitmap.getWidth();
                        image.高=bitmap.getHeight();
                        image.压缩倍数=1;
                        image.创建时间=System.currentTimeMillis();
                        原图添加新压缩尺寸信息保存图片(图片加载信息结构,image);
                        原截图信息=图片加载信息结构.压缩不同倍数尺寸图片.get(1);
                    }
                    image=u56feu7247u5de5u5177.Bitmp倍数快速压缩(原截图信息.原图地址,width,height);
                }else{
                    image = u56feu7247u5de5u5177.Bitmp倍数快速压缩(文件地址, width, height);
                }

                原图添加新压缩尺寸信息保存图片(图片加载信息结构, image);


                data.bitmap=image.bitmap;

                主线程显示图片(imageView,data);
            }

        } else {
            //没有加载过，新加图片
            if(类型==2){
                ImageInfo image = new ImageInfo();
                Bitmap bitmap= VideoThumbnailUtils.获取视频截图(文件地址);

                image.bitmap=bitmap;
                if(image.bitmap ==null){
                    log.输出("空的数据："+文件地址);
                    return;
                }
                image.图片地址=文件地址;
                image.宽=bitmap.getWidth();
                image.高=bitmap.getHeight();
                image.压缩倍数=1;
                image.创建时间=System.currentTimeMillis();

                ImageLoadInfo imageInfo= 保存原文件信息和原文件的压缩图片文件和信息(image);
                // The full-size frame is stored first as multiple 1, then a copy fitted to the
                // view is stored as a second size.
                Bitmap newBitmap  = u56feu7247u5de5u5177.压缩bitmap固定尺寸(image.bitmap , width, height);

                ImageInfo image2 = new ImageInfo();
                image2.bitmap=newBitmap;
                image2.压缩倍数=u56feu7247u5de5u5177.压缩倍数;

                data.bitmap=newBitmap;

                原图添加新压缩尺寸信息保存图片(imageInfo, image2);
            }else if(类型==1){
                ImageInfo image = u56feu7247u5de5u5177.Bitmp倍数快速压缩(文件地址, width, height);
                data.bitmap=image.bitmap;
                保存原文件信息和原文件的压缩图片文件和信息(image);
            }


            主线程显示图片(imageView,data);
        }

        // Wakes every loader again so remaining queued requests are drained; the early returns
        // above skip this.
        for (int i = 0; i < 图片线程存放.size(); i++) {
            图片线程存放.get(i).唤醒();
        }
    }


    /**
     * 返回在显示的合适尺寸
     * @param originalWidth
     * @param originalHeight
     * @param 压缩显示宽
     * @param 压缩显示高
     * @return
     */
    private static int 计算图片压缩倍数(int originalWidth, int originalHeight, int 压缩显示宽, int 压缩显示高) {
        // Options only carries the original dimensions into the tool's multiple calculation; no
        // file is decoded.
        BitmapFactory.Options options=new BitmapFactory.Options();
        options.outWidth=originalWidth;
        options.outHeight=originalHeight;
        return u56feu7247u5de5u5177.压缩图片指定控件的倍数(options,压缩显示宽,压缩显示高);
    }



    /**
     * 保存新的压缩图片信息
     * @param image
     */
    private static void 原图添加新压缩尺寸信息保存图片(ImageLoadInfo 图片加载信息结构, ImageInfo image) {
        if(image.bitmap ==null){
            return;
        }
        ImageLoadInfo.ImageInfo 图片 = 保存原图压缩后的图片信息(图片加载信息结构, image.压缩倍数,image.bitmap);
        synchronized (数据库) {
            数据库.添加原图压缩图片的信息(图片加载信息结构.标识,图片);
        }
    }

    /**
     * 添加原图信息及其压缩图片文件和信息，已有则直接返回
     * @param image
     */
    private static ImageLoadInfo 保存原文件信息和原文件的压缩图片文件和信息(ImageInfo image) {
        // An existing entry is returned unchanged; a new one is stored and recorded in the
        // database only when a bitmap is present.
        ImageLoadInfo old;
        synchronized (图片全部信息存放) {
            old = 图片全部信息存放.get(image.图片地址);
        }
        //原图信息
        if (old != null) {
            return old;
        }
        ImageLoadInfo  图片加载信息结构=new ImageLoadInfo();
        图片加载信息结构.原图宽 =image.宽;
        图片加载信息结构.原图高 = image.高;
        图片加载信息结构.标识 = System.nanoTime();
        // nanoTime can repeat between close calls, so it is retried until the set accepts it; no
        // two ids made here in one process are equal.
        synchronized (标识查重) {
            while (!标识查重.add(图片加载信息结构.标识)) {
                图片加载信息结构.标识 = System.nanoTime();
            }
        }
        图片加载信息结构.原图文件地址 = image.图片地址;


        //原图的压缩图文件和信息
        if(image.bitmap ==null){
            return 图片加载信息结构;
        }
        保存原图压缩后的图片信息(图片加载信息结构, image.压缩倍数,image.bitmap);

       synchronized (数据库){
           数据库.新增原图信息和原图所有尺寸压缩信息(图片加载信息结构);
       }

        synchronized (图片全部信息存放) {
            图片全部信息存放.put(image.图片地址,图片加载信息结构);
        }

        return 图片加载信息结构;
    }

    static HashSet<Long> 标识查重 = new HashSet<>();

    private static ImageLoadInfo.ImageInfo 保存原图压缩后的图片信息(ImageLoadInfo 图片加载信息结构,int 压缩倍数 ,Bitmap bitmap) {

        ImageLoadInfo.ImageInfo 图片 = 图片加载信息结构.压缩不同倍数尺寸图片.get(压缩倍数);
        // When this multiple already exists, only the cache is refreshed under the existing id; no
        // new file is written.
        if (图片 != null) {
            synchronized (lruCache) {
                lruCache.put(图片.标识, bitmap);
            }
            return 图片;
        }
        //保存原图的压缩结果（不存储Bitmap）
        图片 = new ImageLoadInfo.ImageInfo();

        图片.宽 = bitmap.getWidth();
        图片.高 = bitmap.getHeight();
        图片.标识 = System.nanoTime();
        synchronized (标识查重) {
            while (!标识查重.add(图片.标识)) {
                图片.标识 = System.nanoTime();
            }
        }
        图片.原图标识 = 图片加载信息结构.标识;
        图片.压缩倍数 = 压缩倍数;
        图片.文件地址 = 压缩图片暂存目录;

        // Name choice and file write are serialized across loader threads so two threads cannot
        // pick the same file name.
        synchronized (数据库){
            图片.文件地址 = FileUtils.新文件避开重名(图片.文件地址 + "/" + System.nanoTime() + ".jpg22").toString();
            // The scaled entry's 原图地址 is the scaled file itself, which the cached path decodes
            // when the bitmap is no longer in memory.
            图片.原图地址 = 图片.文件地址;
            u56feu7247u5de5u5177.保存bitmap图片到本地(图片.文件地址, bitmap);
        }

        图片加载信息结构.压缩不同倍数尺寸图片.put(压缩倍数, 图片);

        synchronized (lruCache) {

            if(lruCache.size() <0){
                log.输出("什么情况："+lruCache.size());
            }
            lruCache.put(图片.标识, bitmap);
        }

        return 图片;
    }


    /**
     * The view argument is unused; the handler takes the view from data.
     */
    public static void 主线程显示图片(ImageView imageView,u663eu793au6587u4ef6u5bf9u5e94u5176u56feu7247u7ed3u6784 data) {

        Message msg = Message.obtain();
        msg.obj = data;
        handler.sendMessage(msg);
    }

}

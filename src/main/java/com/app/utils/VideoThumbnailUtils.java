/*
 * Extracts still frames from video files as Bitmaps: a default thumbnail, that thumbnail resized
 * through u56feu7247u5de5u5177, or the frame near a given time.
 */
package com.app.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.lantetec.imagetoolkit.u56feu7247u5de5u5177;

import java.io.IOException;

/*
关于视频的缩略图操作
 */
public class VideoThumbnailUtils {

    public static Bitmap 获取视频截图(int width, int height, String videoPath) {
        Bitmap thumbnail = 获取视频截图(videoPath);
        return u56feu7247u5de5u5177.压缩bitmap固定尺寸(thumbnail, width, height);
    }
    /**
     * 获取视频缩略图
     *
     * @param filePath 文件名
     * @return video frame
     */
    public static Bitmap 获取视频截图(String filePath) {
        Bitmap bitmap = null;
        // FULL_SCREEN_KIND asks for a large thumbnail rather than the micro kind; the platform
        // returns null when no frame can be decoded.
        bitmap = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
        return bitmap;
    }

    /**
     * 获取视频指定时间(毫秒)附近的帧
     */
    public static Bitmap 获取某时间段视频截图(String videoPath, long time) {
        Bitmap bitmap = null;
        MediaMetadataRetriever media = new MediaMetadataRetriever();//创建MediaMetadataRetriever对象
        try {
            media.setDataSource(videoPath);//设置视频路径
            // time is in milliseconds and getFrameAtTime takes microseconds, so 1500 ms becomes
            // 1,500,000; OPTION_CLOSEST_SYNC returns the nearest key frame, which may lie some
            // distance from that time.
            bitmap = media.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);//获取指定帧图片
            media.release();//释放资源
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // A bad path or an unreadable source yields null rather than an exception.
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                media.release();//释放资源
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
}

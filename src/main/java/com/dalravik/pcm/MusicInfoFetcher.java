/*
 * Reads title, album, artist and duration of an audio file through MediaMetadataRetriever; the
 * constructor opens the source, and 获取声音信息 fills the public fields once and then releases the
 * retriever.
 */
package com.dalravik.pcm;

import android.media.MediaMetadataRetriever;

import java.io.File;

public class MusicInfoFetcher{
    // 元数据读取器
    MediaMetadataRetriever mmr;

    // 音频文件标题
    public String 标题;
    // 专辑
    public String album;
    // 时长
    public String duration ="0";
    //艺术家
    public String artist;
    
    public MusicInfoFetcher(String audioPath) {
        // A null or empty path leaves mmr null, so 获取声音信息 does nothing and the fields keep their
        // defaults: duration "0", the rest null.
        if (audioPath==null||"".equals(audioPath)){
            return;
        }
        mmr = new MediaMetadataRetriever();
        mmr.setDataSource(audioPath);
    }

    //使用文件来获取
    public MusicInfoFetcher(File audioFile) {
        this(audioFile.toString());
    }


    /**
     * 获取音频文件的标题、专辑、艺术家和时长.
     */
    public  void 获取声音信息() {
        // After the first call mmr is null, so later calls keep the values already read.
        if (mmr == null) {
            return;
        }
        // 使用MediaMetadataRetriever获取元数据
        标题 = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
        album = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
        artist = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
        duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            mmr.release();
        } catch (Exception ignored) {
        }
        mmr = null;

    }

}

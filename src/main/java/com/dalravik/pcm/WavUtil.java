package com.dalravik.pcm;

/*
 * wav文件头读取
 */
public class WavUtil {

    //wav的采样率：24-28，小端
    public static int 读头数据采样率(byte[] array) {
        int sampleRate = array[27] & 0xFF;
        sampleRate <<= 8;
        sampleRate |= array[26] & 0xFF;
        sampleRate <<= 8;
        sampleRate |= array[25] & 0xFF;
        sampleRate <<= 8;
        sampleRate |= array[24] & 0xFF;
        return sampleRate;
    }
}

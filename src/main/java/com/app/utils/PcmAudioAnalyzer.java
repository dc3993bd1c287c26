/*
 * Turns 16-bit little-endian PCM and WAV bytes into sample arrays, per-block loudness values and
 * sample-to-sample differences. The WAV paths read a file, take the sample rate from its 44-byte
 * header through AudioUtils into the 采样率 field, and convert the bytes after the header. The
 * loudness path splits samples into fixed-size blocks and turns each block's mean square into
 * decibels.
 */
package com.app.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;

import com.dalravik.pcm.AudioUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import common.file.process.FileUtils;

/*
关于Pcm音频 wav 两种音频数据
 */
public class PcmAudioAnalyzer {
    public int 采样率;
    public int 采样位数;
    public int 音频通道;
    public int 音频时长;

    //得到音频波形用的是pcm音频数据  .wav格式的音频也适用，音频信息headers区长度为44，使用的时候在数据前加个后移量44
    public static short[] 字节数组转short(byte[] audioData, int offsetSamples) {
        short[] shorts;
        // Any nonzero offset is treated as skipping a 44-byte header when the array is sized: 48
        // bytes with offset 44 give 2 samples.
        if(offsetSamples == 0){
            if (audioData.length % 2 != 0) {
                throw new RuntimeException("读取数组必须是偶数");
            }
            shorts = new short[audioData.length / 2];
        }else{
            if ((audioData.length - 44) % 2 != 0) {
                throw new RuntimeException("读取数组必须是偶数");
            }
            shorts = new short[(audioData.length - 44) / 2];
        }

//  由于该方法处理的特殊大小端数据，所以需要转换
        for (int i = 0, offset = offsetSamples; offset < audioData.length; i++) {
            // Example: bytes 0x34 then 0x12 make the sample 0x1234.
            ByteBuffer bb = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);//短整型用2  第一个字节是低位!!!!!Little!!!!
            bb.put(audioData[offset++]);
            bb.put(audioData[offset++]);
            shorts[i] = bb.getShort(0); //根据0处来的数据是两个字节 所以变成短整型数据
        }
        return shorts;
    }

    // 小端的两个字节转为有符号的int采样值
    public static int[] 字节数组转int(byte[] audioData, int offsetSamples) {
        // The array is sized for the data after a 44-byte header, matching the callers here, which
        // pass 44.
        int[] result = new int[(audioData.length - 44) / 2];
        //  由于该方法处理的特殊大小端数据
        for (int i = 0, offset = offsetSamples; offset < audioData.length; i++) {
            ByteBuffer bb = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);//短整型用2  第一个字节是低位!!!!!Little!!!!
            bb.put(audioData[offset++]);
            bb.put(audioData[offset++]);
            // The short is widened with its sign. For example, bytes 0xFF,0xFF give -1.
            result[i] = bb.getShort(0);
        }
        return result;
    }

    // 每bufferSize个采样计算一次音量(分贝)
    public static int[] pcm文件转波形图2(byte[] buffer, int bufferSize, int offsetSample) {
        short[] ds = 字节数组转short(buffer, offsetSample);
        // Trailing samples that do not fill a whole block are dropped: 1000 samples with
        // bufferSize 300 give 3 values.
        int[] voiceValue = new int[ds.length / bufferSize];
        int index = 0;
        for (int i = 0; index < voiceValue.length; ) {
            long temp = 0;
            for (int b = 0; b < bufferSize && i < ds.length; b++, i++) {
                // A short times a short is computed as an int; the largest square, 32768², still
                // fits, and the sum is kept in a long.
                temp += ds[i] * ds[i];//提高信号的对比度，波形幅度增大更明显
            }
            // Ten times log10 of the mean square gives decibels, so a mean square of 10000 gives
            // 40. A silent block gives log10(0), negative infinity, which the int cast turns into
            // Integer.MIN_VALUE.
            int volume = (int) (Math.log10(temp / (double) bufferSize) * 10);
            voiceValue[index++] = volume;
        }
        return voiceValue;
    }

    public int[] wav采样数据转int采样数据(String path){
        int[] result = null;
        try {
            byte[] cB = FileUtils.读文件字节(path);
            new AudioUtils();
            采样率 = AudioUtils.读头数据采样率(cB); // 采样率
            result = 字节数组转int(cB,44);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    public int[] wav采样震动数值数据(String path){
        int[] result = null;
        try {
            byte[] cB = FileUtils.读文件字节(path);
            new AudioUtils();
            采样率 = AudioUtils.读头数据采样率(cB); // 采样率
            result = 字节数组转int(cB,44);
            // The differences are written into the same array that is returned.
            samplesToVibration(result);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    /**
     * Replaces each sample with the next one minus itself, in place, so [1, 4, 2] becomes [3, -2,
     * 2]; the last element keeps its original value.
     */
    private void samplesToVibration(int[] samples){
        int maxIndex  = samples.length-1;
        for (int i = 0;i < maxIndex;i++){
            samples[i] = samples[i+1]-samples[i];
        }
    }

    /*
    波形数组
     */
    public static int[] wav文件转波形图2(String wavUri){
        int[] volumes = null;
        File file = new File(wavUri);
        try (FileInputStream is = new FileInputStream(file)) {
            byte[] header = new byte[44];
            is.read(header);
            new AudioUtils();
            // The minimum record buffer size for the header's sample rate is passed as the block
            // size for the loudness values.
            int mfs = AudioRecord.getMinBufferSize(AudioUtils.读头数据采样率(header), AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);
            // Everything after the header is read as raw PCM, so it is converted with offset 0.
            byte[] pcm = new byte[(int) (file.length() - 44)];
            is.read(pcm);
            volumes = pcm文件转波形图2(pcm, mfs, 0);
        }catch (FileNotFoundException fe){
            throw new RuntimeException(fe);
        }catch (IOException ie){
            throw new RuntimeException(ie);
        }
        return volumes;
    }
}

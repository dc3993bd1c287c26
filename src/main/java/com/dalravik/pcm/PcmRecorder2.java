/*
 * Records 16-bit PCM from the microphone and hands each buffer to 录音回调 instead of storing it. 开始录音
 * blocks its calling thread until another thread calls 停止录音, which clears the volatile 录音中; the
 * recorder is then stopped, released and nulled so the next call builds a new one.
 */
package com.dalravik.pcm;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * pcm录制
 */
public class PcmRecorder2 {
    byte[] buffer;
    public AudioRecord mAudioRecord = null;
    public int 采样率 = 44100;
    public String 保存路径;
    public int 采样位数=2;
    int bufferSize;
    public volatile boolean 录音中=false;//录制状态
    public PcmRecordCallback 录音回调=new PcmRecordCallback() {
        @Override
        public void 录音数据回调(byte[] data, int offset, int length) {

        }
    };


    int readCount;
    int frameCount;
    public void 开始录音(int 采样率) {
        this.采样率 = 采样率;
        //一个frame是16bit 2byte；
        int minBufferSize = AudioRecord.getMinBufferSize(采样率,AudioFormat.CHANNEL_IN_DEFAULT,AudioFormat.ENCODING_PCM_16BIT);
        // The byte buffer is twice the platform minimum, and the same size is given to AudioRecord
        // and to each read.
        bufferSize =  minBufferSize*2;
        buffer = new byte[bufferSize];
        if (null == mAudioRecord) {
            mAudioRecord = new AudioRecord(
                    MediaRecorder.AudioSource.MIC,
                    采样率,
                    AudioFormat.CHANNEL_IN_DEFAULT,
                    AudioFormat.ENCODING_PCM_16BIT,
                    bufferSize);
        }
        mAudioRecord.startRecording();
        录音中=true;
        while (录音中) {//循环读取数据，直到停止录音
            // readCount goes to the callback unchanged, so a negative error code from read arrives
            // as the length.
            readCount = mAudioRecord.read(buffer, 0, bufferSize);
            // 回调数据
            录音回调.录音数据回调(buffer,0,readCount);
        }
        //如果跳出循环，则录制结束
        mAudioRecord.stop();
        mAudioRecord.release();
        mAudioRecord = null;
    }


    public void 停止录音() {
        录音中=false;
    }
    public interface PcmRecordCallback{
        void 录音数据回调(byte[] data,int offset,int length);
    }
}

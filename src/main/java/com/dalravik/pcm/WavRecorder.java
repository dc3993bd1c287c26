/*
 * Records mono 16-bit microphone audio into a WAV file at 保存路径 on a background thread. 开始录音 opens
 * the AudioRecord and starts a RecordThread, which waits for an earlier thread to finish, writes
 * 44 placeholder bytes, appends raw samples until 停止录音 clears 录音中, then has AudioUtils.pcm转wav2
 * write the real header over the placeholder. The volatile flags are shared by caller and thread,
 * which releases the AudioRecord and resets the flags before returning.
 */
package com.dalravik.pcm;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * wav录制
 */
public class WavRecorder {
    short[] buffer;
    public AudioRecord mAudioRecord;
    public int 采样率 = 44100;
    public String 保存路径=null;
    public int 采样位数=2;
    int bufferSize;
    RecordThread recordThread;
    //录制状态
    public volatile boolean 录音中 =false;
    public volatile boolean 已经开启录音=false;
    //录制线程状态
    public volatile boolean 运行线程中 =false;
    public WavRecordCallback hd;
    RandomAccessFile dos=null;

    public void 开始录音() {
        bufferSize = AudioRecord.getMinBufferSize(采样率,AudioFormat.CHANNEL_IN_DEFAULT,AudioFormat.ENCODING_PCM_16BIT);
        buffer = new short[bufferSize];
        打开录音();
        recordThread = new RecordThread();
        recordThread.start();
    }

    /**
     * 没有录音对象时新建并开始录音；上一个录音线程结束时会释放它
     */
    private void 打开录音() {
        if (null == mAudioRecord) {
            mAudioRecord = new AudioRecord(
                    MediaRecorder.AudioSource.MIC,
                    采样率,
                    AudioFormat.CHANNEL_IN_DEFAULT,
                    AudioFormat.ENCODING_PCM_16BIT,// 16位
                    bufferSize);
            mAudioRecord.startRecording();
        }
    }



    class RecordThread extends Thread {
        public void run() {
            this.setPriority(Thread.MAX_PRIORITY);
            //等待上一个录制线程结束
            int second =0;
            // Polls every 500 ms while an earlier thread still runs, giving up after 1000 polls,
            // about 500 seconds.
            while (运行线程中){
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                second++;
                if (second>1000){
                    break;
                }
            }
            录音中 =true;
            运行线程中 =true;
            // Creates and starts a recorder only if an earlier thread released it; otherwise the
            // one 开始录音 opened is reused.
            打开录音();
            AudioRecord record = mAudioRecord;
            int minBufferSize = bufferSize * 2;
            byte[] dataStream = new byte[minBufferSize];
            try {
                dos =new RandomAccessFile(保存路径,"rw");
                // Reserves header space so pcm转wav2 can later overwrite it without touching the
                // samples.
                dos.write(new byte[44]);
                while (录音中) {
                    int readSize = mAudioRecord.read(dataStream, 0,minBufferSize );
                    dos.write(dataStream,0,readSize);
                }
                mAudioRecord.stop();
                mAudioRecord.release();
                mAudioRecord = null;
                // Header sizes come from the final file length; channels are fixed at 1.
                AudioUtils.pcm转wav2(dos, 采样率 ,1);
                dos.close();
                if (hd!=null){
                    hd.录音完成();
                }
                录音中 =false;
                已经开启录音=false;
                运行线程中 =false;
            } catch (IOException e) {
                e.printStackTrace();
                if (dos != null) {
                    try {
                        dos.close();
                    } catch (IOException ignored) {
                    }
                }
                // Releases only the recorder this thread used, and only if the field still refers
                // to it, so one opened by a newer start is left alone.
                if (record != null && mAudioRecord == record) {
                    record.stop();
                    record.release();
                    mAudioRecord = null;
                }
                if (hd!=null){
                    hd.录音完成();
                }
                录音中 =false;
                已经开启录音=false;
                运行线程中 =false;
            }
        }
    }


    /**
     * The thread sees the cleared flag after its current read returns, then writes the header and
     * closes the file.
     */
    public void 停止录音() {
        录音中 =false;
        已经开启录音=false;
    }
    public interface WavRecordCallback{
       void  录音完成();
    }

}

/*
 * Builds and patches the 44-byte header of 16-bit PCM WAV files, checks whether a file starts with
 * such a header, turns little-endian 16-bit sample bytes into int or short arrays, and reads track
 * info through MediaExtractor. pcm转wav2 expects a file whose first 44 bytes are placeholders
 * followed by samples: it measures the whole file, asks 生成wav头文件 for a header and writes it over
 * those bytes. 刷新wav文件数据 instead patches only the size and byte-rate fields of a file that already
 * has a header, so it can be called repeatedly while samples are still being appended.
 */
package com.dalravik.pcm;

import android.media.AudioRecord;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import common.file.process.FileUtils;
import 通用.数据处理.数字byte数组互转1;

/*
wav的采样率：24-28
wav的位深度：34-36
wav的文件大小：4-8
wav的声道：22
wav的数据区大小：40-44
*/

/*
 * 音频相关工具
 */
public class AudioUtils {
    public String pcmpath="";
    public int 音频采样位数=2;
    /**
     * Shared by all instances and set as a side effect of each 读头数据采样率 call, so it holds the last
     * rate read.
     */
    public static int 采样率;

    //将pcm音频文件转化为wav音频文件
    public static void pcm转wav2(String pcmpath,int sampleRate,int channels) throws IOException {
        // The first 44 bytes of the file are overwritten, so the file must already start with 44
        // placeholder bytes before the samples; a file of bare samples would lose its first
        // samples to the header. All header sizes are derived from the whole file length.
        RandomAccessFile m_randomFile = new RandomAccessFile(pcmpath, "rwd");
        FileChannel fileChannel =m_randomFile.getChannel();
        long fileSize =fileChannel.size();
        byte[] data = 生成wav头文件(channels,sampleRate,fileSize);
        m_randomFile.seek(0);
        m_randomFile.write(data);
        m_randomFile.close();
    }

    //将pcm音频文件保存成wav
    public static void pcm转wav2(RandomAccessFile randomAccessFile, int sampleRate,int channels) throws IOException {
        // Same as the path overload, but the caller owns the file: it is not closed here, and its
        // position is left at 44, just after the header.
        FileChannel fileChannel =randomAccessFile.getChannel();
        long fileSize =fileChannel.size();
        byte[] data = 生成wav头文件(channels,sampleRate,fileSize);
        randomAccessFile.seek(0);
        randomAccessFile.write(data);
    }


    /**
     * 构建Wav文件头部
     */
    public static byte[] 生成wav头文件(int channels, int sampleRate, long fileSize) {
        // fileSize includes the header, so the data size is 44 less, and the RIFF size (everything
        // after the first 8 bytes) is 36 more than that; a 1044-byte file gives data 1000 and RIFF
        // 1036.
        long totalDataLen = fileSize - 44;
        long totalAudioLen = totalDataLen + 36;
        // Samples are fixed at 16 bits, so bytes per second = rate × channels × 2, computed in int
        // before widening to long; 44100 Hz mono gives 88200.
        long byteRate = sampleRate * channels * 16 / 8;
        // Each size is split into four bytes, lowest first, because WAV fields are little-endian;
        // 1036 = 0x040C becomes 0x0C, 0x04, 0, 0.
        byte firstLength = (byte) (totalAudioLen & 0xff);
        byte secondLength = (byte) ((totalAudioLen >>> 8) & 0xff);
        byte thirdLength = (byte) ((totalAudioLen >>> 16) & 0xff);
        byte fourthLength = (byte) ((totalAudioLen >>> 24) & 0xff);
        byte firstDataLen = (byte) (totalDataLen & 0xff);
        byte secondDataLen = (byte) (totalDataLen >>> 8 & 0xff);
        byte thirdDataLen = (byte) (totalDataLen >>> 16 & 0xff);
        byte fourthDataLen = (byte) (totalDataLen >>> 24 & 0xff);
        byte first_sampleRate = (byte) (sampleRate & 0xff);
        byte second_sampleRate = (byte) (sampleRate >>> 8 & 0xff);
        byte third_sampleRate = (byte) (sampleRate >>> 16 & 0xff);
        byte fourth_sampleRate = (byte) (sampleRate >>> 24 & 0xff);
        byte first_byteRate = (byte) (byteRate & 0xff);
        byte second_byteRate = (byte) (byteRate >> 8 & 0xff);
        byte third_byteRate = (byte) (byteRate >> 16 & 0xff);
        byte fourth_byteRate = (byte) (byteRate >> 24 & 0xff);
        byte[] header = new byte[44];
        header[0] = 'R'; // RIFF
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        header[4] = firstLength; //文件总大小,不包含"RIFF"标志 以及WAVE音频文件长度
        header[5] = secondLength;
        header[6] = thirdLength;
        header[7] = fourthLength;
        header[8] = 'W';//WAVE
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        header[12] = 'f';  //fmt
        header[13] = 'm';
        header[14] = 't';
        header[15] = 32;  //空格
        header[16] = 0x10;  // 4 bytes: size of 'fmt ' chunk
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;
        header[20] = 1;  // format = 1
        header[21] = 0;//默认就是00
        // Only the low byte of channels is stored; the high byte at 23 stays 0.
        header[22] = (byte) channels;//声道数
        header[23] = 0;
        header[24] = first_sampleRate;//采样率
        header[25] = second_sampleRate;
        header[26] = third_sampleRate;
        header[27] = fourth_sampleRate;
        header[28] = first_byteRate;
        header[29] = second_byteRate;
        header[30] = third_byteRate;
        header[31] = fourth_byteRate;
        // Bytes per sample frame at 16 bits: 2 for mono, 4 for stereo.
        header[32] = (byte) (channels * 16 / 8); // block align
        header[33] = 0;
        header[34] = 16; // bits per sample
        header[35] = 0;
        header[36] = 100; //data
        header[37] = 97;
        header[38] = 116;
        header[39] = 97;
        header[40] = firstDataLen;//数据大小
        header[41] = secondDataLen;
        header[42] = thirdDataLen;
        header[43] = fourthDataLen;
        return header;
    }



    /**
     * Delegates parsing to WavUtil and also stores the result in the static 采样率 field, so every
     * caller sees the last value read.
     */
    @Deprecated
    public static int 读头数据采样率(byte[] array){
        采样率
                = WavUtil.读头数据采样率(array);
        return 采样率;
    }

    /**
     * Assembles bytes 4 to 7 as a little-endian value, the field 生成wav头文件 fills with the RIFF
     * size; bytes 0x0C, 0x04, 0, 0 give 1036. The array needs at least 8 bytes, and values above
     * Integer.MAX_VALUE come out negative.
     */
    public int 读头数据大小(byte[] array) {
        int dataSize = array[7] & 0xFF;
        dataSize <<= 8;
        dataSize |= array[6] & 0xFF;
        dataSize <<= 8;
        dataSize |= array[5] & 0xFF;
        dataSize <<= 8;
        dataSize |= array[4] & 0xFF;
        return dataSize;
    }
    //判断是否是wav文件
    public boolean 识别数据是否为wav文件(String path) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(path);
            byte[] header = new byte[44];
            // A single read fills at most 44 bytes; bytes it does not reach stay 0, so a file too
            // short to hold the "data" tag at 36 to 39 yields false. IO errors are printed and
            // also yield false.
            in.read(header);
            return header[0] == 'R' && header[1] == 'I' && header[2] == 'F' && header[3] == 'F'
                    && header[8] == 'W' && header[9] == 'A' && header[10] == 'V' && header[11] == 'E'
                    && header[36] == 'd' && header[37] == 'a' && header[38] == 't' && header[39] == 'a';
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }



    //读取wav音频的音量大小
    public void 读取wav文件音量(String path, int oudioFormat, int ChannelConfig, int sampleFreq) {
        int bufferSize = AudioRecord.getMinBufferSize(sampleFreq,
                ChannelConfig, oudioFormat);
        new ArrayList<>();
        try {
            int lastIndex = FileUtils.读文件字节(new File(path)).length - 1;
            for (int i = 45; i < lastIndex; i += 2) {
                int temp = bufferSize % i;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //音频的采样率等信息
    public class AudioInfo{
        public int 比特率;//比特率
        public int 采样率;//采样率
        public int 采样位;//位深度
        public int 通道数;//音频通道数量
    }

    //从mp3获得采集率等信息
    public AudioInfo 获取mp3文件信息(String mp3FilePath) {
        // Only track 0 is read. The extractor is released on both paths: before a failed
        // setDataSource is rethrown unchecked, and right after the format is fetched, which is
        // used only afterwards.
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(mp3FilePath);
        } catch (IOException e) {
            extractor.release();
            throw new RuntimeException(e);
        }
        MediaFormat format;
        try {
            format = extractor.getTrackFormat(0);
        } finally {
            extractor.release();
        }
        // Bits per sample are estimated as bit rate ÷ (sample rate × channels) with integer
        // division: 1411200 / (44100 × 2) gives 16, while a compressed 128000 bps stereo track
        // gives 1.
        int bitRate = format.getInteger(MediaFormat.KEY_BIT_RATE);
        int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);

        // 计算位深度，可能需要根据编码格式进行不同的计算
        int bitDepth = bitRate / (sampleRate  * channelCount );

        AudioInfo audioInfo=new AudioInfo();
        audioInfo.比特率 =bitRate;
        audioInfo.通道数=channelCount;
        audioInfo.采样率=sampleRate;
        audioInfo.采样位=bitDepth;
        return audioInfo;
    }


    //音频的波形
    @Deprecated
    public static int[] pcm数据转int数组用于波形图数据显示(byte[] value) {
        // Each sample is a little-endian byte pair: the low byte is masked to 0–255 and the signed
        // high byte is shifted, which keeps the sign; 0x34, 0x12 give 4660 and 0x00, 0xFF give
        // -256. An odd trailing byte is dropped because the count is length / 2.
        int buf_size = value.length / 2;
        int index = 0;
        int index2 = 0;
        int[] buf = new int[buf_size];
        while (index < buf_size) {
            buf[index] = (value[index2] & 0x00ff)
                    |(value[++index2]<<8);
            ++ index2;
            ++ index;
        }
        return buf;
    }
    
    //将pcm转换为short集合 编辑音频
    public static short[] pcm转short用于编辑(byte[] value) {
        // Same pairing as the int version, cast to short; the 16-bit range -32768 to 32767 fits
        // exactly.
        int buf_size = value.length / 2;
        int index = 0;
        int index2 = 0;
        short[] buf = new short[buf_size];
        while (index < buf_size) {
            buf[index] = (short) ((value[index2] & 0x00ff)
                    |(value[++index2]<<8));
            ++ index2;
            ++ index;
        }
        return buf;
    }

    /**
     * Patches an existing header in place: the RIFF size at 4 and the data size at 40 come from
     * fileSize as in 生成wav头文件, and the field at 28 gets dataSize × 2 (22050 gives 44100). The
     * other header fields are left as they are, and sizes are cast to int before encoding.
     */
    public static void 刷新wav文件数据(RandomAccessFile randomAccessFile, long fileSize, int dataSize) {
        long totalDataLen = fileSize - 44;
        long totalAudioLen = totalDataLen + 36;
        try {
            randomAccessFile.seek(4);
            //文件总大小,不包含"RIFF"标志 以及WAVE音频文件长度
            randomAccessFile.write(数字byte数组互转1.数字转小端字节数组(((int) totalAudioLen)));
            int byteRate = dataSize * 2;
            byte[] fileByteRate = 数字byte数组互转1.数字转小端字节数组(byteRate);
            randomAccessFile.seek(28);
            randomAccessFile.write(fileByteRate);
            randomAccessFile.seek(40);
            randomAccessFile.write(数字byte数组互转1.数字转小端字节数组((int) (totalDataLen)));
            // Moves the file pointer back to the end so later writes keep appending samples after
            // the patch.
            randomAccessFile.seek(fileSize);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

}

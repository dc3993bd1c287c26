/*
 * Loads the .lrc lyric file that sits beside an audio file and turns each line into a Lyric with a
 * start time in milliseconds. It then sorts the lines by time and gives each one the gap to the
 * next line. readLyricFile(File) builds the .lrc path and picks a charset through 文本编码识别. It reads
 * line by line into the shared lyrics list through 解析一行歌词 and strtime2long, and returns that same
 * list object. The list is reused across calls: the String overload clears it first, while the
 * File overload appends to whatever is already there.
 */
package com.telvadex.activity.meiti.yinyue;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import common.file.process.FileUtils;
import 通用.文件.文本编码识别;

//读取歌词文件的
public class LyricLoader {
    /**
     * Handed to callers by reference, so a later load changes a list that a caller already holds.
     */
    private ArrayList<Lyric> lyrics = new ArrayList<>();
    文本编码识别 获取文本编码 = new 文本编码识别();
    /**
     * 读取歌词文件
     */
    public ArrayList<Lyric> readLyricFile(String 歌词文件) {
        //更换歌词的内容时，先清除之前的歌词歌词列表
        lyrics.clear();
        return readLyricFile(new File(歌词文件));
    }
    public ArrayList<Lyric> readLyricFile(File 歌词文件) {
        String name = 歌词文件.getName();
        File file = 歌词文件.getParentFile();
        if (!file.exists())
            //检验文件的存在
            return lyrics;

        //同目录下同名的 .lrc 文件
        name = FileUtils.获取文件名不包含扩展名(name);
        // For /music/song.mp3 the lookup is /music/song.lrc; a missing directory or a missing .lrc
        // returns the list unchanged, which is empty after the String overload.
        file = new File(file.toString() + "/" + name + ".lrc");
        if (!file.exists())
            return lyrics;

        try {
            // The charset is chosen before the reader opens because InputStreamReader fixes its
            // decoding when it is constructed.
            String CharsetName = 获取文本编码.getCharset(file);

            try (FileInputStream fis = new FileInputStream(file);
                 BufferedReader br = new BufferedReader(new InputStreamReader(fis, CharsetName))) {
                String result;
                while ((result = br.readLine()) != null) {
                    解析一行歌词(result);
                }
            }

            // Collections.sort is stable, so lines with equal times, such as the untagged lines at
            // time 0, keep their file order and come before lines with later times.
            Collections.sort(lyrics, new Comparator<Lyric>() {
                @Override
                public int compare(Lyric o1, Lyric o2) {
                    if (o1.歌词时间 < o2.歌词时间) {
                        return -1;
                    }
                    if (o1.歌词时间 > o2.歌词时间) {
                        return 1;
                    }
                    return 0;
                }
            });
            //计算每句应该高亮显示的区间
            for (int k = 0; k < lyrics.size(); k++) {
                Lyric oneLyric = lyrics.get(k);
                if (k + 1 < lyrics.size()) {
                    Lyric nextLyric = lyrics.get(k + 1);
                    // Lines at 124120 and 127500 ms give the first a sleepTime of 3380; the last
                    // line is never assigned here.
                    oneLyric.sleepTime = nextLyric.歌词时间 - oneLyric.歌词时间;
                }
            }


        } catch (IOException e) {
            // A read failure reaches the caller as an unchecked exception instead of the list.
            throw new RuntimeException(e);
        }

        return lyrics;
    }

    /**
     * 解析一行歌词
     */
    private String 解析一行歌词(String 行歌词) {
        // Every input line, blank or untagged included, becomes one Lyric in the list;
        // readLyricFile ignores the returned remainder.
        Lyric lyric = new Lyric();
        String substring;
        int indexof = 行歌词.indexOf("[");
        int indexOf1 = 行歌词.indexOf("]");

        //[02:04.12]远方传来一阵阵悠扬
        boolean b = indexOf1 != -1 & indexof == 0;//表示这行有时间标签
        if (b) {
            //开始解析
            String timestr = 行歌词.substring(indexof + 1, indexOf1);
            //解析成毫秒,
            long l = strtime2long(timestr);
            lyric.content = 行歌词.substring(indexOf1 + 1);
            lyric.歌词时间 = l;
            substring = lyric.content;//返回时间标签之后的内容
        } else {
            //说明这行没有时间标签
            lyric.content = 行歌词;
            // Untagged lines get time 0, so after sorting they sit ahead of timed lines.
            lyric.歌词时间 = 0;
            substring = null;//返回null，说明不需要再进行解析。
        }

        lyrics.add(lyric);
        return substring;
    }

    /**
     * Expects m:ss.xx and treats the fraction as hundredths: 02:04.12 gives 2*60000 + 4*1000 +
     * 12*10 = 124120 ms. A metadata tag such as ti:Name fails at the first parse, so all parts
     * stay 0 and the time is 0.
     */
    private long strtime2long(String 时间序列) {
        String[] split = 时间序列.split(":");
        String[] split1 = split[1].split("\\."); //分割秒和毫秒
        //.是正则表达式的一个元字符，它可以匹配任何字符。因此，如果你要使用 String.split() 方法来分割一个包含点号分隔符的字符串，需要将点号转义为 \\.。
        //转换成毫秒，解析失败的部分按0计算。
        long min = 0;
        long sec = 0;
        long mill = 0;
        try {
            // Parsing stops at the first failure; parts parsed before it keep their values.
            min = Integer.parseInt(split[0]);
            sec = Long.parseLong(split1[0]);
            mill = Long.parseLong(split1[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return min * 60 * 1000 + sec * 1000 + mill * 10;
    }

    /**
     * Returns GBK unless a BOM or a UTF-8 multi-byte pattern is seen; an empty file or any
     * exception also gives GBK.
     */
    public String getCharset(File file) {
        //文本编码识别器
        String charset = "GBK";  // 默认编码
        byte[] first3Bytes = new byte[3];
        try {
            boolean checked = false;

            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
//            在文件流的头部做标记，读取BOM后重置
            bis.mark(0);
            int read = bis.read(first3Bytes, 0, 3);
            if (read == -1)
                return charset;
            if (first3Bytes[0] == (byte) 0xFF && first3Bytes[1] == (byte) 0xFE) {
//                UTF-16LE
                charset = "UTF-16LE";
                checked = true;
            } else if (first3Bytes[0] == (byte) 0xFE && first3Bytes[1] == (byte) 0xFF) {
//                UTF-16BE
                charset = "UTF-16BE";
                checked = true;
            } else if (first3Bytes[0] == (byte)0xEF && first3Bytes[1] == (byte)0xBB && first3Bytes[2] == (byte)0xBF) {
//                UTF-8 BOM
                charset = "UTF-8";
                checked = true;
            }

            bis.reset();
            if (!checked) {
//        没有BOM时按字节判断是否为UTF8
//                如果你检测到一个字节的最高位为0，则说明这个字节是ASCII字符，可以直接跳过。
//                如果第一个字节为110xxxxx，第二个字节为10xxxxxx，那么这是一个2字节UTF-8编码。
//                同理，如果第一个字节为1110xxxx，第二个字节为10xxxxxx，第三个字节为10xxxxxx，那么这是一个3字节UTF-8编码。
                int c;
                // Scans until the first deciding byte: a byte of 0xF0 or more, or a stray
                // continuation byte, stops with GBK. A valid two-byte sequence lets the scan go
                // on, and the first valid three-byte sequence settles on UTF-8. Text that is pure
                // ASCII or only two-byte sequences therefore stays GBK.
                while ((c = bis.read()) != -1) {
                    if (c >= 0xF0) {
                        // GBK or GB2312
                        break;
                    }
                    if (0x80 <= c && c <= 0xBF) {// 单独出现的后续字节
                        break;
                    } else if (0xC0 <= c && c <= 0xDF) {// 双字节 (0xC0 - 0xDF)
                        c = bis.read();
                        if (0x80 <= c && c <= 0xBF) // 双字节 (0xC0 - 0xDF)
                            continue;
                        else // 应该不会到达，除非不存在的编码
                            break;
                    } else if (0xE0 <= c && c <= 0xEF) {// 也有可能出错，但是概率较小,3字节 (0xE0 - 0xEF)
                        c = bis.read();
                        if (0x80 <= c && c <= 0xBF) {
                            c = bis.read();// 也有可能出错，但是概率较小
                            if (0x80 <= c && c <= 0xBF) {
                                charset = "UTF-8";
                                break; // 2,3字节 (0x80 - 0xBF)
                            } else // 应该不会到达，除非不存在的编码
                                break;
                        } else {// 应该不会到达，除非不存在的编码
                            break;
                        }
                    }
                }
            }
            bis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return charset;
    }

    public void readLyricString(String lrcString) {

    }
}

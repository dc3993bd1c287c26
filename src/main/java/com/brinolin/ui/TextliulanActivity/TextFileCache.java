/*
 * Caches the decoded text of opened files by path in one shared instance and tracks the summed
 * file sizes against a 20 MiB limit. 打开文本文件 returns the cached entry when the path is present.
 * Otherwise it detects the charset, reads the file through 输入流读字符串 and stores the result with
 * 保存最新打开文本文件. Eviction happens only when a new entry is stored while the total is already over the
 * limit.
 */
package com.brinolin.ui.TextliulanActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import 通用.复用;
import 通用.数据处理.文字处理.文字.字符工具;
import 通用.文件.文件处理.结构.文件信息;

/*
* 打开过的文本可以缓存
* */
public class TextFileCache {
    static public final TextFileCache 操作 = new TextFileCache();
    public static TextFileCache 获取操作() {
        return 操作;
    }

    // 已打开文件情况
    long usedMemory = 0;
    long maxMemory = 20*1024*1024;

    // 已打开过的文件 文件路径->文本
    public HashMap<String, 左侧滑文本文件管理结构> 记录已经打开文本文件 = new HashMap<>();
    ArrayList<String> evictList = new ArrayList<>();

    // 保存打开过的文件
	public void 保存最新打开文本文件(File availableFile, String availableText, String textEncodeType){
        // 如果使用的内存 超过分配的内存,自动删除内存
		if ( usedMemory > maxMemory){
			evictList.clear();
            // Entries go in HashMap iteration order, not by age, subtracting each size until the
            // total drops below the limit. Keys are collected first and removed after the loop,
            // because removing while iterating entrySet would throw
            // ConcurrentModificationException.
            for (Map.Entry<String, 左侧滑文本文件管理结构> item : 记录已经打开文本文件.entrySet()) {
				usedMemory -= item.getValue().文件.文件大小;
				evictList.add(item.getKey());
				if ( usedMemory < maxMemory){
					break;
				}
			}     
			for ( int i = 0 ; i < evictList.size() ; i++ ){
				记录已经打开文本文件.remove(evictList.get(i));
			}
		}
        // The new entry is added after eviction even if it alone exceeds the limit. For example, a
        // 25 MiB file leaves usedMemory above 20 MiB until the next store evicts.
        左侧滑文本文件管理结构 info = new 左侧滑文本文件管理结构();
		info.文字 = availableText;
		info.文字编码 = textEncodeType;
        info.文件 = new 文件信息();
        info.文件.设置信息(availableFile);
		usedMemory += info.文件.文件大小;
		// Keyed by File.toString(), which must equal the path string later passed to 打开文本文件 for a
		// cache hit.
		记录已经打开文本文件.put(availableFile.toString(), info);
	}

    // 打开文本文件
    public 左侧滑文本文件管理结构 打开文本文件(String filePath) {
        // 检查已打开文件
        左侧滑文本文件管理结构 info = 记录已经打开文本文件.get(filePath);
        // 如果这个文件打开过 直接返回缓存
        if (info != null) {
            File file = new File(filePath);
            return info;
        } else {
            // 保存文件信息
            info = new 左侧滑文本文件管理结构();
            File file = new File(filePath);

            // 读取文本
            字符工具 getTextType = new 字符工具();
            try {
                // 获取文件编码
                
                String stringTemp = getTextType.获取文本编码.getCharset(file);
                // 保存相关的信息
                info.文字 = 输入流读字符串(getTextType.获取文本编码.已读取数据, getTextType.获取文本编码.bis, stringTemp);
                info.文字编码 = stringTemp;
                info.文件.设置信息(file);
                // 保存打开的文件
                保存最新打开文本文件(file, info.文字,info.文字编码);
                return info;
            } catch (IOException e) {
                // An IO failure is rethrown unchecked, so no entry is returned or cached.
                throw new RuntimeException(e);
            }
        }
    }


	public static String 输入流读字符串(ByteArrayOutputStream byteArrayOutputStream, RandomAccessFile bufferedInputStream, String enc)
	{
		int volidData = 0;
		// Reads in 1 MiB chunks and copies only the count of bytes read each time.
		byte[] byteStrem = new byte[1024 * 1024];
		String out = "";
		try
		{
			while ((volidData = bufferedInputStream.read(byteStrem)) != -1)
			{
				byteArrayOutputStream.write(byteStrem, 0, volidData);
			}
			byteArrayOutputStream.flush();

			byte[] piskL = byteArrayOutputStream.toByteArray();

			// Decodes all collected bytes at once, so a multibyte character split across two
			// chunks stays intact.
			out = new String(piskL, 0, piskL.length, enc);

			byteArrayOutputStream.close();
			bufferedInputStream.close();

			return out;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			复用.sc("问题" + e);
		}
		finally
		{
			// Closes the file on the error path too.
			try { bufferedInputStream.close(); } catch (IOException ignored) { }
		}
		// Reached only after an IOException, so the caller gets an empty string.
		return out;
	}

}

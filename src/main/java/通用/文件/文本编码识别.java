/*
 * Decides a charset name for a text file by first testing for a byte-order mark and then checking
 * its bytes for UTF-8 multi-byte patterns. "GBK" is the fallback for empty files, invalid patterns
 * and scans that find no three-byte character. State lives in fields: bis holds the open file, cd
 * the number of bytes in the buffer, x the position in it, and 已读取数据 collects every byte read
 * during one getCharset call. x and 字节 are public and keep the last scan position and byte after
 * getCharset returns.
 */
package 通用.文件;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/** 文本文件编码类。
 *
 */
public class 文本编码识别 {
	/** 字节标识：bom编码*/
	final static byte UTF8_BOM_MIDDLE = (byte)0xBB;
	/** 字节标识：bom编码*/
	final static byte UTF8_BOM_LAST = (byte)0xBF;
	/** 字节标识：bom编码*/
	final static byte UTF8_BOM_FIRST = (byte)0xEF
			;
	/** 字节标识：UTF16BOM编码*/
	final static byte UTF16_BOM_BE_FIRST = (byte)0xFE
			;
	/** 字节标识：UTF16BOM编码*/
	final static byte UTF16_BOM_LE_FIRST = (byte)0xFF;
	public volatile RandomAccessFile bis;
	File file;
	byte[] bytes = new byte[0x004B000];
	public volatile int cd = 0;
	 public volatile int x =0;
	 public volatile int 字节 =0;
	 public volatile ByteArrayOutputStream 已读取数据 =new ByteArrayOutputStream();
	private long 临时变量=0;
	
	/** 得到文本文件编码。 */
	public String getCharset(final File file) throws IOException {
		this.file = file;
		已读取数据.reset();
		x =0;
		cd=0;
		bis=new RandomAccessFile(file, "r");
		临时变量=System.currentTimeMillis();
		// An empty file makes the first read return -1, so the result is "GBK" without any BOM
		// check.
		final int 读取处理 = 读取处理(bis, x, bytes);
		String 编码="GBK";
		if(读取处理==-1){
			return 编码;
		}
		final byte b = bytes[0];
		if (b == UTF8_BOM_FIRST
				&& bytes[1] == UTF8_BOM_MIDDLE
				&& bytes[2] == UTF8_BOM_LAST)
			return "UTF-8";
		else if (b == UTF16_BOM_LE_FIRST
				&& bytes[1] == UTF16_BOM_BE_FIRST)// FF FE
			return "Unicode";// 微软称的端优先顺序为"Unicode“
		else if (b == UTF16_BOM_BE_FIRST
				&& bytes[1] == UTF16_BOM_LE_FIRST) // FE FF
			return "UTF-16BE";
		for (x = 0; x < cd; x++) {
			字节 = bytes[x] & 0xff;
			//首先判断是否为UTF-8编码
			if (字节 >=0xF0) { //11110000
				return 编码;
			}
			if (128 <= 字节 && 字节 <= 191) { // 0x80===10000000 到 0xBF===10111111，单独出现的后续字节
				return 编码;
			}
			if (192 <= 字节 && 字节 <= 223) {// 110xxxxx：两字节字符的首字节
				x++;
				if( 读取处理(bis,x,bytes)==-1){
					return 编码;
				}
				字节 = bytes[x] & 0xff;
				// 获取字节
				if (!(128 <= 字节&& 字节 <= 191)){ // 10xxxxxx
					return 编码;
				}else{// 两字节字符
					continue;
				}
			} else if (224 <= 字节 && 字节 <= 239) {// 1110xxxx：三字节字符的首字节
				x++;
				if( 读取处理(bis,x,bytes)==-1){
					return 编码;
				}
				字节 = bytes[x] & 0xff;
				if (128 <= 字节 && 字节 <= 191) { // 10xxxxxx
					x++;
					if( 读取处理(bis,x,bytes)==-1){
						return 编码;
					}
					字节 = bytes[x] & 0xff;
					if (128 <= 字节&& 字节 <= 191){// 10xxxxxx
						return "UTF-8";
					}else
						return 编码;
				}else
					return 编码;
			}
		}
		return "GBK";
	}
	/** 下标到达已读长度时重新填充缓冲区，读到文件末尾返回 -1。 */
	int 读取处理(RandomAccessFile file_,int x,byte bytes[]){
		// Refills only once the index passes the loaded count. Resetting this.x to 0 afterwards
		// moves the caller's scan to the start of the new chunk.
		if(x>=cd){
			临时变量=System.currentTimeMillis();
			try {
				cd = file_.read(bytes);
				if(cd==-1){
					return -1;
				}
				已读取数据.write(bytes, 0, cd);
				已读取数据.flush();
			} catch (IOException e) {
				e.printStackTrace();
				cd=-1;
			}
			this.x =0;
		}
		return 0;
	}
	@Deprecated
	public static String codeString(File file) throws Exception{
		 BufferedInputStream bin = new BufferedInputStream(
		  new FileInputStream(file));
		     // The first two bytes are combined big-endian: FF FE gives (255<<8)+254 = 0xFFFE, the
		     // only value mapped, to "Unicode"; any other start returns null.
		     int p = (bin.read() << 8) + bin.read();
		
		     String code = null;
		
		     switch (p) {
		        case 0xfffe:
		         code = "Unicode";
		         break;
		}
		
		     bin.close();
		
		     return code;
	}


}

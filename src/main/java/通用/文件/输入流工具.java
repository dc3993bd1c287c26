package 通用.文件;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class 输入流工具 {
	InputStream stream;
	public 输入流工具(InputStream stream) {
		this.stream = stream;
	}
	/** 读取一行字节，结果包含结尾的换行符。 */
	public  byte[] readLineBytes() throws IOException{
		int i1 = 0;
		ByteArrayOutputStream bo =new ByteArrayOutputStream();
		// '\r' and '\n' each end a line, so CR LF takes two calls. An empty array comes back only
		// at end of stream.
		while ((i1=stream.read())!=-1) {
			char ch = (char) i1;
			switch (ch) {
			case '\n':
			case '\r':
				bo.write(i1);
				return bo.toByteArray();
			default:
				
				break;
			}
			bo.write(i1);
		}
		return bo.toByteArray();
		
	}
	public static String 读取一行(InputStream 输入流对象) {
		byte[]tempbytes=new byte[1];
		int byteread = 0;
		 ByteArrayOutputStream 输出字节输出流 =new  ByteArrayOutputStream();
		 try {
		// One byte is read at a time, so nothing after the '\n' is taken from the stream. End of
		// stream without a '\n', or an IOException, returns null.
		while ((byteread = 输入流对象.read(tempbytes)) != -1){
			
			for(int i=0;i<byteread;i++){
				System.out.println((char)(tempbytes[i]));
			if( tempbytes[i]=='\n'){
				
				输出字节输出流.flush();
                    byte[]abc= 输出字节输出流.toByteArray();
                    输出字节输出流.reset();
                    String ava=new String(abc);
                    return ava;
			}
			输出字节输出流.write(tempbytes[i]);
			}
		}
                 } catch (IOException e1) {
                         e1.printStackTrace();
                 }
				return null;
			}
 
}

/*
 * Sends one plain HTTP GET over a raw socket to port 80, then prints the response as it arrives
 * and again in full.
 */
package com.solnerio;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

public class SocketHttp {
	private void socket发送http请求(){
		String mUrl = "www.chashebao.com";
		int port = 80;
		Socket socket = null;
		try {
			socket = new Socket(mUrl, port);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		try {
			OutputStream outputStream = socket.getOutputStream();
			// Connection: close makes the server end the connection after the response, which is
			// what lets the read loop below reach -1.
			outputStream.write("GET / HTTP/1.1\r\nHost: www.chashebao.com\r\nConnection: close\r\n\r\n".getBytes());
			outputStream.flush();

			byte[] buf = new byte[1024*1024*10];//缓冲区
			StringBuilder myBuilder = new StringBuilder();
			int len = 0;//中途读的长度
			while (true){
				//只有返回-1才代表结束
				len = socket.getInputStream().read(buf);
				if (len == -1){
					break;
				}
				String s = new String(buf, 0, len);
				myBuilder.append(s);
				System.out.println(s);
			}

			System.out.println(myBuilder.toString());
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				// This runs after both success and read failure; a failed connect returned
				// earlier, so socket is never null here.
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}

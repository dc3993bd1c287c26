/*
 * Fetches a URL over one connection and saves the body to a file. getInputStream sends a GET
 * request and returns the body stream only for status 200, otherwise null. save数据 stops when it
 * gets null. Otherwise it copies the stream into the file in 10 KB chunks and then closes both.
 * main runs this once against a fixed path.
 */
package app.net.download.simple;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 网络资源下载
 *
 */
public class ResourceDownloader {

    public static void save数据(String filePath, String urlPath) {
        // Null means a non-200 status or a connection error; in that case no file is created.
        InputStream in = getInputStream(urlPath);
        if (in == null)
            return;
        byte[] buffer = new byte[1024 * 10];
        int hasReadByte = 0; // 已读取字节数
        FileOutputStream fos = null;
        try {
            // Truncates or creates the target file.
            fos = new FileOutputStream(filePath);
            while ((hasReadByte = in.read(buffer)) != -1) {
                fos.write(buffer, 0, hasReadByte);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closes the file even if copying failed.
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // The input stream is closed last, whatever happened to the file.
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static InputStream getInputStream(String urlPath) {
        InputStream in = null;
        try {
            URL url = new URL(urlPath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(6 * 1000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod("GET");
            // Only 200 yields a stream; any other code, such as 206 or 404, returns null.
            if (conn.getResponseCode() == 200)
                in = conn.getInputStream();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return in;
    }

    /**
     * Saves the download to a fixed local path.
     */
    public static void main(String[] args) {
        // A first argument replaces the built-in address.
        String urlpath = args.length > 0 ? args[0] : "https://video.tudou.com/v/XMzg1Njg1ODU5Ng==.html?spm=a2h28.8313475.main.dvideo&from=s1.8-1-1.2";
        ResourceDownloader.save数据("D:/疼询/xx.txt",
                urlpath);
    }

}

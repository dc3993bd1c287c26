package common.network;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import 通用.复用;
import 通用.数据处理.文字处理.文字.字符工具;

/**
 * 类功能 网址输入流请求类
 */
public class HttpRequest {
    public RedirectCallback hd;
    public HttpURLConnection huc;
    public String 主网址;
    public Map<String, List<String>> 响应体;
    public volatile String 数据类型;
    public volatile String 文字编码;
    public volatile String 消息头;
    public int 状态码;
    public int 资源大小;
    public volatile String 协议 = "";
    public boolean 请求数据状态 = false;
    public boolean 重定向302 = false;
    public String 重定向网址 = "";
    public HashMap<String, String> cookie = new HashMap<>();
    public InputStream inputStream = null;
    public String 请求方式 = "GET";
    int 下载长度 = 0;
    int 断点数据长度 = 0;
    int 线程id = -1;
    public int 超时时间 = 6000;
    String postBody = null;
    字符工具 字符工具 = new 字符工具();
    public String 网址;

    public HttpRequest() {
    }

    public HttpRequest(String 网址, String 请求方式) {
        this.网址 = 网址;
        this.请求方式 = 请求方式;
    }

    public HttpRequest(String 网址, String 请求方式, int 下载长度, int 断点数据长度, int 线程id) {
        this.网址 = 网址;
        this.请求方式 = 请求方式;
        this.下载长度 = 下载长度;
        this.断点数据长度 = 断点数据长度;
        this.线程id = 线程id;
    }

    @Deprecated
    public String post(String postBody) {
        this.postBody = postBody;
        InputStream inputStream = 请求资源(网址);
        String s = 字符工具.输入流读字符串(inputStream, 文字编码);
        return s;
    }

    @Deprecated
    public void start请求(String 请求方式) {
        InfoFetcher fetcher = new InfoFetcher(网址, 请求方式);
        fetcher.start();
    }

    /**
     * 功能描述：参数转码；汉字按utf-8编码，空格转为'+'
     */
    public String 字符串转码(String 网址) {
        StringBuilder 结果 = new StringBuilder();
        StringBuilder 缓存区 = new StringBuilder();
        char[] chars = 网址.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (字符工具.是否为汉字2(chars[i])) {
                缓存区.append(chars[i]);
            } else {
                try {
                    // Flush the pending run before the current character so the output keeps input
                    // order.
                    if (缓存区.length() > 0) {
                        结果.append(URLEncoder.encode(缓存区.toString(), "utf-8"));
                        缓存区 = null;
                        缓存区 = new StringBuilder();
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                char aChar = chars[i];
                if (aChar == ' ') {
                    结果.append('+');
                    continue;
                }
                结果.append(aChar);
            }
        }
        // 结尾处剩余的汉字
        try {
            // A run at the very end has no following character to flush it.
            if (缓存区.length() > 0) {
                结果.append(URLEncoder.encode(缓存区.toString(), "utf-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return 结果.toString();
    }

    public InputStream 请求资源(String 网址) {
        InputStream inputStream = 请求连接(网址, 请求方式, -1, -1, -1);
        return inputStream;
    }

    public InputStream 请求连接(String 网址, String 请求方式, int 下载长度, int 断点数据长度, int 线程id) {
        // The field keeps the encoded form; the URL below is built from it.
        this.网址 = 字符串转码(网址);
        // 设置请求头 reads the range from these fields.
        this.下载长度 = 下载长度;
        this.断点数据长度 = 断点数据长度;
        this.线程id = 线程id;
        // The argument must have at least five characters.
        解析协议(网址);

        try {
            URL url = new URL(this.网址);
            设置请求头(url);
            // Only 200/206, 302, 500 and 400 assign inputStream; any other code leaves the field as
            // an earlier call left it.
            if (状态码 == 200 || 状态码 == 206) {
                inputStream = huc.getInputStream();
            } else if (状态码 == 302) {
                重定向302 = true;
                String 地址 = huc.getHeaderField("Location");
                char[] chars = 地址.toCharArray();
                if (chars[0] == '/') {
                    地址 = "https://" + url.getHost() + 地址;
                }
                重定向网址 = 地址;
                this.网址 = 地址;
                // Just one redirect is followed; if this answers 302 again, no stream is taken.
                huc.disconnect();
                设置请求头(new URL(地址));
                if (状态码 == 200) {
                    inputStream = huc.getInputStream();
                }
            } else if (状态码 == 404) {

            } else if (状态码 == 500) {
                inputStream = huc.getInputStream();
            } else if (状态码 == 400) {
                inputStream = huc.getErrorStream();
            }
            // Set only when no IOException occurred.
            请求数据状态 = true;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            复用.sc("连接异常：\n" + 网址);
        } catch (IOException e) {
            e.printStackTrace();
            复用.sc("连接异常：\n" + 网址);
        }
        return inputStream;
    }

    /**
     * Takes the text before the first ':' within the first five characters: "http" or "https".
     */
    private void 解析协议(String 网址) {
        协议 = "";
        int i = 0;
        char[] chars = 网址.toCharArray();
        for (; i < 5; i++) {
            if (chars[i] == ':') {
                break;
            }
        }
        协议 = 网址.substring(0, i);
    }


    private void 获取重定向网址(HttpURLConnection connection) {

    }

    private void 获取保存Cookie(HttpURLConnection connection) {
        String 头cookie = connection.getHeaderField("Set-Cookie");
        if (头cookie != null) {
            cookie.put(网址, 头cookie);
        }
        Map<String, List<String>> headerFields = connection.getHeaderFields();
    }

    private void 设置请求头(URL url) throws IOException {
        主网址 = url.getHost();
        URLConnection urlConnection = url.openConnection();
        if (urlConnection instanceof HttpsURLConnection) {
            huc = (HttpsURLConnection) urlConnection;
        } else if (urlConnection instanceof HttpURLConnection) {
            huc = (HttpURLConnection) urlConnection;
        }
        // 超时时间 is in milliseconds and is applied to connecting.
        huc.setConnectTimeout(超时时间);
        huc.setRequestMethod(请求方式);
        huc.setRequestProperty("Accept", "application/json, text/javascript, */*; q=0.01");
        huc.setRequestProperty("Referer", "https://www.referer.example/data/game/lhc60/index.html");
        huc.setRequestProperty("Accept-Language", "zh-CN,zh;q=0.9,en;q=0.8,en-GB;q=0.7,en-US;q=0.6");
        huc.setRequestProperty("Charset", "UTF-8");
        huc.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.55 Safari/537.36 Edg/96.0.1054.34");
        huc.setRequestProperty("Connection", "keep-alive");
        huc.setRequestProperty("Content-Type", "application/json; charset=UTF-8");

        // Each entry becomes key=value; pairs are joined by "; " and the final "; " is cut off.
        if (!cookie.isEmpty()) {
            String cookie = "";
            for (Map.Entry<String, String> next : this.cookie.entrySet()) {
                String key = next.getKey();
                String value = next.getValue();
                cookie = cookie + key + "=" + value + "; ";
            }
            huc.setRequestProperty("Cookie", cookie.substring(0, cookie.length() - 2));
        }

        if (线程id != -1) {
            // Thread n asks for its share: with 下载长度 1000, 线程id 2 and 断点数据长度 300, this gives
            // bytes=1300-1999.
            int start = (线程id - 1) * 下载长度 + 断点数据长度;
            int end = 下载长度 * 线程id - 1;
            huc.setRequestProperty("Range", "bytes=" + start + "-" + end);
        }
        // The body must be written before getHeaderFields below, since reading the response sends
        // the request.
        if (请求方式.equals("POST")) {
            if (postBody != null) {
                byte[] 内容 = postBody.getBytes("utf-8");
                huc.setRequestProperty("Content-Length", Integer.toString(内容.length));
                // setDoOutput has to be called before getOutputStream.
                huc.setDoOutput(true); // 将这个HttpURLConnection的输出流设置为可用的，默认false
                OutputStream out = huc.getOutputStream();
                try {
                    out.write(内容);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        响应体 =huc.getHeaderFields();
        数据类型 = huc.getHeaderField("Content-Type");
        文字编码 = 解析文字编码(数据类型);
        状态码 = huc.getResponseCode();
    }

    public boolean https(String 网址) {
        boolean 是https;
        // Index 4 is 's' only for "https..."; the address must have at least five characters.
        char aChar = 网址.toCharArray()[4];
        if (aChar == 's') {
            是https = true;
        } else {
            是https = false;
        }
        return 是https;
    }

    /**
     * Everything after the last '=' is the charset, e.g. "text/html; charset=GBK" gives "GBK"; a
     * null type or no '=' gives "utf-8".
     */
    private String 解析文字编码(String 数据类型) {
        if (数据类型 == null) {
            return "utf-8";
        }
        String 结果 = "utf-8";
        char[] chars = 数据类型.toCharArray();
        for (int i = chars.length - 1; i >= 0; i--) {
            if (chars[i] == '=') {
                结果 = 数据类型.substring(i + 1);
                break;
            }
        }
        return 结果;
    }

    @Override
    public String toString() {
        return "获取资源大小：" + 资源大小 +
                "\n获取消息头：" + 消息头 + "\n数据类型：" + 数据类型;
    }

    public interface RedirectCallback {
        void 重定向302网址(String 新的地址);
    }

    /**
     * Either field may still be null if no request was made.
     */
    public void 关闭所有() {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (huc != null) {
            huc.disconnect();
        }
    }

    class InfoFetcher extends Thread {
        String 网址;
        String 请求方式;

        InfoFetcher(String 网址, String 请求方式) {
            this.网址 = 网址;
            this.请求方式 = 请求方式;
        }

        @Override
        public void run() {
            // Assigns the outer object's inputStream from this thread.
            inputStream = 请求连接(网址, 请求方式, 下载长度, 断点数据长度, 线程id);
        }
    }
}

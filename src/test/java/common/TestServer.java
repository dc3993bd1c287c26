package common;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Local HTTP server on 127.0.0.1 for the network jobs. /f: DATA with Range support (a range end past
 * the data is cut to its end); /whole: DATA, Range ignored; /r: 302 to /f; /echo: answers "method|Cookie|body".
 */
public class TestServer implements AutoCloseable {
    public static final byte[] DATA = new byte[100_003];
    static {
        new Random(7).nextBytes(DATA);
    }
    public final HttpServer server;
    public final AtomicInteger hits = new AtomicInteger();

    public TestServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private void handle(HttpExchange ex) throws IOException {
        hits.incrementAndGet();
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        int code = 200;
        byte[] out;
        if (path.equals("/r")) {
            ex.getResponseHeaders().add("Location", url("/f"));
            ex.sendResponseHeaders(302, -1);
            ex.close();
            return;
        } else if (path.equals("/echo")) {
            ex.getResponseHeaders().add("Content-Type", "text/plain; charset=UTF-8");
            out = (ex.getRequestMethod() + "|" + ex.getRequestHeaders().getFirst("Cookie") + "|" + new String(body, "UTF-8")).getBytes("UTF-8");
        } else {
            int from = 0, to = DATA.length - 1;
            String range = ex.getRequestHeaders().getFirst("Range");
            if (range != null && !path.equals("/whole")) {
                String[] p = range.substring(6).split("-", -1);
                from = Integer.parseInt(p[0]);
                if (!p[1].isEmpty()) to = (int) Math.min(to, Long.parseLong(p[1]));
                code = 206;
            }
            out = java.util.Arrays.copyOfRange(DATA, from, to + 1);
        }
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}

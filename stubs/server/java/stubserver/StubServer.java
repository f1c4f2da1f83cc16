/*
 * Stand-in for the shop app's server (not the real one): the JDK's HTTP server on this machine,
 * one endpoint, dispatch on the form field "method", state in memory seeded from seed.json.
 * Every answer is JSON {code, msg, data}; an error has a code above 100000 and a msg.
 * Run alone: mvn -B -q compile exec:java -Dexec.mainClass=stubserver.StubServer [-Dexec.args=PORT]
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {
    public static final int DEFAULT_PORT = 8090;

    /** One server method: takes the form fields, returns the data (or a whole Reply). */
    public interface Method {
        Object call(Map<String, String> p);
    }

    /** A whole answer, for methods that put fields beside data. */
    public static class Reply extends LinkedHashMap<String, Object> {
        public Reply(Object data) {
            put("code", 0);
            put("msg", "ok");
            put("data", data);
        }

        public Reply with(String key, Object value) {
            put(key, value);
            return this;
        }
    }

    /** An error answer: code above 100000 with a msg. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public final Store store;
    final Map<String, Method> methods = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer http;

    public StubServer() {
        store = Store.seed();
        Accounts.register(this);
        Home.register(this);
        OwnShop.register(this);
        Push.register(this);
        Orders.register(this);
        Community.register(this);
        Catalog.register(this);
        Owner.register(this);
    }

    public void on(String method, Method m) {
        methods.put(method, m);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/api";
    }

    /** Where a saved file (a path from Base.saveImages) is handed out; none gives "", addresses pass as they are. */
    String file(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path == null ? "" : path;
        }
        return url() + "?method=Base.file&path=" + path;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = form(ex);
        Object answer;
        Method m = methods.get(p.get("method"));
        try {
            if (m == null) {
                throw new Fail(100404, "没有该接口: " + p.get("method"));
            }
            Object out = m.call(p);
            answer = out instanceof Reply || out instanceof byte[] ? out : new Reply(out);
        } catch (Fail f) {
            Map<String, Object> err = new LinkedHashMap<>();
            err.put("code", f.code);
            err.put("msg", f.getMessage());
            err.put("data", "");
            answer = err;
        }
        // A method that answers bytes hands out a file (e.g. Base.file).
        byte[] body = answer instanceof byte[] ? (byte[]) answer : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** The form fields of the query and of a url-encoded body. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(buf);
        }
        parse(buf.toString(StandardCharsets.UTF_8), p);
        return p;
    }

    private static void parse(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            p.merge(k, v, (a, b) -> a + "," + b);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("server stand-in on " + s.url());
    }
}

/*
 * Stand-in for the app's backend (the CustomerApp API behind MyUrl), which cannot be had here.
 * One small HTTP server on 127.0.0.1: data kept in memory, seeded from stubs/backend/data.json in
 * the shapes that the app's entity classes read, every answer in the envelope that MyBean reads
 * (reState, reMessage, reResult). What the app sends is stored and shows up in later reads; lists
 * follow the paging and filter parameters; logging in sets a session cookie, and what needs a user
 * refuses without it. The endpoints are registered by the files beside this one.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class BackendServer {

    /** Answers a request with the reResult value, or throws Refusal for reState false. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A refused request: reState false with this message. */
    public static class Refusal extends RuntimeException {
        public Refusal(String message) {
            super(message);
        }
    }

    /** A handler's answer that is a web page (shown in the app's WebViews) rather than the envelope. */
    public static class Page {
        final String html;

        public Page(String title, String body) {
            html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
        }
    }

    /** One request: its parameters (query, form or multipart), uploaded files and session. */
    public class Request {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();
        String session;

        public String get(String name) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            }
            return null;
        }

        public String get(String name, String fallback) {
            String v = get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name, "" + fallback).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public String require(String name) {
            String v = get(name);
            if (v == null || v.isEmpty()) throw new Refusal("缺少参数 " + name);
            return v;
        }

        /** The logged-in user's record; refuses when the request has no session. */
        public JsonObject user() {
            JsonObject user = viewer();
            if (user == null) throw new Refusal("请先登录");
            return user;
        }

        /** The logged-in user's record, or null when the request has no session. */
        public JsonObject viewer() {
            Integer id = session == null ? null : sessions.get(session);
            return id == null ? null : find("users", "UserID", id);
        }

        /** Starts a session for this user: the answer sets its cookie. */
        public void login(int userId) {
            session = UUID.randomUUID().toString();
            sessions.put(session, userId);
            newCookie = true;
        }

        public void logout() {
            if (session != null) sessions.remove(session);
        }

        boolean newCookie;
    }

    public static final String COOKIE = "HanmmSession";

    final Gson gson = new Gson();
    final Map<String, Handler> handlers = new HashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    /** Verification codes issued per phone number. */
    public final Map<String, String> codes = new HashMap<>();
    public JsonObject data;
    /** The seed file's text: the picture paths it names answer a placeholder. */
    private String seed;
    private HttpServer server;
    /** The base URL it listens on, once started. */
    public String url;
    private int nextId = 10000;

    private final File dataFile;

    public BackendServer(File dataFile) throws IOException {
        this.dataFile = dataFile;
        reset();
        Account.register(this);
        Home.register(this);
        Hospitals.register(this);
        Community.register(this);
        Mall.register(this);
        Orders.register(this);
        Reservations.register(this);
        Inquiry.register(this);
        Profile.register(this);
        Staff.register(this);
    }

    /** Back to the seed data, with no sessions, codes or uploads. */
    public synchronized void reset() throws IOException {
        seed = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        data = JsonParser.parseString(seed).getAsJsonObject();
        sessions.clear();
        codes.clear();
        uploads.clear();
    }

    /** Starts listening on 127.0.0.1 (port 0: any free port) and returns the base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        return url;
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers the handler of one endpoint, by its path as MyUrl writes it. */
    public void on(String path, Handler handler) {
        if (handlers.put(path.toLowerCase(Locale.ROOT), handler) != null) throw new IllegalStateException("registered twice: " + path);
    }

    public synchronized int newId() {
        return ++nextId;
    }

    // ---------------------------------------------------------------- data

    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The record of the collection whose field equals value (compared as text), or null. */
    public JsonObject find(String name, String field, Object value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) return o;
        }
        return null;
    }

    public JsonObject need(String name, String field, Object value) {
        JsonObject o = find(name, field, value);
        if (o == null) throw new Refusal("数据不存在");
        return o;
    }

    /** The page that pageIndex (from 1) and pageSize ask for. */
    public static JsonArray page(JsonArray all, Request r) {
        int size = r.getInt("pageSize", all.size() == 0 ? 1 : all.size());
        int index = r.getInt("pageIndex", 1);
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (index - 1) * size); i < all.size() && i < index * size; i++) page.add(all.get(i));
        return page;
    }

    public static JsonObject object(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            String k = (String) keysAndValues[i];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v == null ? null : v.toString());
        }
        return o;
    }

    // ---------------------------------------------------------------- http

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Request r = new Request();
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String c : cookies.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) r.session = kv[1];
            }
        }
        if (ex.getRequestURI().getRawQuery() != null) parseForm(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), r);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        }
        byte[] stored = uploads.get(path);
        if (stored != null) {
            send(ex, 200, "image/jpeg", stored);
            return;
        }
        if (path.startsWith("/upload/") && seed.contains("\"" + path + "\"")) {
            send(ex, 200, "image/png", Files.readAllBytes(new File(dataFile.getParentFile(), "pictures/" + placeholder(path)).toPath()));
            return;
        }
        Handler h = handlers.get(path.toLowerCase(Locale.ROOT));
        if (h == null) {
            System.err.println("backend stand-in: no endpoint " + path);
            send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject envelope = new JsonObject();
        synchronized (this) {
            try {
                Object result = h.handle(r);
                if (result instanceof Page) {
                    send(ex, 200, "text/html; charset=utf-8", ((Page) result).html.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                envelope.addProperty("reState", true);
                envelope.addProperty("reMessage", "成功");
                envelope.add("reResult", result instanceof JsonElement ? (JsonElement) result : result == null ? new JsonObject() : gson.toJsonTree(result));
            } catch (Refusal refusal) {
                envelope.addProperty("reState", false);
                envelope.addProperty("reMessage", refusal.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        envelope.addProperty("reToken", String.valueOf(System.currentTimeMillis() / 1000));
        if (r.newCookie) ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + r.session + "; Path=/");
        send(ex, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The placeholder in stubs/backend/pictures that a seed picture path answers: banners, people's heads, badges and icons (the .png paths), or the rest. */
    private static String placeholder(String path) {
        if (path.startsWith("/upload/banner/")) return "banner.png";
        if (path.matches("/upload/(doctor|head|kefu)\\d+\\.jpg")) return "head.png";
        return path.endsWith(".png") ? "badge.png" : "picture.png";
    }

    /** Uploaded files by the path the upload answered; GET on that path returns them. */
    public final Map<String, byte[]> uploads = new HashMap<>();

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request r) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attribute(head, "name");
            String file = attribute(head, "filename");
            if (name == null) continue;
            if (file != null) {
                r.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                r.fileNames.put(name, file);
            } else {
                r.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int start = i + key.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    /** Runs the stand-in on its own: java backend.BackendServer [port] [data file]. */
    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer(new File(args.length > 1 ? args[1] : "stubs/backend/data.json"));
        System.out.println(s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }
}

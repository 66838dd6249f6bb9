// Stand-in for the panchayat's CMS web server, which can't be had here.
// Serves the JSON feeds and uploaded images from stubs/cms/data; the app reaches it as an HTTP proxy.
package cms;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CmsServer {
    public static final int PAGE = 10;

    private static final Path DATA = Path.of("stubs/cms/data");
    private static final Map<String, String> FEEDS = Map.of(
            "/cms_login/api/json/news.php", "news.json",
            "/cms_login/api/json/notice.php", "notice.json",
            "/mdpcms_login/mdp/json/events.php", "events.json",
            "/cms/json/projects.php", "projects.json",
            "/mdpcms_login/mdp/json/gallery.php", "gallery.json");
    private static final List<String> UPLOADS = List.of(
            "/cms_login/uploads/", "/mdpcms_login/uploads/", "/cms/uploads/");

    private final HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private CmsServer(HttpServer server) {
        this.server = server;
    }

    public static CmsServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        CmsServer cms = new CmsServer(http);
        http.createContext("/", cms::handle);
        http.start();
        return cms;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getRawPath();
        String query = uri.getRawQuery();
        requests.add(query == null ? path : path + "?" + query);
        Map<String, String> params = parseQuery(query);
        if (FEEDS.containsKey(path)) {
            byte[] body = page(DATA.resolve(FEEDS.get(path)), params.get("last_id"));
            send(exchange, 200, "application/json; charset=utf-8", body);
        } else if ("/cms/json/ads.php".equals(path)) {
            send(exchange, 200, "application/json; charset=utf-8", Files.readAllBytes(DATA.resolve("ads.json")));
        } else if (UPLOADS.stream().anyMatch(path::startsWith)
                && Files.isRegularFile(upload(path))) {
            send(exchange, 200, contentType(upload(path)), Files.readAllBytes(upload(path)));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Newest first; without lastId the first PAGE items, else the next PAGE items with id below lastId. */
    private static byte[] page(Path file, String lastId) throws IOException {
        JsonArray all = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonArray();
        List<JsonElement> items = new ArrayList<>(all.asList());
        items.sort(Comparator.comparingInt((JsonElement e) -> id(e)).reversed());
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            if (out.size() == PAGE) {
                break;
            }
            if (lastId == null || id(item) < Integer.parseInt(lastId)) {
                out.add(item);
            }
        }
        return out.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static int id(JsonElement item) {
        return item.getAsJsonObject().get("id").getAsInt();
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static Path upload(String path) {
        return DATA.resolve("uploads").resolve(path.substring(path.lastIndexOf('/') + 1));
    }

    private static String contentType(Path file) throws IOException {
        String type = Files.probeContentType(file);
        return type != null ? type : "image/png";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

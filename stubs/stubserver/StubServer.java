// Stand-in for the app's server and its audio host (neither can be had here): a small working
// HTTP server on this machine, serving the app's API from its own small data.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves GET /api/settings, POST /api/posts, POST /api/update-data and GET /audio/N.mp3 on the
 * loopback address. {@link #start()} points the app's address settings at it.
 */
public final class StubServer {
    /** The ad settings served: {ad_network, ad_format, is_active}. */
    public static final List<Map<String, Object>> settings = new CopyOnWriteArrayList<>();
    /** Each updateData call received, as {key, email, note}. */
    public static final List<Map<String, String>> updates = new CopyOnWriteArrayList<>();
    /** The status the settings call answers with; anything but 200 is a failed request. */
    public static volatile int settingsStatus = 200;
    /** Whether the settings reply holds its "settings" list. */
    public static volatile boolean settingsListed = true;
    /** The status the posts call answers with. */
    public static volatile int postsStatus = 200;
    public static final int POST_COUNT = 100;

    private static HttpServer server;

    static {
        setting("facebook", "banner", 1);
        setting("facebook", "native", "1");
        setting("facebook", "interstitial", 1);
        setting("facebook", "rewarded", 0);
        setting("admob", "banner", 0);
        setting("admob", "interstitial", "0");
        setting("admob", "rewarded", 0);
    }

    private static void setting(String network, String format, Object active) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("ad_network", network);
        entry.put("ad_format", format);
        entry.put("is_active", active);
        settings.add(entry);
    }

    /** Starts the server once, on a free port, and returns its base address. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", StubServer::handle);
            server.start();
        }
        String base = "http://localhost:" + server.getAddress().getPort() + "/";
        System.setProperty("hafizquran.api.url", base);
        System.setProperty("hafizquran.audio.url", base + "audio/");
        return base;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        try {
            if (path.equals("/api/settings")) {
                JSONArray list = new JSONArray();
                for (Map<String, Object> entry : settings) list.put(new JSONObject(entry));
                send(exchange, settingsStatus, new JSONObject().put("settings", settingsListed ? list : null).toString(), "application/json");
            } else if (path.equals("/api/posts") && postsStatus != 200) {
                send(exchange, postsStatus, "{\"error\":\"unavailable\"}", "application/json");
            } else if (path.equals("/api/posts")) {
                send(exchange, 200, posts(new JSONObject(form.get("json")).getJSONObject("arrayData")), "application/json");
            } else if (path.equals("/api/update-data")) {
                updates.add(form);
                send(exchange, 200, "{\"status\":\"ok\"}", "application/json");
            } else if (path.matches("/audio/\\d+\\.mp3")) {
                // A placeholder track: an ID3 header and silence.
                byte[] audio = new byte[2048];
                System.arraycopy("ID3".getBytes(StandardCharsets.US_ASCII), 0, audio, 0, 3);
                send(exchange, 200, audio, "audio/mpeg");
            } else {
                send(exchange, 404, "{\"error\":\"not found\"}", "application/json");
            }
        } catch (Exception e) {
            send(exchange, 400, "{\"error\":\"bad request\"}", "application/json");
        }
    }

    /** The page asked for, limit posts a page; each post carries a press limit and its links. */
    private static String posts(JSONObject request) throws JSONException {
        int limit = request.getInt("limit");
        int page = request.getInt("page");
        int totalPages = (POST_COUNT + limit - 1) / limit;
        JSONArray data = new JSONArray();
        for (int id = (page - 1) * limit + 1; id <= Math.min(page * limit, POST_COUNT); id++) {
            data.put(new JSONObject()
                    .put("id", String.valueOf(id))
                    .put("email", "owner" + id + "@example.com")
                    .put("file_image", "https://example.com/files/" + id + ".png")
                    .put("file_name", "File " + id)
                    .put("chnnel_url", "https://example.com/channel/" + id)
                    .put("file_url", "https://example.com/files/" + id)
                    .put("limit_of_number", 1 + id % 7)
                    .put("Video_Url", "https://example.com/video/" + id));
        }
        return new JSONObject().put("data", data)
                .put("pagination", new JSONObject().put("currentPage", page).put("totalPages", totalPages)).toString();
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String body, String type) throws IOException {
        send(exchange, status, body.getBytes(StandardCharsets.UTF_8), type);
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

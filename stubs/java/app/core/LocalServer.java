package app.core;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the servers the app calls: one HTTP server on 127.0.0.1 that the JVM's proxy
 * settings point at, so the code's fixed addresses stay as written and no request leaves the
 * machine. It answers by the request's Host: the app's API (AppConfig.BASE_URL) with the
 * config from config.json and the posted user info kept in postedUsers; ip-api.com with a
 * location looked up by the caller's address; img.example.com, the loan pictures' host in
 * database.json, with the PNG of that name from loans/ in the stand-ins' resources. Other hosts and
 * paths get 404. An https tunnel request (CONNECT) has no path, and the JDK server closes its
 * connection, so https calls fail.
 */
public class LocalServer {
    /**
     * Every user info posted to the app's API, in order, each with the id it was given.
     */
    public static final List<Map<String, String>> postedUsers = Collections.synchronizedList(new ArrayList<>());

    /**
     * Client address to city, region, country.
     */
    private static final Map<String, String[]> LOCATIONS = new HashMap<>();
    private static HttpServer server;

    static {
        LOCATIONS.put("127.0.0.1", new String[]{"Mumbai", "Maharashtra", "India"});
        LOCATIONS.put("10.0.2.15", new String[]{"Bengaluru", "Karnataka", "India"});
    }

    /**
     * Starts the server on the first call; returns its port.
     */
    public static synchronized int start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/", LocalServer::handle);
            server.start();
        }
        return server.getAddress().getPort();
    }

    /**
     * Starts the server and points the JVM's HTTP and HTTPS proxies at it; returns its port.
     */
    public static int startAsProxy() {
        String port = String.valueOf(start());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        return Integer.parseInt(port);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        String body = null;
        byte[] picture = null;
        if (host.equals(URI.create(AppConfig.BASE_URL).getHost())) {
            if (path.equals("/api/config")) {
                body = readResource("/config.json");
            } else if (path.equals("/api/user")) {
                body = saveUser(readForm(exchange.getRequestBody()));
            }
        } else if (host.equals("ip-api.com") && path.startsWith("/json")) {
            // Any address given after /json in the path is ignored and the caller's own address is
            // looked up, unlike ip-api.com, which locates an address given as /json/<address>.
            body = locate(exchange.getRemoteAddress().getAddress().getHostAddress());
        } else if (host.equals("img.example.com") && path.matches("/loans/\\w+\\.png")) {
            picture = readBytes(path);
        }
        if (body == null && picture == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = picture != null ? picture : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", picture != null ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String saveUser(Map<String, String> user) {
        user.put("id", String.valueOf(postedUsers.size() + 1));
        postedUsers.add(user);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("message", "User info saved");
        answer.put("user", user);
        return new Gson().toJson(answer);
    }

    private static String locate(String address) {
        // Only the two addresses in LOCATIONS are known, and every other one gets the
        // reserved-range failure, unlike ip-api.com, which locates any public address.
        String[] place = LOCATIONS.get(address);
        Map<String, String> answer = new LinkedHashMap<>();
        if (place == null) {
            answer.put("status", "fail");
            answer.put("message", "reserved range");
        } else {
            // The success answer holds only status, country, regionName, city and query, unlike
            // ip-api.com, whose answer also carries fields such as lat, lon and timezone.
            answer.put("status", "success");
            answer.put("country", place[2]);
            answer.put("regionName", place[1]);
            answer.put("city", place[0]);
        }
        answer.put("query", address);
        return new Gson().toJson(answer);
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            if (!pair.isEmpty()) {
                String[] parts = pair.split("=", 2);
                form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return form;
    }

    private static String readResource(String name) throws IOException {
        return new String(readBytes(name), StandardCharsets.UTF_8);
    }

    /**
     * The resource's bytes, or null where there is none.
     */
    private static byte[] readBytes(String name) throws IOException {
        try (InputStream in = LocalServer.class.getResourceAsStream(name)) {
            return in == null ? null : in.readAllBytes();
        }
    }
}

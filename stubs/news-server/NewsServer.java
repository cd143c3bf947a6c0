/*
 * Stand-in for the news API (the real service needs a key and the network, neither of which is
 * here). Run: java stubs/news-server/NewsServer.java PORT ARTICLES.json
 * ARTICLES.json is a JSON array of articles. Every GET answers
 * {"status":"ok","totalResults":n,"articles":[...]}, keeping only the articles whose text contains
 * the q query parameter (ignoring case) when one is given.
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NewsServer {

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        List<String> articles = splitArray(Files.readString(Path.of(args[1])));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // Every path and request method gets this same answer, and the key and every parameter
        // except q are ignored, so nothing is refused or split into pages as the real service
        // does.
        server.createContext("/", exchange -> {
            String q = query(exchange.getRequestURI().getRawQuery(), "q");
            List<String> kept = new ArrayList<>();
            for (String article : articles) {
                // q matches as a plain substring of the whole article JSON, field names included,
                // rather than through the real search syntax.
                if (q == null || article.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) {
                    kept.add(article);
                }
            }
            byte[] body = ("{\"status\":\"ok\",\"totalResults\":" + kept.size() + ",\"articles\":["
                    + String.join(",", kept) + "]}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("News server on http://127.0.0.1:" + port + "/");
    }

    /** The value of one query parameter, or null. */
    static String query(String rawQuery, String name) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** The text of each top-level object of a JSON array. */
    static List<String> splitArray(String json) {
        List<String> items = new ArrayList<>();
        int depth = 0;
        int start = -1;
        boolean inString = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = false;
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '{') {
                if (depth++ == 0) {
                    start = i;
                }
            } else if (c == '}') {
                if (--depth == 0) {
                    items.add(json.substring(start, i + 1));
                }
            }
        }
        return items;
    }
}

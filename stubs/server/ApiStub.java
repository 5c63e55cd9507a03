// Stand-in for SoundCloud's API and YouTube's Data API: a small HTTP server answering from its own data.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiStub {

    // title, page address
    static final String[][] TRACKS = {
            {"Nordic Duo - First Light", "https://sc.example/first-light"},
            {"Quiet Harbour - Tide", "https://sc.example/tide"},
            {"Nordic Duo - Summer Rain", "https://sc.example/summer-rain"},
            {"NORDIC DUO - Evening Song", "https://sc.example/evening-song"},
    };

    // playlist id: its videos' ids and titles
    static final Map<String, String[][]> PLAYLISTS = Map.of(
            "PLnordicduo", new String[][]{{"nd1", "First Light (Video)"}, {"nd2", "Summer Rain"}},
            "PLquietharbour", new String[][]{{"qh1", "Tide"}, {"qh2", "Low Water"}});

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String art = "http://127.0.0.1:" + port + "/art/";
        server.createContext("/tracks", exchange -> {
            Map<String, String> query = query(exchange);
            String q = query.getOrDefault("q", "").toLowerCase();
            int limit = Integer.parseInt(query.getOrDefault("limit", "50"));
            List<Object> found = new ArrayList<>();
            for (int i = 0; i < TRACKS.length && found.size() < limit; i++) {
                if (TRACKS[i][0].toLowerCase().contains(q)) {
                    found.add(Map.of("title", TRACKS[i][0], "artwork_url", art + i, "permalink_url", TRACKS[i][1]));
                }
            }
            answer(exchange, found);
        });
        // YouTube's Data API rejects a request without a valid key; this handler ignores key and
        // every parameter but playlistId, and sends all the playlist's videos in one answer with
        // no paging.
        server.createContext("/youtube/v3/playlistItems", exchange -> {
            String[][] videos = PLAYLISTS.get(query(exchange).get("playlistId"));
            if (videos == null) {
                answer(exchange, null);
                return;
            }
            List<Object> items = new ArrayList<>();
            for (String[] video : videos) {
                items.add(Map.of("snippet", Map.of("title", video[1], "resourceId", Map.of("videoId", video[0]),
                        "thumbnails", Map.of("default", Map.of("url", art + video[0])))));
            }
            answer(exchange, Map.of("items", items));
        });
        server.start();
        return server;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] kv = (pair + "=").split("=", -1);
            query.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return query;
    }

    /** Answers body as JSON, or 404 when it is null. */
    private static void answer(HttpExchange exchange, Object body) throws IOException {
        byte[] json = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(body == null ? 404 : 200, json.length);
        exchange.getResponseBody().write(json);
        exchange.close();
    }

}

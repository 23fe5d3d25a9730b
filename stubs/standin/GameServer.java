/*
 * Stand-in for the game's server, on this machine: GET /config answers a DevConfig for the asked
 * "aid" (its endpoints are this server's /instances and /events; is_disp_ad, u_off and is_cryp_sd
 * come from the system properties of those names); POST /instances gives each instance a new rid
 * and answers it; POST /events keeps the events of a known rid and refuses an unknown one. It
 * keeps what it got for the start and the tests to read.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class GameServer {
    public static final int PORT = 8765;
    public final String base = "http://localhost:" + PORT;
    /** The query of each config request, as name and value. */
    public final List<Map<String, String>> configQueries = new CopyOnWriteArrayList<>();
    /** The instances registered, under the rid each was given. */
    public final Map<Long, JsonObject> instances = new ConcurrentHashMap<>();
    /** The events taken, as sent. */
    public final List<JsonObject> events = new CopyOnWriteArrayList<>();
    private final AtomicLong nextRid = new AtomicLong(1000);
    private final Gson gson = new Gson();
    private final HttpServer server;

    public GameServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        server.createContext("/config", this::config);
        server.createContext("/instances", this::instance);
        server.createContext("/events", this::event);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void config(HttpExchange exchange) throws IOException {
        Map<String, String> query = new ConcurrentHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        configQueries.add(query);
        JsonObject config = new JsonObject();
        config.addProperty("aid", query.get("aid"));
        config.add("kt_ins", list(base + "/instances"));
        config.add("ev_ins", list(base + "/events"));
        config.addProperty("is_disp_ad", Boolean.getBoolean("is_disp_ad"));
        config.addProperty("u_off", System.getProperty("u_off"));
        config.addProperty("is_cryp_sd", Boolean.getBoolean("is_cryp_sd"));
        answer(exchange, 200, config);
    }

    private void instance(HttpExchange exchange) throws IOException {
        JsonObject instance = body(exchange);
        long rid = nextRid.incrementAndGet();
        instance.addProperty("rid", rid);
        instances.put(rid, instance);
        answer(exchange, 201, instance);
    }

    private void event(HttpExchange exchange) throws IOException {
        JsonObject event = body(exchange);
        JsonElement rid = event.get("rid");
        if (rid == null || rid.isJsonNull() || !instances.containsKey(rid.getAsLong())) {
            answer(exchange, 403, null);
            return;
        }
        events.add(event);
        answer(exchange, 200, null);
    }

    private JsonArray list(String url) {
        JsonArray array = new JsonArray();
        array.add(url);
        return array;
    }

    private JsonObject body(HttpExchange exchange) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, JsonObject.class);
        }
    }

    private void answer(HttpExchange exchange, int code, JsonObject json) throws IOException {
        byte[] bytes = json == null ? new byte[0] : gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

/*
 * Backend stand-in: the app's server replacement for this machine. A small HTTP server on
 * 127.0.0.1 (port from the app's shipped base config, src/main/assets/tm_base_config.json) that
 * answers the app's requests with the {code, msg, data} envelope, from the data files in
 * stubs/server/data (or the directory in the system property "server.data"). Each area registers
 * its endpoints from its own <Area>Routes class. Every request is logged to stdout.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class BackendServer {
    public static final Gson GSON = new Gson();
    private static final String BASE_CONFIG = "src/main/assets/tm_base_config.json";
    private static BackendServer instance;

    /** Answers one request. */
    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, Handler> prefixRoutes = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final int port;

    private BackendServer(int port) throws IOException {
        this.port = port;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        http.createContext("/", this::dispatch);
    }

    /**
     * Starts the server once; later calls do nothing. Once per JVM: Robolectric may load this class
     * again in another sandbox, so the mark is a system property, which all class loaders share.
     */
    public static synchronized void start() {
        if (instance != null || System.getProperty("backend.started") != null) {
            return;
        }
        try {
            BackendServer server = new BackendServer(URI.create(baseConfig().get("domain").getAsString()).getPort());
            // Each area registers its endpoints here, one line each.
            CoreRoutes.register(server);
            UserCenterRoutes.register(server);
            NewsRoutes.register(server);
            LoginRoutes.register(server);
            DiscoverRoutes.register(server);
            server.http.start();
            instance = server;
            System.setProperty("backend.started", server.baseUrl());
            log("listening on " + server.baseUrl() + ", data in " + dataDir().toAbsolutePath());
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    /** The shipped base config of the app (its domain is this server's address). */
    public static JsonObject baseConfig() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(BASE_CONFIG)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port;
    }

    /** Registers a handler for a path (matched ignoring case). */
    public void route(String path, Handler handler) {
        routes.put(path.toLowerCase(Locale.ROOT), handler);
    }

    /** Registers a handler for every path under the prefix (matched ignoring case). */
    public void routePrefix(String prefix, Handler handler) {
        prefixRoutes.put(prefix.toLowerCase(Locale.ROOT), handler);
    }

    public static Path dataDir() {
        return Paths.get(System.getProperty("server.data", "stubs/server/data"));
    }

    public static String readData(String name) throws IOException {
        return new String(Files.readAllBytes(dataDir().resolve(name)), StandardCharsets.UTF_8);
    }

    public static JsonElement readJson(String name) throws IOException {
        return JsonParser.parseString(readData(name));
    }

    public static void log(String message) {
        System.out.println("[backend] " + message);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Response response;
        Request request = null;
        try {
            request = new Request(exchange);
            String path = request.path.toLowerCase(Locale.ROOT);
            Handler handler = routes.get(path);
            if (handler == null) {
                String longest = "";
                for (Map.Entry<String, Handler> entry : prefixRoutes.entrySet()) {
                    if (path.startsWith(entry.getKey()) && entry.getKey().length() > longest.length()) {
                        longest = entry.getKey();
                        handler = entry.getValue();
                    }
                }
            }
            response = handler == null ? Response.of(404, "application/json", envelope(404, "no such endpoint", null)) : handler.handle(request);
        } catch (Exception e) {
            response = Response.of(500, "application/json", envelope(500, String.valueOf(e), null));
        }
        log(exchange.getRequestMethod() + " " + exchange.getRequestURI()
                + (request == null || request.body.isEmpty() ? "" : " " + request.body) + " -> " + response.status);
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    /** The reply envelope {code, msg, data}. */
    public static String envelope(int code, String msg, Object data) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        json.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return json.toString();
    }

    public static Response ok(Object data) {
        return Response.json(envelope(200, "success", data));
    }

    public static Response fail(int code, String msg) {
        return Response.json(envelope(code, msg, null));
    }

    /** A parsed request: path, query, and the body as JSON or form fields. */
    public static final class Request {
        public final String path;
        public final String body;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final JsonObject json;
        private final HttpExchange exchange;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            path = exchange.getRequestURI().getPath();
            query = parseForm(exchange.getRequestURI().getRawQuery());
            body = readBody(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            JsonObject parsed = null;
            if (type.contains("json") || body.trim().startsWith("{")) {
                try {
                    parsed = JsonParser.parseString(body).getAsJsonObject();
                } catch (RuntimeException ignored) {
                    // not a JSON object
                }
            }
            json = parsed == null ? new JsonObject() : parsed;
            form = parsed == null && type.contains("form-urlencoded") ? parseForm(body) : new LinkedHashMap<>();
        }

        /** A parameter from the JSON body, the form body or the query, in that order; null if absent. */
        public String param(String name) {
            if (json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement value = json.get(name);
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
            return form.containsKey(name) ? form.get(name) : query.get(name);
        }

        public int intParam(String name, int defaultValue) {
            String value = param(name);
            try {
                return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        private static String readBody(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }

        private static Map<String, String> parseForm(String raw) throws IOException {
            Map<String, String> map = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) {
                return map;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            return map;
        }
    }

    /** A reply: status, content type and body. */
    public static final class Response {
        final int status;
        final String contentType;
        final byte[] body;

        private Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response of(int status, String contentType, byte[] body) {
            return new Response(status, contentType, body);
        }

        public static Response of(int status, String contentType, String body) {
            return new Response(status, contentType, body.getBytes(StandardCharsets.UTF_8));
        }

        public static Response json(String body) {
            return of(200, "application/json; charset=utf-8", body);
        }
    }
}

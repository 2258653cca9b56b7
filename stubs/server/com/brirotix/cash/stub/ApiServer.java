// Stand-in API server: replaces the bank's API that network.HttpConnect posts to (JDK HTTP server on 127.0.0.1, in-memory state).
package com.brirotix.cash.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/*
 * Adding an area: write one class com.brirotix.cash.stub.XxxApi in stubs/server with
 * `static void register(ApiServer s)` that calls s.register(path, endpoint) for each
 * HttpConnectURL path it answers, e.g.
 *     s.register("/api/passport/getaccounts.html", r -> {
 *         User user = r.user();                      // "98"/"99" reply when there is no valid session
 *         Account eur = r.state().openAccount(user, "EUR");
 *         return Endpoint.ok("accountList", ...);    // or throw new ApiException("01", "text")
 *     });
 * Fields carry the names network.HttpConnect gives them (its parameter names; Map calls post the
 * map's keys): r.field("accountNum"), r.cents("amount") for the hundredths the app sends,
 * r.upload("file") for a multipart or Base64 file. Every request also has "key" (session),
 * "language" and "mobileInfo"; passwords arrive as Des.encrypt(password, Des.PASSWORD_KEY).
 * Shared data lives in r.state() (users, sessions, accounts and State.book for money, trades,
 * messages, sendCode/checkCode, uploads, publish for GET downloads), settings in r.settings().
 * Endpoints run one at a time under the state's lock. The class is picked up by its name in
 * AREAS below (add the name if it is new); an unregistered path answers HTTP 404, which the app
 * shows as its connect error.
 */
public class ApiServer {

    /** Area classes in this package, registered in this order when present. */
    static final String[] AREAS = {"StartApi", "SignInApi", "KycApi", "HomeApi", "PaymentApi", "ExchangeApi", "CardApi", "SettingsApi"};

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Settings settings = new Settings();
    private final State state = new State(settings);
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    public static void main(String[] args) throws IOException {
        String port = System.getProperty("api.port", System.getenv("API_PORT") == null ? "8089" : System.getenv("API_PORT"));
        ApiServer server = start(Integer.parseInt(port));
        System.out.println("API server listening on " + server.url() + " (" + server.endpoints.size() + " paths)");
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer();
        for (String area : AREAS) {
            try {
                Class.forName(ApiServer.class.getPackage().getName() + "." + area).getDeclaredMethod("register", ApiServer.class).invoke(null, server);
            } catch (ClassNotFoundException e) {
                // area not written yet
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                throw new IllegalStateException("cannot register " + area, e);
            }
        }
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.executor = Executors.newCachedThreadPool();
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::exchange);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public State state() {
        return state;
    }

    public Settings settings() {
        return settings;
    }

    /** One endpoint per path; a path taken twice is a mistake between areas. */
    public void register(String path, Endpoint endpoint) {
        if (endpoints.putIfAbsent(path, endpoint) != null) {
            throw new IllegalStateException("path registered twice: " + path);
        }
    }

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            if ("GET".equals(exchange.getRequestMethod()) && state.files.containsKey(path)) {
                State.FileEntry file;
                synchronized (state) {
                    file = state.files.get(path);
                }
                System.out.println("[API] GET " + path + " (" + file.bytes.length + " bytes)");
                send(exchange, 200, file.contentType, file.bytes);
                return;
            }
            Request request = new Request(this, exchange.getRequestMethod(), path, exchange.getRequestHeaders().getFirst("Host"),
                    exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders().getFirst("Content-Type"), body);
            System.out.println("[API] " + request.method() + " " + path + " " + masked(request.fields()));
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                endpoint = prefixed(path);
            }
            if (endpoint == null) {
                System.out.println("[API] no such path: " + path);
                send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> reply;
            try {
                synchronized (state) {
                    reply = endpoint.handle(request);
                }
            } catch (ApiException e) {
                reply = Endpoint.fail(e.respCode, e.getMessage());
            }
            String json = GSON.toJson(reply);
            System.out.println("[API] -> " + (json.length() > 500 ? json.substring(0, 500) + "..." : json));
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The endpoint answering that path (another area's, for an area that builds on it); null if none. */
    public Endpoint endpoint(String path) {
        return endpoints.get(path);
    }

    /** Fields for the log: secrets starred, long values (pictures, device info) cut. */
    private static Map<String, String> masked(Map<String, String> fields) {
        Map<String, String> shown = new TreeMap<>();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            String name = field.getKey().toLowerCase();
            String value = field.getValue();
            if (name.contains("password") || name.contains("pin") || name.equals("cvv") || name.equals("key")) {
                value = value.isEmpty() ? "" : "***";
            } else if (value.length() > 60) {
                value = value.substring(0, 40) + "...(" + value.length() + " chars)";
            }
            shown.put(field.getKey(), value);
        }
        return shown;
    }

    /** A path registered with a trailing "/" also answers every path below it (object uploads). */
    private Endpoint prefixed(String path) {
        for (Map.Entry<String, Endpoint> entry : endpoints.entrySet()) {
            if (entry.getKey().endsWith("/") && path.startsWith(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }
}

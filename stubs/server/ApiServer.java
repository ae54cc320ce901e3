/*
 * Stand-in for the app's own API server, which can't be had here: a small HTTP server on this
 * machine's loopback address (an ephemeral port) that keeps JSON documents in memory by path.
 * A POST or PUT stores its body as the document for its path; a GET answers the document for its
 * path. Answers come in the app's envelope (ResponseBaseBean): {"code":0,"data":...}, or, for a
 * path that holds no document, a non-zero code and an "error" text.
 * It starts with the documents of a data file, a JSON object from path to document (the app's
 * src/main/assets/server/documents.json: the configuration the app asks for at start).
 * The app's base URL points at it through the "pre_host_mi" setting (see README.md).
 * It also starts the socket side (SocketServer), where the app's "pre_host_mi_wss" setting points.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiServer {

    /** The envelope's code for a path that holds no document. */
    private static final int CODE_NO_DOCUMENT = 404;
    /** The envelope's code for a body that is no JSON document. */
    private static final int CODE_BAD_DOCUMENT = 400;
    /** The envelope's code for a method the server does not serve. */
    private static final int CODE_BAD_METHOD = 405;

    private final Map<String, String> documents = new ConcurrentHashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final HttpServer http;
    private final SocketServer socket;

    private ApiServer(HttpServer http, SocketServer socket) {
        this.http = http;
        this.socket = socket;
    }

    /** Loads the data file's documents and starts serving on the loopback address. */
    public static ApiServer start(Path dataFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ApiServer server = new ApiServer(http, SocketServer.start());
        server.load(dataFile);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    private void load(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                documents.put(entry.getKey(), entry.getValue().toString());
            }
        }
    }

    /** The base URL the app's setting takes: http://localhost:PORT/ */
    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    /** The socket side: its url() is what the app's "pre_host_mi_wss" setting takes. */
    public SocketServer socket() {
        return socket;
    }

    /** Waits up to timeoutMillis for a request ("METHOD /path"); tells whether it came. */
    public boolean awaitRequest(String request, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (requests) {
            while (!requests.contains(request)) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return false;
                }
                requests.wait(left);
            }
            return true;
        }
    }

    public void stop() {
        http.stop(0);
        socket.stop();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        synchronized (requests) {
            requests.add(method + " " + path);
            requests.notifyAll();
        }
        try {
            switch (method) {
                case "GET": {
                    String document = documents.get(path);
                    if (document == null) {
                        answer(exchange, 404, failure(CODE_NO_DOCUMENT, "no document at " + path));
                    } else {
                        answer(exchange, 200, success(document));
                    }
                    break;
                }
                case "POST":
                case "PUT": {
                    String body = read(exchange.getRequestBody());
                    String document;
                    try {
                        document = JsonParser.parseString(body).toString();
                    } catch (JsonParseException e) {
                        answer(exchange, 400, failure(CODE_BAD_DOCUMENT, "the body is no JSON document"));
                        break;
                    }
                    documents.put(path, document);
                    answer(exchange, 200, success(document));
                    break;
                }
                default:
                    answer(exchange, 405, failure(CODE_BAD_METHOD, "method " + method + " is not served"));
            }
        } finally {
            exchange.close();
        }
    }

    private static String success(String document) {
        return "{\"code\":0,\"data\":" + document + "}";
    }

    private static String failure(int code, String error) {
        return "{\"code\":" + code + ",\"error\":" + new JsonPrimitive(error) + "}";
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

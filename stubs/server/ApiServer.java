/*
 * Stand-in for the app's own API server, which can't be had here: a small HTTP server on this
 * machine's loopback address (an ephemeral port) that keeps the server's state as plain data and
 * answers in the app's envelope (ResponseBaseBean): {"code":0,"data":...}, or a non-zero code and
 * an "error" text.
 * Everything it knows stands in its data file (src/main/assets/server/documents.json):
 * - "state": the collections (members, rooms, moments, comments, conversations, messages,
 *   relations, gifts, products, wallet, ...), each a list of records;
 * - "routes": from "METHOD /path" (a "*" stands for one path segment, read back as $path1, ...) to
 *   the steps that read or change the state ("find", "add", "set", "remove", "inc", "need", "if",
 *   "let", "call", "log", "push": to a member's socket, or to each of a list's) and the "answer" template made from what they found
 *   (a step that lets "bare" be true sends it without the envelope, for a call that reads its bean
 *   itself);
 * - "procedures": named lists of steps that routes share ("call");
 * - "defaults": the answer of a read (GET) that no route names (an empty list, false, 0, ...; any
 *   other read answers an empty object); a write that no route names is refused (code 40400, a business code that the app shows).
 * A template is JSON whose strings "$name.field" are read from the request's context: its query
 * and body fields (a repeated "key[]" as a list; "request": all of them), "me" (the member whose
 * token, in "tokens", the request carries), "me_member", "now", "id"
 * (the request's own id, or else a new id), "random" (a four-digit code, as the app's code inputs take), "token" (a new token), "base" (the server's own base URL)
 * and what earlier steps named ("as"); "${name}" inside a longer string is replaced by its text
 * (in "state" and "defaults", "${base}" is, when the server starts). An object with one key
 * "$eq", "$gte", "$mul", "$sum", "$div" (the whole part), "$len", "$not", "$or", "$split" (a text's
 * pieces), "$date" (a time in seconds as its day and minute), "$join", "$get" (an object's field by a worked-out name), "$json" (a field of a JSON text, or all of it), "$merge" (an object with fields set over it),
 * "$without" (a list's objects whose field is none of the given values), "$having" (those whose field holds a text)
 * or "$decrypt" (the app's own member cipher, app.util7.Crypto) is worked out from its list of operands; "$each"
 * makes its template for each element of a list (read as "$it").
 * Bodies: JSON, form fields and multipart (a file part is kept and its field becomes the URL that
 * serves it back; parts named "name[key]" also read as the list "name"). The data's own pictures (the uploads/ folder beside the data file) are served the
 * same way, from GET /uploads/<file> (its .html page as a web page). Each request (method, path, query, fields) is kept for the tests to read.
 * The app's base URL points at it through the "pre_host_mi" setting (see README.md).
 * It also starts the socket side (SocketServer), where the app's "pre_host_mi_wss" setting points.
 */
package server;

import app.util7.Crypto;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class ApiServer {

    /** One request as the server received it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final JsonObject fields;
        final String rawQuery;

        Request(String method, String path, String rawQuery, JsonObject fields) {
            this.method = method;
            this.path = path;
            this.rawQuery = rawQuery;
            this.query = formFields(rawQuery);
            this.fields = fields;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + query + " " + fields;
        }
    }

    /**
     * A step that refuses the request: the envelope's code and error text. A step's code under 10000 (the data's
     * HTTP-like 400, 401, 403, 404 and its 1) goes out as 90000 + it, a business code whose text the app's error
     * handler shows and that no code of the app or the data holds otherwise.
     */
    private static final class Refusal extends Exception {
        final int code;

        Refusal(int code, String error) {
            super(error);
            this.code = code < 10000 ? 90000 + code : code;
        }
    }

    private static final Pattern INTERPOLATION = Pattern.compile("\\$\\{([^}]+)}");

    private final JsonObject state;
    private final JsonObject routes;
    private final JsonObject procedures;
    private final JsonObject defaults;
    private final List<Request> requests = new ArrayList<>();
    private final List<String> log = new ArrayList<>();
    private final Random random = new Random();
    private final Path uploads;
    private final HttpServer http;
    private final SocketServer socket;

    private ApiServer(JsonObject data, HttpServer http, SocketServer socket) throws IOException {
        this.http = http;
        JsonObject site = new JsonObject();
        site.addProperty("base", baseUrl());
        this.state = eval(data.get("state"), site).getAsJsonObject();
        this.routes = data.getAsJsonObject("routes");
        this.procedures = data.getAsJsonObject("procedures");
        this.defaults = eval(data.get("defaults"), site).getAsJsonObject();
        this.uploads = Files.createTempDirectory("server-uploads");
        this.socket = socket;
        socket.unreadBy(member -> { // a member with unread conversations, whom the socket tells to pull at its connect
            synchronized (state) {
                return select("conversations", single("owner_id", member)).stream().anyMatch(c -> number(c.get("unreadCount")) > 0);
            }
        });
    }

    /** Loads the data file and starts serving on the loopback address. */
    public static ApiServer start(Path dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ApiServer server = new ApiServer(data, http, SocketServer.start());
        Path pictures = dataFile.resolveSibling("uploads");
        if (Files.isDirectory(pictures)) {
            try (Stream<Path> files = Files.list(pictures)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    Files.copy(file, server.uploads.resolve(file.getFileName().toString()));
                }
            }
        }
        http.createContext("/", server::handle);
        http.start();
        return server;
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
        return lastRequest(request, timeoutMillis) != null;
    }

    /** Waits up to timeoutMillis for a request ("METHOD /path"); gives the latest such, or null. */
    public Request lastRequest(String request, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (requests) {
            while (true) {
                for (int i = requests.size() - 1; i >= 0; i--) {
                    Request r = requests.get(i);
                    if (request.equals(r.method + " " + r.path)) {
                        return r;
                    }
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                requests.wait(left);
            }
        }
    }

    /** The requests received so far. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The server's log (also printed): where a captcha goes, standing in for the SMS. */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /**
     * Marks a pay order (its out_trade_no) paid, as the payment provider's notice would. Only a test calls this: no
     * request path of the server reaches it.
     */
    public void markPaid(String outTradeNo) {
        synchronized (state) {
            for (JsonObject order : select("orders", single("out_trade_no", outTradeNo))) {
                order.addProperty("result_code", 1); // PayResponse: 1 is paid
            }
        }
    }

    private static JsonObject single(String field, String value) {
        JsonObject where = new JsonObject();
        where.addProperty(field, value);
        return where;
    }

    public void stop() {
        http.stop(0);
        socket.stop();
        if (!Files.isDirectory(uploads)) return;
        try (Stream<Path> files = Files.list(uploads)) { // its copy of the pictures and what was uploaded
            for (Path file : (Iterable<Path>) files::iterator) Files.deleteIfExists(file);
            Files.deleteIfExists(uploads);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            if (method.equals("GET") && path.startsWith("/uploads/")) {
                Path file = uploads.resolve(path.substring("/uploads/".length()));
                if (Files.isRegularFile(file) && file.getParent().equals(uploads)) {
                    send(exchange, 200, file.toString().endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream", Files.readAllBytes(file));
                } else {
                    send(exchange, 404, "text/plain", new byte[0]);
                }
                return;
            }
            JsonObject fields = new JsonObject();
            readBody(exchange, fields);
            Request request = new Request(method, path, exchange.getRequestURI().getRawQuery(), fields);
            synchronized (requests) {
                requests.add(request);
                requests.notifyAll();
            }
            String answer;
            synchronized (state) {
                answer = answer(request, exchange.getRequestHeaders().getFirst("Authorization"),
                        exchange.getRequestHeaders().getFirst("MEMBERID"));
            }
            if (answer == null) {
                answer = "{\"code\":401,\"error\":\"token expired\"}";
                send(exchange, 401, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** Runs the route's steps for the request; gives the envelope, or null for an unknown token. */
    private String answer(Request request, String token, String memberId) {
        JsonObject context = new JsonObject();
        for (Map.Entry<String, String> q : request.query.entrySet()) {
            context.addProperty(q.getKey(), q.getValue());
        }
        // a repeated key ("ids[]=1&ids[]=2") reads as the list of its values
        for (String pair : String.valueOf(request.rawQuery).split("&")) {
            String key = URLDecoder.decode(pair.split("=", 2)[0], StandardCharsets.UTF_8);
            if (key.endsWith("[]")) {
                JsonArray values = new JsonArray();
                for (String other : request.rawQuery.split("&")) {
                    String[] kv = other.split("=", 2);
                    if (URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(key) && kv.length == 2) {
                        values.add(URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                    }
                }
                context.add(key.substring(0, key.length() - 2), values);
            }
        }
        for (Map.Entry<String, JsonElement> f : request.fields.entrySet()) {
            context.add(f.getKey(), f.getValue());
        }
        context.add("request", context.deepCopy());
        JsonObject me = null;
        JsonObject session = token == null || token.isEmpty() ? null : first(records("tokens"), "token", token);
        if (session != null) {
            me = first(records("members"), "id", text(session.get("member_id")));
        } else if (memberId != null && !memberId.isEmpty()) {
            me = first(records("members"), "id", memberId);
        }
        if (session == null && token != null && !token.isEmpty() && !request.path.equals("/auth/v1/login")) {
            return null; // a token the server never gave: the app refreshes it (/auth/v1/login)
        }
        context.add("me", me == null ? JsonNull.INSTANCE : me.get("id"));
        context.add("me_member", me == null ? JsonNull.INSTANCE : me);
        context.addProperty("now", System.currentTimeMillis() / 1000);
        context.addProperty("base", baseUrl());
        if (!context.has("id")) {
            context.addProperty("id", nextId());
        }
        context.addProperty("random", String.format("%04d", random.nextInt(10_000)));
        context.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject route = null;
        String key = request.method + " " + request.path;
        for (Map.Entry<String, JsonElement> entry : routes.entrySet()) {
            if (matches(entry.getKey(), key, context)) {
                route = entry.getValue().getAsJsonObject();
                break;
            }
        }
        if (route == null && !request.method.equals("GET")) {
            // a write that no route takes did nothing: refused, and the log names its path
            String line = "no route for " + key;
            System.out.println("[server] " + line);
            synchronized (log) {
                log.add(line);
            }
            return "{\"code\":40400,\"error\":" + new JsonPrimitive("服务器未处理该请求: " + key) + "}";
        }
        if (route == null) {
            for (Map.Entry<String, JsonElement> entry : defaults.entrySet()) {
                if (matches(entry.getKey(), key, new JsonObject())) {
                    return success(entry.getValue());
                }
            }
            return success(new JsonObject());
        }
        try {
            if (route.has("do")) {
                run(route.getAsJsonArray("do"), context);
            }
            JsonElement data = route.has("answer") ? eval(route.get("answer"), context) : new JsonObject();
            // "bare": a path whose call takes its bean itself, answered without the envelope
            return context.has("bare") && context.get("bare").getAsBoolean() ? data.toString() : success(data);
        } catch (Refusal refusal) {
            return "{\"code\":" + refusal.code + ",\"error\":" + new JsonPrimitive(refusal.getMessage()) + "}";
        }
    }

    /** Whether a route's key names this request; its "*" segments go to $path1, $path2, ... */
    private static boolean matches(String pattern, String key, JsonObject context) {
        if (pattern.equals(key)) {
            return true;
        }
        if (!pattern.contains("*")) {
            return false;
        }
        String[] want = pattern.split("/", -1);
        String[] have = key.split("/", -1);
        if (want.length != have.length) {
            return false;
        }
        int n = 0;
        for (int i = 0; i < want.length; i++) {
            if (want[i].equals("*")) {
                context.addProperty("path" + (++n), have[i]);
            } else if (!want[i].equals(have[i])) {
                return false;
            }
        }
        return true;
    }

    private void run(JsonArray steps, JsonObject context) throws Refusal {
        for (JsonElement element : steps) {
            JsonObject step = element.getAsJsonObject();
            String as = step.has("as") ? step.get("as").getAsString() : null;
            JsonObject where = step.has("where") ? eval(step.get("where"), context).getAsJsonObject() : new JsonObject();
            if (step.has("find")) {
                List<JsonObject> found = select(step.get("find").getAsString(), where);
                if (step.has("paged") && laterPage(context)) {
                    found = Collections.emptyList();
                }
                JsonArray list = new JsonArray();
                found.forEach(list::add);
                context.add(as, step.has("one") ? (found.isEmpty() ? JsonNull.INSTANCE : found.get(0)) : list);
            } else if (step.has("add")) {
                JsonObject record = eval(step.get("record"), context).getAsJsonObject();
                JsonArray collection = collection(step.get("add").getAsString());
                if (step.has("first")) {
                    JsonArray added = new JsonArray();
                    added.add(record);
                    added.addAll(collection);
                    state.add(step.get("add").getAsString(), added);
                } else {
                    collection.add(record);
                }
                if (as != null) {
                    context.add(as, record);
                }
            } else if (step.has("set")) {
                JsonObject fields = eval(step.get("fields"), context).getAsJsonObject();
                List<JsonObject> found = select(step.get("set").getAsString(), where);
                if (found.isEmpty() && step.has("upsert")) {
                    JsonObject record = where.deepCopy();
                    collection(step.get("set").getAsString()).add(record);
                    found = Collections.singletonList(record);
                }
                for (JsonObject record : found) {
                    for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                        if (!field.getValue().isJsonNull()) {
                            record.add(field.getKey(), field.getValue());
                        }
                    }
                }
                if (as != null) {
                    context.add(as, found.isEmpty() ? JsonNull.INSTANCE : found.get(0));
                }
            } else if (step.has("remove")) {
                JsonArray collection = collection(step.get("remove").getAsString());
                for (JsonObject record : select(step.get("remove").getAsString(), where)) {
                    collection.remove(record);
                }
            } else if (step.has("inc")) {
                String field = step.get("field").getAsString();
                double by = number(eval(step.get("by"), context));
                List<JsonObject> found = select(step.get("inc").getAsString(), where);
                if (found.isEmpty() && step.has("upsert")) {
                    JsonObject record = where.deepCopy();
                    collection(step.get("inc").getAsString()).add(record);
                    found = Collections.singletonList(record);
                }
                for (JsonObject record : found) {
                    double value = (record.has(field) ? number(record.get(field)) : 0) + by;
                    if (step.has("min") && value < step.get("min").getAsDouble()) {
                        throw new Refusal(step.get("code").getAsInt(), step.get("error").getAsString());
                    }
                    record.add(field, numeric(value));
                }
            } else if (step.has("need")) {
                if (!truthy(eval(step.get("need"), context))) {
                    throw new Refusal(step.get("code").getAsInt(), step.get("error").getAsString());
                }
            } else if (step.has("if")) {
                boolean yes = truthy(eval(step.get("if"), context));
                if (yes && step.has("then")) {
                    run(step.getAsJsonArray("then"), context);
                } else if (!yes && step.has("else")) {
                    run(step.getAsJsonArray("else"), context);
                }
            } else if (step.has("let")) {
                for (Map.Entry<String, JsonElement> name : step.getAsJsonObject("let").entrySet()) {
                    context.add(name.getKey(), eval(name.getValue(), context));
                }
            } else if (step.has("call")) {
                run(procedures.getAsJsonArray(step.get("call").getAsString()), context);
            } else if (step.has("log")) {
                String line = text(eval(step.get("log"), context));
                System.out.println("[server] " + line);
                synchronized (log) {
                    log.add(line);
                }
            } else if (step.has("push")) {
                JsonElement to = eval(step.get("push"), context);
                for (JsonElement member : to.isJsonArray() ? to.getAsJsonArray() : Collections.singletonList(to)) {
                    socket.push(text(member), step.get("type").getAsString(),
                            eval(step.get("body"), context).toString(), text(eval(step.get("id"), context)));
                }
            }
        }
    }

    /** Whether the request asks for a page after the first (page > 1, or an offset or cursor). */
    private static boolean laterPage(JsonObject context) {
        for (String key : new String[]{"page", "page_index", "pageNo"}) {
            if (context.has(key) && number(context.get(key)) > 1) {
                return true;
            }
        }
        for (String key : new String[]{"offset", "last_id", "cursor", "last_time", "start"}) {
            String value = context.has(key) ? text(context.get(key)) : "";
            if (!value.isEmpty() && !value.equals("0") && !value.equals("null")) {
                return true;
            }
        }
        return false;
    }

    /** The template with its "$name" strings read from the context. */
    private JsonElement eval(JsonElement template, JsonObject context) {
        if (template.isJsonPrimitive() && template.getAsJsonPrimitive().isString()) {
            String s = template.getAsString();
            if (s.startsWith("$") && !s.startsWith("${")) {
                return lookup(s.substring(1), context);
            }
            Matcher m = INTERPOLATION.matcher(s);
            StringBuffer out = new StringBuffer();
            boolean any = false;
            while (m.find()) {
                any = true;
                m.appendReplacement(out, Matcher.quoteReplacement(text(lookup(m.group(1), context))));
            }
            m.appendTail(out);
            return any ? new JsonPrimitive(out.toString()) : template;
        }
        if (template.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : template.getAsJsonArray()) {
                out.add(eval(e, context));
            }
            return out;
        }
        if (template.isJsonObject()) {
            JsonObject object = template.getAsJsonObject();
            if (object.size() == 1) {
                String op = object.keySet().iterator().next();
                if (op.equals("$each")) {
                    return each(object.getAsJsonArray(op), context);
                }
                if (op.startsWith("$")) {
                    return operate(op, eval(object.get(op), context).getAsJsonArray());
                }
            }
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                out.add(e.getKey(), eval(e.getValue(), context));
            }
            return out;
        }
        return template;
    }

    /** {"$each": [list, template]}: the template made for each element of the list, read as "$it". */
    private JsonElement each(JsonArray operands, JsonObject context) {
        JsonElement list = eval(operands.get(0), context);
        JsonArray out = new JsonArray();
        if (list.isJsonArray()) {
            JsonElement outer = context.get("it");
            for (JsonElement it : list.getAsJsonArray()) {
                context.add("it", it);
                out.add(eval(operands.get(1), context));
            }
            context.remove("it");
            if (outer != null) {
                context.add("it", outer);
            }
        }
        return out;
    }

    private static JsonElement operate(String op, JsonArray operands) {
        switch (op) {
            case "$eq":
                return new JsonPrimitive(text(operands.get(0)).equals(text(operands.get(1))));
            case "$not":
                return new JsonPrimitive(!truthy(operands.get(0)));
            case "$or":
                for (JsonElement e : operands) {
                    if (truthy(e)) {
                        return e;
                    }
                }
                return operands.size() == 0 ? JsonNull.INSTANCE : operands.get(operands.size() - 1);
            case "$decrypt": {
                // the app's own cipher (app.util7.Crypto, the member key): a phone or code it sent
                String plain = Crypto.decrypt(text(operands.get(0)), Crypto.CipherKey.MEMBER);
                return plain == null ? operands.get(0) : new JsonPrimitive(plain);
            }
            case "$len":
                return new JsonPrimitive(operands.get(0).isJsonArray() ? operands.get(0).getAsJsonArray().size() : 0);
            case "$json": {
                // a field of a JSON text, such as the words of a text message's content (no field: all of it)
                JsonElement parsed;
                try {
                    parsed = JsonParser.parseString(text(operands.get(0)));
                } catch (JsonParseException e) {
                    return JsonNull.INSTANCE;
                }
                if (operands.size() == 1) return parsed;
                JsonElement field = parsed.isJsonObject() ? parsed.getAsJsonObject().get(text(operands.get(1))) : null;
                return field == null ? JsonNull.INSTANCE : field;
            }
            case "$gte": // [a, b]: whether the number a is at least b
                return new JsonPrimitive(number(operands.get(0)) >= number(operands.get(1)));
            case "$div": // [a, b]: the whole part of a / b
                return numeric(Math.floor(number(operands.get(0)) / number(operands.get(1))));
            case "$date": // [seconds]: the day and minute they stand for, as the app's lists show a time
                return new JsonPrimitive(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm")
                        .format(new java.util.Date((long) number(operands.get(0)) * 1000)));
            case "$split": { // [text, separator]: its non-empty pieces
                JsonArray pieces = new JsonArray();
                for (String piece : text(operands.get(0)).split(Pattern.quote(text(operands.get(1))))) {
                    if (!piece.isEmpty()) pieces.add(piece);
                }
                return pieces;
            }
            case "$join": { // [list, separator]: its elements' texts
                List<String> texts = new ArrayList<>();
                if (operands.get(0).isJsonArray()) operands.get(0).getAsJsonArray().forEach(e -> texts.add(text(e)));
                return new JsonPrimitive(String.join(text(operands.get(1)), texts));
            }
            case "$merge": { // [object, fields]: a copy of the object with the fields set over it
                JsonObject merged = operands.get(0).isJsonObject() ? operands.get(0).getAsJsonObject().deepCopy() : new JsonObject();
                if (operands.get(1).isJsonObject()) operands.get(1).getAsJsonObject().entrySet().forEach(e -> merged.add(e.getKey(), e.getValue()));
                return merged;
            }
            case "$without": { // [list, field, values]: the list's objects whose field is none of the values
                JsonArray kept = new JsonArray();
                List<String> values = new ArrayList<>();
                if (operands.get(2).isJsonArray()) operands.get(2).getAsJsonArray().forEach(e -> values.add(text(e)));
                if (operands.get(0).isJsonArray()) operands.get(0).getAsJsonArray().forEach(e -> {
                    if (!e.isJsonObject() || !values.contains(text(e.getAsJsonObject().get(text(operands.get(1)))))) kept.add(e);
                });
                return kept;
            }
            case "$having": { // [list, field, text]: the list's objects whose field holds the text
                JsonArray kept = new JsonArray();
                if (operands.get(0).isJsonArray()) operands.get(0).getAsJsonArray().forEach(e -> {
                    if (e.isJsonObject() && text(e.getAsJsonObject().get(text(operands.get(1)))).contains(text(operands.get(2)))) kept.add(e);
                });
                return kept;
            }
            case "$get": { // [object, key]: the object's field of that name
                JsonElement field = operands.get(0).isJsonObject() ? operands.get(0).getAsJsonObject().get(text(operands.get(1))) : null;
                return field == null ? JsonNull.INSTANCE : field;
            }
            case "$mul":
            case "$sum": {
                double value = op.equals("$mul") ? 1 : 0;
                for (JsonElement e : operands) {
                    value = op.equals("$mul") ? value * number(e) : value + number(e);
                }
                return numeric(value);
            }
            default:
                throw new IllegalArgumentException("no operation " + op);
        }
    }

    private static JsonElement lookup(String path, JsonObject context) {
        JsonElement value = context;
        for (String part : path.split("\\.")) {
            if (value != null && value.isJsonArray() && part.matches("\\d+")) {
                JsonArray list = value.getAsJsonArray();
                value = Integer.parseInt(part) < list.size() ? list.get(Integer.parseInt(part)) : null;
                continue;
            }
            if (value == null || !value.isJsonObject()) {
                return JsonNull.INSTANCE;
            }
            value = value.getAsJsonObject().get(part);
        }
        return value == null ? JsonNull.INSTANCE : value;
    }

    private List<JsonObject> select(String name, JsonObject where) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : records(name)) {
            boolean all = true;
            for (Map.Entry<String, JsonElement> condition : where.entrySet()) {
                JsonElement value = record.get(condition.getKey());
                JsonElement wanted = condition.getValue(); // a list: any of its values
                if (value == null || !(wanted.isJsonArray() ? wanted.getAsJsonArray().asList().stream()
                        .anyMatch(w -> text(w).equals(text(value))) : text(value).equals(text(wanted)))) {
                    all = false;
                    break;
                }
            }
            if (all) {
                found.add(record);
            }
        }
        return found;
    }

    private JsonArray collection(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    private List<JsonObject> records(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : collection(name)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject first(List<JsonObject> records, String field, String value) {
        for (JsonObject record : records) {
            if (value.equals(text(record.get(field)))) {
                return record;
            }
        }
        return null;
    }

    private long nextId() {
        long id = state.has("next_id") ? state.get("next_id").getAsLong() : 1;
        state.addProperty("next_id", id + 1);
        return id;
    }

    private static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double number(JsonElement e) {
        try {
            return Double.parseDouble(text(e));
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private static JsonPrimitive numeric(double value) {
        return value == Math.rint(value) ? new JsonPrimitive((long) value) : new JsonPrimitive(value);
    }

    private static boolean truthy(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return false;
        }
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            return p.isBoolean() ? p.getAsBoolean() : !p.getAsString().isEmpty();
        }
        return !e.isJsonArray() || e.getAsJsonArray().size() > 0;
    }

    /** Reads the body's fields: a JSON object, form fields, or multipart parts (files kept). */
    private void readBody(HttpExchange exchange, JsonObject fields) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (body.length == 0) {
            return;
        }
        if (type.startsWith("multipart/")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()), fields);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            formFields(new String(body, StandardCharsets.UTF_8)).forEach(fields::addProperty);
        } else {
            try {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    json.getAsJsonObject().entrySet().forEach(e -> fields.add(e.getKey(), e.getValue()));
                } else {
                    fields.add("body", json);
                }
            } catch (JsonParseException e) {
                fields.addProperty("body", new String(body, StandardCharsets.UTF_8));
            }
        }
    }

    private void readMultipart(byte[] body, String boundary, JsonObject fields) throws IOException {
        byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2; // past the delimiter's line break
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (file.find()) {
                    String stored = nextId() + "_" + file.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                    Files.write(uploads.resolve(stored), content);
                    fields.addProperty(name.group(1), baseUrl() + "uploads/" + stored);
                } else {
                    fields.addProperty(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
                // "images[image0]", "images[image1]": the parts of one list
                Matcher member = Pattern.compile("(\\w+)\\[[^\\]]*]").matcher(name.group(1));
                if (member.matches()) {
                    if (!fields.has(member.group(1)) || !fields.get(member.group(1)).isJsonArray()) {
                        fields.add(member.group(1), new JsonArray());
                    }
                    fields.getAsJsonArray(member.group(1)).add(fields.get(name.group(1)));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static Map<String, String> formFields(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static String success(JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 0);
        envelope.add("data", data);
        return envelope.toString();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

/*
 * Stand-in for the app's REST server, which can't be had here: a small HTTP server (the JDK's
 * com.sun.net.httpserver and Gson) answering every endpoint of the app's restful/*Service.java
 * under /mb/ on 127.0.0.1, with the JSON shapes of the app's domain and form classes. It works on
 * its own copy of the data in stubs/server/data.json: HTTP Basic is checked against its users
 * (paths under public/ need none), lists page by page/size, writes change later reads, and a
 * refusal is a 400 with {"status":400,"message":...}.
 * <p>
 * Start: {@code FansServer.start(0)} (any free port) then {@link #baseUrl()}, or {@link #main}.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves all requests through one handler on "/": exchange checks the /mb/ prefix, reads the whole
 * request into a Req, then runs dispatch while holding the lock on data, so no two handlers run at
 * once. dispatch answers GET files/ paths from data.files, else takes the first route (added
 * through get, post and put) whose method and path segments fit, checking Basic credentials
 * against the users rows except under public/. An Integer result becomes a JSON error, a Blob goes
 * out raw, anything else as JSON; Refusal, number and JSON parse errors give 400, other runtime
 * failures 500.
 */
public final class FansServer {

    /** Where the data file is, relative to the working directory, unless -Dpokerfans.data says. */
    public static final String DATA_FILE = "stubs/server/data.json";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Answers a request; returns a JsonElement (sent as JSON) or a Blob. */
    interface Handler {
        Object handle(Req r) throws IOException;
    }

    /** A binary answer (PNG, JPEG). */
    static final class Blob {
        final String type;
        final byte[] bytes;

        Blob(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }

        /** The path variables when the path fits, else null. */
        Map<String, String> match(String[] path) {
            if (path.length != parts.length) {
                return null;
            }
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    private final HttpServer http;
    private final Data data;
    private final List<Route> routes = new ArrayList<>();

    private FansServer(int port, Data data, Billing billing) throws IOException {
        this.data = data;
        new AccountApi(this, data, billing);
        new ClubApi(this, data);
        new EventApi(this, data, billing);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts on the port (0 = any free one) with the data file and a billing that declines. */
    public static FansServer start(int port) throws IOException {
        return start(port, new Billing.Declining());
    }

    public static FansServer start(int port, Billing billing) throws IOException {
        return start(port, Paths.get(System.getProperty("pokerfans.data", DATA_FILE)), billing);
    }

    public static FansServer start(int port, Path dataFile, Billing billing) throws IOException {
        return new FansServer(port, Data.load(dataFile), billing);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app takes (system property pokerfans.baseUrl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/mb/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Runs the server; the first argument is the port (default 8080, 0 = any free one). */
    public static void main(String[] args) throws IOException {
        FansServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("listening on " + server.baseUrl());
    }

    void get(String pattern, Handler h) {
        routes.add(new Route("GET", pattern, h));
    }

    void post(String pattern, Handler h) {
        routes.add(new Route("POST", pattern, h));
    }

    void put(String pattern, Handler h) {
        routes.add(new Route("PUT", pattern, h));
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (!path.startsWith("/mb/")) {
                send(ex, 404, error(404, "Not found"));
                return;
            }
            String rel = path.substring(4);
            Req r = new Req(ex, baseUrl());
            Object out;
            synchronized (data) {
                out = dispatch(ex, r, rel);
            }
            if (out instanceof Integer) {
                int status = (Integer) out;
                send(ex, status, error(status, status == 401 ? "Not authenticated" : "Not found"));
            } else if (out instanceof Blob) {
                ex.getResponseHeaders().set("Content-Type", ((Blob) out).type);
                ex.sendResponseHeaders(200, ((Blob) out).bytes.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(((Blob) out).bytes);
                }
            } else {
                send(ex, 200, (JsonElement) out);
            }
        } catch (Refusal e) {
            send(ex, 400, error(400, e.getMessage()));
        } catch (NumberFormatException | JsonParseException | IllegalStateException e) {
            send(ex, 400, error(400, "Bad request: " + e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, error(500, String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    /** Finds the route, checks the credentials and runs it; an Integer is an error status. */
    private Object dispatch(HttpExchange ex, Req r, String rel) throws IOException {
        if (rel.startsWith("files/") && r.method.equals("GET")) {
            byte[] file = data.files.get(rel);
            return file == null ? (Object) 404 : new Blob("image/jpeg", file);
        }
        String[] path = rel.split("/");
        for (Route route : routes) {
            Map<String, String> vars = route.match(path);
            if (vars == null || !route.method.equals(r.method)) {
                continue;
            }
            r.vars = vars;
            if (!rel.startsWith("public/")) {
                r.user = login(ex.getRequestHeaders().getFirst("Authorization"));
                if (r.user == null) {
                    ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"mb\"");
                    return 401;
                }
            }
            return route.handler.handle(r);
        }
        return 404;
    }

    /** The user of a Basic credential, or null when it is missing or wrong. */
    private JsonObject login(String header) {
        if (header == null || !header.startsWith("Basic ")) {
            return null;
        }
        String pair;
        try {
            pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
        int colon = pair.indexOf(':');
        if (colon < 0) {
            return null;
        }
        String username = pair.substring(0, colon);
        String password = pair.substring(colon + 1);
        return data.first("users", u -> username.equals(Data.s(u, "username"))
                && password.equals(Data.s(u, "password")));
    }

    private static JsonObject error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---------------------------------------------------------------- requests

    /** One request: its parameters (query and form), body, path variables and signed-in user. */
    static final class Req {
        final String method;
        final String baseUrl;
        final Map<String, String> params = new HashMap<>();
        final byte[] body;
        final String contentType;
        Map<String, String> vars;
        JsonObject user;

        Req(HttpExchange ex, String baseUrl) throws IOException {
            this.method = ex.getRequestMethod();
            this.baseUrl = baseUrl;
            this.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                in.transferTo(buf);
                this.body = buf.toByteArray();
            }
            parse(ex.getRequestURI().getRawQuery());
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        /** A query or form parameter; null when absent. */
        String p(String name) {
            return params.get(name);
        }

        Long pLong(String name) {
            String v = p(name);
            return v == null || v.isEmpty() ? null : Long.valueOf(v);
        }

        boolean pBool(String name) {
            return Boolean.parseBoolean(p(name));
        }

        /** A number from the path. */
        long var(String name) {
            return Long.parseLong(vars.get(name));
        }

        long me() {
            return Data.l(user, "id");
        }

        JsonObject json() {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (!e.isJsonObject()) {
                throw new Refusal("A JSON object is required");
            }
            return e.getAsJsonObject();
        }

        int page() {
            Long page = pLong("page");
            return page == null ? 0 : page.intValue();
        }

        int size() {
            Long size = pLong("size");
            return size == null ? 25 : size.intValue();
        }

        /** The bytes of a multipart part, or null. */
        byte[] part(String name) {
            int at = contentType.indexOf("boundary=");
            if (at < 0) {
                return null;
            }
            String boundary = contentType.substring(at + 9).replace("\"", "");
            byte[] marker = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            String text = new String(body, StandardCharsets.ISO_8859_1);
            String sep = new String(marker, StandardCharsets.ISO_8859_1);
            for (String section : text.split(java.util.regex.Pattern.quote(sep))) {
                int headersEnd = section.indexOf("\r\n\r\n");
                if (headersEnd < 0) {
                    continue;
                }
                String headers = section.substring(0, headersEnd);
                if (headers.contains("name=\"" + name + "\"")) {
                    String content = section.substring(headersEnd + 4);
                    if (content.endsWith("\r\n")) {
                        content = content.substring(0, content.length() - 2);
                    }
                    return content.getBytes(StandardCharsets.ISO_8859_1);
                }
            }
            return null;
        }

        /** One page of the rows, each through the view. */
        com.google.gson.JsonArray page(List<JsonObject> rows, java.util.function.Function<JsonObject, JsonElement> view) {
            int from = Math.min(rows.size(), Math.max(0, page() * size()));
            int to = Math.min(rows.size(), from + Math.max(0, size()));
            return Data.array(rows.subList(from, to), view);
        }
    }
}

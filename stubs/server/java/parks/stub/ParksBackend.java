// Stand-in for the parks backend (apis/...) and the Under Armour API (v7.1/...), for local runs and
// tests: one local HTTP server that answers from the data files in stubs/server/data.
package parks.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The app reaches this server through one base, http://127.0.0.1:PORT/, for both parts:
 * the parks backend at /apis/NAME and the Under Armour API at /v7.1/... . Placeholder images and
 * videos are served from /files/NAME, and tiny link-target pages from /pages/....
 * Data is read from the directory in system property "parks.data" (default stubs/server/data).
 */
public final class ParksBackend {

    private static HttpServer server;

    private ParksBackend() {
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8089;
        synchronized (ParksBackend.class) {
            if (!open(port)) {
                System.err.println("Port " + port + " is already in use (another copy running?)");
                System.exit(1);
            }
        }
        System.out.println("Parks backend stand-in on http://127.0.0.1:" + port + "/ (data: " + dataDir() + ")");
        Thread.currentThread().join();
    }

    /**
     * Starts the server in-process once; a second call, or a port held by another copy, is a no-op.
     * It is started from a daemon thread, so its dispatcher thread does not keep the JVM alive.
     */
    public static synchronized void start(int port) {
        if (server != null) return;
        IOException[] failure = new IOException[1];
        Thread t = new Thread(() -> {
            try {
                open(port);
            } catch (IOException e) {
                failure[0] = e;
            }
        }, "parks-backend-start");
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure[0] != null) throw new IllegalStateException("cannot start the parks backend stand-in", failure[0]);
    }

    private static boolean open(int port) throws IOException {
        Catalog catalog = new Catalog(dataDir());
        Accounts accounts = new Accounts(dataDir());
        HttpServer s;
        try {
            // Unlike the real parks backend and Under Armour API, this server listens only on the
            // loopback address, over plain HTTP, so only clients on the same machine can reach it.
            s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        } catch (BindException e) {
            return false;
        }
        s.createContext("/", ex -> handle(ex, catalog, accounts));
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "parks-backend");
            t.setDaemon(true);
            return t;
        }));
        s.start();
        server = s;
        return true;
    }

    static Path dataDir() {
        return Paths.get(System.getProperty("parks.data", "stubs/server/data"));
    }

    // ------------------------------------------------------------------ routing

    private static void handle(HttpExchange ex, Catalog catalog, Accounts accounts) throws IOException {
        Reply reply;
        try {
            Req req = new Req(ex);
            reply = route(req, catalog, accounts);
        } catch (RuntimeException e) {
            JsonObject o = new JsonObject();
            o.addProperty("code", "fail");
            o.addProperty("message", "Server error: " + e);
            reply = Reply.json(500, o);
        }
        try {
            reply.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
            ex.getResponseHeaders().set("Content-Type", reply.type);
            if (reply.body.length == 0 || "HEAD".equals(ex.getRequestMethod())) {
                ex.sendResponseHeaders(reply.status, -1);
            } else {
                ex.sendResponseHeaders(reply.status, reply.body.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(reply.body);
                }
            }
        } finally {
            ex.close();
        }
    }

    private static Reply route(Req r, Catalog c, Accounts a) {
        String p = r.path;
        if (p.startsWith("apis/")) {
            String name = p.substring(5).toLowerCase();
            switch (name) {
                case "connect": return Reply.json(200, c.connect(r.base));
                case "notification_list": return Reply.json(200, c.notifications(r.base));
                case "wellness_wednesdays": return Reply.json(200, c.wellness(r.base));
                case "rec_list_bymonth": return Reply.json(200, c.recByMonth(r.base));
                case "rec_by_date": return Reply.json(200, c.recByDate(r.base, r.param("date")));
                case "event_list_bymonth": return Reply.json(200, c.eventsByMonth(r.base));
                case "parks_list": return Reply.json(200, c.parks(r.base));
                case "trails_list": return Reply.json(200, c.trails(r.base));
                case "fitness_program": return Reply.json(200, c.fitnessProgram(r.base));
                case "fitness_video": return Reply.json(200, c.fitnessVideos(r.base));
                case "community_center": return Reply.json(200, c.communityCenter(r.base));
                case "recipe": return Reply.json(200, c.recipes(r.base));
                case "search": return Reply.json(200, c.search(r.base, r.param("keyword")));
                case "menu_list": return a.menuList(r, c.menuLinks(r.base));
                case "register": return a.register(r);
                case "login": return a.login(r);
                case "forget_password": return a.forgetPassword(r);
                case "challenges_app": return a.challengesApp(r);
                case "team_challenge": return a.teamChallenge(r);
                case "user_challenge_registration": return a.joinChallenge(r);
                case "user_challenges": return a.leaderboard(r);
                case "challenge_activity_new": return a.addSteps(r);
                case "challenge_activity": return a.addActivities(r);
                case "challenge_exists": return a.activitiesNotSent(r);
                case "armour_user1": return a.storeArmourUser(r);
                case "armour_data": return a.armourData(r);
                default: return notFound("No endpoint apis/" + p.substring(5));
            }
        }
        switch (p) {
            case "v7.1/oauth2/uacf/authorize": return a.uaAuthorize(r);
            case "v7.1/oauth2/uacf/access_token": return a.uaAccessToken(r);
            case "v7.1/activity_story": return a.uaActivityStories(r);
            case "v7.1/device": return a.uaDevices(r);
            case "armour_redirect": return Reply.text(200, "text/html; charset=utf-8",
                    "<!DOCTYPE html><html><body><p>Signed in. Return to the app.</p></body></html>");
            case "": return Reply.text(200, "text/plain; charset=utf-8",
                    "Parks backend stand-in (local runs and tests): /apis/<name>, /v7.1/..., /files/<name>, /pages/<name>\n");
            default: break;
        }
        if (p.startsWith("files/")) return c.file(p.substring(6));
        if (p.startsWith("pages/")) return c.page(p.substring(6));
        return notFound("No resource /" + p);
    }

    static Reply notFound(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "fail");
        o.addProperty("message", message);
        return Reply.json(404, o);
    }

    // ------------------------------------------------------------------ request / reply

    /** One request: method, path without leading/trailing '/', query and form params, base URL. */
    static final class Req {
        final String method;
        final String path;
        final String base;
        final Map<String, String> params = new LinkedHashMap<>();
        final HttpExchange ex;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            String raw = ex.getRequestURI().getRawPath();
            String decoded = URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
            while (decoded.startsWith("/")) decoded = decoded.substring(1);
            while (decoded.endsWith("/")) decoded = decoded.substring(0, decoded.length() - 1);
            this.path = decoded;
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null || host.isEmpty()) host = "127.0.0.1:" + ex.getLocalAddress().getPort();
            this.base = "http://" + host + "/";
            parseForm(ex.getRequestURI().getRawQuery());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (body.length > 0 && (ct == null || ct.toLowerCase().contains("x-www-form-urlencoded"))) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (body.length > 0 && ct.toLowerCase().contains("json")) {
                try {
                    JsonObject o = com.google.gson.JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                    for (String k : o.keySet()) {
                        JsonElement v = o.get(k);
                        params.put(k, v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                } catch (RuntimeException ignored) {
                    // not a JSON object: no params from the body
                }
            }
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                params.put(decode(k), decode(v));
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return s;
            }
        }

        /** A parameter, trimmed; "" when absent. */
        String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v.trim();
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    static final class Reply {
        private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String type, String body) {
            return new Reply(status, type, body.getBytes(StandardCharsets.UTF_8));
        }

        static Reply redirect(String location) {
            Reply r = text(302, "text/html; charset=utf-8", "<a href=\"" + Catalog.html(location) + "\">continue</a>");
            r.headers.put("Location", location);
            return r;
        }
    }
}

/*
 * LocalServer: a local stand-in for the app's servers (the mobile backend, the learning portal's
 * coreapi and prod/api, the encryption service and the portal's web pages), used by the tests and by
 * a person running the app here, since the real servers can't be reached. It is not those servers:
 * it serves, on one port and told apart by path, what the app calls, from seed data held in memory
 * (stubs/seed.json), and does the work itself: it checks passwords, answers per user, encodes and
 * decodes ids reversibly, issues and checks tokens, and stores new discussions, posts, replies, likes
 * and payment orders so later reads show them. Payments are billing: every fee answers unpaid; only
 * markFeePaid, which tests call directly, marks one paid.
 *
 * Run alone, from the project root (default port 8080; prints the base URL, serves until Ctrl-C):
 *   mvn -B -q test-compile exec:java -Dexec.mainClass=localserver.LocalServer -Dexec.classpathScope=test -Dexec.arguments=8080
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public final class LocalServer {

    // ------------------------------------------------------------------ test hooks (static settings)

    private static volatile String minSupportVersionOverride;
    private static volatile boolean webinarsHidden;
    private static final List<String> failingPaths = new java.util.concurrent.CopyOnWriteArrayList<>();
    private static final java.util.concurrent.atomic.AtomicInteger failedRequests = new java.util.concurrent.atomic.AtomicInteger();

    /** Test hook: the minimum supported version code the version check answers (null: the seed's). */
    public static void setMinSupportVersion(String versionCode) {
        minSupportVersionOverride = versionCode;
    }

    /** Test hook: while true, getEvents answers an empty list. */
    public static void setWebinarsHidden(boolean hidden) {
        webinarsHidden = hidden;
    }

    /** Test hook: requests whose path starts with this one (e.g. "/Encript") answer 503, as a server that is down. */
    public static void failPath(String pathPrefix) {
        failingPaths.add(pathPrefix);
    }

    /** Test hook: how many requests failPath has failed since the last reset. */
    public static int failedRequests() {
        return failedRequests.get();
    }

    /** Test hook: back to the seed's settings. */
    public static void resetSettings() {
        minSupportVersionOverride = null;
        webinarsHidden = false;
        failingPaths.clear();
        failedRequests.set(0);
    }

    // ------------------------------------------------------------------ lifecycle

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private volatile long tokensNotBefore = 0;

    private LocalServer(int port, JsonObject seed) throws IOException {
        this.store = new Store(seed, gson);
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "localserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /**
     * Starts a server on 127.0.0.1 (port 0: a free port) with a fresh copy of the seed, read from
     * stubs/seed.json under the working directory or from the file the system property
     * localserver.seed names. Throws UncheckedIOException when the seed is missing or the port is taken.
     */
    public static LocalServer start(int port) {
        try {
            LocalServer s = new LocalServer(port, loadSeed());
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/": every one of the app's base URLs maps onto it by path. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        LocalServer s = start(port);
        System.out.println(s.baseUrl());
        Thread.currentThread().join(); // serves until the process is stopped (Ctrl-C)
    }

    private static JsonObject loadSeed() throws IOException {
        String configured = System.getProperty("localserver.seed");
        Path p = Paths.get(configured != null ? configured : "stubs/seed.json");
        if (configured == null && !Files.exists(p) && Files.exists(Paths.get("seed.json"))) p = Paths.get("seed.json");
        if (!Files.exists(p)) {
            throw new IOException("Seed file not found: " + p.toAbsolutePath() + " (run from the project root or set -Dlocalserver.seed=...)");
        }
        return JsonParser.parseString(Files.readString(p, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // ------------------------------------------------------------------ test hooks (this server's data)

    /** Billing, test only: marks the seeded fee with this feeId paid. False if unknown or already paid. */
    public boolean markFeePaid(int feeId) {
        synchronized (store) {
            return store.markFeePaid(store.fee(feeId));
        }
    }

    /** Billing, test only: marks paid the fee of that user (login or LMS id), course and instalment. */
    public boolean markFeePaid(int userId, int courseId, int instNo) {
        synchronized (store) {
            JsonObject u = store.userByAnyId(String.valueOf(userId));
            if (u == null) return false;
            for (JsonObject f : store.unpaidFees(u, courseId)) {
                if (Store.num(f, "instNo", -1) == instNo) return store.markFeePaid(f);
            }
            return false;
        }
    }

    /** Test hook: every API and session token issued until now is refused from now on. */
    public void revokeTokens() {
        tokensNotBefore = System.currentTimeMillis() + 1;
    }

    /** Test hook: the addresses recovery mails were sent to, in order. */
    public List<String> sentRecoveryMails() {
        synchronized (store) {
            return new ArrayList<>(store.recoveryMails);
        }
    }

    /** Test hook: the id the encryption service gives for a value (as the app would receive it). */
    public String encodeId(String value) {
        return store.codec.encode(value);
    }

    /** Test hook: the value behind an encoded id, or null. */
    public String decodeId(String encoded) {
        return store.codec.decode(encoded);
    }

    // ------------------------------------------------------------------ HTTP plumbing

    /** One request, parsed. */
    private static final class Req {
        String method;
        String path;
        List<String> seg;
        Map<String, String> query;
        String body;
        List<String> authorization;
        String base;
    }

    /** One answer. */
    private static final class Ans {
        final int status;
        final String type;
        final byte[] body;
        String location;

        Ans(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Ans a;
        try {
            Req r = parse(ex);
            synchronized (store) {
                store.today = java.time.LocalDate.now();
                a = route(r);
            }
        } catch (Store.Fail f) {
            a = json(f.status, f.body);
        } catch (RuntimeException e) {
            a = json(500, Store.obj("success", false, "message", "Local server error: " + e));
        }
        if (a.location != null) ex.getResponseHeaders().set("Location", a.location);
        ex.getResponseHeaders().set("Content-Type", a.type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(a.status, head || a.body.length == 0 ? -1 : a.body.length);
        if (!head && a.body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(a.body);
            }
        }
        ex.close();
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        String raw = ex.getRequestURI().getRawPath();
        r.seg = new ArrayList<>();
        for (String s : raw.split("/")) if (!s.isEmpty()) r.seg.add(percentDecode(s));
        r.path = "/" + String.join("/", r.seg);
        r.query = formDecode(ex.getRequestURI().getRawQuery());
        r.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        List<String> auth = ex.getRequestHeaders().get("Authorization");
        r.authorization = auth == null ? List.of() : auth;
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = host == null || host.isBlank() ? baseUrl() : "http://" + host + "/";
        return r;
    }

    private Ans route(Req r) {
        List<String> s = r.seg;
        String m = r.method;
        if (s.isEmpty()) return text(200, "Local stand-in for the app's servers. See stubs/localserver/LocalServer.java.\n");
        for (String p : failingPaths) {
            if (r.path.startsWith(p)) {
                failedRequests.incrementAndGet();
                return text(503, "Service unavailable (failPath)\n");
            }
        }
        String head = s.get(0);

        // ---- coreapi: the version check
        if (matches(s, "coreapi", "api", "android-versions")) {
            requireMethod(m, "GET");
            return json(200, versionCheck(r.query));
        }

        // ---- the encryption service (EncryptApi and the raw HttpURLConnection calls)
        if (s.size() == 4 && head.equals("Encript") && s.get(1).equals("GetEncriptValue") && s.get(3).equals("Encript")) {
            return text(200, store.codec.encode(s.get(2)));
        }

        // ---- the mobile backend: api/...
        if (head.equals("api")) return backend(r, s.subList(1, s.size()));

        // ---- the learning portal: prod/api/...
        if (head.equals("prod") && s.size() >= 2 && s.get(1).equals("api")) return portal(r, s.subList(2, s.size()));

        // ---- web pages the app opens (editor, payment page, portal pages) and files they show
        switch (head) {
            case "ck-editor-discussion": return editor(r);
            case "ck-editor-success": return html(200, "Saved", "<p id=\"saved\">Saved. You can close this page.</p>");
            case "PaymentInitiation": return paymentPage(r);
            case "AppUserDetails": return portalPage(r);
            case "images":
                if (s.size() == 2) return new Ans(200, "image/png", png(s.get(1)));
                break;
            case "files":
                if (s.size() == 3) {
                    JsonObject d = store.documentFile(s.get(1), s.get(2));
                    if (d != null) return text(200, Store.str(d, "documentName", "") + " (" + s.get(2) + "), a placeholder held by the local server.\n");
                }
                break;
            default:
        }
        throw new Store.Fail(404, "No route for " + m + " " + r.path);
    }

    private Ans backend(Req r, List<String> s) {
        String m = r.method;
        if (matches(s, "User", "Authenticate")) {
            requireMethod(m, "POST");
            return json(200, store.authenticate(body(r)));
        }
        if (matches(s, "User", "EncriptDecrypt")) {
            // Open: PaymentViewModel's raw call sends no Authorization header.
            requireMethod(m, "POST");
            JsonObject b = body(r);
            String type = Store.pick(b, -1, "type", "Type");
            String value = Store.pick(b, -1, "value", "Value", "Parameter", "text", "courseId");
            if (value == null) throw new Store.Fail(400, "value is required");
            if (type != null && type.toLowerCase().startsWith("decr")) {
                String plain = store.codec.decode(value);
                if (plain == null) throw new Store.Fail(400, "Not an encoded value");
                return text(200, plain);
            }
            return text(200, store.codec.encode(value));
        }
        if (matches(s, "session")) {
            requireMethod(m, "POST");
            return json(200, store.session(body(r)));
        }
        requireApiToken(r);
        if (matches(s, "Login", "LoginActivity")) {
            requireMethod(m, "POST");
            return json(200, store.loginActivity(body(r)));
        }
        if (matches(s, "User", "CheckStudentEnrolled")) {
            requireMethod(m, "POST");
            return json(200, store.checkEnrolled(body(r)));
        }
        if (s.size() == 3 && s.get(0).equals("Login") && s.get(1).equals("ForgotPasswordRequest")) {
            requireMethod(m, "GET");
            return json(200, new JsonPrimitive(store.forgotPassword(s.get(2))));
        }
        if (s.size() == 3 && s.get(0).equals("User") && s.get(1).equals("MyProfileData")) {
            requireMethod(m, "GET");
            return json(200, store.myProfileData(store.requireLoginUser(s.get(2)), r.base));
        }
        if (s.size() == 3 && s.get(0).equals("Course") && s.get(1).equals("ExploreCourse")) {
            requireMethod(m, "GET");
            return json(200, store.exploreCourses(store.requireUser(s.get(2)), r.base));
        }
        if (s.size() == 3 && s.get(0).equals("Course") && s.get(1).equals("GetListOfEnrolledCoursesByUserID")) {
            requireMethod(m, "GET");
            return json(200, store.enrolledCourses(store.requireUser(s.get(2)), r.base));
        }
        if (s.size() >= 4 && s.get(0).equals("Course") && s.get(1).equals("GetCurrentModule")) {
            requireMethod(m, "GET");
            return json(200, store.modulesFor(store.requireUser(s.get(2)), s.get(3)));
        }
        if (s.size() >= 3 && s.get(0).equals("Course") && s.get(1).equals("GetAssigmentProjectQuizForSubmission")) {
            requireMethod(m, "GET");
            return json(200, store.submissionsFor(store.requireUser(s.get(2)), s.size() > 3 ? s.get(3) : "0"));
        }
        if (s.size() >= 3 && s.get(0).equals("Payment") && s.get(1).equals("GetnextpaymentModuleDetails")) {
            requireMethod(m, "GET");
            return json(200, store.nextPayments(store.requireUser(s.get(2)), s.size() > 3 ? s.get(3) : "0"));
        }
        if (matches(s, "Payment", "GetAllPayment")) {
            requireMethod(m, "POST");
            return json(200, store.allPayments(body(r)));
        }
        if (matches(s, "Payment", "CreatePayment")) {
            requireMethod(m, "POST");
            return json(200, store.createPayment(body(r)));
        }
        if (matches(s, "Notification", "MstGetBasicDataForEnrolledScenarioNotification")) {
            requireMethod(m, "POST");
            return json(200, store.notificationsFor(body(r), r.base));
        }
        throw new Store.Fail(404, "No route for " + m + " " + r.path);
    }

    private Ans portal(Req r, List<String> s) {
        String m = r.method;
        if (s.isEmpty()) throw new Store.Fail(404, "No route for " + m + " " + r.path);
        String head = s.get(0);
        if (List.of("getUserId", "getuser", "getuserqualification_details", "getuserwork_details", "document", "getuserprofileimage", "mydiscussions").contains(head)) {
            requireMethod(m, "GET");
        }
        switch (head) {
            case "session":
                requireMethod(m, "POST");
                return json(200, store.session(body(r)));
            case "getEvents":
                requireMethod(m, "GET");
                return json(200, webinarsHidden ? new com.google.gson.JsonArray() : store.events(r.query.get("flag"), r.base));
            case "dbcategory":
                requireMethod(m, "GET");
                return json(200, store.categoriesAnswer());
            case "getUserId":
                if (s.size() == 2) return json(200, store.userIds(store.requireLoginUser(s.get(1)), r.base));
                break;
            case "getuser":
                if (s.size() == 2) return json(200, store.userDetail(store.requireUser(s.get(1)), r.base));
                break;
            case "getuserqualification_details":
                if (s.size() == 2) return json(200, store.qualifications(store.requireUser(s.get(1))));
                break;
            case "getuserwork_details":
                if (s.size() == 2) return json(200, store.workDetails(store.requireUser(s.get(1))));
                break;
            case "document":
                return json(200, store.documents(store.requireUser(r.query.get("uid")), r.base));
            case "getuserprofileimage": {
                requireSession(r);
                JsonObject u = store.requireUser(r.query.get("uid"));
                return json(200, Store.obj("success", true, "message", "Profile image", "data", store.profileImageUrl(u, r.base)));
            }
            case "discussion": {
                JsonObject me = requireSession(r);
                if (s.size() == 1 && m.equals("GET")) return json(200, store.discussionList(r.query, r.base, "prod/api/discussion"));
                if (s.size() == 1 && m.equals("POST")) return json(200, store.submitDiscussion(me, params(r)));
                if (s.size() == 2 && m.equals("GET")) return json(200, store.selectedDiscussion(Store.parseIntOrDefault(s.get(1), -1), r.base));
                break;
            }
            case "mydiscussions": {
                JsonObject me = requireSession(r);
                Map<String, String> q = new LinkedHashMap<>(r.query);
                q.putIfAbsent("uid", String.valueOf(Store.num(me, "userId", 0)));
                q.putIfAbsent("catid", "0");
                return json(200, store.discussionList(q, r.base, "prod/api/mydiscussions"));
            }
            case "reply": {
                JsonObject me = requireSession(r);
                if (s.size() == 2 && m.equals("GET")) return json(200, store.postsAndReplies(Store.parseIntOrDefault(s.get(1), -1), r.base));
                if (s.size() == 1 && m.equals("POST")) return json(200, store.addReply(me, params(r)));
                break;
            }
            case "post": {
                JsonObject me = requireSession(r);
                requireMethod(m, "POST");
                return json(200, store.addPost(me, params(r)));
            }
            case "dfrating": {
                JsonObject me = requireSession(r);
                requireMethod(m, "POST");
                return json(200, store.rate(me, params(r)));
            }
            default:
        }
        throw new Store.Fail(404, "No route for " + m + " " + r.path);
    }

    // ------------------------------------------------------------------ answers that need the server's settings

    private JsonObject versionCheck(Map<String, String> q) {
        JsonObject app = store.seed.getAsJsonObject("app");
        String appType = q.getOrDefault("app_type", "");
        String applicationType = q.getOrDefault("application_type", "");
        if (!appType.equals(Store.str(app, "appType", "")) || !applicationType.equals(Store.str(app, "applicationType", ""))) {
            throw new Store.Fail(404, Store.obj("status", false, "message", "No version record for " + appType + "/" + applicationType));
        }
        String min = minSupportVersionOverride != null ? minSupportVersionOverride : Store.str(app, "minSupportVersion", "1");
        String current = Store.str(app, "currentVersion", min);
        try {
            if (Double.parseDouble(min) > Double.parseDouble(current)) current = min;
        } catch (NumberFormatException ignored) {
            // leave as given
        }
        return Store.obj("data", Store.obj("app_type", appType, "application_type", applicationType, "current_version", current,
                "id", 1, "min_support_version", min, "updated_type", Store.str(app, "updatedType", "force"),
                "updated_url", Store.str(app, "updatedUrl", "")), "message", "Version details", "status", true);
    }

    /** The discussion editor page DiscussionBoardActivity loads; its form stores a post or reply, then goes to the success page. */
    private Ans editor(Req r) {
        Map<String, String> p = params(r);
        JsonObject me = store.sessionUser(p.get("token"), tokensNotBefore);
        if (me == null) return html(401, "Not signed in", "<p>The discussion session has ended. Go back and open the editor again.</p>");
        String type = p.getOrDefault("type", "");
        if (!type.equals("post") && !type.equals("reply")) return html(400, "Editor", "<p>Unknown editor type.</p>");
        if (r.method.equals("POST")) {
            try {
                if (type.equals("post")) store.addPost(me, p);
                else store.addReply(me, p);
            } catch (Store.Fail f) {
                return html(f.status, "Editor", "<p>" + esc(Store.str(f.body.getAsJsonObject(), "message", "Not saved")) + "</p>");
            }
            Ans a = new Ans(303, "text/html; charset=utf-8", new byte[0]);
            a.location = r.base + "ck-editor-success";
            return a;
        }
        JsonObject d = store.discussion(Store.parseIntOrDefault(p.get("discussion_id"), -1));
        if (d == null) return html(404, "Editor", "<p>Discussion not found.</p>");
        StringBuilder f = new StringBuilder();
        f.append("<h3>").append(type.equals("post") ? "Post in: " : "Reply in: ").append(esc(Store.str(d, "title", ""))).append("</h3>");
        f.append("<form method=\"post\" action=\"").append(r.base).append("ck-editor-discussion\">");
        for (String k : List.of("type", "author_id", "discussion_id", "post_id", "parent_reply_id", "token")) {
            if (p.containsKey(k)) f.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(esc(p.get(k))).append("\">");
        }
        f.append("<textarea name=\"content\" id=\"content\" rows=\"8\" style=\"width:100%\"></textarea>");
        f.append("<button type=\"submit\" id=\"submit\">").append(type.equals("post") ? "Post" : "Reply").append("</button></form>");
        return html(200, "Editor", f.toString());
    }

    /** The payment page the app opens: shows what is due; this server takes no payments. */
    private Ans paymentPage(Req r) {
        JsonObject u = store.userByAnyId(r.query.get("UId"));
        if (u == null) return html(404, "Payment", "<p>Unknown user.</p>");
        int courseId = Store.parseIntOrDefault(r.query.get("CId"), 0);
        StringBuilder b = new StringBuilder("<h3>Fees due for " + esc(Store.str(u, "firstName", "") + " " + Store.str(u, "lastName", "")) + "</h3><ul>");
        for (JsonObject f : store.unpaidFees(u, courseId)) {
            b.append("<li>").append(esc(Store.str(f, "feeType", ""))).append(" ").append(Store.num(f, "instNo", 0)).append(": $")
                    .append(Math.round(Store.net(f))).append(", due ").append(store.today.plusDays(Store.num(f, "dueDays", 0)).format(Store.DMY)).append("</li>");
        }
        b.append("</ul><p>This local stand-in server takes no payments.</p>");
        return html(200, "Payment", b.toString());
    }

    /** The portal pages the app opens with encoded ids (course, module, dashboard). */
    private Ans portalPage(Req r) {
        String user = store.codec.decode(r.query.get("UserId"));
        JsonObject u = user == null ? null : store.userByAnyId(user);
        if (u == null) return html(400, "Portal", "<p>The user id could not be decoded.</p>");
        String course = store.codec.decode(r.query.get("CourseId"));
        String module = store.codec.decode(r.query.get("ModuleId"));
        JsonObject c = course == null ? null : store.course(Store.parseIntOrDefault(course, -1));
        JsonObject md = module == null ? null : store.module(Store.parseIntOrDefault(module, -1));
        String body = "<p id=\"page\">" + esc(r.query.getOrDefault("Page", "")) + "</p><p id=\"user\">"
                + esc(Store.str(u, "firstName", "") + " " + Store.str(u, "lastName", "")) + "</p>"
                + (c == null ? "" : "<p id=\"course\">" + esc(Store.str(c, "name", "")) + "</p>")
                + (md == null ? "" : "<p id=\"module\">" + esc(Store.str(md, "name", "")) + "</p>");
        return html(200, "Portal", body);
    }

    // ------------------------------------------------------------------ auth

    private static List<String> bearerValues(Req r) {
        List<String> out = new ArrayList<>();
        for (String h : r.authorization) {
            for (String part : h.split(",")) {
                String v = part.trim();
                while (v.regionMatches(true, 0, "Bearer ", 0, 7)) v = v.substring(7).trim();
                if (!v.isEmpty()) out.add(v);
            }
        }
        return out;
    }

    /** mobile-backend calls carry "Bearer <token from api/User/Authenticate>". */
    private void requireApiToken(Req r) {
        for (String v : bearerValues(r)) {
            if (store.codec.verify(v, "api", tokensNotBefore) != null) return;
        }
        throw new Store.Fail(401, Store.obj("success", false, "message", "Unauthorized"));
    }

    /** Discussion calls (and the profile image) carry "Bearer <token from session>". */
    private JsonObject requireSession(Req r) {
        for (String v : bearerValues(r)) {
            JsonObject u = store.sessionUser(v, tokensNotBefore);
            if (u != null) return u;
        }
        throw new Store.Fail(401, Store.obj("success", false, "message", "Unauthenticated."));
    }

    // ------------------------------------------------------------------ helpers

    private static boolean matches(List<String> s, String... parts) {
        return s.equals(Arrays.asList(parts));
    }

    private static void requireMethod(String actual, String wanted) {
        if (!actual.equals(wanted)) throw new Store.Fail(405, "Use " + wanted);
    }

    private static JsonObject body(Req r) {
        if (r.body.isBlank()) throw new Store.Fail(400, "A JSON body is required");
        try {
            JsonElement e = JsonParser.parseString(r.body);
            if (!e.isJsonObject()) throw new Store.Fail(400, "The body must be a JSON object");
            return e.getAsJsonObject();
        } catch (com.google.gson.JsonParseException e) {
            throw new Store.Fail(400, "The body is not JSON");
        }
    }

    /** Query parameters plus, for a form post, the form's fields. */
    private static Map<String, String> params(Req r) {
        Map<String, String> p = new LinkedHashMap<>(r.query);
        if (r.method.equals("POST") && !r.body.isBlank() && !r.body.trim().startsWith("{")) p.putAll(formDecode(r.body));
        return p;
    }

    private static Map<String, String> formDecode(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static String percentDecode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length()) {
                try {
                    out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                    i += 2;
                    continue;
                } catch (NumberFormatException ignored) {
                    // a literal '%'
                }
            }
            byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
            out.write(b, 0, b.length);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private Ans json(int status, JsonElement body) {
        return new Ans(status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Ans text(int status, String body) {
        return new Ans(status, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static Ans html(int status, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
        return new Ans(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A 64x64 PNG whose colour follows the name (placeholder course, profile and speaker images). */
    private static byte[] png(String name) {
        int size = 64;
        int h = name.hashCode();
        int r = 64 + (h & 0x7f), g = 64 + ((h >> 8) & 0x7f), b = 64 + ((h >> 16) & 0x7f);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                boolean band = (x + y) / 8 % 2 == 0;
                raw.write(band ? r : r * 3 / 4);
                raw.write(band ? g : g * 3 / 4);
                raw.write(band ? b : b * 3 / 4);
            }
        }
        try {
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(idat, new Deflater(9))) {
                z.write(raw.toByteArray());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            byte[] ihdr = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
            chunk(out, "IHDR", ihdr);
            chunk(out, "IDAT", idat.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(intBytes(data.length));
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(intBytes((int) crc.getValue()));
    }

    private static byte[] intBytes(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }
}

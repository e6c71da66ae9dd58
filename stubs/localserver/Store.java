/*
 * Keeps a private, deep-copied set of the seed's JSON lists and builds each endpoint's JSON answer
 * from them. Every date it returns is the today field plus a day offset stored in the record, so
 * answers move with the current day. The constructor gives seeded discussions, posts and replies a
 * createdAt and starts each id counter after the highest seeded id, so new items sort after seeded
 * ones and keep distinct ids. Login, logout, discussion, post, reply, like, order and markFeePaid
 * calls change the shared lists, maps and counters in place. Errors leave as Fail, which carries
 * an HTTP status and a JSON body. The static readers return the given default, or null for pick,
 * when a field is missing or null.
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The local server's data: loaded from the seed, held in memory, changed by requests (logins, new
 * discussions, posts, replies, likes, payment orders) and by the test-only billing call. Every answer
 * is built here from that data for the user a request names. Callers synchronize on the store.
 */
final class Store {
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final DateTimeFormatter ISO_DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter US_STAMP = DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss");

    /** An answer other than 200: status and JSON body. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonElement body;

        Fail(int status, JsonElement body) {
            super(status + " " + body, null, false, false);
            this.status = status;
            this.body = body;
        }

        Fail(int status, String message) {
            this(status, obj("success", false, "message", message));
        }
    }

    final JsonObject seed;
    final Gson gson;
    final Codec codec;
    /** Today's date, renewed before each request so offsets in the seed stay relative to the current day. */
    LocalDate today;

    final List<JsonObject> apiClients, users, courses, enrolments, modules, submissions, fees,
            notifications, webinars, categories, discussions, posts, replies;
    final int perPage;
    final int paymentNotifyWithinDays;

    /** Open logins: loginDetId to userId. */
    final Map<Integer, Integer> openLogins = new HashMap<>();
    /** Likes given: "type:id:userId". */
    final Set<String> likes = new HashSet<>();
    /** Addresses a recovery mail went to (test hook reads it). */
    final List<String> recoveryMails = new ArrayList<>();
    /** Per-user time before which session tokens are refused (set by logout). */
    final Map<Integer, Long> sessionNotBefore = new HashMap<>();

    private int nextLoginDetId = 880001;
    private int nextDiscussionId, nextPostId, nextReplyId, nextRatingId = 1, nextOrderId = 60001;

    Store(JsonObject seed, Gson gson) {
        this.seed = seed;
        this.gson = gson;
        this.codec = new Codec(str(seed, "secret", "local-stand-in"));
        this.today = LocalDate.now();
        apiClients = list("apiClients");
        users = list("users");
        courses = list("courses");
        enrolments = list("enrolments");
        modules = list("modules");
        submissions = list("submissions");
        fees = list("fees");
        notifications = list("notifications");
        webinars = list("webinars");
        categories = list("categories");
        discussions = list("discussions");
        posts = list("posts");
        replies = list("replies");
        perPage = Math.max(1, num(seed, "discussionsPerPage", 10));
        paymentNotifyWithinDays = num(seed, "paymentNotifyWithinDays", 30);
        long now = System.currentTimeMillis();
        for (List<JsonObject> l : List.of(discussions, posts, replies)) {
            for (JsonObject o : l) {
                // Seeded items get a creation time from their day offset; the id keeps same-day items in order.
                long created = now - num(o, "createdDaysAgo", 0) * 86_400_000L - 3_600_000L + num(o, "id", 0) * 1000L % 3_000_000L;
                o.addProperty("createdAt", Math.min(created, now - 60_000));
                if (!o.has("rating")) o.addProperty("rating", 0);
            }
        }
        nextDiscussionId = maxId(discussions) + 1;
        nextPostId = maxId(posts) + 1;
        nextReplyId = maxId(replies) + 1;
    }

    // ---------------------------------------------------------------- users and logins

    JsonObject userByAnyId(String id) {
        Integer n = parseIntOrNull(id);
        if (n == null) return null;
        for (JsonObject u : users) {
            if (num(u, "userId", -1) == n || num(u, "lmsUid", -1) == n) return u;
        }
        return null;
    }

    JsonObject requireUser(String id) {
        JsonObject u = userByAnyId(id);
        if (u == null) throw new Fail(404, "No user with id " + id);
        return u;
    }

    /** The user with this login user id (the id the app stores at login), never by the LMS id. */
    JsonObject requireLoginUser(String id) {
        Integer n = parseIntOrNull(id);
        for (JsonObject u : users) {
            if (n != null && num(u, "userId", -1) == n) return u;
        }
        throw new Fail(404, "No user with login id " + id);
    }

    JsonObject userByEmail(String email) {
        if (email == null) return null;
        for (JsonObject u : users) {
            if (str(u, "email", "").equalsIgnoreCase(email.trim())) return u;
        }
        return null;
    }

    /** api/User/Authenticate: an API client's or a user's credentials give a bearer token. */
    JsonObject authenticate(JsonObject body) {
        String username = pick(body, 0, "Username", "UserName", "username", "client_id", "email");
        String password = pick(body, 1, "Password", "password", "client_secret");
        for (JsonObject c : apiClients) {
            if (str(c, "username", "").equals(username) && str(c, "password", "").equals(password)) {
                return obj("firstName", str(c, "firstName", ""), "id", num(c, "id", 0), "lastName", str(c, "lastName", ""),
                        "token", codec.issue("api", "client:" + username), "username", username);
            }
        }
        JsonObject u = userByEmail(username);
        if (u != null && str(u, "password", "").equals(password)) {
            return obj("firstName", str(u, "firstName", ""), "id", num(u, "userId", 0), "lastName", str(u, "lastName", ""),
                    "token", codec.issue("api", "user:" + num(u, "userId", 0)), "username", str(u, "email", ""));
        }
        throw new Fail(401, obj("message", "Username or password is incorrect"));
    }

    /** api/Login/LoginActivity: a login (checks the password) or, with Type LOGOUT, the end of one. */
    JsonArray loginActivity(JsonObject body) {
        String type = pick(body, -1, "Type", "type");
        if ("LOGOUT".equalsIgnoreCase(type)) {
            Integer id = parseIntOrNull(pick(body, -1, "LoginDetId", "loginDetId"));
            Integer userId = id == null ? null : openLogins.remove(id);
            if (userId == null) return arr(obj("loginDetId", 0, "userId", 0));
            sessionNotBefore.put(userId, System.currentTimeMillis());
            return arr(obj("loginDetId", id, "userId", userId));
        }
        String email = pick(body, 0, "username", "UserName", "UserId", "Username", "email", "EmailId", "Email");
        String password = pick(body, 1, "password", "Password");
        JsonObject u = userByEmail(email);
        if (u == null || password == null || !str(u, "password", "").equals(password)) {
            return arr(obj("loginDetId", 0, "userId", 0, "Status", "0", "Message", "Invalid Username Or Password"));
        }
        int id = nextLoginDetId++;
        int userId = num(u, "userId", 0);
        openLogins.put(id, userId);
        return arr(obj("loginDetId", id, "userId", userId, "Status", "1", "Message", "LoggedIn Successfully",
                "EmailId", str(u, "email", "")));
    }

    /** api/User/CheckStudentEnrolled: body {"Parameter":"{\"UserId\":n}"}. */
    JsonArray checkEnrolled(JsonObject body) {
        JsonObject u = userByAnyId(userIdFromParameter(body));
        String result;
        if (u == null) result = "VALIDATION|No Record Found";
        else if (enrolmentsOf(u).isEmpty()) result = "[{\"Status\":\"Not Enrolled\"}]";
        else result = "[{\"Status\":\"Enrolled Student\"}]";
        return arr(obj("rowNo", 1, "result", result));
    }

    /** api/Login/ForgotPasswordRequest/{email}: "Success" and a recorded mail for a known email. */
    String forgotPassword(String email) {
        JsonObject u = userByEmail(email);
        if (u == null) return "fail";
        recoveryMails.add(str(u, "email", ""));
        return "Success";
    }

    /** prod/api/session (and api/session): a session token for a valid encoded user id. */
    JsonObject session(JsonObject body) {
        String encoded = pick(body, 0, "encryptedUserId", "encrypteduserId", "userId", "token", "id");
        String decoded = codec.decode(encoded);
        JsonObject u = decoded == null ? null : userByAnyId(decoded);
        if (u == null) throw new Fail(401, obj("success", false, "message", "Invalid user", "data", JsonNull.INSTANCE));
        JsonObject details = obj("uid", num(u, "lmsUid", 0), "external_uid", num(u, "userId", 0),
                "first_name", str(u, "firstName", ""), "last_name", str(u, "lastName", ""), "mail", str(u, "email", ""),
                "city", str(u, "city", ""), "gender", str(u, "gender", ""), "dob", str(u, "dob", ""),
                "position", str(u, "role", "Student"), "role_id", "Faculty".equals(str(u, "role", "")) ? 2 : 3,
                "status", "Active", "profile_pic", JsonNull.INSTANCE);
        return obj("success", true, "message", "Session created",
                "data", obj("token", codec.issue("session", String.valueOf(num(u, "userId", 0))), "token_type", "Bearer",
                        "user_details", details));
    }

    /** The user a session token belongs to, or null. */
    JsonObject sessionUser(String token, long globalNotBefore) {
        String subject = codec.verify(token, "session", globalNotBefore);
        JsonObject u = subject == null ? null : userByAnyId(subject);
        if (u == null) return null;
        Long nb = sessionNotBefore.get(num(u, "userId", 0));
        if (nb != null && codec.verify(token, "session", Math.max(globalNotBefore, nb)) == null) return null;
        return u;
    }

    // ---------------------------------------------------------------- courses, modules, submissions

    List<JsonObject> enrolmentsOf(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : enrolments) if (num(e, "userId", -1) == num(u, "userId", -2)) out.add(e);
        return out;
    }

    JsonObject course(int courseId) {
        for (JsonObject c : courses) if (num(c, "courseId", -1) == courseId) return c;
        return null;
    }

    JsonObject module(int moduleId) {
        for (JsonObject m : modules) if (num(m, "moduleId", -1) == moduleId) return m;
        return null;
    }

    List<JsonObject> modulesOf(int courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : modules) if (num(m, "courseId", -1) == courseId) out.add(m);
        out.sort(Comparator.comparing(m -> str(m, "sortOrder", "")));
        return out;
    }

    String moduleStatus(JsonObject m) {
        if (num(m, "endDays", 0) < 0) return "Completed";
        if (num(m, "startDays", 0) <= 0) return "In Progress";
        return "Upcoming";
    }

    /** The module a student is on: the one in progress, else the next upcoming, else the last. */
    JsonObject currentModule(int courseId) {
        List<JsonObject> ms = modulesOf(courseId);
        for (JsonObject m : ms) if (moduleStatus(m).equals("In Progress")) return m;
        for (JsonObject m : ms) if (moduleStatus(m).equals("Upcoming")) return m;
        return ms.isEmpty() ? null : ms.get(ms.size() - 1);
    }

    JsonArray exploreCourses(JsonObject u, String base) {
        Set<Integer> mine = new HashSet<>();
        for (JsonObject e : enrolmentsOf(u)) mine.add(num(e, "courseId", -1));
        JsonArray out = new JsonArray();
        for (JsonObject c : courses) {
            if (!bool(c, "explore") || mine.contains(num(c, "courseId", -1))) continue;
            out.add(obj("courseId", String.valueOf(num(c, "courseId", 0)), "courseName", str(c, "name", ""),
                    "awardedBy", str(c, "awardedBy", ""), "courseImage", base + "images/course-" + num(c, "courseId", 0) + ".png",
                    "courseDesc", str(c, "description", ""), "coursesiteurl", str(c, "siteUrl", ""),
                    "flexibleDuration", str(c, "flexibleDuration", ""), "categoryName", str(c, "categoryName", "")));
        }
        return out;
    }

    JsonArray enrolledCourses(JsonObject u, String base) {
        JsonArray out = new JsonArray();
        for (JsonObject e : enrolmentsOf(u)) {
            JsonObject c = course(num(e, "courseId", -1));
            if (c == null) continue;
            int courseId = num(c, "courseId", 0);
            JsonObject cur = currentModule(courseId);
            String nextUnit = num(c, "curriculumId", 0) + "," + courseId + ","
                    + (cur == null ? "0" : num(cur, "moduleId", 0) + "," + str(cur, "lessonId", "0") + "," + str(cur, "unitId", "0"))
                    + (cur == null ? ",0,0" : "");
            LocalDateTime started = today.minusDays(num(e, "startedDaysAgo", 0)).atTime(9, 0);
            out.add(obj("course_id", String.valueOf(courseId), "course_name", str(c, "name", ""),
                    "awardedBy", str(c, "awardedBy", ""), "course_fee", num(c, "fee", 0),
                    "is_scheduled_payment", str(e, "scheduledPayment", "0"), "business_unit_id", str(c, "businessUnitId", ""),
                    "bu_course_id", String.valueOf(courseId), "course_image", base + "images/course-" + courseId + ".png",
                    "started_on", started.format(US_STAMP), "next_unit", nextUnit,
                    "category_name", str(c, "categoryName", ""), "course_duration", str(c, "duration", ""),
                    "progress_status", str(e, "progressStatus", ""), "payment_status", unpaidFees(u, courseId).isEmpty() ? "Paid" : "Pending",
                    "enrollStatus", str(e, "enrollStatus", ""), "activeStatus", str(e, "activeStatus", ""),
                    "is_direct_pay", str(e, "directPay", "0"), "module_id", cur == null ? "" : String.valueOf(num(cur, "moduleId", 0)),
                    "course_category_id", String.valueOf(num(c, "categoryId", 0)), "course_site_url", str(c, "siteUrl", ""),
                    "ects_credit", str(c, "ectsCredit", ""), "uk_credit", str(c, "ukCredit", "")));
        }
        return out;
    }

    /** api/Course/GetCurrentModule/{uid}/{courseId}/All: courseId 0 means every enrolled course. */
    JsonArray modulesFor(JsonObject u, String courseIdText) {
        int only = parseIntOrDefault(courseIdText, 0);
        JsonArray out = new JsonArray();
        for (JsonObject e : enrolmentsOf(u)) {
            int courseId = num(e, "courseId", -1);
            if (only != 0 && only != courseId) continue;
            for (JsonObject m : modulesOf(courseId)) {
                LocalDate start = today.plusDays(num(m, "startDays", 0));
                LocalDate end = today.plusDays(num(m, "endDays", 0));
                out.add(obj("user_id", String.valueOf(num(u, "lmsUid", 0)), "module_id", String.valueOf(num(m, "moduleId", 0)),
                        "module_name", str(m, "name", ""), "course_id", String.valueOf(courseId),
                        "projectid", str(m, "projectId", ""), "project", str(m, "project", ""),
                        "modStart", start.format(DMY), "modEnd", end.format(DMY), "duedate", end.format(DMY),
                        "status", moduleStatus(m), "sortOrder", str(m, "sortOrder", ""), "projStart", start.format(DMY)));
            }
        }
        return out;
    }

    /** api/Course/GetAssigmentProjectQuizForSubmission/{uid}/{courseId}: courseId 0 means all. */
    JsonArray submissionsFor(JsonObject u, String courseIdText) {
        int only = parseIntOrDefault(courseIdText, 0);
        JsonArray out = new JsonArray();
        for (JsonObject s : submissions) {
            if (num(s, "userId", -1) != num(u, "userId", -2)) continue;
            JsonObject m = module(num(s, "moduleId", -1));
            JsonObject c = m == null ? null : course(num(m, "courseId", -1));
            if (m == null || c == null) continue;
            int courseId = num(c, "courseId", 0);
            if (only != 0 && only != courseId) continue;
            LocalDate due = today.plusDays(num(s, "dueDays", 0));
            String status = str(s, "status", "");
            boolean open = !status.equals("Evaluated") && !status.equals("Submitted");
            long daysLeft = open ? Math.max(0, ChronoUnit.DAYS.between(today, due)) : 0;
            boolean feePending = false;
            for (JsonObject f : unpaidFees(u, courseId)) if (num(f, "moduleId", -1) == num(m, "moduleId", -2)) feePending = true;
            out.add(obj("moduleid", num(m, "moduleId", 0), "courseid", courseId, "course_name", str(c, "name", ""),
                    "submission_id", str(s, "submissionId", ""), "submitted_date", dayOrEmpty(s, "submittedDays"),
                    "module_name", str(m, "name", ""), "assessor", str(s, "assessor", ""), "img_display", "",
                    "type", str(s, "type", ""), "lesson_name", str(s, "lessonName", ""), "score", str(s, "score", ""),
                    "unitid", str(s, "unitId", ""), "action", open ? "Submit" : "View", "mcode", str(m, "code", ""),
                    "payment_status", feePending ? "Pending" : "Paid",
                    "mod_start", today.plusDays(num(m, "startDays", 0)).format(DMY),
                    "evaluated_date", dayOrEmpty(s, "evaluatedDays"), "module_order", parseIntOrDefault(str(m, "sortOrder", "0"), 0),
                    "lesson_id", str(s, "lessonId", ""), "mshortname", str(m, "shortName", ""), "daysleft", String.valueOf(daysLeft),
                    "mod_end", today.plusDays(num(m, "endDays", 0)).format(DMY), "duedate", due.format(DMY),
                    "proj_start", today.plusDays(num(m, "startDays", 0)).format(DMY), "img_source", "",
                    "grade", str(s, "grade", ""), "sort_order", parseIntOrDefault(str(m, "sortOrder", "0"), 0),
                    "category_id", num(c, "categoryId", 0), "status", status));
        }
        return out;
    }

    private String dayOrEmpty(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? today.plusDays(num(o, key, 0)).format(DMY) : "";
    }

    // ---------------------------------------------------------------- fees (billing: unpaid unless a test marks one paid)

    List<JsonObject> feesOf(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : fees) if (num(f, "userId", -1) == num(u, "userId", -2)) out.add(f);
        out.sort(Comparator.comparingInt((JsonObject f) -> num(f, "dueDays", 0)).thenComparingInt(f -> num(f, "instNo", 0)));
        return out;
    }

    List<JsonObject> unpaidFees(JsonObject u, int courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : feesOf(u)) if (!bool(f, "paid") && (courseId == 0 || num(f, "courseId", -1) == courseId)) out.add(f);
        return out;
    }

    static double net(JsonObject f) {
        return dbl(f, "amount") - dbl(f, "discount");
    }

    /** api/Payment/GetnextpaymentModuleDetails/{uid}/{courseId}/0: the next unpaid fee of each course. */
    JsonArray nextPayments(JsonObject u, String courseIdText) {
        int only = parseIntOrDefault(courseIdText, 0);
        JsonArray out = new JsonArray();
        for (JsonObject e : enrolmentsOf(u)) {
            int courseId = num(e, "courseId", -1);
            if (only != 0 && only != courseId) continue;
            List<JsonObject> due = unpaidFees(u, courseId);
            if (due.isEmpty()) continue;
            JsonObject f = due.get(0);
            JsonObject c = course(courseId);
            JsonObject m = module(num(f, "moduleId", -1));
            double total = 0;
            for (JsonObject d : due) total += net(d);
            out.add(obj("isexempted", false, "totalamount", total, "course_name", str(c, "name", ""), "total", net(f),
                    "module_fee", dbl(f, "amount"), "module_name", m == null ? "" : str(m, "name", ""),
                    "moduleid", String.valueOf(num(f, "moduleId", 0)), "courseid", String.valueOf(courseId),
                    "categoryId", num(c, "categoryId", 0), "status", false, "fee_type_id", num(f, "feeTypeId", 0)));
        }
        return out;
    }

    /** api/Payment/GetAllPayment: {"Status":"ALL"|"Paid"|other,"UserId":n}. */
    JsonArray allPayments(JsonObject body) {
        JsonObject u = userByAnyId(pick(body, -1, "UserId", "userId"));
        if (u == null) throw new Fail(400, obj("message", "UserId is missing or unknown"));
        String want = pick(body, -1, "Status", "status");
        String w = want == null ? "ALL" : want.trim().toUpperCase();
        JsonArray out = new JsonArray();
        for (JsonObject f : feesOf(u)) {
            boolean paid = bool(f, "paid");
            if (!w.equals("ALL") && !w.isEmpty() && (w.equals("PAID") != paid)) continue;
            JsonObject c = course(num(f, "courseId", -1));
            JsonObject enr = null;
            for (JsonObject e : enrolmentsOf(u)) if (num(e, "courseId", -1) == num(f, "courseId", -2)) enr = e;
            out.add(obj("isElective", false, "amount", dbl(f, "amount"), "netAmount", net(f),
                    "orderId", f.has("orderId") ? f.get("orderId") : JsonNull.INSTANCE,
                    "pymntDate", paid ? str(f, "paidOn", "") : JsonNull.INSTANCE,
                    "isScheduledPayment", enr == null || !"0".equals(str(enr, "scheduledPayment", "1")),
                    "pymntAmt", paid ? net(f) : 0.0, "dueDate", today.plusDays(num(f, "dueDays", 0)).format(DMY),
                    "discount", dbl(f, "discount"), "feeType", str(f, "feeType", ""), "courseName", c == null ? "" : str(c, "name", ""),
                    "instNo", num(f, "instNo", 0), "recieptNo", paid ? "RCPT-" + num(f, "feeId", 0) : JsonNull.INSTANCE,
                    "moduleId", num(f, "moduleId", 0), "courseId", num(f, "courseId", 0), "feeTypeId", num(f, "feeTypeId", 0),
                    "status", paid ? "Paid" : "Pending", "amountDue", paid ? 0.0 : net(f)));
        }
        return out;
    }

    /** api/Payment/CreatePayment: opens an order for one of the user's unpaid fees. The fee stays unpaid. */
    JsonArray createPayment(JsonObject body) {
        JsonObject u = userByAnyId(pick(body, -1, "UserId", "userId"));
        if (u == null) throw new Fail(400, obj("message", "UserId is missing or unknown"));
        int courseId = parseIntOrDefault(pick(body, -1, "CourseId"), -1);
        int moduleId = parseIntOrDefault(pick(body, -1, "ModuleId"), 0);
        int instNo = parseIntOrDefault(pick(body, -1, "Instno", "InstNo"), 0);
        for (JsonObject f : unpaidFees(u, courseId)) {
            if ((moduleId == 0 || num(f, "moduleId", -1) == moduleId) && (instNo == 0 || num(f, "instNo", -1) == instNo)) {
                if (!f.has("orderId")) f.addProperty("orderId", nextOrderId++);
                return arr(obj("orderId", f.get("orderId")));
            }
        }
        throw new Fail(404, obj("message", "No unpaid fee matches this order"));
    }

    /** The billing call only a test makes. */
    boolean markFeePaid(JsonObject f) {
        if (f == null || bool(f, "paid")) return false;
        f.addProperty("paid", true);
        f.addProperty("paidOn", today.format(DMY));
        if (!f.has("orderId")) f.addProperty("orderId", nextOrderId++);
        return true;
    }

    JsonObject fee(int feeId) {
        for (JsonObject f : fees) if (num(f, "feeId", -1) == feeId) return f;
        return null;
    }

    // ---------------------------------------------------------------- notifications

    /** api/Notification/MstGetBasicDataForEnrolledScenarioNotification: seeded ones plus fees due soon. */
    JsonArray notificationsFor(JsonObject body, String base) {
        JsonObject u = userByAnyId(userIdFromParameter(body));
        JsonArray items = new JsonArray();
        if (u != null) {
            for (JsonObject n : notifications) {
                if (num(n, "userId", -1) != num(u, "userId", -2)) continue;
                JsonObject c = course(num(n, "courseId", -1));
                JsonObject m = module(num(n, "moduleId", -1));
                items.add(notification(u, c, m, str(n, "title", ""), str(n, "category", ""), str(n, "subCategory", ""),
                        str(n, "assessment", ""), num(n, "lessonId", 0), str(n, "lessonName", ""),
                        today.plusDays(num(n, "startDays", 0)), today.plusDays(num(n, "dueDays", 0)), 0, 0, 0, 0, 0,
                        str(n, "description", ""), ""));
            }
            for (JsonObject f : unpaidFees(u, 0)) {
                if (num(f, "dueDays", 0) > paymentNotifyWithinDays) continue;
                JsonObject c = course(num(f, "courseId", -1));
                JsonObject m = module(num(f, "moduleId", -1));
                LocalDate due = today.plusDays(num(f, "dueDays", 0));
                String courseName = c == null ? "" : str(c, "name", "");
                items.add(notification(u, c, m, str(f, "feeType", "Fee") + " due", "Payment", "Fee Due", "", 0, "",
                        today, due, num(f, "instNo", 0), net(f), dbl(f, "amount"), net(f), num(f, "feeTypeId", 0),
                        "Instalment " + num(f, "instNo", 0) + " of " + courseName + " ($" + Math.round(net(f)) + ") is due on "
                                + due.format(DMY) + ".",
                        base + "PaymentInitiation?UId=" + num(u, "userId", 0) + "&CId=" + num(f, "courseId", 0)));
            }
        }
        String result = items.size() == 0 ? "VALIDATION|No Record Found" : gson.toJson(items);
        return arr(obj("rowNo", 1, "result", result));
    }

    private JsonObject notification(JsonObject u, JsonObject c, JsonObject m, String title, String category, String sub,
                                    String assessment, int lessonId, String lessonName, LocalDate start, LocalDate due,
                                    int instNo, double instAmt, double amount, double balance, int feeTypeId,
                                    String description, String redirectUrl) {
        return obj("UserId", num(u, "lmsUid", 0), "CourseId", c == null ? 0 : num(c, "courseId", 0),
                "CourseName", c == null ? "" : str(c, "name", ""), "ModuleId", m == null ? 0 : num(m, "moduleId", 0),
                "ModuleName", m == null ? "" : str(m, "name", ""), "Title", title, "Category", category, "SubCategory", sub,
                "AssmtTtile", assessment, "LessonId", lessonId, "LessonName", lessonName, "StartDate", start.format(DMY),
                "DueDate", due.format(DMY), "InstNo", instNo, "InstAmt", instAmt, "Amount", amount, "Balance", balance,
                "FeeTypeId", feeTypeId, "Description", description, "IsViewed", 0, "redirectUrl", redirectUrl);
    }

    // ---------------------------------------------------------------- profile

    JsonArray myProfileData(JsonObject u, String base) {
        JsonArray edu = new JsonArray();
        for (JsonElement e : arrOf(u, "education")) edu.add(e.deepCopy());
        JsonArray work = new JsonArray();
        for (JsonElement e : arrOf(u, "work")) {
            JsonObject w = e.getAsJsonObject().deepCopy();
            w.addProperty("userId", num(u, "userId", 0));
            work.add(w);
        }
        JsonArray docs = new JsonArray();
        for (JsonElement e : arrOf(u, "documents")) {
            JsonObject d = e.getAsJsonObject();
            docs.add(obj("docTypeId", num(d, "docTypeId", 0), "documentName", str(d, "documentName", ""), "fileName", str(d, "fileName", "")));
        }
        return arr(obj("city", str(u, "city", ""), "countryName", str(u, "country", ""), "designation", str(u, "designation", ""),
                "educationDetails", edu, "email", str(u, "email", ""), "employer", str(u, "employer", ""),
                "firstName", str(u, "firstName", ""), "image", profileImageUrl(u, base), "lastName", str(u, "lastName", ""),
                "state", str(u, "state", ""), "uniqueId", num(u, "uniqueId", 0), "userid", num(u, "userId", 0),
                "workDetails", work, "docDetails", docs));
    }

    String profileImageUrl(JsonObject u, String base) {
        return base + "images/profile-" + num(u, "lmsUid", 0) + ".png";
    }

    /** prod/api/getUserId/{uid}: the LMS record (data.uid is the LMS user id; external_uid the login user id). */
    JsonObject userIds(JsonObject u, String base) {
        return obj("status", 1, "data", obj("uid", num(u, "lmsUid", 0), "external_uid", num(u, "userId", 0),
                "first_name", str(u, "firstName", ""), "last_name", str(u, "lastName", ""), "mail", str(u, "email", ""),
                "city", str(u, "city", ""), "gender", str(u, "gender", ""), "dob", str(u, "dob", ""),
                "contact_number", str(u, "phone", ""), "country_id", 1, "country_contact_code", "+39", "phone_iso", "it",
                "address_line1", str(u, "city", ""), "postcode", "", "residence_id", 1, "role_id", "Faculty".equals(str(u, "role", "")) ? 2 : 3,
                "status", "Active", "is_email_verified", 1, "consent_confirmation", 1, "consent_terms", 1,
                "profile_pic", profileImageUrl(u, base), "createdon", today.minusDays(400).atStartOfDay().format(STAMP),
                "updatedon", today.minusDays(3).atStartOfDay().format(STAMP)));
    }

    /** prod/api/getuser/{uid}: the user's details as the LMS keeps them. */
    JsonObject userDetail(JsonObject u, String base) {
        JsonArray enrolled = new JsonArray();
        for (JsonObject e : enrolmentsOf(u)) {
            JsonObject c = course(num(e, "courseId", -1));
            if (c != null) enrolled.add(obj("cid", num(c, "courseId", 0), "course_name", str(c, "name", ""),
                    "awarded_by", str(c, "awardedBy", ""), "uid", num(u, "lmsUid", 0), "approval_status", "Approved"));
        }
        String pic = profileImageUrl(u, base);
        return obj("uid", num(u, "lmsUid", 0), "user_id", num(u, "userId", 0), "first_name", str(u, "firstName", ""),
                "last_name", str(u, "lastName", ""), "mail", str(u, "email", ""), "profile_pic", pic,
                "user_photo", obj("id", num(u, "lmsUid", 0), "url", pic), "city", str(u, "city", ""),
                "gender", str(u, "gender", ""), "dob", str(u, "dob", ""), "contact_number", str(u, "phone", ""),
                "country_name", str(u, "country", ""), "position", str(u, "designation", ""),
                "current_designation", str(u, "designation", ""), "current_company", str(u, "employer", ""),
                "courses_enrolled", enrolled, "status", "Active");
    }

    JsonArray qualifications(JsonObject u) {
        JsonArray out = new JsonArray();
        int pos = 0;
        for (JsonElement el : arrOf(u, "education")) {
            JsonObject e = el.getAsJsonObject();
            out.add(obj("user_qualification_details_id", num(e, "eduId", 0), "uid", num(u, "lmsUid", 0), "cid", 0,
                    "high_qal_id", num(e, "eduId", 0), "qualification_name", str(e, "qualification", ""),
                    "qual_name", str(e, "course", ""), "course_name", str(e, "course", ""),
                    "univ_award_body", str(e, "university", ""), "year_of_passing", str(e, "passedYear", ""),
                    "country_iso", JsonNull.INSTANCE, "position", pos++, "status", 1, "deleted", 0, "source", "lms",
                    "oldlms_qual_name", "", "deletedon", "", "created_at", "", "updated_at", "", "updatedon", "",
                    "additional_doc_upload", new JsonArray(), "certificate_upload", new JsonArray(), "grade_upload", new JsonArray()));
        }
        return out;
    }

    JsonArray workDetails(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement el : arrOf(u, "work")) {
            JsonObject w = el.getAsJsonObject();
            String[] start = str(w, "startDate", "").split("-");
            String[] end = str(w, "endDate", "").split("-");
            out.add(obj("user_work_details_id", num(w, "workID", 0), "uid", num(u, "lmsUid", 0), "cid", 0,
                    "company_name", str(w, "employer", ""), "employer_name", str(w, "employer", ""),
                    "current_designation", str(w, "designation", ""), "industry", str(w, "industry", ""),
                    "work_experience", str(w, "experience", ""), "currently_working", str(w, "endDate", "").isEmpty() ? 1 : 0,
                    "work_start_month", start.length == 2 ? start[0] : "", "work_start_year", start.length == 2 ? start[1] : "",
                    "work_end_month", end.length == 2 ? end[0] : "", "work_end_year", end.length == 2 ? end[1] : "",
                    "source", "lms", "deleted", 0, "creartedon", "", "deletedon", "", "updatedon", "", "work_upload", new JsonArray()));
        }
        return out;
    }

    JsonObject documents(JsonObject u, String base) {
        JsonArray education = new JsonArray(), work = new JsonArray(), other = new JsonArray();
        for (JsonElement el : arrOf(u, "documents")) {
            JsonObject d = el.getAsJsonObject();
            JsonObject item = obj("id", num(d, "docTypeId", 0), "name", str(d, "documentName", ""),
                    "url", base + "files/" + num(u, "lmsUid", 0) + "/" + str(d, "fileName", ""));
            switch (str(d, "group", "other")) {
                case "education": education.add(item); break;
                case "work": work.add(item); break;
                default: other.add(item);
            }
        }
        return obj("success", true, "message", "Documents", "data", obj("education", education, "other", other, "work", work));
    }

    JsonObject documentFile(String lmsUid, String fileName) {
        JsonObject u = userByAnyId(lmsUid);
        if (u == null) return null;
        for (JsonElement el : arrOf(u, "documents")) {
            if (str(el.getAsJsonObject(), "fileName", "").equals(fileName)) return el.getAsJsonObject();
        }
        return null;
    }

    // ---------------------------------------------------------------- webinars

    /** prod/api/getEvents?flag=...: "Upcoming Events" are those starting after now, soonest first. */
    JsonArray events(String flag, String base) {
        boolean upcoming = flag == null || flag.isBlank() || flag.toLowerCase().startsWith("upcoming");
        boolean past = flag != null && flag.toLowerCase().startsWith("past");
        JsonArray out = new JsonArray();
        if (!upcoming && !past) return out;
        LocalDateTime now = LocalDateTime.now();
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject w : webinars) {
            if (startOf(w).isAfter(now) == upcoming) chosen.add(w);
        }
        chosen.sort(Comparator.comparing(this::startOf));
        if (past) java.util.Collections.reverse(chosen);
        for (JsonObject w : chosen) {
            LocalDateTime start = startOf(w);
            JsonArray speakers = new JsonArray();
            for (JsonElement el : arrOf(w, "speakers")) {
                JsonObject s = el.getAsJsonObject();
                speakers.add(obj("event_id", num(w, "id", 0), "id", num(s, "id", 0), "speaker_designation", str(s, "designation", ""),
                        "speaker_image_path", base + "images/speaker-" + num(s, "id", 0) + ".png",
                        "speaker_name", str(s, "name", ""), "speaker_status", 1));
            }
            out.add(obj("id", num(w, "id", 0), "event_category_id", 1, "event_category_name", "Webinar",
                    "event_start_date", start.format(ISO_DAY), "event_start_time", start.format(TIME),
                    "event_end_date", start.format(ISO_DAY), "event_end_time", str(w, "endTime", start.plusHours(1).format(TIME)),
                    "event_time_zone", str(w, "timeZone", ""), "event_link_text", str(w, "linkText", "Register Now"),
                    "event_link_url", str(w, "linkUrl", ""), "event_topic", str(w, "topic", ""), "event_speakers", speakers));
        }
        return out;
    }

    private LocalDateTime startOf(JsonObject w) {
        return today.plusDays(num(w, "startInDays", 0)).atTime(LocalTime.parse(str(w, "startTime", "12:00:00")));
    }

    // ---------------------------------------------------------------- discussion board

    JsonObject categoriesAnswer() {
        JsonArray data = new JsonArray();
        for (JsonObject c : categories) data.add(obj("categories_id", num(c, "id", 0), "title", str(c, "title", "")));
        return obj("success", true, "message", "Categories", "data", data);
    }

    JsonObject category(int id) {
        for (JsonObject c : categories) if (num(c, "id", -1) == id) return c;
        return null;
    }

    JsonObject discussion(int id) {
        for (JsonObject d : discussions) if (num(d, "id", -1) == id) return d;
        return null;
    }

    JsonObject post(int id) {
        for (JsonObject p : posts) if (num(p, "id", -1) == id) return p;
        return null;
    }

    JsonObject reply(int id) {
        for (JsonObject r : replies) if (num(r, "id", -1) == id) return r;
        return null;
    }

    /** GET prod/api/discussion and mydiscussions: a category's (or an author's) discussions, paged. */
    JsonObject discussionList(Map<String, String> q, String base, String pathForLinks) {
        int catId = parseIntOrDefault(q.get("catid"), 0);
        JsonObject author = q.containsKey("uid") && !q.get("uid").isBlank() ? userByAnyId(q.get("uid")) : null;
        if (q.containsKey("uid") && !q.get("uid").isBlank() && author == null) throw new Fail(404, "No user with id " + q.get("uid"));
        String sort = q.getOrDefault("sort", "latest").toLowerCase();
        String filter = q.getOrDefault("filter", "").toLowerCase();
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject d : discussions) {
            if (catId != 0 && num(d, "categoryId", -1) != catId) continue;
            if (author != null && num(d, "authorId", -1) != num(author, "userId", -2)) continue;
            if (filter.equals("unanswered") && postsOf(num(d, "id", 0)).size() > 0) continue;
            chosen.add(d);
        }
        Comparator<JsonObject> newest = Comparator.comparingLong((JsonObject d) -> lng(d, "createdAt")).reversed();
        switch (sort) {
            case "oldest": chosen.sort(newest.reversed()); break;
            case "popular": case "most_liked": chosen.sort(Comparator.comparingInt((JsonObject d) -> num(d, "rating", 0)).reversed().thenComparing(newest)); break;
            case "most_viewed": chosen.sort(Comparator.comparingInt((JsonObject d) -> num(d, "views", 0)).reversed().thenComparing(newest)); break;
            default: chosen.sort(newest);
        }
        int total = chosen.size();
        int lastPage = Math.max(1, (total + perPage - 1) / perPage);
        int page = Math.max(1, parseIntOrDefault(q.get("page"), 1));
        int from = (page - 1) * perPage;
        JsonArray data = new JsonArray();
        for (int i = from; i < Math.min(total, from + perPage); i++) data.add(discussionItem(chosen.get(i), base));
        String path = base + pathForLinks;
        JsonObject paging = obj("current_page", page, "data", data, "first_page_url", path + "?page=1",
                "from", data.size() == 0 ? JsonNull.INSTANCE : new JsonPrimitive(from + 1), "last_page", lastPage,
                "last_page_url", path + "?page=" + lastPage,
                "next_page_url", page < lastPage ? new JsonPrimitive(path + "?page=" + (page + 1)) : JsonNull.INSTANCE,
                "path", path, "per_page", perPage,
                "prev_page_url", page > 1 ? new JsonPrimitive(path + "?page=" + (page - 1)) : JsonNull.INSTANCE,
                "to", data.size() == 0 ? JsonNull.INSTANCE : new JsonPrimitive(from + data.size()), "total", total);
        return obj("success", true, "message", "Discussions", "data", obj("discussions", paging));
    }

    List<JsonObject> postsOf(int discussionId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : posts) if (num(p, "discussionId", -1) == discussionId) out.add(p);
        out.sort(Comparator.comparingLong(p -> lng(p, "createdAt")));
        return out;
    }

    List<JsonObject> repliesOf(int discussionId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : replies) if (num(r, "discussionId", -1) == discussionId) out.add(r);
        out.sort(Comparator.comparingLong(r -> lng(r, "createdAt")));
        return out;
    }

    private JsonObject discussionItem(JsonObject d, String base) {
        JsonObject a = userByAnyId(String.valueOf(num(d, "authorId", 0)));
        JsonObject c = category(num(d, "categoryId", -1));
        int id = num(d, "id", 0);
        int postCount = postsOf(id).size();
        return obj("author_firstname", str(a, "firstName", ""), "author_id", num(d, "authorId", 0),
                "author_lastname", str(a, "lastName", ""), "author_profile_pic", a == null ? "" : profileImageUrl(a, base),
                "category_id", num(d, "categoryId", 0), "category_title", c == null ? "" : str(c, "title", ""),
                "child_module_id", JsonNull.INSTANCE, "child_module_item_id", JsonNull.INSTANCE,
                "comments_count", postCount + repliesOf(id).size(), "course_id", JsonNull.INSTANCE, "course_name", "",
                "created_at", stamp(lng(d, "createdAt")), "description", str(d, "description", ""), "discussion_id", id,
                "external_uid", num(a, "userId", 0), "first_name", str(a, "firstName", ""), "image", imageOrNull(d),
                "last_name", str(a, "lastName", ""), "mail", str(a, "email", ""), "moderation_remarks", JsonNull.INSTANCE,
                "moderation_status", 1, "module_id", JsonNull.INSTANCE, "module_item_id", JsonNull.INSTANCE,
                "module_resource_id", JsonNull.INSTANCE, "nav_link", base + "prod/api/discussion/" + id,
                "position", str(a, "role", "Student"), "rating", num(d, "rating", 0), "reply_count", postCount,
                "time_ago", timeAgo(lng(d, "createdAt")), "title", str(d, "title", ""), "type", 1, "uid", num(a, "lmsUid", 0),
                "updated_at", stamp(lng(d, "createdAt")), "views_count", num(d, "views", 0));
    }

    /** GET prod/api/discussion/{id}: one discussion; each read counts as a view. */
    JsonObject selectedDiscussion(int id, String base) {
        JsonObject d = discussion(id);
        if (d == null) throw new Fail(404, "Discussion not found");
        d.addProperty("views", num(d, "views", 0) + 1);
        JsonObject item = discussionItem(d, base);
        JsonObject data = obj("author_firstname", item.get("author_firstname"), "author_id", item.get("author_id"),
                "author_lastname", item.get("author_lastname"), "author_profile_pic", item.get("author_profile_pic"),
                "category_id", item.get("category_id"), "category_title", item.get("category_title"),
                "child_module_id", JsonNull.INSTANCE, "child_module_item_id", JsonNull.INSTANCE, "course_id", JsonNull.INSTANCE,
                "course_name", "", "created_at", item.get("created_at"), "deleted_at", JsonNull.INSTANCE,
                "description", item.get("description"), "discussion_id", id, "group_id", JsonNull.INSTANCE,
                "image", item.get("image"), "institute_id", JsonNull.INSTANCE, "locked", 0, "moderation_remarks", JsonNull.INSTANCE,
                "moderation_status", 1, "module_id", 0, "module_item_id", 0, "module_resource_id", 0, "owner_id", JsonNull.INSTANCE,
                "pinned", 0, "position", item.get("position"), "rating", num(d, "rating", 0), "reply_count", item.get("reply_count"),
                "comments_count", item.get("comments_count"), "role_id", JsonNull.INSTANCE, "section_id", JsonNull.INSTANCE,
                "semester_id", JsonNull.INSTANCE, "subject_id", JsonNull.INSTANCE, "time_ago", item.get("time_ago"),
                "title", item.get("title"), "university_id", JsonNull.INSTANCE, "updated_at", item.get("updated_at"));
        return obj("success", true, "message", "Discussion", "data", data);
    }

    /** GET prod/api/reply/{id}: the discussion's posts and replies, oldest first. */
    JsonObject postsAndReplies(int id, String base) {
        if (discussion(id) == null) throw new Fail(404, "Discussion not found");
        JsonArray ps = new JsonArray();
        int seq = 1;
        for (JsonObject p : postsOf(id)) {
            JsonObject a = userByAnyId(String.valueOf(num(p, "authorId", 0)));
            JsonObject item = postData(p, seq++);
            item.addProperty("author_firstname", str(a, "firstName", ""));
            item.addProperty("author_lastname", str(a, "lastName", ""));
            item.addProperty("author_profile_pic", a == null ? "" : profileImageUrl(a, base));
            item.addProperty("course_name", "");
            item.addProperty("position", str(a, "role", "Student"));
            item.addProperty("rating", num(p, "rating", 0));
            item.addProperty("time_ago", timeAgo(lng(p, "createdAt")));
            ps.add(item);
        }
        JsonArray rs = new JsonArray();
        seq = 1;
        for (JsonObject r : repliesOf(id)) {
            JsonObject a = userByAnyId(String.valueOf(num(r, "authorId", 0)));
            JsonObject item = replyData(r, seq++);
            item.addProperty("author_firstname", str(a, "firstName", ""));
            item.addProperty("author_lastname", str(a, "lastName", ""));
            item.addProperty("author_profile_pic", a == null ? "" : profileImageUrl(a, base));
            item.addProperty("course_name", "");
            item.addProperty("position", str(a, "role", "Student"));
            item.addProperty("rating", num(r, "rating", 0));
            item.addProperty("time_ago", timeAgo(lng(r, "createdAt")));
            rs.add(item);
        }
        return obj("success", true, "message", "Posts and replies", "data", obj("posts", ps, "replies", rs));
    }

    private JsonObject postData(JsonObject p, int sequence) {
        return obj("admin_reply_status", 0, "author_id", num(p, "authorId", 0), "content", str(p, "content", ""),
                "course_id", JsonNull.INSTANCE, "created_at", stamp(lng(p, "createdAt")), "deleted_at", JsonNull.INSTANCE,
                "discussion_id", num(p, "discussionId", 0), "group_id", JsonNull.INSTANCE, "image", imageOrNull(p),
                "institute_id", JsonNull.INSTANCE, "is_faculty_enabled", num(p, "facultyEnabled", 0),
                "moderation_remarks", JsonNull.INSTANCE, "moderation_status", 1, "owner_id", JsonNull.INSTANCE,
                "post_id", num(p, "id", 0), "role_id", JsonNull.INSTANCE, "section_id", JsonNull.INSTANCE,
                "semester_id", JsonNull.INSTANCE, "sequence", sequence, "subject_id", JsonNull.INSTANCE,
                "university_id", JsonNull.INSTANCE, "updated_at", stamp(lng(p, "createdAt")));
    }

    private JsonObject replyData(JsonObject r, int sequence) {
        return obj("author_id", num(r, "authorId", 0), "content", str(r, "content", ""), "course_id", JsonNull.INSTANCE,
                "created_at", stamp(lng(r, "createdAt")), "deleted_at", JsonNull.INSTANCE, "discussion_id", num(r, "discussionId", 0),
                "group_id", JsonNull.INSTANCE, "image", imageOrNull(r), "institute_id", JsonNull.INSTANCE,
                "is_faculty_replied", 0, "moderation_remarks", JsonNull.INSTANCE, "moderation_status", 1,
                "owner_id", JsonNull.INSTANCE, "parent_reply_id", num(r, "parentReplyId", 0), "post_id", num(r, "postId", 0),
                "reply_id", num(r, "id", 0), "role_id", JsonNull.INSTANCE, "section_id", JsonNull.INSTANCE,
                "semester_id", JsonNull.INSTANCE, "sequence", sequence, "subject_id", JsonNull.INSTANCE,
                "university_id", JsonNull.INSTANCE, "updated_at", stamp(lng(r, "createdAt")));
    }

    /** The author named in a request must be the session's user. */
    void checkAuthor(JsonObject sessionUser, String authorId) {
        JsonObject a = userByAnyId(authorId);
        if (a == null) throw new Fail(422, "author_id " + authorId + " is not a known user id");
        if (num(a, "userId", -1) != num(sessionUser, "userId", -2)) throw new Fail(403, "author_id is not the session's user");
    }

    /** POST prod/api/discussion: stores a new discussion. */
    JsonObject submitDiscussion(JsonObject sessionUser, Map<String, String> q) {
        int catId = parseIntOrDefault(q.get("category_id"), -1);
        String title = q.getOrDefault("title", "").trim();
        String description = q.getOrDefault("description", "").trim();
        if (title.isEmpty()) throw new Fail(422, "The title field is required.");
        if (description.isEmpty()) throw new Fail(422, "The description field is required.");
        if (category(catId) == null) throw new Fail(422, "The selected category id is invalid.");
        checkAuthor(sessionUser, q.get("author_id"));
        JsonObject d = obj("id", nextDiscussionId++, "categoryId", catId, "authorId", num(sessionUser, "userId", 0), "title", title,
                "description", description, "createdAt", System.currentTimeMillis(), "rating", 0, "views", 0, "image", blankToNull(q.get("image")));
        discussions.add(d);
        String at = stamp(lng(d, "createdAt"));
        JsonObject data = obj("author_id", num(d, "authorId", 0), "category_id", catId, "child_module_id", JsonNull.INSTANCE,
                "child_module_item_id", JsonNull.INSTANCE, "course_id", JsonNull.INSTANCE, "created_at", at,
                "deleted_at", JsonNull.INSTANCE, "description", description, "discussion_id", num(d, "id", 0),
                "group_id", JsonNull.INSTANCE, "image", imageOrNull(d), "institute_id", JsonNull.INSTANCE, "locked", 0,
                "moderation_remarks", JsonNull.INSTANCE, "moderation_status", 1, "module_id", JsonNull.INSTANCE,
                "module_item_id", JsonNull.INSTANCE, "module_resource_id", JsonNull.INSTANCE, "owner_id", JsonNull.INSTANCE,
                "pinned", 0, "reply_count", 0, "role_id", JsonNull.INSTANCE, "section_id", JsonNull.INSTANCE,
                "semester_id", JsonNull.INSTANCE, "subject_id", JsonNull.INSTANCE, "title", title,
                "university_id", JsonNull.INSTANCE, "updated_at", at);
        return obj("success", true, "message", "Discussion created successfully.", "data", data);
    }

    /** POST prod/api/post (and the editor page): stores a post in a discussion. */
    JsonObject addPost(JsonObject sessionUser, Map<String, String> q) {
        JsonObject d = discussion(parseIntOrDefault(q.get("discussion_id"), -1));
        if (d == null) throw new Fail(404, "Discussion not found");
        String content = q.getOrDefault("content", "").trim();
        if (content.isEmpty()) throw new Fail(422, "The content field is required.");
        checkAuthor(sessionUser, q.get("author_id"));
        JsonObject p = obj("id", nextPostId++, "discussionId", num(d, "id", 0), "authorId", num(sessionUser, "userId", 0),
                "content", content, "createdAt", System.currentTimeMillis(), "rating", 0,
                "facultyEnabled", "1".equals(q.get("enable_faculty_status")) ? 1 : 0, "image", blankToNull(q.get("image")));
        posts.add(p);
        return obj("success", true, "message", "Post created successfully.", "data", postData(p, postsOf(num(d, "id", 0)).size()));
    }

    /** POST prod/api/reply (and the editor page): stores a reply to a post (or to a reply of it). */
    JsonObject addReply(JsonObject sessionUser, Map<String, String> q) {
        JsonObject p = post(parseIntOrDefault(q.get("post_id"), -1));
        if (p == null) throw new Fail(404, "Post not found");
        int discussionId = parseIntOrDefault(q.get("discussion_id"), num(p, "discussionId", 0));
        if (discussionId != num(p, "discussionId", -1)) throw new Fail(422, "The post is not in that discussion.");
        int parent = parseIntOrDefault(q.get("parent_reply_id"), 0);
        if (parent != 0) {
            JsonObject pr = reply(parent);
            if (pr == null || num(pr, "postId", -1) != num(p, "id", -2)) throw new Fail(422, "The parent reply is not under that post.");
        }
        String content = q.getOrDefault("content", "").trim();
        if (content.isEmpty()) throw new Fail(422, "The content field is required.");
        checkAuthor(sessionUser, q.get("author_id"));
        JsonObject r = obj("id", nextReplyId++, "postId", num(p, "id", 0), "discussionId", discussionId, "parentReplyId", parent,
                "authorId", num(sessionUser, "userId", 0), "content", content, "createdAt", System.currentTimeMillis(), "rating", 0,
                "image", blankToNull(q.get("image")));
        replies.add(r);
        return obj("success", true, "message", "Reply created successfully.", "data", replyData(r, repliesOf(discussionId).size()));
    }

    /**
     * POST prod/api/dfrating: type discussion|topic|post|reply, id, author_id, count, parent_id. A count of 0
     * or less takes the author's like back; any other count toggles it. Only a new like answers
     * "Liked successfully.". data.count is the item's like total afterwards.
     */
    JsonObject rate(JsonObject sessionUser, Map<String, String> q) {
        String type = q.getOrDefault("type", "").toLowerCase();
        int id = parseIntOrDefault(q.get("id"), -1);
        JsonObject target;
        String kind;
        switch (type) {
            case "discussion": case "topic": target = discussion(id); kind = "discussion"; break;
            case "post": target = post(id); kind = "post"; break;
            case "reply": target = reply(id); kind = "reply"; break;
            default: throw new Fail(422, "The type must be discussion, post or reply.");
        }
        if (target == null) throw new Fail(404, "No " + kind + " with id " + id);
        checkAuthor(sessionUser, q.get("author_id"));
        String key = kind + ":" + id + ":" + num(sessionUser, "userId", 0);
        int count = parseIntOrDefault(q.get("count"), 1);
        boolean had = likes.contains(key);
        String message;
        if (count <= 0 || had) {
            if (had) {
                likes.remove(key);
                target.addProperty("rating", Math.max(0, num(target, "rating", 0) - 1));
                message = "Unliked successfully.";
            } else {
                message = "Not liked yet.";
            }
        } else {
            likes.add(key);
            target.addProperty("rating", num(target, "rating", 0) + 1);
            message = "Liked successfully.";
        }
        String at = stamp(System.currentTimeMillis());
        JsonObject data = obj("author_id", String.valueOf(num(sessionUser, "userId", 0)), "count", String.valueOf(num(target, "rating", 0)),
                "created_at", at, "id", String.valueOf(id), "parent_id", q.getOrDefault("parent_id", ""), "rating_id", nextRatingId++,
                "type", kind, "updated_at", at);
        return obj("success", true, "message", message, "data", data);
    }

    // ---------------------------------------------------------------- helpers

    private String userIdFromParameter(JsonObject body) {
        String direct = pick(body, -1, "UserId", "userId");
        if (direct != null) return direct;
        String parameter = pick(body, -1, "Parameter", "parameter");
        if (parameter == null) return null;
        try {
            JsonElement inner = com.google.gson.JsonParser.parseString(parameter);
            if (inner.isJsonObject()) return pick(inner.getAsJsonObject(), -1, "UserId", "userId");
        } catch (RuntimeException ignored) {
            // not JSON: no user
        }
        return null;
    }

    /**
     * A field by any of the given names (case-insensitive); else, when position >= 0, the
     * position-th primitive value of the object (request classes whose field names vary).
     */
    static String pick(JsonObject o, int position, String... names) {
        if (o == null) return null;
        for (String n : names) {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getKey().equalsIgnoreCase(n) && e.getValue().isJsonPrimitive()) return e.getValue().getAsString();
            }
        }
        if (position < 0) return null;
        int i = 0;
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonPrimitive() && !e.getValue().getAsJsonPrimitive().isBoolean()) {
                if (i++ == position) return e.getValue().getAsString();
            }
        }
        return null;
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        if (seed.has(key) && seed.get(key).isJsonArray()) {
            for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject().deepCopy());
        }
        return out;
    }

    private static int maxId(List<JsonObject> l) {
        int m = 0;
        for (JsonObject o : l) m = Math.max(m, num(o, "id", 0));
        return m;
    }

    private static JsonElement imageOrNull(JsonObject o) {
        return o.has("image") && !o.get("image").isJsonNull() ? o.get("image") : JsonNull.INSTANCE;
    }

    private static JsonElement blankToNull(String s) {
        return s == null || s.isBlank() || s.equals("null") ? JsonNull.INSTANCE : new JsonPrimitive(s);
    }

    static String stamp(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(STAMP);
    }

    static String timeAgo(long millis) {
        long s = Math.max(0, Duration.ofMillis(System.currentTimeMillis() - millis).getSeconds());
        if (s < 60) return "just now";
        if (s < 3600) return plural(s / 60, "minute");
        if (s < 86400) return plural(s / 3600, "hour");
        if (s < 86400L * 30) return plural(s / 86400, "day");
        if (s < 86400L * 365) return plural(s / (86400L * 30), "month");
        return plural(s / (86400L * 365), "year");
    }

    private static String plural(long n, String unit) {
        return n + " " + unit + (n == 1 ? "" : "s") + " ago";
    }

    static Integer parseIntOrNull(String s) {
        if (s == null) return null;
        String t = s.trim();
        if (t.length() >= 2 && t.startsWith("\"") && t.endsWith("\"")) t = t.substring(1, t.length() - 1).trim();
        try {
            return Integer.parseInt(t);
        } catch (NumberFormatException e) {
            try {
                double d = Double.parseDouble(t);
                return d == Math.rint(d) ? (int) d : null;
            } catch (NumberFormatException e2) {
                return null;
            }
        }
    }

    static int parseIntOrDefault(String s, int dflt) {
        Integer n = parseIntOrNull(s);
        return n == null ? dflt : n;
    }

    static JsonArray arrOf(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static String str(JsonObject o, String key, String dflt) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull() || !o.get(key).isJsonPrimitive()) return dflt;
        return o.get(key).getAsString();
    }

    static int num(JsonObject o, String key, int dflt) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return dflt;
        try {
            return o.get(key).getAsInt();
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static long lng(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0L;
    }

    static double dbl(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0.0;
    }

    static boolean bool(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    /** A JSON object from alternating keys and values (String, Number, Boolean, JsonElement or null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }
}

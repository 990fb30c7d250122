// Stand-in for the parks backend's account and challenge endpoints and for the Under Armour API
// (sign-in, token, activity feed, devices), for local runs and tests. State lives in memory.
package parks.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import parks.stub.ParksBackend.Reply;
import parks.stub.ParksBackend.Req;

import static parks.stub.Catalog.arr;
import static parks.stub.Catalog.html;
import static parks.stub.Catalog.num;
import static parks.stub.Catalog.objects;
import static parks.stub.Catalog.str;

/**
 * In-memory accounts, step challenges, fitness-account links and an OAuth-style sign-in, token and
 * activity-feed service, seeded once from the users, challenges, ua_users and devices JSON files
 * in the given directory. Every handler is synchronized on the instance, so the shared maps and
 * the user-id counter change one request at a time. Challenge dates are day offsets from
 * Catalog.today(), so a challenge counts as active or ended relative to the day of the run.
 * Challenge handlers answer HTTP 200 with "code" set to success or fail, while the token and feed
 * handlers use HTTP status codes and OAuth-style error bodies.
 */
final class Accounts {

    private static final DateTimeFormatter PUBLISHED = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);

    private static final class Challenge {
        String id, name, category, howToWin, description, image;
        int startOffset, endOffset;
        final Map<String, String> teams = new LinkedHashMap<>();      // team id -> name
        final Map<String, Entry> entries = new LinkedHashMap<>();     // user id -> entry

        LocalDate start() { return Catalog.today().plusDays(startOffset); }
        LocalDate end() { return Catalog.today().plusDays(endOffset); }
        boolean ended() { return end().isBefore(Catalog.today()); }
        boolean team() { return "Team".equalsIgnoreCase(category); }
    }

    private static final class Entry {
        String teamId;
        long steps;
        Entry(String teamId, long steps) { this.teamId = teamId; this.steps = steps; }
    }

    private static final class Grant {
        final String uaUserId, clientId;
        Grant(String uaUserId, String clientId) { this.uaUserId = uaUserId; this.clientId = clientId; }
    }

    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private int nextUserId = 1;
    private final Map<String, Challenge> challenges = new LinkedHashMap<>();
    private final Set<String> sentActivityIds = new LinkedHashSet<>();
    private final Set<String> deviceTokens = new LinkedHashSet<>();
    private final Map<String, JsonObject> armourLinks = new HashMap<>();
    private final List<JsonObject> uaUsers = new ArrayList<>();
    private final Map<String, Grant> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();   // access token -> UA user id
    private final JsonArray devices;
    private final SecureRandom random = new SecureRandom();

    Accounts(Path dir) throws IOException {
        for (JsonObject u : objects(arr(Catalog.load(dir, "users.json"), "users"))) {
            JsonObject copy = u.deepCopy();
            copy.remove("_comment");
            users.put(str(u, "id"), copy);
            try {
                nextUserId = Math.max(nextUserId, Integer.parseInt(str(u, "id")) + 1);
            } catch (NumberFormatException ignored) {
                // non-numeric ids do not move the counter
            }
        }
        for (JsonObject c : objects(arr(Catalog.load(dir, "challenges.json"), "challenges"))) {
            Challenge ch = new Challenge();
            ch.id = str(c, "id");
            ch.name = str(c, "challenge_name");
            ch.category = str(c, "category");
            ch.howToWin = str(c, "how_to_win");
            ch.description = str(c, "description");
            ch.image = str(c, "challenge_image");
            ch.startOffset = num(c, "start_offset");
            ch.endOffset = num(c, "end_offset");
            for (JsonObject t : objects(arr(c, "teams"))) ch.teams.put(str(t, "team_id"), str(t, "team_name"));
            for (JsonObject p : objects(arr(c, "participants"))) {
                ch.entries.put(str(p, "user_id"), new Entry(str(p, "team_id"), num(p, "steps")));
            }
            challenges.put(ch.id, ch);
        }
        for (JsonObject u : objects(arr(Catalog.load(dir, "ua_users.json"), "users"))) uaUsers.add(u);
        devices = arr(Catalog.load(dir, "devices.json"), "devices");
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "fail");
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject success(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "success");
        o.addProperty("message", message);
        return o;
    }

    private static Reply ok(JsonObject body) {
        return Reply.json(200, body);
    }

    private String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private JsonObject userByEmail(String email) {
        for (JsonObject u : users.values()) {
            if (str(u, "email").equalsIgnoreCase(email)) return u;
        }
        return null;
    }

    private static List<Long> numbers(String commaList) {
        List<Long> out = new ArrayList<>();
        for (String s : commaList.split(",")) {
            if (s.trim().isEmpty()) continue;
            out.add(Long.parseLong(s.trim()));
        }
        return out;
    }

    private static List<String> ids(String commaList) {
        List<String> out = new ArrayList<>();
        for (String s : commaList.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    // ------------------------------------------------------------------ device registration

    /** POST token: remembers the push token and answers the five app links. */
    synchronized Reply menuList(Req r, JsonArray links) {
        String token = r.param("token");
        if (token.isEmpty()) return Reply.json(400, fail("token is required"));
        deviceTokens.add(token);
        JsonObject o = success("Device registered");
        o.add("apps_url", links);
        return ok(o);
    }

    // ------------------------------------------------------------------ challenge account

    synchronized Reply register(Req r) {
        String email = r.param("email");
        String password = r.param("password");
        if (email.isEmpty() || password.isEmpty() || !email.contains("@")) {
            return ok(fail("Email and password are required"));
        }
        if (userByEmail(email) != null) return ok(fail("Email already exists"));
        String id = String.valueOf(nextUserId++);
        String first = r.param("first_name");
        String last = r.param("last_name");
        String initial = r.param("last_initial");
        if (initial.isEmpty() && !last.isEmpty()) initial = last.substring(0, 1).toUpperCase(Locale.ROOT);
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("first_name", first);
        u.addProperty("last_name", last);
        u.addProperty("last_initial", initial);
        u.addProperty("username", r.param("username").isEmpty() ? initial : r.param("username"));
        u.addProperty("display_name", r.param("display_name").isEmpty() ? first + last : r.param("display_name"));
        u.addProperty("email", email);
        u.addProperty("password", password);
        users.put(id, u);
        JsonObject value = new JsonObject();
        value.addProperty("id", id);
        value.addProperty("user_id", id);
        value.addProperty("email", email);
        value.addProperty("first_name", first);
        value.addProperty("last_name", last);
        JsonObject o = success("Registered");
        o.add("value", value);
        return ok(o);
    }

    synchronized Reply login(Req r) {
        String email = r.param("email");
        String password = r.param("password");
        if (email.isEmpty() || password.isEmpty()) return ok(fail("Email and password are required"));
        JsonObject u = userByEmail(email);
        if (u == null || !str(u, "password").equals(password)) return ok(fail("Email and password do not match"));
        JsonObject value = new JsonObject();
        value.addProperty("user_id", str(u, "id"));
        for (String k : new String[]{"first_name", "last_name", "last_initial", "display_name", "email"}) {
            value.addProperty(k, str(u, k));
        }
        JsonObject o = success("Logged in");
        o.add("value", value);
        return ok(o);
    }

    synchronized Reply forgetPassword(Req r) {
        String email = r.param("email");
        if (email.isEmpty()) return ok(fail("Email is required"));
        if (userByEmail(email) == null) return ok(fail("No account uses this email"));
        return ok(success("Password reset instructions were sent to " + email));
    }

    // ------------------------------------------------------------------ challenges

    private JsonObject card(Challenge c, String userId, String forUser) {
        Entry e = c.entries.get(userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("user_id", forUser);
        o.addProperty("challenge_name", c.name);
        o.addProperty("how_to_win", c.howToWin);
        o.addProperty("description", c.description);
        o.addProperty("challenge_image", c.image);
        o.addProperty("start_date", Catalog.ISO.format(c.start()));
        o.addProperty("end_date", Catalog.ISO.format(c.end()));
        o.addProperty("challenge_status", c.ended() ? "complete" : "active");
        o.addProperty("category", c.team() ? "Team" : "Individual");
        o.addProperty("team_id", e == null ? "" : e.teamId);
        o.addProperty("team_name", e == null ? "" : c.teams.getOrDefault(e.teamId, ""));
        o.addProperty("steps", e == null ? "0" : String.valueOf(e.steps));
        return o;
    }

    /** POST user_id: joined running challenges, running ones not joined, and ended ones. */
    synchronized Reply challengesApp(Req r) {
        String uid = r.param("user_id");
        String known = users.containsKey(uid) ? uid : "";
        JsonArray mine = new JsonArray(), active = new JsonArray(), complete = new JsonArray();
        for (Challenge c : challenges.values()) {
            boolean joined = !known.isEmpty() && c.entries.containsKey(known);
            if (c.ended()) complete.add(card(c, known, known));
            else if (joined) mine.add(card(c, known, known));
            else active.add(card(c, known, ""));
        }
        JsonObject value = new JsonObject();
        value.add("mychallenges", mine);
        value.add("active", active);
        value.add("complete", complete);
        JsonObject o = new JsonObject();
        o.addProperty("code", "success");
        o.add("value", value);
        return ok(o);
    }

    /** POST challenge_id: the challenge's teams. */
    synchronized Reply teamChallenge(Req r) {
        Challenge c = challenges.get(r.param("challenge_id"));
        if (c == null || c.teams.isEmpty()) {
            JsonObject o = fail(c == null ? "Challenge not found" : "This challenge has no teams");
            o.add("team", new JsonArray());
            return ok(o);
        }
        JsonArray teams = new JsonArray();
        c.teams.forEach((id, name) -> {
            JsonObject t = new JsonObject();
            t.addProperty("team_id", id);
            t.addProperty("team_name", name);
            t.addProperty("members", String.valueOf(c.entries.values().stream().filter(e -> id.equals(e.teamId)).count()));
            teams.add(t);
        });
        JsonObject o = new JsonObject();
        o.addProperty("code", "success");
        o.addProperty("challenge_id", c.id);
        o.add("team", teams);
        return ok(o);
    }

    /** POST user_id, team_id ("" for Individual), challenge_id: joins the challenge. */
    synchronized Reply joinChallenge(Req r) {
        String uid = r.param("user_id");
        String teamId = r.param("team_id");
        Challenge c = challenges.get(r.param("challenge_id"));
        if (!users.containsKey(uid)) return ok(fail("Please log in first"));
        if (c == null) return ok(fail("Challenge not found"));
        if (c.ended()) return ok(fail("This challenge has ended"));
        if (c.entries.containsKey(uid)) return ok(success("Already registered for " + c.name));
        if (c.team() && !c.teams.containsKey(teamId)) return ok(fail("Please select a team"));
        c.entries.put(uid, new Entry(c.team() ? teamId : "", 0));
        return ok(success("Registered for " + c.name));
    }

    private JsonObject memberRow(String uid, Entry e) {
        JsonObject u = users.get(uid);
        JsonObject o = new JsonObject();
        o.addProperty("user_id", uid);
        o.addProperty("user_name", u == null ? "" : str(u, "first_name"));
        o.addProperty("last_initial", u == null ? "" : str(u, "last_initial"));
        o.addProperty("steps", String.valueOf(e.steps));
        return o;
    }

    private static long steps(JsonObject row) {
        return Long.parseLong(str(row, "steps"));
    }

    /** POST challenge_id: ranking by recorded steps; for team challenges by team, with members. */
    synchronized Reply leaderboard(Req r) {
        Challenge c = challenges.get(r.param("challenge_id"));
        if (c == null) {
            JsonObject o = fail("Not Found");
            o.add("value", new JsonArray());
            return ok(o);
        }
        List<JsonObject> rows = new ArrayList<>();
        if (!c.team()) {
            c.entries.forEach((uid, e) -> rows.add(memberRow(uid, e)));
        } else {
            if (c.teams.isEmpty()) return ok(fail("Not Found"));
            c.teams.forEach((teamId, teamName) -> {
                List<JsonObject> members = new ArrayList<>();
                c.entries.forEach((uid, e) -> {
                    if (teamId.equals(e.teamId)) members.add(memberRow(uid, e));
                });
                members.sort(Comparator.comparingLong(Accounts::steps).reversed());
                JsonArray list = new JsonArray();
                members.forEach(list::add);
                JsonObject t = new JsonObject();
                t.addProperty("team_id", teamId);
                t.addProperty("team_name", teamName);
                t.addProperty("steps", String.valueOf(members.stream().mapToLong(Accounts::steps).sum()));
                t.add("team_members", list);
                rows.add(t);
            });
        }
        rows.sort(Comparator.comparingLong(Accounts::steps).reversed());
        JsonArray value = new JsonArray();
        rows.forEach(value::add);
        JsonObject o = new JsonObject();
        o.addProperty("code", "success");
        o.addProperty("challenge_id", c.id);
        o.addProperty("category", c.team() ? "Team" : "Individual");
        o.add("value", value);
        return ok(o);
    }

    private String stepsProblem(String uid, Challenge c) {
        if (!users.containsKey(uid)) return "Please log in first";
        if (c == null) return "Challenge not found";
        if (!c.entries.containsKey(uid)) return "Join this challenge first";
        if (c.ended()) return "This challenge has ended";
        return null;
    }

    /** POST user_id, challenge_id, number_of_steps: adds counted or typed steps. */
    synchronized Reply addSteps(Req r) {
        String uid = r.param("user_id");
        Challenge c = challenges.get(r.param("challenge_id"));
        String problem = stepsProblem(uid, c);
        if (problem != null) return ok(fail(problem));
        long added;
        try {
            added = numbers(r.param("number_of_steps")).stream().mapToLong(Long::longValue).sum();
        } catch (NumberFormatException e) {
            return ok(fail("number_of_steps must be a number"));
        }
        if (added <= 0) return ok(fail("number_of_steps must be above zero"));
        Entry e = c.entries.get(uid);
        e.steps += added;
        JsonObject o = success("Success");
        o.addProperty("total_steps", String.valueOf(e.steps));
        return ok(o);
    }

    /**
     * POST user_id, challenge_id, number_of_steps and armour_activity_id (parallel comma lists):
     * adds the steps of activities not sent before and remembers their ids.
     */
    synchronized Reply addActivities(Req r) {
        String uid = r.param("user_id");
        Challenge c = challenges.get(r.param("challenge_id"));
        String problem = stepsProblem(uid, c);
        if (problem != null) return ok(fail(problem));
        List<Long> steps;
        List<String> activityIds = ids(r.param("armour_activity_id"));
        try {
            steps = numbers(r.param("number_of_steps"));
        } catch (NumberFormatException e) {
            return ok(fail("number_of_steps must be numbers"));
        }
        if (steps.isEmpty() || steps.size() != activityIds.size()) {
            return ok(fail("number_of_steps and armour_activity_id must list the same number of items"));
        }
        Entry e = c.entries.get(uid);
        long added = 0;
        List<String> skipped = new ArrayList<>();
        for (int i = 0; i < steps.size(); i++) {
            if (!sentActivityIds.add(activityIds.get(i))) {
                skipped.add(activityIds.get(i));
                continue;
            }
            added += steps.get(i);
        }
        e.steps += added;
        JsonObject o = success("Success");
        o.addProperty("added_steps", String.valueOf(added));
        o.addProperty("total_steps", String.valueOf(e.steps));
        o.addProperty("already_sent", String.join(",", skipped));
        return ok(o);
    }

    /** POST challenge_id = comma list of activity ids: those not sent yet, or a body without "success". */
    synchronized Reply activitiesNotSent(Req r) {
        List<String> fresh = new ArrayList<>();
        for (String id : ids(r.param("challenge_id"))) {
            if (!sentActivityIds.contains(id) && !fresh.contains(id)) fresh.add(id);
        }
        if (fresh.isEmpty()) return ok(fail("No new activities"));
        JsonObject o = new JsonObject();
        o.addProperty("code", "success");
        o.addProperty("challenge_id", String.join(",", fresh));
        return ok(o);
    }

    /** POST user_id, armour_user_id, access_token: keeps the user's fitness-account link. */
    synchronized Reply storeArmourUser(Req r) {
        String armourId = r.param("armour_user_id");
        String token = r.param("access_token");
        if (armourId.isEmpty() || token.isEmpty()) return ok(fail("armour_user_id and access_token are required"));
        JsonObject link = new JsonObject();
        link.addProperty("user_id", r.param("user_id"));
        link.addProperty("armour_user_id", armourId);
        link.addProperty("access_token", token);
        armourLinks.put(r.param("user_id"), link);
        JsonObject o = new JsonObject();
        o.addProperty("code", "success");
        return ok(o);
    }

    /** POST user_id: the stored fitness-account link. */
    synchronized Reply armourData(Req r) {
        JsonObject link = armourLinks.get(r.param("user_id"));
        if (link == null) return ok(fail("No linked account"));
        JsonObject o = new JsonObject();
        o.addProperty("code", "success");
        o.add("value", link.deepCopy());
        return ok(o);
    }

    // ------------------------------------------------------------------ Under Armour API

    private JsonObject uaUser(String email, String password) {
        for (JsonObject u : uaUsers) {
            if (str(u, "email").equalsIgnoreCase(email) && str(u, "password").equals(password)) return u;
        }
        return null;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String signInPage(Req r, String error) {
        StringBuilder h = new StringBuilder();
        h.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">")
                .append("<title>Sign in</title></head><body><h1>Sign in</h1>")
                .append("<p>Local stand-in sign-in page for the fitness account.</p>");
        if (!error.isEmpty()) h.append("<p id=\"error\">").append(html(error)).append("</p>");
        h.append("<form id=\"signin\" method=\"post\" action=\"/v7.1/oauth2/uacf/authorize/\">");
        for (String k : new String[]{"client_id", "response_type", "redirect_uri", "state"}) {
            h.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(html(r.param(k))).append("\">");
        }
        h.append("<p><label>E-mail <input type=\"email\" id=\"email\" name=\"email\" value=\"")
                .append(html(r.param("email"))).append("\"></label></p>")
                .append("<p><label>Password <input type=\"password\" id=\"password\" name=\"password\"></label></p>")
                .append("<p><button type=\"submit\" id=\"submit\">Sign in</button></p></form></body></html>");
        return h.toString();
    }

    /**
     * GET shows the sign-in form; POST (or GET with email and password) checks the account and
     * answers 302 to redirect_uri?code=NEW_CODE.
     */
    synchronized Reply uaAuthorize(Req r) {
        String redirect = r.param("redirect_uri");
        String responseType = r.param("response_type");
        // An empty response_type is treated as "code" here, and redirect_uri is taken as given
        // without being checked against any registered client. An OAuth 2.0 authorization server
        // requires response_type and only redirects to a URI registered for the client.
        if (redirect.isEmpty() || (!responseType.isEmpty() && !responseType.equals("code"))) {
            return Reply.text(400, "text/html; charset=utf-8",
                    "<!DOCTYPE html><html><body><h1>Bad request</h1><p>redirect_uri and response_type=code are required.</p></body></html>");
        }
        boolean submitted = r.method.equals("POST") || r.params.containsKey("email") || r.params.containsKey("password");
        if (!submitted) return Reply.text(200, "text/html; charset=utf-8", signInPage(r, ""));
        JsonObject u = uaUser(r.param("email"), r.param("password"));
        if (u == null) return Reply.text(401, "text/html; charset=utf-8", signInPage(r, "E-mail or password is wrong."));
        // The code is kept until it is exchanged and has no lifetime of its own. An OAuth 2.0
        // authorization code is short-lived, and the server refuses it once that time has passed.
        String code = token();
        codes.put(code, new Grant(str(u, "ua_user_id"), r.param("client_id")));
        String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + enc(code)
                + (r.param("state").isEmpty() ? "" : "&state=" + enc(r.param("state")));
        return Reply.redirect(location);
    }

    private static Reply uaError(int status, String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        o.addProperty("message", description);
        return Reply.json(status, o);
    }

    /** POST grant_type=authorization_code, client_id, client_secret, code: a new bearer token. */
    synchronized Reply uaAccessToken(Req r) {
        if (!r.method.equals("POST")) return uaError(405, "invalid_request", "Use POST");
        if (!"authorization_code".equals(r.param("grant_type"))) {
            return uaError(400, "unsupported_grant_type", "grant_type must be authorization_code");
        }
        // client_secret is never read and redirect_uri is not compared here, so any secret is
        // accepted. The only client check is on client_id, when both the code's client_id and the
        // request's client_id are non-empty. An OAuth 2.0 server authenticates a confidential
        // client at this step and, when the authorize request carried redirect_uri, requires the
        // same value.
        Grant g = codes.get(r.param("code"));
        if (g == null) return uaError(400, "invalid_grant", "Unknown or already used code");
        if (!g.clientId.isEmpty() && !r.param("client_id").isEmpty() && !g.clientId.equals(r.param("client_id"))) {
            return uaError(400, "invalid_client", "The code was issued to another client");
        }
        codes.remove(r.param("code"));
        String access = token();
        // The access token is stored with no expiry, so bearerUser accepts it until the process
        // ends, whatever expires_in says. An OAuth 2.0 server rejects a token once its stated
        // lifetime has passed.
        tokens.put(access, g.uaUserId);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", 5184000);
        // This refresh token is generated but stored nowhere, and the handler accepts only
        // authorization_code, so it can never be exchanged. An OAuth 2.0 server that issues a
        // refresh token also accepts grant_type=refresh_token for it.
        o.addProperty("refresh_token", token());
        o.addProperty("scope", "read");
        o.addProperty("user_id", g.uaUserId);
        o.addProperty("user_href", "/v7.1/user/" + g.uaUserId + "/");
        return Reply.json(200, o);
    }

    private String bearerUser(Req r) {
        String auth = r.header("Authorization");
        if (!auth.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        return tokens.get(auth.substring(7).trim());
    }

    /** GET feed_type=user&feed_id=UA_USER_ID with a bearer token: the user's stories, newest first. */
    synchronized Reply uaActivityStories(Req r) {
        String uaId = bearerUser(r);
        if (uaId == null) return uaError(401, "unauthorized", "Missing or invalid access token");
        String feedType = r.param("feed_type");
        if (!feedType.isEmpty() && !feedType.equals("user")) return uaError(400, "invalid_request", "feed_type must be user");
        String feedId = r.param("feed_id");
        if (!feedId.isEmpty() && !feedId.equals(uaId)) return uaError(403, "forbidden", "This token cannot read that feed");
        JsonObject user = null;
        for (JsonObject u : uaUsers) if (str(u, "ua_user_id").equals(uaId)) user = u;
        List<JsonObject> stories = new ArrayList<>();
        LocalDate today = Catalog.today();
        // user stays null when the token's user has no entry in ua_users, as when the token
        // belongs to a seed user later removed. Whatever arr does with a null object then decides
        // whether the feed is empty or the call fails.
        for (JsonObject s : objects(arr(user, "stories"))) {
            LocalDateTime at = today.plusDays(num(s, "day_offset")).atTime(LocalTime.parse(str(s, "time")));
            JsonObject object = new JsonObject();
            object.addProperty("type", str(s, "type"));
            if ("workout".equals(str(s, "type"))) {
                if (s.has("steps")) object.addProperty("steps", num(s, "steps"));
                object.addProperty("name", str(s, "name"));
            } else {
                object.addProperty("text", str(s, "text"));
            }
            JsonObject actor = new JsonObject();
            actor.addProperty("type", "user");
            actor.addProperty("id", uaId);
            JsonObject story = new JsonObject();
            story.addProperty("id", str(s, "id"));
            story.addProperty("published", PUBLISHED.format(at));
            story.addProperty("verb", "post");
            story.add("actor", actor);
            story.add("object", object);
            stories.add(story);
        }
        // The stories are sorted by their formatted published strings, which works because the
        // fixed-width yyyy-MM-dd'T'HH:mm:ss'Z' pattern sorts the same as the time itself. For
        // example, "2024-01-02T08:00:00Z" comes after "2024-01-01T23:00:00Z".
        stories.sort(Comparator.comparing((JsonObject s) -> str(s, "published")).reversed());
        JsonArray list = new JsonArray();
        stories.forEach(list::add);
        JsonObject embedded = new JsonObject();
        embedded.add("activity_stories", list);
        JsonObject o = new JsonObject();
        o.addProperty("total_count", list.size());
        o.add("_embedded", embedded);
        return Reply.json(200, o);
    }

    /** GET manufacturer=BRAND: the devices of that brand (all devices when no brand is given). */
    synchronized Reply uaDevices(Req r) {
        String brand = r.param("manufacturer");
        JsonArray list = new JsonArray();
        for (JsonObject d : objects(devices)) {
            if (brand.isEmpty() || str(d, "manufacturer").equalsIgnoreCase(brand)) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"name", "manufacturer", "model", "description"}) o.addProperty(k, str(d, k));
                list.add(o);
            }
        }
        JsonObject embedded = new JsonObject();
        embedded.add("devices", list);
        JsonObject o = new JsonObject();
        o.addProperty("total_count", list.size());
        o.add("_embedded", embedded);
        return Reply.json(200, o);
    }
}

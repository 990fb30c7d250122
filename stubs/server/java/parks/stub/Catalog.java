// Stand-in for the parks backend, for local runs and tests: the read-only content endpoints (lists,
// search, calendar, files, link pages), computed from the data files and the day the server runs.
package parks.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Serves read-only JSON content from twelve data files, which the constructor reads once from the
 * given folder, so later edits to those files are not seen until a new instance is built. Dates in
 * replies are worked out at call time by adding each entry's day offsets to the current local
 * date, so the same data gives different dates and different filtered results on different days.
 * Entries are mostly reduced to fixed field sets copied as strings, with every "{base}" swapped
 * for the given base URL. Most replies are wrapped as {"code":"success", key: list}. Program
 * sessions and events are sorted by date and then start time, and a time that does not parse
 * counts as midnight. The month views, the calendar and the search all reuse those sorted lists,
 * while file and page replies use the backend's reply type.
 */
final class Catalog {

    static final DateTimeFormatter US = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.ENGLISH);
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH);
    static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH);
    static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH);

    /** The 34 string fields of a rec program entry except month_rec (which marks header rows only). */
    static final String[] REC_FIELDS = {"rec_location_id", "keywords", "rec_color", "rec_date", "rec_end_date",
            "rec_reg_date", "rec_reg_link", "rec_starttime", "rec_endtime", "rec_gender", "age_min", "age_max",
            "max_occupancy", "memer_fee", "non_member_fee", "navigationbar_phone_image", "navigationbar_tablet_image",
            "rec_location_type", "rec_location_name", "rec_id", "rec_category_id", "type", "rec_name",
            "rec_subheader", "rec_contact", "rec_location", "rec_address", "rec_city", "rec_state", "rec_zip",
            "rec_phone_image", "rec_tablet_image", "rec_description"};
    static final String[] EVENT_FIELDS = {"event_id", "event_name", "park_name", "event_date", "event_phone_image",
            "event_tablet_image", "event_description", "event_starttime", "event_endtime", "event_address",
            "event_city", "event_state", "event_zip", "event_contact", "event_condition", "event_reg_link",
            "event_end_date", "age_min", "age_max", "event_subheader", "event_heading", "event_keywords",
            "exhibit_site_url", "image_url"};
    static final String[] PARK_FIELDS = {"park_name", "contact_no", "intro_description_1", "intro_description_2",
            "park_address", "Address_detail", "shelter_title", "shelter_detail", "shelter_link", "history",
            "keywords", "subheader_heading", "Listing_image", "exhibit_site_url", "exhibit_site_title", "image_url"};
    static final String[] PARK_ARRAYS = {"image", "amenities", "shelter", "title"};
    static final String[] TRAIL_FIELDS = {"id", "category_id", "trail_name", "surface", "activities", "length",
            "end_points", "trail_url", "trail_phone_image", "trail_tablet_image"};
    static final String[] VIDEO_FIELDS = {"category_id", "type", "fitness_name", "description", "fitness_video",
            "thumbnail", "fitness_pdf", "categoryname"};
    static final String[] RECIPE_FIELDS = {"title", "description", "image_url", "video_url", "video_type",
            "directions", "serving_provides", "keywords", "company_detail", "company_image"};
    static final String[] CONNECT_FIELDS = {"title", "description", "image_url", "web_site", "facebook_link",
            "twitter_link", "instagram_link", "youtube_link", "pinterest_link", "linkdin_link"};

    private final Path dir;
    private final JsonObject menu, notifications, connect, wellness, programs, events, parks, trails,
            fitnessProgram, videos, community, recipes;

    Catalog(Path dir) throws IOException {
        this.dir = dir;
        menu = load(dir, "menu_links.json");
        notifications = load(dir, "notifications.json");
        connect = load(dir, "connect.json");
        wellness = load(dir, "wellness.json");
        programs = load(dir, "rec_programs.json");
        events = load(dir, "events.json");
        parks = load(dir, "parks.json");
        trails = load(dir, "trails.json");
        fitnessProgram = load(dir, "fitness_program.json");
        videos = load(dir, "fitness_videos.json");
        community = load(dir, "community_center.json");
        recipes = load(dir, "recipes.json");
    }

    static JsonObject load(Path dir, String name) throws IOException {
        try (Reader r = Files.newBufferedReader(dir.resolve(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    // ------------------------------------------------------------------ helpers

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static Iterable<JsonObject> objects(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) list.add(e.getAsJsonObject());
        return list;
    }

    /** Copies the named fields as strings ("" when missing), putting {base} links on this server. */
    static JsonObject pick(JsonObject src, String[] fields, String base) {
        JsonObject o = new JsonObject();
        for (String f : fields) o.addProperty(f, str(src, f).replace("{base}", base));
        return o;
    }

    /** A deep copy with every "{base}" in string values replaced by this server's base URL. */
    static JsonElement withBase(JsonElement e, String base) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(e.getAsString().replace("{base}", base));
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(withBase(x, base));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                if (!x.getKey().startsWith("_")) o.add(x.getKey(), withBase(x.getValue(), base));
            }
            return o;
        }
        return e.deepCopy();
    }

    /** {"code":"success", key: value}. */
    static JsonObject ok(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "success");
        o.add(key, value);
        return o;
    }

    static LocalTime clock(String s) {
        try {
            return LocalTime.parse(s.trim().toUpperCase(Locale.ENGLISH), CLOCK);
        } catch (DateTimeParseException e) {
            return LocalTime.MIDNIGHT;
        }
    }

    static boolean has(String text, String needle) {
        return text.toLowerCase(Locale.ROOT).contains(needle);
    }

    static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ------------------------------------------------------------------ simple lists

    JsonArray menuLinks(String base) {
        JsonArray out = new JsonArray();
        for (JsonObject l : objects(arr(menu, "apps_url"))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(l, "id"));
            o.addProperty("title", str(l, "title"));
            o.addProperty("link", str(l, "link").replace("{base}", base));
            out.add(o);
        }
        return out;
    }

    JsonObject connect(String base) {
        JsonArray value = new JsonArray();
        for (JsonObject c : objects(arr(connect, "cards"))) value.add(pick(c, CONNECT_FIELDS, base));
        return ok("value", value);
    }

    /** Sent (send day not after today) and not yet removed notifications, newest first. */
    JsonObject notifications(String base) {
        LocalDate today = today();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : objects(arr(notifications, "notifications"))) {
            LocalDate sent = today.plusDays(num(n, "send_offset"));
            LocalDate removed = today.plusDays(num(n, "remove_offset"));
            if (sent.isAfter(today) || removed.isBefore(today)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("notification_id", str(n, "notification_id"));
            o.addProperty("company_id", "1");
            o.addProperty("notification_title", str(n, "title"));
            o.addProperty("notification_description", str(n, "description"));
            o.addProperty("notification_active", "1");
            o.addProperty("send_date", ISO.format(sent));
            o.addProperty("send_time", str(n, "send_time"));
            o.addProperty("remove_date", ISO.format(removed));
            o.addProperty("timestamp", ISO.format(sent) + " " + str(n, "send_time"));
            o.addProperty("sent", "1");
            o.addProperty("group_ids", "");
            o.addProperty("include_url", str(n, "include_url").replace("{base}", base));
            rows.add(o);
        }
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "timestamp")).reversed());
        JsonArray value = new JsonArray();
        rows.forEach(value::add);
        return ok("value", value);
    }

    /** Each topic on the first Wednesday on or after today + day_offset, yyyy-MM-dd. */
    JsonObject wellness(String base) {
        LocalDate today = today();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : objects(arr(wellness, "wellness"))) {
            LocalDate d = today.plusDays(num(w, "day_offset")).with(TemporalAdjusters.nextOrSame(DayOfWeek.WEDNESDAY));
            JsonObject o = pick(w, new String[]{"topic", "time", "location", "image_url"}, base);
            o.addProperty("date", ISO.format(d));
            rows.add(o);
        }
        rows.sort(Comparator.comparing(o -> str(o, "date")));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return ok("wellness", list);
    }

    JsonObject fitnessProgram(String base) {
        return ok("value", withBase(fitnessProgram.get("value"), base));
    }

    JsonObject fitnessVideos(String base) {
        JsonArray value = new JsonArray();
        for (JsonObject v : objects(arr(videos, "videos"))) value.add(pick(v, VIDEO_FIELDS, base));
        return ok("value", value);
    }

    JsonObject communityCenter(String base) {
        return ok("value", withBase(community.get("value"), base));
    }

    /** {"value":{"value":[recipes]}}: the app unwraps the outer object, then reads the list. */
    JsonObject recipes(String base) {
        JsonArray list = new JsonArray();
        for (JsonObject r : objects(arr(recipes, "recipes"))) {
            JsonObject o = pick(r, RECIPE_FIELDS, base);
            JsonArray ingredients = new JsonArray();
            for (JsonObject i : objects(arr(r, "ingredients"))) {
                JsonObject x = new JsonObject();
                x.addProperty("name", str(i, "name"));
                ingredients.add(x);
            }
            o.add("ingredients", ingredients);
            list.add(o);
        }
        JsonObject inner = new JsonObject();
        inner.add("value", list);
        return ok("value", inner);
    }

    // ------------------------------------------------------------------ programs and events

    /** Every session of every program, dates made from today's offsets, ordered by date and time. */
    List<JsonObject> sessions(String base) {
        LocalDate today = today();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : objects(arr(programs, "programs"))) {
            for (JsonObject s : objects(arr(p, "sessions"))) {
                JsonObject o = pick(p, REC_FIELDS, base);
                o.addProperty("rec_id", str(s, "rec_id"));
                o.addProperty("rec_date", US.format(today.plusDays(num(s, "start"))));
                o.addProperty("rec_end_date", US.format(today.plusDays(num(s, "end"))));
                o.addProperty("rec_reg_date", US.format(today.plusDays(num(s, "reg"))));
                o.addProperty("rec_starttime", str(s, "starttime"));
                o.addProperty("rec_endtime", str(s, "endtime"));
                out.add(o);
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> LocalDate.parse(str(o, "rec_date"), US))
                .thenComparing(o -> clock(str(o, "rec_starttime"))));
        return out;
    }

    /** Month headers {"month_rec":"MMMM yyyy"} each followed by the sessions starting that month; ended sessions are left out. */
    JsonObject recByMonth(String base) {
        LocalDate today = today();
        Map<YearMonth, List<JsonObject>> byMonth = new TreeMap<>();
        for (JsonObject s : sessions(base)) {
            if (LocalDate.parse(str(s, "rec_end_date"), US).isBefore(today)) continue;
            LocalDate d = LocalDate.parse(str(s, "rec_date"), US);
            byMonth.computeIfAbsent(YearMonth.from(d), k -> new ArrayList<>()).add(s);
        }
        JsonArray value = new JsonArray();
        byMonth.forEach((month, rows) -> {
            JsonObject h = new JsonObject();
            h.addProperty("month_rec", MONTH.format(month.atDay(1)));
            value.add(h);
            rows.forEach(value::add);
        });
        return ok("value", value);
    }

    /**
     * Calendar data around the posted date (MM/dd/yyyy, default today): from the first day of the
     * previous month to a year ahead. A session meets weekly from its start to its end date; each
     * meeting is a dot in "value" and an entry under its date in "rec_data".
     */
    JsonObject recByDate(String base, String date) {
        LocalDate anchor;
        try {
            anchor = date.isEmpty() ? today() : LocalDate.parse(date, US);
        } catch (DateTimeParseException e) {
            anchor = today();
        }
        LocalDate from = anchor.withDayOfMonth(1).minusMonths(1);
        LocalDate to = anchor.plusMonths(12);
        TreeMap<LocalDate, List<JsonObject>> byDay = new TreeMap<>();
        for (JsonObject s : sessions(base)) {
            LocalDate end = LocalDate.parse(str(s, "rec_end_date"), US);
            for (LocalDate d = LocalDate.parse(str(s, "rec_date"), US); !d.isAfter(end); d = d.plusWeeks(1)) {
                if (d.isBefore(from) || d.isAfter(to)) continue;
                JsonObject meeting = s.deepCopy();
                meeting.addProperty("rec_date", US.format(d));
                byDay.computeIfAbsent(d, k -> new ArrayList<>()).add(meeting);
            }
        }
        JsonArray value = new JsonArray();
        JsonObject recData = new JsonObject();
        byDay.forEach((d, rows) -> {
            JsonObject dot = new JsonObject();
            dot.addProperty("rec_date", US.format(d));
            value.add(dot);
            rows.sort(Comparator.comparing(o -> clock(str(o, "rec_starttime"))));
            JsonArray list = new JsonArray();
            rows.forEach(list::add);
            recData.add(US.format(d), list);
        });
        JsonObject o = ok("value", value);
        o.addProperty("date", US.format(anchor));
        o.add("rec_data", recData);
        return o;
    }

    /** Events not yet ended, ordered by date and time. */
    List<JsonObject> eventList(String base) {
        LocalDate today = today();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : objects(arr(events, "events"))) {
            LocalDate d = today.plusDays(num(e, "day_offset"));
            if (today.plusDays(num(e, "end_offset")).isBefore(today)) continue;
            JsonObject o = pick(e, EVENT_FIELDS, base);
            o.addProperty("event_date", US.format(d));
            o.addProperty("event_end_date", US.format(today.plusDays(num(e, "end_offset"))));
            out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject o) -> LocalDate.parse(str(o, "event_date"), US))
                .thenComparing(o -> clock(str(o, "event_starttime"))));
        return out;
    }

    /** Month headers {"month":"MMMM yyyy"} each followed by that month's events. */
    JsonObject eventsByMonth(String base) {
        Map<YearMonth, List<JsonObject>> byMonth = new TreeMap<>();
        for (JsonObject e : eventList(base)) {
            byMonth.computeIfAbsent(YearMonth.from(LocalDate.parse(str(e, "event_date"), US)), k -> new ArrayList<>()).add(e);
        }
        JsonArray value = new JsonArray();
        byMonth.forEach((month, rows) -> {
            JsonObject h = new JsonObject();
            h.addProperty("month", MONTH.format(month.atDay(1)));
            value.add(h);
            rows.forEach(value::add);
        });
        return ok("value", value);
    }

    // ------------------------------------------------------------------ parks and trails

    static JsonObject park(JsonObject p, String base) {
        JsonObject o = pick(p, PARK_FIELDS, base);
        for (String a : PARK_ARRAYS) o.add(a, withBase(arr(p, a), base));
        return o;
    }

    JsonObject parks(String base) {
        JsonArray value = new JsonArray();
        for (JsonObject c : objects(arr(parks, "categories"))) {
            JsonObject h = new JsonObject();
            h.addProperty("park_category_name", str(c, "park_category_name"));
            value.add(h);
            for (JsonObject p : objects(arr(c, "parks"))) value.add(park(p, base));
        }
        return ok("value", value);
    }

    JsonObject trails(String base) {
        JsonArray value = new JsonArray();
        for (JsonObject c : objects(arr(trails, "categories"))) {
            JsonObject h = new JsonObject();
            h.addProperty("Trail_category_name", str(c, "Trail_category_name"));
            value.add(h);
            for (JsonObject t : objects(arr(c, "trails"))) value.add(pick(t, TRAIL_FIELDS, base));
        }
        return ok("value", value);
    }

    // ------------------------------------------------------------------ search

    /** Parks, events and program sessions whose text contains the keyword (case-insensitive). */
    JsonObject search(String base, String keyword) {
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        JsonArray parkHits = new JsonArray();
        JsonArray eventHits = new JsonArray();
        JsonArray recHits = new JsonArray();
        if (!k.isEmpty()) {
            for (JsonObject c : objects(arr(parks, "categories"))) {
                for (JsonObject p : objects(arr(c, "parks"))) {
                    JsonObject o = park(p, base);
                    String text = String.join(" ", str(p, "park_name"), str(p, "subheader_heading"), str(p, "keywords"),
                            str(p, "intro_description_1"), str(p, "intro_description_2"), str(p, "park_address"),
                            str(p, "history"), str(p, "shelter_title"), str(c, "park_category_name"), arr(p, "amenities").toString());
                    if (has(text, k)) parkHits.add(o);
                }
            }
            for (JsonObject e : eventList(base)) {
                String text = String.join(" ", str(e, "event_name"), str(e, "event_heading"), str(e, "event_subheader"),
                        str(e, "event_description"), str(e, "event_keywords"), str(e, "park_name"), str(e, "event_address"));
                if (has(text, k)) {
                    e.addProperty("keywords", str(e, "event_keywords"));
                    eventHits.add(e);
                }
            }
            for (JsonObject s : sessions(base)) {
                if (LocalDate.parse(str(s, "rec_end_date"), US).isBefore(today())) continue;
                String text = String.join(" ", str(s, "rec_name"), str(s, "rec_subheader"), str(s, "rec_description"),
                        str(s, "keywords"), str(s, "rec_location"), str(s, "rec_address"), str(s, "type"));
                if (has(text, k)) recHits.add(s);
            }
        }
        JsonObject o = ok("park", parkHits);
        o.addProperty("keyword", keyword.trim());
        o.add("event", eventHits);
        o.add("rec", recHits);
        return o;
    }

    // ------------------------------------------------------------------ files and pages

    ParksBackend.Reply file(String name) {
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".")) {
            return ParksBackend.notFound("No file " + name);
        }
        Path f = dir.resolve("files").resolve(name);
        if (!Files.isRegularFile(f)) return ParksBackend.notFound("No file " + name);
        String lower = name.toLowerCase(Locale.ROOT);
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        try {
            return new ParksBackend.Reply(200, type, Files.readAllBytes(f));
        } catch (IOException e) {
            return ParksBackend.notFound("Cannot read " + name);
        }
    }

    /** A tiny page for any link target the data names ({base}pages/...). */
    ParksBackend.Reply page(String slug) {
        String title = slug.replace('/', ' ').replace('-', ' ').trim();
        if (title.isEmpty()) title = "page";
        title = Character.toUpperCase(title.charAt(0)) + title.substring(1);
        String body = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(title) + "</title></head>"
                + "<body><h1>" + html(title) + "</h1><p>Placeholder page served by the local parks backend stand-in.</p></body></html>";
        return ParksBackend.Reply.text(200, "text/html; charset=utf-8", body);
    }
}

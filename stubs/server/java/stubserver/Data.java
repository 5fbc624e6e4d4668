/*
 * Part of the stand-in for the app's REST server: its data, one in-memory copy per server.
 * Tables are JSON arrays of objects whose fields carry the names of the app's domain classes;
 * fields starting with "_" are the server's own links between rows (for example "_userId") and
 * never leave it. The views below turn rows into the JSON the app's classes read.
 */
package stubserver;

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
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Data {

    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Pattern DATE = Pattern.compile("^\\d{4}-\\d{2}-\\d{2}.*");

    final JsonObject root;
    /** When the data was loaded: the timers run from here. */
    final long loadedAt = System.currentTimeMillis();
    /** Uploaded files (avatars) by their path under /mb/. */
    final Map<String, byte[]> files = new HashMap<>();

    private Data(JsonObject root) {
        this.root = root;
    }

    /**
     * Reads the file and moves every date in it by the days between its "baseDate" and today,
     * so that what the data dates on its base day falls on today (birth dates stay).
     */
    static Data load(Path file) throws IOException {
        JsonObject root;
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        }
        long days = ChronoUnit.DAYS.between(LocalDate.parse(root.get("baseDate").getAsString()),
                LocalDate.now());
        shift(root, days);
        return new Data(root);
    }

    private static void shift(JsonElement e, long days) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                shift(item, days);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                JsonElement v = entry.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()
                        && DATE.matcher(v.getAsString()).matches()
                        && !entry.getKey().equals("birthdate") && !entry.getKey().equals("baseDate")) {
                    String s = v.getAsString();
                    String moved = LocalDate.parse(s.substring(0, 10)).plusDays(days) + s.substring(10);
                    entry.setValue(new JsonPrimitive(moved));
                } else {
                    shift(v, days);
                }
            }
        }
    }

    // ---------------------------------------------------------------- rows

    List<JsonObject> all(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : root.getAsJsonArray(table)) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return all(table).stream().filter(test).collect(Collectors.toList());
    }

    JsonObject first(String table, Predicate<JsonObject> test) {
        return all(table).stream().filter(test).findFirst().orElse(null);
    }

    JsonObject find(String table, Long id) {
        return id == null ? null : first(table, o -> Objects.equals(id(o, "id"), id));
    }

    /** The row, or a refusal naming what is missing. */
    JsonObject need(String table, Long id, String what) {
        JsonObject row = find(table, id);
        if (row == null) {
            throw new Refusal("No such " + what + ": " + id);
        }
        return row;
    }

    /** Adds the row with the next free id and returns it. */
    JsonObject insert(String table, JsonObject row) {
        long max = 0;
        for (JsonObject o : all(table)) {
            max = Math.max(max, l(o, "id"));
        }
        row.addProperty("id", max + 1);
        root.getAsJsonArray(table).add(row);
        return row;
    }

    void delete(String table, JsonObject row) {
        root.getAsJsonArray(table).remove(row);
    }

    // ---------------------------------------------------------------- fields

    static String s(JsonObject o, String k) {
        JsonElement v = o.get(k);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static long l(JsonObject o, String k) {
        JsonElement v = o.get(k);
        return v == null || v.isJsonNull() ? 0 : v.getAsLong();
    }

    static Long id(JsonObject o, String k) {
        JsonElement v = o.get(k);
        return v == null || v.isJsonNull() ? null : v.getAsLong();
    }

    static double d(JsonObject o, String k) {
        JsonElement v = o.get(k);
        return v == null || v.isJsonNull() ? 0 : v.getAsDouble();
    }

    static boolean b(JsonObject o, String k) {
        JsonElement v = o.get(k);
        return v != null && !v.isJsonNull() && v.getAsBoolean();
    }

    static boolean contains(String text, String keyword) {
        return keyword == null || keyword.isEmpty()
                || (text != null && text.toLowerCase().contains(keyword.toLowerCase()));
    }

    static String now() {
        return LocalDateTime.now().format(ISO);
    }

    static LocalDate date(String isoDate) {
        return LocalDate.parse(isoDate.substring(0, 10));
    }

    /** A copy without the server's own "_" fields. */
    static JsonObject strip(JsonObject o) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                copy.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return copy;
    }

    static JsonArray array(List<JsonObject> rows, Function<JsonObject, JsonElement> view) {
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) {
            out.add(view.apply(o));
        }
        return out;
    }

    // ---------------------------------------------------------------- relations

    List<JsonObject> memberships(long userId) {
        return where("members", m -> l(m, "_userId") == userId);
    }

    JsonObject membership(long userId, Long clubId) {
        return first("members", m -> l(m, "_userId") == userId && Objects.equals(id(m, "clubId"), clubId));
    }

    /** The user's membership in the current club, or a refusal. */
    JsonObject currentMember(JsonObject user) {
        JsonObject m = membership(l(user, "id"), id(user, "myClubId"));
        if (m == null) {
            throw new Refusal("You have no current club");
        }
        return m;
    }

    List<JsonObject> players(long eventId) {
        return where("players", p -> l(p, "_eventId") == eventId);
    }

    JsonObject player(long eventId, long userId) {
        return first("players", p -> l(p, "_eventId") == eventId && l(p, "_userId") == userId);
    }

    /** Writes a point log row ("_kind": point, chip, union, bp, sp or ranking). */
    void log(String kind, Long clubId, long userId, double old, double delta, String operator,
             boolean transferred, String remark) {
        JsonObject row = new JsonObject();
        row.addProperty("_kind", kind);
        row.addProperty("clubId", clubId);
        row.addProperty("userId", userId);
        row.addProperty("oldPoint", old);
        row.addProperty("deltaPoint", delta);
        row.addProperty("operator", operator);
        row.addProperty("chargeFee", 0);
        row.addProperty("transferred", transferred);
        row.addProperty("remark", remark);
        row.addProperty("logDate", now());
        insert("logs", row);
    }

    /** Adds a seat in a tournament for the user and counts it; refuses a full one. */
    JsonObject seat(JsonObject tour, JsonObject user) {
        long eventId = l(tour, "id");
        List<JsonObject> players = players(eventId);
        if (l(tour, "maxSeats") > 0 && players.size() >= l(tour, "maxSeats")) {
            throw new Refusal("The tournament is full");
        }
        int free = 0;
        while (true) {
            String name = "T" + (free / 9 + 1) + "-" + (free % 9 + 1);
            if (players.stream().noneMatch(o -> name.equals(s(o, "seatName")))) {
                break;
            }
            free++;
        }
        JsonObject p = new JsonObject();
        p.addProperty("_userId", l(user, "id"));
        p.addProperty("_eventId", eventId);
        JsonObject member = membership(l(user, "id"), id(tour, "_hostId"));
        if (member != null) {
            p.addProperty("memberNo", l(member, "memberNo"));
        }
        int table = free / 9 + 1;
        int seat = free % 9 + 1;
        p.addProperty("tableNo", table);
        p.addProperty("seatNo", seat);
        p.addProperty("tableName", "T" + table);
        p.addProperty("seatName", "T" + table + "-" + seat);
        return insert("players", p);
    }

    /** Copies the game ids the game server knows for the user. */
    void linkGameAccount(JsonObject user) {
        JsonObject account = first("gameAccounts", o -> l(o, "_userId") == l(user, "id"));
        if (account != null) {
            for (String k : new String[]{"fansPokerUserId", "renmefenPokerUserId", "fansPokerChips"}) {
                user.add(k, account.get(k));
            }
        }
    }

    // ---------------------------------------------------------------- views

    private static final String[] PUBLIC_USER = {"id", "nickname", "imageUrl", "country", "vipLevel",
            "hideMyRate", "winningRate1", "winningRate2", "winningRate3"};

    /** The user as the app reads it: all but the password for oneself, a public card for others. */
    JsonObject user(JsonObject u, long me) {
        if (u == null) {
            return null;
        }
        if (l(u, "id") != me) {
            JsonObject card = new JsonObject();
            for (String k : PUBLIC_USER) {
                if (u.has(k)) {
                    card.add(k, u.get(k).deepCopy());
                }
            }
            if (b(u, "hideMyRate")) {
                card.addProperty("winningRate1", 0);
                card.addProperty("winningRate2", 0);
                card.addProperty("winningRate3", 0);
            }
            return card;
        }
        JsonObject o = strip(u);
        o.remove("password");
        o.add("myClub", club(find("clubs", id(u, "myClubId"))));
        JsonArray clubs = new JsonArray();
        for (JsonObject m : memberships(me)) {
            clubs.add(club(find("clubs", id(m, "clubId"))));
        }
        o.add("myClubs", clubs);
        return o;
    }

    JsonObject user(Long id, long me) {
        return user(find("users", id), me);
    }

    JsonObject club(JsonObject c) {
        return c == null ? null : strip(c);
    }

    JsonObject member(JsonObject m, long me) {
        JsonObject o = strip(m);
        JsonObject club = find("clubs", id(m, "clubId"));
        o.addProperty("clubName", club == null ? null : s(club, "name"));
        o.add("user", user(id(m, "_userId"), me));
        return o;
    }

    JsonObject ranking(JsonObject r) {
        if (r == null) {
            return null;
        }
        JsonObject o = strip(r);
        o.addProperty("slotNumber", where("rankingSlots", s -> l(s, "_rankingId") == l(r, "id")).size());
        return o;
    }

    JsonObject tour(JsonObject t, long me) {
        if (t == null) {
            return null;
        }
        JsonObject o = strip(t);
        JsonObject host = find("clubs", id(t, "_hostId"));
        o.add("hostClub", club(host));
        if (host != null && !o.has("hostName")) {
            o.addProperty("hostName", s(host, "name"));
        }
        JsonObject spot = find("spots", id(t, "_spotId"));
        o.add("spot", spot == null ? null : strip(spot));
        o.add("ranking", ranking(find("rankings", id(t, "_rankingId"))));
        JsonObject structure = find("structures", id(t, "_structureId"));
        if (structure != null) {
            JsonObject st = strip(structure);
            o.add("structureSlots", st.remove("slots"));
            o.add("structure", st);
        }
        List<JsonObject> players = players(l(t, "id"));
        o.addProperty("appliedSeats", players.size());
        o.addProperty("userApplied", players.stream().anyMatch(p -> l(p, "_userId") == me));
        return o;
    }

    JsonObject player(JsonObject p, long me) {
        JsonObject o = strip(p);
        o.add("user", user(id(p, "_userId"), me));
        o.add("eventDetail", tour(find("tournaments", id(p, "_eventId")), me));
        return o;
    }

    JsonObject special(JsonObject sp, long me) {
        if (sp == null) {
            return null;
        }
        JsonObject o = strip(sp);
        o.add("host", club(find("clubs", id(sp, "_hostId"))));
        o.add("finalEvent", tour(find("tournaments", id(sp, "_finalId")), me));
        return o;
    }

    JsonObject ticket(JsonObject k, long me) {
        JsonObject o = strip(k);
        o.add("specialEvent", special(find("specials", id(k, "_specialId")), me));
        o.add("targetEvent", tour(find("tournaments", id(k, "_targetId")), me));
        o.add("sourceEvent", tour(find("tournaments", id(k, "_sourceId")), me));
        o.add("issuer", club(find("clubs", id(k, "_issuerId"))));
        o.add("dealer", club(find("clubs", id(k, "_dealerId"))));
        o.add("user", user(id(k, "_userId"), me));
        return o;
    }

    JsonObject coupon(JsonObject c, long me) {
        JsonObject o = strip(c);
        JsonObject bank = find("banks", id(c, "_bankId"));
        o.add("bank", bank == null ? null : strip(bank));
        o.add("issuer", club(find("clubs", id(c, "_issuerId"))));
        o.add("acceptor", club(find("clubs", id(c, "_acceptorId"))));
        o.add("user", user(id(c, "_userId"), me));
        return o;
    }

    JsonObject bulk(JsonObject k) {
        JsonObject o = strip(k);
        o.add("dealer", club(find("clubs", id(k, "_dealerId"))));
        JsonObject bank = find("banks", id(k, "_bankId"));
        o.add("bank", bank == null ? null : strip(bank));
        return o;
    }

    JsonObject rankingSlot(JsonObject s, long me) {
        JsonObject o = strip(s);
        o.add("user", user(id(s, "_userId"), me));
        return o;
    }

    JsonObject meta(JsonObject m) {
        JsonObject o = strip(m);
        o.add("issuer", club(find("clubs", id(m, "_issuerId"))));
        return o;
    }

    JsonObject seal(JsonObject s, long me) {
        JsonObject o = strip(s);
        o.add("meta", meta(find("stampMetas", id(s, "_metaId"))));
        o.add("user", user(id(s, "_userId"), me));
        return o;
    }

    JsonObject snowie(JsonObject s, long me) {
        JsonObject o = strip(s);
        o.add("user", user(id(s, "_userId"), me));
        return o;
    }

    /** Orders rows by a text field, newest first when descending. */
    static Comparator<JsonObject> by(String field, boolean descending) {
        Comparator<JsonObject> c = Comparator.comparing(o -> s(o, field), Comparator.nullsFirst(Comparator.naturalOrder()));
        return descending ? c.reversed() : c;
    }
}

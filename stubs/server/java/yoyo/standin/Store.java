// Stand-in server's state: the seed data and what the app writes, kept in memory, and the JSON shapes of data/model built from it.
package yoyo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static yoyo.standin.ApiServer.a;
import static yoyo.standin.ApiServer.fail;
import static yoyo.standin.ApiServer.o;
import static yoyo.standin.ApiServer.url;

class Store {
    static class U {
        long uid, shortId, birthday, jewel, score, inviteScore, richValue, glamourValue, invitedBy, regTime;
        String name, head, gender = "male", country = "CN", areaCode = "+86", phone, bio = "", city = "", guild, location;
        String vipLevel = "none", youthPwd, idName, idNum, idPhone, wdFront, wdBack, token, clientId, headwear, signDate, redpackFrom;
        List<String> photos = new ArrayList<>();
        Set<Long> follows = new LinkedHashSet<>(), blacks = new LinkedHashSet<>(), props = new LinkedHashSet<>();
        boolean anchor, showLocation = true, youth, closed;
        int authStatus, signDays;
        double lat, lng;
        Room room;
        Map<String, Integer> done = new HashMap<>();
    }

    static class Room {
        long lid, anchor, start, stop, likes, diamonds, newFans, shares;
        String title = "", cover, stream;
        boolean on;
        Set<Long> audience = new LinkedHashSet<>(), admins = new LinkedHashSet<>(), forbid = new LinkedHashSet<>(), kicked = new LinkedHashSet<>();
        Pack pack;
    }

    static class Pack {
        long id, amount, left;
        int count, countDown;
        String text = "";
        Map<Long, Long> grabbed = new LinkedHashMap<>();
    }

    static class Gift {
        long gid;
        String name, iconUrl, webpUrl, priceUnit = "diamond";
        int price, type;
    }

    static class Log {
        long from, to, gid, count, amount, time, lid, ago;
    }

    static JsonObject SEED;
    static final Map<Long, U> USERS = new LinkedHashMap<>();
    static final Map<Long, Room> ROOMS = new LinkedHashMap<>();
    static final Map<Long, Gift> GIFTS = new LinkedHashMap<>();
    static final List<Log> LOG = new ArrayList<>();
    static final Map<String, String> SMS = new HashMap<>();
    static final Map<String, JsonObject> REG = new HashMap<>();
    static final Map<Long, Map<Long, Long>> BAG = new HashMap<>();
    static final List<JsonObject> FEEDBACK = new ArrayList<>(), REPORTS = new ArrayList<>(), ORDERS = new ArrayList<>(),
            EXCHANGES = new ArrayList<>(), DYNAMICS = new ArrayList<>(), WITHDRAWALS = new ArrayList<>(), EVENTS = new ArrayList<>();
    static long nextId = 20001, nextLid = 5001;

    /** Drops all that the app wrote and loads the seed afresh. */
    static void load(Path seed) throws Exception {
        for (Map<?, ?> m : List.of(USERS, ROOMS, GIFTS, SMS, REG, BAG)) m.clear();
        for (List<?> l : List.of(LOG, FEEDBACK, REPORTS, ORDERS, EXCHANGES, DYNAMICS, WITHDRAWALS, EVENTS)) l.clear();
        SEED = JsonParser.parseString(new String(Files.readAllBytes(seed), "UTF-8").replace("@/", ApiServer.BASE + "files/")).getAsJsonObject();
        List<U> users = ApiServer.G.fromJson(SEED.get("users"), new TypeToken<List<U>>() {}.getType());
        for (U u : users) {
            USERS.put(u.uid, u);
            if (u.signDays > 0) u.signDate = java.time.LocalDate.now().minusDays(1).toString(); // a seeded streak runs to yesterday
            nextId = Math.max(nextId, u.uid + 1);
        }
        List<Room> rooms = ApiServer.G.fromJson(SEED.get("rooms"), new TypeToken<List<Room>>() {}.getType());
        for (Room r : rooms) {
            r.lid = nextLid++;
            r.stream = "s" + r.lid;
            r.start = System.currentTimeMillis() - 600000;
            if (r.pack != null) {
                r.pack.id = r.lid;
                r.pack.left = r.pack.amount;
            }
            ROOMS.put(r.lid, r);
            user(r.anchor).room = r;
        }
        for (Gift g : ApiServer.G.<List<Gift>>fromJson(SEED.get("gifts"), new TypeToken<List<Gift>>() {}.getType())) GIFTS.put(g.gid, g);
        // The seed's gifts are dated back from now, counted from 02:00 at the earliest, so that just after midnight
        // the last hours' gifts still fall in today's ranks.
        long clock = Math.max(System.currentTimeMillis(), Handlers.dayStart(java.time.LocalDate.now()) + 2 * 3600000L);
        for (Log l : ApiServer.G.<List<Log>>fromJson(SEED.get("giftLog"), new TypeToken<List<Log>>() {}.getType())) {
            l.amount = GIFTS.get(l.gid).price * l.count;
            l.time = clock - l.ago * 60000;
            LOG.add(l);
        }
        for (JsonElement e : SEED.getAsJsonArray("bag")) {
            JsonObject b = e.getAsJsonObject();
            bag(b.get("uid").getAsLong()).put(b.get("gid").getAsLong(), b.get("count").getAsLong());
        }
        for (JsonElement e : SEED.getAsJsonArray("dynamics")) {
            JsonObject d = e.getAsJsonObject();
            d.addProperty("id", DYNAMICS.size() + 1);
            d.addProperty("createTime", System.currentTimeMillis());
            d.add("rewards", new JsonArray());
            DYNAMICS.add(d);
        }
        for (JsonElement e : SEED.getAsJsonArray("withdrawals")) WITHDRAWALS.add(e.getAsJsonObject());
    }

    static String phoneKey(String cc, String phone) {
        return (cc == null || cc.isEmpty() ? "+86" : cc.startsWith("+") ? cc : "+" + cc) + " " + phone;
    }

    static U user(long uid) {
        U u = USERS.get(uid);
        if (u == null || u.closed) throw fail("F_NOT_FOUND", "User not found");
        return u;
    }

    static U byPhone(String key) {
        for (U u : USERS.values()) if (!u.closed && u.phone != null && key.equals(phoneKey(u.areaCode, u.phone))) return u;
        return null;
    }

    static Room room(long lid) {
        Room r = ROOMS.get(lid);
        if (r == null) throw fail("F_NOT_FOUND", "The live room does not exist");
        return r;
    }

    static Map<Long, Long> bag(long uid) {
        return BAG.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    static JsonArray seed(String key) {
        return SEED.has(key) ? SEED.getAsJsonArray(key) : new JsonArray();
    }

    static int level(long value) {
        JsonArray t = seed("levels");
        int n = 0;
        while (n + 1 < t.size() && value >= t.get(n + 1).getAsLong()) n++;
        return n + 1;
    }

    static long nextLevel(long value) {
        JsonArray t = seed("levels");
        int lv = level(value);
        return lv < t.size() ? t.get(lv).getAsLong() - value : 0;
    }

    static int age(U u) {
        return u.birthday == 0 ? 0 : (int) ((System.currentTimeMillis() - u.birthday) / (365L * 24 * 3600 * 1000));
    }

    static JsonObject label(String kind, int level) {
        return o("iconUrl", url("label/" + kind + level + ".png"), "width", 36, "height", 16);
    }

    static JsonObject base(U u) {
        int rich = level(u.richValue), glamour = level(u.glamourValue);
        return o("uid", u.uid, "shortId", u.shortId, "name", u.name, "head", url(u.head), "gender", u.gender, "country", u.country,
                "headwearUrl", url(u.headwear), "levelIconUrl", url("label/rich" + rich + ".png"), "richLevel", rich, "glamourLevel", glamour,
                "vipLevel", u.vipLevel, "richLabel", label("rich", rich), "glamourLabel", label("glamour", glamour), "age", age(u), "auspiciousNum", 0);
    }

    static JsonObject detail(U u) {
        List<String> photos = new ArrayList<>();
        for (String p : u.photos) photos.add(url(p));
        return o("age", age(u), "bio", u.bio, "location", u.showLocation ? u.city : "", "photoList", photos);
    }

    static JsonObject privacy(U u) {
        return o("birthday", u.birthday, "youthPassphrase", u.youthPwd, "bindPhone", u.phone != null, "showLocation", u.showLocation,
                "youth", u.youth, "phoneAreaCode", u.areaCode, "phone", u.phone, "authStatus", u.authStatus, "showLive", u.anchor,
                "showGuild", u.guild != null, "score", u.score, "jewel", u.jewel);
    }

    static JsonObject relation(U me, U u) {
        return o("follow", me != null && me.follows.contains(u.uid), "black", me != null && me.blacks.contains(u.uid));
    }

    static JsonObject full(U u, U me) {
        return o("user", base(u), "detail", detail(u), "privacy", u == me ? privacy(u)
                : o("showLive", u.anchor, "showGuild", u.guild != null, "showLocation", u.showLocation, "authStatus", u.authStatus), "relation", relation(me, u));
    }

    static JsonObject live(Room r) {
        if (r == null) return null;
        return o("lid", r.lid, "audienceCount", r.audience.size(), "coverUrl", url(r.cover), "title", r.title,
                "pullUrl", "rtmp://127.0.0.1/live/" + r.stream, "agoraPullStreamUrl", "rtmp://127.0.0.1/pk/" + r.stream,
                "diamondSum", r.diamonds, "charmNumber", r.diamonds, "tag", "", "tagList", new JsonArray(),
                "redpack", r.pack != null && r.pack.left > 0, "pk", Handlers.pkOf(r.anchor) != null);
    }

    static JsonObject detail(Room r) {
        return o("administerCount", r.admins.size(), "administerLimit", 5, "newFansCount", r.newFans, "startTime", r.start, "stopTime", r.stop);
    }

    static double km(U a, U b) {
        double dx = (a.lat - b.lat) * 111, dy = (a.lng - b.lng) * 111 * Math.cos(Math.toRadians(a.lat));
        return Math.sqrt(dx * dx + dy * dy);
    }

    static JsonObject anchor(U me, U u) {
        return o("user", base(u), "live", u.room != null && u.room.on ? live(u.room) : null, "relation", relation(me, u),
                "bio", u.bio, "city", u.city, "distance", me == null ? 0 : (long) (km(me, u) * 1000));
    }

    /** data/model LiveUser: a user in a relation list. */
    static JsonObject listed(U me, U u) {
        return o("user", base(u), "live", u.room != null && u.room.on ? live(u.room) : null, "bio", u.bio, "relation", relation(me, u));
    }

    static JsonObject account(U u) {
        return o("bean", 0, "jewel", u.jewel, "score", u.score, "guildScore", 0, "inviteScore", u.inviteScore);
    }

    /** The IM payloads' LiveUser. */
    static JsonObject imUser(U u) {
        return o("uid", u.uid, "shortId", u.shortId, "head", url(u.head), "name", u.name, "vipLevel", u.vipLevel,
                "wealthLevel", level(u.richValue), "headwearUrl", url(u.headwear));
    }

    /** The IM envelope's sender (ChatUser). */
    static JsonObject chatUser(U u) {
        return o("uid", u.uid, "name", u.name, "head", url(u.head), "gender", u.gender, "vipLevel", u.vipLevel, "headwearUrl", url(u.headwear));
    }

    static List<U> anchorsLive() {
        List<U> r = new ArrayList<>();
        for (U u : USERS.values()) if (!u.closed && u.room != null && u.room.on) r.add(u);
        r.sort((x, y) -> y.room.audience.size() - x.room.audience.size());
        return r;
    }

    static List<U> fans(long uid) {
        List<U> r = new ArrayList<>();
        for (U u : USERS.values()) if (!u.closed && u.follows.contains(uid)) r.add(u);
        return r;
    }

    static List<U> users(Set<Long> ids) {
        List<U> r = new ArrayList<>();
        for (long id : ids) if (USERS.containsKey(id) && !USERS.get(id).closed) r.add(USERS.get(id));
        return r;
    }

    static JsonArray list(List<U> us, java.util.function.Function<U, JsonObject> f) {
        List<JsonObject> r = new ArrayList<>();
        for (U u : us) r.add(f.apply(u));
        return a(r);
    }
}

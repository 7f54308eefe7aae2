// Stand-in server's endpoints (data/http/service/*), grouped by area, and the relay of what clients publish to rooms and peers.
package yoyo.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

import yoyo.standin.ApiServer.Reply;
import yoyo.standin.ApiServer.Req;
import yoyo.standin.Store.Gift;
import yoyo.standin.Store.Log;
import yoyo.standin.Store.Pack;
import yoyo.standin.Store.Room;
import yoyo.standin.Store.U;

import static yoyo.standin.ApiServer.BASE;
import static yoyo.standin.ApiServer.BROKER;
import static yoyo.standin.ApiServer.a;
import static yoyo.standin.ApiServer.fail;
import static yoyo.standin.ApiServer.ok;
import static yoyo.standin.ApiServer.o;
import static yoyo.standin.ApiServer.on;
import static yoyo.standin.ApiServer.open;
import static yoyo.standin.ApiServer.publish;
import static yoyo.standin.ApiServer.publishChat;
import static yoyo.standin.ApiServer.publishLive;
import static yoyo.standin.ApiServer.url;
import static yoyo.standin.Store.*;

class Handlers {
    static final Random RND = new Random();
    static final Map<Long, Pk> PKS = new LinkedHashMap<>();
    static final List<Long> MATCHING = new ArrayList<>();
    static long nextPk = 1, nextFile = 1, nextOrder = 1;

    static class Pk {
        long id, a, b, inviteTime, acceptTime, endTime, giveup;
        String state = "INVITE";
        boolean told;
        Map<Long, Map<Long, Long>> gifts = new HashMap<>();

        long other(long uid) {
            return uid == a ? b : a;
        }

        long score(long uid) {
            return gifts.getOrDefault(uid, new HashMap<>()).values().stream().mapToLong(Long::longValue).sum();
        }
    }

    static JsonObject cfg() {
        return SEED.getAsJsonObject("config");
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static long dayStart(LocalDate d) {
        return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static String fmt(long t, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(t));
    }

    /** The balance of the account a wallet call names: SCORE (live), INVITESCORE or GUILDSCORE (no guild share is kept here). */
    static long balance(U u, String account) {
        return "INVITESCORE".equals(account) ? u.inviteScore : "GUILDSCORE".equals(account) ? 0 : u.score;
    }

    static Object refuse(String code, String msg) {
        throw fail(code, msg);
    }

    static void need(boolean ok, String code, String msg) {
        if (!ok) throw fail(code, msg);
    }

    static Object sms(Req r) {
        String phone = r.s("phoneNumber");
        need(phone.matches("\\d{5,15}"), "F_ILLEGAL_PARAMS", "Please enter a valid phone number");
        SMS.put(phoneKey(r.s("contryCode"), phone), String.valueOf(1000 + RND.nextInt(9000)));
        return o();
    }

    static void checkCode(String cc, String phone, String code) {
        String key = phoneKey(cc, phone), sent = SMS.get(key);
        need(sent != null && sent.equals(code), "F_SMSCODE", "The verification code is wrong");
        SMS.remove(key);
    }

    /** A new session for the user (LoginData); the IM client of the previous session is kicked. */
    static JsonObject session(U u) {
        if (u.clientId != null) publish("popo/chat/kick/" + u.uid, o("clientId", u.clientId));
        u.token = UUID.randomUUID().toString();
        u.clientId = "yoyo_" + u.uid + "_" + Long.toHexString(System.nanoTime());
        return o("token", u.token, "head", url(u.head), "name", u.name, "gender", u.gender, "state", "OK",
                "messaging", o("serverUrl", BROKER, "clientId", u.clientId, "username", String.valueOf(u.uid), "pwd", u.token),
                "fullUser", full(u, u));
    }

    static JsonObject gift(Gift g, long count) {
        return o("gid", g.gid, "bid", g.gid, "name", g.name, "iconUrl", url(g.iconUrl), "price", g.price, "priceUnit", g.priceUnit,
                "type", g.type, "count", count, "bursts", 1, "vipLabel", g.type == 1 ? "VIP" : null);
    }

    static JsonObject userInfo(U t, U me) {
        JsonObject r = full(t, me);
        long sent = 0, got = 0;
        Map<Long, Long> senders = new HashMap<>();
        for (Log l : LOG) {
            if (l.from == t.uid) sent += l.count;
            if (l.to == t.uid) {
                got += l.count;
                senders.merge(l.from, l.amount, Long::sum);
            }
        }
        List<String> top = new ArrayList<>();
        senders.entrySet().stream().sorted((x, y) -> Long.compare(y.getValue(), x.getValue())).limit(3)
                .forEach(e -> top.add(url(USERS.get(e.getKey()).head)));
        r.addProperty("fansCount", fans(t.uid).size());
        r.addProperty("followCount", t.follows.size());
        r.addProperty("giftReceiveCount", got);
        r.addProperty("giftSendCount", sent);
        r.add("giftReceiveRankTop3Head", a(top));
        if (t.room != null && t.room.on) r.add("live", live(t.room));
        return r;
    }

    static JsonObject entry(Room r, U me) {
        return o("fullLive", o("live", live(r), "detail", detail(r)), "forbidden", r.forbid.contains(me.uid),
                "chatWorldPrice", cfg().get("chatWorldPrice"), "bannerList", seed("liveBanners"));
    }

    static void audience(Room r) {
        List<U> l = users(r.audience);
        publishLive(r.anchor, 0, "LIVE_AUDIENCE", null, o("audienceCount", l.size(), "audienceList", list(l.subList(0, Math.min(20, l.size())), Store::imUser)));
    }

    static boolean manager(Room r, U me) {
        return r.anchor == me.uid || r.admins.contains(me.uid);
    }

    // ---- gifts and ranks ----

    static Object send(Req r, boolean fromBag) {
        U me = r.me;
        Gift g = GIFTS.get(r.l("gid"));
        need(g != null, "F_NOT_FOUND", "This gift is not available");
        long count = Math.max(1, r.l("giftCount")), amount = g.price * count;
        U to = user(r.l("tid") != 0 ? r.l("tid") : r.l("blackLiveUid"));
        if (g.type == 1 && "none".equals(me.vipLevel)) {
            Reply x = new Reply("F_GIFT_VIP", "This gift is for VIP members", null);
            x.info = o("iconUrl", url(g.iconUrl), "description", "Open VIP to send " + g.name, "remark", "");
            throw x;
        }
        if (fromBag) {
            long have = bag(me.uid).getOrDefault(g.gid, 0L);
            need(have >= count, "F_NOT_ENOUGH", "Not enough of this gift in your bag");
            if (have == count) bag(me.uid).remove(g.gid);
            else bag(me.uid).put(g.gid, have - count);
        } else {
            need(me.jewel >= amount, "F_BALANCE", "Your balance is not enough");
            me.jewel -= amount;
        }
        me.richValue += amount;
        to.score += amount;
        to.glamourValue += amount;
        Log l = new Log();
        l.from = me.uid;
        l.to = to.uid;
        l.gid = g.gid;
        l.count = count;
        l.amount = amount;
        l.lid = r.l("lid");
        l.time = System.currentTimeMillis();
        LOG.add(l);
        done(me, "gift");
        // a lucky gift wins when it is the user's luckEvery-th, 2*luckEvery-th ... lucky send: luckTimes its cost, added to the balance
        long luck = g.type == 2 && LOG.stream().filter(x -> x.from == me.uid && GIFTS.get(x.gid).type == 2).count() % cfg().get("luckEvery").getAsLong() == 0
                ? amount * cfg().get("luckTimes").getAsLong() : 0;
        me.jewel += luck;
        long loop = r.l("loopId") != 0 ? r.l("loopId") : ApiServer.MSG_ID.incrementAndGet();
        JsonObject payload = o("gid", g.gid, "name", g.name, "iconUrl", url(g.iconUrl), "webpUrl", url(g.webpUrl), "count", count,
                "loopId", loop, "loopCount", 1, "giftUnit", g.priceUnit, "luckGoldNum", luck, "text", "sent " + count + " " + g.name, "user", imUser(me), "recvUser", imUser(to));
        long dyn = r.l("dynamicId");
        if (dyn > 0) {
            for (JsonObject d : DYNAMICS)
                if (d.get("id").getAsLong() == dyn) d.getAsJsonArray("rewards").add(o("sendUid", me.uid, "sendUserName", me.name, "giftCode", g.gid,
                        "number", count, "text", g.name, "createTime", l.time, "iconUrl", url(g.iconUrl), "dynamicId", dyn));
        } else if (to.room != null && to.room.on && (l.lid == 0 || l.lid == to.room.lid)) {
            to.room.diamonds += amount;
            publishLive(to.uid, 0, "LIVE_GIFT", chatUser(me), payload);
            publishLive(to.uid, 0, "LIVE_DIAMOND", null, o("diamondCount", to.room.diamonds, "luxuriousCount", 0));
            Pk p = pkOf(to.uid);
            if (p != null && "PROCESS".equals(state(p))) {
                p.gifts.computeIfAbsent(to.uid, k -> new HashMap<>()).merge(me.uid, amount, Long::sum);
                for (long side : new long[]{p.a, p.b})
                    publishLive(side, 0, "LIVE_PK_BOARD", null, o("selfPoint", p.score(side), "targetPoint", p.score(p.other(side)),
                            "selfIncrPoint", side == to.uid ? amount : 0, "targetIncrPoint", side == to.uid ? 0 : amount));
            }
        } else {
            publishChat(to.uid, "CHAT", "USER_GIFT", chatUser(me), o("amount", amount, "count", count, "giftIconUrl", url(g.iconUrl),
                    "giftName", g.name, "price", g.price, "priceUnitName", g.priceUnit, "text", "sent you " + count + " " + g.name, "textInList", "[" + g.name + "]"));
        }
        return o("loopId", loop, "payload", payload, "account", account(me), "exp", amount);
    }

    static Object rank(Req r, String kind) {
        String period = r.has("period") ? r.s("period") : "DAILY";
        LocalDate d = LocalDate.now(), week = d.with(DayOfWeek.MONDAY);
        long from = "DAILY".equals(period) ? dayStart(d) : "WEEKLY".equals(period) ? dayStart(week)
                : "LAST_WEEKLY".equals(period) ? dayStart(week.minusWeeks(1)) : 0;
        long until = "LAST_WEEKLY".equals(period) ? dayStart(week) : Long.MAX_VALUE, tid = r.l("tid");
        Map<Long, Long> sums = new HashMap<>();
        for (Log l : LOG) {
            if (l.time < from || l.time >= until) continue;
            boolean toTid = tid == 0 || l.to == tid;
            if ("room".equals(kind) && toTid || "send".equals(kind) || "luck".equals(kind) && GIFTS.get(l.gid).type == 2)
                sums.merge(l.from, l.amount, Long::sum);
            else if ("receive".equals(kind) || "turnover".equals(kind) && USERS.get(l.to).guild != null)
                sums.merge(l.to, l.amount, Long::sum);
        }
        List<Long> order = new ArrayList<>(sums.keySet());
        order.removeIf(id -> USERS.get(id).closed);
        order.sort((x, y) -> Long.compare(sums.get(y), sums.get(x)));
        List<JsonObject> all = new ArrayList<>();
        for (long id : order) {
            U u = USERS.get(id);
            all.add(o("count", sums.get(id), "user", base(u), "live", u.room != null && u.room.on ? live(u.room) : null, "relation", relation(r.me, u)));
        }
        int self = order.indexOf(r.me.uid);
        return o("list", a(r.page(all)), "selfIndex", self >= 0 ? self + 1 : null, "count", order.stream().mapToLong(sums::get).sum(),
                "self", o("count", sums.getOrDefault(r.me.uid, 0L), "user", base(r.me), "relation", relation(r.me, r.me)));
    }

    // ---- tasks, sign-in ----

    static void done(U u, String kind) {
        u.done.merge(today() + ":" + kind, 1, Integer::sum);
    }

    static JsonObject task(JsonObject t, U me) {
        int progress = me.done.getOrDefault(today() + ":" + t.get("kind").getAsString(), 0), target = t.get("target").getAsInt();
        boolean claimed = me.done.containsKey(today() + ":claimed:" + t.get("assignmentId").getAsLong());
        JsonObject r = t.deepCopy();
        r.addProperty("progress", Math.min(progress, target));
        r.addProperty("state", claimed ? 2 : progress >= target ? 1 : 0);
        return r;
    }

    static int streak(U me) {
        return me.signDate != null && LocalDate.parse(me.signDate).plusDays(1).equals(LocalDate.now()) ? me.signDays % 7 : 0;
    }

    // ---- PK ----

    static String state(Pk p) {
        if (!"PROCESS".equals(p.state)) return p.state;
        long t = System.currentTimeMillis() - p.acceptTime;
        return t < 300000 ? "PROCESS" : t < 480000 ? (p.score(p.a) == p.score(p.b) ? "TIE" : "SUMMARY") : "END";
    }

    /** The PK an anchor is in now (not an invitation), or null. */
    static Pk pkOf(long anchor) {
        for (Pk p : PKS.values())
            if ((p.a == anchor || p.b == anchor) && "PROCESS".equals(p.state) && !"END".equals(state(p))) return p;
        return null;
    }

    static Pk pending(long from, long to) {
        for (Pk p : PKS.values()) if (p.a == from && p.b == to && "INVITE".equals(p.state)) return p;
        throw fail("F_NOT_FOUND", "The PK invitation is no longer valid");
    }

    static JsonObject agora(Pk p, long uid) {
        return o("appid", "standin", "channel", "pk" + p.id, "token", "pk" + p.id + "-" + uid, "username", String.valueOf(uid));
    }

    static JsonObject side(long uid, U me) {
        return o("user", base(USERS.get(uid)), "follow", me.follows.contains(uid));
    }

    static JsonObject pkAgora(Pk p, U me) {
        long other = p.other(me.uid);
        return o("pkId", p.id, "state", state(p), "countdownSeconds", Math.max(0, 300 - (System.currentTimeMillis() - p.acceptTime) / 1000),
                "srcAgoraChannelToken", agora(p, me.uid), "destAgoraChannelToken", agora(p, other), "match", side(other, me), "self", side(me.uid, me));
    }

    static void begin(Pk p, String type) {
        p.state = "PROCESS";
        p.acceptTime = System.currentTimeMillis();
        for (long s : new long[]{p.a, p.b}) {
            U other = USERS.get(p.other(s));
            publishLive(s, s, type, chatUser(other), o("pkId", p.id, "user", imUser(other), "text", "PK with " + other.name));
            publishLive(s, 0, "LIVE_PK_BEGIN", null, o("pkId", p.id, "user", imUser(other), "text", "The PK with " + other.name + " has begun"));
        }
    }

    static void finish(Pk p, long giveup) {
        p.giveup = giveup;
        if (!p.told) result(p);
        p.state = "END";
        p.endTime = System.currentTimeMillis();
        for (long s : new long[]{p.a, p.b}) publishLive(s, 0, "LIVE_PK_END", null, o("text", "The PK has ended"));
    }

    /** Publishes the result: when the contest's time is over (the reward phase follows) or at an early end. */
    static void result(Pk p) {
        p.told = true;
        long win = winner(p);
        for (long s : new long[]{p.a, p.b}) {
            Map<Long, Long> g = p.gifts.getOrDefault(win, new HashMap<>());
            Long mvp = g.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(null);
            publishLive(s, 0, "LIVE_PK_WIN", null, o("winUid", win, "winShortId", win == 0 ? 0 : USERS.get(win).shortId, "tie", win == 0 ? 1 : 0,
                    "isGiveUp", p.giveup != 0, "mvpUser", mvp == null ? null : base(USERS.get(mvp)),
                    "text", win == 0 ? "The PK ended in a tie" : USERS.get(win).name + " won the PK"));
        }
    }

    static long winner(Pk p) {
        if (p.giveup != 0) return p.other(p.giveup);
        long x = p.score(p.a), y = p.score(p.b);
        return x == y ? 0 : x > y ? p.a : p.b;
    }

    static int[] grade(long uid, long since) {
        int[] g = new int[4];
        for (Pk p : PKS.values()) {
            if ((p.a != uid && p.b != uid) || p.endTime < since || !"END".equals(p.state)) continue;
            long w = winner(p);
            g[w == 0 ? 1 : w == uid ? 0 : 2]++;
            g[3] = w == uid ? g[3] + 1 : 0;
        }
        return g;
    }

    static JsonObject gradeJson(long uid, long since) {
        int[] g = grade(uid, since);
        return o("uuid", uid, "win", g[0], "tie", g[1], "lose", g[2], "winStreaks", g[3]);
    }

    static JsonObject contributions(Pk p, long side, Req r) {
        List<JsonObject> l = new ArrayList<>();
        p.gifts.getOrDefault(side, new HashMap<>()).entrySet().stream().sorted((x, y) -> Long.compare(y.getValue(), x.getValue()))
                .forEach(e -> l.add(o("count", e.getValue(), "user", base(USERS.get(e.getKey())))));
        return o("list", a(r.page(l)));
    }

    // ---- red packets ----

    static JsonObject packInfo(Pack k, U me) {
        Long mine = k.grabbed.get(me.uid);
        int status = mine != null ? 2 : k.grabbed.size() >= k.count || k.left <= 0 ? 3 : 1;
        return o("liveRedpackId", k.id, "count", k.count, "text", k.text, "status", status, "expireTime", 0, "progress", 100, "countDown", 0,
                "grabAmount", mine == null ? 0 : mine, "grabAmountStr", mine == null ? "" : String.valueOf(mine));
    }

    static Pack pack(Req r) {
        Room room = room(r.l("lid"));
        need(room.pack != null && (r.l("lrpId") == 0 || room.pack.id == r.l("lrpId")), "F_NOT_FOUND", "The red packet does not exist");
        return room.pack;
    }

    static JsonObject share(String kind, String title, String content, String img) {
        String link = BASE + "share/" + kind + ".html";
        List<JsonObject> links = new ArrayList<>();
        for (int n = 1; n <= 3; n++) links.add(o("title", title, "content", content, "img", img, "iconUrl", img, "link", link + "?card=" + n));
        return o("shareLinks", a(links),
                "sharePosters", a(List.of(o("img", img, "qrCode", link))));
    }

    static String page(String path) {
        JsonObject pages = SEED.getAsJsonObject("pages");
        String text = pages.has(path) ? pages.get(path).getAsString() : path.startsWith("/pay/") ? "Order " + path.substring(5) + ": unpaid" : path;
        return "<html><body><p>" + text + "</p></body></html>";
    }

    /** What clients publish: room chat goes out to the room, private messages to the peer. */
    static void relay(String topic, String body) {
        String[] t = topic.split("/");
        JsonObject m;
        try {
            m = JsonParser.parseString(body).getAsJsonObject();
        } catch (Exception e) {
            return;
        }
        U from = USERS.get(Long.parseLong(t[4]));
        if (from == null) return;
        String text = m.has("body") ? m.get("body").getAsString() : "";
        if ("live".equals(t[1])) {
            U anchor = USERS.get(Long.parseLong(t[2]));
            if (anchor == null || anchor.room == null || anchor.room.forbid.contains(from.uid) || text.trim().isEmpty()) return;
            publishLive(anchor.uid, 0, "LIVE_CHAT", chatUser(from), o("user", imUser(from), "text", text));
        } else {
            U to = USERS.get(Long.parseLong(t[2]));
            if (to == null || to.blacks.contains(from.uid)) return;
            JsonObject user = chatUser(from);
            user.addProperty("follow", to.follows.contains(from.uid));
            if (m.has("imageUrl")) publishChat(to.uid, "CHAT", "USER_IMG", user, o("imgUrl", m.get("imageUrl").getAsString(), "textInList", "[image]"));
            else if (!text.isEmpty()) publishChat(to.uid, "CHAT", "USER_TEXT", user, o("text", text));
        }
    }

    static void register() {
        // ---- sign-in (LoginService) ----
        open("/tour/sms", Handlers::sms);
        on("/tour/check", r -> null);
        open("/tour/login/smscode", r -> {
            checkCode(r.s("contryCode"), r.s("phoneNumber"), r.s("smsCode"));
            String key = phoneKey(r.s("contryCode"), r.s("phoneNumber"));
            U u = byPhone(key);
            if (u != null) return session(u);
            String token = UUID.randomUUID().toString();
            REG.put(token, o("key", key, "areaCode", key.split(" ")[0], "phone", r.s("phoneNumber"), "inviteRedpackCode", r.s("inviteRedpackCode")));
            throw new Reply("F_NEED_REG", "Please complete your profile", o("registerToken", token));
        });
        open("/tour/register", r -> {
            JsonObject reg = REG.get(r.s("registerToken"));
            need(reg != null, "F_EXPIRE", "The registration has expired, please sign in again");
            String name = r.s("name").trim();
            need(!name.isEmpty() && name.length() <= 20, "F_ILLEGAL_PARAMS", "Please enter a nickname of 1 to 20 characters");
            need(byPhone(reg.get("key").getAsString()) == null, "F_DUPLICATE", "This phone number is already registered");
            REG.remove(r.s("registerToken"));
            U u = new U();
            u.uid = u.shortId = nextId++;
            u.name = name;
            u.head = r.s("head");
            u.gender = r.has("gender") ? r.s("gender") : "male";
            u.birthday = r.l("birthday");
            u.areaCode = reg.get("areaCode").getAsString();
            u.phone = reg.get("phone").getAsString();
            u.regTime = System.currentTimeMillis();
            String code = r.s("channelInviteCode").isEmpty() ? r.s("inviteCode") : r.s("channelInviteCode");
            for (U inviter : USERS.values())
                if (!inviter.closed && String.valueOf(inviter.shortId).equals(code)) {
                    u.invitedBy = inviter.uid;
                    inviter.inviteScore += cfg().get("inviteReward").getAsLong();
                }
            String red = r.has("inviteRedpackCode") && !r.s("inviteRedpackCode").isEmpty() ? r.s("inviteRedpackCode") : reg.get("inviteRedpackCode").getAsString();
            if (!red.isEmpty()) u.redpackFrom = red;
            USERS.put(u.uid, u);
            return session(u);
        });
        open("/tour/random/head", r -> {
            JsonObject h = SEED.getAsJsonObject("heads");
            return o("maleHeadUrl", pick(h.getAsJsonArray("male")), "femaleHeadUrl", pick(h.getAsJsonArray("female")));
        });
        open("/tour/random/nickName", r -> o("name", pick(seed("names")) + (100 + RND.nextInt(900))));
        open("/misc/customer", r -> SEED.get("customer"));
        open("/tour/login/wx", r -> refuse("F_AUTH", "WeChat authorization could not be verified"));
        open("/tour/login/qq", r -> refuse("F_AUTH", "QQ authorization could not be verified"));
        open("/tour/click/login", r -> refuse("F_ONE_CLICK_AUTH", "One-click sign-in is not available, please use your phone number"));

        // ---- misc (MiscService) ----
        open("/version", r -> {
            JsonObject v = SEED.getAsJsonObject("version");
            boolean update = v.get("build").getAsInt() > (r.env.has("build") ? r.env.get("build").getAsInt() : 0);
            return o("update", update, "force", update && v.get("force").getAsBoolean(), "downloadUrl", v.get("downloadUrl"),
                    "updateTips", v.get("updateTips"), "eventRecommendUrl", "");
        });
        on("/logout", r -> {
            r.me.closed = true;
            r.me.token = null;
            return null;
        });
        on("/feedback", r -> {
            need(!r.s("text").trim().isEmpty(), "F_ILLEGAL_PARAMS", "Please describe your problem");
            FEEDBACK.add(o("uid", r.me.uid, "text", r.s("text"), "imageList", r.s("imageList"), "contact", r.s("contact")));
            throw ok("Thanks, your feedback was sent");
        });
        open("/res/webp", r -> {
            List<String> l = new ArrayList<>();
            for (Gift g : GIFTS.values()) if (g.webpUrl != null) l.add(url(g.webpUrl));
            return l;
        });
        open("/country", r -> o("country", r.me != null ? r.me.country : cfg().get("country").getAsString()));
        open("/tour/random/createDeviceCode", r -> "D" + Long.toHexString(RND.nextLong()));
        on("/share/getInfo", r -> {
            U t = r.tid();
            return o("title", t.name + (t.room != null && t.room.on ? " is live" : ""), "content", t.room != null ? t.room.title : t.bio,
                    "img", url(t.room != null && t.room.cover != null ? t.room.cover : t.head), "link", BASE + "share/live-" + t.uid + ".html");
        });
        on("/recall/recallEventCollect", r -> {
            EVENTS.add(o("uid", r.me.uid, "eventId", r.s("eventId")));
            return null;
        });
        on("/report", r -> {
            U t = user(r.l("uid"));
            REPORTS.add(o("from", r.me.uid, "uid", t.uid, "type", r.s("type"), "reason", r.s("reason"), "text", r.s("text")));
            throw ok("Thanks, your report on " + t.name + " was sent");
        });
        on("/youthMode/setMode", r -> {
            need(!r.s("pwd").isEmpty(), "F_ILLEGAL_PARAMS", "Please enter the password");
            if (r.i("switchStatus", 0) == 1) {
                r.me.youth = true;
                r.me.youthPwd = r.s("pwd");
            } else {
                need(r.s("pwd").equals(r.me.youthPwd), "F_PASSWORD", "The password is wrong");
                r.me.youth = false;
                r.me.youthPwd = null;
            }
            return null;
        });

        // ---- live lists and anchors (AnchorService, NearbyUserService) ----
        on("/m/list/hot", r -> {
            List<U> live = anchorsLive();
            return o("liveList", list(r.page(live), u -> anchor(r.me, u)), "bannerList", seed("banners"),
                    "liveRecommendList", r.i("offset", 0) == 0 ? list(live.subList(0, Math.min(3, live.size())), u -> anchor(r.me, u)) : null);
        });
        on("/main/list/follow", r -> list(r.page(filter(anchorsLive(), u -> r.me.follows.contains(u.uid))), u -> anchor(r.me, u)));
        on("/main/recommend/user/register", r -> list(r.page(filter(new ArrayList<>(USERS.values()),
                u -> u.anchor && !u.closed && !r.me.follows.contains(u.uid))), u -> anchor(r.me, u)));
        on("/main/recommend/user/liveoff", r -> list(r.page(anchorsLive()), u -> anchor(r.me, u)));
        on("/main/get", r -> anchor(r.me, r.tid()));
        on("/main/search/user", r -> {
            String k = r.s("keyword").trim().toLowerCase();
            need(!k.isEmpty(), "F_ILLEGAL_PARAMS", "Please enter a name or ID");
            return list(r.page(filter(new ArrayList<>(USERS.values()),
                    u -> !u.closed && (u.name.toLowerCase().contains(k) || String.valueOf(u.shortId).equals(k)))), u -> anchor(r.me, u));
        });
        on("/main/distance", r -> {
            List<U> l = anchorsLive();
            l.sort((x, y) -> Double.compare(km(r.me, x), km(r.me, y)));
            return list(r.page(l), u -> anchor(r.me, u));
        });
        on("/pm/nearbyUser", r -> {
            List<U> l = filter(new ArrayList<>(USERS.values()), u -> !u.closed && u != r.me && u.showLocation && u.lat != 0);
            l.sort((x, y) -> Double.compare(km(r.me, x), km(r.me, y)));
            java.util.function.Function<U, JsonObject> f = u -> o("about", u.bio, "city", u.city, "distance", (long) (km(r.me, u) * 1000),
                    "relation", relation(r.me, u), "user", base(u));
            return o("nearbyList", list(r.page(l), f), "recommendList", r.i("offset", 0) == 0 ? list(anchorsLive(), f) : null);
        });

        // ---- real name (AuthService) ----
        on("/auth/sendVerificationCode", Handlers::sms);
        on("/auth/saveAuthInfos", r -> {
            need(!r.s("cardName").trim().isEmpty() && !r.s("cardNum").trim().isEmpty() && (r.has("phoneNum") || r.me.phone != null),
                    "F_ILLEGAL_PARAMS", "Please fill in your name, ID number and phone");
            if (r.has("phoneNum")) {
                checkCode(r.s("contryCode"), r.s("phoneNum"), r.s("smsCode"));
                r.me.idPhone = r.s("phoneNum");
            }
            r.me.idName = r.s("cardName").trim();
            r.me.idNum = r.s("cardNum").trim();
            r.me.authStatus = 1;
            throw ok("Your real-name details were saved");
        });
        on("/auth/getAuthInfos", r -> o("authStatus", r.me.authStatus, "identityInfo",
                o("identityCardName", r.me.idName, "identityCardNum", r.me.idNum, "number", r.me.idPhone != null ? r.me.idPhone : r.me.phone)));

        // ---- uploads (FileUploadService; the bytes are PUT to uploadUrl) ----
        open("/file/get/token", r -> {
            String name = r.s("filename").replaceAll("[^A-Za-z0-9._-]", "_"), key = (nextFile++) + "-" + (name.isEmpty() ? "file" : name);
            String type = URLConnection.guessContentTypeFromName(name);
            return o("contentType", type == null ? "application/octet-stream" : type, "uploadUrl", BASE + "files/" + key, "downloadUrl", BASE + "files/" + key);
        });

        // ---- gifts and ranks (GiftService) ----
        on("/gift/list", r -> o("account", account(r.me), "vip", "none".equals(r.me.vipLevel) ? 0 : 1,
                "normalList", gifts(0), "vipList", gifts(1), "luckList", gifts(2)));
        on("/g/list/bag", r -> {
            List<JsonObject> l = new ArrayList<>();
            bag(r.me.uid).forEach((gid, n) -> l.add(gift(GIFTS.get(gid), n)));
            return o("list", a(l), "account", account(r.me));
        });
        on("/gift/send", r -> send(r, false));
        on("/gift/send/bag", r -> send(r, true));
        on("/gift/list/bag/rank", r -> rank(r, "room"));
        on("/gift/list/turnover/rank", r -> rank(r, "turnover"));
        on("/gift/list/send/rank", r -> rank(r, "send"));
        on("/gift/list/receive/rank", r -> rank(r, "receive"));
        on("/gift/list/receive/rank/jewel", r -> rank(r, "room"));
        on("/gift/list/luck/rank", r -> rank(r, "luck"));
        on("/gift/list/receive/summary", r -> {
            long tid = r.tid().uid;
            Map<Long, Long> n = new LinkedHashMap<>();
            for (Log l : LOG) if (l.to == tid) n.merge(l.gid, l.count, Long::sum);
            List<JsonObject> l = new ArrayList<>();
            n.forEach((gid, c) -> l.add(gift(GIFTS.get(gid), c)));
            return a(r.page(l));
        });

        // ---- invitations (InviteService) ----
        on("/invite/infos", r -> share("invite-" + r.me.shortId, r.me.name + " invites you", "Sign up with invitation code " + r.me.shortId, url(r.me.head)));
        on("/invite/records", r -> list(r.page(filter(new ArrayList<>(USERS.values()), u -> u.invitedBy == r.me.uid)),
                u -> o("score", cfg().get("inviteReward"), "jewel", 0, "user", base(u), "live", u.room != null && u.room.on ? live(u.room) : null)));
        on("/invite/details", r -> {
            long since = "DAILY".equals(r.s("queryType")) ? dayStart(LocalDate.now()) : 0;
            List<U> l = filter(new ArrayList<>(USERS.values()), u -> u.invitedBy == r.me.uid && u.regTime >= since);
            return o("num", l.size(), "records", list(r.page(l), u -> o("uid", u.uid, "shortId", u.shortId, "uname", u.name, "uhead", url(u.head),
                    "invitedTime", fmt(u.regTime, "yyyy-MM-dd HH:mm"))));
        });

        // ---- live rooms (LiveService) ----
        on("/live/audiences", r -> list(r.page(users(roomOf(r).audience)), Store::base));
        on("/live/administers", r -> list(r.page(users(roomOf(r).admins)), u -> o("user", base(u), "relation", relation(r.me, u))));
        on("/live/prepare", r -> {
            String stream = "s" + r.me.uid + "x" + nextLid;
            Room last = r.me.room;
            return o("streamName", stream, "publishStreamUrl", "rtmp://127.0.0.1/live/" + stream, "agoraPublishStreamUrl", "rtmp://127.0.0.1/pk/" + stream,
                    "coverUrl", last == null ? url(r.me.head) : url(last.cover), "title", last == null ? "" : last.title, "videoSize", "720x1280",
                    "agoraChannelToken", o("appid", "standin", "channel", stream, "token", stream + "-" + r.me.uid, "username", String.valueOf(r.me.uid)));
        });
        on("/live/on", r -> {
            Room room = newRoom(r.me, r.has("coverUrl") && !r.s("coverUrl").isEmpty() ? r.s("coverUrl") : r.me.head);
            room.title = r.s("title");
            if (r.has("streamName")) room.stream = r.s("streamName");
            room.on = true;
            room.start = System.currentTimeMillis();
            r.me.anchor = true;
            return entry(room, r.me);
        });
        on("/live/off", r -> {
            Room room = room(r.l("lid"));
            need(room.anchor == r.me.uid && room.on, "F_PERMISSION", "This live has already ended");
            Pk p = pkOf(r.me.uid);
            if (p != null) finish(p, r.me.uid);
            MATCHING.remove(r.me.uid);
            room.on = false;
            room.stop = System.currentTimeMillis();
            publishLive(room.anchor, 0, "LIVE_COMPLETE", null, o("coverUrl", url(room.cover), "title", room.title, "startTime", room.start,
                    "stopTime", room.stop, "audienceCount", room.audience.size(), "diamondCount", room.diamonds, "followCount", room.newFans, "user", imUser(r.me)));
            return entry(room, r.me);
        });
        on("/live/like", r -> {
            Room room = room(r.l("lid"));
            room.likes++;
            publishLive(room.anchor, 0, "LIVE_LIKE", chatUser(r.me), o("user", imUser(r.me), "text", "liked the live"));
            return null;
        });
        on("/live/exit", r -> {
            Room room = room(r.l("lid"));
            if (room.audience.remove(r.me.uid)) audience(room);
            return null;
        });
        on("/live/guild/livingAnchors", r -> {
            U a = user(r.l("anchorId"));
            return o("guildName", a.guild, "anchorList", list(filter(anchorsLive(), u -> a.guild != null && a.guild.equals(u.guild) && u != a), u -> anchor(r.me, u)));
        });
        on("/live/assignment", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement t : seed("tasks")) l.add(task(t.getAsJsonObject(), r.me));
            return a(l);
        });
        on("/live/assignment/reward", r -> {
            JsonObject t = null;
            for (JsonElement e : seed("tasks")) if (e.getAsJsonObject().get("assignmentId").getAsLong() == r.l("assignmentId")) t = task(e.getAsJsonObject(), r.me);
            need(t != null, "F_NOT_FOUND", "No such task");
            need(t.get("state").getAsInt() != 2, "F_DUPLICATE", "The reward has already been collected");
            need(t.get("state").getAsInt() == 1, "F_ILLEGAL_PARAMS", "The task is not finished yet");
            r.me.jewel += t.get("gold").getAsLong();
            r.me.done.put(today() + ":claimed:" + r.l("assignmentId"), 1);
            throw ok("Reward collected: +" + t.get("gold").getAsLong() + " diamonds");
        });
        on("/m/getRedEnvelopeLiveRoom", r -> {
            U a = null;
            for (U u : anchorsLive()) if (u.room.pack != null && u.room.pack.left > 0 && (a == null || u.uid == r.l("tid"))) a = u;
            need(a != null, "F_NOT_FOUND", "No live room has a red packet now");
            return o("text", a.name + " has a red packet", "button", "Go", "msgType", 1, "url", "popolive://live?tid=" + a.uid);
        });
        on("/live/share", r -> {
            U a = USERS.get(r.l("anchorUid"));
            if (a != null && a.room != null) a.room.shares++;
            done(r.me, "share");
            return null;
        });
        on("/live/liveresource/list", r -> {
            JsonArray l = new JsonArray();
            for (JsonElement e : seed("resources")) if (r.l("userType") == (e.getAsJsonObject().has("userType") ? 1 : 0)) l.add(e);
            return l;
        });
        on("/live/get/h5/url", r -> o("url", "popolive://halfview?url=" + BASE + r.s("h5Key") + ".html"));
        on("/live/isPk", r -> pkOf(r.tid().uid) != null ? null : refuse("F_NOT_FOUND", "Not in a PK"));
        on("/live/liveGreet", r -> {
            U a = r.tid();
            need(a.room != null && a.room.on, "F_NOT_FOUND", "The anchor is not live");
            publishLive(a.uid, 0, "LIVE_USER_GREET", chatUser(r.me), o("user", imUser(r.me), "text", r.me.name + " says hello"));
            return null;
        });
        on("/live/entry", r -> {
            if (!r.has("lid") || r.l("lid") == 0) {
                U a = user(r.l("blackLiveUid"));
                if (a.room == null) newRoom(a, a.head).stop = System.currentTimeMillis();
                return entry(a.room, r.me);
            }
            Room room = room(r.l("lid"));
            need(!room.kicked.contains(r.me.uid), "F_PERMISSION", "You have been removed from this live room");
            if (room.on && room.anchor != r.me.uid && room.audience.add(r.me.uid)) {
                done(r.me, "entry");
                publishLive(room.anchor, 0, "LIVE_ACTION", chatUser(r.me), o("user", imUser(r.me), "text", "entered the room"));
                audience(room);
            }
            return entry(room, r.me);
        });
        on("/live/liveAdvertisement", r -> seed("liveAds"));
        on("/live/chat/world", r -> {
            need(!r.s("body").trim().isEmpty(), "F_ILLEGAL_PARAMS", "Please enter a message");
            long price = cfg().get("chatWorldPrice").getAsLong();
            need(r.me.jewel >= price, "F_BALANCE", "Your balance is not enough");
            r.me.jewel -= price;
            Room room = ROOMS.get(r.l("lid"));
            long a = room == null ? 0 : room.anchor;
            publish("popo/bcast", ApiServer.wrap("LIVE", "LIVE_CHAT_WORLD", a, chatUser(r.me),
                    o("user", imUser(r.me), "text", r.s("body"), "popoUrl", a == 0 ? null : "popolive://live?tid=" + a)));
            return account(r.me);
        });
        on("/beauty/getBeauty", r -> {
            JsonObject ranks = (JsonObject) rank(r, "receive");
            long tid = r.tid().uid;
            int n = 0, at = 0;
            for (JsonElement e : ranks.getAsJsonArray("list")) {
                n++;
                if (e.getAsJsonObject().getAsJsonObject("user").get("uid").getAsLong() == tid) at = n;
            }
            return o("ranking", at);
        });
        on("/charge/activity/listBeauty", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : seed("promos")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                boolean paid = false; // bought once one of the asking user's orders for the promo's codes is paid
                for (JsonObject order : ORDERS)
                    if (order.get("uid").getAsLong() == r.me.uid && order.get("paid").getAsBoolean() && (order.get("catalogCode").equals(p.get("wxCode"))
                            || order.get("catalogCode").equals(p.get("aliCode")))) paid = true;
                p.addProperty("status", paid ? 1 : 0);
                l.add(p);
            }
            return a(l);
        });

        // ---- people in a room (LiveUserService) ----
        on("/live/user/get", r -> {
            U t = r.tid();
            Room room = ROOMS.get(r.l("lid"));
            JsonObject u = userInfo(t, r.me);
            boolean manage = room != null && manager(room, r.me) && t.uid != room.anchor && t != r.me;
            u.addProperty("admin", manage && room.anchor == r.me.uid);
            u.addProperty("forbid", manage);
            u.addProperty("kick", manage);
            u.addProperty("forbidden", room != null && room.forbid.contains(t.uid));
            return u;
        });
        on("/live/user/kick", r -> {
            Room room = room(r.l("lid"));
            U t = user(r.l("tid"));
            need(manager(room, r.me) && t.uid != room.anchor, "F_PERMISSION", "You cannot remove this user");
            room.kicked.add(t.uid);
            room.audience.remove(t.uid);
            publishLive(room.anchor, t.uid, "LIVE_KICK", chatUser(r.me), o("onoff", true));
            audience(room);
            return null;
        });
        on("/live/user/forbid", r -> {
            Room room = room(r.l("lid"));
            U t = user(r.l("tid"));
            need(manager(room, r.me) && t.uid != room.anchor, "F_PERMISSION", "You cannot mute this user");
            if (r.b("onoff")) room.forbid.add(t.uid);
            else room.forbid.remove(t.uid);
            publishLive(room.anchor, t.uid, "LIVE_FORBID", chatUser(r.me), o("onoff", r.b("onoff")));
            throw ok(r.b("onoff") ? "Muted " + t.name : "Unmuted " + t.name);
        });
        on("/live/user/setadmin", r -> {
            Room room = room(r.l("lid"));
            U t = user(r.l("tid"));
            need(room.anchor == r.me.uid && t != r.me, "F_PERMISSION", "Only the anchor can set admins");
            if (r.b("onoff")) room.admins.add(t.uid);
            else room.admins.remove(t.uid);
            publishLive(room.anchor, t.uid, "LIVE_ADMIN", chatUser(r.me), o("onoff", r.b("onoff")));
            return null;
        });

        // ---- PK (PKService) ----
        on("/live/pk/invite/list", r -> list(r.page(filter(anchorsLive(), u -> u != r.me
                && (!"FOLLOW".equals(r.s("queryType")) || r.me.follows.contains(u.uid)))), u -> {
            int[] g = grade(u.uid, 0);
            return o("user", base(u), "wins", String.valueOf(g[0]), "tie", String.valueOf(g[1]), "lose", String.valueOf(g[2]),
                    "winStreaks", String.valueOf(g[3]), "times", String.valueOf(g[0] + g[1] + g[2]), "stateDesc", pkOf(u.uid) == null ? "Idle" : "In a PK");
        }));
        on("/live/pk/invite", r -> {
            U t = user(r.l("tid"));
            need(t != r.me && t.room != null && t.room.on, "F_NOT_FOUND", "The anchor is not live");
            need(pkOf(r.me.uid) == null && pkOf(t.uid) == null, "F_DUPLICATE", "The anchor is already in a PK");
            for (Pk q : PKS.values()) if (q.a == r.me.uid && "INVITE".equals(q.state)) q.state = "CANCEL";
            Pk p = new Pk();
            p.id = nextPk++;
            p.a = r.me.uid;
            p.b = t.uid;
            p.inviteTime = System.currentTimeMillis();
            PKS.put(p.id, p);
            publishLive(t.uid, t.uid, "LIVE_PK_INVITED", chatUser(r.me), o("pkId", p.id, "user", imUser(r.me), "text", r.me.name + " invites you to a PK"));
            return o("pkId", String.valueOf(p.id), "state", p.state, "countdownSeconds", 10, "agoraChannelToken", agora(p, r.me.uid),
                    "match", side(t.uid, r.me), "self", side(r.me.uid, r.me));
        });
        on("/live/pk/invite/get", r -> {
            Pk p = PKS.get(r.l("pkId"));
            need(p != null, "F_NOT_FOUND", "The PK invitation is no longer valid");
            int[] g = grade(p.a, 0);
            return o("pkId", p.id, "state", p.state, "inviteTime", p.inviteTime, "inviteUser", o("user", base(USERS.get(p.a)), "wins", g[0], "tie", g[1], "lose", g[2]));
        });
        on("/live/pk/invite/accept", r -> {
            Pk p = pending(r.l("tid"), r.me.uid);
            need(pkOf(p.a) == null && pkOf(p.b) == null, "F_DUPLICATE", "The anchor is already in a PK");
            begin(p, "LIVE_PK_INVITE_SUCCESS");
            return pkAgora(p, r.me);
        });
        on("/live/pk/invite/reject", r -> {
            Pk p = pending(r.l("tid"), r.me.uid);
            p.state = "REJECT";
            publishLive(p.a, p.a, "LIVE_PK_INVITE_REJECT", chatUser(r.me), o("pkId", p.id, "user", imUser(r.me), "text", r.me.name + " declined the PK"));
            return null;
        });
        on("/live/pk/get", r -> {
            long a = r.l("tid") != 0 ? r.l("tid") : room(r.l("lid")).anchor;
            Pk p = pkOf(a);
            need(p != null, "F_NOT_FOUND", "Not in a PK");
            return o("pkId", p.id, "state", state(p), "inviteTime", p.inviteTime, "acceptTime", p.acceptTime, "rushTime", p.acceptTime + 240000,
                    "winTime", p.acceptTime + 300000, "self", side(a, r.me), "match", side(p.other(a), r.me));
        });
        on("/live/pk/list/contribution/rank", r -> {
            Pk p = r.l("pkId") != 0 ? PKS.get(r.l("pkId")) : pkOf(r.tid().uid);
            need(p != null, "F_NOT_FOUND", "No such PK");
            long self = r.l("tid") == p.b ? p.b : p.a, win = winner(p);
            Long mvp = p.gifts.getOrDefault(win, new HashMap<>()).entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(0L);
            return o("selfScore", p.score(self), "matchScore", p.score(p.other(self)), "mvpUid", mvp,
                    "self", contributions(p, self, r).get("list"), "match", contributions(p, p.other(self), r).get("list"));
        });
        on("/live/pk/list/record", r -> {
            long a = r.me.uid;
            List<JsonObject> l = new ArrayList<>();
            for (Pk p : PKS.values())
                if ((p.a == a || p.b == a) && "END".equals(p.state))
                    l.add(0, o("self", base(USERS.get(a)), "match", base(USERS.get(p.other(a))), "selfScore", p.score(a), "winUid", winner(p),
                            "isGiveup", p.giveup != 0, "selfGiveup", p.giveup == a, "matchGiveup", p.giveup == p.other(a), "pkTime", fmt(p.acceptTime, "yyyy-MM-dd HH:mm")));
            return o("todayGrade", gradeJson(a, dayStart(LocalDate.now())), "weekGrade", gradeJson(a, dayStart(LocalDate.now().with(DayOfWeek.MONDAY))),
                    "list", a(r.page(l)));
        });
        on("/live/pk/giveup", r -> {
            Pk p = pkOf(r.me.uid);
            need(p != null, "F_NOT_FOUND", "Not in a PK");
            finish(p, r.me.uid);
            return p.state;
        });
        on("/live/pk/quit", r -> {
            Pk p = pkOf(r.me.uid);
            need(p != null, "F_NOT_FOUND", "Not in a PK");
            finish(p, "PROCESS".equals(state(p)) ? r.me.uid : 0);
            return p.state;
        });
        on("/live/pk/match", r -> {
            need(r.me.room != null && r.me.room.on, "F_NOT_FOUND", "Start your live first");
            need(pkOf(r.me.uid) == null, "F_DUPLICATE", "You are already in a PK");
            MATCHING.removeIf(id -> USERS.get(id).room == null || !USERS.get(id).room.on || pkOf(id) != null);
            for (long other : MATCHING)
                if (other != r.me.uid) {
                    MATCHING.remove(other);
                    Pk p = new Pk();
                    p.id = nextPk++;
                    p.a = other;
                    p.b = r.me.uid;
                    p.inviteTime = System.currentTimeMillis();
                    PKS.put(p.id, p);
                    begin(p, "LIVE_PK_INVITE_AND_ACCEPT");
                    return o("countdownSeconds", 0);
                }
            if (!MATCHING.contains(r.me.uid)) MATCHING.add(r.me.uid);
            return o("countdownSeconds", 60);
        });
        on("/live/pk/match/cancel", r -> MATCHING.remove(r.me.uid) ? "CANCELLED" : "NONE");
        on("/live/pk/touch", r -> {
            Pk p = pkOf(r.me.uid);
            return p == null ? "NONE" : state(p);
        });
        on("/live/pk/get/agoraChannelToken", r -> {
            Pk p = PKS.get(r.l("pkId"));
            need(p != null && (p.a == r.me.uid || p.b == r.me.uid), "F_NOT_FOUND", "No such PK");
            return pkAgora(p, r.me);
        });
        on("/live/pk/agoraCdn/add", r -> null);
        on("/live/pk/agoraCdn/delete", r -> null);

        // ---- red packets and daily sign-in (RedPacketService) ----
        on("/lucky/redpack/live", r -> {
            Room room = room(r.l("lid"));
            return room.pack == null ? null : packInfo(room.pack, r.me);
        });
        on("/lucky/redpack/get", r -> packInfo(pack(r), r.me));
        on("/lucky/redpack/grab", r -> {
            Pack k = pack(r);
            Long mine = k.grabbed.get(r.me.uid);
            if (mine == null && k.grabbed.size() < k.count && k.left > 0) {
                int shares = k.count - k.grabbed.size();
                mine = shares == 1 ? k.left : Math.max(1, k.left / shares);
                k.left -= mine;
                k.grabbed.put(r.me.uid, mine);
                r.me.jewel += mine;
                publishLive(room(r.l("lid")).anchor, 0, "LIVE_LUCKY_REDPACK_SYS", null, o("user", imUser(r.me), "text", "got " + mine + " diamonds from the red packet"));
            } else if (mine == null) return o("status", 3, "amount", 0, "amountStr", "0");
            return o("status", 2, "amount", mine, "amountStr", String.valueOf(mine));
        });
        on("/redpack/invite/infos", r -> share("redpack-" + r.me.shortId, "A red packet for you", "Sign up and open the red packet from " + r.me.name, url(r.me.head)));
        on("/redpack/isReceive", r -> {
            if (r.me.redpackFrom == null) return o("status", 0);
            U from = null;
            for (U u : USERS.values()) if (String.valueOf(u.shortId).equals(r.me.redpackFrom)) from = u;
            r.me.redpackFrom = null;
            return o("status", 1, "name", from == null ? null : from.name, "head", from == null ? null : url(from.head));
        });
        on("/sign/list", r -> {
            if (today().equals(r.me.signDate)) return null;
            JsonObject s = SEED.getAsJsonObject("sign");
            int at = streak(r.me);
            JsonArray days = new JsonArray();
            int n = 0;
            for (JsonElement d : s.getAsJsonArray("days")) {
                JsonObject day = d.getAsJsonObject().deepCopy();
                day.addProperty("finishFlag", n < at ? 1 : n == at ? 2 : 0);
                days.add(day);
                n++;
            }
            return o("lid", at + 1, "name", s.get("name"), "avatar", s.get("avatar"), "content", s.get("content"), "userSignTaskList", days);
        });
        on("/sign/do", r -> {
            need(!today().equals(r.me.signDate), "F_DUPLICATE", "You have already signed in today");
            int at = streak(r.me);
            JsonObject day = SEED.getAsJsonObject("sign").getAsJsonArray("days").get(at).getAsJsonObject();
            r.me.jewel += day.get("jewel").getAsLong();
            r.me.signDays = at + 1;
            r.me.signDate = today();
            throw new Reply("S_OK", "Signed in: +" + day.get("jewel").getAsLong() + " diamonds",
                    o("name", day.get("name"), "description", day.get("description"), "icon", day.get("icon"), "popoUrl", day.has("popoUrl") ? day.get("popoUrl") : ""));
        });

        // ---- relations (RelationService) ----
        on("/relation/follow", r -> {
            U t = user(r.l("tid"));
            need(t != r.me, "F_ILLEGAL_PARAMS", "You cannot follow yourself");
            if (!r.b("onoff")) r.me.follows.remove(t.uid);
            else if (r.me.follows.add(t.uid) && t.room != null && t.room.on) {
                t.room.newFans++;
                publishLive(t.uid, 0, "LIVE_FOLLOW", chatUser(r.me), o("user", imUser(r.me), "text", "followed the anchor"));
            }
            throw ok((r.b("onoff") ? "Followed " : "Unfollowed ") + t.name);
        });
        on("/relation/follow/multi", r -> {
            for (JsonElement e : r.p.getAsJsonArray("tids")) if (USERS.containsKey(e.getAsLong()) && e.getAsLong() != r.me.uid) r.me.follows.add(e.getAsLong());
            return null;
        });
        on("/relation/black", r -> {
            U t = user(r.l("tid"));
            need(t != r.me, "F_ILLEGAL_PARAMS", "You cannot block yourself");
            if (r.b("onoff")) {
                r.me.blacks.add(t.uid);
                r.me.follows.remove(t.uid);
            } else r.me.blacks.remove(t.uid);
            throw ok((r.b("onoff") ? "Added to" : "Removed from") + " your blacklist: " + t.name);
        });
        on("/relation/list/fans", r -> list(r.page(fans(r.tid().uid)), u -> listed(r.me, u)));
        on("/relation/list/black", r -> list(r.page(users(r.me.blacks)), u -> listed(r.me, u)));
        on("/relation/list/follow", r -> list(r.page(users(r.tid().follows)), u -> listed(r.me, u)));
        on("/relation/get/user/in/chat", r -> {
            U t = r.tid();
            return o("follow", r.me.follows.contains(t.uid), "black", r.me.blacks.contains(t.uid), "content", r.me.blacks.contains(t.uid) ? "You have blocked this user"
                    : t.blacks.contains(r.me.uid) ? "You cannot message this user" : "",
                    "labelUrlList", new JsonArray(), "vipLevel", t.vipLevel, "gender", t.gender, "head", url(t.head), "name", t.name);
        });
        on("/relation/count", r -> o("followCount", r.me.follows.size(), "fansCount", fans(r.me.uid).size(), "blackCount", r.me.blacks.size()));
        on("/main/recommend/user/register/jump", r -> o("url", cfg().get("registerJump")));

        // ---- the user (UserService) ----
        on("/user/get", r -> userInfo(r.tid(), r.me));
        on("/user/set", r -> {
            U me = r.me;
            if (r.has("name")) {
                String name = r.s("name").trim();
                need(!name.isEmpty() && name.length() <= 20, "F_ILLEGAL_PARAMS", "Please enter a nickname of 1 to 20 characters");
                me.name = name;
            }
            if (r.has("bio")) me.bio = r.s("bio");
            if (r.has("birthday")) me.birthday = r.l("birthday");
            if (r.has("country")) me.country = r.s("country");
            if (r.has("head")) me.head = r.s("head");
            if (r.has("photoList")) {
                me.photos.clear();
                for (JsonElement e : r.p.getAsJsonArray("photoList")) me.photos.add(e.getAsString());
            }
            return userInfo(me, me);
        });
        on("/user/updateNumber/sendSms", r -> {
            U other = byPhone(phoneKey(r.s("contryCode"), r.s("phoneNumber")));
            need(other == null || other == r.me, "F_DUPLICATE", "This phone number is bound to another account");
            return sms(r);
        });
        on("/user/updateNumber", r -> {
            checkCode(r.s("contryCode"), r.s("phoneNumber"), r.s("smsCode"));
            U other = byPhone(phoneKey(r.s("contryCode"), r.s("phoneNumber")));
            need(other == null || other == r.me, "F_DUPLICATE", "This phone number is bound to another account");
            r.me.areaCode = phoneKey(r.s("contryCode"), "").trim();
            r.me.phone = r.s("phoneNumber");
            throw ok("Your phone number was changed");
        });
        on("/user/set/location", r -> {
            if (!r.s("location").isEmpty()) r.me.city = r.s("location");
            if (r.has("latitude")) {
                r.me.lat = r.p.get("latitude").getAsDouble();
                r.me.lng = r.p.get("longitude").getAsDouble();
            }
            return null;
        });
        on("/user/set/privacy", r -> {
            if (r.has("showLocation")) r.me.showLocation = r.b("showLocation");
            return null;
        });
        on("/user/live/income", r -> {
            Map<String, Long> by = new LinkedHashMap<>();
            long total = 0;
            for (Log l : LOG)
                if (l.to == r.me.uid) {
                    by.merge(fmt(l.time, r.b("monthly") ? "yyyy-MM" : "yyyy-MM-dd"), l.amount, Long::sum);
                    total += l.amount;
                }
            List<JsonObject> l = new ArrayList<>();
            by.forEach((d, n) -> l.add(0, o("date", d, "income", n, "remark", "Gifts")));
            return o("income", total, "liveIncomes", a(l));
        });
        on("/user/live/time", r -> {
            Map<String, Long> by = new LinkedHashMap<>();
            long total = 0;
            for (Room room : ROOMS.values())
                if (room.anchor == r.me.uid && room.start > 0) {
                    long min = ((room.on ? System.currentTimeMillis() : room.stop) - room.start) / 60000;
                    by.merge(fmt(room.start, r.b("monthly") ? "yyyy-MM" : "yyyy-MM-dd"), min, Long::sum);
                    total += min;
                }
            List<JsonObject> l = new ArrayList<>();
            by.forEach((d, n) -> l.add(0, o("date", d, "duration", n, "timeUnit", "min", "validDate", n >= 60 ? 1 : 0)));
            return o("time", total, "timeUnit", "min", "liveTimes", a(l));
        });
        on("/user/level/list", r -> {
            int rich = level(r.me.richValue), glamour = level(r.me.glamourValue);
            return o("richValue", r.me.richValue, "needRichValue", nextLevel(r.me.richValue), "richLabel", label("rich", rich),
                    "richLevelImgUrl", url("label/rich" + rich + ".png"), "glamourValue", r.me.glamourValue, "needGlamourValue", nextLevel(r.me.glamourValue),
                    "glamourLabel", label("glamour", glamour), "glamourLevelImgUrl", url("label/glamour" + glamour + ".png"));
        });
        on("/user/account", r -> account(r.me));
        on("/user/exchange/list", r -> {
            JsonArray l = new JsonArray();
            for (JsonElement e : seed("exchanges")) if (e.getAsJsonObject().get("accountType").getAsString().equals(r.s("accountType"))) l.add(e);
            return o("account", account(r.me), "list", l);
        });
        on("/user/exchange", r -> {
            JsonObject item = find(seed("exchanges"), "catalogCode", r.s("catalogCode"));
            String type = item.get("accountType").getAsString();
            long score = item.get("score").getAsLong(), jewel = item.get("jewel").getAsLong();
            need(balance(r.me, type) >= score, "F_NOT_ENOUGH", "Your income is not enough for this exchange");
            if ("INVITESCORE".equals(type)) r.me.inviteScore -= score;
            else r.me.score -= score;
            r.me.jewel += jewel;
            EXCHANGES.add(o("uid", r.me.uid, "accountType", type, "time", fmt(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"), "amount", jewel,
                    "remark", "Exchanged " + score + " income for " + jewel + " diamonds"));
            return account(r.me);
        });
        on("/user/exchange/record/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : EXCHANGES) if (e.get("uid").getAsLong() == r.me.uid && e.get("accountType").getAsString().equals(r.s("tradeAccountType"))) l.add(0, e);
            return o("list", a(r.page(l)), "jewel", r.me.jewel);
        });
        on("/headwearRecord/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : seed("props")) {
                JsonObject p = e.getAsJsonObject();
                if (!r.me.props.contains(p.get("id").getAsLong())) continue;
                String u = url(p.get("url").getAsString());
                l.add(o("id", p.get("id"), "wearName", p.get("wearName"), "url", u, "effective", p.get("effective"), "status", u.equals(url(r.me.headwear)) ? 1 : 0));
            }
            return a(l);
        });
        on("/headwearRecord/update", r -> {
            need(r.me.props.contains(r.l("id")), "F_NOT_FOUND", "You do not own this item");
            String u = find(seed("props"), "id", String.valueOf(r.l("id"))).get("url").getAsString();
            if (r.i("status", 0) == 1) r.me.headwear = u;
            else if (u.equals(r.me.headwear)) r.me.headwear = null;
            return null;
        });
        on("/pm/indexAdvertisement", r -> seed("indexAds"));

        // ---- wallet (WalletService); payment itself is the payment stand-in's, which answers unpaid ----
        on("/user/charge/list/group/by/price", r -> {
            List<String> ways = new ArrayList<>();
            if (r.p.has("ways") && r.p.get("ways").isJsonArray()) for (JsonElement e : r.p.getAsJsonArray("ways")) ways.add(e.getAsString());
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : seed("charges")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                JsonArray w = new JsonArray();
                for (JsonElement way : SEED.getAsJsonArray("chargeWays"))
                    if (ways.isEmpty() || ways.contains(way.getAsString()))
                        w.add(o("way", way, "subWay", "app", "catalogCode", c.get("catalogCode").getAsString() + "-" + way.getAsString()));
                c.add("list", w);
                l.add(c);
            }
            return o("account", account(r.me), "list", a(l));
        });
        on("/user/charge", r -> {
            find(seed("charges"), "catalogCode", r.s("catalogCode").split("-")[0]);
            String id = "T" + (nextOrder++);
            ORDERS.add(o("transactionId", id, "uid", r.me.uid, "catalogCode", r.s("catalogCode"), "liveId", r.l("liveId"), "paid", false));
            return o("transactionId", id, "sign", id, "url", BASE + "pay/" + id, "referer", BASE, "wxpayParam", o("appid", "standin",
                    "partnerid", "standin", "prepayid", id, "noncestr", id, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", id));
        });

        // ---- income and withdrawal (WithdrawService) ----
        on("/withdraw/getScoreInfos", r -> o("score", r.me.score, "inviteScore", r.me.inviteScore, "guildScore", 0));
        on("/withdraw/income/list", r -> {
            Map<String, Long> by = new LinkedHashMap<>();
            String type = r.s("accountType");
            if ("SCORE".equals(type)) for (Log l : LOG) if (l.to == r.me.uid) by.merge(fmt(l.time, "yyyy-MM"), l.amount, Long::sum);
            if ("INVITESCORE".equals(type))
                for (U u : USERS.values()) if (u.invitedBy == r.me.uid) by.merge(fmt(u.regTime, "yyyy-MM"), cfg().get("inviteReward").getAsLong(), Long::sum);
            List<JsonObject> l = new ArrayList<>();
            by.forEach((m, n) -> l.add(0, o("monthStr", m, "score", n, "guildScore", 0)));
            return o("totalScore", balance(r.me, type), "totalGuildScore", 0, "incomeList", a(r.page(l)));
        });
        on("/withdraw/record/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            long total = 0;
            for (JsonObject w : WITHDRAWALS)
                if (w.get("uid").getAsLong() == r.me.uid && w.get("accountType").getAsString().equals(r.s("accountType"))) {
                    l.add(0, w);
                    total += w.get("withdrawAmt").getAsLong();
                }
            return o("totalWithdrawAmt", total, "records", a(r.page(l)));
        });
        on("/withdraw/getWithdrawInfos", r -> {
            long ratio = cfg().get("scorePerYuan").getAsLong(), score = balance(r.me, r.s("accountType"));
            return o("remainScore", score, "remainTodayAmt", score / ratio, "remainTotalAmt", score / ratio,
                    "isAuthedIdentity", r.me.wdFront != null, "isBoundPhone", r.me.phone != null, "guildScore", 0,
                    "identityInfo", o("identityCardName", r.me.idName, "identityCardNum", r.me.idNum, "number", r.me.phone));
        });
        on("/withdraw/saveIdentityInfos", r -> {
            need(!r.s("cardName").trim().isEmpty() && !r.s("cardNum").trim().isEmpty() && !r.s("frontUrl").isEmpty() && !r.s("backUrl").isEmpty(),
                    "F_ILLEGAL_PARAMS", "Please fill in your name and ID number and upload both sides of the ID card");
            r.me.idName = r.s("cardName").trim();
            r.me.idNum = r.s("cardNum").trim();
            r.me.wdFront = r.s("frontUrl");
            r.me.wdBack = r.s("backUrl");
            return null;
        });
        on("/guild/percent", r -> {
            JsonObject g = SEED.getAsJsonObject("guilds");
            return o("percent", r.me.guild != null && g.has(r.me.guild) ? g.get(r.me.guild).getAsInt() : 0);
        });

        // ---- moments (WonderfulDynamicService) ----
        on("/dynamic/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : DYNAMICS) {
                U u = USERS.get(d.get("uid").getAsLong());
                if (u.closed || r.me.blacks.contains(u.uid)) continue;
                l.add(0, o("id", d.get("id"), "uid", u.uid, "userInfo", base(u), "content", d.get("content"), "imgUrl", url(d.get("imgUrl").getAsString()),
                        "publishType", d.get("publishType"), "status", 1, "createTime", d.get("createTime"), "updateTime", d.get("createTime"), "rewardRecordList", d.get("rewards")));
            }
            return a(r.page(l));
        });
        on("/dynamic/submit", r -> {
            need(!r.s("content").trim().isEmpty() || !r.s("imgUrl").isEmpty(), "F_ILLEGAL_PARAMS", "Please write something or add a picture");
            DYNAMICS.add(o("id", DYNAMICS.size() + 1, "uid", r.me.uid, "content", r.s("content"), "imgUrl", r.s("imgUrl"),
                    "publishType", r.i("publishType", 0), "createTime", System.currentTimeMillis(), "rewards", new JsonArray()));
            return null;
        });
    }

    static Room roomOf(Req r) {
        return r.l("lid") != 0 ? room(r.l("lid")) : user(r.l("blackLiveUid")).room != null ? user(r.l("blackLiveUid")).room : new Room();
    }

    static Room newRoom(U a, String cover) {
        Room room = new Room();
        room.lid = nextLid++;
        room.anchor = a.uid;
        room.cover = cover;
        room.stream = "s" + room.lid;
        ROOMS.put(room.lid, room);
        return a.room = room;
    }

    static JsonArray gifts(int type) {
        List<JsonObject> l = new ArrayList<>();
        for (Gift g : GIFTS.values()) if (g.type == type) l.add(gift(g, 0));
        return a(l);
    }

    static String pick(JsonArray a) {
        return a.get(RND.nextInt(a.size())).getAsString();
    }

    static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        throw fail("F_NOT_FOUND", "No such item");
    }

    static <T> List<T> filter(List<T> l, Predicate<T> p) {
        l.removeIf(p.negate());
        return l;
    }
}

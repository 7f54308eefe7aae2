// Stand-in for the app's HTTP server (loopback only), which also pushes the server's IM messages through the MQTT broker.
package yoyo.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

public class ApiServer {
    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    static final String BASE = System.getProperty("yoyo.server", "http://127.0.0.1:8686/");
    static final int MQTT_PORT = 1883 + java.net.URI.create(BASE).getPort() - 8686; // 1883 beside the default server port
    public static final String BROKER = "tcp://127.0.0.1:" + MQTT_PORT;
    static final Map<String, Handler> ROUTES = new HashMap<>();
    static final Set<String> OPEN = new HashSet<>();
    static final Map<String, byte[]> FILES = new HashMap<>();
    static final Map<String, String> TYPES = new HashMap<>();
    static final ExecutorService PUSH = Executors.newSingleThreadExecutor();
    static final AtomicLong MSG_ID = new AtomicLong(System.currentTimeMillis());
    static HttpServer http;
    static MqttClient mqtt;
    static Process broker;

    interface Handler {
        Object handle(Req r);
    }

    /** An answer other than S_OK, or S_OK with a message. */
    static class Reply extends RuntimeException {
        final String code;
        final Object data;
        JsonObject info;

        Reply(String code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    static Reply fail(String code, String msg) {
        return new Reply(code, msg, null);
    }

    /** A success with the message the app shows for it. */
    static Reply ok(String msg) {
        return new Reply("S_OK", msg, null);
    }

    static void on(String path, Handler h) {
        ROUTES.put(path, h);
    }

    static void open(String path, Handler h) {
        ROUTES.put(path, h);
        OPEN.add(path);
    }

    /** One request: the caller's session and the call's params. */
    static class Req {
        final JsonObject p;
        final Store.U me;
        final JsonObject env;

        Req(JsonObject env, Store.U me) {
            this.env = env;
            JsonElement raw = env.get("params");
            this.p = raw != null && raw.isJsonObject() ? raw.getAsJsonObject() : new JsonObject();
            this.me = me;
        }

        boolean has(String k) {
            return p.has(k) && !p.get(k).isJsonNull();
        }

        String s(String k) {
            return has(k) ? p.get(k).getAsString() : "";
        }

        long l(String k) {
            try {
                return has(k) ? p.get(k).getAsLong() : 0;
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int i(String k, int def) {
            return has(k) ? p.get(k).getAsInt() : def;
        }

        boolean b(String k) {
            return has(k) && p.get(k).getAsBoolean();
        }

        /** The user a call names by tid, or the caller when it names none. */
        Store.U tid() {
            long t = l("tid");
            return t == 0 ? me : Store.user(t);
        }

        <T> List<T> page(List<T> all) {
            int off = Math.max(0, i("offset", 0)), lim = i("limit", 20);
            if (lim <= 0) lim = 20;
            return all.subList(Math.min(off, all.size()), Math.min(all.size(), off + lim));
        }
    }

    public static int port() {
        int p = URI.create(BASE).getPort();
        return p > 0 ? p : 8686;
    }

    /** Starts the broker (if none listens) and this server, once per JVM; a later call puts the server's data back to the seed. */
    public static synchronized void start() throws Exception {
        synchronized (Store.class) {
            Handlers.PKS.clear();
            Handlers.MATCHING.clear();
            Store.load(Paths.get("stubs/server/seed.json"));
        }
        if (http != null) return;
        ensureBroker();
        Handlers.register();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port()), 0);
        http.createContext("/", ApiServer::serve);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.start();
        mqtt = new MqttClient(BROKER, "yoyo-standin-" + ProcessHandle.current().pid(), new MemoryPersistence());
        MqttConnectOptions o = new MqttConnectOptions();
        o.setAutomaticReconnect(true);
        o.setCleanSession(false);
        mqtt.connect(o);
        for (String t : new String[]{"popo/live/+/pub/+", "popo/chat/+/send/+"})
            mqtt.subscribe(t, (topic, m) -> {
                String body = new String(m.getPayload(), StandardCharsets.UTF_8);
                PUSH.submit(() -> {
                    synchronized (Store.class) {
                        Handlers.relay(topic, body);
                    }
                });
            });
    }

    static void ensureBroker() throws Exception {
        if (listening()) return;
        String exe = new File("/usr/sbin/mosquitto").exists() ? "/usr/sbin/mosquitto" : "mosquitto";
        broker = new ProcessBuilder(exe, "-p", String.valueOf(MQTT_PORT)).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        Runtime.getRuntime().addShutdownHook(new Thread(broker::destroy));
        for (int n = 0; n < 100 && !listening(); n++) Thread.sleep(100);
        if (!listening()) throw new IllegalStateException("mosquitto did not start");
    }

    static boolean listening() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", MQTT_PORT), 300);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("yoyo stand-in server on " + BASE + ", broker " + BROKER);
        Thread.currentThread().join();
    }

    /** The SMS code last issued to a phone number (country code as the app sends it, e.g. "+86"), or null. */
    public static String smsCode(String countryCode, String phone) {
        synchronized (Store.class) {
            return Store.SMS.get(Store.phoneKey(countryCode, phone));
        }
    }

    /** Whether a user's recall event (a push the user opened) was reported. */
    public static boolean recalled(long uid, String eventId) {
        synchronized (Store.class) {
            return Store.EVENTS.contains(o("uid", uid, "eventId", eventId));
        }
    }

    /** How often an anchor's room was reported shared. */
    public static long shares(long anchor) {
        synchronized (Store.class) {
            return Store.user(anchor).room.shares;
        }
    }

    /** The SMS code last issued to a phone number under any country code, or null. */
    public static String smsCode(String phone) {
        synchronized (Store.class) {
            for (Map.Entry<String, String> e : Store.SMS.entrySet())
                if (e.getKey().endsWith(" " + phone)) return e.getValue();
            return null;
        }
    }

    /** A picture the seed names but nobody uploaded: one solid square, its colour taken from the path, so two pictures differ. */
    static byte[] art(String key) throws Exception {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((java.security.MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8))[0] & 0xff) / 256f, 0.55f, 0.85f));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return png.toByteArray();
    }

    static void serve(HttpExchange ex) {
        String path = ex.getRequestURI().getPath().trim();
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            byte[] in = ex.getRequestBody().readAllBytes();
            synchronized (Store.class) {
                if (path.startsWith("/files/")) {
                    String key = path.substring(7);
                    if ("PUT".equals(ex.getRequestMethod()) || "POST".equals(ex.getRequestMethod())) {
                        FILES.put(key, in);
                        TYPES.put(key, ex.getRequestHeaders().getFirst("Content-Type"));
                    }
                    out = FILES.get(key);
                    type = TYPES.getOrDefault(key, "application/octet-stream");
                    if (out == null && key.matches("(?i).*\\.(png|jpe?g|webp)")) {
                        out = art(key);
                        type = "image/png";
                    } else if (out == null) {
                        status = 404;
                        out = new byte[0];
                    }
                } else if (path.equals("/im/get/url")) {
                    out = G.toJson(o("url", BROKER)).getBytes(StandardCharsets.UTF_8);
                } else if (path.endsWith(".html") || path.startsWith("/pay/")) {
                    type = "text/html; charset=utf-8";
                    out = Handlers.page(path).getBytes(StandardCharsets.UTF_8);
                } else {
                    out = G.toJson(call(path, in)).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception ignored) {
        }
    }

    static JsonObject call(String path, byte[] in) {
        Handler h = ROUTES.get(path);
        if (h == null) return o("code", "F_NOT_FOUND", "message", "no such call: " + path);
        JsonElement body = in.length == 0 ? new JsonObject() : JsonParser.parseString(new String(in, StandardCharsets.UTF_8));
        JsonObject env = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        Store.U me = Store.USERS.get(env.has("uid") ? env.get("uid").getAsLong() : 0L);
        String token = env.has("token") && !env.get("token").isJsonNull() ? env.get("token").getAsString() : null;
        if (me != null && (me.token == null || !me.token.equals(token))) me = null;
        try {
            if (me == null && !OPEN.contains(path)) throw fail("F_EXPIRE", "Your session has expired, please sign in again");
            Object data = h.handle(new Req(env, me));
            return o("code", "S_OK", "message", "", "data", data);
        } catch (Reply r) {
            JsonObject res = o("code", r.code, "message", r.getMessage(), "data", r.data);
            if (r.info != null) res.add("info", r.info);
            return res;
        }
    }

    static JsonElement j(Object v) {
        return v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : G.toJsonTree(v);
    }

    /** A JSON object from key, value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) if (kv[n + 1] != null) r.add((String) kv[n], j(kv[n + 1]));
        return r;
    }

    static JsonArray a(Collection<?> items) {
        JsonArray r = new JsonArray();
        for (Object v : items) r.add(j(v));
        return r;
    }

    static String url(String path) {
        return path == null || path.isEmpty() || path.contains("://") ? path : BASE + "files/" + path;
    }

    /** Publishes one message on a topic, as the server does. */
    public static void publish(String topic, JsonObject msg) {
        byte[] bytes = G.toJson(msg).getBytes(StandardCharsets.UTF_8);
        PUSH.submit(() -> {
            try {
                if (mqtt != null && mqtt.isConnected()) mqtt.publish(topic, bytes, 0, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /** The envelope the app's CustomMessageHandler reads: action, and data as a PayloadWrapper. */
    static JsonObject wrap(String action, String type, long anchor, JsonObject user, Object payload) {
        return o("action", action, "data", o("msgId", MSG_ID.incrementAndGet(), "liveUid", anchor > 0 ? anchor : null,
                "payloadType", type, "payload", payload, "time", System.currentTimeMillis(), "user", user));
    }

    /** A room message to everyone in the anchor's room (uid 0) or to one user in it. */
    public static void publishLive(long anchor, long uid, String type, JsonObject user, Object payload) {
        publish("popo/live/" + anchor + (uid == 0 ? "/bcast" : "/ucast/" + uid), wrap("LIVE", type, anchor, user, payload));
    }

    /** A private (CHAT) or system (SYS) message to a user. */
    public static void publishChat(long uid, String action, String type, JsonObject user, Object payload) {
        publish("popo/chat/recv/" + uid, wrap(action, type, 0, user, payload));
    }

    /** A room chat line from a user, as the server passes it on to the room. */
    public static void say(long anchor, long from, String text) {
        synchronized (Store.class) {
            Store.U u = Store.user(from);
            publishLive(anchor, 0, "LIVE_CHAT", Store.chatUser(u), o("user", Store.imUser(u), "text", text));
        }
    }

    /** A private text from one user to another. */
    public static void message(long to, long from, String text) {
        synchronized (Store.class) {
            publishChat(to, "CHAT", "USER_TEXT", Store.chatUser(Store.user(from)), o("text", text));
        }
    }

    /** A call made by another user's own client (e.g. the other anchor of a PK): the answer's code, message and data. */
    public static JsonObject as(long uid, String path, Object... params) {
        synchronized (Store.class) {
            try {
                return o("code", "S_OK", "data", ROUTES.get(path).handle(new Req(o("params", o(params)), Store.user(uid))));
            } catch (Reply r) {
                return o("code", r.code, "message", r.getMessage());
            }
        }
    }

    /** Signs a user out everywhere: the token stops working and the IM client of the session is kicked. */
    public static void kick(long uid) {
        synchronized (Store.class) {
            Store.U u = Store.USERS.get(uid);
            if (u == null || u.clientId == null) return;
            publish("popo/chat/kick/" + uid, o("clientId", u.clientId));
            u.token = null;
        }
    }

    /** An anchor's PK contest runs out of time: its result is published and the reward phase begins. */
    public static void pkResult(long anchor) {
        synchronized (Store.class) {
            Handlers.Pk p = Handlers.pkOf(anchor);
            p.acceptTime -= 300000;
            Handlers.result(p);
        }
    }

    /** The catalog codes of a user's orders that are not paid, oldest first. */
    public static List<String> unpaid(long uid) {
        synchronized (Store.class) {
            List<String> l = new ArrayList<>();
            for (JsonObject o : Store.ORDERS)
                if (o.get("uid").getAsLong() == uid && !o.get("paid").getAsBoolean()) l.add(o.get("catalogCode").getAsString());
            return l;
        }
    }

    /** Whether one user reported another. */
    public static boolean reported(long from, long uid) {
        synchronized (Store.class) {
            for (JsonObject r : Store.REPORTS) if (r.get("from").getAsLong() == from && r.get("uid").getAsLong() == uid) return true;
            return false;
        }
    }
}

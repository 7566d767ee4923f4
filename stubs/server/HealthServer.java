// Stand-in for the app's own server (not reachable here), which HealthApi talks to: every endpoint of
// HealthApi on loopback (JDK com.sun.net.httpserver), keeping what it is sent in memory and answering from
// it, each response AES/CBC/PKCS5-encrypted with key = IV = the app key and Base64-encoded, as HealthApi's
// interceptor expects. The AI chat endpoint stands in for an AI service: its answer is worked out from the
// question (the readings it names are placed in their ranges). Start: java server.HealthServer [port], or
// HealthServer.start(port) from a test, which also points the app at it through the numerical.* properties.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class HealthServer {

    /** 16 bytes, as AES with the key as IV needs. */
    public static final String TEST_APP_KEY = "numerical-test16";
    public static final String TEST_APP_ID = "numerical-test";
    public static final String PACKAGE_NAME = "com.galnelor.numerical";

    public final String appId;
    public final String appKey;
    public final String packageName;

    /** Users by Google id (sub): the fields it was sent, plus "userId". */
    public final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    /** Blood-pressure records by server id: userId, sys, dia, pulse, dateTime, remark, nativeId. */
    public final Map<Long, Map<String, Object>> records = new LinkedHashMap<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    /** Event envelopes as sent, with "qovbxa" parsed into a map. */
    public final List<Map<String, Object>> events = new ArrayList<>();
    /** Questions and the answers given. */
    public final List<Map<String, Object>> chats = new ArrayList<>();
    /** The config's custom key/value entries, and the loading timeout in seconds. */
    public final Map<String, String> config = new LinkedHashMap<>();
    public int loadingTimeout = 15;
    /** Ad rows (AdBody JSON fields) served by the ad list; none by default. */
    public final List<Map<String, Object>> ads = new ArrayList<>();

    private final HttpServer http;
    private long nextUserId = 1000;
    private long nextRecordId = 1;

    public HealthServer(int port, String appId, String appKey, String packageName) throws IOException {
        this.appId = appId;
        this.appKey = appKey;
        this.packageName = packageName;
        config.put("backBGpush", "0");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server with the test app id and key, and sets numerical.baseUrl/appId/appKey to it. */
    public static HealthServer start(int port) throws IOException {
        HealthServer server = new HealthServer(port, TEST_APP_ID, TEST_APP_KEY, PACKAGE_NAME);
        server.http.start();
        System.setProperty("numerical.baseUrl", server.url());
        System.setProperty("numerical.appId", server.appId);
        System.setProperty("numerical.appKey", server.appKey);
        return server;
    }

    public static void main(String[] args) throws IOException {
        HealthServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
        System.out.println("-Dnumerical.baseUrl=" + server.url() + " -Dnumerical.appId=" + server.appId
                + " -Dnumerical.appKey=" + server.appKey);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String time = ex.getRequestHeaders().getFirst("present");
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (time == null || auth == null || !auth.equals(md5Hex(appId + packageName + appKey + time))) {
                reply(ex, 401, Json.write(Map.of("error", "bad signature")));
                return;
            }
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object body = text.isEmpty() ? new LinkedHashMap<>() : Json.parse(text);
            Object data = route(ex.getRequestMethod(), ex.getRequestURI().getPath(), query, body);
            if (data == null) {
                reply(ex, 404, Json.write(Map.of("error", "no such endpoint")));
                return;
            }
            reply(ex, 200, Json.write(Map.of("mirlbefgfcu",
                    Map.of("quxbxojhuerzlf", List.of(Map.of("slgnbktxtich", data))))));
        } catch (RuntimeException e) {
            reply(ex, 400, Json.write(Map.of("error", String.valueOf(e.getMessage()))));
        }
    }

    @SuppressWarnings("unchecked")
    private Object route(String method, String path, Map<String, String> q, Object body) {
        Map<String, Object> b = body instanceof Map ? (Map<String, Object>) body : new LinkedHashMap<>();
        boolean post = method.equals("POST");
        switch (path) {
            case "/rx/boxes/pub1/mob/update": return post ? update(b) : null;
            case "/lip/case/verc/chat/completions": return post ? chat(b) : null;
            case "/gar/pluging/eg1/droves/ingress": return post ? register(b) : null;
            case "/dc/drawer/verc/humans/material": return post ? null : lookup(q.get("cvtjjxh"));
            case "/cv/drawer/vera/poetry": return post ? feedback(b) : null;
            case "/hopi/pak/version1/systolic/remove": return post ? null : remove(q.get("dgndeuhk"));
            case "/shard/board/pak/v1.2/onePlan/hope": return post ? null : config();
            case "/soft/stage/plug/v1-3/adRows": return post ? null : adList();
            case "/cv/plug/tag1-1/care": return post ? upload(b) : null;
            case "/ben/pluging/version1-1/health/asynchronous":
                return post && body instanceof List ? sync((List<Map<String, Object>>) body) : null;
            case "/lip/appWare/assessment/vdot/entry": return post ? event(b) : null;
            default: return null;
        }
    }

    private Map<String, Object> update(Map<String, Object> b) {
        Map<String, Object> user = users.get(str(b.get("vllaraqyaokhr")));
        if (user == null) return map("polishPosition", 404, "polishLabel", "unknown user");
        if (b.containsKey("moyjivwpimvo")) user.put("rjebkcdulbud", b.get("moyjivwpimvo"));
        if (b.containsKey("axhpaz")) user.put("hwnhxecqcl", b.get("axhpaz"));
        return map("polishPosition", 200, "polishLabel", "ok",
                "polishItem", map("numberMonicker", user.get("rjebkcdulbud"), "updateTime", System.currentTimeMillis()));
    }

    private Map<String, Object> register(Map<String, Object> b) {
        String sub = str(b.get("kgdyqmjim"));
        if (sub.isEmpty()) return registerReply(400, "no Google id", null);
        Map<String, Object> user = users.computeIfAbsent(sub, k -> map("userId", String.valueOf(nextUserId++)));
        user.putAll(b);
        return registerReply(200, "ok", user);
    }

    private Map<String, Object> lookup(String sub) {
        Map<String, Object> user = sub == null ? null : users.get(sub);
        return user == null ? registerReply(404, "unknown user", null) : registerReply(200, "ok", user);
    }

    private static Map<String, Object> registerReply(int code, String message, Map<String, Object> user) {
        return map("dxghuyzpbr", code, "hzuked", code, "evtbpiqfs", message, "ajezymm", message,
                "tnmthcljufw", user == null ? null : map("tpoibrzbk", user.get("userId")));
    }

    private Map<String, Object> feedback(Map<String, Object> b) {
        if (str(b.get("qtitheougedtv")).isEmpty()) return map("position", 400, "label", "empty feedback");
        feedback.add(map("text", b.get("qtitheougedtv"), "fingerprint", b.get("nvziqwqmxqdvv"),
                "version", b.get("kryteksdj"), "time", System.currentTimeMillis()));
        return map("position", 200, "label", "ok");
    }

    private Map<String, Object> remove(String ids) {
        int removed = 0;
        for (String id : (ids == null ? "" : ids).split(",")) {
            if (!id.isEmpty() && records.remove(Long.parseLong(id.trim())) != null) removed++;
        }
        return map("deleteFlag", 200, "deleteReason", removed + " removed");
    }

    private Map<String, Object> config() {
        List<Object> entries = new ArrayList<>();
        config.forEach((k, v) -> entries.add(map("fydvnyfnemw", k, "mleatwzrrr", v)));
        return map("wjtgiukeo", 200, "iwstrkamaxe", "ok", "ojwxjcksbnmqx",
                map("xsmlppy", loadingTimeout, "kmjkjkwthcc", 0, "towcxjajh", 0, "gwoptl", entries));
    }

    private Map<String, Object> adList() {
        return map("xtnuzvywyms", 200, "tqxndobvjum", "ok", "jqleikaehtrt", new ArrayList<>(ads));
    }

    private Map<String, Object> upload(Map<String, Object> b) {
        String userId = str(b.get("iaqdlcdkmity"));
        if (!knownUserId(userId)) return map("chronicleLevel", 404, "chronicleTitle", "unknown user");
        long id = save(0, userId, b.get("esstwkg"), b.get("fdgpqvep"), b.get("jybktztaxk"),
                b.get("styetptsn"), b.get("jwafdmkodvkmo"), b.get("tvpevymep"));
        return map("chronicleLevel", 200, "chronicleTitle", "ok", "chronicleRecord", map("chronicleId", id, "uoktarbly", id));
    }

    private Map<String, Object> sync(List<Map<String, Object>> rows) {
        String userId = rows.isEmpty() ? "" : str(rows.get(0).get("vqhlymsa"));
        if (!knownUserId(userId)) return map("configVersion", 404, "configName", "unknown user");
        for (Map<String, Object> r : rows) {
            if (!r.containsKey("izjskbho")) continue;
            long id = r.get("nrbjlxqoal") instanceof Number ? ((Number) r.get("nrbjlxqoal")).longValue() : 0;
            if (r.get("kfjmkecf") instanceof Number && ((Number) r.get("kfjmkecf")).intValue() == 1) {
                Long known = find(id, userId, r.get("grefxlc"));
                if (known != null) records.remove(known);
                continue;
            }
            save(id, userId, r.get("izjskbho"), r.get("tvukxbo"), r.get("bcmpyg"), r.get("xddajjsktn"),
                    r.get("phnxjcrxwv"), r.get("grefxlc"));
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> rec : records.values()) {
            if (!userId.equals(rec.get("userId"))) continue;
            list.add(map("requestTimeout", rec.get("id"), "validFromTime", rec.get("dateTime"),
                    "apiToken", rec.get("sys"), "serverUrl", rec.get("dia"), "sessionKey", rec.get("pulse"),
                    "serverHost", rec.get("remark"), "pollIntervalMillis", rec.get("nativeId"),
                    "validUntilTime", rec.get("nativeId")));
        }
        return map("configVersion", 200, "configName", "ok", "configList", list);
    }

    private Map<String, Object> event(Map<String, Object> b) {
        Map<String, Object> e = new LinkedHashMap<>(b);
        if (b.get("qovbxa") instanceof String) e.put("qovbxa", Json.parse((String) b.get("qovbxa")));
        events.add(e);
        return map("logLevel", 200, "logTag", "ok");
    }

    private Map<String, Object> chat(Map<String, Object> b) {
        String question = str(b.get("kwszvllycmi")).trim();
        if (question.isEmpty()) return map("responseCode", 400, "replyText", "empty question");
        String answer = answer(question);
        chats.add(map("question", question, "answer", answer, "fingerprint", b.get("lqqlhrkumye")));
        return map("responseCode", 200, "replyText", "", "choice", map("content", answer));
    }

    /** Places each blood-pressure, pulse and glucose reading named in the question in its range. */
    static String answer(String question) {
        StringBuilder out = new StringBuilder();
        Matcher m = Pattern.compile("(\\d{2,3})\\s*/\\s*(\\d{2,3})").matcher(question);
        while (m.find()) {
            int sys = Integer.parseInt(m.group(1)), dia = Integer.parseInt(m.group(2));
            String range = sys > 180 || dia > 120 ? "hypertensive crisis range: seek care now"
                    : sys >= 140 || dia >= 90 ? "stage 2 hypertension range"
                    : sys >= 130 || dia >= 80 ? "stage 1 hypertension range"
                    : sys >= 120 ? "elevated range"
                    : sys < 90 || dia < 60 ? "low range" : "normal range";
            out.append(sys).append('/').append(dia).append(" mmHg is in the ").append(range).append(". ");
        }
        m = Pattern.compile("(\\d{2,3})\\s*(?:bpm|beats)", Pattern.CASE_INSENSITIVE).matcher(question);
        while (m.find()) {
            int bpm = Integer.parseInt(m.group(1));
            out.append(bpm).append(" bpm is ").append(bpm < 60 ? "below" : bpm > 100 ? "above" : "within")
                    .append(" the usual resting range of 60-100 bpm. ");
        }
        m = Pattern.compile("(\\d+(?:\\.\\d+)?)\\s*(mg/dl|mmol/l)", Pattern.CASE_INSENSITIVE).matcher(question);
        while (m.find()) {
            double v = Double.parseDouble(m.group(1));
            double mg = m.group(2).equalsIgnoreCase("mmol/l") ? v * 18 : v;
            out.append(m.group(1)).append(' ').append(m.group(2)).append(" as a fasting glucose is ")
                    .append(mg < 70 ? "low" : mg < 100 ? "normal" : mg < 126 ? "in the prediabetes range" : "in the diabetes range")
                    .append(". ");
        }
        if (out.length() == 0) {
            List<String> words = new ArrayList<>();
            for (String w : question.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
                if (w.length() > 3 && !STOP.contains(w) && !words.contains(w)) words.add(w);
            }
            out.append("Your question is about ").append(words.isEmpty() ? question : String.join(", ", words))
                    .append(". It names no reading: give one such as 120/80 mmHg, 72 bpm or 95 mg/dL to have it placed in its range. ");
        }
        return out.toString().trim();
    }

    private static final List<String> STOP = Arrays.asList("what", "when", "where", "which", "with", "does",
            "that", "this", "have", "about", "should", "would", "could", "there", "their", "from", "your", "mine");

    private boolean knownUserId(String userId) {
        for (Map<String, Object> u : users.values()) if (userId.equals(u.get("userId"))) return true;
        return false;
    }

    /** The stored id of the record with this id (if it is the user's), else of (userId, nativeId). */
    private Long find(long id, String userId, Object nativeId) {
        Map<String, Object> byId = records.get(id);
        if (byId != null && userId.equals(byId.get("userId"))) return id;
        for (Map<String, Object> r : records.values()) {
            if (userId.equals(r.get("userId")) && String.valueOf(nativeId).equals(String.valueOf(r.get("nativeId")))) {
                return (Long) r.get("id");
            }
        }
        return null;
    }

    private long save(long id, String userId, Object sys, Object dia, Object pulse, Object dateTime, Object remark,
                      Object nativeId) {
        Long known = find(id, userId, nativeId);
        long key = known != null ? known : nextRecordId++;
        records.put(key, map("id", key, "userId", userId, "sys", str(sys), "dia", str(dia), "pulse", str(pulse),
                "dateTime", dateTime, "remark", remark, "nativeId", nativeId));
        return key;
    }

    private void reply(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = encrypt(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain;charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Base64(AES/CBC/PKCS5Padding(utf8 text)), key = IV = the app key's bytes. */
    public String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] key = appKey.getBytes(StandardCharsets.UTF_8);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5Hex(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x & 255));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    /** A mutable map of key/value pairs in order; null values are kept out, as Gson leaves them out. */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}

// Stand-in for the pension department's server, which can't be had here.
// It follows the app's protocol: form POSTs to /mobile, /otp, /profile and /logout,
// text/plain replies computed from the request and stubs/server/pension-data.json.
// Registrations and sessions live in memory, per started server.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PensionServer {
    private static final String DATA_FILE = "stubs/server/pension-data.json";

    private final JSONObject data;
    private final Map<String, JSONObject> pensioners = new HashMap<>(); // mbno -> pensioner
    private final Set<String> registered = new HashSet<>();             // registered mbnos
    private final Map<String, String> uhashes = new HashMap<>();        // mbno -> uhash
    private final Map<String, String[]> sessions = new HashMap<>();     // sessionKey -> {uhash, sessionValue, mbno}
    private String base;

    private PensionServer(JSONObject data) throws JSONException {
        this.data = data;
        JSONArray list = data.getJSONArray("pensioners");
        for (int i = 0; i < list.length(); i++) {
            JSONObject p = list.getJSONObject(i);
            pensioners.put(p.getString("mbno"), p);
            if (p.optBoolean("registered")) registered.add(p.getString("mbno"));
        }
    }

    public static HttpServer start(int port) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8);
        PensionServer ps;
        try {
            ps = new PensionServer(new JSONObject(text));
        } catch (JSONException e) {
            throw new IOException("Bad data file " + DATA_FILE, e);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ps.base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", ps::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18089);
        System.out.println("Pension server stand-in: http://127.0.0.1:" + server.getAddress().getPort() + "/mobile");
    }

    private void handle(HttpExchange ex) throws IOException {
        String reply;
        try {
            Map<String, String> p = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            synchronized (this) {
                reply = route(ex.getRequestURI().getPath(), p);
            }
        } catch (JSONException e) {
            reply = "DB:" + e.getMessage();
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String route(String path, Map<String, String> p) throws JSONException {
        switch (path) {
            case "/mobile": return mobile(p.getOrDefault("mbno", ""));
            case "/otp": return otp(p.getOrDefault("mbno", ""), p.getOrDefault("value", ""));
            case "/profile": return profile(p.get("uhash"), p.get("sessionKey"), p.get("sessionValue"));
            case "/logout": return logout(p.get("uhash"));
            default: return "DB:Unknown service " + path;
        }
    }

    private String mobile(String mbno) throws JSONException {
        if (!pensioners.containsKey(mbno)) return "DB:Mobile number not found";
        String uhash = uhashes.computeIfAbsent(mbno, k -> UUID.randomUUID().toString().replace("-", ""));
        JSONObject r = new JSONObject().put("uhash", uhash);
        if (!registered.contains(mbno)) return r.put("url", base + "/otp").toString();
        String key = UUID.randomUUID().toString();
        String value = UUID.randomUUID().toString();
        sessions.put(key, new String[] {uhash, value, mbno});
        return r.put("sessionKey", key).put("sessionValue", value)
                .put("profileUrl", base + "/profile").put("logoutUrl", base + "/logout").toString();
    }

    private String otp(String mbno, String uhash) {
        if (!pensioners.containsKey(mbno)) return "[\"404\"]";
        if (registered.contains(mbno)) return "[\"402\"]";
        if (!uhash.equals(uhashes.get(mbno))) return "[\"401\"]";
        registered.add(mbno);
        return new JSONArray().put("Mobile number " + mbno + " registered. Sign in again.").toString();
    }

    private String profile(String uhash, String key, String value) throws JSONException {
        String[] s = key == null ? null : sessions.get(key);
        if (s == null || !s[0].equals(uhash) || !s[1].equals(value)) return "invalidate";
        return new JSONObject()
                .put("versionNo", String.valueOf(data.get("versionNo")))
                .put("dataset", pensioners.get(s[2]).getJSONArray("records"))
                .put("contactDetails", data.getJSONArray("contacts"))
                .toString();
    }

    private String logout(String uhash) {
        sessions.values().removeIf(s -> s[0].equals(uhash));
        return "OK";
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }
}

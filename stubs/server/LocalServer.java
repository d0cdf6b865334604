/*
 * Stand-in for the app's back end (the *.example hosts, which can't be had): a small HTTP server on a loopback
 * port with the endpoints the app calls, working on in-memory state seeded from stubs/server/seed.txt.
 * Responses are shaped as the app's parsers read them. Started by the tests and by the start command; the app
 * reaches it through the system property acts.server (see AppController).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import io.fabric.sdk.android.a.b.l;

public class LocalServer {

    static final int PAGE = 10;

    final Map<String, String[]> members = new LinkedHashMap<>();   // member id -> member fields
    final Map<String, String> passwords = new HashMap<>();          // member id -> password
    final List<String[]> feed = new ArrayList<>();                  // feed rows
    final List<String[]> streams = new ArrayList<>();               // coaching: stream, course, subject rows
    final Map<String, String> tokens = new HashMap<>();             // FCM token -> gcm reg id
    final Map<String, String[]> bookmarks = new LinkedHashMap<>();  // member#act#section -> bookmark row
    final Map<String, Set<String>> thanks = new HashMap<>();         // module#item id -> members who thanked
    private HttpServer http;

    // member fields, in the order of the login answer after "true"
    static final String[] MEMBER = {"id", "name", "email", "avatar", "mobile_verified", "profile_incomplete", "city",
            "qualification", "mobile", "dob", "ca_reg", "country"};

    /** Starts a server seeded from the file on a free loopback port; returns its base URL. */
    public static LocalServer start(File seed) throws IOException {
        LocalServer server = new LocalServer();
        for (String line : Files.readAllLines(seed.toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            String[] rest = java.util.Arrays.copyOfRange(f, 1, f.length);
            if (f[0].equals("member")) {
                server.passwords.put(rest[0], rest[rest.length - 1]);
                server.members.put(rest[0], java.util.Arrays.copyOf(rest, MEMBER.length));
            } else if (f[0].equals("feed")) {
                server.feed.add(rest);
            } else {
                server.streams.add(f);
            }
        }
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String body;
        synchronized (this) {
            body = answer(name, params);
        }
        int status = body == null ? 404 : 200;
        byte[] bytes = (body == null ? "Not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                (body != null && body.startsWith("<") ? "text/xml" : "text/plain") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    String answer(String name, Map<String, String> p) {
        switch (name) {
            case "gcm_register.asp":
                return register(p.get("regId"));
            case "login_native_dual.asp":
                return loginNative(p.get("username"), p.get("password"));
            case "login_social_dual.asp":
                return loginSocial(p);
            case "social_profile_update_dual.asp":
                return updateProfile(p);
            case "master_feed.asp":
            case "get_feed_user_forum.asp":
                return feed(p);
            case "thanks_user.asp":
                return thank(p.get("member_id"), p.get("module_name") + "#" + p.get("item_id"));
            case "bookmark_this.asp":
                if (!members.containsKey(p.get("member_id"))) return "false#Please login first";
                bookmarks.put(p.get("member_id") + "#" + p.get("act_id") + "#" + p.get("section_id"), new String[]{
                        p.get("member_id"), p.get("act_id"), p.get("section_id"), p.get("title"), p.get("bookmark"),
                        p.getOrDefault("notes", ""), p.getOrDefault("chapter_id", "")});
                return "true";
            case "bookmark_get.asp":
                return savedBookmarks(p.get("member_id"));
            case "get_master.asp":
                return master();
            case "get_related.asp":
                return related(p.get("section_title"));
            default:
                return null;
        }
    }

    String register(String token) {
        if (token == null || token.isEmpty()) return "false#No token";
        if (!tokens.containsKey(token)) tokens.put(token, String.valueOf(1000 + tokens.size()));
        return "true#" + tokens.get(token);
    }

    String loginNative(String email, String digest) {
        String id = memberByEmail(email);
        if (id == null || digest == null || !digest.equals(l.c(passwords.get(id)))) {
            return "false#Invalid email or password";
        }
        return session(id);
    }

    String loginSocial(Map<String, String> p) {
        String email = p.get("femail");
        if (email == null || email.isEmpty()) return "false#Email is required";
        String id = memberByEmail(email);
        if (id == null) {
            id = String.valueOf(members.size() + 1);
            members.put(id, new String[]{id, p.getOrDefault("fbfullname", ""), email, "", "false", "1", "", "", "", "",
                    "", ""});
        }
        return session(id);
    }

    String updateProfile(Map<String, String> p) {
        String[] m = members.get(p.get("member_id"));
        if (m == null) return "false#Unknown member";
        String mobile = p.getOrDefault("mobile_no", "");
        if (mobile.length() < 10) return "false#Please enter a valid mobile number";
        m[8] = mobile;
        m[6] = p.getOrDefault("city_id", m[6]);
        m[7] = p.getOrDefault("qualification_id", m[7]);
        m[11] = p.getOrDefault("country", m[11]);
        m[10] = p.getOrDefault("ca_reg", m[10]);
        m[5] = "0";
        String token = p.get("token");
        return "true#Profile updated" + (token != null && tokens.containsKey(token) ? "#" + tokens.get(token) : "");
    }

    /** Feed rows: module|item id|title|author id|author name|date|category|comment count|body */
    String feed(Map<String, String> p) {
        String module = p.get("module_name");
        String user = p.get("user_id");
        String query = p.get("q");
        long before = "1".equals(p.get("getold")) ? Long.parseLong(p.getOrDefault("item_id", "0")) : Long.MAX_VALUE;
        StringBuilder xml = new StringBuilder("<d lb=\"1\">");
        int count = 0;
        for (int i = feed.size() - 1; i >= 0 && count < PAGE; i--) {
            String[] r = feed.get(i);
            if (Long.parseLong(r[1]) >= before) continue;
            if (user != null && !user.isEmpty() ? !user.equals(r[3])
                    : query != null ? !(r[2] + " " + r[8]).toLowerCase().contains(query.toLowerCase())
                    : module != null && !module.equalsIgnoreCase(r[0])) continue;
            xml.append("<r><t>").append(esc(r[2])).append("</t><i>").append(r[0]).append('#').append(r[5]).append('#')
                    .append(r[1]).append('#').append(r[3]).append('#').append(r[1]).append('#').append(r[6])
                    .append("#0#0#").append(r[7]).append("</i><n>").append(esc(r[4])).append("</n><c>1</c></r>");
            count++;
        }
        return xml.append("</d>").toString();
    }

    /** Feed rows whose title or body holds a word (four letters or more) of the section's title. */
    String related(String sectionTitle) {
        StringBuilder xml = new StringBuilder("<d>");
        for (String[] r : feed) {
            String text = (r[2] + " " + r[8]).toLowerCase();
            for (String word : String.valueOf(sectionTitle).toLowerCase().split("[^a-z]+")) {
                if (word.length() < 4 || !text.contains(word)) continue;
                xml.append("<r><t>").append(esc(r[2])).append("</t><i>").append(r[0]).append('#').append(r[5])
                        .append('#').append(r[1]).append('#').append(r[3]).append('#').append(r[1]).append('#')
                        .append(r[6]).append("#0#0#").append(r[7]).append("</i><n>").append(esc(r[4]))
                        .append("</n><c>1</c></r>");
                break;
            }
        }
        return xml.append("</d>").toString();
    }

    /** A like of a member (module profile, item the member) or of a comment (module <module>_comment, item the comment). */
    String thank(String member, String key) {
        if (member == null || member.isEmpty()) return "false#Please login first";
        if (!thanks.computeIfAbsent(key, k -> new TreeSet<>()).add(member)) return "false#You have already liked it";
        return "true#Thanks sent";
    }

    String savedBookmarks(String member) {
        StringBuilder xml = new StringBuilder("<d>");
        for (String[] b : bookmarks.values()) {
            if (!b[0].equals(member)) continue;
            xml.append("<r><t>").append(esc(b[3])).append("</t><a>").append(b[1]).append("</a><s>").append(b[2])
                    .append("</s><b>").append(b[4]).append("</b><n>").append(esc(b[5])).append("</n><c>")
                    .append(esc(b[6])).append("</c></r>");
        }
        return xml.append("</d>").toString();
    }

    /** Coaching streams: stream|name|description, course|stream|id|name, subject|course id|id|name|groups */
    String master() {
        StringBuilder xml = new StringBuilder("<d><r ffa=\"0\" l=\"").append(streams.size()).append("\" c=\"\"/>");
        for (String[] s : streams) {
            if (!s[0].equals("stream")) continue;
            xml.append("<s asn=\"").append(esc(s[1])).append("\" desc=\"").append(esc(s[2])).append("\">");
            for (String[] c : streams) {
                if (!c[0].equals("course") || !c[1].equals(s[1])) continue;
                xml.append("<c acn=\"").append(esc(c[3])).append("\" id=\"").append(c[2]).append("\">");
                for (String[] sub : streams) {
                    if (sub[0].equals("subject") && sub[1].equals(c[2])) {
                        xml.append("<sub id=\"").append(sub[2]).append("\" groups=\"").append(esc(sub[4])).append("\">")
                                .append(esc(sub[3])).append("</sub>");
                    }
                }
                xml.append("</c>");
            }
            xml.append("</s>");
        }
        return xml.append("</d>").toString();
    }

    private String session(String id) {
        return "true#" + String.join("#", java.util.Arrays.copyOfRange(members.get(id), 0, MEMBER.length));
    }

    private String memberByEmail(String email) {
        for (String[] m : members.values()) {
            if (m[2].equalsIgnoreCase(email == null ? "" : email.trim())) return m[0];
        }
        return null;
    }

    static String esc(String s) {
        return s.replace("&", "and").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void parse(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}

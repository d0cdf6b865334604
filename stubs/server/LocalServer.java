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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

import io.fabric.sdk.android.services.common.CommonUtils;

public class LocalServer {

    /**
     * Most rows that any paged answer (feed, follows, messages, leaderboard) returns at once.
     */
    static final int PAGE = 10;

    final Map<String, String[]> members = new LinkedHashMap<>();   // member id -> member fields
    final Map<String, String> passwords = new HashMap<>();          // member id -> password
    final List<String[]> feed = new ArrayList<>();                  // feed rows
    final List<String[]> streams = new ArrayList<>();               // coaching: stream, course, subject rows
    final Map<String, String> tokens = new HashMap<>();             // FCM token -> gcm reg id
    final Map<String, String[]> bookmarks = new LinkedHashMap<>();  // member#act#section -> bookmark row
    final Map<String, Set<String>> thanks = new HashMap<>();         // module#item id -> members who thanked
    final Map<String, String[]> materials = new LinkedHashMap<>();  // coaching: oc_sub_join_id -> material fields
    final Map<String, String[]> authors = new HashMap<>();          // coaching: author id -> author fields
    final List<String[]> chapters = new ArrayList<>();              // coaching: chapter and topic rows
    final List<String> penTerms = new ArrayList<>();                // coaching: pendrive terms
    final List<String[]> featured = new ArrayList<>();              // coaching: featured material, description
    String supportNo = "";                                          // coaching: support phone
    final List<String[]> comments = new ArrayList<>();              // comments and replies on feed items
    final Map<String, Set<String>> saved = new HashMap<>();          // member id -> module#item id of bookmarked feed items
    public final Map<String, String> root = new LinkedHashMap<>();   // attributes of the feed's root element
    public final Map<String, String> devices = new HashMap<>();     // gcm reg id -> android id of the device
    final List<String[]> notifications = new ArrayList<>();         // notification rows for a member
    final List<String[]> plans = new ArrayList<>();                 // paid plans
    String[] planBanner = {"", "", "", ""};                          // banner text, image, icon, licence of the plans
    final List<String[]> documents = new ArrayList<>();             // document topic, name, link
    final List<String[]> notesSubjects = new ArrayList<>();         // qualification, subject id, name
    final Map<String, String[]> profiles = new HashMap<>();         // member -> occupation, joined, points, reward, bio
    final Map<String, String> qualifications = new HashMap<>();     // qualification id -> name (the app's list)
    final Map<String, Integer> views = new HashMap<>();             // member id -> profile views by others
    final List<String[]> follows = new ArrayList<>();               // follower id, member id; cursor = index + 1
    final List<String[]> messages = new ArrayList<>();              // from, to, date, body; pm id = index + 1
    private HttpServer http;

    // member fields, in the order of the login answer after "true"
    static final String[] MEMBER = {"id", "name", "email", "avatar", "mobile_verified", "profile_incomplete", "city",
            "qualification", "mobile", "dob", "ca_reg", "country"};

    /** Starts a server seeded from the file on a free loopback port; returns its base URL. */
    public static LocalServer start(File seed) throws IOException {
        LocalServer server = new LocalServer();
        for (String line : Files.readAllLines(seed.toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            // The -1 limit keeps trailing empty fields, so a line ending in | still has its last,
            // empty field and the indexes below stay in place.
            String[] f = line.split("\\|", -1);
            // Every kind but chapter, topic and the coaching stream rows drops its leading kind
            // tag here.
            String[] rest = java.util.Arrays.copyOfRange(f, 1, f.length);
            if (f[0].equals("member")) {
                // The password is the member line's last field.
                server.passwords.put(rest[0], rest[rest.length - 1]);
                // Cut or padded with null to the twelve MEMBER fields, so a password in the
                // thirteenth field stays out of the login answer.
                server.members.put(rest[0], java.util.Arrays.copyOf(rest, MEMBER.length));
            } else if (f[0].equals("feed")) {
                server.feed.add(rest);
            } else if (f[0].equals("support")) {
                server.supportNo = rest[0];
            } else if (f[0].equals("material")) {
                server.materials.put(rest[0], rest);
            } else if (f[0].equals("author")) {
                server.authors.put(rest[0], rest);
            } else if (f[0].equals("chapter") || f[0].equals("topic")) {
                // Chapter and topic rows keep the kind tag at index 0; chapters() tells them apart
                // by it.
                server.chapters.add(f);
            } else if (f[0].equals("terms")) {
                server.penTerms.add(rest[0]);
            } else if (f[0].equals("featured")) {
                server.featured.add(rest);
            } else if (f[0].equals("comment")) {
                server.comments.add(rest);
            } else if (f[0].equals("root")) {
                server.root.put(rest[0], rest[1]);
            } else if (f[0].equals("notification")) {
                server.notifications.add(rest);
            } else if (f[0].equals("plan")) {
                server.plans.add(rest);
            } else if (f[0].equals("plans")) {
                // The whole row replaces the banner; plans() reads its first four fields.
                server.planBanner = rest;
            } else if (f[0].equals("document")) {
                server.documents.add(rest);
            } else if (f[0].equals("notes_subject")) {
                server.notesSubjects.add(rest);
            } else if (f[0].equals("profile")) {
                server.profiles.put(rest[0], java.util.Arrays.copyOfRange(rest, 1, rest.length));
            } else if (f[0].equals("qualification")) {
                server.qualifications.put(rest[0], rest[1]);
            } else if (f[0].equals("follow")) {
                server.follows.add(rest);
            } else if (f[0].equals("pm")) {
                server.messages.add(rest);
            } else {
                // Any other kind (stream, course, subject, or an unknown one) keeps its tag at
                // index 0 and joins the coaching rows.
                server.streams.add(f);
            }
        }
        // Port 0 takes a free port and backlog 0 the system default; url() reads the port chosen.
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
        // Body parameters are put after the query's, so a name sent in both keeps the body's
        // value.
        parse(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        String path = exchange.getRequestURI().getPath();
        // Only the last path segment picks the answer, so any folder before it is ignored.
        String name = path.substring(path.lastIndexOf('/') + 1);
        String body;
        // Answers read and change plain collections; the lock keeps two requests from working on
        // them at once.
        synchronized (this) {
            body = answer(name, params);
        }
        // A null answer (unknown endpoint, or an unknown author or material) becomes a 404.
        int status = body == null ? 404 : 200;
        byte[] bytes = (body == null ? "Not found" : body).getBytes(StandardCharsets.UTF_8);
        // XML answers start with <; the others are #-separated texts such as true#...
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
                return register(p.get("regId"), p.get("android_id"));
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
                // The key holds member, act and section, so bookmarking a section again replaces
                // its row and keeps its place in the list.
                if (!members.containsKey(p.get("member_id"))) return "false#Please login first";
                bookmarks.put(p.get("member_id") + "#" + p.get("act_id") + "#" + p.get("section_id"), new String[]{
                        p.get("member_id"), p.get("act_id"), p.get("section_id"), p.get("title"), p.get("bookmark"),
                        p.getOrDefault("notes", ""), p.getOrDefault("chapter_id", "")});
                return "true";
            case "bookmark_get.asp":
                return savedBookmarks(p.get("member_id"));
            case "get_master.asp":
                return master();
            case "slider_feed.asp":
                return sliders();
            case "get_subject_list_public.asp":
                return materials(p);
            case "get_author.asp":
                return author(p.get("author_id"));
            case "pen_con.asp":
                // Terms are joined with #@; with none the answer is empty.
                return String.join("#@", penTerms);
            case "get_chapter_list_public.asp":
                return chapters(p.get("oc_sub_join_id"));
            case "get_activities.asp":
                return activities(p);
            case "bookmark_this_api.asp":
                return bookmarkItem(p.get("member_id"), p.get("module_name"), p.get("moditemid"));
            case "bookmark_del.asp":
                return removeBookmark(p.get("member_id"), p.get("module_name"), p.get("moditemid"));
            case "get_comment.asp":
                return comments(p.get("module_name"), p.get("mod_item_id"));
            case "comment_common.asp":
            case "forum_message_reply.asp":
            case "experts_message_reply.asp":
                return comment(p);
            case "forum_post.asp":
                return forumPost(p);
            case "get_notification.asp":
                return notifications(p.get("member_id"));
            case "gcm_logout.asp":
                return logoutDevice(p.get("regId"));
            case "paid_plans.asp":
                return plans();
            case "gst_pdf.xml":
                return documents();
            case "get_notes_sub.asp":
                return notesSubjects(p.get("qualification_id"));
            case "user_details.asp":
                return userDetails(p.get("member_id"), p.get("friend_id"));
            case "get_lb_points.asp":
                return reward(p.get("friend_id"));
            case "follow_data.asp":
                return followData(p);
            case "pm_sender_list.asp":
                return conversations(p);
            case "pm_msg_list.asp":
                return privateMessages(p);
            case "pm_send.asp":
                return sendMessage(p.get("pm_from"), p.get("pm_to"), p.get("pm_body"));
            case "get_leaderboard.asp":
                return leaderboard(p);
            case "get_related.asp":
                return related(p);
            default:
                return null;
        }
    }

    String register(String token, String device) {
        if (token == null || token.isEmpty()) return "false#No token";
        // Reg ids count up from 1000 with the number of tokens; a token seen before keeps its id,
        // and its device is overwritten.
        if (!tokens.containsKey(token)) tokens.put(token, String.valueOf(1000 + tokens.size()));
        devices.put(tokens.get(token), device);
        return "true#" + tokens.get(token);
    }

    String loginNative(String email, String digest) {
        String id = memberByEmail(email);
        // The app sends the SHA-1 hex of the password, so the stored plain password is hashed the
        // same way before comparing.
        if (id == null || digest == null || !digest.equals(CommonUtils.sha1(passwords.get(id)))) {
            return "false#Invalid email or password";
        }
        return session(id);
    }

    String loginSocial(Map<String, String> p) {
        // femail wins whenever it is sent, even empty; gemail is read only when femail is absent.
        String email = p.getOrDefault("femail", p.get("gemail"));
        if (email == null || email.isEmpty()) return "false#Email is required";
        String id = memberByEmail(email);
        if (id == null) {
            // A new social member gets the member count plus one as id, mobile unverified and
            // profile incomplete (1).
            id = String.valueOf(members.size() + 1);
            members.put(id, new String[]{id, p.getOrDefault("fbfullname", p.getOrDefault("gfullname", "")), email, "",
                    "false", "1", "", "", "", "", "", ""});
        }
        return session(id);
    }

    String updateProfile(Map<String, String> p) {
        String[] m = members.get(p.get("member_id"));
        if (m == null) return "false#Unknown member";
        String mobile = p.getOrDefault("mobile_no", "");
        boolean india = "86".equals(p.getOrDefault("country", m[11]));  // the app's rule: 10 digits in India, over 5 characters elsewhere
        // Example: 98765 fails outside India (five characters) and 123456 passes; in India only
        // exactly ten digits pass.
        if (india ? !mobile.matches("\\d{10}") : mobile.length() <= 5) return "false#Please enter a valid mobile number";
        m[8] = mobile;
        m[6] = p.getOrDefault("city_id", m[6]);
        m[7] = p.getOrDefault("qualification_id", m[7]);
        m[11] = p.getOrDefault("country", m[11]);
        m[10] = p.getOrDefault("ca_reg", m[10]);
        // Marks the profile complete, the flag at index 5 of the login answer.
        m[5] = "0";
        String token = p.get("token");
        // With a registered token the answer ends with that token's reg id.
        return "true#Profile updated" + (token != null && tokens.containsKey(token) ? "#" + tokens.get(token) : "");
    }

    /** Feed rows: module|item id|title|author id|author name|date|category id|comment count|body[|notice type|notice category];
     *  cat_id keeps a category (none: all), displaytype ans keeps items with a comment (the row's count), unans the rest */
    String feed(Map<String, String> p) {
        String module = p.get("module_name");
        String user = p.get("user_id");
        String query = p.get("q");
        String category = p.get("cat_id");
        String display = p.get("displaytype");
        // A member with no saved items gets an empty set, so the bookmark module yields nothing.
        Set<String> mine = saved.getOrDefault(p.get("member_id"), new LinkedHashSet<>());
        // Precedence: user_id (the author), then q (title and body, optionally one module), then
        // module bookmark, then module (none: all); any other displaytype keeps every item.
        return rows(p, r -> (user != null && !user.isEmpty() ? user.equals(r[3])
                : query != null ? (r[2] + " " + r[8]).toLowerCase().contains(query.toLowerCase())
                        && (module == null || module.isEmpty() || module.equalsIgnoreCase(r[0]))
                : "bookmark".equals(module) ? mine.contains(r[0] + "#" + r[1])
                : module == null || module.equalsIgnoreCase(r[0])) && notice(r, p.get("notice_type"), p.get("notice_cat_id"))
                && (category == null || category.equals(r[6]))
                && ("ans".equals(display) ? !"0".equals(r[7]) : !"unans".equals(display) || "0".equals(r[7])));
    }

    /** My queries (status 1): the member's forum items; my answers (status 0): forum items the member commented on. */
    String activities(Map<String, String> p) {
        String member = p.get("member_id");
        // Any status other than 1 lists the member's answers; comment fields used: 1 module, 2
        // item id, 4 member.
        return rows(p, r -> r[0].equals("forum") && ("1".equals(p.get("status")) ? r[3].equals(member)
                : comments.stream().anyMatch(c -> c[1].equals(r[0]) && c[2].equals(r[1]) && c[4].equals(member))));
    }

    /** A notices tab asks for its notice type and, once filtered, a category of assets/tabs.xml. */
    static boolean notice(String[] r, String type, String category) {
        // && binds tighter than ||: with a notice type the row needs 11 or more fields and that
        // type; an empty or -1 category keeps any.
        return type == null || r.length > 10 && type.equals(r[9])
                && (category == null || category.isEmpty() || category.equals("-1") || category.equals(r[10]));
    }

    /** A page of the rows that keep takes, newest first, older than item_id when paging; the root's attributes. */
    String rows(Map<String, String> p, Predicate<String[]> keep) {
        // With getold=1 only items whose id is below item_id pass; a missing item_id means below
        // 0.
        long before = "1".equals(p.get("getold")) ? Long.parseLong(p.getOrDefault("item_id", "0")) : Long.MAX_VALUE;
        StringBuilder xml = new StringBuilder("<d lb=\"1\"");
        root.forEach((name, value) -> xml.append(' ').append(name).append("=\"").append(esc(value)).append('"'));
        xml.append('>');
        int count = 0;
        // Walks from the list's end, so newest means latest added (seed order, then posts), not
        // highest id; stops after PAGE matches.
        for (int i = feed.size() - 1; i >= 0 && count < PAGE; i--) {
            String[] r = feed.get(i);
            if (Long.parseLong(r[1]) >= before || !keep.test(r)) continue;
            // <i> is module#date#item id#author id#item id#category#0#0#comment count; only the
            // title and author name are escaped.
            xml.append("<r><t>").append(esc(r[2])).append("</t><i>").append(r[0]).append('#').append(r[5]).append('#')
                    .append(r[1]).append('#').append(r[3]).append('#').append(r[1]).append('#').append(r[6])
                    .append("#0#0#").append(r[7]).append("</i><n>").append(esc(r[4])).append("</n><c>1</c></r>");
            count++;
        }
        return xml.append("</d>").toString();
    }

    /** Feed rows whose title or body holds a word (four letters or more) of the section's title. */
    String related(Map<String, String> p) {
        // Splitting the lower-cased title on non-letters drops digits and accented letters; words
        // under four letters are skipped.
        String[] words = String.valueOf(p.get("section_title")).toLowerCase().split("[^a-z]+");
        return rows(p, r -> java.util.Arrays.stream(words)
                .anyMatch(w -> w.length() >= 4 && (r[2] + " " + r[8]).toLowerCase().contains(w)));
    }

    /** A like of a member (module profile, item the member) or of a comment (module <module>_comment, item the comment). */
    String thank(String member, String key) {
        if (member == null || member.isEmpty()) return "false#Please login first";
        // One TreeSet per key; add gives false on a repeat, so each member likes a key once.
        if (!thanks.computeIfAbsent(key, k -> new TreeSet<>()).add(member)) return "false#You have already liked it";
        return "true#Thanks sent";
    }

    /** Bookmarks of feed items (E13/E14): the answer is the text the app shows. */
    String bookmarkItem(String member, String module, String item) {
        String[] r = item(module, item);
        if (!members.containsKey(member) || r == null) return "Unable to bookmark this item";
        // Saved under the stored module's spelling, so requests differing only in case find the
        // same entry.
        boolean added = saved.computeIfAbsent(member, k -> new LinkedHashSet<>()).add(r[0] + "#" + r[1]);
        return added ? "Bookmarked successfully" : "Already in your bookmarks";
    }

    String removeBookmark(String member, String module, String item) {
        String[] r = item(module, item);
        boolean removed = r != null && saved.getOrDefault(member, new LinkedHashSet<>()).remove(r[0] + "#" + r[1]);
        return removed ? "Bookmark removed" : "Not in your bookmarks";
    }

    /** Comment rows: comment id|module|item id|group (own id, or the comment replied to)|member id|date|text */
    String comments(String module, String item) {
        StringBuilder xml = new StringBuilder("<d>");
        for (int i = comments.size() - 1; i >= 0; i--) {
            String[] c = comments.get(i);
            // Only top-level comments (group equal to own id) start an entry, newest first; module
            // case is ignored, the item id must match exactly.
            if (!c[1].equalsIgnoreCase(module) || !c[2].equals(item) || !c[3].equals(c[0])) continue;
            commentXml(xml.append("<r"), c);
            // Replies follow oldest first, under the comment they group to.
            for (String[] reply : comments) {
                if (reply[3].equals(c[0]) && !reply[0].equals(c[0])) commentXml(xml.append("<reply"), reply).append("</reply>");
            }
            xml.append("</r>");
        }
        return xml.append("</d>").toString();
    }

    /** A comment's attributes and children; no entities, as the app replaces every & before parsing. */
    private StringBuilder commentXml(StringBuilder xml, String[] c) {
        // A commenter not among members gets an empty name.
        String name = members.containsKey(c[4]) ? members.get(c[4])[1] : "";
        // Likes are thanks under module_comment#comment id, with the comment's stored module.
        int likes = thanks.getOrDefault(c[1] + "_comment#" + c[0], new TreeSet<>()).size();
        return xml.append(" comment_id=\"").append(c[0]).append("\" date=\"").append(c[5]).append("\" gb=\"").append(c[3])
                .append("\" tt=\"").append(likes).append("\"><member id=\"").append(c[4]).append("\">").append(cdata(name))
                .append("</member><text>").append(cdata(c[6])).append("</text>");
    }

    /** A comment, or with grouped_by a reply, on a feed item (E16-E18); the item's comment count goes up. */
    String comment(Map<String, String> p) {
        String[] r = item(p.get("module_name"), p.get("item_id"));
        String body = p.getOrDefault("msg_body", "").trim();
        if (!members.containsKey(p.get("member_id"))) return "false#Please login to comment";
        if (r == null) return "false#This item is no longer available";
        if (body.isEmpty()) return "false#Please write your comment";
        // The highest comment id plus one, 701 with none; e.g. ids 702 and 710 give 711.
        String id = String.valueOf(comments.stream().mapToLong(c -> Long.parseLong(c[0])).max().orElse(700) + 1);
        // A missing or empty grouped_by makes a top-level comment grouped by its own id.
        String group = p.getOrDefault("grouped_by", "").isEmpty() ? id : p.get("grouped_by");
        comments.add(new String[]{id, r[0], r[1], group, p.get("member_id"), now(), body});
        // The stored count goes up, which the ans and unans feed filters read.
        r[7] = String.valueOf(Integer.parseInt(r[7]) + 1);
        return "true#Your comment has been posted";
    }

    /** A query asked (E21): a new forum item, unless the forum already has one of that title. */
    String forumPost(Map<String, String> p) {
        String[] m = members.get(p.get("member_id"));
        String title = p.getOrDefault("msg_title", "").trim();
        String body = p.getOrDefault("msg_body", "").trim();
        if (m == null) return "false#Please login to ask a query";
        if (title.isEmpty() || body.isEmpty()) return "false#Please enter the title and the query";
        // Titles clash only with forum items, ignoring case.
        if (feed.stream().anyMatch(r -> r[0].equals("forum") && r[2].equalsIgnoreCase(title))) {
            return "false#This query has already been asked";
        }
        // The highest item id across all modules plus one (501 with an empty feed), so the id
        // stays unique in the feed.
        String id = String.valueOf(feed.stream().mapToLong(r -> Long.parseLong(r[1])).max().orElse(500) + 1);
        // Added at the end so rows() lists it first; category is cat_id or empty, comment count 0.
        feed.add(new String[]{"forum", id, title, m[0], m[1], now(), p.getOrDefault("cat_id", ""), "0", body});
        return "true#Your query has been posted#" + id;
    }

    private String[] item(String module, String id) {
        for (String[] r : feed) {
            if (r[0].equalsIgnoreCase(module) && r[1].equals(id)) return r;
        }
        return null;
    }

    private static String now() {
        // A new formatter on each call, as SimpleDateFormat is not thread-safe; the JVM's default
        // time zone applies.
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
    }

    /** A member's profile: name, occupation, id#thanks#views#joined#points#status#avatar#signature#rank#followers
     *  #following, bio; a view by another member is counted */
    String userDetails(String viewer, String id) {
        String[] m = members.get(id);
        if (m == null) return "<d></d>";
        // Anyone but the member, including a request without member_id, counts as a view.
        if (!id.equals(viewer)) views.merge(id, 1, Integer::sum);
        // Without a profile: no occupation or join date, 0 points, no reward, no bio.
        String[] pr = profiles.getOrDefault(id, new String[]{"", "", "0", "", ""});
        int followers = 0, following = 0;
        for (String[] f : follows) {
            if (f[1].equals(id)) followers++;
            if (f[0].equals(id)) following++;
        }
        // Rank is the place in ranked() plus one, 0 without a profile; avatar flag 1 when an
        // avatar is set; status always 1, signature empty.
        return "<d><r><n>" + esc(m[1]) + "</n><o>" + esc(pr[0]) + "</o><i>" + id + "#"
                + thanks.getOrDefault("profile#" + id, new TreeSet<>()).size() + "#" + views.getOrDefault(id, 0) + "#"
                + pr[1] + "#" + pr[2] + "#1#" + (m[3].isEmpty() ? "0" : "1") + "##" + (ranked().indexOf(id) + 1) + "#"
                + followers + "#" + following + "</i><b><![CDATA[" + pr[4] + "]]></b></r></d>";
    }

    /** The member's reward text on the leaderboard (e.g. +10), empty when none */
    String reward(String id) {
        return profiles.containsKey(id) ? profiles.get(id)[3] : "";
    }

    /** Followers (showtype followers) or followed members of friend_id, newest first, PAGE a page before cursor id */
    String followData(Map<String, String> p) {
        boolean followers = "followers".equals(p.get("showtype"));
        // The cursor is a follow's index plus one; only follows below id are listed, so a page's
        // last id fetches the next.
        long before = Long.parseLong(p.getOrDefault("id", String.valueOf(Long.MAX_VALUE)));
        StringBuilder xml = new StringBuilder("<d>");
        int count = 0;
        for (int i = follows.size() - 1; i >= 0 && count < PAGE; i--) {
            String[] f = follows.get(i);
            // followers: rows naming friend_id second, showing who follows; otherwise rows naming
            // it first, showing whom it follows.
            if (i + 1 >= before || !f[followers ? 1 : 0].equals(p.get("friend_id"))) continue;
            String other = f[followers ? 0 : 1];
            xml.append("<r><mi>").append(other).append("</mi><name>").append(esc(members.get(other)[1]))
                    .append("</name><occ>").append(esc(profiles.getOrDefault(other, new String[]{""})[0]))
                    .append("</occ><id>").append(i + 1).append("</id></r>");
            count++;
        }
        return xml.append("</d>").toString();
    }

    /** The member's conversations, one a partner with its last message, newest first; getold=1: before pm_id */
    String conversations(Map<String, String> p) {
        String member = p.get("member_id");
        // With getold=1, pm_id must be sent; it is parsed as a number.
        long before = "1".equals(p.get("getold")) ? Long.parseLong(p.get("pm_id")) : Long.MAX_VALUE;
        Set<String> seen = new TreeSet<>();
        StringBuilder xml = new StringBuilder("<d>");
        int count = 0;
        for (int i = messages.size() - 1; i >= 0 && count < PAGE; i--) {
            String[] pm = messages.get(i);
            String other = pm[0].equals(member) ? pm[1] : pm[1].equals(member) ? pm[0] : null;
            // seen is filled before the cursor test, so a partner whose latest message is at or
            // after pm_id, shown on an earlier page, is not shown again with an older one.
            if (other == null || !seen.add(other) || i + 1 >= before) continue;
            // <i> is date#pm id#partner id#1#avatar flag; the pm id is the message's index plus
            // one.
            xml.append("<r><n>").append(esc(members.get(other)[1])).append("</n><z>").append(esc(pm[3]))
                    .append("</z><i>").append(pm[2]).append('#').append(i + 1).append('#').append(other)
                    .append("#1#").append(members.get(other)[3].isEmpty() ? "0" : "1").append("</i></r>");
            count++;
        }
        return xml.append("</d>").toString();
    }

    /** Messages between member_id and pm_member, newest first; pm_id: before it */
    String privateMessages(Map<String, String> p) {
        String member = p.get("member_id"), other = p.get("pm_member");
        long before = Long.parseLong(p.getOrDefault("pm_id", String.valueOf(Long.MAX_VALUE)));
        StringBuilder xml = new StringBuilder("<d>");
        int count = 0;
        for (int i = messages.size() - 1; i >= 0 && count < PAGE; i--) {
            String[] pm = messages.get(i);
            // Messages in either direction count.
            boolean between = pm[0].equals(member) && pm[1].equals(other) || pm[0].equals(other) && pm[1].equals(member);
            if (i + 1 >= before || !between) continue;
            xml.append("<r><m>").append(pm[0]).append("</m><n>").append(esc(members.get(pm[0])[1])).append("</n><d>")
                    .append(pm[2]).append("</d><z>").append(esc(pm[3])).append("</z><w>").append(i + 1).append("</w></r>");
            count++;
        }
        return xml.append("</d>").toString();
    }

    /** A message from one member to another; it is in both members' next lists */
    String sendMessage(String from, String to, String body) {
        // No checks; the new message's pm id is the new list size.
        messages.add(new String[]{from, to, now(), body});
        return "true#Message sent";
    }

    /** Members ranked by points, as leaderboard feed rows (item id = rank); getold=1: the ranks after item_id */
    String leaderboard(Map<String, String> p) {
        StringBuilder xml = new StringBuilder("<d lb=\"1\">");
        List<String> ranked = ranked();
        // item_id is the last rank already shown; e.g. getold=1 with item_id 10 lists ranks 11 to
        // 20.
        int after = "1".equals(p.get("getold")) ? Integer.parseInt(p.getOrDefault("item_id", "0")) : 0;
        for (int i = after; i < ranked.size() && i < after + PAGE; i++) {
            String[] m = members.get(ranked.get(i));
            // The rank fills both id fields; points come from the profile, which every ranked
            // member has.
            xml.append("<r><t></t><i>leaderboard##").append(i + 1).append('#').append(m[0]).append('#').append(i + 1)
                    .append("##0#0#0</i><n>").append(esc(m[1])).append("</n><pt>").append(profiles.get(m[0])[2])
                    .append("</pt><quali>").append(esc(qualifications.getOrDefault(m[7], ""))).append("</quali></r>");
        }
        return xml.append("</d>").toString();
    }

    private List<String> ranked() {
        List<String> ids = new ArrayList<>(profiles.keySet());
        // Descending by points parsed as numbers, so 100 beats 95; only members with a profile are
        // ranked, and ties keep the HashMap's unspecified order.
        ids.sort((a, b) -> Long.compare(Long.parseLong(profiles.get(b)[2]), Long.parseLong(profiles.get(a)[2])));
        return ids;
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
        // ffa is 1 when any material is featured; l counts all coaching rows, of every kind.
        StringBuilder xml = new StringBuilder("<d><r ffa=\"").append(featured.isEmpty() ? 0 : 1).append("\" l=\"")
                .append(streams.size()).append("\" c=\"").append(esc(supportNo)).append("\"/>");
        for (String[] s : streams) {
            if (!s[0].equals("stream")) continue;
            xml.append("<s asn=\"").append(esc(s[1])).append("\" desc=\"").append(esc(s[2])).append("\">");
            for (String[] c : streams) {
                // Courses tie to a stream by its name, subjects to a course by its id.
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

    /** Featured materials of the slider: title, description, subject#course#stream, price */
    String sliders() {
        StringBuilder xml = new StringBuilder("<d>");
        for (String[] f : featured) {
            // A featured row's first field is a material's join id; that material, its subject and
            // the subject's course must exist.
            String[] m = materials.get(f[0]);
            String[] subject = coachingRow("subject", m[1]);
            // <i> holds subject id#course id#stream name, field 1 of the course row.
            xml.append("<r><t>").append(esc(m[2])).append("</t><d>").append(esc(f[1])).append("</d><i>").append(m[1])
                    .append('#').append(subject[1]).append('#').append(esc(coachingRow("course", subject[1])[1]))
                    .append("</i><p>").append(m[5]).append("</p></r>");
        }
        return xml.append("</d>").toString();
    }

    /** Materials: of a join id, subject, course or author (each given id must match), or matching the search q. */
    String materials(Map<String, String> p) {
        String query = p.get("q");
        StringBuilder xml = new StringBuilder("<d>");
        for (String[] m : materials.values()) {
            String[] subject = coachingRow("subject", m[1]);
            // No q keeps every material; q searches title, subject name and teacher, ignoring
            // case.
            boolean match = query == null || (m[2] + " " + subject[3] + " " + m[3]).toLowerCase().contains(query.toLowerCase());
            String[][] ids = {{"oc_sub_join_id", m[0]}, {"subject_id", m[1]}, {"course_id", subject[1]}, {"author_id", m[4]}};
            // Each id filter sent must match; one not sent is skipped.
            for (String[] id : ids) match &= !p.containsKey(id[0]) || p.get(id[0]).equals(id[1]);
            if (!match) continue;
            // Material fields 0 to 14 are read, so each material row needs at least 15.
            xml.append("<e><subn>").append(esc(m[2])).append("</subn><oc>").append(m[0]).append("</oc><sp>").append(m[5])
                    .append("</sp><free>0</free><cn>").append(esc(coachingRow("course", subject[1])[3])).append("</cn><tn>")
                    .append(esc(m[3])).append("</tn><ai>").append(m[4]).append("</ai><t>").append(m[6]).append("</t><l>")
                    .append(esc(m[7])).append("</l><pd>").append(m[8]).append("</pd><call>").append(m[9]).append("</call><q>")
                    .append(m[10]).append("</q><bk>").append(m[11]).append("</bk><pb>").append(m[12]).append("</pb><ch>")
                    .append(m[13]).append("</ch><tm>").append(esc(m[14])).append("</tm><si>").append(m[1]).append("</si><ci>")
                    .append(subject[1]).append("</ci><u>https://www.coaching.example/coaching/buy_lead.asp?oc_sub_join_id=")
                    .append(m[0]).append("</u><d>https://www.coaching.example/coaching/demo/").append(m[0]).append(".mp4</d></e>");
        }
        return xml.append("</d>").toString();
    }

    String author(String id) {
        String[] a = authors.get(id);
        if (a == null) return null;
        // The author's details go into CDATA unescaped.
        return "<e><ai>" + a[0] + "</ai><an>" + esc(a[1]) + "</an><ab>" + esc(a[2]) + "</ab><ad><![CDATA[" + a[3]
                + "]]></ad></e>";
    }

    /** Chapters of a material with their topics; play="no" for a locked one */
    String chapters(String id) {
        String[] m = materials.get(id);
        if (m == null) return null;
        StringBuilder xml = new StringBuilder("<d><data><name>").append(esc(m[2])).append("</name><ffa>0</ffa><teacher_name>")
                .append(esc(m[3])).append("</teacher_name><ebook>").append(m[11]).append("</ebook><allocated_time>")
                .append(m[6]).append("</allocated_time></data>");
        for (String[] c : chapters) {
            // Chapter row: kind|material join id|chapter id|title|play|ccl; topic row:
            // kind|chapter id|topic id|title.
            if (!c[0].equals("chapter") || !c[1].equals(id)) continue;
            xml.append("<chapter title=\"").append(esc(c[3])).append("\" chapter_id=\"").append(c[2]).append("\" play=\"")
                    .append(c[4]).append("\" ccl=\"").append(c[5]).append("\">");
            for (String[] t : chapters) {
                // Topics are found by chapter id alone, so chapter ids must be unique across
                // materials.
                if (t[0].equals("topic") && t[1].equals(c[2])) {
                    xml.append("<topic title=\"").append(esc(t[3])).append("\" topic_id=\"").append(t[2]).append("\"/>");
                }
            }
            xml.append("</chapter>");
        }
        return xml.append("</d>").toString();
    }

    /** The coaching row of a kind (subject, course) with the id */
    private String[] coachingRow(String kind, String id) {
        for (String[] s : streams) {
            // Field 2 of a subject or course row is its id; null when none matches.
            if (s[0].equals(kind) && s[2].equals(id)) return s;
        }
        return null;
    }

    /** Notifications: member id|item id|title|module|mod item id|date dd/MM/yyyy HH:mm:ss, as feed rows */
    String notifications(String member) {
        StringBuilder xml = new StringBuilder("<d>");
        for (String[] n : notifications) {
            if (!n[0].equals(member)) continue;
            // <i> is module#date#item id#0#mod item id##0#0#0, shaped as a feed row.
            xml.append("<r><t>").append(esc(n[2])).append("</t><i>").append(n[3]).append('#').append(n[5]).append('#')
                    .append(n[1]).append("#0#").append(n[4]).append("##0#0#0</i><n></n><c>0</c></r>");
        }
        return xml.append("</d>").toString();
    }

    /** Forgets the device registration that the reg id names. */
    String logoutDevice(String regId) {
        // Only a reg id currently tied to a device logs out; a second logout answers false.
        if (regId == null || devices.remove(regId) == null) return "false#Not registered";
        // Drops the token holding this reg id, so registering that token again gets a new id.
        tokens.values().remove(regId);
        return "true#Logged out";
    }

    /** Plans: product id|drm|days|name|price|type, under the banner's text, image, icon and licence */
    String plans() {
        StringBuilder xml = new StringBuilder("<root textd=\"").append(esc(planBanner[0])).append("\" bgimg=\"")
                .append(esc(planBanner[1])).append("\" ic_launcher_foreground=\"").append(esc(planBanner[2]))
                .append("\" license=\"").append(esc(planBanner[3])).append("\">");
        for (String[] p : plans) {
            xml.append("<product><n>").append(p[0]).append("</n><i>").append(p[1]).append("</i><d>").append(p[2])
                    .append("</d><p>").append(esc(p[3])).append("</p><duration>").append(esc(p[4]))
                    .append("</duration><type>").append(p[5]).append("</type></product>");
        }
        return xml.append("</root>").toString();
    }

    /** Documents: topic|name|link, grouped by topic in seed order */
    String documents() {
        StringBuilder xml = new StringBuilder("<d>");
        String topic = null;
        for (String[] d : documents) {
            // Only adjacent rows merge: a topic that comes back after another opens a second
            // group.
            if (!d[0].equals(topic)) {
                xml.append(topic == null ? "" : "</r>").append("<r id=\"").append(esc(d[0])).append("\">");
                topic = d[0];
            }
            xml.append("<i l=\"").append(esc(d[2])).append("\">").append(esc(d[1])).append("</i>");
        }
        return xml.append(topic == null ? "" : "</r>").append("</d>").toString();
    }

    /** Subjects of the notes for a qualification: qualification id|subject id|name */
    String notesSubjects(String qualification) {
        StringBuilder xml = new StringBuilder("<d>");
        for (String[] s : notesSubjects) {
            if (s[0].equals(qualification)) {
                xml.append("<r><n>").append(esc(s[2])).append("</n><i>").append(s[1]).append("</i></r>");
            }
        }
        return xml.append("</d>").toString();
    }

    private String session(String id) {
        // Only the twelve MEMBER fields, joined by #, after true.
        return "true#" + String.join("#", java.util.Arrays.copyOfRange(members.get(id), 0, MEMBER.length));
    }

    private String memberByEmail(String email) {
        for (String[] m : members.values()) {
            // Matches ignoring case and the given email's surrounding spaces; the first member in
            // insertion order wins.
            if (m[2].equalsIgnoreCase(email == null ? "" : email.trim())) return m[0];
        }
        return null;
    }

    static String esc(String s) {
        // & becomes the word and rather than an entity, e.g. Q&A gives QandA, so answers never
        // hold &.
        return s.replace("&", "and").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String cdata(String s) {
        // & likewise becomes and; a ]]> inside is broken up so it cannot end the section early.
        return "<![CDATA[" + s.replace("&", "and").replace("]]>", "]] >") + "]]>";
    }

    private static void parse(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            // Pairs without = are skipped; a later pair of the same name overwrites an earlier
            // one; + decodes to a space.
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

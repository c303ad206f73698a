// Stand-in for the app's own API, user and web hosts: the data set read from data.json plus
// everything the app posts (favourites, footprints, search records, emails, feedback, notice read
// marks, user config, tokens, SMS codes), kept in memory for the life of the server.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class Store {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final SecureRandom random = new SecureRandom();

    final String baseUrl;
    final JsonObject data;
    final List<JsonObject> users;
    final List<JsonObject> statutes;
    final List<JsonObject> news;
    final List<JsonObject> cases;
    final List<JsonObject> articles;
    final List<JsonObject> points;
    final List<JsonObject> notices;
    final List<JsonObject> articleOrders;
    final List<JsonObject> comments;

    final Map<String, Integer> accessTokens = new HashMap<>();
    final Map<String, Integer> refreshTokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    /** Phone numbers whose SMS code a user has checked, by user id. */
    final Map<Integer, String> checkedPhones = new HashMap<>();
    final List<JsonObject> favorites = new ArrayList<>();
    final List<JsonObject> footprints = new ArrayList<>();
    final List<JsonObject> searchRecords = new ArrayList<>();
    final List<JsonObject> emails = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> trajectories = new ArrayList<>();
    final Set<String> noticeRead = new HashSet<>();
    final Map<Integer, JsonArray> noticeConfigs = new HashMap<>();
    final Map<String, String> userConfigs = new HashMap<>();
    final Map<Integer, String> registrationIds = new HashMap<>();
    final Map<Integer, Integer> cardUploads = new HashMap<>();
    final Map<String, List<String>> downloadKeys = new HashMap<>();
    final Map<String, StandInServer.FileBody> files = new LinkedHashMap<>();
    private int nextId = 10000;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        try (InputStream in = Store.class.getResourceAsStream("data.json")) {
            if (in == null) throw new IllegalStateException("standin/server/data.json is not on the class path");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        users = list("users");
        statutes = list("statutes");
        news = list("news");
        cases = list("cases");
        articles = list("articles");
        points = list("points");
        notices = list("notices");
        articleOrders = list("articleOrders");
        comments = list("comments");
        searchRecords.addAll(list("searchRecords"));
    }

    List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    int nextId() {
        return ++nextId;
    }

    String now() {
        return LocalDateTime.now().format(TIME);
    }

    String randomToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        return code;
    }

    Integer userForToken(String token) {
        return token == null ? null : accessTokens.get(token);
    }

    JsonObject user(int userId) {
        return find(users, u -> u.get("userId").getAsInt() == userId);
    }

    static JsonObject find(List<JsonObject> items, Predicate<JsonObject> test) {
        for (JsonObject o : items) if (test.test(o)) return o;
        return null;
    }

    static JsonObject byId(List<JsonObject> items, String key, String id) {
        return id == null ? null : find(items, o -> o.has(key) && o.get(key).getAsString().equals(id));
    }

    /** One page of items; pageIndex counts from 0, or from 1 when oneBased. */
    static <T> List<T> page(List<T> all, int pageIndex, int pageSize, boolean oneBased) {
        int index = oneBased ? pageIndex - 1 : pageIndex;
        if (index < 0 || pageSize <= 0) return new ArrayList<>();
        int from = Math.min(all.size(), index * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        return new ArrayList<>(all.subList(from, to));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}

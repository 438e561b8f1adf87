/*
 * Stand-in for the app's backend: the CMS (config, featured, collections, titles, search, next episode, info pages),
 * the account API (users, tokens, purchases, likes, media states, decrypt, heartbeat) and Brightcove's playback API,
 * as one small local HTTP server. The catalogue comes from catalog.json, its images from images/ (a solid placeholder
 * per item and kind); users, tokens, purchases, likes, media states and streams are kept in memory. Nothing over HTTP
 * makes a user entitled: a store receipt cannot be verified here, so only an in-process grantPurchase() call adds a
 * purchase.
 */
package com.fenvera.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BackendServer implements HttpHandler {

    public static final int k_DEFAULT_PORT = 8080;

    protected static final Gson k_GSON = new GsonBuilder().disableHtmlEscaping().create();
    protected static final String k_BASE = "${base}";
    protected static final String k_CATALOG = "stubs/com/fenvera/backend/catalog.json";
    protected static final long k_STREAM_WINDOW = 90000;
    protected static final String[] k_PRIVATE_KEYS = {"content", "featured", "videoId", "captions"};
    protected static final String[] k_TITLE_IMAGES = {"poster", "page", "logo", "play"};
    protected static final String[] k_COLLECTION_IMAGES = {"poster", "page", "logo"};

    // ErrorCode api codes the app maps
    protected static final int k_NOT_FOUND = -1000;
    protected static final int k_NOT_FOUND_EMAIL = -1001;
    protected static final int k_NOT_FOUND_PURCHASE = -1003;
    protected static final int k_NOT_FOUND_LIKE = -1004;
    protected static final int k_NOT_FOUND_MEDIA_STATE = -1005;
    protected static final int k_BAD_REQUEST = -1010;
    protected static final int k_TOO_MANY_STREAMS = -1071;
    protected static final int k_INVALID_CREDENTIALS = -2020;
    protected static final int k_INVALID_TOKEN = -2040;
    protected static final int k_INVALID_RECEIPT = -2080;
    protected static final int k_MISSING_EMAIL = -3000;
    protected static final int k_MISSING_PASSWORD = -3001;
    protected static final int k_MISSING_CONTENT_ID = -3041;
    protected static final int k_IN_USE_EMAIL = -5000;

    /** Concurrent streams (tokens with a recent heartbeat) one user may hold. */
    public int streamLimit = 2;

    protected final String m_host;
    protected final int m_port;
    protected HttpServer m_server;
    protected final JsonObject m_data;
    protected final Map<String, JsonObject> m_items = new LinkedHashMap<>();
    protected final Map<String, User> m_users = new HashMap<>();
    protected final Map<String, User> m_tokens = new HashMap<>();
    protected final Map<String, Long> m_heartbeats = new HashMap<>();
    protected long m_clock;
    protected int m_userCount;

    protected static class User {
        String id;
        String email;
        String password;
        Boolean marketing;
        final List<Purchase> purchases = new ArrayList<>();
        final Map<String, JsonObject> likes = new HashMap<>();
        final Map<String, JsonObject> mediaStates = new HashMap<>();
    }

    protected static class Purchase {
        String productId;
        String broker;
        long expiration;
        boolean canceled;

        String status() {
            return expiration <= System.currentTimeMillis() ? "expired" : canceled ? "canceled" : "valid";
        }
    }

    /** An answer other than the computed body: an error envelope (HTTP 200, see report) or a 404. */
    protected static class Failure extends RuntimeException {
        final int status;
        final JsonElement body;

        Failure(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    public BackendServer(int port) {
        this("127.0.0.1", port);
    }

    public BackendServer(String host, int port) {
        m_host = host;
        m_port = port;
        m_data = JsonParser.parseString(load()).getAsJsonObject();

        for (String group : new String[]{"collections", "titles"})
            for (JsonElement item : m_data.getAsJsonArray(group))
                m_items.put(str(item.getAsJsonObject(), "id"), item.getAsJsonObject());
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 1 ? args[1] : "127.0.0.1",
                args.length > 0 ? Integer.parseInt(args[0]) : k_DEFAULT_PORT).start();
        System.out.println("backend: " + server.getURL() + "/config");
    }

    // -- Lifecycle and test hooks -----------------------------------------------------

    public BackendServer start() throws IOException {
        m_server = HttpServer.create(new InetSocketAddress(m_host, m_port), 0);
        m_server.createContext("/", this);
        m_server.start();
        return this;
    }

    public void stop() {
        m_server.stop(0);
    }

    public int getPort() {
        return m_server.getAddress().getPort();
    }

    public String getURL() {
        return "http://" + m_host + ":" + getPort();
    }

    /** Records a purchase as the licence server would after verifying it with the store (in-process only). */
    public synchronized void grantPurchase(String email, String productId, String broker, long expiration) {
        User user = m_users.get(email.toLowerCase());

        if (user == null) throw new IllegalArgumentException("no user " + email);

        Purchase purchase = new Purchase();
        purchase.productId = productId;
        purchase.broker = broker;
        purchase.expiration = expiration;
        user.purchases.add(purchase);
    }

    /** Lets a user's purchases run out now, as the store's expiry would (in-process only). */
    public synchronized void expirePurchases(String email) {
        for (Purchase purchase : m_users.get(email.toLowerCase()).purchases)
            purchase.expiration = System.currentTimeMillis();
    }

    /** Lets every stream's last heartbeat lapse now, as a network outage longer than the window would (in-process only). */
    public synchronized void lapseStreams() {
        m_heartbeats.clear();
    }

    // -- HTTP -------------------------------------------------------------------------

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement body;
        byte[] image = image(exchange.getRequestURI().getPath());

        if (image != null) {
            send(exchange, status, "image/png", image);
            return;
        }

        try {
            body = route(exchange, exchange.getRequestMethod(), exchange.getRequestURI().getPath(), query(exchange));
        } catch (Failure failure) {
            status = failure.status;
            body = failure.body;
        } catch (RuntimeException err) {
            body = error(k_BAD_REQUEST, "Bad request", String.valueOf(err.getMessage())).body;
        }

        String host = exchange.getRequestHeaders().getFirst("Host");
        byte[] out = k_GSON.toJson(body).replace(k_BASE, host != null ? "http://" + host : getURL())
                .getBytes(StandardCharsets.UTF_8);

        send(exchange, status, "application/json; charset=utf-8", out);
    }

    protected static void send(HttpExchange exchange, int status, String type, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    protected JsonElement route(HttpExchange exchange, String method, String path, Map<String, String> query) {
        String[] parts = path.split("/");

        if (method.equals("GET")) {
            switch (path) {
                case "/config": return config();
                case "/featured": return promos();
                case "/collections": return list(query, false);
                case "/titles": return list(query, true);
                case "/search": return search(query);
            }
            if (path.matches("/episodes/[^/]+/next")) return nextEpisode(parts[2]);
            if (path.matches("/info/[^/]+")) return info(parts[2]);
            if (path.matches("/playback/v1/accounts/[^/]+/videos/[^/]+")) return video(parts[6]);
            if (path.matches("/api/decrypt/[^/]+")) return decrypt(user(exchange), parts[3]);
        }

        switch (method + " " + path) {
            case "POST /api/user/login": return login(body(exchange));
            case "POST /api/user/register": return register(body(exchange));
            case "POST /api/user/logout": return logout(exchange);
            case "POST /api/user/passwordReset": return resetPassword(body(exchange));
            case "POST /api/user/heartbeat": return heartbeat(exchange, body(exchange));
            case "GET /api/user": return wrap("data", json(user(exchange)));
            case "PATCH /api/user": return wrap("user", json(updateUser(user(exchange), body(exchange))));
            case "GET /api/purchases": return purchases(user(exchange), query);
            case "POST /api/purchases": return addPurchase(user(exchange));
            case "DELETE /api/purchases": return cancelPurchase(user(exchange), body(exchange));
            case "GET /api/likes": return states(user(exchange).likes, query, query.get("type"));
            case "POST /api/likes": return putState(user(exchange).likes, body(exchange), "type");
            case "DELETE /api/likes": return removeState(user(exchange).likes, body(exchange), k_NOT_FOUND_LIKE);
            case "GET /api/media-states": return states(user(exchange).mediaStates, query, null);
            case "POST /api/media-states": return putState(user(exchange).mediaStates, body(exchange), "position");
            case "DELETE /api/media-states":
                return removeState(user(exchange).mediaStates, body(exchange), k_NOT_FOUND_MEDIA_STATE);
        }

        throw new Failure(404, error(k_NOT_FOUND, "Not found", method + " " + path).body);
    }

    // -- CMS --------------------------------------------------------------------------

    protected JsonObject config() {
        JsonObject result = new JsonObject();

        result.add("services", urls("featured=/featured", "collections=/collections", "titles=/titles",
                "search=/search", "episodes=/episodes", "likes=/api/likes", "mediaStates=/api/media-states",
                "decrypt=/api/decrypt", "heartbeat=/api/user/heartbeat", "user=/api/user", "login=/api/user/login",
                "logout=/api/user/logout", "register=/api/user/register", "passwordReset=/api/user/passwordReset",
                "purchases=/api/purchases"));
        result.add("info", urls("faq=/info/faq", "privacy=/info/privacy", "terms=/info/terms"));
        result.add("resources", urls("trailerURL=/media/trailer/master.m3u8"));
        result.add("links", urls("facebook=/links/facebook", "twitter=/links/twitter", "instagram=/links/instagram",
                "privacy=/info/privacy", "terms=/info/terms", "faq=/info/faq", "whatsOnNow=/links/whatsOnNow"));
        result.add("channels", wrap("primary", wrap("id", m_data.get("primaryChannel"))));
        return result;
    }

    /** "key=/path" pairs → {key: this server's address + path}. */
    protected JsonObject urls(String... pairs) {
        JsonObject result = new JsonObject();

        for (String pair : pairs) result.addProperty(pair.split("=")[0], k_BASE + pair.split("=")[1]);
        return result;
    }

    protected JsonArray promos() {
        JsonArray result = new JsonArray();
        JsonArray promos = m_data.getAsJsonArray("promos");

        for (int i = 0; i < promos.size(); i++) {
            JsonObject promo = promos.get(i).getAsJsonObject().deepCopy();
            if (!promo.has("images")) promo.add("images", images("promo-" + (i + 1), "hero"));
            result.add(promo);
        }
        return result;
    }

    /** GET titles / collections: content_types, featured, ids (wins over tags), tags, include_content. */
    protected JsonArray list(Map<String, String> query, boolean titles) {
        Set<String> types = types(query.get("content_types"));
        Set<String> ids = set(query.get("ids"));
        Set<String> tags = ids.isEmpty() ? set(query.get("tags")) : Collections.emptySet();
        boolean featured = "true".equals(query.get("featured"));
        boolean content = "true".equals(query.get("include_content"));
        JsonArray result = new JsonArray();

        for (JsonObject item : m_items.values()) {
            if (isTitle(item) != titles || (!types.isEmpty() && !types.contains(type(item)))) continue;
            if (!ids.isEmpty() && !ids.contains(str(item, "id"))) continue;
            if (!tags.isEmpty() && Collections.disjoint(tags, tags(item))) continue;
            if (featured && !(item.has("featured") && item.get("featured").getAsBoolean())) continue;
            result.add(item(item, content));
        }
        return result;
    }

    /** GET search: search (text over title, description, cast, tags), contentTypes. */
    protected JsonArray search(Map<String, String> query) {
        String text = query.getOrDefault("search", "").trim().toLowerCase();
        Set<String> types = types(query.get("contentTypes"));
        JsonArray result = new JsonArray();

        for (JsonObject item : m_items.values()) {
            if (text.isEmpty() || (!types.isEmpty() && !types.contains(type(item)))) continue;
            String haystack = (str(item, "title") + "\n" + str(item, "description") + "\n" + str(item, "cast") + "\n"
                    + String.join("\n", tags(item))).toLowerCase();
            if (haystack.contains(text)) result.add(item(item, false));
        }
        return result;
    }

    protected JsonObject nextEpisode(String id) {
        JsonObject episode = m_items.get(id);
        JsonObject next = null;

        if (episode != null && type(episode).equals("episode")) {
            for (JsonObject item : m_items.values()) {
                if (!type(item).equals("episode") || !str(item, "series_prefix").equals(str(episode, "series_prefix")))
                    continue;
                if (order(item) > order(episode) && (next == null || order(item) < order(next))) next = item;
            }
        }
        if (next == null) throw new Failure(404, error(k_NOT_FOUND, "No next episode", id).body);

        return item(next, false);
    }

    protected JsonObject info(String name) {
        JsonObject pages = m_data.getAsJsonObject("info");

        if (!pages.has(name)) throw new Failure(404, error(k_NOT_FOUND, "No page", name).body);

        return wrap("description", pages.get(name));
    }

    /** Brightcove playback API: the video whose id a title's videoId names. */
    protected JsonObject video(String id) {
        for (JsonObject item : m_items.values()) {
            if (!id.equals(str(item, "videoId"))) continue;

            String media = k_BASE + "/media/" + id;
            JsonObject images = item(item, false).getAsJsonObject("images");
            JsonObject result = new JsonObject();
            JsonArray sources = new JsonArray();
            JsonArray tracks = new JsonArray();

            result.addProperty("id", id);
            result.addProperty("name", str(item, "title"));
            result.addProperty("duration", item.get("duration").getAsLong() * 1000);
            result.addProperty("poster", images.getAsJsonObject("poster").get("url").getAsString());
            result.addProperty("thumbnail", images.getAsJsonObject("play").get("url").getAsString());
            sources.add(source(media + "/master.m3u8", "application/x-mpegURL"));
            sources.add(source(media + "/video.mp4", "video/mp4"));
            result.add("sources", sources);

            if (item.has("captions")) {
                for (JsonElement language : item.getAsJsonArray("captions")) {
                    JsonObject track = source(media + "/" + language.getAsString() + ".vtt", "text/vtt");
                    track.remove("type");
                    track.add("srclang", language);
                    track.addProperty("kind", "captions");
                    track.addProperty("mime_type", "text/vtt");
                    tracks.add(track);
                }
            }
            result.add("text_tracks", tracks);
            return result;
        }

        JsonObject error = new JsonObject();
        error.addProperty("error_code", "VIDEO_NOT_FOUND");
        error.addProperty("message", "The designated resource was not found.");
        JsonArray body = new JsonArray();
        body.add(error);
        throw new Failure(404, body);
    }

    protected JsonObject source(String src, String type) {
        JsonObject source = new JsonObject();
        source.addProperty("src", src);
        source.addProperty("type", type);
        return source;
    }

    /** A served copy of a catalogue item: server-only keys dropped, images filled in, content expanded on demand. */
    protected JsonObject item(JsonObject source, boolean withContent) {
        JsonObject result = source.deepCopy();

        for (String key : k_PRIVATE_KEYS) result.remove(key);

        if (!result.has("images"))
            result.add("images", images(str(source, "id"), isTitle(source) ? k_TITLE_IMAGES : k_COLLECTION_IMAGES));

        if (withContent && source.has("content")) {
            JsonArray content = new JsonArray();
            for (JsonElement ref : source.getAsJsonArray("content")) {
                JsonObject item = m_items.get(ref.getAsString());
                if (item != null) content.add(item(item, false));
            }
            result.add("content", content);
        }
        return result;
    }

    protected JsonObject images(String id, String... kinds) {
        JsonObject images = new JsonObject();

        for (String kind : kinds) {
            boolean tall = kind.equals("poster");
            JsonObject image = new JsonObject();
            image.addProperty("url", k_BASE + "/images/" + id + "/" + kind + ".png");
            image.addProperty("width", tall ? 600 : kind.equals("logo") ? 800 : 1920);
            image.addProperty("height", tall ? 900 : kind.equals("logo") ? 300 : kind.equals("hero") ? 800 : 1080);
            images.add(kind, image);
        }
        return images;
    }

    /** A catalogue image that images/ holds for a path /images/{id}/{kind}.png, or null. */
    protected static byte[] image(String path) throws IOException {
        if (!path.startsWith("/images/")) return null;

        Path file = Paths.get(System.getProperty("backend.catalog", k_CATALOG)).resolveSibling(path.substring(1));
        return Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
    }

    protected static String type(JsonObject item) {
        return contentType(str(item, "contentType"));
    }

    /** A content type as the catalogue names it: lower case, "film" being a movie. */
    protected static String contentType(String value) {
        String type = value.toLowerCase();
        return type.equals("film") ? "movie" : type;
    }

    protected static boolean isTitle(JsonObject item) {
        String type = type(item);
        return type.equals("movie") || type.equals("episode") || type.equals("clip");
    }

    protected static int order(JsonObject episode) {
        return episode.get("seasonNumber").getAsInt() * 1000 + episode.get("episodeNumber").getAsInt();
    }

    protected static Set<String> tags(JsonObject item) {
        Set<String> tags = new HashSet<>();
        if (item.has("tags")) for (JsonElement tag : item.getAsJsonArray("tags")) tags.add(tag.getAsString());
        return tags;
    }

    protected static Set<String> types(String csv) {
        Set<String> types = new HashSet<>();
        for (String type : set(csv)) types.add(contentType(type));
        return types;
    }

    // -- Account ----------------------------------------------------------------------

    protected JsonObject login(JsonObject body) {
        if (body.has("credential")) return session(social(body));

        User user = m_users.get(str(body, "email").toLowerCase());

        if (user == null || user.password == null || !user.password.equals(str(body, "password")))
            throw error(k_INVALID_CREDENTIALS, "Invalid credentials", "The email or password is not correct.");

        return session(user);
    }

    protected JsonObject register(JsonObject body) {
        if (body.has("credential")) return session(social(body));

        String email = str(body, "email");

        if (email.isEmpty()) throw error(k_MISSING_EMAIL, "Missing email", "An email is required.");
        if (str(body, "password").isEmpty()) throw error(k_MISSING_PASSWORD, "Missing password", "A password is required.");
        if (m_users.containsKey(email.toLowerCase()))
            throw error(k_IN_USE_EMAIL, "Email in use", "An account with this email already exists.");

        User user = newUser(email);
        user.password = str(body, "password");
        user.marketing = body.has("marketing") && body.get("marketing").getAsBoolean();
        return session(user);
    }

    /** Google sign-in: the email comes from the ID token's payload (its signature is not checked here). */
    protected User social(JsonObject body) {
        String email;

        try {
            String payload = new String(Base64.getUrlDecoder().decode(str(body, "credential").split("\\.")[1]),
                    StandardCharsets.UTF_8);
            email = JsonParser.parseString(payload).getAsJsonObject().get("email").getAsString();
        } catch (RuntimeException err) {
            throw error(k_INVALID_CREDENTIALS, "Invalid credentials", "The credential is not a readable ID token.");
        }

        User user = m_users.get(email.toLowerCase());
        return user != null ? user : newUser(email);
    }

    protected User newUser(String email) {
        User user = new User();
        user.id = "u-" + (++m_userCount);
        user.email = email;
        m_users.put(email.toLowerCase(), user);
        return user;
    }

    protected JsonObject session(User user) {
        String token = UUID.randomUUID().toString();
        JsonObject result = new JsonObject();

        m_tokens.put(token, user);
        result.addProperty("token", token);
        result.add("user", json(user));
        return result;
    }

    protected JsonObject logout(HttpExchange exchange) {
        user(exchange);
        m_tokens.remove(token(exchange));
        m_heartbeats.remove(token(exchange));
        return success();
    }

    protected JsonObject resetPassword(JsonObject body) {
        if (str(body, "email").isEmpty()) throw error(k_MISSING_EMAIL, "Missing email", "An email is required.");
        if (!m_users.containsKey(str(body, "email").toLowerCase()))
            throw error(k_NOT_FOUND_EMAIL, "Email not found", "No account uses this email.");
        return success();
    }

    protected User updateUser(User user, JsonObject body) {
        String email = str(body, "email");

        if (!email.isEmpty() && !email.equalsIgnoreCase(user.email)) {
            if (m_users.containsKey(email.toLowerCase()))
                throw error(k_IN_USE_EMAIL, "Email in use", "An account with this email already exists.");
            m_users.remove(user.email.toLowerCase());
            m_users.put(email.toLowerCase(), user);
            user.email = email;
        }
        if (!str(body, "password").isEmpty()) user.password = str(body, "password");
        if (body.has("marketing")) user.marketing = body.get("marketing").getAsBoolean();
        return user;
    }

    protected JsonObject json(User user) {
        JsonObject result = new JsonObject();
        JsonArray unset = new JsonArray();

        result.addProperty("id", user.id);
        result.addProperty("email", user.email);
        if (user.marketing != null) result.addProperty("marketing", user.marketing);
        if (user.password == null) unset.add("password");
        if (user.marketing == null) unset.add("marketing");
        if (unset.size() > 0) result.add("unset", unset);
        return result;
    }

    // -- Purchases, decrypt, heartbeat ------------------------------------------------

    protected JsonObject purchases(User user, Map<String, String> query) {
        Set<String> products = set(query.get("productIds"));
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 0;
        List<Purchase> sorted = new ArrayList<>(user.purchases);
        JsonArray data = new JsonArray();

        sorted.sort(Comparator.comparingLong((Purchase purchase) -> purchase.expiration).reversed());
        for (Purchase purchase : sorted) {
            if (!products.isEmpty() && !products.contains(purchase.productId)) continue;
            if (limit > 0 && data.size() >= limit) break;

            JsonObject item = new JsonObject();
            item.addProperty("productId", purchase.productId);
            item.addProperty("broker", purchase.broker);
            item.addProperty("status", purchase.status());
            item.addProperty("expiration", purchase.expiration);
            data.add(item);
        }
        return wrap("data", data);
    }

    /** Store receipts would be verified with the store, which this stand-in cannot reach: always refused. */
    protected JsonObject addPurchase(User user) {
        throw error(k_INVALID_RECEIPT, "Invalid receipt", "The receipt could not be verified with the store.");
    }

    protected JsonObject cancelPurchase(User user, JsonObject body) {
        boolean found = false;

        for (Purchase purchase : user.purchases) {
            if (purchase.productId.equals(str(body, "productId")) && purchase.broker.equalsIgnoreCase(str(body, "broker"))
                    && purchase.status().equals("valid")) {
                purchase.canceled = found = true;
            }
        }
        if (!found) throw error(k_NOT_FOUND_PURCHASE, "Purchase not found", "No active purchase of this product.");

        return success();
    }

    /** Refuses a user without a valid or canceled purchase. */
    protected void checkEntitled(User user) {
        for (Purchase purchase : user.purchases) if (!purchase.status().equals("expired")) return;
        throw error(k_NOT_FOUND_PURCHASE, "No subscription", "No valid purchase for this account.");
    }

    protected JsonObject decrypt(User user, String playbackID) {
        checkEntitled(user);

        for (JsonObject item : m_items.values())
            if (playbackID.equals(str(item, "playbackID"))) return wrap("data", item.get("videoId"));

        throw error(k_NOT_FOUND, "Not found", "Unknown playback id.");
    }

    /** Counts the user's streams (tokens with a heartbeat in the window); also saves the sent media state. */
    protected JsonObject heartbeat(HttpExchange exchange, JsonObject body) {
        User user = user(exchange);
        String token = token(exchange);
        long now = System.currentTimeMillis();
        int streams = 0;

        checkEntitled(user);

        for (Map.Entry<String, User> entry : m_tokens.entrySet()) {
            if (entry.getValue() == user && !entry.getKey().equals(token)
                    && m_heartbeats.getOrDefault(entry.getKey(), 0L) > now - k_STREAM_WINDOW) streams++;
        }
        if (m_heartbeats.getOrDefault(token, 0L) <= now - k_STREAM_WINDOW && streams >= streamLimit)
            throw error(k_TOO_MANY_STREAMS, "Too many streams", "This account is already playing on " + streams + " screens.");

        m_heartbeats.put(token, now);
        if (body.has("mediaState")) putState(user.mediaStates, body.getAsJsonObject("mediaState"), "position");

        return success();
    }

    // -- Likes and media states -------------------------------------------------------

    /** Newest first; contentIds (comma list) or limit (<= 0 or absent: all); optional type. */
    protected JsonObject states(Map<String, JsonObject> store, Map<String, String> query, String type) {
        Set<String> ids = set(query.get("contentIds"));
        int limit = ids.isEmpty() && query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 0;
        List<JsonObject> sorted = new ArrayList<>(store.values());
        JsonArray data = new JsonArray();

        sorted.sort(Comparator.comparingLong((JsonObject state) -> state.get("updatedAt").getAsLong()).reversed());
        for (JsonObject state : sorted) {
            if (!ids.isEmpty() && !ids.contains(str(state, "contentId"))) continue;
            if (type != null && !type.equalsIgnoreCase(str(state, "type"))) continue;
            if (limit > 0 && data.size() >= limit) break;
            data.add(state);
        }
        return wrap("data", data);
    }

    protected JsonObject putState(Map<String, JsonObject> store, JsonObject body, String field) {
        String id = str(body, "contentId");

        if (id.isEmpty()) throw error(k_MISSING_CONTENT_ID, "Missing content id", "A contentId is required.");

        JsonObject state = new JsonObject();
        state.addProperty("contentId", id);
        if (body.has(field)) state.add(field, body.get(field));
        state.addProperty("updatedAt", m_clock = Math.max(System.currentTimeMillis(), m_clock + 1));
        store.put(id, state);
        return success();
    }

    protected JsonObject removeState(Map<String, JsonObject> store, JsonObject body, int notFoundCode) {
        if (store.remove(str(body, "contentId")) == null)
            throw error(notFoundCode, "Not found", "Nothing stored for " + str(body, "contentId") + ".");
        return success();
    }

    // -- Helpers ----------------------------------------------------------------------

    protected String token(HttpExchange exchange) {
        return exchange.getRequestHeaders().getFirst("X-Access-Token");
    }

    protected User user(HttpExchange exchange) {
        User user = token(exchange) == null ? null : m_tokens.get(token(exchange));

        if (user == null) throw error(k_INVALID_TOKEN, "Invalid token", "The access token is missing or unknown.");
        return user;
    }

    protected static JsonObject body(HttpExchange exchange) {
        try (InputStream stream = exchange.getRequestBody()) {
            String text = new String(stream.readAllBytes(), StandardCharsets.UTF_8).trim();
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException err) {
            throw new IllegalStateException(err);
        }
    }

    protected static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> result = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();

        if (raw != null) {
            for (String pair : raw.split("&")) {
                int at = pair.indexOf('=');
                if (at > 0) result.put(decode(pair.substring(0, at)), decode(pair.substring(at + 1)));
            }
        }
        return result;
    }

    protected static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    protected static Set<String> set(String csv) {
        Set<String> result = new HashSet<>();
        if (csv != null) for (String value : csv.split(",")) if (!value.trim().isEmpty()) result.add(value.trim());
        return result;
    }

    protected static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    protected static JsonObject wrap(String key, JsonElement value) {
        JsonObject result = new JsonObject();
        result.add(key, value);
        return result;
    }

    protected static JsonObject success() {
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        return result;
    }

    protected static Failure error(int code, String title, String detail) {
        JsonObject error = new JsonObject();
        JsonArray errors = new JsonArray();
        JsonObject result = new JsonObject();

        error.addProperty("code", code);
        error.addProperty("title", title);
        error.addProperty("detail", detail);
        errors.add(error);
        result.addProperty("success", false);
        result.add("errors", errors);
        return new Failure(200, result);
    }

    protected static String load() {
        try (InputStream stream = BackendServer.class.getResourceAsStream("catalog.json")) {
            if (stream != null) return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
            return new String(Files.readAllBytes(Paths.get(System.getProperty("backend.catalog", k_CATALOG))),
                    StandardCharsets.UTF_8);
        } catch (IOException err) {
            throw new IllegalStateException("catalog.json not found", err);
        }
    }
}

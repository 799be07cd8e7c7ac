// Stand-in for the app's backend: the in-memory data (accounts, anchors, wallet, goods, moments,
// calls, orders) seeded from seed.json, plus the JSON views the app's beans read.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import stubs.registry.Catalogue;

public final class State {
    static final Gson GSON = new Gson();
    static final long MINUTE = 60_000L, DAY = 86_400_000L;
    private static final DateTimeFormatter MOMENT_TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    final String baseUrl;
    /** Shifts the server clock (milliseconds), e.g. to pass a day or a freeze interval in a test. */
    public volatile long clockOffset;

    final JsonObject config, global, h5, promotion, attendance, payChannels, business;
    final JsonArray countries, gifts, banners, subscriptions;
    final List<JsonObject> products = new ArrayList<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final List<Moment> moments = new ArrayList<>();
    final Map<String, Call> calls = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> callEvents = new ArrayList<>();
    final List<GiftEvent> giftEvents = new ArrayList<>();
    final Map<String, Integer> intimacy = new HashMap<>();
    private long seq = 1_000_000;

    /** A user or an anchor (identity 2). Field names follow seed.json. */
    static final class User {
        String userId, nickname, avatarUrl, birthday, signature, countryCode, weekStar, pictureFrame, mediaUrl;
        String age = "22", lang = "en";
        int sex = 2, identity = 2, level, onlineState = 2, price, voicePrice, remark, popularity, vipDays;
        List<String> photos = new ArrayList<>();
        Map<String, Integer> gifts = new LinkedHashMap<>();
        List<String> following = new ArrayList<>();
        String guestKey, googleOpenId, googleEmail, imToken, attributionNetwork;
        long createdAt, gold, vipExpiredAt, vipFreeVideoTimesExpiredAt, lastFreeCallClaim;
        int freeMessageTimes, freeVideoTimes, vipFreeVideoTimes, matchCardCount, dnd;
        boolean hasRecharge, deleted, bindBonusGiven;
        String pendingAvatarUrl, pendingNick, pendingSignature;
        long pendingSince;
        transient List<Photo> album = new ArrayList<>();
        transient Set<String> blocked = new LinkedHashSet<>(), hiddenMoments = new LinkedHashSet<>(),
                unlockedMedia = new LinkedHashSet<>(), matchSkipped = new LinkedHashSet<>();
        transient String coinSubProductId, coinSubClaimDay, lastCheckInDay, vipBonusDay;
        transient long coinSubExpiresAt, vipSubExpiresAt, freezeStart, lastMatchAt;
        transient int streak, remainingMatches = -1, matchCursor, seedOnlineState;

        boolean anchor() {
            return identity == 2;
        }
    }

    static final class Photo {
        final String id, url;

        Photo(String id, String url) {
            this.id = id;
            this.url = url;
        }
    }

    static final class Moment {
        String momentId, userId, content, videoUrl, videoPic;
        List<String> images = new ArrayList<>();
        int likeBase, viewCount, minutesAgo;
        List<Comment> comments = new ArrayList<>();
        transient long createdAt;
        transient Set<String> likes = new LinkedHashSet<>();
        transient boolean deleted;
    }

    static final class Comment {
        String commentId, userId, toUserId, content;
        List<Comment> replies = new ArrayList<>();
        transient long createdAt;
    }

    static final class Call {
        String callRecordId, userId, anchorId, roomId;
        int triggerType, price, chargedMinutes, hangupReason, photoChecks;
        boolean free, induced;
        long createdAt, connectedAt, endedAt, duration;
        JsonObject events;
    }

    static final class Order {
        String orderNo, userId, productId, sku, channel;
        int status; // 0 created, 1 paid
        long createdAt;
    }

    record GiftEvent(String anchorId, String userId, long value, long at) {}

    State(Path seedFile, String baseUrl) {
        this.baseUrl = baseUrl;
        JsonObject seed;
        try {
            seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + seedFile, e);
        }
        seed = absolute(seed).getAsJsonObject();
        config = seed.getAsJsonObject("config");
        global = seed.getAsJsonObject("global");
        h5 = seed.getAsJsonObject("h5");
        promotion = seed.getAsJsonObject("promotion");
        attendance = seed.getAsJsonObject("attendance");
        payChannels = seed.getAsJsonObject("payChannels");
        business = seed.getAsJsonObject("business");
        countries = seed.getAsJsonArray("countries");
        gifts = seed.getAsJsonArray("gifts");
        banners = seed.getAsJsonArray("banners");
        subscriptions = seed.getAsJsonArray("subscriptions");
        seed.getAsJsonArray("products").forEach(p -> products.add(p.getAsJsonObject()));
        // The seller's prices, which the billing stand-in quotes
        for (JsonObject p : products) Catalogue.register(p.get("platformProductId").getAsString(), p.get("price").getAsLong());
        long now = now();
        int order = 0;
        for (String kind : new String[] {"anchors", "users"}) {
            for (JsonElement e : seed.getAsJsonArray(kind)) {
                User u = GSON.fromJson(e, User.class);
                u.identity = kind.equals("anchors") ? 2 : 1;
                u.createdAt = now - (100 - order++) * DAY;
                u.seedOnlineState = u.onlineState;
                for (String url : u.photos) u.album.add(new Photo(nextId(), url));
                if (u.vipDays > 0) u.vipExpiredAt = now + u.vipDays * DAY;
                users.put(u.userId, u);
            }
        }
        for (User u : users.values()) {
            for (String other : u.following) if (!users.containsKey(other)) throw new IllegalStateException("seed follows unknown " + other);
        }
        for (JsonElement e : seed.getAsJsonArray("moments")) {
            Moment m = GSON.fromJson(e, Moment.class);
            m.momentId = nextId();
            m.createdAt = now - m.minutesAgo * MINUTE;
            long t = m.createdAt;
            for (Comment c : m.comments) {
                c.commentId = nextId();
                c.createdAt = t += MINUTE;
                for (Comment r : c.replies) {
                    r.commentId = nextId();
                    r.createdAt = t += MINUTE;
                    if (r.toUserId == null) r.toUserId = c.userId;
                }
            }
            moments.add(m);
        }
    }

    /** Rewrites every seed string starting with "/files/" to this server's URL. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(en -> out.add(en.getKey(), absolute(en.getValue())));
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            e.getAsJsonArray().forEach(x -> out.add(absolute(x)));
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
            return new JsonPrimitive(baseUrl + e.getAsString());
        }
        return e;
    }

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    String today() {
        return LocalDate.ofInstant(Instant.ofEpochMilli(now()), ZoneOffset.UTC).toString();
    }

    synchronized String nextId() {
        return Long.toString(++seq);
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    int cfg(String name) {
        return config.get(name).getAsInt();
    }

    boolean vip(User u) {
        return u.vipExpiredAt > now();
    }

    User live(String userId) {
        User u = userId == null ? null : users.get(userId);
        return u == null || u.deleted ? null : u;
    }

    JsonObject product(String id) {
        for (JsonObject p : products) if (p.get("id").getAsString().equals(id)) return p;
        return null;
    }

    JsonObject productBySku(String sku) {
        for (JsonObject p : products) if (p.get("platformProductId").getAsString().equals(sku)) return p;
        return null;
    }

    JsonObject gift(String goodsId) {
        for (JsonElement g : gifts) if (g.getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) return g.getAsJsonObject();
        return null;
    }

    boolean follows(User a, User b) {
        return a != null && b != null && a.following.contains(b.userId);
    }

    /** True when either side has blocked the other. */
    boolean blockedEither(User a, User b) {
        return a != null && b != null && (a.blocked.contains(b.userId) || b.blocked.contains(a.userId));
    }

    int fans(User u) {
        int n = 0;
        for (User o : users.values()) if (!o.deleted && o.following.contains(u.userId)) n++;
        return n;
    }

    int friends(User u) {
        int n = 0;
        for (String id : u.following) if (follows(live(id), u)) n++;
        return n;
    }

    int intimacy(User a, User b) {
        if (a == null || b == null) return 0;
        return intimacy.getOrDefault(a.userId + ":" + b.userId, 0) + intimacy.getOrDefault(b.userId + ":" + a.userId, 0);
    }

    void addIntimacy(User user, User anchor, long hundredths) {
        intimacy.merge(user.userId + ":" + anchor.userId, (int) Math.max(1, hundredths / 100), Integer::sum);
    }

    /** Pending nickname, signature and avatar pass review after config reviewSeconds. */
    void review(User u) {
        if (u.pendingSince == 0 || now() < u.pendingSince + cfg("reviewSeconds") * 1000L) return;
        if (u.pendingAvatarUrl != null) u.avatarUrl = u.pendingAvatarUrl;
        if (u.pendingNick != null) u.nickname = u.pendingNick;
        if (u.pendingSignature != null) u.signature = u.pendingSignature;
        u.pendingAvatarUrl = u.pendingNick = u.pendingSignature = null;
        u.pendingSince = 0;
    }

    int vipFreeVideoTimes(User u) {
        return u.vipFreeVideoTimesExpiredAt > now() ? u.vipFreeVideoTimes : 0;
    }

    // ---- JSON views (wire names from the app's beans) ----

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** UserInfoBean of u as seen by viewer (viewer == u: own info with wallet). */
    Map<String, Object> userInfo(User u, User viewer) {
        review(u);
        boolean self = viewer == u;
        long now = now();
        List<Object> photos = new ArrayList<>();
        for (Photo p : u.album) photos.add(obj("id", p.id, "url", p.url, "type", 0));
        List<Object> videos = new ArrayList<>();
        if (u.mediaUrl != null) {
            videos.add(obj("videoId", u.userId + "-v1", "isPayed", "1", "url", u.mediaUrl, "picUrl", u.avatarUrl,
                    "totalLikes", Integer.toString(u.popularity), "likeStatus", "0", "clicks", Integer.toString(u.popularity * 3)));
        }
        Map<String, Object> m = obj("userId", u.userId, "nickname", u.nickname, "avatarUrl", u.avatarUrl, "sex", u.sex,
                "age", u.age, "birthday", u.birthday, "signature", u.signature == null ? "" : u.signature,
                "countryCode", u.countryCode, "lang", u.lang, "Role", u.anchor() ? "anchor" : "user", "identity", u.identity,
                "level", u.level, "weekStar", u.weekStar, "pictureFrame", u.pictureFrame, "onlineState", u.onlineState,
                "price", u.price, "voicePrice", u.voicePrice, "photos", photos, "bcUrls", videos,
                "isFocusOn", follows(viewer, u) ? 1 : 0, "inBlacklist", viewer != null && viewer.blocked.contains(u.userId) ? 1 : 0,
                "intimacy", intimacy(viewer, u), "friends", Integer.toString(friends(u)),
                "focusOnCount", Integer.toString(u.following.size()), "fansCount", Integer.toString(fans(u)),
                "friendsCount", Integer.toString(friends(u)), "isVip", vip(u) ? 1 : 0, "vipExpiredAt", u.vipExpiredAt,
                "vipExpiredDate", u.vipExpiredAt > 0 ? LocalDate.ofInstant(Instant.ofEpochMilli(u.vipExpiredAt), ZoneOffset.UTC).toString() : "",
                "isPay", u.hasRecharge ? 1 : 0, "hasRecharge", u.hasRecharge ? 1 : 0,
                "isBindGoogle", u.googleOpenId == null ? "" : u.googleEmail == null ? u.googleOpenId : u.googleEmail,
                "accountSecurityLevel", u.googleOpenId == null ? 0 : 1, "isVipRequired", cfg("forceVip") == 1 ? "true" : "false",
                "isOpenTranslate", 1, "dndstatus", Integer.toString(u.dnd), "disturbStatus", u.dnd,
                "hasAvatarUrl", u.avatarUrl != null || u.pendingAvatarUrl != null ? 1 : 0,
                "evaruateCount", 0, "evaruateSum", 0, "activeMinCount", 0);
        if (self) {
            m.putAll(obj("goldNumber", u.gold, "freeVideoTimes", u.freeVideoTimes, "vipFreeVideoTimes", vipFreeVideoTimes(u),
                    "vipFreeVideoTimesExpiredAt", u.vipFreeVideoTimesExpiredAt, "matchCardCount", u.matchCardCount,
                    "pendingAvatarUrl", u.pendingAvatarUrl, "pendingNike", u.pendingNick, "pendingSignature", u.pendingSignature,
                    "uploadAvatarUrl", u.pendingAvatarUrl));
        }
        return m;
    }

    /** AnchorEntity list item. */
    Map<String, Object> anchorEntity(User a, User viewer) {
        return obj("userId", a.userId, "nickname", a.nickname, "avatarUrl", a.avatarUrl, "sex", a.sex, "age", a.age,
                "countryCode", a.countryCode, "onlineState", a.onlineState, "price", a.price, "level", a.level,
                "weekStar", a.weekStar, "isFocusOn", follows(viewer, a) ? 1 : 0,
                "signature", a.signature == null ? "" : a.signature, "pictureFrame", a.pictureFrame == null ? "" : a.pictureFrame);
    }

    Map<String, Object> momentView(Moment m, User viewer) {
        int comments = 0;
        for (Comment c : m.comments) comments += 1 + c.replies.size();
        List<Object> media = new ArrayList<>();
        for (int i = 0; i < m.images.size(); i++) {
            media.add(obj("photoId", i + 1, "photoUrl", m.images.get(i), "createdAt", MOMENT_TIME.format(Instant.ofEpochMilli(m.createdAt))));
        }
        int type = m.videoUrl != null ? 1 : m.images.isEmpty() ? 3 : 2;
        return obj("momentId", m.momentId, "content", m.content, "momentType", type, "commentCount", comments,
                "giftCount", 0, "viewCount", m.viewCount, "likeCount", m.likeBase + m.likes.size(),
                "momentIsLike", viewer != null && m.likes.contains(viewer.userId) ? 1 : 0, "isAnonymity", 0,
                "createdAt", MOMENT_TIME.format(Instant.ofEpochMilli(m.createdAt)), "momentMediaUrl", media,
                "momentVideoUrl", m.videoUrl == null ? null : obj("firstPic", m.videoPic, "url", m.videoUrl));
    }

    Map<String, Object> commentView(Comment c) {
        User u = users.get(c.userId);
        List<Object> replies = new ArrayList<>();
        for (Comment r : c.replies) {
            User ru = users.get(r.userId), to = users.get(r.toUserId);
            replies.add(obj("applyUserId", r.userId, "applyUserNickname", ru == null ? "" : ru.nickname,
                    "applyToUserId", r.toUserId, "applyToUserNickname", to == null ? "" : to.nickname,
                    "applyCommentId", r.commentId, "applyContent", r.content, "createdAt", Long.toString(r.createdAt)));
        }
        return obj("userId", c.userId, "nickname", u == null ? "" : u.nickname, "avatarUrl", u == null ? null : u.avatarUrl,
                "sex", u == null ? 0 : u.sex, "age", u == null ? "" : u.age, "pictureFrame", u == null ? null : u.pictureFrame,
                "commentId", c.commentId, "content", c.content, "createdAt", Long.toString(c.createdAt), "applyList", replies);
    }

    /** GoodsResBean.Product for u: coin subscriptions carry rewardStatus 1 (buy), 2 (claim today), 3 (claimed). */
    JsonObject productView(JsonObject p, User u) {
        JsonObject out = p.deepCopy();
        if (p.get("productType").getAsInt() == 3) {
            int status = 1;
            if (u != null && p.get("id").getAsString().equals(u.coinSubProductId) && u.coinSubExpiresAt > now()) {
                status = today().equals(u.coinSubClaimDay) ? 3 : 2;
            }
            out.addProperty("rewardStatus", status);
        }
        return out;
    }
}

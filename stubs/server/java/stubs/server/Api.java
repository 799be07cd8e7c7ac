// Stand-in for the app's backend: one handler per Retrofit path of ApiService and api/service/*,
// each reading and changing State. Errors use the business codes the app reacts to.
package stubs.server;

import static stubs.server.State.DAY;
import static stubs.server.State.MINUTE;
import static stubs.server.State.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import stubs.registry.ImAccounts;
import stubs.registry.Purchases;

final class Api {
    static final int SESSION_ENDED = -32, NO_COINS = -969, ANCHOR_OFFLINE = -970, NEED_VIP = -1278,
            NOT_REGISTERED = -1280, MATCH_TOO_FAST = -1249, ACCOUNT_UNBOUND = -2026, ACCOUNT_BOUND = -2025,
            CALL_EXISTS = 1000, BLOCKED = -933, BAD_REQUEST = -1001, NOT_FOUND = -1002, NOT_ALLOWED = -1003,
            PURCHASE_INVALID = -1301;
    /** The address the app gives its S3 uploads (AwsUploadUtils: CDN + key, bucket AppConstant.AWS_BUCKET_NAME). */
    static final String UPLOAD_CDN = "https://cdn.example/", UPLOAD_BUCKET = "YOUR_AWS_BUCKET_NAME";

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its data object, the caller's token and the user it names (null if none). */
    static final class Ctx {
        final JsonObject d;
        final String token;
        final State.User user;

        Ctx(JsonObject d, String token, State.User user) {
            this.d = d;
            this.token = token;
            this.user = user;
        }
    }

    private final State st;
    private final Map<String, Function<Ctx, Object>> routes = new HashMap<>();

    Api(State st) {
        this.st = st;
        // ApiService
        routes.put("/0fIz/uPJCe/UALn4", c -> obj("records", st.banners));
        routes.put("/8M3ob/rkBh/w8rTy", c -> st.global);
        routes.put("/2YyH/Bbhat4/5j3GP", c -> obj("countryList", st.countries));
        routes.put("/IFgW7/vBqx9U/pFcd/MdFH1l", c -> obj("webUrl", st.h5));
        routes.put("/K7Hfbv/80CLP1/T3uCp", this::getProductList);
        routes.put("/759fr/3HqN0/J4Hda/xms9G", this::getUserGift);
        routes.put("/9Xsk/Qiwat/jI4kI/Y8Yk", this::getUserWalletInfo);
        routes.put("/hrVHP5/r1x16M/cMo6", this::getAllProductList);
        routes.put("/7tYfa/24Mm/VrX9X/PciT", this::payForMedia);
        routes.put("/0xuE/3n4tg/3rhY/AuRGv7", this::getFreeCall);
        routes.put("/8foATT/nGIL/Izyw8L/Jmtu", this::getSubRewards);
        routes.put("/zbO0/yI90hE/J6w8", this::getGiftList);
        routes.put("/DbMAy8/TPdQK/sd6Oa/B6hgV", this::submitUserAttribution);
        routes.put("/C0wFMz/ObHYio/WmCo/BHLLf", c -> st.business);
        routes.put("/m8uU/Pz55z/Hxko", this::getPopularList);
        routes.put("/WJZ9/UtVU/ZVEn5", this::getAnchorShowList);
        routes.put("/QpwUZB/LB4D/zm0Uk1", this::getUserAward);
        routes.put("/AG4L/yJR79H/sNQDP/Tmnvj", this::getUserAttendance);
        routes.put("/wpGZ/vZXx8G/ixHg/asEXku", this::getUserAttendanceValue);
        routes.put("/61CnH/ETvGT/ruUq/a8W9Lx", this::sendGift);
        routes.put("/TdlPKP/Zckv/KrG6", this::getCoinPromotionInfo);
        routes.put("/WQHN/OeLd/9y1T/75Dyj", c -> obj("forceVip", st.cfg("forceVip")));
        routes.put("/2dyv0/02G9/H91e/mYuHt", this::googlePayOrder);
        routes.put("/Fz5Zmb/8fm3/KLT2/WYarnL", this::confirmOrder);
        routes.put("/SfYiL/gU2h/3ifGF", this::payForChat);
        // MomentApiService
        routes.put("/v6nfw/pdP9C/vNSZ/26ew3", this::momentPageList);
        routes.put("/qFmSD/3l9Q/aDlz", this::likeCancelLike);
        routes.put("/RPrd/rZTj/VtAsf/zvM5k", this::disLikeMoment);
        routes.put("/OpjvVU/LxsO/ed6Fp", this::deleteMoment);
        routes.put("/fDP8yO/4PfP/dg02We/Mhtg", this::momentDiscussPage);
        routes.put("/9kJojM/Pb5eg/3GwEZ5/1nUOG7", this::issueMomentDiscuss);
        routes.put("/9JHC/hn9Fi/PgPlr/K0NLnR", this::deleteMomentDiscussById);
        // MsgService
        routes.put("/RFP5Wr/BpvDD5/BikK/7K9jt", this::getRecommendAnchor);
        // PlatformService
        routes.put("/YWmr2U/cjL7p/YnHf2T/X4sD", this::platformList);
        routes.put("/xvTbMX/OVqP8/uHDO6f/2ekFo", this::platformInfo);
        routes.put("/paXFer/gvI0/Dy10/GPETDG", c -> obj("countryList", st.countries));
        // UserApiService
        routes.put("/Sjtz/Or5q/gd8jY/6sibMn", this::deleteBlock);
        routes.put("/dKVqb/lQYnr7/Apummj", this::addBlock);
        routes.put("/6Slg/LoJOif/wB0Zr/9Bfix", this::getBlockList);
        routes.put("/E8HT/u6faK/vtWeI/wJ3OPn", this::register);
        routes.put("/9YxL/ksffZ5/ED2PTw/m5t04", this::login);
        routes.put("/3lQeWo/bwHG/1jC26S", this::report);
        routes.put("/jU75w/Lf6i/c14T/XTz1RU", this::getSubscriptionProducts);
        routes.put("/RWPxr/DkklBY/Q4kycl", this::getMySubscriptions);
        routes.put("/hV5YQj/gvnrh1/mMv4/yais", c -> st.userInfo(need(c), c.user));
        routes.put("/cklrI/L2xy/wZYT", this::getUserCover);
        routes.put("/QuAFOm/exbmD/N5vbA", this::editUserData);
        routes.put("/4LDK/Nyd5/yON7Or/CHHzX", this::addPhoto);
        routes.put("/6EhYhm/eFbNAH/pdCc/Eo8PT", this::deletePhoto);
        routes.put("/UBSw/Bav6/0aIGd1", this::deleteAccount);
        routes.put("/fWV3ru/rajA/oom089", this::bindAccount);
        routes.put("/yPMUSn/fNQ9i/20vB/ZHJDHA", this::getAccountList);
        routes.put("/sCby33/q0VFkq/GOZB/b30N", this::doNotDisturbMe);
        routes.put("/5pht/O8Xs/NFcuem", this::getUserInfo);
        routes.put("/zNg46/cRVagH/Tuuq", this::getUserPhoto);
        routes.put("/00IMyQ/Kx9E33/c2PR3M/cNSy", this::unFollowUser);
        routes.put("/2jAI8H/pl5Xt/z8r2X4/eKdu0G", this::followUser);
        routes.put("/MWWD/PJMngw/3hkzi/xkqDq", this::getFollowList);
        routes.put("/xBsvl/QMNlyg/ptMRZH/Knza", this::refreshToken);
        // VideoCallService
        routes.put("/pFIYZ/9wce/jpwWv", this::videoConnection);
        routes.put("/Y8tP/Laq7/3nnpx/DKqhl", this::videoPhotoCheck);
        routes.put("/MgsUKn/693Z/pttR", this::videoCall);
        routes.put("/9zGTc/RF15w5/JwqF/0cVQLx", this::hangup);
        routes.put("/C7VN/zxsW/QKPCL/hyAhS", this::rechargeReserving);
        routes.put("/OxHGz/GMfUj/77B2L/8DdgWC", this::hangupVideo);
        routes.put("/lfkd/GFou/1wC7", this::transfer);
        routes.put("/RykjU1/WOY5Y/SIZGaE", this::reportEvent);
        // VideoMatchingService
        routes.put("/Uyv4/ycKU/Cn4XJb", this::videoMatching);
        routes.put("/z6nL/pn9md/7MPA/iRK0", this::unFreezeVideoMatching);
        routes.put("/VNp5h/Ira5/VsqMhV/MklgB", this::reportMatchingInfo);
    }

    /** Runs the handler for path on the decrypted request {"data":…,"header":…}; returns the envelope's data. */
    Object call(String path, JsonObject request) {
        Function<Ctx, Object> handler = routes.get(path);
        if (handler == null) throw new ApiError(-1, "unknown path");
        JsonObject data = request.has("data") && request.get("data").isJsonObject() ? request.getAsJsonObject("data") : new JsonObject();
        JsonObject header = request.has("header") && request.get("header").isJsonObject() ? request.getAsJsonObject("header") : new JsonObject();
        String token = str(header, "accessToken");
        synchronized (st) {
            String userId = token == null ? null : st.tokens.get(token);
            return handler.apply(new Ctx(data, token, st.live(userId)));
        }
    }

    // ---- request helpers ----

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String text(JsonObject o, String k) {
        String s = str(o, k);
        return s == null || s.isBlank() ? null : s.trim();
    }

    static long num(JsonObject o, String k, long def) {
        String s = str(o, k);
        try {
            return s == null || s.isBlank() ? def : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new ApiError(BAD_REQUEST, "bad number for " + k);
        }
    }

    static String required(JsonObject o, String k) {
        String s = text(o, k);
        if (s == null) throw new ApiError(BAD_REQUEST, k + " is required");
        return s;
    }

    static State.User need(Ctx c) {
        if (c.user == null) throw new ApiError(SESSION_ENDED, "session ended, please log in again");
        return c.user;
    }

    State.User other(String userId) {
        State.User u = st.live(userId);
        if (u == null) throw new ApiError(NOT_FOUND, "user not found");
        return u;
    }

    State.User anchor(String userId) {
        State.User u = other(userId);
        if (!u.anchor()) throw new ApiError(NOT_FOUND, "anchor not found");
        return u;
    }

    static <T> List<T> page(List<T> all, JsonObject d) {
        int index = (int) num(d, "pageIndex", num(d, "index", 0));
        int size = (int) num(d, "pageSize", num(d, "size", 20));
        if (index < 0 || size <= 0) throw new ApiError(BAD_REQUEST, "bad paging");
        int from = Math.min(all.size(), index * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    void debit(State.User u, long hundredths) {
        if (u.gold < hundredths) throw new ApiError(NO_COINS, "not enough coins");
        u.gold -= hundredths;
    }

    List<State.User> anchorsFor(State.User viewer) {
        List<State.User> out = new ArrayList<>();
        for (State.User a : st.users.values()) if (a.anchor() && !a.deleted && !st.blockedEither(viewer, a)) out.add(a);
        return out;
    }

    static boolean online(State.User a) {
        return a.onlineState >= 2;
    }

    // ---- accounts ----

    /** The account a RegisterReqBean names: Google id for loginType 8, else the device (uuid, androidId). */
    static String accountKey(JsonObject d) {
        long type = num(d, "loginType", 10);
        if (type == 8) {
            String id = text(d, "openId") != null ? text(d, "openId") : text(d, "accountNumber");
            if (id == null) throw new ApiError(BAD_REQUEST, "Google account id is required");
            return "google:" + id;
        }
        String device = text(d, "uuid") != null ? text(d, "uuid") : text(d, "androidId") != null ? text(d, "androidId") : text(d, "deviceInfo");
        return "guest:" + (device == null ? "" : device);
    }

    State.User findAccount(String key) {
        for (State.User u : st.users.values()) {
            if (u.deleted) continue;
            if (key.startsWith("google:") && key.substring(7).equals(u.googleOpenId)) return u;
            if (key.equals("guest:" + u.guestKey)) return u;
        }
        return null;
    }

    Object session(State.User u) {
        String token = st.newToken();
        st.tokens.put(token, u.userId);
        if (u.imToken == null) u.imToken = st.newToken();
        ImAccounts.register(u.userId, u.imToken);
        st.review(u);
        return obj("userId", u.userId, "avatarUrl", u.avatarUrl, "nick", u.nickname, "sex", u.sex, "accountType", u.identity,
                "createdAt", u.createdAt, "lang", u.lang, "onOffDoNotDisturb", u.dnd, "token", token,
                "faceToken", u.imToken, "imToken", u.imToken, "defaultIndext", "gpstore_jump");
    }

    Object login(Ctx c) {
        State.User u = findAccount(accountKey(c.d));
        if (u == null) throw new ApiError(NOT_REGISTERED, "account not registered");
        return session(u);
    }

    Object register(Ctx c) {
        String key = accountKey(c.d);
        State.User u = findAccount(key);
        if (u == null) {
            u = new State.User();
            u.userId = st.nextId();
            u.identity = 1;
            u.sex = (int) num(c.d, "sex", 1);
            u.nickname = text(c.d, "nick") != null ? text(c.d, "nick") : "Guest" + u.userId;
            u.avatarUrl = text(c.d, "avatarUrl") != null ? text(c.d, "avatarUrl") : st.baseUrl + "/files/avatar_default.png";
            u.birthday = text(c.d, "birthday");
            u.lang = text(c.d, "language") != null ? text(c.d, "language") : "en";
            u.countryCode = text(c.d, "langCountry") != null ? text(c.d, "langCountry") : text(c.d, "timezoneCountry");
            u.onlineState = 2;
            u.createdAt = st.now();
            u.gold = st.cfg("registerGold");
            u.freeMessageTimes = st.cfg("registerFreeMessages");
            u.freeVideoTimes = st.cfg("registerFreeVideoTimes");
            if (key.startsWith("google:")) {
                u.googleOpenId = key.substring(7);
                u.googleEmail = text(c.d, "accountNumber");
            } else {
                u.guestKey = key.substring(6);
            }
            st.users.put(u.userId, u);
        }
        return session(u);
    }

    Object refreshToken(Ctx c) {
        State.User u = need(c);
        String token = st.newToken();
        st.tokens.put(token, u.userId);
        return obj("token", token);
    }

    Object deleteAccount(Ctx c) {
        State.User u = need(c);
        u.deleted = true;
        st.tokens.values().removeIf(u.userId::equals);
        return obj();
    }

    Object bindAccount(Ctx c) {
        State.User u = need(c);
        String openId = required(c.d, "openId");
        if (u.googleOpenId != null || findAccount("google:" + openId) != null) throw new ApiError(ACCOUNT_BOUND, "account already bound");
        u.googleOpenId = openId;
        u.googleEmail = text(c.d, "accountNumber");
        if (!u.bindBonusGiven) {
            u.bindBonusGiven = true;
            u.gold += st.cfg("bindBonusCoins") * 100L;
        }
        return obj();
    }

    Object getAccountList(Ctx c) {
        State.User u = need(c);
        List<Object> records = new ArrayList<>();
        if (u.googleOpenId != null) records.add(obj("accountNumber", u.googleEmail != null ? u.googleEmail : u.googleOpenId, "loginType", 8));
        return obj("records", records, "accountSecurityLevel", u.googleOpenId == null ? 0 : 1, "bonusGoldCoins", st.cfg("bindBonusCoins"));
    }

    Object doNotDisturbMe(Ctx c) {
        State.User u = need(c);
        u.dnd = num(c.d, "status", 0) == 1 ? 1 : 0;
        return obj("onOffDoNotDisturb", u.dnd);
    }

    Object submitUserAttribution(Ctx c) {
        need(c).attributionNetwork = text(c.d, "networkName");
        return obj();
    }

    // ---- profile ----

    Object getUserInfo(Ctx c) {
        State.User viewer = need(c);
        String id = text(c.d, "userId");
        return st.userInfo(id == null ? viewer : other(id), viewer);
    }

    Object getUserCover(Ctx c) {
        State.User u = need(c);
        st.review(u);
        int status = u.pendingAvatarUrl != null ? 0 : 1;
        return obj("userId", u.userId, "avatarUrl", u.avatarUrl, "pendingAvatarUrl", u.pendingAvatarUrl, "status", status,
                "naturalAvatarUrl", u.avatarUrl, "naturalPendingAvatarUrl", u.pendingAvatarUrl, "naturalStatus", status);
    }

    /** An uploaded object's CDN address, served from here: the S3 stand-in writes it below this server's files. */
    String served(String url) {
        return url != null && url.startsWith(UPLOAD_CDN) ? st.baseUrl + "/files/" + UPLOAD_BUCKET + "/" + url.substring(UPLOAD_CDN.length()) : url;
    }

    Object editUserData(Ctx c) {
        State.User u = need(c);
        st.review(u);
        String avatar = served(text(c.d, "avatarUrl")), nick = text(c.d, "nickname"), sign = str(c.d, "signature");
        if (nick != null && nick.length() > 30) throw new ApiError(BAD_REQUEST, "nickname too long");
        if (avatar != null || nick != null || sign != null) {
            if (avatar != null) u.pendingAvatarUrl = avatar;
            if (nick != null) u.pendingNick = nick;
            if (sign != null) u.pendingSignature = sign;
            u.pendingSince = st.now();
            st.review(u);
        }
        String birthday = text(c.d, "birthday");
        if (birthday != null) {
            u.birthday = birthday;
            try {
                // the app sends yyyyMMdd (EditProfileActivity)
                java.time.LocalDate born = birthday.length() == 8 ? java.time.LocalDate.parse(birthday, java.time.format.DateTimeFormatter.BASIC_ISO_DATE)
                        : java.time.LocalDate.parse(birthday.substring(0, 10));
                u.age = Integer.toString(java.time.Period.between(born,
                        java.time.LocalDate.parse(st.today())).getYears());
            } catch (RuntimeException ignored) {
                // birthday kept as sent; age unchanged
            }
        }
        if (text(c.d, "lang") != null) u.lang = text(c.d, "lang");
        return obj();
    }

    Object getUserPhoto(Ctx c) {
        State.User viewer = need(c);
        String id = text(c.d, "userId");
        State.User u = id == null ? viewer : other(id);
        List<Object> records = new ArrayList<>();
        for (State.Photo p : u.album) records.add(obj("id", p.id, "url", p.url, "type", 0));
        return obj("records", records);
    }

    Object addPhoto(Ctx c) {
        State.User u = need(c);
        List<String> urls = new ArrayList<>();
        for (String s : required(c.d, "urls").split(",")) if (!s.isBlank()) urls.add(served(s.trim()));
        if (u.album.size() + urls.size() > st.cfg("maxPhotos")) throw new ApiError(NOT_ALLOWED, "too many photos");
        for (String url : urls) u.album.add(new State.Photo(st.nextId(), url));
        return obj();
    }

    Object deletePhoto(Ctx c) {
        State.User u = need(c);
        String id = required(c.d, "id");
        if (!u.album.removeIf(p -> p.id.equals(id))) throw new ApiError(NOT_FOUND, "photo not found");
        return obj();
    }

    // ---- follows, blocks, reports ----

    Object followUser(Ctx c) {
        State.User u = need(c);
        for (String id : required(c.d, "toUserIds").split(",")) {
            State.User o = other(id.trim());
            if (o == u) throw new ApiError(NOT_ALLOWED, "cannot follow yourself");
            if (!u.following.contains(o.userId)) u.following.add(o.userId);
        }
        return obj();
    }

    Object unFollowUser(Ctx c) {
        State.User u = need(c);
        u.following.remove(other(required(c.d, "toUserId")).userId);
        return obj();
    }

    Object getFollowList(Ctx c) {
        State.User u = need(c);
        long type = num(c.d, "friendType", 0);
        List<State.User> list = new ArrayList<>();
        for (State.User o : st.users.values()) {
            if (o.deleted || o == u) continue;
            boolean fan = st.follows(o, u), following = st.follows(u, o);
            if (type == 0 ? fan : type == 1 ? following : fan && following) list.add(o);
        }
        List<Object> records = new ArrayList<>();
        for (State.User o : page(list, c.d)) {
            records.add(obj("userId", o.userId, "nick", o.nickname, "avatarUrl", o.avatarUrl, "countryCode", o.countryCode,
                    "isOnline", o.onlineState > 0, "jobStatus", o.identity, "isFocusOn", st.follows(u, o) ? "1" : "0",
                    "onlineState", o.onlineState, "intimacy", st.intimacy(u, o), "pictureFrame", o.pictureFrame));
        }
        return obj("records", records);
    }

    Object addBlock(Ctx c) {
        State.User u = need(c);
        State.User o = other(required(c.d, "toUserId"));
        if (o == u) throw new ApiError(NOT_ALLOWED, "cannot block yourself");
        u.blocked.add(o.userId);
        return obj();
    }

    Object deleteBlock(Ctx c) {
        need(c).blocked.remove(required(c.d, "toUserId"));
        return obj();
    }

    Object getBlockList(Ctx c) {
        State.User u = need(c);
        List<Object> all = new ArrayList<>();
        for (String id : u.blocked) {
            State.User o = st.users.get(id);
            all.add(obj("avatarUrl", o.avatarUrl, "blackUserId", o.userId, "nickname", o.nickname,
                    "countryCode", o.countryCode, "pictureFrame", o.pictureFrame));
        }
        return obj("records", page(all, c.d), "total", all.size());
    }

    Object report(Ctx c) {
        State.User u = need(c);
        String reported = required(c.d, "reportedUserId");
        other(reported);
        long type = num(c.d, "reportedType", 0);
        String content = text(c.d, "reportedContentId");
        if (type == 1) {
            if (content == null) throw new ApiError(BAD_REQUEST, "reportedContentId is required");
            moment(content);
        }
        JsonObject r = c.d.deepCopy();
        r.addProperty("reporterId", u.userId);
        r.addProperty("at", st.now());
        st.reports.add(r);
        return obj("success", true);
    }

    // ---- anchors, ranking, search ----

    Object getAnchorShowList(Ctx c) {
        State.User u = need(c);
        long listType = num(c.d, "listType", 2);
        String country = text(c.d, "countryCode");
        List<State.User> all = anchorsFor(u);
        Comparator<State.User> onlineFirst = Comparator.comparingInt(a -> online(a) ? 0 : 1);
        if (listType == 1) {
            all.sort(Comparator.comparingLong((State.User a) -> -a.createdAt));
        } else if (listType == 5) {
            all.sort(onlineFirst.thenComparingInt(a -> -a.level));
        } else if (listType == 4) {
            all.removeIf(a -> !online(a));
            all.sort(Comparator.comparingInt(a -> a.price));
        } else {
            all.sort(onlineFirst.thenComparingInt(a -> -a.popularity));
        }
        List<Object> inCountry = new ArrayList<>(), list = new ArrayList<>(), random = new ArrayList<>();
        if (country != null) {
            List<State.User> rest = new ArrayList<>();
            for (State.User a : all) {
                if (country.equalsIgnoreCase(a.countryCode)) {
                    if (num(c.d, "pageIndex", 0) == 0) inCountry.add(st.anchorEntity(a, u));
                } else {
                    rest.add(a);
                }
            }
            all = rest;
        }
        for (State.User a : page(all, c.d)) list.add(st.anchorEntity(a, u));
        for (State.User a : anchorsFor(u)) if (online(a) && random.size() < 4) random.add(st.anchorEntity(a, u));
        return obj("anchorList", list, "randomRecommendedList", random, "anchorListCountry", inCountry);
    }

    Object getPopularList(Ctx c) {
        State.User u = need(c);
        long scope = num(c.d, "scope", 0);
        long since = st.now() - (scope == 0 ? DAY : scope == 1 ? 7 * DAY : 30 * DAY);
        Map<String, Long> score = new HashMap<>();
        for (State.GiftEvent g : st.giftEvents) if (g.at() >= since) score.merge(g.anchorId(), g.value(), Long::sum);
        List<State.User> all = anchorsFor(u);
        all.sort(Comparator.comparingLong((State.User a) -> -(a.popularity * 100L + score.getOrDefault(a.userId, 0L))));
        List<Object> rank = new ArrayList<>();
        for (State.User a : page(all, c.d)) {
            Map<String, Object> entry = st.anchorEntity(a, u);
            entry.put("value", Long.toString(a.popularity * 100L + score.getOrDefault(a.userId, 0L)));
            rank.add(entry);
        }
        return obj("rankList", rank);
    }

    Object getRecommendAnchor(Ctx c) {
        State.User u = need(c);
        List<Object> list = new ArrayList<>();
        for (State.User a : anchorsFor(u)) {
            if (!online(a) || list.size() >= 20) continue;
            list.add(obj("userId", a.userId, "nickname", a.nickname, "avatarUrl", a.avatarUrl, "countryCode", a.countryCode,
                    "signature", a.signature == null ? "" : a.signature, "onlineStatus", a.onlineState, "sex", a.sex,
                    "price", a.price, "age", intOf(a.age), "pictureFrame", a.pictureFrame == null ? "" : a.pictureFrame));
        }
        return obj("onlineAnchorCount", list);
    }

    static int intOf(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    Object getUserGift(Ctx c) {
        need(c);
        State.User a = other(required(c.d, "userId"));
        List<Object> records = new ArrayList<>();
        for (Map.Entry<String, Integer> e : a.gifts.entrySet()) {
            JsonObject g = st.gift(e.getKey());
            if (g == null) continue;
            records.add(obj("goodsId", e.getKey(), "goodsName", str(g, "goodsName"), "goodsIconUrl", str(g, "goodsIconUrl"),
                    "amount", str(g, "amount"), "goodsCount", Integer.toString(e.getValue())));
        }
        return obj("records", records);
    }

    // ---- goods, wallet, orders ----

    Object getProductList(Ctx c) {
        long type = num(c.d, "productType", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : st.products) {
            long t = p.get("productType").getAsLong();
            if (t == type || (type == 0 && t == 3) || (type == 2 && t == 1)) list.add(st.productView(p, c.user));
        }
        return goods(list);
    }

    Object getAllProductList(Ctx c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : st.products) list.add(st.productView(p, c.user));
        return goods(list);
    }

    static Object goods(List<JsonObject> list) {
        list.sort(Comparator.comparingInt(p -> p.has("productSort") ? p.get("productSort").getAsInt() : 0));
        List<Object> brief = new ArrayList<>();
        for (JsonObject p : list) {
            brief.add(obj("id", str(p, "id"), "platformProductId", str(p, "platformProductId"),
                    "productType", p.get("productType").getAsInt(), "isSub", p.has("isSub") ? p.get("isSub").getAsInt() : 0));
        }
        return obj("productList", list, "productBriefList", brief);
    }

    Object getUserWalletInfo(Ctx c) {
        State.User u = need(c);
        return obj("goldNumber", u.gold, "freeVideoTimes", u.freeVideoTimes, "vipFreeVideoTimes", st.vipFreeVideoTimes(u),
                "freeMessageTimes", u.freeMessageTimes);
    }

    Object getCoinPromotionInfo(Ctx c) {
        State.User u = need(c);
        JsonObject out = st.promotion.deepCopy();
        JsonObject p = st.product(str(out, "productId"));
        if (p == null || (u.hasRecharge && out.has("firstRechargeOnly") && out.get("firstRechargeOnly").getAsBoolean())) {
            return obj("countDown", 0);
        }
        out.remove("firstRechargeOnly");
        out.addProperty("productType", p.get("productType").getAsInt());
        out.addProperty("platformProductId", str(p, "platformProductId"));
        return out;
    }

    Object googlePayOrder(Ctx c) {
        State.User u = need(c);
        JsonObject p = st.product(required(c.d, "productId"));
        if (p == null) throw new ApiError(NOT_FOUND, "product not found");
        return obj("orderNo", newOrder(u, p, "google").orderNo);
    }

    State.Order newOrder(State.User u, JsonObject p, String channel) {
        State.Order o = new State.Order();
        o.orderNo = "SO" + st.nextId();
        o.userId = u.userId;
        o.productId = str(p, "id");
        o.sku = str(p, "platformProductId");
        o.channel = channel;
        o.createdAt = st.now();
        st.orders.put(o.orderNo, o);
        return o;
    }

    /** Confirms only a purchase the billing stand-in delivered (stubs.registry.Purchases), then credits it. */
    Object confirmOrder(Ctx c) {
        State.User u = need(c);
        JsonObject purchase;
        try {
            purchase = JsonParser.parseString(required(c.d, "payload")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(PURCHASE_INVALID, "purchase payload is not valid");
        }
        String token = text(purchase, "purchaseToken");
        String sku = Purchases.productOf(token);
        if (sku == null) throw new ApiError(PURCHASE_INVALID, "purchase not found or not paid");
        JsonObject p = st.productBySku(sku);
        if (p == null) throw new ApiError(PURCHASE_INVALID, "unknown product " + sku);
        State.Order order = null;
        for (State.Order o : st.orders.values()) {
            if (o.status == 0 && purchase.toString().contains("\"" + o.orderNo + "\"")) order = o;
        }
        if (order == null) {
            for (State.Order o : st.orders.values()) if (o.status == 0 && o.userId.equals(u.userId) && sku.equals(o.sku)) order = o;
        }
        // Every open purchase page confirms the same purchase: a repeat is answered as done, credited once.
        if (!Purchases.confirm(token)) return obj();
        State.User buyer = u;
        if (order != null) {
            order.status = 1;
            if (st.live(order.userId) != null) buyer = st.live(order.userId);
        }
        credit(buyer, p);
        return obj();
    }

    void credit(State.User u, JsonObject p) {
        long now = st.now();
        int type = p.get("productType").getAsInt(), amount = p.get("amount").getAsInt();
        int presented = p.has("presentedGold") ? p.get("presentedGold").getAsInt() : 0;
        u.hasRecharge = true;
        switch (type) {
            case 1, 2 -> {
                u.vipExpiredAt = Math.max(now, u.vipExpiredAt) + amount * DAY;
                if (type == 2) u.vipSubExpiresAt = u.vipExpiredAt;
            }
            case 3 -> {
                u.gold += presented * 100L;
                u.coinSubProductId = str(p, "id");
                u.coinSubExpiresAt = Math.max(now, u.coinSubExpiresAt) + amount * DAY;
            }
            case 4, 8 -> u.matchCardCount += amount;
            default -> u.gold += (amount + presented) * 100L;
        }
    }

    Object getSubRewards(Ctx c) {
        State.User u = need(c);
        JsonObject p = u.coinSubProductId == null ? null : st.product(u.coinSubProductId);
        if (p == null || u.coinSubExpiresAt <= st.now()) throw new ApiError(NOT_ALLOWED, "no active coin subscription");
        if (st.today().equals(u.coinSubClaimDay)) throw new ApiError(NOT_ALLOWED, "today's coins already received");
        u.coinSubClaimDay = st.today();
        u.gold += p.get("presentGoldEveryDay").getAsInt() * 100L;
        return obj();
    }

    Object getFreeCall(Ctx c) {
        State.User u = need(c);
        if (!st.vip(u)) throw new ApiError(NEED_VIP, "VIP required");
        long interval = st.global.get("timeIntervalForFreeTimes").getAsLong() * 1000L;
        if (u.lastFreeCallClaim > 0 && st.now() < u.lastFreeCallClaim + interval) throw new ApiError(NOT_ALLOWED, "free call already received");
        u.lastFreeCallClaim = st.now();
        u.vipFreeVideoTimes = st.vipFreeVideoTimes(u) + 1;
        u.vipFreeVideoTimesExpiredAt = st.now() + st.global.get("freeTimesExpiredAt").getAsLong() * 1000L;
        return obj();
    }

    Object getSubscriptionProducts(Ctx c) {
        need(c);
        List<Object> coinSubs = new ArrayList<>(), vipSubs = new ArrayList<>();
        for (JsonObject p : st.products) {
            int type = p.get("productType").getAsInt();
            if (type == 3) {
                int daily = p.get("presentGoldEveryDay").getAsInt();
                coinSubs.add(obj("sortNumber", p.get("productSort").getAsInt(), "platformProductId", str(p, "platformProductId"),
                        "tag", str(p, "save") == null ? "" : str(p, "save"), "pictureUrl", str(p, "picture"),
                        "presentedGold", p.get("presentedGold").getAsInt(), "totalDailyCoin", daily * p.get("amount").getAsInt(),
                        "price", p.get("price").getAsInt() / 100.0, "title", str(p, "name"),
                        "subCoinDesc", List.of(p.get("presentedGold").getAsInt() + " coins at once", daily + " coins every day")));
            } else if (type == 2) {
                vipSubs.add(obj("type", 1, "desc", str(p, "description"), "descTitle", str(p, "name"), "descDetail", str(p, "description")));
            }
        }
        return obj("records", st.subscriptions, "myCoinSubList", coinSubs, "myVipSubList", vipSubs);
    }

    Object getMySubscriptions(Ctx c) {
        State.User u = need(c);
        List<Object> mine = new ArrayList<>(), love = new ArrayList<>();
        long now = st.now();
        for (JsonElement e : st.subscriptions) {
            JsonObject s = e.getAsJsonObject();
            int type = s.get("type").getAsInt();
            long until = type == 1 ? u.vipSubExpiresAt : type == 2 ? u.coinSubExpiresAt : 0;
            Map<String, Object> item = obj("name", str(s, "name"), "desc", str(s, "desc"), "picture", str(s, "picture"), "type", type,
                    "detailName", str(s, "detailName"), "detailDesc", str(s, "detailDesc"), "detailPicture", str(s, "detailPicture"),
                    "available", until > now ? java.time.LocalDate.ofInstant(java.time.Instant.ofEpochMilli(until), java.time.ZoneOffset.UTC).toString() : "",
                    "sortNumber", s.get("sortNumber").getAsInt(), "productTitle", str(s, "productTitle"));
            (until > now ? mine : love).add(item);
        }
        return obj("mySubscriptions", mine, "usersLove", love);
    }

    Object platformList(Ctx c) {
        need(c);
        String country = text(c.d, "countryCode");
        JsonElement list = country != null && st.payChannels.has(country) ? st.payChannels.get(country) : st.payChannels.get("default");
        return obj("payChannelList", list, "payWayTitleText", "Choose a payment method", "payGoogleText", "Google Play",
                "payGoogleTitleHintText", "", "payGoogleTitleText", "Google Play", "payGoogleContentText", "", "payCountryText", "Country");
    }

    Object platformInfo(Ctx c) {
        State.User u = need(c);
        JsonObject p = st.product(required(c.d, "productId"));
        if (p == null) p = st.productBySku(required(c.d, "productId"));
        if (p == null) throw new ApiError(NOT_FOUND, "product not found");
        String channel = str(c.d, "payChannel");
        if (channel == null) throw new ApiError(BAD_REQUEST, "payChannel is required");
        State.Order o = newOrder(u, p, channel);
        return obj("redirectUrl", st.baseUrl + "/files/h5/pay.html?orderNo=" + o.orderNo, "data", "", "orderNo", o.orderNo);
    }

    // ---- attendance ----

    int checkInDay(State.User u) {
        String yesterday = java.time.LocalDate.parse(st.today()).minusDays(1).toString();
        boolean today = st.today().equals(u.lastCheckInDay);
        int streak = today || yesterday.equals(u.lastCheckInDay) ? u.streak : 0;
        return today ? (streak - 1) % 7 + 1 : streak % 7 + 1;
    }

    Object getUserAttendanceValue(Ctx c) {
        State.User u = need(c);
        boolean checked = st.today().equals(u.lastCheckInDay);
        int day = checkInDay(u);
        JsonArray coins = st.attendance.getAsJsonArray("days");
        List<Object> status = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            int s = i < day ? 1 : i == day ? (checked ? 1 : 3) : 0;
            status.add(obj("number", i, "status", s, "isToday", i == day));
        }
        boolean vip = st.vip(u), bonusDue = checked && vip && !st.today().equals(u.vipBonusDay);
        List<Object> rewards = new ArrayList<>();
        rewards.add(obj("icon", st.baseUrl + "/files/coin.png", "name", "Coins", "type", 3,
                "number", coins.get(day - 1).getAsString(), "received", checked, "isSubscribed", 1));
        rewards.add(obj("icon", st.baseUrl + "/files/coin.png", "name", "VIP bonus", "type", 1, "subStatus", vip ? "" : "VIP only",
                "number", st.attendance.get("vipBonus").getAsString(), "isSubscribed", vip ? 0 : 1,
                "received", st.today().equals(u.vipBonusDay)));
        return obj("checkInStatus", status, "rewards", rewards, "checkInButton", !checked ? 0 : bonusDue ? 2 : 1);
    }

    Object getUserAttendance(Ctx c) {
        State.User u = need(c);
        if (st.today().equals(u.lastCheckInDay)) return obj("checkInResult", false);
        int day = checkInDay(u);
        u.streak = day == 1 ? 1 : u.streak + 1;
        u.lastCheckInDay = st.today();
        u.gold += st.attendance.getAsJsonArray("days").get(day - 1).getAsLong() * 100L;
        return obj("checkInResult", true);
    }

    Object getUserAward(Ctx c) {
        State.User u = need(c);
        if (u.googleOpenId == null) throw new ApiError(ACCOUNT_UNBOUND, "bind a Google account first");
        if (!st.today().equals(u.lastCheckInDay) || !st.vip(u) || st.today().equals(u.vipBonusDay)) {
            return obj("bonusResult", false, "bonusList", List.of());
        }
        u.vipBonusDay = st.today();
        int bonus = st.attendance.get("vipBonus").getAsInt();
        u.gold += bonus * 100L;
        return obj("bonusResult", true, "bonusList", List.of(bonus));
    }

    // ---- chat, gifts, media ----

    Object payForChat(Ctx c) {
        State.User u = need(c);
        State.User to = other(required(c.d, "toUserId"));
        if (st.blockedEither(u, to)) throw new ApiError(BLOCKED, "you cannot message this user");
        if (u.freeMessageTimes > 0) {
            u.freeMessageTimes--;
        } else if (!st.vip(u)) {
            if (st.cfg("forceVip") == 1) throw new ApiError(NEED_VIP, "VIP required to chat");
            debit(u, st.cfg("chatPrice"));
            st.addIntimacy(u, to, st.cfg("chatPrice"));
        }
        return obj("content", str(c.d, "content"));
    }

    Object payForMedia(Ctx c) {
        State.User u = need(c);
        String mediaId = required(c.d, "mediaId");
        if (u.unlockedMedia.contains(mediaId)) return obj();
        if (st.cfg("forceVip") == 1) {
            if (!st.vip(u)) throw new ApiError(NEED_VIP, "VIP required to unlock");
        } else {
            debit(u, st.cfg("mediaPrice"));
        }
        u.unlockedMedia.add(mediaId);
        return obj();
    }

    Object getGiftList(Ctx c) {
        List<JsonElement> all = new ArrayList<>();
        st.gifts.forEach(all::add);
        return obj("records", page(all, c.d), "total", all.size());
    }

    Object sendGift(Ctx c) {
        State.User u = need(c);
        State.User a = other(required(c.d, "anchorId"));
        JsonObject g = st.gift(required(c.d, "goodsId"));
        if (g == null) throw new ApiError(NOT_FOUND, "gift not found");
        if (st.blockedEither(u, a)) throw new ApiError(BLOCKED, "you cannot send gifts to this user");
        long price = g.get("amount").getAsLong() * 100L;
        debit(u, price);
        a.gifts.merge(str(g, "goodsId"), 1, Integer::sum);
        st.giftEvents.add(new State.GiftEvent(a.userId, u.userId, price, st.now()));
        st.addIntimacy(u, a, price);
        return obj();
    }

    // ---- moments ----

    State.Moment moment(String id) {
        for (State.Moment m : st.moments) if (m.momentId.equals(id) && !m.deleted) return m;
        throw new ApiError(NOT_FOUND, "moment not found");
    }

    Object momentPageList(Ctx c) {
        State.User u = need(c);
        String someone = text(c.d, "someoneId");
        List<State.Moment> list = new ArrayList<>();
        for (State.Moment m : st.moments) {
            State.User author = st.live(m.userId);
            if (m.deleted || author == null || u.hiddenMoments.contains(m.momentId) || st.blockedEither(u, author)) continue;
            if (someone == null || someone.equals(m.userId)) list.add(m);
        }
        list.sort(Comparator.comparingLong((State.Moment m) -> -m.createdAt));
        List<Object> records = new ArrayList<>();
        for (State.Moment m : page(list, c.d)) records.add(obj("user", st.userInfo(st.users.get(m.userId), u), "moment", st.momentView(m, u)));
        return obj("records", records);
    }

    Object likeCancelLike(Ctx c) {
        State.User u = need(c);
        State.Moment m = moment(required(c.d, "momentId"));
        if (!m.likes.remove(u.userId)) m.likes.add(u.userId);
        return obj();
    }

    Object disLikeMoment(Ctx c) {
        need(c).hiddenMoments.add(moment(required(c.d, "momentId")).momentId);
        return obj();
    }

    Object deleteMoment(Ctx c) {
        State.User u = need(c);
        State.Moment m = moment(required(c.d, "momentId"));
        if (!m.userId.equals(u.userId)) throw new ApiError(NOT_ALLOWED, "only the author can delete a moment");
        m.deleted = true;
        return obj();
    }

    Object momentDiscussPage(Ctx c) {
        State.User u = need(c);
        List<Object> records = new ArrayList<>();
        for (State.Comment cm : moment(required(c.d, "momentId")).comments) {
            if (!st.blockedEither(u, st.users.get(cm.userId))) records.add(st.commentView(cm));
        }
        return obj("records", records);
    }

    Object issueMomentDiscuss(Ctx c) {
        State.User u = need(c);
        State.Moment m = moment(required(c.d, "momentId"));
        String content = required(c.d, "content"), parentId = text(c.d, "commentId");
        State.Comment cm = new State.Comment();
        cm.commentId = st.nextId();
        cm.userId = u.userId;
        cm.content = content;
        cm.createdAt = st.now();
        if (parentId == null) {
            m.comments.add(cm);
            return obj();
        }
        for (State.Comment top : m.comments) {
            if (top.commentId.equals(parentId)) {
                cm.toUserId = top.userId;
                top.replies.add(cm);
                return obj();
            }
            for (State.Comment r : top.replies) {
                if (r.commentId.equals(parentId)) {
                    cm.toUserId = r.userId;
                    top.replies.add(cm);
                    return obj();
                }
            }
        }
        throw new ApiError(NOT_FOUND, "comment not found");
    }

    Object deleteMomentDiscussById(Ctx c) {
        State.User u = need(c);
        String id = required(c.d, "commentId");
        for (State.Moment m : st.moments) {
            for (State.Comment top : m.comments) {
                if (top.commentId.equals(id) || top.replies.stream().anyMatch(r -> r.commentId.equals(id))) {
                    State.Comment target = top.commentId.equals(id) ? top
                            : top.replies.stream().filter(r -> r.commentId.equals(id)).findFirst().orElseThrow();
                    if (!target.userId.equals(u.userId) && !m.userId.equals(u.userId)) {
                        throw new ApiError(NOT_ALLOWED, "only the author can delete a comment");
                    }
                    if (target == top) m.comments.remove(top); else top.replies.remove(target);
                    return obj();
                }
            }
        }
        throw new ApiError(NOT_FOUND, "comment not found");
    }

    // ---- video calls ----

    State.Call callOf(State.User u, String id) {
        State.Call call = id == null ? null : st.calls.get(id);
        if (call == null || !call.userId.equals(u.userId)) throw new ApiError(NOT_FOUND, "call record not found");
        return call;
    }

    Object videoCall(Ctx c) {
        State.User u = need(c);
        State.User a = anchor(required(c.d, "toUserId"));
        for (State.Call old : new ArrayList<>(st.calls.values())) {
            if (old.userId.equals(u.userId) && old.endedAt == 0 && !old.induced) settle(old, old.connectedAt == 0 ? 0 : (st.now() - old.connectedAt) / 1000);
        }
        if (a.blocked.contains(u.userId)) throw new ApiError(BLOCKED, "the anchor has blocked you");
        if (a.onlineState == 0) throw new ApiError(ANCHOR_OFFLINE, "the anchor is offline");
        if (a.onlineState == 1) throw new ApiError(CALL_EXISTS, "the anchor is in another call");
        boolean free = u.freeVideoTimes + st.vipFreeVideoTimes(u) > 0;
        if (!free && u.gold < a.price) throw new ApiError(NO_COINS, "not enough coins for one minute");
        State.Call call = new State.Call();
        call.callRecordId = st.nextId();
        call.userId = u.userId;
        call.anchorId = a.userId;
        call.roomId = text(c.d, "roomId");
        call.triggerType = (int) num(c.d, "triggerType", -1);
        call.price = a.price;
        call.free = free;
        call.createdAt = st.now();
        st.calls.put(call.callRecordId, call);
        return obj("freeVideoTimes", u.freeVideoTimes + st.vipFreeVideoTimes(u), "callRecordId", call.callRecordId, "answerUserId", a.userId);
    }

    Object videoConnection(Ctx c) {
        State.User u = need(c);
        State.Call call = callOf(u, text(c.d, "callRecordId"));
        if (call.endedAt != 0) throw new ApiError(NOT_ALLOWED, "call already ended");
        if (call.connectedAt == 0) {
            call.connectedAt = st.now();
            if (call.free) {
                if (st.vipFreeVideoTimes(u) > 0) u.vipFreeVideoTimes--; else u.freeVideoTimes--;
            } else {
                u.gold -= Math.min(u.gold, call.price);
                call.chargedMinutes = 1;
            }
            st.users.get(call.anchorId).onlineState = 1;
        }
        return obj("startTime", call.connectedAt, "hearBeatInterval", st.cfg("heartBeatSeconds"));
    }

    Object rechargeReserving(Ctx c) {
        State.User u = need(c);
        State.Call call = callOf(u, text(c.d, "callRecordId"));
        if (call.endedAt != 0 || call.connectedAt == 0) throw new ApiError(NOT_ALLOWED, "call is not in progress");
        charge(call, (st.now() - call.connectedAt) / 1000);
        if (u.gold < call.price) throw new ApiError(NO_COINS, "not enough coins for the next minute");
        return obj("userBalance", u.gold);
    }

    /** Debits the started minutes of a connected call not yet paid (the first one is free on a free call). */
    void charge(State.Call call, long seconds) {
        State.User u = st.users.get(call.userId);
        long minutes = Math.max(1, (seconds + 59) / 60) - (call.free ? 1 : 0);
        while (call.chargedMinutes < minutes && u.gold >= call.price) {
            u.gold -= call.price;
            call.chargedMinutes++;
        }
        if (call.chargedMinutes < minutes && u.gold > 0) {
            u.gold = 0;
            call.chargedMinutes = (int) minutes;
        }
    }

    void settle(State.Call call, long seconds) {
        if (call.connectedAt != 0) {
            charge(call, seconds);
            State.User a = st.users.get(call.anchorId);
            if (a.onlineState == 1) a.onlineState = a.seedOnlineState == 1 ? 2 : a.seedOnlineState;
            st.addIntimacy(st.users.get(call.userId), a, (long) call.chargedMinutes * call.price);
        }
        call.duration = seconds;
        call.endedAt = st.now();
    }

    Object hangup(Ctx c) {
        State.User u = need(c);
        String id = text(c.d, "callRecordId"), room = text(c.d, "roomId");
        State.Call call = id == null ? null : st.calls.get(id);
        if (call == null && room != null) {
            for (State.Call x : st.calls.values()) if (room.equals(x.roomId) && x.userId.equals(u.userId)) call = x;
        }
        if (call == null || !call.userId.equals(u.userId)) throw new ApiError(NOT_FOUND, "call record not found");
        if (call.endedAt == 0) {
            long seconds = Math.max(0, num(c.d, "duration", 0));
            call.hangupReason = (int) num(c.d, "hangupReason", 0);
            settle(call, seconds);
        }
        return obj();
    }

    Object hangupVideo(Ctx c) {
        State.User u = need(c);
        State.Call call = new State.Call();
        call.callRecordId = st.nextId();
        call.userId = u.userId;
        call.anchorId = anchor(required(c.d, "anchorId")).userId;
        call.induced = true;
        call.createdAt = call.endedAt = st.now();
        st.calls.put(call.callRecordId, call);
        return obj();
    }

    Object transfer(Ctx c) {
        need(c);
        State.User a = anchor(required(c.d, "toAccountId"));
        if (!online(a)) throw new ApiError(ANCHOR_OFFLINE, "the anchor is offline");
        return obj("answerUserId", a.userId);
    }

    Object videoPhotoCheck(Ctx c) {
        State.User u = need(c);
        State.Call call = callOf(u, str(c.d.has("businessData") ? c.d.getAsJsonObject("businessData") : null, "callRecordId"));
        try {
            if (Base64.getMimeDecoder().decode(required(c.d, "base64Code")).length == 0) throw new IllegalArgumentException();
        } catch (IllegalArgumentException e) {
            throw new ApiError(BAD_REQUEST, "base64Code is not an image");
        }
        call.photoChecks++;
        return obj();
    }

    Object reportEvent(Ctx c) {
        State.User u = need(c);
        String room = required(c.d, "roomId");
        JsonObject event = c.d.deepCopy();
        event.addProperty("userId", u.userId);
        st.callEvents.add(event);
        for (State.Call x : st.calls.values()) if (room.equals(x.roomId) && x.userId.equals(u.userId)) x.events = event;
        return obj();
    }

    // ---- matching ----

    Object videoMatching(Ctx c) {
        State.User u = need(c);
        long now = st.now();
        if (now - u.lastMatchAt < st.cfg("matchMinIntervalMillis")) throw new ApiError(MATCH_TOO_FAST, "too fast, try again");
        u.lastMatchAt = now;
        long interval = st.cfg("freezeIntervalMinutes") * MINUTE;
        if (u.freezeStart > 0 && now >= u.freezeStart + interval) {
            u.freezeStart = 0;
            u.remainingMatches = st.cfg("matchesPerCycle");
        }
        if (u.remainingMatches < 0) u.remainingMatches = st.cfg("matchesPerCycle");
        if (u.freezeStart == 0 && u.remainingMatches == 0) {
            if (u.matchCardCount > 0) {
                u.matchCardCount--;
                u.remainingMatches = st.cfg("matchesPerCycle");
            } else {
                u.freezeStart = now;
            }
        }
        if (u.freezeStart > 0) return matching(u, null, u.freezeStart + interval - now);
        List<State.User> candidates = anchorsFor(u);
        candidates.removeIf(a -> !online(a) || u.matchSkipped.contains(a.userId));
        if (candidates.isEmpty()) throw new ApiError(NOT_FOUND, "no anchor is available now");
        State.User a = candidates.get(u.matchCursor++ % candidates.size());
        u.remainingMatches--;
        List<String> photos = new ArrayList<>();
        for (State.Photo p : a.album) photos.add(p.url);
        return matching(u, obj("anchorId", a.userId, "nickname", a.nickname, "country", a.countryCode, "anchorAvatarUrl", a.avatarUrl,
                "mediaUrl", a.mediaUrl, "remark", a.remark, "signature", a.signature, "onlineStatus", a.onlineState,
                "anchorPhotoList", photos, "price", a.price, "followed", st.follows(u, a), "level", a.level, "weekStar", a.weekStar), 0);
    }

    Object matching(State.User u, Object anchor, long remainingFreeze) {
        return obj("freezeStartTime", u.freezeStart, "freezeInterval", st.cfg("freezeIntervalMinutes"),
                "remainingMatches", Integer.toString(u.remainingMatches), "unfreezePrice", Integer.toString(st.cfg("unfreezePrice")),
                "remainingFreezingTime", remainingFreeze, "videoMatchAnchor", anchor);
    }

    Object unFreezeVideoMatching(Ctx c) {
        State.User u = need(c);
        if (u.freezeStart == 0 || st.now() >= u.freezeStart + st.cfg("freezeIntervalMinutes") * MINUTE) {
            throw new ApiError(NOT_ALLOWED, "matching is not frozen");
        }
        debit(u, st.cfg("unfreezePrice") * 100L);
        u.freezeStart = 0;
        u.remainingMatches = st.cfg("matchesPerCycle");
        return obj();
    }

    Object reportMatchingInfo(Ctx c) {
        State.User u = need(c);
        State.User a = anchor(required(c.d, "anchorId"));
        if (num(c.d, "matchResult", 0) == 1) u.matchSkipped.add(a.userId); else u.matchSkipped.remove(a.userId);
        return obj();
    }
}

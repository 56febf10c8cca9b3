// A replacement for the app's backend, for local runs and tests: the in-memory state and every endpoint.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Raw;
import backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/** All state lives here; BackendServer calls one handler at a time (synchronized on this object). */
final class Backend {
    private static final Map<String, Object> EMPTY = Map.of(); // "{}" for the calls whose result is Unit
    private static final int MAX_UPLOAD_BYTES = 16 * 1024 * 1024;
    private static final String AVATAR_GENERATION = "AvatarGeneration", UNWATERMARK = "unwatermark", MINI_ALBUM = "mini_album";

    private final BackendServer s;
    private final SecureRandom random = new SecureRandom();
    private long sequence;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>(); // application token -> user id
    private final Map<String, Otp> otps = new HashMap<>(); // phone -> pending code
    private final Map<String, String> lastOtps = new ConcurrentHashMap<>(); // phone -> last code sent (for tests)
    private final Map<String, Order> orders = new LinkedHashMap<>(); // creation order
    private final Map<String, Avatar> avatars = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, Payment> payments = new LinkedHashMap<>();
    private final Map<String, Feed> feeds = new LinkedHashMap<>(); // posting order

    private static final class User {
        final String id;
        boolean guest;
        String phone, googleSub, googleEmail, nickname, pictureUrl, fcmToken, platform;

        User(String id) {
            this.id = id;
        }
    }

    private static final class Otp {
        final String code;
        final long expiresAt;
        int attempts;

        Otp(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Order {
        final String id, userId;
        final long createdAt;
        String keyword, paymentId, externalTxId;
        List<String> themeIds = new ArrayList<>();
        final List<String> slotIds = new ArrayList<>();
        boolean photosUploaded, unwatermarked;
        Long paidAt, completedAt;
        long readyAt;
        final List<Avatar> avatars = new ArrayList<>();
        final List<MiniAlbum> miniAlbums = new ArrayList<>();

        Order(String id, String userId, long createdAt) {
            this.id = id;
            this.userId = userId;
            this.createdAt = createdAt;
        }
    }

    private record Avatar(String id, String orderId, String themeId) {
    }

    private record MiniAlbum(String id, String orderId, String paymentId, String externalTxId, long unlockedAt, List<Avatar> avatars) {
    }

    private static final class Upload {
        final String id, signature, ownerId, orderId; // orderId null for a profile picture
        byte[] bytes;
        String contentType;

        Upload(String id, String signature, String ownerId, String orderId) {
            this.id = id;
            this.signature = signature;
            this.ownerId = ownerId;
            this.orderId = orderId;
        }
    }

    private static final class Payment {
        final String id, userId, type, orderId;
        boolean completed;
        String method, purchaseToken;

        Payment(String id, String userId, String type, String orderId) {
            this.id = id;
            this.userId = userId;
            this.type = type;
            this.orderId = orderId;
        }
    }

    private record Feed(String id, String userId, String avatarId, String moodId, long postedAt, Set<String> likers) {
    }

    Backend(BackendServer server) {
        this.s = server;
    }

    String lastOtp(String phone) {
        return lastOtps.get(phone);
    }

    synchronized String fcmToken(String userId) {
        User u = users.get(userId);
        return u == null ? null : u.fcmToken;
    }

    void routes(BackendServer.Router r) {
        // Auth
        r.add("POST", "api/v1/phone_otps", this::requestOtp);
        r.add("POST", "api/v1/sign_ups", this::signUp);
        r.add("POST", "api/v1/logins", this::login);
        r.add("POST", "api/v1/social-login/{provider}", this::socialLogin);
        r.add("POST", "api/v1/social-signups/{provider}", this::socialSignUp);
        r.add("POST", "api/v1/logouts", this::logout);
        r.add("POST", "api/v1/account_deletions", this::deleteAccount);
        r.add("POST", "api/v1/devices", this::registerDevice);
        // Profile
        r.add("GET", "api/v1/user-profile", req -> profileJson(auth(req)));
        r.add("POST", "api/v1/user-profile/nickname", this::setNickname);
        r.add("POST", "api/v1/user-profile/picture/presigned", this::pictureSlot);
        r.add("POST", "api/v1/user-profile/picture/notify-uploaded", this::pictureUploaded);
        // App
        r.add("GET", "api/v1/mobile_versions", req -> obj("android", obj("required_build_number", s.requiredBuildNumber)));
        r.add("GET", "api/v1/app_configs", req -> appConfig());
        r.add("GET", "api/v1/phone_countries", req -> obj("data", map(Catalog.COUNTRIES, c -> obj("country", c.name(), "code", c.code(),
                "iso_3166_1_code", obj("alpha_2", c.alpha2(), "alpha_3", c.alpha3())))));
        r.add("GET", "api/v1/moods", req -> obj("mood_list", map(Catalog.MOODS, m -> obj("mood_id", m.id(), "mood_text", m.text(),
                "mood_emoji", m.emoji()))));
        r.add("GET", "api/v1/products", req -> obj("data", map(List.of(AVATAR_GENERATION, UNWATERMARK, MINI_ALBUM),
                t -> obj("product_type", t, "google_pid", googlePid(t)))));
        // Catalogue
        r.add("GET", "api/v1/avatar_classes", req -> avatarClasses());
        r.add("GET", "api/v1/themes", this::themes);
        // Avatar orders
        r.add("POST", "api/v1/avatar_orders", this::createOrder);
        r.add("GET", "api/v1/avatar_orders", this::listOrders);
        r.add("GET", "api/v1/avatar_orders/{id}", req -> orderJson(ownedOrder(auth(req), req.p("id"))));
        r.add("PUT", "api/v1/avatar_orders/{id}/keyword", this::setKeyword);
        r.add("PUT", "api/v1/avatar_orders/{id}/themes", this::setThemes);
        r.add("POST", "api/v1/avatar_upload_slots", this::uploadSlots);
        r.add("POST", "api/v1/avatar_orders/{id}/notify_uploaded", this::notifyUploaded);
        r.add("GET", "api/v1/avatars", this::listAvatars);
        // Payments
        r.add("POST", "api/v1/orders", this::createPayment);
        r.add("POST", "api/v1/payments/{id}/complete", this::completePayment);
        // Feed
        r.add("GET", "api/v1/feeds", this::listFeeds);
        r.add("POST", "api/v1/feeds", this::createFeed);
        r.add("POST", "api/v1/feed-votes", this::vote);
        r.add("DELETE", "api/v1/feeds/{id}", this::deleteFeed);
        // Files on this server: presigned PUT targets, uploaded profile pictures, placeholder images, documents
        r.add("PUT", "uploads/{id}", this::receiveUpload);
        r.add("GET", "files/{id}", this::uploadedFile);
        r.add("GET", "images/{name}", this::image);
        r.add("GET", "docs/{name}", req -> {
            String html = Catalog.document(req.p("name"));
            if (html == null) throw new ApiError(404, "not_found", "No such document");
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    // ======================= Auth =======================

    private Object requestOtp(Req r) {
        Map<String, String> f = r.form();
        String phone = phone(f.get("phone_number"));
        String usage = f.get("usage");
        if (!"login_or_sign_up".equals(usage) && !"sign_up".equals(usage)) {
            throw bad("invalid_usage", "usage must be login_or_sign_up or sign_up");
        }
        // Only the presence of the token is checked. reCAPTCHA Enterprise scores a token through
        // an assessment call, but this stub never sends the token anywhere, so any non-blank
        // string passes.
        if (s.requireRecaptcha && blank(f.get("recaptcha_response_token"))) {
            throw bad("recaptcha_required", "A reCAPTCHA response token is required");
        }
        if ("sign_up".equals(usage) && userByPhone(phone) != null) {
            throw new ApiError(409, "phone_already_registered", "This phone number already has an account; log in instead");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        otps.put(phone, new Otp(code, s.now() + s.otpTtlMillis));
        lastOtps.put(phone, code);
        // The code goes only to standard output and to lastOtps, where tests can read it. No SMS
        // is sent in this stub, unlike an SMS gateway, which delivers the text to the phone.
        System.out.println("[backend] SMS to " + phone + ": your verification code is " + code);
        return EMPTY;
    }

    /** Sign-up with phone + code. With a (guest) token it upgrades that account; without one it creates an account. */
    private Object signUp(Req r) {
        User caller = optionalAuth(r);
        Map<String, String> f = r.form();
        String phone = phone(f.get("phone_number"));
        User owner = userByPhone(phone);
        if (owner != null && owner != caller) {
            throw new ApiError(409, "phone_already_registered", "This phone number already has an account; log in instead");
        }
        if (caller != null && caller.phone != null && !caller.phone.equals(phone)) {
            throw new ApiError(409, "account_already_registered", "This account already has a phone number");
        }
        verifyOtp(phone, f.get("otp"));
        User u = caller != null ? caller : newUser();
        u.phone = phone;
        u.guest = false;
        return userInfo(u);
    }

    /** {"guest":true} makes a new guest; otherwise phone + code log in, creating the account on first use. */
    private Object login(Req r) {
        JsonObject b = r.json();
        if (Boolean.TRUE.equals(bool(b, "guest"))) {
            User u = newUser();
            u.guest = true;
            return account(u, true);
        }
        String phone = phone(str(b, "phone_number"));
        verifyOtp(phone, str(b, "otp"));
        User u = userByPhone(phone);
        boolean created = u == null;
        if (created) {
            u = newUser();
            u.phone = phone;
        }
        return account(u, created);
    }

    private Object socialLogin(Req r) {
        String[] id = socialIdentity(r);
        User u = userByGoogle(id[0]);
        boolean created = u == null;
        if (created) {
            u = newUser();
            u.googleSub = id[0];
            u.googleEmail = id[1];
        }
        return account(u, created);
    }

    /** Links the Google account to the caller (a guest upgrading), or creates a new account without a token. */
    private Object socialSignUp(Req r) {
        User caller = optionalAuth(r);
        String[] id = socialIdentity(r);
        User owner = userByGoogle(id[0]);
        if (owner != null && owner != caller) {
            throw new ApiError(409, "account_already_registered", "This Google account already has an account; log in instead");
        }
        if (caller != null && caller.googleSub != null && !caller.googleSub.equals(id[0])) {
            throw new ApiError(409, "account_already_linked", "This account is linked to another Google account");
        }
        User u = caller != null ? caller : newUser();
        u.googleSub = id[0];
        u.googleEmail = id[1];
        u.guest = false;
        return userInfo(u);
    }

    private Object logout(Req r) {
        auth(r);
        tokens.remove(r.bearer());
        return EMPTY;
    }

    private Object deleteAccount(Req r) {
        User u = auth(r);
        tokens.values().removeIf(u.id::equals);
        for (Order o : userOrders(u)) {
            orders.remove(o.id);
            o.avatars.forEach(a -> avatars.remove(a.id()));
            o.miniAlbums.forEach(m -> m.avatars().forEach(a -> avatars.remove(a.id())));
        }
        uploads.values().removeIf(up -> up.ownerId.equals(u.id));
        payments.values().removeIf(p -> p.userId.equals(u.id));
        feeds.values().removeIf(f -> f.userId().equals(u.id));
        feeds.values().forEach(f -> f.likers().remove(u.id));
        users.remove(u.id);
        return EMPTY;
    }

    private Object registerDevice(Req r) {
        User u = auth(r);
        JsonObject b = r.json();
        String token = str(b, "fcm_token");
        if (blank(token)) throw bad("fcm_token_required", "fcm_token is required");
        u.fcmToken = token;
        u.platform = blank(str(b, "platform")) ? "android" : str(b, "platform");
        return EMPTY;
    }

    private User auth(Req r) {
        String token = r.bearer();
        if (token == null) throw new ApiError(401, "unauthorized", "Log in first");
        User u = users.get(tokens.get(token));
        if (u == null) throw new ApiError(401, "invalid_token", "The application token is not valid");
        return u;
    }

    /** Null when the call carries no token; a token that is not known still answers 401. */
    private User optionalAuth(Req r) {
        return r.bearer() == null ? null : auth(r);
    }

    private User newUser() {
        User u = new User(id("u"));
        users.put(u.id, u);
        return u;
    }

    private Map<String, Object> account(User u, boolean created) {
        byte[] raw = new byte[24];
        random.nextBytes(raw);
        String token = HexFormat.of().formatHex(raw);
        tokens.put(token, u.id);
        return obj("application_token", token, "user", userInfo(u), "is_newly_created_user", created);
    }

    private static Map<String, Object> userInfo(User u) {
        return obj("id", u.id, "guest", u.guest, "nickname", u.nickname, "picture_url", u.pictureUrl);
    }

    private User userByPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    private User userByGoogle(String sub) {
        for (User u : users.values()) if (sub.equals(u.googleSub)) return u;
        return null;
    }

    private static String phone(String raw) {
        String p = raw == null ? "" : raw.replaceAll("[\\s()-]", "");
        if (!p.matches("\\+[1-9]\\d{6,14}")) throw bad("invalid_phone_number", "The phone number must look like +886912345678");
        return p;
    }

    private void verifyOtp(String phone, String code) {
        Otp otp = otps.get(phone);
        if (otp == null) throw bad("otp_not_requested", "No code was sent to this phone number");
        if (s.now() > otp.expiresAt) {
            otps.remove(phone);
            throw bad("otp_expired", "The code has expired; request a new one");
        }
        if (!otp.code.equals(code == null ? "" : code.trim())) {
            if (++otp.attempts >= 5) otps.remove(phone);
            throw bad("otp_invalid", "The code is not correct");
        }
        otps.remove(phone);
    }

    /** Reads {"id_token"} for provider "google": a JWT's sub/email claims, or any other token taken as the subject. */
    private String[] socialIdentity(Req r) {
        if (!"google".equals(r.p("provider"))) throw new ApiError(404, "unsupported_provider", "Only google is supported");
        String token = str(r.json(), "id_token");
        if (blank(token)) throw bad("id_token_required", "id_token is required");
        // The payload is Base64url-decoded and read without checking the JWT signature, issuer or
        // audience. Google ID token verification checks all three. A token that does not split
        // into three dot-separated parts is taken whole as the Google subject, with no email.
        String[] parts = token.split("\\.");
        if (parts.length != 3) return new String[]{token, null};
        JsonObject claims;
        try {
            claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw bad("invalid_id_token", "The id token cannot be read");
        }
        String sub = str(claims, "sub");
        if (blank(sub)) throw bad("invalid_id_token", "The id token has no subject");
        String exp = str(claims, "exp");
        if (exp != null && exp.matches("\\d+") && Long.parseLong(exp) * 1000 < s.now()) {
            throw bad("id_token_expired", "The id token has expired");
        }
        return new String[]{sub, str(claims, "email")};
    }

    // ======================= Profile =======================

    private static Map<String, Object> profileJson(User u) {
        String account = u.phone != null ? u.phone : u.googleSub != null ? (u.googleEmail != null ? u.googleEmail : u.googleSub) : "";
        int type = u.phone != null ? 0 : u.googleSub != null ? 1 : -1; // SocialAccountType codes: PHONE, GOOGLE, UNKNOWN
        return obj("user_id", u.id, "nickname", u.nickname, "picture_url", u.pictureUrl, "account", account,
                "social_account_type", type);
    }

    private Object setNickname(Req r) {
        User u = auth(r);
        String n = str(r.json(), "nickname");
        if (n == null || n.isBlank()) throw bad("100001", "The nickname is empty");
        if (n.codePoints().anyMatch(Backend::isEmoji)) throw bad("100006", "The nickname may not contain emoji");
        if (!n.codePoints().allMatch(c -> Character.isLetterOrDigit(c) || c == '_' || c == '.')) {
            throw bad("100007", "The nickname may hold only letters, digits, '_' and '.'");
        }
        int length = n.codePointCount(0, n.length());
        if (length < s.nicknameMinLength) throw bad("100003", "The nickname needs at least " + s.nicknameMinLength + " characters");
        if (length > s.nicknameMaxLength) throw bad("100004", "The nickname may have at most " + s.nicknameMaxLength + " characters");
        String lower = n.toLowerCase();
        if (Catalog.BLOCKED_WORDS.stream().anyMatch(lower::contains)) throw bad("100005", "The nickname is not appropriate");
        for (User other : users.values()) {
            if (other != u && n.equalsIgnoreCase(other.nickname)) {
                throw new ApiError(409, "100002", "This nickname is taken");
            }
        }
        u.nickname = n;
        return EMPTY;
    }

    private static boolean isEmoji(int c) {
        int type = Character.getType(c);
        return type == Character.OTHER_SYMBOL || type == Character.SURROGATE || (c >= 0x1F000 && c <= 0x1FAFF)
                || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F || c == 0x200D;
    }

    private Object pictureSlot(Req r) {
        User u = auth(r);
        Upload up = newUpload(u.id, null);
        return obj("upload_id", up.id, "presigned_url", uploadUrl(up));
    }

    private Object pictureUploaded(Req r) {
        User u = auth(r);
        Upload up = uploads.get(str(r.json(), "upload_id"));
        if (up == null || up.orderId != null || !up.ownerId.equals(u.id)) throw new ApiError(404, "upload_not_found", "No such upload");
        if (up.bytes == null) throw new ApiError(409, "upload_missing", "Nothing was uploaded to this URL yet");
        u.pictureUrl = s.baseUrl() + "files/" + up.id;
        return obj("picture_url", u.pictureUrl);
    }

    // ======================= App and catalogue =======================

    private Map<String, Object> appConfig() {
        List<String> methods = new ArrayList<>();
        if (s.creditEnabled) methods.add("credit");
        if (s.iapEnabled) methods.add("google_in_app_purchase");
        String base = s.baseUrl();
        return obj(
                "documents", obj("tnc_url", base + "docs/terms", "pn_url", base + "docs/privacy", "cod_url", base + "docs/conduct"),
                "payments", obj("payment_methods", methods,
                        "credit", obj("required_amount", s.creditRequiredAmount, "auto_invite", s.creditAutoInvite)),
                "avatar_orders", obj("initial_drop_size", s.initialDropSize, "maximum_selection_theme_amount", s.themeSelectionCount),
                "mini_album", obj("album_theme_promotion_banner_image", base + "images/mini-album-banner.png",
                        "total_count", s.miniAlbumCount, "per_number", s.miniAlbumSize));
    }

    private Object avatarClasses() {
        Map<String, List<Object>> byCategory = new LinkedHashMap<>();
        for (Catalog.AvatarClass c : Catalog.CLASSES.values()) {
            byCategory.computeIfAbsent(c.category(), k -> new ArrayList<>())
                    .add(obj("class_id", c.id(), "class_name", c.name(), "image_url", s.baseUrl() + "images/class-" + c.id() + ".png"));
        }
        List<Object> data = new ArrayList<>();
        byCategory.forEach((category, list) -> data.add(obj("class_category", category, "class_list", list)));
        return obj("data", data);
    }

    private Object themes(Req r) {
        String classId = r.q("avatar_class_id");
        if (classId == null || !Catalog.CLASSES.containsKey(classId)) throw new ApiError(404, "avatar_class_not_found", "No such avatar class");
        Map<String, List<Object>> byCategory = new LinkedHashMap<>();
        for (Catalog.Theme t : Catalog.themesOf(classId)) byCategory.computeIfAbsent(t.category(), k -> new ArrayList<>()).add(themeJson(t));
        List<Object> data = new ArrayList<>();
        byCategory.forEach((category, list) -> data.add(obj("theme_category", category, "theme_list", list)));
        return obj("data", data);
    }

    private Map<String, Object> themeJson(Catalog.Theme t) {
        return obj("theme_id", t.id(), "theme_name", t.name(), "image_url", s.baseUrl() + "images/theme-" + t.id() + ".png");
    }

    private String googlePid(String type) {
        return switch (type) {
            case AVATAR_GENERATION -> s.googlePidAvatarGeneration;
            case UNWATERMARK -> s.googlePidUnwatermark;
            default -> s.googlePidMiniAlbum;
        };
    }

    // ======================= Avatar orders =======================

    private Object createOrder(Req r) {
        User u = auth(r);
        Order o = new Order(id("ao"), u.id, s.now());
        orders.put(o.id, o);
        return orderJson(o);
    }

    /** Newest first; starting_after is the last order id of the previous page. */
    private Object listOrders(Req r) {
        List<Order> mine = userOrders(auth(r));
        int from = start(map(mine, o -> o.id), r.q("starting_after"));
        int to = Math.min(mine.size(), from + Math.max(1, s.orderPageSize));
        return obj("has_more", to < mine.size(), "data", map(mine.subList(from, to), this::orderJson));
    }

    private Object setKeyword(Req r) {
        Order o = ownedOrder(auth(r), r.p("id"));
        requireEditable(o);
        String keyword = r.form().get("keyword");
        if (keyword == null || !Catalog.CLASSES.containsKey(keyword)) throw bad("unknown_avatar_class", "keyword must be an avatar class id");
        if (!keyword.equals(o.keyword)) o.themeIds = new ArrayList<>(); // themes belong to the class
        o.keyword = keyword;
        return orderJson(o);
    }

    /** {"themes_id":[...]}; an empty list lets the server choose when the photos are in. */
    private Object setThemes(Req r) {
        Order o = ownedOrder(auth(r), r.p("id"));
        requireEditable(o);
        JsonElement ids = r.json().get("themes_id");
        if (ids == null || !ids.isJsonArray()) throw bad("themes_id_required", "themes_id must be a list of theme ids");
        if (o.keyword == null) throw new ApiError(409, "keyword_missing", "Set the order's keyword (avatar class) first");
        LinkedHashSet<String> chosen = new LinkedHashSet<>();
        for (JsonElement e : (JsonArray) ids) {
            Catalog.Theme t = e.isJsonPrimitive() ? Catalog.THEMES.get(e.getAsString()) : null;
            if (t == null || !t.classId().equals(o.keyword)) throw bad("unknown_theme", "Theme " + (e.isJsonPrimitive() ? e.getAsString() : e) + " is not a theme of " + o.keyword);
            chosen.add(t.id());
        }
        if (chosen.size() > s.themeSelectionCount) throw bad("too_many_themes", "At most " + s.themeSelectionCount + " themes");
        o.themeIds = new ArrayList<>(chosen);
        return orderJson(o);
    }

    /** One presigned PUT URL per photo, maxPhotos of them; asking again returns the same slots. */
    private Object uploadSlots(Req r) {
        User u = auth(r);
        Order o = ownedOrder(u, r.form().get("avatar_order_id"));
        requireEditable(o);
        while (o.slotIds.size() < s.maxPhotos) o.slotIds.add(newUpload(u.id, o.id).id);
        return obj("data", map(o.slotIds, id -> obj("s3_presigned_url", uploadUrl(uploads.get(id)))));
    }

    private Object notifyUploaded(Req r) {
        Order o = ownedOrder(auth(r), r.p("id"));
        if (o.photosUploaded) return orderJson(o);
        requireEditable(o);
        if (o.keyword == null) throw new ApiError(409, "keyword_missing", "Set the order's keyword (avatar class) first");
        long photos = o.slotIds.stream().filter(id -> uploads.get(id).bytes != null).count();
        if (photos < s.minPhotos) {
            throw new ApiError(409, "not_enough_photos", photos + " photos uploaded; at least " + s.minPhotos + " are needed");
        }
        if (o.themeIds.isEmpty()) { // "choose for me"
            List<Catalog.Theme> all = new ArrayList<>(Catalog.themesOf(o.keyword));
            Collections.shuffle(all, random);
            for (Catalog.Theme t : all.subList(0, Math.min(all.size(), s.themeSelectionCount))) o.themeIds.add(t.id());
        }
        o.photosUploaded = true;
        // Now payable: the order carries the payment_id its payment options (IAP or credit) complete.
        Payment p = new Payment(id("pay"), o.userId, AVATAR_GENERATION, o.id);
        payments.put(p.id, p);
        o.paymentId = p.id;
        return orderJson(o);
    }

    private Order ownedOrder(User u, String id) {
        Order o = id == null ? null : orders.get(id);
        if (o == null || !o.userId.equals(u.id)) throw new ApiError(404, "order_not_found", "No such avatar order");
        return o;
    }

    private static void requireEditable(Order o) {
        if (o.photosUploaded || o.paidAt != null) throw new ApiError(409, "order_locked", "The photos of this order were already submitted");
    }

    private List<Order> userOrders(User u) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) if (o.userId.equals(u.id)) list.add(0, o);
        return list;
    }

    /** pending -> (paid) processing -> (processingMillis later) completed; the avatars are made on completion. */
    private String status(Order o) {
        if (o.paidAt != null && o.completedAt == null && s.now() >= o.readyAt) {
            o.completedAt = o.readyAt;
            for (int i = 0; i < s.avatarsPerOrder; i++) o.avatars.add(newAvatar(o, o.themeIds.get(i % o.themeIds.size())));
        }
        return o.completedAt != null ? "completed" : o.paidAt != null ? "processing" : "pending";
    }

    private Avatar newAvatar(Order o, String themeId) {
        Avatar a = new Avatar(id("av"), o.id, themeId);
        avatars.put(a.id(), a);
        return a;
    }

    /** How many avatars are released: initialDropSize at completion, then dripSize more every dripIntervalMillis. */
    private int released(Order o) {
        if (!"completed".equals(status(o))) return 0;
        long drips = s.dripIntervalMillis > 0 ? (s.now() - o.completedAt) / s.dripIntervalMillis : Integer.MAX_VALUE;
        return (int) Math.min(o.avatars.size(), s.initialDropSize + drips * Math.max(0, s.dripSize));
    }

    /** unlocked = released so far; today = the latest release; upcoming = not yet released (the app blurs them). */
    private List<Avatar> group(Order o, String group) {
        int n = released(o);
        int latest = n <= s.initialDropSize || s.dripSize <= 0 ? 0 : s.initialDropSize + (n - s.initialDropSize - 1) / s.dripSize * s.dripSize;
        return switch (group) {
            case "today" -> o.avatars.subList(latest, n);
            case "upcoming" -> o.avatars.subList(n, o.avatars.size());
            default -> o.avatars.subList(0, n);
        };
    }

    private Map<String, Object> orderJson(Order o) {
        String status = status(o);
        boolean completed = status.equals("completed");
        int released = released(o);
        Long nextDrip = completed && released < o.avatars.size() && s.dripIntervalMillis > 0
                ? o.completedAt + ((s.now() - o.completedAt) / s.dripIntervalMillis + 1) * s.dripIntervalMillis : null;
        List<Object> purchasable = new ArrayList<>();
        for (int i = o.miniAlbums.size(); completed && i < s.miniAlbumCount; i++) {
            purchasable.add(obj("amount", s.miniAlbumSize, "cover", s.baseUrl() + "images/cover-" + o.id + "-" + i + ".png",
                    "product_type", MINI_ALBUM));
        }
        return obj("id", o.id, "payment_id", o.paymentId, "external_transaction_id", o.externalTxId, "status", status,
                "processed_at", iso(o.paidAt), "created_at", iso(o.createdAt), "next_drip_at", iso(nextDrip),
                "avatar_count", o.avatars.size(), "photos_uploaded", o.photosUploaded, "keyword", o.keyword,
                "extra_labels", completed && !o.unwatermarked ? List.of(obj("type", UNWATERMARK)) : List.of(),
                "themes", map(o.themeIds, id -> Catalog.THEMES.get(id).name()),
                "teaser_avatars", map(o.avatars.subList(0, Math.min(3, released)), this::avatarJson),
                "purchasable_items", obj("unlock_mini_albums", purchasable),
                "mini_albums", map(o.miniAlbums, m -> obj("mini_album_id", m.id(), "amount", m.avatars().size(),
                        "cover", avatarUrl(m.avatars().get(0)), "unlocked_date", iso(m.unlockedAt()),
                        "external_transaction_id", m.externalTxId(), "payment_id", m.paymentId(), "product_type", MINI_ALBUM)));
    }

    /** group_type today|upcoming|unlocked (none = unlocked), for one order, one mini album, or all of the caller's orders. */
    private Object listAvatars(Req r) {
        User u = auth(r);
        String group = blank(r.q("group_type")) ? "unlocked" : r.q("group_type");
        if (!List.of("today", "upcoming", "unlocked").contains(group)) throw bad("invalid_group_type", "group_type must be today, upcoming or unlocked");
        String orderId = r.q("avatar_order_id"), albumId = r.q("mini_album_id");
        List<Avatar> list = new ArrayList<>();
        if (!blank(albumId)) {
            MiniAlbum album = userOrders(u).stream().flatMap(o -> o.miniAlbums.stream()).filter(m -> m.id().equals(albumId))
                    .findFirst().orElseThrow(() -> new ApiError(404, "mini_album_not_found", "No such mini album"));
            if (!blank(orderId) && !orderId.equals(album.orderId())) throw new ApiError(404, "mini_album_not_found", "No such mini album");
            list.addAll(album.avatars());
        } else if (!blank(orderId)) {
            list.addAll(group(ownedOrder(u, orderId), group));
        } else {
            for (Order o : userOrders(u)) {
                list.addAll(group(o, group));
                if (group.equals("unlocked")) o.miniAlbums.forEach(m -> list.addAll(m.avatars()));
            }
        }
        int from = start(map(list, Avatar::id), r.q("starting_after"));
        int to = Math.min(list.size(), from + Math.max(1, s.avatarPageSize));
        return obj("has_more", to < list.size(), "data", map(list.subList(from, to), this::avatarJson), "total_count", list.size());
    }

    private Map<String, Object> avatarJson(Avatar a) {
        return obj("id", a.id(), "image_url", avatarUrl(a), "theme", themeJson(Catalog.THEMES.get(a.themeId())));
    }

    /** Watermarked (a white band) until the order's watermark removal is paid. */
    private String avatarUrl(Avatar a) {
        Order o = orders.get(a.orderId());
        return s.baseUrl() + "images/" + a.id() + ".png" + (o != null && o.unwatermarked ? "" : "?wm=1");
    }

    // ======================= Payments =======================

    /** FnfOrder.Request {"product_type","related_order_id"} -> {"payment_id","google_pid"}; an open payment is reused. */
    private Object createPayment(Req r) {
        User u = auth(r);
        JsonObject b = r.json();
        String type = str(b, "product_type");
        if (!List.of(AVATAR_GENERATION, UNWATERMARK, MINI_ALBUM).contains(type)) {
            throw bad("unknown_product_type", "product_type must be AvatarGeneration, unwatermark or mini_album");
        }
        if (blank(str(b, "related_order_id"))) throw bad("related_order_required", "related_order_id is required");
        Order o = ownedOrder(u, str(b, "related_order_id"));
        checkPayable(o, type);
        Payment p = payments.values().stream()
                .filter(x -> !x.completed && x.userId.equals(u.id) && x.type.equals(type) && x.orderId.equals(o.id))
                .findFirst().orElse(null);
        if (p == null) {
            p = new Payment(id("pay"), u.id, type, o.id);
            payments.put(p.id, p);
        }
        if (type.equals(AVATAR_GENERATION)) o.paymentId = p.id;
        return obj("payment_id", p.id, "google_pid", googlePid(type));
    }

    private void checkPayable(Order o, String type) {
        boolean ok = switch (type) {
            case AVATAR_GENERATION -> o.photosUploaded && o.paidAt == null;
            case UNWATERMARK -> status(o).equals("completed") && !o.unwatermarked;
            default -> status(o).equals("completed") && o.miniAlbums.size() < s.miniAlbumCount;
        };
        if (!ok) throw new ApiError(409, "order_not_payable", "Order " + o.id + " cannot be paid for with " + type + " now");
    }

    /** PaymentInfo {"payment_method":"google_in_app_purchase"|"credit","payment_details":{"purchase_token"}}. */
    private Object completePayment(Req r) {
        User u = auth(r);
        Payment p = payments.get(r.p("id"));
        if (p == null || !p.userId.equals(u.id)) throw new ApiError(404, "payment_not_found", "No such payment");
        JsonObject b = r.json();
        String method = str(b, "payment_method");
        JsonElement details = b.get("payment_details");
        String token = details != null && details.isJsonObject() ? str(details.getAsJsonObject(), "purchase_token") : null;
        if ("google_in_app_purchase".equals(method)) {
            if (!s.iapEnabled) throw bad("payment_method_unavailable", "In-app purchases are turned off");
            if (blank(token)) throw bad("purchase_token_required", "payment_details.purchase_token is required");
            for (Payment other : payments.values()) {
                if (other != p && token.equals(other.purchaseToken)) throw new ApiError(409, "purchase_token_used", "This purchase was already used");
            }
        } else if ("credit".equals(method)) {
            if (!s.creditEnabled || !p.type.equals(AVATAR_GENERATION)) {
                throw bad("payment_method_unavailable", "Credit pays only for avatar generation");
            }
            token = null;
        } else {
            throw bad("invalid_payment_method", "payment_method must be google_in_app_purchase or credit");
        }
        if (p.completed) {
            if (method.equals(p.method) && java.util.Objects.equals(token, p.purchaseToken)) return EMPTY; // a retry
            throw new ApiError(409, "payment_already_completed", "This payment is already completed");
        }
        Order o = orders.get(p.orderId);
        if (o == null) throw new ApiError(404, "order_not_found", "The order of this payment is gone");
        checkPayable(o, p.type);
        // The purchase token is never checked with the Google Play Developer API, as a real Play
        // verification would be. Any non-blank token not used by another payment completes the
        // payment. The external transaction id is "GPA." followed by the hex of the first 8 bytes
        // of the token's SHA-256, not a real Play order id.
        String txId = token == null ? null : "GPA." + HexFormat.of().formatHex(sha256(token), 0, 8);
        switch (p.type) {
            case AVATAR_GENERATION -> {
                o.paymentId = p.id;
                o.externalTxId = txId;
                o.paidAt = s.now();
                o.readyAt = o.paidAt + Math.max(0, s.processingMillis);
            }
            case UNWATERMARK -> o.unwatermarked = true;
            default -> {
                List<Catalog.Theme> candidates = new ArrayList<>(Catalog.themesOf(o.keyword));
                candidates.removeIf(t -> o.themeIds.contains(t.id()));
                if (candidates.isEmpty()) candidates = Catalog.themesOf(o.keyword);
                String themeId = candidates.get(o.miniAlbums.size() % candidates.size()).id();
                MiniAlbum m = new MiniAlbum(id("ma"), o.id, p.id, txId, s.now(), new ArrayList<>());
                for (int i = 0; i < Math.max(1, s.miniAlbumSize); i++) m.avatars().add(newAvatar(o, themeId));
                o.miniAlbums.add(m);
            }
        }
        p.completed = true;
        p.method = method;
        p.purchaseToken = token;
        return EMPTY;
    }

    // ======================= Feed =======================

    /** type 0 = all, 1 = mine; newest first; starting_after = a feed id ("" = first page). */
    private Object listFeeds(Req r) {
        User u = auth(r);
        String type = r.q("type") == null ? "0" : r.q("type");
        if (!type.equals("0") && !type.equals("1")) throw bad("invalid_type", "type must be 0 (all) or 1 (mine)");
        int size = 20;
        try {
            if (r.q("page_size") != null) size = Math.max(1, Math.min(100, Integer.parseInt(r.q("page_size"))));
        } catch (NumberFormatException e) {
            throw bad("invalid_page_size", "page_size must be a number");
        }
        List<Feed> list = new ArrayList<>();
        for (Feed f : feeds.values()) if (type.equals("0") || f.userId().equals(u.id)) list.add(0, f);
        int from = start(map(list, Feed::id), r.q("starting_after"));
        int to = Math.min(list.size(), from + size);
        return obj("data", map(list.subList(from, to), f -> feedJson(f, u)), "has_more", to < list.size());
    }

    private Map<String, Object> feedJson(Feed f, User viewer) {
        User author = users.get(f.userId());
        Avatar a = avatars.get(f.avatarId());
        Catalog.Mood m = Catalog.mood(f.moodId());
        return obj("feed_id", f.id(), "avatar_url", avatarUrl(a), "mood", obj("mood_emoji", m.emoji(), "mood_text", m.text()),
                "nickname", author.nickname, "post_time", iso(f.postedAt()), "user_avatar_url", author.pictureUrl,
                "user_id", author.id, "avatar", avatarJson(a),
                "votes", List.of(obj("num", f.likers().size(), "type", "LIKE", "voted", f.likers().contains(viewer.id))));
    }

    /** CreatePostRequest {"mood_id","avatar_id"}: the avatar must be one of the caller's released avatars. */
    private Object createFeed(Req r) {
        User u = auth(r);
        JsonObject b = r.json();
        if (Catalog.mood(str(b, "mood_id")) == null) throw bad("unknown_mood", "No such mood");
        Avatar a = avatars.get(str(b, "avatar_id"));
        Order o = a == null ? null : orders.get(a.orderId());
        if (o == null || !o.userId.equals(u.id)) throw new ApiError(404, "avatar_not_found", "No such avatar");
        boolean inMiniAlbum = o.miniAlbums.stream().anyMatch(m -> m.avatars().contains(a));
        if (!inMiniAlbum && o.avatars.indexOf(a) >= released(o)) throw new ApiError(409, "avatar_locked", "This avatar is not released yet");
        Feed f = new Feed(id("fd"), u.id, a.id(), str(b, "mood_id"), s.now(), new LinkedHashSet<>());
        feeds.put(f.id(), f);
        return obj("feed_id", f.id(), "post_time", iso(f.postedAt()));
    }

    /** FeedVoteEvent {"feed_id","type":"LIKE","action":0 (add) | 1 (remove)}. */
    private Object vote(Req r) {
        User u = auth(r);
        JsonObject b = r.json();
        Feed f = feeds.get(str(b, "feed_id"));
        if (f == null) throw new ApiError(404, "feed_not_found", "No such post");
        if (!"LIKE".equals(str(b, "type"))) throw bad("invalid_vote_type", "type must be LIKE");
        String action = String.valueOf(str(b, "action")).toLowerCase();
        if (action.equals("0") || action.equals("add")) f.likers().add(u.id);
        else if (action.equals("1") || action.equals("remove")) f.likers().remove(u.id);
        else throw bad("invalid_vote_action", "action must be 0 (add) or 1 (remove)");
        return EMPTY;
    }

    private Object deleteFeed(Req r) {
        User u = auth(r);
        Feed f = feeds.get(r.p("id"));
        if (f == null) throw new ApiError(404, "feed_not_found", "No such post");
        if (!f.userId().equals(u.id)) throw new ApiError(403, "forbidden", "Only the author can delete a post");
        feeds.remove(f.id());
        return EMPTY;
    }

    // ======================= Files =======================

    private Upload newUpload(String ownerId, String orderId) {
        byte[] raw = new byte[16];
        random.nextBytes(raw);
        Upload up = new Upload(id("up"), HexFormat.of().formatHex(raw), ownerId, orderId);
        uploads.put(up.id, up);
        return up;
    }

    private String uploadUrl(Upload up) {
        // An Amazon S3 presigned URL carries a signed expiry. This URL holds one random signature
        // with no expiry. It stays valid as long as the Upload exists, and for order photos as
        // long as the order still takes photos.
        return s.baseUrl() + "uploads/" + up.id + "?signature=" + up.signature;
    }

    /** The presigned PUT: no auth header, the signature in the URL; the body must be a JPEG or PNG image. */
    private Object receiveUpload(Req r) {
        Upload up = uploads.get(r.p("id"));
        if (up == null) throw new ApiError(404, "slot_not_found", "No such upload slot");
        if (!up.signature.equals(r.q("signature"))) throw new ApiError(403, "invalid_signature", "The URL signature does not match");
        if (up.orderId != null) {
            Order o = orders.get(up.orderId);
            if (o == null || o.photosUploaded || o.paidAt != null) throw new ApiError(409, "slot_closed", "The order no longer takes photos");
        }
        byte[] body = r.body;
        if (body.length > MAX_UPLOAD_BYTES) throw new ApiError(413, "too_large", "At most 16 MiB per image");
        // S3 stores whatever body is PUT. This stub accepts only bodies whose first bytes match
        // the JPEG or PNG signature, caps them at MAX_UPLOAD_BYTES, and derives the served content
        // type from those bytes rather than from a request header.
        boolean jpeg = body.length > 3 && (body[0] & 0xFF) == 0xFF && (body[1] & 0xFF) == 0xD8 && (body[2] & 0xFF) == 0xFF;
        boolean png = body.length > 8 && (body[0] & 0xFF) == 0x89 && body[1] == 'P' && body[2] == 'N' && body[3] == 'G';
        if (!jpeg && !png) throw bad("not_an_image", "The body must be a JPEG or PNG image");
        up.bytes = body;
        up.contentType = jpeg ? "image/jpeg" : "image/png";
        return new Raw(200, null, new byte[0]);
    }

    /** Uploaded profile pictures (order photos are not served back). */
    private Object uploadedFile(Req r) {
        Upload up = uploads.get(r.p("id"));
        if (up == null || up.orderId != null || up.bytes == null) throw new ApiError(404, "not_found", "No such file");
        return new Raw(200, up.contentType, up.bytes);
    }

    private Object image(Req r) {
        String name = r.p("name");
        if (!name.endsWith(".png") || name.length() == 4) throw new ApiError(404, "not_found", "No such image");
        return new Raw(200, "image/png", Catalog.png(name.substring(0, name.length() - 4), "1".equals(r.q("wm"))));
    }

    // ======================= Helpers =======================

    private String id(String prefix) {
        return prefix + "_" + (++sequence);
    }

    /** Index after the cursor id (0 for none); an id that is not in the list is a 400. */
    private static int start(List<String> ids, String after) {
        if (blank(after)) return 0;
        int i = ids.indexOf(after);
        if (i < 0) throw bad("invalid_cursor", "starting_after " + after + " is not in this list");
        return i + 1;
    }

    private static ApiError bad(String code, String message) {
        return new ApiError(400, code, message);
    }

    private static boolean blank(String v) {
        return v == null || v.isBlank();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static Boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsBoolean() : null;
    }

    /** An ordered JSON object; null values are left out when written. */
    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static <T, R> List<R> map(List<T> list, Function<T, R> f) {
        List<R> out = new ArrayList<>(list.size());
        for (T t : list) out.add(f.apply(t));
        return out;
    }

    private static String iso(Long millis) {
        return millis == null ? null : Instant.ofEpochMilli(millis).toString();
    }

    private static byte[] sha256(String v) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(v.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

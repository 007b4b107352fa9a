/*
 * Part of the server stand-in (see Standin): the endpoints of the core jobs (account, home device list, Mine tab, feedback, log upload, version file).
 * Kinds in the store: "account" (id, email or mobile, name, password as the md5 that arrives, token, countryCode),
 * "code" (to, code: the last verification code sent to an address), "func" (userId, key, alias, isActive),
 * "pushUuid", "missedCall" (userId, ...) and "feedback" (the form as sent).
 */
package standin;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

final class CoreHosts {
    private static final String P = "api-passport.cloud.example";
    private static final String G = "global.cloud.example";
    private static final String S = "starry-global.cloud.example";
    private static final Store db = Standin.store;
    private static final SecureRandom random = new SecureRandom();

    private interface Signed {
        Object handle(Map<String, Object> account, Req r);
    }

    private CoreHosts() {
    }

    static void register() {
        // passport: countries, verification codes, register, login, forgotten password
        Standin.route(P, "/api/v1/public/country/code", r -> Standin.ok(Store.item("countryList", countries(r.param("type")))));
        Standin.route(P, "/api/v1/public/code/email", r -> sendCode(r.param("email")));
        Standin.route(P, "/api/v1/public/code/mobile/*", r -> sendCode(r.path.substring(r.path.lastIndexOf('/') + 1)));
        Standin.route(P, "/api/v1/public/register/email", r -> register(r, "email"));
        Standin.route(P, "/api/v1/public/register/mobile", r -> register(r, "mobile"));
        Standin.route(P, "/api/v1/login", r -> login(account(r.param("username")), r.param("password")));
        Standin.route(P, "/api/v1/public/find/pwd/code", r -> account(r.param("username")) == null ? Standin.fail(1018, "no such user") : sendCode(r.param("username")));
        Standin.route(P, "/api/v1/public/find/pwd/check", r -> !codeOk(r.param("username"), r.param("code")) ? Standin.fail(1014, "invalid code")
                : account(r.param("username")) == null ? Standin.fail(1018, "no such user") : Standin.ok(set(account(r.param("username")), "resetKey", token())));
        Standin.route(P, "/api/v1/public/find/reset/*", r -> resetPassword(db.find("account", "resetKey", r.path.substring(r.path.lastIndexOf('/') + 1)), r.param("password")));
        // passport: the signed-in account
        Standin.route(P, "/api/v1/account/country/update", signed((a, r) -> ok(set(a, "countryCode", r.param("countryCode")))));
        Standin.route(P, "/api/v1/account/name/update", signed((a, r) -> ok(set(a, "name", r.param("name")))));
        Standin.route(P, "/api/v1/account/pwd/reset", signed((a, r) -> !Objects.equals(a.get("password"), r.param("o_pwd")) ? Standin.fail(1031, "wrong old password")
                : ok(set(a, "password", r.param("n_pwd")))));
        Standin.route(P, "/api/v1/account/email/validate", signed((a, r) -> !codeOk(a.get("email"), r.param("code")) ? Standin.fail(1014, "invalid code")
                : Standin.ok(set(a, "ukey", token()))));
        Standin.route(P, "/api/v1/account/email/change", signed((a, r) -> !Objects.equals(a.get("ukey"), r.param("u_key")) ? Standin.fail(1033, "expired") : newEmail(a, r)));
        Standin.route(P, "/api/v1/account/email/bind", signed(CoreHosts::newEmail));
        Standin.route(P, "/api/v1/account/cancellation/sendCode", signed((a, r) -> sendCode(r.param("mobileOrEmail"))));
        Standin.route(P, "/api/v1/account/cancellation/submit", signed((a, r) -> !codeOk(a.get("email"), r.param("code")) && !codeOk(a.get("mobile"), r.param("code"))
                ? Standin.fail(1014, "invalid code") : ok(db.delete("account", "id", a.get("id")))));
        // the app's server: account info, device types on the home screen, push ids, missed calls, time
        Standin.route(G, "/api/v1/user/info", r -> {
            Map<String, Object> a = db.find("account", "id", r.user());
            Map<String, Object> info = a == null ? new LinkedHashMap<>() : view(a);
            long used = 0;
            for (byte[] b : Standin.files.values()) {
                used += b.length;
            }
            info.put("usages", used);
            info.put("usagesLimit", 5L * 1024 * 1024 * 1024);
            return Standin.ok(info);
        });
        Standin.route(S, "/api/account/getPersonalInfo", signed((a, r) -> Standin.ok(view(a))));
        Standin.route(G, "/api/v3/mini/getAllFunc", r -> Standin.ok(db.list("func", "userId", r.user())));
        Standin.route(G, "/api/v3/mini/addFunc", CoreHosts::addFunc);
        Standin.route(G, "/api/v3/mini/delFunc", r -> {
            for (String key : r.param("equipName").split(",")) {
                db.delete("func", "userId", r.user(), "key", key);
            }
            return ok(null);
        });
        Standin.route(G, "/api/v3/aura/addPushUuid", r -> ok(db.add("pushUuid", Store.item("userId", r.user(), "uuid", r.param("uuid"), "token", r.param("token")))));
        Standin.route(G, "/api/v3/aura/removePushUuid", r -> ok(db.delete("pushUuid", "userId", r.user(), "uuid", r.param("uuid"))));
        Standin.route(G, "/api/v3/aura/recent/missedCall", r -> Standin.ok(db.list("missedCall", "userId", r.user())));
        Standin.route(G, "/api/v3/books/serverTime", r -> Standin.ok(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())));
        // feedback, and the log upload's OSS token (read under "body"; the PUT to the bucket is kept by Standin)
        Standin.route("feedback.example", "/scanner/v1/uploadFailureFiles.do", r -> ok(db.add("feedback", new LinkedHashMap<>(r.params))));
        Standin.route("global.service.example", "/api/v3/public/oss/token", r -> Standin.okBody(Store.item("AccessKeyId", token(), "AccessKeySecret", token(),
                "SecurityToken", token(), "Prefix", "log/" + r.param("clientId") + "/", "Expiration", "", "RequestId", token(), "status", "200")));

        // Mine tab photo and About: the avatar upload of the crop screen, answered with the stored photo's address,
        // and the version file, naming the newest release package of the data folder (update/<build>_<version>.apk).
        Standin.route("global.cloud.example", "/api/v3/public/upload", r -> Standin.okBody(java.util.Map.of("photo",
                Standin.put("global.cloud.example", "/photo/" + r.user() + "/" + System.currentTimeMillis() + ".png", r.files.get("file")))));
        Standin.route("update.vendor.example", "/app/android/version.json", r -> release());
    }

    /** The newest package in update/ of the data folder as the version file; none: 404. */
    private static Object release() throws java.io.IOException {
        java.io.File[] packages = Standin.dataDir() == null ? null : new java.io.File(Standin.dataDir(), "update").listFiles((d, n) -> n.matches("\\d+_.+\\.apk"));
        if (packages == null || packages.length == 0) {
            return new Standin.Reply(404, "text/plain", new byte[0]);
        }
        java.io.File newest = java.util.Collections.max(java.util.Arrays.asList(packages),
                java.util.Comparator.comparingInt(f -> Integer.parseInt(f.getName().split("_")[0])));
        String[] name = newest.getName().replaceFirst("\\.apk$", "").split("_", 2);
        java.util.Map<String, Object> version = new java.util.LinkedHashMap<>();
        version.put("build", Integer.parseInt(name[0]));
        version.put("version", name[1]);
        version.put("package", Standin.put("update.vendor.example", "/app/android/" + newest.getName(), java.nio.file.Files.readAllBytes(newest.toPath())));
        version.put("notes", "");
        return version;
    }

    /** The reply of a call whose data the app does not read. */
    private static Object ok(Object done) {
        return Standin.ok(null);
    }

    private static String token() {
        return UUID.randomUUID().toString();
    }

    /** Sets a field of a stored item and returns the value. */
    private static Object set(Map<String, Object> item, String key, Object value) {
        item.put(key, value);
        return value;
    }

    /** The countries by their ISO 3166 alpha-3 code, the one of the asked language tag (en-US) flagged as the default. */
    private static List<Map<String, Object>> countries(String type) {
        String region = type == null ? "" : Locale.forLanguageTag(type).getCountry();
        List<Map<String, Object>> list = new ArrayList<>();
        for (String iso : Locale.getISOCountries()) {
            Locale c = new Locale("", iso);
            list.add(Store.item("countryCode", c.getISO3Country(), "countryName", c.getDisplayCountry(Locale.CHINA),
                    "countryNameUs", c.getDisplayCountry(Locale.US), "countryNameTw", c.getDisplayCountry(Locale.TAIWAN),
                    "defaultCountry", iso.equals(region), "sort", list.size()));
        }
        return list;
    }

    /** A new code for an address (replacing the one before), printed to the stand-in's log. */
    private static Object sendCode(String to) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        db.delete("code", "to", to);
        db.add("code", Store.item("to", to, "code", code));
        Standin.log("verification code for " + to + ": " + code);
        return Standin.ok(null);
    }

    private static boolean codeOk(Object to, String code) {
        return to != null && code != null && db.find("code", "to", to, "code", code) != null;
    }

    /** The account whose e-mail or mobile is name. */
    private static Map<String, Object> account(String name) {
        Map<String, Object> a = name == null ? null : db.find("account", "email", name);
        return a != null || name == null ? a : db.find("account", "mobile", name);
    }

    /** The account as the app reads it (RegisterModel, UserInfoModel): everything but the password. */
    private static Map<String, Object> view(Map<String, Object> a) {
        Map<String, Object> m = new LinkedHashMap<>(a);
        m.remove("password");
        return m;
    }

    private static Object register(Req r, String by) {
        String to = r.param(by);
        if (account(to) != null) {
            return Standin.fail(1011, "user exists");
        }
        if (!codeOk(to, r.param("code"))) {
            return Standin.fail(1014, "invalid code");
        }
        db.delete("code", "to", to);
        return Standin.ok(view(db.add("account", Store.item(by, to, "name", to, "password", r.param("password"),
                "countryCode", r.param("countryCode"), "token", token()))));
    }

    private static Object login(Map<String, Object> a, String password) {
        if (a == null || !Objects.equals(a.get("password"), password)) {
            return Standin.fail(1004, "invalid user or password");
        }
        set(a, "token", token());
        return Standin.ok(view(a));
    }

    private static Object resetPassword(Map<String, Object> a, String password) {
        if (a == null) {
            return Standin.fail(1019, "expired");
        }
        a.remove("resetKey");
        return ok(set(a, "password", password));
    }

    private static Object newEmail(Map<String, Object> a, Req r) {
        String email = r.param("email");
        Map<String, Object> other = account(email);
        if (other != null && other != a) {
            return Standin.fail(1035, "e-mail bound to another user");
        }
        return codeOk(email, r.param("code")) ? ok(set(a, "email", email)) : Standin.fail(1014, "invalid code");
    }

    private static Object addFunc(Req r) {
        boolean added = false;
        for (String key : r.param("equipName").split(",")) {
            if (db.find("func", "userId", r.user(), "key", key) == null) {
                db.add("func", Store.item("userId", r.user(), "key", key, "alias", key, "isActive", true));
                added = true;
            }
        }
        return added ? ok(null) : Standin.fail(1051, "already added");
    }

    /** A handler for the signed-in account named by U-ID or u_id; 1018 when there is none. */
    private static Standin.Handler signed(Signed h) {
        return r -> {
            Map<String, Object> a = db.find("account", "id", r.user());
            return a == null ? Standin.fail(1018, "no such user") : h.handle(a, r);
        };
    }
}

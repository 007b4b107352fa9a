/*
 * Part of the server stand-in (see Standin): the endpoints of Starry meetings (hosts service.example,
 * meeting-service.example, api.example, starry.example, meeting-api.example, starry.api.example and the token
 * refresh on passport.service.example). A Starry account is the app user's (czurId = U-ID, accountNo = 1 and the id in
 * six digits);
 * other users, their enterprises and the notices they sent are read from starry.json in -Dstandin.data (see
 * load). Contacts, meetings (StarryRooms), call records and share keys are what the app made.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import static standin.Standin.fail;
import static standin.Standin.ok;
import static standin.Standin.store;
import static standin.Store.item;

final class StarryHosts {
    static final String S = "service.example";
    static final String MS = "meeting-service.example";
    static final String A = "api.example";
    static final String ST = "starry.example";
    static final String MA = "meeting-api.example";
    static final String SA = "starry.api.example";

    private StarryHosts() {
    }

    static void register() {
        StarryRooms.register();
        // S: profile, enterprises, contacts, notices' flags, share links
        route(S, "account/getPersonalInfo", r -> ok(profile(r.user())));
        route(S, "getEnterpriseMembers", r -> ok(item("addressBook", contacts(r.user()), "enterPriseMembers", enterprises(r.user()))));
        route(S, "notice/hasUnReadNotices", r -> ok(!store.list("starryNotice", "czurId", r.user(), "status", 0).isEmpty()));
        route(S, "missedCallRecords", r -> ok(!store.list("starryRecord", "owner", r.user(), "status", "0", "read", false).isEmpty()));
        route(S, "records/read", r -> {
            store.list("starryRecord", "owner", r.user()).forEach(c -> c.put("read", true));
            return ok(true);
        });
        route(S, "shouldPush", r -> ok(false));
        route(S, "updateJoinStatus", r -> {
            Map<String, Object> m = store.find("starryEnterpriseMember", "enterpriseId", r.param("enterpriseId"), "czurId", r.user());
            if (m == null) {
                return fail(2042, "not invited");
            }
            m.put("joinStatus", r.param("status"));
            return ok("");
        });
        route(S, "notice/readByEnterpriseId", r -> {
            store.list("starryNotice", "czurId", r.user(), "enterpriseId", r.param("enterpriseId")).forEach(n -> n.put("status", 1));
            return ok(true);
        });
        route(S, "addAddressBook", r -> {
            Map<String, Object> a = store.find("starryAccount", "accountNo", r.param("meetingNo"));
            if (a == null) {
                return fail(1001, "no such account");
            }
            if (store.find("starryContact", "owner", r.user(), "meetingNo", r.param("meetingNo")) != null) {
                return fail(2039, "already added");
            }
            store.add("starryContact", item("owner", r.user(), "meetingNo", a.get("accountNo"), "czurId", a.get("czurId"),
                    "name", a.get("name"), "nickname", a.get("name"), "remark", r.param("remark"), "accountNo", a.get("accountNo"),
                    "meetingAccout", a.get("accountNo"), "isInAddressbook", true, "userType", "ADRESS_BOOK"));
            return ok("");
        });
        route(S, "updateAddressBook", r -> {
            store.list("starryContact", "owner", r.user(), "id", r.param("id")).forEach(c -> c.put("remark", r.param("remark")));
            return ok("");
        });
        route(S, "deleteAddressBook", r -> ok(String.valueOf(store.delete("starryContact", "owner", r.user(), "id", r.param("id")))));
        route(S, "contact/detail/V2", r -> {
            Map<String, Object> c = store.find("starryContact", "owner", r.user(), "id", r.param("id"));
            return ok(detail(r.user(), c != null ? c.get("accountNo") : r.param("id")));
        });
        route(S, "contact/detailByCzurId", r -> {
            Map<String, Object> a = store.find("starryAccount", "czurId", r.param("czurId"));
            return ok(a == null ? null : detail(r.user(), a.get("accountNo")));
        });
        route(S, "starry/share/shareMeeting", r -> {
            Map<String, Object> room = store.find("starryRoom", "meetingCode", r.param("meetingCode"));
            return ok(room == null ? null : store.add("starryShare", item("room", room.get("channel"))).get("id"));
        });
        route(S, "updateMeetingPassword", r -> {
            store.list("starryRoom", "channel", r.param("roomId")).forEach(m -> m.put("meetingPassword", r.param("password")));
            return ok(true);
        });
        for (String host : new String[]{S, MA}) {
            route(host, "starry/share/shareMeetingInfo/*", r -> {
                Map<String, Object> share = store.find("starryShare", "id", r.path.substring(r.path.lastIndexOf('/') + 1));
                Map<String, Object> room = share == null ? null : store.find("starryRoom", "channel", share.get("room"));
                return room == null ? fail(6001, "no such meeting") : ok(joinData(room));
            });
            route(host, "starry/share/checkPassword", r -> {
                Map<String, Object> room = StarryRooms.byCode(r.param("code"));
                return room == null ? fail(6001, "no such meeting")
                        : ok(String.valueOf(room.get("meetingPassword")).equals(String.valueOf(r.param("password"))));
            });
        }
        // MA: join by code (the core client, multipart)
        route(MA, "joinMeeting", r -> {
            Map<String, Object> room = StarryRooms.byCode(r.param("meetingCode"));
            if (room == null) {
                return fail(6001, "no such meeting");
            }
            if (!String.valueOf(room.get("meetingPassword")).equals(String.valueOf(r.param("meetingPassword")))) {
                return fail(6005, "wrong password");
            }
            if (Boolean.TRUE.equals(room.get("locked"))) {
                return fail(6002, "locked");
            }
            StarryRooms.invite(room, (String) profile(r.user()).get("accountNo"), false, false);
            return ok(joinData(room));
        });
        // MS: tokens, limits, screen share, lock, a member's name
        route(MS, "getToken", r -> ok(item("rtc_token", "rtc-" + r.param("channel") + "-" + r.param("uid"),
                "rtm_token", "rtm-" + r.param("uid"), "channel", Integer.parseInt(r.param("channel")))));
        route(MS, "meeting/getPortLimit", r -> ok(profile(r.user()).get("portLimit")));
        route(MS, "shareId", r -> ok(item("shareId", Long.parseLong(r.param("channel")) * 10 + 1,
                "rtc_token", "rtc-share-" + r.param("channel"), "rtm_token", "")));
        route(MS, "lockOrUnlockMeeting", r -> {
            Map<String, Object> room = store.find("starryRoom", "channel", r.param("meetingId"));
            room.put("locked", Boolean.parseBoolean(r.param("locked")));
            StarryRooms.sendUserList(room);
            return ok(null);
        });
        route(MS, "/contact/detail", r -> ok(detail(r.user(), r.param("meetingNo"))));
        // A: call records
        route(A, "getCallRecords", r -> {
            List<Map<String, Object>> all = store.list("starryRecord", "owner", r.user());
            Collections.reverse(all);
            int size = Integer.parseInt(r.param("pageSize"));
            int from = Math.min(all.size(), (Integer.parseInt(r.param("pageNum")) - 1) * size);
            return ok(item("total", all.size(), "callRecords", all.subList(from, Math.min(all.size(), from + size))));
        });
        route(A, "getCallRecordDetail", r -> {
            Map<String, Object> rec = store.find("starryRecord", "owner", r.user(), "id", r.param("id"));
            Map<String, Object> room = store.find("starryRoom", "channel", rec.get("meetingId"));
            List<Map<String, Object>> details = new ArrayList<>();
            for (Map<String, Object> m : store.list("starryMember", "room", room.get("channel"))) {
                details.add(item("accountNo", m.get("accountNo"), "name", m.get("name"), "response", String.valueOf(m.get("status")),
                        "isMarked", false, "isInAddressbook", store.find("starryContact", "owner", r.user(), "meetingNo", m.get("accountNo")) != null,
                        "createTime", rec.get("createTime"), "isInEnterprise", false, "id", m.get("id")));
            }
            Map<String, Object> d = new java.util.LinkedHashMap<>(rec);
            d.putAll(item("meetingPassword", room.get("meetingPassword"), "details", details, "status", 1));
            return ok(d);
        });
        route(A, "deleteCallRecords", r -> ok(store.delete("starryRecord", "owner", r.user(), "id", r.param("id"))));
        route(A, "deleteAllRecords", r -> ok(store.delete("starryRecord", "owner", r.user())));
        // ST: notices
        route(ST, "notice/getNotices", r -> {
            List<Map<String, Object>> all = store.list("starryNotice", "czurId", r.user());
            return ok(item("notices", all, "total", all.size()));
        });
        route(ST, "notice/getNotice", r -> {
            Map<String, Object> n = store.find("starryNotice", "czurId", r.user(), "id", r.param("id"));
            n.put("status", 1);
            return ok(n);
        });
        route(ST, "notice/updateNoticesStatus", r -> {
            for (Map<String, Object> n : store.list("starryNotice", "czurId", r.user())) {
                if ("0".equals(r.param("id")) || String.valueOf(n.get("id")).equals(r.param("id"))) {
                    n.put("status", Integer.parseInt(r.param("status")));
                }
            }
            return ok(true);
        });
        route(ST, "notice/deleteNotices", r -> ok(store.delete("starryNotice", "czurId", r.user(), "id", r.param("id")) > 0));
        route(ST, "/notice/deleteByIds", r -> {
            for (JsonElement id : r.json().getAsJsonArray("ids")) {
                store.delete("starryNotice", "czurId", r.user(), "id", id.getAsString());
            }
            return ok(null);
        });
        // SA: start a meeting, invite, remind (the core client, JSON)
        route(SA, "/callMeeting", r -> {
            JsonObject j = r.json();
            String self = (String) profile(r.user()).get("accountNo");
            Map<String, Object> room = StarryRooms.open(j.get("meetingName").getAsString(),
                    j.has("meetingPassword") ? j.get("meetingPassword").getAsString() : "");
            StarryRooms.invite(room, self, true, false);
            for (JsonElement p : j.getAsJsonArray("participants")) {
                String acc = p.getAsJsonObject().get("meetingAccout").getAsString();
                StarryRooms.invite(room, acc, p.getAsJsonObject().get("isAdmin").getAsBoolean() || acc.equals(self), !acc.equals(self));
            }
            return ok(item("channel", Integer.parseInt((String) room.get("channel")), "rtc_token", "rtc-" + room.get("channel"),
                    "rtm_token", "rtm-" + r.user(), "meetingCode", room.get("meetingCode"), "uid", Integer.parseInt(r.user())));
        });
        route(SA, "/inviteMember", r -> {
            Map<String, Object> room = store.find("starryRoom", "channel", r.json().get("channel").getAsString());
            for (JsonElement acc : r.json().getAsJsonArray("meetingAccounts")) {
                StarryRooms.invite(room, acc.getAsString(), false, true);
            }
            StarryRooms.sendUserList(room);
            return ok(null);
        });
        route(SA, "/remindMember", r -> {
            Map<String, Object> room = store.find("starryRoom", "channel", r.json().get("channel").getAsString());
            StarryRooms.call(room, r.json().get("meetingAccount").getAsString(), r.user());
            return ok(null);
        });
        // P: signing in again after a 1002 reply gives a new token, and only that one passes from then on
        Standin.route("passport.service.example", "/api/v1/login", r -> {
            // Issues a new token to the request's user without checking any credentials, unlike a
            // real sign-in service, which rejects a wrong account or password.
            String token = "starry-" + Push.requestId();
            store.delete("starryToken", "user", r.user());
            store.add("starryToken", item("user", r.user(), "token", token));
            return Standin.okBody(item("token", token));
        });
    }

    /** Routes a path of a host's api/ base; a request of the Starry clients with an outdated token gets 1002. */
    private static void route(String host, String path, Standin.Handler h) {
        Standin.route(host, "/api/" + path, r -> {
            load();
            Map<String, Object> t = store.find("starryToken", "user", r.user());
            if (t != null && r.header("T-ID") != null && !t.get("token").equals(r.header("T-ID"))) {
                return fail(1002, "token expired");
            }
            return h.handle(r);
        });
    }

    /** The user's Starry profile, made on first use from the app's user id. */
    static Map<String, Object> profile(String user) {
        load();
        Map<String, Object> a = store.find("starryAccount", "czurId", user);
        return a != null ? a : store.add("starryAccount", item("id", user, "czurId", user, "accountNo", "1" + String.format("%06d", Long.parseLong(user)), "name", "",
                "headImage", "", "portLimit", 50, "mobile", ""));
    }

    private static List<Map<String, Object>> contacts(String user) {
        return store.list("starryContact", "owner", user);
    }

    private static List<Map<String, Object>> enterprises(String user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> own : store.list("starryEnterpriseMember", "czurId", user)) {
            Map<String, Object> e = store.find("starryEnterprise", "enterpriseId", own.get("enterpriseId"));
            List<Map<String, Object>> members = new ArrayList<>();
            for (Map<String, Object> m : store.list("starryEnterpriseMember", "enterpriseId", e.get("enterpriseId"), "joinStatus", "2")) {
                Map<String, Object> a = store.find("starryAccount", "czurId", m.get("czurId"));
                members.add(item("id", a.get("czurId"), "name", a.get("name"), "nickname", a.get("name"), "meetingNo", a.get("accountNo"),
                        "meetingAccout", a.get("accountNo"), "accountNo", a.get("accountNo"), "czurId", a.get("czurId"),
                        "enterpriseId", e.get("enterpriseId"), "enterpriseName", e.get("enterpriseName"), "userType", "COMPANY",
                        "isInEnterprise", true, "isInAddressbook", store.find("starryContact", "owner", user, "meetingNo", a.get("accountNo")) != null));
            }
            out.add(item("enterpriseId", e.get("enterpriseId"), "enterpriseName", e.get("enterpriseName"), "expired", false,
                    "expiredTime", "", "joinStatus", own.get("joinStatus"), "membersList", members, "portLimit", e.get("portLimit")));
        }
        return out;
    }

    private static Map<String, Object> detail(String user, Object accountNo) {
        Map<String, Object> a = store.find("starryAccount", "accountNo", accountNo);
        if (a == null) {
            return null;
        }
        Map<String, Object> c = store.find("starryContact", "owner", user, "meetingNo", accountNo);
        return item("meetingNo", a.get("accountNo"), "name", a.get("name"), "nickName", a.get("name"), "czurId", a.get("czurId"),
                "remark", c == null ? "" : c.get("remark"), "isMyContact", c != null, "contactId", c == null ? "" : c.get("id"),
                "id", c == null ? a.get("czurId") : c.get("id"), "commonEnterprise", new ArrayList<>());
    }

    private static Map<String, Object> joinData(Map<String, Object> room) {
        return item("room", room.get("channel"), "roomName", room.get("meetingName"), "meetingCode", room.get("meetingCode"),
                "meetingPassword", room.get("meetingPassword"), "inviter", "", "expire", "");
    }

    /** A call record of the meeting for a member's account; its meetingStatus is 2 until the meeting stops (3, StarryRooms). */
    static void record(Map<String, Object> room, Map<String, Object> account, String direction) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("Etc/GMT-8"));
        store.add("starryRecord", item("owner", account.get("czurId"), "accountNo", account.get("accountNo"), "meetingId", room.get("channel"), "createTime", f.format(new Date()),
                "duration", "0", "direction", direction, "status", direction.equals("out") ? "1" : "0", "read", false, "num", "0",
                "meetingName", room.get("meetingName"), "creator", "", "meetingStatus", 2, "meetingCode", room.get("meetingCode")));
    }

    /**
     * Reads starry.json of -Dstandin.data once per folder: {"accounts":[{czurId, accountNo, name}], "enterprises":
     * [{enterpriseId, enterpriseName, portLimit, members:[{czurId, joinStatus}]}], "notices":[{czurId, title, type,
     * enterpriseId, data}]}. A member's joinStatus "1" is an invitation, "2" a member.
     */
    private static synchronized void load() {
        File dir = Standin.dataDir();
        File f = dir == null ? null : new File(dir, "starry.json");
        String key = f == null ? "" : f.getPath();
        if (store.find("starryData", "file", key) != null) {
            return;
        }
        for (String kind : new String[]{"starryData", "starryEnterprise", "starryEnterpriseMember", "starryNotice"}) {
            store.delete(kind);
        }
        store.add("starryData", item("file", key));
        if (f == null || !f.isFile()) {
            return;
        }
        try {
            JsonObject j = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement a : array(j, "accounts")) {
                store.delete("starryAccount", "czurId", Push.str(a.getAsJsonObject(), "czurId"));
                Map<String, Object> m = map(a);
                m.putIfAbsent("headImage", "");
                m.putIfAbsent("portLimit", 50);
                store.add("starryAccount", m);
            }
            for (JsonElement e : array(j, "enterprises")) {
                JsonObject o = e.getAsJsonObject();
                for (JsonElement m : array(o, "members")) {
                    Map<String, Object> mm = map(m);
                    mm.put("enterpriseId", Push.str(o, "enterpriseId"));
                    store.add("starryEnterpriseMember", mm);
                }
                o.remove("members");
                store.add("starryEnterprise", map(o));
            }
            SimpleDateFormat t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
            for (JsonElement n : array(j, "notices")) {
                Map<String, Object> m = map(n);
                m.putAll(item("status", 0, "createTime", t.format(new Date()), "updateTime", t.format(new Date())));
                store.add("starryNotice", m);
            }
        } catch (Exception e) {
            throw new IllegalStateException("starry.json: " + e, e);
        }
    }

    private static JsonArray array(JsonObject o, String name) {
        return o.has(name) ? o.getAsJsonArray(name) : new JsonArray();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(JsonElement e) {
        return Standin.GSON.fromJson(e, Map.class);
    }
}

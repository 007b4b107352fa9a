/*
 * Part of the push stand-in (see Push): the Starry meeting rooms. It is not the meeting service: it keeps each
 * meeting (opened by callMeeting, StarryHosts) and its members, answers the app's Starry commands (join with the
 * room's user list, check_meeting with the meetings on, member commands that change the room and reach its
 * users still in the room), and calls invited members: a member with the app connected gets CALL_VIDEO (module
 * Starry); a member with no app of its own connected (another user of starry.json) takes the call at once, and a
 * caller with no app connected is in its meeting at once. The members other than
 * the app's own user are reported to the RTC stand-in (RtcEngine.member) as in the room or gone.
 */
package standin;

import com.google.gson.JsonObject;

import io.agora.rtc2.RtcEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.Standin.store;
import static standin.Store.item;

final class StarryRooms {

    private StarryRooms() {
    }

    static void register() {
        RtcEngine.forgetMembers();
        Push.on("Starry", StarryRooms::command);
    }

    /** A new meeting, on until it is stopped. */
    static Map<String, Object> open(String name, String password) {
        Map<String, Object> room = store.add("starryRoom", item("meetingName", name, "meetingPassword", password, "locked", false, "on", true));
        String channel = String.valueOf(100000 + Integer.parseInt((String) room.get("id")));
        room.put("channel", channel);
        room.put("meetingCode", "8" + channel + "00");
        return room;
    }

    static Map<String, Object> byCode(String code) {
        return code == null ? null : store.find("starryRoom", "meetingCode", code.replace(" ", ""), "on", true);
    }

    /** Adds an account to the room (calling), or calls it again; [call]: it is called now. */
    static void invite(Map<String, Object> room, String accountNo, boolean admin, boolean call) {
        Map<String, Object> a = store.find("starryAccount", "accountNo", accountNo);
        if (a == null) {
            return;
        }
        Map<String, Object> m = store.find("starryMember", "room", room.get("channel"), "accountNo", accountNo);
        if (m == null) {
            m = store.add("starryMember", item("room", room.get("channel"), "accountNo", accountNo, "czurId", a.get("czurId"),
                    "name", a.get("name"), "headImage", "", "audioStatus", 1, "videoStatus", 0, "sharing", false, "shareStream", ""));
            StarryHosts.record(room, a, admin ? "out" : "in");
        }
        m.put("status", 0);
        m.put("isAdmin", admin);
        if (admin && !call && !connected(m.get("czurId"))) {
            set(room, m, "status", 2);
        }
        if (call) {
            call(room, accountNo, adminCzurId(room));
        }
    }

    /** Calls a member: CALL_VIDEO to its app, or it takes the call at once when it has no app connected. */
    static void call(Map<String, Object> room, String accountNo, String fromCzurId) {
        Map<String, Object> m = store.find("starryMember", "room", room.get("channel"), "accountNo", accountNo);
        if (m == null) {
            return;
        }
        if (connected(m.get("czurId"))) {
            Map<String, Object> from = store.find("starryAccount", "czurId", fromCzurId);
            Push.toUser((String) m.get("czurId"), frame(null, item("action", "CALL_VIDEO", "module", "Starry", "userid_from", fromCzurId,
                    "udid_from", "", "nickname_from", from == null ? "" : from.get("name"), "room", room.get("channel"),
                    "room_name", room.get("meetingName"), "data", item("headImage", "", "otherMeeting", false))));
        } else {
            set(room, m, "status", 2);
        }
    }

    private static boolean connected(Object czurId) {
        for (Push.Client c : Push.clients()) {
            if (String.valueOf(czurId).equals(c.userid())) {
                return true;
            }
        }
        return false;
    }

    private static String adminCzurId(Map<String, Object> room) {
        Map<String, Object> m = store.find("starryMember", "room", room.get("channel"), "isAdmin", true);
        return m == null ? "" : (String) m.get("czurId");
    }

    /**
     * An app's Starry command: body.room, body.data {cmd, meeting_no, target, audioStatus, videoStatus, share_stream};
     * a declined call (hold) names the called room in meeting_no.
     */
    private static void command(Push.Client from, JsonObject f) {
        JsonObject body = f.getAsJsonObject("body");
        JsonObject data = body.getAsJsonObject("data");
        String cmd = Push.str(data, "cmd");
        String target = Push.str(data, "target");
        String roomNo = "hold".equals(cmd) ? Push.str(data, "meeting_no") : Push.str(body, "room");
        Standin.log("starry " + cmd + " from " + Push.str(f, "userid") + " in room " + roomNo + " to " + target);
        if ("check_meeting".equals(cmd)) {
            List<Map<String, Object>> on = new ArrayList<>();
            for (Map<String, Object> m : store.list("starryMember", "czurId", Push.str(f, "userid"))) {
                Map<String, Object> room = store.find("starryRoom", "channel", m.get("room"), "on", true);
                if (room != null && (int) m.get("status") <= 2) {
                    on.add(item("meetingId", room.get("channel"), "czurId", m.get("czurId"), "meetingAccout", m.get("accountNo"),
                            "name", m.get("name"), "headImage", "", "mobile", "", "kind", "", "type", 1, "isAdmin", m.get("isAdmin"),
                            "status", m.get("status"), "sharing", false, "isEnter", true, "isResponse", true, "response", true,
                            "admin", m.get("isAdmin"), "enter", true, "appId", "com.meldenix.global.cloud", "meetingCode", room.get("meetingCode")));
                }
            }
            from.send(frame(null, item("action", "CHECK_MEETING_LIST", "data", on)));
            return;
        }
        Map<String, Object> room = store.find("starryRoom", "channel", roomNo, "on", true);
        Map<String, Object> self = room == null ? null : store.find("starryMember", "room", room.get("channel"), "czurId", Push.str(f, "userid"));
        if (self == null) {
            return;
        }
        List<Map<String, Object>> targets = new ArrayList<>();
        for (Map<String, Object> m : store.list("starryMember", "room", room.get("channel"))) {
            if (m != self && (target == null || target.isEmpty() || target.equals(m.get("accountNo")))) {
                targets.add(m);
            }
        }
        switch (cmd) {
            case "join":
            case "audioVideoStatus":
                self.put("audioStatus", data.get("audioStatus").getAsInt());
                self.put("videoStatus", data.get("videoStatus").getAsInt());
                self.put("status", 2);
                break;
            case "muteAudio":
            case "openAudio":
            case "muteVideo":
            case "openVideo":
                for (Map<String, Object> m : targets) {
                    set(room, m, cmd.endsWith("Audio") ? "audioStatus" : "videoStatus", cmd.startsWith("open") ? 1 : 0);
                    toMember(room, m, cmd, Push.str(data, "meeting_no"), "");
                }
                break;
            case "host":
                self.put("isAdmin", false);
                targets.forEach(m -> m.put("isAdmin", true));
                targets.forEach(m -> toMember(room, m, cmd, Push.str(data, "meeting_no"), ""));
                break;
            case "remove":
                for (Map<String, Object> m : targets) {
                    set(room, m, "status", 4);
                    toMember(room, m, cmd, Push.str(data, "meeting_no"), "");
                }
                break;
            case "update_nickname":
                self.put("name", target);
                break;
            case "share":
            case "stopShare":
                self.put("sharing", cmd.equals("share"));
                self.put("shareStream", cmd.equals("share") ? String.valueOf(Push.str(data, "share_stream")) : "");
                for (Map<String, Object> m : targets) {
                    toMember(room, m, cmd, Push.str(data, "meeting_no"), self.get("shareStream"));
                }
                break;
            case "hold":
                self.put("status", 3);
                break;
            case "exit":
            case "stepOut":
                self.put("status", 5);
                break;
            case "stop":
                room.put("on", false);
                store.list("starryRecord", "meetingId", room.get("channel")).forEach(r -> r.put("meetingStatus", 3));
                self.put("status", 5);
                for (Map<String, Object> m : targets) {
                    toMember(room, m, cmd, Push.str(data, "meeting_no"), "");
                    set(room, m, "status", 5);
                }
                break;
            default:
                return;
        }
        sendUserList(room);
    }

    /** Changes a member and tells the RTC stand-in: in the room while joined, speaking while its mic is open. */
    private static void set(Map<String, Object> room, Map<String, Object> m, String key, Object value) {
        m.put(key, value);
        RtcEngine.member((String) room.get("channel"), Integer.parseInt((String) m.get("czurId")),
                (int) m.get("status") == 2, (int) m.get("audioStatus") == 1);
    }

    private static void toMember(Map<String, Object> room, Map<String, Object> m, String cmd, String from, Object stream) {
        Push.toUser((String) m.get("czurId"), frame(room, item("action", "MEETING", "module", "Starry", "method", "cmd",
                "room", room.get("channel"), "reply", item("cmd", cmd, "meeting_no", from, "share_stream", stream, "room", room.get("channel")))));
    }

    /** The room's user list (roomUserList) to each of its members' apps. */
    static void sendUserList(Map<String, Object> room) {
        List<Map<String, Object>> users = new ArrayList<>();
        List<Map<String, Object>> members = store.list("starryMember", "room", room.get("channel"));
        for (Map<String, Object> m : members) {
            if ((int) m.get("status") <= 2) {
                users.add(item("czurId", m.get("czurId"), "meetingAccout", m.get("accountNo"), "name", m.get("name"),
                        "status", m.get("status"), "audioStatus", m.get("audioStatus"), "videoStatus", m.get("videoStatus"),
                        "isAdmin", m.get("isAdmin"), "admin", m.get("isAdmin"), "sharing", m.get("sharing"), "shareStream", m.get("shareStream"),
                        "headImage", "", "appId", "com.meldenix.global.cloud", "enter", true, "isEnter", true, "isResponse", true,
                        "response", true, "enterTime", "", "responseTime", "", "updateTime", "", "kind", "", "mobile", "", "type", 1,
                        "udid", "", "meetingId", room.get("channel")));
            }
        }
        Map<String, Object> reply = item("metadata", item("locked", room.get("locked"), "isLocked", room.get("locked"), "isRecoder", false,
                "meetingCode", room.get("meetingCode"), "meetingPassword", room.get("meetingPassword"), "someoneRecording", false), "users", users);
        for (Map<String, Object> m : members) {
            if ((int) m.get("status") > 2) {
                continue;
            }
            Push.toUser((String) m.get("czurId"), frame(room, item("action", "MEETING", "module", "Starry", "method", "roomUserList",
                    "room", room.get("channel"), "reply", reply)));
        }
    }

    private static Map<String, Object> frame(Map<String, Object> room, Map<String, Object> body) {
        return item("type", "BIZ", "requestid", Push.requestId(), "timestamp", Push.timestamp(),
                "room", room == null ? null : room.get("channel"), "body", body);
    }
}

/*
 * Part of the push stand-in (see Push): the lamp, for a lamp that has no client of its own on the socket. It is
 * not the device: it keeps each lamp's device_status (made on its first command) and answers each COMMAND as the
 * lamp would, about 100 ms after reading it, with the same uuid and message_name, the status updated by the
 * command's fields, and device_uuid = udid_from = the lamp (an HD view or a calibration with the picture that
 * AuraHosts.shot stores). It also answers an outgoing CALL_VIDEO for the server
 * (callStatusReport, status 1) and sends BindSuccess when a lamp is bound with a key (AuraHosts). A call of a lamp
 * (a client of its own) to an app rings until the app answers it (AURA_API callStatusReport) or declines it; when
 * the lamp hangs up first, the call is that user's missed call (store kind "missedCall").
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class Lamp {
    /** Commands the lamp takes without a word back (the other side reads no reply). */
    private static final String SILENT = ",UnbindDevice,TransferDevice,DeviceRelationshipChange,VideoCancel,VideoRequestCancel,";

    static final Map<String, JsonObject> status = new ConcurrentHashMap<>();
    /** The camera each lamp sends in a call ("Above" at first). */
    private static final Map<String, String> camera = new ConcurrentHashMap<>();
    /** Lamp calls not answered yet, by call id: the lamp, the user called and the requestid of the call. */
    private static final Map<String, String[]> ringing = new ConcurrentHashMap<>();
    private static final ScheduledExecutorService later = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-lamp");
        t.setDaemon(true);
        return t;
    });

    private Lamp() {
    }

    static void register() {
        status.clear();
        camera.clear();
        ringing.clear();
        Push.on("COMMAND", Lamp::command);
        Push.on("CALL_VIDEO", Lamp::callVideo);
        // the app's answer names the call by its call_id or by the requestid of the call's frame
        Push.on("AURA_API", (from, f) -> {
            String call = Push.str(f.getAsJsonObject("body"), "call_id");
            ringing.entrySet().removeIf(e -> e.getKey().equals(call) || Objects.equals(e.getValue()[2], call));
        });
        Push.on(Push.RELAYED, Lamp::relayed);
    }

    /** A lamp's call to an app starts ringing; hung up by the lamp while ringing it is missed, by the app it is declined. */
    private static void relayed(Push.Client from, JsonObject f) {
        JsonObject body = f.getAsJsonObject("body");
        String action = Push.str(body, "action");
        Push.Client to = Push.client(Push.str(body, "udid_to"));
        if (Push.str(body, "module") == null && ("CALL_VIDEO".equals(action) || "CALL_VIDEO_T".equals(action))) {
            String call = Push.str(body, "call_id");
            ringing.put(String.valueOf(call != null ? call : Push.str(f, "requestid")), new String[]{from.udid(), to.userid(), Push.str(f, "requestid")});
        } else if ("COMMAND".equals(action) && body.get("data") instanceof JsonObject
                && ",VideoCancel,VideoRequestCancel,".contains("," + Push.str(body.getAsJsonObject("data"), "message_name") + ",")) {
            ringing.entrySet().removeIf(e -> Objects.equals(e.getValue()[0], to.udid())
                    || Objects.equals(e.getValue()[0], from.udid()) && missed(e.getKey(), e.getValue()[0], e.getValue()[1]));
        }
    }

    private static boolean missed(String call, String lamp, String user) {
        Map<String, Object> l = Standin.store.find("auraLamp", "equipmentUID", lamp);
        Object name = l == null || "".equals(l.get("alias")) ? lamp : l.get("alias");
        Standin.store.add("missedCall", Store.item("userId", user, "callId", call, "equipmentUuid", lamp, "udid", lamp, "deviceName", name,
                "createTime", System.currentTimeMillis()));
        return true;
    }

    /** The lamp's status; a lamp seen for the first time is new from the box (a new firmware if the change log has one). */
    static JsonObject status(String lamp) {
        return status.computeIfAbsent(lamp, l -> {
            JsonObject s = new JsonObject();
            s.addProperty("firmware_current_version", "1.0.0");
            String next = AuraHosts.firmwareVersion();
            s.addProperty("firmware_need_update", next != null && !next.equals("1.0.0") ? "1" : "0");
            s.addProperty("firmware_update_version", next == null ? "1.0.0" : next);
            s.addProperty("has_calibrated_sp", 0);
            s.addProperty("light_level", "1");
            s.addProperty("light_mode", "1");
            s.addProperty("light_switch", "Off");
            s.addProperty("sp_reminder_sensitivity_level", "Medium");
            s.addProperty("sp_reminder_sensitivity_volume", 5);
            s.addProperty("sp_reminder_switch", "Off");
            s.addProperty("sp_wrong_sit_switch", "Off");
            s.addProperty("wifi_ssid", "");
            s.addProperty("message_api_version", 3);
            s.addProperty("system_language", "EN");
            s.addProperty("smart_power_saving_switch", "Off");
            s.addProperty("sedentary_reminder_switch", "Off");
            s.addProperty("sedentary_reminder_duration", 0);
            s.addProperty("device_mode", "Normal");
            return s;
        });
    }

    private static void command(Push.Client from, JsonObject f) throws Exception {
        JsonObject body = f.getAsJsonObject("body");
        String lamp = Push.str(body, "udid_to");
        JsonObject cmd = body.getAsJsonObject("data");
        String name = Push.str(cmd, "message_name");
        if (lamp == null || name == null || SILENT.contains("," + name + ",")) {
            return;
        }
        JsonObject s = status(lamp);
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonElement> e : cmd.entrySet()) {
            if (s.has(e.getKey()) && !"message_api_version".equals(e.getKey())) {
                s.add(e.getKey(), e.getValue());
            } else if (!"function".equals(e.getKey())) {
                data.add(e.getKey(), e.getValue());
            }
        }
        switch (name) {
            case "needCheckOTAUpdate":
                data.addProperty("message_name", "readyForOTAUpdate");
                break;
            case "updateFW":
                data.addProperty("update_fw_result", 1);
                break;
            case "DeviceReadyForVideo":
                data.addProperty("is_ready_for_video", "YES");
                break;
            case "SPCalibrateVideoChat":
                data.addProperty("is_ready_for_calibrate", "YES");
                break;
            case "SPCalibrate":
                s.addProperty("has_calibrated_sp", 1);
                data.addProperty("sp_calibrate_result", "OK");
                data.addProperty("sp_calibrate_image_oss_key", AuraHosts.shot(lamp));
                break;
            case "HDView":
                // the picture taken and uploaded at once, or no picture without pages
                String hd = AuraHosts.shot(lamp);
                data.addProperty("processing_status", hd == null ? "TakingPicturesFailure" : "UploadCompleted");
                data.addProperty("oss_key", hd);
                data.addProperty("oss_bucket", AuraHosts.BUCKET);
                break;
            case "VideoCameraSwitch":
                camera.put(lamp, "Front".equals(camera.get(lamp)) ? "Above" : "Front");
                data.addProperty("video_camera", camera.get(lamp));
                later.schedule(() -> io.agora.rtc2.RtcEngine.remoteVideoRestarted(0), 300, TimeUnit.MILLISECONDS);
                break;
            case "HDViewSave":
            case "HDViewSave_V2":
                data.addProperty("save_status", 1);
                break;
            default:
                break;
        }
        data.add("device_status", s.deepCopy());
        later.schedule(() -> from.send(frame(lamp, data)), 100, TimeUnit.MILLISECONDS);
    }

    /** The server's answer to the app's call request: the lamp takes the call. */
    private static void callVideo(Push.Client from, JsonObject f) {
        JsonObject body = f.getAsJsonObject("body");
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "1");
        JsonObject out = new JsonObject();
        out.addProperty("action", "AURA_API");
        out.addProperty("method", "callStatusReport");
        out.addProperty("udid_from", Push.str(body, "udid_to"));
        out.add("reply", reply);
        later.schedule(() -> from.send(biz(out)), 100, TimeUnit.MILLISECONDS);
    }

    /** An unprompted frame of a lamp (e.g. BindSuccess) to every client of a user. */
    static void tell(String userId, String lamp, String name) {
        JsonObject data = new JsonObject();
        data.addProperty("message_name", name);
        data.addProperty("uuid", Push.requestId());
        data.add("device_status", status(lamp).deepCopy());
        later.schedule(() -> Push.toUser(userId, frame(lamp, data)), 100, TimeUnit.MILLISECONDS);
    }

    private static JsonObject frame(String lamp, JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("action", "COMMAND");
        body.addProperty("device_uuid", lamp);
        body.addProperty("udid_from", lamp);
        body.add("data", data);
        return biz(body);
    }

    private static JsonObject biz(JsonObject body) {
        JsonObject f = new JsonObject();
        f.addProperty("type", "BIZ");
        f.addProperty("requestid", Push.requestId());
        f.addProperty("timestamp", Push.timestamp());
        f.add("body", body);
        return f;
    }
}

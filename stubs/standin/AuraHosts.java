/*
 * Part of the server stand-in (see Standin): the endpoints of AuraMate, Aura and the push node. Lamps are bound
 * with a key (v3/aura/key: the lamp "scans" the code a second later and says BindSuccess on the push stand-in);
 * what the app stores (folders, tags, settings, members, ...) is kept in Standin.store. What a lamp made is read
 * from the data folder: DATA/aura/<lamp>/pages/*.jpg (scanned pages, by name; the last is what its camera takes), DATA/aura/<lamp>/reports/*.json
 * (one report each, the fields of the app's report model), DATA/aura/<lamp>/sitting/*.jpg (sitting-error
 * pictures), and DATA/aura/AuraMateFWUpdate.json (the firmware change log). announceReports(lamp) pushes the
 * lamp's new reports to its users, as the server does when a lamp sends one.
 */
package standin;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.Standin.ok;
import static standin.Standin.store;
import static standin.Store.item;

/**
 * Answers the lamp app's requests in memory: register() binds each path to a lambda, mostly
 * through a(), which puts the lamp API prefix on the host. Handlers read parameters and the
 * caller's id from Req and keep their records as Store items in collections such as auraLamp,
 * auraMember, auraDir, auraPage and auraQuestion. Pages, reports and sitting pictures come from
 * the data folder through pages(), reports() and sitting(). Their bytes are placed in
 * Standin.files under the bucket host, so the http URLs in the replies can be fetched. Marker
 * collections (auraRead, auraGone, auraAnnounced) record what has already been read, deleted or
 * pushed.
 */
public final class AuraHosts {
    private static final String HOST = "global.cloud.example";
    static final String BUCKET = "czur-aura-f";
    /**
     * Host under which page and sitting images are stored in Standin.files; every image URL the
     * handlers return is built on it.
     */
    private static final String FILES = BUCKET + ".oss-us-west-1.aliyuncs.com";

    private AuraHosts() {
    }

    static void register() {
        Lamp.register();
        Standin.route("*", "/api/netty/node", r -> ok(item("host", Standin.ip(), "ip", Standin.ip(), "port", Push.port())));
        Standin.route("firmware.example", "/static/AuraMate/AuraMateFWUpdate.json", r -> {
            File f = data("AuraMateFWUpdate.json");
            // The change log is sent as raw bytes; when it is absent the reply is a 404 with an
            // empty body, not a JSON failure.
            return f.isFile() ? Files.readAllBytes(f.toPath()) : new Standin.Reply(404, "text/plain", new byte[0]);
        });
        // The credentials are fixed placeholders and only the security token changes per call;
        // expirationMillisecond is Long.MAX_VALUE, so no clock reaches it.
        Standin.route(HOST, "/api/v3/saomiao/apptoken", r -> ok(item("AccessKeyId", "standin", "AccessKeySecret", "standin",
                "SecurityToken", UUID.randomUUID().toString(), "Expiration", "2099-01-01T00:00:00Z", "expirationMillisecond", Long.MAX_VALUE)));
        // Tokens are derived from the parameters alone: uid 7 and channelName c give rtc-7-c and
        // rtm-7.
        a("public/getToken", r -> ok(item("rtc_token", "rtc-" + r.param("uid") + "-" + r.param("channelName"), "rtm_token", "rtm-" + r.param("uid"))));

        // lamps: binding, list, sharing, settings
        a("key", r -> {
            // The key is not recorded: whatever key the app shows, the caller gets a new lamp a
            // second later.
            String key = UUID.randomUUID().toString().replace("-", "");
            // The user is read here, on the request's thread, and captured for the delayed bind.
            String user = r.user();
            new Thread(() -> {
                sleep(1000);
                bind(user);
            }).start();
            // The key is returned at once, before the bind, so the app can display it and then
            // wait for BindSuccess.
            return ok(key);
        });
        a("list", r -> ok(lamps(r.user())));
        // Built from lamps(), so it covers lamps the user owns as well as lamps shared with them;
        // lastFileTimestamp is always the current time.
        a("getAuraShareDevice", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> l : lamps(r.user())) {
                out.add(item("id", l.get("id"), "equipmentUid", l.get("equipmentUID"), "ownerId", l.get("bindUserId"),
                        "releationId", l.get("id"), "memberId", r.user(), "deviceName", l.get("alias"), "createOn", l.get("createOn"),
                        "lastFileTimestamp", System.currentTimeMillis()));
            }
            return ok(out);
        });
        a("set/alias/*", r -> {
            // The lamp id is the last path segment, e.g. set/alias/5 gives 5.
            lamp("id", tail(r.path)).put("alias", r.param("alias"));
            return ok(null);
        });
        a("transfer/*", r -> {
            Map<String, Object> l = lamp("id", tail(r.path));
            store.delete("auraMember", "equipmentUid", l.get("equipmentUID"), "memberId", r.param("transferUserId"));
            store.add("auraMember", item("equipmentUid", l.get("equipmentUID"), "ownerId", r.param("transferUserId"), "memberId", l.get("bindUserId"),
                    "memberName", l.get("bindUserId")));
            l.put("bindUserId", r.param("transferUserId"));
            return ok(null);
        });
        a("unbind/*", r -> {
            Map<String, Object> l = lamp("id", tail(r.path));
            // Only the lamp and all its member rows go; its pages, folders and tags stay in the
            // store.
            store.delete("auraLamp", "id", l.get("id"));
            store.delete("auraMember", "equipmentUid", l.get("equipmentUID"));
            return ok(null);
        });
        a("getAllShareMember", r -> {
            // the owner first (its row has memberId = ownerId), then the members
            Map<String, Object> l = lamp("equipmentUID", r.param("equipmentUid"));
            List<Object> out = new ArrayList<>();
            if (l != null) {
                out.add(member(l, l.get("bindUserId")));
                for (Map<String, Object> m : store.list("auraMember", "equipmentUid", r.param("equipmentUid"))) {
                    out.add(member(l, m.get("memberId")));
                }
            }
            return ok(out);
        });
        a("addShareMember", r -> {
            store.add("auraMember", item("equipmentUid", r.param("equipmentUid"), "memberId", r.param("memberId")));
            return ok(null);
        });
        // the invite's search: a registered account by its email or mobile
        Standin.route("api-passport.cloud.example", "/api/v1/public/search/user", r -> {
            Map<String, Object> a = store.find("account", "email", r.param("keyword"));
            // Email is tried first, mobile only when no account has that email; neither gives
            // failure code 1018.
            a = a != null ? a : store.find("account", "mobile", r.param("keyword"));
            return a == null ? Standin.fail(1018, "no such user") : ok(item("id", a.get("id"), "name", a.get("name"), "photo", a.get("photo")));
        });
        // The reply is whatever store.delete returns, turned into text.
        a("deleteShareMember", r -> ok(store.delete("auraMember", "equipmentUid", r.param("equipmentUid"), "memberId", r.param("memberId")) + ""));
        a("exitShareMember", r -> ok(store.delete("auraMember", "equipmentUid", r.param("equipmentUid"), "memberId", r.user()) + ""));
        // The first read creates the settings row with every switch on.
        a("getUserNoticeSettings", r -> ok(notice(r)));
        a("saveUserNoticeSettings", r -> save(r, "notification", "useNotification", "newFileNotification", "offlineNotification"));
        a("saveDataCollection", r -> save(r, "dataCollection"));
        a("getMissedCall", r -> ok(store.list("missedCall", "userId", r.user())));

        // what the lamp made: reports and sitting-error pictures
        a("getAllUseReport", r -> ok(reports(r.param("equipmentUuid"), null)));
        // The three list paths share one handler that keeps only reports whose type matches the
        // type parameter.
        for (String list : new String[]{"beforeUseReportList", "afterUseReportList", "beforeAfterUseReports"}) {
            a(list, r -> ok(reports(r.param("equipmentUuid"), r.param("type"))));
        }
        a("report/error/before", r -> ok(sitting(r.param("udid"), r.param("dateString"))));
        a("report/error/after", r -> {
            List<Map<String, Object>> l = sitting(r.param("udid"), r.param("dateString"));
            // The list continues after the picture whose id is offsetId; an unknown or absent
            // offsetId gives index -1, so the whole list is returned.
            return ok(l.subList(indexOf(l, "id", r.param("offsetId")) + 1, l.size()));
        });
        a("report/error/beforeafter", r -> {
            List<Map<String, Object>> l = sitting(r.param("udid"), r.param("dateString"));
            // Here an unknown offsetId is clamped to 0, so the offset is never negative.
            return ok(item("offset", Math.max(0, indexOf(l, "id", r.param("offsetId"))), "list", l));
        });
        a("report/error/delete", r -> {
            for (String id : String.valueOf(r.param("dataIds")).split(",")) {
                // Deletion only records the id; sitting() leaves out every picture whose id is in
                // auraGone, and the image files are untouched.
                store.add("auraGone", item("key", id));
            }
            return ok(null);
        });
        a("report/error/feedback", r -> ok(null));
        a("report/error/standard", r -> {
            // auraSitting rows are written by sitting(), so a picture is found here only after a
            // list of that lamp's pictures has been served.
            Map<String, Object> p = store.find("auraSitting", "id", r.param("dataId"));
            return ok(p == null ? null : p.get("errorImgUrl"));
        });

        // files and folders of the lamp's pages
        a("category/latest/paging/*", r -> {
            // {lamp}/{dir}/{seq}/{size}/{type}: seq "root" (or "0" in a folder) is the first page; after that seq is the last folder's
            // seqId (type 0) or the last page's seqNum (type 1); folders come first, then pages, newest first
            String[] p = r.path.substring(r.path.indexOf("paging/") + 7).split("/");
            // Example path .../paging/lamp-1/root/root/20/0 gives p = [lamp-1, root, root, 20, 0]:
            // a first page of the root with room for 20 entries.
            boolean first = "root".equals(p[2]) || "0".equals(p[2]);
            // Folders exist only at the root, and only on a first page or when paging folders
            // (type 0); a later type-1 page lists no folders.
            List<Map<String, Object>> folders = "root".equals(p[1]) && (first || "0".equals(p[4])) ? folders(p[0]) : new ArrayList<>();
            // On a later folder page, folders up to and including the one whose seqId is the
            // cursor are skipped; files are not filtered by the cursor in this case.
            if (!first && "0".equals(p[4])) {
                folders = folders.subList(indexOf(folders, "seqId", p[2]) + 1, folders.size());
            }
            List<Map<String, Object>> files = pages(p[0], p[1]);
            java.util.Collections.reverse(files);
            if (!first && "1".equals(p[4])) {
                // On a later page of files, only pages below the cursor's seqNum remain, e.g.
                // cursor 5 keeps seqNum 4, 3, 2 and 1.
                files.removeIf(f -> Integer.parseInt(f.get("seqNum").toString()) >= Integer.parseInt(p[2]));
            }
            int size = Integer.parseInt(p[3]);
            folders = folders.subList(0, Math.min(folders.size(), size));
            // Folders take their share of size first and files fill the rest: size 20 with 3
            // folders and 30 pages gives 3 folders and 17 pages.
            return ok(item("files", files.subList(0, Math.min(files.size(), size - folders.size())), "folders", folders));
        });
        a("category/beforeandafter/*", r -> {
            String[] p = r.path.substring(r.path.indexOf("beforeandafter/") + 15).split("/");
            List<Map<String, Object>> files = pages(p[0], p[1]);
            // The offset is the 1-based position of the page whose seqNum is the third segment, or
            // 0 when no page has it.
            return ok(item("offset", indexOf(files, "seqNum", p[2]) + 1, "fileList", files));
        });
        // folders() recounts each folder's pages on every call, so fileCounts follows moves and
        // deletions.
        a("getAllDir", r -> ok(folders(r.param("equipmentUID"))));
        a("dir/create", r -> {
            // Names must be unique per lamp; a repeat fails with code 1073 and adds nothing.
            if (store.find("auraDir", "equipmentUid", r.param("equipmentUid"), "name", r.param("name")) != null) {
                return Standin.fail(1073, "duplicate name");
            }
            Map<String, Object> d = store.add("auraDir", item("equipmentUid", r.param("equipmentUid"), "name", r.param("name"), "fileCounts", 0,
                    "isAutoCreate", false, "latestUpdate", System.currentTimeMillis()));
            // seqId is copied from the id the store assigned, because the paging cursor for
            // folders is matched against seqId.
            d.put("seqId", d.get("id"));
            return ok(null);
        });
        a("dir/rename", r -> {
            store.find("auraDir", "id", r.param("dirId")).put("name", r.param("name"));
            return ok(null);
        });
        a("move", r -> {
            for (String id : String.valueOf(r.param("fileIds")).split(",")) {
                // A moved page keeps its other fields; its dirId becomes the target folder's id,
                // and pages() lists it under that folder only.
                store.find("auraPage", "id", id).put("dirId", r.param("dirId"));
            }
            return ok(null);
        });
        a("delete", r -> {
            // A missing list becomes the single id null through String.valueOf, so each loop runs
            // at least once.
            for (String id : String.valueOf(r.param("fileIds")).split(",")) {
                store.delete("auraPage", "id", id);
            }
            for (String id : String.valueOf(r.param("dirIds")).split(",")) {
                // A folder's pages are deleted with it, not moved back to the root.
                for (Map<String, Object> f : store.list("auraPage", "dirId", id)) {
                    store.delete("auraPage", "id", f.get("id"));
                }
                store.delete("auraDir", "id", id);
            }
            return ok(null);
        });
        // Both edits return the page's stored keys and URLs unchanged; result() takes the page id
        // from the second-to-last path segment.
        a("flatten/*", r -> ok(result(r)));
        a("color/*", r -> ok(result(r)));
        a("cut", r -> {
            Map<String, Object> f = store.find("auraPage", "id", r.param("fileId"));
            // No cropping takes place: the page's own key, size and image URLs are returned.
            return ok(item("fileId", f.get("id"), "fileSize", f.get("fileSize"), "ossKey", f.get("orgKey"), "ossKeyUrl", f.get("big"),
                    "ossMiddleKeyUrl", f.get("middle"), "ossSmallKeyUrl", f.get("small")));
        });
        a("share", r -> ok(item("url", "https://" + HOST + "/share/" + r.param("fileKey"))));
        a("pdf/generate", r -> {
            Map<String, Object> pdf = store.add("auraPdf", item("userId", r.user(), "fileName", r.param("fileName"),
                    "randomKey", UUID.randomUUID().toString()));
            // The stored file is a minimal PDF header and end marker; the url field is whatever
            // Standin.put returns for that path.
            pdf.put("url", Standin.put(HOST, "/pdf/" + pdf.get("id") + ".pdf", "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.UTF_8)));
            return ok(pdf);
        });
        a("pdf/generate/result", r -> ok(store.find("auraPdf", "id", r.param("id"))));
        a("pdf/time", r -> ok(store.list("auraPdf", "userId", r.user())));
        a("pdf/delete", r -> {
            for (String id : String.valueOf(r.param("fileIds")).split(",")) {
                store.delete("auraPdf", "id", id);
            }
            return ok(null);
        });

        // wrong-question notebook
        a("getAllWrongQuestionTag", r -> ok(store.list("auraTag", "equipmentUid", r.param("equipmentUid"))));
        // The reply is the id the store assigned to the new tag.
        a("addWrongQuestionTag", r -> ok(store.add("auraTag", item("equipmentUid", r.param("equipmentUid"), "tagName", r.param("tagName"),
                "createTime", System.currentTimeMillis())).get("id")));
        a("deleteWrongQuestionTag", r -> ok(store.delete("auraTag", "id", r.param("tagId")) + ""));
        a("addWrongQuestion", r -> {
            Map<String, Object> f = store.find("auraPage", "id", r.param("fileId"));
            String key = UUID.randomUUID().toString();
            // The question copies the page's key and image URLs at this moment; createTime is
            // formatted text, unlike the millisecond times elsewhere.
            store.add("auraQuestion", item("tagId", r.param("tagId"), "randomKey", key, "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                    "ossKey", f.get("orgKey"), "ossKeyUrl", f.get("big"), "smallOssKeyUrl", f.get("small")));
            // The reply is the question's randomKey, not its store id.
            return ok(key);
        });
        // Processing is reported as finished on every call.
        a("addWrongQuestion/result", r -> ok(item("percent", 100)));
        a("getAllWrongQuestion", r -> {
            // the page after the question whose id is the cursor (the first page for an empty cursor), at most size
            List<Map<String, Object>> l = store.list("auraQuestion", "tagId", r.param("tagId"));
            int from = indexOf(l, "id", r.param("questionId")) + 1;
            // Example: 10 questions, cursor at index 3 and size 4 give indices 4 to 7; a size that
            // is not a number makes parseInt throw.
            return ok(l.subList(from, Math.min(l.size(), from + Integer.parseInt(r.param("size")))));
        });
        a("getBeforeAndAfterWrongQuestionById", r -> {
            List<Map<String, Object>> l = store.list("auraQuestion", "tagId", r.param("tagId"));
            // The offset is the 1-based position of the question, or 0 when the id is not found.
            return ok(item("offset", indexOf(l, "id", r.param("questionId")) + 1, "fileList", l));
        });
        a("deleteWrongQuestion", r -> {
            for (String id : String.valueOf(r.param("questionIdStr")).split(",")) {
                store.delete("auraQuestion", "id", id);
            }
            return ok(null);
        });
    }

    private static void a(String path, Standin.Handler h) {
        Standin.route(HOST, "/api/v3/aura/" + path, h);
    }

    /** Binds a new lamp to the user (as its scan of the key would) and lets it say BindSuccess; returns its id. */
    public static String bind(String userId) {
        // The lamp name depends on the id the store assigns, so it is set after add: store id 3
        // gives lamp-3.
        Map<String, Object> l = store.add("auraLamp", item("alias", "", "bindUserId", userId, "createOn", System.currentTimeMillis()));
        String lamp = "lamp-" + l.get("id");
        l.put("equipmentUID", lamp);
        Lamp.tell(userId, lamp, "BindSuccess");
        return lamp;
    }

    /**
     * The lamp has sent its reports (those of the data folder): each one not announced before is pushed to the lamp's
     * owner and members, as the server announces a new report (PUSH, msgType DAY_REPORT with the report's id and type).
     */
    public static void announceReports(String lamp) throws Exception {
        // The lamp's record supplies the alias used as the push title and the owner to notify.
        Map<String, Object> l = lamp("equipmentUID", lamp);
        for (Map<String, Object> r : reports(lamp, null)) {
            String id = text(r.get("id"));
            // Each report is pushed once per lamp: the marker is stored before pushing, so a later
            // call skips the reports already announced.
            if (store.find("auraAnnounced", "lamp", lamp, "reportId", id) != null) {
                continue;
            }
            store.add("auraAnnounced", item("lamp", lamp, "reportId", id));
            // extra is a JSON string nested inside the push body, not an object.
            String extra = Standin.GSON.toJson(item("msgType", "DAY_REPORT", "device", lamp, "reportId", id, "type", text(r.get("type")),
                    "relationId", r.get("relationId")));
            // An empty alias falls back to the lamp name as the title.
            Map<String, Object> push = item("type", "PUSH", "body", item("title", "".equals(l.get("alias")) ? lamp : l.get("alias"),
                    "msg_content", r.get("title"), "extra", extra));
            Push.toUser(String.valueOf(l.get("bindUserId")), push);
            for (Map<String, Object> m : store.list("auraMember", "equipmentUid", lamp)) {
                Push.toUser(String.valueOf(m.get("memberId")), push);
            }
        }
    }

    /** A number read from a report file as an integer's text, other values as they are. */
    private static String text(Object v) {
        // Gson reads untyped JSON numbers as Double, so a report type 3 would print as 3.0; this
        // turns it into 3, matching the type text the app sends.
        return v instanceof Number ? String.valueOf(((Number) v).longValue()) : String.valueOf(v);
    }

    /** A row of a lamp's member list, named as the account is. */
    private static Map<String, Object> member(Map<String, Object> lamp, Object id) {
        // Without an account the member's id stands in for its name and the photo is null.
        Map<String, Object> a = store.find("account", "id", id);
        return item("equipmentUid", lamp.get("equipmentUID"), "ownerId", lamp.get("bindUserId"), "memberId", id,
                "memberName", a == null ? id : a.get("name"), "memberPhoto", a == null ? null : a.get("photo"));
    }

    /** A field of a lamp's device_status as the lamp holds it now. */
    public static String lampStatus(String lamp, String name) {
        return Push.str(Lamp.status(lamp), name);
    }

    private static List<Map<String, Object>> lamps(String user) {
        // Owned lamps come first, then lamps shared with the user; the contains check keeps a lamp
        // the user both owns and shares from appearing twice.
        List<Map<String, Object>> out = new ArrayList<>(store.list("auraLamp", "bindUserId", user));
        for (Map<String, Object> m : store.list("auraMember", "memberId", user)) {
            Map<String, Object> l = store.find("auraLamp", "equipmentUID", m.get("equipmentUid"));
            if (l != null && !out.contains(l)) {
                out.add(l);
            }
        }
        return out;
    }

    private static Map<String, Object> lamp(String k, Object v) {
        return store.find("auraLamp", k, v);
    }

    private static Map<String, Object> notice(Req r) {
        Map<String, Object> n = store.find("auraNotice", "userId", r.user());
        // The created row is also what is returned, so the first read and later reads give the
        // same shape.
        return n != null ? n : store.add("auraNotice", item("userId", r.user(), "notification", true, "useNotification", true,
                "newFileNotification", true, "offlineNotification", true, "dataCollection", true));
    }

    /** Saves the switches sent ("1" on, "0" off) as the booleans that the settings read. */
    private static Object save(Req r, String... names) {
        Map<String, Object> n = notice(r);
        for (String name : names) {
            if (r.param(name) != null) {
                // A switch that is sent but is not 1 is saved as off; switches that are absent
                // keep their value.
                n.put(name, "1".equals(r.param(name)));
            }
        }
        return ok(null);
    }

    private static File data(String path) {
        // Without a data folder, paths resolve under a relative folder named none.
        return new File(Standin.dataDir() == null ? new File("none") : new File(Standin.dataDir(), "aura"), path);
    }

    private static String[] names(File dir, String ext) {
        // dir.list gives null for a missing folder; that becomes an empty array, and sorting by
        // name fixes the order of pages and their seqNum.
        String[] n = dir.list((d, name) -> name.endsWith(ext));
        n = n == null ? new String[0] : n;
        Arrays.sort(n);
        return n;
    }

    /** The version the firmware change log offers, or null without one. */
    static String firmwareVersion() {
        File f = data("AuraMateFWUpdate.json");
        try {
            return f.isFile() ? Push.str(com.google.gson.JsonParser.parseString(new String(Files.readAllBytes(f.toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject(), "version_name") : null;
        } catch (Exception e) {
            // Any read or parse failure, or a log without a version_name field, gives null.
            return null;
        }
    }

    /** The lamp's pages in a folder ("root" for those in none), read from the data folder on first use. */
    private static List<Map<String, Object>> pages(String lamp, String dir) throws Exception {
        // The auraRead marker makes the data folder be read once per lamp; images added afterwards
        // are not picked up by pages().
        if (store.find("auraRead", "lamp", lamp) == null) {
            store.add("auraRead", item("lamp", lamp));
            String[] n = names(data(lamp + "/pages"), ".jpg");
            for (int i = 0; i < n.length; i++) {
                byte[] b = Files.readAllBytes(data(lamp + "/pages/" + n[i]).toPath());
                String key = "aura/" + lamp + "/" + n[i];
                String url = "http://" + FILES + "/" + key;
                Standin.files.put(FILES + "/" + key, b);
                long t = data(lamp + "/pages/" + n[i]).lastModified();
                // seqNum follows the sorted names from 1; fileSize is whole KB plus one, e.g. 2048
                // bytes give 3 and 500 bytes give 1.
                Map<String, Object> p = item("seqNum", i + 1, "equipmentUID", lamp, "dirId", "root", "fileName", n[i], "mode", 1,
                        "userSelectMode", 1, "orgKey", key, "singleKey", key, "bookKey", key, "fileSize", b.length / 1024 + 1, "fileSizeUnit", "KB",
                        "takeOn", t, "createOn", t, "localeTime", t);
                for (String u : new String[]{"org", "middleOrg", "smallOrg", "single", "smallSingle", "middleSingle", "book", "middleBook",
                        "smallBook", "small", "middle", "big"}) {
                    // All twelve image variants point to the one original image.
                    p.put(u, url);
                }
                store.add("auraPage", p);
            }
        }
        return store.list("auraPage", "equipmentUID", lamp, "dirId", dir);
    }

    /** What the lamp's camera takes: its last page of the data folder, stored on the bucket; the key, or null without pages. */
    static String shot(String lamp) throws Exception {
        // Unlike pages(), this reads the folder on every call, so a newly added last image becomes
        // the next shot.
        String[] n = names(data(lamp + "/pages"), ".jpg");
        if (n.length == 0) {
            return null;
        }
        String key = "aura/" + lamp + "/" + n[n.length - 1];
        Standin.files.put(FILES + "/" + key, Files.readAllBytes(data(lamp + "/pages/" + n[n.length - 1]).toPath()));
        return key;
    }

    private static List<Map<String, Object>> folders(String lamp) throws Exception {
        List<Map<String, Object>> out = store.list("auraDir", "equipmentUid", lamp);
        for (Map<String, Object> d : out) {
            // Calling pages() here also triggers the lamp's first read of the data folder.
            d.put("fileCounts", pages(lamp, d.get("id").toString()).size());
        }
        return out;
    }

    private static Map<String, Object> result(Req r) {
        // The page id is the second-to-last path segment, e.g. .../flatten/12/1 gives 12.
        Map<String, Object> f = store.find("auraPage", "id", r.path.split("/")[r.path.split("/").length - 2]);
        return item("ossKey", f.get("orgKey"), "url", f.get("big"), "ossSmallKeyUrl", f.get("small"), "ossMiddleKeyUrl", f.get("middle"),
                "fileSize", f.get("fileSize"), "seqNum", f.get("seqNum"), "ossOrgKey", f.get("orgKey"), "ossOrgKeyUrl", f.get("org"),
                "orgFileSize", f.get("fileSize"));
    }

    /** The lamp's reports (of a type, or all), read from the data folder. */
    private static List<Map<String, Object>> reports(String lamp, String type) throws Exception {
        // Reports are read again on every call, so files added to the folder appear without
        // restarting.
        List<Map<String, Object>> out = new ArrayList<>();
        for (String n : names(data(lamp + "/reports"), ".json")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = Standin.GSON.fromJson(new String(Files.readAllBytes(data(lamp + "/reports/" + n).toPath()),
                    StandardCharsets.UTF_8), LinkedHashMap.class);
            // A report without its own id gets its file name without the extension; equipmentUuid
            // is always overwritten with the lamp.
            m.putIfAbsent("id", n.replace(".json", ""));
            m.put("equipmentUuid", lamp);
            if (type == null || type.equals(text(m.get("type")))) {
                out.add(m);
            }
        }
        return out;
    }

    /** The lamp's sitting-error pictures of a day, read from the data folder; deleted ones are left out. */
    private static List<Map<String, Object>> sitting(String lamp, String day) throws Exception {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String n : names(data(lamp + "/sitting"), ".jpg")) {
            // The id joins the lamp and the file name, e.g. lamp-1 and 0915.jpg give lamp-1-0915;
            // deletions in auraGone are recorded in this form.
            String id = lamp + "-" + n.replace(".jpg", "");
            if (store.find("auraGone", "key", id) != null) {
                continue;
            }
            String key = "aura/" + lamp + "/sitting/" + n;
            Standin.files.put(FILES + "/" + key, Files.readAllBytes(data(lamp + "/sitting/" + n).toPath()));
            String url = "http://" + FILES + "/" + key;
            // Every picture of the folder is listed for any day: dateString only echoes the
            // requested day.
            Map<String, Object> p = item("id", id, "relationId", lamp, "equipmentUUID", lamp, "dateString", day, "errorImgOSSKey", key,
                    "smallErrorImgUrl", url, "middleErrorImgUrl", url, "errorImgUrl", url, "createTime", data(lamp + "/sitting/" + n).lastModified());
            // Only the first sighting is stored, so report/error/standard finds the picture by id.
            if (store.find("auraSitting", "id", id) == null) {
                store.add("auraSitting", p);
            }
            out.add(p);
        }
        return out;
    }

    /**
     * Values are compared as text, so a stored number 5 matches the parameter 5; -1 means not
     * found, which the +1 of callers turns into the start of the list.
     */
    private static int indexOf(List<Map<String, Object>> l, String k, Object v) {
        for (int i = 0; i < l.size(); i++) {
            if (String.valueOf(l.get(i).get(k)).equals(String.valueOf(v))) {
                return i;
            }
        }
        return -1;
    }

    private static String tail(String path) {
        // Everything after the last slash; a path without one is returned whole.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so the thread's owner can still see it; the bind
            // goes ahead either way.
            Thread.currentThread().interrupt();
        }
    }
}

/*
 * Part of the server stand-in (see Standin): the endpoints of notebooks, handwriting and the ET scanner.
 * Notebooks: the sync (books kept as posted, files on OSS), the handwriting quota (a code not used before adds
 * CODE_RECOGNITIONS; a used one answers 1057) and recognition (the text of the file that -Dstandin.ocr names).
 * ET: a device is a folder of the data folder named by its serial; its scans are the images inside, taken into
 * the lists of each user of the device when a list is read. Folders, moves, crops and PDFs are computed here.
 */
package standin;

import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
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
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import static standin.Standin.fail;
import static standin.Standin.ok;
import static standin.Standin.store;
import static standin.Store.item;

final class EtHosts {
    private static final String OSS = "oss-us-west-1.aliyuncs.com";
    private static final String BUCKET = "example-bucket." + OSS;
    private static final int CODE_RECOGNITIONS = 10;
    private static final AtomicInteger seq = new AtomicInteger();

    private EtHosts() {
    }

    private static void api(String path, Standin.Handler h) {
        Standin.route("global.cloud.example", "/api/" + path, h);
    }

    /** The path's segment i after the route's fixed part (0: the first). */
    private static String seg(Req r, String fixed, int i) {
        return r.path.substring(("/api/" + fixed).length()).split("/")[i];
    }

    static void register() {
        seq.set(0);
        books();
        etDevices();
        etFiles();
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    // ---- notebooks ----

    private static Map<String, Object> quota(String user) {
        Map<String, Object> q = store.find("hwQuota", "userId", user);
        return q != null ? q : store.add("hwQuota", item("userId", user, "ocrNum", "0"));
    }

    private static String ocrText() throws Exception {
        String name = System.getProperty("standin.ocr");
        File f = name == null || name.isEmpty() ? null : new File(name);
        return f != null && f.isFile() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim() : null;
    }

    private static void books() {
        api("v3/books/getByUid", r -> ok(quota(r.param("userId"))));
        api("v3/books/recharge", r -> {
            if (store.find("hwCode", "code", r.param("code")) != null) {
                return fail(1057, "code used");
            }
            store.add("hwCode", item("code", r.param("code"), "userId", r.param("userId")));
            Map<String, Object> q = quota(r.param("userId"));
            q.put("ocrNum", String.valueOf(Integer.parseInt((String) q.get("ocrNum")) + CODE_RECOGNITIONS));
            return ok(q);
        });
        api("v3/books/charge", r -> {
            Map<String, Object> q = quota(r.param("userId"));
            q.put("ocrNum", String.valueOf(Math.max(0, Integer.parseInt((String) q.get("ocrNum")) - 1)));
            return ok(q);
        });
        Standin.route("test-ai.example", "/api/ocr/handwrite", r -> {
            String text = ocrText();
            if (text == null || r.param("base64") == null) {
                return fail(1001, "nothing recognised");
            }
            Map<String, Object> found = item("TextDetections", Arrays.asList(item("DetectedText", text)));
            return ok(Standin.GSON.toJson(found));
        });
        // sync: server time, changes since a time, what the sync posts, sizes; files go to OSS (Standin.files)
        api("v3/books/serverTime", r -> ok(now("yyyy-MM-dd HH:mm:ss.SSS")));
        api("v3/books/getByTime", r -> {
            String since = r.param("synTime") == null ? "" : r.param("synTime");
            Map<String, Object> out = new LinkedHashMap<>();
            for (String kind : new String[]{"czurBooksNotes", "czurBooksPages", "czurBooksPageTags", "czurBooksPdfs"}) {
                List<Object> changed = new ArrayList<>();
                for (Map<String, Object> m : store.list(kind, "userId", r.user())) {
                    if (((String) m.get("stored")).compareTo(since) > 0) {
                        changed.add(m.get("item"));
                    }
                }
                out.put(kind, changed);
            }
            return ok(out);
        });
        Standin.route("api.example", "/api/v3/books/synchronous", r -> {
            String time = now("yyyy-MM-dd HH:mm:ss.SSS");
            for (Map.Entry<String, com.google.gson.JsonElement> e : r.json().entrySet()) {
                if (!e.getValue().isJsonArray()) {
                    continue;
                }
                for (com.google.gson.JsonElement el : e.getValue().getAsJsonArray()) {
                    com.google.gson.JsonObject it = el.getAsJsonObject();
                    String key = (it.has("id") ? it.get("id") : it.get("tagId")).getAsString();
                    store.delete(e.getKey(), "userId", r.user(), "key", key);
                    store.add(e.getKey(), item("userId", r.user(), "key", key, "stored", time, "item", it));
                }
            }
            return ok(null);
        });
        for (String size : new String[]{"getFileSize", "getPdfSize"}) {
            Standin.route("api.example", "/api/v3/books/" + size, r -> {
                String kind = size.equals("getFileSize") ? "czurBooksPages" : "czurBooksPdfs";
                List<Object> keys = new ArrayList<>();
                for (com.google.gson.JsonElement el : r.json().getAsJsonArray("keyList")) {
                    String key = el.getAsJsonObject().get("ossKey").getAsString();
                    Map<String, Object> held = store.find(kind, "userId", r.user(), "key", key);
                    com.google.gson.JsonElement bytes = held == null ? null : ((com.google.gson.JsonObject) held.get("item")).get("fileSize");
                    keys.add(item("ossKey", key, "fileSize", bytes == null || bytes.isJsonNull() ? "0" : bytes.getAsString()));
                }
                return Standin.okBody(item("keyList", keys));
            });
        }
        api("v3/saomiao/apptoken", r -> {
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            return ok(item("status", "200", "AccessKeyId", "STS." + r.param("clientId"), "AccessKeySecret", UUID.randomUUID().toString(),
                    "SecurityToken", UUID.randomUUID().toString(), "Expiration", utc.format(new Date(System.currentTimeMillis() + 3600_000L))));
        });
    }

    // ---- ET devices ----

    private static Map<String, Object> device(String id) {
        return store.find("etDevice", "id", id);
    }

    private static void etDevices() {
        api("v1/device/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : store.list("etUser", "userId", r.user())) {
                Map<String, Object> d = device((String) u.get("deviceId"));
                d.put("isShared", store.list("etUser", "deviceId", d.get("id")).size() > 1);
                out.add(d);
            }
            return ok(out);
        });
        // by QR: a serial of the data folder; bound by someone: the caller becomes a user if it is public
        api("v1/device/pbind", r -> {
            String sn = r.param("s_num");
            Map<String, Object> d = store.find("etDevice", "sn", sn);
            if (d == null) {
                File data = Standin.dataDir();
                return data != null && new File(data, sn).isDirectory() ? fail(1026, "not bound") : fail(1024, "no such device");
            }
            if (!Boolean.TRUE.equals(d.get("isPublic"))) {
                return ok(item("serialNumber", null, "name", d.get("name")));
            }
            if (store.find("etUser", "deviceId", d.get("id"), "userId", r.user()) == null) {
                store.add("etUser", item("deviceId", d.get("id"), "userId", r.user(), "name", r.user()));
            }
            return ok(d);
        });
        api("v1/device/bind", r -> {
            String sn = r.param("s_num");
            Map<String, Object> d = store.find("etDevice", "sn", sn);
            if (d == null) {
                d = store.add("etDevice", item("sn", sn, "serialNumber", sn, "alias", sn, "type", "ET", "bindUserId", r.user(),
                        "name", r.user(), "isPublic", false, "isBinded", true, "needUpdateFw", false, "inUsingUserId", 0));
                store.add("etUser", item("deviceId", d.get("id"), "userId", r.user(), "name", r.user()));
            }
            return ok(d);
        });
        api("v1/device/unbind/*", r -> {
            String id = seg(r, "v1/device/unbind/", 0);
            store.delete("etUser", "deviceId", id);
            store.delete("etDevice", "id", id);
            return ok(null);
        });
        api("v1/device/apply/using/*", r -> {
            Map<String, Object> d = device(seg(r, "v1/device/apply/using/", 0));
            Object holder = d.get("inUsingUserId");
            if (!"0".equals(String.valueOf(holder)) && !String.valueOf(holder).equals(r.user())) {
                Map<String, Object> u = store.find("etUser", "deviceId", d.get("id"), "userId", holder);
                return ok(u == null ? String.valueOf(holder) : u.get("name"));
            }
            d.put("inUsingUserId", r.user());
            d.put("isInUsing", true);
            return ok(null);
        });
        api("v1/device/ispublic", r -> {
            device(r.param("deviceId")).put("isPublic", Boolean.parseBoolean(r.param("switchPublic")) || "1".equals(r.param("switchPublic")));
            return ok(null);
        });
        // the owner first, then the users in the order they joined
        api("v1/device/user/list/*", r -> {
            String id = seg(r, "v1/device/user/list/", 0);
            List<Map<String, Object>> l = store.list("etUser", "deviceId", id);
            Map<String, Object> owner = store.find("etUser", "deviceId", id, "userId", device(id).get("bindUserId"));
            l.remove(owner);
            l.add(0, owner);
            return ok(l);
        });
        api("v1/device/add/user/*", r -> {
            String d = seg(r, "v1/device/add/user/", 0);
            String u = seg(r, "v1/device/add/user/", 1);
            if (store.find("etUser", "deviceId", d, "userId", u) == null) {
                store.add("etUser", item("deviceId", d, "userId", u, "name", u));
            }
            return ok(null);
        });
        api("v1/device/delete/users", r -> {
            for (String u : r.param("userIds").split(",")) {
                store.delete("etUser", "deviceId", r.param("deviceId"), "userId", u);
            }
            return ok(store.list("etUser", "deviceId", r.param("deviceId")));
        });
        api("v1/device/transfer/user/*", r -> {
            device(seg(r, "v1/device/transfer/user/", 0)).put("bindUserId", seg(r, "v1/device/transfer/user/", 1));
            return ok(null);
        });
        api("v1/device/set/alias/*", r -> {
            device(seg(r, "v1/device/set/alias/", 0)).put("alias", r.param("alias"));
            return ok(null);
        });
        // Wi-Fi by sound: the sound is the network's name and password; the device reports back at once
        api("v1/device/network/audio/*", r -> {
            String id = seg(r, "v1/device/network/audio/", 0);
            String created = String.valueOf(System.currentTimeMillis());
            byte[] wave = (r.param("ssid") + "\n" + r.param("password")).getBytes(StandardCharsets.UTF_8);
            store.add("etNetwork", item("deviceId", id, "createTime", created, "ssid", r.param("ssid")));
            return ok(item("createTime", created, "waveAutoPath", Standin.put(OSS, "/wave/" + id + "/" + created + ".mp3", wave)));
        });
        api("v1/device/network/ok/*", r -> store.find("etNetwork", "deviceId", seg(r, "v1/device/network/ok/", 0), "createTime", r.param("createTime")) != null
                ? ok(null) : fail(1001, "not connected"));
    }

    // ---- ET scans, folders, PDFs ----

    /** Takes the images of the user's devices that this user has not had yet into the user's scans. */
    private static void scans(String user) throws Exception {
        File data = Standin.dataDir();
        if (data == null) {
            return;
        }
        for (Map<String, Object> u : store.list("etUser", "userId", user)) {
            String sn = (String) device((String) u.get("deviceId")).get("sn");
            File[] images = new File(data, sn).listFiles(File::isFile);
            if (images == null) {
                continue;
            }
            Arrays.sort(images);
            for (File f : images) {
                if (store.find("etSeen", "userId", user, "sn", sn, "name", f.getName()) != null) {
                    continue;
                }
                store.add("etSeen", item("userId", user, "sn", sn, "name", f.getName()));
                Date taken = new Date(f.lastModified());
                Map<String, Object> file = store.add("etFile", item("userId", user, "sn", sn, "name", f.getName(), "seqNum", seq.incrementAndGet(),
                        "dirId", "root", "mode", 1, "userSelectMode", 1, "colorMode", 0,
                        "localeDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(taken),
                        "date", new SimpleDateFormat("yyyy-MM-dd").format(taken)));
                picture(file, Files.readAllBytes(f.toPath()));
            }
        }
    }

    /** Stores a scan's picture on OSS under its key and points every size at it. */
    private static void picture(Map<String, Object> file, byte[] jpg) {
        String key = file.get("userId") + "/et/" + file.get("id") + "_" + UUID.randomUUID() + ".jpg";
        String url = Standin.put(BUCKET, "/" + key, jpg);
        for (String k : new String[]{"original", "middle", "small", "big", "flatten"}) {
            file.put(k, k.equals("flatten") ? key : url);
            file.put(k + "OssKey", key);
        }
        file.put("flattenSize", (long) jpg.length);
        file.put("originalSize", (long) jpg.length);
    }

    private static List<Map<String, Object>> files(Req r, String dir) throws Exception {
        scans(r.user());
        List<Map<String, Object>> l = dir == null ? store.list("etFile", "userId", r.user()) : store.list("etFile", "userId", r.user(), "dirId", dir);
        l.sort((a, b) -> Integer.compare((Integer) b.get("seqNum"), (Integer) a.get("seqNum")));
        return l;
    }

    private static List<Map<String, Object>> folders(String user) {
        List<Map<String, Object>> l = store.list("etFolder", "userId", user);
        for (Map<String, Object> f : l) {
            f.put("fileCounts", store.list("etFile", "userId", user, "dirId", f.get("id")).size());
        }
        return l;
    }

    /** The items after the one whose field equals the cursor (all of them when the cursor is "root"), at most size. */
    private static List<Map<String, Object>> after(List<Map<String, Object>> l, String field, String cursor, int size) {
        int from = 0;
        for (int i = 0; cursor != null && !"root".equals(cursor) && i < l.size(); i++) {
            if (String.valueOf(l.get(i).get(field)).equals(cursor)) {
                from = i + 1;
            }
        }
        return new ArrayList<>(l.subList(Math.min(from, l.size()), Math.min(l.size(), from + size)));
    }

    private static Map<String, Object> preview(List<Map<String, Object>> l, String seqNum) {
        int offset = 0;
        for (int i = 0; i < l.size(); i++) {
            if (String.valueOf(l.get(i).get("seqNum")).equals(seqNum)) {
                offset = i + 1;
            }
        }
        return item("offset", offset, "fileList", l);
    }

    private static void etFiles() {
        // root: folders first, then the scans outside folders; type 0 pages after a folder, 1 after a scan
        api("v1/file/category/latest/paging/*", r -> {
            String cursor = seg(r, "v1/file/category/latest/paging/", 0);
            int size = Integer.parseInt(seg(r, "v1/file/category/latest/paging/", 1));
            boolean afterFile = "1".equals(seg(r, "v1/file/category/latest/paging/", 2));
            List<Map<String, Object>> files = files(r, "root");
            List<Map<String, Object>> folders = afterFile && !"root".equals(cursor) ? new ArrayList<>() : after(folders(r.user()), "seqId", cursor, size);
            files = after(files, "seqNum", afterFile ? cursor : "root", size - folders.size());
            return ok(item("folders", folders, "files", files));
        });
        api("v1/file/category/latest/*", r -> {
            String dir = seg(r, "v1/file/category/latest/", 0);
            int size = Integer.parseInt(seg(r, "v1/file/category/latest/", 1));
            return ok(item("folders", "root".equals(dir) ? folders(r.user()) : new ArrayList<>(), "files", after(files(r, dir), "seqNum", "root", size)));
        });
        api("v1/file/category/after/*", r -> ok(after(files(r, seg(r, "v1/file/category/after/", 0)), "seqNum",
                seg(r, "v1/file/category/after/", 1), Integer.parseInt(seg(r, "v1/file/category/after/", 2)))));
        api("v1/file/category/beforeandafter/*", r -> ok(preview(files(r, seg(r, "v1/file/category/beforeandafter/", 0)),
                seg(r, "v1/file/category/beforeandafter/", 1))));
        api("v1/file/time/day/new/*", r -> ok(after(files(r, null), "seqNum", "root", Integer.parseInt(seg(r, "v1/file/time/day/new/", 0)))));
        api("v1/file/time/day/after/*", r -> ok(after(files(r, null), "seqNum", r.param("seqNum"), Integer.parseInt(seg(r, "v1/file/time/day/after/", 0)))));
        api("v1/file/time/day/beforeandafter/*", r -> ok(preview(files(r, null), r.param("seqNum"))));
        api("v1/file/summary/day", r -> {
            Map<String, Map<String, Object>> days = new LinkedHashMap<>();
            for (Map<String, Object> f : files(r, null)) {
                String day = (String) f.get("date");
                days.computeIfAbsent(day, d -> item("day", d, "localeMonth", d.substring(0, 7), "count", 0))
                        .merge("count", 1, (a, b) -> (Integer) a + (Integer) b);
            }
            return ok(new ArrayList<>(days.values()));
        });
        api("v1/file/day/query", r -> {
            List<Map<String, Object>> day = new ArrayList<>();
            for (Map<String, Object> f : files(r, null)) {
                if (f.get("date").equals(r.param("day"))) {
                    day.add(f);
                }
            }
            return ok(after(day, "seqNum", r.param("seqNum"), r.param("size") == null ? day.size() : Integer.parseInt(r.param("size"))));
        });
        api("v1/file/dir/create", r -> {
            if (store.find("etFolder", "userId", r.user(), "name", r.param("name")) != null) {
                return fail(1073, "same name");
            }
            return ok(store.add("etFolder", item("userId", r.user(), "name", r.param("name"), "seqId", seq.incrementAndGet(), "isAutoCreate", false)).get("id"));
        });
        api("v1/file/dir/rename", r -> {
            if (store.find("etFolder", "userId", r.user(), "name", r.param("name")) != null) {
                return fail(1073, "same name");
            }
            store.find("etFolder", "userId", r.user(), "id", r.param("dirId")).put("name", r.param("name"));
            return ok(null);
        });
        api("v1/file/move", r -> {
            for (String id : r.param("fileIds").split(",")) {
                store.find("etFile", "userId", r.user(), "id", id).put("dirId", r.param("dirId"));
            }
            return ok(null);
        });
        api("v1/file/delete", r -> {
            for (String id : (r.param("fileIds") == null ? "" : r.param("fileIds")).split(",")) {
                store.delete("etFile", "userId", r.user(), "id", id);
            }
            for (String id : (r.param("dirIds") == null ? "" : r.param("dirIds")).split(",")) {
                store.delete("etFile", "userId", r.user(), "dirId", id);
                store.delete("etFolder", "userId", r.user(), "id", id);
            }
            return ok(null);
        });
        // the page as it is: mode and colour are kept on the scan, the picture stays
        for (String kind : new String[]{"flatten", "color"}) {
            Standin.Handler h = r -> {
                String[] p = r.path.substring(("/api/v1/file/" + kind + "/").length()).replace("result/", "").split("/");
                Map<String, Object> f = store.find("etFile", "userId", r.user(), "id", p[0]);
                f.put(kind.equals("flatten") ? "userSelectMode" : "colorMode", Integer.parseInt(p[1]));
                return ok(item("id", f.get("id"), "seqNum", f.get("seqNum"), "url", f.get("big"), "ossKey", f.get("flatten"),
                        "ossBigKey", f.get("flatten"), "ossBigKeyUrl", f.get("big"), "ossSmallKey", f.get("flatten"), "ossSmallKeyUrl", f.get("small"),
                        "originalSize", f.get("originalSize"), "flattenSize", f.get("flattenSize")));
            };
            api("v1/file/" + kind + "/*", h);
        }
        api("v1/file/cut", r -> {
            Map<String, Object> f = store.find("etFile", "userId", r.user(), "id", r.param("fileId"));
            // the box is in the unturned picture's pixels: cut it, then turn it
            byte[] held = Standin.files.get(BUCKET + "/" + f.get("flatten"));
            android.graphics.Bitmap img = android.graphics.BitmapFactory.decodeByteArray(held, 0, held.length);
            int x = Math.max(0, Integer.parseInt(r.param("cutX")));
            int y = Math.max(0, Integer.parseInt(r.param("cutY")));
            int w = Math.min(img.getWidth() - x, Integer.parseInt(r.param("cutWidth")));
            int h = Math.min(img.getHeight() - y, Integer.parseInt(r.param("cutHeight")));
            android.graphics.Matrix turn = new android.graphics.Matrix();
            turn.postRotate(Float.parseFloat(r.param("angle")));
            ByteArrayOutputStream jpg = new ByteArrayOutputStream();
            android.graphics.Bitmap.createBitmap(img, x, y, w, h, turn, true).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpg);
            picture(f, jpg.toByteArray());
            return ok(item("fileId", f.get("id"), "fileSize", f.get("flattenSize"), "ossKey", f.get("flatten"), "ossMiddleKey", f.get("flatten"),
                    "ossSmallKey", f.get("flatten"), "ossKeyUrl", f.get("big"), "ossMiddleKeyUrl", f.get("middle"), "ossSmallKeyUrl", f.get("small")));
        });
        // a PDF of the scans whose keys are given, one page each, made at once
        api("v2/pdf/generate", r -> {
            ByteArrayOutputStream pdf = new ByteArrayOutputStream();
            Document doc = new Document();
            PdfWriter.getInstance(doc, pdf);
            doc.open();
            for (String key : r.param("ossKeys").split(",")) {
                Image page = Image.getInstance(Standin.files.get(BUCKET + "/" + key));
                doc.setPageSize(new Rectangle(page.getWidth(), page.getHeight()));
                doc.newPage();
                page.setAbsolutePosition(0, 0);
                doc.add(page);
            }
            doc.close();
            Map<String, Object> p = store.add("etPdf", item("userId", r.user(), "fileName", r.param("fileName"), "randomKey", UUID.randomUUID().toString()));
            p.put("url", Standin.put(BUCKET, "/" + r.user() + "/pdf/" + p.get("id") + ".pdf", pdf.toByteArray()));
            return ok(item("id", p.get("id"), "randomKey", p.get("randomKey")));
        });
        api("v2/pdf/generate/result", r -> {
            Map<String, Object> p = store.find("etPdf", "userId", r.user(), "id", r.param("id"), "randomKey", r.param("randomKey"));
            return p == null ? fail(1001, "no such PDF") : ok(p);
        });
        api("v2/pdf/time", r -> ok(store.list("etPdf", "userId", r.user())));
        api("v2/pdf/delete", r -> {
            for (String id : r.param("fileIds").split(",")) {
                store.delete("etPdf", "userId", r.user(), "id", id);
            }
            return ok(null);
        });
    }
}

/*
 * Part of the server stand-in (see Standin): the endpoints of the sitting device. Bound devices, their settings and
 * the reports the app uploads are kept in the store; the report lists are computed from those reports. What the
 * vendor or the device would have made comes from the folder of -Dstandin.data: sitting/happy/*.jpg and
 * sitting/error/*.jpg (the device's pictures, listed by report/img/*), sitting/firmware/<version>.bin (a firmware
 * package, offered when newer than the device's version; <version>.txt its notes, a line each).
 * (v3/mini/* is the core part's.)
 */
package standin;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the sitting device's routes with Standin: binding writes a "mirror" item per
 * equipmentUID (an earlier binding of that UID is dropped first), and config/set and setAlias copy
 * request fields onto it, skipping u_id and the UID field. Uploaded usage reports land in
 * "mirrorReport", and reports() groups them into day, week or month periods by beginTime, turns
 * durations into whole percentages of the period's using time, and pages by period id before,
 * after or across all periods. Pictures come from the data folder, are filtered by day and by the
 * "mirrorImgDeleted" items, and are published through Standin.put so their URLs resolve on the OSS
 * host. version() offers the highest dotted-numeric .bin above the version sent, with non-numeric
 * parts counting as zero.
 */
final class MirrorHosts {
    private static final String A = "global.cloud.example";
    private static final String B = "global.vendor.example";
    private static final String OSS = "czur-mirror-f.oss-us-west-1.aliyuncs.com";

    private MirrorHosts() {
    }

    static void register() {
        Store s = Standin.store;
        Standin.route(A, "/api/v3/mirror/device/list", r -> Standin.ok(s.list("mirror", "bindUserId", r.user())));
        Standin.route(A, "/api/v3/mirror/bind", r -> {
            s.delete("mirror", "equipmentUID", r.param("equipmentUuid"));
            s.add("mirror", Store.item("bindUserId", r.user(), "equipmentUID", r.param("equipmentUuid"), "mac", r.param("mac"),
                    "alias", "", "bindOn", System.currentTimeMillis()));
            return Standin.ok(null);
        });
        Standin.route(A, "/api/v3/mirror/unbind", r -> Standin.ok(s.delete("mirror", "bindUserId", r.user(), "equipmentUID", r.param("equipmentUuid"))));
        Standin.route(A, "/api/v3/mirror/config/set", r -> set(r, "equipmentUID", r.params));
        Standin.route(A, "/api/v3/mirror/setAlias", r -> set(r, "equipmentUuid", Store.item("alias", r.param("alias"))));
        Standin.route(A, "/api/v3/mirror/oss/token", r -> Standin.ok(Store.item("AccessKeyId", "key-" + r.user(), "AccessKeySecret", "secret",
                "SecurityToken", "token-" + r.param("clientId"), "Expiration", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                        .format(System.currentTimeMillis() + 3600_000L), "Prefix", "mirror/" + r.user() + "/*")));
        Standin.route(A, "/api/v3/mirror/beforeUseReportList", r -> Standin.ok(reports(r, -1)));
        Standin.route(A, "/api/v3/mirror/afterUseReportList", r -> Standin.ok(reports(r, 1)));
        Standin.route(A, "/api/v3/mirror/beforeAfterUseReports", r -> Standin.ok(reports(r, 0)));
        Standin.route(A, "/api/v3/mirror/report/img/after", r -> Standin.ok(pictures(r)));
        Standin.route(A, "/api/v3/mirror/report/img/before", r -> Standin.ok(pictures(r)));
        Standin.route(A, "/api/v3/mirror/report/img/beforeafter", r -> {
            List<Map<String, Object>> list = pictures(r);
            int offset = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).get("id").equals(r.param("offsetId"))) offset = i;
            }
            return Standin.ok(Store.item("offset", offset, "list", list));
        });
        Standin.route(A, "/api/v3/mirror/report/img/delete", r -> {
            for (String id : r.param("dataIds").split(",")) s.add("mirrorImgDeleted", Store.item("owner", r.user(), "img", id));
            return Standin.ok(null);
        });
        Standin.route(A, "/api/v3/aura/report/error/feedback", r -> Standin.ok(s.add("mirrorFeedback",
                Store.item("owner", r.user(), "dataId", r.param("dataId"), "relationId", r.param("relationId"))).get("id")));
        Standin.route(A, "/api/v3/aura/report/error/standard", r -> {
            for (Map<String, Object> d : s.list("mirror", "bindUserId", r.user())) {
                Object key = d.get("standPositionImage");
                if (key != null && Standin.files.containsKey(OSS + "/" + key)) {
                    return Standin.ok("https://" + OSS + "/" + key);
                }
            }
            return Standin.fail(1020, "no standard picture");
        });
        Standin.route(B, "/api/v3/mirror/getAppConfig", r -> Standin.okBody("{}"));
        Standin.route(B, "/api/v3/mirror/addTimeUseReport", r -> {
            for (Object o : Standin.GSON.fromJson(r.text(), List.class)) {
                @SuppressWarnings("unchecked")
                Map<String, Object> report = (Map<String, Object>) o;
                report.put("owner", r.user());
                report.remove("id");
                // a report sent again (same use) replaces the earlier copy
                s.delete("mirrorReport", "owner", r.user(), "equipmentUuid", report.get("equipmentUuid"), "useId", report.get("useId"));
                s.add("mirrorReport", report);
            }
            return Standin.okBody("");
        });
        Standin.route(B, "/api/v3/mirror/addSpContent", r -> Standin.okBody((String) s.add("mirrorAlgo",
                Store.item("owner", r.user(), "sn", r.param("sn"), "content", r.param("content"))).get("id")));
        Standin.route("internal.vendor.example", "/v1/mirror/half/version.do", MirrorHosts::version);
    }

    private static Object set(Req r, String uidName, Map<String, ?> fields) {
        Map<String, Object> d = Standin.store.find("mirror", "bindUserId", r.user(), "equipmentUID", r.param(uidName));
        if (d == null) return Standin.fail(1001, "no such device");
        for (Map.Entry<String, ?> e : fields.entrySet()) {
            if (!e.getKey().equals("u_id") && !e.getKey().equals(uidName)) d.put(e.getKey(), e.getValue());
        }
        return Standin.ok(null);
    }

    /** The user's reports of a device summed per day, week or month (type 1, 2, 3), newest first; id counts periods from the oldest. */
    private static List<Map<String, Object>> reports(Req r, int side) throws Exception {
        String type = r.param("type") == null ? "1" : r.param("type");
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dot = new SimpleDateFormat("yyyy.MM.dd");
        Map<String, double[]> sums = new java.util.TreeMap<>();
        for (Map<String, Object> rep : Standin.store.list("mirrorReport", "owner", r.user(), "equipmentUuid", r.param("equipmentUuid"))) {
            Calendar c = Calendar.getInstance();
            c.setTime(in.parse(String.valueOf(rep.get("beginTime"))));
            String key;
            if (type.equals("2")) {
                c.setFirstDayOfWeek(Calendar.MONDAY);
                c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                String from = dot.format(c.getTime());
                c.add(Calendar.DATE, 6);
                key = from + "-" + dot.format(c.getTime());
            } else if (type.equals("3")) {
                key = new SimpleDateFormat("yyyy-MM").format(c.getTime());
            } else {
                key = day.format(c.getTime());
            }
            double[] v = sums.computeIfAbsent(key, k -> new double[9]);
            String[] names = {"usingDuration", "rightDuration", "mildErrorDuration", "moderateErrorDuration", "seriousErrorDuration",
                    "happy", "sedentaryTimeCount", "remindCount"};
            for (int i = 0; i < names.length; i++) {
                Object n = rep.get(names[i]);
                v[i] += n instanceof Number ? ((Number) n).doubleValue() : 0;
            }
            v[8]++;
        }
        List<Map<String, Object>> all = new ArrayList<>();
        int id = 0;
        int lastRight = -1;
        for (Map.Entry<String, double[]> e : sums.entrySet()) {
            double[] v = e.getValue();
            double using = Math.max(1, v[0]);
            int right = (int) Math.round(100 * v[1] / using);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", ++id);
            m.put("type", Integer.parseInt(type));
            m.put("title", "");
            m.put("fromEnd", e.getKey());
            m.put("happy", (int) Math.round(v[5] / v[8]));
            m.put("rightProportion", right);
            m.put("mildProportion", (int) Math.round(100 * v[2] / using));
            m.put("moderateProportion", (int) Math.round(100 * v[3] / using));
            m.put("seriousProportion", (int) Math.round(100 * v[4] / using));
            m.put("dayUsingDuration", (int) v[0]);
            m.put("sedentaryTimeCount", (int) v[6]);
            m.put("dayRemindCount", (int) v[7]);
            m.put("happyImgCount", 0);
            m.put("errorImgCount", 0);
            m.put("trend", "");
            m.put("trendDesc", lastRight < 0 || lastRight == right ? "flat" : right > lastRight ? "up" : "down");
            m.put("rank", "");
            m.put("level", "");
            m.put("relationId", String.valueOf(id));
            lastRight = right;
            all.add(0, m);
        }
        String rid = r.param("reportId");
        int from = rid == null || rid.isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(rid);
        int size = r.param("size") == null ? all.size() : Integer.parseInt(r.param("size"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : all) {
            int i = (Integer) m.get("id");
            if (side == 0 || (side < 0 && i < from) || (side > 0 && i > from && from != Integer.MAX_VALUE)) out.add(m);
        }
        return out.subList(side > 0 ? Math.max(0, out.size() - size) : 0, side > 0 ? out.size() : Math.min(size, out.size()));
    }

    /** The device's pictures of one kind (type 2 happy, else error) of the day asked, oldest first, less the deleted ones. */
    private static List<Map<String, Object>> pictures(Req r) throws Exception {
        List<Map<String, Object>> out = new ArrayList<>();
        File dir = Standin.dataDir() == null ? null : new File(Standin.dataDir(), "sitting/" + ("2".equals(r.param("type")) ? "happy" : "error"));
        File[] files = dir == null ? null : dir.listFiles((d, n) -> n.endsWith(".jpg"));
        if (files == null) return out;
        Arrays.sort(files, Comparator.comparing(File::getName));
        String date = r.param("dateString") == null ? "" : r.param("dateString").replace('.', '-');
        for (File f : files) {
            String id = f.getName().replace(".jpg", "");
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(f.lastModified());
            if (!time.startsWith(date) || Standin.store.find("mirrorImgDeleted", "owner", r.user(), "img", id) != null) continue;
            String url = Standin.put(OSS, "/report/" + r.param("udid") + "/" + f.getName(), Files.readAllBytes(f.toPath()));
            out.add(Store.item("id", id, "relationId", id, "imgUrl", url, "middleImgUrl", url, "smallImgUrl", url, "localeTime", time));
        }
        return out;
    }

    /** The newest package in sitting/firmware/ when it is newer than the version sent, else "no update". */
    private static Object version(Req r) throws Exception {
        String current = r.param("version");
        File dir = Standin.dataDir() == null ? null : new File(Standin.dataDir(), "sitting/firmware");
        File[] files = dir == null ? null : dir.listFiles((d, n) -> n.endsWith(".bin"));
        File best = null;
        for (File f : files == null ? new File[0] : files) {
            String v = f.getName().replace(".bin", "");
            if (newer(v, current) && (best == null || newer(v, best.getName().replace(".bin", "")))) best = f;
        }
        if (best == null) return Standin.okBody(Store.item("version", current, "update", 0, "note", "[]"));
        String v = best.getName().replace(".bin", "");
        byte[] pkg = Files.readAllBytes(best.toPath());
        File notes = new File(dir, v + ".txt");
        List<String> lines = notes.isFile() ? Files.readAllLines(notes.toPath()) : new ArrayList<>();
        return Standin.okBody(Store.item("version", v, "packageUrl", Standin.put("internal.vendor.example", "/v1/mirror/half/package/" + best.getName(), pkg),
                "fileSize", pkg.length, "update", 1, "note", Standin.GSON.toJson(lines)));
    }

    private static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }
}

/*
 * Part of the server stand-in (see Standin): the endpoints of the core jobs (account, home device list, Mine tab, feedback, log upload, version file).
 */
package standin;

final class CoreHosts {
    private CoreHosts() {
    }

    static void register() {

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
}

/*
 * Lays external storage out as a phone does (/storage/emulated/0, with the public folders Documents, Pictures, ...
 * inside it, where the FileProvider's external-path root covers them): a Robolectric shadow of Environment, listed in
 * robolectric.properties. Robolectric's own puts the public folders beside external storage, in new folders each
 * test; here there is one for the run, as the app's storage constants and the FileProvider keep the first they get.
 */
package standin;

import android.os.Environment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@Implements(Environment.class)
public class ShadowStandinStorage extends ShadowEnvironment {
    private static File root;

    @Implementation
    protected static File getExternalStorageDirectory() {
        if (root == null) {
            root = RuntimeEnvironment.getTempDirectory().create("external-storage").toFile();
        }
        return root;
    }

    @Implementation
    protected static File getExternalStoragePublicDirectory(String type) {
        File dir = type == null ? getExternalStorageDirectory() : new File(getExternalStorageDirectory(), type);
        dir.mkdirs();
        return dir;
    }
}

/*
 * Stands in for the bitmap reuse of Fresco's platform decoder: Android decodes into the pooled bitmap handed to
 * BitmapFactory as inBitmap, Robolectric's BitmapFactory makes a new one, which Fresco then refuses. This
 * Robolectric shadow, listed in robolectric.properties, decodes each picture into a new heap bitmap instead, as
 * Fresco itself does when the pooled one cannot be used.
 */
package standin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Rect;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.InputStream;

@Implements(className = "com.facebook.imagepipeline.platform.DefaultDecoder", isInAndroidSdk = false)
public class ShadowFrescoDecoder {

    @Implementation
    protected CloseableReference<Bitmap> decodeFromStream(InputStream in, BitmapFactory.Options options, Rect region,
            ColorSpace colorSpace) {
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        return bitmap == null ? null : CloseableReference.of(bitmap, SimpleBitmapReleaser.getInstance());
    }
}

/*
 * Stands in for Fresco's native memory and native transcoder (libimagepipeline, libnative-imagetranscoder; not
 * built for this JVM): a Robolectric shadow of the pipeline's experiments, listed in robolectric.properties, that
 * pick the Java buffer memory and leave native code out, as ImagePipelineConfig does when told so. The app's own
 * configuration is kept otherwise.
 */
package standin;

import com.facebook.imagepipeline.core.ImagePipelineExperiments;
import com.facebook.imagepipeline.core.MemoryChunkType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = ImagePipelineExperiments.class, isInAndroidSdk = false)
public class ShadowFrescoExperiments {

    @Implementation
    protected long getMemoryType() {
        return MemoryChunkType.BUFFER_MEMORY;
    }

    @Implementation
    protected boolean isNativeCodeDisabled() {
        return true;
    }
}

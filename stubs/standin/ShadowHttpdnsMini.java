/*
 * Stand-in for the OSS SDK's HTTP DNS look-up (HttpdnsMini), which asks a fixed outside address for the IP of a
 * bucket host. Here it knows no address, as when that service does not answer, so the SDK connects by host name,
 * which the stand-in's hosts file maps to this machine. A Robolectric shadow, listed in robolectric.properties.
 */
package standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.alibaba.sdk.android.oss.common.utils.HttpdnsMini", isInAndroidSdk = false)
public class ShadowHttpdnsMini {

    @Implementation
    protected String getIpByHostAsync(String host) {
        return null;
    }
}

/*
 * Supplies Fresco's encoded (disk) cache keys through one shared instance. A type-1
 * AuraCustomImageRequest gets a key built from its source link and request object with both
 * queries cut off; every other request gets the default key.
 */
package com.meldenix.cloud.cache;

import android.net.Uri;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Fresco's cache keys: the default ones, except for AuraCustomImageRequest of type 1, whose disk
 * cache key leaves out the link's changing query (its signature).
 */
public class CustomCacheKeyFactory extends DefaultCacheKeyFactory {

    private static CustomCacheKeyFactory instance;

    /**
     * Created lazily on first call. The method is synchronized, so concurrent first calls still
     * end up with one instance.
     */
    public static synchronized CustomCacheKeyFactory getInstance() {
        if (instance == null) {
            instance = new CustomCacheKeyFactory();
        }
        return instance;
    }

    @Override
    public CacheKey getEncodedCacheKey(ImageRequest request, Object callerContext) {
        // Routes through the three-argument overload so both entry points apply the type-1 rule.
        return getEncodedCacheKey(request, request.getSourceUri(), callerContext);
    }

    @Override
    public CacheKey getEncodedCacheKey(ImageRequest request, Uri sourceUri, Object callerContext) {
        if (request instanceof AuraCustomImageRequest && ((AuraCustomImageRequest) request).getImageRequestType() == 1) {
            String object = ((AuraCustomImageRequest) request).getImageRequestObject();
            // A source "/p.jpg?sig=a" with object "small" gives "/p.jpg#small". When the object is
            // itself a link, its query is dropped too.
            return new SimpleCacheKey(withoutQuery(sourceUri.toString()) + "#" + withoutQuery(object));
        }
        return super.getEncodedCacheKey(request, sourceUri, callerContext);
    }

    private static String withoutQuery(String link) {
        // A null object yields "", so the key ends in "#".
        if (link == null) {
            return "";
        }
        int q = link.indexOf('?');
        return q < 0 ? link : link.substring(0, q);
    }
}

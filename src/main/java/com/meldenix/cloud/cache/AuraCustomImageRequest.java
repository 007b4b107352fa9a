package com.meldenix.cloud.cache;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * An image request for a signed (expiring) OSS link. With type 1 the disk cache keys it by the
 * link without its query and by the request object ("small", "big" or a link), so a new signature
 * of the same image still hits the cache (see CustomCacheKeyFactory).
 */
public class AuraCustomImageRequest extends ImageRequest {

    private int imageRequestType;
    private String imageRequestObject;

    public AuraCustomImageRequest(ImageRequestBuilder builder) {
        super(builder);
    }

    public int getImageRequestType() {
        return imageRequestType;
    }

    public void setImageRequestType(int imageRequestType) {
        this.imageRequestType = imageRequestType;
    }

    public String getImageRequestObject() {
        return imageRequestObject;
    }

    public void setImageRequestObject(String imageRequestObject) {
        this.imageRequestObject = imageRequestObject;
    }
}

package com.meldenix.cloud.cache;

import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * An image request for a wrong-question picture, cached like AuraCustomImageRequest.
 */
public class WrongQuestionImageRequest extends AuraCustomImageRequest {

    public WrongQuestionImageRequest(ImageRequestBuilder builder) {
        super(builder);
    }
}

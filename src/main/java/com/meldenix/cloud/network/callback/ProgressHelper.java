/*
 * Wraps a RequestBody in a ProgressRequestBody that reports upload progress to the given listener.
 */
package com.meldenix.cloud.network.callback;

import okhttp3.RequestBody;

public class ProgressHelper {

    public static ProgressRequestBody addProgressRequestListener(RequestBody requestBody, final ProgressRequestListener progressResponseListener){
        return new ProgressRequestBody(requestBody, progressResponseListener);
    }
}

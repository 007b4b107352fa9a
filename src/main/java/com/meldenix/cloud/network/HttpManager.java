/*
 * Hands out service interfaces built by MiaoHttpManager, each tied to its own fixed base address.
 * Three methods build HttpServices, and requestPassport builds PassportServices, passing false
 * where the others pass true.
 */
package com.meldenix.cloud.network;

import com.meldenix.cloud.network.core.MiaoHttpManager;

public class HttpManager {

    private HttpManager() {
    }

    /**
     * The holder class is initialised on the first getInstance call. Class initialisation runs
     * once, so the instance is created lazily without explicit locking.
     */
    private static class SingletonHolder {
        protected static final HttpManager instance = new HttpManager();
    }

    public static HttpManager getInstance() {
        return HttpManager.SingletonHolder.instance;
    }

    public HttpServices request(){
        return MiaoHttpManager.getInstance().create(HttpServices.class,"https://global.cloud.example/api/", true);
    }

    public HttpServices requestFeedBack(){
        return MiaoHttpManager.getInstance().create(HttpServices.class,"https://internal.cloud.example/", true);
    }

    public HttpServices requestStarry(){
        return MiaoHttpManager.getInstance().create(HttpServices.class,"https://starry-global.cloud.example/api/", true);
    }

    public PassportServices requestPassport(){
        return MiaoHttpManager.getInstance().create(PassportServices.class,"https://api-passport.cloud.example/api/", false);
    }

}

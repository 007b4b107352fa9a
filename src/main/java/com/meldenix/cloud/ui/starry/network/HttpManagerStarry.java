/*
 * Lazily created singleton, using the holder idiom, whose request method asks StarryHttpManager to
 * build the service interface bound to a fixed base URL on each call.
 */
package com.meldenix.cloud.ui.starry.network;

public class HttpManagerStarry {
    private HttpManagerStarry() {

    }

    private static class SingletonHolder {
        protected static final HttpManagerStarry instance = new HttpManagerStarry();
    }

    public static HttpManagerStarry getInstance() {
        return SingletonHolder.instance;
    }

    public StarryHttpServices request() {
        return StarryHttpManager.getInstance().create(
                StarryHttpServices.class, "https://meeting.example/api/", true);
    }
}

package com.meldenix.cloud.ui.starry.network;

import java.util.HashMap;

/**
 * One service call as read off its annotations: url, verb, and the argument position of each
 * query/form parameter, header and path part.
 */
public class StarryHttpMethod {

    public enum Method {
        Get, Post
    }

    private String url;
    private Method method;
    private final HashMap<String, String> params = new HashMap<>();
    private final HashMap<String, String> headers = new HashMap<>();
    private final HashMap<String, String> paths = new HashMap<>();
    private boolean isAsync;
    private int noParamCount;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Method getMethod() {
        return method;
    }

    public void setMethod(Method method) {
        this.method = method;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public HashMap<String, String> getPaths() {
        return paths;
    }

    public boolean isAsync() {
        return isAsync;
    }

    public void setIsAsync(boolean isAsync) {
        this.isAsync = isAsync;
    }

    public int getNoParamCount() {
        return noParamCount;
    }

    public void setNoParamCount(int noParamCount) {
        this.noParamCount = noParamCount;
    }
}

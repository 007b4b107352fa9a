package com.meldenix.cloud.network.core;

import java.util.HashMap;

/**
 * What MiaoHttpManager reads off one annotated interface method: GET or POST, the url, and which
 * argument index fills each query/form parameter, header and path variable.
 */
class MiaoHttpMethod {

    enum Method {
        Get, Post
    }

    private boolean isAsync;
    private int noParamCount;
    private String url;
    private Method method;
    private final HashMap<String, String> params = new HashMap<>();
    private final HashMap<String, String> headers = new HashMap<>();
    private final HashMap<String, String> paths = new HashMap<>();

    boolean isAsync() {
        return isAsync;
    }

    void setIsAsync(boolean isAsync) {
        this.isAsync = isAsync;
    }

    int getNoParamCount() {
        return noParamCount;
    }

    void setNoParamCount(int noParamCount) {
        this.noParamCount = noParamCount;
    }

    String getUrl() {
        return url;
    }

    void setUrl(String url) {
        this.url = url;
    }

    Method getMethod() {
        return method;
    }

    void setMethod(Method method) {
        this.method = method;
    }

    HashMap<String, String> getParams() {
        return params;
    }

    HashMap<String, String> getHeaders() {
        return headers;
    }

    HashMap<String, String> getPaths() {
        return paths;
    }
}

package com.meldenix.cloud.network.core;

import java.util.List;

/**
 * Response wrapper holding a status code, plus either a single body item or a list of
 * T.
 */
public class MiaoHttpEntity<T> {
    private int code;
    private T body;
    private List<T> bodyList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public List<T> getBodyList() {
        return bodyList;
    }

    public void setBodyList(List<T> bodyList) {
        this.bodyList = bodyList;
    }
}

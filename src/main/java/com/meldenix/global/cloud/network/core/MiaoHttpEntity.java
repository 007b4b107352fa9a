package com.meldenix.global.cloud.network.core;

import java.util.List;

/**
 * Response wrapper holding a status code and message, plus either a single data item or a list of
 * T.
 */
public class MiaoHttpEntity<T> {
    private int code;
    private String message;
    private T data;
    private List<T> dataList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }
}

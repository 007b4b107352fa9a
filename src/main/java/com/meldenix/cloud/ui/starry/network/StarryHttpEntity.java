package com.meldenix.cloud.ui.starry.network;

import java.util.List;

/**
 * A parsed reply of the Starry service: code and msg, and the data as one item or as a list.
 */
public class StarryHttpEntity<T> {
    private int code;
    private String msg;
    private T data;
    private List<T> dataList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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

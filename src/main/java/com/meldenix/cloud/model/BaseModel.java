package com.meldenix.cloud.model;

/**
 * A reply whose body is kept as text.
 */
public class BaseModel {

    private int code;
    private String body;

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }
}

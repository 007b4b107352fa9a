package com.fenvatia.docsmatter.vo;

/**
 * Holds the text that one OCR run recognised.
 */
public class Document {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

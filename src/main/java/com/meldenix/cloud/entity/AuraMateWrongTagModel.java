/*
 * A tag with a server-given id, name and creation time, which are read-only here, plus a select
 * flag that can be changed locally.
 */
package com.meldenix.cloud.entity;

/**
 * A tag that groups wrong questions.
 */
public class AuraMateWrongTagModel {

    private int id;
    private String tagName;
    private String createTime;
    /**
     * The only field with a setter; it lets a caller mark or clear the chosen tag.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public String getTagName() {
        return tagName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

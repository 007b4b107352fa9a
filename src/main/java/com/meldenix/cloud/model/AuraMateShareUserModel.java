/*
 * Holds one member of an AuraMate share list as the server sends it, plus a selection flag that
 * the list can change on the client.
 */
package com.meldenix.cloud.model;

/**
 * A member an AuraMate is shared with.
 */
public class AuraMateShareUserModel {

    private int memberId;
    private long ownerId;
    private String memberName;
    private String memberPhoto;
    /**
     * This is the only field with a setter; the other fields are only read after parsing.
     */
    private boolean select;

    public int getMemberId() {
        return memberId;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberPhoto() {
        return memberPhoto;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

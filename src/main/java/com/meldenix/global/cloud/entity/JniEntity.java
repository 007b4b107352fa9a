/*
 * Plain value holder with two package-private constructors that fill separate sets of fields. One
 * takes key points, a stability flag, a page number and a rectangle (x, y, width, height); the
 * other takes center key points and a byte buffer. Fields skipped by the chosen constructor keep
 * Java defaults (null, 0 or false).
 */
package com.meldenix.global.cloud.entity;

public class JniEntity {
    private float[] keyPoints;
    private int pageNum;
    private int recX;
    private int recY;
    private int recWidth;
    private int recHeight;
    private boolean isStable;
    private float[] keyCenterPoints;
    private byte[] data;

    /**
     * The arrays are stored by reference, so later changes to the caller's array show through
     * getKeyPoints.
     */
    JniEntity(float[] keyPoints, boolean isStable, int pageNum, int recX, int recY, int recWidth, int recHeight) {
        this.keyPoints = keyPoints;
        this.isStable = isStable;
        this.pageNum = pageNum;
        this.recX = recX;
        this.recY = recY;
        this.recWidth = recWidth;
        this.recHeight = recHeight;
    }

    /**
     * With this shape, keyPoints stays null and every int or boolean keeps its default, so those
     * getters return null, 0 or false.
     */
    JniEntity(float[] keyCenterPoints, byte[] data) {
        this.keyCenterPoints = keyCenterPoints;
        this.data = data;
    }

    public float[] getKeyPoints() {
        return keyPoints;
    }

    public void setKeyPoints(float[] keyPoints) {
        this.keyPoints = keyPoints;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getRecX() {
        return recX;
    }

    public void setRecX(int recX) {
        this.recX = recX;
    }

    public int getRecY() {
        return recY;
    }

    public void setRecY(int recY) {
        this.recY = recY;
    }

    public int getRecWidth() {
        return recWidth;
    }

    public void setRecWidth(int recWidth) {
        this.recWidth = recWidth;
    }

    public int getRecHeight() {
        return recHeight;
    }

    public void setRecHeight(int recHeight) {
        this.recHeight = recHeight;
    }

    public boolean isStable() {
        return isStable;
    }

    public void setStable(boolean stable) {
        isStable = stable;
    }


}

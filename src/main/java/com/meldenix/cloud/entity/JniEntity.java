/*
 * Carries results handed back from native code in one of two forms. The first is page geometry:
 * key points, stability and focus flags, a page number and a crop rectangle. The second is a
 * separate key point array with a byte buffer. Objects are built only through the two
 * package-private constructors, each of which fills one group and leaves the other at null, false
 * or 0.
 */
package com.meldenix.cloud.entity;

/**
 * JNI实体类,接收由JNI返回生成的对象封装类;
 */
public class JniEntity {

    /**
     * 当前页的关键点数组;
     */
    private float[] keyPoints;
    /**
     * 释放按钮点击的时候，是否书本稳定
     */
    private boolean isStable;
    /**
     * 自动翻页的时候，是否需要再次对焦
     */
    private boolean isNeedFocus;


    /**
     * 当前页面页码;
     */
    private int pageNum;

    /**
     * 当前页面封装矩形区域在原图的中X轴值;
     */
    private int recX;
    /**
     * 当前页面封装矩形上下文在原图的中Y轴值;
     */
    private int recY;

    /**
     * 当前页面切割形状宽度;
     */
    private int recWidth;
    /**
     * 当前页面切割形状高度;
     */
    private int recHeight;

    /**
     * 闭环念关键点对应的平面切割关键点数组
     */
    private float[] keyCenterPoints;
    /**
     * 闭环念的最终byte数组
     */
    private byte[] data;

    /**
     * Page-detection form; keyCenterPoints and data stay null when this constructor is used.
     */
    JniEntity(float[] keyPoints, boolean isStable, boolean isNeedFocus, int pageNum, int recX, int recY, int recWidth, int recHeight) {
        this.keyPoints = keyPoints;
        this.isStable = isStable;
        this.isNeedFocus = isNeedFocus;

        this.pageNum = pageNum;
        this.recX = recX;
        this.recY = recY;
        this.recWidth = recWidth;
        this.recHeight = recHeight;
    }

    /**
     * Second form; keyPoints stays null, both flags stay false, and the page number and rectangle
     * values stay 0.
     */
    JniEntity(float[] keyCenterPoints, byte[] data) {
        this.keyCenterPoints = keyCenterPoints;
        this.data = data;
    }

    /**
     * Returns the stored array itself, so any change the caller makes shows up here.
     */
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

    /**
     * isNeedFocus has no setter, so only the first constructor can set it.
     */
    public boolean isNeedFocus() {
        return isNeedFocus;
    }
}

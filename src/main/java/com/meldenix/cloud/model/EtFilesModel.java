/*
 * Mutable holder for one file record: every getter returns the stored field and every setter
 * overwrites it, with no validation, copying or derived values, so keeping related fields
 * consistent is the caller's job. Image variants appear as pairs of a plain string and a matching
 * key string (original, middle, small), and each half of a pair is set on its own. Several fields
 * are typed Object, so they accept any value and callers must check the runtime type before
 * casting.
 */
package com.meldenix.cloud.model;

/**
 * A new instance has its int fields at 0 and all reference fields null, so an unset angle or mode
 * reads as 0 and cannot be told apart from an explicit 0.
 */
public class EtFilesModel {

    private String id;
    private int seqNum;
    private String name;
    private int userSelectMode;
    private int ossKeyRotateAngle;
    /**
     * Unlike the int angle fields around it, this one is an Object, so it may hold null, a boxed
     * number or anything else; the same field in EtPreviewModel.FileListBean is an int, so copying
     * between the two needs a conversion.
     */
    private Object ossFlattenKeyRotateAngle;
    /**
     * Typed int here but Object in EtPreviewModel.FileListBean, the reverse of
     * ossFlattenKeyRotateAngle, so copying from that bean needs a cast and unboxing, and a null
     * there throws NullPointerException on unboxing.
     */
    private int ossManualKeyRotateAngle;
    private int smallRotateAngle;
    private Object ocrLanguage;
    private int mode;
    /**
     * original and originalOssKey are stored separately, so setting one leaves the other
     * unchanged; the same holds for the middle and small pairs below.
     */
    private String original;
    private String originalOssKey;
    private String middle;
    private String middleOssKey;
    private String small;
    private String smallOssKey;
    /**
     * Object-typed, while EtPreviewModel.FileListBean keeps flatten as a String; a String stored
     * here comes back as Object and must be cast back.
     */
    private Object flatten;
    private Object whiteboard;
    private String pixel;
    private String fileSizeUnit;
    private String make;
    private String exposureTime;
    /**
     * Kept as text like the other metadata strings around it, so any numeric use needs parsing
     * first, and the caller must handle a null or non-numeric value.
     */
    private String isoSpeedRatings;
    private String takeOn;
    /**
     * date and localeDate are independent strings; nothing here derives one from the other, so
     * both must be set when they should agree.
     */
    private String date;
    private String localeDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSeqNum() {
        return seqNum;
    }

    public void setSeqNum(int seqNum) {
        this.seqNum = seqNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUserSelectMode() {
        return userSelectMode;
    }

    public void setUserSelectMode(int userSelectMode) {
        this.userSelectMode = userSelectMode;
    }

    public int getOssKeyRotateAngle() {
        return ossKeyRotateAngle;
    }

    public void setOssKeyRotateAngle(int ossKeyRotateAngle) {
        this.ossKeyRotateAngle = ossKeyRotateAngle;
    }

    public Object getOssFlattenKeyRotateAngle() {
        return ossFlattenKeyRotateAngle;
    }

    public void setOssFlattenKeyRotateAngle(Object ossFlattenKeyRotateAngle) {
        this.ossFlattenKeyRotateAngle = ossFlattenKeyRotateAngle;
    }

    public int getOssManualKeyRotateAngle() {
        return ossManualKeyRotateAngle;
    }

    public void setOssManualKeyRotateAngle(int ossManualKeyRotateAngle) {
        this.ossManualKeyRotateAngle = ossManualKeyRotateAngle;
    }

    public int getSmallRotateAngle() {
        return smallRotateAngle;
    }

    public void setSmallRotateAngle(int smallRotateAngle) {
        this.smallRotateAngle = smallRotateAngle;
    }

    public Object getOcrLanguage() {
        return ocrLanguage;
    }

    public void setOcrLanguage(Object ocrLanguage) {
        this.ocrLanguage = ocrLanguage;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getOriginalOssKey() {
        return originalOssKey;
    }

    public void setOriginalOssKey(String originalOssKey) {
        this.originalOssKey = originalOssKey;
    }

    public String getMiddle() {
        return middle;
    }

    public void setMiddle(String middle) {
        this.middle = middle;
    }

    public String getMiddleOssKey() {
        return middleOssKey;
    }

    public void setMiddleOssKey(String middleOssKey) {
        this.middleOssKey = middleOssKey;
    }

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public String getSmallOssKey() {
        return smallOssKey;
    }

    public void setSmallOssKey(String smallOssKey) {
        this.smallOssKey = smallOssKey;
    }

    public Object getFlatten() {
        return flatten;
    }

    public void setFlatten(Object flatten) {
        this.flatten = flatten;
    }

    public Object getWhiteboard() {
        return whiteboard;
    }

    public void setWhiteboard(Object whiteboard) {
        this.whiteboard = whiteboard;
    }

    public String getPixel() {
        return pixel;
    }

    public void setPixel(String pixel) {
        this.pixel = pixel;
    }

    public String getFileSizeUnit() {
        return fileSizeUnit;
    }

    public void setFileSizeUnit(String fileSizeUnit) {
        this.fileSizeUnit = fileSizeUnit;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getExposureTime() {
        return exposureTime;
    }

    public void setExposureTime(String exposureTime) {
        this.exposureTime = exposureTime;
    }

    public String getIsoSpeedRatings() {
        return isoSpeedRatings;
    }

    public void setIsoSpeedRatings(String isoSpeedRatings) {
        this.isoSpeedRatings = isoSpeedRatings;
    }

    public String getTakeOn() {
        return takeOn;
    }

    public void setTakeOn(String takeOn) {
        this.takeOn = takeOn;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLocaleDate() {
        return localeDate;
    }

    public void setLocaleDate(String localeDate) {
        this.localeDate = localeDate;
    }
}

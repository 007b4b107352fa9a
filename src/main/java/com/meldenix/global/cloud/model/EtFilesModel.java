/*
 * Holds one file record with the same name, mode, size-version and descriptive fields as
 * EtFileModel.FilesBean plus four rotate-angle values, each read and written through a plain
 * getter and setter. Some fields differ in type from that class: ocrLanguage and flatten are
 * Object here but String there, and originalSize and flattenSize are absent, so copying between
 * the two needs casts for those fields.
 */
package com.meldenix.global.cloud.model;

public class EtFilesModel {


    private String id;
    /**
     * seqNum is an int defaulting to 0; no uniqueness or order is enforced here.
     */
    private int seqNum;
    private String name;
    private int userSelectMode;
    /**
     * ossKeyRotateAngle, ossManualKeyRotateAngle and smallRotateAngle are ints that read 0 until
     * set; no range is enforced, so any int is kept.
     */
    private int ossKeyRotateAngle;
    /**
     * The only Object-typed angle, so it can be null or any value, unlike the three int angles,
     * which cannot be null.
     */
    private Object ossFlattenKeyRotateAngle;
    private int ossManualKeyRotateAngle;
    private int smallRotateAngle;
    /**
     * Object here, so a caller expecting a String must check the type before casting.
     */
    private Object ocrLanguage;
    private int mode;
    /**
     * original, middle and small each pair with an OssKey string of the same size; nothing keeps a
     * pair in step.
     */
    private String original;
    private String originalOssKey;
    private String middle;
    private String middleOssKey;
    private String small;
    private String smallOssKey;
    /**
     * flatten and whiteboard are both Object, stored and returned as given.
     */
    private Object flatten;
    private Object whiteboard;
    /**
     * pixel, fileSizeUnit, make, exposureTime and isoSpeedRatings are raw strings with no parsing.
     */
    private String pixel;
    private String fileSizeUnit;
    private String make;
    private String exposureTime;
    private String isoSpeedRatings;
    private String takeOn;
    /**
     * date, localeDate and takeOn are unparsed strings.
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

    /**
     * Returns 0 for an unset angle, which cannot be told apart from a stored 0.
     */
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

    /**
     * Returns the stored Object unchanged; it differs from the String returned by
     * FilesBean.getFlatten, so code handling both must cast.
     */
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

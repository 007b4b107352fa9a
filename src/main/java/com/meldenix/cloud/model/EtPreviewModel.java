/*
 * Holds an int offset plus a list of FileListBean entries, each a mutable record whose accessors
 * only store and return fields. FileListBean mirrors EtFilesModel field by field, with three
 * fields retyped and extra fields for a big image pair, a flatten size, a color mode and an
 * original size. Only the nested bean is Serializable, so passing the outer model to
 * ObjectOutputStream.writeObject throws NotSerializableException.
 */
package com.meldenix.cloud.model;

import java.io.Serializable;
import java.util.List;

/**
 * offset defaults to 0 and fileList to null, so a new instance has no list at all rather than an
 * empty one, and callers that iterate it must check for null.
 */
public class EtPreviewModel {

    private int offset;
    private List<FileListBean> fileList;

    public int getOffset() {
        return offset;
    }

    /**
     * Stored as given; no check ties offset to the size of fileList, so negative values or values
     * past the end of the list are accepted.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public List<FileListBean> getFileList() {
        return fileList;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through
     * getFileList, and the getter hands out that same list for anyone to modify.
     */
    public void setFileList(List<FileListBean> fileList) {
        this.fileList = fileList;
    }

    /**
     * Static nested class, so entries can be created without an EtPreviewModel instance. It
     * implements Serializable with no declared serialVersionUID, so the JVM computes one from the
     * class shape; adding, removing or retyping a field changes it, and previously serialized
     * entries then fail with InvalidClassException.
     */
    public static class FileListBean implements Serializable{

        private String id;
        private int seqNum;
        private String name;
        private int userSelectMode;
        private int ossKeyRotateAngle;
        /**
         * An int here but an Object in EtFilesModel, and the next field has the reverse split, so
         * converting between the two classes needs boxing on one side and a cast plus null check
         * on the other.
         */
        private int ossFlattenKeyRotateAngle;
        /**
         * Object-typed, so Java serialization of an entry succeeds only if the value stored here
         * is null or itself serializable, otherwise writeObject throws NotSerializableException;
         * the same applies to ocrLanguage and whiteboard.
         */
        private Object ossManualKeyRotateAngle;
        private int smallRotateAngle;
        private Object ocrLanguage;
        private int mode;
        private String original;
        private String originalOssKey;
        private String middle;
        private String middleOssKey;
        private String small;
        private String smallOssKey;
        /**
         * A String here, whereas EtFilesModel stores flatten as an Object.
         */
        private String flatten;
        private Object whiteboard;
        private String pixel;
        private String fileSizeUnit;
        private String make;
        private String exposureTime;
        private String isoSpeedRatings;
        private String takeOn;
        private String date;
        private String localeDate;
        /**
         * big and bigOssKey form one more image pair that EtFilesModel lacks; like the other
         * pairs, they are set separately and nothing keeps them in step.
         */
        private String big;
        private String bigOssKey;
        /**
         * flattenSize and originalSize are primitive longs that default to 0, so an entry built
         * without sizes reports 0 rather than an absent value; FlattenImageModel holds the same
         * sizes as nullable Long, so copying from it must handle null before unboxing.
         */
        private long flattenSize;
        /**
         * Plain int with no range check, so any value is stored, and 0 also stands for unset.
         */
        private int colorMode;
        private long originalSize;

        public long getOriginalSize() {
            return originalSize;
        }

        public void setOriginalSize(long originalSize) {
            this.originalSize = originalSize;
        }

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

        public int getOssFlattenKeyRotateAngle() {
            return ossFlattenKeyRotateAngle;
        }

        public void setOssFlattenKeyRotateAngle(int ossFlattenKeyRotateAngle) {
            this.ossFlattenKeyRotateAngle = ossFlattenKeyRotateAngle;
        }

        public Object getOssManualKeyRotateAngle() {
            return ossManualKeyRotateAngle;
        }

        public void setOssManualKeyRotateAngle(Object ossManualKeyRotateAngle) {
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

        public String getFlatten() {
            return flatten;
        }

        public void setFlatten(String flatten) {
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

        public String getBig() {
            return big;
        }

        public void setBig(String big) {
            this.big = big;
        }

        public String getBigOssKey() {
            return bigOssKey;
        }

        public void setBigOssKey(String bigOssKey) {
            this.bigOssKey = bigOssKey;
        }

        public long getFlattenSize() {
            return flattenSize;
        }

        public void setFlattenSize(long flattenSize) {
            this.flattenSize = flattenSize;
        }

        public int getColorMode() {
            return colorMode;
        }

        public void setColorMode(int colorMode) {
            this.colorMode = colorMode;
        }

    }
}

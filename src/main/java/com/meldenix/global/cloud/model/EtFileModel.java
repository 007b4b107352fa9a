/*
 * Groups a listing of folders and files into two lists of nested bean types, FoldersBean and
 * FilesBean, each a plain set of fields with getters and setters. The outer setters store the
 * given list references as they are and the getters hand those same lists back, so a caller that
 * changes a returned list changes the model too. Both lists are null until set, and nothing here
 * sorts, filters or checks them.
 */
package com.meldenix.global.cloud.model;

import java.util.List;

public class EtFileModel {

    private List<FoldersBean> folders;
    private List<FilesBean> files;

    /**
     * Returns null if setFolders was never called; getFiles behaves the same way.
     */
    public List<FoldersBean> getFolders() {
        return folders;
    }

    public void setFolders(List<FoldersBean> folders) {
        this.folders = folders;
    }

    public List<FilesBean> getFiles() {
        return files;
    }

    public void setFiles(List<FilesBean> files) {
        this.files = files;
    }

    /**
     * One folder entry: a string id and name, a file count, a date kept as a string, an int seqId
     * and an auto-created flag.
     */
    public static class FoldersBean {

        private String id;
        private String name;
        private int fileCounts;//文件数
        private String date;
        /**
         * seqId is a plain int with no ordering enforced here; it defaults to 0.
         */
        private int seqId;
        private boolean isAutoCreate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getFileCounts() {
            return fileCounts;
        }

        public void setFileCounts(int fileCounts) {
            this.fileCounts = fileCounts;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getSeqId() {
            return seqId;
        }

        public void setSeqId(int seqId) {
            this.seqId = seqId;
        }

        /**
         * The getter and setter are named isAutoCreate and setAutoCreate while the field is
         * isAutoCreate, so the JavaBeans property is autoCreate, not the field name.
         */
        public boolean isAutoCreate() {
            return isAutoCreate;
        }

        public void setAutoCreate(boolean autoCreate) {
            isAutoCreate = autoCreate;
        }
    }

    /**
     * One file entry with an id, name, mode values, three size versions of the image and several
     * descriptive strings; all are stored as given with no conversion.
     */
    public static class FilesBean {

        private String id;
        private String name;
        /**
         * userSelectMode and mode are separate ints, both 0 until set; nothing here links one to
         * the other.
         */
        private int userSelectMode;
        private String ocrLanguage;
        private int mode;
        /**
         * original, middle and small each pair with an OssKey field of the same size prefix,
         * giving three pairs of strings.
         */
        private String original;
        private String originalOssKey;
        private String middle;
        private String middleOssKey;
        private String small;
        private String smallOssKey;
        private String flatten;
        /**
         * Typed Object, so whatever value was set comes back unchanged; callers must check its
         * type, and the same applies to originalSize.
         */
        private Object whiteboard;
        /**
         * pixel, make, exposureTime and isoSpeedRatings are kept as raw strings; nothing here
         * parses them into numbers.
         */
        private String pixel;
        private String fileSizeUnit;
        private String make;
        private String exposureTime;
        private String isoSpeedRatings;
        private String takeOn;
        /**
         * date and localeDate are both unparsed strings, and nothing keeps them consistent with
         * each other or with takeOn.
         */
        private String date;
        private String localeDate;
        private int seqNum;
        private Object originalSize;
        /**
         * flattenSize is a long, unlike originalSize, which is an Object, so the two sizes must be
         * read differently.
         */
        private long flattenSize;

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

        public String getOcrLanguage() {
            return ocrLanguage;
        }

        public void setOcrLanguage(String ocrLanguage) {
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

        public Object getOriginalSize() {
            return originalSize;
        }

        public void setOriginalSize(Object originalSize) {
            this.originalSize = originalSize;
        }

        /**
         * Returns 0 when flattenSize was never set, since it is a primitive long.
         */
        public long getFlattenSize() {
            return flattenSize;
        }

        public void setFlattenSize(long flattenSize) {
            this.flattenSize = flattenSize;
        }
    }
}

/*
 * Holds one listing of folders and files, each kept as a nested bean of plain fields. The two
 * beans define equality differently: FoldersBean instances are equal when their ids match, and
 * FilesBean instances are equal when their seqNum values match. Collection operations such as
 * contains, remove, indexOf and HashSet membership therefore follow those keys and ignore every
 * other field. The outer lists are null until set and are returned as stored.
 */
package com.meldenix.cloud.model;

import java.util.List;
import java.util.Objects;

public class EtFileModel {

    /**
     * Both lists are null on a new instance, so callers need a null check before iterating them.
     */
    private List<FoldersBean> folders;
    private List<FilesBean> files;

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
     * Models one folder, and only its id takes part in equality and hashing.
     */
    public static class FoldersBean {

        private String id;
        private String name;
        private int fileCounts;
        private String date;
        private int seqId;
        /**
         * A new folder starts with this false, and its accessors are isAutoCreate and
         * setAutoCreate.
         */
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

        public boolean isAutoCreate() {
            return isAutoCreate;
        }

        public void setAutoCreate(boolean autoCreate) {
            isAutoCreate = autoCreate;
        }

        @Override
        public boolean equals(Object o) {
            // This early return gives the same result the id comparison would, because an object's
            // id always equals itself.
            if (this == o) {
                return true;
            }
            // instanceof returns false for null, and it accepts subclasses of FoldersBean, which
            // then compare by id like any other folder.
            if (!(o instanceof FoldersBean)) {
                return false;
            }
            FoldersBean that = (FoldersBean) o;
            // Objects.equals treats two null ids as equal, so every folder whose id was never set
            // equals every other such folder.
            return Objects.equals(getId(), that.getId());
        }

        @Override
        public int hashCode() {
            // Objects.hash wraps the id in a one-element array, giving 31 + id.hashCode(), or 31
            // when id is null, so equal ids always yield equal hashes.
            return Objects.hash(getId());
        }
    }

    /**
     * Models one file. The original, middle and small paths are each paired with an OSS key, while
     * the flatten path has none. The bean also carries exposure, ISO and date strings and two
     * sizes.
     */
    public static class FilesBean {
        private String id;
        private int seqNum;
        private String name;
        private int userSelectMode;
        private String ocrLanguage;
        private int mode;
        private String original;
        private String originalOssKey;
        private String middle;
        private String middleOssKey;
        private String small;
        private String smallOssKey;
        private String flatten;
        /**
         * whiteboard and originalSize are typed Object, so their content is not fixed here and
         * callers must check the runtime type; flattenSize, by contrast, is a long.
         */
        private Object whiteboard;
        private String pixel;
        private String fileSizeUnit;
        private String make;
        private String exposureTime;
        private String takeOn;
        private String date;
        private String isoSpeedRatings;
        private String localeDate;
        private Object originalSize;
        private long flattenSize;
        /**
         * mode, userSelectMode and colorMode are separate ints, and nothing here ties one to
         * another.
         */
        private int colorMode;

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

        @Override
        public boolean equals(Object o) {
            // No identity shortcut is taken here, but the result is unchanged because an object's
            // seqNum equals itself; null and non-FilesBean arguments return false.
            if (!(o instanceof FilesBean)) {
                return false;
            }

            FilesBean that = (FilesBean) o;

            // Only seqNum is compared, so two files with different ids or names but the same
            // seqNum are equal. Files whose seqNum was never set all hold 0 and therefore all
            // equal each other. For example, a HashSet that holds a file with seqNum 3 rejects a
            // second file with seqNum 3.
            return this.getSeqNum() == that.getSeqNum();
        }

        /**
         * Objects.hash boxes the int into a one-element array, so seqNum 5 hashes to 31 * 1 + 5 =
         * 36 and seqNum 0 hashes to 31.
         */
        @Override
        public int hashCode() {
            // This matches equals, which compares seqNum only.
            return Objects.hash(getSeqNum());
        }
    }


}

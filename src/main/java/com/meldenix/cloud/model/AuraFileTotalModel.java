/*
 * Carries one page of file records: an int offset plus a list of FileListBean entries, each a flat
 * mutable bean whose getters and setters store and return values with no checks. The list is kept
 * by reference, so setFileList does not copy it, and later changes to the caller's list show
 * through getFileList(). Neither class declares a constructor, so both get a public no-argument
 * one. Until set, fileList is null and offset is 0.
 */
package com.meldenix.cloud.model;

import java.io.Serializable;
import java.util.List;

/**
 * A consumer must handle a null fileList as well as an empty one, since nothing here initialises
 * the list.
 */
public class AuraFileTotalModel {

    /**
     * Stored as given; nothing here ties it to the size of fileList or checks that it is
     * non-negative.
     */
    private int offset;
    private List<FileListBean> fileList;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * holder's contents.
     */
    public List<FileListBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileListBean> fileList) {
        this.fileList = fileList;
    }

    /**
     * Implements Serializable without a declared serialVersionUID, so Java computes one from the
     * class shape. Adding, removing or retyping a field changes that value, and bytes written
     * before the change then fail to read with InvalidClassException. The Object fields dirId,
     * bookId, bookFileSizeUnit and localeTime are serialized too, so whatever they hold must
     * itself be Serializable, or writing the bean throws NotSerializableException.
     */
    public static class FileListBean implements Serializable {

        private String id;
        private int seqNum;
        /**
         * A String here but an int in AuraFileModel, so moving the value across needs
         * Integer.parseInt or String.valueOf.
         */
        private String userId;
        private Object dirId;
        private int mode;
        private int userSelectMode;
        private int smartResult;
        private int orgImgId;
        private String orgKey;
        private String org;
        private String middleOrg;
        private String smallOrg;
        /**
         * Each size in this bean is an int paired with a separate unit field. The number is
         * meaningful only together with its unit, and nothing here converts or checks the pair. An
         * int holds sizes up to 2,147,483,647.
         */
        private int orgFileSize;
        private String orgFileSizeUnit;
        private String fileName;
        private String equipmentUID;
        private int singleId;
        private String singleKey;
        private int singleFileSize;
        private String singleFileSizeUnit;
        private String single;
        private String smallSingle;
        private String middleSingle;
        /**
         * bookId stays Object while bookKey, book, middleBook and smallBook are String here. A
         * reader must check bookId's runtime type before casting it.
         */
        private Object bookId;
        private String bookKey;
        private String book;
        private String middleBook;
        private String smallBook;
        /**
         * A primitive int, so a missing size reads as 0. Its unit, bookFileSizeUnit, is Object
         * rather than String like the other unit fields.
         */
        private int bookFileSize;
        private Object bookFileSizeUnit;
        private String takeOn;
        /**
         * Primitive long, so an unset value is 0L rather than null.
         */
        private long createOn;
        private Object localeTime;
        private String small;
        private String middle;
        private String big;
        /**
         * fileSize and fileSizeUnit follow the same number-plus-unit pairing as the org, single
         * and book sizes. Nothing here computes fileSize from those other sizes.
         */
        private int fileSize;
        private String fileSizeUnit;
        /**
         * colorMode exists only in this bean, not in AuraFileModel or AuraHomeFileModel.FilesBean,
         * so copying a record into those classes drops it. An unset value reads as 0.
         */
        private int colorMode;

        public int getColorMode() {
            return colorMode;
        }

        public void setColorMode(int colorMode) {
            this.colorMode = colorMode;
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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public Object getDirId() {
            return dirId;
        }

        public void setDirId(Object dirId) {
            this.dirId = dirId;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public int getUserSelectMode() {
            return userSelectMode;
        }

        public void setUserSelectMode(int userSelectMode) {
            this.userSelectMode = userSelectMode;
        }

        public int getSmartResult() {
            return smartResult;
        }

        public void setSmartResult(int smartResult) {
            this.smartResult = smartResult;
        }

        public int getOrgImgId() {
            return orgImgId;
        }

        public void setOrgImgId(int orgImgId) {
            this.orgImgId = orgImgId;
        }

        public String getOrgKey() {
            return orgKey;
        }

        public void setOrgKey(String orgKey) {
            this.orgKey = orgKey;
        }

        public String getOrg() {
            return org;
        }

        public void setOrg(String org) {
            this.org = org;
        }

        public String getMiddleOrg() {
            return middleOrg;
        }

        public void setMiddleOrg(String middleOrg) {
            this.middleOrg = middleOrg;
        }

        public String getSmallOrg() {
            return smallOrg;
        }

        public void setSmallOrg(String smallOrg) {
            this.smallOrg = smallOrg;
        }

        public int getOrgFileSize() {
            return orgFileSize;
        }

        public void setOrgFileSize(int orgFileSize) {
            this.orgFileSize = orgFileSize;
        }

        public String getOrgFileSizeUnit() {
            return orgFileSizeUnit;
        }

        public void setOrgFileSizeUnit(String orgFileSizeUnit) {
            this.orgFileSizeUnit = orgFileSizeUnit;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getEquipmentUID() {
            return equipmentUID;
        }

        public void setEquipmentUID(String equipmentUID) {
            this.equipmentUID = equipmentUID;
        }

        public int getSingleId() {
            return singleId;
        }

        public void setSingleId(int singleId) {
            this.singleId = singleId;
        }

        public String getSingleKey() {
            return singleKey;
        }

        public void setSingleKey(String singleKey) {
            this.singleKey = singleKey;
        }

        public int getSingleFileSize() {
            return singleFileSize;
        }

        public void setSingleFileSize(int singleFileSize) {
            this.singleFileSize = singleFileSize;
        }

        public String getSingleFileSizeUnit() {
            return singleFileSizeUnit;
        }

        public void setSingleFileSizeUnit(String singleFileSizeUnit) {
            this.singleFileSizeUnit = singleFileSizeUnit;
        }

        public String getSingle() {
            return single;
        }

        public void setSingle(String single) {
            this.single = single;
        }

        public String getSmallSingle() {
            return smallSingle;
        }

        public void setSmallSingle(String smallSingle) {
            this.smallSingle = smallSingle;
        }

        public String getMiddleSingle() {
            return middleSingle;
        }

        public void setMiddleSingle(String middleSingle) {
            this.middleSingle = middleSingle;
        }

        public Object getBookId() {
            return bookId;
        }

        public void setBookId(Object bookId) {
            this.bookId = bookId;
        }

        public String getBookKey() {
            return bookKey;
        }

        public void setBookKey(String bookKey) {
            this.bookKey = bookKey;
        }

        public String getBook() {
            return book;
        }

        public void setBook(String book) {
            this.book = book;
        }

        public String getMiddleBook() {
            return middleBook;
        }

        public void setMiddleBook(String middleBook) {
            this.middleBook = middleBook;
        }

        public String getSmallBook() {
            return smallBook;
        }

        public void setSmallBook(String smallBook) {
            this.smallBook = smallBook;
        }

        public int getBookFileSize() {
            return bookFileSize;
        }

        public void setBookFileSize(int bookFileSize) {
            this.bookFileSize = bookFileSize;
        }

        public Object getBookFileSizeUnit() {
            return bookFileSizeUnit;
        }

        public void setBookFileSizeUnit(Object bookFileSizeUnit) {
            this.bookFileSizeUnit = bookFileSizeUnit;
        }

        public String getTakeOn() {
            return takeOn;
        }

        public void setTakeOn(String takeOn) {
            this.takeOn = takeOn;
        }

        public long getCreateOn() {
            return createOn;
        }

        public void setCreateOn(long createOn) {
            this.createOn = createOn;
        }

        public Object getLocaleTime() {
            return localeTime;
        }

        public void setLocaleTime(Object localeTime) {
            this.localeTime = localeTime;
        }

        public String getSmall() {
            return small;
        }

        public void setSmall(String small) {
            this.small = small;
        }

        public String getMiddle() {
            return middle;
        }

        public void setMiddle(String middle) {
            this.middle = middle;
        }

        public String getBig() {
            return big;
        }

        public void setBig(String big) {
            this.big = big;
        }

        public int getFileSize() {
            return fileSize;
        }

        public void setFileSize(int fileSize) {
            this.fileSize = fileSize;
        }

        public String getFileSizeUnit() {
            return fileSizeUnit;
        }

        public void setFileSizeUnit(String fileSizeUnit) {
            this.fileSizeUnit = fileSizeUnit;
        }
    }
}

/*
 * Groups a list of folder entries and a list of file entries in one holder; the two lists are
 * independent, and nothing here links a file to a folder. Both nested types are static, so they
 * can be created without an outer instance, and every class gets the default public no-argument
 * constructor. Each accessor stores or returns its value unchanged. The lists are held by
 * reference, so changing a returned list changes this holder. Until set, folders and files are
 * null rather than empty.
 */
package com.meldenix.cloud.model;

import java.util.List;

public class AuraHomeFileModel {

    /**
     * A consumer must check each list for null, since neither getter substitutes an empty list.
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

    public static class FoldersBean {

        private String id;
        private String name;
        /**
         * Stored as given and not computed from files, so it can differ from how many FilesBean
         * entries this holder carries.
         */
        private int fileCounts;
        /**
         * Primitive long, so an unset value reads as 0L rather than null.
         */
        private long latestUpdate;
        /**
         * Named seqId here while the file beans use seqNum. The two are separate fields and are
         * never compared or synchronised.
         */
        private int seqId;
        /**
         * A primitive boolean, so an unset value reads as false.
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

        public long getLatestUpdate() {
            return latestUpdate;
        }

        public void setLatestUpdate(long latestUpdate) {
            this.latestUpdate = latestUpdate;
        }

        public int getSeqId() {
            return seqId;
        }

        public void setSeqId(int seqId) {
            this.seqId = seqId;
        }

        /**
         * Under JavaBeans introspection the leading "is" of isIsAutoCreate is stripped, so bean
         * tools see a property named isAutoCreate, which matches setIsAutoCreate. Renaming either
         * accessor alone breaks that pairing.
         */
        public boolean isIsAutoCreate() {
            return isAutoCreate;
        }

        public void setIsAutoCreate(boolean isAutoCreate) {
            this.isAutoCreate = isAutoCreate;
        }
    }

    /**
     * Mirrors AuraFileTotalModel.FileListBean but differs in four places. It does not implement
     * Serializable and has no colorMode. Its bookId is a String where FileListBean's is an Object,
     * and its bookFileSize is an Object where FileListBean's is an int. Code that copies between
     * the two beans must convert those fields.
     */
    public static class FilesBean {

        private String id;
        private int seqNum;
        /**
         * A String here but an int in AuraFileModel, so a value like "42" must be parsed before it
         * goes into that class.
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
         * bookId is a String here, unlike the Object-typed bookId in the other file beans.
         */
        private String bookId;
        private String bookKey;
        private String book;
        private String middleBook;
        private String smallBook;
        /**
         * Typed as Object, so it can hold a number, a string or null. Reading it as an int needs
         * an instanceof check first, because a cast on a mismatched type throws
         * ClassCastException.
         */
        private Object bookFileSize;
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
         * The plain fileSize is still an int paired with the fileSizeUnit string, even though
         * bookFileSize in this bean is Object.
         */
        private int fileSize;
        private String fileSizeUnit;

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

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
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

        /**
         * Returns the stored reference as an Object, so callers expecting an int must check for
         * null and for a Number before calling intValue().
         */
        public Object getBookFileSize() {
            return bookFileSize;
        }

        public void setBookFileSize(Object bookFileSize) {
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

/*
 * Holds one file record as a plain mutable bean: each private field has a getter and setter that
 * store and return the value unchanged, with no checks, no derived values and no required call
 * order. No constructor is declared, so Java supplies a public no-argument one. Every field starts
 * at its default until set: null for the String and Object fields, 0 for the int fields and 0L for
 * createOn.
 */
package com.meldenix.cloud.model;

/**
 * Unlike the nested list beans in AuraFileTotalModel and AuraHomeFileModel, this class keeps
 * userId as an int and bookKey, book, middleBook and smallBook as Object, and it has no file-size
 * fields. Copying a record between these classes therefore needs per-field conversion rather than
 * straight assignment.
 */
public class AuraFileModel {

    private String id;
    private int seqNum;
    private int userId;
    /**
     * Typed as Object, so it accepts any value, including null. A reader must check the runtime
     * type with instanceof before casting, or the cast throws ClassCastException.
     */
    private Object dirId;
    private int mode;
    private int userSelectMode;
    private int smartResult;
    private int orgImgId;
    private String orgKey;
    private String org;
    private String middleOrg;
    private String smallOrg;
    private String fileName;
    private String equipmentUID;
    private int singleId;
    private String singleKey;
    private String single;
    private String smallSingle;
    private String middleSingle;
    /**
     * All five book fields are Object, so a caller that expects a String from getBook() or
     * getBookKey() must test the type first.
     */
    private Object bookId;
    private Object bookKey;
    private Object book;
    private Object middleBook;
    private Object smallBook;
    /**
     * Kept as a raw String; it is not parsed and not checked against createOn.
     */
    private String takeOn;
    /**
     * A primitive long, so an unset value reads as 0L rather than null, and a never-set time
     * cannot be told apart from an explicit 0.
     */
    private long createOn;
    /**
     * Object-typed like dirId; nothing here converts it, so a reader must check the held type
     * before using it as a time.
     */
    private Object localeTime;
    private String small;
    private String middle;
    private String big;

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

    public int getUserId() {
        return userId;
    }

    /**
     * Takes an int, so a String userId from the list beans, for example "42", must go through
     * Integer.parseInt first, and a non-numeric string throws NumberFormatException there.
     */
    public void setUserId(int userId) {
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

    public Object getBookKey() {
        return bookKey;
    }

    public void setBookKey(Object bookKey) {
        this.bookKey = bookKey;
    }

    public Object getBook() {
        return book;
    }

    public void setBook(Object book) {
        this.book = book;
    }

    public Object getMiddleBook() {
        return middleBook;
    }

    public void setMiddleBook(Object middleBook) {
        this.middleBook = middleBook;
    }

    public Object getSmallBook() {
        return smallBook;
    }

    public void setSmallBook(Object smallBook) {
        this.smallBook = smallBook;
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

}

/*
 * Stores one page as a Realm row keyed by pageId and grouped under a book by the plain String
 * bookId. Each public getter and setter forwards to a matching realmGet$ or realmSet$ method. On
 * an unmanaged object those methods read and write the Java fields, while on a managed proxy Realm
 * overrides them to reach the stored row, so callers should always go through the accessors. Flags
 * such as isDelete, isDirty, isTemp, isStar and isNewAdd are ints, and the class itself gives
 * their values no meaning.
 */
package com.meldenix.cloud.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * One page of a book, tied to its book by bookId. CzurBooksPagesBean carries the synced side of a
 * page, but with booleans for isDelete and isStar and other names (noteId, ossBucket, createOn,
 * updateOn, synchronousOn), so copying between them needs explicit mapping.
 */
public class PageEntity extends RealmObject implements com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface {
    /**
     * Realm keeps pageId unique among stored pages: adding a second page with an existing key as a
     * new row fails, while an insert-or-update call replaces the columns of the stored page.
     */
    @PrimaryKey
    private String pageId;
    /**
     * A plain String rather than a Realm link, so nothing checks that a book with this id exists,
     * and many pages may share one bookId.
     */
    private String bookId;
    /**
     * Its counterpart in CzurBooksPagesBean is ossBucket; both are Strings, so only the name
     * differs.
     */
    private String bucket;
    /**
     * picUrl, smallPicUrl, isTemp, takePhotoTime and isDirty have no counterpart in
     * CzurBooksPagesBean, so sync data alone cannot fill them.
     */
    private String uuid;
    //是否删除的标识
    private int isDelete;
    //是否脏数据的标识
    private int isDirty;
    //创建文件的日期和时间
    private String createTime;
    //更新文件的日期时间
    private String updateTime;
    //该文件的页码
    private int pageNum;
    //文件的path
    private String picUrl;
    //小图的path
    private String smallPicUrl;
    //是否临时文件
    private int isTemp;
    //存储文件拍照时间
    private String takePhotoTime;
    //存储OCR生成的识别后的文字
    private String ocrContent;

    //同步时间标识
    private String syncTime;

    /**
     * Kept as long to match CzurBooksPagesBean.fileSize. An int would cap at 2147483647 bytes,
     * about 2 GB. Unset, it reads 0.
     */
    private long fileSize;
    //判断是否星标
    private int isStar;
    /**
     * tagName, tagId and noteName share their names and String type with fields of
     * CzurBooksPagesBean, so unlike bookId and bucket they copy across one to one.
     */
    private String tagName;
    private String tagId;
    private String noteName;
    /**
     * isNewAdd has no field in CzurBooksPagesBean, so a page filled only from a bean keeps the
     * constructor's 0 here until something sets it.
     */
    private int isNewAdd;

    /**
     * Fields not set stay at Java defaults: Strings null, ints 0 and fileSize 0. A bare object
     * therefore has pageNum 0 and every flag 0.
     */
    public PageEntity() {
        //Realm代理对象需要初始化上下文
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reading a managed page needs its Realm open on the current thread, or Realm throws; an
     * unmanaged page just returns the field.
     */
    public String getPageId() {
        return realmGet$pageId();
    }

    /**
     * Realm refuses to change the primary key of a managed page, so set pageId before the object
     * is stored; like every setter here, on a managed page it must also run inside a write
     * transaction.
     */
    public void setPageId(String pageId) {
        realmSet$pageId(pageId);
    }

    public String getBookId() {
        return realmGet$bookId();
    }

    public void setBookId(String bookId) {
        realmSet$bookId(bookId);
    }

    public String getBucket() {
        return realmGet$bucket();
    }

    public void setBucket(String bucket) {
        realmSet$bucket(bucket);
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public String getOcrContent() {
        return realmGet$ocrContent();
    }

    public void setOcrContent(String ocrContent) {
        realmSet$ocrContent(ocrContent);
    }

    public int getIsStar() {
        return realmGet$isStar();
    }

    /**
     * Any int is stored as given and no range is checked, so turning CzurBooksPagesBean's boolean
     * isStar into an int is left to the caller.
     */
    public void setIsStar(int isStar) {
        realmSet$isStar(isStar);
    }

    public int getIsDelete() {
        return realmGet$isDelete();
    }

    /**
     * As with isStar, the int stands in for the bean's boolean isDelete, and nothing here limits
     * it to two values.
     */
    public void setIsDelete(int isDelete) {
        realmSet$isDelete(isDelete);
    }

    public int getIsDirty() {
        return realmGet$isDirty();
    }

    public void setIsDirty(int isDirty) {
        realmSet$isDirty(isDirty);
    }

    /**
     * Counterpart of the bean's createOn; both are Strings, so a value copies over unchanged and
     * neither side checks its date format.
     */
    public String getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(String createTime) {
        realmSet$createTime(createTime);
    }

    public String getUpdateTime() {
        return realmGet$updateTime();
    }

    public void setUpdateTime(String updateTime) {
        realmSet$updateTime(updateTime);
    }

    public int getPageNum() {
        return realmGet$pageNum();
    }

    /**
     * Realm does not keep pageNum unique within a book, so two pages of one book can hold the same
     * number and ordering by it alone leaves their order open.
     */
    public void setPageNum(int pageNum) {
        realmSet$pageNum(pageNum);
    }

    public String getPicUrl() {
        return realmGet$picUrl();
    }

    public void setPicUrl(String picUrl) {
        realmSet$picUrl(picUrl);
    }

    public String getSmallPicUrl() {
        return realmGet$smallPicUrl();
    }

    public void setSmallPicUrl(String smallPicUrl) {
        realmSet$smallPicUrl(smallPicUrl);
    }

    public int getIsTemp() {
        return realmGet$isTemp();
    }

    public void setIsTemp(int isTemp) {
        realmSet$isTemp(isTemp);
    }

    public String getTakePhotoTime() {
        return realmGet$takePhotoTime();
    }

    public void setTakePhotoTime(String takePhotoTime) {
        realmSet$takePhotoTime(takePhotoTime);
    }

    public String getSyncTime() {
        return realmGet$syncTime();
    }

    /**
     * Counterpart of the bean's synchronousOn; kept as text, so comparing two sync times as
     * Strings orders them correctly only if both use one fixed-width format.
     */
    public void setSyncTime(String syncTime) {
        realmSet$syncTime(syncTime);
    }

    public long getFileSize() {
        return realmGet$fileSize();
    }

    /**
     * Takes a long, so a value from CzurBooksPagesBean.getFileSize() passes straight in, whereas
     * the String fileSize of CzurBooksPdfsBean would need parsing first.
     */
    public void setFileSize(long fileSize) {
        realmSet$fileSize(fileSize);
    }

    /**
     * Backing methods for the accessors above. A managed proxy overrides them, so reads and writes
     * on a stored page go to Realm rather than to these fields.
     */
    public String realmGet$pageId() {
        return pageId;
    }

    public void realmSet$pageId(String pageId) {
        this.pageId = pageId;
    }

    public String realmGet$bookId() {
        return bookId;
    }

    public void realmSet$bookId(String bookId) {
        this.bookId = bookId;
    }

    public int realmGet$isDelete() {
        return isDelete;
    }

    public void realmSet$isDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int realmGet$isDirty() {
        return isDirty;
    }

    public void realmSet$isDirty(int isDirty) {
        this.isDirty = isDirty;
    }

    public String realmGet$createTime() {
        return createTime;
    }

    public void realmSet$createTime(String createTime) {
        this.createTime = createTime;
    }

    public String realmGet$updateTime() {
        return updateTime;
    }

    public void realmSet$updateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int realmGet$pageNum() {
        return pageNum;
    }

    public void realmSet$pageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String realmGet$picUrl() {
        return picUrl;
    }

    public void realmSet$picUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String realmGet$smallPicUrl() {
        return smallPicUrl;
    }

    public void realmSet$smallPicUrl(String smallPicUrl) {
        this.smallPicUrl = smallPicUrl;
    }

    public int realmGet$isTemp() {
        return isTemp;
    }

    public void realmSet$isTemp(int isTemp) {
        this.isTemp = isTemp;
    }

    public String realmGet$takePhotoTime() {
        return takePhotoTime;
    }

    public void realmSet$takePhotoTime(String takePhotoTime) {
        this.takePhotoTime = takePhotoTime;
    }

    public String realmGet$syncTime() {
        return syncTime;
    }

    public void realmSet$syncTime(String syncTime) {
        this.syncTime = syncTime;
    }


    public String realmGet$bucket() {
        return bucket;
    }

    public void realmSet$bucket(String bucket) {
        this.bucket = bucket;
    }

    public String realmGet$ocrContent() {
        return ocrContent;
    }

    public void realmSet$ocrContent(String ocrContent) {
        this.ocrContent = ocrContent;
    }


    public String realmGet$uuid() {
        return uuid;
    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    public int realmGet$isStar() {
        return isStar;
    }

    public void realmSet$isStar(int isStar) {
        this.isStar = isStar;
    }


    public long realmGet$fileSize() {
        return fileSize;
    }

    public void realmSet$fileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * Like the accessors above, these forward to realmGet$ and realmSet$ methods further down;
     * adding a column needs the field, a getter and setter, and the realmGet$ and realmSet$ pair
     * that a proxy overrides.
     */
    public String getTagName() {
        return realmGet$tagName();
    }

    public void setTagName(String tagName) {
        realmSet$tagName(tagName);
    }

    public String getTagId() {
        return realmGet$tagId();
    }

    public void setTagId(String tagId) {
        realmSet$tagId(tagId);
    }

    public String getNoteName() {
        return realmGet$noteName();
    }

    public void setNoteName(String noteName) {
        realmSet$noteName(noteName);
    }

    public int getIsNewAdd() {
        return realmGet$isNewAdd();
    }

    public void setIsNewAdd(int isNewAdd) {
        realmSet$isNewAdd(isNewAdd);
    }

    public String realmGet$tagName() {
        return tagName;
    }

    public void realmSet$tagName(String tagName) {
        this.tagName = tagName;
    }

    public String realmGet$tagId() {
        return tagId;
    }

    public void realmSet$tagId(String tagId) {
        this.tagId = tagId;
    }

    public String realmGet$noteName() {
        return noteName;
    }

    public void realmSet$noteName(String noteName) {
        this.noteName = noteName;
    }

    public int realmGet$isNewAdd() {
        return isNewAdd;
    }

    public void realmSet$isNewAdd(int isNewAdd) {
        this.isNewAdd = isNewAdd;
    }
}

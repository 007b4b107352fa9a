/*
 * Realm model that tracks download progress for each file: a file id, a uuid, and two booleans
 * recording whether the image was downloaded and whether a small image was made. The getters and
 * setters forward to realmGet$/realmSet$ accessors, so a managed proxy can redirect them to the
 * database.
 */
package com.meldenix.global.cloud.entity.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class DownloadEntity extends RealmObject {

    /**
     * fileId is not a primary key, so several rows may share it, and a lookup that expects a
     * single row can find more.
     */
    private String fileId;
    private String uuid;
    /**
     * Both flags start false and change only through their setters. They are independent, so
     * hasMakeSmallImage can be true while hasDownloadImage is false unless callers keep them in
     * order.
     */
    private boolean hasDownloadImage;
    private boolean hasMakeSmallImage;


    public DownloadEntity() {
        //Realm代理对象需要初始化上下文
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public String getFileId() {
        return realmGet$fileId();
    }

    public void setFileId(String fileId) {
        realmSet$fileId(fileId);
    }

    public String getUuid() {
        return realmGet$uuid();
    }

    public void setUuid(String uuid) {
        realmSet$uuid(uuid);
    }

    public boolean isHasDownloadImage() {
        return realmGet$hasDownloadImage();
    }

    public void setHasDownloadImage(boolean hasDownloadImage) {
        realmSet$hasDownloadImage(hasDownloadImage);
    }

    public boolean isHasMakeSmallImage() {
        return realmGet$hasMakeSmallImage();
    }

    public void setHasMakeSmallImage(boolean hasMakeSmallImage) {
        realmSet$hasMakeSmallImage(hasMakeSmallImage);
    }

    public String realmGet$fileId() {
        return fileId;
    }

    public void realmSet$fileId(String fileId) {
        this.fileId = fileId;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean realmGet$hasDownloadImage() {
        return hasDownloadImage;
    }

    public void realmSet$hasDownloadImage(boolean hasDownloadImage) {
        this.hasDownloadImage = hasDownloadImage;
    }

    public boolean realmGet$hasMakeSmallImage() {
        return hasMakeSmallImage;
    }

    public void realmSet$hasMakeSmallImage(boolean hasMakeSmallImage) {
        this.hasMakeSmallImage = hasMakeSmallImage;
    }
}

/*
 * Realm model that stores one integer view setting per file id. The public getters and setters
 * forward to the realmGet$/realmSet$ accessors, so a managed proxy subclass can read and write the
 * database while an unmanaged instance just uses its own fields.
 */
package com.meldenix.cloud.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_meldenix_cloud_entity_realm_OcrModeEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class OcrModeEntity extends RealmObject implements com_meldenix_cloud_entity_realm_OcrModeEntityRealmProxyInterface {

    /**
     * As primary key, fileId allows at most one row per file; a plain insert with an id that
     * already exists fails.
     */
    @PrimaryKey
    private String fileId;

    //fileId 对应的文件的 ViewMode模式
    private int viewId;

    public OcrModeEntity() {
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

    public int getViewId() {
        return realmGet$viewId();
    }

    public void setViewId(int viewId) {
        realmSet$viewId(viewId);
    }

    public String realmGet$fileId() {
        return fileId;
    }

    public void realmSet$fileId(String fileId) {
        this.fileId = fileId;
    }

    public int realmGet$viewId() {
        return viewId;
    }

    public void realmSet$viewId(int viewId) {
        this.viewId = viewId;
    }
}

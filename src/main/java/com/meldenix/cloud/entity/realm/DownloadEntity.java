/*
 * Realm record pairing a fileId and a uuid with two booleans, hasDownloadImage and
 * hasMakeSmallImage. It has no primary key, so Realm allows several rows with the same fileId or
 * uuid, and lookups must query by field. The accessors delegate to realmGet$ and realmSet$, so a
 * managed proxy reaches the database.
 */
package com.meldenix.cloud.entity.realm;

import io.realm.RealmObject;
import io.realm.com_meldenix_cloud_entity_realm_DownloadEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DownloadEntity extends RealmObject implements com_meldenix_cloud_entity_realm_DownloadEntityRealmProxyInterface {
    private String fileId;
    private String uuid;
    /**
     * Both booleans start as false on a new object until their setters are called.
     */
    private boolean hasDownloadImage;
    private boolean hasMakeSmallImage;

    /**
     * Only Realm's proxy subclass injects a context here; new DownloadEntity() stays a plain
     * object until it is copied in.
     */
    public DownloadEntity() {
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

    /**
     * Field-backed versions used by unmanaged instances; a managed proxy overrides each of them.
     */
    @Override
    public String realmGet$fileId() {
        return fileId;
    }

    @Override
    public boolean realmGet$hasDownloadImage() {
        return hasDownloadImage;
    }

    @Override
    public boolean realmGet$hasMakeSmallImage() {
        return hasMakeSmallImage;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$fileId(String fileId) {
        this.fileId = fileId;
    }

    @Override
    public void realmSet$hasDownloadImage(boolean hasDownloadImage) {
        this.hasDownloadImage = hasDownloadImage;
    }

    @Override
    public void realmSet$hasMakeSmallImage(boolean hasMakeSmallImage) {
        this.hasMakeSmallImage = hasMakeSmallImage;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}

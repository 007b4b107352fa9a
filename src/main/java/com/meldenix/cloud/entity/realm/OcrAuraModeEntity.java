package com.meldenix.cloud.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_meldenix_cloud_entity_realm_OcrAuraModeEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * The Realm class behind the OcrAuraModeEntity proxy interface: one view mode (an int code) per
 * AuraMate fileId, the same shape as OcrModeEntity.
 */
public class OcrAuraModeEntity extends RealmObject implements com_meldenix_cloud_entity_realm_OcrAuraModeEntityRealmProxyInterface {

    @PrimaryKey
    private String fileId;

    private int viewId;

    public OcrAuraModeEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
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

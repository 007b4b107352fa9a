/*
 * Holds the text of a page as a Realm row: each public getter and setter passes through a
 * realmGet$/realmSet$ method, which Realm's proxy subclass overrides, so a managed object reads
 * and writes the database while an unmanaged one uses its own fields.
 */
package com.meldenix.cloud.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_meldenix_cloud_entity_realm_OcrEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * The recognised text of one page, one row per pageId.
 */
public class OcrEntity extends RealmObject implements com_meldenix_cloud_entity_realm_OcrEntityRealmProxyInterface {
    /**
     * Realm keeps pageId unique, so storing a second object with the same pageId through
     * copyToRealmOrUpdate replaces the existing text, while copyToRealm throws.
     */
    @PrimaryKey
    private String pageId;
    private String ocrContent;

    public OcrEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getPageId() {
        return realmGet$pageId();
    }

    public void setPageId(String pageId) {
        realmSet$pageId(pageId);
    }

    public String getOcrContent() {
        return realmGet$ocrContent();
    }

    public void setOcrContent(String ocrContent) {
        realmSet$ocrContent(ocrContent);
    }

    @Override
    public String realmGet$pageId() {
        return pageId;
    }

    @Override
    public void realmSet$pageId(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public String realmGet$ocrContent() {
        return ocrContent;
    }

    @Override
    public void realmSet$ocrContent(String ocrContent) {
        this.ocrContent = ocrContent;
    }
}

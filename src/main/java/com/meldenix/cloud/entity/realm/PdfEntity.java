/*
 * Realm model for a generated PDF record: name, storage path and creation time, all kept as
 * strings. Each getter and setter delegates to its realmGet$/realmSet$ accessor. A managed Realm
 * proxy overrides those accessors to reach the database, while on an unmanaged instance they only
 * read or write the fields.
 */
package com.meldenix.cloud.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * pdfName is the primary key, so Realm holds at most one row per name. Because createTime is plain
 * text, any Realm sort or comparison on it follows string order rather than time order.
 */
public class PdfEntity extends RealmObject implements com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface {

    /**
     * PDF名称
     */
    @PrimaryKey
    private String pdfName;

    /**
     * PDF的路径
     */
    private String pdfPath;

    /**
     * PDF生成的时间
     */
    private String createTime;


    public PdfEntity() {
        //Realm代理对象需要初始化上下文
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getPdfName() {
        return realmGet$pdfName();
    }

    public void setPdfName(String pdfName) {
        realmSet$pdfName(pdfName);
    }

    public String getPdfPath() {
        return realmGet$pdfPath();
    }

    public void setPdfPath(String pdfPath) {
        realmSet$pdfPath(pdfPath);
    }

    public String getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(String createTime) {
        realmSet$createTime(createTime);
    }


    public String realmGet$pdfName() {
        return pdfName;
    }

    public void realmSet$pdfName(String pdfName) {
        this.pdfName = pdfName;
    }

    public String realmGet$pdfPath() {
        return pdfPath;
    }

    public void realmSet$pdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public String realmGet$createTime() {
        return createTime;
    }

    public void realmSet$createTime(String createTime) {
        this.createTime = createTime;
    }
}

/*
 * Realm record keyed by relationId, holding a long timestamp and an int read flag. The public
 * accessors go through realmGet$ and realmSet$. A managed proxy instance therefore reads and
 * writes the database, while a plain instance uses the fields.
 */
package com.meldenix.cloud.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_meldenix_cloud_entity_realm_AuraMateNewFileRemindEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class AuraMateNewFileRemindEntity extends RealmObject
        implements com_meldenix_cloud_entity_realm_AuraMateNewFileRemindEntityRealmProxyInterface {

    /**
     * As the primary key, relationId allows one row per value; a second insert with copyToRealm
     * fails, while copyToRealmOrUpdate overwrites the existing row.
     */
    @PrimaryKey
    private String relationId;

    private long timestamp;

    private int haveRead;

    /**
     * Proxy instances made by Realm attach their context here; objects built with new skip this
     * and stay unmanaged.
     */
    public AuraMateNewFileRemindEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getRelationId() {
        return realmGet$relationId();
    }

    public void setRelationId(String relationId) {
        realmSet$relationId(relationId);
    }

    public long getTimestamp() {
        return realmGet$timestamp();
    }

    public void setTimestamp(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    public int getHaveRead() {
        return realmGet$haveRead();
    }

    public void setHaveRead(int haveRead) {
        realmSet$haveRead(haveRead);
    }

    /**
     * Field-backed implementations used while the object is unmanaged.
     */
    @Override
    public int realmGet$haveRead() {
        return haveRead;
    }

    @Override
    public String realmGet$relationId() {
        return relationId;
    }

    @Override
    public long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public void realmSet$haveRead(int haveRead) {
        this.haveRead = haveRead;
    }

    @Override
    public void realmSet$relationId(String relationId) {
        this.relationId = relationId;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}

/*
 * Realm record keyed by ssid, storing a password string and a long createTime. The accessors go
 * through realmGet$ and realmSet$, so a managed proxy reads the database and an unmanaged instance
 * reads its fields.
 */
package com.meldenix.cloud.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_meldenix_cloud_entity_realm_EtWifiHistoryEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class EtWifiHistoryEntity extends RealmObject
        implements com_meldenix_cloud_entity_realm_EtWifiHistoryEntityRealmProxyInterface {

    /**
     * ssid is the primary key, so saving the same ssid again with copyToRealmOrUpdate replaces the
     * stored password and time instead of adding a row.
     */
    @PrimaryKey
    private String ssid;
    private String password;
    private long createTime;

    /**
     * Context injection applies only to proxies that Realm creates.
     */
    public EtWifiHistoryEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getSsid() {
        return realmGet$ssid();
    }

    public void setSsid(String ssid) {
        realmSet$ssid(ssid);
    }

    public long getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }

    public String getPassword() {
        return realmGet$password();
    }

    public void setPassword(String password) {
        realmSet$password(password);
    }

    /**
     * Field-backed implementations for unmanaged objects.
     */
    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public String realmGet$password() {
        return password;
    }

    @Override
    public String realmGet$ssid() {
        return ssid;
    }

    @Override
    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$password(String password) {
        this.password = password;
    }

    @Override
    public void realmSet$ssid(String ssid) {
        this.ssid = ssid;
    }
}

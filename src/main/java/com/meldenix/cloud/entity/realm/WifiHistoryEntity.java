/*
 * Saves a network name, its password and a long creation time as a Realm row, with accessors that
 * go through realmGet$/realmSet$.
 */
package com.meldenix.cloud.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * A Wi-Fi network the device was connected to, one row per ssid.
 */
public class WifiHistoryEntity extends RealmObject {
    /**
     * Realm keeps ssid unique, so storing the same ssid again with copyToRealmOrUpdate replaces
     * password and createTime, while copyToRealm throws.
     */
    @PrimaryKey
    private String ssid;
    private String password;
    /**
     * A long with no unit fixed here; a fresh object holds 0.
     */
    private long createTime;

    /**
     * Binds a Realm-built proxy to its Realm; an object made with new is unmanaged until copied
     * in.
     */
    public WifiHistoryEntity() {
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

    public String getPassword() {
        return realmGet$password();
    }

    public void setPassword(String password) {
        realmSet$password(password);
    }

    public long getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }

    public String realmGet$ssid() {
        return ssid;
    }

    public void realmSet$ssid(String ssid) {
        this.ssid = ssid;
    }

    public String realmGet$password() {
        return password;
    }

    public void realmSet$password(String password) {
        this.password = password;
    }

    public long realmGet$createTime() {
        return createTime;
    }

    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }
}

/*
 * Realm record holding one string, homeListGson, under an int primary key id. Its accessors are
 * routed through realmGet$ and realmSet$ for managed proxies.
 */
package com.meldenix.cloud.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_meldenix_cloud_entity_realm_HomeCacheEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class HomeCacheEntity extends RealmObject
        implements com_meldenix_cloud_entity_realm_HomeCacheEntityRealmProxyInterface {

    /**
     * An id that is never set is 0, so every record saved without setId shares key 0, and an
     * update-style copy overwrites that same row.
     */
    @PrimaryKey
    private int id;

    private String homeListGson;

    /**
     * Only Realm proxies attach a context here.
     */
    public HomeCacheEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getHomeListGson() {
        return realmGet$homeListGson();
    }

    public void setHomeListGson(String homeListGson) {
        realmSet$homeListGson(homeListGson);
    }

    @Override
    public String realmGet$homeListGson() {
        return homeListGson;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$homeListGson(String homeListGson) {
        this.homeListGson = homeListGson;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }
}

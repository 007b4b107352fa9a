/*
 * Realm model that caches a home list as one string under an integer id. Its getters and setters
 * forward to realmGet$/realmSet$ accessors that a managed proxy overrides.
 */
package com.meldenix.global.cloud.entity.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class HomeCacheEntity extends RealmObject {

    private int id;
    private String homeListGson;

    public HomeCacheEntity() {
        //Realm代理对象需要初始化上下文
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

    public String realmGet$homeListGson() {
        return homeListGson;
    }

    public void realmSet$homeListGson(String homeListGson) {
        this.homeListGson = homeListGson;
    }

    public int realmGet$id() {
        return id;
    }

    public void realmSet$id(int id) {
        this.id = id;
    }
}

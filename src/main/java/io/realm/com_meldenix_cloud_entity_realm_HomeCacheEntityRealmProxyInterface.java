/*
 * Declares Realm accessor pairs for an int id and a String homeListGson.
 */
package io.realm;

public interface com_meldenix_cloud_entity_realm_HomeCacheEntityRealmProxyInterface {
    public String realmGet$homeListGson();
    public int realmGet$id();
    public void realmSet$homeListGson(String value);
    public void realmSet$id(int value);
}

/*
 * Declares Realm accessor pairs for a long createTime and the String ssid and password fields.
 */
package io.realm;

public interface com_meldenix_cloud_entity_realm_EtWifiHistoryEntityRealmProxyInterface {
    public long realmGet$createTime();
    public String realmGet$password();
    public String realmGet$ssid();
    public void realmSet$createTime(long value);
    public void realmSet$password(String value);
    public void realmSet$ssid(String value);
}

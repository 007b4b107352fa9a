/*
 * Declares Realm's realmGet$/realmSet$ accessor pairs for three persisted fields: an int haveRead,
 * a String relationId and a long timestamp.
 */
package io.realm;

public interface com_meldenix_cloud_entity_realm_AuraMateNewFileRemindEntityRealmProxyInterface {
    public int realmGet$haveRead();
    public String realmGet$relationId();
    public long realmGet$timestamp();
    public void realmSet$haveRead(int value);
    public void realmSet$relationId(String value);
    public void realmSet$timestamp(long value);
}

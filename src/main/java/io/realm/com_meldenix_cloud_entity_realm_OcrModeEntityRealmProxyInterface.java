/*
 * Declares Realm accessors for a String fileId and an int viewId.
 */
package io.realm;

public interface com_meldenix_cloud_entity_realm_OcrModeEntityRealmProxyInterface {
    public String realmGet$fileId();
    public int realmGet$viewId();
    public void realmSet$fileId(String value);
    public void realmSet$viewId(int value);
}

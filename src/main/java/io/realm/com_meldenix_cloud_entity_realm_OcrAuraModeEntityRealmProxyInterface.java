/*
 * Declares Realm accessors for a String fileId and an int viewId, the same members as the OcrMode
 * interface.
 */
package io.realm;

public interface com_meldenix_cloud_entity_realm_OcrAuraModeEntityRealmProxyInterface {
    public String realmGet$fileId();
    public int realmGet$viewId();
    public void realmSet$fileId(String value);
    public void realmSet$viewId(int value);
}

/*
 * Declares Realm accessor pairs for two String fields, fileId and uuid, and two boolean fields,
 * each setter taking the type its getter returns.
 */
package io.realm;

public interface com_meldenix_cloud_entity_realm_DownloadEntityRealmProxyInterface {
    public String realmGet$fileId();
    public boolean realmGet$hasDownloadImage();
    public boolean realmGet$hasMakeSmallImage();
    public String realmGet$uuid();
    public void realmSet$fileId(String value);
    public void realmSet$hasDownloadImage(boolean value);
    public void realmSet$hasMakeSmallImage(boolean value);
    public void realmSet$uuid(String value);
}

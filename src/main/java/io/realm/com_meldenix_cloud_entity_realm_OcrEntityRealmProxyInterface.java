/*
 * Declares Realm accessors for two Strings, ocrContent and pageId, each with a setter.
 */
package io.realm;

public interface com_meldenix_cloud_entity_realm_OcrEntityRealmProxyInterface {
    public String realmGet$ocrContent();
    public String realmGet$pageId();
    public void realmSet$ocrContent(String value);
    public void realmSet$pageId(String value);
}

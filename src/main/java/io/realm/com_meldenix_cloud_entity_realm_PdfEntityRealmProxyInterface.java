package io.realm;

/**
 * Realm accessors of PdfEntity, as its generated proxy implements them.
 */
public interface com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface {
    public String realmGet$createTime();
    public String realmGet$pdfName();
    public String realmGet$pdfPath();
    public void realmSet$createTime(String value);
    public void realmSet$pdfName(String value);
    public void realmSet$pdfPath(String value);
}

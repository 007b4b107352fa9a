/*
 * Keeps a PDF's download flag in Realm, with getters and setters that go through
 * realmGet$/realmSet$ so a managed object is read and written through Realm.
 */
package com.meldenix.cloud.entity.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Whether the file of a PDF has been downloaded. The field is spelled pdfID, as queries name it.
 */
public class PdfDownloadEntity extends RealmObject {
    /**
     * There is no primary key, so nothing stops several rows sharing one pdfID; renaming this
     * field changes the Realm schema and the name string used in queries.
     */
    private String pdfID;
    private boolean hasDownloadPdf;

    public PdfDownloadEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getPdfID() {
        return realmGet$pdfID();
    }

    public void setPdfID(String pdfID) {
        realmSet$pdfID(pdfID);
    }

    public boolean isHasDownloadPdf() {
        return realmGet$hasDownloadPdf();
    }

    public void setHasDownloadPdf(boolean hasDownloadPdf) {
        realmSet$hasDownloadPdf(hasDownloadPdf);
    }

    public String realmGet$pdfID() {
        return pdfID;
    }

    public void realmSet$pdfID(String pdfID) {
        this.pdfID = pdfID;
    }

    public boolean realmGet$hasDownloadPdf() {
        return hasDownloadPdf;
    }

    public void realmSet$hasDownloadPdf(boolean hasDownloadPdf) {
        this.hasDownloadPdf = hasDownloadPdf;
    }
}

/*
 * Holds one file entry: its display name, an optional full name, the storage bucket and key it is
 * stored under, and a favourite flag that starts false and is the only field that can change after
 * construction.
 */
package com.meldenix.cloud.ui.auramate.reportfragment;

public class HdViewData {
    private String filename;
    private String oss_bucket;
    private String oss_key;
    private boolean isFav;
    private String full_filename;


    /**
     * Arguments come key before bucket, the reverse of the field order, and full_filename stays
     * null with this constructor.
     */
    public HdViewData(String filename, String oss_key, String oss_bucket) {
        this.filename = filename;
        this.oss_bucket = oss_bucket;
        this.oss_key = oss_key;
        isFav = false;
    }

    public HdViewData(String filename, String full_filename, String oss_key, String oss_bucket) {
        this.filename = filename;
        this.oss_bucket = oss_bucket;
        this.oss_key = oss_key;
        isFav = false;
        this.full_filename = full_filename;
    }

    public String getFilename() {
        return filename;
    }

    public String getOss_bucket() {
        return oss_bucket;
    }

    public String getOss_key() {
        return oss_key;
    }

    public boolean isFav() {
        return isFav;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    public String getFull_filename() {
        return full_filename;
    }
}

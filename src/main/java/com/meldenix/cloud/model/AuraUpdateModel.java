/*
 * Carries a version name and three lists of text lines: a default list plus lists suffixed ru and
 * zh_tw, which match locale codes. Nothing here picks a list by locale, so the caller chooses one
 * and must handle a null list when that field was never set.
 */
package com.meldenix.cloud.model;

import java.util.List;

public class AuraUpdateModel {
    private String version_name;
    private List<String> version_information;
    private List<String> version_information_ru;
    private List<String> version_information_zh_tw;

    public void setVersion_information_zh_tw(List<String> version_information_zh_tw) {
        this.version_information_zh_tw = version_information_zh_tw;
    }

    public List<String> getVersion_information_ru() {
        return version_information_ru;
    }

    public void setVersion_information_ru(List<String> version_information_ru) {
        this.version_information_ru = version_information_ru;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_information(List<String> version_information) {
        this.version_information = version_information;
    }

    /**
     * Each list getter returns the stored list itself, not a copy, so changes made through it
     * alter this model.
     */
    public List<String> getVersion_information() {
        return version_information;
    }

    public List<String> getVersion_information_zh_tw() {
        return version_information_zh_tw;
    }
}

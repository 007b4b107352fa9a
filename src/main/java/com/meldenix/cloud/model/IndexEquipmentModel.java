package com.meldenix.cloud.model;

/**
 * One device type the user has added to the home list: its key, alias and whether it is active.
 */
public class IndexEquipmentModel {

    private String key;
    private String alias;
    private boolean isActive;

    public String getKey() {
        return key;
    }

    public String getAlias() {
        return alias;
    }

    public boolean isIsActive() {
        return isActive;
    }
}

/*
 * Holds one language name and whether it is chosen in a list.
 */
package com.meldenix.cloud.model;

/**
 * A language choice in a list.
 */
public class LanguageModel {

    private String name;
    /**
     * This is the only writable field, and the list changes it as the user picks a language.
     */
    private boolean selected;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

package com.meldenix.cloud.entity;

/**
 * A language row: its own name, its Chinese name, and whether it is chosen.
 */
public class LanguageEntity {

    private String name;
    private String cnName;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

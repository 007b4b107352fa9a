package com.meldenix.cloud.model;

/**
 * A folder of AuraMate files (id and name).
 */
public class AuraMateFilesModel {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

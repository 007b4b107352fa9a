/*
 * Holds one device record's identifiers and a string map whose four entries, dateString,
 * localeTime, type and uuid, are also reachable through typed accessors that read and write the
 * map directly. initDeviceOfflineModel clears the scalar fields and seeds those keys with empty
 * strings.
 */
package com.meldenix.cloud.ui.mirror.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SittingDeviceOfflineModel implements Serializable {
    private String u_id = "";
    private String equipmentUuid = "";
    private String mac = "";
    private String clientId = "";
    private String pic_name = "";
    /**
     * getDict, setDict and the typed accessors all share this map. Replacing it through setDict
     * redirects every accessor, and a null map makes them throw NullPointerException.
     */
    private Map<String ,String> dict = new HashMap<>();

    public void initDeviceOfflineModel(){
        this.u_id = "";
        this.equipmentUuid = "";
        this.mac = "";
        this.clientId = "";
        this.pic_name = "";
        // Seeding stops the typed getters from returning null for these keys; any other keys
        // already in the map stay.
        this.dict.put("dateString", "");
        this.dict.put("localeTime", "");
        this.dict.put("type", "");
        this.dict.put("uuid", "");
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getEquipmentUuid() {
        return equipmentUuid;
    }

    public void setEquipmentUuid(String equipmentUuid) {
        this.equipmentUuid = equipmentUuid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getPic_name() {
        return pic_name;
    }

    public void setPic_name(String pic_name) {
        this.pic_name = pic_name;
    }

    /**
     * Returns the live map, so edits made through it show up in the typed getters.
     */
    public Map<String, String> getDict() {
        return dict;
    }

    public void setDict(Map<String, String> dict) {
        this.dict = dict;
    }

    public void setDateString(String str){dict.put("dateString", str);}
    /**
     * Returns null when the key is missing, for example after setDict with a map that lacks it.
     */
    public String getDateString(){ return dict.get("dateString");}
    public void setLocaleTime(String str){dict.put("localeTime", str);}
    public String getLocaleTime(){ return dict.get("localeTime");}
    public void setType(String str){dict.put("type", str);}
    public String getType(){ return dict.get("type");}
    public void setUUID(String str){dict.put("uuid", str);}
    public String getUUID(){ return dict.get("uuid");}
}

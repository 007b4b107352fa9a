/*
 * Holds the state of one piece of equipment: ids, alias and type, binding, use and sharing flags,
 * usage times and a connection status; every field has a plain getter and setter and nothing is
 * checked or derived.
 */
package com.meldenix.global.cloud.model;

public class EtEquipmentModel {


    private int id;
    private String alias;
    private String type;
    private int bindUserId;
    private boolean isBinded;
    private int inUsingUserId;
    /**
     * Typed Object, so any value can be stored; callers must check its runtime type before using
     * it, and the same holds for connectNetworkTime.
     */
    private Object inUsingUserInfo;
    private boolean isInUsing;
    private boolean isShared;
    /**
     * usingOn and offUsingOn are long values, 0 until set; nothing here relates one to the other.
     */
    private long usingOn;
    private long offUsingOn;
    private Object connectNetworkTime;
    /**
     * An int rather than a boolean, so values other than 0 and 1 pass through unchanged.
     */
    private int isConnectedTutk;
    private boolean isPublic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getBindUserId() {
        return bindUserId;
    }

    public void setBindUserId(int bindUserId) {
        this.bindUserId = bindUserId;
    }

    /**
     * Boolean getters repeat the field prefix as isIsX, so JavaBeans introspection reports the
     * property as isBinded rather than binded; renaming them changes that property name.
     */
    public boolean isIsBinded() {
        return isBinded;
    }

    public void setIsBinded(boolean isBinded) {
        this.isBinded = isBinded;
    }

    public int getInUsingUserId() {
        return inUsingUserId;
    }

    public void setInUsingUserId(int inUsingUserId) {
        this.inUsingUserId = inUsingUserId;
    }

    public Object getInUsingUserInfo() {
        return inUsingUserInfo;
    }

    public void setInUsingUserInfo(Object inUsingUserInfo) {
        this.inUsingUserInfo = inUsingUserInfo;
    }

    public boolean isIsInUsing() {
        return isInUsing;
    }

    public void setIsInUsing(boolean isInUsing) {
        this.isInUsing = isInUsing;
    }

    public boolean isIsShared() {
        return isShared;
    }

    public void setIsShared(boolean isShared) {
        this.isShared = isShared;
    }

    public long getUsingOn() {
        return usingOn;
    }

    public void setUsingOn(long usingOn) {
        this.usingOn = usingOn;
    }

    public long getOffUsingOn() {
        return offUsingOn;
    }

    public void setOffUsingOn(long offUsingOn) {
        this.offUsingOn = offUsingOn;
    }

    public Object getConnectNetworkTime() {
        return connectNetworkTime;
    }

    public void setConnectNetworkTime(Object connectNetworkTime) {
        this.connectNetworkTime = connectNetworkTime;
    }

    public int getIsConnectedTutk() {
        return isConnectedTutk;
    }

    public void setIsConnectedTutk(int isConnectedTutk) {
        this.isConnectedTutk = isConnectedTutk;
    }

    public boolean isIsPublic() {
        return isPublic;
    }

    public void setIsPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }
}

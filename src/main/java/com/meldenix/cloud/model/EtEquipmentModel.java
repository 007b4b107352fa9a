/*
 * Describes one piece of equipment: its identity fields, binding and sharing flags, who is using
 * it and when, and whether its firmware needs an update. Every member is a plain getter or setter,
 * and nothing links the flags. As a result, isInUsing, inUsingUserId, usingOn and offUsingOn can
 * disagree unless the code that fills them keeps them in step.
 */
package com.meldenix.cloud.model;

public class EtEquipmentModel {

    private boolean needUpdateFw;
    private int id;
    private String sn;
    private String alias;
    private String type;
    private int bindUserId;
    private boolean isPublic;
    private boolean isBinded;
    private int inUsingUserId;
    /**
     * inUsingUserInfo and connectNetworkTime are typed Object, so their shape is not fixed here,
     * and callers must check the runtime type before casting.
     */
    private Object inUsingUserInfo;
    private Object connectNetworkTime;
    private boolean isInUsing;
    private boolean isShared;
    private long usingOn;
    private long offUsingOn;
    /**
     * isConnectedTutk is an int, not a boolean, so its values are not limited to two, and callers
     * compare it against numbers rather than testing it as true or false.
     */
    private int isConnectedTutk;

    public boolean isNeedUpdateFw() {
        return needUpdateFw;
    }

    public void setNeedUpdateFw(boolean needUpdateFw) {
        this.needUpdateFw = needUpdateFw;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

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
     * The boolean accessors are named isIsBinded, isIsInUsing, isIsShared and isIsPublic, keeping
     * each field name whole after the is prefix.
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

    /**
     * The parameter is named aPublic, and it simply replaces the isPublic field.
     */
    public void setIsPublic(boolean aPublic) {
        isPublic = aPublic;
    }
}

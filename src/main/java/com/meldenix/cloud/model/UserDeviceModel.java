/*
 * Mutable record combining contact and photo fields, usage counters, device identifiers, binding
 * and in-use state, and several timestamps, all held exactly as given. The accessors store and
 * return fields with no validation or derivation. Most yes/no states are strings, while isPublic
 * alone is a boolean, so callers must compare the string flags against whatever values the
 * producing side uses.
 */
package com.meldenix.cloud.model;

public class UserDeviceModel {

    private String name;
    private String mobile;
    private String email;
    private String photo;
    private String photoOssKey;
    /**
     * usages and usagesLimit are nullable Longs; unboxing either one to compare them throws
     * NullPointerException when it is unset, and comparing the boxed values with == checks
     * identity, not value, outside the small cached range.
     */
    private Long usages;
    private Long usagesLimit;
    private String alias;
    private String equipmentUID;
    private String serialNumber;
    private String licenceNumber;
    private String timeZone;
    /**
     * bindUserId and isBinded are separate fields, as are inUsingUserId and isInUsing; nothing
     * here keeps an id and its flag consistent, so both must be updated together.
     */
    private String bindUserId;
    /**
     * String flags default to null, so any equals call made on the field itself needs a null check
     * first.
     */
    private String isBinded;
    private String inUsingUserId;
    private String isInUsing;
    private String isShared;
    /**
     * createOn, bindOn, usingOn, offUsingOn and connectNetworkTime are kept as unparsed strings,
     * so ordering them means parsing with the format the data actually uses; plain text comparison
     * only orders fixed-width formats correctly.
     */
    private String createOn;
    private String bindOn;
    private String usingOn;
    private String offUsingOn;
    private String connectNetworkTime;
    private String isConnectedTutk;
    private String isDomestic;
    private String id;
    /**
     * The boolean defaults to false. Its accessors are isPublic and setPublic, so anything that
     * relies on JavaBeans naming sees a property called public, not isPublic.
     */
    private boolean isPublic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhotoOssKey() {
        return photoOssKey;
    }

    public void setPhotoOssKey(String photoOssKey) {
        this.photoOssKey = photoOssKey;
    }

    public Long getUsages() {
        return usages;
    }

    public void setUsages(Long usages) {
        this.usages = usages;
    }

    public Long getUsagesLimit() {
        return usagesLimit;
    }

    public void setUsagesLimit(Long usagesLimit) {
        this.usagesLimit = usagesLimit;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getEquipmentUID() {
        return equipmentUID;
    }

    public void setEquipmentUID(String equipmentUID) {
        this.equipmentUID = equipmentUID;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getLicenceNumber() {
        return licenceNumber;
    }

    public void setLicenceNumber(String licenceNumber) {
        this.licenceNumber = licenceNumber;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getBindUserId() {
        return bindUserId;
    }

    public void setBindUserId(String bindUserId) {
        this.bindUserId = bindUserId;
    }

    public String getIsBinded() {
        return isBinded;
    }

    public void setIsBinded(String isBinded) {
        this.isBinded = isBinded;
    }

    public String getInUsingUserId() {
        return inUsingUserId;
    }

    public void setInUsingUserId(String inUsingUserId) {
        this.inUsingUserId = inUsingUserId;
    }

    public String getIsInUsing() {
        return isInUsing;
    }

    public void setIsInUsing(String isInUsing) {
        this.isInUsing = isInUsing;
    }

    public String getIsShared() {
        return isShared;
    }

    public void setIsShared(String isShared) {
        this.isShared = isShared;
    }

    public String getCreateOn() {
        return createOn;
    }

    public void setCreateOn(String createOn) {
        this.createOn = createOn;
    }

    public String getBindOn() {
        return bindOn;
    }

    public void setBindOn(String bindOn) {
        this.bindOn = bindOn;
    }

    public String getUsingOn() {
        return usingOn;
    }

    public void setUsingOn(String usingOn) {
        this.usingOn = usingOn;
    }

    public String getOffUsingOn() {
        return offUsingOn;
    }

    public void setOffUsingOn(String offUsingOn) {
        this.offUsingOn = offUsingOn;
    }

    public String getConnectNetworkTime() {
        return connectNetworkTime;
    }

    public void setConnectNetworkTime(String connectNetworkTime) {
        this.connectNetworkTime = connectNetworkTime;
    }

    public String getIsConnectedTutk() {
        return isConnectedTutk;
    }

    public void setIsConnectedTutk(String isConnectedTutk) {
        this.isConnectedTutk = isConnectedTutk;
    }

    public String getIsDomestic() {
        return isDomestic;
    }

    public void setIsDomestic(String isDomestic) {
        this.isDomestic = isDomestic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isPublic() {
        return isPublic;
    }

    /**
     * The parameter is named aPublic, so the unqualified assignment targets the field with no
     * shadowing.
     */
    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }
}

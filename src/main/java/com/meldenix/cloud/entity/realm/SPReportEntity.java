/*
 * Defines a Realm-persisted report record: a flat set of text and integer columns keyed by an
 * integer id. Every public getter and setter forwards to a matching realmGet$/realmSet$ accessor
 * and does not touch the field itself. On a plain object created with new, those accessors read
 * and write the Java fields below. On an object obtained from a Realm, Realm's proxy subclass
 * overrides them, so the same calls read and write the database row. Calls on such a managed
 * object follow Realm's rules: use it on the thread of its Realm, keep that Realm open, and write
 * only inside a write transaction.
 */
package com.meldenix.cloud.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Implementing the proxy interface lets Realm's subclass override each realmGet$/realmSet$ method.
 * Adding, removing, renaming or retyping a field here changes the stored schema, which needs a
 * matching Realm migration or schema reset. Keep each field's getter, setter and both raw
 * accessors in step.
 */
public class SPReportEntity extends RealmObject implements com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface {
    /**
     * Realm keeps id unique across all stored SPReportEntity rows. It defaults to 0, so two new
     * objects both left at 0 collide: inserting the second with copyToRealm throws, while
     * copyToRealmOrUpdate overwrites the first row.
     */
    @PrimaryKey
    private int id;
    private String title;
    private int type;
    private String reportId;
    private String equipmentUuid;
    /**
     * Begin, end, push and create times are kept as plain strings; nothing in this class parses
     * them or checks their format.
     */
    private String beginTime;
    private String endTime;
    /**
     * Duration columns are plain ints with no range check here, and the class never computes them
     * or reconciles them with each other.
     */
    private int errorDuration;
    private int usingDuration;
    private String pushTime;
    /**
     * Proportions are stored as text rather than numbers, so any arithmetic on them needs parsing
     * by the caller.
     */
    private String proportion;
    private String createTime;
    /**
     * Read state is an int, not a boolean, and the class puts no limit on which values are stored.
     */
    private int haveRead;
    private int rightDuration;
    private int seriousErrorDuration;
    private int moderateErrorDuration;
    private int mildErrorDuration;
    private String seriousProportion;
    private String moderateProportion;
    private String mildProportion;
    private String rightProportion;

    /**
     * When Realm builds its proxy subclass, this wires the new instance to the Realm context it is
     * created for, before any accessor runs. For a plain new SPReportEntity the check fails, and
     * the object stays unmanaged with every field at its Java default (null strings, zero ints).
     */
    public SPReportEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Going through realmGet$ rather than the field is what makes this getter return stored data
     * on a managed object; reading the field directly would only see the unmanaged value.
     */
    public String getTitle() {
        return realmGet$title();
    }

    /**
     * On a managed object this writes to the database and throws unless a write transaction is
     * open on that Realm.
     */
    public void setTitle(String title) {
        realmSet$title(title);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public String getReportId() {
        return realmGet$reportId();
    }

    public void setReportId(String reportId) {
        realmSet$reportId(reportId);
    }

    public int getId() {
        return realmGet$id();
    }

    /**
     * Realm refuses to change the primary key of an object already stored in a Realm, so set the
     * id before copying the object in.
     */
    public void setId(int id) {
        realmSet$id(id);
    }

    public String getEquipmentUuid() {
        return realmGet$equipmentUuid();
    }

    public void setEquipmentUuid(String equipmentUuid) {
        realmSet$equipmentUuid(equipmentUuid);
    }

    public String getBeginTime() {
        return realmGet$beginTime();
    }

    public void setBeginTime(String beginTime) {
        realmSet$beginTime(beginTime);
    }

    public String getEndTime() {
        return realmGet$endTime();
    }

    public void setEndTime(String endTime) {
        realmSet$endTime(endTime);
    }

    public int getErrorDuration() {
        return realmGet$errorDuration();
    }

    public void setErrorDuration(int errorDuration) {
        realmSet$errorDuration(errorDuration);
    }

    public int getUsingDuration() {
        return realmGet$usingDuration();
    }

    public void setUsingDuration(int usingDuration) {
        realmSet$usingDuration(usingDuration);
    }

    public String getProportion() {
        return realmGet$proportion();
    }

    public void setProportion(String proportion) {
        realmSet$proportion(proportion);
    }

    public String getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(String createTime) {
        realmSet$createTime(createTime);
    }

    public int getHaveRead() {
        return realmGet$haveRead();
    }

    public void setHaveRead(int haveRead) {
        realmSet$haveRead(haveRead);
    }

    public String getPushTime() {
        return realmGet$pushTime();
    }

    public void setPushTime(String pushTime) {
        realmSet$pushTime(pushTime);
    }

    public int getRightDuration() {
        return realmGet$rightDuration();
    }

    public void setRightDuration(int rightDuration) {
        realmSet$rightDuration(rightDuration);
    }

    public int getSeriousErrorDuration() {
        return realmGet$seriousErrorDuration();
    }

    public void setSeriousErrorDuration(int seriousErrorDuration) {
        realmSet$seriousErrorDuration(seriousErrorDuration);
    }

    public int getMildErrorDuration() {
        return realmGet$mildErrorDuration();
    }

    public void setMildErrorDuration(int mildErrorDuration) {
        realmSet$mildErrorDuration(mildErrorDuration);
    }

    public int getModerateErrorDuration() {
        return realmGet$moderateErrorDuration();
    }

    public void setModerateErrorDuration(int moderateErrorDuration) {
        realmSet$moderateErrorDuration(moderateErrorDuration);
    }

    public String getRightProportion() {
        return realmGet$rightProportion();
    }

    public void setRightProportion(String rightProportion) {
        realmSet$rightProportion(rightProportion);
    }

    public String getSeriousProportion() {
        return realmGet$seriousProportion();
    }

    public void setSeriousProportion(String seriousProportion) {
        realmSet$seriousProportion(seriousProportion);
    }

    public String getMildProportion() {
        return realmGet$mildProportion();
    }

    public void setMildProportion(String mildProportion) {
        realmSet$mildProportion(mildProportion);
    }

    public String getModerateProportion() {
        return realmGet$moderateProportion();
    }

    public void setModerateProportion(String moderateProportion) {
        realmSet$moderateProportion(moderateProportion);
    }

    /**
     * The realmGet$/realmSet$ bodies from here on touch only the Java fields, so they serve
     * unmanaged instances; Realm's proxy replaces every one of them for managed instances.
     */
    @Override
    public String realmGet$beginTime() {
        return beginTime;
    }

    @Override
    public String realmGet$createTime() {
        return createTime;
    }

    @Override
    public String realmGet$endTime() {
        return endTime;
    }

    @Override
    public String realmGet$equipmentUuid() {
        return equipmentUuid;
    }

    @Override
    public int realmGet$errorDuration() {
        return errorDuration;
    }

    @Override
    public int realmGet$haveRead() {
        return haveRead;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$mildErrorDuration() {
        return mildErrorDuration;
    }

    @Override
    public String realmGet$mildProportion() {
        return mildProportion;
    }

    @Override
    public int realmGet$moderateErrorDuration() {
        return moderateErrorDuration;
    }

    @Override
    public String realmGet$moderateProportion() {
        return moderateProportion;
    }

    @Override
    public String realmGet$proportion() {
        return proportion;
    }

    @Override
    public String realmGet$pushTime() {
        return pushTime;
    }

    @Override
    public String realmGet$reportId() {
        return reportId;
    }

    @Override
    public int realmGet$rightDuration() {
        return rightDuration;
    }

    @Override
    public String realmGet$rightProportion() {
        return rightProportion;
    }

    @Override
    public int realmGet$seriousErrorDuration() {
        return seriousErrorDuration;
    }

    @Override
    public String realmGet$seriousProportion() {
        return seriousProportion;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public int realmGet$usingDuration() {
        return usingDuration;
    }

    @Override
    public void realmSet$beginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    @Override
    public void realmSet$createTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$endTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public void realmSet$equipmentUuid(String equipmentUuid) {
        this.equipmentUuid = equipmentUuid;
    }

    @Override
    public void realmSet$errorDuration(int errorDuration) {
        this.errorDuration = errorDuration;
    }

    @Override
    public void realmSet$haveRead(int haveRead) {
        this.haveRead = haveRead;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$mildErrorDuration(int mildErrorDuration) {
        this.mildErrorDuration = mildErrorDuration;
    }

    @Override
    public void realmSet$mildProportion(String mildProportion) {
        this.mildProportion = mildProportion;
    }

    @Override
    public void realmSet$moderateErrorDuration(int moderateErrorDuration) {
        this.moderateErrorDuration = moderateErrorDuration;
    }

    @Override
    public void realmSet$moderateProportion(String moderateProportion) {
        this.moderateProportion = moderateProportion;
    }

    @Override
    public void realmSet$proportion(String proportion) {
        this.proportion = proportion;
    }

    @Override
    public void realmSet$pushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    @Override
    public void realmSet$reportId(String reportId) {
        this.reportId = reportId;
    }

    @Override
    public void realmSet$rightDuration(int rightDuration) {
        this.rightDuration = rightDuration;
    }

    @Override
    public void realmSet$rightProportion(String rightProportion) {
        this.rightProportion = rightProportion;
    }

    @Override
    public void realmSet$seriousErrorDuration(int seriousErrorDuration) {
        this.seriousErrorDuration = seriousErrorDuration;
    }

    @Override
    public void realmSet$seriousProportion(String seriousProportion) {
        this.seriousProportion = seriousProportion;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    /**
     * The proxy interface requires a realmGet$ and a realmSet$ here for every persisted field.
     */
    @Override
    public void realmSet$usingDuration(int usingDuration) {
        this.usingDuration = usingDuration;
    }

}

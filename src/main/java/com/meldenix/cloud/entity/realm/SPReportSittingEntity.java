/*
 * Stores one sitting-position report as a Realm row, holding its period, push and creation times,
 * durations, per-severity proportions, a read marker, title and type. Every public getter and
 * setter forwards to a realmGet$/realmSet$ method; Realm's proxy subclass overrides those to read
 * and write the database when the object is managed, while a plain new object just keeps the
 * values in its fields. The constructor attaches a proxy to its Realm before any accessor is used.
 */
package com.meldenix.cloud.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A sitting-position report, one row per report id.
 */
public class SPReportSittingEntity extends RealmObject implements com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface {
    /**
     * The int id is the key Realm keeps unique; an object whose id was never set has 0, so two
     * such objects collide on insert, where copyToRealm throws on the duplicate and
     * copyToRealmOrUpdate overwrites the existing row.
     */
    @PrimaryKey
    private int id;
    /**
     * Stored as plain text; nothing here checks its format or links it to another table.
     */
    private String equipmentUuid;
    /**
     * The four times are Strings, so Realm sorts and compares them as text, not as instants; a
     * query by time range needs a format whose text order matches time order.
     */
    private String beginTime;
    private String endTime;
    private String pushTime;
    /**
     * Durations are plain ints with no range check; a fresh object has 0 in each until set.
     */
    private int errorDuration;
    private int usingDuration;
    /**
     * Proportions are kept as Strings, so any arithmetic on them needs parsing first, and the
     * stored format is whatever the caller wrote.
     */
    private String proportion;
    private String createTime;
    private int rightDuration;
    private int seriousErrorDuration;
    private int mildErrorDuration;
    private int moderateErrorDuration;
    private String rightProportion;
    private String seriousProportion;
    private String mildProportion;
    private String moderateProportion;
    /**
     * An int, not a boolean, so it can hold any value; code that tests it must agree on which
     * values mean read.
     */
    private int haveRead;
    private String title;
    private int type;
    private String reportId;

    /**
     * When Realm builds a proxy for a stored row, this attaches it to that Realm so its accessors
     * reach the database; a plain new object skips this and stays unmanaged until copied into a
     * Realm.
     */
    public SPReportSittingEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    /**
     * Realm rejects a change of primary key on a managed object, so set id only before the object
     * is stored.
     */
    public void setId(int id) {
        realmSet$id(id);
    }

    public String getEquipmentUuid() {
        return realmGet$equipmentUuid();
    }

    /**
     * On a managed object every setter here must run inside a Realm write transaction, or Realm
     * throws.
     */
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

    public String getPushTime() {
        return realmGet$pushTime();
    }

    public void setPushTime(String pushTime) {
        realmSet$pushTime(pushTime);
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

    /**
     * Changing usingDuration does not update errorDuration, rightDuration or any proportion; each
     * field is set on its own.
     */
    public void setUsingDuration(int usingDuration) {
        realmSet$usingDuration(usingDuration);
    }

    public String getProportion() {
        return realmGet$proportion();
    }

    /**
     * Replaces the whole proportion string; nothing recomputes it from the durations when they
     * change.
     */
    public void setProportion(String proportion) {
        realmSet$proportion(proportion);
    }

    public String getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(String createTime) {
        realmSet$createTime(createTime);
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
     * Returns whatever int was stored; a fresh unmanaged object gives 0.
     */
    public int getHaveRead() {
        return realmGet$haveRead();
    }

    public void setHaveRead(int haveRead) {
        realmSet$haveRead(haveRead);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public int getType() {
        return realmGet$type();
    }

    /**
     * Any int is accepted; no check here limits it to known type codes.
     */
    public void setType(int type) {
        realmSet$type(type);
    }

    public String getReportId() {
        return realmGet$reportId();
    }

    public void setReportId(String reportId) {
        realmSet$reportId(reportId);
    }

    /**
     * Because Realm's proxy replaces these realmGet$/realmSet$ bodies for managed objects, logic
     * added to them would run only on unmanaged reports.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    /**
     * Assigns the field only; uniqueness of id is enforced by Realm when the object is stored, not
     * here.
     */
    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$equipmentUuid() {
        return equipmentUuid;
    }

    @Override
    public void realmSet$equipmentUuid(String equipmentUuid) {
        this.equipmentUuid = equipmentUuid;
    }

    @Override
    public String realmGet$beginTime() {
        return beginTime;
    }

    @Override
    public void realmSet$beginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    @Override
    public String realmGet$endTime() {
        return endTime;
    }

    @Override
    public void realmSet$endTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public String realmGet$pushTime() {
        return pushTime;
    }

    @Override
    public void realmSet$pushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    @Override
    public int realmGet$errorDuration() {
        return errorDuration;
    }

    @Override
    public void realmSet$errorDuration(int errorDuration) {
        this.errorDuration = errorDuration;
    }

    @Override
    public int realmGet$usingDuration() {
        return usingDuration;
    }

    @Override
    public void realmSet$usingDuration(int usingDuration) {
        this.usingDuration = usingDuration;
    }

    @Override
    public String realmGet$proportion() {
        return proportion;
    }

    @Override
    public void realmSet$proportion(String proportion) {
        this.proportion = proportion;
    }

    @Override
    public String realmGet$createTime() {
        return createTime;
    }

    @Override
    public void realmSet$createTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int realmGet$rightDuration() {
        return rightDuration;
    }

    @Override
    public void realmSet$rightDuration(int rightDuration) {
        this.rightDuration = rightDuration;
    }

    @Override
    public int realmGet$seriousErrorDuration() {
        return seriousErrorDuration;
    }

    @Override
    public void realmSet$seriousErrorDuration(int seriousErrorDuration) {
        this.seriousErrorDuration = seriousErrorDuration;
    }

    @Override
    public int realmGet$mildErrorDuration() {
        return mildErrorDuration;
    }

    @Override
    public void realmSet$mildErrorDuration(int mildErrorDuration) {
        this.mildErrorDuration = mildErrorDuration;
    }

    @Override
    public int realmGet$moderateErrorDuration() {
        return moderateErrorDuration;
    }

    @Override
    public void realmSet$moderateErrorDuration(int moderateErrorDuration) {
        this.moderateErrorDuration = moderateErrorDuration;
    }

    @Override
    public String realmGet$rightProportion() {
        return rightProportion;
    }

    @Override
    public void realmSet$rightProportion(String rightProportion) {
        this.rightProportion = rightProportion;
    }

    @Override
    public String realmGet$seriousProportion() {
        return seriousProportion;
    }

    @Override
    public void realmSet$seriousProportion(String seriousProportion) {
        this.seriousProportion = seriousProportion;
    }

    @Override
    public String realmGet$mildProportion() {
        return mildProportion;
    }

    @Override
    public void realmSet$mildProportion(String mildProportion) {
        this.mildProportion = mildProportion;
    }

    @Override
    public String realmGet$moderateProportion() {
        return moderateProportion;
    }

    @Override
    public void realmSet$moderateProportion(String moderateProportion) {
        this.moderateProportion = moderateProportion;
    }

    @Override
    public int realmGet$haveRead() {
        return haveRead;
    }

    /**
     * Stores the value as is; nothing keeps it to two states.
     */
    @Override
    public void realmSet$haveRead(int haveRead) {
        this.haveRead = haveRead;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public String realmGet$reportId() {
        return reportId;
    }

    /**
     * A field added to this class needs its own realmGet$/realmSet$ pair and getter/setter in this
     * pattern, and it changes the Realm schema.
     */
    @Override
    public void realmSet$reportId(String reportId) {
        this.reportId = reportId;
    }
}

/*
 * Defines a second Realm-persisted report record with the same duration, proportion, time and
 * read-state columns as SPReportEntity. It adds fields for level, publish state, local time and
 * time zone, a second usage figure, ranking, trend and reminder counts. It is a separate table: it
 * does not extend SPReportEntity and holds no link to it, so a change to one class's fields does
 * not reach the other. Each public getter and setter forwards to a realmGet$/realmSet$ accessor.
 * That accessor reads the Java field on an object made with new; Realm's proxy overrides it to
 * read and write the stored row on an object taken from a Realm.
 */
package com.meldenix.cloud.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * The proxy interface lets Realm's subclass take over every realmGet$/realmSet$ method. Adding,
 * removing, renaming or retyping any field below alters this table's schema, which Realm only
 * accepts with a migration or a schema reset. Update each such field's getter, setter and both raw
 * accessors together.
 */
public class SPReportEntitySub extends RealmObject
        implements com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface {

    /**
     * Unique across SPReportEntitySub rows only; the same number may also serve as an id in
     * SPReportEntity without conflict. It defaults to 0, so two new objects saved without setting
     * it clash: copyToRealm throws on the second, and copyToRealmOrUpdate replaces the first.
     */
    @PrimaryKey
    private int id;
    /**
     * Stored as a plain string; nothing here checks it against any SPReportEntity row, so any
     * matching with the other table happens outside this class.
     */
    private String reportId;
    /**
     * Free text, with no set of allowed values enforced here.
     */
    private String level;
    private String equipmentUuid;
    /**
     * Time fields are strings; the class neither parses them nor checks that the begin time comes
     * before the end time.
     */
    private String beginTime;
    private String endTime;
    private String pushTime;
    //违规时长
    private int errorDuration;
    //使用时长
    private int usingDuration;
    //占比
    private String proportion;
    //创建时间
    private String createTime;
    //合规时长
    private int rightDuration;
    //严重时长
    private int seriousErrorDuration;
    //中度时长
    private int moderateErrorDuration;
    //轻微时长
    private int mildErrorDuration;
    //严重占比
    private String seriousProportion;
    /**
     * Like seriousProportion, these are text rather than numbers, so callers must parse them
     * before comparing or summing.
     */
    private String moderateProportion;
    private String mildProportion;
    private String rightProportion;
    //是否已读
    private int haveRead;
    private String title;
    /**
     * An int with no value checks here; a fresh object starts at 0.
     */
    private int type;
    /**
     * A primitive boolean column, so a row never holds null here and a fresh object starts as
     * false.
     */
    private boolean published;
    private String fromEnd;
    /**
     * Local time is kept as a string next to an int time zone; this class derives neither from the
     * other, nor from the other time fields.
     */
    private String localeTime;
    private int timezone;
    /**
     * Stored separately from usingDuration; the class never derives one from the other or keeps
     * them consistent.
     */
    private int dayUsingDuration;
    /**
     * Both rank fields are strings, so sorting by rankNo in a Realm query compares text: "10"
     * sorts before "9".
     */
    private String rank;
    private String rankNo;
    private String trend;
    /**
     * Reminder counts are plain ints, and no relation between the daily and total count is
     * enforced here.
     */
    private int dayRemindCount;
    private int totalRemindCount;

    /**
     * For Realm's proxy subclass, this attaches the instance to the Realm context it is built in
     * before any accessor is used. A plain new SPReportEntitySub skips it and stays unmanaged,
     * with strings null, ints 0 and published false.
     */
    public SPReportEntitySub() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    /**
     * Only takes effect before the object enters a Realm, because Realm refuses to change a
     * managed object's primary key.
     */
    public void setId(int id) {
        realmSet$id(id);
    }

    public String getReportId() {
        return realmGet$reportId();
    }

    public void setReportId(String reportId) {
        realmSet$reportId(reportId);
    }

    public String getLevel() {
        return realmGet$level();
    }

    public void setLevel(String level) {
        realmSet$level(level);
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

    public void setType(int type) {
        realmSet$type(type);
    }

    /**
     * Like every accessor here, on a managed object this must be called on the Realm's own thread
     * while that Realm is open.
     */
    public boolean isPublished() {
        return realmGet$published();
    }

    public void setPublished(boolean published) {
        realmSet$published(published);
    }

    public String getFromEnd() {
        return realmGet$fromEnd();
    }

    public void setFromEnd(String fromEnd) {
        realmSet$fromEnd(fromEnd);
    }

    public String getLocaleTime() {
        return realmGet$localeTime();
    }

    public void setLocaleTime(String localeTime) {
        realmSet$localeTime(localeTime);
    }

    public int getTimezone() {
        return realmGet$timezone();
    }

    /**
     * Like every setter here, on a managed object this writes straight to the database and throws
     * unless a write transaction is open.
     */
    public void setTimezone(int timezone) {
        realmSet$timezone(timezone);
    }

    public int getDayUsingDuration() {
        return realmGet$dayUsingDuration();
    }

    public void setDayUsingDuration(int dayUsingDuration) {
        realmSet$dayUsingDuration(dayUsingDuration);
    }

    public String getRank() {
        return realmGet$rank();
    }

    public void setRank(String rank) {
        realmSet$rank(rank);
    }

    public String getRankNo() {
        return realmGet$rankNo();
    }

    public void setRankNo(String rankNo) {
        realmSet$rankNo(rankNo);
    }

    public String getTrend() {
        return realmGet$trend();
    }

    public void setTrend(String trend) {
        realmSet$trend(trend);
    }

    public int getDayRemindCount() {
        return realmGet$dayRemindCount();
    }

    public void setDayRemindCount(int dayRemindCount) {
        realmSet$dayRemindCount(dayRemindCount);
    }

    public int getTotalRemindCount() {
        return realmGet$totalRemindCount();
    }

    public void setTotalRemindCount(int totalRemindCount) {
        realmSet$totalRemindCount(totalRemindCount);
    }

    /**
     * From here on the raw accessors touch only the Java fields. They take effect for unmanaged
     * instances, and Realm's proxy overrides every one of them for managed instances.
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
    public int realmGet$dayRemindCount() {
        return dayRemindCount;
    }

    @Override
    public int realmGet$dayUsingDuration() {
        return dayUsingDuration;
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
    public String realmGet$fromEnd() {
        return fromEnd;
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
    public String realmGet$level() {
        return level;
    }

    @Override
    public String realmGet$localeTime() {
        return localeTime;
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
    public boolean realmGet$published() {
        return published;
    }

    @Override
    public String realmGet$pushTime() {
        return pushTime;
    }

    @Override
    public String realmGet$rank() {
        return rank;
    }

    @Override
    public String realmGet$rankNo() {
        return rankNo;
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
    public int realmGet$timezone() {
        return timezone;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public int realmGet$totalRemindCount() {
        return totalRemindCount;
    }

    @Override
    public String realmGet$trend() {
        return trend;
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
    public void realmSet$dayRemindCount(int dayRemindCount) {
        this.dayRemindCount = dayRemindCount;
    }

    @Override
    public void realmSet$dayUsingDuration(int dayUsingDuration) {
        this.dayUsingDuration = dayUsingDuration;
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
    public void realmSet$fromEnd(String fromEnd) {
        this.fromEnd = fromEnd;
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
    public void realmSet$level(String level) {
        this.level = level;
    }

    @Override
    public void realmSet$localeTime(String localeTime) {
        this.localeTime = localeTime;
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
    public void realmSet$published(boolean published) {
        this.published = published;
    }

    @Override
    public void realmSet$pushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    @Override
    public void realmSet$rank(String rank) {
        this.rank = rank;
    }

    @Override
    public void realmSet$rankNo(String rankNo) {
        this.rankNo = rankNo;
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
    public void realmSet$timezone(int timezone) {
        this.timezone = timezone;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$totalRemindCount(int totalRemindCount) {
        this.totalRemindCount = totalRemindCount;
    }

    @Override
    public void realmSet$trend(String trend) {
        this.trend = trend;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    /**
     * The proxy interface requires a realmGet$ and realmSet$ pair for each persisted field; a
     * field added above needs both here.
     */
    @Override
    public void realmSet$usingDuration(int usingDuration) {
        this.usingDuration = usingDuration;
    }

}

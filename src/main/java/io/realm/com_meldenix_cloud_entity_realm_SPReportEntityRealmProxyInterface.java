/*
 * Declares a getter and a setter for each stored field of a report record, 21 fields in all, each
 * pair sharing one name and type. Realm's proxy for the entity implements them so that reads and
 * writes reach the stored object.
 */
package io.realm;

/**
 * Realm accessors of SPReportEntity, as its generated proxy implements them.
 */
public interface com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface {
    /**
     * Times are kept as text, so sorting a Realm query on beginTime, createTime, endTime or
     * pushTime orders them as strings, not as instants.
     */
    public String realmGet$beginTime();
    public String realmGet$createTime();
    public String realmGet$endTime();
    public String realmGet$equipmentUuid();
    /**
     * Durations are ints, and the mild, moderate, serious and right durations each sit beside a
     * String proportion; no units are fixed here.
     */
    public int realmGet$errorDuration();
    /**
     * An int rather than a boolean, so any int value can be stored.
     */
    public int realmGet$haveRead();
    public int realmGet$id();
    public int realmGet$mildErrorDuration();
    public String realmGet$mildProportion();
    public int realmGet$moderateErrorDuration();
    public String realmGet$moderateProportion();
    public String realmGet$proportion();
    public String realmGet$pushTime();
    public String realmGet$reportId();
    public int realmGet$rightDuration();
    public String realmGet$rightProportion();
    public int realmGet$seriousErrorDuration();
    public String realmGet$seriousProportion();
    public String realmGet$title();
    public int realmGet$type();
    public int realmGet$usingDuration();
    /**
     * On a managed object Realm accepts these setters only inside a write transaction and throws
     * outside one.
     */
    public void realmSet$beginTime(String value);
    public void realmSet$createTime(String value);
    public void realmSet$endTime(String value);
    public void realmSet$equipmentUuid(String value);
    public void realmSet$errorDuration(int value);
    public void realmSet$haveRead(int value);
    public void realmSet$id(int value);
    public void realmSet$mildErrorDuration(int value);
    public void realmSet$mildProportion(String value);
    public void realmSet$moderateErrorDuration(int value);
    public void realmSet$moderateProportion(String value);
    public void realmSet$proportion(String value);
    public void realmSet$pushTime(String value);
    public void realmSet$reportId(String value);
    public void realmSet$rightDuration(int value);
    public void realmSet$rightProportion(String value);
    public void realmSet$seriousErrorDuration(int value);
    public void realmSet$seriousProportion(String value);
    public void realmSet$title(String value);
    public void realmSet$type(int value);
    public void realmSet$usingDuration(int value);
}

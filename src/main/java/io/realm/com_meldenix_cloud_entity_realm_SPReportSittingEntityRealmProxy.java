/*
 * Binds the SPReportSittingEntity model to a Realm database row. Each realmGet$/realmSet$ accessor
 * reads or writes one of 21 columns through the proxyState row, using column keys cached in the
 * nested column-info class. The static methods move data in and out of the database: JSON objects
 * and streams become managed objects, plain instances are copied, inserted or upserted by their
 * integer id primary key, and managed rows are copied back out as detached plain objects. Each
 * creation path fills the thread's object context just before constructing a proxy and clears it
 * straight after, because the proxy takes its Realm, row and column info from that context.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the entity, so a managed instance can be passed wherever the entity type is expected,
 * while the accessors defined here go to the database row. The static helpers cast both managed
 * and plain objects to the ProxyInterface, so one set of realmGet$ calls reads either kind.
 */
@SuppressWarnings("all")
public class com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxy extends com.meldenix.cloud.entity.realm.SPReportSittingEntity
    implements RealmObjectProxy, com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface {

    /**
     * Holds the column key of each persisted property, resolved against one schema. Proxies
     * receive it through the object context, and every accessor indexes the row with these keys,
     * so they must be resolved before any get or set runs.
     */
    static final class SPReportSittingEntityColumnInfo extends ColumnInfo {
        /**
         * Each key is filled once by name in the schema constructor and copied field by field in
         * copy(). Adding a property means adding a field here, a lookup in the constructor, a line
         * in copy(), and raising the count passed to super.
         */
        long idColKey;
        long equipmentUuidColKey;
        long beginTimeColKey;
        long endTimeColKey;
        long pushTimeColKey;
        long errorDurationColKey;
        long usingDurationColKey;
        long proportionColKey;
        long createTimeColKey;
        long rightDurationColKey;
        long seriousErrorDurationColKey;
        long mildErrorDurationColKey;
        long moderateErrorDurationColKey;
        long rightProportionColKey;
        long seriousProportionColKey;
        long mildProportionColKey;
        long moderateProportionColKey;
        long haveReadColKey;
        long titleColKey;
        long typeColKey;
        long reportIdColKey;

        /**
         * Looks up each key by property name in the object schema named SPReportSittingEntity. The
         * 21 passed to super matches the number of addColumnDetails calls below, and each call
         * passes the same name for the Java field and the stored column.
         */
        SPReportSittingEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(21);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SPReportSittingEntity");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.equipmentUuidColKey = addColumnDetails("equipmentUuid", "equipmentUuid", objectSchemaInfo);
            this.beginTimeColKey = addColumnDetails("beginTime", "beginTime", objectSchemaInfo);
            this.endTimeColKey = addColumnDetails("endTime", "endTime", objectSchemaInfo);
            this.pushTimeColKey = addColumnDetails("pushTime", "pushTime", objectSchemaInfo);
            this.errorDurationColKey = addColumnDetails("errorDuration", "errorDuration", objectSchemaInfo);
            this.usingDurationColKey = addColumnDetails("usingDuration", "usingDuration", objectSchemaInfo);
            this.proportionColKey = addColumnDetails("proportion", "proportion", objectSchemaInfo);
            this.createTimeColKey = addColumnDetails("createTime", "createTime", objectSchemaInfo);
            this.rightDurationColKey = addColumnDetails("rightDuration", "rightDuration", objectSchemaInfo);
            this.seriousErrorDurationColKey = addColumnDetails("seriousErrorDuration", "seriousErrorDuration", objectSchemaInfo);
            this.mildErrorDurationColKey = addColumnDetails("mildErrorDuration", "mildErrorDuration", objectSchemaInfo);
            this.moderateErrorDurationColKey = addColumnDetails("moderateErrorDuration", "moderateErrorDuration", objectSchemaInfo);
            this.rightProportionColKey = addColumnDetails("rightProportion", "rightProportion", objectSchemaInfo);
            this.seriousProportionColKey = addColumnDetails("seriousProportion", "seriousProportion", objectSchemaInfo);
            this.mildProportionColKey = addColumnDetails("mildProportion", "mildProportion", objectSchemaInfo);
            this.moderateProportionColKey = addColumnDetails("moderateProportion", "moderateProportion", objectSchemaInfo);
            this.haveReadColKey = addColumnDetails("haveRead", "haveRead", objectSchemaInfo);
            this.titleColKey = addColumnDetails("title", "title", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.reportIdColKey = addColumnDetails("reportId", "reportId", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class copies its own state with the
         * requested mutability, then copy(src, this) transfers the 21 keys of this subclass.
         */
        SPReportSittingEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a separate column-info object with the given mutability flag, holding the same
         * keys as this one.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SPReportSittingEntityColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so passing column info that belongs to another
         * model throws ClassCastException before any key is copied.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // After the casts every key is assigned directly; the destination ends up with exactly
            // the source's keys, and any stale keys in it are overwritten.
            final SPReportSittingEntityColumnInfo src = (SPReportSittingEntityColumnInfo) rawSrc;
            final SPReportSittingEntityColumnInfo dst = (SPReportSittingEntityColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.equipmentUuidColKey = src.equipmentUuidColKey;
            dst.beginTimeColKey = src.beginTimeColKey;
            dst.endTimeColKey = src.endTimeColKey;
            dst.pushTimeColKey = src.pushTimeColKey;
            dst.errorDurationColKey = src.errorDurationColKey;
            dst.usingDurationColKey = src.usingDurationColKey;
            dst.proportionColKey = src.proportionColKey;
            dst.createTimeColKey = src.createTimeColKey;
            dst.rightDurationColKey = src.rightDurationColKey;
            dst.seriousErrorDurationColKey = src.seriousErrorDurationColKey;
            dst.mildErrorDurationColKey = src.mildErrorDurationColKey;
            dst.moderateErrorDurationColKey = src.moderateErrorDurationColKey;
            dst.rightProportionColKey = src.rightProportionColKey;
            dst.seriousProportionColKey = src.seriousProportionColKey;
            dst.mildProportionColKey = src.mildProportionColKey;
            dst.moderateProportionColKey = src.moderateProportionColKey;
            dst.haveReadColKey = src.haveReadColKey;
            dst.titleColKey = src.titleColKey;
            dst.typeColKey = src.typeColKey;
            dst.reportIdColKey = src.reportIdColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once during class initialisation and returned by getExpectedObjectSchemaInfo, so every
     * caller shares this single instance instead of rebuilding the description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext. Every accessor dereferences it to find a column key,
     * so an accessor call before injection fails with a NullPointerException.
     */
    private SPReportSittingEntityColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value policy and excluded fields of this object. It stays null
     * until injection, and realm$injectObjectContext uses that null to tell a first call from a
     * repeated one.
     */
    private ProxyState<com.meldenix.cloud.entity.realm.SPReportSittingEntity> proxyState;

    /**
     * The constructor only marks construction as finished. By this point proxyState must already
     * have been filled by realm$injectObjectContext from the object context that callers such as
     * newProxyInstance set just before new. Until this line runs the proxy counts as under
     * construction, so the setters take their default-value branch.
     */
    com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second injection would rebind the proxy to whatever the context currently holds, so an
        // already initialised proxy returns at once.
        if (this.proxyState != null) {
            return;
        }

        // Reads the object context of the calling thread. newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill this context immediately before they construct a
        // proxy and clear it immediately after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries this model's column info. The callers in this class
        // pass either realm.getSchema().getColumnInfo for this entity or a column info that
        // already has this type.
        this.columnInfo = (SPReportSittingEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.meldenix.cloud.entity.realm.SPReportSittingEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called before construction finishes may store values. Proxies
        // over existing rows get false here; new objects from createObjectInternal in the JSON
        // path are requested with true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Excluded field names also come from the context; each caller in this class passes an
        // empty list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key. The column holds a 64-bit value that is narrowed to int, so a stored
     * 4294967297 would come back as 1. Values written through this class's int setters and
     * builders always fit.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // The Realm's validity check runs before the row is read, so using the object after its
        // Realm is closed raises that error instead of a native failure.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * The primary key is fixed once the row exists. During construction the call does nothing, and
     * afterwards it always ends in a RealmException, whatever value is passed.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field if defined should be contained in the passed in value.
            return;
        }
        // Validity is checked first, so on a closed Realm the caller sees that error rather than
        // the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns the stored text, or null when the optional column holds null.
     */
    @SuppressWarnings("cast")
    public String realmGet$equipmentUuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.equipmentUuidColKey);
    }

    /**
     * Two paths. While the proxy is under construction, the value is written only if default
     * values are accepted, and it goes through the Table with a trailing true flag that marks it
     * as a default. After construction the value is written straight to the row, which needs the
     * Realm's write transaction to be open.
     */
    public void realmSet$equipmentUuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // Proxies over existing rows are built with acceptDefaultValue false, so a value
            // assigned while such a proxy is being built must not overwrite stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the row's table by object key rather than
            // through the Row setters, which is how the default flag can be passed.
            final Row row = proxyState.getRow$realm();
            // Null needs its own setNull call because setString takes a real value. The column is
            // optional in the schema, so null is accepted.
            if (value == null) {
                row.getTable().setNull(columnInfo.equipmentUuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.equipmentUuidColKey, row.getObjectKey(), value, true);
            return;
        }

        // Once construction is finished, every write checks the Realm's validity first.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.equipmentUuidColKey);
            return;
        }
        // A non-null value replaces the current text in place, with no default flag.
        proxyState.getRow$realm().setString(columnInfo.equipmentUuidColKey, value);
    }

    /**
     * Reads beginTime as text. Any format inside the string is not checked here; null means the
     * optional column is empty.
     */
    @SuppressWarnings("cast")
    public String realmGet$beginTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.beginTimeColKey);
    }

    /**
     * Uses the same construction-time default rule and null handling as equipmentUuid, applied to
     * the beginTime key.
     */
    public void realmSet$beginTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.beginTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.beginTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.beginTimeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.beginTimeColKey, value);
    }

    /**
     * Returns endTime text or null, after the same validity check as the other getters.
     */
    @SuppressWarnings("cast")
    public String realmGet$endTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.endTimeColKey);
    }

    /**
     * Stores endTime. A null value clears the column through setNull on both the construction path
     * and the normal path.
     */
    public void realmSet$endTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.endTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endTimeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.endTimeColKey, value);
    }

    /**
     * Returns pushTime text or null from the optional string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$pushTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pushTimeColKey);
    }

    /**
     * Stores pushTime. While the proxy is still being built, the value is dropped unless the
     * context allowed default values.
     */
    public void realmSet$pushTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pushTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.pushTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pushTimeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pushTimeColKey, value);
    }

    /**
     * Reads the required integer column and narrows the stored long to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$errorDuration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.errorDurationColKey);
    }

    /**
     * The column is required, so there is no null branch. The int widens to long for storage, so
     * 90 is stored as 90L, and the getter narrows it back.
     */
    public void realmSet$errorDuration(int value) {
        // While under construction, the value is stored only if default values are accepted, and
        // it is written through the Table with the default flag set.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.errorDurationColKey, row.getObjectKey(), value, true);
            return;
        }

        // After construction, the write needs an open write transaction and a valid Realm.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.errorDurationColKey, value);
    }

    /**
     * Reads usingDuration, the second required integer column; an unset row value reads as
     * whatever the row was created with.
     */
    @SuppressWarnings("cast")
    public int realmGet$usingDuration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.usingDurationColKey);
    }

    /**
     * Stores usingDuration with the same construction rule as errorDuration. No null check is
     * needed because an int parameter cannot be null.
     */
    public void realmSet$usingDuration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.usingDurationColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.usingDurationColKey, value);
    }

    /**
     * proportion is kept as text rather than as a number, so any formatting is preserved exactly
     * as written.
     */
    @SuppressWarnings("cast")
    public String realmGet$proportion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.proportionColKey);
    }

    /**
     * Stores proportion text. Null clears the optional column rather than writing an empty string.
     */
    public void realmSet$proportion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.proportionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.proportionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.proportionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.proportionColKey, value);
    }

    /**
     * Returns createTime as stored text or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.createTimeColKey);
    }

    /**
     * Stores createTime, following the same default-during-construction and null rules as the
     * other string setters.
     */
    public void realmSet$createTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.createTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createTimeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.createTimeColKey, value);
    }

    /**
     * Reads rightDuration from its required integer column.
     */
    @SuppressWarnings("cast")
    public int realmGet$rightDuration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.rightDurationColKey);
    }

    /**
     * Stores rightDuration; under construction it writes only when default values are accepted.
     */
    public void realmSet$rightDuration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.rightDurationColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.rightDurationColKey, value);
    }

    /**
     * Reads seriousErrorDuration, narrowing the stored long to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$seriousErrorDuration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.seriousErrorDurationColKey);
    }

    /**
     * Stores seriousErrorDuration. After construction, the write goes straight to the row at this
     * column key.
     */
    public void realmSet$seriousErrorDuration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.seriousErrorDurationColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.seriousErrorDurationColKey, value);
    }

    /**
     * Reads mildErrorDuration from its required integer column.
     */
    @SuppressWarnings("cast")
    public int realmGet$mildErrorDuration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mildErrorDurationColKey);
    }

    /**
     * Stores mildErrorDuration; the int parameter widens to the column's 64-bit storage.
     */
    public void realmSet$mildErrorDuration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mildErrorDurationColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mildErrorDurationColKey, value);
    }

    /**
     * Reads moderateErrorDuration, narrowing the stored long to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$moderateErrorDuration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.moderateErrorDurationColKey);
    }

    /**
     * Stores moderateErrorDuration with the shared construction-time default rule.
     */
    public void realmSet$moderateErrorDuration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.moderateErrorDurationColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.moderateErrorDurationColKey, value);
    }

    /**
     * Returns rightProportion as text or null from the optional column.
     */
    @SuppressWarnings("cast")
    public String realmGet$rightProportion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rightProportionColKey);
    }

    /**
     * Stores rightProportion. A null value reaches setNull instead of setString.
     */
    public void realmSet$rightProportion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rightProportionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.rightProportionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rightProportionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rightProportionColKey, value);
    }

    /**
     * Returns seriousProportion as text or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$seriousProportion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.seriousProportionColKey);
    }

    /**
     * Stores seriousProportion using the same two-path write as the other string fields.
     */
    public void realmSet$seriousProportion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.seriousProportionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.seriousProportionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.seriousProportionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.seriousProportionColKey, value);
    }

    /**
     * Returns mildProportion text or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$mildProportion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mildProportionColKey);
    }

    /**
     * Stores mildProportion. Under construction it is written only with acceptDefaultValue true
     * and is marked as a default.
     */
    public void realmSet$mildProportion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mildProportionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.mildProportionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mildProportionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mildProportionColKey, value);
    }

    /**
     * Returns moderateProportion text or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$moderateProportion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.moderateProportionColKey);
    }

    /**
     * Stores moderateProportion; after construction this needs an open write transaction.
     */
    public void realmSet$moderateProportion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.moderateProportionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.moderateProportionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.moderateProportionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.moderateProportionColKey, value);
    }

    /**
     * haveRead is an integer column, not a boolean one, so any int value round-trips; nothing here
     * limits it to particular values.
     */
    @SuppressWarnings("cast")
    public int realmGet$haveRead() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.haveReadColKey);
    }

    /**
     * Stores haveRead as a long. No range check is applied, so any int is accepted.
     */
    public void realmSet$haveRead(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.haveReadColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.haveReadColKey, value);
    }

    /**
     * Returns title text or null from the optional column.
     */
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    /**
     * Stores title. Null clears the column on both the construction path and the normal path.
     */
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
    }

    /**
     * Reads type as a required integer column, narrowed to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeColKey);
    }

    /**
     * Stores type. Like the other integer setters it has no null path, and under construction it
     * obeys acceptDefaultValue.
     */
    public void realmSet$type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.typeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.typeColKey, value);
    }

    /**
     * reportId is an optional string column, separate from the integer primary key id; it returns
     * null when empty.
     */
    @SuppressWarnings("cast")
    public String realmGet$reportId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.reportIdColKey);
    }

    /**
     * Stores reportId. Nothing here enforces uniqueness; only id is declared as the primary key.
     */
    public void realmSet$reportId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reportIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.reportIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reportIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.reportIdColKey, value);
    }

    /**
     * Describes the table this class expects. There is one property per column-key field, id is
     * the integer primary key, every integer property is required and every string property is
     * optional. This is why JSON nulls are rejected only for integer fields.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Arguments after the field type: isPrimaryKey, isIndexed, isRequired
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SPReportSittingEntity", false, 21, 0);
        // id is the only property marked as a primary key. The lookups in copyOrUpdate, insert,
        // insertOrUpdate and the JSON path rely on it being unique.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        // String properties pass isRequired false. This matches the setNull branches in the
        // setters and the nativeSetNull calls in insertOrUpdate.
        builder.addPersistedProperty("", "equipmentUuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "beginTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "endTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "pushTime", RealmFieldType.STRING, false, false, false);
        // Integer properties pass isRequired true, so no path in this class ever writes null to
        // them.
        builder.addPersistedProperty("", "errorDuration", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "usingDuration", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "proportion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "createTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "rightDuration", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "seriousErrorDuration", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "mildErrorDuration", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "moderateErrorDuration", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "rightProportion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "seriousProportion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mildProportion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "moderateProportion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "haveRead", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "reportId", RealmFieldType.STRING, false, false, false);
        // The built schema is captured once in expectedObjectSchemaInfo during class
        // initialisation.
        return builder.build();
    }

    /**
     * Returns the shared instance built when the class was initialised, without rebuilding it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema. The result is valid for that schema and is
     * the kind of object the object context hands to each proxy.
     */
    public static SPReportSittingEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SPReportSittingEntityColumnInfo(schemaInfo);
    }

    /**
     * This name must stay equal to INTERNAL_CLASS_NAME and to the literal used by the column info
     * and the schema builder; all of these lookups use the same text.
     */
    public static String getSimpleClassName() {
        return "SPReportSittingEntity";
    }

    /**
     * Exposes the internal table name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SPReportSittingEntity";
    }

    /**
     * Turns a JSONObject into a managed object. With update true it first looks for an existing
     * row with the JSON id and, if one exists, wraps it; otherwise it creates a new row keyed by
     * id. It then writes only the fields present in the JSON, so absent keys keep whatever the row
     * already holds.
     */
    @SuppressWarnings("cast")
    public static com.meldenix.cloud.entity.realm.SPReportSittingEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.meldenix.cloud.entity.realm.SPReportSittingEntity obj = null;
        if (update) {
            Table table = realm.getTable(com.meldenix.cloud.entity.realm.SPReportSittingEntity.class);
            SPReportSittingEntityColumnInfo columnInfo = (SPReportSittingEntityColumnInfo) realm.getSchema().getColumnInfo(com.meldenix.cloud.entity.realm.SPReportSittingEntity.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id skips the lookup, leaving rowIndex at NO_MATCH so control falls
            // through to object creation.
            if (!json.isNull("id")) {
                // findFirstLong returns the key of the first row whose id equals the JSON value,
                // or NO_MATCH when there is none.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor takes its state from the object context, so the context is
                // filled with the found row before new. It is cleared in finally so that a failed
                // construction cannot leave it set for the next object on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false here because the row already holds data that
                    // construction-time setter calls must not replace.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.meldenix.cloud.entity.realm.SPReportSittingEntity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the id.
        if (obj == null) {
            // A missing id key is rejected outright, while a present but null id is passed on as a
            // null primary key to createObjectInternal.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (io.realm.com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxy) realm.createObjectInternal(com.meldenix.cloud.entity.realm.SPReportSittingEntity.class, null, true, excludeFields);
            } else {
                // The new row is created with its primary key already set and with default values
                // accepted, so setter calls made while the proxy is being built may store values
                // before the JSON fields below are applied.
                obj = (io.realm.com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxy) realm.createObjectInternal(com.meldenix.cloud.entity.realm.SPReportSittingEntity.class, json.getInt("id"), true, excludeFields);
            }
        }

        // From here obj is a proxy on either path, so each setter call writes straight to the row;
        // the caller needs an open write transaction.
        final com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface objProxy = (com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) obj;
        // Pattern for string fields: an absent key leaves the column untouched, an explicit JSON
        // null stores null, and any other value is read with getString.
        if (json.has("equipmentUuid")) {
            if (json.isNull("equipmentUuid")) {
                objProxy.realmSet$equipmentUuid(null);
            } else {
                objProxy.realmSet$equipmentUuid((String) json.getString("equipmentUuid"));
            }
        }
        if (json.has("beginTime")) {
            if (json.isNull("beginTime")) {
                objProxy.realmSet$beginTime(null);
            } else {
                objProxy.realmSet$beginTime((String) json.getString("beginTime"));
            }
        }
        if (json.has("endTime")) {
            if (json.isNull("endTime")) {
                objProxy.realmSet$endTime(null);
            } else {
                objProxy.realmSet$endTime((String) json.getString("endTime"));
            }
        }
        if (json.has("pushTime")) {
            if (json.isNull("pushTime")) {
                objProxy.realmSet$pushTime(null);
            } else {
                objProxy.realmSet$pushTime((String) json.getString("pushTime"));
            }
        }
        // Pattern for integer fields: an explicit JSON null throws IllegalArgumentException
        // because the column is required. By then the object already exists and any earlier fields
        // have been written.
        if (json.has("errorDuration")) {
            if (json.isNull("errorDuration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'errorDuration' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as an int, for example
                // a non-numeric string.
                objProxy.realmSet$errorDuration((int) json.getInt("errorDuration"));
            }
        }
        if (json.has("usingDuration")) {
            if (json.isNull("usingDuration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'usingDuration' to null.");
            } else {
                objProxy.realmSet$usingDuration((int) json.getInt("usingDuration"));
            }
        }
        if (json.has("proportion")) {
            if (json.isNull("proportion")) {
                objProxy.realmSet$proportion(null);
            } else {
                objProxy.realmSet$proportion((String) json.getString("proportion"));
            }
        }
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                objProxy.realmSet$createTime(null);
            } else {
                objProxy.realmSet$createTime((String) json.getString("createTime"));
            }
        }
        // Same null rejection as errorDuration. The checks run in source order, so with two null
        // integer fields the error names the first one listed here.
        if (json.has("rightDuration")) {
            if (json.isNull("rightDuration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rightDuration' to null.");
            } else {
                objProxy.realmSet$rightDuration((int) json.getInt("rightDuration"));
            }
        }
        if (json.has("seriousErrorDuration")) {
            if (json.isNull("seriousErrorDuration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'seriousErrorDuration' to null.");
            } else {
                objProxy.realmSet$seriousErrorDuration((int) json.getInt("seriousErrorDuration"));
            }
        }
        if (json.has("mildErrorDuration")) {
            if (json.isNull("mildErrorDuration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mildErrorDuration' to null.");
            } else {
                objProxy.realmSet$mildErrorDuration((int) json.getInt("mildErrorDuration"));
            }
        }
        if (json.has("moderateErrorDuration")) {
            if (json.isNull("moderateErrorDuration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'moderateErrorDuration' to null.");
            } else {
                objProxy.realmSet$moderateErrorDuration((int) json.getInt("moderateErrorDuration"));
            }
        }
        if (json.has("rightProportion")) {
            if (json.isNull("rightProportion")) {
                objProxy.realmSet$rightProportion(null);
            } else {
                objProxy.realmSet$rightProportion((String) json.getString("rightProportion"));
            }
        }
        if (json.has("seriousProportion")) {
            if (json.isNull("seriousProportion")) {
                objProxy.realmSet$seriousProportion(null);
            } else {
                objProxy.realmSet$seriousProportion((String) json.getString("seriousProportion"));
            }
        }
        if (json.has("mildProportion")) {
            if (json.isNull("mildProportion")) {
                objProxy.realmSet$mildProportion(null);
            } else {
                objProxy.realmSet$mildProportion((String) json.getString("mildProportion"));
            }
        }
        if (json.has("moderateProportion")) {
            if (json.isNull("moderateProportion")) {
                objProxy.realmSet$moderateProportion(null);
            } else {
                objProxy.realmSet$moderateProportion((String) json.getString("moderateProportion"));
            }
        }
        // haveRead follows the integer pattern: a JSON null throws and any readable int is stored
        // as is.
        if (json.has("haveRead")) {
            if (json.isNull("haveRead")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'haveRead' to null.");
            } else {
                objProxy.realmSet$haveRead((int) json.getInt("haveRead"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        // type is required, so a null value throws rather than clearing the column.
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                objProxy.realmSet$type((int) json.getInt("type"));
            }
        }
        // reportId follows the string pattern and is unrelated to the primary-key lookup above.
        if (json.has("reportId")) {
            if (json.isNull("reportId")) {
                objProxy.realmSet$reportId(null);
            } else {
                objProxy.realmSet$reportId((String) json.getString("reportId"));
            }
        }
        // Returns the managed proxy; it stays bound to its row, so later setter calls on it also
        // write to the database.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain entity, then upserts it with
     * copyToRealmOrUpdate. An existing row with the same id is therefore overwritten in every
     * column, unlike createOrUpdateUsingJsonObject, which writes only the keys present. For
     * example, {"id":3,"title":"a"} also replaces errorDuration on row 3 with the plain object's
     * value.
     */
    @SuppressWarnings("cast")
    public static com.meldenix.cloud.entity.realm.SPReportSittingEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Becomes true once id has been read. It is checked only after the whole object is
        // consumed, so a stream lacking id is read to the end of the object before it is rejected.
        boolean jsonHasPrimaryKey = false;
        // obj is a plain instance of the entity, not this proxy; the database is written in one
        // step by the final copyToRealmOrUpdate.
        final com.meldenix.cloud.entity.realm.SPReportSittingEntity obj = new com.meldenix.cloud.entity.realm.SPReportSittingEntity();
        final com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface objProxy = (com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject consumes that token
        // before the field loop.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // For id, a JSON null is consumed with skipValue before the exception, and any
                // other token is read with nextInt and passed to the plain object's primary-key
                // setter.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                // Set after the value is read, so the flag means a usable id was actually seen,
                // not just the name.
                jsonHasPrimaryKey = true;
            } else if (name.equals("equipmentUuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$equipmentUuid(null);
                } else {
                    objProxy.realmSet$equipmentUuid((String) reader.nextString());
                }
            } else if (name.equals("beginTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$beginTime(null);
                } else {
                    objProxy.realmSet$beginTime((String) reader.nextString());
                }
            } else if (name.equals("endTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$endTime(null);
                } else {
                    objProxy.realmSet$endTime((String) reader.nextString());
                }
            } else if (name.equals("pushTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pushTime(null);
                } else {
                    objProxy.realmSet$pushTime((String) reader.nextString());
                }
            } else if (name.equals("errorDuration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'errorDuration' to null.");
                } else {
                    objProxy.realmSet$errorDuration((int) reader.nextInt());
                }
            } else if (name.equals("usingDuration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'usingDuration' to null.");
                } else {
                    objProxy.realmSet$usingDuration((int) reader.nextInt());
                }
            } else if (name.equals("proportion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$proportion(null);
                } else {
                    objProxy.realmSet$proportion((String) reader.nextString());
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$createTime(null);
                } else {
                    objProxy.realmSet$createTime((String) reader.nextString());
                }
            } else if (name.equals("rightDuration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rightDuration' to null.");
                } else {
                    objProxy.realmSet$rightDuration((int) reader.nextInt());
                }
            } else if (name.equals("seriousErrorDuration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'seriousErrorDuration' to null.");
                } else {
                    objProxy.realmSet$seriousErrorDuration((int) reader.nextInt());
                }
            } else if (name.equals("mildErrorDuration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mildErrorDuration' to null.");
                } else {
                    objProxy.realmSet$mildErrorDuration((int) reader.nextInt());
                }
            } else if (name.equals("moderateErrorDuration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'moderateErrorDuration' to null.");
                } else {
                    objProxy.realmSet$moderateErrorDuration((int) reader.nextInt());
                }
            } else if (name.equals("rightProportion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rightProportion(null);
                } else {
                    objProxy.realmSet$rightProportion((String) reader.nextString());
                }
            } else if (name.equals("seriousProportion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$seriousProportion(null);
                } else {
                    objProxy.realmSet$seriousProportion((String) reader.nextString());
                }
            } else if (name.equals("mildProportion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mildProportion(null);
                } else {
                    objProxy.realmSet$mildProportion((String) reader.nextString());
                }
            } else if (name.equals("moderateProportion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$moderateProportion(null);
                } else {
                    objProxy.realmSet$moderateProportion((String) reader.nextString());
                }
            } else if (name.equals("haveRead")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'haveRead' to null.");
                } else {
                    objProxy.realmSet$haveRead((int) reader.nextInt());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                } else {
                    objProxy.realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    objProxy.realmSet$type((int) reader.nextInt());
                }
            } else if (name.equals("reportId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$reportId(null);
                } else {
                    objProxy.realmSet$reportId((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays, so extra JSON fields are tolerated.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, leaving the reader after this object for any
        // caller that keeps reading.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Returns the managed copy produced by copyToRealmOrUpdate; this upsert needs an open
        // write transaction.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The object context is filled with the row and this
     * model's column info, injection during construction picks them up, and the context is then
     * cleared so the next construction on this thread starts from an empty context.
     */
    static com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue false keeps setter calls made during construction from changing the
        // row the proxy is being built over.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.meldenix.cloud.entity.realm.SPReportSittingEntity.class), false, Collections.<String> emptyList());
        io.realm.com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxy obj = new io.realm.com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Central copy-in step for one object. It returns managed same-path objects as they are,
     * reuses proxies already made in this operation, and otherwise either updates the row with the
     * same id or creates a new row.
     */
    public static com.meldenix.cloud.entity.realm.SPReportSittingEntity copyOrUpdate(Realm realm, SPReportSittingEntityColumnInfo columnInfo, com.meldenix.cloud.entity.realm.SPReportSittingEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Managed, non-frozen objects are checked before anything is copied. Objects bound to
        // another thread are rejected, and an object already in a Realm at the same path is
        // returned unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared first, so a same-path object from another thread throws
                // here instead of being returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this database, so no copy is made. A
                // managed object from a different path, or a frozen one, falls through and is
                // copied like a plain object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy already made for it in the current
        // operation, so an object reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.meldenix.cloud.entity.realm.SPReportSittingEntity) cachedRealmObject;
        }
        io.realm.com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxy realmObject = null;
        // canUpdate starts as the caller's request and drops to false when no row has the source's
        // id.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.meldenix.cloud.entity.realm.SPReportSittingEntity.class);
            long pkColumnKey = columnInfo.idColKey;
            // Example: with update true and a source id of 7, an existing row with id 7 is wrapped
            // here and then overwritten by update; if no row has id 7, copy creates one.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context is set with the found row and cleared in finally, as in
                    // createOrUpdateUsingJsonObject. The proxy is cached before update runs.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // The flag picks the path: an existing row is overwritten through update, and otherwise
        // copy inserts a new row carrying the source's id.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates one new row from all 21 field values of the source in a single OsObjectBuilder call,
     * then wraps the row in a proxy and caches it against the source.
     */
    public static com.meldenix.cloud.entity.realm.SPReportSittingEntity copy(Realm realm, SPReportSittingEntityColumnInfo columnInfo, com.meldenix.cloud.entity.realm.SPReportSittingEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the proxy already made for this source earlier in the same operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.meldenix.cloud.entity.realm.SPReportSittingEntity) cachedRealmObject;
        }

        // Reads through the interface, so any object that exposes the realmGet$ accessors can be
        // the source.
        com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface unmanagedSource = (com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) newObject;

        Table table = realm.getTable(com.meldenix.cloud.entity.realm.SPReportSittingEntity.class);
        // The import flags are handed to the builder together with the target table.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all fields
        builder.addInteger(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addString(columnInfo.equipmentUuidColKey, unmanagedSource.realmGet$equipmentUuid());
        builder.addString(columnInfo.beginTimeColKey, unmanagedSource.realmGet$beginTime());
        builder.addString(columnInfo.endTimeColKey, unmanagedSource.realmGet$endTime());
        builder.addString(columnInfo.pushTimeColKey, unmanagedSource.realmGet$pushTime());
        builder.addInteger(columnInfo.errorDurationColKey, unmanagedSource.realmGet$errorDuration());
        builder.addInteger(columnInfo.usingDurationColKey, unmanagedSource.realmGet$usingDuration());
        builder.addString(columnInfo.proportionColKey, unmanagedSource.realmGet$proportion());
        builder.addString(columnInfo.createTimeColKey, unmanagedSource.realmGet$createTime());
        builder.addInteger(columnInfo.rightDurationColKey, unmanagedSource.realmGet$rightDuration());
        builder.addInteger(columnInfo.seriousErrorDurationColKey, unmanagedSource.realmGet$seriousErrorDuration());
        builder.addInteger(columnInfo.mildErrorDurationColKey, unmanagedSource.realmGet$mildErrorDuration());
        builder.addInteger(columnInfo.moderateErrorDurationColKey, unmanagedSource.realmGet$moderateErrorDuration());
        builder.addString(columnInfo.rightProportionColKey, unmanagedSource.realmGet$rightProportion());
        builder.addString(columnInfo.seriousProportionColKey, unmanagedSource.realmGet$seriousProportion());
        builder.addString(columnInfo.mildProportionColKey, unmanagedSource.realmGet$mildProportion());
        builder.addString(columnInfo.moderateProportionColKey, unmanagedSource.realmGet$moderateProportion());
        builder.addInteger(columnInfo.haveReadColKey, unmanagedSource.realmGet$haveRead());
        builder.addString(columnInfo.titleColKey, unmanagedSource.realmGet$title());
        builder.addInteger(columnInfo.typeColKey, unmanagedSource.realmGet$type());
        builder.addString(columnInfo.reportIdColKey, unmanagedSource.realmGet$reportId());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // newProxyInstance binds a proxy to the row the builder just created.
        io.realm.com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxy realmObject = newProxyInstance(realm, row);
        // Cached after creation, with the source object as the key and the new managed proxy as
        // the value.
        cache.put(newObject, realmObject);

        return realmObject;
    }

    /**
     * Writes one object's fields straight into the table without creating a proxy. It returns the
     * key of the row written and fails when the id is already present.
     */
    public static long insert(Realm realm, com.meldenix.cloud.entity.realm.SPReportSittingEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // An object already managed by a Realm at this path is not copied; its existing row
            // key is returned.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.meldenix.cloud.entity.realm.SPReportSittingEntity.class);
        // The native table pointer is fetched once and reused by every native setter below.
        long tableNativePtr = table.getNativePtr();
        SPReportSittingEntityColumnInfo columnInfo = (SPReportSittingEntityColumnInfo) realm.getSchema().getColumnInfo(com.meldenix.cloud.entity.realm.SPReportSittingEntity.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // id is a primitive int, so the boxed primaryKeyValue is non-null and the lookup below
        // runs for every object.
        Object primaryKeyValue = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$id());
        }
        // With no row for this id, a new row is created with the key set. A match means the id is
        // taken, and throwDuplicatePrimaryKeyException raises an error carrying that value.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is recorded for this object before the fields are written, so the caller's
        // map links the object to its row.
        cache.put(object, rowIndex);
        // Null strings are skipped rather than written as null, so the column keeps the value the
        // new row was created with.
        String realmGet$equipmentUuid = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$equipmentUuid();
        if (realmGet$equipmentUuid != null) {
            // The trailing false marks each native write as a regular value, not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.equipmentUuidColKey, rowIndex, realmGet$equipmentUuid, false);
        }
        String realmGet$beginTime = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$beginTime();
        if (realmGet$beginTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.beginTimeColKey, rowIndex, realmGet$beginTime, false);
        }
        String realmGet$endTime = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$endTime();
        if (realmGet$endTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTimeColKey, rowIndex, realmGet$endTime, false);
        }
        String realmGet$pushTime = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$pushTime();
        if (realmGet$pushTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pushTimeColKey, rowIndex, realmGet$pushTime, false);
        }
        // Integer columns are required and are written unconditionally from the object's int
        // values.
        Table.nativeSetLong(tableNativePtr, columnInfo.errorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$errorDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.usingDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$usingDuration(), false);
        String realmGet$proportion = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$proportion();
        if (realmGet$proportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.proportionColKey, rowIndex, realmGet$proportion, false);
        }
        String realmGet$createTime = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.rightDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$rightDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seriousErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$seriousErrorDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mildErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$mildErrorDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.moderateErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$moderateErrorDuration(), false);
        String realmGet$rightProportion = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$rightProportion();
        if (realmGet$rightProportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rightProportionColKey, rowIndex, realmGet$rightProportion, false);
        }
        String realmGet$seriousProportion = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$seriousProportion();
        if (realmGet$seriousProportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriousProportionColKey, rowIndex, realmGet$seriousProportion, false);
        }
        String realmGet$mildProportion = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$mildProportion();
        if (realmGet$mildProportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mildProportionColKey, rowIndex, realmGet$mildProportion, false);
        }
        String realmGet$moderateProportion = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$moderateProportion();
        if (realmGet$moderateProportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.moderateProportionColKey, rowIndex, realmGet$moderateProportion, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.haveReadColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$haveRead(), false);
        String realmGet$title = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$type(), false);
        String realmGet$reportId = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$reportId();
        if (realmGet$reportId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reportIdColKey, rowIndex, realmGet$reportId, false);
        }
        // The returned key is the row created above; the name rowIndex notwithstanding, it comes
        // from createRowWithPrimaryKey.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are resolved once before the
     * loop, and each object is then handled as in the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.meldenix.cloud.entity.realm.SPReportSittingEntity.class);
        long tableNativePtr = table.getNativePtr();
        SPReportSittingEntityColumnInfo columnInfo = (SPReportSittingEntityColumnInfo) realm.getSchema().getColumnInfo(com.meldenix.cloud.entity.realm.SPReportSittingEntity.class);
        long pkColumnKey = columnInfo.idColKey;
        com.meldenix.cloud.entity.realm.SPReportSittingEntity object = null;
        while (objects.hasNext()) {
            object = (com.meldenix.cloud.entity.realm.SPReportSittingEntity) objects.next();
            // Objects already in the cache, whether from earlier in this batch or from a previous
            // call sharing the map, are skipped, so a repeated reference in the iterator is
            // written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed same-path objects are recorded with their existing key and not
                    // rewritten.
                    cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            // As in the single-object form, the boxed int is non-null, so every object is looked
            // up by id.
            Object primaryKeyValue = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$id());
            } else {
                // A duplicate id ends the loop with an exception; rows already written for earlier
                // objects in the batch stay in place.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            // Null strings are left unwritten on the fresh row, matching the single-object insert.
            String realmGet$equipmentUuid = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$equipmentUuid();
            if (realmGet$equipmentUuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.equipmentUuidColKey, rowIndex, realmGet$equipmentUuid, false);
            }
            String realmGet$beginTime = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$beginTime();
            if (realmGet$beginTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.beginTimeColKey, rowIndex, realmGet$beginTime, false);
            }
            String realmGet$endTime = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$endTime();
            if (realmGet$endTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endTimeColKey, rowIndex, realmGet$endTime, false);
            }
            String realmGet$pushTime = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$pushTime();
            if (realmGet$pushTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pushTimeColKey, rowIndex, realmGet$pushTime, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.errorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$errorDuration(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.usingDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$usingDuration(), false);
            String realmGet$proportion = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$proportion();
            if (realmGet$proportion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.proportionColKey, rowIndex, realmGet$proportion, false);
            }
            String realmGet$createTime = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$createTime();
            if (realmGet$createTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.rightDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$rightDuration(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.seriousErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$seriousErrorDuration(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mildErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$mildErrorDuration(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.moderateErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$moderateErrorDuration(), false);
            String realmGet$rightProportion = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$rightProportion();
            if (realmGet$rightProportion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rightProportionColKey, rowIndex, realmGet$rightProportion, false);
            }
            String realmGet$seriousProportion = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$seriousProportion();
            if (realmGet$seriousProportion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.seriousProportionColKey, rowIndex, realmGet$seriousProportion, false);
            }
            String realmGet$mildProportion = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$mildProportion();
            if (realmGet$mildProportion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mildProportionColKey, rowIndex, realmGet$mildProportion, false);
            }
            String realmGet$moderateProportion = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$moderateProportion();
            if (realmGet$moderateProportion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.moderateProportionColKey, rowIndex, realmGet$moderateProportion, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.haveReadColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$haveRead(), false);
            String realmGet$title = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$type(), false);
            String realmGet$reportId = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$reportId();
            if (realmGet$reportId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reportIdColKey, rowIndex, realmGet$reportId, false);
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same id is reused and overwritten instead
     * of causing an error. Returns the key of the row written.
     */
    public static long insertOrUpdate(Realm realm, com.meldenix.cloud.entity.realm.SPReportSittingEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // An object already managed at this path returns its own key without any write.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.meldenix.cloud.entity.realm.SPReportSittingEntity.class);
        long tableNativePtr = table.getNativePtr();
        SPReportSittingEntityColumnInfo columnInfo = (SPReportSittingEntityColumnInfo) realm.getSchema().getColumnInfo(com.meldenix.cloud.entity.realm.SPReportSittingEntity.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$id());
        }
        // Only a missing id creates a row; a match falls through, and every column of that row is
        // rewritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$id());
        }
        // The cache entry is written whether the row was new or reused.
        cache.put(object, rowIndex);
        String realmGet$equipmentUuid = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$equipmentUuid();
        if (realmGet$equipmentUuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.equipmentUuidColKey, rowIndex, realmGet$equipmentUuid, false);
        } else {
            // Unlike insert, null strings are written as explicit nulls, because the row may be an
            // existing one whose old value must be cleared. For example, a stored title of "A"
            // with a source title of null ends as null here.
            Table.nativeSetNull(tableNativePtr, columnInfo.equipmentUuidColKey, rowIndex, false);
        }
        String realmGet$beginTime = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$beginTime();
        if (realmGet$beginTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.beginTimeColKey, rowIndex, realmGet$beginTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.beginTimeColKey, rowIndex, false);
        }
        String realmGet$endTime = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$endTime();
        if (realmGet$endTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTimeColKey, rowIndex, realmGet$endTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endTimeColKey, rowIndex, false);
        }
        String realmGet$pushTime = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$pushTime();
        if (realmGet$pushTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pushTimeColKey, rowIndex, realmGet$pushTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pushTimeColKey, rowIndex, false);
        }
        // Integer columns are overwritten unconditionally, so an existing row takes the source's
        // value even when that value is 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.errorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$errorDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.usingDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$usingDuration(), false);
        String realmGet$proportion = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$proportion();
        if (realmGet$proportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.proportionColKey, rowIndex, realmGet$proportion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.proportionColKey, rowIndex, false);
        }
        String realmGet$createTime = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createTimeColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.rightDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$rightDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seriousErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$seriousErrorDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mildErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$mildErrorDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.moderateErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$moderateErrorDuration(), false);
        String realmGet$rightProportion = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$rightProportion();
        if (realmGet$rightProportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rightProportionColKey, rowIndex, realmGet$rightProportion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rightProportionColKey, rowIndex, false);
        }
        String realmGet$seriousProportion = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$seriousProportion();
        if (realmGet$seriousProportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriousProportionColKey, rowIndex, realmGet$seriousProportion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seriousProportionColKey, rowIndex, false);
        }
        String realmGet$mildProportion = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$mildProportion();
        if (realmGet$mildProportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mildProportionColKey, rowIndex, realmGet$mildProportion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mildProportionColKey, rowIndex, false);
        }
        String realmGet$moderateProportion = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$moderateProportion();
        if (realmGet$moderateProportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.moderateProportionColKey, rowIndex, realmGet$moderateProportion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.moderateProportionColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.haveReadColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$haveRead(), false);
        String realmGet$title = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$type(), false);
        String realmGet$reportId = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$reportId();
        if (realmGet$reportId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reportIdColKey, rowIndex, realmGet$reportId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reportIdColKey, rowIndex, false);
        }
        // Returns the key of the row, whether it was just created or found by id.
        return rowIndex;
    }

    /**
     * Bulk upsert. It resolves the table and column info once, skips cached objects and same-path
     * managed objects, and upserts every other object exactly as the single-object insertOrUpdate
     * does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.meldenix.cloud.entity.realm.SPReportSittingEntity.class);
        long tableNativePtr = table.getNativePtr();
        SPReportSittingEntityColumnInfo columnInfo = (SPReportSittingEntityColumnInfo) realm.getSchema().getColumnInfo(com.meldenix.cloud.entity.realm.SPReportSittingEntity.class);
        long pkColumnKey = columnInfo.idColKey;
        com.meldenix.cloud.entity.realm.SPReportSittingEntity object = null;
        while (objects.hasNext()) {
            object = (com.meldenix.cloud.entity.realm.SPReportSittingEntity) objects.next();
            // An object already mapped in this batch is not written again, even if its fields
            // changed in between.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$id());
            }
            // No duplicate check here: a matching id means the loop overwrites that row in place.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$id());
            }
            // The key is cached before the field writes, as in the single-object form.
            cache.put(object, rowIndex);
            String realmGet$equipmentUuid = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$equipmentUuid();
            if (realmGet$equipmentUuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.equipmentUuidColKey, rowIndex, realmGet$equipmentUuid, false);
            } else {
                // An explicit null clears any earlier text on a reused row.
                Table.nativeSetNull(tableNativePtr, columnInfo.equipmentUuidColKey, rowIndex, false);
            }
            String realmGet$beginTime = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$beginTime();
            if (realmGet$beginTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.beginTimeColKey, rowIndex, realmGet$beginTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.beginTimeColKey, rowIndex, false);
            }
            String realmGet$endTime = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$endTime();
            if (realmGet$endTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endTimeColKey, rowIndex, realmGet$endTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endTimeColKey, rowIndex, false);
            }
            String realmGet$pushTime = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$pushTime();
            if (realmGet$pushTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pushTimeColKey, rowIndex, realmGet$pushTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pushTimeColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.errorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$errorDuration(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.usingDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$usingDuration(), false);
            String realmGet$proportion = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$proportion();
            if (realmGet$proportion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.proportionColKey, rowIndex, realmGet$proportion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.proportionColKey, rowIndex, false);
            }
            String realmGet$createTime = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$createTime();
            if (realmGet$createTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createTimeColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.rightDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$rightDuration(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.seriousErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$seriousErrorDuration(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mildErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$mildErrorDuration(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.moderateErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$moderateErrorDuration(), false);
            String realmGet$rightProportion = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$rightProportion();
            if (realmGet$rightProportion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rightProportionColKey, rowIndex, realmGet$rightProportion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rightProportionColKey, rowIndex, false);
            }
            String realmGet$seriousProportion = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$seriousProportion();
            if (realmGet$seriousProportion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.seriousProportionColKey, rowIndex, realmGet$seriousProportion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.seriousProportionColKey, rowIndex, false);
            }
            String realmGet$mildProportion = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$mildProportion();
            if (realmGet$mildProportion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mildProportionColKey, rowIndex, realmGet$mildProportion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mildProportionColKey, rowIndex, false);
            }
            String realmGet$moderateProportion = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$moderateProportion();
            if (realmGet$moderateProportion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.moderateProportionColKey, rowIndex, realmGet$moderateProportion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.moderateProportionColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.haveReadColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$haveRead(), false);
            String realmGet$title = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$type(), false);
            String realmGet$reportId = ((com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) object).realmGet$reportId();
            if (realmGet$reportId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reportIdColKey, rowIndex, realmGet$reportId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.reportIdColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a new plain entity that is not tied to any Realm. It honours a
     * depth limit and a cache, so an object reached more than once maps to a single copy.
     */
    public static com.meldenix.cloud.entity.realm.SPReportSittingEntity createDetachedCopy(com.meldenix.cloud.entity.realm.SPReportSittingEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the result is null. Example: with maxDepth
        // 0, a call at depth 0 copies, while a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records each copy together with the smallest depth at which it was filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.meldenix.cloud.entity.realm.SPReportSittingEntity unmanagedObject;
        // First encounter: a new plain entity is made and cached at the current depth before its
        // fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new com.meldenix.cloud.entity.realm.SPReportSittingEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object met at depth 1 and later at depth 3 returns the cached copy
                // unchanged.
                return (com.meldenix.cloud.entity.realm.SPReportSittingEntity) cachedObject.object;
            } else {
                // Example: an object met at depth 2 and later at depth 1 keeps the same copy,
                // which is refilled, and minDepth drops to 1.
                unmanagedObject = (com.meldenix.cloud.entity.realm.SPReportSittingEntity) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface unmanagedCopy = (com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) unmanagedObject;
        com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface realmSource = (com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) realmObject;
        Realm currentRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Every property is copied by value. The schema has only integer and string columns, so
        // there are no linked objects to follow, and the depth matters only to the caller that
        // started the copy.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$equipmentUuid(realmSource.realmGet$equipmentUuid());
        unmanagedCopy.realmSet$beginTime(realmSource.realmGet$beginTime());
        unmanagedCopy.realmSet$endTime(realmSource.realmGet$endTime());
        unmanagedCopy.realmSet$pushTime(realmSource.realmGet$pushTime());
        unmanagedCopy.realmSet$errorDuration(realmSource.realmGet$errorDuration());
        unmanagedCopy.realmSet$usingDuration(realmSource.realmGet$usingDuration());
        unmanagedCopy.realmSet$proportion(realmSource.realmGet$proportion());
        unmanagedCopy.realmSet$createTime(realmSource.realmGet$createTime());
        unmanagedCopy.realmSet$rightDuration(realmSource.realmGet$rightDuration());
        unmanagedCopy.realmSet$seriousErrorDuration(realmSource.realmGet$seriousErrorDuration());
        unmanagedCopy.realmSet$mildErrorDuration(realmSource.realmGet$mildErrorDuration());
        unmanagedCopy.realmSet$moderateErrorDuration(realmSource.realmGet$moderateErrorDuration());
        unmanagedCopy.realmSet$rightProportion(realmSource.realmGet$rightProportion());
        unmanagedCopy.realmSet$seriousProportion(realmSource.realmGet$seriousProportion());
        unmanagedCopy.realmSet$mildProportion(realmSource.realmGet$mildProportion());
        unmanagedCopy.realmSet$moderateProportion(realmSource.realmGet$moderateProportion());
        unmanagedCopy.realmSet$haveRead(realmSource.realmGet$haveRead());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$reportId(realmSource.realmGet$reportId());

        // Returns the filled plain copy; changing it does not change the row it was copied from.
        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing managed row with the source's values through
     * OsObjectBuilder. It returns the same proxy that copyOrUpdate wrapped around that row.
     */
    static com.meldenix.cloud.entity.realm.SPReportSittingEntity update(Realm realm, SPReportSittingEntityColumnInfo columnInfo, com.meldenix.cloud.entity.realm.SPReportSittingEntity realmObject, com.meldenix.cloud.entity.realm.SPReportSittingEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface realmObjectTarget = (com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) realmObject;
        com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface realmObjectSource = (com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(com.meldenix.cloud.entity.realm.SPReportSittingEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id is included with the other values; the row was found by this id, so the key it
        // carries is unchanged.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.equipmentUuidColKey, realmObjectSource.realmGet$equipmentUuid());
        builder.addString(columnInfo.beginTimeColKey, realmObjectSource.realmGet$beginTime());
        builder.addString(columnInfo.endTimeColKey, realmObjectSource.realmGet$endTime());
        builder.addString(columnInfo.pushTimeColKey, realmObjectSource.realmGet$pushTime());
        builder.addInteger(columnInfo.errorDurationColKey, realmObjectSource.realmGet$errorDuration());
        builder.addInteger(columnInfo.usingDurationColKey, realmObjectSource.realmGet$usingDuration());
        builder.addString(columnInfo.proportionColKey, realmObjectSource.realmGet$proportion());
        builder.addString(columnInfo.createTimeColKey, realmObjectSource.realmGet$createTime());
        builder.addInteger(columnInfo.rightDurationColKey, realmObjectSource.realmGet$rightDuration());
        builder.addInteger(columnInfo.seriousErrorDurationColKey, realmObjectSource.realmGet$seriousErrorDuration());
        builder.addInteger(columnInfo.mildErrorDurationColKey, realmObjectSource.realmGet$mildErrorDuration());
        builder.addInteger(columnInfo.moderateErrorDurationColKey, realmObjectSource.realmGet$moderateErrorDuration());
        builder.addString(columnInfo.rightProportionColKey, realmObjectSource.realmGet$rightProportion());
        builder.addString(columnInfo.seriousProportionColKey, realmObjectSource.realmGet$seriousProportion());
        builder.addString(columnInfo.mildProportionColKey, realmObjectSource.realmGet$mildProportion());
        builder.addString(columnInfo.moderateProportionColKey, realmObjectSource.realmGet$moderateProportion());
        builder.addInteger(columnInfo.haveReadColKey, realmObjectSource.realmGet$haveRead());
        builder.addString(columnInfo.titleColKey, realmObjectSource.realmGet$title());
        builder.addInteger(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.reportIdColKey, realmObjectSource.realmGet$reportId());
        // Applies the collected values to the existing row instead of creating a new one, unlike
        // createNewObject in copy.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as one whose row was deleted or whose Realm was closed, prints
        // as a fixed marker instead of reading columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like SPReportSittingEntity =
        // proxy[{id:5},{equipmentUuid:null},...,{reportId:r1}], with each field wrapped in braces
        // and separated by commas.
        StringBuilder stringBuilder = new StringBuilder("SPReportSittingEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{equipmentUuid:");
        // Null strings print as the text null. Each string getter is called twice: once for the
        // test and once for the value.
        stringBuilder.append(realmGet$equipmentUuid() != null ? realmGet$equipmentUuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{beginTime:");
        stringBuilder.append(realmGet$beginTime() != null ? realmGet$beginTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endTime:");
        stringBuilder.append(realmGet$endTime() != null ? realmGet$endTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pushTime:");
        stringBuilder.append(realmGet$pushTime() != null ? realmGet$pushTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{errorDuration:");
        // Integer fields are appended directly, so an unset required column prints as its stored
        // number.
        stringBuilder.append(realmGet$errorDuration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usingDuration:");
        stringBuilder.append(realmGet$usingDuration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{proportion:");
        stringBuilder.append(realmGet$proportion() != null ? realmGet$proportion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime() != null ? realmGet$createTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rightDuration:");
        stringBuilder.append(realmGet$rightDuration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seriousErrorDuration:");
        stringBuilder.append(realmGet$seriousErrorDuration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mildErrorDuration:");
        stringBuilder.append(realmGet$mildErrorDuration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{moderateErrorDuration:");
        stringBuilder.append(realmGet$moderateErrorDuration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rightProportion:");
        stringBuilder.append(realmGet$rightProportion() != null ? realmGet$rightProportion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seriousProportion:");
        stringBuilder.append(realmGet$seriousProportion() != null ? realmGet$seriousProportion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mildProportion:");
        stringBuilder.append(realmGet$mildProportion() != null ? realmGet$mildProportion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{moderateProportion:");
        stringBuilder.append(realmGet$moderateProportion() != null ? realmGet$moderateProportion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{haveRead:");
        stringBuilder.append(realmGet$haveRead());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reportId:");
        stringBuilder.append(realmGet$reportId() != null ? realmGet$reportId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the row binding to the static helpers, which use it to tell managed objects from
     * plain ones and to compare Realm paths.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row key, starting from 17 and multiplying by 31 at
     * each step. Objects that equals treats as the same therefore produce the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. For key 5 this adds 5; for key 4294967297 the high and
        // low halves are each 1, so the XOR gives 4294967296, which truncates to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share the class, Realm path, frozen state, version,
     * table name and row key; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A plain entity never equals a proxy, even with identical field values, because the
        // classes differ.
        if (o == null || getClass() != o.getClass()) return false;

        com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxy aSPReportSittingEntity = (com_meldenix_cloud_entity_realm_SPReportSittingEntityRealmProxy)o;

        final BaseRealm otherRealm = aSPReportSittingEntity.proxyState.getRealm$realm();
        final BaseRealm thisRealm = proxyState.getRealm$realm();
        final String path = thisRealm.getPath();
        final String otherPath = otherRealm.getPath();
        // Paths are compared null-safely; differing paths mean different databases.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // A frozen and a live proxy over the same row compare unequal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies for the same row, taken at different versions, compare unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSPReportSittingEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Last check: the two proxies must point at the same row key within the same table.
        if (proxyState.getRow$realm().getObjectKey() != aSPReportSittingEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}

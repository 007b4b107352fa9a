/*
 * Backs SPReportEntitySub objects with rows of a Realm table. Each realmGet$/realmSet$ accessor
 * reads or writes one column of the row held in proxyState, using column keys resolved once per
 * schema into SPReportEntitySubColumnInfo. The static methods move data between forms: JSON
 * objects and streams become managed rows; plain objects are copied in through copy, copyOrUpdate
 * and update, or written straight to the native table by insert and insertOrUpdate; managed rows
 * are copied back out by createDetachedCopy. Callers set the thread-local BaseRealm.objectContext
 * to a Realm, row and column info before building a proxy and clear it afterwards, because
 * construction reads its state from there. The integer id column is the primary key: the create
 * paths look rows up by it, and a proxy cannot change it once the row exists.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.meldenix.cloud.entity.realm.SPReportEntitySub;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxy extends SPReportEntitySub
    implements RealmObjectProxy, com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface {

    /**
     * Holds the native column key of every persisted property of SPReportEntitySub for one schema.
     * Accessors, the JSON readers, the builders and the native insert paths all index columns
     * through these keys, never by name, so a key is only meaningful for the schema it was
     * resolved against.
     */
    static final class SPReportEntitySubColumnInfo extends ColumnInfo {
        /**
         * Each ...ColKey field holds the key of the column with the same name. It stays unset
         * until the schema constructor or copy(src, dst) fills it.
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
        long publishedColKey;
        long fromEndColKey;
        long localeTimeColKey;
        long timezoneColKey;
        long dayUsingDurationColKey;
        long rankColKey;
        long rankNoColKey;
        long trendColKey;
        long dayRemindCountColKey;
        long totalRemindCountColKey;
        long reportIdColKey;
        long levelColKey;

        /**
         * Resolves each property's key from the live schema of the SPReportEntitySub class. The 32
         * passed to super matches the 32 addColumnDetails calls below, so the count and the list
         * must change together when a property is added or removed.
         */
        SPReportEntitySubColumnInfo(OsSchemaInfo schemaInfo) {
            super(32);
            // Looks up the class by the same internal name used by the expected schema,
            // getSimpleClassName and ClassNameHelper; the four must stay in step.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SPReportEntitySub");
            // Both name arguments are identical for every property here, so the Java field name
            // and the stored column name are the same for all 32 columns.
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
            this.publishedColKey = addColumnDetails("published", "published", objectSchemaInfo);
            this.fromEndColKey = addColumnDetails("fromEnd", "fromEnd", objectSchemaInfo);
            this.localeTimeColKey = addColumnDetails("localeTime", "localeTime", objectSchemaInfo);
            this.timezoneColKey = addColumnDetails("timezone", "timezone", objectSchemaInfo);
            this.dayUsingDurationColKey = addColumnDetails("dayUsingDuration", "dayUsingDuration", objectSchemaInfo);
            this.rankColKey = addColumnDetails("rank", "rank", objectSchemaInfo);
            this.rankNoColKey = addColumnDetails("rankNo", "rankNo", objectSchemaInfo);
            this.trendColKey = addColumnDetails("trend", "trend", objectSchemaInfo);
            this.dayRemindCountColKey = addColumnDetails("dayRemindCount", "dayRemindCount", objectSchemaInfo);
            this.totalRemindCountColKey = addColumnDetails("totalRemindCount", "totalRemindCount", objectSchemaInfo);
            this.reportIdColKey = addColumnDetails("reportId", "reportId", objectSchemaInfo);
            this.levelColKey = addColumnDetails("level", "level", objectSchemaInfo);
        }

        /**
         * Builds a duplicate of src with the requested mutability. super takes src and the flag,
         * and the subclass keys are then transferred by copy(src, this), because the base
         * constructor knows nothing about them.
         */
        SPReportEntitySubColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets callers that hold only the ColumnInfo type obtain an independent copy that still
         * carries all 32 SPReportEntitySub keys.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SPReportEntitySubColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SPReportEntitySubColumnInfo src = (SPReportEntitySubColumnInfo) rawSrc;
            final SPReportEntitySubColumnInfo dst = (SPReportEntitySubColumnInfo) rawDst;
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
            dst.publishedColKey = src.publishedColKey;
            dst.fromEndColKey = src.fromEndColKey;
            dst.localeTimeColKey = src.localeTimeColKey;
            dst.timezoneColKey = src.timezoneColKey;
            dst.dayUsingDurationColKey = src.dayUsingDurationColKey;
            dst.rankColKey = src.rankColKey;
            dst.rankNoColKey = src.rankNoColKey;
            dst.trendColKey = src.trendColKey;
            dst.dayRemindCountColKey = src.dayRemindCountColKey;
            dst.totalRemindCountColKey = src.totalRemindCountColKey;
            dst.reportIdColKey = src.reportIdColKey;
            dst.levelColKey = src.levelColKey;
        }
    }

    /**
     * Passed wherever the schema builder takes a public name; the class and all 32 properties use
     * this same constant.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and shared by every getExpectedObjectSchemaInfo
     * call. NO_ALIAS is a compile-time constant, so it is already available when this initialiser
     * runs.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext from the thread's object context. Every accessor uses
     * it to turn a property into a column key.
     */
    private SPReportEntitySubColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. After that it holds the Realm, the backing
     * row, the acceptDefaultValue flag and the excluded field list, and every accessor goes
     * through it.
     */
    private ProxyState<SPReportEntitySub> proxyState;

    /**
     * Dereferences proxyState, so realm$injectObjectContext must already have filled it from the
     * thread's object context by the time this body runs. Each construction site in this file sets
     * that context just before new and clears it afterwards. Marking construction finished moves
     * the setters from their construction branch to the normal branch, where they write the row
     * directly and cannot change the id.
     */
    com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the state from the first injection, so a proxy stays bound to the
        // row it was built for.
        if (this.proxyState != null) {
            return;
        }
        // The context is the per-thread slot that callers such as newProxyInstance fill with
        // objectContext.set just before constructing a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SPReportEntitySubColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made during construction reach the row. With
        // false they are dropped; with true they are written as default values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the Realm first, then reads the primary key from the row. The column is stored as a
     * 64-bit integer and the cast keeps only the low 32 bits: a stored 4294967301 (2^32 + 5) would
     * read back as 5. Values written through this class come from an int, so they round-trip
     * exactly.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // Stops before the row is touched if the owning Realm can no longer be used from here, for
        // example after it has been closed.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * While the proxy is being constructed the call is ignored, because the id was fixed when the
     * row was created with its primary key. After construction every call throws, even one that
     * passes the current id, so the only way to get a different id is a different row.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        // Primary key fields are not allowed to be changed after the object was created.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns null when the nullable equipmentUuid column holds no value.
     */
    public String realmGet$equipmentUuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.equipmentUuidColKey);
    }

    /**
     * Has two paths. During construction, a value is written only when acceptDefaultValue is true,
     * and it goes through the Table with the row's object key and a final true flag marking a
     * default-value write. The contexts set up in this file pass false, so there the call does
     * nothing, while createOrUpdateUsingJsonObject passes true to createObjectInternal. After
     * construction the Realm is checked and the row written directly, with null mapped to setNull
     * because the column is nullable.
     */
    public void realmSet$equipmentUuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Table-level setters take the row's object key rather than the Row, so the key is
            // read from it here.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.equipmentUuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.equipmentUuidColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.equipmentUuidColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.equipmentUuidColKey, value);
    }

    /**
     * Returns null when the nullable beginTime column holds no value.
     */
    public String realmGet$beginTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.beginTimeColKey);
    }

    /**
     * Follows the same construction and normal paths as realmSet$equipmentUuid, for the nullable
     * beginTime column.
     */
    public void realmSet$beginTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.beginTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.beginTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.beginTimeColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.beginTimeColKey, value);
    }

    /**
     * Reads the nullable endTime string; null is returned as is.
     */
    public String realmGet$endTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.endTimeColKey);
    }

    /**
     * Follows the two-path pattern for endTime; a null value clears the column instead of storing
     * text.
     */
    public void realmSet$endTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.endTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endTimeColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.endTimeColKey, value);
    }

    /**
     * Reads the nullable pushTime string from the row.
     */
    public String realmGet$pushTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pushTimeColKey);
    }

    /**
     * Follows the two-path pattern for pushTime. The check on acceptDefaultValue comes first, so
     * nothing is written at all during construction when it is false.
     */
    public void realmSet$pushTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pushTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.pushTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pushTimeColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.pushTimeColKey, value);
    }

    /**
     * Reads the required errorDuration integer. The column cannot hold null, so there is no null
     * case to handle.
     */
    @SuppressWarnings("cast")
    public int realmGet$errorDuration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.errorDurationColKey);
    }

    /**
     * Integer setters have no null branch because the column is required. The int widens to long
     * for setLong, so any int value is stored exactly, negatives included.
     */
    public void realmSet$errorDuration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.errorDurationColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.errorDurationColKey, value);
    }

    /**
     * Reads the required usingDuration integer, narrowed from the stored long as in realmGet$id.
     */
    @SuppressWarnings("cast")
    public int realmGet$usingDuration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.usingDurationColKey);
    }

    /**
     * Same integer write pattern as realmSet$errorDuration, for usingDuration.
     */
    public void realmSet$usingDuration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.usingDurationColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.usingDurationColKey, value);
    }

    /**
     * proportion is stored as a string, not a number, so it comes back exactly as it was written,
     * or as null.
     */
    public String realmGet$proportion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.proportionColKey);
    }

    /**
     * Follows the two-path string pattern for proportion; no parsing or range check is applied.
     */
    public void realmSet$proportion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.proportionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.proportionColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.proportionColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.proportionColKey, value);
    }

    /**
     * Reads createTime as stored text; this class does no date parsing.
     */
    public String realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.createTimeColKey);
    }

    /**
     * Follows the two-path string pattern for createTime; null clears the column.
     */
    public void realmSet$createTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.createTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createTimeColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.createTimeColKey, value);
    }

    /**
     * Reads the required rightDuration integer.
     */
    @SuppressWarnings("cast")
    public int realmGet$rightDuration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.rightDurationColKey);
    }

    /**
     * Same integer write pattern for rightDuration; during construction it writes only when
     * acceptDefaultValue is true.
     */
    public void realmSet$rightDuration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.rightDurationColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.rightDurationColKey, value);
    }

    /**
     * Reads the required seriousErrorDuration integer.
     */
    @SuppressWarnings("cast")
    public int realmGet$seriousErrorDuration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.seriousErrorDurationColKey);
    }

    /**
     * Same integer write pattern for seriousErrorDuration.
     */
    public void realmSet$seriousErrorDuration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.seriousErrorDurationColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.seriousErrorDurationColKey, value);
    }

    /**
     * Reads the required mildErrorDuration integer.
     */
    @SuppressWarnings("cast")
    public int realmGet$mildErrorDuration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mildErrorDurationColKey);
    }

    /**
     * Same integer write pattern for mildErrorDuration.
     */
    public void realmSet$mildErrorDuration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mildErrorDurationColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mildErrorDurationColKey, value);
    }

    /**
     * Reads the required moderateErrorDuration integer.
     */
    @SuppressWarnings("cast")
    public int realmGet$moderateErrorDuration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.moderateErrorDurationColKey);
    }

    /**
     * Same integer write pattern for moderateErrorDuration.
     */
    public void realmSet$moderateErrorDuration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.moderateErrorDurationColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.moderateErrorDurationColKey, value);
    }

    /**
     * Reads the nullable rightProportion string.
     */
    public String realmGet$rightProportion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rightProportionColKey);
    }

    /**
     * Follows the two-path string pattern for rightProportion.
     */
    public void realmSet$rightProportion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rightProportionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.rightProportionColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rightProportionColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.rightProportionColKey, value);
    }

    /**
     * Reads the nullable seriousProportion string.
     */
    public String realmGet$seriousProportion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.seriousProportionColKey);
    }

    /**
     * Follows the two-path string pattern for seriousProportion.
     */
    public void realmSet$seriousProportion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.seriousProportionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.seriousProportionColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.seriousProportionColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.seriousProportionColKey, value);
    }

    /**
     * Reads the nullable mildProportion string.
     */
    public String realmGet$mildProportion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mildProportionColKey);
    }

    /**
     * Follows the two-path string pattern for mildProportion.
     */
    public void realmSet$mildProportion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mildProportionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.mildProportionColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mildProportionColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.mildProportionColKey, value);
    }

    /**
     * Reads the nullable moderateProportion string.
     */
    public String realmGet$moderateProportion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.moderateProportionColKey);
    }

    /**
     * Follows the two-path string pattern for moderateProportion.
     */
    public void realmSet$moderateProportion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.moderateProportionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.moderateProportionColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.moderateProportionColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.moderateProportionColKey, value);
    }

    /**
     * haveRead is held as a required integer column, not a boolean, so any int value can be stored
     * and read back.
     */
    @SuppressWarnings("cast")
    public int realmGet$haveRead() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.haveReadColKey);
    }

    /**
     * Same integer write pattern for haveRead; no range is enforced, so values other than 0 and 1
     * are stored as given.
     */
    public void realmSet$haveRead(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.haveReadColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.haveReadColKey, value);
    }

    /**
     * Reads the nullable title string.
     */
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    /**
     * Follows the two-path string pattern for title.
     */
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
    }

    /**
     * Reads the required type integer; the meaning of its values is not interpreted here.
     */
    @SuppressWarnings("cast")
    public int realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeColKey);
    }

    /**
     * Same integer write pattern for type.
     */
    public void realmSet$type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.typeColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.typeColKey, value);
    }

    /**
     * Reads the required published boolean; the column cannot be null, so a row always yields true
     * or false.
     */
    public boolean realmGet$published() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.publishedColKey);
    }

    /**
     * Boolean counterpart of the integer setters: no null branch, written with setBoolean on
     * either path.
     */
    public void realmSet$published(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.publishedColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.publishedColKey, value);
    }

    /**
     * Reads the nullable fromEnd string.
     */
    public String realmGet$fromEnd() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fromEndColKey);
    }

    /**
     * Follows the two-path string pattern for fromEnd.
     */
    public void realmSet$fromEnd(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fromEndColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fromEndColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fromEndColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.fromEndColKey, value);
    }

    /**
     * Reads the nullable localeTime string.
     */
    public String realmGet$localeTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.localeTimeColKey);
    }

    /**
     * Follows the two-path string pattern for localeTime.
     */
    public void realmSet$localeTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.localeTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.localeTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.localeTimeColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.localeTimeColKey, value);
    }

    /**
     * timezone is a required integer column, read back with the same int narrowing as the other
     * integer getters.
     */
    @SuppressWarnings("cast")
    public int realmGet$timezone() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.timezoneColKey);
    }

    /**
     * Same integer write pattern for timezone; negative values are stored unchanged.
     */
    public void realmSet$timezone(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.timezoneColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.timezoneColKey, value);
    }

    /**
     * Reads the required dayUsingDuration integer.
     */
    @SuppressWarnings("cast")
    public int realmGet$dayUsingDuration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dayUsingDurationColKey);
    }

    /**
     * Same integer write pattern for dayUsingDuration.
     */
    public void realmSet$dayUsingDuration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dayUsingDurationColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dayUsingDurationColKey, value);
    }

    /**
     * rank is stored as a nullable string, unlike the integer count columns.
     */
    public String realmGet$rank() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rankColKey);
    }

    /**
     * Follows the two-path string pattern for rank.
     */
    public void realmSet$rank(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rankColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.rankColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rankColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.rankColKey, value);
    }

    /**
     * rankNo is also a nullable string, so numeric text is not parsed on read.
     */
    public String realmGet$rankNo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rankNoColKey);
    }

    /**
     * Follows the two-path string pattern for rankNo.
     */
    public void realmSet$rankNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rankNoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.rankNoColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rankNoColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.rankNoColKey, value);
    }

    /**
     * Reads the nullable trend string.
     */
    public String realmGet$trend() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.trendColKey);
    }

    /**
     * Follows the two-path string pattern for trend.
     */
    public void realmSet$trend(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.trendColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.trendColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.trendColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.trendColKey, value);
    }

    /**
     * Reads the required dayRemindCount integer.
     */
    @SuppressWarnings("cast")
    public int realmGet$dayRemindCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dayRemindCountColKey);
    }

    /**
     * Same integer write pattern for dayRemindCount.
     */
    public void realmSet$dayRemindCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.dayRemindCountColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dayRemindCountColKey, value);
    }

    /**
     * Reads the required totalRemindCount integer.
     */
    @SuppressWarnings("cast")
    public int realmGet$totalRemindCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalRemindCountColKey);
    }

    /**
     * Same integer write pattern for totalRemindCount.
     */
    public void realmSet$totalRemindCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.totalRemindCountColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalRemindCountColKey, value);
    }

    /**
     * reportId is an ordinary nullable string column; it is not the primary key, which is id.
     */
    public String realmGet$reportId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.reportIdColKey);
    }

    /**
     * Follows the two-path string pattern for reportId; it can be changed freely after creation,
     * unlike id.
     */
    public void realmSet$reportId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reportIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.reportIdColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reportIdColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.reportIdColKey, value);
    }

    /**
     * Reads the nullable level string, the last of the 32 columns.
     */
    public String realmGet$level() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.levelColKey);
    }

    /**
     * Follows the two-path string pattern for level.
     */
    public void realmSet$level(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.levelColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.levelColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal Realm instance.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.levelColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.levelColKey, value);
    }

    /**
     * Describes the table layout this class expects, in the same property order as the column
     * info. The 32 given to the builder matches the number of addPersistedProperty calls, and the
     * 0 reserves no room for the other property kind, since none is added.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // addPersistedProperty(publicName, internalName, type, isPrimaryKey, isIndexed, isRequired)
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "SPReportEntitySub", false, 32, 0);
        // id is the only property flagged as primary key. It is required and its isIndexed flag is
        // false.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
        // Every string property is registered as not required, which is what allows the null
        // branches in the string setters and the JSON readers.
        builder.addPersistedProperty(NO_ALIAS, "equipmentUuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "beginTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "endTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "pushTime", RealmFieldType.STRING, false, false, false);
        // Integer and boolean properties are required, which is why both JSON readers reject an
        // explicit null for them with IllegalArgumentException.
        builder.addPersistedProperty(NO_ALIAS, "errorDuration", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "usingDuration", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "proportion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "createTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "rightDuration", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "seriousErrorDuration", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "mildErrorDuration", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "moderateErrorDuration", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "rightProportion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "seriousProportion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "mildProportion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "moderateProportion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "haveRead", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "published", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "fromEnd", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "localeTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "timezone", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "dayUsingDuration", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "rank", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "rankNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "trend", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "dayRemindCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "totalRemindCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "reportId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "level", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built at class initialisation, not a fresh one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema, which must contain the SPReportEntitySub
     * class with these properties.
     */
    public static SPReportEntitySubColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SPReportEntitySubColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal class name, the same string used for the schema lookup and the table.
     */
    public static String getSimpleClassName() {
        return "SPReportEntitySub";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SPReportEntitySub";
    }

    /**
     * Fills a managed object from a JSONObject and must run inside a write transaction, since it
     * creates rows and writes through proxy setters. With update true, an existing row with the
     * same id is reused and only the keys present in the JSON are changed. Otherwise a new row is
     * created with the JSON id. Keys not in the schema are ignored. Example: {"id":7,"title":null}
     * with a row 7 present clears title and leaves the other 30 non-key columns as they were.
     */
    @SuppressWarnings("cast")
    public static SPReportEntitySub createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created through createObjectInternal.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxy obj = null;
        // The lookup runs only in update mode. With update false a matching id is not reused here
        // and goes straight to createObjectInternal.
        if (update) {
            Table table = realm.getTable(SPReportEntitySub.class);
            SPReportEntitySubColumnInfo columnInfo = (SPReportEntitySubColumnInfo) realm.getSchema().getColumnInfo(SPReportEntitySub.class);
            long pkColumnKey = columnInfo.idColKey;
            // org.json's isNull is also true when the key is missing, so both a missing and a null
            // id skip the lookup.
            if (!json.isNull("id")) {
                // getLong throws JSONException if the id cannot be read as a number. NO_MATCH
                // means no row holds this id yet, and the found value is a row key despite the
                // variable name.
                long colKey = table.findFirstLong(pkColumnKey, json.getLong("id"));
                if (colKey != Table.NO_MATCH) {
                    // Wraps the existing row in a proxy. The context passes false for
                    // acceptDefaultValue and is cleared in finally, so a failure here cannot leave
                    // this row behind for a later construction on the same thread.
                    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                    try {
                        objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(SPReportEntitySub.class), false, Collections.<String> emptyList());
                        obj = new io.realm.com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxy();
                    } finally {
                        objectContext.clear();
                    }
                }
            }
        }
        // obj is still null when update was false, no row had the id, or the id was missing or
        // null.
        if (obj == null) {
            // An id key must be present, even if its value is null. A null id goes to
            // createObjectInternal as a null primary key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxy) realm.createObjectInternal(SPReportEntitySub.class, null, true, excludeFields);
                } else {
                    // getInt reads the new row's key; the fields below are then set on the freshly
                    // created managed proxy.
                    obj = (io.realm.com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxy) realm.createObjectInternal(SPReportEntitySub.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here on obj is a constructed proxy, so every setter takes the normal path and
        // writes the row immediately.
        com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface objProxy = (com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) obj;
        // Each key is applied only if present, so an absent key leaves the column untouched. An
        // explicit JSON null clears a nullable string column.
        if (json.has("equipmentUuid")) {
            if (json.isNull("equipmentUuid")) {
                objProxy.realmSet$equipmentUuid(null);
            } else {
                // org.json's getString coerces a non-string value, such as a number, to its text
                // form rather than failing.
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
        // A null for a required integer throws, but columns set before it in this call are already
        // written in the open transaction.
        if (json.has("errorDuration")) {
            if (json.isNull("errorDuration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'errorDuration' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as a number.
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
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                objProxy.realmSet$type((int) json.getInt("type"));
            }
        }
        // published is required, so null is rejected just like the integer fields.
        if (json.has("published")) {
            if (json.isNull("published")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'published' to null.");
            } else {
                // getBoolean throws JSONException when the value cannot be read as a boolean.
                objProxy.realmSet$published((boolean) json.getBoolean("published"));
            }
        }
        if (json.has("fromEnd")) {
            if (json.isNull("fromEnd")) {
                objProxy.realmSet$fromEnd(null);
            } else {
                objProxy.realmSet$fromEnd((String) json.getString("fromEnd"));
            }
        }
        if (json.has("localeTime")) {
            if (json.isNull("localeTime")) {
                objProxy.realmSet$localeTime(null);
            } else {
                objProxy.realmSet$localeTime((String) json.getString("localeTime"));
            }
        }
        if (json.has("timezone")) {
            if (json.isNull("timezone")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timezone' to null.");
            } else {
                objProxy.realmSet$timezone((int) json.getInt("timezone"));
            }
        }
        if (json.has("dayUsingDuration")) {
            if (json.isNull("dayUsingDuration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dayUsingDuration' to null.");
            } else {
                objProxy.realmSet$dayUsingDuration((int) json.getInt("dayUsingDuration"));
            }
        }
        if (json.has("rank")) {
            if (json.isNull("rank")) {
                objProxy.realmSet$rank(null);
            } else {
                objProxy.realmSet$rank((String) json.getString("rank"));
            }
        }
        if (json.has("rankNo")) {
            if (json.isNull("rankNo")) {
                objProxy.realmSet$rankNo(null);
            } else {
                objProxy.realmSet$rankNo((String) json.getString("rankNo"));
            }
        }
        if (json.has("trend")) {
            if (json.isNull("trend")) {
                objProxy.realmSet$trend(null);
            } else {
                objProxy.realmSet$trend((String) json.getString("trend"));
            }
        }
        if (json.has("dayRemindCount")) {
            if (json.isNull("dayRemindCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dayRemindCount' to null.");
            } else {
                objProxy.realmSet$dayRemindCount((int) json.getInt("dayRemindCount"));
            }
        }
        if (json.has("totalRemindCount")) {
            if (json.isNull("totalRemindCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalRemindCount' to null.");
            } else {
                objProxy.realmSet$totalRemindCount((int) json.getInt("totalRemindCount"));
            }
        }
        if (json.has("reportId")) {
            if (json.isNull("reportId")) {
                objProxy.realmSet$reportId(null);
            } else {
                objProxy.realmSet$reportId((String) json.getString("reportId"));
            }
        }
        // level is the last key handled; anything after it in the JSON has no effect.
        if (json.has("level")) {
            if (json.isNull("level")) {
                objProxy.realmSet$level(null);
            } else {
                objProxy.realmSet$level((String) json.getString("level"));
            }
        }
        // Returns the managed proxy, whether it was found by id or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain, unmanaged SPReportEntitySub, then hands it
     * to copyToRealmOrUpdate, which inserts it or overwrites the row with the same id. Unlike
     * createOrUpdateUsingJsonObject, a key absent from the stream does not preserve the stored
     * column, because the whole plain object is written and absent fields carry whatever a newly
     * constructed SPReportEntitySub holds.
     */
    @SuppressWarnings("cast")
    public static SPReportEntitySub createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain entity rather than a proxy, so the realmSet$ calls below reach the
        // entity's own setters, not this class's row-backed ones.
        SPReportEntitySub obj = new SPReportEntitySub();
        com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface objProxy = (com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) obj;
        // Tracks whether an id was seen; the check waits until the whole object has been read.
        boolean foundPrimaryKey = false;
        // Requires the next token to be the start of an object; JsonReader throws otherwise.
        reader.beginObject();
        // Keys are handled in stream order. If a key appears twice, the later value replaces the
        // earlier one on the plain object.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // Consumes the null token before throwing, since id is a required primary key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextInt throws if the token is not a number that fits in an int. On the
                    // plain object the id setter has no construction guard, so the value is simply
                    // stored.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                foundPrimaryKey = true;
            } else if (name.equals("equipmentUuid")) {
                // A null string value is consumed with skipValue, and the field is set to null
                // explicitly.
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
                // Required integer fields reject null the same way as id: the token is consumed
                // and IllegalArgumentException is thrown.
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
            } else if (name.equals("published")) {
                // A null for published is rejected in the same way, since the boolean column is
                // required.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'published' to null.");
                } else {
                    // nextBoolean throws if the token is not a JSON boolean.
                    objProxy.realmSet$published((boolean) reader.nextBoolean());
                }
            } else if (name.equals("fromEnd")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fromEnd(null);
                } else {
                    objProxy.realmSet$fromEnd((String) reader.nextString());
                }
            } else if (name.equals("localeTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$localeTime(null);
                } else {
                    objProxy.realmSet$localeTime((String) reader.nextString());
                }
            } else if (name.equals("timezone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'timezone' to null.");
                } else {
                    objProxy.realmSet$timezone((int) reader.nextInt());
                }
            } else if (name.equals("dayUsingDuration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dayUsingDuration' to null.");
                } else {
                    objProxy.realmSet$dayUsingDuration((int) reader.nextInt());
                }
            } else if (name.equals("rank")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rank(null);
                } else {
                    objProxy.realmSet$rank((String) reader.nextString());
                }
            } else if (name.equals("rankNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rankNo(null);
                } else {
                    objProxy.realmSet$rankNo((String) reader.nextString());
                }
            } else if (name.equals("trend")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$trend(null);
                } else {
                    objProxy.realmSet$trend((String) reader.nextString());
                }
            } else if (name.equals("dayRemindCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dayRemindCount' to null.");
                } else {
                    objProxy.realmSet$dayRemindCount((int) reader.nextInt());
                }
            } else if (name.equals("totalRemindCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalRemindCount' to null.");
                } else {
                    objProxy.realmSet$totalRemindCount((int) reader.nextInt());
                }
            } else if (name.equals("reportId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$reportId(null);
                } else {
                    objProxy.realmSet$reportId((String) reader.nextString());
                }
            } else if (name.equals("level")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$level(null);
                } else {
                    objProxy.realmSet$level((String) reader.nextString());
                }
            } else {
                // Keys that match no property are skipped along with their whole value, including
                // any nested object or array.
                reader.skipValue();
            }
        }
        // Closes the object before the id check, so the reader is left past this object when the
        // method returns normally.
        reader.endObject();
        // Missing id is reported only now, after all other fields have been read into the plain
        // object.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Inserts or overwrites by id and returns the managed result, not the plain obj built
        // above.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy for this class. The context is cleared right after
     * construction so that later proxies built on this thread do not pick up this row.
     */
    static com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SPReportEntitySub.class), false, Collections.<String> emptyList());
        io.realm.com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxy obj = new io.realm.com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Turns any SPReportEntitySub into a managed one in this Realm. A live managed object from the
     * same Realm file is returned unchanged. One from another thread is rejected. Otherwise, with
     * update true and a row holding the same id, that row is overwritten through update; in every
     * other case a new row is made through copy. Example: a plain object with id 7 and update true
     * becomes the proxy of row 7 if it exists, else a new row 7.
     */
    public static SPReportEntitySub copyOrUpdate(Realm realm, SPReportEntitySubColumnInfo columnInfo, SPReportEntitySub object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this check entirely and are always copied or updated, even when they
        // come from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Managed objects are bound to their thread, so objects from another thread's
                // Realm are refused rather than read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same Realm file, so the object is already managed there and
                // nothing is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object, so a source seen earlier in the same operation maps
        // to the proxy already made for it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SPReportEntitySub) cachedRealmObject;
        }

        SPReportEntitySub realmObject = null;
        // canUpdate drops to false when no row has the id, and the call then falls through to
        // copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SPReportEntitySub.class);
            long pkColumnKey = columnInfo.idColKey;
            // Looks the row up by the source's int id, widened to long for the search.
            long rowIndex = table.findFirstLong(pkColumnKey, (long) ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Builds the proxy for the found row with acceptDefaultValue false, and clears
                    // the context in finally.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxy();
                    // The cache entry is added before update runs, so the same source maps to this
                    // row during the rest of the operation.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the found row with all of the source's values; copy creates a new row
        // from them.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every field of newObject and returns its proxy. The id is added
     * along with the other values, so the new row gets it as its primary key. A source already in
     * the cache is not copied again.
     */
    public static SPReportEntitySub copy(Realm realm, SPReportEntitySubColumnInfo columnInfo, SPReportEntitySub newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SPReportEntitySub) cachedRealmObject;
        }

        com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface realmObjectSource = (com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) newObject;

        Table table = realm.getTable(SPReportEntitySub.class);
        // The builder gathers the values first and writes them as one row; the ImportFlag set is
        // passed through to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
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
        builder.addBoolean(columnInfo.publishedColKey, realmObjectSource.realmGet$published());
        builder.addString(columnInfo.fromEndColKey, realmObjectSource.realmGet$fromEnd());
        builder.addString(columnInfo.localeTimeColKey, realmObjectSource.realmGet$localeTime());
        builder.addInteger(columnInfo.timezoneColKey, realmObjectSource.realmGet$timezone());
        builder.addInteger(columnInfo.dayUsingDurationColKey, realmObjectSource.realmGet$dayUsingDuration());
        builder.addString(columnInfo.rankColKey, realmObjectSource.realmGet$rank());
        builder.addString(columnInfo.rankNoColKey, realmObjectSource.realmGet$rankNo());
        builder.addString(columnInfo.trendColKey, realmObjectSource.realmGet$trend());
        builder.addInteger(columnInfo.dayRemindCountColKey, realmObjectSource.realmGet$dayRemindCount());
        builder.addInteger(columnInfo.totalRemindCountColKey, realmObjectSource.realmGet$totalRemindCount());
        builder.addString(columnInfo.reportIdColKey, realmObjectSource.realmGet$reportId());
        builder.addString(columnInfo.levelColKey, realmObjectSource.realmGet$level());

        // Only here is the row actually created, with all 32 values collected above.
        UncheckedRow uncheckedRow = builder.createNewObject();
        // The proxy comes from newProxyInstance, so construction adds no default values on top of
        // the copied ones.
        io.realm.com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxy realmObjectCopy = newProxyInstance(realm, uncheckedRow);
        // Caching the result lets repeated references to the same source in one operation resolve
        // to this one row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the native table without building a proxy, and returns the row
     * key. A live managed object from the same file returns its existing key with no write. A row
     * that already holds the id raises a duplicate primary key exception, so this never updates.
     * Null strings are skipped, while integer and boolean columns are always written.
     */
    public static long insert(Realm realm, SPReportEntitySub object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only a same-file object is short-circuited. A managed object from another file is
            // read through its accessors and written as a new row here.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // Works on the raw table pointer and column keys for the rest of the method, so no proxy
        // objects are created.
        Table table = realm.getTable(SPReportEntitySub.class);
        long tableNativePtr = table.getNativePtr();
        SPReportEntitySubColumnInfo columnInfo = (SPReportEntitySubColumnInfo) realm.getSchema().getColumnInfo(SPReportEntitySub.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // primaryKeyValue is the boxed id, passed to the duplicate-key exception below.
        Object primaryKeyValue = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            // Searches the id column for the int id; NO_MATCH means no row uses it yet.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its primary key set. The other columns are filled in below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$id());
        } else {
            // Insert never overwrites: an existing id aborts this object with an exception.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the columns are written, mapping the source object to its row.
        cache.put(object, rowIndex);
        String realmGet$equipmentUuid = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$equipmentUuid();
        // A null string is not written, so that column keeps whatever the new row started with.
        if (realmGet$equipmentUuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.equipmentUuidColKey, rowIndex, realmGet$equipmentUuid, false);
        }
        String realmGet$beginTime = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$beginTime();
        if (realmGet$beginTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.beginTimeColKey, rowIndex, realmGet$beginTime, false);
        }
        String realmGet$endTime = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$endTime();
        if (realmGet$endTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTimeColKey, rowIndex, realmGet$endTime, false);
        }
        String realmGet$pushTime = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$pushTime();
        if (realmGet$pushTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pushTimeColKey, rowIndex, realmGet$pushTime, false);
        }
        // Integer columns are written unconditionally, since the getters return primitive ints.
        // The final false marks these as ordinary, not default-value, writes.
        Table.nativeSetLong(tableNativePtr, columnInfo.errorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$errorDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.usingDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$usingDuration(), false);
        String realmGet$proportion = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$proportion();
        if (realmGet$proportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.proportionColKey, rowIndex, realmGet$proportion, false);
        }
        String realmGet$createTime = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.rightDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$rightDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seriousErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$seriousErrorDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mildErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$mildErrorDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.moderateErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$moderateErrorDuration(), false);
        String realmGet$rightProportion = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$rightProportion();
        if (realmGet$rightProportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rightProportionColKey, rowIndex, realmGet$rightProportion, false);
        }
        String realmGet$seriousProportion = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$seriousProportion();
        if (realmGet$seriousProportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriousProportionColKey, rowIndex, realmGet$seriousProportion, false);
        }
        String realmGet$mildProportion = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$mildProportion();
        if (realmGet$mildProportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mildProportionColKey, rowIndex, realmGet$mildProportion, false);
        }
        String realmGet$moderateProportion = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$moderateProportion();
        if (realmGet$moderateProportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.moderateProportionColKey, rowIndex, realmGet$moderateProportion, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.haveReadColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$haveRead(), false);
        String realmGet$title = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$type(), false);
        // The required boolean is written unconditionally as well.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.publishedColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$published(), false);
        String realmGet$fromEnd = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$fromEnd();
        if (realmGet$fromEnd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromEndColKey, rowIndex, realmGet$fromEnd, false);
        }
        String realmGet$localeTime = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$localeTime();
        if (realmGet$localeTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localeTimeColKey, rowIndex, realmGet$localeTime, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timezoneColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$timezone(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dayUsingDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$dayUsingDuration(), false);
        String realmGet$rank = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$rank();
        if (realmGet$rank != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rankColKey, rowIndex, realmGet$rank, false);
        }
        String realmGet$rankNo = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$rankNo();
        if (realmGet$rankNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rankNoColKey, rowIndex, realmGet$rankNo, false);
        }
        String realmGet$trend = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$trend();
        if (realmGet$trend != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trendColKey, rowIndex, realmGet$trend, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dayRemindCountColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$dayRemindCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalRemindCountColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$totalRemindCount(), false);
        String realmGet$reportId = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$reportId();
        if (realmGet$reportId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reportIdColKey, rowIndex, realmGet$reportId, false);
        }
        String realmGet$level = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$level();
        if (realmGet$level != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.levelColKey, rowIndex, realmGet$level, false);
        }
        // Returns the row key of the newly created row.
        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, pointer and column info are looked up once and reused for
     * every object. Objects already in the cache are skipped, so a source appearing twice is
     * written once. A duplicate id throws part way through, and rows written for earlier objects
     * are not undone here.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SPReportEntitySub.class);
        long tableNativePtr = table.getNativePtr();
        SPReportEntitySubColumnInfo columnInfo = (SPReportEntitySubColumnInfo) realm.getSchema().getColumnInfo(SPReportEntitySub.class);
        long pkColumnKey = columnInfo.idColKey;
        SPReportEntitySub object = null;
        while (objects.hasNext()) {
            object = (SPReportEntitySub) objects.next();
            // Only objects not yet handled in this batch are processed.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // A live managed object from the same file only has its existing key recorded
                    // in the cache; nothing is written for it.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                // The boxed id is kept for the duplicate-key exception message.
                Object primaryKeyValue = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Creates the row with its primary key before the remaining columns are
                    // written.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$id());
                } else {
                    // As in the single insert, an existing id is an error here, not an update.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recording the key before writing fields means a later occurrence of this object
                // in the iterator is skipped.
                cache.put(object, rowIndex);
                // Null strings are skipped, so their columns keep the new row's starting value.
                String realmGet$equipmentUuid = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$equipmentUuid();
                if (realmGet$equipmentUuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.equipmentUuidColKey, rowIndex, realmGet$equipmentUuid, false);
                }
                String realmGet$beginTime = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$beginTime();
                if (realmGet$beginTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.beginTimeColKey, rowIndex, realmGet$beginTime, false);
                }
                String realmGet$endTime = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$endTime();
                if (realmGet$endTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.endTimeColKey, rowIndex, realmGet$endTime, false);
                }
                String realmGet$pushTime = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$pushTime();
                if (realmGet$pushTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pushTimeColKey, rowIndex, realmGet$pushTime, false);
                }
                // Required integer columns are always written for each object.
                Table.nativeSetLong(tableNativePtr, columnInfo.errorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$errorDuration(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.usingDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$usingDuration(), false);
                String realmGet$proportion = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$proportion();
                if (realmGet$proportion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.proportionColKey, rowIndex, realmGet$proportion, false);
                }
                String realmGet$createTime = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$createTime();
                if (realmGet$createTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.rightDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$rightDuration(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.seriousErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$seriousErrorDuration(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.mildErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$mildErrorDuration(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.moderateErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$moderateErrorDuration(), false);
                String realmGet$rightProportion = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$rightProportion();
                if (realmGet$rightProportion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rightProportionColKey, rowIndex, realmGet$rightProportion, false);
                }
                String realmGet$seriousProportion = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$seriousProportion();
                if (realmGet$seriousProportion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seriousProportionColKey, rowIndex, realmGet$seriousProportion, false);
                }
                String realmGet$mildProportion = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$mildProportion();
                if (realmGet$mildProportion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mildProportionColKey, rowIndex, realmGet$mildProportion, false);
                }
                String realmGet$moderateProportion = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$moderateProportion();
                if (realmGet$moderateProportion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.moderateProportionColKey, rowIndex, realmGet$moderateProportion, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.haveReadColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$haveRead(), false);
                String realmGet$title = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$type(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.publishedColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$published(), false);
                String realmGet$fromEnd = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$fromEnd();
                if (realmGet$fromEnd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fromEndColKey, rowIndex, realmGet$fromEnd, false);
                }
                String realmGet$localeTime = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$localeTime();
                if (realmGet$localeTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localeTimeColKey, rowIndex, realmGet$localeTime, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timezoneColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$timezone(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dayUsingDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$dayUsingDuration(), false);
                String realmGet$rank = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$rank();
                if (realmGet$rank != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rankColKey, rowIndex, realmGet$rank, false);
                }
                String realmGet$rankNo = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$rankNo();
                if (realmGet$rankNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rankNoColKey, rowIndex, realmGet$rankNo, false);
                }
                String realmGet$trend = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$trend();
                if (realmGet$trend != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trendColKey, rowIndex, realmGet$trend, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.dayRemindCountColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$dayRemindCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalRemindCountColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$totalRemindCount(), false);
                String realmGet$reportId = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$reportId();
                if (realmGet$reportId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reportIdColKey, rowIndex, realmGet$reportId, false);
                }
                String realmGet$level = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$level();
                if (realmGet$level != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.levelColKey, rowIndex, realmGet$level, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused instead of rejected. Every
     * column is then overwritten, and null strings are written as explicit nulls rather than
     * skipped. Example: a stored row 7 with title "a" and a source with id 7 and a null title ends
     * with title cleared.
     */
    public static long insertOrUpdate(Realm realm, SPReportEntitySub object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A live managed object from the same file returns its own row key without any write.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SPReportEntitySub.class);
        long tableNativePtr = table.getNativePtr();
        SPReportEntitySubColumnInfo columnInfo = (SPReportEntitySubColumnInfo) realm.getSchema().getColumnInfo(SPReportEntitySub.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            // Searches the id column; a match means the existing row is overwritten below.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // A row is created only when no row has this id; otherwise the found row is reused.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The cache records which row the source object ended up in, whether new or existing.
        cache.put(object, rowIndex);
        String realmGet$equipmentUuid = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$equipmentUuid();
        if (realmGet$equipmentUuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.equipmentUuidColKey, rowIndex, realmGet$equipmentUuid, false);
        } else {
            // Unlike insert, a null value clears the column, so an update does not leave an old
            // string behind.
            Table.nativeSetNull(tableNativePtr, columnInfo.equipmentUuidColKey, rowIndex, false);
        }
        String realmGet$beginTime = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$beginTime();
        if (realmGet$beginTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.beginTimeColKey, rowIndex, realmGet$beginTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.beginTimeColKey, rowIndex, false);
        }
        String realmGet$endTime = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$endTime();
        if (realmGet$endTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTimeColKey, rowIndex, realmGet$endTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endTimeColKey, rowIndex, false);
        }
        String realmGet$pushTime = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$pushTime();
        if (realmGet$pushTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pushTimeColKey, rowIndex, realmGet$pushTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pushTimeColKey, rowIndex, false);
        }
        // Integer columns are overwritten in both the new-row and existing-row cases.
        Table.nativeSetLong(tableNativePtr, columnInfo.errorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$errorDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.usingDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$usingDuration(), false);
        String realmGet$proportion = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$proportion();
        if (realmGet$proportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.proportionColKey, rowIndex, realmGet$proportion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.proportionColKey, rowIndex, false);
        }
        String realmGet$createTime = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createTimeColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.rightDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$rightDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seriousErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$seriousErrorDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mildErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$mildErrorDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.moderateErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$moderateErrorDuration(), false);
        String realmGet$rightProportion = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$rightProportion();
        if (realmGet$rightProportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rightProportionColKey, rowIndex, realmGet$rightProportion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rightProportionColKey, rowIndex, false);
        }
        String realmGet$seriousProportion = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$seriousProportion();
        if (realmGet$seriousProportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriousProportionColKey, rowIndex, realmGet$seriousProportion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seriousProportionColKey, rowIndex, false);
        }
        String realmGet$mildProportion = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$mildProportion();
        if (realmGet$mildProportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mildProportionColKey, rowIndex, realmGet$mildProportion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mildProportionColKey, rowIndex, false);
        }
        String realmGet$moderateProportion = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$moderateProportion();
        if (realmGet$moderateProportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.moderateProportionColKey, rowIndex, realmGet$moderateProportion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.moderateProportionColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.haveReadColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$haveRead(), false);
        String realmGet$title = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$type(), false);
        // The required boolean is overwritten unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.publishedColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$published(), false);
        String realmGet$fromEnd = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$fromEnd();
        if (realmGet$fromEnd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromEndColKey, rowIndex, realmGet$fromEnd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fromEndColKey, rowIndex, false);
        }
        String realmGet$localeTime = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$localeTime();
        if (realmGet$localeTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localeTimeColKey, rowIndex, realmGet$localeTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localeTimeColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timezoneColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$timezone(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dayUsingDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$dayUsingDuration(), false);
        String realmGet$rank = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$rank();
        if (realmGet$rank != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rankColKey, rowIndex, realmGet$rank, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rankColKey, rowIndex, false);
        }
        String realmGet$rankNo = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$rankNo();
        if (realmGet$rankNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rankNoColKey, rowIndex, realmGet$rankNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rankNoColKey, rowIndex, false);
        }
        String realmGet$trend = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$trend();
        if (realmGet$trend != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trendColKey, rowIndex, realmGet$trend, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.trendColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dayRemindCountColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$dayRemindCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.totalRemindCountColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$totalRemindCount(), false);
        String realmGet$reportId = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$reportId();
        if (realmGet$reportId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reportIdColKey, rowIndex, realmGet$reportId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reportIdColKey, rowIndex, false);
        }
        String realmGet$level = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$level();
        if (realmGet$level != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.levelColKey, rowIndex, realmGet$level, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.levelColKey, rowIndex, false);
        }
        // Returns the key of the row that now holds the object's values.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Each object not yet in the cache is upserted by id, with every
     * column overwritten and null strings written as nulls. A managed object from the same file
     * only has its key recorded. The table lookups are done once for the whole iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SPReportEntitySub.class);
        long tableNativePtr = table.getNativePtr();
        SPReportEntitySubColumnInfo columnInfo = (SPReportEntitySubColumnInfo) realm.getSchema().getColumnInfo(SPReportEntitySub.class);
        long pkColumnKey = columnInfo.idColKey;
        SPReportEntitySub object = null;
        while (objects.hasNext()) {
            object = (SPReportEntitySub) objects.next();
            // A source already handled earlier in this batch is not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // A live managed object from the same file is not rewritten; only its existing
                    // key is cached.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$id());
                }
                // No duplicate check here: an existing row with the same id is simply reused.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$id());
                }
                // The cache entry is added before the fields are written, whether the row is new
                // or reused.
                cache.put(object, rowIndex);
                // Each nullable string is either written or explicitly cleared, so nothing from an
                // earlier version of the row survives.
                String realmGet$equipmentUuid = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$equipmentUuid();
                if (realmGet$equipmentUuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.equipmentUuidColKey, rowIndex, realmGet$equipmentUuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.equipmentUuidColKey, rowIndex, false);
                }
                String realmGet$beginTime = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$beginTime();
                if (realmGet$beginTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.beginTimeColKey, rowIndex, realmGet$beginTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.beginTimeColKey, rowIndex, false);
                }
                String realmGet$endTime = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$endTime();
                if (realmGet$endTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.endTimeColKey, rowIndex, realmGet$endTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endTimeColKey, rowIndex, false);
                }
                String realmGet$pushTime = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$pushTime();
                if (realmGet$pushTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pushTimeColKey, rowIndex, realmGet$pushTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pushTimeColKey, rowIndex, false);
                }
                // Required integer columns are written for every object processed.
                Table.nativeSetLong(tableNativePtr, columnInfo.errorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$errorDuration(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.usingDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$usingDuration(), false);
                String realmGet$proportion = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$proportion();
                if (realmGet$proportion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.proportionColKey, rowIndex, realmGet$proportion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.proportionColKey, rowIndex, false);
                }
                String realmGet$createTime = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$createTime();
                if (realmGet$createTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createTimeColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.rightDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$rightDuration(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.seriousErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$seriousErrorDuration(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.mildErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$mildErrorDuration(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.moderateErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$moderateErrorDuration(), false);
                String realmGet$rightProportion = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$rightProportion();
                if (realmGet$rightProportion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rightProportionColKey, rowIndex, realmGet$rightProportion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rightProportionColKey, rowIndex, false);
                }
                String realmGet$seriousProportion = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$seriousProportion();
                if (realmGet$seriousProportion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seriousProportionColKey, rowIndex, realmGet$seriousProportion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.seriousProportionColKey, rowIndex, false);
                }
                String realmGet$mildProportion = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$mildProportion();
                if (realmGet$mildProportion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mildProportionColKey, rowIndex, realmGet$mildProportion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mildProportionColKey, rowIndex, false);
                }
                String realmGet$moderateProportion = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$moderateProportion();
                if (realmGet$moderateProportion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.moderateProportionColKey, rowIndex, realmGet$moderateProportion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.moderateProportionColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.haveReadColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$haveRead(), false);
                String realmGet$title = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$type(), false);
                // The published boolean is written for every object processed.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.publishedColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$published(), false);
                String realmGet$fromEnd = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$fromEnd();
                if (realmGet$fromEnd != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fromEndColKey, rowIndex, realmGet$fromEnd, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fromEndColKey, rowIndex, false);
                }
                String realmGet$localeTime = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$localeTime();
                if (realmGet$localeTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localeTimeColKey, rowIndex, realmGet$localeTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.localeTimeColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.timezoneColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$timezone(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dayUsingDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$dayUsingDuration(), false);
                String realmGet$rank = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$rank();
                if (realmGet$rank != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rankColKey, rowIndex, realmGet$rank, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rankColKey, rowIndex, false);
                }
                String realmGet$rankNo = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$rankNo();
                if (realmGet$rankNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rankNoColKey, rowIndex, realmGet$rankNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rankNoColKey, rowIndex, false);
                }
                String realmGet$trend = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$trend();
                if (realmGet$trend != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trendColKey, rowIndex, realmGet$trend, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.trendColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.dayRemindCountColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$dayRemindCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.totalRemindCountColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$totalRemindCount(), false);
                String realmGet$reportId = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$reportId();
                if (realmGet$reportId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reportIdColKey, rowIndex, realmGet$reportId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reportIdColKey, rowIndex, false);
                }
                String realmGet$level = ((com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) object).realmGet$level();
                if (realmGet$level != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.levelColKey, rowIndex, realmGet$level, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.levelColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new plain SPReportEntitySub that no longer tracks the Realm.
     * The depth arguments and the cache's minDepth bookkeeping let a graph copy share one plain
     * object per source. This class has only scalar columns, so every field is copied at any
     * allowed depth.
     */
    public static SPReportEntitySub createDetachedCopy(SPReportEntitySub realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null once the requested depth is exceeded or for a null source, so callers must
        // expect null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SPReportEntitySub unmanagedObject;
        // First visit: a new plain object is cached with the depth at which it was reached.
        if (cachedObject == null) {
            unmanagedObject = new SPReportEntitySub();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If the object was already reached at this depth or a shallower one, the cached copy
            // is returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (SPReportEntitySub) cachedObject.object;
            }
            // Reached again at a shallower depth, for example 1 after an earlier visit at 3: the
            // cached object is reused, its minDepth becomes 1, and its fields are filled again
            // below.
            unmanagedObject = (SPReportEntitySub) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface unmanagedCopy = (com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) unmanagedObject;
        com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface realmSource = (com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // unmanagedCopy is a plain SPReportEntitySub, so these setters store into the entity's own
        // fields. Each value is read from the managed row, so the source's Realm must still be
        // usable here.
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
        unmanagedCopy.realmSet$published(realmSource.realmGet$published());
        unmanagedCopy.realmSet$fromEnd(realmSource.realmGet$fromEnd());
        unmanagedCopy.realmSet$localeTime(realmSource.realmGet$localeTime());
        unmanagedCopy.realmSet$timezone(realmSource.realmGet$timezone());
        unmanagedCopy.realmSet$dayUsingDuration(realmSource.realmGet$dayUsingDuration());
        unmanagedCopy.realmSet$rank(realmSource.realmGet$rank());
        unmanagedCopy.realmSet$rankNo(realmSource.realmGet$rankNo());
        unmanagedCopy.realmSet$trend(realmSource.realmGet$trend());
        unmanagedCopy.realmSet$dayRemindCount(realmSource.realmGet$dayRemindCount());
        unmanagedCopy.realmSet$totalRemindCount(realmSource.realmGet$totalRemindCount());
        unmanagedCopy.realmSet$reportId(realmSource.realmGet$reportId());
        unmanagedCopy.realmSet$level(realmSource.realmGet$level());

        // Returns the plain copy, which can be used after the Realm is closed.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with every field of newObject and returns the same
     * managed realmObject. The builder receives only the table, the flags and the values, so it
     * identifies the row by the id value added first. That id must therefore equal the row's own
     * id, which copyOrUpdate ensures by looking the row up with it.
     */
    static SPReportEntitySub update(Realm realm, SPReportEntitySubColumnInfo columnInfo, SPReportEntitySub realmObject, SPReportEntitySub newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface realmObjectTarget = (com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) realmObject;
        com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface realmObjectSource = (com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxyInterface) newObject;
        Table table = realm.getTable(SPReportEntitySub.class);
        // The ImportFlag set is passed through to the builder, which applies the values in one
        // step.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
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
        builder.addBoolean(columnInfo.publishedColKey, realmObjectSource.realmGet$published());
        builder.addString(columnInfo.fromEndColKey, realmObjectSource.realmGet$fromEnd());
        builder.addString(columnInfo.localeTimeColKey, realmObjectSource.realmGet$localeTime());
        builder.addInteger(columnInfo.timezoneColKey, realmObjectSource.realmGet$timezone());
        builder.addInteger(columnInfo.dayUsingDurationColKey, realmObjectSource.realmGet$dayUsingDuration());
        builder.addString(columnInfo.rankColKey, realmObjectSource.realmGet$rank());
        builder.addString(columnInfo.rankNoColKey, realmObjectSource.realmGet$rankNo());
        builder.addString(columnInfo.trendColKey, realmObjectSource.realmGet$trend());
        builder.addInteger(columnInfo.dayRemindCountColKey, realmObjectSource.realmGet$dayRemindCount());
        builder.addInteger(columnInfo.totalRemindCountColKey, realmObjectSource.realmGet$totalRemindCount());
        builder.addString(columnInfo.reportIdColKey, realmObjectSource.realmGet$reportId());
        builder.addString(columnInfo.levelColKey, realmObjectSource.realmGet$level());

        // Applies all 32 collected values to the existing row in one write.
        builder.updateExistingTopLevelObject();
        // The returned proxy is unchanged; its getters now see the new values because they read
        // the row.
        return realmObject;
    }

    /**
     * Produces text such as SPReportEntitySub = proxy[{id:7},{equipmentUuid:null},...] with all 32
     * fields in schema order.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted row or closed Realm yields this fixed text instead of throwing from the
        // getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SPReportEntitySub = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{equipmentUuid:");
        // Null strings are printed as the word null; each nullable getter is called twice, once
        // for the check and once for the value.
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
        stringBuilder.append("{published:");
        stringBuilder.append(realmGet$published());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fromEnd:");
        stringBuilder.append(realmGet$fromEnd() != null ? realmGet$fromEnd() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localeTime:");
        stringBuilder.append(realmGet$localeTime() != null ? realmGet$localeTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timezone:");
        stringBuilder.append(realmGet$timezone());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dayUsingDuration:");
        stringBuilder.append(realmGet$dayUsingDuration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rank:");
        stringBuilder.append(realmGet$rank() != null ? realmGet$rank() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rankNo:");
        stringBuilder.append(realmGet$rankNo() != null ? realmGet$rankNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trend:");
        stringBuilder.append(realmGet$trend() != null ? realmGet$trend() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dayRemindCount:");
        stringBuilder.append(realmGet$dayRemindCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalRemindCount:");
        stringBuilder.append(realmGet$totalRemindCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reportId:");
        stringBuilder.append(realmGet$reportId() != null ? realmGet$reportId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level:");
        stringBuilder.append(realmGet$level() != null ? realmGet$level() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy's Realm and row binding to Realm's internal code and to the copy and
     * insert paths above.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the row, namely the Realm path, table name and object key, not its
     * field values. Two proxies for the same row therefore hash alike, consistent with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Starts from 17 and folds each part in with a multiplier of 31.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its high half into its low half. Key
        // 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003, and the cast keeps 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table, in the same Realm
     * file, with the same frozen state and the same Realm version. Field values are never
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match is required, so a proxy never equals a plain SPReportEntitySub even if
        // all fields match.
        if (o == null || getClass() != o.getClass()) return false;

        com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxy aSPReportEntitySub = (com_meldenix_cloud_entity_realm_SPReportEntitySubRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aSPReportEntitySub.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live proxy of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from different versions of the same file are not equal, even for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSPReportEntitySub.proxyState.getRow$realm().getTable().getName();
        // Null-safe table name comparison, as for the path.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key identifies the row within the table, which is the final deciding check.
        if (proxyState.getRow$realm().getObjectKey() != aSPReportEntitySub.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}

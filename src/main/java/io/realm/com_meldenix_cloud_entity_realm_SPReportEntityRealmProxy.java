/*
 * Maps SPReportEntity objects onto a Realm table of twenty-one columns, keyed by the integer id.
 * It covers the column keys read from the schema, accessors that read and write the bound row, the
 * expected schema, JSON import, copying and inserting into a Realm, detached copies, and identity
 * methods. No proxy is bound through constructor arguments: callers fill the thread-local object
 * context, construct the proxy and clear the context, and realm$injectObjectContext reads Realm,
 * row and column keys from it. copyOrUpdate either overwrites the row matching the id through
 * update or creates one through copy, while insert and insertOrUpdate write through the native
 * table pointer.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.meldenix.cloud.entity.realm.SPReportEntity;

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
 * Subclasses the model so that each property access goes through the realmGet$/realmSet$ overrides
 * below and reaches the stored row instead of Java fields. The columnInfo and proxyState fields
 * must be filled by realm$injectObjectContext before any accessor runs, because every accessor
 * dereferences both without a null check.
 */
@SuppressWarnings("all")
public class com_meldenix_cloud_entity_realm_SPReportEntityRealmProxy extends SPReportEntity
    implements RealmObjectProxy, com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface {

    /**
     * Caches the native column key of each of the 21 persisted properties, looked up once by name
     * so that accessors and writers can address a column by a plain long. A property added to the
     * model needs a new key field here, a matching addColumnDetails call, a line in copy, and a
     * schema entry in createExpectedObjectSchemaInfo.
     */
    static final class SPReportEntityColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column; createOrUpdateUsingJsonObject, copyOrUpdate and the
         * insert methods search this column to find an existing row for an id.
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
         * Builds the key set from the live schema, so the keys match the table actually opened
         * rather than any fixed order.
         */
        SPReportEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The 21 passed to the base class is the number of addColumnDetails calls that follow;
            // the two must be changed together when a property is added or removed.
            super(21);
            // The lookup name must equal the internal class name used by ClassNameHelper and the
            // schema builder, or no schema entry is found for this table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SPReportEntity");
            // Java property name and stored column name are passed as the same string, so no
            // property here is renamed in storage; the returned key is what every accessor for
            // that property uses.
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
         * Copy constructor used by copy(boolean); the base class takes over its generic state and
         * the mutable flag, and the typed keys are filled by the call below.
         */
        SPReportEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this step the new instance would keep every typed key at the default 0 and
            // all accessors would address the wrong column.
            copy(src, this);
        }

        /**
         * Returns a new instance built from this one, so a snapshot can be taken whose keys can
         * later be refreshed apart from the original.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SPReportEntityColumnInfo(this, mutable);
        }

        /**
         * Copies each typed key from one instance to another; both arguments must be
         * SPReportEntityColumnInfo instances.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // The casts throw ClassCastException if column info for another model class is passed
            // in.
            final SPReportEntityColumnInfo src = (SPReportEntityColumnInfo) rawSrc;
            final SPReportEntityColumnInfo dst = (SPReportEntityColumnInfo) rawDst;
            // Each of the 21 keys is copied one by one; a key field left out here would keep its
            // old value in the destination after a refresh.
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
     * Built once when the class is loaded and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only in realm$injectObjectContext, from the column info held in the object context at
     * construction time.
     */
    private SPReportEntityColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value policy and excluded fields for this proxy; it stays null
     * until realm$injectObjectContext runs.
     */
    private ProxyState<SPReportEntity> proxyState;

    /**
     * The body dereferences proxyState, so it must already be set when it runs; the superclass
     * constructor runs first, and realm$injectObjectContext is the only code shown that assigns
     * it. Setter calls made before this point take the under-construction branch of each setter.
     */
    com_meldenix_cloud_entity_realm_SPReportEntityRealmProxy() {
        // After this call isUnderConstruction is false, so later setter calls write through the
        // row with a validity check instead of as default values.
        proxyState.setConstructionFinished();
    }

    /**
     * Reads the binding for this proxy from the thread-local object context that the caller filled
     * just before constructing it.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the method idempotent, so a second call cannot rebind the proxy to a different row
        // or Realm.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so the caller must set it on the same thread that
        // constructs the proxy; newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject
        // all set it immediately before new and clear it right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SPReportEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SPReportEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Stores whether setter calls made during construction should be written to the row; every
        // caller in this class passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the primary key read from the row; the stored long is narrowed to int, which keeps
     * the value because every write path in this class stores an int.
     */
    @Override
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * Always fails on a constructed proxy: the id is fixed when the row is created with its
     * primary key.
     */
    @Override
    public void realmSet$id(int value) {
        // Default values assigned to id during construction are ignored here because the row was
        // already created with its key value.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // This is a primary key field, and you cannot modify it after the object is created.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads the string cell of the bound row; a null cell comes back as null because the column is
     * not required.
     */
    @Override
    public String realmGet$equipmentUuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.equipmentUuidColKey);
    }

    /**
     * Two paths: while the proxy is being constructed the value is written as a default through
     * the Table, afterwards it is written directly through the Row after a validity check.
     */
    @Override
    public void realmSet$equipmentUuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // acceptDefaultValue is false in every context set by this class, so any value
            // assigned during construction is dropped and the stored row keeps its current
            // contents.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Skip the default value as the object is going to be added to Realm.
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The final true marks the write as a default value, which is what separates it
                // from a normal write in the non-construction branch.
                row.getTable().setNull(columnInfo.equipmentUuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.equipmentUuidColKey, row.getObjectKey(), value, true);
        } else {
            // Checks that the owning Realm is still usable on this thread before touching the row.
            proxyState.getRealm$realm().checkIfValid();
            // Null is stored as a real null cell, which the schema allows because equipmentUuid is
            // registered as not required.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.equipmentUuidColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.equipmentUuidColKey, value);
        }
    }

    /**
     * Same string read as the other optional text properties; null means the cell holds null.
     */
    @Override
    public String realmGet$beginTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.beginTimeColKey);
    }

    /**
     * Follows the same two-branch pattern as realmSet$equipmentUuid, writing to the beginTime
     * column instead.
     */
    @Override
    public void realmSet$beginTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Skip the default value as the object is going to be added to Realm.
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null value clears the cell instead of storing an empty string.
            if (value == null) {
                row.getTable().setNull(columnInfo.beginTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.beginTimeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.beginTimeColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.beginTimeColKey, value);
        }
    }

    /**
     * Reads endTime from the bound row after the validity check.
     */
    @Override
    public String realmGet$endTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.endTimeColKey);
    }

    /**
     * Writes endTime with the same construction-time and normal branches as the other optional
     * strings.
     */
    @Override
    public void realmSet$endTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Skip the default value as the object is going to be added to Realm.
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.endTimeColKey, row.getObjectKey(), value, true);
        } else {
            // Outside construction every write requires a usable Realm, and per Realm rules a
            // write transaction must be open for the row write to succeed.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.endTimeColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.endTimeColKey, value);
        }
    }

    /**
     * Reads pushTime from the bound row; null cells come back as null.
     */
    @Override
    public String realmGet$pushTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pushTimeColKey);
    }

    /**
     * Writes pushTime; a null argument clears the cell in both branches.
     */
    @Override
    public void realmSet$pushTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Skip the default value as the object is going to be added to Realm.
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pushTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.pushTimeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.pushTimeColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.pushTimeColKey, value);
        }
    }

    /**
     * Stored as a 64-bit integer and narrowed to int on read; for example a stored 90 returns 90,
     * while a value beyond int range written by some other writer would wrap.
     */
    @Override
    public int realmGet$errorDuration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.errorDurationColKey);
    }

    /**
     * Integer setters have no null branch because the argument is a primitive int, widened to long
     * for storage.
     */
    @Override
    public void realmSet$errorDuration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Skip the default value as the object is going to be added to Realm.
                return;
            }
            Row row = proxyState.getRow$realm();
            // Written as a default value because the proxy is still under construction and
            // defaults are accepted.
            row.getTable().setLong(columnInfo.errorDurationColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.errorDurationColKey, value);
        }
    }

    /**
     * Reads usingDuration with the same long-to-int narrowing as the other integer getters.
     */
    @Override
    public int realmGet$usingDuration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.usingDurationColKey);
    }

    /**
     * Writes usingDuration; the column is registered as required, which matches the primitive
     * argument.
     */
    @Override
    public void realmSet$usingDuration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Skip the default value as the object is going to be added to Realm.
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.usingDurationColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.usingDurationColKey, value);
        }
    }

    /**
     * Reads proportion as text; the column holds strings, not numbers.
     */
    @Override
    public String realmGet$proportion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.proportionColKey);
    }

    /**
     * Writes proportion with the two-branch pattern of the optional string setters.
     */
    @Override
    public void realmSet$proportion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Skip the default value as the object is going to be added to Realm.
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.proportionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.proportionColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.proportionColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.proportionColKey, value);
        }
    }

    /**
     * Reads createTime from the bound row as a string.
     */
    @Override
    public String realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.createTimeColKey);
    }

    /**
     * Writes createTime; the value is stored as given, with no parsing or format check.
     */
    @Override
    public void realmSet$createTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Skip the default value as the object is going to be added to Realm.
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.createTimeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.createTimeColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.createTimeColKey, value);
        }
    }

    /**
     * Reads rightDuration, narrowing the stored long to int.
     */
    @Override
    public int realmGet$rightDuration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.rightDurationColKey);
    }

    /**
     * Writes rightDuration; both branches widen the int to long.
     */
    @Override
    public void realmSet$rightDuration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Skip the default value as the object is going to be added to Realm.
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.rightDurationColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.rightDurationColKey, value);
        }
    }

    /**
     * Reads seriousErrorDuration, narrowing the stored long to int.
     */
    @Override
    public int realmGet$seriousErrorDuration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.seriousErrorDurationColKey);
    }

    /**
     * Writes seriousErrorDuration through the Table during construction or through the Row
     * afterwards.
     */
    @Override
    public void realmSet$seriousErrorDuration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Skip the default value as the object is going to be added to Realm.
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.seriousErrorDurationColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.seriousErrorDurationColKey, value);
        }
    }

    /**
     * Reads mildErrorDuration, narrowing the stored long to int.
     */
    @Override
    public int realmGet$mildErrorDuration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mildErrorDurationColKey);
    }

    /**
     * Writes mildErrorDuration with the same branches as the other integer setters.
     */
    @Override
    public void realmSet$mildErrorDuration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Skip the default value as the object is going to be added to Realm.
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mildErrorDurationColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.mildErrorDurationColKey, value);
        }
    }

    /**
     * Reads moderateErrorDuration, narrowing the stored long to int.
     */
    @Override
    public int realmGet$moderateErrorDuration() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.moderateErrorDurationColKey);
    }

    /**
     * Writes moderateErrorDuration; no null case exists since the argument is primitive.
     */
    @Override
    public void realmSet$moderateErrorDuration(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Skip the default value as the object is going to be added to Realm.
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.moderateErrorDurationColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.moderateErrorDurationColKey, value);
        }
    }

    /**
     * Reads rightProportion as a nullable string.
     */
    @Override
    public String realmGet$rightProportion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rightProportionColKey);
    }

    /**
     * Writes rightProportion; null clears the cell.
     */
    @Override
    public void realmSet$rightProportion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Skip the default value as the object is going to be added to Realm.
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rightProportionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.rightProportionColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.rightProportionColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.rightProportionColKey, value);
        }
    }

    /**
     * Reads seriousProportion as a nullable string.
     */
    @Override
    public String realmGet$seriousProportion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.seriousProportionColKey);
    }

    /**
     * Writes seriousProportion with the construction and normal branches.
     */
    @Override
    public void realmSet$seriousProportion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Skip the default value as the object is going to be added to Realm.
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.seriousProportionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.seriousProportionColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.seriousProportionColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.seriousProportionColKey, value);
        }
    }

    /**
     * Reads mildProportion as a nullable string.
     */
    @Override
    public String realmGet$mildProportion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mildProportionColKey);
    }

    /**
     * Writes mildProportion; null clears the cell.
     */
    @Override
    public void realmSet$mildProportion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Skip the default value as the object is going to be added to Realm.
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mildProportionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.mildProportionColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.mildProportionColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.mildProportionColKey, value);
        }
    }

    /**
     * Reads moderateProportion as a nullable string.
     */
    @Override
    public String realmGet$moderateProportion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.moderateProportionColKey);
    }

    /**
     * Writes moderateProportion with the two branches of the optional string setters.
     */
    @Override
    public void realmSet$moderateProportion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Skip the default value as the object is going to be added to Realm.
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.moderateProportionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.moderateProportionColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.moderateProportionColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.moderateProportionColKey, value);
        }
    }

    /**
     * Reads haveRead as an int narrowed from the stored long; the column is an integer, not a
     * boolean.
     */
    @Override
    public int realmGet$haveRead() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.haveReadColKey);
    }

    /**
     * Writes haveRead; any int is stored unchanged, so no range of values is enforced here.
     */
    @Override
    public void realmSet$haveRead(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Skip the default value as the object is going to be added to Realm.
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.haveReadColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.haveReadColKey, value);
        }
    }

    /**
     * Reads title as a nullable string.
     */
    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleColKey);
    }

    /**
     * Writes title; null clears the cell.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Skip the default value as the object is going to be added to Realm.
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.titleColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.titleColKey, value);
        }
    }

    /**
     * Reads type as an int narrowed from the stored long.
     */
    @Override
    public int realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeColKey);
    }

    /**
     * Writes type; the value is stored unchanged with no check against a set of allowed codes.
     */
    @Override
    public void realmSet$type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Skip the default value as the object is going to be added to Realm.
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.typeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.typeColKey, value);
        }
    }

    /**
     * Reads reportId as a nullable string; it is separate from the integer primary key id.
     */
    @Override
    public String realmGet$reportId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.reportIdColKey);
    }

    /**
     * Writes reportId; unlike id it can be changed after creation because it is not the primary
     * key.
     */
    @Override
    public void realmSet$reportId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Skip the default value as the object is going to be added to Realm.
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reportIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.reportIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.reportIdColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.reportIdColKey, value);
        }
    }

    /**
     * Describes the schema this class expects, so the Realm can compare it with or create the
     * stored table; the 21 and 0 passed to the builder are the counts of persisted and computed
     * properties registered below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "SPReportEntity", false, 21, 0);
        // flags: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
        // String properties are registered as neither primary key, indexed nor required, so they
        // accept null.
        builder.addPersistedProperty(NO_ALIAS, "equipmentUuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "beginTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "endTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "pushTime", RealmFieldType.STRING, false, false, false);
        // Integer properties other than id are registered as required, matching their primitive
        // int accessors, so they never hold null.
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
        builder.addPersistedProperty(NO_ALIAS, "reportId", RealmFieldType.STRING, false, false, false);
        // The property order here is the order of the schema description; column keys are still
        // looked up by name in SPReportEntityColumnInfo.
        return builder.build();
    }

    /**
     * Returns the schema built once at class load rather than rebuilding it per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves a fresh set of column keys from the given schema.
     */
    public static SPReportEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SPReportEntityColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name that SPReportEntityColumnInfo looks up in the schema.
     */
    public static String getSimpleClassName() {
        return "SPReportEntity";
    }

    /**
     * Exposes the internal table name as a compile-time constant, equal to the name used in the
     * schema builder and the column lookup.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SPReportEntity";
    }

    /**
     * Writes one JSON object into the Realm and returns the managed proxy. With update set, a row
     * with the same id is reused; otherwise a new row is created. Only keys present in the JSON
     * are written, so absent keys keep the existing or default values; explicit nulls clear
     * optional strings and throw for integer columns. Must be called inside a write transaction.
     */
    @SuppressWarnings("cast")
    public static SPReportEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // No fields are excluded from default handling when a new object is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_meldenix_cloud_entity_realm_SPReportEntityRealmProxy obj = null;
        // Searches the id column only when updating; without update a new row is always created,
        // which fails if the id already exists.
        if (update) {
            Table table = realm.getTable(SPReportEntity.class);
            SPReportEntityColumnInfo columnInfo = (SPReportEntityColumnInfo) realm.getSchema().getColumnInfo(SPReportEntity.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // A null or absent id leaves rowIndex at NO_MATCH, so the code falls through to the
            // create path.
            if (!json.isNull("id")) {
                // For example, with JSON {"id":7,"title":"a"} and an existing row whose id is 7,
                // findFirstLong returns that row's key and the proxy is bound to it.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            // Binds a proxy to the found row with defaults off, so construction cannot overwrite
            // stored values.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SPReportEntity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_meldenix_cloud_entity_realm_SPReportEntityRealmProxy();
                } finally {
                    // Clearing in finally keeps a stale binding from leaking into the next proxy
                    // constructed on this thread if construction throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when not updating or when no row matched; the id key must be present or nothing
        // is written.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_meldenix_cloud_entity_realm_SPReportEntityRealmProxy) realm.createObjectInternal(SPReportEntity.class, null, true, excludeFields);
                } else {
                    // JSONObject.getInt also accepts numeric strings, so {"id":"7"} creates the
                    // row with key 7.
                    obj = (io.realm.com_meldenix_cloud_entity_realm_SPReportEntityRealmProxy) realm.createObjectInternal(SPReportEntity.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // Thrown before any row is created, so a JSON object without an id leaves the
                // Realm unchanged.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Field writes go through the proxy interface, so each one reaches the bound row with a
        // validity check.
        com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface objProxy = (com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) obj;
        // Three cases per optional string: key absent leaves the cell alone, JSON null stores
        // null, any other value is written via getString.
        if (json.has("equipmentUuid")) {
            if (json.isNull("equipmentUuid")) {
                objProxy.realmSet$equipmentUuid(null);
            } else {
                // getString converts non-string values to their text form, so {"equipmentUuid":12}
                // stores "12".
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
        // Integer columns are required, so a JSON null throws; fields earlier in this sequence
        // have already been written to the row by then.
        if (json.has("errorDuration")) {
            if (json.isNull("errorDuration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'errorDuration' to null.");
            } else {
                // getInt truncates fractions, so 12.9 is stored as 12.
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
        // Same rule as errorDuration: a missing key keeps the current value, a null throws.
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
        // haveRead follows the integer rule: a null throws, any number is narrowed to int.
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
        // type follows the integer rule: a null throws, any number is narrowed to int.
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                objProxy.realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("reportId")) {
            if (json.isNull("reportId")) {
                objProxy.realmSet$reportId(null);
            } else {
                objProxy.realmSet$reportId((String) json.getString("reportId"));
            }
        }
        // The returned object is the managed proxy, bound to the reused or newly created row.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new unmanaged SPReportEntity and then stores it
     * with copyToRealmOrUpdate, so an existing row with the same id is overwritten rather than
     * rejected. Fields are read in stream order, and names it does not know are skipped.
     */
    @SuppressWarnings("cast")
    public static SPReportEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged instance, so the realmSet$ calls below run the model's own setters instead
        // of this proxy's row writes.
        final SPReportEntity obj = new SPReportEntity();
        com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface objProxy = (com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether an id was seen, since the check can only happen once the whole object
        // has been read.
        boolean hasId;
        hasId = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // The null token is consumed before throwing, so the reader is left after the
                // value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // Setting id on the unmanaged object is allowed here; the primary-key lock
                    // only exists in this proxy's setter.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                hasId = true;
            } else if (name.equals("equipmentUuid")) {
                // For optional strings a JSON null is consumed with skipValue and stored as null;
                // anything else must be a string or number token for nextString.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$equipmentUuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$equipmentUuid(null);
                }
            } else if (name.equals("beginTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$beginTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$beginTime(null);
                }
            } else if (name.equals("endTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$endTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$endTime(null);
                }
            } else if (name.equals("pushTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pushTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pushTime(null);
                }
            } else if (name.equals("errorDuration")) {
                // Required integers throw on JSON null, the same rule as
                // createOrUpdateUsingJsonObject.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'errorDuration' to null.");
                } else {
                    // nextInt fails on a value that is not an exact int, such as 1.5 or a number
                    // outside int range.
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
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$proportion((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$proportion(null);
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$createTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$createTime(null);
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
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rightProportion((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rightProportion(null);
                }
            } else if (name.equals("seriousProportion")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$seriousProportion((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$seriousProportion(null);
                }
            } else if (name.equals("mildProportion")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mildProportion((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mildProportion(null);
                }
            } else if (name.equals("moderateProportion")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$moderateProportion((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$moderateProportion(null);
                }
            } else if (name.equals("haveRead")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'haveRead' to null.");
                } else {
                    objProxy.realmSet$haveRead((int) reader.nextInt());
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    objProxy.realmSet$type((int) reader.nextInt());
                }
            } else if (name.equals("reportId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$reportId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$reportId(null);
                }
            } else {
                // Unknown keys are skipped whole, nested objects and arrays included, so extra
                // fields in the input are harmless.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; this has to run before the id check so the reader is
        // positioned past the object.
        reader.endObject();
        // For example, {"title":"x"} is read fully and then rejected here, and nothing is written
        // to the Realm.
        if (!hasId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The stored copy is what is returned; the unmanaged object built above is not attached to
        // the Realm.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Binds a new proxy to an existing row with defaults off and then clears the thread-local
     * context; copy uses it to wrap the row created by the builder.
     */
    static com_meldenix_cloud_entity_realm_SPReportEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SPReportEntity.class), false, Collections.<String>emptyList());
        io.realm.com_meldenix_cloud_entity_realm_SPReportEntityRealmProxy obj = new io.realm.com_meldenix_cloud_entity_realm_SPReportEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one. A live managed object from the same Realm file
     * is returned as is; a cached result is reused; with update set, a row with the same id is
     * overwritten through update, otherwise copy creates a new row.
     */
    public static SPReportEntity copyOrUpdate(Realm realm, SPReportEntityColumnInfo columnInfo, SPReportEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied, since a frozen object cannot be
        // returned as a live managed one.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Managed objects are tied to the thread of their Realm, so copying across threads
                // is refused here.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread: the object already lives in this Realm and is
                // returned unchanged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed results within one copy operation, so a
        // repeated source is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SPReportEntity) cachedRealmObject;
        }
        io.realm.com_meldenix_cloud_entity_realm_SPReportEntityRealmProxy realmObject = null;
        boolean canUpdate = update;
        // canUpdate ends true only if a row with the same id exists; otherwise the method falls
        // back to copy.
        if (canUpdate) {
            Table table = realm.getTable(SPReportEntity.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                // No row with this id exists, so a new one must be created even though update was
                // requested.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_meldenix_cloud_entity_realm_SPReportEntityRealmProxy();
                    // Cached before update runs so that any further lookup of the same source
                    // during this operation finds this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Note that copy still receives the caller's update flag, while update receives the proxy
        // bound to the matched row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the given object's values through an OsObjectBuilder and wraps it
     * with newProxyInstance. The result is cached under the source object, so a second call with
     * the same source returns the same proxy.
     */
    public static SPReportEntity copy(Realm realm, SPReportEntityColumnInfo columnInfo, SPReportEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SPReportEntity) cachedRealmObject;
        }
        com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface realmObjectSource = (com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(SPReportEntity.class);
        // The import flags are handed to the builder, which applies them when the row is written.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id is passed like any other column; the builder uses it as the primary key of the new
        // row.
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
        // createNewObject writes all 21 values at once and returns the row that newProxyInstance
        // binds to.
        io.realm.com_meldenix_cloud_entity_realm_SPReportEntityRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Inserts one object without returning a managed proxy and returns its object key. A live
     * managed object from the same Realm file is not rewritten; its key is returned. A new row is
     * created for the id, and a row that already has the id causes a duplicate-key exception.
     */
    public static long insert(Realm realm, SPReportEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SPReportEntity.class);
        // The native table pointer is fetched once and reused for each field write below.
        long tableNativePtr = table.getNativePtr();
        SPReportEntityColumnInfo columnInfo = (SPReportEntityColumnInfo) realm.getSchema().getColumnInfo(SPReportEntity.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$id());
        }
        // NO_MATCH means the id is free, so the row is created with the primary key already set.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$id());
        } else {
            // This call throws, so an existing id never reaches the field writes below.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is recorded against its new key before the fields are written.
        cache.put(object, rowIndex);
        String realmGet$equipmentUuid = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$equipmentUuid();
        // A null string is simply not written, leaving the cell with the value the new row was
        // created with.
        if (realmGet$equipmentUuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.equipmentUuidColKey, rowIndex, realmGet$equipmentUuid, false);
        }
        String realmGet$beginTime = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$beginTime();
        if (realmGet$beginTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.beginTimeColKey, rowIndex, realmGet$beginTime, false);
        }
        String realmGet$endTime = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$endTime();
        if (realmGet$endTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTimeColKey, rowIndex, realmGet$endTime, false);
        }
        String realmGet$pushTime = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$pushTime();
        if (realmGet$pushTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pushTimeColKey, rowIndex, realmGet$pushTime, false);
        }
        // Integer columns are always written, since their values cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.errorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$errorDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.usingDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$usingDuration(), false);
        String realmGet$proportion = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$proportion();
        if (realmGet$proportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.proportionColKey, rowIndex, realmGet$proportion, false);
        }
        String realmGet$createTime = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.rightDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$rightDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seriousErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$seriousErrorDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mildErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$mildErrorDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.moderateErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$moderateErrorDuration(), false);
        String realmGet$rightProportion = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$rightProportion();
        if (realmGet$rightProportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rightProportionColKey, rowIndex, realmGet$rightProportion, false);
        }
        String realmGet$seriousProportion = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$seriousProportion();
        if (realmGet$seriousProportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriousProportionColKey, rowIndex, realmGet$seriousProportion, false);
        }
        String realmGet$mildProportion = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$mildProportion();
        if (realmGet$mildProportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mildProportionColKey, rowIndex, realmGet$mildProportion, false);
        }
        String realmGet$moderateProportion = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$moderateProportion();
        if (realmGet$moderateProportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.moderateProportionColKey, rowIndex, realmGet$moderateProportion, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.haveReadColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$haveRead(), false);
        String realmGet$title = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$type(), false);
        String realmGet$reportId = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$reportId();
        if (realmGet$reportId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reportIdColKey, rowIndex, realmGet$reportId, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: table, pointer and column keys are looked up once and then applied to
     * each object in turn. Objects already in the cache are skipped, and a duplicate id throws
     * part way, after earlier objects have been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SPReportEntity.class);
        long tableNativePtr = table.getNativePtr();
        SPReportEntityColumnInfo columnInfo = (SPReportEntityColumnInfo) realm.getSchema().getColumnInfo(SPReportEntity.class);
        long pkColumnKey = columnInfo.idColKey;
        SPReportEntity object = null;
        while (objects.hasNext()) {
            object = (SPReportEntity) objects.next();
            // Skips an object the cache already holds, so the same instance appearing twice in the
            // iterator produces one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this Realm file gets its existing key recorded and no
                    // new row.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$id());
            } else {
                // Throws out of the loop; rows inserted for earlier objects remain in the current
                // write transaction.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$equipmentUuid = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$equipmentUuid();
            if (realmGet$equipmentUuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.equipmentUuidColKey, rowIndex, realmGet$equipmentUuid, false);
            }
            String realmGet$beginTime = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$beginTime();
            if (realmGet$beginTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.beginTimeColKey, rowIndex, realmGet$beginTime, false);
            }
            String realmGet$endTime = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$endTime();
            if (realmGet$endTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endTimeColKey, rowIndex, realmGet$endTime, false);
            }
            String realmGet$pushTime = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$pushTime();
            if (realmGet$pushTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pushTimeColKey, rowIndex, realmGet$pushTime, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.errorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$errorDuration(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.usingDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$usingDuration(), false);
            String realmGet$proportion = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$proportion();
            if (realmGet$proportion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.proportionColKey, rowIndex, realmGet$proportion, false);
            }
            String realmGet$createTime = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$createTime();
            if (realmGet$createTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.rightDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$rightDuration(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.seriousErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$seriousErrorDuration(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mildErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$mildErrorDuration(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.moderateErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$moderateErrorDuration(), false);
            String realmGet$rightProportion = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$rightProportion();
            if (realmGet$rightProportion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rightProportionColKey, rowIndex, realmGet$rightProportion, false);
            }
            String realmGet$seriousProportion = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$seriousProportion();
            if (realmGet$seriousProportion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.seriousProportionColKey, rowIndex, realmGet$seriousProportion, false);
            }
            String realmGet$mildProportion = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$mildProportion();
            if (realmGet$mildProportion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mildProportionColKey, rowIndex, realmGet$mildProportion, false);
            }
            String realmGet$moderateProportion = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$moderateProportion();
            if (realmGet$moderateProportion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.moderateProportionColKey, rowIndex, realmGet$moderateProportion, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.haveReadColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$haveRead(), false);
            String realmGet$title = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$type(), false);
            String realmGet$reportId = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$reportId();
            if (realmGet$reportId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reportIdColKey, rowIndex, realmGet$reportId, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is overwritten instead of causing an
     * error, and null strings are written as null so that old values in a reused row are cleared.
     */
    public static long insertOrUpdate(Realm realm, SPReportEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SPReportEntity.class);
        long tableNativePtr = table.getNativePtr();
        SPReportEntityColumnInfo columnInfo = (SPReportEntityColumnInfo) realm.getSchema().getColumnInfo(SPReportEntity.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$id());
        }
        // Only a missing id creates a row; a found row is reused, so there is no duplicate-key
        // case here.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$equipmentUuid = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$equipmentUuid();
        if (realmGet$equipmentUuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.equipmentUuidColKey, rowIndex, realmGet$equipmentUuid, false);
        } else {
            // Needed because the row may be an existing one whose old string would otherwise
            // remain.
            Table.nativeSetNull(tableNativePtr, columnInfo.equipmentUuidColKey, rowIndex, false);
        }
        String realmGet$beginTime = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$beginTime();
        if (realmGet$beginTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.beginTimeColKey, rowIndex, realmGet$beginTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.beginTimeColKey, rowIndex, false);
        }
        String realmGet$endTime = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$endTime();
        if (realmGet$endTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endTimeColKey, rowIndex, realmGet$endTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endTimeColKey, rowIndex, false);
        }
        String realmGet$pushTime = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$pushTime();
        if (realmGet$pushTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pushTimeColKey, rowIndex, realmGet$pushTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pushTimeColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.errorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$errorDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.usingDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$usingDuration(), false);
        String realmGet$proportion = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$proportion();
        if (realmGet$proportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.proportionColKey, rowIndex, realmGet$proportion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.proportionColKey, rowIndex, false);
        }
        String realmGet$createTime = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createTimeColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.rightDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$rightDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.seriousErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$seriousErrorDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mildErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$mildErrorDuration(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.moderateErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$moderateErrorDuration(), false);
        String realmGet$rightProportion = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$rightProportion();
        if (realmGet$rightProportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rightProportionColKey, rowIndex, realmGet$rightProportion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rightProportionColKey, rowIndex, false);
        }
        String realmGet$seriousProportion = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$seriousProportion();
        if (realmGet$seriousProportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seriousProportionColKey, rowIndex, realmGet$seriousProportion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seriousProportionColKey, rowIndex, false);
        }
        String realmGet$mildProportion = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$mildProportion();
        if (realmGet$mildProportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mildProportionColKey, rowIndex, realmGet$mildProportion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mildProportionColKey, rowIndex, false);
        }
        String realmGet$moderateProportion = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$moderateProportion();
        if (realmGet$moderateProportion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.moderateProportionColKey, rowIndex, realmGet$moderateProportion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.moderateProportionColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.haveReadColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$haveRead(), false);
        String realmGet$title = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$type(), false);
        String realmGet$reportId = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$reportId();
        if (realmGet$reportId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reportIdColKey, rowIndex, realmGet$reportId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reportIdColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with one lookup of table and column keys for all objects. The
     * cache skips repeats, and each object either reuses the row with its id or gets a new one.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SPReportEntity.class);
        long tableNativePtr = table.getNativePtr();
        SPReportEntityColumnInfo columnInfo = (SPReportEntityColumnInfo) realm.getSchema().getColumnInfo(SPReportEntity.class);
        long pkColumnKey = columnInfo.idColKey;
        SPReportEntity object = null;
        while (objects.hasNext()) {
            object = (SPReportEntity) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$id());
            }
            // For example, two separate objects both with id 3 in the iterator: the first creates
            // the row, the second finds it and overwrites every column.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$equipmentUuid = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$equipmentUuid();
            if (realmGet$equipmentUuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.equipmentUuidColKey, rowIndex, realmGet$equipmentUuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.equipmentUuidColKey, rowIndex, false);
            }
            String realmGet$beginTime = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$beginTime();
            if (realmGet$beginTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.beginTimeColKey, rowIndex, realmGet$beginTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.beginTimeColKey, rowIndex, false);
            }
            String realmGet$endTime = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$endTime();
            if (realmGet$endTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endTimeColKey, rowIndex, realmGet$endTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endTimeColKey, rowIndex, false);
            }
            String realmGet$pushTime = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$pushTime();
            if (realmGet$pushTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pushTimeColKey, rowIndex, realmGet$pushTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pushTimeColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.errorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$errorDuration(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.usingDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$usingDuration(), false);
            String realmGet$proportion = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$proportion();
            if (realmGet$proportion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.proportionColKey, rowIndex, realmGet$proportion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.proportionColKey, rowIndex, false);
            }
            String realmGet$createTime = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$createTime();
            if (realmGet$createTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createTimeColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.rightDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$rightDuration(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.seriousErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$seriousErrorDuration(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mildErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$mildErrorDuration(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.moderateErrorDurationColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$moderateErrorDuration(), false);
            String realmGet$rightProportion = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$rightProportion();
            if (realmGet$rightProportion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rightProportionColKey, rowIndex, realmGet$rightProportion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rightProportionColKey, rowIndex, false);
            }
            String realmGet$seriousProportion = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$seriousProportion();
            if (realmGet$seriousProportion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.seriousProportionColKey, rowIndex, realmGet$seriousProportion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.seriousProportionColKey, rowIndex, false);
            }
            String realmGet$mildProportion = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$mildProportion();
            if (realmGet$mildProportion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mildProportionColKey, rowIndex, realmGet$mildProportion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mildProportionColKey, rowIndex, false);
            }
            String realmGet$moderateProportion = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$moderateProportion();
            if (realmGet$moderateProportion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.moderateProportionColKey, rowIndex, realmGet$moderateProportion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.moderateProportionColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.haveReadColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$haveRead(), false);
            String realmGet$title = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColKey, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$type(), false);
            String realmGet$reportId = ((com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) object).realmGet$reportId();
            if (realmGet$reportId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reportIdColKey, rowIndex, realmGet$reportId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.reportIdColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged SPReportEntity. Returns null for a null object
     * or when currentDepth exceeds maxDepth. The cache keeps one copy per source together with the
     * smallest depth it was reached at, so revisiting a source reuses that copy.
     */
    public static SPReportEntity createDetachedCopy(SPReportEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SPReportEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SPReportEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is already complete. For example,
            // cached with minDepth 1 and reached again at depth 2, the cached object is returned;
            // reached at depth 0, it is filled again and minDepth becomes 0.
            if (currentDepth >= cachedObject.minDepth) {
                return (SPReportEntity)cachedObject.object;
            }
            unmanagedObject = (SPReportEntity)cachedObject.object;
            // Lowering minDepth records that this copy has now been filled from a shallower level.
            cachedObject.minDepth = currentDepth;
        }
        com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface unmanagedCopy = (com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) unmanagedObject;
        com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface realmSource = (com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each value is read from the managed row and set on the unmanaged copy with the model's
        // own setters, so the copy keeps no link to the Realm.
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
        return unmanagedObject;
    }

    /**
     * Overwrites the row already bound to realmObject with every value of newObject and returns
     * realmObject. All 21 columns are passed, so null strings in newObject clear the stored
     * values.
     */
    static SPReportEntity update(Realm realm, SPReportEntityColumnInfo columnInfo, SPReportEntity realmObject, SPReportEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface realmObjectTarget = (com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) realmObject;
        com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface realmObjectSource = (com_meldenix_cloud_entity_realm_SPReportEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(SPReportEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is passed as well; the builder finds the target row by this primary key.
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
        // Writes the collected values onto the existing row with the same primary key instead of
        // creating a new row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Builds a string listing each property as {name:value} in schema order, for example
     * SPReportEntity = proxy[{id:5},{equipmentUuid:null},...,{reportId:r1}]. An invalid object,
     * such as one that has been deleted, gives Invalid object instead of reading its columns.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SPReportEntity = proxy[");
        {
            stringBuilder.append("{");
            stringBuilder.append("id");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$id());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("equipmentUuid");
            stringBuilder.append(":");
            // A null string is shown as the text null, since the field is optional.
            stringBuilder.append(realmGet$equipmentUuid() != null ? realmGet$equipmentUuid() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("beginTime");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$beginTime() != null ? realmGet$beginTime() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("endTime");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$endTime() != null ? realmGet$endTime() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("pushTime");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$pushTime() != null ? realmGet$pushTime() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("errorDuration");
            stringBuilder.append(":");
            // Integer fields are appended directly because they cannot be null.
            stringBuilder.append(realmGet$errorDuration());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("usingDuration");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$usingDuration());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("proportion");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$proportion() != null ? realmGet$proportion() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("createTime");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$createTime() != null ? realmGet$createTime() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("rightDuration");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$rightDuration());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("seriousErrorDuration");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$seriousErrorDuration());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("mildErrorDuration");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$mildErrorDuration());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("moderateErrorDuration");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$moderateErrorDuration());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("rightProportion");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$rightProportion() != null ? realmGet$rightProportion() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("seriousProportion");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$seriousProportion() != null ? realmGet$seriousProportion() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("mildProportion");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$mildProportion() != null ? realmGet$mildProportion() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("moderateProportion");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$moderateProportion() != null ? realmGet$moderateProportion() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("haveRead");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$haveRead());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("title");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("type");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$type());
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{");
            stringBuilder.append("reportId");
            stringBuilder.append(":");
            stringBuilder.append(realmGet$reportId() != null ? realmGet$reportId() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm access to this proxy's binding of Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm file path, table name and object key, the same identity equals compares
     * apart from version and frozen state, so objects that are equal always share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits; for example a key of 4294967298 gives 4294967298 ^ 1
        // = 4294967299, whose low 32 bits are 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row of the same table in the same
     * Realm file, both live or both frozen, and read at the same version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared exactly, so an unmanaged SPReportEntity never equals a proxy even
        // with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_meldenix_cloud_entity_realm_SPReportEntityRealmProxy aSPReportEntity = (com_meldenix_cloud_entity_realm_SPReportEntityRealmProxy)o;

        BaseRealm otherRealm = aSPReportEntity.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Frozen snapshots taken at different versions count as different objects even when they
        // share a row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSPReportEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Final check: matching object keys within the same table identify the same row.
        if (proxyState.getRow$realm().getObjectKey() != aSPReportEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}

/*
 * Maps the MissedCallEntity model onto a Realm table. Each realmGet$/realmSet$ accessor checks
 * that the Realm can still be used, then reads or writes one column of the row the proxy is bound
 * to. Column keys are resolved once into MissedCallEntityColumnInfo. That object reaches each
 * proxy, together with the realm and the row, through BaseRealm.objectContext, which a caller must
 * fill just before constructing a proxy and clear right after. Static helpers move data between
 * plain objects, JSON and the table. copyOrUpdate picks between copy (new row) and update
 * (existing row found by id); insert and insertOrUpdate write columns straight through the table's
 * native pointer; createDetachedCopy reads a managed row back into a plain object. The int id is
 * the primary key: it decides create versus update, and a managed object rejects any change to it
 * once construction has finished.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.meldenix.cloud.entity.realm.MissedCallEntity;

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
 * Subclasses the model so a managed instance can be used wherever a MissedCallEntity is expected,
 * while the realmGet$/realmSet$ overrides send every field access to the bound database row
 * instead of Java fields.
 */
public class com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxy extends MissedCallEntity
    implements RealmObjectProxy, com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface {

    /**
     * Holds the native column key of each of the eleven persisted properties, found by name in the
     * MissedCallEntity object schema. Every accessor and every static writer in this class
     * addresses columns only through these keys. A new property therefore needs a field here, an
     * addColumnDetails line and a line in copy, or it would read and write through a zero key.
     */
    static final class MissedCallEntityColumnInfo extends ColumnInfo {
        long idColKey;
        long userIdColKey;
        long udidColKey;
        long deviceNameColKey;
        long ownerTypeColKey;
        long directionColKey;
        long callIdColKey;
        long createTimeColKey;
        long statusColKey;
        long equipmentUuidColKey;
        long haveReadColKey;

        MissedCallEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of eleven matches the eleven addColumnDetails calls that follow.
            super(11);
            // Uses the internal class name, the same string returned by getSimpleClassName and
            // held in ClassNameHelper; the lookup only works if these stay identical.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MissedCallEntity");
            // Each call pairs the Java field name with the internal column name (identical here)
            // and returns the key that column has in the opened file, so the keys follow the
            // file's layout rather than the order of these lines.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.udidColKey = addColumnDetails("udid", "udid", objectSchemaInfo);
            this.deviceNameColKey = addColumnDetails("deviceName", "deviceName", objectSchemaInfo);
            this.ownerTypeColKey = addColumnDetails("ownerType", "ownerType", objectSchemaInfo);
            this.directionColKey = addColumnDetails("direction", "direction", objectSchemaInfo);
            this.callIdColKey = addColumnDetails("callId", "callId", objectSchemaInfo);
            this.createTimeColKey = addColumnDetails("createTime", "createTime", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.equipmentUuidColKey = addColumnDetails("equipmentUuid", "equipmentUuid", objectSchemaInfo);
            this.haveReadColKey = addColumnDetails("haveRead", "haveRead", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class takes the mutable flag, then copy fills in the eleven
         * keys from the source.
         */
        MissedCallEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MissedCallEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be this model's ColumnInfo; passing another model's info fails
            // here with ClassCastException before any key is copied.
            final MissedCallEntityColumnInfo src = (MissedCallEntityColumnInfo) rawSrc;
            final MissedCallEntityColumnInfo dst = (MissedCallEntityColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.userIdColKey = src.userIdColKey;
            dst.udidColKey = src.udidColKey;
            dst.deviceNameColKey = src.deviceNameColKey;
            dst.ownerTypeColKey = src.ownerTypeColKey;
            dst.directionColKey = src.directionColKey;
            dst.callIdColKey = src.callIdColKey;
            dst.createTimeColKey = src.createTimeColKey;
            dst.statusColKey = src.statusColKey;
            dst.equipmentUuidColKey = src.equipmentUuidColKey;
            dst.haveReadColKey = src.haveReadColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is initialised, and then shared; getExpectedObjectSchemaInfo
     * always returns this same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled in by realm$injectObjectContext from the object context. It stays null on an instance
     * that was never injected, so every accessor below depends on injection having run first.
     */
    private MissedCallEntityColumnInfo columnInfo;
    /**
     * Carries the realm, the row, the accept-default-value flag and the excluded fields for this
     * proxy; null until realm$injectObjectContext has run.
     */
    private ProxyState<MissedCallEntity> proxyState;

    com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxy() {
        // Marks construction as finished, so from now on realmSet$ calls write to the row, and
        // realmSet$id throws. proxyState must already be set when this line runs, from the context
        // that newProxyInstance and the update paths fill just before calling new.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so state that is already injected is never replaced by
        // whatever the context holds now, which may already be cleared.
        if (this.proxyState != null) {
            return;
        }
        // Takes the realm, the row and the options that the caller stored with objectContext.set
        // immediately before constructing this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with this model's column info, as every call to
        // objectContext.set in this class does.
        this.columnInfo = (MissedCallEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MissedCallEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called while the object is still under construction write to the
        // row or are silently dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$id() {
        // Throws if the Realm can no longer be used, for example after it is closed, before the
        // row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * While the object is under construction the call is ignored, so the row keeps the key it was
     * created with. After that, every call throws, even one that passes the current value, because
     * a row's primary key is fixed once the row exists.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        } else {
            // Validity is checked first, so a closed Realm is reported as such instead of as a
            // primary-key error.
            proxyState.getRealm$realm().checkIfValid();
            // Primary key field 'id' cannot be changed after object was created.
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    public String realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the column holds null; the schema declares this string column
        // nullable.
        return proxyState.getRow$realm().getString(columnInfo.userIdColKey);
    }

    /**
     * Works in two modes. While the object is under construction, a value is written only if the
     * context accepts defaults, and it goes through the Table with the default flag set. After
     * construction, the value goes through the Row once the Realm passes its validity check. A
     * null value clears the column rather than storing text.
     */
    public void realmSet$userId(String value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, such as for proxies made by newProxyInstance, the
            // call does nothing, so the row keeps the data it already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value, as opposed to the ordinary
                // writes made after construction.
                row.getTable().setNull(columnInfo.userIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.userIdColKey, row.getObjectKey(), value, true);
            }
            return;
        } else {
            // Writes made after construction need a usable Realm; without this check the call
            // would go to a row whose Realm may be closed.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.userIdColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.userIdColKey, value);
            }
        }
    }

    public String realmGet$udid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.udidColKey);
    }

    /**
     * Follows the same two-mode pattern as realmSet$userId, for the nullable udid column.
     */
    public void realmSet$udid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.udidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.udidColKey, row.getObjectKey(), value, true);
            }
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.udidColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.udidColKey, value);
            }
        }
    }

    public String realmGet$deviceName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deviceNameColKey);
    }

    /**
     * Follows the same two-mode pattern as realmSet$userId, for the nullable deviceName column.
     */
    public void realmSet$deviceName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.deviceNameColKey, row.getObjectKey(), value, true);
            }
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.deviceNameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.deviceNameColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$ownerType() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowed from the 64-bit column to int, as with id.
        return (int) proxyState.getRow$realm().getLong(columnInfo.ownerTypeColKey);
    }

    /**
     * Has no null branch because the parameter is a primitive int; the schema marks this integer
     * column as required.
     */
    public void realmSet$ownerType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            // Under construction, the int is widened to long and written with the default flag,
            // provided defaults are accepted.
            row.getTable().setLong(columnInfo.ownerTypeColKey, row.getObjectKey(), value, true);
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.ownerTypeColKey, value);
        }
    }

    public String realmGet$direction() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.directionColKey);
    }

    /**
     * Uses the same two-mode string setter pattern, for the nullable direction column.
     */
    public void realmSet$direction(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.directionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.directionColKey, row.getObjectKey(), value, true);
            }
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.directionColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.directionColKey, value);
            }
        }
    }

    public String realmGet$callId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.callIdColKey);
    }

    /**
     * Uses the same two-mode string setter pattern, for the nullable callId column.
     */
    public void realmSet$callId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.callIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.callIdColKey, row.getObjectKey(), value, true);
            }
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.callIdColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.callIdColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        // The column already holds a long, so the cast changes nothing and the full 64-bit value
        // is returned.
        return (long) proxyState.getRow$realm().getLong(columnInfo.createTimeColKey);
    }

    /**
     * Follows the integer setter pattern with no narrowing: the value is stored exactly as passed.
     */
    public void realmSet$createTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.createTimeColKey, row.getObjectKey(), value, true);
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.createTimeColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowed to int like the other int columns.
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusColKey);
    }

    /**
     * Uses the required-integer setter pattern: a default write during construction if accepted,
     * otherwise a checked write through the Row.
     */
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusColKey, row.getObjectKey(), value, true);
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.statusColKey, value);
        }
    }

    public String realmGet$equipmentUuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.equipmentUuidColKey);
    }

    /**
     * Uses the same two-mode string setter pattern, for the nullable equipmentUuid column.
     */
    public void realmSet$equipmentUuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.equipmentUuidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.equipmentUuidColKey, row.getObjectKey(), value, true);
            }
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.equipmentUuidColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.equipmentUuidColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$haveRead() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowed to int like the other int columns.
        return (int) proxyState.getRow$realm().getLong(columnInfo.haveReadColKey);
    }

    /**
     * Uses the required-integer setter pattern used by ownerType and status.
     */
    public void realmSet$haveRead(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.haveReadColKey, row.getObjectKey(), value, true);
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.haveReadColKey, value);
        }
    }

    /**
     * Declares the table layout this class expects: not embedded, eleven persisted properties and
     * no computed ones. In each addPersistedProperty call, the three flags after the type are
     * primary key, indexed and required. So id is the only primary key, no column is indexed, the
     * five integer columns are required, and the six string columns accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MissedCallEntity", false, 11, 0);
        // id is both the primary key and required, which fits the primitive int accessors and the
        // lookups by id in the static helpers.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER,  true, false, true);
        builder.addPersistedProperty("", "userId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "udid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "deviceName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ownerType", RealmFieldType.INTEGER,  false, false, true);
        builder.addPersistedProperty("", "direction", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "callId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "createTime", RealmFieldType.INTEGER,  false, false, true);
        builder.addPersistedProperty("", "status", RealmFieldType.INTEGER,  false, false, true);
        builder.addPersistedProperty("", "equipmentUuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "haveRead", RealmFieldType.INTEGER,  false, false, true);
        return builder.build();
    }

    /**
     * Returns the expected object schema information.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static MissedCallEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Resolves every column key against the given schema; the result is what later reaches
        // each proxy through the object context.
        return new MissedCallEntityColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Must equal the name used in the schema lookups and in
        // ClassNameHelper.INTERNAL_CLASS_NAME.
        return "MissedCallEntity";
    }

    @SuppressWarnings("cast")
    public static MissedCallEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list, so createObjectInternal leaves no field out.
        final List<String> excludeFields = Collections.<String> emptyList();
        MissedCallEntity obj = null;
        // Only an update looks for an existing row; without it a new object is always created
        // below.
        if (update) {
            Table table = realm.getTable(MissedCallEntity.class);
            MissedCallEntityColumnInfo columnInfo = (MissedCallEntityColumnInfo) realm.getSchema().getColumnInfo(MissedCallEntity.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = -1L;
            // isNull is true both for an explicit JSON null and for a missing key. In either case
            // rowIndex stays -1 and the creation path below runs.
            if (!json.isNull("id")) {
                // findFirstLong returns -1 when no row has that id. For example, with rows for ids
                // 1 and 2, an id of 42 gives -1 and a new object is created.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The context is filled only for the duration of the constructor call. The finally
                // clears it even if construction throws, so no stale row is left for the next
                // proxy that is built.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MissedCallEntity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row has the given id.
        if (obj == null) {
            // A JSON object with no id key is rejected, because a row cannot be created without
            // its primary key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxy) realm.createObjectInternal(MissedCallEntity.class, null, true, excludeFields);
                } else {
                    // getInt throws JSONException when the value cannot be read as an int. The
                    // object is created with the key already set, so realmSet$id is never needed
                    // afterwards.
                    obj = (io.realm.com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxy) realm.createObjectInternal(MissedCallEntity.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // The setters below run on an object whose construction has finished, so each call writes
        // straight through to the row.
        final com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface objProxy = (com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) obj;
        // A key absent from the JSON leaves the column as it is: the existing value when updating,
        // the creation value otherwise. An explicit null clears a nullable string column.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                objProxy.realmSet$userId(null);
            } else {
                objProxy.realmSet$userId((String) json.getString("userId"));
            }
        }
        if (json.has("udid")) {
            if (json.isNull("udid")) {
                objProxy.realmSet$udid(null);
            } else {
                objProxy.realmSet$udid((String) json.getString("udid"));
            }
        }
        if (json.has("deviceName")) {
            if (json.isNull("deviceName")) {
                objProxy.realmSet$deviceName(null);
            } else {
                objProxy.realmSet$deviceName((String) json.getString("deviceName"));
            }
        }
        // Required integer columns reject JSON null. Fields set before this point have already
        // been written to the row when the exception is thrown.
        if (json.has("ownerType")) {
            if (json.isNull("ownerType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ownerType' to null.");
            } else {
                // getInt throws JSONException for a value that is not numeric.
                objProxy.realmSet$ownerType((int) json.getInt("ownerType"));
            }
        }
        if (json.has("direction")) {
            if (json.isNull("direction")) {
                objProxy.realmSet$direction(null);
            } else {
                objProxy.realmSet$direction((String) json.getString("direction"));
            }
        }
        if (json.has("callId")) {
            if (json.isNull("callId")) {
                objProxy.realmSet$callId(null);
            } else {
                objProxy.realmSet$callId((String) json.getString("callId"));
            }
        }
        // createTime is read with getLong, so 64-bit values are kept whole; a null throws like the
        // other required integers.
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
            } else {
                objProxy.realmSet$createTime((long) json.getLong("createTime"));
            }
        }
        // Status follows the same rule as ownerType: a null is rejected, and a number is read with
        // getInt.
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("equipmentUuid")) {
            if (json.isNull("equipmentUuid")) {
                objProxy.realmSet$equipmentUuid(null);
            } else {
                objProxy.realmSet$equipmentUuid((String) json.getString("equipmentUuid"));
            }
        }
        // haveRead follows the same rule: a null is rejected, and a number is read with getInt.
        if (json.has("haveRead")) {
            if (json.isNull("haveRead")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'haveRead' to null.");
            } else {
                objProxy.realmSet$haveRead((int) json.getInt("haveRead"));
            }
        }
        // Returns the managed object, either existing or newly created, now holding every field
        // present in the JSON.
        return obj;
    }

    @SuppressWarnings("cast")
    public static MissedCallEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Collects the values on a plain model instance first and copies it into the Realm only at
        // the end, so the stream may list id anywhere among the keys.
        MissedCallEntity obj = new MissedCallEntity();
        final com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface objProxy = (com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) obj;
        // beginObject throws if the next token is not the start of an object.
        reader.beginObject();
        // Records whether id appeared; the check is made only after the whole object has been
        // read.
        boolean hasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token before throwing, so the reader is left positioned
                    // after the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // JsonReader.nextInt throws NumberFormatException for a number that does not
                    // fit in an int or is not whole.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                // Set only after the value was read successfully, since a null id has already
                // thrown.
                hasPrimaryKey = true;
            } else if (name.equals("userId")) {
                // A JSON null stores null in the nullable string field.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                } else {
                    // nextString also accepts a JSON number and returns its text, so userId 12 is
                    // stored as "12".
                    objProxy.realmSet$userId((String) reader.nextString());
                }
            } else if (name.equals("udid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$udid(null);
                } else {
                    objProxy.realmSet$udid((String) reader.nextString());
                }
            } else if (name.equals("deviceName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deviceName(null);
                } else {
                    objProxy.realmSet$deviceName((String) reader.nextString());
                }
            } else if (name.equals("ownerType")) {
                // Required integer fields reject null, consuming the token first as with id.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ownerType' to null.");
                } else {
                    objProxy.realmSet$ownerType((int) reader.nextInt());
                }
            } else if (name.equals("direction")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$direction(null);
                } else {
                    objProxy.realmSet$direction((String) reader.nextString());
                }
            } else if (name.equals("callId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$callId(null);
                } else {
                    objProxy.realmSet$callId((String) reader.nextString());
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
                } else {
                    // nextLong keeps the whole 64-bit value for createTime.
                    objProxy.realmSet$createTime((long) reader.nextLong());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    objProxy.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("equipmentUuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$equipmentUuid(null);
                } else {
                    objProxy.realmSet$equipmentUuid((String) reader.nextString());
                }
            } else if (name.equals("haveRead")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'haveRead' to null.");
                } else {
                    objProxy.realmSet$haveRead((int) reader.nextInt());
                }
            } else {
                // An unknown key is skipped along with its whole value, including a nested object
                // or array, so extra fields are tolerated.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; it throws if the object is not properly closed.
        reader.endObject();
        // An object without id throws here, after all other fields have been read and before
        // anything touches the Realm.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Writes the collected values into the row with this id, creating the row if absent or
        // overwriting it if present.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy: it fills the context, lets construction pick up the
     * realm, row and column info, and then clears the context.
     */
    static com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes false for acceptDefaultValue, so setter calls made during construction cannot
        // overwrite data already in the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MissedCallEntity.class), false, Collections.<String> emptyList());
        com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxy obj = new com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxy();
        // Clearing the context keeps a later construction from picking up this row.
        objectContext.clear();
        return obj;
    }

    public static MissedCallEntity copyOrUpdate(Realm realm, MissedCallEntityColumnInfo columnInfo, MissedCallEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are handled like plain data below, through the
        // cache, update or copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A managed object that belongs to a Realm on another thread cannot be copied in;
                // this throws IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a Realm with the same path is returned as it is,
                // with no copy. One from a different file falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result within one copy operation, so a
        // source seen twice produces one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MissedCallEntity) cachedRealmObject;
        }

        io.realm.com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxy realmObject = null;
        // canUpdate starts as the update flag and drops to false when no row has the id. So
        // update=true with a new id still creates the row through copy.
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.getTable(MissedCallEntity.class);
            final long pkColumnKey = columnInfo.idColKey;
            // The existing row is looked up by the source's id; findFirstLong returns -1 when
            // there is none.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new io.realm.com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxy();
                    // The managed target is cached before update runs, so a repeat of the same
                    // source maps to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Overwrites the found row when one exists; otherwise creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static MissedCallEntity copy(Realm realm, MissedCallEntityColumnInfo columnInfo, MissedCallEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again because copy can also be called directly, not only from
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MissedCallEntity) cachedRealmObject;
        }

        com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface unmanagedSource = (com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) newObject;

        Table table = realm.getTable(MissedCallEntity.class);
        // The builder collects every column value first and then creates the row in a single step,
        // passing the import flags through.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addString(columnInfo.userIdColKey, unmanagedSource.realmGet$userId());
        builder.addString(columnInfo.udidColKey, unmanagedSource.realmGet$udid());
        builder.addString(columnInfo.deviceNameColKey, unmanagedSource.realmGet$deviceName());
        builder.addInteger(columnInfo.ownerTypeColKey, unmanagedSource.realmGet$ownerType());
        builder.addString(columnInfo.directionColKey, unmanagedSource.realmGet$direction());
        builder.addString(columnInfo.callIdColKey, unmanagedSource.realmGet$callId());
        builder.addInteger(columnInfo.createTimeColKey, unmanagedSource.realmGet$createTime());
        builder.addInteger(columnInfo.statusColKey, unmanagedSource.realmGet$status());
        builder.addString(columnInfo.equipmentUuidColKey, unmanagedSource.realmGet$equipmentUuid());
        builder.addInteger(columnInfo.haveReadColKey, unmanagedSource.realmGet$haveRead());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Wraps the new row in a proxy, and caches it so later references to the same source reuse
        // it.
        com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    public static long insert(Realm realm, MissedCallEntity object, Map<RealmModel,Long> cache) {
        // A managed, non-frozen object from the same file is not rewritten; its existing object
        // key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if(proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MissedCallEntity.class);
        // Writes below go through the table's native pointer with column keys, bypassing proxies
        // and their validity checks.
        long tableNativePtr = table.getNativePtr();
        MissedCallEntityColumnInfo columnInfo = (MissedCallEntityColumnInfo) realm.getSchema().getColumnInfo(MissedCallEntity.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = -1L;
        Object primaryKeyValue = ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            // nativeFindFirstInt returns -1 when no row has this id.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$id());
        } else {
            // insert never overwrites. An id that is already stored raises the duplicate primary
            // key exception.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the object's key before the columns are filled; callers use this map to skip
        // objects that are already written.
        cache.put(object, rowIndex);
        // A null string is skipped rather than written, leaving the new row's column at its
        // initial value; insertOrUpdate writes the null explicitly.
        String realmGet$userId = ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            // The trailing false marks an ordinary write, not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId, false);
        }
        String realmGet$udid = ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$udid();
        if (realmGet$udid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.udidColKey, rowIndex, realmGet$udid, false);
        }
        String realmGet$deviceName = ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$deviceName();
        if (realmGet$deviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, realmGet$deviceName, false);
        }
        // Integer columns are written unconditionally, since a primitive value is never null.
        Table.nativeSetLong(tableNativePtr, columnInfo.ownerTypeColKey, rowIndex, ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$ownerType(), false);
        String realmGet$direction = ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$direction();
        if (realmGet$direction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.directionColKey, rowIndex, realmGet$direction, false);
        }
        String realmGet$callId = ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$callId();
        if (realmGet$callId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.callIdColKey, rowIndex, realmGet$callId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeColKey, rowIndex, ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$createTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$status(), false);
        String realmGet$equipmentUuid = ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$equipmentUuid();
        if (realmGet$equipmentUuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.equipmentUuidColKey, rowIndex, realmGet$equipmentUuid, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.haveReadColKey, rowIndex, ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$haveRead(), false);
        // Returns the object key of the new row.
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // The table, its pointer and the column info are looked up once for the whole batch
        // instead of once per object.
        Table table = realm.getTable(MissedCallEntity.class);
        long tableNativePtr = table.getNativePtr();
        MissedCallEntityColumnInfo columnInfo = (MissedCallEntityColumnInfo) realm.getSchema().getColumnInfo(MissedCallEntity.class);
        long pkColumnKey = columnInfo.idColKey;
        MissedCallEntity object = null;
        while (objects.hasNext()) {
            object = (MissedCallEntity) objects.next();
            // An object already in the cache, from earlier in this batch or an earlier call using
            // the same map, is skipped, so the same instance listed twice is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this file is recorded under its existing key and not
                    // rewritten.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = -1L;

            Object primaryKeyValue = ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$id());
            }

            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$id());
            } else {
                // Two different objects with the same id make the batch throw. For example, two
                // plain objects with id 7: the first creates the row, the second finds it and
                // throws, and the first's row is already written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }

            // Cached before the columns are filled, as in the single-object insert.
            cache.put(object, rowIndex);

            String realmGet$userId = ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId, false);
            }
            String realmGet$udid = ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$udid();
            if (realmGet$udid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.udidColKey, rowIndex, realmGet$udid, false);
            }
            String realmGet$deviceName = ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$deviceName();
            if (realmGet$deviceName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, realmGet$deviceName, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.ownerTypeColKey, rowIndex, ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$ownerType(), false);
            String realmGet$direction = ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$direction();
            if (realmGet$direction != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.directionColKey, rowIndex, realmGet$direction, false);
            }
            String realmGet$callId = ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$callId();
            if (realmGet$callId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.callIdColKey, rowIndex, realmGet$callId, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.createTimeColKey, rowIndex, ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$createTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$status(), false);
            String realmGet$equipmentUuid = ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$equipmentUuid();
            if (realmGet$equipmentUuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.equipmentUuidColKey, rowIndex, realmGet$equipmentUuid, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.haveReadColKey, rowIndex, ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$haveRead(), false);
        }
    }

    /**
     * Like insert, except that a matching id updates the row instead of throwing.
     */
    public static long insertOrUpdate(Realm realm, MissedCallEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if(proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MissedCallEntity.class);
        long tableNativePtr = table.getNativePtr();
        MissedCallEntityColumnInfo columnInfo = (MissedCallEntityColumnInfo) realm.getSchema().getColumnInfo(MissedCallEntity.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = -1L;
        Object primaryKeyValue = ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$id());
        }
        // A row is created only when none has this id; otherwise the found row is reused and all
        // its columns are overwritten.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$id());
        }
        // Records the key so that callers passing the same map can tell the object is already
        // handled.
        cache.put(object, rowIndex);
        String realmGet$userId = ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
        }
        String realmGet$udid = ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$udid();
        if (realmGet$udid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.udidColKey, rowIndex, realmGet$udid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.udidColKey, rowIndex, false);
        }
        String realmGet$deviceName = ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$deviceName();
        if (realmGet$deviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, realmGet$deviceName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, false);
        }
        // Required integer columns are always overwritten with the source's values.
        Table.nativeSetLong(tableNativePtr, columnInfo.ownerTypeColKey, rowIndex, ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$ownerType(), false);
        String realmGet$direction = ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$direction();
        if (realmGet$direction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.directionColKey, rowIndex, realmGet$direction, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.directionColKey, rowIndex, false);
        }
        String realmGet$callId = ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$callId();
        if (realmGet$callId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.callIdColKey, rowIndex, realmGet$callId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.callIdColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeColKey, rowIndex, ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$createTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$status(), false);
        String realmGet$equipmentUuid = ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$equipmentUuid();
        if (realmGet$equipmentUuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.equipmentUuidColKey, rowIndex, realmGet$equipmentUuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.equipmentUuidColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.haveReadColKey, rowIndex, ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$haveRead(), false);
        // Returns the key of the row that was created or updated.
        return rowIndex;
    }

    /**
     * The batch form of insertOrUpdate. Table, pointer and column info are looked up once for all
     * objects.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MissedCallEntity.class);
        long tableNativePtr = table.getNativePtr();
        MissedCallEntityColumnInfo columnInfo = (MissedCallEntityColumnInfo) realm.getSchema().getColumnInfo(MissedCallEntity.class);
        long pkColumnKey = columnInfo.idColKey;
        MissedCallEntity object = null;
        while (objects.hasNext()) {
            object = (MissedCallEntity) objects.next();
            // The same instance appearing twice is processed only once.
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
            long rowIndex = -1L;
            Object primaryKeyValue = ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$id());
            }
            // Two distinct objects with the same id share one row: the later one overwrites the
            // earlier one's columns. For example, two objects with id 7 leave a single row holding
            // the second object's values.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            String realmGet$userId = ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userIdColKey, rowIndex, realmGet$userId, false);
            } else {
                // An explicit null clears whatever the existing row held in this column.
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdColKey, rowIndex, false);
            }
            String realmGet$udid = ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$udid();
            if (realmGet$udid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.udidColKey, rowIndex, realmGet$udid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.udidColKey, rowIndex, false);
            }
            String realmGet$deviceName = ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$deviceName();
            if (realmGet$deviceName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, realmGet$deviceName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.ownerTypeColKey, rowIndex, ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$ownerType(), false);
            String realmGet$direction = ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$direction();
            if (realmGet$direction != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.directionColKey, rowIndex, realmGet$direction, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.directionColKey, rowIndex, false);
            }
            String realmGet$callId = ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$callId();
            if (realmGet$callId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.callIdColKey, rowIndex, realmGet$callId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.callIdColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.createTimeColKey, rowIndex, ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$createTime(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, rowIndex, ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$status(), false);
            String realmGet$equipmentUuid = ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$equipmentUuid();
            if (realmGet$equipmentUuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.equipmentUuidColKey, rowIndex, realmGet$equipmentUuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.equipmentUuidColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.haveReadColKey, rowIndex, ((com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) object).realmGet$haveRead(), false);
        }
    }

    public static MissedCallEntity createDetachedCopy(MissedCallEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null for a null source or for a depth beyond maxDepth. This model has no links,
        // so depth only affects when a cached copy is reused.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its plain copy and the smallest depth at which
        // that copy was filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MissedCallEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MissedCallEntity();
            // A new copy is cached with its depth before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a smaller depth is reused. For example, cached at
                // depth 0 and now reached at depth 2, the cached object is returned untouched.
                return (MissedCallEntity) cachedObject.object;
            }
            // Reached at a smaller depth than before, for example cached at 2 and now at 1: the
            // same plain object is refilled and its minimum depth lowered to 1.
            unmanagedObject = (MissedCallEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface unmanagedCopy = (com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) unmanagedObject;
        com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface realmSource = (com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each value is read through the proxy getters, which check validity, so the source Realm
        // must still be usable while the copy is made.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$udid(realmSource.realmGet$udid());
        unmanagedCopy.realmSet$deviceName(realmSource.realmGet$deviceName());
        unmanagedCopy.realmSet$ownerType(realmSource.realmGet$ownerType());
        unmanagedCopy.realmSet$direction(realmSource.realmGet$direction());
        unmanagedCopy.realmSet$callId(realmSource.realmGet$callId());
        unmanagedCopy.realmSet$createTime(realmSource.realmGet$createTime());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$equipmentUuid(realmSource.realmGet$equipmentUuid());
        unmanagedCopy.realmSet$haveRead(realmSource.realmGet$haveRead());

        // Returns the plain copy, which has no tie to the Realm afterwards.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with every column of newObject; reached from copyOrUpdate
     * once a row with the same id has been found.
     */
    static MissedCallEntity update(Realm realm, MissedCallEntityColumnInfo columnInfo, MissedCallEntity realmObject, MissedCallEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface realmObjectTarget = (com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) realmObject;
        com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface realmObjectSource = (com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(MissedCallEntity.class);
        // Collects all eleven values, including nulls, so every column of the target row is
        // replaced rather than merged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id equals that of the found row, because the row was looked up by this same value.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.udidColKey, realmObjectSource.realmGet$udid());
        builder.addString(columnInfo.deviceNameColKey, realmObjectSource.realmGet$deviceName());
        builder.addInteger(columnInfo.ownerTypeColKey, realmObjectSource.realmGet$ownerType());
        builder.addString(columnInfo.directionColKey, realmObjectSource.realmGet$direction());
        builder.addString(columnInfo.callIdColKey, realmObjectSource.realmGet$callId());
        builder.addInteger(columnInfo.createTimeColKey, realmObjectSource.realmGet$createTime());
        builder.addInteger(columnInfo.statusColKey, realmObjectSource.realmGet$status());
        builder.addString(columnInfo.equipmentUuidColKey, realmObjectSource.realmGet$equipmentUuid());
        builder.addInteger(columnInfo.haveReadColKey, realmObjectSource.realmGet$haveRead());
        // Writes the collected values onto the existing row that has this primary key instead of
        // creating a new one.
        builder.updateExistingTopLevelObject();
        // Returns the managed target, which now holds the source's values.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A proxy whose row or Realm is no longer valid returns fixed text without reading any
        // column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text like "MissedCallEntity = proxy[{id:5},{userId:null},...]"; StringBuilder
        // appends a null string as "null".
        StringBuilder stringBuilder = new StringBuilder("MissedCallEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{udid:");
        stringBuilder.append(realmGet$udid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceName:");
        stringBuilder.append(realmGet$deviceName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ownerType:");
        stringBuilder.append(realmGet$ownerType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{direction:");
        stringBuilder.append(realmGet$direction());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{callId:");
        stringBuilder.append(realmGet$callId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{equipmentUuid:");
        stringBuilder.append(realmGet$equipmentUuid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{haveRead:");
        stringBuilder.append(realmGet$haveRead());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null when realm$injectObjectContext has not yet run on this instance.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash depends only on the Realm path, the table name and the object key, never on
        // field values, so editing fields does not change it and two proxies on one row hash
        // alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Uses the 17/31 combining scheme; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. For example, key 4294967299 (2^32+3) shifted right by
        // 32 gives 1, XOR gives 4294967298, and the int cast gives 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly this proxy class, so a plain MissedCallEntity never equals a managed
        // one.
        if (o == null || getClass() != o.getClass()) return false;
        com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxy aMissedCallEntity = (com_meldenix_cloud_entity_realm_MissedCallEntityRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aMissedCallEntity.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Proxies from different files are never equal, even with the same key.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen proxy and a live proxy of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The Realm versions must match too. A snapshot taken at an earlier version differs from
        // the live row, even though hashCode ignores version and both hash the same.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMissedCallEntity.proxyState.getRow$realm().getTable().getName();
        // The table names must match, compared with null taken into account.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Finally the object keys must match; field values are never compared.
        if (proxyState.getRow$realm().getObjectKey() != aMissedCallEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal class name as a compile-time constant, the same string used for the
     * schema lookups in this class.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MissedCallEntity";
    }

}

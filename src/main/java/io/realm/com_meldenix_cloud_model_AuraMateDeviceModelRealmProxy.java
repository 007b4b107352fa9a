/*
 * Maps the device model class onto a Realm table of nine columns keyed by the string releationId.
 * A managed proxy gets its column keys, Realm and row through realm$injectObjectContext, which
 * reads a thread-local context that the factory paths in this class fill just before each
 * construction and clear afterwards. Its realmGet$/realmSet$ accessors then read and write that
 * row directly. Static helpers describe the expected schema, build objects from a JSONObject or a
 * JSON stream, copy plain objects in through copyOrUpdate, copy and update, bulk-write through
 * insert and insertOrUpdate at native table level, and detach managed objects into plain copies.
 * The paths that may reuse a row look it up by releationId first, treating a null key as a value
 * of its own, and a Map cache keyed by the source object stops one object from being written twice
 * in a single operation.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.meldenix.cloud.model.AuraMateDeviceModel;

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
 * Managed view of one row of the model's table. It extends the model so it can stand in for it,
 * but every accessor below goes to the row held in proxyState, not to instance fields.
 */
public class com_meldenix_cloud_model_AuraMateDeviceModelRealmProxy extends AuraMateDeviceModel
    implements RealmObjectProxy, com_meldenix_cloud_model_AuraMateDeviceModelRealmProxyInterface {

    /**
     * Holds the native column key for each of the nine persisted properties, resolved once by name
     * so accessors never look columns up on each call.
     */
    static final class AuraMateDeviceModelColumnInfo extends ColumnInfo {
        long releationIdColKey;
        long idColKey;
        long equipmentUidColKey;
        long ownerIdColKey;
        long memberIdColKey;
        long deviceNameColKey;
        long createOnColKey;
        long isSelectColKey;
        long lastFileTimestampColKey;

        /**
         * Resolves the keys from the opened schema; super(9) sizes the info for nine columns, and
         * each name here must match a property registered in createExpectedObjectSchemaInfo and
         * the lookup name "AuraMateDeviceModel".
         */
        AuraMateDeviceModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AuraMateDeviceModel");
            this.releationIdColKey = this.addColumnDetails("releationId", "releationId", objectSchemaInfo);
            this.idColKey = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.equipmentUidColKey = this.addColumnDetails("equipmentUid", "equipmentUid", objectSchemaInfo);
            this.ownerIdColKey = this.addColumnDetails("ownerId", "ownerId", objectSchemaInfo);
            this.memberIdColKey = this.addColumnDetails("memberId", "memberId", objectSchemaInfo);
            this.deviceNameColKey = this.addColumnDetails("deviceName", "deviceName", objectSchemaInfo);
            this.createOnColKey = this.addColumnDetails("createOn", "createOn", objectSchemaInfo);
            this.isSelectColKey = this.addColumnDetails("isSelect", "isSelect", objectSchemaInfo);
            this.lastFileTimestampColKey = this.addColumnDetails("lastFileTimestamp", "lastFileTimestamp", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the base class takes over its shared state and
         * the mutability flag, then copy(src, this) carries the nine keys across.
         */
        AuraMateDeviceModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AuraMateDeviceModelColumnInfo(this, mutable);
        }

        /**
         * Must assign every key field; a field left out here would keep its Java default of 0 in
         * copies while the source holds the real key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            AuraMateDeviceModelColumnInfo src = (AuraMateDeviceModelColumnInfo) rawSrc;
            AuraMateDeviceModelColumnInfo dst = (AuraMateDeviceModelColumnInfo) rawDst;
            dst.releationIdColKey = src.releationIdColKey;
            dst.idColKey = src.idColKey;
            dst.equipmentUidColKey = src.equipmentUidColKey;
            dst.ownerIdColKey = src.ownerIdColKey;
            dst.memberIdColKey = src.memberIdColKey;
            dst.deviceNameColKey = src.deviceNameColKey;
            dst.createOnColKey = src.createOnColKey;
            dst.isSelectColKey = src.isSelectColKey;
            dst.lastFileTimestampColKey = src.lastFileTimestampColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo returns the same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both stay null until realm$injectObjectContext runs; every accessor, hashCode and equals
     * dereference them, so an instance is only usable after that call.
     */
    private AuraMateDeviceModelColumnInfo columnInfo;
    private ProxyState<AuraMateDeviceModel> proxyState;

    /**
     * proxyState is dereferenced here, so realm$injectObjectContext must already have set it;
     * marking construction finished moves the setters from their default-value branch to the
     * checked write branch.
     */
    com_meldenix_cloud_model_AuraMateDeviceModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the column info, Realm, row, default-value flag and excluded fields out of the
     * thread-local context that the caller filled. The early return makes later calls no-ops, so
     * state set once is never replaced by a different context.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AuraMateDeviceModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AuraMateDeviceModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row; checkIfValid runs first so a closed or
     * otherwise unusable Realm fails before the native read.
     */
    @SuppressWarnings("cast")
    public String realmGet$releationId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.releationIdColKey);
    }

    /**
     * The primary key is only written when the row is created, through createObjectInternal,
     * OsObjectBuilder or createRowWithPrimaryKey. So during construction any value is dropped, and
     * on a finished object every call throws, even one passing the value already stored; an
     * invalid Realm reports that through checkIfValid before the key error.
     */
    public void realmSet$releationId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        } else {
            // Primary key fields cannot be changed once the object exists.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'releationId' cannot be changed after object was created.");
        }
    }

    /**
     * The column stores a long and the (int) cast keeps only the low 32 bits, so a stored value of
     * 2^32 + 5 would read back as 5.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * During construction the value is written only if the context accepts defaults, and then
     * through the table with the default flag true; once construction is finished, it is written
     * through the row after checkIfValid.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$equipmentUid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.equipmentUidColKey);
    }

    /**
     * Same two-phase write as realmSet$id; a null value becomes setNull because the schema marks
     * this string column as not required.
     */
    public void realmSet$equipmentUid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.equipmentUidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.equipmentUidColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.equipmentUidColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.equipmentUidColKey, value);
            }
        }
    }

    /**
     * Same narrowing from the stored long to int as realmGet$id.
     */
    @SuppressWarnings("cast")
    public int realmGet$ownerId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ownerIdColKey);
    }

    /**
     * Same two-phase write as realmSet$id, on the ownerId column.
     */
    public void realmSet$ownerId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ownerIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.ownerIdColKey, value);
        }
    }

    /**
     * Same narrowing from the stored long to int as realmGet$id.
     */
    @SuppressWarnings("cast")
    public int realmGet$memberId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.memberIdColKey);
    }

    /**
     * Same two-phase write as realmSet$id, on the memberId column.
     */
    public void realmSet$memberId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.memberIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.memberIdColKey, value);
        }
    }

    /**
     * Nullable string column, so this can return null.
     */
    @SuppressWarnings("cast")
    public String realmGet$deviceName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deviceNameColKey);
    }

    /**
     * Same two-phase write as realmSet$equipmentUid, with null mapped to setNull.
     */
    public void realmSet$deviceName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.deviceNameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.deviceNameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.deviceNameColKey, value);
            }
        }
    }

    /**
     * Returned as a full long, so unlike the int columns nothing is narrowed.
     */
    @SuppressWarnings("cast")
    public long realmGet$createOn() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.createOnColKey);
    }

    /**
     * Same two-phase write as realmSet$id, keeping all 64 bits.
     */
    public void realmSet$createOn(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.createOnColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.createOnColKey, value);
        }
    }

    /**
     * The schema marks this boolean as required, so the row holds true or false, never null.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isSelect() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSelectColKey);
    }

    /**
     * Same two-phase write as realmSet$id, using the boolean setters.
     */
    public void realmSet$isSelect(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isSelectColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isSelectColKey, value);
        }
    }

    /**
     * Nullable string column, so this can return null.
     */
    @SuppressWarnings("cast")
    public String realmGet$lastFileTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastFileTimestampColKey);
    }

    /**
     * Same two-phase write as realmSet$equipmentUid, with null mapped to setNull.
     */
    public void realmSet$lastFileTimestamp(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastFileTimestampColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.lastFileTimestampColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.lastFileTimestampColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.lastFileTimestampColKey, value);
            }
        }
    }

    /**
     * Describes the table this class expects: nine persisted properties and no computed ones,
     * listed in the same order as the column info. releationId is the only primary key, no
     * property is indexed, and only the four string columns are not required, which is why their
     * setters accept null while the int, long and boolean ones do not.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Property flags are: primary key, indexed, required.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "AuraMateDeviceModel", false, 9, 0);
        builder.addPersistedProperty(NO_ALIAS, "releationId", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "equipmentUid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ownerId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "memberId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "deviceName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "createOn", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "isSelect", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "lastFileTimestamp", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the schema of the opened file, so the keys in the result come from that file
     * rather than from expectedObjectSchemaInfo.
     */
    public static AuraMateDeviceModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AuraMateDeviceModelColumnInfo(schemaInfo);
    }

    /**
     * Must be the same string used for the schema lookups in the column info and the builder
     * above.
     */
    public static String getSimpleClassName() {
        return "AuraMateDeviceModel";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AuraMateDeviceModel";
    }

    /**
     * With update true, an existing row whose releationId equals the JSON value is reused;
     * otherwise a new object is created with that key. Each remaining property present in the JSON
     * is then written through the proxy setters, and absent ones are left as they are. A JSON null
     * for id, ownerId, memberId, createOn or isSelect throws, but only after the object has been
     * found or created and earlier properties written.
     */
    @SuppressWarnings("cast")
    public static AuraMateDeviceModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        // Empty, so no property is skipped when createObjectInternal builds a new object.
        final List<String> excludeFields = Collections.<String> emptyList();
        AuraMateDeviceModel obj = null;
        if (update) {
            Table table = realm.getTable(AuraMateDeviceModel.class);
            AuraMateDeviceModelColumnInfo columnInfo = (AuraMateDeviceModelColumnInfo) realm.getSchema().getColumnInfo(AuraMateDeviceModel.class);
            long pkColumnKey = columnInfo.releationIdColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent, so with update true a JSON
            // object without releationId looks up the row whose key is null; the missing-key
            // exception below is reached only if no such row exists.
            if (json.isNull("releationId")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("releationId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor takes its row from this thread-local context, so it is set
                // just before new and cleared in finally even if construction throws, keeping
                // later constructions on this thread from seeing this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AuraMateDeviceModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_meldenix_cloud_model_AuraMateDeviceModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. createObjectInternal gets the key up
        // front because realmSet$releationId throws once the object is finished; the true argument
        // lets defaults be written during creation.
        if (obj == null) {
            if (json.has("releationId")) {
                if (json.isNull("releationId")) {
                    // A JSON null key creates the object with a null releationId.
                    obj = (io.realm.com_meldenix_cloud_model_AuraMateDeviceModelRealmProxy) realm.createObjectInternal(AuraMateDeviceModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_meldenix_cloud_model_AuraMateDeviceModelRealmProxy) realm.createObjectInternal(AuraMateDeviceModel.class, json.getString("releationId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'releationId'.");
            }
        }
        // obj is a managed proxy on both branches, with construction already finished, so each
        // setter below takes its checked branch and writes the row directly.
        final com_meldenix_cloud_model_AuraMateDeviceModelRealmProxyInterface objProxy = (com_meldenix_cloud_model_AuraMateDeviceModelRealmProxyInterface) obj;
        // Only keys present in the JSON are written: a missing id keeps the row's current or
        // default value, while an explicit null is rejected because the column is required.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        // Nullable string: an explicit JSON null clears the column, while an absent key leaves it
        // untouched.
        if (json.has("equipmentUid")) {
            if (json.isNull("equipmentUid")) {
                objProxy.realmSet$equipmentUid(null);
            } else {
                objProxy.realmSet$equipmentUid((String) json.getString("equipmentUid"));
            }
        }
        if (json.has("ownerId")) {
            if (json.isNull("ownerId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ownerId' to null.");
            } else {
                objProxy.realmSet$ownerId((int) json.getInt("ownerId"));
            }
        }
        if (json.has("memberId")) {
            if (json.isNull("memberId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'memberId' to null.");
            } else {
                objProxy.realmSet$memberId((int) json.getInt("memberId"));
            }
        }
        if (json.has("deviceName")) {
            if (json.isNull("deviceName")) {
                objProxy.realmSet$deviceName(null);
            } else {
                objProxy.realmSet$deviceName((String) json.getString("deviceName"));
            }
        }
        // Read with getLong so the full 64-bit value reaches the long column.
        if (json.has("createOn")) {
            if (json.isNull("createOn")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createOn' to null.");
            } else {
                objProxy.realmSet$createOn((long) json.getLong("createOn"));
            }
        }
        if (json.has("isSelect")) {
            if (json.isNull("isSelect")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSelect' to null.");
            } else {
                objProxy.realmSet$isSelect((boolean) json.getBoolean("isSelect"));
            }
        }
        if (json.has("lastFileTimestamp")) {
            if (json.isNull("lastFileTimestamp")) {
                objProxy.realmSet$lastFileTimestamp(null);
            } else {
                objProxy.realmSet$lastFileTimestamp((String) json.getString("lastFileTimestamp"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a plain model object and only then copies it into the Realm
     * with update semantics. Unlike the JSONObject path, nothing touches the Realm until the whole
     * object has been read, so a null for a required field or a missing key throws before any
     * write.
     */
    @SuppressWarnings("cast")
    public static AuraMateDeviceModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final AuraMateDeviceModel obj = new AuraMateDeviceModel();
        final com_meldenix_cloud_model_AuraMateDeviceModelRealmProxyInterface objProxy = (com_meldenix_cloud_model_AuraMateDeviceModelRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("releationId")) {
                // A primary key given as JSON null still counts as present; the null token is
                // consumed with skipValue so the reader moves past it.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$releationId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$releationId(null);
                }
                // Records that the key appeared at all, null or not; without it the method throws
                // once the object is closed.
                jsonHasPrimaryKey = true;
            } else if (name.equals("id")) {
                // skipValue consumes the null before the throw, leaving the reader positioned
                // after this value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("equipmentUid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$equipmentUid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$equipmentUid(null);
                }
            } else if (name.equals("ownerId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ownerId' to null.");
                } else {
                    objProxy.realmSet$ownerId((int) reader.nextInt());
                }
            } else if (name.equals("memberId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'memberId' to null.");
                } else {
                    objProxy.realmSet$memberId((int) reader.nextInt());
                }
            } else if (name.equals("deviceName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deviceName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deviceName(null);
                }
            } else if (name.equals("createOn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createOn' to null.");
                } else {
                    objProxy.realmSet$createOn((long) reader.nextLong());
                }
            } else if (name.equals("isSelect")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSelect' to null.");
                } else {
                    objProxy.realmSet$isSelect((boolean) reader.nextBoolean());
                }
            } else if (name.equals("lastFileTimestamp")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lastFileTimestamp((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lastFileTimestamp(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects
                // included, so extra fields in the JSON do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a stream lacking releationId has its object fully
        // consumed before the exception.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'releationId'.");
        }
        // copyToRealmOrUpdate overwrites an existing row with the same releationId, otherwise it
        // creates a new one.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy by filling the thread-local context that
     * realm$injectObjectContext reads. acceptDefaultValue false means the setters' construction
     * branch returns early, so no default can reach the row while the proxy is built.
     */
    static com_meldenix_cloud_model_AuraMateDeviceModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AuraMateDeviceModel.class), false, Collections.<String>emptyList());
        io.realm.com_meldenix_cloud_model_AuraMateDeviceModelRealmProxy obj = new io.realm.com_meldenix_cloud_model_AuraMateDeviceModelRealmProxy();
        // Cleared right after construction so the next proxy built on this thread does not pick up
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Copies a model object into this Realm. A live proxy from a Realm on the same thread and at
     * the same path is returned unchanged, one from another thread throws, and anything else,
     * including frozen proxies and proxies from another file, is copied field by field. With
     * update true, the copy targets the row that already has the same releationId, and falls back
     * to a new object when none does.
     */
    public static AuraMateDeviceModel copyOrUpdate(Realm realm, AuraMateDeviceModelColumnInfo columnInfo, AuraMateDeviceModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm otherRealm = ((RealmObjectProxy) cachedRealmObject).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        AuraMateDeviceModel realmObject = null;
        // The cache maps each source object to its managed result for the current operation, so a
        // source reached twice yields the same managed object instead of a second write.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (AuraMateDeviceModel) cachedProxy;
        } else if (update) {
            Table table = realm.getTable(AuraMateDeviceModel.class);
            final long pkColumnKey = columnInfo.releationIdColKey;
            final com_meldenix_cloud_model_AuraMateDeviceModelRealmProxyInterface source = (com_meldenix_cloud_model_AuraMateDeviceModelRealmProxyInterface) object;
            long rowIndex = Table.NO_MATCH;
            // A null key is looked up with findFirstNull, so a source with null releationId
            // matches the row whose key is null.
            String primaryKeyValue = source.realmGet$releationId();
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, primaryKeyValue);
            }
            // No row holds this key, so clearing update sends the call to copy, which creates a
            // new row.
            if (rowIndex == Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_meldenix_cloud_model_AuraMateDeviceModelRealmProxy();
                    // Cached before update runs so any later appearance of the same source in this
                    // operation resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from every field of the source, including releationId, and returns the
     * cached result instead if this source was already copied in the current operation. The flags
     * passed in go to the OsObjectBuilder.
     */
    public static AuraMateDeviceModel copy(Realm realm, AuraMateDeviceModelColumnInfo columnInfo, AuraMateDeviceModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AuraMateDeviceModel) cachedRealmObject;
        }

        final com_meldenix_cloud_model_AuraMateDeviceModelRealmProxyInterface unmanagedSource = (com_meldenix_cloud_model_AuraMateDeviceModelRealmProxyInterface) newObject;
        Table table = realm.getTable(AuraMateDeviceModel.class);
        // Values are staged in the builder and written in one createNewObject call, so no proxy
        // setter runs and the releationId restriction in realmSet$releationId does not apply.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.releationIdColKey, unmanagedSource.realmGet$releationId());
        builder.addInteger(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addString(columnInfo.equipmentUidColKey, unmanagedSource.realmGet$equipmentUid());
        builder.addInteger(columnInfo.ownerIdColKey, unmanagedSource.realmGet$ownerId());
        builder.addInteger(columnInfo.memberIdColKey, unmanagedSource.realmGet$memberId());
        builder.addString(columnInfo.deviceNameColKey, unmanagedSource.realmGet$deviceName());
        builder.addInteger(columnInfo.createOnColKey, unmanagedSource.realmGet$createOn());
        builder.addBoolean(columnInfo.isSelectColKey, unmanagedSource.realmGet$isSelect());
        builder.addString(columnInfo.lastFileTimestampColKey, unmanagedSource.realmGet$lastFileTimestamp());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The new row is wrapped in a proxy and cached under the source before returning, so
        // repeated sources map to this one copy.
        io.realm.com_meldenix_cloud_model_AuraMateDeviceModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object at native table level without building a proxy and returns its object key.
     * A live proxy already stored in this Realm file is not written again; its existing key is
     * returned. Otherwise a row is created from releationId, and a row that already has that key
     * is passed to Table.throwDuplicatePrimaryKeyException instead of being overwritten.
     */
    public static long insert(Realm realm, AuraMateDeviceModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // realCauseOfException is the Realm the proxy belongs to; a matching path means the
            // object already lives in this file.
            BaseRealm realCauseOfException = objectProxy.realmGet$proxyState().getRealm$realm();
            if (realCauseOfException != null && realCauseOfException.getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AuraMateDeviceModel.class);
        long tableNativePtr = table.getNativePtr();
        AuraMateDeviceModelColumnInfo columnInfo = (AuraMateDeviceModelColumnInfo) realm.getSchema().getColumnInfo(AuraMateDeviceModel.class);
        long pkColumnKey = columnInfo.releationIdColKey;
        long rowIndex = Table.NO_MATCH;
        com_meldenix_cloud_model_AuraMateDeviceModelRealmProxyInterface object_t = (com_meldenix_cloud_model_AuraMateDeviceModelRealmProxyInterface) object;
        String primaryKeyValue = object_t.realmGet$releationId();
        // A null key is searched with nativeFindFirstNull, so a second object with a null
        // releationId finds the first one and takes the duplicate path.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the fields are written; the bulk variant uses the cache to skip objects
        // already handled.
        cache.put(object, rowIndex);
        // The final false on each native setter is the default-value flag, so these count as
        // ordinary writes.
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, object_t.realmGet$id(), false);
        // Null strings are skipped rather than written, so those columns keep whatever the freshly
        // created row holds.
        String realmGet$equipmentUid = object_t.realmGet$equipmentUid();
        if (realmGet$equipmentUid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.equipmentUidColKey, rowIndex, realmGet$equipmentUid, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ownerIdColKey, rowIndex, object_t.realmGet$ownerId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.memberIdColKey, rowIndex, object_t.realmGet$memberId(), false);
        String realmGet$deviceName = object_t.realmGet$deviceName();
        if (realmGet$deviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, realmGet$deviceName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createOnColKey, rowIndex, object_t.realmGet$createOn(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectColKey, rowIndex, object_t.realmGet$isSelect(), false);
        String realmGet$lastFileTimestamp = object_t.realmGet$lastFileTimestamp();
        if (realmGet$lastFileTimestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastFileTimestampColKey, rowIndex, realmGet$lastFileTimestamp, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert that shares one table handle and one column info across the batch.
     * Objects already in the cache are skipped, so the same instance listed twice is written once,
     * while two distinct instances with the same releationId send the second one down the
     * duplicate-key path.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AuraMateDeviceModel.class);
        long tableNativePtr = table.getNativePtr();
        AuraMateDeviceModelColumnInfo columnInfo = (AuraMateDeviceModelColumnInfo) realm.getSchema().getColumnInfo(AuraMateDeviceModel.class);
        long pkColumnKey = columnInfo.releationIdColKey;
        AuraMateDeviceModel object = null;
        while (objects.hasNext()) {
            object = (AuraMateDeviceModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    BaseRealm realCauseOfException = objectProxy.realmGet$proxyState().getRealm$realm();
                    if (realCauseOfException != null && realCauseOfException.getPath().equals(realm.getPath())) {
                        // A managed object from this file is recorded under its existing key and
                        // not written.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                com_meldenix_cloud_model_AuraMateDeviceModelRealmProxyInterface object_t = (com_meldenix_cloud_model_AuraMateDeviceModelRealmProxyInterface) object;
                String primaryKeyValue = object_t.realmGet$releationId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // Same creation rule as the single insert: only a key not yet in the table gets a
                // new row.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, object_t.realmGet$id(), false);
                String realmGet$equipmentUid = object_t.realmGet$equipmentUid();
                if (realmGet$equipmentUid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.equipmentUidColKey, rowIndex, realmGet$equipmentUid, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ownerIdColKey, rowIndex, object_t.realmGet$ownerId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.memberIdColKey, rowIndex, object_t.realmGet$memberId(), false);
                String realmGet$deviceName = object_t.realmGet$deviceName();
                if (realmGet$deviceName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, realmGet$deviceName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.createOnColKey, rowIndex, object_t.realmGet$createOn(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectColKey, rowIndex, object_t.realmGet$isSelect(), false);
                String realmGet$lastFileTimestamp = object_t.realmGet$lastFileTimestamp();
                if (realmGet$lastFileTimestamp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastFileTimestampColKey, rowIndex, realmGet$lastFileTimestamp, false);
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same releationId is reused and overwritten
     * instead of rejected. Every column is written, nulls included: if the stored row has
     * deviceName "A" and the source's deviceName is null, the column ends up null.
     */
    public static long insertOrUpdate(Realm realm, AuraMateDeviceModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            BaseRealm realCauseOfException = objectProxy.realmGet$proxyState().getRealm$realm();
            if (realCauseOfException != null && realCauseOfException.getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AuraMateDeviceModel.class);
        long tableNativePtr = table.getNativePtr();
        AuraMateDeviceModelColumnInfo columnInfo = (AuraMateDeviceModelColumnInfo) realm.getSchema().getColumnInfo(AuraMateDeviceModel.class);
        long pkColumnKey = columnInfo.releationIdColKey;
        com_meldenix_cloud_model_AuraMateDeviceModelRealmProxyInterface object_t = (com_meldenix_cloud_model_AuraMateDeviceModelRealmProxyInterface) object;
        String primaryKeyValue = object_t.realmGet$releationId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; a match keeps its existing object key, which is what
        // gets cached and returned.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, object_t.realmGet$id(), false);
        String realmGet$equipmentUid = object_t.realmGet$equipmentUid();
        if (realmGet$equipmentUid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.equipmentUidColKey, rowIndex, realmGet$equipmentUid, false);
        } else {
            // Null is written explicitly here, unlike in insert, because the row may be an
            // existing one still holding an older value.
            Table.nativeSetNull(tableNativePtr, columnInfo.equipmentUidColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.ownerIdColKey, rowIndex, object_t.realmGet$ownerId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.memberIdColKey, rowIndex, object_t.realmGet$memberId(), false);
        String realmGet$deviceName = object_t.realmGet$deviceName();
        if (realmGet$deviceName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, realmGet$deviceName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createOnColKey, rowIndex, object_t.realmGet$createOn(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectColKey, rowIndex, object_t.realmGet$isSelect(), false);
        String realmGet$lastFileTimestamp = object_t.realmGet$lastFileTimestamp();
        if (realmGet$lastFileTimestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastFileTimestampColKey, rowIndex, realmGet$lastFileTimestamp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastFileTimestampColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same skip rules as the bulk insert: cached objects and
     * managed objects from this file are not written again.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AuraMateDeviceModel.class);
        long tableNativePtr = table.getNativePtr();
        AuraMateDeviceModelColumnInfo columnInfo = (AuraMateDeviceModelColumnInfo) realm.getSchema().getColumnInfo(AuraMateDeviceModel.class);
        long pkColumnKey = columnInfo.releationIdColKey;
        AuraMateDeviceModel object = null;
        while (objects.hasNext()) {
            object = (AuraMateDeviceModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    BaseRealm realCauseOfException = objectProxy.realmGet$proxyState().getRealm$realm();
                    if (realCauseOfException != null && realCauseOfException.getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                com_meldenix_cloud_model_AuraMateDeviceModelRealmProxyInterface object_t = (com_meldenix_cloud_model_AuraMateDeviceModelRealmProxyInterface) object;
                String primaryKeyValue = object_t.realmGet$releationId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // A missing key creates a row; an existing one is overwritten in place by the
                // writes below.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, object_t.realmGet$id(), false);
                String realmGet$equipmentUid = object_t.realmGet$equipmentUid();
                if (realmGet$equipmentUid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.equipmentUidColKey, rowIndex, realmGet$equipmentUid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.equipmentUidColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ownerIdColKey, rowIndex, object_t.realmGet$ownerId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.memberIdColKey, rowIndex, object_t.realmGet$memberId(), false);
                String realmGet$deviceName = object_t.realmGet$deviceName();
                if (realmGet$deviceName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, realmGet$deviceName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deviceNameColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.createOnColKey, rowIndex, object_t.realmGet$createOn(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSelectColKey, rowIndex, object_t.realmGet$isSelect(), false);
                String realmGet$lastFileTimestamp = object_t.realmGet$lastFileTimestamp();
                if (realmGet$lastFileTimestamp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastFileTimestampColKey, rowIndex, realmGet$lastFileTimestamp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastFileTimestampColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain copy of a managed object; a null object, or a currentDepth beyond maxDepth,
     * yields null. The cache records for each source the shallowest depth at which it was copied:
     * met again at that depth or deeper, the cached copy is returned; met at a shallower depth,
     * the same copy is refilled and minDepth is lowered. For example, copied first at depth 2 and
     * met again at depth 1, it is refilled and minDepth becomes 1; met later at depth 3 it is
     * simply returned.
     */
    public static AuraMateDeviceModel createDetachedCopy(AuraMateDeviceModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AuraMateDeviceModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AuraMateDeviceModel();
            // Registered before the fields are filled, so a source reached again during this copy
            // finds its entry.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (AuraMateDeviceModel)cachedObject.object;
            }
            unmanagedObject = (AuraMateDeviceModel)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_meldenix_cloud_model_AuraMateDeviceModelRealmProxyInterface unmanagedCopy = (com_meldenix_cloud_model_AuraMateDeviceModelRealmProxyInterface) unmanagedObject;
        com_meldenix_cloud_model_AuraMateDeviceModelRealmProxyInterface realmSource = (com_meldenix_cloud_model_AuraMateDeviceModelRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // These setters run on the plain copy rather than on a proxy, so the proxy's primary-key
        // restriction does not come into play here.
        unmanagedCopy.realmSet$releationId(realmSource.realmGet$releationId());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$equipmentUid(realmSource.realmGet$equipmentUid());
        unmanagedCopy.realmSet$ownerId(realmSource.realmGet$ownerId());
        unmanagedCopy.realmSet$memberId(realmSource.realmGet$memberId());
        unmanagedCopy.realmSet$deviceName(realmSource.realmGet$deviceName());
        unmanagedCopy.realmSet$createOn(realmSource.realmGet$createOn());
        unmanagedCopy.realmSet$isSelect(realmSource.realmGet$isSelect());
        unmanagedCopy.realmSet$lastFileTimestamp(realmSource.realmGet$lastFileTimestamp());
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject, including
     * releationId, which copyOrUpdate used to find that row, so the staged key matches it. The
     * flags go to OsObjectBuilder, and the same managed object is returned.
     */
    static AuraMateDeviceModel update(Realm realm, AuraMateDeviceModelColumnInfo columnInfo, AuraMateDeviceModel realmObject, AuraMateDeviceModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_meldenix_cloud_model_AuraMateDeviceModelRealmProxyInterface realmObjectTarget = (com_meldenix_cloud_model_AuraMateDeviceModelRealmProxyInterface) realmObject;
        com_meldenix_cloud_model_AuraMateDeviceModelRealmProxyInterface realmObjectSource = (com_meldenix_cloud_model_AuraMateDeviceModelRealmProxyInterface) newObject;
        Table table = realm.getTable(AuraMateDeviceModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.releationIdColKey, realmObjectSource.realmGet$releationId());
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.equipmentUidColKey, realmObjectSource.realmGet$equipmentUid());
        builder.addInteger(columnInfo.ownerIdColKey, realmObjectSource.realmGet$ownerId());
        builder.addInteger(columnInfo.memberIdColKey, realmObjectSource.realmGet$memberId());
        builder.addString(columnInfo.deviceNameColKey, realmObjectSource.realmGet$deviceName());
        builder.addInteger(columnInfo.createOnColKey, realmObjectSource.realmGet$createOn());
        builder.addBoolean(columnInfo.isSelectColKey, realmObjectSource.realmGet$isSelect());
        builder.addString(columnInfo.lastFileTimestampColKey, realmObjectSource.realmGet$lastFileTimestamp());
        // Applies the staged values to the existing object rather than creating a new row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * An invalid proxy, for example one whose row was deleted, yields "Invalid object" instead of
     * having its columns read. Otherwise each field is printed in schema order, with null strings
     * shown as null.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AuraMateDeviceModel = proxy[");
        stringBuilder.append("{releationId:");
        stringBuilder.append(realmGet$releationId() != null ? realmGet$releationId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{equipmentUid:");
        stringBuilder.append(realmGet$equipmentUid() != null ? realmGet$equipmentUid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ownerId:");
        stringBuilder.append(realmGet$ownerId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memberId:");
        stringBuilder.append(realmGet$memberId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceName:");
        stringBuilder.append(realmGet$deviceName() != null ? realmGet$deviceName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createOn:");
        stringBuilder.append(realmGet$createOn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSelect:");
        stringBuilder.append(realmGet$isSelect());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastFileTimestamp:");
        stringBuilder.append(realmGet$lastFileTimestamp() != null ? realmGet$lastFileTimestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers above access to this proxy's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm file path, the table name and the row's object key with the 17/31 scheme,
     * folding the long key to 32 bits by XOR of its two halves. Field values are left out, so
     * editing a field does not change the hash, and proxies that equals accepts always hash alike
     * because it compares these same three parts.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when class, Realm file path, frozen state, Realm version, table
     * name and object key all match. A frozen proxy and the live proxy of the same row are
     * therefore unequal, as are proxies of one row taken at different versions.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_meldenix_cloud_model_AuraMateDeviceModelRealmProxy aName = (com_meldenix_cloud_model_AuraMateDeviceModelRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aName.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Null-tolerant comparison: two null paths count as equal, one null and one non-null do
        // not.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version check makes proxies read at different Realm versions unequal, even for the
        // same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aName.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Object keys decide row identity once Realm and table agree.
        if (proxyState.getRow$realm().getObjectKey() != aName.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}

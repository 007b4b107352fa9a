/*
 * Binds the BookPdfEntity model to a Realm table of ten columns keyed by the string pdfId, so that
 * a managed instance reads and writes a database row instead of Java fields. The nested
 * column-info type resolves each column key from the schema once, and every accessor then applies
 * those keys to the row held in proxyState. Static factories bring data in from a JSONObject, a
 * streaming JsonReader, or unmanaged objects by copy, update or bulk insert, and
 * createDetachedCopy takes it back out. Each path that wraps an existing or new row fills the
 * per-thread object context first, because a proxy takes its realm, row and column info from there
 * while it is built.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.meldenix.cloud.entity.realm.BookPdfEntity;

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
 * Managed subclass of BookPdfEntity whose realmGet$ and realmSet$ methods go to the bound row
 * rather than to inherited fields; equality and hashing follow row identity, not field values.
 */
@SuppressWarnings("all")
public class com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxy extends BookPdfEntity
    implements RealmObjectProxy, com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface {

    /**
     * Holds the column key of each of the ten persisted properties, read by name from the schema
     * of the opened file, so accessors never look a column up by name. The keys stay at 0 until
     * one of the two constructors fills them.
     */
    static final class BookPdfEntityColumnInfo extends ColumnInfo {
        long pdfIdColKey;
        long pdfNameColKey;
        long pdfSizeColKey;
        long isDeleteColKey;
        long isDirtyColKey;
        long pdfPathColKey;
        long isNewAddColKey;
        long syncTimeColKey;
        long createTimeColKey;
        long updateTimeColKey;

        /**
         * Reads every key from the "BookPdfEntity" object schema; super(10) sizes the base for
         * exactly ten columns, so a new property needs a higher count, a line here, a line in
         * copy(ColumnInfo, ColumnInfo) and a line in createExpectedObjectSchemaInfo.
         */
        BookPdfEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BookPdfEntity");
            this.pdfIdColKey = this.addColumnDetails("pdfId", "pdfId", objectSchemaInfo);
            this.pdfNameColKey = this.addColumnDetails("pdfName", "pdfName", objectSchemaInfo);
            this.pdfSizeColKey = this.addColumnDetails("pdfSize", "pdfSize", objectSchemaInfo);
            this.isDeleteColKey = this.addColumnDetails("isDelete", "isDelete", objectSchemaInfo);
            this.isDirtyColKey = this.addColumnDetails("isDirty", "isDirty", objectSchemaInfo);
            this.pdfPathColKey = this.addColumnDetails("pdfPath", "pdfPath", objectSchemaInfo);
            this.isNewAddColKey = this.addColumnDetails("isNewAdd", "isNewAdd", objectSchemaInfo);
            this.syncTimeColKey = this.addColumnDetails("syncTime", "syncTime", objectSchemaInfo);
            this.createTimeColKey = this.addColumnDetails("createTime", "createTime", objectSchemaInfo);
            this.updateTimeColKey = this.addColumnDetails("updateTime", "updateTime", objectSchemaInfo);
        }

        /**
         * Builds a duplicate of src by passing it through copy(src, this); the mutable flag goes
         * to the base class unchanged.
         */
        BookPdfEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new BookPdfEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final BookPdfEntityColumnInfo src = (BookPdfEntityColumnInfo) rawSrc;
            final BookPdfEntityColumnInfo dst = (BookPdfEntityColumnInfo) rawDst;
            dst.pdfIdColKey = src.pdfIdColKey;
            dst.pdfNameColKey = src.pdfNameColKey;
            dst.pdfSizeColKey = src.pdfSizeColKey;
            dst.isDeleteColKey = src.isDeleteColKey;
            dst.isDirtyColKey = src.isDirtyColKey;
            dst.pdfPathColKey = src.pdfPathColKey;
            dst.isNewAddColKey = src.isNewAddColKey;
            dst.syncTimeColKey = src.syncTimeColKey;
            dst.createTimeColKey = src.createTimeColKey;
            dst.updateTimeColKey = src.updateTimeColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, before any instance exists, and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; every accessor takes its column keys from here, so it
     * must come from the schema of the Realm that owns the row.
     */
    private BookPdfEntityColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; afterwards it carries the realm, the row, the
     * accept-default flag and the excluded fields that all accessors use.
     */
    private ProxyState<BookPdfEntity> proxyState;

    /**
     * proxyState must already be non-null when this body runs; realm$injectObjectContext sets it
     * from the per-thread context that newProxyInstance, createOrUpdateUsingJsonObject and
     * copyOrUpdate fill just before calling new. Marking construction finished moves every setter
     * from its default-value branch to its checked write branch.
     */
    com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs its work at most once per instance, because a second call returns as soon as proxyState
     * exists. It copies the realm, row, column info, accept-default flag and excluded fields out
     * of the per-thread context, which the caller must have set beforehand; this method does not
     * clear it.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (BookPdfEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<BookPdfEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter first has the owning Realm check that it is still valid, then reads the column
     * through its cached key; pdfId is a nullable primary key, so null can come back here.
     */
    @SuppressWarnings("cast")
    public String realmGet$pdfId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pdfIdColKey);
    }

    /**
     * The key never changes on a managed object: during construction the call writes nothing,
     * since the key was already given when the row was created, and afterwards it checks the Realm
     * and throws RealmException, so a new pdfId needs a new row.
     */
    public void realmSet$pdfId(String value) {
        // Primary Key
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'pdfId' cannot be changed after object was created.");
        }
    }

    /**
     * Returns null when the column holds null, since pdfName is optional in the schema.
     */
    @SuppressWarnings("cast")
    public String realmGet$pdfName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pdfNameColKey);
    }

    /**
     * During construction a value is written only when the context accepts defaults, straight
     * through the table with the default flag set; after construction a null clears the column and
     * any other string replaces it. Because the column is optional, null is stored, not rejected.
     */
    public void realmSet$pdfName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // When defaults are refused, values assigned while the object is being built are
                // dropped, so wrapping an existing row never overwrites its stored name.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pdfNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.pdfNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pdfNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pdfNameColKey, value);
        }
    }

    /**
     * Reads the size as stored text; nothing here parses or checks it as a number.
     */
    @SuppressWarnings("cast")
    public String realmGet$pdfSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pdfSizeColKey);
    }

    /**
     * Same two-phase pattern as the pdfName setter, for the optional pdfSize column: default
     * writes only while under construction and accepted, checked writes afterwards, with null
     * clearing the column.
     */
    public void realmSet$pdfSize(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pdfSizeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.pdfSizeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pdfSizeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pdfSizeColKey, value);
        }
    }

    /**
     * The column holds a 64-bit integer that is narrowed to int here, so only the low 32 bits come
     * back: a stored 4294967297 would read as 1. Every writer in this class takes an int, so
     * values it stores always fit.
     */
    public int realmGet$isDelete() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDeleteColKey);
    }

    /**
     * There is no null branch because the column is required and the parameter is a primitive int;
     * during construction the write is skipped when the context refuses defaults, otherwise it
     * goes through the row after the validity check.
     */
    public void realmSet$isDelete(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isDeleteColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isDeleteColKey, value);
    }

    /**
     * Same narrowing read as isDelete, for the required isDirty column.
     */
    public int realmGet$isDirty() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDirtyColKey);
    }

    /**
     * Writes a required integer with the same construction rule as isDelete; any int, including
     * negative ones, is accepted as is.
     */
    public void realmSet$isDirty(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isDirtyColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isDirtyColKey, value);
    }

    /**
     * Returns the stored path text unchanged, or null when the optional column is empty.
     */
    @SuppressWarnings("cast")
    public String realmGet$pdfPath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pdfPathColKey);
    }

    /**
     * Follows the nullable-string pattern: default writes during accepted construction, checked
     * writes afterwards, with null stored as a real null.
     */
    public void realmSet$pdfPath(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pdfPathColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.pdfPathColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pdfPathColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pdfPathColKey, value);
        }
    }

    /**
     * Narrowed read of the required isNewAdd column, like the other two integer getters.
     */
    public int realmGet$isNewAdd() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isNewAddColKey);
    }

    /**
     * Required integer setter with the same rule as isDelete: nothing is written during
     * construction when defaults are refused.
     */
    public void realmSet$isNewAdd(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isNewAddColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isNewAddColKey, value);
    }

    /**
     * The sync time is kept as plain text; this getter does no date parsing, so format checks
     * belong to callers.
     */
    @SuppressWarnings("cast")
    public String realmGet$syncTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.syncTimeColKey);
    }

    /**
     * Nullable-string setter like pdfName; a null sync time is stored as null rather than as an
     * empty string.
     */
    public void realmSet$syncTime(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.syncTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.syncTimeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.syncTimeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.syncTimeColKey, value);
        }
    }

    /**
     * Reads the creation time as stored text, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createTimeColKey);
    }

    /**
     * Nothing here keeps the creation time fixed: after construction it can be overwritten like
     * any other optional string column.
     */
    public void realmSet$createTime(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.createTimeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createTimeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.createTimeColKey, value);
        }
    }

    /**
     * Reads the update time as stored text, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$updateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updateTimeColKey);
    }

    /**
     * Nullable-string setter for updateTime; it does not stamp a time itself, callers pass the
     * value to store.
     */
    public void realmSet$updateTime(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updateTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.updateTimeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updateTimeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.updateTimeColKey, value);
        }
    }

    /**
     * Describes the table this code expects: ten persisted properties, no computed ones, not
     * embedded. The three booleans after each type mark primary key, indexed and required: pdfId
     * is the primary key and may be null, the three integer columns are required, and the
     * remaining strings are optional, matching the JSON loaders, which reject null only for
     * isDelete, isDirty and isNewAdd.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "BookPdfEntity", false, 10, 0);
        builder.addPersistedProperty("", "pdfId", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "pdfName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "pdfSize", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isDelete", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isDirty", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "pdfPath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isNewAdd", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "syncTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "createTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "updateTime", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves all ten keys afresh against the schema it is given.
     */
    public static BookPdfEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BookPdfEntityColumnInfo(schemaInfo);
    }

    /**
     * Must equal the name used in the schema builder and in BookPdfEntityColumnInfo.
     */
    public static String getSimpleClassName() {
        return "BookPdfEntity";
    }

    /**
     * Gives the internal table name as a compile-time constant for code that cannot call
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "BookPdfEntity";
    }

    /**
     * Writes one JSON object into the Realm, either onto an existing row with the same pdfId when
     * update is true, or onto a newly created row. Only keys present in the JSON are written, so
     * missing keys leave columns untouched; an explicit null is stored for optional strings and
     * rejected for the integer columns.
     */
    @SuppressWarnings("cast")
    public static BookPdfEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // No field is excluded when a new object is created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxy obj = null;
        // org.json's isNull is also true when the key is absent, so with update set a JSON without
        // pdfId matches a row whose key is null, if one exists, and updates it instead of failing.
        if (update) {
            Table table = realm.getTable(BookPdfEntity.class);
            BookPdfEntityColumnInfo columnInfo = (BookPdfEntityColumnInfo) realm.getSchema().getColumnInfo(BookPdfEntity.class);
            long pkColumnKey = columnInfo.pdfIdColKey;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("pdfId")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("pdfId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // Wraps the found row with defaults refused, so the model's initial field values
                // cannot overwrite stored data; the finally block clears the context even if
                // construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(BookPdfEntity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; pdfId must now be present as a string or
        // an explicit null, so {"pdfName":"a"} throws here while {"pdfId":null} creates the
        // null-key row.
        if (obj == null) {
            if (!json.has("pdfId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pdfId'.");
            }
            if (json.isNull("pdfId")) {
                // createObjectInternal creates the row with the key already set and accepts
                // defaults, so the model's initial values reach the new row before the JSON fields
                // below are applied.
                obj = (io.realm.com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxy) realm.createObjectInternal(BookPdfEntity.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxy) realm.createObjectInternal(BookPdfEntity.class, json.getString("pdfId"), true, excludeFields);
            }
        }

        // From here a key absent in the JSON leaves its column as it is: updating with
        // {"pdfId":"x","isDirty":1} changes only isDirty on the row keyed "x".
        final com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface objProxy = (com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) obj;
        if (json.has("pdfName")) {
            if (json.isNull("pdfName")) {
                objProxy.realmSet$pdfName(null);
            } else {
                objProxy.realmSet$pdfName((String) json.getString("pdfName"));
            }
        }
        if (json.has("pdfSize")) {
            if (json.isNull("pdfSize")) {
                objProxy.realmSet$pdfSize(null);
            } else {
                objProxy.realmSet$pdfSize((String) json.getString("pdfSize"));
            }
        }
        // A null for a required integer throws midway, after the earlier fields of this object
        // have already been written to the row.
        if (json.has("isDelete")) {
            if (json.isNull("isDelete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDelete' to null.");
            } else {
                objProxy.realmSet$isDelete((int) json.getInt("isDelete"));
            }
        }
        if (json.has("isDirty")) {
            if (json.isNull("isDirty")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDirty' to null.");
            } else {
                objProxy.realmSet$isDirty((int) json.getInt("isDirty"));
            }
        }
        if (json.has("pdfPath")) {
            if (json.isNull("pdfPath")) {
                objProxy.realmSet$pdfPath(null);
            } else {
                objProxy.realmSet$pdfPath((String) json.getString("pdfPath"));
            }
        }
        if (json.has("isNewAdd")) {
            if (json.isNull("isNewAdd")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isNewAdd' to null.");
            } else {
                objProxy.realmSet$isNewAdd((int) json.getInt("isNewAdd"));
            }
        }
        if (json.has("syncTime")) {
            if (json.isNull("syncTime")) {
                objProxy.realmSet$syncTime(null);
            } else {
                objProxy.realmSet$syncTime((String) json.getString("syncTime"));
            }
        }
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                objProxy.realmSet$createTime(null);
            } else {
                objProxy.realmSet$createTime((String) json.getString("createTime"));
            }
        }
        if (json.has("updateTime")) {
            if (json.isNull("updateTime")) {
                objProxy.realmSet$updateTime(null);
            } else {
                objProxy.realmSet$updateTime((String) json.getString("updateTime"));
            }
        }
        return obj;
    }

    /**
     * Reads one object from a stream into a plain model object, then stores it with
     * copyToRealmOrUpdate, so a row with the same pdfId is updated rather than duplicated.
     */
    @SuppressWarnings("cast")
    public static BookPdfEntity createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Collects into an unmanaged model object, so the proxy's primary-key setter, which throws
        // after construction, is never involved while reading.
        final BookPdfEntity obj = new BookPdfEntity();
        final com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface objProxy = (com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) obj;
        // Records whether pdfId appeared at all, even as null, because the check can only be made
        // once the whole object has been read.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("pdfId")) {
                // For every known key a NULL token is consumed with skipValue before the null is
                // set, which keeps the reader positioned at the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pdfId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pdfId(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("pdfName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pdfName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pdfName(null);
                }
            } else if (name.equals("pdfSize")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pdfSize((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pdfSize(null);
                }
            } else if (name.equals("isDelete")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt reads a numeric token, or a string that parses as an int, as the
                    // reader allows.
                    objProxy.realmSet$isDelete((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    // The null was already skipped, so the reader sits inside the object when this
                    // exception leaves, and nothing has been written to the Realm yet.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDelete' to null.");
                }
            } else if (name.equals("isDirty")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isDirty((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDirty' to null.");
                }
            } else if (name.equals("pdfPath")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pdfPath((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pdfPath(null);
                }
            } else if (name.equals("isNewAdd")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isNewAdd((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isNewAdd' to null.");
                }
            } else if (name.equals("syncTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$syncTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$syncTime(null);
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$createTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$createTime(null);
                }
            } else if (name.equals("updateTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$updateTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$updateTime(null);
                }
            } else {
                // Unknown keys have their values skipped, so extra fields in the stream are
                // ignored rather than causing an error.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            // Example: {"pdfName":"a"} is read to its end and then rejected here, while
            // {"pdfId":null,"pdfName":"a"} passes and targets the null-key row.
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pdfId'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy without writing anything to it.
     */
    static com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(BookPdfEntity.class), false, Collections.<String>emptyList());
        io.realm.com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxy obj = new io.realm.com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxy();
        // Clearing afterwards stops a later proxy built on this thread from picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one: the same object when it already lives in this
     * Realm file, the cached result when it was already handled in this operation, an updated
     * existing row when update is true and the key matches, and otherwise a new row made by copy.
     */
    public static BookPdfEntity copyOrUpdate(Realm realm, BookPdfEntityColumnInfo columnInfo, BookPdfEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects never take this shortcut and fall through to be copied; a live object
        // from a Realm on another thread is rejected, and one from the same file needs no copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A live object from a different file at another path falls through and is copied
                // as if unmanaged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the managed object made for it during this
        // operation, so a source reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BookPdfEntity) cachedRealmObject;
        }

        BookPdfEntity realmObject = null;
        boolean canUpdate = update;
        // With update set, the row is looked up by pdfId; a null key matches the row whose key is
        // null.
        if (canUpdate) {
            Table table = realm.getTable(BookPdfEntity.class);
            long pkColumnKey = columnInfo.pdfIdColKey;
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$pdfId();
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, (String) primaryKeyValue);
            }
            // No matching key means a plain copy even though update was requested: copyOrUpdate on
            // pdfId "p2" with only "p1" stored creates a "p2" row.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The row is wrapped with defaults refused and cached before update runs, so a
                    // second encounter of the same source returns this proxy.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new managed row holding all ten field values of newObject and returns a proxy for
     * it, or the cached proxy when this source was already copied in the same operation.
     */
    public static BookPdfEntity copy(Realm realm, BookPdfEntityColumnInfo columnInfo, BookPdfEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BookPdfEntity) cachedRealmObject;
        }

        com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface realmObjectSource = (com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) newObject;

        Table table = realm.getTable(BookPdfEntity.class);
        // The builder gathers every value first and writes them together, with the primary key
        // among them, when createNewObject runs.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.pdfIdColKey, realmObjectSource.realmGet$pdfId());
        builder.addString(columnInfo.pdfNameColKey, realmObjectSource.realmGet$pdfName());
        builder.addString(columnInfo.pdfSizeColKey, realmObjectSource.realmGet$pdfSize());
        builder.addInteger(columnInfo.isDeleteColKey, realmObjectSource.realmGet$isDelete());
        builder.addInteger(columnInfo.isDirtyColKey, realmObjectSource.realmGet$isDirty());
        builder.addString(columnInfo.pdfPathColKey, realmObjectSource.realmGet$pdfPath());
        builder.addInteger(columnInfo.isNewAddColKey, realmObjectSource.realmGet$isNewAdd());
        builder.addString(columnInfo.syncTimeColKey, realmObjectSource.realmGet$syncTime());
        builder.addString(columnInfo.createTimeColKey, realmObjectSource.realmGet$createTime());
        builder.addString(columnInfo.updateTimeColKey, realmObjectSource.realmGet$updateTime());

        // Create the underlying object and cache it
        com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached after creation, keyed by the source object, for later lookups in the same
        // operation.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Adds one object as a new row and returns its object key, writing through native calls
     * without building a proxy. An object already managed in this file is not written again; its
     * key is returned instead.
     */
    public static long insert(Realm realm, BookPdfEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(BookPdfEntity.class);
        long tableNativePtr = table.getNativePtr();
        BookPdfEntityColumnInfo columnInfo = (BookPdfEntityColumnInfo) realm.getSchema().getColumnInfo(BookPdfEntity.class);
        long pkColumnKey = columnInfo.pdfIdColKey;
        String primaryKeyValue = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$pdfId();
        long rowIndex = Table.NO_MATCH;
        // Looks the key up first; a null pdfId matches the row whose key is null.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Insert never overwrites: a free key gets a new row, a taken one throws, so inserting two
        // objects with pdfId "p1" fails on the second.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached by source object before any field is written.
        cache.put(object, rowIndex);
        // Null strings are skipped rather than written, leaving that column of the fresh row as it
        // was created; the final false marks each write as not a default.
        String realmGet$pdfName = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$pdfName();
        if (realmGet$pdfName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfNameColKey, rowIndex, realmGet$pdfName, false);
        }
        String realmGet$pdfSize = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$pdfSize();
        if (realmGet$pdfSize != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfSizeColKey, rowIndex, realmGet$pdfSize, false);
        }
        // Integer columns are written unconditionally, since a primitive int has no null.
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteColKey, rowIndex, ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$isDelete(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDirtyColKey, rowIndex, ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$isDirty(), false);
        String realmGet$pdfPath = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$pdfPath();
        if (realmGet$pdfPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfPathColKey, rowIndex, realmGet$pdfPath, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isNewAddColKey, rowIndex, ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$isNewAdd(), false);
        String realmGet$syncTime = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$syncTime();
        if (realmGet$syncTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.syncTimeColKey, rowIndex, realmGet$syncTime, false);
        }
        String realmGet$createTime = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime, false);
        }
        String realmGet$updateTime = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$updateTime();
        if (realmGet$updateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: table, native pointer and column info are fetched once and reused for
     * every object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BookPdfEntity.class);
        long tableNativePtr = table.getNativePtr();
        BookPdfEntityColumnInfo columnInfo = (BookPdfEntityColumnInfo) realm.getSchema().getColumnInfo(BookPdfEntity.class);
        long pkColumnKey = columnInfo.pdfIdColKey;
        BookPdfEntity object = null;
        while (objects.hasNext()) {
            object = (BookPdfEntity) objects.next();
            // Objects already in the cache, from earlier in this batch or from an earlier call
            // sharing the map, are skipped, so a list holding the same instance twice inserts it
            // once instead of hitting the duplicate key check.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live object already in this file is recorded with its existing key and not
                    // rewritten.
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$pdfId();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // A taken key throws partway through the loop, after the earlier objects of the
                // batch have been written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            // As in the single insert, null strings are left unwritten on the new row.
            String realmGet$pdfName = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$pdfName();
            if (realmGet$pdfName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pdfNameColKey, rowIndex, realmGet$pdfName, false);
            }
            String realmGet$pdfSize = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$pdfSize();
            if (realmGet$pdfSize != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pdfSizeColKey, rowIndex, realmGet$pdfSize, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteColKey, rowIndex, ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$isDelete(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isDirtyColKey, rowIndex, ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$isDirty(), false);
            String realmGet$pdfPath = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$pdfPath();
            if (realmGet$pdfPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pdfPathColKey, rowIndex, realmGet$pdfPath, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isNewAddColKey, rowIndex, ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$isNewAdd(), false);
            String realmGet$syncTime = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$syncTime();
            if (realmGet$syncTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.syncTimeColKey, rowIndex, realmGet$syncTime, false);
            }
            String realmGet$createTime = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$createTime();
            if (realmGet$createTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime, false);
            }
            String realmGet$updateTime = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$updateTime();
            if (realmGet$updateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime, false);
            }
        }
    }

    /**
     * Like insert, but a matching key updates that row instead of throwing, and every column is
     * rewritten, nulls included. Returns the object key of the row written.
     */
    public static long insertOrUpdate(Realm realm, BookPdfEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(BookPdfEntity.class);
        long tableNativePtr = table.getNativePtr();
        BookPdfEntityColumnInfo columnInfo = (BookPdfEntityColumnInfo) realm.getSchema().getColumnInfo(BookPdfEntity.class);
        long pkColumnKey = columnInfo.pdfIdColKey;
        String primaryKeyValue = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$pdfId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; an existing key reuses it without any duplicate error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before the field writes, keyed by the source object.
        cache.put(object, rowIndex);
        String realmGet$pdfName = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$pdfName();
        if (realmGet$pdfName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfNameColKey, rowIndex, realmGet$pdfName, false);
        } else {
            // Unlike insert, a null clears the column, so an existing row whose pdfPath was "/a"
            // gets null when the source holds null; every optional string follows this rule.
            Table.nativeSetNull(tableNativePtr, columnInfo.pdfNameColKey, rowIndex, false);
        }
        String realmGet$pdfSize = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$pdfSize();
        if (realmGet$pdfSize != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfSizeColKey, rowIndex, realmGet$pdfSize, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pdfSizeColKey, rowIndex, false);
        }
        // Integer columns always overwrite the stored value.
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteColKey, rowIndex, ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$isDelete(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDirtyColKey, rowIndex, ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$isDirty(), false);
        String realmGet$pdfPath = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$pdfPath();
        if (realmGet$pdfPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfPathColKey, rowIndex, realmGet$pdfPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pdfPathColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isNewAddColKey, rowIndex, ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$isNewAdd(), false);
        String realmGet$syncTime = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$syncTime();
        if (realmGet$syncTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.syncTimeColKey, rowIndex, realmGet$syncTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.syncTimeColKey, rowIndex, false);
        }
        String realmGet$createTime = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createTimeColKey, rowIndex, false);
        }
        String realmGet$updateTime = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$updateTime();
        if (realmGet$updateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, sharing table lookups across the loop and skipping objects the
     * cache already holds.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BookPdfEntity.class);
        long tableNativePtr = table.getNativePtr();
        BookPdfEntityColumnInfo columnInfo = (BookPdfEntityColumnInfo) realm.getSchema().getColumnInfo(BookPdfEntity.class);
        long pkColumnKey = columnInfo.pdfIdColKey;
        BookPdfEntity object = null;
        while (objects.hasNext()) {
            object = (BookPdfEntity) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already managed in this file are only recorded, not rewritten.
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$pdfId();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // Reuses a row with the same key or creates one; no object in the batch can fail on a
            // duplicate key.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$pdfName = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$pdfName();
            if (realmGet$pdfName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pdfNameColKey, rowIndex, realmGet$pdfName, false);
            } else {
                // Nulls are written as nulls here too, so each row ends up matching its source
                // field for field.
                Table.nativeSetNull(tableNativePtr, columnInfo.pdfNameColKey, rowIndex, false);
            }
            String realmGet$pdfSize = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$pdfSize();
            if (realmGet$pdfSize != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pdfSizeColKey, rowIndex, realmGet$pdfSize, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pdfSizeColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteColKey, rowIndex, ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$isDelete(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isDirtyColKey, rowIndex, ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$isDirty(), false);
            String realmGet$pdfPath = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$pdfPath();
            if (realmGet$pdfPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pdfPathColKey, rowIndex, realmGet$pdfPath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pdfPathColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isNewAddColKey, rowIndex, ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$isNewAdd(), false);
            String realmGet$syncTime = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$syncTime();
            if (realmGet$syncTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.syncTimeColKey, rowIndex, realmGet$syncTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.syncTimeColKey, rowIndex, false);
            }
            String realmGet$createTime = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$createTime();
            if (realmGet$createTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createTimeColKey, rowIndex, false);
            }
            String realmGet$updateTime = ((com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) object).realmGet$updateTime();
            if (realmGet$updateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, false);
            }
        }
    }

    /**
     * Returns an unmanaged copy of a managed object, or null when the depth limit is passed or the
     * object is null. The cache keeps one copy per source together with the smallest depth at
     * which it was filled, so shared references come back as the same copy.
     */
    public static BookPdfEntity createDetachedCopy(BookPdfEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            // With maxDepth 0 a call at depth 0 copies and one at depth 1 returns null.
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BookPdfEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BookPdfEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy cached at depth 1 and reached again at depth 2 or more is returned as is,
                // without reading the row again.
                return (BookPdfEntity) cachedObject.object;
            }
            // Reached at a smaller depth than before, the same instance is refilled and its depth
            // lowered, so every reference to it still shares one object.
            unmanagedObject = (BookPdfEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface unmanagedCopy = (com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) unmanagedObject;
        com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface realmSource = (com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) realmObject;
        Realm objectRelatedRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of pdfId
        unmanagedCopy.realmSet$pdfId(realmSource.realmGet$pdfId());

        // Deep copy of pdfName
        unmanagedCopy.realmSet$pdfName(realmSource.realmGet$pdfName());

        // Deep copy of pdfSize
        unmanagedCopy.realmSet$pdfSize(realmSource.realmGet$pdfSize());

        // Deep copy of isDelete
        unmanagedCopy.realmSet$isDelete(realmSource.realmGet$isDelete());

        // Deep copy of isDirty
        unmanagedCopy.realmSet$isDirty(realmSource.realmGet$isDirty());

        // Deep copy of pdfPath
        unmanagedCopy.realmSet$pdfPath(realmSource.realmGet$pdfPath());

        // Deep copy of isNewAdd
        unmanagedCopy.realmSet$isNewAdd(realmSource.realmGet$isNewAdd());

        // Deep copy of syncTime
        unmanagedCopy.realmSet$syncTime(realmSource.realmGet$syncTime());

        // Deep copy of createTime
        unmanagedCopy.realmSet$createTime(realmSource.realmGet$createTime());

        // Deep copy of updateTime
        unmanagedCopy.realmSet$updateTime(realmSource.realmGet$updateTime());

        // The result is not managed: later changes to it do not reach the database until it is
        // copied or inserted again.
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with all ten values of newObject, nulls included, and
     * returns realmObject; the builder takes the target row from the pdfId value it is given.
     */
    static BookPdfEntity update(Realm realm, BookPdfEntityColumnInfo columnInfo, BookPdfEntity realmObject, BookPdfEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface realmObjectTarget = (com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) realmObject;
        com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface realmObjectSource = (com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(BookPdfEntity.class);
        // Values are gathered from the source first, then written in one step by
        // updateExistingTopLevelObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.pdfIdColKey, realmObjectSource.realmGet$pdfId());
        builder.addString(columnInfo.pdfNameColKey, realmObjectSource.realmGet$pdfName());
        builder.addString(columnInfo.pdfSizeColKey, realmObjectSource.realmGet$pdfSize());
        builder.addInteger(columnInfo.isDeleteColKey, realmObjectSource.realmGet$isDelete());
        builder.addInteger(columnInfo.isDirtyColKey, realmObjectSource.realmGet$isDirty());
        builder.addString(columnInfo.pdfPathColKey, realmObjectSource.realmGet$pdfPath());
        builder.addInteger(columnInfo.isNewAddColKey, realmObjectSource.realmGet$isNewAdd());
        builder.addString(columnInfo.syncTimeColKey, realmObjectSource.realmGet$syncTime());
        builder.addString(columnInfo.createTimeColKey, realmObjectSource.realmGet$createTime());
        builder.addString(columnInfo.updateTimeColKey, realmObjectSource.realmGet$updateTime());

        // Every column is overwritten here, unlike createOrUpdateUsingJsonObject, which leaves
        // columns untouched when their key is missing.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Prints every column in schema order, or "Invalid object" when the object is no longer valid,
     * so a removed row or a closed Realm never reaches the getters.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example result: BookPdfEntity =
        // proxy[{pdfId:p1},{pdfName:null},{pdfSize:null},{isDelete:0},{isDirty:1},{pdfPath:null},{isNewAdd:0},{syncTime:null},{createTime:null},{updateTime:null}],
        // with null strings printed as the text null.
        StringBuilder stringBuilder = new StringBuilder("BookPdfEntity = proxy[");
        stringBuilder.append("{pdfId:");
        stringBuilder.append(realmGet$pdfId() != null ? realmGet$pdfId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pdfName:");
        stringBuilder.append(realmGet$pdfName() != null ? realmGet$pdfName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pdfSize:");
        stringBuilder.append(realmGet$pdfSize() != null ? realmGet$pdfSize() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDelete:");
        stringBuilder.append(realmGet$isDelete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDirty:");
        stringBuilder.append(realmGet$isDirty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pdfPath:");
        stringBuilder.append(realmGet$pdfPath() != null ? realmGet$pdfPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNewAdd:");
        stringBuilder.append(realmGet$isNewAdd());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syncTime:");
        stringBuilder.append(realmGet$syncTime() != null ? realmGet$syncTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime() != null ? realmGet$createTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateTime:");
        stringBuilder.append(realmGet$updateTime() != null ? realmGet$updateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state so other code can reach this proxy's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, the table name and the object key with the 17 and 31 scheme, so the
     * value does not change when fields change. The key is folded to 32 bits by xor of its halves:
     * 5 stays 5, while 4294967296 folds to 1.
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
     * Two proxies are equal only when they share class, Realm path, frozen state, Realm version,
     * table and object key; field values are never compared. A frozen proxy and a live proxy of
     * the same row are therefore unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxy aBookPdfEntity = (com_meldenix_cloud_entity_realm_BookPdfEntityRealmProxy)o;

        BaseRealm otherRealm = aBookPdfEntity.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ?  !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of the same row from Realms at different versions compare unequal; equal proxies
        // still share a hash, since path, table and key all match.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBookPdfEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ?  !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are unique within a table, so after the path, version and table checks this
        // key comparison decides whether both proxies name the same row.
        if (proxyState.getRow$realm().getObjectKey() != aBookPdfEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}

/*
 * Maps the SyncPdfEntity model onto a Realm table with eleven columns: seven nullable strings,
 * three required integers and one required boolean. A managed instance holds a ProxyState that
 * binds it to a realm and a row. Every realmGet$ and realmSet$ accessor reads or writes that row
 * through the column keys cached in SyncPdfEntityColumnInfo. The static helpers bring data in from
 * a JSONObject or a JsonReader stream, by copying a plain object into a new row through
 * OsObjectBuilder, or by raw native inserts, and createDetachedCopy copies a managed row back out
 * into a plain SyncPdfEntity. New proxies are made only through newProxyInstance, which fills the
 * shared object context before construction so that realm$injectObjectContext can read it;
 * equality and hashing use the realm path, table name and object key, not the field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.meldenix.cloud.entity.realm.SyncPdfEntity;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

public class com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxy extends SyncPdfEntity
    implements RealmObjectProxy, com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxyInterface {

    /**
     * Holds the native column key for each of the eleven persisted fields, resolved by name from
     * the live schema; the accessors and the insert paths address cells only through these keys,
     * so a field missing here cannot be read or written.
     */
    static final class SyncPdfEntityColumnInfo extends ColumnInfo {
        /**
         * Each key is set only by the schema constructor or by copy(ColumnInfo, ColumnInfo); a key
         * left at its default of zero would point at whatever column that key denotes.
         */
        long pdfIdColKey;
        long pdfNameColKey;
        long pdfSizeColKey;
        long pdfPathColKey;
        long isDeleteColKey;
        long isDirtyColKey;
        long syncTimeColKey;
        long createTimeColKey;
        long updateTimeColKey;
        long isNewAddColKey;
        long hasUploadPdfColKey;

        /**
         * super(11) sizes the base info for eleven columns, which must stay equal to the number of
         * addColumnDetails calls below and to the property count passed to the schema builder in
         * createExpectedObjectSchemaInfo.
         */
        SyncPdfEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            // The lookup uses the internal class name, which has to match getSimpleClassName,
            // ClassNameHelper.INTERNAL_CLASS_NAME and the name given to the schema builder.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SyncPdfEntity");
            // The Java field name and the internal column name are the same string for every
            // column here; addColumnDetails returns the key that the getters and setters later
            // pass to the row.
            this.pdfIdColKey = addColumnDetails("pdfId", "pdfId", objectSchemaInfo);
            this.pdfNameColKey = addColumnDetails("pdfName", "pdfName", objectSchemaInfo);
            this.pdfSizeColKey = addColumnDetails("pdfSize", "pdfSize", objectSchemaInfo);
            this.pdfPathColKey = addColumnDetails("pdfPath", "pdfPath", objectSchemaInfo);
            this.isDeleteColKey = addColumnDetails("isDelete", "isDelete", objectSchemaInfo);
            this.isDirtyColKey = addColumnDetails("isDirty", "isDirty", objectSchemaInfo);
            this.syncTimeColKey = addColumnDetails("syncTime", "syncTime", objectSchemaInfo);
            this.createTimeColKey = addColumnDetails("createTime", "createTime", objectSchemaInfo);
            this.updateTimeColKey = addColumnDetails("updateTime", "updateTime", objectSchemaInfo);
            this.isNewAddColKey = addColumnDetails("isNewAdd", "isNewAdd", objectSchemaInfo);
            this.hasUploadPdfColKey = addColumnDetails("hasUploadPdf", "hasUploadPdf", objectSchemaInfo);
        }

        /**
         * The base constructor handles the shared state and the mutability flag, and then copy
         * transfers the eleven keys, because the base class has no knowledge of these subclass
         * fields.
         */
        SyncPdfEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance that carries the same keys, with the requested mutability, by
         * delegating to the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SyncPdfEntityColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so passing column info that belongs to another
         * model throws ClassCastException. A new persisted field needs its own line here as well,
         * or copies would keep a zero key for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SyncPdfEntityColumnInfo src = (SyncPdfEntityColumnInfo) rawSrc;
            final SyncPdfEntityColumnInfo dst = (SyncPdfEntityColumnInfo) rawDst;
            dst.pdfIdColKey = src.pdfIdColKey;
            dst.pdfNameColKey = src.pdfNameColKey;
            dst.pdfSizeColKey = src.pdfSizeColKey;
            dst.pdfPathColKey = src.pdfPathColKey;
            dst.isDeleteColKey = src.isDeleteColKey;
            dst.isDirtyColKey = src.isDirtyColKey;
            dst.syncTimeColKey = src.syncTimeColKey;
            dst.createTimeColKey = src.createTimeColKey;
            dst.updateTimeColKey = src.updateTimeColKey;
            dst.isNewAddColKey = src.isNewAddColKey;
            dst.hasUploadPdfColKey = src.hasUploadPdfColKey;
        }
    }

    /**
     * Passed as the alias argument for the class and for each property in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo;
     * NO_ALIAS is a compile-time constant, so its value is already available while this
     * initializer runs.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext, from the context that newProxyInstance filled; the
     * accessors dereference it without a null check.
     */
    private SyncPdfEntityColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; after that it holds the realm, the row, the
     * default-value flag and the excluded fields that every accessor consults.
     */
    private ProxyState<SyncPdfEntity> proxyState;

    /**
     * The body uses proxyState straight away, so realm$injectObjectContext must already have run
     * by this point, reading the context that newProxyInstance set; ending construction here
     * switches the setters from their construction path to their normal path.
     */
    com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row and column info waiting in the object context. The early
     * return keeps the first binding if the method is called again.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Takes the context that newProxyInstance filled just before it invoked the constructor;
        // newProxyInstance clears the context as soon as the constructor returns.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SyncPdfEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SyncPdfEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // newProxyInstance passes false, so any setter called while the object is still under
        // construction returns without writing anything.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // newProxyInstance always passes an empty list here.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the owning realm before the read. The column is nullable, so the value returned
     * may be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$pdfId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pdfIdColKey);
    }

    /**
     * Setters have two paths. While the proxy is under construction, the value is dropped unless
     * default values are accepted; if they are, it is written through the Table by object key.
     * After construction, the realm is validated and the value goes through the Row. A null is
     * stored with setNull, which the nullable column allows.
     */
    public void realmSet$pdfId(String value) {
        // While under construction, the write goes to the table by object key, and true is passed
        // as the last argument, unlike the Table writes made by the insert helpers.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pdfIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.pdfIdColKey, row.getObjectKey(), value, true);
            return;
        }
        // This is the normal path for a constructed proxy, and the realm must still be valid
        // before the row is changed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pdfIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pdfIdColKey, value);
    }

    /**
     * Reads pdfName in the same way as the pdfId getter, and may return null.
     */
    @SuppressWarnings("cast")
    public String realmGet$pdfName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pdfNameColKey);
    }

    /**
     * Follows the same construction and normal paths as realmSet$pdfId, applied to the pdfName
     * column.
     */
    public void realmSet$pdfName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pdfNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.pdfNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pdfNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pdfNameColKey, value);
    }

    /**
     * pdfSize is kept as a nullable string column, not as a number, so callers get back exactly
     * the text that was stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$pdfSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pdfSizeColKey);
    }

    /**
     * Writes pdfSize as text; a null clears the cell, and during construction the value is kept
     * only when defaults are accepted.
     */
    public void realmSet$pdfSize(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pdfSizeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.pdfSizeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pdfSizeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pdfSizeColKey, value);
    }

    /**
     * Returns the stored pdfPath string, or null, after the realm check.
     */
    @SuppressWarnings("cast")
    public String realmGet$pdfPath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pdfPathColKey);
    }

    /**
     * Follows the same two paths for pdfPath; the null branch is needed because the string setter
     * is used only for non-null values.
     */
    public void realmSet$pdfPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pdfPathColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.pdfPathColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pdfPathColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pdfPathColKey, value);
    }

    /**
     * The column stores a 64-bit integer, and the cast keeps only its low 32 bits, so a stored
     * 4294967297 would read back as 1.
     */
    public int realmGet$isDelete() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDeleteColKey);
    }

    /**
     * No null branch exists, because the column is required and a Java int cannot be null; the int
     * widens to long when it is written.
     */
    public void realmSet$isDelete(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isDeleteColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isDeleteColKey, value);
    }

    /**
     * Reads isDirty with the same narrowing cast to int as isDelete.
     */
    public int realmGet$isDirty() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDirtyColKey);
    }

    /**
     * Same required-integer setter as isDelete, applied to the isDirty column.
     */
    public void realmSet$isDirty(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isDirtyColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isDirtyColKey, value);
    }

    /**
     * Returns syncTime as stored text, which may be null, with no parsing of any kind.
     */
    @SuppressWarnings("cast")
    public String realmGet$syncTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.syncTimeColKey);
    }

    /**
     * Stores syncTime as text, with the same null handling and construction handling as the other
     * string setters.
     */
    public void realmSet$syncTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.syncTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.syncTimeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.syncTimeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.syncTimeColKey, value);
    }

    /**
     * Returns createTime as a nullable string, after the realm check.
     */
    @SuppressWarnings("cast")
    public String realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createTimeColKey);
    }

    /**
     * Writes createTime by the same two-path rule; a null passed during construction is written
     * only when defaults are accepted.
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
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createTimeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.createTimeColKey, value);
    }

    /**
     * Returns updateTime as a nullable string, after the realm check.
     */
    @SuppressWarnings("cast")
    public String realmGet$updateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updateTimeColKey);
    }

    /**
     * Writes or clears updateTime by the same construction and normal paths as the other string
     * setters.
     */
    public void realmSet$updateTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updateTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.updateTimeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updateTimeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.updateTimeColKey, value);
    }

    /**
     * Reads isNewAdd as an int, truncating the stored long as isDelete does.
     */
    public int realmGet$isNewAdd() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isNewAddColKey);
    }

    /**
     * Same required-integer setter, applied to the isNewAdd column.
     */
    public void realmSet$isNewAdd(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isNewAddColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isNewAddColKey, value);
    }

    /**
     * The boolean column is required, so the getter has no null case.
     */
    public boolean realmGet$hasUploadPdf() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasUploadPdfColKey);
    }

    /**
     * The boolean setter has no null branch, and during construction it writes only when defaults
     * are accepted.
     */
    public void realmSet$hasUploadPdf(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hasUploadPdfColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasUploadPdfColKey, value);
    }

    /**
     * Describes the columns this class expects to find. The 11 must match the eleven persisted
     * properties added below, and none of them is marked as a primary key, so the table has no
     * primary key.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "SyncPdfEntity", false, 11, 0);
        // The string properties are neither indexed nor required, which makes them nullable; this
        // is why the string setters and the JSON readers accept null.
        builder.addPersistedProperty(NO_ALIAS, "pdfId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "pdfName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "pdfSize", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "pdfPath", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // The integer and boolean properties are required, which is why both JSON readers throw
        // IllegalArgumentException when they meet an explicit null for them.
        builder.addPersistedProperty(NO_ALIAS, "isDelete", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "isDirty", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "syncTime", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "createTime", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "updateTime", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "isNewAdd", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "hasUploadPdf", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the single schema description built when the class loaded, not a new one on each
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys against the given schema; the result is what the accessors later
     * receive through the object context.
     */
    public static SyncPdfEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SyncPdfEntityColumnInfo(schemaInfo);
    }

    /**
     * The same internal name used for the schema lookup and the builder.
     */
    public static String getSimpleClassName() {
        return "SyncPdfEntity";
    }

    /**
     * Exposes the internal table name as a constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SyncPdfEntity";
    }

    /**
     * Creates the managed row first and then applies only the keys present in the JSON, so absent
     * keys leave the new row as created. A null for a required field throws after the row exists,
     * and the fields before it have already been written. For example,
     * {"pdfId":"a","isDirty":null} sets pdfId and then throws.
     */
    @SuppressWarnings("cast")
    public static SyncPdfEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        // No fields are excluded when the object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        SyncPdfEntity obj = realm.createObjectInternal(SyncPdfEntity.class, true, excludeFields);
        final com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxyInterface objProxy = (com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxyInterface) obj;
        // has() is false for an absent key, which leaves the field untouched, while isNull()
        // separates an explicit JSON null from a value.
        if (json.has("pdfId")) {
            if (json.isNull("pdfId")) {
                objProxy.realmSet$pdfId(null);
            } else {
                // getString coerces values that are not strings, so a JSON number 7 is stored as
                // the text "7".
                objProxy.realmSet$pdfId((String) json.getString("pdfId"));
            }
        }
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
                // The column is a string, so a numeric size such as 2048 in the JSON is stored as
                // "2048".
                objProxy.realmSet$pdfSize((String) json.getString("pdfSize"));
            }
        }
        if (json.has("pdfPath")) {
            if (json.isNull("pdfPath")) {
                objProxy.realmSet$pdfPath(null);
            } else {
                objProxy.realmSet$pdfPath((String) json.getString("pdfPath"));
            }
        }
        if (json.has("isDelete")) {
            if (json.isNull("isDelete")) {
                // A required column cannot hold null, so the whole call fails here instead of
                // storing a default value.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDelete' to null.");
            } else {
                // getInt coerces: the number 3.9 becomes 3 and the string "5" becomes 5, while a
                // string that is not numeric throws JSONException.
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
        // syncTime, createTime and updateTime are copied as raw strings; nothing here checks their
        // format.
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
        if (json.has("isNewAdd")) {
            if (json.isNull("isNewAdd")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isNewAdd' to null.");
            } else {
                objProxy.realmSet$isNewAdd((int) json.getInt("isNewAdd"));
            }
        }
        if (json.has("hasUploadPdf")) {
            if (json.isNull("hasUploadPdf")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasUploadPdf' to null.");
            } else {
                // getBoolean accepts JSON true and false and also the strings "true" and "false"
                // in any letter case; other values throw JSONException.
                objProxy.realmSet$hasUploadPdf((boolean) json.getBoolean("hasUploadPdf"));
            }
        }
        return obj;
    }

    /**
     * Builds a plain SyncPdfEntity while streaming, and writes it to the realm only at the end. A
     * null for a required field therefore throws before any row is created, unlike
     * createOrUpdateUsingJsonObject.
     */
    @SuppressWarnings("cast")
    public static SyncPdfEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        SyncPdfEntity obj = new SyncPdfEntity();
        final com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxyInterface objProxy = (com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxyInterface) obj;
        // Expects the reader to be positioned at the start of an object; endObject below consumes
        // its closing brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("pdfId")) {
                // peek checks for a null token before any value is consumed, because nextString
                // cannot read a null; nextString also returns numbers in their text form.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pdfId((String) reader.nextString());
                } else {
                    // skipValue consumes the null token so that the reader stays aligned on the
                    // next name.
                    reader.skipValue();
                    objProxy.realmSet$pdfId(null);
                }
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
            } else if (name.equals("pdfPath")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pdfPath((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pdfPath(null);
                }
            } else if (name.equals("isDelete")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt accepts a number or numeric string that fits exactly in an int; a
                    // value such as 1.5 throws NumberFormatException.
                    objProxy.realmSet$isDelete((int) reader.nextInt());
                } else {
                    // The null is consumed before the throw, but the exception still ends the
                    // parse, and nothing has been written to the realm yet.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDelete' to null.");
                }
            } else if (name.equals("isDirty")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isDirty((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDirty' to null.");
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
            } else if (name.equals("isNewAdd")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isNewAdd((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isNewAdd' to null.");
                }
            } else if (name.equals("hasUploadPdf")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean needs a real JSON boolean token; the string "true" is not
                    // accepted here.
                    objProxy.realmSet$hasUploadPdf((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasUploadPdf' to null.");
                }
            } else {
                // Unknown names are skipped together with their whole value, including any nested
                // object or array, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The only realm write in this method: copyToRealm turns the filled plain object into a
        // managed one and returns that managed object.
        return realm.copyToRealm(obj);
    }

    /**
     * Puts the realm, the row and the column info for this class into the object context,
     * constructs the proxy, which reads them during construction, and then clears the context so
     * that later constructions cannot pick up this row.
     */
    static com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false makes setters called during construction write nothing, and the list of
        // excluded fields is empty.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SyncPdfEntity.class), false, Collections.<String> emptyList());
        com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxy obj = new com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the argument unchanged when it is a live, non-frozen proxy of a realm with the same
     * path. It throws when the argument belongs to a realm on another thread. Frozen proxies,
     * plain objects and objects from other realms fall through to the cache check and then to
     * copy.
     */
    public static SyncPdfEntity copyOrUpdate(Realm realm, SyncPdfEntityColumnInfo columnInfo, SyncPdfEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            final ProxyState<?> otherProxyState = proxy.realmGet$proxyState();
            if (otherProxyState.getRealm$realm() != null) {
                // Objects from a realm on another thread are rejected before the path check, even
                // when the paths match.
                if (otherProxyState.getRealm$realm().threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a realm at this path is returned as it is, and no
                // second row is written.
                if (otherProxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit in the cache means the object was copied earlier in the same operation, so the
        // existing copy is returned and no duplicate row is made.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SyncPdfEntity) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads all eleven values through the source's getters, which works for plain and managed
     * sources alike, creates one row from them with OsObjectBuilder, and wraps that row in a new
     * proxy.
     */
    public static SyncPdfEntity copy(Realm realm, SyncPdfEntityColumnInfo columnInfo, SyncPdfEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again because copy can also be called directly, without going
        // through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SyncPdfEntity) cachedRealmObject;
        }

        com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxyInterface realmObjectSource = (com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxyInterface) newObject;

        Table table = realm.getTable(SyncPdfEntity.class);
        // The import flags are passed to the builder unchanged; this method does not read them
        // itself.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Null strings are passed on to the builder as they are; the integer and boolean getters
        // always return a value.
        builder.addString(columnInfo.pdfIdColKey, realmObjectSource.realmGet$pdfId());
        builder.addString(columnInfo.pdfNameColKey, realmObjectSource.realmGet$pdfName());
        builder.addString(columnInfo.pdfSizeColKey, realmObjectSource.realmGet$pdfSize());
        builder.addString(columnInfo.pdfPathColKey, realmObjectSource.realmGet$pdfPath());
        builder.addInteger(columnInfo.isDeleteColKey, realmObjectSource.realmGet$isDelete());
        builder.addInteger(columnInfo.isDirtyColKey, realmObjectSource.realmGet$isDirty());
        builder.addString(columnInfo.syncTimeColKey, realmObjectSource.realmGet$syncTime());
        builder.addString(columnInfo.createTimeColKey, realmObjectSource.realmGet$createTime());
        builder.addString(columnInfo.updateTimeColKey, realmObjectSource.realmGet$updateTime());
        builder.addInteger(columnInfo.isNewAddColKey, realmObjectSource.realmGet$isNewAdd());
        builder.addBoolean(columnInfo.hasUploadPdfColKey, realmObjectSource.realmGet$hasUploadPdf());

        // createNewObject inserts the row, and newProxyInstance binds a fresh proxy to it.
        com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The original object is mapped to its managed copy so that later lookups in the same
        // cache return that copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes the object directly into a new table row, without creating a proxy, and returns the
     * object key of that row. A live proxy of a realm with the same path returns its existing key
     * instead, and nothing is written.
     */
    public static long insert(Realm realm, SyncPdfEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SyncPdfEntity.class);
        // The native table pointer and the column info are fetched once, before the field writes
        // that use them.
        long tableNativePtr = table.getNativePtr();
        SyncPdfEntityColumnInfo columnInfo = (SyncPdfEntityColumnInfo) realm.getSchema().getColumnInfo(SyncPdfEntity.class);
        // A new row is created for each plain object, since the table has no primary key that
        // could identify an existing one.
        long objKey = OsObject.createRow(table);
        // The key is recorded before the fields are written, so the cache maps the object to its
        // row from this point on.
        cache.put(object, objKey);
        com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxyInterface objProxy = (com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxyInterface) object;
        String realmGet$pdfId = objProxy.realmGet$pdfId();
        // Null strings are skipped here, so those columns keep whatever value the new row was
        // created with.
        if (realmGet$pdfId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfIdColKey, objKey, realmGet$pdfId, false);
        }
        String realmGet$pdfName = objProxy.realmGet$pdfName();
        if (realmGet$pdfName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfNameColKey, objKey, realmGet$pdfName, false);
        }
        String realmGet$pdfSize = objProxy.realmGet$pdfSize();
        if (realmGet$pdfSize != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfSizeColKey, objKey, realmGet$pdfSize, false);
        }
        String realmGet$pdfPath = objProxy.realmGet$pdfPath();
        if (realmGet$pdfPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfPathColKey, objKey, realmGet$pdfPath, false);
        }
        // Required integer and boolean columns are written without a null check, and the int
        // values widen to long.
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteColKey, objKey, objProxy.realmGet$isDelete(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDirtyColKey, objKey, objProxy.realmGet$isDirty(), false);
        String realmGet$syncTime = objProxy.realmGet$syncTime();
        if (realmGet$syncTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.syncTimeColKey, objKey, realmGet$syncTime, false);
        }
        String realmGet$createTime = objProxy.realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, objKey, realmGet$createTime, false);
        }
        String realmGet$updateTime = objProxy.realmGet$updateTime();
        if (realmGet$updateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, objKey, realmGet$updateTime, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isNewAddColKey, objKey, objProxy.realmGet$isNewAdd(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasUploadPdfColKey, objKey, objProxy.realmGet$hasUploadPdf(), false);
        return objKey;
    }

    /**
     * The batch form of insert. The table, the pointer and the column info are resolved once for
     * the whole iterator, and each object gets at most one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SyncPdfEntity.class);
        long tableNativePtr = table.getNativePtr();
        SyncPdfEntityColumnInfo columnInfo = (SyncPdfEntityColumnInfo) realm.getSchema().getColumnInfo(SyncPdfEntity.class);
        SyncPdfEntity object = null;
        while (objects.hasNext()) {
            object = (SyncPdfEntity) objects.next();
            // Objects already in the cache are skipped, so an iterator yielding a, b, a creates
            // two rows, not three.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A live proxy of a realm with the same path is only recorded with its existing
                // key; no row is created for it.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Every other object gets a new row, and its key is cached before the fields are
            // written.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxyInterface objProxy = (com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxyInterface) object;
            String realmGet$pdfId = objProxy.realmGet$pdfId();
            if (realmGet$pdfId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pdfIdColKey, objKey, realmGet$pdfId, false);
            }
            String realmGet$pdfName = objProxy.realmGet$pdfName();
            if (realmGet$pdfName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pdfNameColKey, objKey, realmGet$pdfName, false);
            }
            String realmGet$pdfSize = objProxy.realmGet$pdfSize();
            if (realmGet$pdfSize != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pdfSizeColKey, objKey, realmGet$pdfSize, false);
            }
            String realmGet$pdfPath = objProxy.realmGet$pdfPath();
            if (realmGet$pdfPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pdfPathColKey, objKey, realmGet$pdfPath, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteColKey, objKey, objProxy.realmGet$isDelete(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isDirtyColKey, objKey, objProxy.realmGet$isDirty(), false);
            String realmGet$syncTime = objProxy.realmGet$syncTime();
            if (realmGet$syncTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.syncTimeColKey, objKey, realmGet$syncTime, false);
            }
            String realmGet$createTime = objProxy.realmGet$createTime();
            if (realmGet$createTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, objKey, realmGet$createTime, false);
            }
            String realmGet$updateTime = objProxy.realmGet$updateTime();
            if (realmGet$updateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, objKey, realmGet$updateTime, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isNewAddColKey, objKey, objProxy.realmGet$isNewAdd(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasUploadPdfColKey, objKey, objProxy.realmGet$hasUploadPdf(), false);
        }
    }

    /**
     * Same as the single insert except that null strings are written explicitly with
     * nativeSetNull. The schema has no primary key, so no existing row is looked up, and each
     * plain object still gets a new row.
     */
    public static long insertOrUpdate(Realm realm, SyncPdfEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SyncPdfEntity.class);
        long tableNativePtr = table.getNativePtr();
        SyncPdfEntityColumnInfo columnInfo = (SyncPdfEntityColumnInfo) realm.getSchema().getColumnInfo(SyncPdfEntity.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxyInterface objProxy = (com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxyInterface) object;
        String realmGet$pdfId = objProxy.realmGet$pdfId();
        if (realmGet$pdfId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfIdColKey, objKey, realmGet$pdfId, false);
        } else {
            // The explicit null write is the one step in which this method differs from insert.
            Table.nativeSetNull(tableNativePtr, columnInfo.pdfIdColKey, objKey, false);
        }
        String realmGet$pdfName = objProxy.realmGet$pdfName();
        if (realmGet$pdfName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfNameColKey, objKey, realmGet$pdfName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pdfNameColKey, objKey, false);
        }
        String realmGet$pdfSize = objProxy.realmGet$pdfSize();
        if (realmGet$pdfSize != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfSizeColKey, objKey, realmGet$pdfSize, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pdfSizeColKey, objKey, false);
        }
        String realmGet$pdfPath = objProxy.realmGet$pdfPath();
        if (realmGet$pdfPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfPathColKey, objKey, realmGet$pdfPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pdfPathColKey, objKey, false);
        }
        // The integer and boolean fields are written in the same way as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteColKey, objKey, objProxy.realmGet$isDelete(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDirtyColKey, objKey, objProxy.realmGet$isDirty(), false);
        String realmGet$syncTime = objProxy.realmGet$syncTime();
        if (realmGet$syncTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.syncTimeColKey, objKey, realmGet$syncTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.syncTimeColKey, objKey, false);
        }
        String realmGet$createTime = objProxy.realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, objKey, realmGet$createTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createTimeColKey, objKey, false);
        }
        String realmGet$updateTime = objProxy.realmGet$updateTime();
        if (realmGet$updateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, objKey, realmGet$updateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isNewAddColKey, objKey, objProxy.realmGet$isNewAdd(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasUploadPdfColKey, objKey, objProxy.realmGet$hasUploadPdf(), false);
        return objKey;
    }

    /**
     * The batch form of insertOrUpdate. It keeps the same skipping by cache and by realm path as
     * the batch insert, and adds explicit null writes.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SyncPdfEntity.class);
        long tableNativePtr = table.getNativePtr();
        SyncPdfEntityColumnInfo columnInfo = (SyncPdfEntityColumnInfo) realm.getSchema().getColumnInfo(SyncPdfEntity.class);
        SyncPdfEntity object = null;
        while (objects.hasNext()) {
            object = (SyncPdfEntity) objects.next();
            // Skipping cached objects means an object repeated in the iterator is written only
            // once.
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
            // A new row is created for every object that is neither cached nor already managed in
            // this realm.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxyInterface objProxy = (com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxyInterface) object;
            String realmGet$pdfId = objProxy.realmGet$pdfId();
            if (realmGet$pdfId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pdfIdColKey, objKey, realmGet$pdfId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pdfIdColKey, objKey, false);
            }
            String realmGet$pdfName = objProxy.realmGet$pdfName();
            if (realmGet$pdfName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pdfNameColKey, objKey, realmGet$pdfName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pdfNameColKey, objKey, false);
            }
            String realmGet$pdfSize = objProxy.realmGet$pdfSize();
            if (realmGet$pdfSize != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pdfSizeColKey, objKey, realmGet$pdfSize, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pdfSizeColKey, objKey, false);
            }
            String realmGet$pdfPath = objProxy.realmGet$pdfPath();
            if (realmGet$pdfPath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pdfPathColKey, objKey, realmGet$pdfPath, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pdfPathColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteColKey, objKey, objProxy.realmGet$isDelete(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isDirtyColKey, objKey, objProxy.realmGet$isDirty(), false);
            String realmGet$syncTime = objProxy.realmGet$syncTime();
            if (realmGet$syncTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.syncTimeColKey, objKey, realmGet$syncTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.syncTimeColKey, objKey, false);
            }
            String realmGet$createTime = objProxy.realmGet$createTime();
            if (realmGet$createTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, objKey, realmGet$createTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createTimeColKey, objKey, false);
            }
            String realmGet$updateTime = objProxy.realmGet$updateTime();
            if (realmGet$updateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, objKey, realmGet$updateTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isNewAddColKey, objKey, objProxy.realmGet$isNewAdd(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasUploadPdfColKey, objKey, objProxy.realmGet$hasUploadPdf(), false);
        }
    }

    /**
     * Returns a plain SyncPdfEntity holding the current values of a managed row. It returns null
     * for a null object or when currentDepth exceeds maxDepth. The cache keeps one copy for each
     * source, together with the smallest depth at which that copy was filled.
     */
    public static SyncPdfEntity createDetachedCopy(SyncPdfEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A cache entry holds the copy and the depth at which it was filled; a missing entry means
        // this source has not been copied yet.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SyncPdfEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SyncPdfEntity();
            // The new copy is cached before its fields are filled, so any further lookup during
            // the same run finds this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A source reached again at the same depth or a deeper one reuses its copy unchanged.
            // Reached at a smaller depth, the copy is filled again: a copy first made at depth 2
            // and met again at depth 0 is refilled, and minDepth becomes 0.
            if (currentDepth >= cachedObject.minDepth) {
                return (SyncPdfEntity) cachedObject.object;
            }
            unmanagedObject = (SyncPdfEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxyInterface unmanagedCopy = (com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxyInterface) unmanagedObject;
        com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxyInterface realmSource = (com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxyInterface) realmObject;
        // The cast requires a managed source: a plain SyncPdfEntity passed here throws
        // ClassCastException.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each value is read from the managed row now, so the plain copy does not follow later
        // changes to that row.
        unmanagedCopy.realmSet$pdfId(realmSource.realmGet$pdfId());
        unmanagedCopy.realmSet$pdfName(realmSource.realmGet$pdfName());
        unmanagedCopy.realmSet$pdfSize(realmSource.realmGet$pdfSize());
        unmanagedCopy.realmSet$pdfPath(realmSource.realmGet$pdfPath());
        unmanagedCopy.realmSet$isDelete(realmSource.realmGet$isDelete());
        unmanagedCopy.realmSet$isDirty(realmSource.realmGet$isDirty());
        unmanagedCopy.realmSet$syncTime(realmSource.realmGet$syncTime());
        unmanagedCopy.realmSet$createTime(realmSource.realmGet$createTime());
        unmanagedCopy.realmSet$updateTime(realmSource.realmGet$updateTime());
        unmanagedCopy.realmSet$isNewAdd(realmSource.realmGet$isNewAdd());
        unmanagedCopy.realmSet$hasUploadPdf(realmSource.realmGet$hasUploadPdf());

        return unmanagedObject;
    }

    /**
     * Prints "Invalid object" for a proxy that is no longer valid; otherwise it lists every field
     * in order, for example SyncPdfEntity = proxy[{pdfId:a1},{pdfName:null},...].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // The validity check comes first, because each getter below runs a realm check of its own.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SyncPdfEntity = proxy[");
        stringBuilder.append("{pdfId:");
        // Nullable strings are printed as the word null; each is read twice, once for the test and
        // once for the text.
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
        stringBuilder.append("{pdfPath:");
        stringBuilder.append(realmGet$pdfPath() != null ? realmGet$pdfPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDelete:");
        // Integer and boolean fields are appended directly, because they cannot be null.
        stringBuilder.append(realmGet$isDelete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDirty:");
        stringBuilder.append(realmGet$isDirty());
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
        stringBuilder.append(",");
        stringBuilder.append("{isNewAdd:");
        stringBuilder.append(realmGet$isNewAdd());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasUploadPdf:");
        stringBuilder.append(realmGet$hasUploadPdf());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the bound state so that static helpers can read this object's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, the table name and the object key, not the field values, so the hash
     * stays the same when fields change. The long key is folded by XOR of its two halves: key 5
     * gives 5 ^ 0 = 5.
     */
    @Override
    public int hashCode() {
        // Assumes a bound proxy: proxyState and its realm are dereferenced without a null check.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The XOR followed by the int cast mixes the upper 32 bits of the key into the hash
        // instead of dropping them.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they point at the same row: the same realm path, the same
     * frozen state, the same realm version, the same table name and the same object key. Field
     * values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain SyncPdfEntity is never equal to a proxy, even
        // when its fields hold the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxy aSyncPdfEntity = (com_meldenix_cloud_entity_realm_SyncPdfEntityRealmProxy)o;

        BaseRealm otherRealm = aSyncPdfEntity.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // The paths are compared with null taken into account: two null paths count as a match.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen proxy and a live one are never equal, even when they point at the same row.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of the same row taken at different realm versions are not equal; hashCode
        // ignores the version, which is still consistent, since equal objects always have equal
        // hashes.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSyncPdfEntity.proxyState.getRow$realm().getTable().getName();
        // The table names are compared with null taken into account, like the paths.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key decides the result once the realm, the version and the table all match.
        if (proxyState.getRow$realm().getObjectKey() != aSyncPdfEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}

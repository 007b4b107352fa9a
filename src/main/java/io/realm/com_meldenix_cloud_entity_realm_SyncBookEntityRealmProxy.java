/*
 * Backs the SyncBookEntity model with a Realm table row. It is a proxy subclass whose getters and
 * setters read and write seven columns through column keys resolved at runtime: two nullable
 * strings, bookId and bookName, two required integers, and three nullable time strings.
 * SyncBookEntityColumnInfo resolves those keys from the opened schema. realm$injectObjectContext
 * takes the keys, realm and row from a thread-local context, which newProxyInstance fills before
 * construction and clears afterwards. Static helpers bring data in from a JSONObject, from a
 * streaming JsonReader, by copying through an OsObjectBuilder, or with direct native table writes.
 * createDetachedCopy copies data back out into a plain object.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.meldenix.cloud.entity.realm.SyncBookEntity;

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

public class com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxy extends SyncBookEntity
    implements RealmObjectProxy, com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface {

    /**
     * Holds the column keys for the seven persisted fields. Every getter, setter and insert path
     * addresses the row by these keys rather than by name, so the keys must come from the same
     * schema the row belongs to.
     */
    static final class SyncBookEntityColumnInfo extends ColumnInfo {
        long bookIdColKey;
        long bookNameColKey;
        long isDeleteColKey;
        long isDirtyColKey;
        long createTimeColKey;
        long updateTimeColKey;
        long syncTimeColKey;

        SyncBookEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 7 matches the seven addColumnDetails calls below. Each call looks up
            // a column by name in the SyncBookEntity object schema and returns that column's key.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SyncBookEntity");
            this.bookIdColKey = addColumnDetails("bookId", "bookId", objectSchemaInfo);
            this.bookNameColKey = addColumnDetails("bookName", "bookName", objectSchemaInfo);
            this.isDeleteColKey = addColumnDetails("isDelete", "isDelete", objectSchemaInfo);
            this.isDirtyColKey = addColumnDetails("isDirty", "isDirty", objectSchemaInfo);
            this.createTimeColKey = addColumnDetails("createTime", "createTime", objectSchemaInfo);
            this.updateTimeColKey = addColumnDetails("updateTime", "updateTime", objectSchemaInfo);
            this.syncTimeColKey = addColumnDetails("syncTime", "syncTime", objectSchemaInfo);
        }

        /**
         * Builds a mutable or immutable clone of another column info, then copies all seven keys
         * across with copy(src, this).
         */
        SyncBookEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Cloning hook for the base class; it delegates to the copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SyncBookEntityColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to SyncBookEntityColumnInfo, so passing any other ColumnInfo
         * subtype throws ClassCastException. The seven keys are copied field by field.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SyncBookEntityColumnInfo src = (SyncBookEntityColumnInfo) rawSrc;
            final SyncBookEntityColumnInfo dst = (SyncBookEntityColumnInfo) rawDst;
            dst.bookIdColKey = src.bookIdColKey;
            dst.bookNameColKey = src.bookNameColKey;
            dst.isDeleteColKey = src.isDeleteColKey;
            dst.isDirtyColKey = src.isDirtyColKey;
            dst.createTimeColKey = src.createTimeColKey;
            dst.updateTimeColKey = src.updateTimeColKey;
            dst.syncTimeColKey = src.syncTimeColKey;
        }
    }

    /**
     * Passed as the alias argument for the class and for every property in
     * createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo. NO_ALIAS is a
     * compile-time constant, so it already holds its value when this initializer runs.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext. Every accessor dereferences it, so injection must
     * happen before any of them run.
     */
    private SyncBookEntityColumnInfo columnInfo;
    /**
     * Carries the owning realm, the backing row, the under-construction flag, and the
     * default-value and exclude-field settings that every accessor consults.
     */
    private ProxyState<SyncBookEntity> proxyState;

    /**
     * Dereferences proxyState, so realm$injectObjectContext must have set it before this line
     * runs. Once construction is marked finished, later setter calls take the validated path
     * instead of the construction path.
     */
    com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {

        if (this.proxyState != null) {
            return;
        }

        // Reads whatever the current thread last stored with objectContext.set, so it must run
        // while newProxyInstance still holds that context, before the context is cleared.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SyncBookEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SyncBookEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());

    }

    /**
     * Each getter first calls checkIfValid, which throws before the row is touched if the realm
     * cannot be used here. It then reads the column by key, and a null column comes back as a null
     * String.
     */
    @Override
    public String realmGet$bookId() {
        proxyState.getRealm$realm().checkIfValid();
        return (proxyState.getRow$realm().getString(columnInfo.bookIdColKey));
    }

    /**
     * Has two paths. While the proxy is under construction, the write goes through the Table by
     * object key and is dropped entirely when the context disallows default values. After
     * construction, the realm is validated and the row accessor is used. Null is stored as a
     * column null, which is allowed because bookId is not REQUIRED.
     */
    @Override
    public void realmSet$bookId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Writes by table and object key instead of through the row accessor, and skips the
            // realm validity check used on the later path.
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bookIdColKey, row.getObjectKey(),true);
            } else {
                row.getTable().setString(columnInfo.bookIdColKey, row.getObjectKey(), value,true);
            }
            return;
        }

        // Past construction, the realm is validated before the write, just as in the getters.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bookIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.bookIdColKey, value);
        }
    }

    /**
     * Same read path as realmGet$bookId, on the bookName column.
     */
    @Override
    public String realmGet$bookName() {
        proxyState.getRealm$realm().checkIfValid();
        return (proxyState.getRow$realm().getString(columnInfo.bookNameColKey));
    }

    /**
     * Same two-path write as realmSet$bookId; null becomes a column null.
     */
    @Override
    public void realmSet$bookName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bookNameColKey, row.getObjectKey(),true);
            } else {
                row.getTable().setString(columnInfo.bookNameColKey, row.getObjectKey(), value,true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bookNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.bookNameColKey, value);
        }
    }

    /**
     * The column is read as a long, and the cast keeps only its low 32 bits. The setters in this
     * class store int values, so a stored 1 reads back as 1.
     */
    @Override
    public int realmGet$isDelete() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDeleteColKey);
    }

    /**
     * There is no null branch because the parameter is a primitive int and the column is REQUIRED.
     * Construction-time writes still obey the default-value flag.
     */
    @Override
    public void realmSet$isDelete(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isDeleteColKey, row.getObjectKey(), value,true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isDeleteColKey, value);
    }

    /**
     * Same narrowing read as realmGet$isDelete, applied to the isDirty column.
     */
    @Override
    public int realmGet$isDirty() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDirtyColKey);
    }

    /**
     * Same write logic as realmSet$isDelete, applied to the isDirty column.
     */
    @Override
    public void realmSet$isDirty(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isDirtyColKey, row.getObjectKey(), value,true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isDirtyColKey, value);
    }

    /**
     * Reads the nullable createTime string after the same realm validity check.
     */
    @Override
    public String realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (proxyState.getRow$realm().getString(columnInfo.createTimeColKey));
    }

    /**
     * Same two-path write as realmSet$bookId; a null clears the createTime column.
     */
    @Override
    public void realmSet$createTime(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createTimeColKey, row.getObjectKey(),true);
            } else {
                row.getTable().setString(columnInfo.createTimeColKey, row.getObjectKey(), value,true);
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
     * Reads the nullable updateTime string after the realm validity check.
     */
    @Override
    public String realmGet$updateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (proxyState.getRow$realm().getString(columnInfo.updateTimeColKey));
    }

    /**
     * Same two-path write as the other string setters, for updateTime.
     */
    @Override
    public void realmSet$updateTime(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updateTimeColKey, row.getObjectKey(),true);
            } else {
                row.getTable().setString(columnInfo.updateTimeColKey, row.getObjectKey(), value,true);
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
     * Reads the nullable syncTime string after the realm validity check.
     */
    @Override
    public String realmGet$syncTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (proxyState.getRow$realm().getString(columnInfo.syncTimeColKey));
    }

    /**
     * Same two-path write as the other string setters, for syncTime.
     */
    @Override
    public void realmSet$syncTime(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.syncTimeColKey, row.getObjectKey(),true);
            } else {
                row.getTable().setString(columnInfo.syncTimeColKey, row.getObjectKey(), value,true);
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
     * Describes the table the code expects: seven persisted properties, none of them a primary key
     * or indexed. Only isDelete and isDirty are REQUIRED, which is why the JSON readers reject
     * null for exactly those two fields.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Sizes the builder for the seven persisted properties added below, in the same order the
        // column info uses.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "SyncBookEntity", false, 7, 0);
        builder.addPersistedProperty(NO_ALIAS, "bookId", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "bookName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "isDelete", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "isDirty", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "createTime", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "updateTime", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NO_ALIAS, "syncTime", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load, so all callers share it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves new keys from the given schema; nothing here caches them.
     */
    public static SyncBookEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SyncBookEntityColumnInfo(schemaInfo);
    }

    /**
     * Returns the same class name used for the schema lookup in the column info and in the schema
     * builder.
     */
    public static String getSimpleClassName() {
        return "SyncBookEntity";
    }

    /**
     * Exposes that same class name as a constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SyncBookEntity";
    }

    /**
     * Creates a managed object first, then applies only the keys present in json. An absent key
     * leaves the column as createObjectInternal set it. A JSON null clears a string column, while
     * a JSON null for isDelete or isDirty throws IllegalArgumentException.
     */
    public static SyncBookEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The object exists in the realm from this point on, before any JSON value has been
        // applied.
        SyncBookEntity obj = realm.createObjectInternal(SyncBookEntity.class, true, excludeFields);
        final com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface objProxy = (com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) obj;
        // For example, {"bookId":"b1","isDelete":1} sets bookId to b1 and isDelete to 1, and
        // leaves the other five columns untouched.
        if (json.has("bookId")) {
            if (json.isNull("bookId")) {
                objProxy.realmSet$bookId(null);
            } else {
                objProxy.realmSet$bookId((String) json.getString("bookId"));
            }
        }
        if (json.has("bookName")) {
            if (json.isNull("bookName")) {
                objProxy.realmSet$bookName(null);
            } else {
                objProxy.realmSet$bookName((String) json.getString("bookName"));
            }
        }
        // getInt throws JSONException when the value cannot be read as an int, for example a
        // non-numeric string.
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
        if (json.has("syncTime")) {
            if (json.isNull("syncTime")) {
                objProxy.realmSet$syncTime(null);
            } else {
                objProxy.realmSet$syncTime((String) json.getString("syncTime"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static SyncBookEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        SyncBookEntity obj = new SyncBookEntity();
        final com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface objProxy = (com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) obj;
        // Expects the reader to be positioned at the start of a JSON object; beginObject throws
        // otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("bookId")) {
                // A JSON null still has to be consumed with skipValue so the reader moves on to
                // the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bookId(null);
                } else {
                    objProxy.realmSet$bookId((String) reader.nextString());
                }
            } else if (name.equals("bookName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bookName(null);
                } else {
                    objProxy.realmSet$bookName((String) reader.nextString());
                }
            } else if (name.equals("isDelete")) {
                // The null token is consumed before the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDelete' to null.");
                } else {
                    objProxy.realmSet$isDelete((int) reader.nextInt());
                }
            } else if (name.equals("isDirty")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDirty' to null.");
                } else {
                    objProxy.realmSet$isDirty((int) reader.nextInt());
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$createTime(null);
                } else {
                    objProxy.realmSet$createTime((String) reader.nextString());
                }
            } else if (name.equals("updateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$updateTime(null);
                } else {
                    objProxy.realmSet$updateTime((String) reader.nextString());
                }
            } else if (name.equals("syncTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$syncTime(null);
                } else {
                    objProxy.realmSet$syncTime((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the filled unmanaged object into a managed one, and that managed
        // object is what gets returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. It stages the realm, row, column info, a false
     * default-value flag and an empty exclude list in the thread-local context around the
     * constructor. It then clears the context so the next construction on this thread cannot pick
     * up stale data.
     */
    static com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SyncBookEntity.class), false, Collections.<String>emptyList());
        com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxy obj = new com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    @SuppressWarnings("cast")
    public static SyncBookEntity copyOrUpdate(Realm realm, SyncBookEntityColumnInfo columnInfo, SyncBookEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so a same-path object owned by
                // another thread still throws instead of being returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Reached by unmanaged objects, frozen objects and proxies of a realm at a different path.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SyncBookEntity) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Collects all seven column values in an OsObjectBuilder, creates the row in one step, and
     * wraps it with newProxyInstance. The cache maps each source instance to its managed copy, so
     * the same instance met twice in one operation produces one row.
     */
    public static SyncBookEntity copy(Realm realm, SyncBookEntityColumnInfo columnInfo, SyncBookEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SyncBookEntity) cachedRealmObject;
        }

        // The source is read only through the accessor interface, so it can be an unmanaged object
        // or a proxy from another realm.
        com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface protoName = (com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(SyncBookEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Values are added by column key, in the same order as the schema.
        builder.addString(columnInfo.bookIdColKey, protoName.realmGet$bookId());
        builder.addString(columnInfo.bookNameColKey, protoName.realmGet$bookName());
        builder.addInteger(columnInfo.isDeleteColKey, protoName.realmGet$isDelete());
        builder.addInteger(columnInfo.isDirtyColKey, protoName.realmGet$isDirty());
        builder.addString(columnInfo.createTimeColKey, protoName.realmGet$createTime());
        builder.addString(columnInfo.updateTimeColKey, protoName.realmGet$updateTime());
        builder.addString(columnInfo.syncTimeColKey, protoName.realmGet$syncTime());

        // Create the managed object and cache it.
        com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxy managedCopy = (com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxy) newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);

        return managedCopy;
    }

    /**
     * Writes one object as a new row using direct native setters and returns the row's object key.
     * A live proxy already in this realm's file returns its existing key and writes nothing. Null
     * strings are not written, while the two integers are written in every case.
     */
    public static long insert(Realm realm, SyncBookEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SyncBookEntity.class);
        long tableNativePtr = table.getNativePtr();
        SyncBookEntityColumnInfo columnInfo = (SyncBookEntityColumnInfo) realm.getSchema().getColumnInfo(SyncBookEntity.class);
        // The new key is recorded in the cache before any column is written.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$bookId = ((com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) object).realmGet$bookId();
        if (realmGet$bookId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookIdColKey, rowIndex, realmGet$bookId, false);
        }
        String realmGet$bookName = ((com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) object).realmGet$bookName();
        if (realmGet$bookName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookNameColKey, rowIndex, realmGet$bookName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) object).realmGet$isDelete(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDirtyColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) object).realmGet$isDirty(), false);
        String realmGet$createTime = ((com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime, false);
        }
        String realmGet$updateTime = ((com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) object).realmGet$updateTime();
        if (realmGet$updateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime, false);
        }
        String realmGet$syncTime = ((com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) object).realmGet$syncTime();
        if (realmGet$syncTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.syncTimeColKey, rowIndex, realmGet$syncTime, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are resolved once for the
     * whole iterator. A cached object is skipped, and a live proxy from this realm's file is
     * cached under its own key without being rewritten.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SyncBookEntity.class);
        long tableNativePtr = table.getNativePtr();
        SyncBookEntityColumnInfo columnInfo = (SyncBookEntityColumnInfo) realm.getSchema().getColumnInfo(SyncBookEntity.class);
        SyncBookEntity object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a model of another class.
            object = (SyncBookEntity) objects.next();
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
            // For example, an iterator yielding A, B, A creates two rows, because the second A is
            // stopped by the cache check above.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$bookId = ((com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) object).realmGet$bookId();
            if (realmGet$bookId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bookIdColKey, rowIndex, realmGet$bookId, false);
            }
            String realmGet$bookName = ((com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) object).realmGet$bookName();
            if (realmGet$bookName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bookNameColKey, rowIndex, realmGet$bookName, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) object).realmGet$isDelete(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isDirtyColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) object).realmGet$isDirty(), false);
            String realmGet$createTime = ((com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) object).realmGet$createTime();
            if (realmGet$createTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime, false);
            }
            String realmGet$updateTime = ((com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) object).realmGet$updateTime();
            if (realmGet$updateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime, false);
            }
            String realmGet$syncTime = ((com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) object).realmGet$syncTime();
            if (realmGet$syncTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.syncTimeColKey, rowIndex, realmGet$syncTime, false);
            }
        }
    }

    /**
     * Same flow as the single insert, except that null strings are written as explicit nulls. No
     * primary key is declared, so there is no lookup of an existing row. Any object that is not a
     * live proxy of this realm's file gets a fresh row.
     */
    public static long insertOrUpdate(Realm realm, SyncBookEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SyncBookEntity.class);
        long tableNativePtr = table.getNativePtr();
        SyncBookEntityColumnInfo columnInfo = (SyncBookEntityColumnInfo) realm.getSchema().getColumnInfo(SyncBookEntity.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$bookId = ((com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) object).realmGet$bookId();
        if (realmGet$bookId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookIdColKey, rowIndex, realmGet$bookId, false);
        } else {
            // An explicit null here, where insert would leave the column unwritten.
            Table.nativeSetNull(tableNativePtr, columnInfo.bookIdColKey, rowIndex, false);
        }
        String realmGet$bookName = ((com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) object).realmGet$bookName();
        if (realmGet$bookName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookNameColKey, rowIndex, realmGet$bookName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bookNameColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) object).realmGet$isDelete(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDirtyColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) object).realmGet$isDirty(), false);
        String realmGet$createTime = ((com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createTimeColKey, rowIndex, false);
        }
        String realmGet$updateTime = ((com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) object).realmGet$updateTime();
        if (realmGet$updateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, false);
        }
        String realmGet$syncTime = ((com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) object).realmGet$syncTime();
        if (realmGet$syncTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.syncTimeColKey, rowIndex, realmGet$syncTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.syncTimeColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It uses the same cache and same-file checks as the batch
     * insert and writes explicit nulls for null strings.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SyncBookEntity.class);
        long tableNativePtr = table.getNativePtr();
        SyncBookEntityColumnInfo columnInfo = (SyncBookEntityColumnInfo) realm.getSchema().getColumnInfo(SyncBookEntity.class);
        SyncBookEntity object = null;
        while (objects.hasNext()) {
            object = (SyncBookEntity) objects.next();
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
            // Each uncached object gets a fresh row, and recording its key lets later duplicates
            // in the iterator be skipped.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGet$bookId = ((com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) object).realmGet$bookId();
            if (realmGet$bookId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bookIdColKey, rowIndex, realmGet$bookId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bookIdColKey, rowIndex, false);
            }
            String realmGet$bookName = ((com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) object).realmGet$bookName();
            if (realmGet$bookName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bookNameColKey, rowIndex, realmGet$bookName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bookNameColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) object).realmGet$isDelete(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isDirtyColKey, rowIndex, ((com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) object).realmGet$isDirty(), false);
            String realmGet$createTime = ((com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) object).realmGet$createTime();
            if (realmGet$createTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createTimeColKey, rowIndex, false);
            }
            String realmGet$updateTime = ((com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) object).realmGet$updateTime();
            if (realmGet$updateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, false);
            }
            String realmGet$syncTime = ((com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) object).realmGet$syncTime();
            if (realmGet$syncTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.syncTimeColKey, rowIndex, realmGet$syncTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.syncTimeColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a plain SyncBookEntity. It returns null for a null input or
     * when currentDepth exceeds maxDepth, so depth 2 with maxDepth 1 gives null. The cache keeps
     * the shallowest depth at which each source was seen. A source cached at minDepth 2 and met
     * again at depth 3 returns the cached copy as is. Met again at depth 1, it refills the same
     * copy and lowers minDepth to 1.
     */
    public static SyncBookEntity createDetachedCopy(SyncBookEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SyncBookEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SyncBookEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SyncBookEntity)cachedObject.object;
            }
            unmanagedObject = (SyncBookEntity)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface unmanagedCopy = (com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) unmanagedObject;
        com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface realmSource = (com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each read goes through the managed getters, so every read runs the source realm's
        // validity check.
        unmanagedCopy.realmSet$bookId(realmSource.realmGet$bookId());
        unmanagedCopy.realmSet$bookName(realmSource.realmGet$bookName());
        unmanagedCopy.realmSet$isDelete(realmSource.realmGet$isDelete());
        unmanagedCopy.realmSet$isDirty(realmSource.realmGet$isDirty());
        unmanagedCopy.realmSet$createTime(realmSource.realmGet$createTime());
        unmanagedCopy.realmSet$updateTime(realmSource.realmGet$updateTime());
        unmanagedCopy.realmSet$syncTime(realmSource.realmGet$syncTime());
        return unmanagedObject;
    }

    /**
     * Checks validity first, so a deleted object or one from a closed realm prints "Invalid
     * object" instead of throwing from the getters.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: SyncBookEntity =
        // proxy[{bookId:b1},{bookName:null},{isDelete:0},{isDirty:1},{createTime:null},{updateTime:null},{syncTime:null}].
        StringBuilder stringBuilder = new StringBuilder("SyncBookEntity = proxy[");
        stringBuilder.append("{bookId:");
        // Each nullable getter is called twice, once for the null test and once for the value, and
        // both calls run the realm check.
        stringBuilder.append(realmGet$bookId() != null ? realmGet$bookId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookName:");
        stringBuilder.append(realmGet$bookName() != null ? realmGet$bookName() : "null");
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
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime() != null ? realmGet$createTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateTime:");
        stringBuilder.append(realmGet$updateTime() != null ? realmGet$updateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syncTime:");
        stringBuilder.append(realmGet$syncTime() != null ? realmGet$syncTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the realm and row used by the static helpers to recognise proxies that already
     * belong to a given realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and object key with a 17/31 scheme, folding the key's
     * high 32 bits into the low half by XOR. Key 5 contributes 5. Key 4294967297 (2^32 + 1) XORs
     * to 2^32, which casts to int 0. The realm version is not mixed in, and equal proxies share
     * path, table and key, so equal proxies hash alike.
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
     * Two proxies are equal only when they share the exact class, realm path, frozen state, realm
     * version, table name and object key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxy aSyncBookEntity = (com_meldenix_cloud_entity_realm_SyncBookEntityRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aSyncBookEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A live view and a frozen view of the same row compare unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of one row read from realms at different versions are also unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSyncBookEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row identity is the object key within the already-matched table.
        if (proxyState.getRow$realm().getObjectKey() != aSyncBookEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}

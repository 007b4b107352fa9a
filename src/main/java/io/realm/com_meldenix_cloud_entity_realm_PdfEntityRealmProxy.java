/*
 * Gives a PdfEntity object read and write access to its row in a Realm database, plus the static
 * helpers that create, copy, insert and detach such objects. Each proxy is built while a
 * thread-local object context holds the Realm, row and column keys. The constructor's
 * realm$injectObjectContext call then stores these in proxyState and columnInfo, and every getter
 * and setter reads or writes the row through them. The static paths (JSON import, copyOrUpdate,
 * insert, insertOrUpdate) find an existing row by the pdfName primary key before deciding whether
 * to create a row or reuse one. createDetachedCopy goes the other way, copying row values back
 * into a plain PdfEntity.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.meldenix.cloud.entity.realm.PdfEntity;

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

public class com_meldenix_cloud_entity_realm_PdfEntityRealmProxy extends PdfEntity
    implements RealmObjectProxy, com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface {

    /**
     * Maps the three PdfEntity property names to their column keys in one opened schema. The keys
     * belong to that schema, so each Realm's column info is looked up through its own schema,
     * never kept in a static.
     */
    static final class PdfEntityColumnInfo extends ColumnInfo {
        long pdfNameColKey;
        long pdfPathColKey;
        long createTimeColKey;

        PdfEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // Three is the number of columns registered just below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PdfEntity");
            this.pdfNameColKey = addColumnDetails("pdfName", "pdfName", objectSchemaInfo);
            this.pdfPathColKey = addColumnDetails("pdfPath", "pdfPath", objectSchemaInfo);
            this.createTimeColKey = addColumnDetails("createTime", "createTime", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info. copy(src, this) moves the three keys over, since
         * the parent constructor alone does not know about them.
         */
        PdfEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PdfEntityColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be PdfEntityColumnInfo; the casts throw ClassCastException for
         * column info of any other class.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PdfEntityColumnInfo src = (PdfEntityColumnInfo) rawSrc;
            final PdfEntityColumnInfo dst = (PdfEntityColumnInfo) rawDst;
            dst.pdfNameColKey = src.pdfNameColKey;
            dst.pdfPathColKey = src.pdfPathColKey;
            dst.createTimeColKey = src.createTimeColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by every Realm, because it describes the declared
     * model rather than any opened file.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext. Every accessor below dereferences it and proxyState
     * without a null check.
     */
    private PdfEntityColumnInfo columnInfo;
    private ProxyState<PdfEntity> proxyState;

    /**
     * Marks construction finished. From then on realmSet$pdfName throws, and the other setters
     * write straight to the row instead of applying defaults.
     */
    com_meldenix_cloud_entity_realm_PdfEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields from the
     * thread-local context into this proxy. The early return keeps a second call from rebinding an
     * already bound proxy. Callers must set the context before constructing a proxy and clear it
     * afterwards, as newProxyInstance and copyOrUpdate do.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PdfEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PdfEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the owning Realm can still be used before reading the pdfName column of the
     * bound row.
     */
    @SuppressWarnings("cast")
    public String realmGet$pdfName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pdfNameColKey);
    }

    /**
     * The primary key can only be given a value when the row is created, through
     * createObjectInternal or the object builder. During construction the call is ignored. After
     * construction it always ends in a RealmException, once checkIfValid has passed.
     */
    public void realmSet$pdfName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must be used at the object initialization.
            return;
        }

        // This is a primary key field and shouldn't be changed after initialization.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'pdfName' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$pdfPath() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pdfPathColKey);
    }

    /**
     * While under construction, the value is written only if the context accepts default values,
     * using the table-level setter with its trailing flag set to true. After construction the
     * Realm is validated and the row is written directly. In both cases null clears the column
     * rather than storing a string.
     */
    public void realmSet$pdfPath(String value) {
        if (proxyState.isUnderConstruction()) {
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

    @SuppressWarnings("cast")
    public String realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createTimeColKey);
    }

    /**
     * Follows the same two-phase rule as realmSet$pdfPath, on the createTime column: during
     * construction the value is applied only when default values are accepted, and afterwards it
     * goes straight to the row.
     */
    public void realmSet$createTime(String value) {
        if (proxyState.isUnderConstruction()) {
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
     * Declares the table shape the model expects: the class name, three persisted string
     * properties and no computed ones. The true flag on pdfName marks it as the primary key,
     * matching the lookups by pdfNameColKey throughout this class. The other flags are false for
     * all three properties.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "PdfEntity", false, 3, 0);
        builder.addPersistedProperty(NO_ALIAS, "pdfName", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "pdfPath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "createTime", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys against the given schema. Each call returns a new instance, so
     * the result is specific to that schema.
     */
    public static PdfEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PdfEntityColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "PdfEntity";
    }

    /**
     * Holds the table-level class name as a compile-time constant, equal to the value returned by
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PdfEntity";
    }

    /**
     * With update true, looks for a row whose pdfName equals the JSON value, or whose pdfName is
     * null if the JSON value is null, and binds a proxy to it. Otherwise it creates a row keyed by
     * that value. For example, {"pdfName":"a.pdf","pdfPath":"/d"} with a matching row sets pdfPath
     * to "/d" and leaves createTime alone. Only keys present in the JSON are written, and an
     * explicit JSON null clears the column.
     */
    @SuppressWarnings("cast")
    public static PdfEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_meldenix_cloud_entity_realm_PdfEntityRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(PdfEntity.class);
            PdfEntityColumnInfo columnInfo = (PdfEntityColumnInfo) realm.getSchema().getColumnInfo(PdfEntity.class);
            long pkColumnKey = columnInfo.pdfNameColKey;
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for a missing key and for an explicit null. So with update on, a
            // JSON object without pdfName searches for the row whose key is null.
            if (json.isNull("pdfName")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("pdfName"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // Clearing the context in finally keeps a failed construction from leaving this
                // row in the thread-local, where a later proxy on this thread would pick it up.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PdfEntity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_meldenix_cloud_entity_realm_PdfEntityRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched. A key that is present but null still
            // passes this check and creates a row with a null primary key.
            if (!json.has("pdfName")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pdfName'.");
            }
            if(json.isNull("pdfName")) {
                obj = (io.realm.com_meldenix_cloud_entity_realm_PdfEntityRealmProxy) realm.createObjectInternal(PdfEntity.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_meldenix_cloud_entity_realm_PdfEntityRealmProxy) realm.createObjectInternal(PdfEntity.class, json.getString("pdfName"), true, excludeFields);
            }
        }

        // obj is fully constructed at this point, so the setters below write directly to the
        // managed row.
        final com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface objProxy = (com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface) obj;
        if (json.has("pdfPath")) {
            if (json.isNull("pdfPath")) {
                objProxy.realmSet$pdfPath(null);
            } else {
                objProxy.realmSet$pdfPath((String) json.getString("pdfPath"));
            }
        }
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                objProxy.realmSet$createTime(null);
            } else {
                objProxy.realmSet$createTime((String) json.getString("createTime"));
            }
        }
        return obj;
    }

    /**
     * Reads a whole JSON object into a new PdfEntity that is not yet stored, skipping unknown
     * names, and then stores it with copyToRealmOrUpdate. A matching row is therefore overwritten,
     * not rejected. For example, {"pdfName":null,"x":1} skips x, sets hasPdfName, and stores a row
     * with a null key.
     */
    @SuppressWarnings("cast")
    public static PdfEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        PdfEntity obj = new PdfEntity();
        final com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface objProxy = (com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface) obj;
        boolean hasPdfName = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("pdfName")) {
                // Null tokens are consumed with skipValue before null is assigned; otherwise the
                // reader would still be positioned on the value when nextName runs.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pdfName(null);
                } else {
                    objProxy.realmSet$pdfName((String) reader.nextString());
                }
                hasPdfName = true;
            } else if (name.equals("pdfPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pdfPath(null);
                } else {
                    objProxy.realmSet$pdfPath((String) reader.nextString());
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$createTime(null);
                } else {
                    objProxy.realmSet$createTime((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so pdfName may appear anywhere in the object. A null value
        // still counts as present.
        if (!hasPdfName) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pdfName'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Binds a new proxy to the given row through the thread-local context and clears it once the
     * proxy exists. Unlike the other construction sites, the clear is not in a finally block.
     */
    static com_meldenix_cloud_entity_realm_PdfEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PdfEntity.class), false, Collections.<String> emptyList());
        io.realm.com_meldenix_cloud_entity_realm_PdfEntityRealmProxy obj = new io.realm.com_meldenix_cloud_entity_realm_PdfEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object as it is when it is a live managed object from a Realm with the same
     * path, and throws when that Realm is open on another thread. Otherwise it returns the cached
     * copy if this call chain already produced one. With update on and a row holding the same
     * pdfName, the values are written into that row; in every other case a new row is created by
     * copy.
     */
    public static PdfEntity copyOrUpdate(Realm realm, PdfEntityColumnInfo columnInfo, PdfEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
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
        // The cache links source objects to the managed objects already produced. An object that
        // is reached twice in one copy therefore maps to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PdfEntity) cachedRealmObject;
        }

        PdfEntity realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(PdfEntity.class);
            long pkColumnKey = columnInfo.pdfNameColKey;
            String value = ((com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface) object).realmGet$pdfName();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_meldenix_cloud_entity_realm_PdfEntityRealmProxy();
                    // Caching before update runs means any later occurrence of this source object
                    // resolves to the same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // With no matching row there is nothing to update, so the method falls back to
                // copy, still passing the original update flag along.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes all three values, the primary key included, through an object builder, creates the
     * row, and wraps it in a new proxy. The result is cached under the source object so a repeated
     * source does not create a second row.
     */
    public static PdfEntity copy(Realm realm, PdfEntityColumnInfo columnInfo, PdfEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PdfEntity) cachedRealmObject;
        }

        com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface realmObjectSource = (com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface) newObject;

        Table table = realm.getTable(PdfEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.pdfNameColKey, realmObjectSource.realmGet$pdfName());
        builder.addString(columnInfo.pdfPathColKey, realmObjectSource.realmGet$pdfPath());
        builder.addString(columnInfo.createTimeColKey, realmObjectSource.realmGet$createTime());

        Row row = builder.createNewObject();
        com_meldenix_cloud_entity_realm_PdfEntityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Adds one object without building a proxy and returns the object key of its row. A managed
     * object from a Realm with the same path returns its existing key. A pdfName already present
     * in the table raises a duplicate primary key error rather than overwriting. On a new row only
     * non-null fields are written, so null fields keep the new row's initial values.
     */
    public static long insert(Realm realm, PdfEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PdfEntity.class);
        long tableNativePtr = table.getNativePtr();
        PdfEntityColumnInfo columnInfo = (PdfEntityColumnInfo) realm.getSchema().getColumnInfo(PdfEntity.class);
        long pkColumnKey = columnInfo.pdfNameColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface) object).realmGet$pdfName();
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
        // The object is cached before its fields are written, recording which row key it maps to.
        cache.put(object, rowIndex);
        String realmGet$pdfPath = ((com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface) object).realmGet$pdfPath();
        if (realmGet$pdfPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfPathColKey, rowIndex, realmGet$pdfPath, false);
        }
        String realmGet$createTime = ((com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface) object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime, false);
        }
        return rowIndex;
    }

    /**
     * Runs the single-object insert rules for each object, sharing one table handle and one column
     * info lookup. Objects already in the cache are skipped, and managed objects from a Realm with
     * the same path only have their key recorded. A duplicate pdfName still raises an error
     * partway through the iterator, after the earlier objects have been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PdfEntity.class);
        long tableNativePtr = table.getNativePtr();
        PdfEntityColumnInfo columnInfo = (PdfEntityColumnInfo) realm.getSchema().getColumnInfo(PdfEntity.class);
        long pkColumnKey = columnInfo.pdfNameColKey;
        PdfEntity object = null;
        while (objects.hasNext()) {
            object = (PdfEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface) object).realmGet$pdfName();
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
                cache.put(object, rowIndex);
                String realmGet$pdfPath = ((com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface) object).realmGet$pdfPath();
                if (realmGet$pdfPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pdfPathColKey, rowIndex, realmGet$pdfPath, false);
                }
                String realmGet$createTime = ((com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface) object).realmGet$createTime();
                if (realmGet$createTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime, false);
                }
            }
        }
    }

    /**
     * Unlike insert, an existing row with the same pdfName is reused instead of rejected, and both
     * other columns are always written. A null value clears the column, so an update cannot leave
     * stale data. For example, a row with pdfPath "/old", updated from an object whose pdfPath is
     * null, ends up with pdfPath null.
     */
    public static long insertOrUpdate(Realm realm, PdfEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PdfEntity.class);
        long tableNativePtr = table.getNativePtr();
        PdfEntityColumnInfo columnInfo = (PdfEntityColumnInfo) realm.getSchema().getColumnInfo(PdfEntity.class);
        long pkColumnKey = columnInfo.pdfNameColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface) object).realmGet$pdfName();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$pdfPath = ((com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface) object).realmGet$pdfPath();
        if (realmGet$pdfPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfPathColKey, rowIndex, realmGet$pdfPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pdfPathColKey, rowIndex, false);
        }
        String realmGet$createTime = ((com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface) object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createTimeColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Runs the single-object insertOrUpdate rules for each object not yet cached: rows are reused
     * or created, and null fields clear their columns. When the same pdfName occurs twice in the
     * iterator, the later object's values are the ones left in the row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PdfEntity.class);
        long tableNativePtr = table.getNativePtr();
        PdfEntityColumnInfo columnInfo = (PdfEntityColumnInfo) realm.getSchema().getColumnInfo(PdfEntity.class);
        long pkColumnKey = columnInfo.pdfNameColKey;
        PdfEntity object = null;
        while (objects.hasNext()) {
            object = (PdfEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface) object).realmGet$pdfName();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$pdfPath = ((com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface) object).realmGet$pdfPath();
                if (realmGet$pdfPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pdfPathColKey, rowIndex, realmGet$pdfPath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pdfPathColKey, rowIndex, false);
                }
                String realmGet$createTime = ((com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface) object).realmGet$createTime();
                if (realmGet$createTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createTimeColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a plain PdfEntity. It returns null when realmObject is null or
     * currentDepth is past maxDepth. A cached copy is returned as is when it was first made at the
     * same or a shallower depth. When the object is reached again at a shallower depth, the copy
     * is refilled and its recorded depth lowered. For example, a copy made at depth 2 and reached
     * again at depth 1 is refilled and gets minDepth 1.
     */
    public static PdfEntity createDetachedCopy(PdfEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PdfEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PdfEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (PdfEntity) cachedObject.object;
            }
            unmanagedObject = (PdfEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface unmanagedCopy = (com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface) unmanagedObject;
        com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface realmSource = (com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // All three values go through the setters of the plain PdfEntity, so the primary key is
        // copied as well.
        unmanagedCopy.realmSet$pdfName(realmSource.realmGet$pdfName());
        unmanagedCopy.realmSet$pdfPath(realmSource.realmGet$pdfPath());
        unmanagedCopy.realmSet$createTime(realmSource.realmGet$createTime());
        return unmanagedObject;
    }

    /**
     * Writes all three source values into the row that matches the primary key, through
     * updateExistingTopLevelObject. It returns the managed proxy that was passed in rather than a
     * new one, so earlier references to it stay bound to the same row.
     */
    static PdfEntity update(Realm realm, PdfEntityColumnInfo columnInfo, PdfEntity realmObject, PdfEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface realmObjectCopy = (com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface) realmObject;
        com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface realmObjectSource = (com_meldenix_cloud_entity_realm_PdfEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(PdfEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.pdfNameColKey, realmObjectSource.realmGet$pdfName());
        builder.addString(columnInfo.pdfPathColKey, realmObjectSource.realmGet$pdfPath());
        builder.addString(columnInfo.createTimeColKey, realmObjectSource.realmGet$createTime());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Shows every field, writing null ones as the text "null". For example: PdfEntity =
     * proxy[{pdfName:a.pdf},{pdfPath:null},{createTime:null}]. An invalid object yields "Invalid
     * object", so no getter runs and checkIfValid is never reached.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PdfEntity = proxy[");
        stringBuilder.append("{pdfName:");
        stringBuilder.append(realmGet$pdfName() != null ? realmGet$pdfName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pdfPath:");
        stringBuilder.append(realmGet$pdfPath() != null ? realmGet$pdfPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime() != null ? realmGet$createTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, the table name and the row's object key, using the usual 17 and 31
     * multipliers. XORing the key with its own high 32 bits folds the long into an int: a key of 5
     * contributes 5, and a key of 2^32 contributes 1. Values that are equal under equals share all
     * three inputs, so they always hash alike.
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
     * Two proxies are equal only if they are of the same class and their Realms have the same
     * path, frozen state and version. They must also point at the same table and the same object
     * key. Proxies for one row read at different versions are therefore unequal even though their
     * hash codes match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        com_meldenix_cloud_entity_realm_PdfEntityRealmProxy aPdfEntity = (com_meldenix_cloud_entity_realm_PdfEntityRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aPdfEntity.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Compares paths with null handling on both sides: two null paths count as equal, and a
        // null path differs from any non-null one.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPdfEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aPdfEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}

/*
 * Backs a managed OcrEntity with a Realm table row that holds two string columns, pageId as the
 * primary key and ocrContent. Every getter and setter goes through a ProxyState, which carries the
 * realm, the row and the column keys. OcrEntityColumnInfo resolves the column keys once per
 * schema, and the expected schema is built once when the class loads. A proxy is only made after
 * BaseRealm.objectContext is set for the current thread, because realm$injectObjectContext fills
 * the proxy's state from that context, and the caller clears the context afterwards. Static
 * helpers import objects from JSON, copy or update unmanaged objects into a realm, insert rows in
 * bulk by primary key, and make detached copies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.meldenix.cloud.entity.realm.OcrEntity;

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

public class com_meldenix_cloud_entity_realm_OcrEntityRealmProxy extends OcrEntity
    implements RealmObjectProxy, com_meldenix_cloud_entity_realm_OcrEntityRealmProxyInterface {

    /**
     * Holds the table column keys for the two fields, found by name in the OcrEntity object
     * schema; proxies reach columns only through these keys.
     */
    static final class OcrEntityColumnInfo extends ColumnInfo {
        long pageIdColKey;
        long ocrContentColKey;

        /**
         * super(2) sizes the base for two columns; each addColumnDetails call registers a field
         * under its Java name and internal name and returns its column key.
         */
        OcrEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OcrEntity");
            this.pageIdColKey = addColumnDetails("pageId", "pageId", objectSchemaInfo);
            this.ocrContentColKey = addColumnDetails("ocrContent", "ocrContent", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base takes over the shared details, then copy(src, this)
         * moves the two column keys into the new instance.
         */
        OcrEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OcrEntityColumnInfo(this, mutable);
        }

        /**
         * Both sides are cast to this type, so passing column info of another model throws
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final OcrEntityColumnInfo src = (OcrEntityColumnInfo) rawSrc;
            final OcrEntityColumnInfo dst = (OcrEntityColumnInfo) rawDst;
            dst.pageIdColKey = src.pageIdColKey;
            dst.ocrContentColKey = src.ocrContentColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialized; getExpectedObjectSchemaInfo returns this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm this proxy belongs to; set together with proxyState in
     * realm$injectObjectContext.
     */
    private OcrEntityColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; every accessor dereferences it, so a proxy is
     * only usable after injection.
     */
    private ProxyState<OcrEntity> proxyState;

    /**
     * proxyState has no initializer, so it must already be filled when this body runs; every
     * construction in this class happens between objectContext.set and clear, so injection can
     * read the row and column info from the thread's context.
     */
    com_meldenix_cloud_entity_realm_OcrEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns early when state is already set, so repeated calls keep the first row. Otherwise it
     * copies the realm, row, default-value flag and excluded fields from the per-thread context,
     * which the caller must have set.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OcrEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OcrEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$pageId() {
        // Validity is checked before the row is touched, so a realm that can no longer be used
        // fails here with the exception from checkIfValid.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pageIdColKey);
    }

    /**
     * During construction the call is ignored, since the key was written when the row was created.
     * Afterwards it always throws once the realm check passes, so the key of a managed object is
     * read-only.
     */
    public void realmSet$pageId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        // This is a primary key field and should be read only.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'pageId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$ocrContent() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ocrContentColKey);
    }

    public void realmSet$ocrContent(String value) {
        if (proxyState.isUnderConstruction()) {
            // If the context rejects default values, a value assigned while constructing is
            // dropped and the column keeps what the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes through the table with the default flag set to true, so the value is
                // marked as a default given during construction rather than as a normal set.
                row.getTable().setNull(columnInfo.ocrContentColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ocrContentColKey, row.getObjectKey(), value, true);
            return;
        }
        // After construction a null clears the column and any other string replaces it; the schema
        // marks ocrContent as not required, so null is allowed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ocrContentColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ocrContentColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the internal class name with two persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", ClassNameHelper.INTERNAL_CLASS_NAME, false, 2, 0);
        // pageId is the primary key; neither column is required, which is why null pageId and null
        // ocrContent are handled throughout this class.
        builder.addPersistedProperty(NO_ALIAS, "pageId", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ocrContent", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Makes fresh column info by looking up the column keys in the given schema.
     */
    public static OcrEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OcrEntityColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "OcrEntity";
    }

    /**
     * With update true, it first looks for an existing row by pageId and wraps it. Otherwise, or
     * when no row matches, it creates a new object with that key. ocrContent is written only if
     * the JSON names it, so {"pageId":"p1"} against an existing p1 row leaves that row's text
     * unchanged.
     */
    public static OcrEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_meldenix_cloud_entity_realm_OcrEntityRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(OcrEntity.class);
            OcrEntityColumnInfo columnInfo = (OcrEntityColumnInfo) realm.getSchema().getColumnInfo(OcrEntity.class);
            long pkColumnKey = columnInfo.pageIdColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true for an absent key, so a JSON object without pageId
            // looks up the row whose key is null and updates it if one exists.
            if (json.isNull("pageId")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("pageId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context must be set before the proxy is constructed, and it is cleared
                    // in finally so a failed construction does not leave it set for later objects
                    // on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(OcrEntity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_meldenix_cloud_entity_realm_OcrEntityRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Only reached when no row was reused. has() is false only for a missing key, so an
            // explicit null pageId is accepted and creates a row with a null key.
            if (!json.has("pageId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pageId'.");
            }
            if (json.isNull("pageId")) {
                obj = (io.realm.com_meldenix_cloud_entity_realm_OcrEntityRealmProxy) realm.createObjectInternal(OcrEntity.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_meldenix_cloud_entity_realm_OcrEntityRealmProxy) realm.createObjectInternal(OcrEntity.class, json.getString("pageId"), true, excludeFields);
            }
        }

        // Assignments go through the proxy interface, so the values land in the managed row.
        final com_meldenix_cloud_entity_realm_OcrEntityRealmProxyInterface objProxy = (com_meldenix_cloud_entity_realm_OcrEntityRealmProxyInterface) obj;
        if (json.has("ocrContent")) {
            if (json.isNull("ocrContent")) {
                objProxy.realmSet$ocrContent(null);
            } else {
                objProxy.realmSet$ocrContent((String) json.getString("ocrContent"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static OcrEntity createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        OcrEntity obj = new OcrEntity();
        final com_meldenix_cloud_entity_realm_OcrEntityRealmProxyInterface objProxy = (com_meldenix_cloud_entity_realm_OcrEntityRealmProxyInterface) obj;
        reader.beginObject();
        boolean hasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("pageId")) {
                // A null token must still be consumed with skipValue before the next name is read,
                // or the reader would stay on the value.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pageId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pageId(null);
                }
                hasPrimaryKey = true;
            } else if (name.equals("ocrContent")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ocrContent((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ocrContent(null);
                }
            } else {
                // Unknown names are skipped whole, including nested objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key must appear, even as null; without it the stream is rejected only after the
        // whole object has been read.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pageId'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy, setting the thread's object context just long enough
     * for construction.
     */
    static com_meldenix_cloud_entity_realm_OcrEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(OcrEntity.class), false, Collections.<String>emptyList());
        io.realm.com_meldenix_cloud_entity_realm_OcrEntityRealmProxy obj = new io.realm.com_meldenix_cloud_entity_realm_OcrEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object of the same realm file unchanged, rejects one from another thread's
     * realm, and reuses an entry already in cache. Otherwise, with update true and a row whose
     * pageId matches, it wraps that row and overwrites it through update; in every other case copy
     * creates a new row.
     */
    public static OcrEntity copyOrUpdate(Realm realm, OcrEntityColumnInfo columnInfo, OcrEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks and take the same path as unmanaged input, so their
        // values are copied.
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
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OcrEntity) cachedRealmObject;
        }

        OcrEntity realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(OcrEntity.class);
            long pkColumnKey = columnInfo.pageIdColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_meldenix_cloud_entity_realm_OcrEntityRealmProxyInterface) object).realmGet$pageId();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No matching key means there is nothing to update, so control falls through to copy,
            // which inserts a new row.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_meldenix_cloud_entity_realm_OcrEntityRealmProxy();
                    // The wrapper is cached before update runs, so later lookups of the same
                    // source object map to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Expects that no row with this key exists; the builder gathers both values and
     * createNewObject inserts them as one new row.
     */
    public static OcrEntity copy(Realm realm, OcrEntityColumnInfo columnInfo, OcrEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OcrEntity) cachedRealmObject;
        }

        com_meldenix_cloud_entity_realm_OcrEntityRealmProxyInterface realmObjectSource = (com_meldenix_cloud_entity_realm_OcrEntityRealmProxyInterface) newObject;

        Table table = realm.getTable(OcrEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.pageIdColKey, realmObjectSource.realmGet$pageId());
        builder.addString(columnInfo.ocrContentColKey, realmObjectSource.realmGet$ocrContent());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        io.realm.com_meldenix_cloud_entity_realm_OcrEntityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching the copy lets repeated references to newObject in the same cache resolve to one
        // managed row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the key of a row for object without building a proxy. A managed object of this realm
     * file returns its own key. Otherwise a row is created with the primary key, and an existing
     * row with the same key raises a duplicate-key exception. ocrContent is written only when it
     * is non-null.
     */
    public static long insert(Realm realm, OcrEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OcrEntity.class);
        long tableNativePtr = table.getNativePtr();
        OcrEntityColumnInfo columnInfo = (OcrEntityColumnInfo) realm.getSchema().getColumnInfo(OcrEntity.class);
        long pkColumnKey = columnInfo.pageIdColKey;
        String primaryKeyValue = ((com_meldenix_cloud_entity_realm_OcrEntityRealmProxyInterface) object).realmGet$pageId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey writes the key as part of row creation, so only ocrContent
            // is left to set.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Maps the source object to its new key in the caller's cache.
        cache.put(object, rowIndex);
        String realmGet$ocrContent = ((com_meldenix_cloud_entity_realm_OcrEntityRealmProxyInterface) object).realmGet$ocrContent();
        if (realmGet$ocrContent != null) {
            // The last argument, false, marks this as a normal write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.ocrContentColKey, rowIndex, realmGet$ocrContent, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert that shares one table pointer and one column lookup. Objects already in
     * cache are skipped, so a repeated object is inserted once, but two distinct objects with the
     * same key still trigger the duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OcrEntity.class);
        long tableNativePtr = table.getNativePtr();
        OcrEntityColumnInfo columnInfo = (OcrEntityColumnInfo) realm.getSchema().getColumnInfo(OcrEntity.class);
        long pkColumnKey = columnInfo.pageIdColKey;
        while (objects.hasNext()) {
            OcrEntity object = (OcrEntity) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    // Already managed here: only its existing key is recorded, and nothing is
                    // written.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_meldenix_cloud_entity_realm_OcrEntityRealmProxyInterface) object).realmGet$pageId();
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
            String realmGet$ocrContent = ((com_meldenix_cloud_entity_realm_OcrEntityRealmProxyInterface) object).realmGet$ocrContent();
            if (realmGet$ocrContent != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ocrContentColKey, rowIndex, realmGet$ocrContent, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused instead of rejected, and
     * ocrContent is always written, null included. For example, a source with pageId p1 and null
     * text clears the text of an existing p1 row.
     */
    public static long insertOrUpdate(Realm realm, OcrEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(OcrEntity.class);
        long tableNativePtr = table.getNativePtr();
        OcrEntityColumnInfo columnInfo = (OcrEntityColumnInfo) realm.getSchema().getColumnInfo(OcrEntity.class);
        long pkColumnKey = columnInfo.pageIdColKey;
        String primaryKeyValue = ((com_meldenix_cloud_entity_realm_OcrEntityRealmProxyInterface) object).realmGet$pageId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$ocrContent = ((com_meldenix_cloud_entity_realm_OcrEntityRealmProxyInterface) object).realmGet$ocrContent();
        if (realmGet$ocrContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ocrContentColKey, rowIndex, realmGet$ocrContent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ocrContentColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Each distinct object is written once, and a later object with
     * the same key overwrites the earlier one, because its lookup finds the row just written.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(OcrEntity.class);
        long tableNativePtr = table.getNativePtr();
        OcrEntityColumnInfo columnInfo = (OcrEntityColumnInfo) realm.getSchema().getColumnInfo(OcrEntity.class);
        long pkColumnKey = columnInfo.pageIdColKey;
        while (objects.hasNext()) {
            OcrEntity object = (OcrEntity) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_meldenix_cloud_entity_realm_OcrEntityRealmProxyInterface) object).realmGet$pageId();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$ocrContent = ((com_meldenix_cloud_entity_realm_OcrEntityRealmProxyInterface) object).realmGet$ocrContent();
            if (realmGet$ocrContent != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ocrContentColKey, rowIndex, realmGet$ocrContent, false);
            } else {
                // Null must be written explicitly here, unlike in insert, so an updated row does
                // not keep its old text.
                Table.nativeSetNull(tableNativePtr, columnInfo.ocrContentColKey, rowIndex, false);
            }
        }
    }

    /**
     * Returns null when the depth passes maxDepth or the input is null; with maxDepth 0, a call at
     * depth 0 copies and one at depth 1 yields null. The cache maps each managed object to its
     * copy and to the smallest depth at which it was seen.
     */
    public static OcrEntity createDetachedCopy(OcrEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OcrEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new OcrEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen at this depth or shallower before: the earlier copy is already filled, so
                // it is returned as it is.
                return (OcrEntity) cachedObject.object;
            }
            // Seen only deeper before, for example cached at depth 2 and now reached at 1: the
            // same instance is refilled and its minDepth lowered to 1.
            unmanagedObject = (OcrEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_meldenix_cloud_entity_realm_OcrEntityRealmProxyInterface unmanagedCopy = (com_meldenix_cloud_entity_realm_OcrEntityRealmProxyInterface) unmanagedObject;
        com_meldenix_cloud_entity_realm_OcrEntityRealmProxyInterface realmSource = (com_meldenix_cloud_entity_realm_OcrEntityRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of pageId
        unmanagedCopy.realmSet$pageId(realmSource.realmGet$pageId());

        // Deep copy of ocrContent
        unmanagedCopy.realmSet$ocrContent(realmSource.realmGet$ocrContent());

        return unmanagedObject;
    }

    /**
     * Sends both values, pageId included, to a builder that writes them onto the existing row;
     * realmObject already wraps that row and is returned.
     */
    static OcrEntity update(Realm realm, OcrEntityColumnInfo columnInfo, OcrEntity realmObject, OcrEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_meldenix_cloud_entity_realm_OcrEntityRealmProxyInterface realmObjectTarget = (com_meldenix_cloud_entity_realm_OcrEntityRealmProxyInterface) realmObject;
        com_meldenix_cloud_entity_realm_OcrEntityRealmProxyInterface realmObjectSource = (com_meldenix_cloud_entity_realm_OcrEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(OcrEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.pageIdColKey, realmObjectSource.realmGet$pageId());
        builder.addString(columnInfo.ocrContentColKey, realmObjectSource.realmGet$ocrContent());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that is no longer valid prints a fixed text instead of reading columns, which
        // would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // A valid object prints like OcrEntity = proxy[{pageId:p1},{ocrContent:null}], with "null"
        // written for a missing value.
        StringBuilder stringBuilder = new StringBuilder("OcrEntity = proxy[");
        stringBuilder.append("{pageId:");
        stringBuilder.append(realmGet$pageId() != null ? realmGet$pageId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ocrContent:");
        stringBuilder.append(realmGet$ocrContent() != null ? realmGet$ocrContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state so code outside this class can reach the realm and row behind this object.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash uses only the realm path, the table name and the object key, all of which
        // equals also compares, so equal proxies hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves; key 0x100000002
        // gives 1 ^ 2 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_meldenix_cloud_entity_realm_OcrEntityRealmProxy aOcrEntity = (com_meldenix_cloud_entity_realm_OcrEntityRealmProxy)o;

        final BaseRealm otherRealm = aOcrEntity.proxyState.getRealm$realm();
        final BaseRealm realm = proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Different versions make proxies unequal even for the same row, for example two frozen
        // snapshots taken at different versions.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOcrEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aOcrEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Internal class name handed to the schema builder; it matches the name the column info looks
     * up.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "OcrEntity";
    }
}

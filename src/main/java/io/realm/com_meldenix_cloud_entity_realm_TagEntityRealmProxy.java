/*
 * Maps the TagEntity model onto a Realm table row: this proxy subclass overrides each field
 * accessor so it reads and writes columns of a bound row instead of Java fields. Column keys are
 * looked up once per schema into TagEntityColumnInfo, and every accessor and helper uses those
 * keys. A proxy is bound to a row in three steps: fill the object context, construct the proxy,
 * then clear the context; realm$injectObjectContext copies the context into the proxy's state.
 * Static helpers build managed objects from JSON objects or streams, copy unmanaged objects in
 * (creating or updating by the tagId primary key), bulk-insert rows without proxies, and make
 * detached copies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.meldenix.cloud.entity.realm.TagEntity;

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
 * A managed TagEntity. Every accessor goes through proxyState to the bound row, so values are read
 * live from storage and are not cached here. Each access first runs checkIfValid, so the object
 * can only be used while its Realm is open.
 */
public class com_meldenix_cloud_entity_realm_TagEntityRealmProxy extends TagEntity
        implements RealmObjectProxy, com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface {

    /**
     * Passed as the alias argument to the schema builder and to every property call below.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads. NO_ALIAS is a compile-time constant, so it is already set
     * when this static initializer calls createExpectedObjectSchemaInfo;
     * getExpectedObjectSchemaInfo hands out this one instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the numeric column key of each of the seven TagEntity properties, resolved by name
     * against one schema. Accessors and the static helpers address row cells with these keys
     * rather than with property names.
     */
    static final class TagEntityColumnInfo extends ColumnInfo {
        long tagIdColKey;
        long tagNameColKey;
        long createTimeColKey;
        long updateTimeColKey;
        long isDeleteColKey;
        long isDirtyColKey;
        long isSelfColKey;

        /**
         * Resolves each key from the TagEntity object schema. The count passed to super matches
         * the seven addColumnDetails calls, so adding a property means changing the count, this
         * constructor and copy(ColumnInfo, ColumnInfo) together.
         */
        TagEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TagEntity");
            // addColumnDetails takes the Java field name and the column name; the two are
            // identical for every property here.
            this.tagIdColKey = addColumnDetails("tagId", "tagId", objectSchemaInfo);
            this.tagNameColKey = addColumnDetails("tagName", "tagName", objectSchemaInfo);
            this.createTimeColKey = addColumnDetails("createTime", "createTime", objectSchemaInfo);
            this.updateTimeColKey = addColumnDetails("updateTime", "updateTime", objectSchemaInfo);
            this.isDeleteColKey = addColumnDetails("isDelete", "isDelete", objectSchemaInfo);
            this.isDirtyColKey = addColumnDetails("isDirty", "isDirty", objectSchemaInfo);
            this.isSelfColKey = addColumnDetails("isSelf", "isSelf", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The base constructor takes the source and the mutability flag,
         * then copy(src, this) fills in the seven keys the base class does not hold.
         */
        TagEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new TagEntityColumnInfo carrying the same keys with the requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TagEntityColumnInfo(this, mutable);
        }

        /**
         * Both casts throw ClassCastException for any other ColumnInfo subtype. A key field left
         * out of this list would stay 0 in the copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TagEntityColumnInfo src = (TagEntityColumnInfo) rawSrc;
            final TagEntityColumnInfo dst = (TagEntityColumnInfo) rawDst;
            dst.tagIdColKey = src.tagIdColKey;
            dst.tagNameColKey = src.tagNameColKey;
            dst.createTimeColKey = src.createTimeColKey;
            dst.updateTimeColKey = src.updateTimeColKey;
            dst.isDeleteColKey = src.isDeleteColKey;
            dst.isDirtyColKey = src.isDirtyColKey;
            dst.isSelfColKey = src.isSelfColKey;
        }
    }

    /**
     * Assigned only in realm$injectObjectContext; every accessor reads its column key from here.
     */
    private TagEntityColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. Carries the Realm, the row, the default-value
     * flag and the excluded fields. Neither field may get an initializer: an explicit "= null"
     * would run after the superclass constructor and wipe state injected during it.
     */
    private ProxyState<TagEntity> proxyState;

    /**
     * Package-private, so proxies are made only by the helpers here, which fill the object context
     * first. proxyState is set only in realm$injectObjectContext, so that call must already have
     * run during superclass construction, or this line throws NullPointerException. After this
     * line the setters stop taking their construction-time path.
     */
    com_meldenix_cloud_entity_realm_TagEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the object context (Realm, row, column info, default-value flag, excluded fields)
     * into this proxy. The null check turns repeat calls into no-ops, so state that is already
     * bound is never replaced.
     */
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The caller must fill the context with objectContext.set before constructing the proxy.
        // The helpers below clear it right after construction, so it only serves one construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TagEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TagEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter checks that the Realm is still usable, then reads the column straight from the
     * row. The result is the stored value at the time of the call.
     */
    @Override
    public String realmGet$tagId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tagIdColKey);
    }

    /**
     * tagId is the primary key. A call made while the proxy is still under construction is
     * ignored; any later call fails.
     */
    @Override
    public void realmSet$tagId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used.
            return;
        }
        // Validity is checked first, so on a closed Realm the caller gets that error instead of
        // the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'tagId' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$tagName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tagNameColKey);
    }

    /**
     * Before construction finishes, the value is dropped unless the context accepted default
     * values; if it did, the value is written through the Table by object key. After construction
     * the value is written through the Row.
     */
    @Override
    public void realmSet$tagName(String value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance and the update branches of copyOrUpdate and
            // createOrUpdateUsingJsonObject pass false for this flag. Setter calls made during
            // construction therefore leave an existing row's values untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used.
                return;
            }
            Row row = proxyState.getRow$realm();
            // tagName is optional in the schema, so null is stored as a column null rather than
            // rejected.
            if (value == null) {
                row.getTable().setNull(columnInfo.tagNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.tagNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tagNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tagNameColKey, value);
        }
    }

    /**
     * Reads createTime as stored; the result is null when the column holds null.
     */
    @Override
    public String realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.createTimeColKey);
    }

    /**
     * Same construction rules as realmSet$tagName, applied to createTime. Null clears the column.
     */
    @Override
    public void realmSet$createTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used.
                return;
            }
            Row row = proxyState.getRow$realm();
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
     * Reads updateTime as stored; the result is null when the column holds null.
     */
    @Override
    public String realmGet$updateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.updateTimeColKey);
    }

    /**
     * Same construction rules as realmSet$tagName, applied to updateTime. Null clears the column.
     */
    @Override
    public void realmSet$updateTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used.
                return;
            }
            Row row = proxyState.getRow$realm();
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
     * Integer columns hold 64-bit values, and the cast keeps only the low 32 bits: a stored
     * 4294967297 (2^32 + 1) reads back as 1.
     */
    @Override
    public int realmGet$isDelete() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDeleteColKey);
    }

    /**
     * isDelete is a required integer, so this setter has no null branch. The int widens to long
     * without loss when stored.
     */
    @Override
    public void realmSet$isDelete(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used.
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
     * Same 32-bit narrowing as realmGet$isDelete.
     */
    @Override
    public int realmGet$isDirty() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDirtyColKey);
    }

    /**
     * Same construction rules as realmSet$isDelete, applied to isDirty.
     */
    @Override
    public void realmSet$isDirty(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used.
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
     * Same 32-bit narrowing as realmGet$isDelete.
     */
    @Override
    public int realmGet$isSelf() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isSelfColKey);
    }

    /**
     * Same construction rules as realmSet$isDelete, applied to isSelf.
     */
    @Override
    public void realmSet$isSelf(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used.
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isSelfColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isSelfColKey, value);
    }

    /**
     * Describes the TagEntity table the code expects: seven persisted properties, with tagId as a
     * string primary key. The four strings are optional and the three integers are required, which
     * is why both JSON readers reject null for isDelete, isDirty and isSelf but accept it for the
     * strings.
     */
    @SuppressWarnings("all")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "TagEntity", false, 7, 0);
        // arguments: primary key, indexed, required
        builder.addPersistedProperty(NO_ALIAS, "tagId", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "tagName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "createTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "updateTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "isDelete", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "isDirty", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "isSelf", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single instance built when the class loaded.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema, which must describe TagEntity with all seven
     * properties.
     */
    public static TagEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TagEntityColumnInfo(schemaInfo);
    }

    /**
     * Table name for this model; it matches the name given to the schema builder and the
     * column-info lookup.
     */
    public static String getSimpleClassName() {
        return "TagEntity";
    }

    /**
     * Exposes the same table name as a constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TagEntity";
    }

    /**
     * Imports one JSON object. With update true, it first looks for a row with a matching tagId
     * and binds a proxy to that row. If update is false or no row matches, it creates a new object
     * with that primary key. Only keys present in the JSON are written, so absent fields keep
     * their stored or default values.
     */
    @SuppressWarnings("cast")
    public static TagEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        TagEntity obj = null;
        if (update) {
            Table table = realm.getTable(TagEntity.class);
            TagEntityColumnInfo columnInfo = (TagEntityColumnInfo) realm.getSchema().getColumnInfo(TagEntity.class);
            long pkColumnKey = columnInfo.tagIdColKey;
            long rowKey = Table.NO_MATCH;
            // JSONObject.isNull is also true for a missing key. So {"tagName":"x"} with update
            // true searches for a null tagId; if no such row exists, the has check below throws.
            if (json.isNull("tagId")) {
                rowKey = table.findFirstNull(pkColumnKey);
            } else {
                rowKey = table.findFirstString(pkColumnKey, json.getString("tagId"));
            }
            if (rowKey != Table.NO_MATCH) {
                // The context is filled only for the proxy constructor. It is cleared in finally,
                // so a failing construction cannot leave it filled for the next one.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), realm.getSchema().getColumnInfo(TagEntity.class), false, Collections.<String> emptyList());
                    obj = new com_meldenix_cloud_entity_realm_TagEntityRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. The primary key goes to
        // createObjectInternal so the row is created with it, because the setter refuses tagId
        // afterwards.
        if (obj == null) {
            if (!json.has("tagId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'tagId'.");
            }
            if (json.isNull("tagId")) {
                obj = (com_meldenix_cloud_entity_realm_TagEntityRealmProxy) realm.createObjectInternal(TagEntity.class, null, true, excludeFields);
            } else {
                obj = (com_meldenix_cloud_entity_realm_TagEntityRealmProxy) realm.createObjectInternal(TagEntity.class, json.getString("tagId"), true, excludeFields);
            }
        }
        // From here on the managed proxy's setters write each value directly to the row.
        final com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface objProxy = (com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface) obj;
        if (json.has("tagName")) {
            if (json.isNull("tagName")) {
                objProxy.realmSet$tagName(null);
            } else {
                objProxy.realmSet$tagName((String) json.getString("tagName"));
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
        // Null is an error rather than a reset because the column is required. Any string fields
        // before this point have already been written when it throws.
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
        if (json.has("isSelf")) {
            if (json.isNull("isSelf")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSelf' to null.");
            } else {
                objProxy.realmSet$isSelf((int) json.getInt("isSelf"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged TagEntity, then stores it with
     * copyToRealmOrUpdate, so an existing row with the same tagId is overwritten instead of
     * rejected. Keys may come in any order, and unknown keys are skipped.
     */
    @SuppressWarnings("cast")
    public static TagEntity createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final TagEntity obj = new TagEntity();
        final com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface objProxy = (com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether tagId appeared at all; an explicit null counts as present.
        boolean tempTagIdConsumed = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("tagId")) {
                // A null token still has to be consumed with skipValue, or the next nextName call
                // would land on the null value instead of a name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tagId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tagId(null);
                }
                tempTagIdConsumed = true;
            } else if (name.equals("tagName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tagName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tagName(null);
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
            } else if (name.equals("isDelete")) {
                // nextInt reads the number as an int before the setter stores it.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isDelete((int) reader.nextInt());
                } else {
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
            } else if (name.equals("isSelf")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isSelf((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSelf' to null.");
                }
            } else {
                // Unknown keys are consumed and ignored so the loop stays aligned on the next
                // name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so a null integer earlier in the stream is
        // reported before a missing primary key.
        if (!tempTagIdConsumed) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'tagId'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Binds a new proxy to an existing row: fill the context, construct, clear. acceptDefaultValue
     * is false, so setter calls made during construction leave the row untouched.
     */
    static com_meldenix_cloud_entity_realm_TagEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TagEntity.class), false, Collections.<String> emptyList());
        com_meldenix_cloud_entity_realm_TagEntityRealmProxy obj = new com_meldenix_cloud_entity_realm_TagEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed TagEntity for object. A live proxy already in this Realm file is returned
     * as is, and one from a Realm on another thread is rejected. Otherwise, with update true and a
     * row holding the same tagId, that row is overwritten through update; in every other case copy
     * makes a new row. Example: update is true but tagId "a" is not in the table, so canUpdate
     * becomes false and copy creates the row.
     */
    public static TagEntity copyOrUpdate(Realm realm, TagEntityColumnInfo columnInfo, TagEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and go through the same path as unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so an object from another thread is
                // rejected even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps each source object to the managed result already made in this operation, so
        // an object reached twice ends up on one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TagEntity) cachedRealmObject;
        }

        TagEntity realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TagEntity.class);
            long pkColumnKey = columnInfo.tagIdColKey;
            long rowKey = Table.NO_MATCH;
            String value = ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface) object).realmGet$tagId();
            if (value == null) {
                rowKey = table.findFirstNull(pkColumnKey);
            } else {
                rowKey = table.findFirstString(pkColumnKey, value);
            }
            // No row has this key, so the code falls back to creating one.
            if (rowKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_meldenix_cloud_entity_realm_TagEntityRealmProxy();
                    // Cached before update runs, so later references to the same source object
                    // resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all seven values of newObject with OsObjectBuilder, then binds a
     * proxy to it with newProxyInstance. The primary key goes into the builder with the other
     * fields, so the row is created with it in one step. The flags are handed to the builder.
     */
    public static TagEntity copy(Realm realm, TagEntityColumnInfo columnInfo, TagEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TagEntity) cachedRealmObject;
        }

        com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface realmObjectSource = (com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface) newObject;

        Table table = realm.getTable(TagEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.tagIdColKey, realmObjectSource.realmGet$tagId());
        builder.addString(columnInfo.tagNameColKey, realmObjectSource.realmGet$tagName());
        builder.addString(columnInfo.createTimeColKey, realmObjectSource.realmGet$createTime());
        builder.addString(columnInfo.updateTimeColKey, realmObjectSource.realmGet$updateTime());
        builder.addInteger(columnInfo.isDeleteColKey, realmObjectSource.realmGet$isDelete());
        builder.addInteger(columnInfo.isDirtyColKey, realmObjectSource.realmGet$isDirty());
        builder.addInteger(columnInfo.isSelfColKey, realmObjectSource.realmGet$isSelf());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        com_meldenix_cloud_entity_realm_TagEntityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Recorded so a second occurrence of newObject in the same operation returns this proxy
        // instead of creating another row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object straight into the table without making a proxy and returns its object key. A
     * live proxy from the same Realm file returns its existing key with no write. If the tagId is
     * already present, throwDuplicatePrimaryKeyException throws before any field of this object is
     * written.
     */
    public static long insert(Realm realm, TagEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TagEntity.class);
        // The native pointer lets the static Table.native calls below write by column key and row
        // key without building Row objects.
        long tableNativePtr = table.getNativePtr();
        TagEntityColumnInfo columnInfo = (TagEntityColumnInfo) realm.getSchema().getColumnInfo(TagEntity.class);
        long pkColumnKey = columnInfo.tagIdColKey;
        Object primaryKeyValue = ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface) object).realmGet$tagId();
        long rowKey = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowKey == Table.NO_MATCH) {
            // The row is created holding its primary key; the other columns are filled below.
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowKey);
        String realmGet$tagName = ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface)object).realmGet$tagName();
        // Null strings are not written because the row was created just above; an existing tagId
        // never gets this far.
        if (realmGet$tagName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagNameColKey, rowKey, realmGet$tagName, false);
        }
        String realmGet$createTime = ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface)object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowKey, realmGet$createTime, false);
        }
        String realmGet$updateTime = ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface)object).realmGet$updateTime();
        if (realmGet$updateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, rowKey, realmGet$updateTime, false);
        }
        // The integers are written every time because they cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteColKey, rowKey, ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface)object).realmGet$isDelete(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDirtyColKey, rowKey, ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface)object).realmGet$isDirty(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isSelfColKey, rowKey, ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface)object).realmGet$isSelf(), false);
        return rowKey;
    }

    /**
     * Bulk form of insert: the table, pointer and column info are fetched once for all objects.
     * Objects already in cache are skipped, so a list holding the same instance twice writes it
     * once; two different instances with the same tagId still make the second one throw.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TagEntity.class);
        long tableNativePtr = table.getNativePtr();
        TagEntityColumnInfo columnInfo = (TagEntityColumnInfo) realm.getSchema().getColumnInfo(TagEntity.class);
        long pkColumnKey = columnInfo.tagIdColKey;
        TagEntity object = null;
        while (objects.hasNext()) {
            object = (TagEntity) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if(objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live proxy in this file is recorded with its existing key and is not
                    // written again.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowKey = Table.NO_MATCH;
            Object primaryKeyValue = ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface) object).realmGet$tagId();
            if (primaryKeyValue == null) {
                rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowKey == Table.NO_MATCH) {
                rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowKey);
            String realmGet$tagName = ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface)object).realmGet$tagName();
            if (realmGet$tagName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tagNameColKey, rowKey, realmGet$tagName, false);
            }
            String realmGet$createTime = ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface)object).realmGet$createTime();
            if (realmGet$createTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowKey, realmGet$createTime, false);
            }
            String realmGet$updateTime = ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface)object).realmGet$updateTime();
            if (realmGet$updateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, rowKey, realmGet$updateTime, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteColKey, rowKey, ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface)object).realmGet$isDelete(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isDirtyColKey, rowKey, ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface)object).realmGet$isDirty(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isSelfColKey, rowKey, ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface)object).realmGet$isSelf(), false);
        }
    }

    /**
     * Like insert, but an existing row with the same tagId is overwritten instead of raising an
     * error. Every column is written, with explicit nulls for null strings, so an updated row
     * keeps none of its old values apart from the primary key.
     */
    public static long insertOrUpdate(Realm realm, TagEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TagEntity.class);
        long tableNativePtr = table.getNativePtr();
        TagEntityColumnInfo columnInfo = (TagEntityColumnInfo) realm.getSchema().getColumnInfo(TagEntity.class);
        long pkColumnKey = columnInfo.tagIdColKey;
        Object primaryKeyValue = ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface) object).realmGet$tagId();
        long rowKey = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowKey);
        String realmGet$tagName = ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface)object).realmGet$tagName();
        if (realmGet$tagName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagNameColKey, rowKey, realmGet$tagName, false);
        } else {
            // Needed here, unlike in insert, because the row may already hold an old tagName.
            Table.nativeSetNull(tableNativePtr, columnInfo.tagNameColKey, rowKey, false);
        }
        String realmGet$createTime = ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface)object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowKey, realmGet$createTime, false);
        } else {
            // Clears an old createTime when the source has none.
            Table.nativeSetNull(tableNativePtr, columnInfo.createTimeColKey, rowKey, false);
        }
        String realmGet$updateTime = ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface)object).realmGet$updateTime();
        if (realmGet$updateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, rowKey, realmGet$updateTime, false);
        } else {
            // Clears an old updateTime when the source has none.
            Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeColKey, rowKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteColKey, rowKey, ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface)object).realmGet$isDelete(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDirtyColKey, rowKey, ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface)object).realmGet$isDirty(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isSelfColKey, rowKey, ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface)object).realmGet$isSelf(), false);
        return rowKey;
    }

    /**
     * Bulk form of insertOrUpdate. If two different instances in the iterator share a tagId, the
     * second finds the row the first created and overwrites it, so the last one wins.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TagEntity.class);
        long tableNativePtr = table.getNativePtr();
        TagEntityColumnInfo columnInfo = (TagEntityColumnInfo) realm.getSchema().getColumnInfo(TagEntity.class);
        long pkColumnKey = columnInfo.tagIdColKey;
        TagEntity object = null;
        while (objects.hasNext()) {
            object = (TagEntity) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if(objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowKey = Table.NO_MATCH;
            Object primaryKeyValue = ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface) object).realmGet$tagId();
            if (primaryKeyValue == null) {
                rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowKey == Table.NO_MATCH) {
                rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowKey);
            String realmGet$tagName = ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface)object).realmGet$tagName();
            if (realmGet$tagName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tagNameColKey, rowKey, realmGet$tagName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tagNameColKey, rowKey, false);
            }
            String realmGet$createTime = ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface)object).realmGet$createTime();
            if (realmGet$createTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowKey, realmGet$createTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createTimeColKey, rowKey, false);
            }
            String realmGet$updateTime = ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface)object).realmGet$updateTime();
            if (realmGet$updateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, rowKey, realmGet$updateTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeColKey, rowKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteColKey, rowKey, ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface)object).realmGet$isDelete(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isDirtyColKey, rowKey, ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface)object).realmGet$isDirty(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isSelfColKey, rowKey, ((com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface)object).realmGet$isSelf(), false);
        }
    }

    /**
     * Copies a managed TagEntity into a new unmanaged one and returns null past maxDepth or for
     * null input. cache maps each managed object to its copy and the shallowest depth at which it
     * was copied. Example: first seen at depth 2, then at depth 1, so 1 >= 2 fails and the same
     * copy is refilled with minDepth lowered to 1; seen again at depth 3, 3 >= 1 holds and the
     * cached copy is returned untouched.
     */
    public static TagEntity createDetachedCopy(TagEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TagEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TagEntity();
            // Cached before the fields are filled, so a repeat visit returns this same object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (TagEntity)cachedObject.object;
            }
            unmanagedObject = (TagEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface unmanagedCopy = (com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface) unmanagedObject;
        com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface realmSource = (com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // unmanagedObject is a plain TagEntity, not this proxy, so setting tagId here does not
        // meet the primary-key check of realmSet$tagId above.
        unmanagedCopy.realmSet$tagId(realmSource.realmGet$tagId());
        unmanagedCopy.realmSet$tagName(realmSource.realmGet$tagName());
        unmanagedCopy.realmSet$createTime(realmSource.realmGet$createTime());
        unmanagedCopy.realmSet$updateTime(realmSource.realmGet$updateTime());
        unmanagedCopy.realmSet$isDelete(realmSource.realmGet$isDelete());
        unmanagedCopy.realmSet$isDirty(realmSource.realmGet$isDirty());
        unmanagedCopy.realmSet$isSelf(realmSource.realmGet$isSelf());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject, tagId included, and
     * returns the same managed object. copyOrUpdate found that row by the same tagId. All seven
     * columns are set, so fields left at their defaults in newObject also replace the stored
     * values.
     */
    static TagEntity update(Realm realm, TagEntityColumnInfo columnInfo, TagEntity realmObject, TagEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface realmObjectTarget = (com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface) realmObject;
        com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface realmObjectSource = (com_meldenix_cloud_entity_realm_TagEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(TagEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.tagIdColKey, realmObjectSource.realmGet$tagId());
        builder.addString(columnInfo.tagNameColKey, realmObjectSource.realmGet$tagName());
        builder.addString(columnInfo.createTimeColKey, realmObjectSource.realmGet$createTime());
        builder.addString(columnInfo.updateTimeColKey, realmObjectSource.realmGet$updateTime());
        builder.addInteger(columnInfo.isDeleteColKey, realmObjectSource.realmGet$isDelete());
        builder.addInteger(columnInfo.isDirtyColKey, realmObjectSource.realmGet$isDirty());
        builder.addInteger(columnInfo.isSelfColKey, realmObjectSource.realmGet$isSelf());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a deleted object or a closed Realm, where reading columns would
     * fail. Otherwise it prints every field, for example TagEntity =
     * proxy[{tagId:a},{tagName:null},{createTime:null},{updateTime:null},{isDelete:0},{isDirty:1},{isSelf:0}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TagEntity = proxy[");
        stringBuilder.append("{tagId:");
        // Each string getter is called twice, once for the null test and once for the text, and
        // each call reads the row again.
        stringBuilder.append(realmGet$tagId() != null ? realmGet$tagId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagName:");
        stringBuilder.append(realmGet$tagName() != null ? realmGet$tagName() : "null");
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
        stringBuilder.append("{isDelete:");
        stringBuilder.append(realmGet$isDelete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDirty:");
        stringBuilder.append(realmGet$isDirty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSelf:");
        stringBuilder.append(realmGet$isSelf());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the bound state; it is null only if realm$injectObjectContext never ran.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm file path, the table name and the object key, which equals also compares,
     * so equal proxies hash alike. The 64-bit key is folded into 32 bits: key 5 gives 5, while key
     * 2^32 + 1 gives (2^32 + 1) ^ 1 = 2^32, which casts to 0.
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
     * Two proxies are equal only when they hold the same object key in the same table of the same
     * Realm file, with the same frozen state and the same version. Proxies of one row read at
     * different versions are therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A plain TagEntity has a different class, so it never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_meldenix_cloud_entity_realm_TagEntityRealmProxy aTagEntity = (com_meldenix_cloud_entity_realm_TagEntityRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aTagEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTagEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, once file, mode, version and table all match.
        if (proxyState.getRow$realm().getObjectKey() != aTagEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}

/*
 * Binds the SyncPageEntity model to a Realm table of 19 columns. Twelve are string columns that
 * may hold null; the int, long and boolean columns are marked required. The proxy's accessors read
 * and write the object's row through a ProxyState and a table of column keys. Both are picked up
 * from a thread-local context that newProxyInstance fills just before construction. Static helpers
 * move data into the table from JSON objects, JSON streams, object copies and native inserts, and
 * createDetachedCopy moves it back out into a plain object. equals and hashCode identify an object
 * by its Realm path, table name and row key, not by its field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class and overrides its realmGet$/realmSet$ accessors so that every read and
 * write goes to the bound Row instead of to plain fields. An instance is only usable after
 * realm$injectObjectContext has given it a ProxyState, and all accessors depend on that.
 */
@SuppressWarnings("all")
public class com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxy extends com.meldenix.cloud.entity.realm.SyncPageEntity
    implements RealmObjectProxy, com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface {

    /**
     * Maps each persisted field to the column key it has in the opened schema, so accessors can
     * address columns by key instead of by name. Every key field must be set both in the schema
     * constructor and in copy(ColumnInfo, ColumnInfo); otherwise a copied holder would carry the
     * destination's previous key for that field.
     */
    static final class SyncPageEntityColumnInfo extends ColumnInfo {

        /**
         * Each key holds Java's default 0 until a constructor fills it. The values are read from
         * the schema passed in and are not fixed in this class, so they must not be hard-coded
         * elsewhere.
         */
        long pageIdColKey;
        long bookIdColKey;
        long bucketColKey;
        long uuidColKey;
        long ocrContentColKey;
        long isStarColKey;
        long isDeleteColKey;
        long syncTimeColKey;
        long createTimeColKey;
        long updateTimeColKey;
        long pageNumColKey;
        long fileSizeColKey;
        long isDirtyColKey;
        long tagNameColKey;
        long tagIdColKey;
        long noteNameColKey;
        long isNewAddColKey;
        long picUrlColKey;
        long hasUploadImageColKey;

        /**
         * Resolves every column key by name from the SyncPageEntity object schema. The count of 19
         * passed to super matches the 19 addColumnDetails calls below and the 19 properties in
         * createExpectedObjectSchemaInfo, so adding a model field means changing all three places.
         */
        SyncPageEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(19);
            // This lookup name must stay equal to getSimpleClassName() and
            // ClassNameHelper.INTERNAL_CLASS_NAME, or the keys would be read from some other
            // class's schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SyncPageEntity");
            // For every field here, the Java field name and the stored column name are the same
            // string.
            this.pageIdColKey = this.addColumnDetails("pageId", "pageId", objectSchemaInfo);
            this.bookIdColKey = this.addColumnDetails("bookId", "bookId", objectSchemaInfo);
            this.bucketColKey = this.addColumnDetails("bucket", "bucket", objectSchemaInfo);
            this.uuidColKey = this.addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.ocrContentColKey = this.addColumnDetails("ocrContent", "ocrContent", objectSchemaInfo);
            this.isStarColKey = this.addColumnDetails("isStar", "isStar", objectSchemaInfo);
            this.isDeleteColKey = this.addColumnDetails("isDelete", "isDelete", objectSchemaInfo);
            this.syncTimeColKey = this.addColumnDetails("syncTime", "syncTime", objectSchemaInfo);
            this.createTimeColKey = this.addColumnDetails("createTime", "createTime", objectSchemaInfo);
            this.updateTimeColKey = this.addColumnDetails("updateTime", "updateTime", objectSchemaInfo);
            this.pageNumColKey = this.addColumnDetails("pageNum", "pageNum", objectSchemaInfo);
            this.fileSizeColKey = this.addColumnDetails("fileSize", "fileSize", objectSchemaInfo);
            this.isDirtyColKey = this.addColumnDetails("isDirty", "isDirty", objectSchemaInfo);
            this.tagNameColKey = this.addColumnDetails("tagName", "tagName", objectSchemaInfo);
            this.tagIdColKey = this.addColumnDetails("tagId", "tagId", objectSchemaInfo);
            this.noteNameColKey = this.addColumnDetails("noteName", "noteName", objectSchemaInfo);
            this.isNewAddColKey = this.addColumnDetails("isNewAdd", "isNewAdd", objectSchemaInfo);
            this.picUrlColKey = this.addColumnDetails("picUrl", "picUrl", objectSchemaInfo);
            this.hasUploadImageColKey = this.addColumnDetails("hasUploadImage", "hasUploadImage", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The base state and mutability go to super, and then the
         * two-argument copy transfers all 19 keys from src.
         */
        SyncPageEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SyncPageEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SyncPageEntityColumnInfo src = (SyncPageEntityColumnInfo) rawSrc;
            final SyncPageEntityColumnInfo dst = (SyncPageEntityColumnInfo) rawDst;
            dst.pageIdColKey = src.pageIdColKey;
            dst.bookIdColKey = src.bookIdColKey;
            dst.bucketColKey = src.bucketColKey;
            dst.uuidColKey = src.uuidColKey;
            dst.ocrContentColKey = src.ocrContentColKey;
            dst.isStarColKey = src.isStarColKey;
            dst.isDeleteColKey = src.isDeleteColKey;
            dst.syncTimeColKey = src.syncTimeColKey;
            dst.createTimeColKey = src.createTimeColKey;
            dst.updateTimeColKey = src.updateTimeColKey;
            dst.pageNumColKey = src.pageNumColKey;
            dst.fileSizeColKey = src.fileSizeColKey;
            dst.isDirtyColKey = src.isDirtyColKey;
            dst.tagNameColKey = src.tagNameColKey;
            dst.tagIdColKey = src.tagIdColKey;
            dst.noteNameColKey = src.noteNameColKey;
            dst.isNewAddColKey = src.isNewAddColKey;
            dst.picUrlColKey = src.picUrlColKey;
            dst.hasUploadImageColKey = src.hasUploadImageColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised. getExpectedObjectSchemaInfo returns this same
     * instance to every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext, from the thread-local context. Every accessor
     * uses it to find its column key.
     */
    private SyncPageEntityColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the backing Row, the default-value flag and the excluded fields. It
     * stays null until realm$injectObjectContext runs, and every accessor dereferences it without
     * a null check.
     */
    private ProxyState<com.meldenix.cloud.entity.realm.SyncPageEntity> proxyState;

    /**
     * The body uses proxyState without ever creating it, so realm$injectObjectContext must already
     * have run during construction. It reads the context that newProxyInstance places in
     * BaseRealm.objectContext. Marking construction finished switches every setter from the
     * default-value branch to the normal checked write on the row.
     */
    com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per instance: the early return keeps the context captured first, even if
     * the thread-local context changes afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context filled just before this object was constructed. Its column
        // info is cast to this class's holder, so the context must have been set up for
        // SyncPageEntity.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SyncPageEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.meldenix.cloud.entity.realm.SyncPageEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether a setter call made while the object is still under
        // construction reaches the row or is silently dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the owning Realm first, so a closed Realm or a call from the wrong thread fails here
     * before the row is read. It then returns the pageId column, which is nullable, so a stored
     * null comes back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$pageId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pageIdColKey);
    }

    /**
     * Has two paths. While the object is under construction, the value goes straight to the table
     * only if default values are accepted, and is ignored otherwise. After construction, the Realm
     * is checked and the row is updated. A null argument clears the column through setNull rather
     * than storing text.
     */
    @Override
    public void realmSet$pageId(String value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance sets this flag to false, so any setter call made while it builds a
            // proxy cannot overwrite values already in the row. createOrUpdateUsingJsonObject
            // creates its object with the flag set to true instead.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // During construction the write goes through the Table with the row's object key and a
            // final true flag, which marks it as a default value rather than an ordinary change.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pageIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.pageIdColKey, row.getObjectKey(), value, true);
            return;
        }

        // This Realm check happens only on the post-construction path. The construction path skips
        // it and writes to the table directly.
        proxyState.getRealm$realm().checkIfValid();
        {
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.pageIdColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.pageIdColKey, value);
            return;
        }
    }

    /**
     * Same checked read as realmGet$pageId, applied to the nullable bookId column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$bookId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bookIdColKey);
    }

    /**
     * Same two-phase write as realmSet$pageId, applied to bookId. A value set while under
     * construction with defaults refused is lost without any error.
     */
    @Override
    public void realmSet$bookId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bookIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.bookIdColKey, row.getObjectKey(), value, true);
            return;
        }

        // A null bookId is stored as a real null, which realmGet$bookId later returns as null.
        proxyState.getRealm$realm().checkIfValid();
        {
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.bookIdColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.bookIdColKey, value);
            return;
        }
    }

    /**
     * Reads the nullable bucket column after the Realm check. The value is read fresh from the row
     * on every call, so it reflects the current stored value.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$bucket() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bucketColKey);
    }

    /**
     * Same two-phase write as realmSet$pageId, applied to bucket.
     */
    @Override
    public void realmSet$bucket(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bucketColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.bucketColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        {
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.bucketColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.bucketColKey, value);
            return;
        }
    }

    /**
     * Reads the nullable uuid column after the Realm check. Nothing here generates or checks the
     * format of the stored text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uuidColKey);
    }

    /**
     * Same two-phase write as realmSet$pageId, applied to uuid. Nothing in this class enforces
     * unique uuid values across rows.
     */
    @Override
    public void realmSet$uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.uuidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        {
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.uuidColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.uuidColKey, value);
            return;
        }
    }

    /**
     * Reads the nullable ocrContent column after the Realm check. The whole string is returned in
     * one call.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ocrContent() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ocrContentColKey);
    }

    /**
     * Same two-phase write as realmSet$pageId, applied to ocrContent.
     */
    @Override
    public void realmSet$ocrContent(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ocrContentColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ocrContentColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        {
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ocrContentColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.ocrContentColKey, value);
            return;
        }
    }

    /**
     * The integer column holds a long, which the cast narrows to int. A stored value outside int
     * range wraps: 4294967301 (2^32 + 5) would read back as 5.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$isStar() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isStarColKey);
    }

    /**
     * There is no null branch, because the parameter is a primitive int. It widens to long for the
     * integer column, so every int value is stored exactly.
     */
    @Override
    public void realmSet$isStar(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // The construction-time write still needs acceptDefaultValue to be true. Otherwise an
            // assignment during proxy construction leaves the stored isStar untouched.
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isStarColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isStarColKey, value);
    }

    /**
     * Reads the required isDelete integer column and narrows it to int in the same way as
     * realmGet$isStar.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$isDelete() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDeleteColKey);
    }

    /**
     * Same int write pattern as realmSet$isStar, applied to isDelete.
     */
    @Override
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
     * Reads the nullable syncTime column after the Realm check. It is stored as text, so no date
     * parsing or ordering happens here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$syncTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.syncTimeColKey);
    }

    /**
     * Same two-phase write as realmSet$pageId, applied to syncTime. The string is stored exactly
     * as given.
     */
    @Override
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
        {
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.syncTimeColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.syncTimeColKey, value);
            return;
        }
    }

    /**
     * Reads the nullable createTime string column after the Realm check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createTimeColKey);
    }

    /**
     * Same two-phase write as realmSet$pageId, applied to createTime.
     */
    @Override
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
        {
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.createTimeColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.createTimeColKey, value);
            return;
        }
    }

    /**
     * Reads the nullable updateTime string column after the Realm check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$updateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updateTimeColKey);
    }

    /**
     * Same two-phase write as realmSet$pageId, applied to updateTime.
     */
    @Override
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
        {
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.updateTimeColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.updateTimeColKey, value);
            return;
        }
    }

    /**
     * Reads the required pageNum integer column. Like every int field here, it is narrowed from
     * the stored long.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$pageNum() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.pageNumColKey);
    }

    /**
     * Same int write pattern as realmSet$isStar, applied to pageNum. Any int, including negative
     * values, is stored without a range check.
     */
    @Override
    public void realmSet$pageNum(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pageNumColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pageNumColKey, value);
    }

    /**
     * Reads the required fileSize column at full long width, so unlike the int getters no
     * narrowing happens. For example, 5000000000 reads back unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$fileSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.fileSizeColKey);
    }

    /**
     * Same write pattern as the int setters, but the parameter is already a long, so values beyond
     * int range are kept whole.
     */
    @Override
    public void realmSet$fileSize(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.fileSizeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fileSizeColKey, value);
    }

    /**
     * Reads the required isDirty integer column, narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$isDirty() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDirtyColKey);
    }

    /**
     * Same int write pattern as realmSet$isStar, applied to isDirty.
     */
    @Override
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
     * Reads the nullable tagName string column after the Realm check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$tagName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tagNameColKey);
    }

    /**
     * Same two-phase write as realmSet$pageId, applied to tagName.
     */
    @Override
    public void realmSet$tagName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tagNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tagNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        {
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.tagNameColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.tagNameColKey, value);
            return;
        }
    }

    /**
     * Reads the nullable tagId string column after the Realm check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$tagId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tagIdColKey);
    }

    /**
     * Same two-phase write as realmSet$pageId, applied to tagId.
     */
    @Override
    public void realmSet$tagId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tagIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tagIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        {
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.tagIdColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.tagIdColKey, value);
            return;
        }
    }

    /**
     * Reads the nullable noteName string column after the Realm check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$noteName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.noteNameColKey);
    }

    /**
     * Same two-phase write as realmSet$pageId, applied to noteName.
     */
    @Override
    public void realmSet$noteName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.noteNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.noteNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        {
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.noteNameColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.noteNameColKey, value);
            return;
        }
    }

    /**
     * Reads the required isNewAdd integer column, narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$isNewAdd() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isNewAddColKey);
    }

    /**
     * Same int write pattern as realmSet$isStar, applied to isNewAdd.
     */
    @Override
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
     * Reads the nullable picUrl string column after the Realm check. The text is returned as
     * stored, with no URL validation.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$picUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.picUrlColKey);
    }

    /**
     * Same two-phase write as realmSet$pageId, applied to picUrl.
     */
    @Override
    public void realmSet$picUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.picUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.picUrlColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        {
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.picUrlColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.picUrlColKey, value);
            return;
        }
    }

    /**
     * Reads the required hasUploadImage boolean column. It is the only boolean in the model, so it
     * uses getBoolean rather than getLong.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$hasUploadImage() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasUploadImageColKey);
    }

    /**
     * A primitive boolean cannot be null, so there is no null branch. The two phases otherwise
     * match the other setters.
     */
    @Override
    public void realmSet$hasUploadImage(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hasUploadImageColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasUploadImageColKey, value);
    }

    /**
     * Describes the schema this class expects: one table, SyncPageEntity, with 19 persisted
     * properties and 0 computed ones. The last flag of each property is set for exactly the seven
     * int, long and boolean fields and clear for the twelve string fields. This matches the JSON
     * readers, which reject null only for those seven fields.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SyncPageEntity", false, 19, 0);
        builder.addPersistedProperty("", "pageId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "bookId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "bucket", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "uuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ocrContent", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isStar", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isDelete", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "syncTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "createTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "updateTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "pageNum", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "fileSize", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isDirty", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "tagName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tagId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "noteName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isNewAdd", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "picUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "hasUploadImage", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the schema built once at class initialisation, rather than building a new one per
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column-key holder from the given schema. This is the schema-reading
     * constructor, not the copy constructor.
     */
    public static SyncPageEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SyncPageEntityColumnInfo(schemaInfo);
    }

    /**
     * The name returned here matches the object schema lookup in SyncPageEntityColumnInfo and
     * ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "SyncPageEntity";
    }

    /**
     * Creates the managed object first and then copies only the keys present in json. Fields whose
     * keys are absent keep whatever the new row holds. An explicit null clears a string field but
     * throws IllegalArgumentException for one of the seven required fields, and by then the object
     * has already been created in the Realm. Keys are handled in a fixed order, so fields handled
     * before a failing key have already been written.
     */
    public static com.meldenix.cloud.entity.realm.SyncPageEntity createOrUpdateUsingJsonObject(Realm realm,
        JSONObject json, boolean update) throws JSONException {
        // Passes true for default values and an empty list of excluded fields. Writes made during
        // the proxy's construction therefore reach the row here, unlike in newProxyInstance, which
        // passes false.
        final com.meldenix.cloud.entity.realm.SyncPageEntity obj = realm.createObjectInternal(com.meldenix.cloud.entity.realm.SyncPageEntity.class, true, Collections.<String>emptyList());
        // All later writes go through the proxy interface, so each one takes the post-construction
        // branch of its setter and checks the Realm.
        final com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface objProxy = (com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) obj;
        // has() and isNull() are checked separately: a missing key leaves the field alone, while
        // an explicit null clears it. For example, {"pageId":null} sets pageId to null, and {}
        // leaves it as created.
        if (json.has("pageId")) {
            if (json.isNull("pageId")) {
                objProxy.realmSet$pageId(null);
            } else {
                objProxy.realmSet$pageId((String) json.getString("pageId"));
            }
        }
        if (json.has("bookId")) {
            if (json.isNull("bookId")) {
                objProxy.realmSet$bookId(null);
            } else {
                objProxy.realmSet$bookId((String) json.getString("bookId"));
            }
        }
        if (json.has("bucket")) {
            if (json.isNull("bucket")) {
                objProxy.realmSet$bucket(null);
            } else {
                objProxy.realmSet$bucket((String) json.getString("bucket"));
            }
        }
        if (json.has("uuid")) {
            if (json.isNull("uuid")) {
                objProxy.realmSet$uuid(null);
            } else {
                objProxy.realmSet$uuid((String) json.getString("uuid"));
            }
        }
        if (json.has("ocrContent")) {
            if (json.isNull("ocrContent")) {
                objProxy.realmSet$ocrContent(null);
            } else {
                objProxy.realmSet$ocrContent((String) json.getString("ocrContent"));
            }
        }
        // isStar is required, so a JSON null is rejected instead of being turned into 0.
        if (json.has("isStar")) {
            if (json.isNull("isStar")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isStar' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as an int, which
                // aborts the rest of the import.
                objProxy.realmSet$isStar((int) json.getInt("isStar"));
            }
        }
        // Same required-field rule as isStar: an explicit null throws, and a missing key leaves
        // the column as created.
        if (json.has("isDelete")) {
            if (json.isNull("isDelete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDelete' to null.");
            } else {
                objProxy.realmSet$isDelete((int) json.getInt("isDelete"));
            }
        }
        // String fields accept null, so the three time fields below follow the same has/isNull
        // pattern as pageId.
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
        // pageNum is required, so an explicit null throws IllegalArgumentException.
        if (json.has("pageNum")) {
            if (json.isNull("pageNum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pageNum' to null.");
            } else {
                objProxy.realmSet$pageNum((int) json.getInt("pageNum"));
            }
        }
        // fileSize is required and is read with getLong, so values beyond int range such as
        // 5000000000 keep their full width.
        if (json.has("fileSize")) {
            if (json.isNull("fileSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileSize' to null.");
            } else {
                objProxy.realmSet$fileSize((long) json.getLong("fileSize"));
            }
        }
        // isDirty is required, so an explicit null throws IllegalArgumentException.
        if (json.has("isDirty")) {
            if (json.isNull("isDirty")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDirty' to null.");
            } else {
                objProxy.realmSet$isDirty((int) json.getInt("isDirty"));
            }
        }
        // tagName, tagId and noteName are nullable strings and use the same has/isNull pattern as
        // pageId.
        if (json.has("tagName")) {
            if (json.isNull("tagName")) {
                objProxy.realmSet$tagName(null);
            } else {
                objProxy.realmSet$tagName((String) json.getString("tagName"));
            }
        }
        if (json.has("tagId")) {
            if (json.isNull("tagId")) {
                objProxy.realmSet$tagId(null);
            } else {
                objProxy.realmSet$tagId((String) json.getString("tagId"));
            }
        }
        if (json.has("noteName")) {
            if (json.isNull("noteName")) {
                objProxy.realmSet$noteName(null);
            } else {
                objProxy.realmSet$noteName((String) json.getString("noteName"));
            }
        }
        // isNewAdd is required, so an explicit null throws IllegalArgumentException.
        if (json.has("isNewAdd")) {
            if (json.isNull("isNewAdd")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isNewAdd' to null.");
            } else {
                objProxy.realmSet$isNewAdd((int) json.getInt("isNewAdd"));
            }
        }
        // picUrl is a nullable string, so an explicit null clears it.
        if (json.has("picUrl")) {
            if (json.isNull("picUrl")) {
                objProxy.realmSet$picUrl(null);
            } else {
                objProxy.realmSet$picUrl((String) json.getString("picUrl"));
            }
        }
        // hasUploadImage is required, so an explicit null throws. A present value is read with
        // getBoolean, which throws JSONException if it cannot be read as a boolean.
        if (json.has("hasUploadImage")) {
            if (json.isNull("hasUploadImage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasUploadImage' to null.");
            } else {
                objProxy.realmSet$hasUploadImage((boolean) json.getBoolean("hasUploadImage"));
            }
        }
        // The returned object is the managed instance created at the start, not a copy.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged SyncPageEntity and copies it into
     * the Realm with copyToRealm only at the end. The Realm is therefore untouched if parsing
     * throws part way. Unknown names are skipped, a repeated name overwrites the earlier value,
     * and a null for a required field throws IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static com.meldenix.cloud.entity.realm.SyncPageEntity createUsingJsonStream(Realm realm,
        JsonReader reader) throws IOException {
        // A plain instance not yet attached to any Realm. The cast to the proxy interface below
        // requires the model class to implement that interface.
        final com.meldenix.cloud.entity.realm.SyncPageEntity obj = new com.meldenix.cloud.entity.realm.SyncPageEntity();
        final com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface objProxy = (com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object, or beginObject throws.
        reader.beginObject();
        // Names may arrive in any order. Each branch consumes exactly one value, which keeps the
        // reader aligned for the next nextName call.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("pageId")) {
                // peek detects a null without consuming it, then skipValue consumes the null token
                // before the field is cleared.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pageId(null);
                } else {
                    objProxy.realmSet$pageId((String) reader.nextString());
                }
            } else if (name.equals("bookId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bookId(null);
                } else {
                    objProxy.realmSet$bookId((String) reader.nextString());
                }
            } else if (name.equals("bucket")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bucket(null);
                } else {
                    objProxy.realmSet$bucket((String) reader.nextString());
                }
            } else if (name.equals("uuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                } else {
                    objProxy.realmSet$uuid((String) reader.nextString());
                }
            } else if (name.equals("ocrContent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ocrContent(null);
                } else {
                    objProxy.realmSet$ocrContent((String) reader.nextString());
                }
            } else if (name.equals("isStar")) {
                // The null token is consumed before the throw, but the exception still ends
                // parsing, leaving the rest of the object unread.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isStar' to null.");
                } else {
                    objProxy.realmSet$isStar((int) reader.nextInt());
                }
            } else if (name.equals("isDelete")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDelete' to null.");
                } else {
                    objProxy.realmSet$isDelete((int) reader.nextInt());
                }
            } else if (name.equals("syncTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$syncTime(null);
                } else {
                    objProxy.realmSet$syncTime((String) reader.nextString());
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
            } else if (name.equals("pageNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pageNum' to null.");
                } else {
                    // nextInt throws if the token cannot be read as an int, for example a
                    // fractional number.
                    objProxy.realmSet$pageNum((int) reader.nextInt());
                }
            } else if (name.equals("fileSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fileSize' to null.");
                } else {
                    // fileSize uses nextLong, so values wider than int are read whole.
                    objProxy.realmSet$fileSize((long) reader.nextLong());
                }
            } else if (name.equals("isDirty")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDirty' to null.");
                } else {
                    objProxy.realmSet$isDirty((int) reader.nextInt());
                }
            } else if (name.equals("tagName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tagName(null);
                } else {
                    objProxy.realmSet$tagName((String) reader.nextString());
                }
            } else if (name.equals("tagId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tagId(null);
                } else {
                    objProxy.realmSet$tagId((String) reader.nextString());
                }
            } else if (name.equals("noteName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$noteName(null);
                } else {
                    objProxy.realmSet$noteName((String) reader.nextString());
                }
            } else if (name.equals("isNewAdd")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isNewAdd' to null.");
                } else {
                    objProxy.realmSet$isNewAdd((int) reader.nextInt());
                }
            } else if (name.equals("picUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$picUrl(null);
                } else {
                    objProxy.realmSet$picUrl((String) reader.nextString());
                }
            } else if (name.equals("hasUploadImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasUploadImage' to null.");
                } else {
                    // nextBoolean accepts only a JSON boolean token here.
                    objProxy.realmSet$hasUploadImage((boolean) reader.nextBoolean());
                }
            } else {
                // An unrecognised name has its whole value skipped, including any nested object or
                // array, so extra fields do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just past this object, for example at the
        // next element of an enclosing array.
        reader.endObject();
        // Returns the managed copy made by copyToRealm. The unmanaged obj built above is not the
        // returned instance.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. The thread-local context is filled with the Realm, the
     * row, the column info, a false default-value flag and no excluded fields. The constructor
     * picks it up through realm$injectObjectContext, and the context is cleared straight
     * afterwards. The set, construct, clear order matters, because a context left in place could
     * be picked up by the next proxy constructed on this thread.
     */
    static com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row,
                realm.getSchema().getColumnInfo(com.meldenix.cloud.entity.realm.SyncPageEntity.class),
                false, Collections.<String>emptyList());
        com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxy obj = new com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the argument itself when it is a live, non-frozen proxy of a Realm at the same path
     * on the same thread. It throws IllegalArgumentException when the proxy's Realm belongs to
     * another thread. Otherwise it returns the cached copy or makes a new one with copy. Frozen
     * proxies skip the shortcut and go through the cache or copy.
     */
    public static com.meldenix.cloud.entity.realm.SyncPageEntity copyOrUpdate(Realm realm, SyncPageEntityColumnInfo columnInfo, com.meldenix.cloud.entity.realm.SyncPageEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            // A proxy whose state holds no Realm falls through to the cache-or-copy path, like an
            // unmanaged object.
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm realm1 = cachedProxy.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so a proxy from another thread
                // throws even when it belongs to a different file.
                if (realm1.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object already lives in this Realm, so no
                // copy is made. A proxy from a different file on the same thread falls through and
                // is copied.
                if (realm1.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.meldenix.cloud.entity.realm.SyncPageEntity) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Collects all 19 column values from the source into an OsObjectBuilder, creates the row in
     * one step, and wraps it with newProxyInstance. The source is read through its accessors, so
     * it can be an unmanaged object or a proxy of another Realm. The cache is checked again here
     * because copy is public and can be called without copyOrUpdate.
     */
    public static com.meldenix.cloud.entity.realm.SyncPageEntity copy(Realm realm, SyncPageEntityColumnInfo columnInfo, com.meldenix.cloud.entity.realm.SyncPageEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.meldenix.cloud.entity.realm.SyncPageEntity) cachedRealmObject;
        }

        // Reading through the interface means a managed source from another Realm goes through its
        // own getters, which check that source's Realm.
        com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface realmObjectSource = (com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) newObject;

        // The destination table is found by model class, while the column keys come from the
        // columnInfo argument. Both must describe the same Realm.
        Table table = realm.getTable(com.meldenix.cloud.entity.realm.SyncPageEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.pageIdColKey, realmObjectSource.realmGet$pageId());
        builder.addString(columnInfo.bookIdColKey, realmObjectSource.realmGet$bookId());
        builder.addString(columnInfo.bucketColKey, realmObjectSource.realmGet$bucket());
        builder.addString(columnInfo.uuidColKey, realmObjectSource.realmGet$uuid());
        builder.addString(columnInfo.ocrContentColKey, realmObjectSource.realmGet$ocrContent());
        // Primitive getters cannot return null, so the required integer and boolean columns always
        // get a value.
        builder.addInteger(columnInfo.isStarColKey, realmObjectSource.realmGet$isStar());
        builder.addInteger(columnInfo.isDeleteColKey, realmObjectSource.realmGet$isDelete());
        builder.addString(columnInfo.syncTimeColKey, realmObjectSource.realmGet$syncTime());
        builder.addString(columnInfo.createTimeColKey, realmObjectSource.realmGet$createTime());
        builder.addString(columnInfo.updateTimeColKey, realmObjectSource.realmGet$updateTime());
        builder.addInteger(columnInfo.pageNumColKey, realmObjectSource.realmGet$pageNum());
        builder.addInteger(columnInfo.fileSizeColKey, realmObjectSource.realmGet$fileSize());
        builder.addInteger(columnInfo.isDirtyColKey, realmObjectSource.realmGet$isDirty());
        builder.addString(columnInfo.tagNameColKey, realmObjectSource.realmGet$tagName());
        builder.addString(columnInfo.tagIdColKey, realmObjectSource.realmGet$tagId());
        builder.addString(columnInfo.noteNameColKey, realmObjectSource.realmGet$noteName());
        builder.addInteger(columnInfo.isNewAddColKey, realmObjectSource.realmGet$isNewAdd());
        builder.addString(columnInfo.picUrlColKey, realmObjectSource.realmGet$picUrl());
        builder.addBoolean(columnInfo.hasUploadImageColKey, realmObjectSource.realmGet$hasUploadImage());

        // Create the underlying object and cache it
        com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The cache is keyed by the source object, so passing the same source twice in one
        // operation yields one row, not two.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts the object's values as a new row through direct native table calls, without creating
     * a proxy, and returns the new object key. A live proxy already stored in a Realm at the same
     * path is not copied; its existing key is returned. Null strings are skipped, so those columns
     * keep whatever the fresh row holds, while the seven required columns are always written.
     */
    public static long insert(Realm realm, com.meldenix.cloud.entity.realm.SyncPageEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Unlike copyOrUpdate, this check compares only the Realm path and does not compare
            // thread ids.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.meldenix.cloud.entity.realm.SyncPageEntity.class);
        long tableNativePtr = table.getNativePtr();
        // The column info is looked up from the Realm schema rather than taken as an argument, so
        // it always matches the table fetched above.
        SyncPageEntityColumnInfo columnInfo = (SyncPageEntityColumnInfo) realm.getSchema().getColumnInfo(com.meldenix.cloud.entity.realm.SyncPageEntity.class);
        // A new row is created before any field is read, so one row is added per call that gets
        // past the same-Realm check.
        long objKey = OsObject.createRow(table);
        // The key is cached before any field is written, so the mapping is recorded even if a
        // later write throws.
        cache.put(object, objKey);
        String realmGet$pageId = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$pageId();
        if (realmGet$pageId != null) {
            // The final false marks each native write as an ordinary value, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.pageIdColKey, objKey, realmGet$pageId, false);
        }
        String realmGet$bookId = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$bookId();
        if (realmGet$bookId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookIdColKey, objKey, realmGet$bookId, false);
        }
        String realmGet$bucket = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$bucket();
        if (realmGet$bucket != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bucketColKey, objKey, realmGet$bucket, false);
        }
        String realmGet$uuid = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$uuid();
        if (realmGet$uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuidColKey, objKey, realmGet$uuid, false);
        }
        String realmGet$ocrContent = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$ocrContent();
        if (realmGet$ocrContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ocrContentColKey, objKey, realmGet$ocrContent, false);
        }
        // Required integer columns are written unconditionally from the primitive getter.
        Table.nativeSetLong(tableNativePtr, columnInfo.isStarColKey, objKey, ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$isStar(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteColKey, objKey, ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$isDelete(), false);
        String realmGet$syncTime = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$syncTime();
        if (realmGet$syncTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.syncTimeColKey, objKey, realmGet$syncTime, false);
        }
        String realmGet$createTime = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, objKey, realmGet$createTime, false);
        }
        String realmGet$updateTime = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$updateTime();
        if (realmGet$updateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, objKey, realmGet$updateTime, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pageNumColKey, objKey, ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$pageNum(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeColKey, objKey, ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$fileSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDirtyColKey, objKey, ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$isDirty(), false);
        String realmGet$tagName = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$tagName();
        if (realmGet$tagName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagNameColKey, objKey, realmGet$tagName, false);
        }
        String realmGet$tagId = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$tagId();
        if (realmGet$tagId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagIdColKey, objKey, realmGet$tagId, false);
        }
        String realmGet$noteName = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$noteName();
        if (realmGet$noteName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteNameColKey, objKey, realmGet$noteName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isNewAddColKey, objKey, ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$isNewAdd(), false);
        String realmGet$picUrl = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$picUrl();
        if (realmGet$picUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picUrlColKey, objKey, realmGet$picUrl, false);
        }
        // The boolean column is always written because a primitive boolean cannot be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasUploadImageColKey, objKey, ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$hasUploadImage(), false);
        return objKey;
    }

    /**
     * Batch form of insert: the table pointer and column info are fetched once for the whole
     * iteration. An object already in the cache is skipped, so a source that appears twice, or one
     * the caller already handled, yields a single row. A live proxy of the same Realm path only
     * records its existing key. Each remaining object gets a new row written the same way as in
     * the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.meldenix.cloud.entity.realm.SyncPageEntity.class);
        long tableNativePtr = table.getNativePtr();
        SyncPageEntityColumnInfo columnInfo = (SyncPageEntityColumnInfo) realm.getSchema().getColumnInfo(com.meldenix.cloud.entity.realm.SyncPageEntity.class);
        com.meldenix.cloud.entity.realm.SyncPageEntity object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields an object of any other
            // model type.
            object = (com.meldenix.cloud.entity.realm.SyncPageEntity) objects.next();
            // This check makes repeated sources cheap and stops a second row being created for the
            // same instance.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // The existing key is cached so later lookups for this object in the same
                    // operation resolve to the stored row.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // From here on, each object is handled exactly as in the single-object insert, with
            // null strings skipped.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$pageId = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$pageId();
            if (realmGet$pageId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pageIdColKey, objKey, realmGet$pageId, false);
            }
            String realmGet$bookId = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$bookId();
            if (realmGet$bookId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bookIdColKey, objKey, realmGet$bookId, false);
            }
            String realmGet$bucket = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$bucket();
            if (realmGet$bucket != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bucketColKey, objKey, realmGet$bucket, false);
            }
            String realmGet$uuid = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$uuid();
            if (realmGet$uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uuidColKey, objKey, realmGet$uuid, false);
            }
            String realmGet$ocrContent = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$ocrContent();
            if (realmGet$ocrContent != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ocrContentColKey, objKey, realmGet$ocrContent, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isStarColKey, objKey, ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$isStar(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteColKey, objKey, ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$isDelete(), false);
            String realmGet$syncTime = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$syncTime();
            if (realmGet$syncTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.syncTimeColKey, objKey, realmGet$syncTime, false);
            }
            String realmGet$createTime = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$createTime();
            if (realmGet$createTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, objKey, realmGet$createTime, false);
            }
            String realmGet$updateTime = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$updateTime();
            if (realmGet$updateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, objKey, realmGet$updateTime, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.pageNumColKey, objKey, ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$pageNum(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeColKey, objKey, ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$fileSize(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isDirtyColKey, objKey, ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$isDirty(), false);
            String realmGet$tagName = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$tagName();
            if (realmGet$tagName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tagNameColKey, objKey, realmGet$tagName, false);
            }
            String realmGet$tagId = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$tagId();
            if (realmGet$tagId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tagIdColKey, objKey, realmGet$tagId, false);
            }
            String realmGet$noteName = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$noteName();
            if (realmGet$noteName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.noteNameColKey, objKey, realmGet$noteName, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isNewAddColKey, objKey, ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$isNewAdd(), false);
            String realmGet$picUrl = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$picUrl();
            if (realmGet$picUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.picUrlColKey, objKey, realmGet$picUrl, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasUploadImageColKey, objKey, ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$hasUploadImage(), false);
        }
    }

    /**
     * Same flow as the single-object insert, except that null strings are written as explicit
     * nulls instead of being skipped, so all 19 columns are set. A new row is created whenever the
     * same-Realm check does not match; the code here looks up no existing row by field value, so
     * two unmanaged instances with equal values give two rows.
     */
    public static long insertOrUpdate(Realm realm, com.meldenix.cloud.entity.realm.SyncPageEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.meldenix.cloud.entity.realm.SyncPageEntity.class);
        long tableNativePtr = table.getNativePtr();
        SyncPageEntityColumnInfo columnInfo = (SyncPageEntityColumnInfo) realm.getSchema().getColumnInfo(com.meldenix.cloud.entity.realm.SyncPageEntity.class);
        // The new row is created unconditionally at this point, just as in insert.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$pageId = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$pageId();
        if (realmGet$pageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pageIdColKey, objKey, realmGet$pageId, false);
        } else {
            // The explicit null keeps all 19 columns written on every path. insert, by contrast,
            // leaves a null string column as the new row holds it.
            Table.nativeSetNull(tableNativePtr, columnInfo.pageIdColKey, objKey, false);
        }
        String realmGet$bookId = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$bookId();
        if (realmGet$bookId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookIdColKey, objKey, realmGet$bookId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bookIdColKey, objKey, false);
        }
        String realmGet$bucket = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$bucket();
        if (realmGet$bucket != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bucketColKey, objKey, realmGet$bucket, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bucketColKey, objKey, false);
        }
        String realmGet$uuid = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$uuid();
        if (realmGet$uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuidColKey, objKey, realmGet$uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uuidColKey, objKey, false);
        }
        String realmGet$ocrContent = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$ocrContent();
        if (realmGet$ocrContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ocrContentColKey, objKey, realmGet$ocrContent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ocrContentColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isStarColKey, objKey, ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$isStar(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteColKey, objKey, ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$isDelete(), false);
        String realmGet$syncTime = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$syncTime();
        if (realmGet$syncTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.syncTimeColKey, objKey, realmGet$syncTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.syncTimeColKey, objKey, false);
        }
        String realmGet$createTime = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, objKey, realmGet$createTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createTimeColKey, objKey, false);
        }
        String realmGet$updateTime = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$updateTime();
        if (realmGet$updateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, objKey, realmGet$updateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pageNumColKey, objKey, ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$pageNum(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeColKey, objKey, ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$fileSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDirtyColKey, objKey, ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$isDirty(), false);
        String realmGet$tagName = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$tagName();
        if (realmGet$tagName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagNameColKey, objKey, realmGet$tagName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagNameColKey, objKey, false);
        }
        String realmGet$tagId = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$tagId();
        if (realmGet$tagId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagIdColKey, objKey, realmGet$tagId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagIdColKey, objKey, false);
        }
        String realmGet$noteName = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$noteName();
        if (realmGet$noteName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteNameColKey, objKey, realmGet$noteName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noteNameColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isNewAddColKey, objKey, ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$isNewAdd(), false);
        String realmGet$picUrl = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$picUrl();
        if (realmGet$picUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picUrlColKey, objKey, realmGet$picUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.picUrlColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasUploadImageColKey, objKey, ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$hasUploadImage(), false);
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. It skips objects already in the cache, records the existing
     * key for live proxies of the same Realm path, and otherwise creates a row with all 19 columns
     * written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.meldenix.cloud.entity.realm.SyncPageEntity.class);
        long tableNativePtr = table.getNativePtr();
        SyncPageEntityColumnInfo columnInfo = (SyncPageEntityColumnInfo) realm.getSchema().getColumnInfo(com.meldenix.cloud.entity.realm.SyncPageEntity.class);
        com.meldenix.cloud.entity.realm.SyncPageEntity object = null;
        while (objects.hasNext()) {
            object = (com.meldenix.cloud.entity.realm.SyncPageEntity) objects.next();
            // As in the batch insert, an instance that appears twice in the iterator produces one
            // row.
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
            // Each uncached, non-same-Realm object gets a fresh row. Null strings are then cleared
            // explicitly below.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$pageId = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$pageId();
            if (realmGet$pageId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pageIdColKey, objKey, realmGet$pageId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pageIdColKey, objKey, false);
            }
            String realmGet$bookId = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$bookId();
            if (realmGet$bookId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bookIdColKey, objKey, realmGet$bookId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bookIdColKey, objKey, false);
            }
            String realmGet$bucket = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$bucket();
            if (realmGet$bucket != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bucketColKey, objKey, realmGet$bucket, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bucketColKey, objKey, false);
            }
            String realmGet$uuid = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$uuid();
            if (realmGet$uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uuidColKey, objKey, realmGet$uuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.uuidColKey, objKey, false);
            }
            String realmGet$ocrContent = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$ocrContent();
            if (realmGet$ocrContent != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ocrContentColKey, objKey, realmGet$ocrContent, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ocrContentColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isStarColKey, objKey, ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$isStar(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteColKey, objKey, ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$isDelete(), false);
            String realmGet$syncTime = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$syncTime();
            if (realmGet$syncTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.syncTimeColKey, objKey, realmGet$syncTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.syncTimeColKey, objKey, false);
            }
            String realmGet$createTime = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$createTime();
            if (realmGet$createTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, objKey, realmGet$createTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createTimeColKey, objKey, false);
            }
            String realmGet$updateTime = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$updateTime();
            if (realmGet$updateTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, objKey, realmGet$updateTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.pageNumColKey, objKey, ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$pageNum(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeColKey, objKey, ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$fileSize(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.isDirtyColKey, objKey, ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$isDirty(), false);
            String realmGet$tagName = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$tagName();
            if (realmGet$tagName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tagNameColKey, objKey, realmGet$tagName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tagNameColKey, objKey, false);
            }
            String realmGet$tagId = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$tagId();
            if (realmGet$tagId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tagIdColKey, objKey, realmGet$tagId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tagIdColKey, objKey, false);
            }
            String realmGet$noteName = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$noteName();
            if (realmGet$noteName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.noteNameColKey, objKey, realmGet$noteName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.noteNameColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.isNewAddColKey, objKey, ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$isNewAdd(), false);
            String realmGet$picUrl = ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$picUrl();
            if (realmGet$picUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.picUrlColKey, objKey, realmGet$picUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.picUrlColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasUploadImageColKey, objKey, ((com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) object).realmGet$hasUploadImage(), false);
        }
    }

    /**
     * Builds an unmanaged SyncPageEntity holding the values of a managed one. It returns null when
     * realmObject is null or when currentDepth exceeds maxDepth, for example depth 1 with maxDepth
     * 0. The cache records the shallowest depth at which each source was copied. A later visit at
     * that depth or deeper returns the existing copy, while a shallower visit refills it and
     * lowers minDepth.
     */
    public static com.meldenix.cloud.entity.realm.SyncPageEntity createDetachedCopy(com.meldenix.cloud.entity.realm.SyncPageEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.meldenix.cloud.entity.realm.SyncPageEntity unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.meldenix.cloud.entity.realm.SyncPageEntity) cachedObject.object;
            }
            unmanagedObject = (com.meldenix.cloud.entity.realm.SyncPageEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // The new instance is cached with its depth before its fields are filled, so later
            // lookups in the same operation reuse it.
            unmanagedObject = new com.meldenix.cloud.entity.realm.SyncPageEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface unmanagedCopy = (com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) unmanagedObject;
        com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface realmSource = (com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxyInterface) realmObject;
        Realm realm$realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Every field is read from the managed source, so the source's Realm must still be usable
        // on this thread. All 19 fields are copied into the detached object.
        unmanagedCopy.realmSet$pageId(realmSource.realmGet$pageId());
        unmanagedCopy.realmSet$bookId(realmSource.realmGet$bookId());
        unmanagedCopy.realmSet$bucket(realmSource.realmGet$bucket());
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());
        unmanagedCopy.realmSet$ocrContent(realmSource.realmGet$ocrContent());
        unmanagedCopy.realmSet$isStar(realmSource.realmGet$isStar());
        unmanagedCopy.realmSet$isDelete(realmSource.realmGet$isDelete());
        unmanagedCopy.realmSet$syncTime(realmSource.realmGet$syncTime());
        unmanagedCopy.realmSet$createTime(realmSource.realmGet$createTime());
        unmanagedCopy.realmSet$updateTime(realmSource.realmGet$updateTime());
        unmanagedCopy.realmSet$pageNum(realmSource.realmGet$pageNum());
        unmanagedCopy.realmSet$fileSize(realmSource.realmGet$fileSize());
        unmanagedCopy.realmSet$isDirty(realmSource.realmGet$isDirty());
        unmanagedCopy.realmSet$tagName(realmSource.realmGet$tagName());
        unmanagedCopy.realmSet$tagId(realmSource.realmGet$tagId());
        unmanagedCopy.realmSet$noteName(realmSource.realmGet$noteName());
        unmanagedCopy.realmSet$isNewAdd(realmSource.realmGet$isNewAdd());
        unmanagedCopy.realmSet$picUrl(realmSource.realmGet$picUrl());
        unmanagedCopy.realmSet$hasUploadImage(realmSource.realmGet$hasUploadImage());

        // The detached object has no link to the row, so later changes to either one do not affect
        // the other.
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false, for example after the row is
     * deleted. Otherwise the output looks like "SyncPageEntity =
     * proxy[{pageId:p1},{bookId:null},...,{hasUploadImage:false}]". A null string prints as the
     * word null, numbers and booleans print as Java's default text, and each non-null string is
     * read twice, once for the test and once to append.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SyncPageEntity = proxy[");
        stringBuilder.append("{pageId:");
        stringBuilder.append(realmGet$pageId() != null ? realmGet$pageId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookId:");
        stringBuilder.append(realmGet$bookId() != null ? realmGet$bookId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bucket:");
        stringBuilder.append(realmGet$bucket() != null ? realmGet$bucket() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ocrContent:");
        stringBuilder.append(realmGet$ocrContent() != null ? realmGet$ocrContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isStar:");
        stringBuilder.append(realmGet$isStar());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDelete:");
        stringBuilder.append(realmGet$isDelete());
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
        stringBuilder.append("{pageNum:");
        stringBuilder.append(realmGet$pageNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileSize:");
        stringBuilder.append(realmGet$fileSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDirty:");
        stringBuilder.append(realmGet$isDirty());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagName:");
        stringBuilder.append(realmGet$tagName() != null ? realmGet$tagName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagId:");
        stringBuilder.append(realmGet$tagId() != null ? realmGet$tagId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{noteName:");
        stringBuilder.append(realmGet$noteName() != null ? realmGet$noteName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNewAdd:");
        stringBuilder.append(realmGet$isNewAdd());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{picUrl:");
        stringBuilder.append(realmGet$picUrl() != null ? realmGet$picUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasUploadImage:");
        stringBuilder.append(realmGet$hasUploadImage());
        stringBuilder.append("}");
        // The list is closed with "]" without a trailing comma, because only the separators
        // between fields append ",".
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state that copyOrUpdate, insert and insertOrUpdate inspect to decide whether an
     * object already belongs to the target Realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, the table name and the object key with the 17/31 scheme, using 0
     * for a null path or name. The key's 64 bits are folded with an xor of their high and low
     * halves before narrowing: key 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003, which
     * narrows to 3. Only values that equals also requires to match are used, so equal proxies
     * always hash alike.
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
     * Two proxies are equal only when they share the exact class, Realm path, frozen state, Realm
     * version, table name and object key. Field values are never compared, so two rows with
     * identical data are unequal, and the same row seen at two different versions is unequal too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxy aSyncPageEntity = (com_meldenix_cloud_entity_realm_SyncPageEntityRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aSyncPageEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // A frozen and a live proxy of the same row are unequal even when every other check would
        // match.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version ids keeps two frozen snapshots of the same row at different versions
        // distinct.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSyncPageEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key identifies the row within its table, so it is compared only after path
        // and table name have matched.
        if (proxyState.getRow$realm().getObjectKey() != aSyncPageEntity.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    /**
     * Holds the internal class name as a constant. It equals the object schema name used when
     * resolving column keys and the value of getSimpleClassName().
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SyncPageEntity";
    }
}

/*
 * Maps PageEntity objects onto rows of the Realm table named "PageEntity", so each managed
 * instance reads and writes its 21 persisted columns through a Row instead of through Java fields.
 * PageEntityColumnInfo caches the column key of every property. realm$injectObjectContext fills a
 * proxy from a thread-local context, which callers set before constructing it and clear
 * afterwards. The static methods bring data in from a JSONObject, a JsonReader, another PageEntity
 * through OsObjectBuilder, or direct native Table writes in insert and insertOrUpdate, all
 * locating rows by the string primary key pageId; createDetachedCopy reads a row back into a plain
 * PageEntity.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.meldenix.cloud.entity.realm.PageEntity;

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
 * Managed subclass of PageEntity in which every realmGet$ and realmSet$ override ignores the
 * superclass fields and goes through proxyState's Row, so values exist only in the Realm file. An
 * instance needs the thread-local object context filled in before it is constructed, because
 * proxyState is assigned only in realm$injectObjectContext and the constructor dereferences it
 * straight away.
 */
@SuppressWarnings({"unchecked", "unused"})
public class com_meldenix_cloud_entity_realm_PageEntityRealmProxy extends PageEntity
    implements
        RealmObjectProxy,
        com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface {

    // Holds the column key of each of the 21 persisted properties, resolved once per schema so
    // accessors never look a column up by name. Keys come from the schema of the opened file
    // rather than from declaration order, so code must always read them from an instance of this
    // class and never assume fixed numbers.
    static final class PageEntityColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column; every lookup in the JSON import, copyOrUpdate, insert and
         * insertOrUpdate paths searches this column, with findFirstNull for a null key and
         * findFirstString otherwise.
         */
        long pageIdColKey;
        long bookIdColKey;
        long bucketColKey;
        long uuidColKey;
        long ocrContentColKey;
        long isStarColKey;
        long isDeleteColKey;
        long isDirtyColKey;
        long syncTimeColKey;
        long createTimeColKey;
        long updateTimeColKey;
        long pageNumColKey;
        long fileSizeColKey;
        long tagNameColKey;
        long tagIdColKey;
        long noteNameColKey;
        long isNewAddColKey;
        long picUrlColKey;
        long smallPicUrlColKey;
        long takePhotoTimeColKey;
        long isTempColKey;

        /**
         * Resolves every key from the object schema named "PageEntity"; that name must match
         * getSimpleClassName, ClassNameHelper and the schema builder below, or the lookup would
         * target another class. The 21 passed to super equals the number of addColumnDetails calls
         * that follow.
         */
        PageEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(21);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PageEntity");
            // Each call passes the Java field name and the stored column name; the two are
            // identical for all 21 properties, so no property is renamed in the file.
            this.pageIdColKey = addColumnDetails("pageId", "pageId", objectSchemaInfo);
            this.bookIdColKey = addColumnDetails("bookId", "bookId", objectSchemaInfo);
            this.bucketColKey = addColumnDetails("bucket", "bucket", objectSchemaInfo);
            this.uuidColKey = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.ocrContentColKey = addColumnDetails("ocrContent", "ocrContent", objectSchemaInfo);
            this.isStarColKey = addColumnDetails("isStar", "isStar", objectSchemaInfo);
            this.isDeleteColKey = addColumnDetails("isDelete", "isDelete", objectSchemaInfo);
            this.isDirtyColKey = addColumnDetails("isDirty", "isDirty", objectSchemaInfo);
            this.syncTimeColKey = addColumnDetails("syncTime", "syncTime", objectSchemaInfo);
            this.createTimeColKey = addColumnDetails("createTime", "createTime", objectSchemaInfo);
            this.updateTimeColKey = addColumnDetails("updateTime", "updateTime", objectSchemaInfo);
            this.pageNumColKey = addColumnDetails("pageNum", "pageNum", objectSchemaInfo);
            this.fileSizeColKey = addColumnDetails("fileSize", "fileSize", objectSchemaInfo);
            this.tagNameColKey = addColumnDetails("tagName", "tagName", objectSchemaInfo);
            this.tagIdColKey = addColumnDetails("tagId", "tagId", objectSchemaInfo);
            this.noteNameColKey = addColumnDetails("noteName", "noteName", objectSchemaInfo);
            this.isNewAddColKey = addColumnDetails("isNewAdd", "isNewAdd", objectSchemaInfo);
            this.picUrlColKey = addColumnDetails("picUrl", "picUrl", objectSchemaInfo);
            this.smallPicUrlColKey = addColumnDetails("smallPicUrl", "smallPicUrl", objectSchemaInfo);
            this.takePhotoTimeColKey = addColumnDetails("takePhotoTime", "takePhotoTime", objectSchemaInfo);
            this.isTempColKey = addColumnDetails("isTemp", "isTemp", objectSchemaInfo);
        }

        /**
         * Builds a second column-info object from an existing one: the base class copies its own
         * state, then copy(src, this) moves the 21 keys across so both objects point at the same
         * columns.
         */
        PageEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh instance carrying the same keys; the mutable flag is passed straight to
         * the base constructor through the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PageEntityColumnInfo(this, mutable);
        }

        /**
         * Overwrites every key in rawDst with the matching key from rawSrc. Both arguments are
         * cast to PageEntityColumnInfo, so passing column info of another class fails with
         * ClassCastException. A property added to the class needs a line here as well as in the
         * schema constructor, or copies would keep a stale key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PageEntityColumnInfo src = (PageEntityColumnInfo) rawSrc;
            final PageEntityColumnInfo dst = (PageEntityColumnInfo) rawDst;
            dst.pageIdColKey = src.pageIdColKey;
            dst.bookIdColKey = src.bookIdColKey;
            dst.bucketColKey = src.bucketColKey;
            dst.uuidColKey = src.uuidColKey;
            dst.ocrContentColKey = src.ocrContentColKey;
            dst.isStarColKey = src.isStarColKey;
            dst.isDeleteColKey = src.isDeleteColKey;
            dst.isDirtyColKey = src.isDirtyColKey;
            dst.syncTimeColKey = src.syncTimeColKey;
            dst.createTimeColKey = src.createTimeColKey;
            dst.updateTimeColKey = src.updateTimeColKey;
            dst.pageNumColKey = src.pageNumColKey;
            dst.fileSizeColKey = src.fileSizeColKey;
            dst.tagNameColKey = src.tagNameColKey;
            dst.tagIdColKey = src.tagIdColKey;
            dst.noteNameColKey = src.noteNameColKey;
            dst.isNewAddColKey = src.isNewAddColKey;
            dst.picUrlColKey = src.picUrlColKey;
            dst.smallPicUrlColKey = src.smallPicUrlColKey;
            dst.takePhotoTimeColKey = src.takePhotoTimeColKey;
            dst.isTempColKey = src.isTempColKey;
        }
    }

    private static final String NO_ALIAS = "";
    // Built once during class initialisation and returned by getExpectedObjectSchemaInfo, so every
    // caller receives the same description instance.
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    // Column keys for the Realm this proxy belongs to; assigned together with proxyState in
    // realm$injectObjectContext and read by every accessor.
    private PageEntityColumnInfo columnInfo;
    // Null until realm$injectObjectContext runs; afterwards holds the Realm, the Row, whether
    // construction-time writes are stored, and the excluded fields. The null test at the top of
    // that method relies on this field to make injection happen once.
    private ProxyState<PageEntity> proxyState;

    // Dereferences proxyState, so realm$injectObjectContext must already have run during
    // construction. Marking construction finished is what moves every setter from its construction
    // branch, which may ignore the call, to its normal branch that writes to the row.
    com_meldenix_cloud_entity_realm_PageEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    // Copies the current thread's object context into this proxy: column info, Realm, row, whether
    // setter calls during construction may be stored, and the excluded field list. The early
    // return keeps a second call from replacing a state already in place.
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // BaseRealm.objectContext.get() returns the context of the current thread only, so the
        // caller's set call, this read and the caller's clear call must all happen on one thread,
        // as newProxyInstance and copyOrUpdate do.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PageEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PageEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$pageId() {
        // checkIfValid runs before the read so an invalid Realm is reported before the row is
        // touched; every getter in the class begins with the same check.
        proxyState.getRealm$realm().checkIfValid();
        // The cast only fixes the declared type; pageId is nullable in the schema, so a row keyed
        // by null returns null here.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pageIdColKey);
    }

    @Override
    public void realmSet$pageId(String value) {
        // During construction any value is dropped, whatever the context allows, so no
        // construction-time assignment can replace the key the row was created with.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }

        // This is a primary key. It can only be changed when it has not been previously set.
        proxyState.getRealm$realm().checkIfValid();
        // Reached on every call after construction, even when value equals the key already stored;
        // the validity check above still runs first, so an invalid Realm reports that problem
        // instead.
        throw new RealmException("Primary key field 'pageId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$bookId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bookIdColKey);
    }

    @Override
    public void realmSet$bookId(String value) {
        // Construction branch, shared by every non-key setter: when the context refuses default
        // values the call is dropped, so a proxy wrapping an existing row keeps the stored data;
        // when it accepts them, the value goes through the Table with a final true that marks it
        // as a default value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            // A null bookId is stored as a real null, distinct from an empty string; the column is
            // nullable in the schema, so this never fails for lack of a value.
            if (value == null) {
                row.getTable().setNull(columnInfo.bookIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.bookIdColKey, row.getObjectKey(), value, true);
            return;
        }

        // Normal branch: validity is checked first, then null goes to setNull and any other value
        // to setString on the live row of this proxy.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bookIdColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.bookIdColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$bucket() {
        proxyState.getRealm$realm().checkIfValid();
        // bucket follows the same nullable-string rules as bookId: null is kept as null and an
        // empty string as an empty string.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bucketColKey);
    }

    @Override
    public void realmSet$bucket(String value) {
        // Same two-step choice as realmSet$bookId: construction with defaults refused drops the
        // call, construction with defaults accepted writes through the Table, and later calls
        // write through the Row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bucketColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.bucketColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bucketColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.bucketColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$uuid() {
        proxyState.getRealm$realm().checkIfValid();
        // uuid is an ordinary nullable string column, not a key; nothing in the class checks it
        // for uniqueness or format.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uuidColKey);
    }

    @Override
    public void realmSet$uuid(String value) {
        // No uniqueness check is made on uuid before writing, so two rows may hold the same value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.uuidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.uuidColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.uuidColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$ocrContent() {
        proxyState.getRealm$realm().checkIfValid();
        // ocrContent is read whole from the row each time; nothing caches it in the proxy, so
        // repeated calls read the row again.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ocrContentColKey);
    }

    @Override
    public void realmSet$ocrContent(String value) {
        // Large text goes through the same path as short strings; the only special case is null,
        // which becomes setNull.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ocrContentColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ocrContentColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ocrContentColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.ocrContentColKey, value);
    }

    @Override
    public int realmGet$isStar() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer and the cast keeps only the low 32 bits, so a stored
        // 4294967297 reads back as 1; values written through the int setters always fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.isStarColKey);
    }

    @Override
    public void realmSet$isStar(int value) {
        // No null branch exists for int setters: the parameter is primitive and the column is
        // marked required in the schema.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            // The int widens to long for setLong, and the final true marks the write as a default
            // value, exactly as in the string setters.
            row.getTable().setLong(columnInfo.isStarColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Widening to long is lossless, so the value read back by realmGet$isStar equals the one
        // passed in.
        proxyState.getRow$realm().setLong(columnInfo.isStarColKey, (long) value);
    }

    @Override
    public int realmGet$isDelete() {
        proxyState.getRealm$realm().checkIfValid();
        // The same 32-bit narrowing as realmGet$isStar applies here and in every other int getter.
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDeleteColKey);
    }

    @Override
    public void realmSet$isDelete(int value) {
        // Identical handling to realmSet$isStar; only the column key differs.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isDeleteColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isDeleteColKey, (long) value);
    }

    @Override
    public int realmGet$isDirty() {
        proxyState.getRealm$realm().checkIfValid();
        // isDirty is stored as an int column, so any int value is accepted; nothing here limits it
        // to 0 and 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDirtyColKey);
    }

    @Override
    public void realmSet$isDirty(int value) {
        // Follows the int-setter pattern: construction may drop or default-write the value, later
        // calls check validity and write through the Row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isDirtyColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isDirtyColKey, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$syncTime() {
        proxyState.getRealm$realm().checkIfValid();
        // syncTime is stored as a nullable string, so no date or time format is checked at this
        // layer.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.syncTimeColKey);
    }

    @Override
    public void realmSet$syncTime(String value) {
        // Any string, including an empty one, is stored unchanged; only null takes the separate
        // setNull path.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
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

    @SuppressWarnings("cast")
    @Override
    public String realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        // createTime is text like syncTime; callers decide its format.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createTimeColKey);
    }

    @Override
    public void realmSet$createTime(String value) {
        // Same construction rules as the other string setters, so a default value is written only
        // when the context accepts defaults.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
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

    @SuppressWarnings("cast")
    @Override
    public String realmGet$updateTime() {
        proxyState.getRealm$realm().checkIfValid();
        // updateTime is returned exactly as stored, or null when the column holds null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updateTimeColKey);
    }

    @Override
    public void realmSet$updateTime(String value) {
        // Writes follow the string-setter pattern; nothing in this setter relates updateTime to
        // createTime or syncTime.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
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

    @Override
    public int realmGet$pageNum() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowed from the stored long like every int field, so pageNum round-trips only for
        // values inside int range.
        return (int) proxyState.getRow$realm().getLong(columnInfo.pageNumColKey);
    }

    @Override
    public void realmSet$pageNum(int value) {
        // pageNum is a required integer; a write during construction with defaults refused leaves
        // the row's existing value in place.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pageNumColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pageNumColKey, (long) value);
    }

    @Override
    public long realmGet$fileSize() {
        proxyState.getRealm$realm().checkIfValid();
        // No narrowing here: fileSize is the only long property, so the full 64-bit stored value
        // is returned.
        return (long) proxyState.getRow$realm().getLong(columnInfo.fileSizeColKey);
    }

    @Override
    public void realmSet$fileSize(long value) {
        // The long goes to setLong unchanged; the (long) cast in the normal branch below has no
        // effect on the value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.fileSizeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fileSizeColKey, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$tagName() {
        proxyState.getRealm$realm().checkIfValid();
        // tagName is a nullable string independent of tagId; nothing in the class keeps the two
        // consistent.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tagNameColKey);
    }

    @Override
    public void realmSet$tagName(String value) {
        // Same behaviour as the other string setters; null clears the column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tagNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tagNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tagNameColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.tagNameColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$tagId() {
        proxyState.getRealm$realm().checkIfValid();
        // tagId is a plain string column, not a link to another table, so no referenced object is
        // checked.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tagIdColKey);
    }

    @Override
    public void realmSet$tagId(String value) {
        // Stored as given; a null tagId is written as null, not as an empty string.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tagIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.tagIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tagIdColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.tagIdColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$noteName() {
        proxyState.getRealm$realm().checkIfValid();
        // noteName follows the same nullable-string read path as the other text fields.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.noteNameColKey);
    }

    @Override
    public void realmSet$noteName(String value) {
        // Same string-setter pattern; the Row write needs the validity check above to pass first.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.noteNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.noteNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.noteNameColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.noteNameColKey, value);
    }

    @Override
    public int realmGet$isNewAdd() {
        proxyState.getRealm$realm().checkIfValid();
        // isNewAdd is an int column read with the same 32-bit narrowing as the other int getters.
        return (int) proxyState.getRow$realm().getLong(columnInfo.isNewAddColKey);
    }

    @Override
    public void realmSet$isNewAdd(int value) {
        // Int-setter pattern as for isStar, using isNewAddColKey.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isNewAddColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isNewAddColKey, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$picUrl() {
        proxyState.getRealm$realm().checkIfValid();
        // picUrl is returned exactly as stored; no URL format is checked.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.picUrlColKey);
    }

    @Override
    public void realmSet$picUrl(String value) {
        // Any string is accepted and stored unchanged; null becomes setNull.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.picUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.picUrlColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.picUrlColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.picUrlColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$smallPicUrl() {
        proxyState.getRealm$realm().checkIfValid();
        // smallPicUrl is independent of picUrl; either may be null while the other is set.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.smallPicUrlColKey);
    }

    @Override
    public void realmSet$smallPicUrl(String value) {
        // Same string-setter pattern as picUrl.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.smallPicUrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.smallPicUrlColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.smallPicUrlColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.smallPicUrlColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$takePhotoTime() {
        proxyState.getRealm$realm().checkIfValid();
        // takePhotoTime is text, like the other time fields, so no time value is parsed here.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.takePhotoTimeColKey);
    }

    @Override
    public void realmSet$takePhotoTime(String value) {
        // Follows the string-setter pattern; construction with defaults refused leaves the stored
        // value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.takePhotoTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.takePhotoTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.takePhotoTimeColKey);
            return;
        }

        proxyState.getRow$realm().setString(columnInfo.takePhotoTimeColKey, value);
    }

    @Override
    public int realmGet$isTemp() {
        proxyState.getRealm$realm().checkIfValid();
        // Last of the int columns; narrowed from long like the rest.
        return (int) proxyState.getRow$realm().getLong(columnInfo.isTempColKey);
    }

    @Override
    public void realmSet$isTemp(int value) {
        // Int-setter pattern as for isStar, using isTempColKey.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isTempColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isTempColKey, (long) value);
    }

    // Describes the schema the class expects: 21 persisted properties in declaration order,
    // isIndexed false for all of them, pageId as the only primary key. Strings are not required
    // and integers are, which is why both JSON importers accept null for string fields but reject
    // it for integer fields.
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Flags per property: isPrimaryKey, isIndexed, isRequired
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PageEntity", false, 21, 0);
        // pageId is the primary key but not required, so one row may use null as its key; the
        // lookups elsewhere handle that case with findFirstNull.
        builder.addPersistedProperty("", "pageId", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "bookId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "bucket", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "uuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ocrContent", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isStar", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isDelete", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "isDirty", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "syncTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "createTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "updateTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "pageNum", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "fileSize", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "tagName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tagId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "noteName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isNewAdd", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "picUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "smallPicUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "takePhotoTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isTemp", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    // Returns the instance built once in the static initialiser, not a new description per call.
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    // Resolves column keys against the given schema; each call builds a separate
    // PageEntityColumnInfo.
    public static PageEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PageEntityColumnInfo(schemaInfo);
    }

    // Must match the schema name used in PageEntityColumnInfo and createExpectedObjectSchemaInfo.
    public static String getSimpleClassName() {
        return "PageEntity";
    }

    // Exposes the stored class name as a compile-time constant; it holds the same "PageEntity" as
    // getSimpleClassName.
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PageEntity";
    }

    // Creates or updates one row from a JSONObject. With update true an existing row with the same
    // pageId is reused; otherwise a new row is created with the JSON key. Then each JSON key
    // present is applied through the proxy setters, so absent keys leave fields untouched and
    // nulls for integer fields throw.
    @SuppressWarnings("cast")
    public static PageEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // Passed to createObjectInternal below, so no field is excluded when a new row is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_meldenix_cloud_entity_realm_PageEntityRealmProxy obj = null;
        // With update false no lookup happens and a new row is always requested for the JSON key,
        // so an existing row with that pageId is not reused here.
        if (update) {
            Table table = realm.getTable(PageEntity.class);
            // Column info is taken from realm's schema rather than a parameter, so the keys match
            // the file this Realm has open.
            PageEntityColumnInfo columnInfo = (PageEntityColumnInfo) realm.getSchema().getColumnInfo(PageEntity.class);
            long pkColumnKey = columnInfo.pageIdColKey;
            long rowIndex = Table.NO_MATCH;
            // In org.json, isNull is true both for a JSON null and for a missing key, so with
            // update true a JSON object lacking pageId updates the null-keyed row if one exists
            // and is rejected below only when none does.
            if (json.isNull("pageId")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("pageId"));
            }
            // A match is wrapped in a proxy with default values refused, so construction leaves
            // the stored fields untouched; the finally block clears the thread-local context even
            // if construction throws.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PageEntity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_meldenix_cloud_entity_realm_PageEntityRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Here has separates a present key from a missing one: an explicit JSON null creates a
            // row keyed by null, while an absent pageId throws IllegalArgumentException.
            if (json.has("pageId")) {
                if (json.isNull("pageId")) {
                    obj = (io.realm.com_meldenix_cloud_entity_realm_PageEntityRealmProxy) realm.createObjectInternal(PageEntity.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_meldenix_cloud_entity_realm_PageEntityRealmProxy) realm.createObjectInternal(PageEntity.class, json.getString("pageId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pageId'.");
            }
        }
        // Only keys present in the JSON are written, so when an existing row was found every
        // absent key keeps its stored value.
        if (json.has("bookId")) {
            // A JSON null clears the string column through realmSet$bookId(null) rather than being
            // skipped.
            if (json.isNull("bookId")) {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$bookId(null);
            } else {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$bookId((String) json.getString("bookId"));
            }
        }
        if (json.has("bucket")) {
            if (json.isNull("bucket")) {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$bucket(null);
            } else {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$bucket((String) json.getString("bucket"));
            }
        }
        if (json.has("uuid")) {
            if (json.isNull("uuid")) {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$uuid(null);
            } else {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$uuid((String) json.getString("uuid"));
            }
        }
        if (json.has("ocrContent")) {
            if (json.isNull("ocrContent")) {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$ocrContent(null);
            } else {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$ocrContent((String) json.getString("ocrContent"));
            }
        }
        // Integer fields reject JSON null because their columns are required. Fields applied
        // before the failing key stay written, since this method does not undo them.
        if (json.has("isStar")) {
            if (json.isNull("isStar")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isStar' to null.");
            } else {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$isStar((int) json.getInt("isStar"));
            }
        }
        if (json.has("isDelete")) {
            if (json.isNull("isDelete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDelete' to null.");
            } else {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$isDelete((int) json.getInt("isDelete"));
            }
        }
        if (json.has("isDirty")) {
            if (json.isNull("isDirty")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDirty' to null.");
            } else {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$isDirty((int) json.getInt("isDirty"));
            }
        }
        if (json.has("syncTime")) {
            if (json.isNull("syncTime")) {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$syncTime(null);
            } else {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$syncTime((String) json.getString("syncTime"));
            }
        }
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$createTime(null);
            } else {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$createTime((String) json.getString("createTime"));
            }
        }
        if (json.has("updateTime")) {
            if (json.isNull("updateTime")) {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$updateTime(null);
            } else {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$updateTime((String) json.getString("updateTime"));
            }
        }
        if (json.has("pageNum")) {
            if (json.isNull("pageNum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pageNum' to null.");
            } else {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$pageNum((int) json.getInt("pageNum"));
            }
        }
        // fileSize is read with getLong, so values beyond int range are kept in full.
        if (json.has("fileSize")) {
            if (json.isNull("fileSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileSize' to null.");
            } else {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$fileSize((long) json.getLong("fileSize"));
            }
        }
        if (json.has("tagName")) {
            if (json.isNull("tagName")) {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$tagName(null);
            } else {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$tagName((String) json.getString("tagName"));
            }
        }
        if (json.has("tagId")) {
            if (json.isNull("tagId")) {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$tagId(null);
            } else {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$tagId((String) json.getString("tagId"));
            }
        }
        if (json.has("noteName")) {
            if (json.isNull("noteName")) {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$noteName(null);
            } else {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$noteName((String) json.getString("noteName"));
            }
        }
        if (json.has("isNewAdd")) {
            if (json.isNull("isNewAdd")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isNewAdd' to null.");
            } else {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$isNewAdd((int) json.getInt("isNewAdd"));
            }
        }
        if (json.has("picUrl")) {
            if (json.isNull("picUrl")) {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$picUrl(null);
            } else {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$picUrl((String) json.getString("picUrl"));
            }
        }
        if (json.has("smallPicUrl")) {
            if (json.isNull("smallPicUrl")) {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$smallPicUrl(null);
            } else {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$smallPicUrl((String) json.getString("smallPicUrl"));
            }
        }
        if (json.has("takePhotoTime")) {
            if (json.isNull("takePhotoTime")) {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$takePhotoTime(null);
            } else {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$takePhotoTime((String) json.getString("takePhotoTime"));
            }
        }
        if (json.has("isTemp")) {
            if (json.isNull("isTemp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isTemp' to null.");
            } else {
                ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$isTemp((int) json.getInt("isTemp"));
            }
        }
        // Returns the proxy bound to the found or created row, not a detached copy.
        return obj;
    }

    // Reads one JSON object from a stream into an unmanaged PageEntity, requires that pageId
    // appeared, and then copies it into realm with copyToRealmOrUpdate. Unlike the JSONObject
    // version, there is no update flag and no lookup before reading.
    @SuppressWarnings("cast")
    public static PageEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Collecting values in a plain object first lets keys arrive in any order; nothing reaches
        // the Realm until the whole object has been read and the key check has passed.
        PageEntity obj = new PageEntity();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are compared exactly and case-sensitively; a key repeated in the stream is
            // applied again, so its last occurrence wins.
            if (name.equals("pageId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$pageId((String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader is positioned at the next
                    // name before the setter runs.
                    reader.skipValue();
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$pageId(null);
                }
                // Set for an explicit null as well, so {"pageId": null} passes the check below and
                // the object ends up keyed by null.
                jsonHasPrimaryKey = true;
            } else if (name.equals("bookId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$bookId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$bookId(null);
                }
            } else if (name.equals("bucket")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$bucket((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$bucket(null);
                }
            } else if (name.equals("uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$uuid(null);
                }
            } else if (name.equals("ocrContent")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$ocrContent((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$ocrContent(null);
                }
            } else if (name.equals("isStar")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$isStar((int) reader.nextInt());
                } else {
                    // The null is consumed before throwing, but the exception still ends the
                    // import with the reader inside the object and nothing written to the Realm.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isStar' to null.");
                }
            } else if (name.equals("isDelete")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$isDelete((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDelete' to null.");
                }
            } else if (name.equals("isDirty")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$isDirty((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDirty' to null.");
                }
            } else if (name.equals("syncTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$syncTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$syncTime(null);
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$createTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$createTime(null);
                }
            } else if (name.equals("updateTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$updateTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$updateTime(null);
                }
            } else if (name.equals("pageNum")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$pageNum((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pageNum' to null.");
                }
            } else if (name.equals("fileSize")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$fileSize((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fileSize' to null.");
                }
            } else if (name.equals("tagName")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$tagName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$tagName(null);
                }
            } else if (name.equals("tagId")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$tagId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$tagId(null);
                }
            } else if (name.equals("noteName")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$noteName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$noteName(null);
                }
            } else if (name.equals("isNewAdd")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$isNewAdd((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isNewAdd' to null.");
                }
            } else if (name.equals("picUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$picUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$picUrl(null);
                }
            } else if (name.equals("smallPicUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$smallPicUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$smallPicUrl(null);
                }
            } else if (name.equals("takePhotoTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$takePhotoTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$takePhotoTime(null);
                }
            } else if (name.equals("isTemp")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) obj).realmSet$isTemp((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isTemp' to null.");
                }
            } else {
                // Unknown names are skipped together with their values, nested objects and arrays
                // included, so extra JSON keys cause no error.
                reader.skipValue();
            }
        }
        // endObject runs only after every name has been consumed, so the key check below sees the
        // whole object.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            // A missing pageId is reported after the full object has been read, so the reader has
            // already moved past it.
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'pageId'.");
        }
        // Always an upsert: a row with the same pageId is overwritten, otherwise a new row is
        // created, and the managed result is returned instead of the unmanaged obj.
        return realm.copyToRealmOrUpdate(obj);
    }

    // Wraps an existing row in a new proxy for the current thread; copy uses it to turn the row
    // built by OsObjectBuilder into a PageEntity.
    static com_meldenix_cloud_entity_realm_PageEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Default values are refused so construction cannot write into the row it is wrapping.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PageEntity.class), false, Collections.<String>emptyList());
        io.realm.com_meldenix_cloud_entity_realm_PageEntityRealmProxy obj = new io.realm.com_meldenix_cloud_entity_realm_PageEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    // Returns a managed PageEntity for object: itself if it already lives in this Realm, a cached
    // result, the existing row updated from object when update is true and pageId matches a row,
    // or a newly copied row otherwise.
    public static PageEntity copyOrUpdate(Realm realm, PageEntityColumnInfo columnInfo, PageEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen object fails this test and is handled like an unmanaged one, so its values are
        // read and copied instead of the object being returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // An object managed by a Realm on another thread is rejected before any of its
                // values are read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already belongs to this Realm, so it is
                // returned as is, even when update is true.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its result for one copy operation, so reaching the
        // same source twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PageEntity) cachedRealmObject;
        }

        PageEntity realmObject = null;
        boolean canUpdate = update;
        // Lookup by primary key, with a null key matched by findFirstNull.
        if (canUpdate) {
            Table table = realm.getTable(PageEntity.class);
            long pkColumnKey = columnInfo.pageIdColKey;
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$pageId();
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, (String) primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No row has this key, so the object is copied into a new row instead; copy still
                // receives the original update flag.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new io.realm.com_meldenix_cloud_entity_realm_PageEntityRealmProxy();
                    // Cached before update runs, so a later request for the same source in this
                    // operation gets this proxy from the check above.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the existing row from object, copy creates a new one; both return a
        // proxy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    // Creates a new row from every field of newObject through OsObjectBuilder and returns a proxy
    // for it, unless newObject was already handled earlier in the same operation.
    public static PageEntity copy(Realm realm, PageEntityColumnInfo columnInfo, PageEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PageEntity) cachedRealmObject;
        }

        com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface realmObjectSource = (com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(PageEntity.class);
        // The import flags travel with the builder, so they govern how the collected values are
        // written.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.pageIdColKey, realmObjectSource.realmGet$pageId());
        // Values are read through the interface getters, so a managed source is read from its own
        // row and an unmanaged one from its fields.
        builder.addString(columnInfo.bookIdColKey, realmObjectSource.realmGet$bookId());
        builder.addString(columnInfo.bucketColKey, realmObjectSource.realmGet$bucket());
        builder.addString(columnInfo.uuidColKey, realmObjectSource.realmGet$uuid());
        builder.addString(columnInfo.ocrContentColKey, realmObjectSource.realmGet$ocrContent());
        builder.addInteger(columnInfo.isStarColKey, realmObjectSource.realmGet$isStar());
        builder.addInteger(columnInfo.isDeleteColKey, realmObjectSource.realmGet$isDelete());
        builder.addInteger(columnInfo.isDirtyColKey, realmObjectSource.realmGet$isDirty());
        builder.addString(columnInfo.syncTimeColKey, realmObjectSource.realmGet$syncTime());
        builder.addString(columnInfo.createTimeColKey, realmObjectSource.realmGet$createTime());
        builder.addString(columnInfo.updateTimeColKey, realmObjectSource.realmGet$updateTime());
        builder.addInteger(columnInfo.pageNumColKey, realmObjectSource.realmGet$pageNum());
        builder.addInteger(columnInfo.fileSizeColKey, realmObjectSource.realmGet$fileSize());
        builder.addString(columnInfo.tagNameColKey, realmObjectSource.realmGet$tagName());
        builder.addString(columnInfo.tagIdColKey, realmObjectSource.realmGet$tagId());
        builder.addString(columnInfo.noteNameColKey, realmObjectSource.realmGet$noteName());
        builder.addInteger(columnInfo.isNewAddColKey, realmObjectSource.realmGet$isNewAdd());
        builder.addString(columnInfo.picUrlColKey, realmObjectSource.realmGet$picUrl());
        builder.addString(columnInfo.smallPicUrlColKey, realmObjectSource.realmGet$smallPicUrl());
        builder.addString(columnInfo.takePhotoTimeColKey, realmObjectSource.realmGet$takePhotoTime());
        builder.addInteger(columnInfo.isTempColKey, realmObjectSource.realmGet$isTemp());

        // createNewObject turns the 21 collected values into a single new row in the table.
        Row row = builder.createNewObject();
        com_meldenix_cloud_entity_realm_PageEntityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching the result lets a repeat of newObject in the same operation return this proxy
        // instead of creating a second row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    // Writes object into a new row with native Table calls, without building a proxy, and returns
    // the row's object key. A managed object from this Realm is not written again; its existing
    // key is returned.
    public static long insert(Realm realm, PageEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                String path = proxy.realmGet$proxyState().getRealm$realm().getPath();
                if (path.equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        // Table, native pointer and column info are fetched from realm because this path writes
        // raw column keys straight to the native table.
        Table table = realm.getTable(PageEntity.class);
        long tableNativePtr = table.getNativePtr();
        PageEntityColumnInfo columnInfo = (PageEntityColumnInfo) realm.getSchema().getColumnInfo(PageEntity.class);
        long pkColumnKey = columnInfo.pageIdColKey;
        String primaryKeyValue = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$pageId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; an existing key goes to
        // throwDuplicatePrimaryKeyException, so insert does not overwrite. Two distinct objects
        // both keyed "a" succeed once and fail on the second call.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The stored value is the row's object key, despite the name rowIndex; later lookups in
        // the same operation use it.
        cache.put(object, rowIndex);
        String realmGet$bookId = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$bookId();
        // A null string is skipped rather than written as null, leaving the column as the new row
        // was created.
        if (realmGet$bookId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookIdColKey, rowIndex, realmGet$bookId, false);
        }
        String realmGet$bucket = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$bucket();
        if (realmGet$bucket != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bucketColKey, rowIndex, realmGet$bucket, false);
        }
        String realmGet$uuid = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$uuid();
        if (realmGet$uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuidColKey, rowIndex, realmGet$uuid, false);
        }
        String realmGet$ocrContent = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$ocrContent();
        if (realmGet$ocrContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ocrContentColKey, rowIndex, realmGet$ocrContent, false);
        }
        // Integer fields are always written; the final false marks them as ordinary values rather
        // than defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.isStarColKey, rowIndex, ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$isStar(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteColKey, rowIndex, ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$isDelete(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDirtyColKey, rowIndex, ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$isDirty(), false);
        String realmGet$syncTime = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$syncTime();
        if (realmGet$syncTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.syncTimeColKey, rowIndex, realmGet$syncTime, false);
        }
        String realmGet$createTime = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime, false);
        }
        String realmGet$updateTime = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$updateTime();
        if (realmGet$updateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pageNumColKey, rowIndex, ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$pageNum(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeColKey, rowIndex, ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$fileSize(), false);
        String realmGet$tagName = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$tagName();
        if (realmGet$tagName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagNameColKey, rowIndex, realmGet$tagName, false);
        }
        String realmGet$tagId = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$tagId();
        if (realmGet$tagId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagIdColKey, rowIndex, realmGet$tagId, false);
        }
        String realmGet$noteName = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$noteName();
        if (realmGet$noteName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteNameColKey, rowIndex, realmGet$noteName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isNewAddColKey, rowIndex, ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$isNewAdd(), false);
        String realmGet$picUrl = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$picUrl();
        if (realmGet$picUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picUrlColKey, rowIndex, realmGet$picUrl, false);
        }
        String realmGet$smallPicUrl = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$smallPicUrl();
        if (realmGet$smallPicUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.smallPicUrlColKey, rowIndex, realmGet$smallPicUrl, false);
        }
        String realmGet$takePhotoTime = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$takePhotoTime();
        if (realmGet$takePhotoTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.takePhotoTimeColKey, rowIndex, realmGet$takePhotoTime, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isTempColKey, rowIndex, ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$isTemp(), false);
        return rowIndex;
    }

    // Batch form of insert: table, native pointer and column info are read once for the whole
    // iterator. An object already in cache is skipped, so one instance appearing twice is written
    // once; two distinct objects with one pageId still reach the duplicate check.
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PageEntity.class);
        long tableNativePtr = table.getNativePtr();
        PageEntityColumnInfo columnInfo = (PageEntityColumnInfo) realm.getSchema().getColumnInfo(PageEntity.class);
        long pkColumnKey = columnInfo.pageIdColKey;
        PageEntity object = null;
        while (objects.hasNext()) {
            object = (PageEntity) objects.next();
            // Skipping cached objects also skips those recorded by earlier calls sharing the same
            // cache map.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                        String path = proxy.realmGet$proxyState().getRealm$realm().getPath();
                        if (path.equals(realm.getPath())) {
                            // A managed object of this Realm is recorded with its own key and not
                            // rewritten.
                            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                String primaryKeyValue = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$pageId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A new row is created only for a key not yet in the table.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // Null strings are skipped here as in the single-object insert, so a new row keeps
                // its initial column value.
                String realmGet$bookId = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$bookId();
                if (realmGet$bookId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bookIdColKey, rowIndex, realmGet$bookId, false);
                }
                String realmGet$bucket = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$bucket();
                if (realmGet$bucket != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bucketColKey, rowIndex, realmGet$bucket, false);
                }
                String realmGet$uuid = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$uuid();
                if (realmGet$uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uuidColKey, rowIndex, realmGet$uuid, false);
                }
                String realmGet$ocrContent = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$ocrContent();
                if (realmGet$ocrContent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ocrContentColKey, rowIndex, realmGet$ocrContent, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isStarColKey, rowIndex, ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$isStar(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteColKey, rowIndex, ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$isDelete(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isDirtyColKey, rowIndex, ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$isDirty(), false);
                String realmGet$syncTime = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$syncTime();
                if (realmGet$syncTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.syncTimeColKey, rowIndex, realmGet$syncTime, false);
                }
                String realmGet$createTime = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$createTime();
                if (realmGet$createTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime, false);
                }
                String realmGet$updateTime = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$updateTime();
                if (realmGet$updateTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.pageNumColKey, rowIndex, ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$pageNum(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeColKey, rowIndex, ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$fileSize(), false);
                String realmGet$tagName = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$tagName();
                if (realmGet$tagName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tagNameColKey, rowIndex, realmGet$tagName, false);
                }
                String realmGet$tagId = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$tagId();
                if (realmGet$tagId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tagIdColKey, rowIndex, realmGet$tagId, false);
                }
                String realmGet$noteName = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$noteName();
                if (realmGet$noteName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.noteNameColKey, rowIndex, realmGet$noteName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isNewAddColKey, rowIndex, ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$isNewAdd(), false);
                String realmGet$picUrl = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$picUrl();
                if (realmGet$picUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.picUrlColKey, rowIndex, realmGet$picUrl, false);
                }
                String realmGet$smallPicUrl = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$smallPicUrl();
                if (realmGet$smallPicUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.smallPicUrlColKey, rowIndex, realmGet$smallPicUrl, false);
                }
                String realmGet$takePhotoTime = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$takePhotoTime();
                if (realmGet$takePhotoTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.takePhotoTimeColKey, rowIndex, realmGet$takePhotoTime, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isTempColKey, rowIndex, ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$isTemp(), false);
            }
        }
    }

    // Upsert without a proxy: finds the row for object's pageId or creates one, then overwrites
    // every column from object and returns the row's object key.
    public static long insertOrUpdate(Realm realm, PageEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                String path = proxy.realmGet$proxyState().getRealm$realm().getPath();
                if (path.equals(realm.getPath())) {
                    // As in insert, an object already managed by this Realm is returned by key
                    // without being written again.
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(PageEntity.class);
        long tableNativePtr = table.getNativePtr();
        PageEntityColumnInfo columnInfo = (PageEntityColumnInfo) realm.getSchema().getColumnInfo(PageEntity.class);
        long pkColumnKey = columnInfo.pageIdColKey;
        String primaryKeyValue = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$pageId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Unlike insert, an existing key is accepted and its row reused, so two calls with the
        // same pageId leave one row holding the second object's values.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$bookId = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$bookId();
        if (realmGet$bookId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookIdColKey, rowIndex, realmGet$bookId, false);
        } else {
            // Nulls are written explicitly because the row may already hold data; an existing
            // bookId "b1" and an object whose bookId is null ends with null, not "b1".
            Table.nativeSetNull(tableNativePtr, columnInfo.bookIdColKey, rowIndex, false);
        }
        String realmGet$bucket = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$bucket();
        if (realmGet$bucket != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bucketColKey, rowIndex, realmGet$bucket, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bucketColKey, rowIndex, false);
        }
        String realmGet$uuid = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$uuid();
        if (realmGet$uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuidColKey, rowIndex, realmGet$uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uuidColKey, rowIndex, false);
        }
        String realmGet$ocrContent = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$ocrContent();
        if (realmGet$ocrContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ocrContentColKey, rowIndex, realmGet$ocrContent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ocrContentColKey, rowIndex, false);
        }
        // Integer columns are overwritten unconditionally, like in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.isStarColKey, rowIndex, ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$isStar(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteColKey, rowIndex, ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$isDelete(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDirtyColKey, rowIndex, ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$isDirty(), false);
        String realmGet$syncTime = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$syncTime();
        if (realmGet$syncTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.syncTimeColKey, rowIndex, realmGet$syncTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.syncTimeColKey, rowIndex, false);
        }
        String realmGet$createTime = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$createTime();
        if (realmGet$createTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createTimeColKey, rowIndex, false);
        }
        String realmGet$updateTime = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$updateTime();
        if (realmGet$updateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pageNumColKey, rowIndex, ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$pageNum(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeColKey, rowIndex, ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$fileSize(), false);
        String realmGet$tagName = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$tagName();
        if (realmGet$tagName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagNameColKey, rowIndex, realmGet$tagName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagNameColKey, rowIndex, false);
        }
        String realmGet$tagId = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$tagId();
        if (realmGet$tagId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagIdColKey, rowIndex, realmGet$tagId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagIdColKey, rowIndex, false);
        }
        String realmGet$noteName = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$noteName();
        if (realmGet$noteName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteNameColKey, rowIndex, realmGet$noteName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noteNameColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isNewAddColKey, rowIndex, ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$isNewAdd(), false);
        String realmGet$picUrl = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$picUrl();
        if (realmGet$picUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.picUrlColKey, rowIndex, realmGet$picUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.picUrlColKey, rowIndex, false);
        }
        String realmGet$smallPicUrl = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$smallPicUrl();
        if (realmGet$smallPicUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.smallPicUrlColKey, rowIndex, realmGet$smallPicUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.smallPicUrlColKey, rowIndex, false);
        }
        String realmGet$takePhotoTime = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$takePhotoTime();
        if (realmGet$takePhotoTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.takePhotoTimeColKey, rowIndex, realmGet$takePhotoTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.takePhotoTimeColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isTempColKey, rowIndex, ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$isTemp(), false);
        // Returns the object key of the found or created row.
        return rowIndex;
    }

    // Batch form of insertOrUpdate, processing objects in iterator order, so when two distinct
    // objects share a pageId the later one's values win.
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PageEntity.class);
        long tableNativePtr = table.getNativePtr();
        PageEntityColumnInfo columnInfo = (PageEntityColumnInfo) realm.getSchema().getColumnInfo(PageEntity.class);
        long pkColumnKey = columnInfo.pageIdColKey;
        PageEntity object = null;
        while (objects.hasNext()) {
            object = (PageEntity) objects.next();
            // Objects already recorded in cache are skipped entirely, so the first time an
            // instance appears is the only time it is written.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                        String path = proxy.realmGet$proxyState().getRealm$realm().getPath();
                        if (path.equals(realm.getPath())) {
                            // Managed objects of this Realm are recorded with their own key and
                            // not rewritten.
                            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                String primaryKeyValue = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$pageId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // Creates a row only when the key is new; otherwise the found row is overwritten
                // below.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$bookId = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$bookId();
                if (realmGet$bookId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bookIdColKey, rowIndex, realmGet$bookId, false);
                } else {
                    // Explicit nulls clear stale strings in reused rows, as in the single-object
                    // version.
                    Table.nativeSetNull(tableNativePtr, columnInfo.bookIdColKey, rowIndex, false);
                }
                String realmGet$bucket = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$bucket();
                if (realmGet$bucket != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bucketColKey, rowIndex, realmGet$bucket, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bucketColKey, rowIndex, false);
                }
                String realmGet$uuid = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$uuid();
                if (realmGet$uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uuidColKey, rowIndex, realmGet$uuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.uuidColKey, rowIndex, false);
                }
                String realmGet$ocrContent = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$ocrContent();
                if (realmGet$ocrContent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ocrContentColKey, rowIndex, realmGet$ocrContent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ocrContentColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isStarColKey, rowIndex, ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$isStar(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isDeleteColKey, rowIndex, ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$isDelete(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isDirtyColKey, rowIndex, ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$isDirty(), false);
                String realmGet$syncTime = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$syncTime();
                if (realmGet$syncTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.syncTimeColKey, rowIndex, realmGet$syncTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.syncTimeColKey, rowIndex, false);
                }
                String realmGet$createTime = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$createTime();
                if (realmGet$createTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createTimeColKey, rowIndex, realmGet$createTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createTimeColKey, rowIndex, false);
                }
                String realmGet$updateTime = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$updateTime();
                if (realmGet$updateTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, realmGet$updateTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.pageNumColKey, rowIndex, ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$pageNum(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeColKey, rowIndex, ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$fileSize(), false);
                String realmGet$tagName = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$tagName();
                if (realmGet$tagName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tagNameColKey, rowIndex, realmGet$tagName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tagNameColKey, rowIndex, false);
                }
                String realmGet$tagId = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$tagId();
                if (realmGet$tagId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tagIdColKey, rowIndex, realmGet$tagId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tagIdColKey, rowIndex, false);
                }
                String realmGet$noteName = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$noteName();
                if (realmGet$noteName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.noteNameColKey, rowIndex, realmGet$noteName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.noteNameColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isNewAddColKey, rowIndex, ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$isNewAdd(), false);
                String realmGet$picUrl = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$picUrl();
                if (realmGet$picUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.picUrlColKey, rowIndex, realmGet$picUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.picUrlColKey, rowIndex, false);
                }
                String realmGet$smallPicUrl = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$smallPicUrl();
                if (realmGet$smallPicUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.smallPicUrlColKey, rowIndex, realmGet$smallPicUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.smallPicUrlColKey, rowIndex, false);
                }
                String realmGet$takePhotoTime = ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$takePhotoTime();
                if (realmGet$takePhotoTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.takePhotoTimeColKey, rowIndex, realmGet$takePhotoTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.takePhotoTimeColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.isTempColKey, rowIndex, ((com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) object).realmGet$isTemp(), false);
            }
        }
    }

    // Builds an unmanaged PageEntity holding the current values of realmObject, using cache to
    // return one copy per source and the depth arguments to limit how deep copying goes.
    public static PageEntity createDetachedCopy(PageEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null source, the result is null; with currentDepth 0 and
        // maxDepth 0 the object is still copied, since only a depth greater than maxDepth stops.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PageEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PageEntity();
            // The new copy is cached before its fields are filled, keyed by the managed object and
            // tagged with the depth at which it was first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy first made at depth 1 and reached again at depth 2 is returned as it is.
                return (PageEntity) cachedObject.object;
            } else {
                // Reached at a smaller depth than before, for example first at 3 and now at 1, the
                // same instance is filled again and minDepth drops to 1, so a later visit at depth
                // 2 returns it directly.
                unmanagedObject = (PageEntity) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface unmanagedCopy = (com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) unmanagedObject;
        com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface realmSource = (com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each value is read through the managed getters, which check the Realm's validity, and
        // written through the plain object's own setters, so the copy holds only values.
        unmanagedCopy.realmSet$pageId(realmSource.realmGet$pageId());
        unmanagedCopy.realmSet$bookId(realmSource.realmGet$bookId());
        unmanagedCopy.realmSet$bucket(realmSource.realmGet$bucket());
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());
        unmanagedCopy.realmSet$ocrContent(realmSource.realmGet$ocrContent());
        unmanagedCopy.realmSet$isStar(realmSource.realmGet$isStar());
        unmanagedCopy.realmSet$isDelete(realmSource.realmGet$isDelete());
        unmanagedCopy.realmSet$isDirty(realmSource.realmGet$isDirty());
        unmanagedCopy.realmSet$syncTime(realmSource.realmGet$syncTime());
        unmanagedCopy.realmSet$createTime(realmSource.realmGet$createTime());
        unmanagedCopy.realmSet$updateTime(realmSource.realmGet$updateTime());
        unmanagedCopy.realmSet$pageNum(realmSource.realmGet$pageNum());
        unmanagedCopy.realmSet$fileSize(realmSource.realmGet$fileSize());
        unmanagedCopy.realmSet$tagName(realmSource.realmGet$tagName());
        unmanagedCopy.realmSet$tagId(realmSource.realmGet$tagId());
        unmanagedCopy.realmSet$noteName(realmSource.realmGet$noteName());
        unmanagedCopy.realmSet$isNewAdd(realmSource.realmGet$isNewAdd());
        unmanagedCopy.realmSet$picUrl(realmSource.realmGet$picUrl());
        unmanagedCopy.realmSet$smallPicUrl(realmSource.realmGet$smallPicUrl());
        unmanagedCopy.realmSet$takePhotoTime(realmSource.realmGet$takePhotoTime());
        unmanagedCopy.realmSet$isTemp(realmSource.realmGet$isTemp());

        return unmanagedObject;
    }

    // Overwrites the row behind realmObject with every field of newObject through OsObjectBuilder
    // and returns realmObject, which now reflects the new values.
    static PageEntity update(Realm realm, PageEntityColumnInfo columnInfo, PageEntity realmObject, PageEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface realmObjectTarget = (com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) realmObject;
        com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface realmObjectSource = (com_meldenix_cloud_entity_realm_PageEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(PageEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // pageId is included like every other field; copyOrUpdate found the row by this value, so
        // it equals the stored key.
        builder.addString(columnInfo.pageIdColKey, realmObjectSource.realmGet$pageId());
        builder.addString(columnInfo.bookIdColKey, realmObjectSource.realmGet$bookId());
        builder.addString(columnInfo.bucketColKey, realmObjectSource.realmGet$bucket());
        builder.addString(columnInfo.uuidColKey, realmObjectSource.realmGet$uuid());
        builder.addString(columnInfo.ocrContentColKey, realmObjectSource.realmGet$ocrContent());
        builder.addInteger(columnInfo.isStarColKey, realmObjectSource.realmGet$isStar());
        builder.addInteger(columnInfo.isDeleteColKey, realmObjectSource.realmGet$isDelete());
        builder.addInteger(columnInfo.isDirtyColKey, realmObjectSource.realmGet$isDirty());
        builder.addString(columnInfo.syncTimeColKey, realmObjectSource.realmGet$syncTime());
        builder.addString(columnInfo.createTimeColKey, realmObjectSource.realmGet$createTime());
        builder.addString(columnInfo.updateTimeColKey, realmObjectSource.realmGet$updateTime());
        builder.addInteger(columnInfo.pageNumColKey, realmObjectSource.realmGet$pageNum());
        builder.addInteger(columnInfo.fileSizeColKey, realmObjectSource.realmGet$fileSize());
        builder.addString(columnInfo.tagNameColKey, realmObjectSource.realmGet$tagName());
        builder.addString(columnInfo.tagIdColKey, realmObjectSource.realmGet$tagId());
        builder.addString(columnInfo.noteNameColKey, realmObjectSource.realmGet$noteName());
        builder.addInteger(columnInfo.isNewAddColKey, realmObjectSource.realmGet$isNewAdd());
        builder.addString(columnInfo.picUrlColKey, realmObjectSource.realmGet$picUrl());
        builder.addString(columnInfo.smallPicUrlColKey, realmObjectSource.realmGet$smallPicUrl());
        builder.addString(columnInfo.takePhotoTimeColKey, realmObjectSource.realmGet$takePhotoTime());
        builder.addInteger(columnInfo.isTempColKey, realmObjectSource.realmGet$isTemp());
        // The builder has no row reference, so the existing row is located from the primary key
        // among the collected values before they are written.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    // Hash of the row's location: Realm path, table name and object key. Field values take no
    // part, so editing fields keeps the hash stable. It dereferences proxyState, so it needs an
    // injected proxy.
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard combination starting at 17 and multiplying by 31 before adding each part, so
        // the order of path, table name and key matters.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XORing its halves: a key of 5 gives 5, and a key of
        // 4294967296 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    // Two proxies are equal when they point at the same row of the same table in the same file,
    // seen from the same frozen state and the same version.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class compare equal; an unmanaged PageEntity with identical
        // values never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_meldenix_cloud_entity_realm_PageEntityRealmProxy aPageEntity = (com_meldenix_cloud_entity_realm_PageEntityRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aPageEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely; two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen object and a live object of the same row are unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two frozen objects of the same row taken at different versions are unequal as well.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPageEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, after the cheaper Realm and table checks have passed.
        if (proxyState.getRow$realm().getObjectKey() != aPageEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public String toString() {
        // Reading fields of an invalid object would fail, so a fixed text is returned first.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like "PageEntity = proxy[{pageId:p1},{bookId:null},...]": fields in
        // schema order, each in braces, separated by commas.
        StringBuilder stringBuilder = new StringBuilder("PageEntity = proxy[");
        stringBuilder.append("{pageId:");
        // Each non-null string getter runs twice, once for the test and once for the append, so
        // each such field is read from the row twice.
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
        // Integer fields are appended as numbers with no null case.
        stringBuilder.append(realmGet$isStar());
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
        stringBuilder.append("{smallPicUrl:");
        stringBuilder.append(realmGet$smallPicUrl() != null ? realmGet$smallPicUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{takePhotoTime:");
        stringBuilder.append(realmGet$takePhotoTime() != null ? realmGet$takePhotoTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isTemp:");
        stringBuilder.append(realmGet$isTemp());
        stringBuilder.append("}");
        // Closes the bracket opened in the prefix; no comma follows the last field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Returns the state used by copyOrUpdate, insert and insertOrUpdate to find another proxy's
    // Realm and row; it is null before realm$injectObjectContext runs.
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}

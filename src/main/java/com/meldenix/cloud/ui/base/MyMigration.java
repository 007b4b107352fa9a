/*
 * Upgrades a stored Realm database's schema one version at a time until it reaches the version
 * that CzurCloudApplication configures. Realm calls migrate with the version read from the file.
 * Each if block covers one source version and increments oldVersion, so the blocks run in sequence
 * within a single call. For example, a database at version 4 runs the steps for 4, 5 and 6 in
 * order. The work uses the dynamic schema, so classes and fields are named by strings rather than
 * model types.
 */
package com.meldenix.cloud.ui.base;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Objects;

public class MyMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        // Classes created here must match the model classes by name and field type, or Realm
        // reports a schema mismatch when it opens the file.
        RealmSchema schema = realm.getSchema();

        // Version 1 to 2 adds OcrModeEntity. Because fileId is the primary key, each fileId
        // appears at most once.
        if (oldVersion == 1) {
            schema.create("OcrModeEntity")
                    .addField("fileId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("viewId", int.class);
            oldVersion++;
        }
        // schema.get returns null for a missing class, and requireNonNull turns that into a
        // NullPointerException that stops the migration. The same four fields go onto PageEntity
        // and SyncPageEntity. Existing pages get the type default, such as 0 for isNewAdd.
        // noteName is the field that fillNoteName fills in after startup.
        if (oldVersion == 2) {
            Objects.requireNonNull(schema.get("PageEntity"))
                    .addField("tagName", String.class)
                    .addField("tagId", String.class)
                    .addField("noteName", String.class)
                    .addField("isNewAdd", int.class);
            Objects.requireNonNull(schema.get("SyncPageEntity"))
                    .addField("tagName", String.class)
                    .addField("tagId", String.class)
                    .addField("noteName", String.class)
                    .addField("isNewAdd", int.class);
            // TagEntity is keyed by tagId. SyncTagEntity has no primary key, so it can hold
            // several records with the same tagId.
            schema.create("TagEntity")
                    .addField("tagId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("tagName", String.class)
                    .addField("createTime", String.class)
                    .addField("updateTime", String.class)
                    .addField("isDelete", int.class)
                    .addField("isDirty", int.class)
                    .addField("isSelf", int.class);
            schema.create("SyncTagEntity")
                    .addField("tagId", String.class)
                    .addField("tagName", String.class)
                    .addField("createTime", String.class)
                    .addField("updateTime", String.class)
                    .addField("isDelete", int.class)
                    .addField("isDirty", int.class)
                    .addField("syncTime", String.class);
            oldVersion++;
        }
        // OcrEntity is keyed by pageId, which allows one stored OCR text per page.
        if (oldVersion == 3) {
            schema.create("OcrEntity")
                    .addField("pageId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("ocrContent", String.class);
            oldVersion++;
        }
        // BookPdfEntity is keyed by pdfId. SyncPdfEntity and PdfDownloadEntity have no primary
        // key.
        if (oldVersion == 4) {
            schema.create("BookPdfEntity")
                    .addField("pdfId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("pdfName", String.class)
                    .addField("pdfPath", String.class)
                    .addField("createTime", String.class)
                    .addField("updateTime", String.class)
                    .addField("pdfSize", String.class)
                    .addField("isNewAdd", int.class)
                    .addField("isDelete", int.class)
                    .addField("syncTime", String.class)
                    .addField("isDirty", int.class);
            schema.create("SyncPdfEntity")
                    .addField("pdfId", String.class)
                    .addField("pdfName", String.class)
                    .addField("pdfPath", String.class)
                    .addField("createTime", String.class)
                    .addField("updateTime", String.class)
                    .addField("hasUploadPdf", boolean.class)
                    .addField("pdfSize", String.class)
                    .addField("isNewAdd", int.class)
                    .addField("isDirty", int.class)
                    .addField("syncTime", String.class)
                    .addField("isDelete", int.class);
            schema.create("PdfDownloadEntity")
                    .addField("pdfID", String.class)
                    .addField("hasDownloadPdf", boolean.class);
            oldVersion++;
        }
        // Version 5 to 6 creates six classes, and none of them declares a primary key, so
        // duplicate values are allowed in every field.
        if (oldVersion == 5) {
            schema.create("MessageEntity")
                    .addField("requestId", String.class)
                    .addField("uuid", String.class)
                    .addField("createTimeString", String.class)
                    .addField("createTime", long.class)
                    .addField("type", int.class);
            schema.create("SPReportEntity")
                    .addField("equipmentUuid", String.class)
                    .addField("proportion", String.class)
                    .addField("id", int.class)
                    .addField("errorDuration", int.class)
                    .addField("usingDuration", int.class)
                    .addField("haveRead", int.class)
                    .addField("beginTime", long.class)
                    .addField("endTime", long.class)
                    .addField("createTime", long.class)
                    .addField("rightDuration", int.class)
                    .addField("seriousErrorDuration", int.class)
                    .addField("mildErrorDuration", int.class)
                    .addField("moderateErrorDuration", int.class)
                    .addField("rightProportion", String.class)
                    .addField("seriousProportion", String.class)
                    .addField("mildProportion", String.class)
                    .addField("moderateProportion", String.class);
            schema.create("MissedCallEntity")
                    .addField("userId", String.class)
                    .addField("udid", String.class)
                    .addField("deviceName", String.class)
                    .addField("direction", String.class)
                    .addField("callId", String.class)
                    .addField("equipmentUuid", String.class)
                    .addField("id", int.class)
                    .addField("ownerType", int.class)
                    .addField("status", int.class)
                    .addField("haveRead", int.class)
                    .addField("createTime", long.class);
            schema.create("AuraMateDeviceModel")
                    .addField("releationId", String.class)
                    .addField("id", int.class)
                    .addField("equipmentUid", String.class)
                    .addField("ownerId", int.class)
                    .addField("memberId", int.class)
                    .addField("deviceName", String.class)
                    .addField("createOn", long.class)
                    .addField("isSelect", boolean.class)
                    .addField("lastFileTimestamp", String.class);
            schema.create("AuraMateNewFileRemind")
                    .addField("releationId", String.class)
                    .addField("timeStamp", String.class)
                    .addField("haveRead", boolean.class);
            schema.create("WifiHistoryEntity")
                    .addField("ssid", String.class)
                    .addField("password", String.class)
                    .addField("createTime", long.class);
            oldVersion++;
        }
        if (oldVersion == 6) {
            // The changes apply only to MessageEntity: each object in that class is changed in
            // place by the transform below, and then createTimeString is removed.
            Objects.requireNonNull(schema.get("MessageEntity"))
                    .addField("serverTimestamp", long.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Each stored string is parsed as a decimal long. For example, "12345"
                            // becomes 12345. A null or non-numeric createTimeString makes
                            // Long.parseLong throw, and the whole migration stops.
                            obj.setLong("serverTimestamp", Long.parseLong(obj.getString("createTimeString")));
                        }
                    })
                    .removeField("createTimeString");
        }
    }
}

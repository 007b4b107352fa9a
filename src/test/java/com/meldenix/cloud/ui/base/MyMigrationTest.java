/*
 * Writes one PageEntity and one SyncPageEntity into a Realm file opened at schema version 1, then
 * reopens the same file at version 7 with MyMigration. The checks are that OcrModeEntity and
 * WifiHistoryEntity exist after migration and that page p1 keeps its book id b1, looked up by its
 * pageId key.
 */
package com.meldenix.cloud.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.meldenix.cloud.entity.realm.PageEntity;
import com.meldenix.cloud.entity.realm.SyncPageEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.realm.Realm;
import io.realm.RealmConfiguration;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MyMigrationTest {

    @Test
    public void version1DataIsMigratedToVersion7() {
        // Both configurations use the name migration.realm, so they open one file. Opening it
        // again at a higher schemaVersion is what makes Realm run the migration.
        Realm v1 = Realm.getInstance(new RealmConfiguration.Builder().name("migration.realm").schemaVersion(1).build());
        v1.executeTransaction(realm -> {
            realm.createObject(PageEntity.class, "p1").setBookId("b1");
            realm.createObject(SyncPageEntity.class).setPageId("p1");
        });
        // Realm does not allow a file to be open under two different configurations at once, so v1
        // must be closed before v7 opens.
        v1.close();

        Realm v7 = Realm.getInstance(new RealmConfiguration.Builder().name("migration.realm").schemaVersion(7)
                .migration(new MyMigration()).build());
        assertNotNull(v7.getSchema().get("OcrModeEntity"));
        assertNotNull(v7.getSchema().get("WifiHistoryEntity"));
        assertEquals("b1", v7.where(PageEntity.class).equalTo("pageId", "p1").findFirst().getBookId());
        v7.close();
    }
}

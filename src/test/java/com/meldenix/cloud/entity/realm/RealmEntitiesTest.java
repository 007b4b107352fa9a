/*
 * Runs Realm queries and updates on PageEntity and TagEntity, in a database named entities.realm
 * with schema version 7. A filtered and sorted query is checked, then deleteAllFromRealm empties
 * that live result. Finally, copyToRealmOrUpdate merges a detached copy onto the stored object
 * with the same primary key.
 */
package com.meldenix.cloud.entity.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RealmEntitiesTest {

    /**
     * Uses the id as the primary key. Realm allows createObject only inside a transaction.
     */
    private static void page(Realm r, String id, String bookId, int pageNum, int isDelete) {
        PageEntity page = r.createObject(PageEntity.class, id);
        page.setBookId(bookId);
        page.setPageNum(pageNum);
        page.setIsDelete(isDelete);
    }

    @Test
    public void pagesAreQueriedByBookAndTagsUpdatedByPrimaryKey() {
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name("entities.realm").schemaVersion(7).build());
        realm.executeTransaction(r -> {
            page(r, "a", "book", 2, 0);
            page(r, "b", "book", 1, 0);
            page(r, "c", "book", 3, 1);
            page(r, "d", "other", 0, 0);
            r.createObject(TagEntity.class, "t1").setTagName("old");
        });
        RealmResults<PageEntity> pages = realm.where(PageEntity.class).equalTo("bookId", "book").equalTo("isDelete", 0)
                .sort("pageNum", Sort.ASCENDING).findAll();
        // Only a (page 2) and b (page 1) are in "book" with isDelete 0. Sorted ascending, b comes
        // first.
        assertEquals("b", pages.get(0).getPageId());
        assertEquals(2, pages.size());
        realm.executeTransaction(r -> pages.deleteAllFromRealm());
        // RealmResults are live, so deleting their rows empties them. The entries c and d remain,
        // which is 2 in all.
        assertEquals(0, pages.size());
        assertEquals(2, realm.where(PageEntity.class).findAll().size());

        TagEntity stored = realm.where(TagEntity.class).equalTo("tagId", "t1").findFirst();
        // copyFromRealm gives a detached object, so its name can be changed outside a transaction
        // while the stored tag stays unchanged.
        TagEntity edited = realm.copyFromRealm(realm.where(TagEntity.class).findAll()).get(0);
        edited.setTagName("new");
        // Because the primary key t1 matches, the stored managed object is updated and returned,
        // and no second row is added.
        realm.executeTransaction(r -> assertSame(stored, r.copyToRealmOrUpdate(edited)));
        assertEquals(1, realm.where(TagEntity.class).findAll().size());
        assertEquals("new", stored.getTagName());
        realm.close();
    }
}

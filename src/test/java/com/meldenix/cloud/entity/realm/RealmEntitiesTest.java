package com.meldenix.cloud.entity.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmException;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RealmEntitiesTest {
    private Realm realm;

    @Before
    public void open() {
        realm = Realm.getInstance(new RealmConfiguration.Builder().name("entities.realm").schemaVersion(7).build());
        realm.executeTransaction(r -> {
            r.where(PageEntity.class).findAll().deleteAllFromRealm();
            r.where(TagEntity.class).findAll().deleteAllFromRealm();
        });
    }

    @After
    public void close() {
        realm.close();
    }

    private static void page(Realm r, String id, String bookId, int pageNum, int isDelete) {
        PageEntity page = r.createObject(PageEntity.class, id);
        page.setBookId(bookId);
        page.setPageNum(pageNum);
        page.setIsDelete(isDelete);
    }

    @Test
    public void pagesOfABookAreQueriedSortedAndDeleted() {
        realm.executeTransaction(r -> {
            page(r, "a", "book", 2, 0);
            page(r, "b", "book", 1, 0);
            page(r, "c", "book", 3, 1);
            page(r, "d", "other", 0, 0);
        });
        RealmResults<PageEntity> pages = realm.where(PageEntity.class).equalTo("bookId", "book").equalTo("isDelete", 0)
                .sort("pageNum", Sort.ASCENDING).findAll();
        assertEquals(2, pages.size());
        assertEquals("b", pages.get(0).getPageId());

        realm.executeTransaction(r -> pages.deleteAllFromRealm());
        assertEquals(0, pages.size());
        assertEquals(2, realm.where(PageEntity.class).findAll().size());
    }

    @Test
    public void copyToRealmOrUpdateReplacesTheRowOfItsPrimaryKey() {
        realm.executeTransaction(r -> r.createObject(TagEntity.class, "t1").setTagName("old"));
        TagEntity stored = realm.where(TagEntity.class).equalTo("tagId", "t1").findFirst();
        TagEntity edited = realm.copyFromRealm(realm.where(TagEntity.class).findAll()).get(0);
        edited.setTagName("new");
        realm.executeTransaction(r -> assertSame(stored, r.copyToRealmOrUpdate(edited)));
        assertEquals(1, realm.where(TagEntity.class).findAll().size());
        assertEquals("new", stored.getTagName());
    }

    @Test
    public void aFailingTransactionLeavesTheDataAsItWas() {
        realm.executeTransaction(r -> r.createObject(TagEntity.class, "t1").setTagName("kept"));
        try {
            realm.executeTransaction(r -> {
                r.where(TagEntity.class).findFirst().setTagName("changed");
                r.createObject(TagEntity.class, "t1");
            });
            fail();
        } catch (RealmException expected) {
        }
        assertEquals("kept", realm.where(TagEntity.class).findFirst().getTagName());
        assertFalse(realm.isInTransaction());
    }
}

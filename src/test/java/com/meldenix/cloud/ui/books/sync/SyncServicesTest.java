/*
 * Drives SyncService and AutoSyncTimeCountService under Robolectric against LocalApi, which is
 * given replies for the sync endpoints in setUp and is asked afterwards what the app sent. Each
 * sync test seeds Realm with dirty rows, starts the service, then waits for the sticky
 * SyncFinishEvent before checking requests and the stored sync time. setUp has to clear sticky
 * events and every synced table first, since Realm and EventBus outlive a single test. The timer
 * test sets the private countSeconds counter by reflection instead of waiting a real minute.
 */
package com.meldenix.cloud.ui.books.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.meldenix.cloud.entity.realm.BookEntity;
import com.meldenix.cloud.entity.realm.BookPdfEntity;
import com.meldenix.cloud.entity.realm.DownloadEntity;
import com.meldenix.cloud.entity.realm.PageEntity;
import com.meldenix.cloud.entity.realm.PdfDownloadEntity;
import com.meldenix.cloud.entity.realm.SyncBookEntity;
import com.meldenix.cloud.entity.realm.SyncPageEntity;
import com.meldenix.cloud.entity.realm.SyncPdfEntity;
import com.meldenix.cloud.entity.realm.SyncTagEntity;
import com.meldenix.cloud.entity.realm.TagEntity;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.StopSyncTimeCountEvent;
import com.meldenix.cloud.event.SyncFinishEvent;
import com.meldenix.cloud.preferences.UserPreferences;
import com.meldenix.cloud.ui.et.LocalApi;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;

import io.realm.Realm;

/** Job 18: one sync pass posts the local changes and keeps the server time; the 60 s timer starts it. */
@RunWith(RobolectricTestRunner.class)
public class SyncServicesTest {

    private Application app;
    private LocalApi api;

    @Before
    public void setUp() throws Exception {
        LocalApi.signIn();
        app = RuntimeEnvironment.getApplication();
        api = new LocalApi();
        // The tests wait for a sticky SyncFinishEvent; one left over from an earlier test would
        // end that wait before this test's pass has run.
        EventBus.getDefault().removeAllStickyEvents();
        Realm.getDefaultInstance().executeTransaction(r -> {
            // All ten Realm classes are emptied so dirty rows or download records from earlier
            // tests cannot add requests or change what gets posted.
            for (Class<? extends io.realm.RealmModel> c : java.util.Arrays.asList(BookEntity.class, PageEntity.class, TagEntity.class,
                    BookPdfEntity.class, SyncBookEntity.class, SyncPageEntity.class, SyncTagEntity.class, SyncPdfEntity.class,
                    DownloadEntity.class, PdfDownloadEntity.class)) {
                r.where(c).findAll().deleteAllFromRealm();
            }
        });
        // One reply each for server time, changes since a time (all four lists empty), user usage
        // and the synchronous post, so a pass that pulls nothing can reach its end.
        api.reply("v3/books/serverTime", 1000, "\"2024-05-01 10:00:00.000\"")
                .reply("v3/books/getByTime", 1000, "{\"czurBooksNotes\":[],\"czurBooksPages\":[],\"czurBooksPageTags\":[],\"czurBooksPdfs\":[]}")
                .reply("v1/user/info", 1000, "{\"usages\":0,\"usagesLimit\":1000000}")
                .reply("v3/books/synchronous", 1000, "null");
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void aPassPostsTheDirtyBookAndKeepsTheServerTime() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            // Book b9 is marked dirty (isDirty 1), which is what the first assertion expects to
            // see posted.
            BookEntity b = r.createObject(BookEntity.class, "b9");
            b.setBookName("Physics");
            b.setIsDirty(1);
            b.setCreateTime("2024-04-01 09:00:00.000");
            b.setUpdateTime("2024-04-01 09:00:00.000");
        });

        // Creates the service and delivers one start command with flags 0 and start id 1; the pass
        // ends later, hence the await.
        Robolectric.buildService(SyncService.class).create().startCommand(0, 1);
        LocalApi.await(() -> EventBus.getDefault().getStickyEvent(SyncFinishEvent.class) != null);

        // Both the synchronous endpoint path and the book name must appear in what LocalApi
        // received, meaning the dirty book went out in the post.
        assertTrue(api.sent("/api/v3/books/synchronous") && api.sent("Physics"));
        // Expected value is the serverTime reply parsed with this pattern in the JVM default time
        // zone, as epoch milliseconds; the stored sync time must equal the server's time.
        long server = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse("2024-05-01 10:00:00.000").getTime();
        assertEquals(server, UserPreferences.getInstance(app).getSyncTime());
    }

    @Test
    public void aFailedSizeCheckOfADeletedPdfStillFinishesThePass() {
        // the size request of the deleted PDF answers 404
        Realm.getDefaultInstance().executeTransaction(r -> {
            // A deleted and dirty PDF row with no file path; the pass is expected to ask for its
            // size before posting.
            BookPdfEntity pdf = r.createObject(BookPdfEntity.class, "d1");
            pdf.setPdfName("Old");
            pdf.setIsDelete(1);
            pdf.setIsDirty(1);
        });
        Robolectric.buildService(SyncService.class).create().startCommand(0, 1);
        LocalApi.await(() -> EventBus.getDefault().getStickyEvent(SyncFinishEvent.class) != null);
        // Both requests must have gone out, so a failed size lookup does not stop the synchronous
        // post.
        assertTrue(api.sent("/api/v3/books/getPdfSize") && api.sent("/api/v3/books/synchronous"));
    }

    @Test
    public void theTimerStartsTheSyncAfterAMinuteUnlessStopped() throws Exception {
        AutoSyncTimeCountService timer = Robolectric.buildService(AutoSyncTimeCountService.class).create().get();
        Field count = AutoSyncTimeCountService.class.getDeclaredField("countSeconds");
        count.setAccessible(true);
        // Set one short of the 60 s limit so the next tick should start SyncService without a real
        // minute passing.
        count.set(timer, 59);
        // peek leaves the intent queued; getNextStartedService then removes it, so the queue is
        // empty for the second half.
        LocalApi.await(() -> shadowOf(app).peekNextStartedService() != null);
        Intent sync = shadowOf(app).getNextStartedService();
        assertEquals(SyncService.class.getName(), sync.getComponent().getClassName());

        // A second timer is stopped by the event right away; after 1.5 s no further service start
        // may be queued.
        Robolectric.buildService(AutoSyncTimeCountService.class).create();
        EventBus.getDefault().post(new StopSyncTimeCountEvent(EventType.STOP_SYNC_TIME_COUNT));
        Thread.sleep(1500);
        assertNull(shadowOf(app).getNextStartedService());
        assertNotNull(timer);
    }
}

/*
 * Drives the folder, move and day-picture screens against a LocalApi server and checks what they
 * send and what they do next: the events they post on the default EventBus, the activities they
 * start and the rows their adapters hold. Each test seeds replies by path part and builds an
 * activity with Robolectric. It then waits with LocalApi.await until the list's item count shows
 * the server's answer has arrived, because the loads run off the main thread and post back to it.
 * Events are gathered between setUp and tearDown into a list the test instance owns.
 */
package com.meldenix.cloud.ui.et;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.EtFilesAdapter;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.CropSuccessEvent;
import com.meldenix.cloud.event.DeleteFilesEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.SwitchFlattenEvent;
import com.meldenix.cloud.model.CropModel;
import com.meldenix.cloud.model.EtFileModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Job 2: select, delete and move scans of a folder. */
@RunWith(RobolectricTestRunner.class)
public class OrganizeScansTest {

    private Application app;
    private LocalApi api;
    /**
     * Filled by onEvent in the order events are posted, so index 0 is the first event the screen
     * posted after it was built.
     */
    private final List<BaseEvent> events = new ArrayList<>();

    /**
     * With no thread mode given, EventBus delivers on the posting thread, and since the parameter
     * is BaseEvent, every subclass posted while this instance is registered lands here.
     */
    @Subscribe
    public void onEvent(BaseEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        // signIn restarts the Application, so the server and its client swap are set up only after
        // that restart is done.
        LocalApi.signIn();
        app = RuntimeEnvironment.getApplication();
        api = new LocalApi();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default EventBus outlives each test, so a subscriber left registered would keep
        // collecting the events of later tests.
        EventBus.getDefault().unregister(this);
        // Stopping frees the port; each test's LocalApi binds a fresh one, as it asks for port 0.
        api.stop();
    }

    /**
     * Measures and lays out the view at a fixed 1080 by 1920 pixels, so a RecyclerView creates and
     * binds rows for its items and has a viewport that scrollBy can move past its end.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    @Test
    public void selectAllThenDeleteSendsEveryScanOfTheFolder() {
        // Two scans under folder f1, and the delete path answers with null data. Keys only need to
        // appear somewhere in the request path, as LocalApi matches them as substrings.
        api.reply("v1/file/category/latest/f1", 1000, "{\"files\":[{\"id\":\"s1\",\"seqNum\":2,\"flatten\":\"k1\"},{\"id\":\"s2\",\"seqNum\":1,\"flatten\":\"k2\"}]}")
                .reply("v1/file/delete", 1000, "null");
        Intent intent = new Intent(app, EtFilesActivity.class).putExtra("folderId", "f1").putExtra("folderName", "Receipts");
        EtFilesActivity files = Robolectric.buildActivity(EtFilesActivity.class, intent).setup().get();
        RecyclerView list = files.findViewById(R.id.et_files_recyclerView);
        // Waiting on the item count makes sure the first load reached the adapter before any
        // button is pressed.
        LocalApi.await(() -> list.getAdapter().getItemCount() == 2);

        files.findViewById(R.id.et_files_multi_select_btn).performClick();
        files.findViewById(R.id.et_files_select_all_btn).performClick();
        // Sizing the list makes its rows get created and bound before delete is pressed.
        layout(list);
        files.findViewById(R.id.et_folder_delete_rl).performClick();
        // Confirms the dialog that the delete button just showed, which is the latest one.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        // The delete is sent in the background, and the first posted event marks that its answer
        // was handled.
        LocalApi.await(() -> !events.isEmpty());

        // LocalApi logs the URL-decoded body, so the ids read s1,s2 even if the comma went out
        // encoded. If this fails, the message prints every request and event.
        assertTrue(api.requests.toString() + events, api.sent("fileIds=s1,s2"));
        DeleteFilesEvent deleted = (DeleteFilesEvent) events.get(0);
        assertEquals(EventType.DELETE_FILE, deleted.getEventType());
        assertEquals("s1,s2", deleted.getKey());
    }

    @Test
    public void moveListsTheOtherFoldersAndMovesIntoTheChosenOne() {
        // The root listing holds both f1, the folder the files come from, and f2.
        api.reply("v1/file/category/latest/root", 1000, "{\"folders\":[{\"id\":\"f1\",\"name\":\"Receipts\"},{\"id\":\"f2\",\"name\":\"Letters\"}]}")
                .reply("v1/file/move", 1000, "null");
        Intent intent = new Intent(app, EtMoveActivity.class).putExtra("isRoot", false).putExtra("files", "s1,s2").putExtra("folderId", "f1");
        EtMoveActivity move = Robolectric.buildActivity(EtMoveActivity.class, intent).setup().get();
        RecyclerView list = move.findViewById(R.id.et_move_recyclerView);
        LocalApi.await(() -> list.getAdapter().getItemCount() == 2);

        // Clicks the row at position 1. The move must then name dirId=f2, so that row is expected
        // to stand for f2.
        LocalApi.clickItem(list, 1, 0);
        // The screen finishes once the move answer is handled, which is when both requests and the
        // event can be checked.
        LocalApi.await(move::isFinishing);
        assertTrue(api.sent("fileIds=s1,s2") && api.sent("dirId=f2"));
        assertEquals(EventType.MOVE_SUCCESS, events.get(0).getEventType());
    }

    @Test
    public void aDayOpensItsPicturesAndAPictureItsPreview() {
        // One scan, seqNum 7, on the day 2024-05-01. The log holds the query and the body
        // together, so the day is found in either.
        api.reply("v1/file/day/query", 1000, "[{\"id\":\"s7\",\"seqNum\":7,\"localeDate\":\"2024-05-01 10:00\"}]");
        EtPicsActivity pics = Robolectric.buildActivity(EtPicsActivity.class,
                new Intent(app, EtPicsActivity.class).putExtra("day", "2024-05-01")).setup().get();
        RecyclerView list = pics.findViewById(R.id.et_files_recyclerView);
        LocalApi.await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(api.sent("day=2024-05-01"));

        LocalApi.clickItem(list, 0, 0);
        Intent preview = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(EtPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // seqNum travels as a String extra, so the JSON's 7 arrives as "7". isPic is read with a
        // false default, so true proves it was set.
        assertEquals("7", preview.getStringExtra("seqNum"));
        assertTrue(preview.getBooleanExtra("isPic", false));
    }

    @Test
    public void aCropOfAScanNotInTheDaysListLeavesItsPicturesAsTheyAre() {
        api.reply("v1/file/day/query", 1000, "[{\"id\":\"s7\",\"seqNum\":7,\"flatten\":\"k7\"}]");
        EtPicsActivity pics = Robolectric.buildActivity(EtPicsActivity.class,
                new Intent(app, EtPicsActivity.class).putExtra("day", "2024-05-01")).setup().get();
        RecyclerView list = pics.findViewById(R.id.et_files_recyclerView);
        LocalApi.await(() -> list.getAdapter().getItemCount() == 1);
        CropModel crop = new CropModel();
        crop.setFileId("s8");
        crop.setOssKey("k8");
        EventBus.getDefault().post(new CropSuccessEvent(EventType.CROP_SUCCESS, 0, false, crop));
        // File id s8 matches no loaded scan, so its key k8 is applied nowhere and row 0 keeps
        // flatten k7.
        assertEquals("k7", ((EtFilesAdapter) list.getAdapter()).getDatas().get(0).getFlatten());
    }

    /** The scans with seqNum high down to low + 1, newest first, as the day query answers them. */
    private static String scans(int high, int low) {
        StringBuilder b = new StringBuilder();
        // Counts down while n > low, so low itself is left out: scans(3, 1) gives
        // [{"id":"s3","seqNum":3},{"id":"s2","seqNum":2}].
        for (int n = high; n > low; n--) {
            b.append(b.length() == 0 ? "[" : ",").append("{\"id\":\"s").append(n).append("\",\"seqNum\":").append(n).append('}');
        }
        return b.append(']').toString();
    }

    /** The pictures of a day with 60 scans (seqNum 160 to 101). */
    private EtPicsActivity dayOf60() {
        // scans(160, 100) yields 60 scans, seqNum 160 down to 101, all in one answer.
        api.reply("v1/file/day/query", 1000, scans(160, 100));
        EtPicsActivity pics = Robolectric.buildActivity(EtPicsActivity.class,
                new Intent(app, EtPicsActivity.class).putExtra("day", "2024-05-01")).setup().get();
        RecyclerView list = pics.findViewById(R.id.et_files_recyclerView);
        LocalApi.await(() -> list.getAdapter().getItemCount() == 60);
        return pics;
    }

    @Test
    public void backFromThePreviewOfAScanPastTheFirstPageTheReloadLeavesNoProgressShowing() {
        EtPicsActivity pics = dayOf60();
        RecyclerView list = pics.findViewById(R.id.et_files_recyclerView);
        // Position 55 holds seqNum 105, as the rows run from 160 at position 0 down to 101 at
        // position 59.
        LocalApi.clickItem(list, 55, 0);
        // the list is asked again after its 4th scan (seqNum 157)
        api.reply("v1/file/day/query", 1000, scans(156, 100));
        // The flatten switch names position 55, past the first page, and makes the screen query
        // the day again.
        EventBus.getDefault().post(new SwitchFlattenEvent(EventType.SWITCH_FLATTEN_SUCCESS, 55, false, false, null));
        // The new answer has 56 scans (156 to 101). With the four kept scans 160 to 157, that
        // makes 60 rows again.
        LocalApi.await(() -> list.getAdapter().getItemCount() == 60);
        // a change in a folder view has nothing to reload here
        EventBus.getDefault().post(new SwitchFlattenEvent(EventType.SWITCH_COLOR_SUCCESS, 0, true, false, null));
        // Runs everything posted to the main looper, so a progress dialog shown by either event
        // would be in the fragment manager by now.
        ShadowLooper.idleMainLooper();
        assertNull(pics.getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment"));
    }

    @Test
    public void theNextPageAndARefreshJoinTheListOnTheMainThread() throws Exception {
        EtPicsActivity pics = dayOf60();
        RecyclerView list = pics.findViewById(R.id.et_files_recyclerView);
        // the adapter's list, noting the thread of each append
        List<Thread> writers = new CopyOnWriteArrayList<>();
        // Swaps the adapter's private list for a copy that records the thread of every addAll
        // call. Only addAll is counted, so other writes go unrecorded.
        Field datas = EtFilesAdapter.class.getDeclaredField("datas");
        datas.setAccessible(true);
        datas.set(list.getAdapter(), new ArrayList<EtFileModel.FilesBean>(((EtFilesAdapter) list.getAdapter()).getDatas()) {
            @Override
            public boolean addAll(Collection<? extends EtFileModel.FilesBean> more) {
                writers.add(Thread.currentThread());
                return super.addAll(more);
            }
        });
        // Five scans, seqNum 100 to 96, served both to the next-page ask and to the refresh.
        api.reply("v1/file/day/query", 1000, scans(100, 95));
        // scrolled to its end, the list asks for the page after seqNum 101
        layout(list);
        list.scrollBy(0, 100000);
        // The 60 rows plus the 5 of the next page give 65.
        LocalApi.await(() -> list.getAdapter().getItemCount() == 65);
        ((SmartRefreshLayout) pics.findViewById(R.id.refresh_layout)).autoRefresh();
        // A refresh replaces the rows with the day's answer, still the five-scan reply, so the
        // count falls to 5.
        LocalApi.await(() -> list.getAdapter().getItemCount() == 5);
        // Expects exactly two addAll calls, one per load, both on the main looper's thread; an
        // append from a worker thread would put that thread in the list.
        assertEquals(Collections.nCopies(2, Looper.getMainLooper().getThread()), writers);
    }
}

package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.Start;
import com.meldenix.cloud.entity.realm.MissedCallEntity;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.realm.Realm;
import standin.Standin;
import standin.Store;

/**
 * Missed calls from the AuraMate menu: the stored calls are listed, "call back" starts an
 * outgoing call to that lamp and marks the call read, and leaving marks all read and tells the
 * home screen to refresh its dot. A call that only the server has is listed once the screen has
 * synced, without the empty prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMateMissedCallActivityTest {

    /**
     * Records the type of every BaseEvent posted while it is registered; EventBus requires a
     * public class and a public method for this subscriber.
     */
    public static class Home {
        final List<EventType> events = new ArrayList<>();

        @Subscribe
        public void onEvent(BaseEvent event) {
            events.add(event.getEventType());
        }
    }

    /**
     * Creates an unread call with primary key id. The key must not already exist, which is why
     * each test first deletes all calls.
     */
    private static void missed(Realm realm, int id, String lamp) {
        realm.executeTransaction(r -> {
            MissedCallEntity call = r.createObject(MissedCallEntity.class, id);
            call.setCallId("call-" + id);
            call.setEquipmentUuid(lamp);
            call.setDeviceName("Desk");
            // Each call is dated id seconds in the past, so call 1 is the newer one and is listed
            // first.
            call.setCreateTime(System.currentTimeMillis() - id * 1000L);
            call.setHaveRead(0);
        });
    }

    @Test
    public void callingBackStartsAnOutgoingCallAndLeavingMarksAllRead() {
        Application app = AppStart.signedIn();
        // Granted up front so that calling back goes straight to the video screen instead of
        // asking for permissions.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.where(MissedCallEntity.class).findAll().deleteAllFromRealm());
        missed(realm, 1, "lamp-1");
        missed(realm, 2, "lamp-2");

        ActivityController<AuraMateMissedCallActivity> controller = Robolectric.buildActivity(AuraMateMissedCallActivity.class).setup();
        AuraMateMissedCallActivity screen = controller.get();
        // With calls stored locally, the empty prompt is hidden as soon as the screen is set up.
        assertEquals(View.GONE, screen.findViewById(R.id.empty_rl).getVisibility());
        RecyclerView list = screen.findViewById(R.id.missed_recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        long time = realm.where(MissedCallEntity.class).equalTo("id", 1).findFirst().getCreateTime();
        TextView date = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.missed_video_date);
        // A call from today is labelled "Today" followed by its hour and minute in 24-hour form.
        assertEquals("Today " + new SimpleDateFormat("HH:mm").format(new Date(time)), date.getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.call_now_btn).performClick();
        // Runs the click's posted work so that the call screen is started before the intent is
        // read.
        ShadowLooper.idleMainLooper();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(AuraMateRemoteVideoActivity.class.getName(), call.getComponent().getClassName());
        assertFalse(call.getBooleanExtra("isCallIn", true));
        assertEquals("lamp-1", call.getStringExtra("udidFrom"));
        assertEquals(1, realm.where(MissedCallEntity.class).equalTo("id", 1).findFirst().getHaveRead());
        // Call 2 is still unread at this point; it changes only when the screen is left, below.
        assertEquals(0, realm.where(MissedCallEntity.class).equalTo("id", 2).findFirst().getHaveRead());

        // Lets pending callbacks finish first, so only events from leaving the screen reach the
        // subscriber.
        AppStart.settle();
        Home home = new Home();
        // Registered only around destroy and unregistered right after, so that it does not stay on
        // the process-wide bus.
        EventBus.getDefault().register(home);
        controller.pause().stop().destroy();
        EventBus.getDefault().unregister(home);
        assertTrue(home.events.contains(EventType.REFRESH_MISSED_CALL));
        assertEquals(1, realm.where(MissedCallEntity.class).equalTo("id", 2).findFirst().getHaveRead());
        // Closes the Realm instance this test opened; each getDefaultInstance call needs a
        // matching close.
        realm.close();
    }

    @Test
    public void aCallFetchedOnOpeningHidesTheEmptyPrompt() {
        AppStart.signedIn();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.where(MissedCallEntity.class).findAll().deleteAllFromRealm());
        // Only clears old calls; this screen then has to get its call from the server.
        realm.close();
        Standin.start();
        try {
            Standin.store.add("missedCall", Store.item("userId", "1001", "callId", "call-1", "equipmentUuid", "lamp-1", "udid", "lamp-1",
                    "deviceName", "Desk", "createTime", System.currentTimeMillis()));
            AuraMateMissedCallActivity screen = Robolectric.buildActivity(AuraMateMissedCallActivity.class).setup().get();
            // With no local calls, the empty prompt shows at first, until the fetched call
            // replaces it.
            assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_rl).getVisibility());
            assertTrue(Start.waitFor(() -> screen.findViewById(R.id.empty_rl).getVisibility() == View.GONE));
            assertEquals(1, ((RecyclerView) screen.findViewById(R.id.missed_recyclerView)).getAdapter().getItemCount());
        } finally {
            Standin.stop();
        }
    }
}

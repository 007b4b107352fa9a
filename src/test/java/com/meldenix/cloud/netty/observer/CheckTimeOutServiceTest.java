/*
 * Seeds the default Realm with three sent commands of different ages, creates the timeout service
 * and waits for the card events it posts on the default EventBus. Cards collects only
 * device-online events, in a copy-on-write list that can be added to while the wait loop reads it.
 * The expected outcome has three parts. The command 16 s old rolls back to its dataBegin and gets
 * status 4. The one 1 s old stays at status 0. The answered row two hours old is deleted.
 */
package com.meldenix.cloud.netty.observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.meldenix.cloud.entity.realm.MessageEntity;
import com.meldenix.cloud.event.BaseEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.aurahome.ATCheckDeviceIsOnlineEvent;
import com.meldenix.cloud.ui.auramate.AppStart;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.realm.Realm;

/**
 * The timeout watch over commands sent to lamps: a command unanswered for more than 15 s rolls
 * the card back to the value from before it and is closed; a recent one waits; rows older than an
 * hour are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckTimeOutServiceTest {

    public static class Cards {
        final List<BaseEvent> events = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(ATCheckDeviceIsOnlineEvent event) {
            events.add(event);
        }
    }

    /**
     * Writes one command row for lamp-1 that expects a receipt, with createTime set age
     * milliseconds in the past; dataBegin is the value the card returns to if no reply arrives.
     */
    private static void sent(Realm realm, String uuid, String name, long age, String dataBegin) {
        realm.executeTransaction(r -> {
            MessageEntity m = new MessageEntity();
            m.setUuid(uuid);
            m.setRequestId("req-" + uuid);
            m.setName(name);
            m.setDeviceUDID("lamp-1");
            m.setType(0);
            m.setNeedReceipt(true);
            m.setDataBegin(dataBegin);
            m.setCreateTime(System.currentTimeMillis() - age);
            r.copyToRealm(m);
        });
    }

    @Test
    public void lateCommandsRollBackAndOldRowsAreDropped() throws Exception {
        AppStart.signedIn();
        Realm realm = Realm.getDefaultInstance();
        // Clears rows left by earlier tests, so only the three seeded rows can produce the single
        // expected event.
        realm.executeTransaction(r -> r.where(MessageEntity.class).findAll().deleteAllFromRealm());
        // 16 000 ms is just past the 15 s limit, 1 000 ms is well inside it, and 2 h is past the
        // one-hour drop age.
        sent(realm, "late", "LightSwitch", 16_000, "On");
        sent(realm, "fresh", "LightLevel", 1_000, "2");
        sent(realm, "old", "LightMode", 2 * 60 * 60 * 1000L, "Reading");
        // the old command was answered long ago
        realm.executeTransaction(r -> r.where(MessageEntity.class).equalTo("uuid", "old").findFirst().setStatus(4));
        Cards cards = new Cards();
        EventBus.getDefault().register(cards);
        // The service is only created; no start command is sent.
        ServiceController<CheckTimeOutService> service = Robolectric.buildService(CheckTimeOutService.class).create();
        try {
            long end = System.currentTimeMillis() + 10_000;
            // Polls for up to 10 s and pumps the main looper each round, so events queued on it
            // are delivered, until the first event arrives.
            while (cards.events.isEmpty() && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            // The extra wait and pump give a second, unexpected event time to arrive before the
            // count is checked.
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
        } finally {
            EventBus.getDefault().unregister(cards);
            // Running these in finally keeps the subscriber and the service out of later tests
            // even if the wait or an assertion fails.
            service.destroy();
        }

        assertEquals(1, cards.events.size());
        ATCheckDeviceIsOnlineEvent reset = (ATCheckDeviceIsOnlineEvent) cards.events.get(0);
        assertEquals(EventType.LIGHT_SWITCH, reset.getEventType());
        assertEquals("lamp-1", reset.getDeviceUdid());
        assertEquals("On", reset.getDataBegin());
        realm.refresh();
        // Status 4 marks the late command as closed, the same value the old row was given as
        // answered.
        assertEquals(4, realm.where(MessageEntity.class).equalTo("uuid", "late").findFirst().getStatus());
        assertEquals(0, realm.where(MessageEntity.class).equalTo("uuid", "fresh").findFirst().getStatus());
        assertNull(realm.where(MessageEntity.class).equalTo("uuid", "old").findFirst());
        realm.close();
    }
}

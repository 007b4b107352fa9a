/*
 * Opens the lamp language screen and checks which row shows its tick. The first test registers
 * Settings on the default EventBus to collect every ChangeLanguageEvent. It then picks row 1,
 * confirms the dialog, waits for "TC", and checks the lamp's system_language status and the ticks;
 * Settings is unregistered in finally. The second test posts a SYSTEM_LANGUAGE status of "CN"
 * straight to a screen opened without a language extra.
 */
package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.Start;
import com.meldenix.cloud.event.ChangeLanguageEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.aurahome.ATCheckDeviceIsOnlineEvent;
import com.meldenix.cloud.netty.bean.ReceivedMsgBodyBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.AuraHosts;

/**
 * The lamp's language, from its settings: a confirmed choice is sent to the lamp, and the lamp's
 * answer marks the language and tells the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageActivityTest {

    /**
     * Collects the language of each ChangeLanguageEvent. A CopyOnWriteArrayList lets the test read
     * the list while events are added from whatever thread posts them.
     */
    public static class Settings {
        final List<String> languages = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(ChangeLanguageEvent event) {
            languages.add(event.getLanguage());
        }
    }

    /**
     * Measures and lays out the list on every call, so each holder reflects the adapter's latest
     * binding before the row's itemView is returned.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void confirmedLanguageGoesToTheLampAndItsAnswerIsShown() {
        Application app = AppStart.signedIn();
        AppStart.online();
        Settings settings = new Settings();
        EventBus.getDefault().register(settings);
        try {
            String lamp = AuraHosts.bind("1001");
            ChangeLanguageActivity screen = Robolectric.buildActivity(ChangeLanguageActivity.class,
                    new Intent(app, ChangeLanguageActivity.class).putExtra("language", "EN").putExtra("equipmentId", lamp)).setup().get();
            RecyclerView list = screen.findViewById(R.id.language_recyclerView);
            // Opened with "EN", row 2 holds the tick. Row 1 is later shown to be "TC" and row 0
            // "CN".
            assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.select_img).getVisibility());

            row(list, 1).findViewById(R.id.language_rl).performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            confirm.findViewById(R.id.confirm_btn).performClick();
            // The wait ends only when the lamp's answer has produced a ChangeLanguageEvent
            // carrying "TC" for the settings screen.
            assertTrue(Start.waitFor(() -> settings.languages.contains("TC")));
            assertEquals("TC", AuraHosts.lampStatus(lamp, "system_language"));
            // After the answer, the tick moves from row 2 to row 1.
            assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.select_img).getVisibility());
            assertEquals(View.GONE, row(list, 2).findViewById(R.id.select_img).getVisibility());
        } finally {
            EventBus.getDefault().unregister(settings);
            AppStart.offline();
        }
    }

    @Test
    public void lampAnswerMarksItsLanguageWhenTheScreenOpenedWithoutOne() {
        Application app = AppStart.signedIn();
        ChangeLanguageActivity screen = Robolectric.buildActivity(ChangeLanguageActivity.class,
                new Intent(app, ChangeLanguageActivity.class).putExtra("equipmentId", "lamp-1")).setup().get();
        ReceivedMsgBodyBean.BodyBean.DataBean.DeviceStatusBean status = new ReceivedMsgBodyBean.BodyBean.DataBean.DeviceStatusBean();
        status.setSystem_language("CN");
        // Posted for the screen's own lamp without an extra idle. row() lays out the list
        // afterwards, so the check sees the rebinding: "CN" ticks row 0 and row 2 stays clear.
        EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.SYSTEM_LANGUAGE, "lamp-1", status));

        RecyclerView list = screen.findViewById(R.id.language_recyclerView);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.select_img).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.select_img).getVisibility());
    }
}

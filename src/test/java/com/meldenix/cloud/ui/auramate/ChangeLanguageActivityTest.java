package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.event.ChangeLanguageEvent;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.aurahome.ATCheckDeviceIsOnlineEvent;
import com.meldenix.cloud.netty.bean.ReceivedMsgBodyBean;
import com.meldenix.cloud.netty.core.LampServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The lamp's language, from its settings: a confirmed choice is sent to the lamp, and the lamp's
 * answer marks the language and tells the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageActivityTest {

    public static class Settings {
        final List<String> languages = new ArrayList<>();

        @Subscribe
        public void onEvent(ChangeLanguageEvent event) {
            languages.add(event.getLanguage());
        }
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void confirmedLanguageGoesToTheLampAndItsAnswerIsShown() throws Exception {
        Application app = AppStart.signedIn();
        try (LampServer lamp = new LampServer(app)) {
            lamp.start();
            ChangeLanguageActivity screen = Robolectric.buildActivity(ChangeLanguageActivity.class,
                    new Intent(app, ChangeLanguageActivity.class).putExtra("language", "EN").putExtra("equipmentId", "lamp-1")).setup().get();
            RecyclerView list = screen.findViewById(R.id.language_recyclerView);
            assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.select_img).getVisibility());

            row(list, 1).findViewById(R.id.language_rl).performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            confirm.findViewById(R.id.confirm_btn).performClick();
            com.google.gson.JsonObject command = lamp.readCommand();
            assertEquals("ChangeLanguage", command.get("message_name").getAsString());
            assertEquals("TC", command.get("system_language").getAsString());

            Settings settings = new Settings();
            EventBus.getDefault().register(settings);
            ReceivedMsgBodyBean.BodyBean.DataBean.DeviceStatusBean status = new ReceivedMsgBodyBean.BodyBean.DataBean.DeviceStatusBean();
            status.setSystem_language("TC");
            EventBus.getDefault().post(new ATCheckDeviceIsOnlineEvent(EventType.SYSTEM_LANGUAGE, "lamp-1", status));
            ShadowLooper.idleMainLooper();
            EventBus.getDefault().unregister(settings);
            assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.select_img).getVisibility());
            assertEquals(View.GONE, row(list, 2).findViewById(R.id.select_img).getVisibility());
            assertTrue(settings.languages.contains("TC"));
        }
        AppStart.settle();
    }
}

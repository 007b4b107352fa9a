package com.meldenix.cloud.ui.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.SittingModelChangeEvent;
import com.meldenix.cloud.ui.mirror.comm.FastBleOperationUtils;
import com.meldenix.cloud.ui.mirror.model.SittingDeviceModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The card's setting rows: each screen opens with the card's device and posts the change that the
 * sitting home sends to the device.
 */
@RunWith(RobolectricTestRunner.class)
public class SittingSettingsTest {

    private final List<SittingModelChangeEvent> changes = new ArrayList<>();
    private Application app;
    private SittingDeviceModel device;

    @Subscribe
    public void onChange(SittingModelChangeEvent event) {
        changes.add(event);
    }

    @Before
    public void setUp() {
        app = SittingTestSupport.signedIn(false);
        device = SittingTestSupport.device("Desk");
        device.setOnline(true);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        FastBleOperationUtils.setDeviceSilent(1);
        FastBleOperationUtils.setIsExperience(false);
    }

    /** As the card row starts it. */
    private <T extends Activity> T open(Class<T> cls) {
        Intent intent = new Intent(app, cls);
        intent.putExtra("deviceModel", device);
        return SittingTestSupport.start(cls, intent);
    }

    @Test
    public void volumePlusRaisesTheLevelAndPostsIt() {
        device.setSound(3);
        Activity volume = open(SittingVolumeActivity.class);

        volume.findViewById(R.id.sitting_home_plus_btn).performClick();

        assertEquals("4", ((TextView) volume.findViewById(R.id.sitting_home_vol_level_tv)).getText().toString());
        assertEquals(EventType.SITTING_CHANGE_VOLUME, changes.get(0).getEventType());
        assertEquals(4, changes.get(0).getDeviceModel().getSound());
    }

    @Test
    public void aCustomSedentaryTimeIsClampedAndComesBackToTheList() {
        device.setSedentaryTime(30);
        SittingLongSitActivity longSit = open(SittingLongSitActivity.class);

        longSit.findViewById(R.id.jing_main_sitting_rl).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(longSit).getNextStartedActivityForResult();
        assertEquals(SittingLongSitValueActivity.class.getName(), ask.intent.getComponent().getClassName());
        assertEquals(30, ask.intent.getIntExtra("longSitValue", -1));

        Activity value = SittingTestSupport.start(SittingLongSitValueActivity.class, ask.intent);
        ((EditText) value.findViewById(R.id.sitting_device_name_edt)).setText("150");
        value.findViewById(R.id.top_bar_finish).performClick();
        assertTrue(value.isFinishing());
        Intent result = shadowOf(value).getResultIntent();
        assertEquals("120", result.getStringExtra("resultLongSitValue"));

        shadowOf(longSit).receiveResult(ask.intent, shadowOf(value).getResultCode(), result);
        TextView shown = longSit.findViewById(R.id.jing_main_setting_value_tv);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals("120" + app.getString(R.string.sitting_home_sitting_min), shown.getText().toString());
        SittingModelChangeEvent last = changes.get(changes.size() - 1);
        assertEquals(EventType.SITTING_CHANGE_LONGSIT, last.getEventType());
        assertEquals(120, last.getDeviceModel().getSedentaryTime());
    }

    @Test
    public void aDeviceNameWithEmojiIsRefusedAndAPlainOneIsSaved() {
        Activity name = open(SittingDeviceNameActivity.class);
        EditText field = name.findViewById(R.id.sitting_device_name_edt);

        field.setText("Desk \uD83D\uDE00");
        name.findViewById(R.id.top_bar_finish).performClick();
        assertEquals(app.getString(R.string.sitting_ble_devicename_emoji), SittingTestSupport.toast());
        assertTrue(changes.isEmpty());
        assertFalse(name.isFinishing());

        field.setText("Study");
        name.findViewById(R.id.top_bar_finish).performClick();
        assertEquals(EventType.SITTING_CHANGE_DEVICENAME, changes.get(0).getEventType());
        assertEquals("Study", changes.get(0).getDeviceModel().getAlias());
        assertTrue(name.isFinishing());
    }

    @Test
    public void turningTheLightOffOnAMutedDeviceAsksFirstAndCancelKeepsItOn() {
        device.setLightSwitch(1);
        FastBleOperationUtils.setDeviceSilent(0);
        Activity light = open(SittingLightActivity.class);
        View toggle = light.findViewById(R.id.sitting_happy_time_switch);

        toggle.performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Dialog warn = ShadowDialog.getLatestDialog();
        assertTrue(warn.isShowing());
        assertEquals(app.getString(R.string.sitting_light_warm_msg),
                ((TextView) warn.findViewById(R.id.dialog_content)).getText().toString());
        assertTrue(changes.isEmpty());

        warn.findViewById(R.id.cancel).performClick();
        assertTrue(((com.github.iielse.switchbutton.SwitchView) toggle).isOpened());
        assertEquals(1, changes.get(0).getDeviceModel().getLightSwitch());
    }

    @Test
    public void pickingAPostureModeSendsItAndTheExperienceLocksTheListForAMinute() {
        device.setPostureMode(0);
        Activity model = open(SittingModelActivity.class);
        androidx.recyclerview.widget.RecyclerView list = model.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        list.getChildAt(1).performClick();
        assertEquals(EventType.SITTING_CHANGE_MODEL, changes.get(0).getEventType());
        assertEquals(1, changes.get(0).getDeviceModel().getPostureMode());

        TextView experience = model.findViewById(R.id.btn_standar_experience);
        experience.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.sitting_standar_experience30_alert),
                ((TextView) confirm.findViewById(R.id.dialog_content)).getText().toString());
        confirm.findViewById(R.id.confirm).performClick();
        assertFalse(experience.isEnabled());
        assertEquals(app.getString(R.string.sitting_standar_experience30_ing), experience.getText().toString());
        assertEquals(View.VISIBLE, model.findViewById(R.id.page_body_mask_view).getVisibility());

        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertTrue(experience.isEnabled());
        assertEquals(app.getString(R.string.sitting_standar_experience30), experience.getText().toString());
    }
}

package com.meldenix.cloud.ui.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.mirror.model.SittingDeviceModel;
import com.meldenix.cloud.ui.mirror.model.SittingReportModelSub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The posture report (the card's big ring) and sharing it; here without network. */
@RunWith(RobolectricTestRunner.class)
public class SittingReportTest {

    private static Intent fromCard(Application app, Class<?> cls) {
        SittingDeviceModel device = SittingTestSupport.device("Desk");
        Intent intent = new Intent(app, cls);
        intent.putExtra("deviceModel", device);
        intent.putExtra("deviceId", "" + device.getId());
        intent.putExtra("equipmentId", device.getEquipmentUID());
        return intent;
    }

    @Test
    public void offlineTheReportIsEmptyAndSharingSendsTodaysZeroEntry() {
        Application app = SittingTestSupport.signedIn(false);
        Activity report = SittingTestSupport.start(SittingReportActivity.class, fromCard(app, SittingReportActivity.class));

        assertEquals(app.getString(R.string.toast_no_connection_network), SittingTestSupport.toast());
        assertEquals(View.VISIBLE, report.findViewById(R.id.empty_rl).getVisibility());
        assertFalse(report.findViewById(R.id.user_share_btn).isEnabled());

        report.findViewById(R.id.user_share_btn).performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Intent share = SittingTestSupport.next();
        assertEquals(SittingHomeShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getBooleanExtra("FromSittingReport", false));
        @SuppressWarnings("unchecked")
        List<SittingReportModelSub> entries = (List<SittingReportModelSub>) share.getSerializableExtra("reportAllListDatas");
        assertEquals(1, entries.size());

        Activity shareScreen = SittingTestSupport.start(SittingHomeShareActivity.class, share);
        assertFalse(shareScreen.isFinishing());
        String today = new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date());
        assertEquals(today, ((android.widget.TextView) shareScreen.findViewById(R.id.sitting_share_date_value)).getText().toString());
    }
}

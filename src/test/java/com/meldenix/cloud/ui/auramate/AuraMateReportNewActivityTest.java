package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meldenix.cloud.R;
import com.meldenix.cloud.ui.auramate.reportfragment.FragmentAll;
import com.meldenix.cloud.ui.auramate.reportfragment.FragmentWeek;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The report screen a daily-report push opens: the push's report type and id choose the tab
 * (here the week report, which can be shared); the "All" segment shows all reports, without sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMateReportNewActivityTest {

    @After
    public void tearDown() {
        AppStart.settle();
    }

    @Test
    public void pushOpensItsReportTabAndSegmentsSwitchTabs() {
        Application app = AppStart.signedIn();
        AuraMateReportNewActivity reports = Robolectric.buildActivity(AuraMateReportNewActivity.class,
                new Intent(app, AuraMateReportNewActivity.class).putExtra("equipmentId", "lamp-1")
                        .putExtra("reportId", "12").putExtra("type", "2")).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment week = reports.getSupportFragmentManager().findFragmentById(R.id.layFragme);
        assertTrue(week instanceof FragmentWeek);
        assertEquals("2", week.getArguments().getString("type"));
        assertEquals("12", week.getArguments().getString("reportId"));
        assertEquals("lamp-1", week.getArguments().getString("equipmentId"));
        assertEquals(View.VISIBLE, reports.findViewById(R.id.user_share_btn).getVisibility());

        TextView all = ReflectionHelpers.getField(reports.findViewById(R.id.segmentview), "leftTextView");
        all.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(reports.getSupportFragmentManager().findFragmentById(R.id.layFragme) instanceof FragmentAll);
        assertEquals(View.GONE, reports.findViewById(R.id.user_share_btn).getVisibility());
    }
}

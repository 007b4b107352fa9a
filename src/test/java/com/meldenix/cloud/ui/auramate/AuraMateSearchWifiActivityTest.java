/*
 * Drives the network search screen under Robolectric with shadowed permissions, location and Wi-Fi
 * scan results, then checks the listed rows and the intent that a row tap starts. network() builds
 * the ScanResult values that are handed to the WifiManager shadow before the activity is built, so
 * they are in place when the screen starts. The main looper is drained after setup so the list is
 * filled before its rows are counted.
 */
package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/**
 * Searching networks for a lamp: each network name and security is listed once (unnamed ones
 * dropped), and choosing one goes to the password step with its name.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMateSearchWifiActivityTest {

    @After
    public void tearDown() {
        AppStart.settle();
    }

    /**
     * Builds a ScanResult with only SSID and capabilities set; every other field keeps its default
     * value.
     */
    private static ScanResult network(String ssid, String capabilities) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        r.capabilities = capabilities;
        return r;
    }

    @Test
    public void listsEachNetworkOnceAndPassesTheChosenName() {
        Application app = AppStart.signedIn();
        // Permissions and an enabled GPS provider are set before the activity is built, so they
        // are already in place when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Four results go in: "Home" twice with the same security, one with an empty SSID, and
        // "Cafe". The expected count of 2 is Home once plus Cafe, with the empty name dropped.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Arrays.asList(
                network("Home", "[WPA2-PSK]"), network("Home", "[WPA2-PSK]"), network("", "[ESS]"), network("Cafe", "[ESS]")));

        AuraMateSearchWifiActivity search = Robolectric.buildActivity(AuraMateSearchWifiActivity.class,
                new Intent(app, AuraMateSearchWifiActivity.class).putExtra("noNeedKey", true).putExtra("equipmentId", "lamp-1")).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = search.findViewById(R.id.rv_wifi);
        assertEquals(2, list.getAdapter().getItemCount());

        // The list is measured and laid out by hand at 1080x1920. Without a layout pass,
        // findViewHolderForAdapterPosition returns null and the row cannot be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Position 1 is the second listed network, which the ssid assertion below shows is "Cafe".
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent wifi = shadowOf(app).getNextStartedActivity();
        assertEquals(AuraMateWifiActivity.class.getName(), wifi.getComponent().getClassName());
        assertEquals("Cafe", wifi.getStringExtra("ssid"));
        // The equipmentId from the start intent must come through unchanged.
        assertEquals("lamp-1", wifi.getStringExtra("equipmentId"));
    }
}

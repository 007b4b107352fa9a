/*
 * Sets up the phone state the first binding step reads: location permission and GPS, an active
 * Wi-Fi connection whose WifiInfo reports "Home", and one saved WifiHistoryEntity in Realm. The
 * screen is opened with noNeedKey false, and its current-network row and history list are checked.
 * A tap on that row must carry both the name and the saved password into the Wi-Fi entry screen.
 * The Realm instance opened for setup is closed at the end.
 */
package com.meldenix.cloud.ui.auramate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.entity.realm.WifiHistoryEntity;
import com.meldenix.cloud.preferences.FirstPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import io.realm.Realm;

/**
 * The first step of binding a lamp, as the menu opens it: the phone's current Wi-Fi is offered
 * (its quoted name shown plain) with the password saved for it, and networks used before are listed.
 */
@RunWith(RobolectricTestRunner.class)
public class AuraMateWifiHistoryActivityTest {

    @After
    public void tearDown() {
        AppStart.settle();
    }

    @Test
    public void currentNetworkIsOfferedWithItsSavedPassword() {
        Application app = AppStart.signedIn();
        // setIsFirstAuraMateLocation(false) is stored before the screen starts.
        FirstPreferences.getInstance(app).setIsFirstAuraMateLocation(false);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The active network is reported as connected and of TYPE_WIFI, alongside the WifiInfo set
        // on the WifiManager below.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        Realm realm = Realm.getDefaultInstance();
        // The transaction first deletes every history entry, so "Home" is the only saved network.
        // It is created with "Home" as its key, password "pw-home", and createTime 1.
        realm.executeTransaction(r -> {
            r.where(WifiHistoryEntity.class).findAll().deleteAllFromRealm();
            WifiHistoryEntity saved = r.createObject(WifiHistoryEntity.class, "Home");
            saved.setPassword("pw-home");
            saved.setCreateTime(1L);
        });

        AuraMateWifiHistoryActivity history = Robolectric.buildActivity(AuraMateWifiHistoryActivity.class,
                new Intent(app, AuraMateWifiHistoryActivity.class).putExtra("noNeedKey", false)).setup().get();
        assertEquals(View.VISIBLE, history.findViewById(R.id.rv_history_net).getVisibility());
        assertEquals("Home", ((TextView) history.findViewById(R.id.tv_current_name)).getText().toString());

        history.findViewById(R.id.rl_current_net).performClick();
        Intent wifi = shadowOf(app).getNextStartedActivity();
        assertEquals(AuraMateWifiActivity.class.getName(), wifi.getComponent().getClassName());
        assertEquals("Home", wifi.getStringExtra("ssid"));
        // The password comes from the Realm entry matching the current SSID and is passed on as
        // the "password" extra.
        assertEquals("pw-home", wifi.getStringExtra("password"));
        realm.close();
    }
}

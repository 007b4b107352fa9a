/*
 * Covers picking a network on the Wi-Fi list screen, the GenerateMp3Service that fetches the sound
 * wave, and the connecting screen that plays it. Shadowed WifiManager scan results feed the list,
 * while LocalApi answers the device paths and serves the wave file. The service reports its
 * outcome through sticky EventBus events, which the tests poll with LocalApi.await. The last test
 * chains the service, the player and the success screen, and ends with the saved network in Realm.
 */
package com.meldenix.cloud.ui.et.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldenix.cloud.R;
import com.meldenix.cloud.adapter.WifiAdapter;
import com.meldenix.cloud.entity.realm.EtWifiHistoryEntity;
import com.meldenix.cloud.event.DownloadMp3FailedEvent;
import com.meldenix.cloud.event.DownloadMp3SuccessEvent;
import com.meldenix.cloud.ui.et.LocalApi;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import io.realm.Realm;

/** Job 7: pick a 2.4 GHz network, make the sound wave and learn that the ET joined it. */
@RunWith(RobolectricTestRunner.class)
public class WifiSetupTest {

    private Application app;
    private LocalApi api;

    @Before
    public void setUp() throws Exception {
        LocalApi.signIn();
        app = RuntimeEnvironment.getApplication();
        api = new LocalApi();
        // Sticky events stay on the default EventBus across tests, so an old success or failure
        // event would end the waits at once.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * ScanResult's fields are public, so a bare instance with just SSID, frequency in MHz and
     * level in dBm is enough for the list.
     */
    private static ScanResult scan(String ssid, int frequency, int level) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        r.frequency = frequency;
        r.level = level;
        return r;
    }

    @Test
    public void theListKeeps24GHzNetworksStrongestFirstAndTheChosenOneStartsTheWave() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Fast, at 5180 MHz, is in the 5 GHz band. The others are 2.4 GHz channels at -70, -50 and
        // -60 dBm.
        shadowOf(wifi).setScanResults(Arrays.asList(scan("Far", 2412, -70), scan("Fast", 5180, -40),
                scan("Near", 2437, -50), scan("Mid", 2462, -60)));
        EtWifiListActivity list = Robolectric.buildActivity(EtWifiListActivity.class,
                new Intent(app, EtWifiListActivity.class).putExtra("deviceId", "7")).setup().get();
        RecyclerView rv = list.findViewById(R.id.et_wifi_recyclerView);
        WifiAdapter adapter = (WifiAdapter) rv.getAdapter();
        // Only the three 2.4 GHz networks remain.
        assertEquals(3, adapter.getItemCount());
        StringBuilder order = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder h = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(h, i);
            order.append(LocalApi.texts(h.itemView));
        }
        // The pattern needs Near, Mid and Far in that order, sorted by level -50, -60, -70, and
        // lets other row texts sit between them.
        assertTrue(order.toString(), order.toString().matches("Near\\|.*Mid\\|.*Far\\|.*"));

        // Row 0 is Near, the strongest network, so clicking it fills the connect form with that
        // name.
        LocalApi.clickItem(rv, 0, 0);
        assertEquals("Near", ((TextView) list.findViewById(R.id.et_connect_wifi_name_tv)).getText().toString());
        ((EditText) list.findViewById(R.id.et_connect_wifi_password_edt)).setText("secret12");
        list.findViewById(R.id.et_wifi_next_step_btn).performClick();
        // The next step starts the service with the network and the device id from the list's
        // intent, then opens the reset screen.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(GenerateMp3Service.class.getName(), service.getComponent().getClassName());
        assertEquals("Near", service.getStringExtra("ssid"));
        assertEquals("secret12", service.getStringExtra("password"));
        assertEquals("7", service.getStringExtra("deviceId"));
        assertEquals(WifiConnectResetActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNoScanResultsYetTheListIsEmpty() {
        // A null scan list, as before any scan has run, must give zero rows.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(null);
        EtWifiListActivity list = Robolectric.buildActivity(EtWifiListActivity.class,
                new Intent(app, EtWifiListActivity.class).putExtra("deviceId", "7")).setup().get();
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.et_wifi_recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aWaveTheServerDoesNotHaveIsReportedAsAFailure() {
        // waveAutoPath points at the local server, but /wave.mp3 has no reply, so its download
        // gets a 404 with an empty body.
        api.reply("v1/device/network/audio/7", 1000, "{\"createTime\":\"c1\",\"waveAutoPath\":\"" + api.url("/wave.mp3") + "\"}");
        Intent start = new Intent(app, GenerateMp3Service.class).putExtra("ssid", "Near").putExtra("password", "secret12").putExtra("deviceId", "7");
        // startCommand with flags 0 and startId 1 delivers the intent as a normal first start.
        Robolectric.buildService(GenerateMp3Service.class, start).create().startCommand(0, 1);
        LocalApi.await(() -> EventBus.getDefault().getStickyEvent(DownloadMp3FailedEvent.class) != null);
        assertNull(EventBus.getDefault().getStickyEvent(DownloadMp3SuccessEvent.class));
    }

    @Test
    public void aRestartWithoutItsIntentEndsTheService() {
        GenerateMp3Service service = Robolectric.buildService(GenerateMp3Service.class).create().get();
        // The system passes a null intent when it restarts a service. Answering START_NOT_STICKY
        // keeps it from being restarted again.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 1));
    }

    @Test
    public void theWaveIsFetchedPlayedAndTheJoinedNetworkRemembered() throws Exception {
        // The audio path gives createTime c1 and the wave's address, /wave.mp3 serves the raw
        // bytes, and the ok path acknowledges the join.
        api.reply("v1/device/network/audio/7", 1000, "{\"createTime\":\"c1\",\"waveAutoPath\":\"" + api.url("/wave.mp3") + "\"}")
                .replyRaw("/wave.mp3", "ID3-wave")
                .reply("v1/device/network/ok/7", 1000, "null");
        Intent start = new Intent(app, GenerateMp3Service.class).putExtra("ssid", "Near").putExtra("password", "secret12").putExtra("deviceId", "7");
        Robolectric.buildService(GenerateMp3Service.class, start).create().startCommand(0, 1);
        LocalApi.await(() -> EventBus.getDefault().getStickyEvent(DownloadMp3SuccessEvent.class) != null);
        DownloadMp3SuccessEvent ready = EventBus.getDefault().getStickyEvent(DownloadMp3SuccessEvent.class);
        File mp3 = new File(app.getCacheDir(), "temp/" + ready.getMp3Name());
        // The network's name and password must reach the server, and the wave must be stored under
        // cache/temp with the name the event reports.
        assertTrue(api.sent("ssid=Near") && api.sent("password=secret12"));
        assertTrue(mp3.exists());

        // Registers that file path with Robolectric's media player as 100 ms long with no
        // preparation delay, so the connecting screen can prepare and finish playing it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app.getCacheDir().getPath() + "/temp/" + ready.getMp3Name()),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        Intent connecting = new Intent(app, WifiConnectingActivity.class).putExtra("ssid", "Near").putExtra("password", "secret12").putExtra("deviceId", "7");
        Robolectric.buildActivity(WifiConnectingActivity.class, connecting).setup();
        // Moves the main looper's clock 500 ms so the screen's delayed work runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        LocalApi.await(() -> shadowOf(app).peekNextStartedActivity() != null);

        assertEquals(WifiConnectSuccessActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The success report reuses createTime c1 from the audio answer.
        assertTrue(api.sent("createTime=c1"));
        // The joined network is kept in Realm under its SSID, together with its password.
        EtWifiHistoryEntity saved = Realm.getDefaultInstance().where(EtWifiHistoryEntity.class).equalTo("ssid", "Near").findFirst();
        assertNotNull(saved);
        assertEquals("secret12", saved.getPassword());
    }
}

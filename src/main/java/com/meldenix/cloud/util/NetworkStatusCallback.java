/*
 * Listens for connectivity callbacks and reacts only when a network becomes available. At that
 * point it checks the system's active network. If that network is connected, it posts a
 * force-update check event once for each distinct Network object it sees. Otherwise it shows an
 * offline toast. The other callbacks only log or pass through to the superclass.
 */
package com.meldenix.cloud.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.ToastUtils;
import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.UpdateEvent;
import com.meldenix.czurutils.log.CZURLogUtilsKt;

import org.greenrobot.eventbus.EventBus;

public class NetworkStatusCallback extends ConnectivityManager.NetworkCallback {
    private static final String TAG = "NetworkStatusCallback";
    private Context context;
    private ConnectivityManager manager;

    public NetworkStatusCallback(Context context) {
        this.context = context;
        manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        CZURLogUtilsKt.logD(TAG + ".onAvailable.network=" + network);
        isNetworkEnable(network);
    }

    @Override
    public void onLosing(Network network, int maxMsToLive) {
        super.onLosing(network, maxMsToLive);
        CZURLogUtilsKt.logD(TAG + ".onLosing");
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        CZURLogUtilsKt.logD(TAG + ".onLost");
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        super.onLinkPropertiesChanged(network, linkProperties);
    }

    /**
     * Holds the last network for which the update event was posted. The comparison uses reference
     * inequality, so a new Network object for the same network posts the event again.
     */
    private Network network = null;

    private void isNetworkEnable(Network network) {
        // The connection check uses the active network, not the network passed in, so a
        // non-default network becoming available can still trigger the offline toast.
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.getState() == NetworkInfo.State.CONNECTED) {
            if (this.network != network) {
                EventBus.getDefault().post(new UpdateEvent(EventType.CHECK_FORCE_NEW_VERSION));
                this.network = network;
            }
        } else {
            ToastUtils.showShort("当前为离线状态,不可用");
        }
    }
}

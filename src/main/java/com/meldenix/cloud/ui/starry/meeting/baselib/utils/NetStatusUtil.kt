/*
 * Tracks whether the device has Ethernet, Wi-Fi or no network, and exposes the result as LiveData.
 * `startWatching` registers a `ConnectivityManager` callback for those two transports. Each
 * callback event stores or clears one (id, capabilities) pair per transport, keyed by
 * `Network.toString()`. `updateNetStatus` then recomputes the status, with Ethernet winning over
 * Wi-Fi. `stopWatching` unregisters the callback, empties both slots and posts `NO_NET_WORK`.
 */
package com.meldenix.cloud.ui.starry.meeting.baselib.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meldenix.czurutils.log.logI
import com.meldenix.czurutils.log.logV

class NetStatusUtil(val context: Context) {
    enum class NetStatus { NO_NET_WORK, WIFI, ETHERNET }

    /**
     * Starts as `NO_NET_WORK` and stays so until a callback reports a network.
     */
    private val _netStatus = MutableLiveData(NetStatus.NO_NET_WORK)

    val netStatus: LiveData<NetStatus> = _netStatus

    /**
     * Each transport keeps one slot, so a second Wi-Fi network replaces the first.
     */
    private var wifiNetWork: Pair<String, NetworkCapabilities>? = null
    private var ethernetNetWork: Pair<String, NetworkCapabilities>? = null

    /**
     * Lazy, so the system service is first looked up when watching starts or stops.
     */
    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * Matches networks that have either the Wi-Fi or the Ethernet transport.
     */
    private val networkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        .build()

    private val networkCallBack = NetworkCallbackImpl()
    fun startWatching() {
        connectivityManager.registerNetworkCallback(networkRequest, networkCallBack)
    }

    fun stopWatching() {
        connectivityManager.unregisterNetworkCallback(networkCallBack)
        wifiNetWork = null
        ethernetNetWork = null
        updateNetStatus()
    }

    private fun updateNetWork(netId: String, networkCapabilities: NetworkCapabilities) {
        // Wi-Fi is tested first, so capabilities reporting both transports are stored as Wi-Fi.
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            logV("更新WIFI")
            wifiNetWork = netId to networkCapabilities
        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            logV("更新有线网")
            ethernetNetWork = netId to networkCapabilities
        } else {
            logV("其他网络:$networkCapabilities")
        }
        updateNetStatus()
    }

    /**
     * Only the slot whose id matches is cleared. An unknown id is logged, but the status is still
     * recomputed.
     */
    private fun clearNetwork(networkID: String) {
        if (ethernetNetWork?.first == networkID) {
            ethernetNetWork = null
        } else if (wifiNetWork?.first == networkID) {
            wifiNetWork = null
        } else
            logI("未知ID:$networkID")
        updateNetStatus()
    }

    /**
     * Uses `postValue` because network callbacks are not delivered on the main thread. Several
     * quick posts may merge into the latest value before observers run.
     */
    private fun updateNetStatus() {
        if (ethernetNetWork != null) {
            _netStatus.postValue(NetStatus.ETHERNET)
        } else if (wifiNetWork != null) {
            _netStatus.postValue(NetStatus.WIFI)
        } else {
            _netStatus.postValue(NetStatus.NO_NET_WORK)
        }
    }

    /**
     * 当前wifi状态 [0,1,2]
     */
    fun getWifiSignalLevel(): Int {
        // Maps the signal strength stored with the last Wi-Fi capabilities to levels 0–2. Returns
        // -1 when no Wi-Fi is stored.
        return wifiNetWork?.let { WifiManager.calculateSignalLevel(it.second.signalStrength, 3) }
            ?: -1
    }

    /**
     * An inner class, so it can reach the outer slots and `connectivityManager`.
     */
    private inner class NetworkCallbackImpl : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            logV("网络已连接")
            // If the capabilities come back null, nothing is stored until `onCapabilitiesChanged`
            // delivers them.
            connectivityManager.getNetworkCapabilities(network)?.apply {
                updateNetWork(network.toString(), this)
                logV("能否访问互联网-${this.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)}")
            }
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities,
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            logV("网络变化")
            updateNetWork(network.toString(), networkCapabilities)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            logV("网络已断开-$network")
            // Clears by the same `toString` key used when the network was stored.
            clearNetwork(network.toString())
        }
    }
}

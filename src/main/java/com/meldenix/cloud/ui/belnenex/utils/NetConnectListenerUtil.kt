/*
 * Broadcasts network connectivity changes to registered NetStateListener objects. init registers a
 * system callback: on API 27 and above a default-network callback on ConnectivityManager, and
 * below that a utility-library status listener. Both paths feed tellAllListenerNetChanged, which
 * passes true on connect and false on loss to each listener in the list. The manager and callback
 * are shared singleton state. unregistNetListener drops the system callback once the last listener
 * leaves, and addNetListener runs init again when it finds a manager but no callback.
 */
package com.meldenix.cloud.ui.belnenex.utils

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import java.util.concurrent.CopyOnWriteArrayList
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.meldenix.czurutils.log.logI

@SuppressLint("StaticFieldLeak")
object NetConnectListenerUtil {

    /**
     * Set only by the API 27+ branch of init, so it stays null on older devices.
     */
    var manager: ConnectivityManager? = null
    var callback: ConnectivityManager.NetworkCallback? = null
    /**
     * 新集合
     */
    var listenerList: MutableList<NetStateListener> = CopyOnWriteArrayList<NetStateListener>()

    interface NetStateListener {
        fun onNetConnectedChange(isConnect: Boolean)
    }

    @Synchronized
    fun addNetListener(netStateListener: NetStateListener) {
        // Runs init only when a manager exists but the callback is null, which is the state
        // unregistNetListener leaves after the last listener is removed.
        if (callback == null && manager != null) {
            init()
        }
        listenerList.add(netStateListener)
    }

    /**
     * Unlike unregistNetListener, this never unregisters the system callback, even when the list
     * becomes empty.
     */
    fun removeNetListener(netStateListener: NetStateListener) {
        listenerList.remove(netStateListener)
    }

    fun init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            manager = Utils.getApp().getSystemService(ConnectivityManager::class.java)
            callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    logI("网络环境监听-onAvailable")
                    tellAllListenerNetChanged(true)
                }

                override fun onLost(network: Network) {
                    logI("网络环境监听-onLost")
                    tellAllListenerNetChanged(false)
                }
            }
            // The cast is needed because callback is a nullable var. The callback follows
            // whichever network the system treats as default.
            manager?.registerDefaultNetworkCallback(callback as ConnectivityManager.NetworkCallback)
        } else {
            NetworkUtils.registerNetworkStatusChangedListener(object :
                NetworkUtils.OnNetworkStatusChangedListener {
                override fun onDisconnected() {
                    tellAllListenerNetChanged(false)
                    logI("网络环境监听-onDisconnected")
                }

                override fun onConnected(networkType: NetworkUtils.NetworkType?) {
                    tellAllListenerNetChanged(true)
                    logI("网络环境监听-onConnected")
                }
            })
        }
    }

    @Synchronized
    fun unregistNetListener(netStateListener: NetStateListener) {
        listenerList.remove(netStateListener)
        // The system callback is dropped only after the last listener leaves. Nulling callback is
        // what lets addNetListener re-register later.
        if (listenerList.isEmpty()) {
            callback?.let {
                manager?.unregisterNetworkCallback(it)
            }
            callback = null
        }
    }

    //告知所有监听者网络变化结果
    fun tellAllListenerNetChanged(isConnected: Boolean) {
        // The list is a copy-on-write list, so iteration sees a stable snapshot while
        // listeners are added or removed.
        for (listener in listenerList) {
            listener.onNetConnectedChange(isConnected)
        }
    }

}

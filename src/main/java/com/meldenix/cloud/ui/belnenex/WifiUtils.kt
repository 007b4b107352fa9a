/*
 * Singleton BroadcastReceiver that joins a Wi-Fi network by SSID and password and reports success
 * or failure through a single callback. connectWiFi first records the current connection as the
 * "last" network, registers itself for Wi-Fi and network state broadcasts, and arms a 10-second
 * timeout. It then takes the API 29+ path (a NetworkRequest with a WifiNetworkSpecifier) or the
 * older path (adding or enabling a WifiConfiguration). onReceive reports true when a CONNECTED
 * broadcast names the target SSID, cancelling the timeout and unregistering; otherwise the timeout
 * reports false. reConnectWifi later uses the saved last values to return to the previous network.
 */
package com.meldenix.cloud.ui.belnenex

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog

class WifiUtils private constructor(context: Context):BroadcastReceiver() {
    var context: Context = context
    /**
     * Both this WifiInfo and the configuration list below are read once at construction and are
     * never refreshed afterwards.
     */
    private val mWifiManager: WifiManager = this.context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val mWifiInfo: WifiInfo = mWifiManager.connectionInfo
    var wifiList: List<ScanResult>? = null
        private set
    val configuration: List<WifiConfiguration> = mWifiManager.configuredNetworks
    /**
     * The no-argument Handler binds to the looper of the thread that runs the constructor, which
     * is the first caller of getInstance.
     */
    val handler = Handler()
    /**
     * Target name without quotes; onReceive strips the quotes from the connected SSID before
     * comparing it with this value.
     */
    var SSID = ""
    var listen : ((isConnected: Boolean)->Unit)? = null
    var filter: IntentFilter? = null
    var lastWifiInfo: WifiInfo? =null
    /**
     * -1 means no previous network was recorded, and reConnectWiFiForP skips enableNetwork for
     * that value.
     */
    var lastNetWorkId =-1
    var lastSSID =""
    var isDeviceOnline =true

    /**
     * The receiver is registered before the connection attempt starts, so state broadcasts raised
     * during the attempt reach onReceive.
     */
    fun connectWiFi(ssid: String, password: String, mListen: (isConnected: Boolean) ->Unit) {
        this.SSID = ssid
        this.listen = mListen
        this.filter = IntentFilter()
        filter!!.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        filter!!.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        context.registerReceiver(this,filter, Context.RECEIVER_NOT_EXPORTED)

        // The prior connection must be captured here, before either connect path switches
        // networks, or reConnectWifi would only see the new target.
        val wifiInfo = mWifiManager.connectionInfo
        lastWifiInfo =wifiInfo
        lastSSID =wifiInfo.ssid
        lastNetWorkId =wifiInfo.networkId
        println("lastWifiInfo=$lastWifiInfo")
        println("lastSSID=$lastSSID")
        println("lastNetWorkId=$lastNetWorkId")

        //10秒后如果还未连接成功，取消广播和handler
        handler.postDelayed({
            // If onReceive has already matched the SSID, it calls removeCallbacksAndMessages, so
            // this runnable never runs and false is not reported after true.
            listen?.invoke(false)
            context.unregisterReceiver(this)
            handler.removeCallbacksAndMessages(null)
        },10000)
        // Build.VERSION_CODES.Q is API 29, the level at which WifiNetworkSpecifier requests are
        // available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectWiFiForQ(ssid, password, mListen)
        }else{
            connectWiFiForP(ssid, password, mListen)
        }
    }


    /**
     * A saved configuration whose quoted SSID matches is reused; otherwise a new WPA-PSK
     * configuration is added. In both cases enableNetwork is called with true so that the other
     * saved networks are disabled.
     */
    private fun connectWiFiForP(ssid: String, password: String, mListen: (isConnected: Boolean) ->Unit) {
        val wificonfi = IsExsits(ssid)
        println("wificonfi=$wificonfi")
        if (wificonfi == null) {
            val newWifiConfig = setWifiParamsPassword(ssid, password)
            println("newWifiConfig=$newWifiConfig")
            println("newWifiConfig.SSID=${newWifiConfig.SSID}")
            // 关联新的网络configuration
            val networkId = mWifiManager.addNetwork(newWifiConfig)
            println("networkId=$networkId")
            mWifiManager.enableNetwork(networkId, true)
        } else {
            println("wificonfi.networkId=${wificonfi.networkId}")
            mWifiManager.enableNetwork(wificonfi.networkId, true)
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun connectWiFiForQ(ssid: String, password: String, mListen: (isConnected: Boolean) ->Unit) {
        // The specifier takes the raw SSID and passphrase without the surrounding quotes that
        // WifiConfiguration uses.
        val specifier = WifiNetworkSpecifier.Builder()
            .setSsid(ssid)
            .setWpa2Passphrase(password)
            .build()
        val request =
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
                .setNetworkSpecifier(specifier)
                .build()
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .requestNetwork(
                    request,
                    object : ConnectivityManager.NetworkCallback() {
                        // These callbacks only log; success is reported to the listener only
                        // through the NETWORK_STATE_CHANGED broadcast handled in onReceive.
                        override fun onAvailable(network: Network) {
                            super.onAvailable(network)
                            println("onAvailable.连接建立成功.network=$network")
                        }
                        override fun onUnavailable() {
                            super.onUnavailable()
                            println("onUnavailable.连接建立失败")
                        }
                    }
                )
    }

    /**
     * 检查这个要连接的wifi信息是否已经存在，存在则返回其配置
     */
    private fun IsExsits(SSID: String): WifiConfiguration? {
        // Saved SSIDs carry surrounding quotes, so "Home" is compared against "\"Home\"". The
        // first match is returned, and null is returned when none matches.
        val existingConfigs = mWifiManager.configuredNetworks
        for (existingConfig in existingConfigs) {
            if (existingConfig.SSID == "\"$SSID\"") {
                return existingConfig
            }
        }
        return null
    }

    /**
     * 设置wifi参数
     */
    private fun setWifiParamsPassword(SSID: String, password: String): WifiConfiguration {
        val config = WifiConfiguration()
        // WifiConfiguration expects ASCII SSIDs and passphrases in quotes, for example ssid Home
        // becomes "\"Home\"" and password abc becomes "\"abc\"".
        config.SSID = "\"$SSID\""
        config.preSharedKey = "\"$password\""
        //需隐藏网络
        config.hiddenSSID = true
        config.status = WifiConfiguration.Status.ENABLED
        // The configuration is WPA-PSK over RSN with open auth, and it allows both TKIP and CCMP
        // as group and pairwise ciphers.
        config.allowedAuthAlgorithms.clear()
        config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
        config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
        config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
        config.allowedProtocols.set(WifiConfiguration.Protocol.RSN)
        return config
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == WifiManager.NETWORK_STATE_CHANGED_ACTION
        ){
            // NetworkInfo comes from the broadcast extra; if it is missing, both state checks are
            // false and nothing happens.
            val networkInfo: NetworkInfo? = intent?.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO)
            if (networkInfo?.state == NetworkInfo.State.DISCONNECTED) {
                //wifi断开，无连接

            } else if (networkInfo?.state == NetworkInfo.State.CONNECTED) {
                //wifi处于连接中
                //获取和设定和WifiManager有关的信息
                //定义WifiManager对象
                val mWifi = context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
                //拿到当前连接Wifi
                val wifiInfo = mWifi .connectionInfo
                Log.d("WY+", "wifiInfo: $wifiInfo")
                //获取当前连接Wifi名字
                Log.d("WY+", "连接到网络: ${wifiInfo.ssid}")
                // WifiInfo.ssid is quoted, so replace removes every quote character, for example
                // "\"Home\"" becomes "Home", which equals SSID "Home".
                if (wifiInfo.ssid.replace("\"","") == SSID){
                    listen?.invoke(true)
                    //连接成功，取消广播，并且取消handler
                    handler.removeCallbacksAndMessages(null)
                    // The receiver is unregistered through the Context passed to onReceive, not
                    // through the stored context field.
                    context?.unregisterReceiver(this)
                }
            }
        }else if ((intent?.action ?: "") == "android.net.wifi.WIFI_STATE_CHANGED") {
            // This branch matches the literal value of WIFI_STATE_CHANGED_ACTION and only logs. A
            // missing extra defaults to DISABLED.
            when (intent!!.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED)) {
                WifiManager.WIFI_STATE_DISABLED ->
                    Log.d("WY+","系统关闭wifi ")
                WifiManager.WIFI_STATE_ENABLED ->
                    Log.d("WY+","系统开启wifi ")
            }
        }
    }

    /**
     * Stores the latest scan results in wifiList, unfiltered, and logs each entry.
     */
    fun getWifiList_2() {
        wifiList =mWifiManager.scanResults
        logScanResult()
    }

    /**
     * Drops entries with null or blank SSIDs, groups the rest by SSID and keeps the first result
     * of each group. For example, two "Home" entries and one blank entry yield one result, in the
     * order each SSID first appeared.
     */
    private fun getScanResults(): List<ScanResult> {
        val scanResults: List<ScanResult>? = mWifiManager.getScanResults()
        val resultMap = scanResults
            ?.filter { !it.SSID.isNullOrBlank() }
            ?.groupBy { it.SSID }

        val res: MutableList<ScanResult> = mutableListOf<ScanResult>()
        if (!resultMap.isNullOrEmpty()) {
            Log.d("WY+", "resultMap：$resultMap")
            for (entry in resultMap) {
                val key = entry.key
                val list = entry.value
                if (list.firstOrNull() != null){
                    res.add(list.first())
                }
            }
        }
        return res
    }

    /**
     * On API 33 and above the WifiSsid object is logged instead of the SSID string.
     */
    private fun logScanResult() {
        wifiList?.forEach {
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
                Log.d("WY+","(api ${33})ssid:${it.wifiSsid},it=${it}")
            }else{
                Log.d("WY+","ssid:${it.SSID},it=${it}")
            }
        }
    }

    /**
     * 重新连接上次的wifi
     */
    public fun reConnectWifi(){
        // This method relies on the values captured by the most recent connectWiFi call; before
        // any call, lastSSID is empty and lastNetWorkId is -1.
        println("reConnectWifi")
        println("lastWifiInfo=$lastWifiInfo")
        println("lastNetWorkId=$lastNetWorkId")
        println("lastSSID=$lastSSID")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            reConnectWiFiForQ()
        }else{
            reConnectWiFiForP()
        }
    }

    /**
     * Re-enables the previously recorded network id, taken first from lastWifiInfo and then from
     * lastNetWorkId when that is not -1, disabling the other networks.
     */
    fun reConnectWiFiForP(){
        if (lastWifiInfo!=null){
            mWifiManager.enableNetwork(lastWifiInfo!!.networkId, true)
        }
        if (lastNetWorkId!=-1){
            mWifiManager.enableNetwork(lastNetWorkId, true)
        }
    }

    /**
     * Shows a dialog that cannot be dismissed by cancelling; OK opens the system Wi-Fi settings
     * panel with request code 100, so the activity's onActivityResult can identify the return.
     */
    private fun reConnectWiFiForQNew(activity: Activity){
        AlertDialog.Builder(context)
            .setTitle("打开 Wi-Fi 设置")
            .setMessage("在 Wi-Fi 设置中查找可用网络")
            .setPositiveButton(android.R.string.ok) { dialogInterface, i ->
                activity.startActivityForResult(
                    Intent(Settings.Panel.ACTION_WIFI),
                    100 // request code for result
                )
                dialogInterface.dismiss()
            }
            .setCancelable(false)
            .create()
            .show()
    }


    @RequiresApi(Build.VERSION_CODES.Q)
    private fun reConnectWiFiForQ() {
        // WifiInfo.ssid 带引号，WifiNetworkSpecifier 需要不带引号的名字
        val specifier = WifiNetworkSpecifier.Builder()
            .setSsid(lastSSID.removeSurrounding("\""))
            .build()
        // Unlike connectWiFiForQ, this request sets no passphrase; only the unquoted previous SSID
        // is used, for example "\"Home\"" becomes "Home".
        val request =
            NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
                .setNetworkSpecifier(specifier)
                .build()
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .requestNetwork(
                request,
                object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        super.onAvailable(network)
                        println("onAvailable.连接建立成功.network=$network")
                    }
                    override fun onUnavailable() {
                        super.onUnavailable()
                        println("onUnavailable.连接建立失败")
                    }
                }
            )
    }


    companion object {
        @Volatile
        var instance: WifiUtils? =null
        /**
         * Double-checked locking creates at most one instance. The context from the first call is
         * kept, and the context arguments of later calls are ignored.
         */
        fun getInstance(context: Context): WifiUtils {
            if (instance==null) {
                synchronized(WifiUtils::class) {
                    if (instance==null) {
                        instance = WifiUtils(context)
                    }
                }
            }
            return instance!!
        }
    }
}

package com.meldenix.cloud.ui.belnenex

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Log

/**
 * Both results are only logged under the BelneNexActivity tag; a failure triggers no retry.
 */
class ServiceResolveListener : NsdManager.ResolveListener {
    override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        Log.e("BelneNexActivity", "Resolve failed: $errorCode")
    }

    override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
        Log.e("BelneNexActivity", "Resolve Succeeded. $serviceInfo")
        val port = serviceInfo.port
        val host = serviceInfo.host
        //mark：已知的服务地址
    }
}

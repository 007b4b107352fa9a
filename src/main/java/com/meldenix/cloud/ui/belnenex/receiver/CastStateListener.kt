/*
 * Keeps one receiver and a callback list for the whole process. initListener registers the
 * receiver at most once, and registerCallback and unregisterCallback edit the list under the
 * instance lock. onReceive calls every listed callback with the mapped state. Because
 * registerReceiver is given no handler, callbacks run on the main thread.
 */
package com.meldenix.cloud.ui.belnenex.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/**
 * Hands the SDK's mirror broadcasts (com.belnenex.action.mirror.connected / disconnected) to the
 * registered callbacks as cast state 1 (casting) or 0 (stopped). One receiver for the process,
 * registered on the application context the first time initListener runs.
 */
class CastStateListener private constructor() : BroadcastReceiver() {

    interface Callback {
        fun onCastStateChanged(castStaus: Int)
    }

    private val callbacks = mutableListOf<Callback>()
    private var registered = false

    fun initListener(context: Context) {
        if (registered) return
        // Set before registering and never cleared, so later initListener calls return at once.
        registered = true
        val filter = IntentFilter().apply {
            addAction(ACTION_CAST_START)
            addAction(ACTION_CAST_STOP)
        }
        val app = context.applicationContext
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 adds the export flag for runtime receivers; not exported accepts only
            // broadcasts sent from within this app.
            app.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            app.registerReceiver(this, filter)
        }
    }

    @Synchronized
    fun registerCallback(callback: Callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    @Synchronized
    fun unregisterCallback(callback: Callback) {
        callbacks.remove(callback)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val state = when (intent.action) {
            ACTION_CAST_START -> 1
            ACTION_CAST_STOP -> 0
            else -> return
        }
        // The list is copied under the lock and called outside it, so a callback may unregister
        // itself without a ConcurrentModificationException.
        synchronized(this) { callbacks.toList() }.forEach { it.onCastStateChanged(state) }
    }

    companion object {
        const val ACTION_CAST_START = "com.belnenex.action.mirror.connected"
        const val ACTION_CAST_STOP = "com.belnenex.action.mirror.disconnected"

        private val instance by lazy { CastStateListener() }

        @JvmStatic
        fun getSingleton(): CastStateListener = instance
    }
}

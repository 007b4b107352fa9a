package com.meldenix.cloud.ui.starry.meeting.baselib.listener

import android.view.KeyEvent

/**
 * A fragment that wants the activity's key-down events; true means it handled the key.
 */
interface KeyDownListener {
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean
}

package com.meldenix.cloud.ui.starry.meeting.baselib.listener

import android.view.KeyEvent

/**
 * A fragment that wants the activity's key-up events; true means it handled the key.
 */
interface KeyUpListener {
    fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean
}

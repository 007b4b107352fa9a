/*
 * Shows the mirror-connection failure message as a long toast.
 */
package com.meldenix.cloud.ui.belnenex

import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R

internal suspend fun showMirrorConnectFailToast() {
    ToastUtils.showLong(R.string.belnenex_connect_mirror_fail)
}

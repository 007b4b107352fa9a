/*
 * Permission callback whose execute method does nothing when invoked.
 */
package com.meldenix.cloud.ui.belnenex

import com.meldenix.cloud.util.PermissionCallBack

internal class NotificationPermissionCallBack : PermissionCallBack {
    override fun execute() {
    }
}

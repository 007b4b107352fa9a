/*
 * Callback for the result of a permission request: refused or allowed.
 */
package com.meldenix.cloud.ui.starry.meeting.screensharing

interface RefusedPermissionListener {
    fun onRefusedPermission()
    fun onAllowPermission()

}

/*
 * Toggles the device camera live stream, choosing start or stop from the activity's btnStatusFlag.
 */
package com.meldenix.cloud.ui.belnenex

internal class CameraRunnable(private val owner: BelneNexActivity) : Runnable {
    override fun run() {
        try {
            if (!owner.btnStatusFlag) {
                owner.mDeviceManager?.startCameraLive()
            } else {
                owner.mDeviceManager?.stopCameraLive()
            }
            // Flips even when mDeviceManager is null and neither call ran; a throw above skips it.
            owner.btnStatusFlag = !owner.btnStatusFlag;
        } catch (e:Exception){
            e.printStackTrace()
        }
    }
}

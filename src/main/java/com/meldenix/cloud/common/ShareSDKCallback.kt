package com.meldenix.cloud.common

/**
 * Receives the outcome of a share request: completed, failed or cancelled.
 */
interface ShareSDKCallback {
    fun onComplete()
    fun onError()
    fun onCancel()
}

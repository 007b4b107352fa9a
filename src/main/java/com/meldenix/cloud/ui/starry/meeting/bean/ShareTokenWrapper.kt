/*
 * Pairs a ShareToken that may be null with a mutable error code that starts at zero.
 */
package com.meldenix.cloud.ui.starry.meeting.bean

data class ShareTokenWrapper(
    val shareToken : ShareToken?,
    var errorCode : Int = 0
)

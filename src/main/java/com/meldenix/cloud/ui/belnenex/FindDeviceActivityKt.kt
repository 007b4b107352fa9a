/*
 * Package-wide mutable click timestamp, starting at zero, and an 800 click delay.
 */
package com.meldenix.cloud.ui.belnenex

internal var lastClickTime: Long = 0L
internal const val FAST_CLICK_DELAY_TIME = 800

package com.meldenix.cloud.ui.belnenex

private var lastClickTime: Long = 0L
private const val FAST_CLICK_DELAY_TIME = 800

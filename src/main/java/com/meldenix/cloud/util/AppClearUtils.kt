package com.meldenix.cloud.util

/**
 * Log tag; private, so visible only inside AppClearUtils.kt.
 */
private const val TAG: String = "AppClearUtils"

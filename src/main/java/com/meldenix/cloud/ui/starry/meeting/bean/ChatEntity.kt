/*
 * Shared HH:mm formatter for message times, and the system sender id.
 */
package com.meldenix.cloud.ui.starry.meeting.bean

import java.text.SimpleDateFormat
import java.util.Locale

internal val sdf = SimpleDateFormat("HH:mm", Locale.ROOT)
const val FROM_ID_SYSTEM = "000"

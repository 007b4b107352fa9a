/*
 * Pairs an admin flag with a meeting account string as an immutable value.
 */
package com.meldenix.cloud.ui.starry.model

data class Participant(val isAdmin: Boolean, val meetingAccout: String)

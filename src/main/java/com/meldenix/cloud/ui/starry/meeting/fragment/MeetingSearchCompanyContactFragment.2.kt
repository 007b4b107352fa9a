package com.meldenix.cloud.ui.starry.meeting.fragment

/**
 * File-private, so other files in this package can declare their own TAG.
 */
private const val TAG = "MeetingSearchCompanyContactFragment"

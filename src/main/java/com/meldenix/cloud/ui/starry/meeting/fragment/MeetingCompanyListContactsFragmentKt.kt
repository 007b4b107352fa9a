/*
 * Declares a string constant TAG that Kotlin keeps private to this file.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

private const val TAG = "MeetingCompanyListContactsFragment"

/*
 * Package and meeting-activity class name constants, equal to the literals in isActivityAlive.
 */
package com.meldenix.cloud.ui.starry.livedatabus

const val pkgName = "com.meldenix.global.cloud"
const val clsName = "com.meldenix.cloud.ui.starry.meeting.MeetingMainActivity"

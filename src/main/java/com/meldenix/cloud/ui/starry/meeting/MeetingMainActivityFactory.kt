/*
 * Builds a new MeetingMainActivity through its no-argument constructor each time it is invoked.
 */
package com.meldenix.cloud.ui.starry.meeting

object MeetingMainActivityFactory : Function0<MeetingMainActivity> {
	override fun invoke(): MeetingMainActivity = MeetingMainActivity()
}

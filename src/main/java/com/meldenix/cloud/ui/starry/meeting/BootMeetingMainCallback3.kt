/*
 * Wraps the activity as a function object whose invoke swaps in the main meeting fragment through
 * bootMeetingMain.
 */
package com.meldenix.cloud.ui.starry.meeting

class BootMeetingMainCallback3(private val receiver: MeetingMainActivity) : Function0<Unit> {
	override fun invoke() {
		receiver.bootMeetingMain()
	}
}

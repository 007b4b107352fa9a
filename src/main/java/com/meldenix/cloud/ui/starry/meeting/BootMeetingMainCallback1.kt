/*
 * Wraps the meeting activity as a no-argument callback that calls its bootMeetingMain when
 * invoked.
 */
package com.meldenix.cloud.ui.starry.meeting

class BootMeetingMainCallback1(private val receiver: MeetingMainActivity) : Function0<Unit> {
	override fun invoke() {
		receiver.bootMeetingMain()
	}
}

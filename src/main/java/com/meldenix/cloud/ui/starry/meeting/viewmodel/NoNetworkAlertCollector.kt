/*
 * Stateless singleton that turns connectivity values into UI events. A value of 0 posts the
 * show-no-network event, and any other value, negative ones included, posts the dismiss event.
 */
package com.meldenix.cloud.ui.starry.meeting.viewmodel

import com.meldenix.cloud.event.EventType
import com.meldenix.cloud.event.StarryCommonEvent

import kotlinx.coroutines.flow.FlowCollector

import org.greenrobot.eventbus.EventBus

object NoNetworkAlertCollector : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value == 0) {
            EventBus.getDefault()
                .post(StarryCommonEvent(EventType.STARRY_SHOW_NONETWORK_ALERT, ""))
        } else {
            EventBus.getDefault()
                .post(StarryCommonEvent(EventType.STARRY_DISMISS_NONETWORK_ALERT, ""))
        }
    }
}

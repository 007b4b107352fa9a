package com.meldenix.cloud.ui.belnenex.eventbusevent

/**
 * EventBus传递的事件类型
 */
class EventBusEvent(val event: String)

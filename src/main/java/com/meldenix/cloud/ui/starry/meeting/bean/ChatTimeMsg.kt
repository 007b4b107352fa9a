/*
 * Chat entry with the fixed sender id "-1" that is created already read.
 */
package com.meldenix.cloud.ui.starry.meeting.bean

class ChatTimeMsg : ChatMsg(fromCzurID = "-1", read = true)

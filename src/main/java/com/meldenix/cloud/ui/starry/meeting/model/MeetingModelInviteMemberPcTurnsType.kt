/*
 * Gson type token that keeps the generic StarryHttpResData<Boolean> type at runtime for
 * deserialization.
 */
package com.meldenix.cloud.ui.starry.meeting.model

import com.google.gson.reflect.TypeToken

class MeetingModelInviteMemberPcTurnsType : TypeToken<StarryHttpResData<Boolean>>()

/*
 * Captures StarryHttpResData<Boolean> as a Gson type token for generic deserialization.
 */
package com.meldenix.cloud.ui.starry.meeting.model

import com.google.gson.reflect.TypeToken

class RemindMemberTurnsType : TypeToken<StarryHttpResData<Boolean>>()

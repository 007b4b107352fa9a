/*
 * Gson type token for a StarryHttpResData response that carries a StartToken.
 */
package com.meldenix.cloud.ui.starry.meeting.model

import com.meldenix.cloud.ui.starry.meeting.bean.StartToken
import com.google.gson.reflect.TypeToken

class StartMeetingTurnsType : TypeToken<StarryHttpResData<StartToken>>()

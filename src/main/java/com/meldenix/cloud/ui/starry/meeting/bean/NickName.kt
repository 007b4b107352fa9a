/*
 * Serializable record that ties an account id to a nickname, with a flag for strangers.
 */
package com.meldenix.cloud.ui.starry.meeting.bean

import com.meldenix.cloud.ui.starry.meeting.baselib.utils.NoArgument
import java.io.Serializable

@NoArgument
data class NickName(
    val accountId: String,
    val nickName: String,
    val isStranger: Boolean
) : Serializable {
    companion object {
        /**
         * A fixed id, so Java serialization does not compute one from the class shape.
         */
        private const val serialVersionUID = 1L
    }
}

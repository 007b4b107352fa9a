/*
 * Base for the meeting models; doClear resets a model's state.
 */
package com.meldenix.cloud.ui.starry.meeting.model

abstract class Model {

    abstract fun doClear()
}

/*
 * An abstract subclass of NoNavActivity that adds no members of its own.
 */
package com.meldenix.cloud.ui.starry.meeting.base

abstract class BaseMeetingActivity: NoNavActivity() {


}

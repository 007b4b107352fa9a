/*
 * Supplies a new DialogQueueUtils on every invoke, as a no-argument function object.
 */
package com.meldenix.cloud.ui.starry.meeting

import com.meldenix.cloud.ui.starry.livedatabus.DialogQueueUtils

object DialogQueueUtilsFactory : Function0<DialogQueueUtils> {
	override fun invoke(): DialogQueueUtils = DialogQueueUtils()
}

/*
 * Adapts a lambda into a LiveData Observer whose equality and hash follow the wrapped function, so
 * two wrappers around the same function count as the same observer.
 */
package com.meldenix.cloud.ui.starry.meeting

import androidx.lifecycle.Observer

class MeetingMainActivityObserver(val function: (Any?) -> Unit):Observer<Any?> {
	override fun onChanged(value: Any?) = function(value)

	override fun equals(other: Any?): Boolean {
		return other is MeetingMainActivityObserver &&
				function == other.function
	}

	override fun hashCode(): Int {
		return function.hashCode()
	}
}

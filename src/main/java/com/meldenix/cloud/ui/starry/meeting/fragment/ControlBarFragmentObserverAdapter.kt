/*
 * Adapts a one-argument function to both LiveData's Observer and FunctionAdapter, so equality and
 * hash code follow the wrapped function and two adapters around one function compare equal.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ControlBarFragmentObserverAdapter(
        private val function: Function1<Any?, Unit>): Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) = function.invoke(value)

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

package com.meldenix.cloud.ui.starry.meeting.viewmodel

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer which holds a function reference. Comparison and hash code are performed on that function.
 */
class FunctionObserver<T>(private val function: (T) -> Unit) :
        Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * This is equal to any observer that wraps the same function, so removeObserver with a new
     * wrapper still finds the original registration.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: T?) {
        function(t as T)
    }
}

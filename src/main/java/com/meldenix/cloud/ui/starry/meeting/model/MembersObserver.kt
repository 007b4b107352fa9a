/*
 * Adapts a Kotlin function to a LiveData Observer. Equality and hash code follow the wrapped
 * function, so two wrappers around the same function match each other, for example when an
 * observer is looked up by equality.
 */
package com.meldenix.cloud.ui.starry.meeting.model

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class MembersObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*>
                && other is FunctionAdapter
                && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}

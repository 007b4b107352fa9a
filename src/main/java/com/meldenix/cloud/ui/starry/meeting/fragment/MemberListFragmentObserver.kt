/*
 * Wraps a function as a LiveData Observer and forwards each value to it. Equality requires the
 * other object to be both an Observer and a FunctionAdapter that wrap the same function, and the
 * hash follows the function.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class MemberListFragmentObserver(
    val function: (Any?) -> Unit,
    ) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(it: Any?) {
        function.invoke(it)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}

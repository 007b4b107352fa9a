/*
 * Wraps a lambda as an androidx Observer that also implements FunctionAdapter. Two adapters around
 * the same lambda are therefore equal and share a hash code.
 */
package com.meldenix.cloud.ui.starry.frgment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality holds against any Observer that is also a FunctionAdapter with an equal delegate,
     * not only against another ObserverAdapter.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}

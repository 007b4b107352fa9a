/*
 * Adapts a Kotlin function to an androidx Observer; equality and hashing follow the wrapped
 * function, so two adapters around one function match.
 */
package com.meldenix.cloud.ui.belnenex

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    /**
     * Each change is passed straight to the function.
     */
    override fun onChanged(value: Any?) =
        function.invoke(value)

}

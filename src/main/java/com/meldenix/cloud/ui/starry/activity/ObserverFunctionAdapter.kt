/*
 * Wraps a one-argument function as an Observer and forwards each onChanged value to it through an
 * unchecked cast. Equality and hashCode follow the wrapped function, so two adapters around the
 * same function compare equal, for example when looking one up to remove it.
 */
package com.meldenix.cloud.ui.starry.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal  class ObserverFunctionAdapter(private val function: Function1<*, Unit>):Observer<Any?>, FunctionAdapter  {

    override fun onChanged(o: Any?) {
        @Suppress("UNCHECKED_CAST")
        (function as Function1<Any?, Unit>)(o)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = this@ObserverFunctionAdapter.function

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}

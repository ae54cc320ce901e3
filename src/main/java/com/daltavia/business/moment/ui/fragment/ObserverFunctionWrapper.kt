package com.daltavia.business.moment.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
// Adapts a function to an Observer; equality and hash code follow the wrapped function
class ObserverFunctionWrapper constructor(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * The other object need not be this class; any Observer that is also a FunctionAdapter with
     * the same delegate counts as equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

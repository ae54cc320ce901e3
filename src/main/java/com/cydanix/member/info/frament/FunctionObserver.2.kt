package com.cydanix.member.info.frament

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as an [Observer]; equality follows the wrapped function.
 */
internal class FunctionObserver(private val function: (value: Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate, so two wrappers
     * of one function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*>
                && other is FunctionAdapter
                && function == other.getFunctionDelegate()
    }

    /**
     * Hashes the same function that equals compares.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}

/*
 * Wraps a one-argument function as a LiveData Observer. Equality and hashing go through the
 * wrapped function, so two wrappers of the same function compare equal and can stand in for each
 * other when an observer is removed.
 */
package com.cydanix.member.info.frament

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a Kotlin function to a LiveData [Observer]; equality follows the wrapped function. */
class FunctionObserver<T>(private val function: Function1<T, Unit>) :
    Observer<T?>,
    FunctionAdapter {

    /**
     * The nullable value is cast to T without a check, so a null reaches the function unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: T?) = function.invoke(value as T)

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}

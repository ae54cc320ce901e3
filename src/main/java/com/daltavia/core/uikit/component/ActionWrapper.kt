/*
 * Adapts a lambda to the dialog's exit-action listener. Invoking the listener runs the lambda, and
 * equality and hash code follow the wrapped lambda, so two wrappers of one function compare equal.
 */
package com.daltavia.core.uikit.component

import kotlin.jvm.internal.FunctionAdapter

internal class ActionWrapper(private val function:()->Unit):UiKitTextHintDialogFragment.OnExitActionListener,FunctionAdapter{
    override fun onExitAction() {
        function()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is UiKitTextHintDialogFragment.OnExitActionListener&&other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}

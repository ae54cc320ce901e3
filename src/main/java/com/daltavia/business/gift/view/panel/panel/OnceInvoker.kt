/*
 * Runs the action at most once across every invoker that shares the same BooleanRef; the flag is
 * set before the action runs.
 */
package com.daltavia.business.gift.view.panel.panel

import kotlin.jvm.internal.Ref

class OnceInvoker(val flag: Ref.BooleanRef, val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        invokeOnce()
    }

    fun invokeOnce() {
        if (flag.element) return
        flag.element = true
        action()
    }
}

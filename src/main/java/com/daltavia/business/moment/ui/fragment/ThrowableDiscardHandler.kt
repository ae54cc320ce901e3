/*
 * Consumes a Throwable and discards it without any action.
 */
package com.daltavia.business.moment.ui.fragment

object ThrowableDiscardHandler : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
    }
}

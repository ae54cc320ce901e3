/*
 * Takes a Throwable and does nothing with it, so the error is dropped.
 */
package com.daltavia.business.moment.ui.fragment

object ErrorDiscardHandler : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
    }
}

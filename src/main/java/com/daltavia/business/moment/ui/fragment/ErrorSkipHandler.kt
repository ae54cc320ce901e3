/*
 * Receives a Throwable and returns without acting on it.
 */
package com.daltavia.business.moment.ui.fragment

object ErrorSkipHandler : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
    }
}

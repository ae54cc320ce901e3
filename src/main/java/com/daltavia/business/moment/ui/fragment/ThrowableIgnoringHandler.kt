/*
 * Accepts a Throwable and ignores it, returning immediately.
 */
package com.daltavia.business.moment.ui.fragment

object ThrowableIgnoringHandler : Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {}
}

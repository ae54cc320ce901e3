/*
 * Error handler that ignores any throwable, including null.
 */
package com.daltavia.business.moment.ui.adapter

object NoOpErrorCallback: Function1<Throwable?, Unit> {

    override fun invoke(e: Throwable?) { /* NOOP */ }
}

/*
 * Zero-argument action that does nothing, for callers that require an action.
 */
package com.daltavia.business.moment.ui.adapter

object NoOpAction : Function0<Unit> {

    override fun invoke() { /* NOOP */ }
}

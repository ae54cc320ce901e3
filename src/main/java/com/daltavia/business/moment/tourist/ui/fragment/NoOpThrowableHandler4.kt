/*
 * Empty Throwable callback: an error passed here has no effect.
 */
package com.daltavia.business.moment.tourist.ui.fragment

object NoOpThrowableHandler4 : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
    }
}

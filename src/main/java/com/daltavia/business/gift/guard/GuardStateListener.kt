/*
 * Listener notified when a guard starts or ends, with a close flag.
 */
package com.daltavia.business.gift.guard

interface GuardStateListener {
    fun onGuardStart(guardId: String?, isClose: Boolean)
    fun onGuardEnd(guardId: String?, isClose: Boolean)
}

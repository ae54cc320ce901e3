/*
 * A shared no-op callback, passed as the cancel handler of the delete confirmation dialog.
 */
package com.daltavia.business.moment.tourist.ui.adapter

/** 无操作 */
object CancelAction : () -> Unit {

    override fun invoke() {}
}

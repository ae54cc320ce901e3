/*
 * Invoking it does nothing and simply returns Unit.
 */
package com.cydanix.zalvonor

/**
 * 空操作。
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}

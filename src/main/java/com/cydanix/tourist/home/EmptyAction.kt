/*
 * Shared no-argument action that does nothing when invoked, for callers needing a placeholder.
 */
package com.cydanix.tourist.home

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }

}

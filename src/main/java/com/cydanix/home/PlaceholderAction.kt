/*
 * Action whose invoke does nothing and returns at once.
 */
package com.cydanix.home

object PlaceholderAction : () -> Unit {
    override fun invoke() {}
}

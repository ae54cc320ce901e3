/*
 * Singleton no-op () -> Unit, for places that need an action but nothing should happen.
 */
package com.cydanix.member.info.frament

object EmptyRelationAction : () -> Unit {
    override fun invoke() {
    }
}

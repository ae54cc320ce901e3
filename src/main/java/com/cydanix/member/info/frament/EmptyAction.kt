/*
 * Shared do-nothing callback for slots that need a Function0 but have no action to run.
 */
package com.cydanix.member.info.frament

object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}

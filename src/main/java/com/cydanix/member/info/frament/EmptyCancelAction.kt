/*
 * A no-argument callback that does nothing, used as an inert dialog button action.
 */
package com.cydanix.member.info.frament

object EmptyCancelAction : () -> Unit {
    override fun invoke() {}
}

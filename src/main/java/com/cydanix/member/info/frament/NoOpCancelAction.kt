/*
 * Do-nothing action used for dialog cancel buttons, such as the blacklist confirmation.
 */
package com.cydanix.member.info.frament

object NoOpCancelAction : Function0<Unit> {
    override fun invoke() {
    }
}

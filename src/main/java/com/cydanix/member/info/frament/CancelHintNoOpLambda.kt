/*
 * Empty callback used as the hint dialog's positive button action.
 */
package com.cydanix.member.info.frament

internal object CancelHintNoOpLambda : Function0<Unit> {
    override fun invoke() {
    }
}

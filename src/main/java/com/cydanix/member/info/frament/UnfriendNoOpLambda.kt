/*
 * Empty callback for the unfriend dialog's positive button, which runs nothing.
 */
package com.cydanix.member.info.frament

internal object UnfriendNoOpLambda : Function0<Unit> {
    override fun invoke() {
    }
}

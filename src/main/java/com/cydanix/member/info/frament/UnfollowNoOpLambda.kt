/*
 * Empty callback for the unfollow dialog's positive button, which runs nothing.
 */
package com.cydanix.member.info.frament

internal object UnfollowNoOpLambda : Function0<Unit> {
    override fun invoke() {
    }
}

/*
 * Posts false to the Boolean LiveResult each time it is invoked.
 */
package com.cydanix.zalvonor

import result.LiveResult

internal class FalseResultReturner(
    private val liveResult: LiveResult<Boolean?>
) : () -> Unit {

    override fun invoke() {
        liveResult.post(false)
    }
}

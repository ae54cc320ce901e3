/*
 * Posts a new default FirstPayStatusBean to the LiveResult in place of a loaded status.
 */
package com.cydanix.zalvonor

import com.cydanix.core.common.data.pay.FirstPayStatusBean
import result.LiveResult

internal class EmptyFirstPayStatusReturner(
    private val liveResult: LiveResult<FirstPayStatusBean>
) : () -> Unit {

    override fun invoke() {
        liveResult.post(FirstPayStatusBean())
    }
}

/*
 * Posts the first-pay status already cached in ZalvonorModule, without making a network call.
 */
package com.cydanix.zalvonor

import com.cydanix.core.common.data.pay.FirstPayStatusBean
import result.LiveResult

internal class FirstPayStatusLoader(
    private val liveResult: LiveResult<FirstPayStatusBean>
) : () -> Unit {

    override fun invoke() {
        // Throws NullPointerException when no status is cached.
        val status = ZalvonorModule.firstPayStatus!!
        liveResult.post(status)
    }
}

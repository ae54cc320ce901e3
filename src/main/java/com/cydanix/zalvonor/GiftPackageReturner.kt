/*
 * Posts the gift package bean captured at construction, so a known value is delivered without a
 * request.
 */
package com.cydanix.zalvonor

import com.cydanix.feature.common.bean.bean.ActivityCPGiftPackageBean
import result.LiveResult

internal class GiftPackageReturner(
    private val liveResult: LiveResult<ActivityCPGiftPackageBean?>,
    private val bean: ActivityCPGiftPackageBean
) : () -> Unit {

    override fun invoke() {
        liveResult.post(bean)
    }
}

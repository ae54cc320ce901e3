/*
 * Asks BatteryOptimizationHelper to request an exemption from battery optimizations, passing the
 * fragment's context, which may be null.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.BatteryOptimizationHelper

class ShowFeatureHintAction(
    private val fragment: PublicLiveFragment,
) : Function0<Unit> {
    override fun invoke() {
        BatteryOptimizationHelper.requestIgnoreBatteryOptimizations(fragment.context)
    }
}

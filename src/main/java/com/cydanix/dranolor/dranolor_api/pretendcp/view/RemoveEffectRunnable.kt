/*
 * Runnable posted by the container's handler; it detaches whichever effect view is current when it
 * runs.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.view

class RemoveEffectRunnable(private val container: PublicLivePretendCpAnnounceEffectContainer) :
    Runnable {
    override fun run() {
        // 删除 特效View
        container.mCurrentEffectView?.let { view ->
            container.removeView(view)
        }
    }
}

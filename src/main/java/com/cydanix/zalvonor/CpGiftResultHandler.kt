/*
 * Records a tracking event for every CP gift package result, then puts the package into a
 * LiveResult, or null on any non-success. Tracking runs before the holder update, whatever the
 * outcome.
 */
package com.cydanix.zalvonor

import app.apm.ApmSdk
import com.cydanix.feature.common.bean.bean.ActivityCPGiftPackageBean
import java.util.HashMap
import result.LiveResult

class CpGiftResultHandler(
    private val resultHolder: LiveResult<ActivityCPGiftPackageBean?>
) : Function2<Boolean?, ActivityCPGiftPackageBean?, Unit> {

    override fun invoke(success: Boolean?, bean: ActivityCPGiftPackageBean?) {
        ApmSdk.getStorage()
            .track(
                "keep_sake_cp_gift_package_activity",
                CpGiftTrackFiller(bean, success)
            )
        // A null success counts as a failure, so the holder is cleared.
        if (success == true) {
            resultHolder.value = bean
        } else {
            resultHolder.value = null
        }
    }

    /** 礼包埋点数据填充 */
    class CpGiftTrackFiller(
        private val bean: ActivityCPGiftPackageBean?,
        private val success: Boolean?
    ) : Function1<HashMap<String, String>, Unit> {

        override fun invoke(params: HashMap<String, String>) {
            // Null fields become the string "null"; for example, a null bean with success false
            // gives activate=null, end_at=null, success=false.
            params["activate"] = bean?.activity?.activate.toString()
            params["end_at"] = bean?.activity?.end_at.toString()
            params["success"] = success.toString()
            params["scence"] = "getCachedCPGiftPackageActivity"
        }
    }
}

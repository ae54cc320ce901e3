/*
 * Shows the CydaNix version of the CP gift package dialog when activity data has loaded. It reads
 * only the first progress entry and takes up to four gifts from it by position. Those gifts go
 * into DialogData together with the activity's text, end time and price fields. The dialog is then
 * shown with a ShowInterval.
 */
package com.cydanix.zalvonor

import app.dialog2.ShowInterval
import app.dranolor.dialog.NavigatorHolder
import com.cydanix.feature.common.bean.bean.ActivityCPGiftPackageBean
import com.cydanix.zalvonor.dialog.cpgift.CPGiftPackageActivityCommonDialog
import com.cydanix.zalvonor.dialog.cpgift.CPGiftPackageActivityDialogCydaNix

/**
 * CP 礼包活动数据回调，展示 CydaNix 版 CP 礼包弹窗。
 */
object CpGiftPackageCydaNixHandler : (Boolean?, ActivityCPGiftPackageBean?) -> Unit {
    override fun invoke(success: Boolean?, data: ActivityCPGiftPackageBean?) {
        // The dialog shows only when the flag is true and data is present, so a null success
        // counts the same as failure.
        if (success != true || data == null) {
            return
        }
        // Without an activity there is nothing to show, even when the load succeeded.
        val activity = data.activity ?: return
        val progress = activity.progress_list?.firstOrNull()
        // getOrNull handles short lists: with two gifts, gift03 and gift04 are null and nothing
        // throws.
        val gift01 = progress?.gift_list?.getOrNull(0)
        val gift02 = progress?.gift_list?.getOrNull(1)
        val gift03 = progress?.gift_list?.getOrNull(2)
        val gift04 = progress?.gift_list?.getOrNull(3)

        CPGiftPackageActivityDialogCydaNix().run {
            bindData(
                CPGiftPackageActivityCommonDialog.DialogData(
                    activity.title,
                    activity.sub_title,
                    activity.description,
                    activity.end_at ?: 0,
                    gift01,
                    gift02,
                    gift03,
                    gift04,
                    progress?.price,
                    progress?.origin_price,
                    progress?.discount,
                    progress?.product_id
                )
            )
            NavigatorHolder.showDialog(this, interval = ShowInterval())
        }
    }
}

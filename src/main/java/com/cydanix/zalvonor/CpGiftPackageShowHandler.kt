/*
 * Handles the CP gift package load result for a given source, and tracks every call before it
 * makes any check. A dialog is shown only for a successful load while the app is in the foreground
 * and the data allows the activity. For the source "click", a refused activity posts an event and
 * shows a toast instead. A new dialog replaces ZalvonorModule.cpGiftPackageDialog unless the
 * stored one is showing, and sources other than "click" first ask a router path whether to block.
 */
package com.cydanix.zalvonor

import app.apm.ApmSdk
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.dialog2.ShowInterval
import app.event.bus.EventBusProxy
import app.event2.NoPayloadEventH
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import com.cydanix.feature.common.bean.bean.ActivityCPGiftPackageBean
import com.cydanix.zalvonor.dialog.cpgift.CPGiftPackageActivityCommonDialog
import com.cydanix.zalvonor.dialog.cpgift.CPGiftPackageActivityDialog

/**
 * CP 礼包活动数据回调，根据来源展示 CP 礼包弹窗。
 */
class CpGiftPackageShowHandler(private val source: String) : (Boolean?, ActivityCPGiftPackageBean?) -> Unit {
    override fun invoke(success: Boolean?, data: ActivityCPGiftPackageBean?) {
        // Tracking runs first, so failed loads and background calls are recorded too.
        ApmSdk.getStorage().track("keep_sake_cp_gift_package_activity", CpGiftPackageTrackFiller(data, source, success))
        if (success != true) return
        if (!AppGlobals.instance.isForeground()) return

        if (data?.canShowActivity() != true) {
            if (source == "click") {
                EventBusProxy.post(NoPayloadEventH())
                ToastUtils.showToast("活动已经结束啦～")
            }
            return
        }

        val currentDialog = ZalvonorModule.cpGiftPackageDialog
        // If the stored dialog is still showing, the call returns here and that dialog stays, so
        // no second dialog is opened.
        if (currentDialog != null && currentDialog.dialog?.isShowing == true) return
        ZalvonorModule.cpGiftPackageDialog = CPGiftPackageActivityDialog()

        val activity = data?.activity ?: return
        val progress = activity.progress_list?.firstOrNull()
        val gift01 = progress?.gift_list?.getOrNull(0)
        val gift02 = progress?.gift_list?.getOrNull(1)
        val gift03 = progress?.gift_list?.getOrNull(2)
        val gift04 = progress?.gift_list?.getOrNull(3)

        ZalvonorModule.cpGiftPackageDialog?.let { dialog ->
            dialog.bindData(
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
        }

        ZalvonorModule.cpGiftPackageDialog?.let { dialog ->
            if (source != "click") {
                // The router result is cast to Boolean, and true stops the dialog from being
                // shown.
                val blocked = Router.navigate2("/garden/game/strong/guide/get/block/other/dialog") as Boolean
                if (blocked) return
            }
            // Only the source "enter" gets a ShowInterval; every other source passes null.
            NavigatorHolder.showDialog(dialog, interval = if (source == "enter") ShowInterval() else null)
        }
    }
}

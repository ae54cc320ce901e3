/*
 * Handles the apply-friend request sent from ReceiveRecommendApplyDialog. A successful response
 * shows a toast and dismisses that dialog. Both the response path and the error path then record a
 * click analytics event carrying the ids of the two members the dialog holds.
 */
package com.daltavia.feature.moment.friend.ui.dialog

import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.bean.BaseBean
import com.daltavia.mvvm.ApiObserver
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.common3.ToastUtils

/**
 * 申请成为密友接口回调
 */
class ApplyBeFriendCallback constructor(val dialog: ReceiveRecommendApplyDialog) :
    ApiObserver<ResponseBaseBean<BaseBean>>() {

    override fun onNext(t: ResponseBaseBean<BaseBean>) {
        super.onNext(t)
        // Only a success response closes the dialog; a failed response leaves it open with the
        // match button still usable.
        if (t.isSuccess) {
            ToastUtils.showText("已向对方申请贴贴~")
            dialog.dismiss()
        }
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            AnalyticsEvent("mutual_click_template").put("\$element_content", "add_friend_recommend")
                .put("mutual_click_is_success", t.isSuccess)
                .put("mutual_object_id", dialog.mMemberRecommended?.id)
                .put("attachment_id", dialog.mRecommendMember?.id)
        )
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // The error path always reports the click as unsuccessful, using the same member ids as
        // the response path.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(
            AnalyticsEvent("mutual_click_template").put("\$element_content", "add_friend_recommend")
                .put("mutual_click_is_success", false)
                .put("mutual_object_id", dialog.mMemberRecommended?.id)
                .put("attachment_id", dialog.mRecommendMember?.id)
        )
    }
}

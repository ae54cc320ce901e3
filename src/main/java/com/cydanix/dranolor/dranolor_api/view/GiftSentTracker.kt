/*
 * Handles a gift-send ApiResult for the quick-match view. It first tracks a gift_sent_success
 * analytics event carrying the gift name, the constructor's giftPrice, the target user and the
 * current room. Then, if the view's pay type is the unlock card, it asks the view to update its
 * pay info.
 */
package com.cydanix.dranolor.dranolor_api.view

import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.analytics3.AnalyticsSdk
import app.dranolor.state.DranoLorState
import com.cydanix.dranolor.dranolor_api.bean.PublicLivePayInfo
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

class GiftSentTracker(
    private val view: PublicLiveHeartQuickMatchView,
    private val giftPrice: Int
) : Function2<ApiCall<ResponseBaseBean<ApiResult>>, ApiResult?, Unit> {

    override fun invoke(
        call: ApiCall<ResponseBaseBean<ApiResult>>,
        result: ApiResult?
    ) {
        // When no AnalyticsTracker service is available, tracking is skipped, but the pay-info
        // step below still runs.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.let { tracker ->
            val giftName = if (view.mData?.game_level == 1) "双人游戏爱心" else "双人游戏箭矢"
            val event = AnalyticsEvent("gift_sent_success")
                .put("gift_name", giftName)
                .put("gift_price", giftPrice)
                .put("situation_type", "ActivityTryst2CP")
            // The target is the first member whose id differs from mSelfId. With no such member or
            // no data, it becomes an empty string.
            val targetUserId =
                view.mData?.members?.firstOrNull { it.id != view.mSelfId }?.id.orEmpty()
            val roomId = DranoLorState.getCurrentRoom()?.id
            val trackedEvent = event.put("target_user_id", targetUserId).put("room_id", roomId)
            tracker.track(trackedEvent)
        }
        if (view.mPayInfo?.pay_type == PublicLivePayInfo.PayType.UnlockCard.value) {
            val gameLevel = view.mData?.game_level ?: 0
            // The game level falls back to 0 when data is absent. The callback handed to
            // updatePayInfo calls the view's bindUnlockCardInfo.
            view.updatePayInfo(gameLevel, BindUnlockCardInfoAction(view))
        }
    }
}

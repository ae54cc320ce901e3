package com.cydanix.dranolor.dranolor_api.component.childcomponent

import android.view.View
import android.view.ViewGroup
import app.api.room.DranoLorApi as FriendLiveApi
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.router.config.RequestBuilder
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.dranolor.mic.RoomModeMapper
import app.dranolor.state.DranoLorState
import app.gift.request.GiftApi
import app.live.room.AppBrand
import app.log6.LogFacade
import com.cydanix.dpToPxInt
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.GiftSend
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.bean.AskFirstPayBean
import com.cydanix.dranolor.dranolor_api.view.SendCaptainCardTipsView
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.common.event.dranolor.EventExitRoom
import kotlinx.coroutines.flow.FlowCollector
import live.room.model.GiftSendEvent
import http.ApiCall
import java.util.UUID

class CaptainCardComponent : MVPVideoRoomBaseChildComponent() {

    private suspend fun requestCaptainCard() {
        val response = FriendLiveApi.create().askCaptainCard()
        // A null response returns silently, without a toast.
        val captainCardResponse = response ?: return
        LogFacade.debug("CaptainCardComponent", "subscribeData: response=$captainCardResponse")
        if (!captainCardResponse.ok) {
            ToastUtils.showText(
                "还剩${captainCardResponse.inColdTime}秒，可再次请求"
            )
            return
        }
    }


    private suspend fun requestGiftCardCount(
        info: AskFirstPayBean.AskFirstPayInfo,
        callback: (Gift?) -> Unit
    ) {
        val api = RetrofitProvider.instance.getInstanceForClass(GiftApi::class.java)
        val response = api.getGiftPieceListSuspend("piece_packet")
        LogFacade.debug("CaptainCardComponent", "请求礼物碎片列表响应: $response")
        // The callback runs exactly once, with null when the response is null, the list is missing
        // or no gift_id matches.
        response?.let { response ->
            val gift =
                response.overlay_gift_list?.flatMap { it.package_gifts ?: emptyList() }?.firstOrNull { it.id == info.gift_id }
            LogFacade.debug("CaptainCardComponent", "获取到队长卡数量 gift = : $gift")
            callback.invoke(gift)
        } ?: run {
            LogFacade.warn("CaptainCardComponent", "获取礼物碎片列表失败: response为null")
            callback.invoke(null)
        }
    }

    private class CaptainCardClickHandler(
        private val component: CaptainCardComponent
    ) : (View) -> Unit {
        override fun invoke(view: View) {
            component.handleCaptainCardClick()
        }
    }

    private object ExitRoomCollector : FlowCollector<EventExitRoom> {
        override suspend fun emit(event: EventExitRoom) {
            // Leaving the room clears both pending asks.
            setAskCaptainCard(null)
            setAskFirstPay(null)
        }
    }

    private class CaptainCardTipsPlacer(
        private val anchorView: View,
        private val containerView: ViewGroup,
        private val cardType: Int?,
        private val component: CaptainCardComponent,
        private val tipsView: SendCaptainCardTipsView,
        private val isRightAligned: Boolean
    ) : () -> Unit {
        override fun invoke() {
            // 获取 anchorView 在窗口中的位置
            val anchorLocation = IntArray(2)
            anchorView.getLocationInWindow(anchorLocation)

            // 获取 Container View 在窗口中的位置
            val containerLocation = IntArray(2)
            containerView.getLocationInWindow(containerLocation)

            // 计算相对于 Container View 的位置
            val extraOffsetY = when {
                cardType == 1 && isProjectionModeStatic(component) && !isShareScreenModeStatic(
                    component
                ) -> 15.dpToPxInt()

                else -> 0
            }

            // The tips' bottom edge sits on the anchor's top edge, shifted down by extraOffsetY.
            // For example, anchor top 400, container top 100 and tips height 80 give 220, or 250
            // with 15dp at density 2.
            val tipsY =
                anchorLocation[1] - containerLocation[1] - tipsView.height + extraOffsetY

            // 根据对齐方式计算 X 坐标
            val tipsX = if (isRightAligned) {
                // 右对齐：tips 的右边缘与 麦位 对齐
                val tipsX = anchorLocation[0] - containerLocation[0] + anchorView.width - tipsView.width - 10.dpToPxInt()
                tipsX
            } else {
                // 左对齐：tips 的左边缘与 麦位 对齐
                val tipsX = anchorLocation[0] - containerLocation[0] + 10.dpToPxInt()
                tipsX
            }

            // These coordinates are relative to containerView and use measured sizes, so a
            // tipsView that has not been laid out yet has width and height 0.
            tipsView.x = tipsX.toFloat()
            tipsView.y = tipsY.toFloat()

            // 根据是否是右对齐来设置箭头位置
            tipsView.locateArrow(isRightAligned)

            LogFacade.debug(
                "CaptainCardComponent",
                "显示SendCaptainCardTipsView在麦位上方(${if (isRightAligned) "右对齐" else "左对齐"}), 位置: ($tipsX, $tipsY)"
            )
        }

    }

    private class CaptainCardGiftSender(
        private val gift: Gift?,
        private val roomProvider: () -> DranoLorRoom?,
        private val info: AskFirstPayBean.AskFirstPayInfo
    ) : () -> Unit {
        override fun invoke() {
            // With no gift there is nothing to send and no request is made.
            val currentGift = gift ?: return
            // Any cost_type other than 0 or 1 is sent as "rose".
            val costName = when (currentGift.cost_type) {
                0 -> "rose"
                1 -> "piglet"
                else -> "rose"
            }
            val currentRoom = roomProvider.invoke()
            // The room id is read from DranoLorState.currentRoom, while the mode comes from
            // roomProvider, so the two can describe different rooms if those sources disagree.
            val roomId = DranoLorState.currentRoom?.id
            val roomType = RoomModeMapper.toRoomType(currentRoom?.mode)
            val api = RetrofitProvider.instance.getInstanceForClass(FriendLiveApi::class.java)
                .sendGift(info.gift_id, currentGift.package_gift_id, 1, AppBrand.CYDANIX.value, roomType.value, roomId, "piece_packet", info.member_id, costName, UUID.randomUUID().toString())

            HttpLauncher.enqueue(api, request = GiftSendRequestBuilder)
        }

        // GiftSend请求构建器
        private object GiftSendRequestBuilder : (RequestBuilder<GiftSend>) -> Unit {
            override fun invoke(request: RequestBuilder<GiftSend>) {
                request.onSuccess(GiftSendSuccessHandler)
                request.onFailure(GiftSendFailureHandler)
                request.onError(GiftSendErrorHandler)
            }
        }

        // GiftSend成功处理
        private object GiftSendSuccessHandler : (ApiCall<ResponseBaseBean<GiftSend>>, GiftSend?) -> Unit {
            override fun invoke(call: ApiCall<ResponseBaseBean<GiftSend>>, response: GiftSend?) {
                LogFacade.debug("CaptainCardComponent", "队长卡赠送成功: $response")
                EventBusProxy.post(GiftSendEvent(response))
            }
        }

        // GiftSend失败处理
        private object GiftSendFailureHandler : (ApiCall<ResponseBaseBean<GiftSend>>, ApiResult?) -> Unit {
            override fun invoke(call: ApiCall<ResponseBaseBean<GiftSend>>, error: ApiResult?) {
                LogFacade.warn("CaptainCardComponent", "队长卡赠送失败: ${error?.msg}")
            }
        }

        // GiftSend错误处理
        private object GiftSendErrorHandler : (ApiCall<ResponseBaseBean<GiftSend>>, Throwable?) -> Unit {
            override fun invoke(call: ApiCall<ResponseBaseBean<GiftSend>>, error: Throwable?) {
                LogFacade.error("CaptainCardComponent", "队长卡赠送异常: ${error?.message}")
                // Only thrown errors show a toast; server failures are just logged.
                ToastUtils.showText("队长卡赠送失败")
            }
        }
    }
}

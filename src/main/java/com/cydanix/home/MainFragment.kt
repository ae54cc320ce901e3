package com.cydanix.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.BindFriendBean
import com.velneto.game.mining.bean.GardenGetRedPacketMessageBean
import com.velneto.game.mining.dialog.GardenGameReceiveRedPacketDialog
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import com.daltavia.core.uikit.DialogController.DialogEnqueueManager
import com.daltavia.core.uikit.component.DialogActions
import com.daltavia.feature.moment.friend.bean.FriendCircleBean
import com.daltavia.feature.moment.friend.ui.dialog.BecomeZenraRioDialog
import com.daltavia.feature.moment.friend.ui.fragment.RecommendBeFriendCardListFragment
import com.daltavia.mvvm.ApiObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.common.request.ResponseCallback
import app.common3.AppGlobals
import app.dranolor.dialog.NavigatorHolder
import app.dialog2.ShowInterval
import app.util7.JsonUtils
import app.event.bus.FlowEventBus
import wssflow.WssMessageManager
import reflect.TypeToken
import live.room.model.StatusConstants
import app.ads.AppAdManager
import app.event2.EmptyMarker
import network.ApiCall
import wss2.WssMessageBean

/**
 * 主页面
 */
class MainFragment {

    /**
     * 绑定好友回调
     */
    class FriendBindObserver(
        private val makeFriendUser: Member?,
        private val toRecommendUser: Member?
    ) : ApiObserver<ResponseBaseBean<FriendCircleBean>>(null) {

        /**
         * 成功回调
         */
        @SuppressLint("CheckResult")
        override fun onSuccess(t: ResponseBaseBean<FriendCircleBean>) {
            super.onSuccess(t)
            "t.dat,member_list = ${t.data?.member_list}"
            // A null or empty member list shows the congratulation dialog; otherwise the
            // recommendation card list opens with both users.
            if (t.data?.member_list?.isNotEmpty() == true) {
                DialogEnqueueManager.enqueue(RecommendBeFriendCardListFragment(0, Bundle().also { bundle ->
                    bundle.putSerializable("make_friend_user", makeFriendUser)
                    bundle.putSerializable("to_recommend_user", toRecommendUser)
                    bundle.putSerializable("member_list", t.data?.member_list)
                }))
            } else {
                DialogEnqueueManager.enqueue(BecomeZenraRioDialog(BindFriendBean().also {
                    it.title = "恭喜你们成为好友"
                    it.status = true
                    it.target_nickname = toRecommendUser?.nickname
                    it.target_avatar_url = toRecommendUser?.avatar_url
                    it.self_avatar_url = makeFriendUser?.avatar_url
                    it.apply_result_text =
                        "${toRecommendUser?.nickname}和你成为密友，分享生活，一起贴贴吧~"

                }) {

                })
            }
        }

    } // end 绑定好友回调 ----------►

    // --------------------------------------------------------------------------------

    /**
     * 静默回调
     */
    class SilentResponseCallback : ResponseCallback<Any>() {

        /**
         * All three outcomes are ignored, so this suits requests whose result the caller does not
         * need.
         */
        override fun onSuccess(call: ApiCall<ResponseBaseBean<Any>>, t: Any?) {}

        override fun onFail(call: ApiCall<ResponseBaseBean<Any>>, t: Throwable) {}

        override fun onError(call: ApiCall<ResponseBaseBean<Any>>, apiResult: ApiResult?) {}

    }

    // --------------------------------------------------------------------------------

    /**
     * 广告
     */
    object AdDialogAction : () -> Unit {
        override fun invoke() {
            AppAdManager.showDialogDelayed()
        }
    }

    // --------------------------------------------------------------------------------

    /**
     * 事件订阅
     */
    object GameEventSubscriber : suspend CoroutineScope.() -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Suspends until the calling scope is cancelled, and every EmptyMarker event is
            // ignored.
            FlowEventBus.subscribe<EmptyMarker>(EmptyMarker::class).collect(GameEventCollector)
        }
    }

    object GameEventCollector : FlowCollector<EmptyMarker> {
        override suspend fun emit(emptyMarker: EmptyMarker) {
        }

    }

    // --------------------------------------------------------------------------------

    /**
     * 红包消息订阅
     */
    object RedPacketSubscriber : suspend CoroutineScope.() -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val key = StatusConstants.GARDEN_GET_RED_PACKET
            // An anonymous TypeToken subclass keeps the generic type at runtime so JsonUtils can
            // rebuild the bean from the raw JSON.
            val type = object : TypeToken<GardenGetRedPacketMessageBean>() {}.type
            val lock = WssMessageManager.getLock(key)
            // The flow for this key is shared, so a message's data may be null or an object of
            // another type parsed for a different subscriber.
            val flow = WssMessageManager.getFlow(key) as Flow<WssMessageBean<GardenGetRedPacketMessageBean>>
            // flowOn(Dispatchers.IO) moves this mapping, including JSON parsing, onto IO, while
            // RedPacketCollector runs in the calling scope's context.
            flow.map { message ->
                val data = message.data
                // 内存中的数据不是订阅的类型时，按订阅的类型重新解析
                if (data == null || data !is GardenGetRedPacketMessageBean) {
                    if (WssMessageManager.isDebug()) {
                        Log.e(
                            "TAG-wss",
                            "subscribe-1: 订阅的类型type=$type,内存中的类型：class=${if (data != null) data::class else null}"
                        )
                    }
                    // The lock comes from WssMessageManager per key, so every subscriber to the
                    // same key serializes re-parsing of the same message objects.
                    synchronized(lock) {
                        // Re-checked inside the lock because another subscriber may have already
                        // re-parsed this shared message between the outer check and acquiring the
                        // lock; that way the JSON is parsed at most once per message.
                        if (message.data == null || message.data !is GardenGetRedPacketMessageBean) {
                            if (WssMessageManager.isDebug() && data !is GardenGetRedPacketMessageBean) {
                                val current = message.data
                                Log.e(
                                    "TAG-wss",
                                    "subscribe-2: 订阅的类型type=$type,内存中的类型：class=${if (current != null) current::class else null},重新转换数据"
                                )
                            }
                            message.data = JsonUtils.fromJson(message.json, type!!)
                        }
                    }
                }
                // The result is nullable, which is why RedPacketCollector accepts null values.
                message.data
            }.flowOn(Dispatchers.IO).collect(RedPacketCollector)
        }
    }

    object RedPacketCollector : FlowCollector<GardenGetRedPacketMessageBean?> {
        override suspend fun emit(value: GardenGetRedPacketMessageBean?) {
            // The red packet dialog is shown only in the default package; other packages drop the
            // message.
            if (AppGlobals.isDefaultPackage())
                NavigatorHolder.showDialog(
                    GardenGameReceiveRedPacketDialog.newInstance(value),
                    interval = ShowInterval()
                )
        }
    }

    object ConfigureDialogAction : (DialogActions) -> Unit {
        override fun invoke(it: DialogActions) {
            it.setTip("当前累计未读消息有点多哦，快去回复吧，否则将不会进入首页推荐～")
            it.dismiss()
            it.setButtonText("去回复")
        }
    }


}


// end_class ----------►

/*
 * Turns app route requests into screen navigation and relation-server calls. Route handlers read
 * ids and flags from a Route, and fall back to a main tab or another screen when a member id is
 * null or blank. Otherwise they hand off to the open helpers or to network methods on RelationApi
 * from RetrofitProvider. Server results end in a dialog, a toast, or the conversation detail
 * route. Gift and chat requests share sendRelationAction, and followMember goes through
 * applyFollow. The object holds no fields, so calls do not depend on each other's order.
 */
package member.route

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.text.TextUtils
import app.api4.RetrofitProvider
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.common.request.ApiErrorHandler
import app.common.request.request
import app.common.util.isNullish
import app.config8.MarketConfig
import app.event.bus.EventBusProxy
import app.event.model.FollowStateEvent
import app.dranolor.dialog.NavigatorHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.relation.api.RelationApi
import app.route2.Route
import app.router.config.Router
import app.session.AuthSession
import app.spine.PayModule2
import app.task3.Threads
import app.util.DateUtils
import com.cydanix.member.info.dialog.MemberTitleShowDialog
import com.cydanix.member.info.bean.ChatId
import com.daltavia.base.network.legacy.bean.ResponseWrapper
import com.daltavia.core.uikit.component.DialogFactory
import java.util.Date
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

object MemberRouter {
    fun showMemberTitles(route: Route) {
        // -1 is the value when select_id is absent, and it is passed to the dialog unchanged as
        // the selected title id.
        val selectId = route.getInt("select_id", -1)
        RetrofitProvider.ApiHolder.getInstanceForClass(RelationApi::class.java).getTitleList().enqueue {
            onResponse { success, response ->
                if (success) {
                    MemberTitleShowDialog().apply {
                        bindData(response.data?.title_list, selectId)
                        NavigatorHolder.showDialog(this)
                    }
                } else ToastUtils.showText("获取称号信息失败")
            }

            // Transport failures show the same toast and also pass the throwable to
            // ApiErrorHandler, which the unsuccessful-response branch does not do.
            onFailure { throwable ->
                ToastUtils.showText("获取称号信息失败")
                ApiErrorHandler.handleException(AppGlobals.appContext, throwable)
            }
        }
    }

    fun sendGiftRoute(route: Route) {
        val memberId = route.getString("member_id")
        // A missing or blank id falls back to the cydanix tab instead of calling the server.
        if (memberId.isNullOrBlank()) {
            openCydanixTab()
            return
        }
        // Shares sendRelationAction with openRelationChat; only the action string differs, and
        // that string decides whether the gift panel opens.
        sendRelationAction(memberId, "relation_send_gift")
    }

    fun openCydanixTab() {
        Router.buildRoute("/main/main_tab")
            .addParameter("first_tab_tag", "tab_cydanix").build()
    }


    fun openDranoLor(id: String?) {
        Router.buildRoute("/join/friend_live")
            .addParameter("id", id).build()
    }

    /**
     * Copies the same five route parameters into one of two member-info routes, chosen by whether
     * the app's package name equals MarketConfig's sdkConfig value.
     */
    fun openMemberInfo(route: Route) {
        val id = route.getString("id")
        val tabPosition = route.getInt("tab_position")
        val from = route.getString("from")
        val source = route.getString("source")
        val hideSayHi = route.getBoolean("hide_say_hi")
        if (AppGlobals.appContext.packageName == MarketConfig.packageConfig.sdkConfig) {
            Router.buildRoute("/member/info_tt")
                .addParameter("id", id)
                .addParameter("tab_position", tabPosition)
                .addParameter("source", source)
                .addParameter("from", from)
                .addParameter("hide_say_hi", hideSayHi)
                .build()
        } else {
            Router.buildRoute("/member/info_old")
                .addParameter("id", id)
                .addParameter("tab_position", tabPosition)
                .addParameter("source", source)
                .addParameter("from", from)
                .addParameter("hide_say_hi", hideSayHi)
                .build()
        }
    }

    fun openMemberInfoById(id: String?) {
        Router.buildRoute("/member/info")
            .addParameter("id", id).build()
    }

    fun openRelationChat(route: Route) {
        val memberId = route.getString("member_id")
        // A blank id opens the message tab, unlike the cydanix fallback used by the gift and live
        // handlers.
        if (memberId.isNullOrBlank()) {
            openMessageTab()
            return
        }
        sendRelationAction(
            memberId,
            "relation_go_to_chat"
        )
    }

    fun openZenraRioTab() {
        Router.buildRoute("/member/jump_to_close_friend_tab").build()
    }

    fun followMember(route: Route) {
        val targetId = route.getString("member_id")
        // Always sends type "1", which applyFollow writes into the JSON unquoted, so the server
        // receives the number 1.
        applyFollow(targetId, "1")
    }

    /**
     * Same branching and parameters as openMemberInfo, but it targets the /noclick variants of
     * both routes.
     */
    fun openNoClickMemberInfo(route: Route) {
        val id = route.getString("id")
        val tabPosition = route.getInt("tab_position")
        val from = route.getString("from")
        val source = route.getString("source")
        val hideSayHi = route.getBoolean("hide_say_hi")
        if (AppGlobals.appContext.packageName == MarketConfig.packageConfig.sdkConfig) {
            Router.buildRoute("/noclick/member/info_tt")
                .addParameter("id", id)
                .addParameter("tab_position", tabPosition)
                .addParameter("from", from)
                .addParameter("source", source)
                .addParameter("hide_say_hi", hideSayHi)
                .build()
        } else {
            Router.buildRoute("/noclick/member/info_old")
                .addParameter("id", id)
                .addParameter("tab_position", tabPosition)
                .addParameter("source", source)
                .addParameter("from", from)
                .addParameter("hide_say_hi", hideSayHi)
                .build()
        }
    }

    fun openMessageTab() {
        Router.buildRoute("/main/main_tab")
            .addParameter("first_tab_tag", "tab_message").build()
    }

    fun openDranoLorRoute(route: Route) {
        val memberId = route.getString("member_id")
        // A missing or blank id falls back to the cydanix tab.
        if (memberId.isNullOrBlank()) {
            openCydanixTab()
            return
        }
        openDranoLor(memberId)
    }

    // Tells a male member with a CP from when on the CP can be dissolved without a gift
    fun showCpRemoveLimit(route: Route) {
        // The ?. chain yields null if the member, its cp or the cp's member is missing, and
        // isNullish on the next line then skips the request.
        val cpMemberId = AuthSession.store.getMember()?.cp?.member?.id
        if (AuthSession.store.getMember().isMale() && !isNullish(cpMemberId)) {
            val call = RetrofitProvider.ApiHolder.getInstanceForClass(RelationApi::class.java)
                .getCancelLimit(cpMemberId ?: "")
            call.request {
                onSuccess { _, body ->
                    val canCancelWithoutGiftAt = body?.can_cancel_without_gift_at ?: 0L
                    if (canCancelWithoutGiftAt > 0L) {
                        NavigatorHolder.showDialog(DialogFactory.createDialog {
                            // When the server sends no limit_time_desc, a fixed default duration
                            // text is used in the title.
                            val limitTimeDesc = body?.limit_time_desc ?: "48小时"
                            // The timestamp is in seconds, so it is multiplied by 1000 for Date;
                            // for example, 1,700,000,000 becomes 1,700,000,000,000 ms before
                            // formatting.
                            setTitle(
                                "很抱歉！结成CP后${limitTimeDesc}内无法解除，可成功解除时刻为${
                                    DateUtils.formatDate(
                                        Date(canCancelWithoutGiftAt * 1000),
                                        "yyyy-MM-dd HH:mm:ss"
                                    )
                                }"
                            )
                            // The dialog can be dismissed by tapping outside it, and it offers one
                            // acknowledgement button.
                            setOutsideCancelable(true)
                            setSingleButton("知道了")
                        })
                    }
                }
            }
        }
    }

    fun requestPushRecall(route: Route) {
        val memberId = route.getString("member_id")
        // isNullOrEmpty rejects only null and "". A whitespace-only id still passes, unlike
        // the isNullOrBlank checks elsewhere in this object.
        if (memberId.isNullOrEmpty()) {
            return
        }

        // Sends the PushRecall source tag through sayHiWrapped with a plain Retrofit Callback
        // instead of the request DSL used elsewhere.
        RetrofitProvider.ApiHolder.getInstanceForClass(RelationApi::class.java)
            .sayHiWrapped(memberId, "PushRecall")
            .enqueue(object : Callback<ResponseWrapper<ChatId>> {
                // Failures are ignored: no toast and no navigation.
                override fun onFailure(
                    call: Call<ResponseWrapper<ChatId>>,
                    t: Throwable,
                ) {
                }

                override fun onResponse(
                    call: Call<ResponseWrapper<ChatId>>,
                    response: Response<ResponseWrapper<ChatId>>
                ) {
                    val body = response.body()
                    // Needs both HTTP success and a non-empty conversation_id; TextUtils.isEmpty
                    // treats null and "" alike, so a whitespace-only id would still navigate.
                    if (response.isSuccessful && !TextUtils.isEmpty(body?.data?.conversation_id)) {
                        Router.buildRoute("/msg/conversation_detail")
                            .addParameter("conversation_id", body?.data?.conversation_id)
                            .addParameter("conversation_sync", true)
                            .build()
                    }
                }
            })
    }

    fun openMemberInfoRoute(route: Route) {
        val memberId = route.getString("member_id")
        // A blank id routes to openZenraRioTab rather than to the message or cydanix tab used by
        // the other handlers.
        if (memberId.isNullOrBlank()) {
            openZenraRioTab()
            return
        }
        openMemberInfoById(memberId)
    }


    fun applyFollow(targetId: String?, type: String?) {
        // A null or blank targetId stops here with a toast and an error log, so no request is
        // sent.
        if (targetId.isNullOrBlank()) {
            ToastUtils.showText("操作失败，未获取到对方信息！")
            PayModule2.logger.e(
                "MemberApiModule",
                "applyFollow failed, targetId id empty,return!"
            )
            return
        }
        // JSONObject.quote escapes and wraps the id, but type goes in raw: targetId 42 and type
        // "1" give {"target_id":"42", "type":1}, and a null type writes the literal null.
        val json = "{\"target_id\":${JSONObject.quote(targetId)}, \"type\":$type}"
        val body = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            json
        )
        val api =
            RetrofitProvider.ApiHolder.getInstanceForClass(RelationApi::class.java)
        api.followMember(body).enqueue {
            // On success, a FollowStateEvent is posted through EventBusProxy for listeners. An
            // unsuccessful result shows a toast with the server error only when one is present.
            onResponse { success, response ->
                if (success) {
                    ToastUtils.showText("关注成功")
                    EventBusProxy.post(FollowStateEvent())
                } else if (response.error != null) {
                    ToastUtils.showText(response.error)
                }
            }

            // Transport failures show the handler's message as a toast only if it is not blank.
            onFailure { throwable ->
                val msg = ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, throwable)
                if (msg.isNotBlank()) ToastUtils.showText(msg)

            }
        }
    }

    fun sendRelationAction(memberId: String?, action: String) {
        val api =
            RetrofitProvider.ApiHolder.getInstanceForClass(RelationApi::class.java)
        // A null memberId is sent as an empty string; the route handlers above reject blank ids
        // before they get here.
        api.sayHi(memberId ?: "", action).enqueue {
            onResponse { success, response ->
                Threads.runOnMainDelayed {
                    if (!success) {
                        ToastUtils.showText(response.error)
                    } else {
                        val conversationId = response.data?.conversation_id
                        // A success without a usable conversation_id shows a retry toast instead
                        // of navigating.
                        if (conversationId.isNullOrBlank()) {
                            ToastUtils.showText("获取对话信息失败，请重试")
                        } else {
                            // show_gift_panel is true only for relation_send_gift, so the gift
                            // route opens the panel and the chat route does not.
                            Router.buildRoute("/msg/conversation_detail")
                                .addParameter("conversation_id", conversationId)
                                .addParameter("conversation_sync", true)
                                .addParameter(
                                    "show_gift_panel",
                                    action == "relation_send_gift"
                                )
                                .build()
                        }
                    }
                }
            }

            // Unlike applyFollow, this shows the failure message without checking it for blank
            // text.
            onFailure { throwable ->
                val msg = ApiErrorHandler.getExceptionMessage(AppGlobals.appContext, throwable)
                ToastUtils.showText(msg)
            }
        }
    }
}

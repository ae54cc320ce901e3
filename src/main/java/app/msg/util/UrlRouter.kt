/*
 * Sends a link or route keyword to the matching in-app destination. routeUrl branches on the
 * scheme or on exact keywords. It passes http and https links to handleFamilyLink for click
 * tracking before opening them in the webview route. It hands the custom scheme to
 * handleAppScheme, which switches on the URI path. Anything unmatched, including a null url,
 * reaches DeepLinkRouter.handleJumpPath. Routes are assembled with Router.buildRoute, addParameter
 * and build.
 */
package app.msg.util

import android.net.Uri
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.common3.ToastUtils
import app.event.bus.EventBusProxy
import app.relation.event.BindGuideEvent
import app.router.DeepLinkRouter
import app.router.config.Router
import app.session.AuthSession
import app.tracking.TrackingHelper
import com.cydanix.core.common.data.live.LiveParamsBean

/**
 * URL 路由处理模块
 * 负责处理各种链接的路由跳转
 *
 * 职责：
 * - URL 路由解析和分发
 * - 应用内部路由跳转
 * - 家族相关链接特殊处理
 */
object UrlRouter {

    /**
     * 打开 WebView
     */
    fun openWebView(url: String?) {
        // The url is passed as given, possibly null.
        Router.buildRoute("/webview")
            .addParameter("url", url)
            .build()
    }

    // ============ URL 路由核心方法 ============

    /**
     * URL 路由处理
     *
     * @param url 目标URL或路由标识
     */
    fun routeUrl(url: String?) {
        when {
            url?.startsWith("https://") == true || url?.startsWith("http://") == true -> {
                // Tracking runs first and never prevents the webview from opening.
                handleFamilyLink(url)
                openWebView(url)
            }
            url?.startsWith("cydanix://") == true -> {
                // 自定义协议跳转 - 处理特殊应用内跳转
                handleAppScheme(url)
            }
            // Exact keyword matches, not URLs.
            url == "UploadAvatar" -> {
                Router.buildRoute("/mine/mine_edit_info").build()
            }
            url == "PrologueMale" -> {
                // 跳转到编辑开场白页面
                Router.buildRoute("/member/greet_setting").build()
            }
            else -> {
                // 使用 DeepLinkRouter 处理其他深度链接
                DeepLinkRouter.handleJumpPath(url)
            }
        }
    }

    // ============ 自定义协议处理 ============

    /**
     * 处理应用自定义协议的应用内跳转
     *
     * @param url 自定义协议的URL
     */
    fun handleAppScheme(url: String?) {
        val parsedUri = Uri.parse(url)
        when (parsedUri.path) {
            "/space/cp/main" -> {
                val cpMember = AuthSession.getStore().getMember()
                // A CP partner is required; young mode is checked only after that and blocks with
                // a toast before any route is built.
                if (cpMember.cp?.member != null) {
                    if (cpMember.is_young == true) {
                        ToastUtils.showToastMessage("未成年人模式下，该功能禁用")
                        return
                    }
                    Router.buildRoute("/space/cp/main")
                        .addParameter("member_id", cpMember.id)
                        .addParameter("target_id", cpMember.cp?.member?.id)
                        .build()
                } else {
                    ToastUtils.showToastMessage("您还没有CP")
                }
            }
            "/relation/bind_guide" -> {
                EventBusProxy.post(BindGuideEvent())
            }
            "/video_live/play_room" -> {
                // A missing or non-numeric roomId gives a null room_id, yet the room is still
                // routed and tracked, with attachment_id omitted.
                val roomId = parsedUri.getQueryParameter("roomId")?.toIntOrNull()
                val liveParamsBean = LiveParamsBean().apply {
                    room_id = roomId
                    n_type = 1
                    come_from = "cp_invite"
                    enter_type = "cp_invite"
                }
                
                Router.buildRoute("/live/join")
                    .addParameter("live_params", liveParamsBean)
                    .build()
                
                // 埋点
                AnalyticsSdk.getService(AnalyticsTracker::class.java)?.apply {
                    // The event records a successful click from the system message with element
                    // cp_invite.
                    track(AnalyticsEvent("mutual_click_template").apply {
                        put("\$title", "msg_detail_system")
                        put("\$element_content", "cp_invite")
                        put("mutual_click_is_success", true)
                        put("mutual_object_id", "")
                        roomId?.let { put("attachment_id", it) }
                    })
                }
            }
            "/msg/cp_recover_dialog" -> {
                val targetId = parsedUri.getQueryParameter("target_id")
                // deadline_s is in epoch seconds and compared against the current epoch seconds;
                // if it is missing or unparsable, no expiry check is made. For example, deadline
                // 1000 with current time 1001 shows the expired toast.
                val deadline_s = parsedUri.getQueryParameter("deadline_s")?.toLongOrNull()
                if (deadline_s != null && deadline_s < System.currentTimeMillis() / 1000) {
                    ToastUtils.showToastMessage("链接已过期")
                    return
                }
                // target_id is forwarded even when absent, as null.
                Router.buildRoute("/msg/cp_recover_dialog").addParameter("target_id", targetId).build()
            }
            "/chat/integral/show_rule" -> {
                Router.buildRoute("/chat/integral/show_rule").build()
            }
            else -> {
                // 其他链接
                DeepLinkRouter.handleJumpPath(url)
            }
        }
    }

    // ============ 家族相关链接处理 ============

    /**
     * 处理家族相关的特殊链接跳转和埋点
     *
     * @param url 目标URL
     */
    fun handleFamilyLink(url: String?) {
        // At most one branch fires; the apply and examine patterns differ by "/examine", so a
        // review URL never matches the apply branch.
        when {
            // 家族晋升申请页面
            url?.contains("/page/social/view/family/promotion_application") == true -> {
                val parsedUri = Uri.parse(url)
                // member_id comes from the query string and may be null, which is passed to
                // tracking as is.
                val member_id = parsedUri?.getQueryParameter("member_id")
                TrackingHelper.trackClickEvent(
                    eventName = "msg_detail_system",
                    elementContent = "xjj_application",
                    memberID = member_id
                )
            }
            // 申请家主页面
            url?.contains("page/social/view/family/apply_clan_head/index.html") == true -> {
                TrackingHelper.trackClickEvent(
                    eventName = "msg_detail_system",
                    elementContent = "apply_familyhead"
                )
            }
            // 家主审核页面
            url?.contains("page/social/view/family/apply_clan_head/examine/index.html") == true -> {
                val parsedUri = Uri.parse(url)
                val member_id = parsedUri?.getQueryParameter("member_id")
                TrackingHelper.trackClickEvent(
                    eventName = "msg_detail_system",
                    elementContent = "appointment_familyhead",
                    memberID = member_id
                )
            }
        }
    }
}

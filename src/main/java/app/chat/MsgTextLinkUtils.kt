package app.chat

import android.content.Context
import android.net.Uri
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.analytics3.AnalyticsSdk
import app.common.util.isNullish
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.log6.LogFacade
import app.msg.cpspace.R
import app.msg.cpspace.CpSpaceModule
import app.msg.util.UrlRouter
import app.permission.PermissionModule
import app.router.DeepLinkRouter
import app.router.config.Router
import app.session.AuthSession as AppSession
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import com.cydanix.ChannelRiskChecker
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.msg.msg_api.conversation.adapter.DebouncedClickSpan
import com.cydanix.msg.msg_common.msg.bean.HintExtra

/**
 * 会话消息文本链接处理工具类
 */
object MsgTextLinkUtils {

    private const val TAG = "MsgTextLinkUtils"

    // ============================================================
    //  HintExtra 链接
    // ============================================================

    /**
     * 把 "去看看" 追加为可点击文本，绑定到传入的 [extra]。
     */
    fun appendHintLink(context: Context?, strBuilder: SpannableStringBuilder, extra: HintExtra?) {
        // A null extra appends nothing, so the builder is left unchanged.
        if (extra == null) return
        // The start is taken before the append, so the span covers only the appended label. For
        // example, a builder of length 10 gets a span over 10 to 13. EXCLUSIVE_EXCLUSIVE keeps
        // text inserted later at either edge out of the link.
        val start = strBuilder.length
        strBuilder.append("去看看")
        strBuilder.setSpan(HintLinkSpan(extra, context), start, strBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * 处理跳转逻辑：依照活动时间判断是否进入 H5 活动页。
     */
    fun openHintActivity(extra: HintExtra?) {
        if (extra == null) return
        // The time is in seconds and is used only for the log line. The actual time check is done
        // by isInActivityTime.
        val now = System.currentTimeMillis() / 1000
        CpSpaceModule.getLogger().i(
            TAG,
            "点击活动 —— now: $now, start_unix: ${extra.start_unix}, end_unix: ${extra.end_unix}, jump_url: ${extra.jump_url}"
        )
        // Outside the activity window nothing opens; the click is only logged.
        if (extra.isInActivityTime()) {
            CpSpaceModule.getLogger().i(TAG, "在时间内")
            val jumpUrl = extra.jump_url
            if (!jumpUrl.isNullish()) {
                CpSpaceModule.getLogger().i(TAG, "跳转链接: $jumpUrl")
                // A nullish jump_url skips navigation. Otherwise the raw URL is passed unchanged
                // as the webview route's url parameter.
                Router.buildRoute("/webview").addParameter("url", jumpUrl).build()
            }
        } else {
            CpSpaceModule.getLogger().i(TAG, "活动过期")
        }
    }

    // ============================================================
    //  URL / Tie Tie 链接
    // ============================================================

    /**
     * 设置伪 style 文本（兼容 HTML 文本中的链接）。
     */
    fun makeLinkClickable(context: Context?, strBuilder: SpannableStringBuilder, span: URLSpan?) {
        try {
            CpSpaceModule.getLogger().i(TAG, "makeLinkClickable :: str:: $strBuilder span url = ${span?.url}")
            // getSpanStart and getSpanEnd return -1 for a span that is not attached to this
            // builder. The range check below then skips attaching the replacement.
            val start = strBuilder.getSpanStart(span)
            val end = strBuilder.getSpanEnd(span)
            // The original flags are copied so the replacement span behaves like the original at
            // its edges.
            val flags = strBuilder.getSpanFlags(span)
            val cydaNixUrlSpan = CydaNixUrlSpan(span, context)
            if (start >= 0 && end >= 0 && start <= end) {
                strBuilder.setSpan(cydaNixUrlSpan, start, end, flags)
            }
            // The original URLSpan is removed even when no replacement was attached, so its
            // default click handling never runs alongside the custom span.
            strBuilder.removeSpan(span)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置被点击区域伪 style 文本（兼容 HTML 文本中的链接，区别于 [makeLinkClickable]：本方法用于提醒类）。
     */
    fun makeLinkNavigable(context: Context?, strBuilder: SpannableStringBuilder, span: URLSpan?) {
        // Follows the same steps as makeLinkClickable, but the replacement is UrlLinkSpan. That
        // span passes the URL to UrlRouter.routeUrl and sets no underline.
        try {
            val start = strBuilder.getSpanStart(span)
            val end = strBuilder.getSpanEnd(span)
            val flags = strBuilder.getSpanFlags(span)
            val urlSpan = UrlLinkSpan(span, context)
            if (start >= 0 && end >= 0 && start <= end) {
                strBuilder.setSpan(urlSpan, start, end, flags)
            }
            strBuilder.removeSpan(span)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 导航的内部协议 `cydanix://...`
     */
    private fun navigateCydaNixProtocol(url: String) {
        val uri = Uri.parse(url)
        CpSpaceModule.getLogger().i(TAG, "navigatorCydaNixProtocol :: path = ${uri.path}")
        when (uri.path) {
            "/confession/card/detail" -> {
                val beneId = uri.getQueryParameter("bene_id")
                Router.buildRoute("/dranolor/league/goto_confession_detail").addParameter("target", beneId).build()
            }
            "/space/cp/main" -> {
                // The CP space opens only when the member has a CP partner. Members in young mode
                // get a toast instead, and members without a partner get the "no CP" toast.
                val member = AppSession.getStore().getMember()
                if (member.cp?.member != null) {
                    if (member.is_young == true) {
                        ToastUtils.showText("未成年人模式下，该功能禁用")
                        return
                    }
                    Router.buildRoute("/space/cp/main")
                        .addParameter("member_id", member.id)
                        .addParameter("target_id", member.cp?.member?.id)
                        .build()
                    return
                }
                ToastUtils.showText("您还没有CP")
            }
            "/member/info" -> {
                val id = uri.getQueryParameter("id")
                Router.buildRoute("/member/info").addParameter("id", id).build()
            }
            "/video_live/play_room" -> {
                // A missing or non-numeric roomId becomes null. The room is still routed with a
                // null room_id, and the analytics event then leaves out attachment_id.
                val roomId = uri.getQueryParameter("roomId")?.toIntOrNull()
                Router.buildRoute("/live/join")
                    .addParameter("live_params", LiveParamsBean().apply {
                        room_id = roomId
                        n_type = 1
                        come_from = "cp_invite"
                        enter_type = "cp_invite"
                    })
                    .build()
                // The event is tracked after the route is built. If no tracker service is
                // returned, nothing is recorded.
                val tracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
                if (tracker != null) {
                    val event = AnalyticsEvent("mutual_click_template")
                    event.put("\$title", "msg_detail_system")
                    event.put("\$element_content", "cp_invite")
                    event.put("mutual_click_is_success", true)
                    event.put("mutual_object_id", "")
                    if (roomId != null) {
                        event.put("attachment_id", roomId)
                    }
                    tracker.track(event)
                }
            }
            "/msg/cp_recover_dialog" -> {
                // deadline_s is compared with the current time in seconds. For example,
                // deadline_s=1000 with the time at 2000 shows "expired". A missing or unparsable
                // deadline skips the check.
                val deadline = uri.getQueryParameter("deadline_s")?.toLongOrNull()
                if (deadline != null && deadline < System.currentTimeMillis() / 1000L) {
                    ToastUtils.showText("链接已过期")
                    return
                }
                val targetId = uri.getQueryParameter("target_id")
                Router.buildRoute("/msg/cp_recover_dialog").addParameter("target_id", targetId).build()
            }
            "/chat/integral/show_rule" -> {
                Router.buildRoute("/chat/integral/show_rule").build()
            }
            "/league/assistant" -> {
                val configuration = ConfigManager.getConfig().get()
                // A missing config, switch object or flag all default to enabled; only an explicit
                // false blocks the assistant.
                val enabled = configuration?.tt_ab_switch?.league_assistant_switch ?: true
                if (!enabled) {
                    ToastUtils.showText("小助手暂未开放")
                    return
                }
                // A non-numeric row_id is passed on as null rather than rejected.
                val rowId = uri.getQueryParameter("row_id")?.toIntOrNull()
                Router.buildRoute("/friend/live/league_assistant_review").addParameter("row_id", rowId).build()
            }
            else -> DeepLinkRouter.handleJumpPath(url)
        }
    }

    /**
     * 设置文本区展示为可点击文本（HTML）。
     */
    fun setTextViewHtml(
        context: Context?,
        tvContent: TextView?,
        htmlStr: String?,
        isHint: Boolean,
    ) {
        try {
            CpSpaceModule.getLogger().i(TAG, "setTextViewHTML ::htmlStr：：$htmlStr, html = $htmlStr, isHint = $isHint")
            var html = htmlStr
            // For null or empty input the space insertion is skipped.
            if (!TextUtils.isEmpty(html)) {
                val salam = html?.indexOf("http")
                if (salam != -1 && salam != 0) {
                    val html1 = html?.substring(0, salam ?: 0)
                    val html2 = html?.substring(salam ?: 0)
                    html = "$html1 $html2"
                }
            }
            val spannStr = Html.fromHtml(html)
            val strBuilder = SpannableStringBuilder(spannStr)
            // getSpans returns an array taken before the loop, so the set and remove calls inside
            // the loop do not change what is iterated.
            val spans = strBuilder.getSpans(0, spannStr.length, URLSpan::class.java)
            // Clears any click listener previously set on this view before the new text is
            // applied.
            tvContent?.setOnClickListener(null)
            spans.forEach { span ->
                CpSpaceModule.getLogger().i(TAG, "setTextViewHTML :: span url = ${span?.url}")
                // isHint selects UrlLinkSpan via makeLinkNavigable; otherwise CydaNixUrlSpan is
                // used via makeLinkClickable.
                if (isHint) {
                    makeLinkNavigable(context, strBuilder, span)
                } else {
                    makeLinkClickable(context, strBuilder, span)
                }
            }
            // An exception earlier in this block jumps to the catch, leaving the view's previous
            // text in place.
            tvContent?.text = strBuilder
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ============================================================
    //  内部 ClickableSpan
    // ============================================================

    private class HintLinkSpan(
        private val extra: HintExtra,
        private val context: Context?,
    ) : DebouncedClickSpan(1000) {
        /**
         * A click forwards the extra bound at construction to openHintActivity, so the activity
         * time is checked at click time.
         */
        override fun onSpanClick(widget: View) {
            openHintActivity(extra)
        }

        /**
         * The link colour is applied only when a context exists; the underline is always set.
         */
        override fun applyDrawState(ds: TextPaint) {
            if (context != null) ds?.color = ContextCompat.getColor(context, R.color.chat_link_text)
            ds?.isUnderlineText = true
        }
    }

    /**
     * Keeps the original URLSpan only to read its url at click time.
     */
    private class UrlLinkSpan(
        private val span: URLSpan?,
        private val context: Context?,
    ) : DebouncedClickSpan(1000) {
        override fun onSpanClick(widget: View) {
            UrlRouter.routeUrl(span?.url)
        }

        override fun applyDrawState(ds: TextPaint) {
            // The colour is set only when a context exists. The underline is left as the paint
            // already has it.
            if (context != null) ds?.color = ContextCompat.getColor(context, R.color.chat_link_text)
        }
    }

    /**
     * The click handler checks conditions in order: exact in-app paths, the conversation-detail
     * prefix, http(s), the cydanix scheme, and finally DeepLinkRouter.
     */
    private class CydaNixUrlSpan(
        private val span: URLSpan?,
        private val context: Context?,
    ) : DebouncedClickSpan(1000) {
        override fun onSpanClick(widget: View) {
            val url = span?.url
            CpSpaceModule.getLogger().i(TAG, "makeLinkClickable :: onNoDoubleClick :: url = $url")
            // A nullish url makes the click do nothing.
            if (url.isNullish()) return
            when {
                "/members/me" == url -> Router.buildRoute("/member/edit").build()
                "/md/open" == url -> {
                    // With a null context the permission request is skipped and the click has no
                    // effect.
                    if (context != null) {
                        PermissionModule.getManager().requestPermissions(
                            context,
                            arrayOf("android.permission.RECORD_AUDIO", "android.permission.CAMERA")
                        ) {
                            // The video preview route is built only from the granted callback; a
                            // denial shows a toast.
                            onGranted { Router.buildRoute("/live/video_preview").build() }
                            onDenied { ToastUtils.showText("请开启相机或麦克风权限") }
                        }
                    }
                }
                "/member/my_wallet" == url -> {
                    val channelRiskSetting = ChannelRiskChecker.getChannelRiskSetting()
                    // If the channel risk wallet switch is true, the click is ignored. A null
                    // setting lets the wallet open.
                    if (channelRiskSetting?.wallet?.switch == true) return
                    Router.buildRoute("/member/my_wallet").addParameter("member_id", AppSession.getUserId()).build()
                }
                // This is a prefix match, so a query string is allowed. For example,
                // /msg/conversation_detail?conversation_id=42 gives "42", while a missing or empty
                // id shows a toast.
                url != null && url.startsWith("/msg/conversation_detail") -> {
                    val conversationId = Uri.parse(url).getQueryParameter("conversation_id")
                    LogFacade.info(TAG, "解析参数conversationId=$conversationId")
                    if (conversationId.isNullOrEmpty()) {
                        ToastUtils.showText("会话id为空")
                    } else {
                        Router.buildRoute("/msg/conversation_detail")
                            .addParameter("conversation_id", conversationId)
                            .addParameter("conversation_sync", true)
                            .build()
                    }
                }
                else -> {
                    val trimmedUrl = url?.trim()
                    // Only the scheme check uses the trimmed URL; the untrimmed url is what gets
                    // passed on.
                    if (trimmedUrl?.startsWith("http://") == true || trimmedUrl?.startsWith("https://") == true) {// 跳转到H5
                        // handleFamilyLink is called, and the webview route is opened afterwards
                        // regardless of what it does.
                        UrlRouter.handleFamilyLink(url)
                        Router.buildRoute("/webview").addParameter("url", url).build()
                        return
                    }
                    // This scheme test uses the untrimmed url, so leading spaces make it fall
                    // through to DeepLinkRouter.
                    if (url != null && url.startsWith("cydanix://")) {
                        MsgTextLinkUtils.navigateCydaNixProtocol(url)
                        return
                    }
                    DeepLinkRouter.handleJumpPath(url)
                }
            }
        }

        override fun applyDrawState(ds: TextPaint) {
            // The context must be non-null here: unlike the other two spans, a null context throws
            // when this span is drawn.
            ds?.color = ContextCompat.getColor(context!!, R.color.chat_link_text)
            ds?.isUnderlineText = true
        }
    }
}

/*
 * Hosts an H5 page in a child WebContentFragment and, when the event bus delivers a show event,
 * lays a native AI conversation fragment over it. url, postData and showTitle must be set before
 * onCreateView, because initView reads them only once to build the web fragment's arguments and
 * the title bar. Back presses go to the overlay first, asking whether to close it, and otherwise
 * to the web fragment. Closing the overlay is reported to the page through callJsMethod. The
 * fragment is registered on the bus from onCreate to onDestroy and times the page view over the
 * same span.
 */
package com.fennevik.ai.friend.fragment

import app.router.config.Router
import app.tracking3.AnalyticsRegistry as ServiceManager
import analytics.event2.DurationEvent
import app.event.bus.EventBusProxy as EventBusManager
import app.common3.ToastUtils
import base.core.common.navigation.PopBackHelper
import base.core.common.ui.dialog.CommonDialog
import app.util7.ScreenUtils as DensityUtils
import app.ui.statusbar.StatusBarUtils as StatusBarHelper
import base.core.web.monitor.H5Tracker
import base.core.web.monitor.listener.WebListener
import app.util.StringUtils
import base.aifriend.feature.module.event.AnchorRecommendFinishedEvent
import base.aifriend.feature.module.event.ChatTaskFinishedEvent
import base.aifriend.feature.module.event.RequestCloseConversationEvent
import base.aifriend.feature.module.back.PopBackSource
import base.aifriend.feature.module.back.popBack
import base.core.web.monitor.listener.setWebListener
import base.aifriend.feature.module.track.TrackDurationBuilder
import app.tracking3.AnalyticsTrackerHolder as PageTrackService
import base.social.h5.ai.conversation.event.ShowAiH5ConversationEvent

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import com.fennevik.ai.friend.R
import com.fennevik.ai.friend.databinding.AifFragmentH5Binding
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.uikit.containers.BaseImmersiveFragment
import com.daltavia.feature.webview.ui.WebContentFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AiFriendH5Fragment : BaseImmersiveFragment() {

    var url: String? = null

    var postData: String? = null

    /**
     * When true, the status spacer, title and back button are shown; it also decides whether
     * closing the overlay brings the title and back button back.
     */
    var showTitle = false

    private val TAG = "AiFriendH5Fragment"

    private var binding: AifFragmentH5Binding? = null
    private var webContentFragment: WebContentFragment? = null
    private var aiConversationFragment: BaseFragment? = null

    /**
     * The timer is restarted in onCreate and reported in onDestroy, so it covers the fragment's
     * whole lifetime.
     */
    private val mDurationEvent = DurationEvent("cydanix_page_view", "view_duration")

    /**
     * Set only while a back action is inside its popBack call; onPageFinished checks it and skips
     * PopBackHelper.finishIfNeeded while it is true.
     */
    private var mClickingBack: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // Pairs with the unregister in onDestroy; the @Subscribe handlers below are registered
        // only between these two calls.
        EventBusManager.register(this)
        mDurationEvent.restartTimer()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept when the view is recreated, so later calls return the old root
        // without running initBack or initView again, and the web fragment is built only once.
        return if (binding == null) {
            binding = AifFragmentH5Binding.inflate(inflater, container, false)
            initBack()
            initView()
            binding?.root
        } else {
            binding?.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initBack() {
        binding?.ivBack?.setOnClickListener {
            mClickingBack = true
            webContentFragment?.popBack(PopBackSource.VIEW_CLICK)
            mClickingBack = false
        }
        setOnBackListener {
            // While the conversation overlay is attached, back opens the close dialog and the web
            // page is not popped.
            if (aiConversationFragment != null && aiConversationFragment?.isAdded == true) {
                askCloseAiConversation()
                return@setOnBackListener
            }
            mClickingBack = true
            webContentFragment?.popBack {
                // Skip when the host activity has already saved its state
                if (activity?.supportFragmentManager?.isStateSaved == true) {
                    return@popBack
                }
                PopBackHelper.finishIfNeeded()
            }
            mClickingBack = false
        }
    }

    private fun initView() {
        val context = context ?: return
        val binding = binding ?: return
        setImmersive(true)
        if (showTitle) {
            // 设置StatusBar
            var statusBarHeight: Int = StatusBarHelper.getStatusBarHeight(context)
            // Clamps the spacer to at least dp(25); if dp(25) returns 75, a reported height of 60
            // becomes 75 and a height of 90 is kept.
            if (statusBarHeight <= DensityUtils.dp(25)) {
                statusBarHeight = DensityUtils.dp(25)
            }
            // The height changes only when layoutParams already exist; assigning them back to the
            // view makes it lay out again at the new height.
            binding.vStatusBar.layoutParams?.apply {
                height = statusBarHeight
                binding.vStatusBar.layoutParams = this
            }
            binding.tvTitle.visibility = View.VISIBLE
            binding.ivBack.visibility = View.VISIBLE
        } else {
            binding.vStatusBar.visibility = View.GONE
            binding.tvTitle.visibility = View.GONE
            binding.ivBack.visibility = View.GONE
        }
        webContentFragment = WebContentFragment()
        webContentFragment?.reloadWhenOnReCreateView = false
        webContentFragment?.setWebListener(object : WebListener {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Each tracker callback gets the URL or title with "ai:" in front, so a url u is
                // reported as ai:u; when callback is null, nothing is recorded.
                H5Tracker.getInstance().callback?.onPageStarted(view, "ai:$url", favicon)
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                H5Tracker.getInstance().callback?.onReceivedError(view,
                    errorCode,
                    description,
                    "ai:$failingUrl")
            }

            override fun onPageFinished() {
                H5Tracker.getInstance().callback?.onPageFinished()
                if (!mClickingBack) PopBackHelper.finishIfNeeded()
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                // The header text comes from the WebView's own title, not from the title argument.
                this@AiFriendH5Fragment.binding?.tvTitle?.text = view?.title
                H5Tracker.getInstance().callback?.onReceivedTitle(view, "ai:$title")
            }
        })
        // WebContentFragment receives url, js_enable and post_data under these keys; a null url or
        // postData is stored as null.
        webContentFragment?.arguments = Bundle().apply {
            putString("url", url)
            putBoolean("js_enable", true)
            putString("post_data", postData)
        }
        webContentFragment?.let {
            // The commit runs at once, so the web fragment is in place when initView returns; if
            // this fragment is not added, the web fragment is created but never attached.
            if (isAdded) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.fl_h5_content, it, "aiH5").commitNowAllowingStateLoss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
        // Timing stops before the duration goes to the tracker below; if the tracker service
        // cannot be found, the duration is not sent.
        mDurationEvent.trackDuration()

        ServiceManager.getService(PageTrackService::class.java)
                ?.track(TrackDurationBuilder(
                        "cydanix_page_view",
                        mDurationEvent,
                        "aigf"
                )
                        .build())
    }


    private fun requestH5Callback() {
        // Calls onCallBackFunction on the page with no data after the overlay is closed by a
        // confirmed dialog or by a close request.
        webContentFragment?.callJsMethod("onCallBackFunction", null)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowAiH5Conversation(event: ShowAiH5ConversationEvent) {
        // isSceneChat chooses the scene-chat variant over the plain conversation.
        showAiConversation(event.scene, event.isSceneChat)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnchorRecommendFinished(event: AnchorRecommendFinishedEvent) {
        // recommendFinish
        webContentFragment?.callJsMethod("nativeCall.closeRecommendUI", event.data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatTaskFinished(event: ChatTaskFinishedEvent) {
        // taskFinish
        webContentFragment?.callJsMethod("nativeCall.finishAITask", event.data)
        // Unlike a confirmed close, this path does not call onCallBackFunction; the page receives
        // finishAITask with the event data instead.
        closeAiConversation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestCloseConversation(event: RequestCloseConversationEvent) {
        // Closes first and then calls onCallBackFunction, the same steps as confirming in
        // askCloseAiConversation.
        closeAiConversation()
        requestH5Callback()
    }

    private fun showAiConversation(scene: String?, isSceneChat: Boolean = false) {
        // Nothing is committed on a detached fragment; a null or empty scene shows a toast and
        // builds no overlay.
        if (!isAdded) return
        if (StringUtils.isEmpty(scene)) {
            ToastUtils.show("无法生成会话，scene为空")
            return
        }
        // These stay hidden while the overlay is up; closeAiConversation shows them again only
        // when showTitle is set.
        binding?.ivBack?.visibility = View.GONE
        binding?.tvTitle?.visibility = View.GONE

        // The overlay's own back button leads to the same confirmation dialog as the system back.
        val fragment: BaseFragment = if (isSceneChat) {
            AiFSceneChatFragment.newInstance(scene).apply {
                setOnBackClickListener {
                    askCloseAiConversation()
                }
            }
        } else {
            AiFConversationFragment.newInstance(scene).apply {
                setOnBackClickListener {
                    askCloseAiConversation()
                }
            }
        }

        aiConversationFragment = fragment
        // Because this is a replace, a second show event swaps out any overlay already in
        // fl_ai_conversation, and the field then tracks only the newest one.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.anim_bottom_enter, R.anim.anim_bottom_exit)
            .replace(R.id.fl_ai_conversation, fragment, "aiConversation")
            .commitAllowingStateLoss()
    }

    private fun askCloseAiConversation() {
        CommonDialog.show {
            setBackground(R.drawable.aif_common_dlg_bg)
            setTitle(" ")
            setMessage("确认离开游戏吗？")
            setTip("Tips：退出后当前章节进度不保存…")

            setConfirmText("确定")
            setCancelText("取消")
            setConfirmBackground(R.drawable.aif_shape_dialog_btn_bg)
            setConfirmTextColor(Color.parseColor("#FFFFFF"))

            // Only confirming closes the overlay; cancelling leaves it in place.
            onConfirm {
                closeAiConversation()
                requestH5Callback()
            }
        }
    }

    private fun closeAiConversation() {
        val fragment = aiConversationFragment
        // Does nothing when no overlay is tracked or the tracked one is no longer added, so a
        // repeated close event has no effect.
        if (fragment != null && fragment.isAdded) {
            childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.anim_bottom_enter,
                    R.anim.anim_bottom_exit
                )
                .remove(fragment)
                .commitAllowingStateLoss()
            aiConversationFragment = null
            if (showTitle) {
                binding?.ivBack?.visibility = View.VISIBLE
                binding?.tvTitle?.visibility = View.VISIBLE
            }
        }
    }

}

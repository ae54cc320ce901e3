/*
 * Shows a full-screen, transparent dialog with a friend's avatar, moment text and current state,
 * plus emoji panels for reacting to that friend. onCreateView inflates the binding once, and
 * initView fills the header and queues the enter animation. initEmojiData fetches the emojis the
 * friend sent, plays them through DranoLorRoomStore, marks them read, and builds unlocked and
 * locked grids from mFriendNum. EventBus subscribers replay live emoji changes for the same uid
 * and close the dialog on EmptyMomentEvent. Callers must set mFriendState and mFriendNum before
 * the view is created, because both are read only once.
 */
package com.daltavia.business.moment.ui.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.api4.RetrofitProvider
import com.cydanix.core.common.data.member.Member
import com.daltavia.base.network.utils.NetPageUtil
import com.daltavia.business.moment.databinding.FragmentFriendStateEmojiDetailBinding
import com.daltavia.business.moment.ui.adapter.FriendEmojiPanelAdapter
import com.daltavia.business.moment.utils.DranoLorRoomStore
import com.daltavia.core.uikit.containers.BaseDialogFragment
import com.daltavia.core.uikit.emoji.adapter.EmojiGridLayoutManager
import com.daltavia.feature.moment.common.bean.ApiEmojiBean
import com.daltavia.feature.moment.common.bean.FriendState
import app.moment.emoji.EmojiRegistry
import app.event.bus.EventBusProxy
import app.common.request.HttpLauncher
import app.image2.ImageLoader
import app.log6.LogFacade
import api.MomentApi
import moment.event.EmojiChangeEvent
import moment.event.EmptyMomentEvent
import moment.event.UserIdEvent
import moment.badge.MomentIconItem
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.router.config.Router
import app.session.AuthSession
import app.tracking3.AnalyticsTracker

/**
 * 好友状态的 emoji 互动弹窗
 */
class FriendStateEmojiInteractFragment : BaseDialogFragment() {
    private val TAG = FriendStateEmojiInteractFragment::class.java.simpleName
    private var mBinding: FragmentFriendStateEmojiDetailBinding? = null
    /**
     * Read once when the view is built; its uid keys both requests and the filtering of incoming
     * emoji events.
     */
    var mFriendState: FriendState? = null
    /**
     * A value of 2 or more unlocks the second emoji set; null counts as 0.
     */
    var mFriendNum: Int? = 0
    /**
     * A new animator is created on every resume and is cancelled on pause.
     */
    private var mAvatarAnim: ObjectAnimator? = null
    private var unLockedEmojiAdapter: FriendEmojiPanelAdapter? = null
    private var lockedEmojiAdapter: FriendEmojiPanelAdapter? = null
    private var mCurrentMember: Member? = null

    companion object {

        /**
         * Set true in show and false in onDismiss; it is shared by all instances rather than kept
         * per dialog.
         */
        var isVisible = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so events arrive for the whole fragment lifetime,
        // not only while the view exists.
        EventBusProxy.register(this)
        NetPageUtil.observePage(this, "emoji_interact_page")
        Router.initPage(this)
        mCurrentMember = AuthSession.getStore().getCurrentMember()
        LogFacade.info(TAG, "onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProxy.unregister(this)
        LogFacade.info(TAG, "onDestroy")
    }

    override fun onResume() {
        super.onResume()
        // Restarts the breathing avatar animation on every resume; stopAvatarAnim in onPause
        // balances it.
        startAvatarAnim()
        AnalyticsTracker.reportPageView(
            "interact_status",
            AuthSession.isLoggedIn()
        )
    }

    override fun onPause() {
        super.onPause()
        stopAvatarAnim()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding outlives view recreation, so initView and initEmojiData run once per
        // fragment instance and a later call returns the same root.
        if (mBinding == null) {
            mBinding = FragmentFriendStateEmojiDetailBinding.inflate(inflater, container, false)
            initView()
            initEmojiData()
        }

        return mBinding?.root
    }


    override fun onDialogCreate(dialog: Dialog) {
        super.onDialogCreate(dialog)
        initWindow(dialog)
    }

    private fun initWindow(dialog: Dialog?) {
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        // Sizes the window to the full display, with no dim, a transparent background and no
        // window animation, because enter and exit motion come from this class's own animators.
        dialog?.window?.let {
            it?.attributes?.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
            it.setWindowAnimations(0)
            it?.decorView?.setPadding(0, 0, 0, 0)
            it?.setDimAmount(0f)
            it?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it?.attributes?.width = resources.displayMetrics.widthPixels
            it?.attributes?.height = resources.displayMetrics.heightPixels
        }

    }


    private fun initView() {
        val friendState = mFriendState
        ImageLoader.load(mBinding?.emojiIcon, friendState?.avatar_url, isCircle = true)
        mBinding?.avatar?.setColor(Color.parseColor("#66FAFF"))?.refresh()
        mBinding?.tipText?.text = friendState?.nick_name
        val momentContent = friendState?.moment_detail?.content
        // Null or empty content hides the content layout with INVISIBLE, which keeps its space; a
        // missing state name below uses GONE and collapses it.
        if (momentContent.isNullOrEmpty()) {
            mBinding?.contentLayout?.visibility = View.INVISIBLE
        } else {
            mBinding?.contentLayout?.visibility = View.VISIBLE
            mBinding?.timeText?.text = momentContent
        }
        if (friendState?.current_state?.name.isNullOrEmpty()) {
            mBinding?.stateLayout?.visibility = View.GONE
        } else {
            mBinding?.stateLayout?.visibility = View.VISIBLE
            mBinding?.emptyText?.text = friendState?.current_state?.name
            ImageLoader.load(mBinding?.moreIcon, friendState?.current_state?.icon)
        }

        // The footer tap and the back action both run the exit animation before dismissing.
        mBinding?.footerLayout?.setOnClickListener {
            finishWithAnim()
        }

        setOnBackListener { finishWithAnim() }

        // Posted so infoLayout has been measured; startEnterAnim uses measuredHeight as the slide
        // start, and that height would be 0 before layout.
        mBinding?.infoLayout?.post { startEnterAnim() }
    }

    private fun finishWithAnim() {
        // Dismissing with state loss allowed means a dismiss after the animation does not throw if
        // the state was already saved.
        startExitAnimation { dismissAllowingStateLoss() }
    }

    private fun initEmojiData() {
        // Runs after the view is attached. If the fragment is detached by the time the response
        // arrives, context is null and showEmojis is skipped, but the read request is still sent.
        mBinding?.root?.post {
            apiGetEmojiList { emojiList ->
                val normalEmojiList = emojiList?.filter { it.isLongClickEmoji().not() }
                val emojiButton = emojiList?.filter { it.isLongClickEmoji() }
                val firstOrNull = emojiList?.firstOrNull()
                val contentView =
                    activity?.findViewById<ViewGroup>(android.R.id.content)
                context?.let {
                    DranoLorRoomStore.showEmojis(
                        it,
                        mBinding?.avatarFrame,
                        normalEmojiList,
                        emojiButton,
                        firstOrNull
                    )
                }
                // The click is reported only when at least one emoji arrived.
                if ((emojiList?.size ?: 0) > 0) {
                    AnalyticsTracker.reportAppClick(
                        "interact_status",
                       "emoji"
                    )
                }
                // The emojis are marked read whether the fetch succeeded or failed.
                apiReadEmojis(mFriendState?.uid)
            }
        }
        val num = mFriendNum ?: 0
        val freeEmoji = EmojiRegistry.firstEmojis
        val normalEmoji = EmojiRegistry.secondEmojis

        val unlockList = mutableListOf<MomentIconItem>()
        val lockList = mutableListOf<MomentIconItem>()
        // With mFriendNum 1, the first set goes in the unlocked grid and the second set in the
        // locked panel. With 2, both sets share the unlocked grid and the locked frame stays GONE.
        if (num >= 2) {
            unlockList.addAll(freeEmoji)
            unlockList.addAll(normalEmoji)
        } else {
            unlockList.addAll(freeEmoji)
            lockList.addAll(normalEmoji)
        }

        if (unlockList.isNotEmpty()) {
            unLockedEmojiAdapter =
                FriendEmojiPanelAdapter(
                    mBinding?.bottomFrame, mBinding?.avatarFrame!!, unlockList, mFriendState, fragment = this
                )
            mBinding?.userList?.layoutManager =
                EmojiGridLayoutManager(requireContext(), 4)
            mBinding?.userList?.adapter = unLockedEmojiAdapter
        }

        // Hidden by default and shown only when at least one emoji is locked.
        mBinding?.emojiFrame?.visibility = View.GONE

        if (lockList.isNotEmpty()) {
            mBinding?.emojiFrame?.visibility = View.VISIBLE
            // The locked adapter gets neither the friend state nor the fragment, unlike the
            // unlocked one, and is flagged isLock.
            lockedEmojiAdapter = FriendEmojiPanelAdapter(
                mBinding?.bottomFrame,
                mBinding?.avatarFrame!!,
                lockList,
                isLock = true
            )
            mBinding?.emojiList?.layoutManager = EmojiGridLayoutManager(requireContext(), 4)
            mBinding?.emojiList?.adapter = lockedEmojiAdapter
            // Tapping the count text closes the dialog and opens the close-friend invite route.
            mBinding?.countText?.setOnClickListener {
                dismissAllowingStateLoss()
                Router.buildRoute("/moment/close_friend/invite").navigate()
                AnalyticsTracker.reportAppClick(
                    "interact_status",
                    "unlock_invite"
                )
            }
        }
    }


    // 获取 emoji 信息
    private fun apiGetEmojiList(callback: (data: List<ApiEmojiBean>?) -> Unit) {
        // Failure and error both map to callback(null), so the caller handles a single null case.
        HttpLauncher.request(
            RetrofitProvider.getInstanceForClass(MomentApi::class.java)
                .getExpressionList(mFriendState?.uid)
        ) {
            onSuccess { call, response -> callback(response?.emoticons) }
            onFailure { call, error -> callback(null) }
            onError { call, er -> callback(null) }
        }
    }

    // 已读 emoji
    fun apiReadEmojis(memberId: String?) {
        // The request always uses mFriendState's uid; success is ignored and failures are only
        // logged.
        HttpLauncher.request(
            RetrofitProvider.getInstanceForClass(MomentApi::class.java)
                .readExpressions(mFriendState?.uid)
        ) {
            onSuccess { call, response -> }
            onFailure { call, error -> LogFacade.info(TAG, "apiReadEmojis, onFailure:: ${"exp::" + error?.message}") }
            onError { call, er -> LogFacade.info(TAG, "apiReadEmojis,onError") }
        }
    }

    private fun startEnterAnim() {
        // The info layout slides up from its own height to 0 while the header and divider fade in,
        // all three together over 300 ms; the divider tops out at 0.95 alpha.
        val translationInAnim = ObjectAnimator.ofFloat(mBinding?.infoLayout, "translationY", mBinding?.infoLayout?.measuredHeight?.toFloat()?:0f, 0f)
        val headerInAnim = ObjectAnimator.ofFloat(mBinding?.headerLayout, "alpha", 0f, 1f)
        val readMarkAnim = ObjectAnimator.ofFloat(mBinding?.divider1, "alpha", 0f, 0.95f)
        val animatorSet = AnimatorSet()
        animatorSet.duration = 300
        animatorSet.playTogether(translationInAnim, headerInAnim, readMarkAnim)
        animatorSet.start()
    }

    private fun startExitAnimation(onExit: () -> Unit) {
        // Reverses the enter animation, using the current height as the end offset.
        val translationOutAnim = ObjectAnimator.ofFloat(
            mBinding?.infoLayout,
            "translationY",
            0f,
            mBinding?.infoLayout?.height?.toFloat()?:0f
        )
        val headerOutAnim = ObjectAnimator.ofFloat(mBinding?.headerLayout, "alpha", 1f, 0f)
        val readMarkOutAnim = ObjectAnimator.ofFloat(mBinding?.divider1, "alpha", 0.95f, 0f)
        val animatorSet = AnimatorSet()
        animatorSet.duration = 300
        animatorSet.playTogether(translationOutAnim, headerOutAnim, readMarkOutAnim)
        animatorSet.start()
        // onExit runs on both end and cancel, so the dialog still dismisses if the animation is
        // cancelled.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                onExit()
            }

            override fun onAnimationCancel(animation: Animator) {
                onExit()
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    internal fun hiddenEmojiCountView() {
        mBinding?.emojiCount?.visibility = View.GONE
    }

    /**
     * Makes the badge visible and sets its number; hiddenEmojiCountView hides it again.
     */
    internal fun refreshEmojiCountView(count: Int) {
        mBinding?.emojiCount?.visibility = View.VISIBLE
        mBinding?.emojiCount?.showNum(count)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        LogFacade.info(TAG, "show")
        Companion.isVisible = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        LogFacade.info(TAG, "onDismiss")
        Companion.isVisible = false
        // Every dismissal posts the friend's uid, whichever path closed the dialog.
        EventBusProxy.post(UserIdEvent(mFriendState?.uid))
    }

    private fun startAvatarAnim() {

        mAvatarAnim =
            ObjectAnimator.ofFloat(mBinding?.avatarFrame, "scaleY", 1f, 0.9f, 1f)
        mAvatarAnim?.duration = 2000
        mAvatarAnim?.repeatCount = ValueAnimator.INFINITE
        mAvatarAnim?.repeatMode = ValueAnimator.REVERSE
        mAvatarAnim?.start()
    }

    private fun stopAvatarAnim() {
        mAvatarAnim?.cancel()
    }

    // region EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveFinishPage(event: EmptyMomentEvent) {
        // Closes at once without the exit animation.
        dismissAllowingStateLoss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEmojiChanged(event: EmojiChangeEvent?) {
        // Events with no data, or for a different friend than the one shown, are ignored.
        val emojiData = event?.imData ?: return
        if (emojiData.member_id != mFriendState?.uid) {
            return
        }
        LogFacade.info(TAG, "onReceiveEmojiChanged: " + emojiData.emoticon_id)
        // Builds a single bean from the event, puts it in either the normal or the long-click list
        // by its flag, and also passes it as the third argument. Analytics are sent only when
        // context exists, while the read request always goes out.
        val emoji = ApiEmojiBean()
        emoji.emoticon_id = emojiData.emoticon_id
        emoji.num = emojiData.num
        context?.let {
            DranoLorRoomStore.showEmojis(
                it,
                mBinding?.avatarFrame,
                mutableListOf<ApiEmojiBean>().apply {
                    if (!emojiData.isLongClickEmoji) {
                        add(emoji)
                    }
                },
                mutableListOf<ApiEmojiBean>().apply {
                    if (emojiData.isLongClickEmoji) {
                        add(emoji)
                    }
                },
                emoji
            )
            AnalyticsTracker.reportAppClick(
                "interact_status",
                "emoji"
            )
        }
        apiReadEmojis(mFriendState?.uid)
    }
}

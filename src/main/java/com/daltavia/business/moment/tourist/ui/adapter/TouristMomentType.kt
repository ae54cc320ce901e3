/*
 * Renders one Moment as a MomentCardView list row and connects its taps, double taps, long presses
 * and footer like buttons to a TouristMomentListener, the moment API and event tracking.
 * onCreateView builds the card, and onBindView records the position and caches the card, header
 * and footer bindings. It then calls cardView.bindData, setupHeader and bindFooterActions, and
 * installs gesture detectors on the video thumb, the video surface and the card body. All helpers
 * read those cached bindings, so they do nothing before the first bind. Like counts are kept on
 * the Moment and in emojiCount, and isDeletable blocks a second delete request while one is
 * running.
 */
package com.daltavia.business.moment.tourist.ui.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalyticsSdk
import api.MomentApi
import api.ResponseCallback
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.MomentLikeEmojiBean
import com.cydanix.gone
import com.cydanix.makeVisible
import cn.com.elradex.msg.common.bean.PopupMenuModel as PopupMenuEntry
import com.daltavia.business.moment.databinding.MomentCardBinding
import com.daltavia.business.moment.databinding.MomentCardFooterBinding
import com.daltavia.business.moment.databinding.MomentCardHeaderBinding
import com.daltavia.business.moment.ui.adapter.EmojiPopupMenuListAdapter
import com.daltavia.business.moment.ui.adapter.PopupMenuListAdapter
import com.daltavia.business.moment.utils.PopupMenuFactory
import com.daltavia.business.moment.view.ClickThrottle
import com.daltavia.business.moment.view.CustomDialog
import com.daltavia.business.moment.view.CustomDialogContentView
import com.daltavia.business.moment.view.DefaultListener
import com.daltavia.business.moment.view.MomentCardHeaderView
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.business.moment.view.MomentCardView.CardModel
import com.daltavia.business.moment.view.NewMultiImageViewLayout
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.feature.moment.common.bean.Moment
import app.config6.ConfigManager
import app.util7.ScreenUtils as DensityUtil
import app.util7.ScreenUtils as DpConverter
import moment.event.SvgaScaleEvent
import app.event.bus.EventBusProxy
import app.tab2.TabPageMapper
import app.common.request.HttpLauncher
import app.recycler.base.RecyclerItem
import moment.listener.FlagListener
import moment.listener.SwitchListener
import app.login2.TouristLoginCaptcha
import com.daltavia.business.moment.R
import moment.MomentLog
import app.dranolor.dialog.NavigatorHolder
import app.api4.RetrofitProvider
import app.recommend.RecommendProvider
import app.tracking3.EventReporter
import app.router.config.Router
import app.session.AuthSession as AppSession
import app.analytics.timed.EventBuilder
import analytics.AnalyticsTracker
import moment.track.MomentClickEvent
import moment.track.MomentLikeEvent
import moment.track.MomentUnlikeEvent

/**
 * Holds the row's options; the Moment itself is handed to the RecyclerItem superclass and read
 * back through its data property, so every handler sees the instance's current data.
 */
class TouristMomentType : RecyclerItem<Moment, RecyclerView.ViewHolder> {
    /**
     * Passed unchanged to cardView.bindData on every bind.
     */
    private val videoManagerKey: String
    private var context: Context
    /**
     * Chooses the detail type string, the header counter's visibility, the last-row bottom margin,
     * the sensorType label and the flag passed to each DefaultListener.
     */
    private var model: CardModel?
    private var comeFrom: String?
    private val TAG: String = TouristMomentType::class.java.simpleName
    /**
     * When true, a single tap on the card calls onSelectMoment instead of onMomentDetail, long
     * press opens no dialog, and the card layout is told to intercept touches.
     */
    private var isSelectMoment = false
    /**
     * Cleared before a delete request is sent and set again on success, error or failure, so only
     * one delete request is in flight at a time.
     */
    internal var isDeletable = true
    /**
     * When false, setupHeader hides the header like button and does not call setupLikeVisibility.
     */
    private var showLike = true
    private var sensorTitle: String? = null
    private var isMomentClickable = true
    internal var listener: TouristMomentListener?
    internal var bindPosition = -1
    /**
     * The four view references are replaced on each MomentCardView bind and stay null until then,
     * so every null-safe call on them is a no-op before the first bind.
     */
    private var cardView: MomentCardView? = null
    private var cardBinding: MomentCardBinding? = null
    private var headerBinding: MomentCardHeaderBinding? = null
    private var footerBinding: MomentCardFooterBinding? = null
    /**
     * Created on first use and then reused, so later calls show the same dialog again.
     */
    private var customDialog: CustomDialog? = null
    /**
     * When true, onBindView shows secondView and routes its clicks to onOverlayClick.
     */
    private var isGuest = false
    /**
     * -1 means the local count has not been seeded; the first like or unlike toggle copies
     * like_count into it. Example: like_count 5 and a first like on newLaudButton gives 5, then 6.
     */
    private var emojiCount = -1


    /**
     * Shows the login captcha prompt to tourists, then reports the click to the Sensors auto-track
     * helper; it is attached to fourthLinearLayout on the row marked is_last_with_no_more.
     */
    @SensorsDataInstrumented
    private fun onLoginHintClick(v: View) {//游客 查看更多

        TouristLoginCaptcha.showCaptchaIfTourist("登录后发现更多精彩")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Forwards the guest overlay tap to the listener, which may rely on the interface's empty
     * default.
     */
    @SensorsDataInstrumented
    private fun onOverlayClick(view: View) {
        listener?.onOverlayClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * A tourist only sees the captcha prompt and the method returns early, so no navigation or
     * avatar tracking happens. The Sensors click is still reported on both paths.
     */
    @SensorsDataInstrumented
    private fun onAvatarClick(view: View) {
        if (TouristLoginCaptcha.showCaptchaIfTourist("登录后可查看对方信息")) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        // In the MEMBER_MOMENT model no member page is opened, but the avatar click is still
        // tracked below.
        if (model != CardModel.MEMBER_MOMENT) {
            Router.build("/member/info").withParam("id", data?.member?.id).navigate()
        }
        trackClick("avatar")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * The author of the moment gets the operations dialog; anyone else gets a popup menu with
     * entries 1 and 2, anchored to the header vipIcon.
     */
    @SensorsDataInstrumented
    private fun onMoreClick(view: View) {
        if (data?.isCurrMemberMoment(AppSession.getUserId()) == true) {
            showCustomDialog(context, data!!, comeFrom, listener)
        } else {
            val menuList = ArrayList<PopupMenuEntry>()
            menuList.add(PopupMenuEntry(1, context.resources.getString(R.string.moment_reporter)))
            menuList.add(PopupMenuEntry(2, context.resources.getString(R.string.moment_ignore)))
            // The popup is 100dp wide; the item click callback passed here has an empty body.
            val window = PopupMenuFactory.createMenuPopup(
                context,
                menuList,
                DpConverter.dpToPx(100f),
                object : PopupMenuListAdapter.OnMenuItemClickListener {
                    override fun onMenuItemClick(position: Int, itemData: PopupMenuEntry?) {
                    }
                })
            // Resets the window alpha to 1 when the popup closes.
            window.setOnDismissListener {
                restoreWindowAlpha()
            }
            // 靠近屏幕底部时向上弹出
            val offsetY = if (isViewCloseToBottom(headerBinding?.vipIcon, 100f)) {
                -(headerBinding?.vipIcon?.measuredHeight ?: DpConverter.dpToPx(60f))
            } else {
                0
            }
            // Opens upward when vipIcon is within 100dp of the screen bottom. isViewCloseToBottom
            // has just called measure(0, 0), so measuredHeight is the view's unspecified-size
            // height. Example: measuredHeight 48px gives a y offset of -48 and an x offset of -48.
            // If vipIcon is null, the fallbacks are 60dp for y and 20dp for x.
            window.showAsDropDown(
                headerBinding?.vipIcon,
                -(headerBinding?.vipIcon?.measuredHeight ?: DpConverter.dpToPx(20f)),
                offsetY
            )
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * A tourist only gets the captcha prompt. Otherwise the listener receives the moment with
     * bindPosition and the cached cardView; nothing is sent if data is null.
     */
    @SensorsDataInstrumented
    private fun onCommentClick(view: View) {
        if (TouristLoginCaptcha.showCaptchaIfTourist("登录后即可点赞评论")) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        data?.let { listener?.onCommentMoment(it, bindPosition, cardView) }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onConversationClick(view: View) {
        // A null conversation_id is treated like "0". In that case the tapped view is made
        // non-clickable, and a recommend context is built for the page from getDetailType, with no
        // navigation. Any other id opens the conversation detail route.
        val conversationId = data?.member?.conversation_id ?: "0"
        if (conversationId == "0") {
            view.isClickable = false
            AnalyticsSdk.getService(RecommendProvider::class.java)
                ?.getRecommendContext(EventBuilder().setPage(getDetailType()).setRecomId(data?.recomId.orEmpty()))
        } else {
            Router.navigateWithParams("/msg/conversation_detail", "conversation_id" to conversationId)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Does nothing if the moment id is null or empty, or if a delete is already pending.
     */
    internal fun deleteMoment() {
        val momentId = data?.moment_id
        if (momentId.isNullOrEmpty()) return

        if (!isDeletable) {
            return
        }
        isDeletable = false
        val momentApi =
            RetrofitProvider.getInstanceForClass(MomentApi::class.java)
        val responseCall = momentApi.deleteMoment(momentId)

        HttpLauncher.enqueueResponse(responseCall, true) {
            // Only success notifies the listener, with the moment and the current bindPosition;
            // error and failure just make the item deletable again.
            setOnSuccess { _, _ ->
                isDeletable = true
                data?.let { moment -> listener?.onDeleteMoment(moment, bindPosition) }
            }
            setOnError { _, _ ->
                isDeletable = true
            }
            setOnFailure { _, _ ->
                isDeletable = true
            }
        }
    }

    fun getFooterBinding(): MomentCardFooterBinding? {
        return footerBinding
    }

    fun getContext(): Context {
        return context
    }

    fun getCardBinding(): MomentCardBinding? {
        return cardBinding
    }

    /**
     * comeFrom is checked before model. Example: comeFrom "page_moment_detail" with model
     * RECOMMEND_MOMENT returns "dt_blog". Models not listed here return an empty string.
     */
    fun getDetailType(): String {
        if (comeFrom == "page_moment_detail") {
            return "dt_blog"
        } else if (model == CardModel.LIKED_MOMENT) {
            return "blog_friend"
        } else if (model == CardModel.RECOMMEND_MOMENT) {
            return "blog_recom"
        } else if (model == CardModel.MEMBER_DETAIL_MOMENT) {
            return "dt_user"
        } else {
            return ""
        }

    }

    fun getCardView(): MomentCardView? {
        return cardView
    }


    /**
     * Callbacks the row fires; every one receives the moment and the row position except
     * onOverlayClick, whose empty default body means implementers may leave it out.
     */
    interface TouristMomentListener {
        fun onCommentMoment(moment: Moment, position: Int, view: View?)
        fun onSelectMoment(moment: Moment, bindPosition: Int)
        fun onOverlayClick() {}
        fun onVideoDetail(moment: Moment, bindPosition: Int, currentPositionWhenPlaying: Int, isPlaying: Boolean)

        fun onImageDetail(moment: Moment, position: Int, imageIndex: Int)
        fun onMomentDetail(moment: Moment, index: Int)
        fun onDeleteMoment(moment: Moment, index: Int)
    }


    /**
     * The defaults describe a recommend-feed card: comeFrom "page_recom_moment", model
     * RECOMMEND_MOMENT, like button shown, no selection mode and not a guest.
     */
    constructor(
        context: Context,
        data: Moment,
        videoManagerKey: String,
        comeFrom: String? = "page_recom_moment",
        model: CardModel? = CardModel.RECOMMEND_MOMENT,
        isSelectMoment: Boolean = false,
        showLike: Boolean = true,
        sensorTitle: String? = null,
        isMomentClickable: Boolean = true,
        listener: TouristMomentListener?,
        isGuest: Boolean =false
    ) : super(data) {
        this.context = context
        this.videoManagerKey = videoManagerKey
        this.comeFrom = comeFrom
        this.model = model
        this.isSelectMoment = isSelectMoment
        this.showLike = showLike
        this.sensorTitle = sensorTitle
        this.isMomentClickable = isMomentClickable
        this.listener = listener
        this.isGuest = isGuest
    }

    /**
     * Sends nothing when data is null. A like event carries target as its likeType; an unlike
     * event has no such field.
     */
    internal fun trackLike(isLiked: Boolean, target: String? = null) {
        val moment = data
        if (moment != null) {
            if (isLiked) {
                EventReporter.trackEvent(
                    MomentLikeEvent(
                        title = sensorTitle,
                        momentId = moment.moment_id,
                        recommendId = moment.exptRecomId,
                        targetId = moment.member?.id,
                        daltaviaTargetId = moment.member?.shadowId,
                        likeType = target
                    )
                )
            } else {
                EventReporter.trackEvent(
                    MomentUnlikeEvent(
                        title = sensorTitle,
                        momentId = moment.moment_id,
                        recommendId = moment.exptRecomId,
                        targetId = moment.member?.id,
                        daltaviaTargetId = moment.member?.shadowId,
                    )
                )
            }
        }
    }

    /**
     * 判定点击位置是否在 header 文本区域。
     */
    private fun isClickTextOrCommentView(x: Int, y: Int): Boolean {
        // Only the header contentText area is tested; x and y are raw screen coordinates, matching
        // getGlobalVisibleRect.
        val isIn = isTouchPointInView("textView", headerBinding?.contentText, x, y)
        MomentLog.logger.i(
            TAG, "isClickTextOrCommentView :: " +
                    " isIn = $isIn"
        )
        return isIn
    }

    /**
     * 工具：视图距离屏幕底部是否小于 distanceDp。
     */
    fun isViewCloseToBottom(view: View?, distanceDp: Float): Boolean {
        // Compares the space left below the view with the dp threshold converted to pixels.
        // Example: screen 2000px, view top at 1700 and height 200 leave 100px; at density 3 a
        // 100dp threshold is 300px, so the result is true. A null view gives false because height
        // is null.
        val location = IntArray(2)
        view?.getLocationOnScreen(location)
        val height = view?.height
        val screenHeight = context.resources.displayMetrics.heightPixels

        // Measured with an unspecified spec after height has been read, so this changes
        // measuredHeight for callers but not this result.
        view?.measure(0, 0)
        val offsetPx = DpConverter.dpToPx(distanceDp)
        return height != null && (screenHeight - location[1] - height) < offsetPx
    }

    /**
     * 工具：点是否落在视图矩形区域内。
     */
    private fun isTouchPointInView(name: String, target: View?, x: Int, y: Int): Boolean {
        // getGlobalVisibleRect returns false for a view with no visible part, and a null target
        // also yields false, so the point test only runs on a real on-screen rectangle.
        val rect = Rect()
        val isGlobalRect = target?.getGlobalVisibleRect(rect) ?: false
        MomentLog.logger.i(
            TAG,
            "isTouchPointInView::" + name + " x=" + x + ", y = " + y + ", rect left=" + rect.left + " top= " + rect.top + " right=" + rect.right + " bottom=" + rect.bottom
        )

        // Every edge counts as inside, so a point on the rectangle's border counts as a hit.
        val isIn = isGlobalRect && y <= rect.bottom && y >= rect.top && x <= rect.right && x >= rect.left
        MomentLog.logger.i(TAG, "isTouchPointInView :: " + name + " isIn =" + isIn)
        return isIn
    }

    /**
     * 点赞：游客不处理，未点赞时调用点赞接口。
     */
    private fun toggleLike() {
        // Called from double-tap animations. It only ever likes: nothing happens for tourists, for
        // null data, or when the moment is already liked.
        if (TouristLoginCaptcha.isTourist()) { // 游客不点赞
            return
        }
        // The refer page comes from the analytics tracker's last title mapped by TabPageMapper. It
        // is set on the shared builder before any branch, so every encoded context includes it.
        if (data?.is_like == false) {
            val eventBuilder = EventBuilder().setRecomId(data?.recomId.orEmpty())
            val encode: String?
            eventBuilder.setReferPage(
                TabPageMapper.map(
                    AnalyticsSdk.getService(
                        AnalyticsTracker::class.java
                    )?.getProfile()?.lastTitle
                )
            )
            // Each known comeFrom maps to a page name, with the member id as resId and exptRecomId
            // as extId. An unknown comeFrom sends the like with no context.
            if (comeFrom == "page_moment_detail") {
                encode = AnalyticsSdk.getService(RecommendProvider::class.java)
                    ?.getRecommendContext(eventBuilder.setPage("dt_blog").setResId(data?.member?.id.orEmpty())
                        .setExtId(data?.exptRecomId.orEmpty()))
            } else if (comeFrom == "page_recom_moment") {
                encode = AnalyticsSdk.getService(RecommendProvider::class.java)
                    ?.getRecommendContext(eventBuilder.setPage("blog_recom").setResId(data?.member?.id.orEmpty())
                        .setExtId(data?.exptRecomId.orEmpty()))
            } else if (comeFrom == "page_member_detail") {
                encode = AnalyticsSdk.getService(RecommendProvider::class.java)
                    ?.getRecommendContext(eventBuilder.setPage("dt_user").setResId(data?.member?.id.orEmpty())
                        .setExtId(data?.exptRecomId.orEmpty()))
            } else if (comeFrom == "page_friend_moment") {
                encode = AnalyticsSdk.getService(RecommendProvider::class.java)
                    ?.getRecommendContext(eventBuilder.setPage("blog_friend").setResId(data?.member?.id.orEmpty())
                        .setExtId(data?.exptRecomId.orEmpty()))
            } else {
                encode = null
            }
            // On success updateLikeState(true) flips the local state and requests a redraw; a
            // failed request changes nothing locally.
            val re = RetrofitProvider.getInstanceForClass(MomentApi::class.java)
                .likeMoment(data!!.moment_id, "like", encode)
            HttpLauncher.enqueue(re) {
                setOnSuccess { _, _ ->
                    updateLikeState(true)
                }
            }
        }
    }

    /**
     * 表情计数衰减。
     */
    private fun decrementEmojiCount() {
        // Used when a like request fails; the count is clamped at 0. If the count was never seeded
        // (-1), it drops to -2 and is clamped, so the footer shows 0.
        emojiCount--
        if (emojiCount < 0) {
            emojiCount = 0
        }
        cardView?.refreshFooterView(emojiCount)
    }

    /**
     * 初始化 Footer 的表情/评论入口。
     */
    fun bindFooterActions() {
        // initEmojiState must run first so the footer buttons get their data before
        // setupFooterClick and updateHeaderVisibility attach listeners.
        initEmojiState()
        setupFooterClick()
        updateHeaderVisibility()
    }

    private fun setupFooterClick(){
        footerBinding?.commentLayout?.setOnClickListener {
            onCommentClick(it)
        }

    }

    /**
     * 动态卡片点击事件上报（带点击元素）。
     */
    internal fun trackClick(elementContent: String?) {
        // The local copy lets the compiler treat the moment as non-null. userIsReal falls back to
        // true when the member or its is_real_user flag is null.
        val data = data
        if (data != null) {
            EventReporter.trackEvent(
                MomentClickEvent(
                    title = sensorTitle,
                    momentId = data.moment_id,
                    recommendId = data.exptRecomId,
                    targetId = data.member?.id,
                    daltaviaTargetId = data.member?.shadowId,
                    isFirstMoment = data.isFirstMoment,
                    userIsReal = data.member?.is_real_user ?: true
                ).apply {
                    setElementContent(elementContent)
                }
            )
        }
    }

    /**
     * 本地翻转点赞状态并增减点赞数。
     */
    fun updateLikeState(isLocal: Boolean) {
        // Flips is_like and moves like_count one step the other way, never below 0. Example: liked
        // with 3 gives 2 and not liked; not liked with 3 gives 4 and liked.
        val onceLikeCount = data?.like_count ?: 0
        data?.like_count = if (data?.is_like == true) onceLikeCount - 1 else onceLikeCount + 1
        if ((data?.like_count ?: 0) < 0) {
            data?.like_count = 0
        }
        data?.is_like = !(data?.is_like ?: false)
        if (data?.member != null) {
            // A redraw is requested only for local calls on a moment with a member; the footer
            // callbacks pass false and trigger none.
            if (isLocal) {
                notifyDataChanged()
            }
        }
    }

    fun setupHeaderClickListener() {
        headerBinding?.rootView?.setOnClickListener {
            onAvatarClick(it)
        }
    }

    /**
     * The like button is shown for the header unless showLike is false; the expand and text-click
     * listener is attached in every case.
     */
    fun setupHeader() {
        setupHeaderClickListener()
        if (showLike) {
            setupLikeVisibility()
        } else {
            headerBinding?.likeButton?.visibility = View.GONE
        }
        setupHeaderListener()
    }

    fun updateHeaderVisibility() {
        // vipIcon is hidden only for comeFrom "page_close_friend_list". countText appears only on
        // the two member models and only when the current user wrote the moment.
        headerBinding?.vipIcon?.visibility = if (comeFrom == "page_close_friend_list") View.GONE else View.VISIBLE
        if (model == CardModel.MEMBER_DETAIL_MOMENT
            || model == CardModel.MEMBER_MOMENT
        ) {
            val isCurrUser = data?.isCurrMemberMoment(AppSession.getUserId()) == true
            if (isCurrUser) {
                headerBinding?.countText?.visibility = View.VISIBLE
            } else {
                headerBinding?.countText?.visibility = View.GONE
            }
        } else {
            headerBinding?.countText?.visibility = View.GONE
        }

        headerBinding?.vipIcon?.setOnClickListener {
            onMoreClick(it)
        }
    }

    /**
     * The author's own moment hides likeButton; in every case its click goes to
     * onConversationClick, so this button acts as the chat entry.
     */
    fun setupLikeVisibility() {
        val imCurrUser = data?.isCurrMemberMoment(AppSession.getUserId()) == true
        if (imCurrUser) {
            headerBinding?.likeButton?.visibility = View.GONE
        } else {
            val conversationId = data?.member?.conversation_id
            if (!TextUtils.isEmpty(conversationId) && "0" == conversationId) {
            }
        }
        headerBinding?.likeButton?.setOnClickListener {
            onConversationClick(it)
        }
    }


    /**
     * The dialog is shown before its content is configured. Its first item is hidden and the
     * second is labeled delete. A DELETE action opens the confirmation hint, and any other action
     * only dismisses the dialog.
     */
    private fun showCustomDialog(
        context: Context,
        data: Moment,
        comeFrom: String?,
        listener: TouristMomentListener?
    ) {
        if (customDialog == null) {
            customDialog = CustomDialog(context, CustomDialog.DialogType.NO_BUTTON, null)
        }
        customDialog?.show()
        customDialog?.viewContent?.setViewStyle(
            CustomDialogContentView.ContentStyle.ITEM_CONTENT,
            "操作"
        )
        customDialog?.viewContent?.secondItem?.text = "删除"
        customDialog?.viewContent?.firstItem?.visibility = View.GONE
        customDialog?.viewContent?.setOnItemClickListener(object : CustomDialogContentView.OnItemActionListener {
                override fun onAction(action: CustomDialogContentView.DialogAction) {
                    customDialog?.dismiss()
                    when (action) {
                        CustomDialogContentView.DialogAction.DELETE -> {
                            showLoginPrompt()
                        }

                        else -> {}
                    }
                }
            })
    }

    /**
     * 顶栏文本点击与展开事件。
     */
    private fun setupHeaderListener() {
        // Expanding the header text on the recommend, member-detail or close-friend pages tracks
        // "unfold". It then requests the moment detail with a "dt_blog" recommend context and
        // ignores both the result and any error.
        cardBinding?.headerView?.setOnClickViewListener(object : MomentCardHeaderView.OnClickViewListener {
            override fun onExpandChanged(isExpand: Boolean, moment: Moment?) {
                if ((comeFrom == "page_recom_moment" || comeFrom == "page_member_detail" || comeFrom == "page_close_friend_list") && isExpand) {
                    trackClick("unfold")
                    val momentApi = RetrofitProvider.getInstanceForClass(MomentApi::class.java)
                    val builder = EventBuilder().setPage("dt_blog")
                    // recomId, resId and extId are added only under non-empty checks, and a
                    // missing recommend provider sends an empty context string.
                    if (!TextUtils.isEmpty(moment?.recomId)) {
                        builder.setRecomId(moment?.recomId.orEmpty())
                    }
                    val id = moment?.member?.id
                    if (!TextUtils.isEmpty(id)) {
                        builder.setRecomId(moment?.recomId.orEmpty())
                    }
                    if (!TextUtils.isEmpty(moment?.recomId)) {
                        builder.setResId(moment?.member?.id.orEmpty())
                    }
                    if (!TextUtils.isEmpty(moment?.exptRecomId)) {
                        builder.setExtId(moment?.exptRecomId.orEmpty())
                    }
                    momentApi
                        .getMomentDetail(
                            moment?.moment_id, 0, AnalyticsSdk.getService(
                                RecommendProvider::class.java
                            )?.getRecommendContext(
                                builder
                            ) ?: ""
                        )
                        .subscribe({ }, { })
                }
            }

            // A plain text tap is tracked as "text" only on the same three source pages.
            override fun onViewClick(moment: Moment?) {
                if (comeFrom == "page_recom_moment" || comeFrom == "page_member_detail" || comeFrom == "page_close_friend_list") {
                    trackClick("text")
                }
            }


        })
    }

    /**
     * If emojiData is absent, it is filled from emoji_url when that is set, and otherwise from the
     * first configured like emoji, which may be null. The footer then uses the emoji button on the
     * close-friend list and the plain like button everywhere else.
     */
    protected fun initEmojiState() {
        /*数据赋值*/
        if (data?.emojiData == null) {
            if (data?.emoji_url.isNullOrEmpty()) {
                data?.apply {
                    val configuration =
                        ConfigManager.getModuleConfigHolder().get()
                    emojiData = configuration?.moment_like_emoji?.firstOrNull()
                }
            } else {
                data?.apply {
                    emojiData = MomentLikeEmojiBean().apply {
                        url = data?.emoji_url
                    }
                }
            }
        }

        //底部展示逻辑：页面不同则流程不同

        if (comeFrom == "page_close_friend_list") {
            // On the close-friend list, liking opens the emoji picker, which raises the count when
            // an emoji is chosen. Unliking lowers the count right away.
            footerBinding?.newLaudButton?.gone()
            footerBinding?.emojiLaudButton?.makeVisible()
            footerBinding?.emojiLaudButton?.setView(
                context,
                data,
                comeFrom,
                2,
                object : ResponseCallback<Moment> {
                    override fun onStart() {
                    }

                    override fun onSuccess(mMoment: Moment) {
                        updateLikeState(false)
                        // updateLikeState has already flipped is_like, so this clears emoji_url
                        // whenever the moment ended up not liked.
                        if (data?.is_like != true) {
                            data?.emoji_url = ""
                        }
                        trackLike(mMoment.is_like, "emoji_add")
                    }

                    override fun onError(info: String) {
                        decrementEmojiCount()
                    }

                    override fun onFinish() {
                    }
                },
                object : SwitchListener {
                    override fun onToggle(isLiked: Boolean) {
                        if (data?.member != null) {
                            // Lazy seeding: the count is copied from like_count once, then
                            // adjusted locally on every later toggle.
                            if (emojiCount == -1) {
                                emojiCount = data?.like_count ?: 0
                            }
                            if (isLiked) {
                                trackClick("like")
                                showEmojiPopup()
                            } else {
                                trackClick("unlike")
                                val i = emojiCount
                                emojiCount = i - 1
                                if (emojiCount < 0) {
                                    emojiCount = 0
                                }
                                cardView?.refreshFooterView(emojiCount)
                            }
                        }
                    }

                },
                R.drawable.moment_laud_icon,
                true
            )
        } else {
            // On other pages the plain like button moves the count up or down by one as soon as it
            // is toggled, clamped at 0, and refreshes the footer.
            footerBinding?.newLaudButton?.makeVisible()
            footerBinding?.emojiLaudButton?.gone()
            footerBinding?.newLaudButton?.setView(
                context,
                data,
                comeFrom,
                2,
                object : ResponseCallback<Moment?> {
                    override fun onStart() {
                    }

                    override fun onSuccess(mMoment: Moment?) {
                        updateLikeState(false)
                    }

                    override fun onError(info: String) {
                        decrementEmojiCount()
                    }

                    override fun onFinish() {
                    }
                },

                object : FlagListener {
                    override fun onFlag(isLiked: Boolean) {
                        if (data?.member != null) {
                            if (emojiCount == -1) {
                                emojiCount = data?.like_count ?: 0
                            }
                            if (isLiked) {
                                val i = emojiCount
                                emojiCount = i + 1
                            } else {
                                val i2 = emojiCount
                                emojiCount = i2 - 1
                            }
                            if (emojiCount < 0) {
                                emojiCount = 0
                            }
                            cardView?.refreshFooterView(emojiCount)
                        }
                    }

                },
                R.drawable.moment_laud_icon,
                true
            )
        }
    }

    /**
     * Logs each configured emoji, marks the moment so the like animation plays, and opens a 300dp
     * picker above the footer.
     */
    private fun showEmojiPopup() {
        val configuration = ConfigManager.getModuleConfigHolder().get()
        val momentLikeEmoji = configuration?.moment_like_emoji
        momentLikeEmoji?.forEachIndexed { index, momentLikeEmojiBean ->
            Log.d(
                TAG,
                "showEmojiPraisePopWindow index =" + index + ", url =" + momentLikeEmojiBean?.url
            )
        }
        data?.needPlayLikeSVGA = true
        // True when the configured list is null or empty; a single placeholder entry with id 0 is
        // then offered.
        if (momentLikeEmoji?.isEmpty() != false) {
            val defaultEmojiList = listOf(MomentLikeEmojiBean().apply {
                id = 0
                url = ""
            })
            // Choosing an emoji tracks "emoji", raises emojiCount, stores the emoji's url and bean
            // on the moment, refreshes the footer and calls doPraise. A large SVGA animation is
            // posted only when its flag is set and its URL is not empty.
            val window = PopupMenuFactory.createEmojiPopup(
                context,
                defaultEmojiList,
                DpConverter.dpToPx(300f),
                object : EmojiPopupMenuListAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int, itemData: MomentLikeEmojiBean?) {
                        trackClick("emoji")
                        emojiCount++
                        data?.emoji_url = itemData?.url
                        data?.emojiData = itemData

                        cardView?.refreshFooterView(emojiCount)
                        footerBinding?.emojiLaudButton?.doPraise(data)
                        if (itemData?.is_shouldShow_big_svga == true) {
                            if (!itemData.big_svga_url.isNullOrEmpty()) {
                                EventBusProxy.post(
                                    SvgaScaleEvent(
                                        itemData.big_svga_url,
                                        ImageView.ScaleType.FIT_CENTER
                                    )
                                )
                            }
                        }
                    }

                }).apply {
                setOnDismissListener {
                    restoreWindowAlpha()
                }
            }

            // The popup opens 31dp left of the footer root and rises by 60dp plus the emoji
            // button's measured height. Example: at density 3 with a 90px button, the y offset is
            // -(180 + 90) = -270.
            window.showAsDropDown(
                footerBinding?.rootView,
                DensityUtil.dp2px(-31),
                -(DensityUtil.dp2px(60) + (footerBinding?.emojiLaudButton?.measuredHeight ?: 0))
            )
        } else {
            // Same handlers and placement as the placeholder branch, but the configured emoji list
            // is offered.
            val window = PopupMenuFactory.createEmojiPopup(
                context,
                momentLikeEmoji,
                DpConverter.dpToPx(300f),
                object : EmojiPopupMenuListAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int, itemData: MomentLikeEmojiBean?) {
                        trackClick("emoji")
                        emojiCount++
                        data?.emoji_url = itemData?.url
                        data?.emojiData = itemData
                        cardView?.refreshFooterView(emojiCount)
                        footerBinding?.emojiLaudButton?.doPraise(data)
                        if (itemData?.is_shouldShow_big_svga == true) {
                            if (!itemData.big_svga_url.isNullOrEmpty()) {
                                EventBusProxy.post(
                                    SvgaScaleEvent(
                                        itemData.big_svga_url,
                                        ImageView.ScaleType.FIT_CENTER
                                    )
                                )
                            }
                        }
                    }

                }).apply {
                setOnDismissListener {
                    restoreWindowAlpha()
                }

            }


            window.showAsDropDown(
                footerBinding?.rootView,
                DensityUtil.dp2px(-31),
                -(DensityUtil.dp2px(60) + (footerBinding?.emojiLaudButton?.measuredHeight ?: 0))               // 向上冒出高度(px)
            )

        }
    }


    /**
     * Only an Activity context has a window to reset, so for any other context this does nothing.
     */
    fun restoreWindowAlpha() {
        (context as? Activity)?.let {
            PopupMenuFactory.setWindowAlpha(it, 1.0f)
        }
    }

    /**
     * Builds a new full-width MomentCardView from the parent's context rather than the stored one;
     * its height wraps its content.
     */
    override fun onCreateView(parent: ViewGroup): View {
        val context = parent.context
        val itemView = MomentCardView(context)
        itemView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        return itemView
    }

    /**
     * All binding work is skipped unless the holder's view is a MomentCardView.
     */
    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        bindPosition = position
        if (holder.itemView is MomentCardView) {

            // The "log in for more" hint row is shown only on a moment flagged
            // is_last_with_no_more.
            if (data?.is_last_with_no_more == true) {
                cardBinding?.fourthLinearLayout?.visibility = View.VISIBLE
                cardBinding?.fourthLinearLayout?.setOnClickListener {
                    onLoginHintClick(it)
                }
            } else {
                cardBinding?.fourthLinearLayout?.visibility = View.GONE
            }

            // On member pages the last row gets an 80dp bottom margin, and other rows are reset to
            // 0 because views are recycled. With no adapter the count is 0, so no position matches
            // -1.
            if (model == CardModel.MEMBER_MOMENT || model == CardModel.MEMBER_DETAIL_MOMENT) {
                if (position == (adapter?.getDataCount() ?: 0) - 1) {
                    (holder.itemView.layoutParams as? RecyclerView.LayoutParams)?.bottomMargin =
                        DpConverter.dpToPx(80f)
                } else {
                    (holder.itemView.layoutParams as? RecyclerView.LayoutParams)?.bottomMargin = 0
                }
            }
            MomentLog.logger.i(TAG, "onBindData :: guestMode = $isGuest")

            // isFirstMoment is read later by trackClick; only position 0 sets it to true.
            data?.isFirstMoment = position == 0
            // The sensorType label depends on the model; models not listed here leave the moment's
            // existing value.
            when (model) {
                CardModel.LIKED_MOMENT -> {
                    data?.sensorType = "动态好友"
                }

                CardModel.MEMBER_MOMENT, CardModel.MEMBER_DETAIL_MOMENT, CardModel.MOMENT_DETAIL -> {
                    data?.sensorType = "personal_page"
                }

                CardModel.RECOMMEND_MOMENT -> {
                    data?.sensorType = "moment_page"
                }

                else -> {}
            }
            // The cached bindings must be set before setupHeader and bindFooterActions, which read
            // them.
            cardView = holder.itemView as MomentCardView
            cardBinding = cardView?.binding
            footerBinding = cardBinding?.footerView?.binding
            headerBinding = cardBinding?.headerView?.binding

            // An image tap opens the image detail at the tapped index, and the end of the
            // multi-image double-tap animation likes the moment.
            cardBinding?.multiImageLayout?.setOnItemClickListener(cardBinding?.frameLayout,
                object : NewMultiImageViewLayout.OnItemClickListener {
                    override fun onItemClick(view: View, imageIndex: Int) {
                        data?.let { data ->
                            listener?.onImageDetail(data, position, imageIndex)
                        }
                    }
                },
                object : DefaultListener.OnAnimationEndListener {
                    override fun onAnimationEnd() {
                        toggleLike()
                    }
                }
            )
            // True only when the current user wrote the moment and the page is the close-friend
            // list; it is passed to bindData.
            val isZenraRio = data?.isCurrMemberMoment(AppSession.getUserId()) == true &&
                    comeFrom == "page_close_friend_list"
            cardView?.bindData(
                data,
                comeFrom,
                videoManagerKey,
                model,
                position,
                isZenraRio
            )
            setupHeader()
            bindFooterActions()


            // A single tap on the video thumb is throttled to once per 1000 ms and opens the video
            // detail with the current play position and playing state. The start of a double-tap
            // animation likes the moment.
            val detector = GestureDetector(
                context,
                DefaultListener(
                    cardBinding?.videoView?.thumbView,
                    cardBinding?.frameLayout,
                    object : DefaultListener.GestureCallback {
                        override fun onSingleClick(event: MotionEvent) {
                            if (!ClickThrottle.isClickAllowed(1000L) || data == null) {
                                return
                            }
                            listener?.onVideoDetail(
                                data!!,
                                position,
                                cardBinding?.videoView?.getCurrentPositionWhenPlaying() ?: 0,
                                cardBinding?.videoView != null && cardBinding?.videoView?.isInPlayingState ?: false
                            )
                        }

                        override fun onAnimationStart() {
                            toggleLike()
                        }

                        override fun onLongPressed() {
                        }

                    },
                    model != CardModel.MEMBER_DETAIL_MOMENT
                )
            )
            // Returns the detector's result, so the thumb consumes only the touches the detector
            // handles.
            cardBinding?.videoView?.thumbView?.setOnTouchListener { v, event ->
                detector.onTouchEvent(event)
            }
            // The fullscreen button opens the video detail without the 1000 ms throttle.
            cardBinding?.videoView?.fullscreenButton?.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        data?.let { moment ->
                            listener?.onVideoDetail(
                                moment,
                                position,
                                cardBinding?.videoView?.getCurrentPositionWhenPlaying() ?: 0,
                                cardBinding?.videoView?.isInPlayingState ?: false
                            )
                        }
                    }
                }
            )
            // Same gestures as the thumb detector, attached to the video surface container.
            val detectorSurface = GestureDetector(
                context,
                DefaultListener(
                    cardBinding?.videoView?.surfaceContainer,
                    cardBinding?.frameLayout,
                    object : DefaultListener.GestureCallback {
                        override fun onSingleClick(event: MotionEvent) {
                            if (!ClickThrottle.isClickAllowed(1000L) || data == null) {
                                return
                            }
                            listener?.onVideoDetail(
                                data!!,
                                position,
                                cardBinding?.videoView?.getCurrentPositionWhenPlaying() ?: 0,
                                cardBinding?.videoView != null && cardBinding?.videoView?.isInPlayingState ?: false
                            )
                        }

                        override fun onAnimationStart() {
                            toggleLike()
                        }

                        override fun onLongPressed() {
                        }

                    },
                    model != CardModel.MEMBER_DETAIL_MOMENT
                )
            )
            cardBinding?.videoView?.surfaceContainer?.setOnTouchListener { v, event ->
                detectorSurface.onTouchEvent(event)
            }
            //选择点击跳转
            val detectorCard = GestureDetector(context, DefaultListener(
                null,
                cardBinding?.frameLayout,
                object : DefaultListener.GestureCallback {
                    // In selection mode a tap selects the moment. Otherwise it opens the detail
                    // and, for an ACTION_DOWN event outside the header text, also tracks a "blank"
                    // click.
                    override fun onSingleClick(event: MotionEvent) {
                        if (isSelectMoment) {
                            data?.let { listener?.onSelectMoment(it, position) }
                        } else {
                            data?.let {
                                listener?.onMomentDetail(it, position)
                                if (event.action == MotionEvent.ACTION_DOWN) {
                                    if (!isClickTextOrCommentView(
                                            event.rawX.toInt(),
                                            event.rawY.toInt()
                                        )
                                    ) {
                                        trackClick("blank")
                                    }
                                }
                            }
                        }
                    }

                    override fun onAnimationStart() {
                        toggleLike()
                    }


                    // A long press opens the operations dialog only outside selection mode and
                    // only when the member id equals the session user id.
                    override fun onLongPressed() {
                        if (!isSelectMoment) {
                            if (data?.member?.id == AppSession.getUserId()) {//本人动态可删除
                                showCustomDialog(context, data!!, comeFrom, listener)
                            }
                        }
                    }

                },
                model != CardModel.MEMBER_DETAIL_MOMENT
            ))
            // Selection mode makes the card layout intercept child touches; otherwise the layout
            // itself is made non-clickable.
            if (isSelectMoment) {
                cardBinding?.customLinearLayout?.setOnInterceptTouchEvent(true)
            } else {
                cardBinding?.customLinearLayout?.isClickable = false
            }
            // Every touch on the card layout goes to detectorCard, whose result decides whether
            // the touch is consumed.
            cardBinding?.customLinearLayout?.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    return detectorCard.onTouchEvent(event)
                }
            })

            // Guests get a visible overlay whose taps go to onOverlayClick; other users get the
            // overlay hidden.
            if (isGuest) {
                cardBinding?.secondView?.visibility = View.VISIBLE
                cardBinding?.secondView?.setOnClickListener {
                    onOverlayClick(it)
                }
            } else {
                cardBinding?.secondView?.visibility = View.GONE
            }

        }
    }


    /**
     * Attach and detach only log the row's position and the member's nickname.
     */
    override fun onViewAttached(holder: RecyclerView.ViewHolder) {
        super.onViewAttached(holder)
        MomentLog.logger.d(
            TAG,
            "onViewAttachedToWindow::" + this@TouristMomentType.bindPosition + " " + this@TouristMomentType.data?.member?.nickname
        )
    }

    override fun onViewDetached(holder: RecyclerView.ViewHolder) {
        super.onViewDetached(holder)
        MomentLog.logger.d(
            TAG,
            "onViewDetachedFromWindow::" + this@TouristMomentType.bindPosition + " " + this@TouristMomentType.data?.member?.nickname + " "
        )
    }

    /**
     * Shows the delete confirmation: the positive button calls deleteMoment, and the negative
     * button only closes the dialog.
     */
    private fun showLoginPrompt() {
        val dialog = hintDialog {
            setTitle(this@TouristMomentType.context.getString(R.string.moment_delete_confirm))
            setPositiveButton("确定") {
                deleteMoment()
            }
            setNegativeButton("取消") {

            }
        }
        NavigatorHolder.showDialog(dialog)
    }
}

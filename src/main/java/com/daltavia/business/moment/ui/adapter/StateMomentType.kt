/*
 * Binds one Moment to a MomentStateCardView as a RecyclerView item and wires its like, emoji-like,
 * comment, more-menu, avatar and header taps, plus a gesture detector for long press, an
 * animation-start like and single clicks. onBindView stores the position and the card in fields
 * and then calls the bind helpers, which find child views through cardView, so they only work
 * after that field is set. Like taps pass through the laud buttons' callbacks into toggleLike,
 * which flips is_like and like_count on the shared Moment, while the likeCount field separately
 * drives the footer count shown. Like, delete and ignore requests go through MomentApi, and click,
 * like and unlike events are reported through SensorsTracker.
 */
package com.daltavia.business.moment.ui.adapter

import moment.track.MomentClickEvent
import moment.track.MomentLikeEvent
import moment.track.MomentUnlikeEvent
import app.tracking3.EventReporter as SensorsTracker
import app.api4.RetrofitProvider
import app.spine.dp2px
import app.util7.AppUtils
import app.session.AuthSession
import app.event.bus.EventBusProxy as EventBusManager
import event.value.StringValue
import app.common.request.ResponseCallbacks as RequestCallback
import app.common.request.request
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import analytics.AnalyticsTracker
import app.analytics3.AnalyticsSdk
import app.analytics.timed.EventBuilder
import app.recommend.RecommendProvider
import app.tab2.TabPageMapper
import app.router.config.Router
import com.daltavia.core.uikit.component.hintDialog
import app.util7.dp2px as dip2px
import app.recycler.base.RecyclerItem
import app.resources3.LogHolder
import app.resources3.AvatarResources
import api.MomentApi
import api.ResponseCallback as MomentRequestCallback
import moment.listener.SwitchListener as OnEmojiLikeListener
import moment.listener.FlagListener as OnLikeListener
import com.daltavia.business.moment.utils.PopupMenuFactory as PopupUtils
import app.config6.ConfigManager as ConfigStore
import com.cydanix.gone as hideView
import com.cydanix.visible as showView

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space

import androidx.recyclerview.widget.RecyclerView

import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.MomentLikeEmojiBean
import com.daltavia.business.moment.R
import cn.com.elradex.msg.common.bean.PopupMenuModel as PopupMenuEntry
import com.daltavia.business.moment.view.CustomDialog
import com.daltavia.business.moment.view.CustomDialogContentView
import com.daltavia.business.moment.view.CustomLinearLayout
import com.daltavia.business.moment.view.DefaultListener
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.business.moment.view.MomentEmojiLaudButton
import com.daltavia.business.moment.view.MomentNewLaudButton
import com.daltavia.business.moment.view.MomentStateCardHeaderView
import com.daltavia.business.moment.view.MomentStateCardView
import com.daltavia.core.common.api.ApiResult
import com.daltavia.feature.moment.common.bean.Moment

/**
 * page picks the recommend-context mapping in likeMoment, emoji versus plain like button,
 * more-button visibility and header tracking. interceptTouch also blocks the long-press operation
 * dialog. listener receives delete, comment and overlay callbacks.
 */
class StateMomentType(
    var context: Context,
    data: Moment,
    val videoManagerKey: String,
    var page: String? = "page_recom_moment",
    var cardType: MomentCardView.CardModel? = MomentCardView.CardModel.RECOMMEND_MOMENT,
    var interceptTouch: Boolean = false,
    deleteEnabled: Boolean = true,
    var sourceTag: String? = null,
    danmuEnabled: Boolean = true,
    var listener: MomentType.MomentListener?,
    var showOverlay: Boolean = false
) : RecyclerItem<Moment, RecyclerView.ViewHolder>(data) {

    /**
     * Tag for the attach, detach and delete log lines.
     */
    private val logTag = StateMomentType::class.java.simpleName

    /**
     * Set on every bind. Helpers, popups and footer refreshes reach views through it, and each
     * such call does nothing while it is null before the first bind.
     */
    private var cardView: MomentStateCardView? = null
    /**
     * Last bound adapter position, or -1 before binding. It is passed to the listener on delete
     * and comment.
     */
    private var position = -1
    /**
     * Created once by showOperationDialog and reused for later long presses and more-button taps.
     */
    private var dialog: CustomDialog? = null
    /**
     * -1 means not seeded yet. The first like toggle copies like_count into it, then later toggles
     * adjust it. For example, like_count 5 followed by an unlike shows 4 in the footer.
     */
    private var likeCount = -1

    // Guards against sending a second delete request while one is running
    private var canDelete = true

    /**
     * Full width and wrap-content height under LinearLayout params.
     */
    override fun onCreateView(parent: ViewGroup): View {
        return MomentStateCardView(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }


    /**
     * Rebinding overwrites position and cardView, so callbacks created earlier read the latest
     * values.
     */
    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        this.position = position
        if (holder.itemView is MomentStateCardView) {
            // Only position 0 is marked first. trackClick reports this flag.
            data?.isFirstMoment = position == 0

            // The analytics label depends on cardType. Card types not listed keep whatever
            // sensorType the Moment already had.
            if (cardType == MomentCardView.CardModel.LIKED_MOMENT) {
                data?.sensorType = "动态好友"
            } else if (cardType == MomentCardView.CardModel.MEMBER_MOMENT ||
                cardType == MomentCardView.CardModel.MEMBER_DETAIL_MOMENT ||
                cardType == MomentCardView.CardModel.MOMENT_DETAIL
            ) {
                data?.sensorType = "personal_page"
            } else if (cardType == MomentCardView.CardModel.RECOMMEND_MOMENT) {
                data?.sensorType = "moment_page"
            }
            (holder.itemView as MomentStateCardView).apply {
                cardView = this
                // True only when the moment belongs to the signed-in user and the page is the
                // close-friends list.
                val isZenraRioMoment = data != null &&
                        data!!.isCurrMemberMoment(AuthSession.getUserId()) && page == VALUE_PAGE_CLOSE_FRIENDS_LIST
                bindData(data, page, videoManagerKey, cardType, position, isZenraRioMoment)
                // With interceptTouch the layout intercepts child touches. Otherwise the layout
                // itself is made non-clickable.
                if (interceptTouch) {
                    this.findViewById<CustomLinearLayout>(R.id.momentItemLayout)?.apply {
                        setOnInterceptTouchEvent(true)
                    }
                } else {
                    findViewById<CustomLinearLayout>(R.id.momentItemLayout)?.apply {
                        isClickable = false
                    }
                }
                // These helpers depend on cardView having been assigned just above.
                bindHeaderListeners()


                bindActionButtons()

                // The last DefaultListener argument is false for MEMBER_MOMENT and
                // MEMBER_DETAIL_MOMENT cards and true for all other card types.
                val gestureDetector = GestureDetector(
                    this@StateMomentType.context, DefaultListener(
                        null,
                        findViewById<FrameLayout>(R.id.momentItemRL),
                        object :
                            DefaultListener.GestureCallback {
                            override fun onLongPressed() {
                                // The operation (delete) dialog opens only for the user's own
                                // moment and only when touches are not intercepted.
                                if (!interceptTouch && data?.member?.id == AuthSession.getUserId()) {
                                    showOperationDialog(this@StateMomentType.context, data!!, page, listener)
                                }
                            }

                            override fun onAnimationStart() {
                                // likeMoment returns early on member cards and on moments that are
                                // already liked, so this can only add a like.
                                likeMoment()
                            }

                            override fun onSingleClick(event: MotionEvent) {
                                trackClick("blank")
                            }
                        },
                        !(cardType == MomentCardView.CardModel.MEMBER_MOMENT ||
                                cardType == MomentCardView.CardModel.MEMBER_DETAIL_MOMENT)
                    )
                )
                // The listener returns the detector's result as the touch-consumed flag.
                findViewById<CustomLinearLayout>(R.id.momentItemLayout)?.setOnTouchListener { _, event ->
                    gestureDetector.onTouchEvent(event)
                }
                //遮罩层
                if (showOverlay) {
                    // overlay_view is force-unwrapped here, so the layout must contain it whenever
                    // showOverlay is true.
                    findViewById<View>(R.id.overlay_view)!!.visibility = View.VISIBLE
                    findViewById<View>(R.id.overlay_view)!!.setOnClickListener {
                        listener?.onOverlayClick()
                    }
                } else {
                    findViewById<View>(R.id.overlay_view)?.visibility = View.GONE
                }
            }
        }
    }

    override fun onViewAttached(holder: RecyclerView.ViewHolder) {
        super.onViewAttached(holder)
        LogHolder.logger.d(logTag, "onViewAttachedToWindow::${position} ${data?.member?.nickname}")
    }

    override fun onViewDetached(holder: RecyclerView.ViewHolder) {
        super.onViewDetached(holder)

        LogHolder.logger.d(logTag, "onViewDetachedFromWindow::${position} ${data?.member?.nickname} ")
    }

    //点赞
    private fun likeMoment() {
        // This only likes and never unlikes. With no data, an already-liked moment or a member
        // card it returns before any request.
        if (cardType == MomentCardView.CardModel.MEMBER_DETAIL_MOMENT ||
            cardType == MomentCardView.CardModel.MEMBER_MOMENT ||
            data == null || data!!.is_like
        ) {
            return
        }
        // The ext id comes from recomId. The refer page is the analytics profile's last title
        // mapped through TabPageMapper.
        val bodyMap = EventBuilder().setExtId(data?.recomId)
        val sensorsPageTitle = AnalyticsSdk.getService(AnalyticsTracker::class.java)?.getProfile()?.lastTitle
        bodyMap.setReferPage(TabPageMapper.titleToPage(sensorsPageTitle))
        // A recommend context is built only for the four known pages. Each maps to its raw page
        // name, for example VALUE_PAGE_RECOM_MOMENT to "blog_recom", with member id and
        // exptRecomId. Any other page sends null.
        val recomContext = when (page) {
            VALUE_PAGE_MOMENT_DETAIL -> {
                bodyMap.setPage(VALUE_RAW_PAGE_MOMENT_DETAIL)
                bodyMap.setResId(data?.member?.id ?: "")
                bodyMap.setRecomId(data?.exptRecomId ?: "")
                AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(bodyMap)
            }
            VALUE_PAGE_RECOM_MOMENT -> {
                bodyMap.setPage(VALUE_RAW_PAGE_BLOG_RECOM)
                bodyMap.setResId(data?.member?.id ?: "")
                bodyMap.setRecomId(data?.exptRecomId ?: "")
                AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(bodyMap)
            }
            VALUE_PAGE_MEMBER_DETAIL -> {
                bodyMap.setPage(VALUE_RAW_PAGE_MEMBER)
                bodyMap.setResId(data?.member?.id ?: "")
                bodyMap.setRecomId(data?.exptRecomId ?: "")
                AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(bodyMap)
            }
            VALUE_PAGE_FRIEND_MOMENT -> {
                bodyMap.setPage(VALUE_RAW_PAGE_FRIENDS)
                bodyMap.setResId(data?.member?.id ?: "")
                bodyMap.setRecomId(data?.exptRecomId ?: "")
                AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(bodyMap)
            }
            else -> null
        }
        // The action string is always "like".
        val request = RetrofitProvider.getInstanceForClass(MomentApi::class.java).praiseMoment(data!!.moment_id, "like", recomContext)
        request.request {
            // Updates happen only for a non-null response. The click is tracked from the server's
            // is_like, then toggleLike flips local state, then trackPraise reads the flipped local
            // flag. A moment that was unliked therefore reports a like with "emoji_add".
            onSuccess { _, moment ->
                if (moment != null) {
                    trackClick(if (moment.is_like) "like" else "unlike")
                    toggleLike(true)
                    trackPraise(data?.is_like == true, "emoji_add")
                }
            }
        }
    }

    /**
     * Skipped when the id is empty or a delete is already in flight. canDelete is reset on
     * success, error and failure, so one failed request does not block retries.
     */
    private fun deleteMoment3() {
        val momentId = data?.moment_id
        if (TextUtils.isEmpty(momentId)) return
        if (!canDelete) return
        canDelete = false


        val request = RetrofitProvider.getInstanceForClass(MomentApi::class.java).deleteMoment(momentId)
        request.request(true) {
            onSuccess { _, moment ->
                canDelete = true

                // canDelete is already restored above, so an early return here still allows later
                // deletes.
                if (!AppUtils.isContextAlive(context)) {
                    return@onSuccess
                }
                // The listener removes the item only when the server returns HIDE status. For the
                // user's own moment, the stored member is also updated with DecrementMomentCount.
                if (moment != null && Moment.MomentStatus.HIDE.value == moment.status) {
                    if (data?.isCurrMemberMoment(AuthSession.getUserId()) == true) {
                        AuthSession.getStore().updateMember(DecrementMomentCount)
                    }

                    listener?.onDeleteMoment(moment, position)
                }
                // Logging and the "deleteMoment" bus post run on every success, even when the
                // status is not HIDE.
                trackDeleteEvent()
                EventBusManager.post(StringValue("deleteMoment"))
            }

            onError { _, _ ->
                canDelete = true
            }

            onFailure { _, _ ->
                canDelete = true
            }
        }

    }

    /**
     * Only the positive button ("确定") starts the delete. The negative button only closes the
     * dialog.
     */
    private fun showDeleteDialog() {
        NavigatorHolder.showDialog(hintDialog {
            setMessage(this@StateMomentType.context.getString(R.string.moment_delete_desc))
            setPositiveButton("确定") {
                deleteMoment3()
            }
            setNegativeButton("取消") {}
        })
    }

    /**
     * 获取CardView
     */
    fun getCardView(): MomentStateCardView? {
        // Returns the card from the most recent bind, or null before any bind.
        return cardView
    }

    /**
     * 点击埋点
     */
    private fun trackClick(purpose: String) {
        // With no data nothing is sent. purpose is the element content, such as "blank", "avatar",
        // "like" or "emoji". is_real_user defaults to true when member is null.
        data?.let {
            val event = MomentClickEvent(
                sourceTag,
                it.moment_id,
                it.exptRecomId,
                it.member?.id,
                it.member?.getShadowId(),
                it.isFirstMoment,
                it.member?.is_real_user ?: true
            )
            event.setElementContent(purpose)
            SensorsTracker.trackEvent(event)
        }
    }

    //点赞埋点
    private fun trackPraise(isLike: Boolean, emojiId: String? = null) {
        // A like event carries emojiId, which may be null. An unlike event has no emoji field.
        data?.let {
            if (isLike) {
                SensorsTracker.trackEvent(
                    MomentLikeEvent(
                        sourceTag,
                        it.moment_id,
                        it.exptRecomId,
                        it.member?.id,
                        it.member?.getShadowId(),
                        emojiId
                    )
                )
            } else {
                SensorsTracker.trackEvent(
                    MomentUnlikeEvent(
                        sourceTag,
                        it.moment_id,
                        it.exptRecomId,
                        it.member?.id,
                        it.member?.getShadowId()
                    )
                )
            }

        }
    }

    /**
     * Gap = screen height − view top on screen − view height, in pixels, compared with thresholdDp
     * converted to pixels. Example: screen 2000, top 1800, height 150 gives a gap of 50, which is
     * near the bottom for a 300 px threshold. A null view returns false.
     */
    private fun isViewNearBottom(view: View?, thresholdDp: Float): Boolean {
        val location = IntArray(2)
        view?.getLocationOnScreen(location)
        val viewBottom: Int? = view?.height
        val screenHeight: Int =
            context.resources.displayMetrics.heightPixels
        // This refreshes measuredHeight, which bindMoreButton reads afterwards for popup offsets.
        // The height in the check was read before it.
        view?.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )

        return viewBottom != null && (screenHeight - location[1] - viewBottom) < dip2px(thresholdDp)
    }

    // 降低点赞数
    private fun decreaseLikeCount() {
        // Clamped at zero: 3 becomes 2, and 0 stays 0.
        if (--likeCount < 0) {
            likeCount = 0
        }
        cardView?.refreshFooterView(likeCount)
    }

    /**
     * 点赞和取消赞
     */
    private fun toggleLike(isFromServer: Boolean) {
        // like_count moves by one opposite to the current is_like, then is clamped at zero, then
        // is_like is inverted. Example: count 0 and liked becomes count 0 and unliked. Count 4 and
        // unliked becomes 5 and liked.
        val currentLikeCount = data?.like_count ?: 0
        data?.apply {
            like_count =
                if (data?.is_like == true) currentLikeCount - 1 else currentLikeCount + 1
        }

        // Elvis binds tighter than <, so this is (like_count ?: 0) < 0.
        if (data?.like_count ?: 0 < 0) data?.like_count = 0

        data?.apply {
            is_like = data?.is_like == false
        }
        if (data?.member != null) {
            if (!isFromServer) {
                data!!.is_like
            }

            // The item refreshes only when the moment has a member.
            notifyDataChanged()
        }
    }

    //评论区域的点击事件
    private fun bindCommentClick() {
        // The tap hands the Moment, position and current card to onCommentMoment.
        cardView?.findViewById<LinearLayout>(R.id.comment_wapper)?.visibility = View.GONE
        cardView?.findViewById<LinearLayout>(R.id.comment_wapper)?.setOnClickListener {
            data?.let { data ->
                listener?.onCommentMoment(data, position, getCardView())
            }
        }
    }

    /**
     * Each helper finds its views through cardView.
     */
    private fun bindActionButtons() {
        bindPraiseButtons()
        bindCommentClick()
        bindMoreButton()
    }

    private fun bindPraiseButtons() {
        // emojiData is filled only once. An empty emoji_url takes the first emoji from module
        // config, which stays null if the config has none. Otherwise a bean is built from
        // emoji_url.
        if (data?.emojiData == null) {
            if (data?.emoji_url.isNullOrEmpty()) {
                data?.apply {
                    emojiData = ConfigStore.getModuleConfigHolder().get()?.moment_like_emoji?.firstOrNull()
                }
            } else {
                data?.apply {
                    emojiData = MomentLikeEmojiBean().apply {
                        url = data?.emoji_url
                    }
                }
            }
        }

        // The close-friends page shows the emoji button and hides the plain one. Every other page
        // does the reverse.
        if (page == VALUE_PAGE_CLOSE_FRIENDS_LIST) {
            cardView?.findViewById<MomentEmojiLaudButton>(R.id.img_praise_emoji)?.apply {
                showView(this)
                cardView?.findViewById<MomentNewLaudButton>(R.id.img_praise)?.apply {
                    hideView(this)
                }
                setView(
                    context,
                    data,
                    page,
                    2,
                    object : MomentRequestCallback<Moment> {
                        // On a confirmed response the shared Moment is flipped. emoji_url is
                        // cleared when the server reports not liked.
                        override fun onSuccess(moment: Moment) {
                            toggleLike(false)
                            if (!moment.is_like) {
                                data?.emoji_url = ""
                            }
                            trackPraise(moment.is_like)
                        }

                        override fun onError(error: String) {
                            // A failed request lowers the displayed count by one, using the same
                            // zero clamp.
                            decreaseLikeCount()
                        }

                        override fun onFinish() {

                        }

                        override fun onStart() {

                        }
                    },
                    object : OnEmojiLikeListener {
                        // A like opens the emoji menu and the count rises only when an emoji is
                        // picked in showEmojiMenu. An unlike lowers it at once. Example:
                        // like_count 4, then unlike, shows 3.
                        override fun onToggle(isLiked: Boolean) {
                            if (data?.member != null) {
                                if (likeCount == -1) {
                                    likeCount = (data?.like_count ?: 0)
                                }

                                if (isLiked) {
                                    trackClick("like")
                                    showEmojiMenu()
                                } else {
                                    trackClick("unlike")
                                    --likeCount
                                }

                                if (likeCount < 0) {
                                    likeCount = 0
                                }

                                cardView?.refreshFooterView(likeCount)
                            }
                        }
                    },
                    AvatarResources.defaultLaudIcon,
                    false
                )
            }
        } else {
            //点赞
            cardView?.findViewById<MomentNewLaudButton>(R.id.img_praise)?.apply {
                showView(this)
                cardView?.findViewById<MomentEmojiLaudButton>(R.id.img_praise_emoji)?.apply {
                    hideView(this)
                }

                setView(
                    context,
                    data,
                    page,
                    2,
                    object : MomentRequestCallback<Moment?> {
                        // The plain button flips local state on any success, even with a null
                        // Moment.
                        override fun onSuccess(moment: Moment?) {
                            toggleLike(false)
                        }

                        override fun onError(error: String) {

                        }

                        override fun onFinish() {
                        }

                        override fun onStart() {
                        }
                    },
                    object : OnLikeListener {
                        // The displayed count moves at once and is clamped at zero. Example:
                        // like_count 2, then like, shows 3. It is seeded only once, so later
                        // like_count changes do not re-seed it.
                        override fun onFlag(isLiked: Boolean) {
                            if (data?.member != null) {
                                if (likeCount == -1) {
                                    likeCount = (data?.like_count ?: 0)
                                }

                                if (isLiked) {
                                    ++likeCount
                                } else {
                                    --likeCount
                                }

                                if (likeCount < 0) {
                                    likeCount = 0
                                }

                                cardView?.refreshFooterView(likeCount)
                            }
                        }
                    },
                    AvatarResources.defaultLaudIcon
                )
            }
        }
    }

    private fun bindHeaderListeners() {
        bindAvatarClick()
        bindHeaderClick()
    }

    /**
     * Every card type except MEMBER_MOMENT opens "/member/info" with the member id. The avatar
     * click is tracked in every case.
     */
    private fun bindAvatarClick() {
        cardView?.findViewById<MomentStateCardHeaderView>(R.id.moment_card_header)
            ?.findViewById<ImageView>(R.id.img_avatar)?.setOnClickListener {
                if (cardType != MomentCardView.CardModel.MEMBER_MOMENT) {
                    val route = Router.build("/member/info")
                    route.withParam("id", data?.member?.id)
                    route.navigate()
                }
                trackClick("avatar")
            }
    }

    private fun bindMoreButton() {
        // Hidden on the close-friends page.
        cardView?.findViewById<ImageView>(R.id.moreButton)?.apply {
            visibility = if (page == VALUE_PAGE_CLOSE_FRIENDS_LIST) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        cardView?.findViewById<ImageView>(R.id.moreButton)?.setOnClickListener {
            // Own moments get the delete dialog. Other moments get a popup with report (id 1) and
            // ignore (id 2).
            if (data != null && data!!.isCurrMemberMoment(AuthSession.getUserId())) {
                showOperationDialog(context, data!!, page, listener)
            } else {
                val labels = ArrayList<PopupMenuEntry>()
                labels.add(PopupMenuEntry(1, context.resources.getString(R.string.moment_reporter)))
                labels.add(PopupMenuEntry(2, context.resources.getString(R.string.moment_ignore)))

                val popupWindow = PopupUtils.createMenuPopup(
                    context,
                    labels,
                    dip2px(100f),
                    object : PopupMenuListAdapter.OnMenuItemClickListener {
                        override fun onMenuItemClick(position: Int, entry: PopupMenuEntry?) {
                            // These ids match the entries added above.
                            when (entry?.itemId) {
                                1 -> {
                                    //标签举报
                                    val route = Router.build("/feedback/report_center")
                                    route.withParam("member_id", data?.member?.id)
                                    route.withParam("report_source", "1")
                                    route.withParam("is_cupid", data?.member?.is_matchmaker)
                                    route.withParam("report_source_id", data?.moment_id)
                                    route.withParam("report_content_category", "moment")
                                    route.withParam("report_meta_id", data?.moment_id)
                                    route.navigate()
                                }

                                2 -> {
                                    // On success the item is removed from the adapter and a toast
                                    // is shown. Both are skipped when the context is no longer
                                    // alive.
                                    requestIgnore(true, data?.moment_id) {
                                        onSuccess { _, _ ->
                                            if (!AppUtils.isContextAlive(context)) {
                                                return@onSuccess
                                            }
                                            data?.let {
                                                adapter?.removeItem(it)
                                            }
                                            ToastUtils.showResMessage(R.string.moment_ignore_recommend)
                                        }
                                    }
                                }
                            }
                        }
                    }
                )

                // Window alpha is set back to 1.0 on dismiss, only when context is an Activity.
                popupWindow.setOnDismissListener {
                    if (context is Activity) {
                        PopupUtils.setWindowAlpha(
                            context as Activity,
                            1.0f
                        )
                    }
                }

                // Within 100dp of the screen bottom, the popup is shifted up by the button's
                // measured height (60dp as fallback). Otherwise there is no vertical shift.
                val adjustedHeight =
                    if (isViewNearBottom(
                            cardView?.findViewById<ImageView>(R.id.moreButton),
                            100f
                        )
                    ) {
                        -(
                                cardView?.findViewById<ImageView>(R.id.moreButton)?.measuredHeight
                                    ?: dip2px(60f)
                                )
                    } else {
                        0
                    }
                // The x offset is minus the button's measured height, or minus 20dp as fallback.
                popupWindow.showAsDropDown(
                    cardView?.findViewById<ImageView>(R.id.moreButton),
                    -(
                            cardView?.findViewById<ImageView>(R.id.moreButton)?.measuredHeight
                                ?: dip2px(20f)
                            ),
                    adjustedHeight

                )
            }
        }
    }

    /**
     * 标题点击事件：文案
     */
    private fun bindHeaderClick() {
        // Header taps are tracked as "text" only on the recommend, member-detail and close-friends
        // pages.
        cardView?.findViewById<MomentStateCardHeaderView>(R.id.moment_card_header)
            ?.setOnClickViewListener(object :
                MomentStateCardHeaderView.OnClickViewListener {
                override fun onClick(data: Moment?) {
                    if (
                        page == VALUE_PAGE_RECOM_MOMENT ||
                        page == VALUE_PAGE_MEMBER_DETAIL ||
                        page == VALUE_PAGE_CLOSE_FRIENDS_LIST
                    ) {
                        trackClick("text")
                    }
                }
            })
    }

    /**
     * With no configured emojis, a single placeholder bean (id 0) is used so the popup never gets
     * an empty list.
     */
    private fun showEmojiMenu() {
        val emojis = ConfigStore.getModuleConfigHolder().get()?.moment_like_emoji
            ?: emptyList<MomentLikeEmojiBean>()
        val mEmojis = if (emojis.isNullOrEmpty()) {
            MomentLikeEmojiBean().apply {
                id = 0
                url = ""
            }.let {
                listOf(it)
            }
        } else {
            emojis
        }
        val popupWindow = PopupUtils.createEmojiPopup(
            context,
            mEmojis,
            dip2px(310f),
            object : EmojiPopupMenuListAdapter.OnItemClickListener {
                // Picking an emoji tracks "emoji", adds one to likeCount, stores the url and bean
                // on the shared Moment, then hands it to the emoji button's doPraise.
                override fun onItemClick(position: Int, data: MomentLikeEmojiBean?) {
                    trackClick("emoji")
                    likeCount += 1
                    this@StateMomentType.data?.apply {
                        emoji_url = data?.url
                    }
                    this@StateMomentType.data?.apply {
                        emojiData = data
                    }
                    cardView?.findViewById<MomentEmojiLaudButton>(R.id.img_praise_emoji)
                        ?.doPraise(this@StateMomentType.data)
                }
            })
        // Same alpha reset as the more-menu popup.
        popupWindow.setOnDismissListener {
            if (context is Activity) {
                PopupUtils.setWindowAlpha(
                    context as Activity, 1.0f
                )
            }
        }

        // The popup is shifted 30dp left and raised above the pop_base_line anchor by the anchor's
        // height plus 62dp. A zero-height anchor gives −62dp.
        val anchor = cardView?.findViewById<Space>(R.id.pop_base_line)
        val xOffset = dp2px(-30)
        val yOffset = -((cardView?.findViewById<Space>(R.id.pop_base_line)?.measuredHeight
            ?: 0) + dp2px(62))
        popupWindow.showAsDropDown(anchor, xOffset, yOffset)

    }

    /**
     * The dialog is configured on every show: "操作" title, second item "删除", first item hidden.
     * Only the DELETE action moves on to the confirm dialog, and any action dismisses it first.
     */
    private fun showOperationDialog(
        context: Context,
        data: Moment,
        page: String?,
        listener: MomentType.MomentListener?
    ) {
        if (dialog == null) {
            dialog = CustomDialog(context, CustomDialog.DialogType.NO_BUTTON, null)
        }
        dialog!!.show()
        dialog!!.viewContent.setViewStyle(CustomDialogContentView.ContentStyle.ITEM_CONTENT, "操作")
        dialog!!.viewContent.secondItem?.text = "删除"
        dialog!!.viewContent.firstItem?.visibility = View.GONE
        dialog!!.viewContent.setOnItemClickListener(object : CustomDialogContentView.OnItemActionListener {
            override fun onAction(position: CustomDialogContentView.DialogAction) {
                dialog?.dismiss()
                if (position == CustomDialogContentView.DialogAction.DELETE) {
                    showDeleteDialog()
                }
            }
        })

    }

    /**
     * Only logs the moment. No analytics event is sent.
     */
    private fun trackDeleteEvent() {
        LogHolder.logger.i(logTag, "trackDeleteMomentEvent ::\nmoment = $data")
    }

    /**
     * isAdd true sends "unset" and false sends "set". The caller supplies the success and error
     * callbacks.
     */
    private fun requestIgnore(isAdd: Boolean, momentId: String?, call: RequestCallback<ApiResult>.() -> Unit) {
        val apiCall = RetrofitProvider.getInstanceForClass(MomentApi::class.java).ignoreMoment(
            if (isAdd) "unset" else "set", momentId
        )
        apiCall.request(true, call)
    }

    companion object {

        //页面字段
        const val VALUE_PAGE_MOMENT_DETAIL = "page_moment_detail"
        /**
         * These are compared with page. The matching raw names below are what likeMoment sends in
         * the recommend context.
         */
        const val VALUE_PAGE_RECOM_MOMENT = "page_recom_moment"
        const val VALUE_PAGE_MEMBER_DETAIL = "page_member_detail"
        const val VALUE_PAGE_FRIEND_MOMENT = "page_friend_moment"

        const val VALUE_PAGE_CLOSE_FRIENDS_LIST = "page_close_friend_list"

        //页面原始字段
        const val VALUE_RAW_PAGE_MOMENT_DETAIL = "dt_blog"
        const val VALUE_RAW_PAGE_BLOG_RECOM = "blog_recom"
        const val VALUE_RAW_PAGE_MEMBER = "dt_user"
        const val VALUE_RAW_PAGE_FRIENDS = "blog_friend"
    }
}

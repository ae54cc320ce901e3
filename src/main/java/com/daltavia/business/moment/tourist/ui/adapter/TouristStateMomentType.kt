/*
 * A RecyclerView item that draws one Moment in a MomentStateCardView and wires up its
 * interactions: like buttons, gesture likes, delete, report and ignore menus, avatar and header
 * clicks, and analytics events. onBindView stores the position and card view, then binds the
 * header and actions, so every handler depends on a bind having run first. footerCount caches the
 * like count shown in the footer; it is seeded from like_count the first time a like toggles, and
 * it is kept at zero or above. updateLikeState flips is_like and like_count on the model and then
 * calls notifyDataChanged. Delete and ignore requests go through MomentApi, and deleteEnabled
 * stops a second delete from starting while one is in flight.
 */
package com.daltavia.business.moment.tourist.ui.adapter

import app.util7.AppUtils
import app.spine.dp2px
import app.api4.RetrofitProvider
import moment.MomentLog
import api.ResponseCallback as ApiCallback
import api.MomentApi
import moment.listener.SwitchListener as EmojiPraiseListener
import moment.listener.FlagListener as PraiseListener
import app.tab2.TabPageMapper
import com.daltavia.business.moment.utils.PopupMenuFactory as PopupWindowUtil
import app.session.AuthSession
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import app.analytics.timed.EventBuilder
import app.recommend.RecommendProvider
import app.event.bus.EventBusProxy as EventBusManager
import event.value.StringValue
import app.common.request.ResponseCallbacks as RequestCallback
import app.common.request.request
import app.common3.ToastUtils
import app.dranolor.dialog.NavigatorHolder
import app.router.config.Router
import com.daltavia.core.uikit.component.hintDialog
import app.util7.ScreenUtils as DensityUtil
import app.recycler.base.RecyclerItem
import moment.track.MomentClickEvent
import moment.track.MomentLikeEvent
import moment.track.MomentUnlikeEvent
import app.tracking3.EventReporter as EventsUtils
import com.cydanix.gone
import com.cydanix.visible
import app.config6.ConfigManager
import app.resources3.AvatarResources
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
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.MomentLikeEmojiBean
import com.daltavia.business.moment.R
import cn.com.elradex.msg.common.bean.PopupMenuModel as PopupMenuEntry
import com.daltavia.business.moment.ui.adapter.EmojiPopupMenuListAdapter
import com.daltavia.business.moment.ui.adapter.PopupMenuListAdapter
import com.daltavia.business.moment.view.CustomDialog
import com.daltavia.business.moment.view.CustomDialogContentView
import com.daltavia.business.moment.view.CustomLinearLayout
import com.daltavia.business.moment.view.DefaultListener
import com.daltavia.business.moment.view.MomentCardView.CardModel
import com.daltavia.business.moment.view.MomentEmojiLaudButton
import com.daltavia.business.moment.view.MomentNewLaudButton
import com.daltavia.business.moment.view.MomentStateCardHeaderView
import com.daltavia.business.moment.view.MomentStateCardView
import com.daltavia.core.common.api.ApiResult
import com.daltavia.feature.moment.common.bean.Moment

/**
 * pageSource chooses the like button variant, the analytics page codes and header-click tracking.
 * momentType sets sensorType, and it blocks likeMoment on member pages. When interceptTouch is
 * true, the item layout intercepts touches and long-press does nothing. When overlayEnabled is
 * true, an overlay is shown that forwards its clicks to listener.onOverlayClick.
 */
class TouristStateMomentType(
    val context: Context,
    data: Moment,
    private val videoManagerKey: String,
    private var pageSource: String? = "page_recom_moment",
    private var momentType: CardModel? = CardModel.RECOMMEND_MOMENT,
    private var interceptTouch: Boolean = false,
    canDelete: Boolean = true,
    private var pageId: String? = null,
    showMoreInfo: Boolean = true,
    private var listener: TouristMomentType.TouristMomentListener?,
    private var overlayEnabled: Boolean = false,
) : RecyclerItem<Moment, RecyclerView.ViewHolder>(data) {

    /** The moment this item shows (the item's data). */
    private val moment: Moment? get() = data

    /**
     * Created on the first long-press or more-button tap, then reused for every later one.
     */
    private var dialog: CustomDialog? = null
    private val logTag = TouristStateMomentType::class.java.simpleName

    // 删除请求进行中时为 false，防止重复删除
    private var deleteEnabled = true
    /**
     * The last bound adapter position, or -1 before any bind; it is passed to the listener on
     * delete and comment.
     */
    private var position: Int = -1
    /**
     * -1 means not yet seeded; the first like toggle replaces it with moment.like_count.
     */
    private var footerCount = -1
    /**
     * Assigned in onBindView; while it is null, every bind helper does nothing because of the safe
     * calls.
     */
    private var stateCardView: MomentStateCardView? = null

    /**
     * The card is built in code, with full width and a wrapped height, so no layout is inflated
     * here.
     */
    override fun onCreateView(parent: ViewGroup): View {
        val context = parent.context
        val momentStateCardView = MomentStateCardView(context)
        momentStateCardView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        return momentStateCardView
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        this.position = position
        // Binding happens only when the holder's view is a MomentStateCardView; for any other
        // view, none of the item's fields change.
        if (holder.itemView is MomentStateCardView) {
            // isFirstMoment is true only at position 0; trackClick later reports it.
            moment?.isFirstMoment = position == 0
            // Only the listed card models set sensorType; any other model keeps whatever value the
            // moment already had.
            when (momentType) {
                CardModel.LIKED_MOMENT -> {
                    moment?.sensorType = "动态好友"
                }
                CardModel.MEMBER_MOMENT,
                CardModel.MEMBER_DETAIL_MOMENT,
                CardModel.MOMENT_DETAIL,
                -> {
                    moment?.sensorType = "personal_page"
                }
                CardModel.RECOMMEND_MOMENT -> {
                    moment?.sensorType = "moment_page"
                }
                else -> {}
            }
            stateCardView = holder.itemView as MomentStateCardView

            // 密友列表中自己的动态
            val isZenraRio =
                moment?.isCurrMemberMoment(AuthSession.getUserId()) == true && pageSource == "page_close_friend_list"
            stateCardView?.bindData(
                moment,
                pageSource,
                videoManagerKey,
                momentType,
                position,
                isZenraRio
            )

            // With interception on, the item layout takes touches from its children; otherwise it
            // only loses its clickable flag.
            if (interceptTouch) {
                val layout =
                    stateCardView?.findViewById<CustomLinearLayout>(R.id.momentItemLayout)
                layout?.setOnInterceptTouchEvent(true)
            } else {
                val layout = stateCardView?.findViewById<CustomLinearLayout>(R.id.momentItemLayout)
                layout?.isClickable = false
            }


            // These calls run after stateCardView is assigned at 161, because each helper finds
            // its views through that field.
            bindHeaderViews()

            bindActions()

            val momentRL = stateCardView?.findViewById<FrameLayout>(R.id.momentItemRL)
            // A new detector is built on every bind. The last argument is false only for
            // MEMBER_MOMENT and MEMBER_DETAIL_MOMENT, and likeMoment also returns early for those
            // two types.
            var gd = GestureDetector(
                context,
                DefaultListener(null, momentRL,
                    object : DefaultListener.GestureCallback {
                        override fun onLongPressed() {
                            // Long-press is ignored while interceptTouch is set. Ownership is
                            // checked by comparing the member id with the session user id.
                            if (!interceptTouch) {
                                // 只能操作自己的动态
                                if (moment?.member?.id == AuthSession.getUserId()) {
                                    showOperationDialog(
                                        context,
                                        moment!!,
                                        pageSource,
                                        listener
                                    )
                                }
                            }
                        }

                        // A single tap only records a "blank" click; it does not navigate.
                        override fun onSingleClick(motionEvent: MotionEvent) {
                            trackClick("blank")
                        }

                        // The like request is sent when the gesture animation starts.
                        override fun onAnimationStart() {
                            likeMoment()
                        }
                    },
                    !(momentType === CardModel.MEMBER_MOMENT || momentType === CardModel.MEMBER_DETAIL_MOMENT))
            )
            // The layout's touches go through OnBindTouchListener to the detector built just
            // above.
            stateCardView?.findViewById<CustomLinearLayout>(R.id.momentItemLayout)
                ?.setOnTouchListener(
                    OnBindTouchListener(gd)
                )
            // The overlay is shown and clickable only when overlayEnabled is set; otherwise it is
            // hidden, so a recycled view does not keep it.
            if (overlayEnabled) {
                stateCardView?.findViewById<View>(R.id.overlay_view)!!.visibility = View.VISIBLE
                stateCardView?.findViewById<View>(R.id.overlay_view)!!.setOnClickListener {
                    listener?.onOverlayClick()
                }
            } else {
                stateCardView?.findViewById<View>(R.id.overlay_view)?.visibility = View.GONE
            }
        }
    }

    /**
     * Attach and detach only log the position and the nickname.
     */
    override fun onViewAttached(holder: RecyclerView.ViewHolder) {
        super.onViewAttached(holder)
        MomentLog.logger.d(logTag, "onViewAttachedToWindow::$position ${moment?.member?.nickname}")
    }

    override fun onViewDetached(holder: RecyclerView.ViewHolder) {
        super.onViewDetached(holder)
        MomentLog.logger.d(logTag, "onViewDetachedFromWindow::$position ${moment?.member?.nickname} ")
    }

    /**
     * This runs when an emoji praise fails. It takes one off the cached count, clamps the result
     * at 0 and redraws the footer; for example, 3 becomes 2.
     */
    private fun decrementFooterCount() {
        footerCount--
        if (footerCount < 0) {
            footerCount = 0
        }

        stateCardView?.refreshFooterView(footerCount)
    }

    fun bindActions() {
        bindPraiseButtons()
        bindCommentClick()
        bindMoreButton()
    }

    fun getCardView(): MomentStateCardView? {
        return stateCardView
    }

    /**
     * The method returns early when there is no moment id or when a delete is already pending. The
     * flag is cleared again on success, error and failure, so a later attempt can run.
     */
    private fun deleteMoment2() {
        val momentId = moment?.moment_id
        if (TextUtils.isEmpty(momentId)) {
            return
        }
        if (!deleteEnabled) {
            return
        }
        deleteEnabled = false

        val api = RetrofitProvider.getInstanceForClass(MomentApi::class.java).deleteMoment(momentId)
        api.request(true) {
            onSuccess { _, result ->
                deleteEnabled = true
                // The flag is reset before this check, so a screen that has closed still unblocks
                // future deletes and only skips the UI work.
                if (!AppUtils.isContextAlive(context)) return@onSuccess

                // The moment counts as deleted only when the returned status equals the HIDE
                // value. In that case, the user's own moment count is lowered and the listener
                // receives the result and position.
                if (result != null && Moment.MomentStatus.HIDE.value == result.status) {
                    // 删除自己的动态后，动态数减一
                    if (moment?.isCurrMemberMoment(AuthSession.getUserId()) == true) {
                        AuthSession.getStore().updateMember(MomentCountDecrementer)
                    }
                    listener?.onDeleteMoment(result, position)
                }
                // The deleteMoment event is posted on every successful response that reaches this
                // point, even when the status is not HIDE.
                EventBusManager.post(StringValue("deleteMoment"))
            }
            onError { _, _ -> deleteEnabled = true }
            onFailure { _, _ -> deleteEnabled = true }
        }
    }

    /**
     * In the confirmation dialog, only the positive button sends the delete; the negative button
     * runs the no-op CancelAction.
     */
    private fun showDeleteDialog() {
        NavigatorHolder.showDialog(
            hintDialog {
                setMessage(context.getString(R.string.moment_delete_desc))
                setPositiveButton("确定") { deleteMoment2() }
                setNegativeButton("取消", CancelAction)
            })
    }

    /**
     * Nothing is tracked when the moment is null. A missing member is reported as a real user.
     */
    private fun trackClick(triggerType: String) {
        val content = moment ?: return
        val param = MomentClickEvent(pageId,
            content.moment_id,
            content.exptRecomId,
            content.member?.id,
            content.member?.getShadowId(),
            content.isFirstMoment,
            content.member?.is_real_user ?: true
        )
        param.setElementContent(triggerType)
        EventsUtils.trackEvent(param)
    }

    /**
     * Only the like event carries the python value; the unlike event is built without it.
     */
    private fun trackMomentEvent(isLiked: Boolean, python: String? = null) {
        val content = moment ?: return
        if (isLiked) EventsUtils.trackEvent(
            MomentLikeEvent(pageId,
                content.moment_id,
                content.exptRecomId,
                content.member?.id,
                content.member?.getShadowId(),
                python
            )
        ) else EventsUtils.trackEvent(
            MomentUnlikeEvent(pageId,
                content.moment_id,
                content.exptRecomId,
                content.member?.id,
                content.member?.getShadowId()
            )
        )
    }

    /**
     * The method measures the space from the view's bottom edge to the screen's bottom and
     * compares it with ratio dp. For example, with a 2000 px screen, a top of 1850 and a height of
     * 60, the space is 90; if dp2px(100) is 300, the result is true. The height is read before
     * measure runs, and a null view gives false.
     */
    private fun isViewBelowFold(view: View?, ratio: Float): Boolean {
        val location = IntArray(2)
        view?.getLocationOnScreen(location)
        val height = view?.height
        val screenHeight = context.resources.displayMetrics.heightPixels
        view?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val ratioHeight = DensityUtil.dp2px(ratio)
        return height != null && (screenHeight - location[1] - height) < ratioHeight
    }

    /**
     * 点赞动态
     */
    private fun likeMoment() {
        // The method only ever likes and never unlikes: it returns on member pages, when there is
        // no moment, or when the moment is already liked.
        if (momentType == CardModel.MEMBER_DETAIL_MOMENT || momentType == CardModel.MEMBER_MOMENT) {
            return
        }
        if (moment == null) return
        if (moment!!.is_like) return

        // The tracking builder gets recomId as its ext id, and its refer page comes from the last
        // analytics page title.
        val trackBuilder = EventBuilder().setExtId(moment?.recomId)
        val pageName = AnalyticsSdk.getService(AnalyticsTracker::class.java)?.getProfile()?.lastTitle
        trackBuilder.setReferPage(TabPageMapper.titleToPage(pageName))
        // Four known page sources set a page code and get a recommend context as likeSource; any
        // other page sends null.
        val likeSource: String? =
            when (pageSource) {
                "page_moment_detail" -> {
                    trackBuilder.setPage("dt_blog")
                    likeCommon(trackBuilder)
                }
                "page_recom_moment" -> {
                    trackBuilder.setPage("blog_recom")
                    likeCommon(trackBuilder)
                }
                "page_member_detail" -> {
                    trackBuilder.setPage("dt_user")
                    likeCommon(trackBuilder)
                }
                "page_friend_moment" -> {
                    trackBuilder.setPage("blog_friend")
                    likeCommon(trackBuilder)
                }
                else -> {
                    null
                }
            }

        RetrofitProvider.getInstanceForClass(MomentApi::class.java)
            .praiseMoment(moment!!.moment_id, "like", likeSource)
            .request {
                // A null result leaves the local state unchanged and records no tracking.
                onSuccess { _, result ->
                    result?.let {
                        // The request was a like, so a like is reported before updateLikeState
                        // toggles the local is_like.
                        val type = "like"
                        trackClick(type)
                        trackMomentEvent(true, "emoji_add")
                        updateLikeState(true)
                    }
                }
            }
    }

    /**
     * The resource and recommend ids fall back to empty values. The result is null when no
     * RecommendProvider service is available.
     */
    private fun likeCommon(trackBuilder: EventBuilder): String? {
        trackBuilder.setResId(moment?.member?.id ?: "")
        trackBuilder.setRecomId(moment?.exptRecomId ?: "")
        return AnalyticsSdk.getService(RecommendProvider::class.java)
            ?.getRecommendContext(trackBuilder)
    }

    /** 点击头像进入个人详情 */
    fun bindAvatarClick() {
        // The tap always records an "avatar" click, but it opens the member info page only when
        // the card is not MEMBER_MOMENT.
        stateCardView?.findViewById<MomentStateCardHeaderView>(R.id.moment_card_header)
            ?.findViewById<ImageView>(
            R.id.img_avatar
        )?.setOnClickListener {
            if (momentType != CardModel.MEMBER_MOMENT) {
                Router.build("/member/info").apply {
                    withParam("id", moment?.member?.id)
                }.navigate()
            }
            trackClick("avatar")
        }
    }

    /* 绑定点赞按钮：密友列表使用 emoji 点赞，其余使用普通点赞 */
    fun bindPraiseButtons() {
        // 没有 emoji 数据时，用已点赞的 emoji_url，否则取配置中的第一个 emoji
        if (moment?.emojiData == null) {
            // emojiData is filled only while it is null, so rebinding keeps an emoji the user
            // already chose. The config lookup can also leave it null.
            if (moment?.emoji_url.isNullOrEmpty()) {
                moment?.emojiData =
                    ConfigManager.getModuleConfigHolder().get()?.moment_like_emoji?.firstOrNull()
            } else {
                moment?.emojiData = MomentLikeEmojiBean().apply {
                    url = moment?.emoji_url
                }
            }
        }
        // On the close-friend list page, the emoji button is shown and the plain button is hidden;
        // other pages do the reverse.
        if (pageSource == "page_close_friend_list") {
            stateCardView
                ?.findViewById<MomentEmojiLaudButton>(R.id.img_praise_emoji)?.let {
                it.visible()
                stateCardView?.findViewById<MomentNewLaudButton>(R.id.img_praise)?.let {
                    it.gone()
                }
                it.setView(
                    it.context, moment, pageSource, 2,
                    object : ApiCallback<Moment>{
                        // The like state is flipped locally first. The emoji url is cleared when
                        // the server reports the moment as not liked, and the tracked event
                        // follows the returned is_like.
                        override fun onSuccess(mMoment: Moment) {
                            updateLikeState(false)
                            if (!mMoment.is_like) {
                                moment?.emoji_url = ""
                            }
                            trackMomentEvent(mMoment.is_like)
                        }

                        override fun onError(error: String) {
                            decrementFooterCount()
                        }

                        override fun onFinish() {}

                        override fun onStart() {}
                    },
                    object : EmojiPraiseListener {
                        // Only moments with a member are handled. A like opens the emoji popup
                        // without counting here, because the count is raised when an emoji is
                        // picked; an unlike subtracts one. The count is then clamped and the
                        // footer redrawn.
                        override fun onToggle(isLike: Boolean) {
                            if (moment?.member != null) {
                                if (footerCount == -1) footerCount = moment?.like_count ?: 0
                                if (isLike) {
                                    trackClick("like")
                                    showEmojiPopup()
                                } else {
                                    trackClick("unlike")
                                    footerCount--
                                }
                                if (footerCount < 0) footerCount = 0
                                getCardView()?.refreshFooterView(footerCount)
                            }
                        }
                    },
                    AvatarResources.defaultLaudIcon,
                    false
                )
            }
        } else {
            // On the plain button, each flag change moves the cached count by one. For example,
            // unseeded with like_count 5, a like shows 6 and a following unlike shows 5.
            stateCardView?.findViewById<MomentNewLaudButton>(R.id.img_praise)?.let {
                it.visible()
                stateCardView?.findViewById<MomentEmojiLaudButton>(R.id.img_praise_emoji)
                    ?.let { it.gone() }
                it.setView(
                    it.context, moment, pageSource, 2,
                    object : ApiCallback<Moment?>{
                        // A successful praise flips the local like state; an error changes
                        // nothing, and the footer count stays as the flag set it.
                        override fun onSuccess(mMoment: Moment?) {
                            updateLikeState(false)
                        }

                        override fun onFinish() {}

                        override fun onError(error: String) {}

                        override fun onStart() {}
                    },
                    object : PraiseListener {
                        override fun onFlag(isLike: Boolean) {
                            if (moment?.member != null) {
                                if (footerCount == -1) footerCount = moment?.like_count ?: 0
                                if (isLike) {
                                    footerCount++
                                } else {
                                    footerCount--
                                }
                                if (footerCount < 0) footerCount = 0
                                getCardView()?.refreshFooterView(footerCount)
                            }
                        }
                    },
                    AvatarResources.defaultLaudIcon,
                )
            }
        }
    }

    /**
     * The comment area is hidden, but its click listener is still set; a click passes the moment,
     * position and card to the listener.
     */
    fun bindCommentClick() {
        stateCardView?.findViewById<LinearLayout>(R.id.comment_wapper)?.visibility =
            View.GONE
        stateCardView?.findViewById<LinearLayout>(R.id.comment_wapper)
            ?.setOnClickListener {
                moment?.let { m ->
                    listener?.onCommentMoment(m, position, getCardView())
                }
            }
    }

    /** 切换本地点赞状态和点赞数，并刷新条目 */
    fun updateLikeState(
        likeButtonClicked: Boolean,
    ) {
        // The count is derived from the current is_like: liked with 3 gives 2, and not liked with
        // 3 gives 4. A negative result becomes 0, and then is_like is flipped. The item is
        // refreshed only when the moment has a member.
        val likeCount = moment?.like_count ?: 0
        moment?.like_count = if (moment?.is_like == true) likeCount - 1 else likeCount + 1
        if ((moment?.like_count ?: 0) < 0) moment?.like_count = 0
        moment?.is_like = !(moment?.is_like ?: false)
        if (moment?.member != null) {
            if (!likeButtonClicked) {
                val isLiked = moment!!.is_like
            }
            notifyDataChanged()
        }
    }

    /** 绑定头部视图的点击 */
    fun bindHeaderViews() {
        bindAvatarClick()
        bindHeaderListener()
    }

    /**
     * A header click only records a "text" click, and only on the recommend, member detail and
     * close-friend pages.
     */
    fun bindHeaderListener() {
        stateCardView?.findViewById<MomentStateCardHeaderView>(R.id.moment_card_header)
            ?.setOnClickViewListener(object : MomentStateCardHeaderView.OnClickViewListener {
                override fun onClick(moment: Moment?) {
                    if (pageSource == "page_recom_moment"
                        || pageSource == "page_member_detail" || pageSource == "page_close_friend_list"
                    ) {
                        trackClick("text")
                    }
                }
            })
    }

    /**
     * The popup is shown 54 px left and above the emoji button by 60 px plus the button height.
     * For example, with a 40 px button, and if dp2px(60) is 180, the y offset is -220.
     */
    private fun showEmojiPopup() {
        // The popup lists the configured like emojis, or a single placeholder entry with id 0 when
        // there are none, and it is 300 dp wide. Dismissing it sets the window alpha back to 1.0
        // when the context is an Activity.
        PopupWindowUtil.createEmojiPopup(context,
            ConfigManager.getModuleConfigHolder().get()?.moment_like_emoji.let {
                if (it.isNullOrEmpty()) {
                    listOf(MomentLikeEmojiBean().also {
                        it.id = 0
                        it.url = ""
                    })
                } else {
                    it
                }
            },
            DensityUtil.dp2px(300f),
            object : EmojiPopupMenuListAdapter.OnItemClickListener {
                override fun onItemClick(
                    inx: Int,
                    emojiData: MomentLikeEmojiBean?,
                ) {
                    trackClick("emoji")
                    // The like is counted here, when an emoji is picked, not in onToggle. The
                    // chosen emoji is then stored on the moment before doPraise sends it.
                    footerCount++
                    moment?.emoji_url = emojiData?.url
                    moment?.emojiData =
                        emojiData
                    stateCardView?.findViewById<MomentEmojiLaudButton>(R.id.img_praise_emoji)
                        ?.doPraise(
                            moment
                        )
                }
            }).apply {
            setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    if (context is Activity) {
                        PopupWindowUtil.setWindowAlpha(context as Activity, 1.0f)
                    }
                }
            })
        }.showAsDropDown(stateCardView?.findViewById<MomentEmojiLaudButton>(R.id.img_praise_emoji),
            -dp2px(54),
            -(dp2px(60) + (stateCardView?.findViewById<MomentEmojiLaudButton>(R.id.img_praise_emoji)?.measuredHeight
                ?: 0))
        )
    }

    /**
     * One dialog is shown, titled with the item style, with the first item hidden and the second
     * labelled for deletion. The click listener is set again on each show, and it dismisses the
     * dialog before acting; only DELETE leads anywhere, to the confirmation dialog.
     */
    private fun showOperationDialog(
        context: Context, detail: Moment,
        pageSource: String?, listener: TouristMomentType.TouristMomentListener?,
    ) {
        if (dialog == null) {
            dialog = CustomDialog(
                context, CustomDialog.DialogType.NO_BUTTON, null
            )
        }
        dialog?.show()
        dialog?.viewContent
            ?.setViewStyle(
                CustomDialogContentView.ContentStyle.ITEM_CONTENT,
                "操作"
            )
        dialog?.viewContent
            ?.secondItem
            ?.text = "删除"
        dialog?.viewContent
            ?.firstItem
            ?.visibility = View.GONE

        dialog?.viewContent?.setOnItemClickListener(object : CustomDialogContentView.OnItemActionListener {
            override fun onAction(item: CustomDialogContentView.DialogAction) {
                dialog?.dismiss()
                when (item) {
                    CustomDialogContentView.DialogAction.DELETE -> showDeleteDialog()
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * 更多按钮：自己的动态可删除，他人的动态可举报或忽略
     */
    fun bindMoreButton() {
        // The more button is hidden on the close-friend list page; everywhere else it is shown and
        // gets a new click listener on each bind.
        stateCardView?.findViewById<ImageView>(R.id.moreButton)?.visibility =
            if (pageSource == "page_close_friend_list") View.GONE else View.VISIBLE
        stateCardView?.findViewById<ImageView>(R.id.moreButton)
            ?.setOnClickListener(MoreButtonClickListener())
    }

    /**
     * For the user's own moment, the operation dialog opens. For others, a 100 dp menu offers
     * report (id 1) and ignore (id 2). Near the bottom of the screen, less than 100 dp below the
     * button, the menu is moved up by the button's measured height. For example, a 48 px button
     * places the menu 48 px left and, near the bottom, 48 px up.
     */
    private inner class MoreButtonClickListener : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(p0: View?) {
            if (moment?.isCurrMemberMoment(AuthSession.getUserId()) == true) {
                showOperationDialog(context, moment!!, pageSource, listener)
            } else {
                val popupEntries = ArrayList<PopupMenuEntry>()
                popupEntries.add(
                    PopupMenuEntry(
                        1,
                        context.resources.getString(R.string.moment_reporter)
                    )
                )
                popupEntries.add(
                    PopupMenuEntry(
                        2,
                        context.resources.getString(R.string.moment_ignore)
                    )
                )
                val popupWindow = PopupWindowUtil.createMenuPopup(
                    context,
                    popupEntries,
                    DensityUtil.dp2px(100f),
                    OnPopMenuItemClick_reporter
                )
                popupWindow.setOnDismissListener(OnPopupMenuDismiss_reporter)
                val yOff = if (isViewBelowFold(
                        stateCardView?.findViewById<ImageView>(R.id.moreButton),
                        100f
                    )
                ) {
                    0 - (stateCardView?.findViewById<View>(R.id.moreButton)?.measuredHeight
                        ?: DensityUtil.dp2px(60f))
                } else {
                    0
                }

                popupWindow.showAsDropDown(stateCardView?.findViewById<View>(R.id.moreButton), 0 - (stateCardView?.findViewById<View>(R.id.moreButton)?.measuredHeight
                    ?: DensityUtil.dp2px(20f)), yOff)
            }

            // The click is passed to the auto-tracking helper after either branch.
            SensorsDataAutoTrackHelper.trackViewOnClick(p0)
        }
    }

    /**
     * Closing the menu sets the window alpha back to 1.0, but only when the context is an
     * Activity.
     */
    private val OnPopupMenuDismiss_reporter: PopupWindow.OnDismissListener =
        object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                if (context is Activity) {
                    PopupWindowUtil.setWindowAlpha(
                        context as Activity,
                        1.0f
                    )
                }
            }
        }
    /**
     * A null entry does nothing. Id 1 opens the report center with the member and moment ids. Id 2
     * sends the ignore request and, on success with a live context, removes the moment from the
     * adapter and shows a toast.
     */
    private val OnPopMenuItemClick_reporter: PopupMenuListAdapter.OnMenuItemClickListener =
        object : PopupMenuListAdapter.OnMenuItemClickListener {
            override fun onMenuItemClick(
                position: Int,
                entry: PopupMenuEntry?,
            ) {
                if (entry != null) {
                    if (entry.itemId == 1) {
                        Router.build("/feedback/report_center").apply {
                            withParam(
                                "member_id",
                                moment?.member?.id
                            )
                            withParam(
                                "report_source",
                                "1"
                            )
                            withParam(
                                "is_cupid",
                                moment?.member?.is_matchmaker
                            )
                            withParam(
                                "report_source_id",
                                moment?.moment_id
                            )
                            withParam(
                                "report_content_category",
                                "moment"
                            )
                            withParam(
                                "report_meta_id",
                                moment?.moment_id
                            )
                        }.navigate()
                    } else if (entry.itemId == 2) {
                        sendIgnoreRequest(true, moment?.moment_id) {
                            onSuccess { _, _ ->
                                if (!AppUtils.isContextAlive(context))
                                    return@onSuccess

                                // 从列表中移除该条动态
                                moment?.let { moment ->
                                    adapter?.removeItem(moment)
                                }

                                ToastUtils.showResMessage(
                                    R.string.moment_ignore_recommend
                                )
                            }
                        }
                    }
                }
            }
        }

    /**
     * ignore true sends "unset" and false sends "set"; the menu always passes true.
     */
    private fun sendIgnoreRequest(
        ignore: Boolean,
        momentId: String?,
        callback: RequestCallback<ApiResult>.() -> Unit,
    ) {
        val paramTypeStr: String = if (ignore) "unset" else "set"
        val api =
            RetrofitProvider.getInstanceForClass(MomentApi::class.java).ignoreMoment(
                paramTypeStr,
                momentId
            )
        api.request(true, callback)
    }
}

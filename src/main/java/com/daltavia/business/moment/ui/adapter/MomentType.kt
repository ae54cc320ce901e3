/*
 * Builds and binds one feed card for a Moment in a RecyclerView and handles the card's shared
 * actions: liking, deleting, ignoring, saying hi and opening detail pages. onBindView stores the
 * position and fetches the card, header and footer bindings from the MomentCardView. It then
 * attaches gesture detectors to the thumbnail, the video surface and the card root, and calls the
 * header and footer binders. Like state lives in two places: is_like and like_count on the Moment,
 * which updateLikeState flips, and the local likeCount shown in the footer, which the laud
 * button's callbacks move. Outcomes the host must act on, such as deletion, detail pages and
 * selection, are passed out through MomentListener.
 */
package com.daltavia.business.moment.ui.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.MomentLikeEmojiBean
import com.cydanix.gone
import com.cydanix.visible
import cn.com.elradex.msg.common.bean.PopupMenuModel as PopupMenuEntry
import com.daltavia.business.moment.databinding.MomentCardBinding
import com.daltavia.business.moment.databinding.MomentCardFooterBinding
import com.daltavia.business.moment.databinding.MomentCardHeaderBinding
import com.daltavia.business.moment.utils.PopupMenuFactory
import com.daltavia.business.moment.view.ClickThrottle
import com.daltavia.business.moment.view.CustomDialog
import com.daltavia.business.moment.view.CustomDialogContentView
import com.daltavia.business.moment.view.DefaultListener
import com.daltavia.business.moment.view.MomentCardHeaderView
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.business.moment.view.MomentCardView.CardModel
import com.daltavia.business.moment.view.MomentDragImageViewLayout
import com.daltavia.business.moment.view.NewMultiImageViewLayout
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.feature.moment.common.bean.Moment
import app.session.AuthSession
import analytics.AnalyticsTracker
import api.MomentApi
import api.ResponseCallback
import behavior.BehaviorTrackService
import app.config6.ConfigManager
import app.dranolor.dialog.NavigatorHolder
import app.util7.ScreenUtils as DpConverter
import moment.track.MomentClickEvent
import moment.track.MomentLikeEvent
import moment.track.MomentUnlikeEvent
import app.common.request.ResponseCallbacks
import app.common.request.request
import moment.listener.FlagListener
import app.game.seat.MomentCardHelper
import app.resources3.LogHolder
import moments.R
import app.api4.RetrofitProvider
import app.tab2.TabPageMapper
import app.analytics.timed.EventBuilder
import app.recommend.RecommendProvider
import app.recycler.base.RecyclerItem
import app.tracking3.EventReporter
import app.router.config.Router
import app.analytics3.AnalyticsSdk
import app.common.util.isNullish
import moment.config.MomentTabHolder
import app.video.fullscreen.VideoPlayerManager

/**
 * MomentType包含一些动态的
 * 通用操作，如删除 、headerView、footerView的点击和一些管理入口
 */
open class MomentType(
    val context: Context,
    data: Moment,
    private var pageType: Int? = -1,
    internal val videoManagerKey: String,
    private var comeFrom: String? = "page_recom_moment",
    private var cardModel: CardModel? = CardModel.RECOMMEND_MOMENT,
    private var isSelectMoment: Boolean = false,
    private var showLike: Boolean = true,
    private var sensorTitle: String? = null,
    private var isMomentClickable: Boolean = true,
    internal var listener: MomentListener?,
    private var isGuest: Boolean = false
) : RecyclerItem<Moment, RecyclerView.ViewHolder>(data) {
    /**
     * Log tag shared by every log line in this item.
     */
    private val TAG = MomentType::class.java.simpleName
    /**
     * Reassigned on every bind from holder.itemView, so it always refers to the view this item was
     * most recently bound to; it stays null before the first bind.
     */
    var cardView: MomentCardView? = null
        private set
    /**
     * Fetched from the card view in onBindView; the footer helpers do nothing while it is still
     * null.
     */
    private var footerBinding: MomentCardFooterBinding? = null
    var cardBinding: MomentCardBinding? = null
        private set
    var headerBinding: MomentCardHeaderBinding? = null
        private set
    /**
     * Created lazily on the first long press or more-icon tap and then reused, so later menus
     * reconfigure the same dialog instance.
     */
    private var dialog: CustomDialog? = null
    /**
     * Blocks overlapping delete requests: deleteMoment5 clears it when a request starts and
     * restores it on error or finish.
     */
    var canDelete = true
    /**
     * Stays -1 until the first bind; listener callbacks outside onBindView read this field, so
     * they report the position from the latest bind.
     */
    internal var position = -1
    /**
     * -1 means "not seeded yet": the first like flag copies data.like_count into it, and from then
     * on the footer shows this counter rather than the model value.
     */
    private var likeCount = -1

    /**
     * The item view must be a MomentCardView, because onBindView returns early for any other view
     * type.
     */
    override fun onCreateView(parent: ViewGroup): View {
        val view = MomentCardView(parent.context)
        view.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        // Stored before the type check, so the position is updated even for a holder this item
        // cannot bind.
        this.position = position
        if (holder.itemView !is MomentCardView) return
        // 个人动态列表的最后一项底部留出间距
        if (cardModel == CardModel.MEMBER_MOMENT || cardModel == CardModel.MEMBER_DETAIL_MOMENT) {
            // A safe cast, so the margin is silently skipped when the parent is not a
            // RecyclerView.
            val layoutParams = holder.itemView.layoutParams as? RecyclerView.LayoutParams
            // With no adapter the count is 0 and the target index is -1, which no position
            // matches. With 5 items, only position 4 gets the 16dp margin.
            if (position == (adapter?.getDataCount() ?: 0) - 1) {
                layoutParams?.bottomMargin = DpConverter.dpToPx(16f)
            } else {
                // Recycled views keep their old margins, so any view that is not the last item has
                // to be reset explicitly.
                layoutParams?.bottomMargin = 0
            }
        }
        LogHolder.logger.i(TAG, "onBindData :: guestMode = $isGuest")
        // trackClick later sends this flag with the click event.
        data?.isFirstMoment = position == 0
        // Card models not listed here keep whatever sensorType the moment already had.
        when (cardModel) {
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

        // This cast cannot fail because of the type check at the top of the method.
        cardView = holder.itemView as MomentCardView
        cardBinding = cardView?.binding
        footerBinding = cardBinding?.footerView?.binding
        headerBinding = cardBinding?.headerView?.binding
        // A tap on a grid image reports the image index and the tapped view's measured size; the
        // animation-end callback turns the double-tap like animation into a real like request.
        cardBinding?.multiImageLayout?.setOnItemClickListener(
            cardBinding?.frameLayout, object : NewMultiImageViewLayout.OnItemClickListener {
                override fun onItemClick(view: View, index: Int) {
                    val data = data ?: return
                    listener?.onImageDetail(
                        data, position, index,
                        view?.measuredWidth ?: 0, view?.measuredHeight ?: 0
                    )
                }
            }, object : DefaultListener.OnAnimationEndListener {
                // 需要触发点赞逻辑
                override fun onAnimationEnd() {
                    toggleLike()
                }
            }
        )
        // The draggable image layout forwards taps the same way, but it has no like animation
        // hook.
        cardBinding?.dragImageLayout?.setItemClickListener(object : MomentDragImageViewLayout.OnItemClickListener {
            override fun onItemClick(view: View?, index: Int) {
                val data = data ?: return
                listener?.onImageDetail(
                    data, position, index,
                    view?.measuredWidth ?: 0, view?.measuredHeight ?: 0
                )
            }
        })
        // True only when the logged-in user owns the moment and the card is shown from the
        // close-friend list.
        val isFromPersonal = data?.isCurrMemberMoment(AuthSession.getUserId()) == true
                && comeFrom == "page_close_friend_list"

        // The card renders content first; the calls that follow attach handlers to the header and
        // footer bindings fetched above.
        cardView?.bindData(data, comeFrom, videoManagerKey, cardModel, position, isFromPersonal, pageType)
        bindHeaderClicks()
        onBindData5()
        // Thumbnail taps are throttled to one per second, stop the player registered under
        // videoManagerKey, and then open the video detail with the current play position and
        // playing state. The last argument is false only on the member-detail card.
        val momentGestureListener =
            DefaultListener(
                cardBinding?.videoView?.getThumbView(),
                cardBinding?.frameLayout,
                object : DefaultListener.GestureCallback {
                    override fun onLongPressed() {}

                    override fun onAnimationStart() {
                        toggleLike()
                    }

                    override fun onSingleClick(e: MotionEvent) {
                        if (ClickThrottle.isClickAllowed(1000L)) {
                            val data = data ?: return
                            VideoPlayerManager.getPlayers(videoManagerKey).player?.stop()
                            listener?.onVideoDetail(
                                data, position,
                                cardBinding?.videoView?.currentPositionWhenPlaying ?: 0,
                                cardBinding?.videoView?.isInPlayingState ?: false
                            )
                        }
                    }
                },
                cardModel != CardModel.MEMBER_DETAIL_MOMENT
            )
        val momentGestureDetector = GestureDetector(context, momentGestureListener)
        // The listener returns the detector's result, so the thumbnail consumes only the touch
        // events the detector handles.
        cardBinding?.videoView?.getThumbView()?.setOnTouchListener { _, event ->
            momentGestureDetector.onTouchEvent(event)
        }

        // Unlike the tap paths, the fullscreen button is not throttled and does not stop the
        // player before it opens the video detail.
        cardBinding?.videoView?.fullscreenButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val data = data
                if (data != null) {
                    listener?.onVideoDetail(
                        data, position,
                        cardBinding?.videoView?.currentPositionWhenPlaying ?: 0,
                        cardBinding?.videoView?.isInPlayingState ?: false
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        // The video surface uses the same tap and double-tap handling as the thumbnail, so a tap
        // anywhere on the playing video behaves alike.
        val videoGestureContainer = cardBinding?.videoView?.surfaceContainer
        val videoGestureListener =
            DefaultListener(
                videoGestureContainer,
                cardBinding?.frameLayout,
                object : DefaultListener.GestureCallback {
                    override fun onLongPressed() {}

                    override fun onAnimationStart() {
                        toggleLike()
                    }

                    override fun onSingleClick(e: MotionEvent) {
                        if (ClickThrottle.isClickAllowed(1000L)) {
                            val data = data ?: return
                            VideoPlayerManager.getPlayers(videoManagerKey).player?.stop()
                            listener?.onVideoDetail(
                                data, position,
                                cardBinding?.videoView?.currentPositionWhenPlaying ?: 0,
                                cardBinding?.videoView?.isInPlayingState ?: false
                            )
                        }
                    }
                },
                cardModel != CardModel.MEMBER_DETAIL_MOMENT
            )
        val videoGestureDetector = GestureDetector(context, videoGestureListener)
        cardBinding?.videoView?.surfaceContainer?.setOnTouchListener { _, event ->
            videoGestureDetector.onTouchEvent(event)
        }

        // Handles gestures on the whole card body; it passes no thumbnail view, unlike the two
        // video detectors above.
        val momentRootGestureListener =
            DefaultListener(
                null,
                cardBinding?.frameLayout,
                object : DefaultListener.GestureCallback {
                    // Long press opens the action menu only on the viewer's own moments, and it
                    // does nothing in selection mode.
                    override fun onLongPressed() {
                        // 选择动态时屏蔽长按
                        if (isSelectMoment) return
                        if (data?.member?.id == AuthSession.getUserId()) {
                            triggerShowMomentMenuDialog(context, data!!, comeFrom, listener)
                        }
                    }

                    override fun onAnimationStart() {
                        toggleLike()
                    }

                    // In selection mode a tap only reports the selection. Otherwise it records the
                    // picture layout size on the moment, so that size travels with the moment to
                    // the detail handler.
                    override fun onSingleClick(e: MotionEvent) {
                        if (isSelectMoment) {
                            val data = data ?: return
                            listener?.onSelectMoment(data, position)
                        } else {
                            val data = data ?: return

                            val layoutParams = cardView?.getMomentItemPicLayoutParam()
                            data.fromPageMomentWidth =
                                layoutParams?.width ?: 0
                            data.fromPageMomentHeight =
                                layoutParams?.height ?: 0

                            // The behaviour event is sent only from the recommend feed, with an
                            // empty batch id when the moment has none.
                            if (cardModel == CardModel.RECOMMEND_MOMENT) {
                                val batchRecomId = data.batchRecomId ?: ""
                                BehaviorTrackService.trackEvent(
                                    "recom_moment",
                                    "click_card",
                                    batchRecomId
                                ) {
                                    targetPostId = data.moment_id
                                    this.position = position
                                }
                            }
                            listener?.onMomentDetail(data, position)
                            // The "blank" click is reported only for an ACTION_DOWN event that
                            // falls outside the header's content text.
                            if (e.action == MotionEvent.ACTION_DOWN &&
                                !isClickOnTextOrComment(e.rawX.toInt(), e.rawY.toInt())
                            ) {
                                trackClick("blank")
                            }
                        }
                    }
                },
                cardModel != CardModel.MEMBER_DETAIL_MOMENT
            )
        val momentRootGestureDetector = GestureDetector(context, momentRootGestureListener)
        // In selection mode the layout is told to intercept touch events; otherwise it is made
        // non-clickable, so touches reach the detector through the listener below.
        if (isSelectMoment) {
            cardBinding?.customLinearLayout?.setOnInterceptTouchEvent(true)
        } else {
            cardBinding?.customLinearLayout?.isClickable = false
        }
        cardBinding?.customLinearLayout?.setOnTouchListener { _, event ->
            momentRootGestureDetector.onTouchEvent(event)
        }
        // Guests get an overlay over the card, and its clicks go to onOverlayClick instead of the
        // card's own handlers.
        if (isGuest) {
            cardBinding?.secondView?.visibility = View.VISIBLE
            cardBinding?.secondView?.setOnClickListener {
                listener?.onOverlayClick()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else {
            cardBinding?.secondView?.visibility = View.GONE
        }
    }

    /**
     * Starts the live-status effect on both header animation views, with a loop count of -1, only
     * when MomentCardHelper reports that the live moment should be visible.
     */
    override fun onViewAttached(holder: RecyclerView.ViewHolder) {
        super.onViewAttached(holder)
        val name = data?.member?.nickname
        LogHolder.logger.d(TAG, "onViewAttachedToWindow::$position $name")
        if ((cardModel?.let { MomentCardHelper.isLiveMomentVisible(it, data) } == true)) {
            headerBinding?.decorSvga?.visibility = View.VISIBLE
            headerBinding?.avatarSvga?.visibility = View.VISIBLE
            headerBinding?.decorSvga?.setmLoops(-1)
            headerBinding?.decorSvga?.showEffect("live_status_white.svga", null)
            headerBinding?.avatarSvga?.setmLoops(-1)
            headerBinding?.avatarSvga?.showEffect("live_status_white.svga", null)
        }
    }

    /**
     * Hides both effect views on detach; onViewAttached shows them again only if the live
     * condition still holds.
     */
    override fun onViewDetached(holder: RecyclerView.ViewHolder) {
        super.onViewDetached(holder)
        val name = data?.member?.nickname
        LogHolder.logger.d(TAG, "onViewDetachedFromWindow::$position $name ")
        headerBinding?.decorSvga?.visibility = View.GONE
        headerBinding?.avatarSvga?.visibility = View.GONE
    }

    /**
     * 绑定底部点赞、评论、更多按钮和 AI 标签
     */
    fun onBindData5() {
        bindLikeButtons()
        bindFooterClick()
        updateHeaderViews()
        setAiTag()
    }

    /**
     * 删除当前动态
     */
    internal fun deleteMoment5() {
        // Returns without a request when the id is empty or another delete is still pending. On
        // success the host removes the item through onDeleteMoment at the stored position.
        val momentId = data?.moment_id
        if (TextUtils.isEmpty(momentId)) return
        if (!canDelete) return
        canDelete = false
        RetrofitProvider.getInstanceForClass(MomentApi::class.java)
            .deleteMoment(momentId)
            .request(true) {
                onSuccess {
                    data?.let { listener?.onDeleteMoment(it, position) }
                    trackDeleteMoment()
                }
                onError {
                    canDelete = true
                }
                onFinish {
                    canDelete = true
                }
            }
    }

    /**
     * 删除前的确认弹窗
     */
    private fun showDeleteConfirmDialog() {
        // Only the positive button triggers the delete; the negative button just closes the
        // dialog.
        NavigatorHolder.showDialog(
            hintDialog {
                setMessage(context.getString(R.string.moment_delete_hint))
                setPositiveButton("确定") { deleteMoment5() }
                setNegativeButton("取消") { }
            }
        )
    }

    internal fun trackClick(elementContent: String) {
        // Inside the recommend feed the tab id is the selected tab's id, or "0" when no tab is
        // selected; elsewhere it is empty.
        val recommendTabId = if (cardModel == CardModel.RECOMMEND_MOMENT) {
            (MomentTabHolder.selectedTab?.tab_id ?: 0).toString()
        } else {
            ""
        }
        // Nothing is reported when the item has no data; a member without is_real_user counts as a
        // real user.
        data?.let {
            EventReporter.trackEvent(
                MomentClickEvent(
                    sensorTitle, it.moment_id, it.exptRecomId,
                    it.member?.id, it.member?.getShadowId(), it.isFirstMoment,
                    it.member?.is_real_user ?: true, recommendTabId
                ).apply {
                    setElementContent(elementContent)
                }
            )
        }
    }

    /**
     * 展示动态操作弹窗
     */
    private fun triggerShowMomentMenuDialog(
        context: Context, data: Moment, comeFrom: String?,
        listener: MomentListener?
    ) {
        // Each show rewrites the title, hides the first item, relabels the second item and
        // replaces the listener, so the reused dialog always looks the same.
        if (dialog == null) {
            dialog = CustomDialog(context, CustomDialog.DialogType.NO_BUTTON, null)
        }
        dialog?.show()
        dialog?.viewContent?.setViewStyle(CustomDialogContentView.ContentStyle.ITEM_CONTENT, "操作")
        dialog?.viewContent?.secondItem?.text = "删除"
        dialog?.viewContent?.firstItem?.visibility = View.GONE
        dialog?.viewContent?.setOnItemClickListener(object : CustomDialogContentView.OnItemActionListener {
            // Any action closes the dialog, and only DELETE leads on to the delete confirmation.
            override fun onAction(action: CustomDialogContentView.DialogAction) {
                dialog?.dismiss()
                if (action == CustomDialogContentView.DialogAction.DELETE) {
                    showDeleteConfirmDialog()
                }
            }
        })
    }

    /**
     * 删除一个动态时埋点
     */
    internal fun trackDeleteMoment() {
        // Classifies the moment for the delete event: a video URL makes it a video moment even if
        // it also has images, and images count only when there is no video.
        LogHolder.logger.i(TAG, "trackDeleteMomentEvent ::\n" + "moment = " + data)

        // 动态类型
        val hasVideo = !TextUtils.isEmpty(data?.moment_video?.getUrl())
        val hasImages = !hasVideo && data?.moment_images?.isEmpty() == false

        // 发布形式
        val isCategoryZero = data?.share_moment_tag == null && data?.category == "0"
    }

    /**
     * Only ever likes and never unlikes: it returns on the member-detail card and when the moment
     * is already liked.
     */
    private fun toggleLike() { // 喜欢动态逻辑
        if (cardModel == CardModel.MEMBER_DETAIL_MOMENT) {
            return
        }

        val data = data ?: return
        if (!data.is_like) {
            // Builds the recommendation context from the refer page and the page matching
            // comeFrom; any comeFrom not listed sends a null experiment id.
            val builder = EventBuilder().setExtId(data.recomId)
            val tab = AnalyticsSdk.getService(AnalyticsTracker::class.java)?.getProfile()?.lastTitle
            builder.setReferPage(TabPageMapper.titleToPage(tab))
            val mExptId: String? = when (comeFrom) {
                "page_moment_detail" -> {
                    builder.setPage("dt_blog")
                    builder.setResId(data.member?.id ?: "")
                    builder.setRecomId(data.exptRecomId ?: "")
                    AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(builder)
                }

                "page_recom_moment" -> {
                    builder.setPage("blog_recom")
                    builder.setResId(data.member?.id ?: "")
                    builder.setRecomId(data.exptRecomId ?: "")
                    AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(builder)
                }

                "page_member_detail" -> {
                    builder.setPage("dt_user")
                    builder.setResId(data.member?.id ?: "")
                    builder.setRecomId(data.exptRecomId ?: "")
                    AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(builder)
                }

                "page_friend_moment" -> {
                    builder.setPage("blog_friend")
                    builder.setResId(data.member?.id ?: "")
                    builder.setRecomId(data.exptRecomId ?: "")
                    AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(builder)
                }

                else -> null
            }
            // The request has no error handler, so a failed like leaves the model unchanged.
            val call = RetrofitProvider.getInstanceForClass(MomentApi::class.java)
                .praiseMoment(data.moment_id, "like", mExptId)
            call.request {
                onSuccess {
                    // Checked again because the moment may have been liked another way while the
                    // request was in flight; this avoids flipping it twice.
                    if (!data.is_like) {
                        updateLikeState(true)
                    }
                }
            }
        }
    }

    /**
     * 初始化点赞按钮
     */
    fun bindLikeButtons() {
        // Resolves the like emoji: an existing emojiData is kept, otherwise an explicit emoji_url
        // is wrapped, otherwise the first configured emoji is used, or null if there is none.
        val emojiData = data?.emojiData
        val emojiUrl = data?.emoji_url
        "emojiData = $emojiData,, emoji_url =$emojiUrl"
        if (data?.emojiData == null) {
            if (data?.emoji_url.isNullOrEmpty()) {
                data?.emojiData =
                    ConfigManager.getModuleConfigHolder().get()?.moment_like_emoji?.getOrNull(0)
            } else {
                data?.emojiData = MomentLikeEmojiBean().apply {
                    url = data?.emoji_url
                }
            }
        }
        val isMe = data?.member?.id == AuthSession.getAccount().getMember().id
        val isFriend = data?.is_friend ?: false
        "isMe = $isMe,, isFriend =$isFriend"
        // This card always uses the plain laud button and keeps the emoji button hidden.
        footerBinding?.laudButton?.visible()
        footerBinding?.emojiLaudButton?.gone()
        footerBinding?.laudButton?.let { laudButton ->
            val callback = object : ResponseCallback<Moment?> {
                override fun onFinish() {}

                // Success flips the model through updateLikeState(false), which does not call
                // notifyDataChanged; the footer has already been refreshed from likeCount.
                override fun onSuccess(moment: Moment?) {
                    updateLikeState(false)
                }

                // A still-unseeded counter means there is nothing to undo. If the model is still
                // liked, the failed action was an unlike, so one is added back; otherwise the
                // failed like is taken back. For example, after 8 → 7 on a failed unlike, the
                // counter returns to 8.
                override fun onError(error: String) {
                    // The request failed, so the locally counted value is moved back one step.
                    if (likeCount == -1) return
                    if (data?.is_like == true) {
                        likeCount += 1
                        cardView?.refreshFooterView(likeCount)
                    } else {
                        decrementLikeCount()
                    }
                }

                override fun onStart() {}
            }
            val likeListener = object : FlagListener {
                // The first flag seeds the counter from like_count. For example, with like_count 7
                // a like shows 8 and a later unlike shows 7; the value never goes below 0. Moments
                // without a member are ignored.
                override fun onFlag(isLiked: Boolean) {
                    if (data?.member != null) {
                        if (likeCount == -1) {
                            likeCount = data?.like_count ?: 0
                        }
                        if (isLiked) {
                            likeCount += 1
                        } else {
                            likeCount -= 1
                        }
                        if (likeCount < 0) {
                            likeCount = 0
                        }
                        cardView?.refreshFooterView(likeCount)
                    }
                }
            }
            // The tab id is sent only from the recommend feed and stays null elsewhere.
            var tabId: String? = null
            if (cardModel == CardModel.RECOMMEND_MOMENT) {
                tabId = (MomentTabHolder.selectedTab?.tab_id ?: 0).toString()
            }
            // Passes the moment, the source page, the callbacks and the tab id to the button,
            // which handles the request and the flag itself.
            laudButton.setView(
                context, data, comeFrom, 2, callback, likeListener,
                R.drawable.moment_ic_like, true, tabId = tabId
            )
        }
    }

    fun bindFooterClick() {
        val footerView = footerBinding
        // Comment taps pass the moment, the stored position and the card view to the host.
        footerView?.commentLayout?.setOnClickListener { v ->
            val data = data
            if (data != null) {
                listener?.onCommentMoment(data, position, cardView)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    fun bindHeaderAvatarClick() {
        val headerView = headerBinding
        // On the member pages the avatar never navigates, and anonymous members (is_anonymous ==
        // 1) never open a profile; the avatar click is tracked in every case.
        headerView?.topIconLeft?.setOnClickListener { v ->
            if (cardModel != CardModel.MEMBER_MOMENT && cardModel != CardModel.MEMBER_DETAIL_MOMENT) {
                // 匿名用户不跳转
                val isAnonymous = data?.member?.is_anonymous ?: 0
                if (isAnonymous != 1) {
                    BehaviorTrackService.track("moment", "click_avatar") {
                        targetPostId = data?.moment_id
                    }
                    // The "from" parameter is set to "world_feed" only from the recommend feed.
                    Router.build("/member/info")
                        .withParam("id", data?.member?.id)
                        .withParam("from", if (cardModel == CardModel.RECOMMEND_MOMENT) "world_feed" else "")
                        .navigate()
                }
            }
            trackClick("avatar")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    fun bindHeaderClicks() {
        // Binds the avatar, then the say-hi button, then the text and expand listeners.
        bindHeaderAvatarClick()
        bindLikeButtons2()
        bindCardHeaderListener()
    }

    // 根据卡片类型和会话状态设置打招呼/发消息按钮
    fun bindLikeButtons2() {
        // Shown only in the recommend feed, on other users' moments, when the app's package
        // appears in the configured list, and for members who are not anonymous.
        val showSayHi = cardModel == CardModel.RECOMMEND_MOMENT
                && data?.isCurrMemberMoment(AuthSession.getUserId()) != true
                && ConfigManager.getModuleConfigHolder().get()
            ?.enable_moment_say_hi_apps?.contains(context.packageName) == true
                && data?.member?.is_anonymous != 1
        if (showSayHi) {
            headerBinding?.sayHiButton?.visibility = View.VISIBLE
            // A conversation id that is neither empty nor "0" means a conversation already exists,
            // so the button offers to send a message instead of saying hi.
            if (!TextUtils.isEmpty(data?.member?.conversation_id)
                && "0" != data?.member?.conversation_id
            ) {
                headerBinding?.sayHiButton?.text = "发消息"
                headerBinding?.sayHiButton?.setBackgroundResource(R.drawable.moment_bg_send_message)
                headerBinding?.sayHiButton?.setTextColor(Color.parseColor("#FFB700"))
            } else {
                headerBinding?.sayHiButton?.text = "打招呼"
                headerBinding?.sayHiButton?.setBackgroundResource(R.drawable.moment_bg_say_hi)
                headerBinding?.sayHiButton?.setTextColor(Color.parseColor("#35DCC5"))
            }
        } else {
            headerBinding?.sayHiButton?.visibility = View.GONE
        }
        // With an existing conversation the tap opens it; otherwise it says hi, stores the
        // returned id and rebinds the button, so the label switches once a real id comes back.
        headerBinding?.sayHiButton?.setOnClickListener { v ->
            val conversationId = data?.member?.conversation_id ?: "0"
            if (!isNullish(conversationId) && "0" != conversationId) {
                Router.build("/msg/conversation_detail")
                    .withParam("conversation_id", conversationId)
                    .withParam("conversation_sync", true)
                    .navigate()
            } else {
                sayHi3 { newConversationId ->
                    data?.member?.conversation_id = newConversationId
                    bindLikeButtons2()
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * 绑定头部视图点击，上报文本点击与展开全文
     */
    fun bindCardHeaderListener() {
        // Text clicks and expands are tracked only when the card comes from one of the three
        // listed source pages.
        cardBinding?.headerView?.setOnClickViewListener(object : MomentCardHeaderView.OnClickViewListener {
            override fun onViewClick(moment: Moment?) {
                if (comeFrom == "page_recom_moment"
                    || comeFrom == "page_member_detail"
                    || comeFrom == "page_close_friend_list"
                ) {
                    trackClick("text")
                }
            }

            // Expanding the text also requests the moment detail with the recommendation context;
            // collapsing does nothing.
            override fun onExpandChanged(expand: Boolean, moment90: Moment?) {
                if ((comeFrom == "page_recom_moment"
                            || comeFrom == "page_member_detail"
                            || comeFrom == "page_close_friend_list") && expand
                ) {
                    trackClick("unfold") // 点击展开全文
                    val apiService = RetrofitProvider.getInstanceForClass(MomentApi::class.java)
                    val builder = EventBuilder()
                        .setPage("dt_blog")
                    if (!TextUtils.isEmpty(moment90?.recomId)) {
                        builder.setExtId(moment90?.recomId ?: "")
                    }
                    if (!TextUtils.isEmpty(moment90?.recomId)) {
                        builder.setExtId(moment90?.recomId ?: "")
                    }
                    if (!TextUtils.isEmpty(moment90?.member?.id)) {
                        builder.setResId(moment90?.member?.id ?: "")
                    }
                    if (!TextUtils.isEmpty(moment90?.exptRecomId)) {
                        builder.setRecomId(moment90?.exptRecomId ?: "")
                    }
                    val mExptId: String? =
                        AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(builder)
                    // Both the success and error handlers are empty, so the response and any error
                    // are dropped.
                    apiService.getMomentDetail(moment90?.moment_id, 0, mExptId ?: "")
                        .subscribe({ }, { })
                }
            }
        })
    }

    /**
     * 设置或取消忽略该动态
     */
    internal fun postMomentIgnore(
        status: Boolean,
        moment_id: String?,
        callback: ResponseCallbacks<ApiResult>.() -> Unit
    ) {
        // The flag is inverted: true sends "unset" and false sends "set". The more menu passes
        // false, which sets the ignore.
        val delete = if (status) "unset" else "set"
        val momentApi = RetrofitProvider.getInstanceForClass(MomentApi::class.java)
        val call = momentApi.ignoreMoment(delete, moment_id)
        call.request(true, callback)
    }

    // 通过打招呼接口获取会话 id
    fun sayHi3(callback: (String) -> Unit) {
        // A null result yields "0", which bindLikeButtons2 treats as having no conversation.
        val momentApi = RetrofitProvider.getInstanceForClass(MomentApi::class.java)
        val call = momentApi.sayHi(data?.member?.id, "RecommMomentHello")
        call.request {
            onSuccess { result ->
                callback(result?.conversation_id ?: "0")
            }
        }
    }

    fun setAiTag() {
        // The AI tag tap only reports the view click.
        footerBinding?.aiTagView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

    /**
     * 更新点赞状态和点赞数量
     */
    fun updateLikeState(isFromRequest: Boolean) {
        // Moves the count one step against the current state and then flips is_like. For example,
        // count 3 with is_like false becomes 4 and liked; count 0 while liked stays 0 because of
        // the clamp.
        val likeCount = data?.like_count ?: 0
        data?.like_count =
            if (data?.is_like == true) likeCount - 1 else likeCount + 1
        if ((data?.like_count ?: 0) < 0) {
            data?.like_count = 0
        }

        data?.is_like = !(data?.is_like ?: false)

        // Only the request path, reached through toggleLike, redraws the item; the laud button
        // path relies on its own footer refresh.
        if (data?.member != null) {
            if (!isFromRequest) {
                val isLike = data!!.is_like
            }
            if (isFromRequest) {
                notifyDataChanged()
            }
        }
    }

    /**
     * 更多按钮：自己的动态弹出操作弹窗，否则弹出菜单
     */
    fun updateHeaderViews() {
        // The more icon is hidden on the close-friend list, and the owner badge appears only on
        // member pages for the viewer's own moment.
        headerBinding?.moreIcon?.visibility =
            if (comeFrom == "page_close_friend_list") View.GONE else View.VISIBLE
        val showMore =
            (cardModel == CardModel.MEMBER_DETAIL_MOMENT || cardModel == CardModel.MEMBER_MOMENT)
                    && data?.isCurrMemberMoment(AuthSession.getUserId()) == true
        if (showMore) {
            headerBinding?.ownerBadge?.visibility = View.VISIBLE
        } else {
            headerBinding?.ownerBadge?.visibility = View.GONE
        }

        // Own moments get the action dialog. Other users' moments get a popup with entries 1 and
        // 2, and only entry 1 is handled: it sets the ignore and then removes the card through
        // onDeleteMoment.
        headerBinding?.moreIcon?.setOnClickListener { v ->
            if (data?.isCurrMemberMoment(AuthSession.getUserId()) == true) {
                triggerShowMomentMenuDialog(context, data!!, comeFrom, listener)
            } else {
                val dataList = ArrayList<PopupMenuEntry>()
                val first = context.resources.getString(R.string.moment_delete)
                dataList.add(PopupMenuEntry(1, first))
                val second = context.resources.getString(R.string.moment_report)
                dataList.add(PopupMenuEntry(2, second))
                val popup: PopupWindow =
                    PopupMenuFactory.createMenuPopup(context, dataList, DpConverter.dpToPx(100f), object : PopupMenuListAdapter.OnMenuItemClickListener {
                        override fun onMenuItemClick(position: Int, momentMenu: PopupMenuEntry?) {
                        val moment = data
                        if (momentMenu?.itemId == 1 && moment != null) {
                            postMomentIgnore(false, moment.moment_id) {
                                onSuccess {
                                    // The qualified name is needed because the menu callback has
                                    // its own position parameter that shadows the field.
                                    listener?.onDeleteMoment(moment, this@MomentType.position)
                                }
                            }
                        }
                        }
                    })
                // When the popup closes, the window alpha is reset to 1.0, but only if the context
                // is an Activity.
                popup.setOnDismissListener {
                    val activityContext = context
                    if (activityContext is Activity) {
                        PopupMenuFactory.setWindowAlpha(activityContext, 1.0f)
                    }
                }
                // 靠近屏幕底部时向上弹出
                val offsetY = if (isNearScreenBottom(headerBinding?.moreIcon, 100f)) {
                    -(headerBinding?.moreIcon?.measuredHeight ?: DpConverter.dpToPx(60f))
                } else {
                    0
                }
                popup.showAsDropDown(
                    headerBinding?.moreIcon,
                    -(headerBinding?.moreIcon?.measuredHeight ?: DpConverter.dpToPx(20f)),
                    offsetY
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * a listener which trigger this momentType basic event which can be shared in adapter or presenter
     */
    interface MomentListener {
        /**
         * Only onOverlayClick has a default empty body, so every other callback must be
         * implemented by the host.
         */
        fun onImageDetail(moment: Moment, position: Int, imageIndex: Int, width: Int, height: Int)
        fun onVideoDetail(moment: Moment, position: Int, playPosition: Int, isPlaying: Boolean)
        fun onMomentDetail(moment: Moment, position: Int)
        fun onOverlayClick() {
        }
        fun onDeleteMoment(moment: Moment, position: Int)
        fun onCommentMoment(moment: Moment, position: Int, view: View?)
        fun onSelectMoment(moment: Moment, position: Int)
    }

    private fun isClickOnTextOrComment(x: Int, y: Int): Boolean {
        // Only the header's content text is checked, so taps on other parts of the card count as
        // blank.
        val isClickTextOrCommentView = isTouchPointInView("textView", headerBinding?.contentText, x, y)
        LogHolder.logger.i(TAG, "isClickTextOrCommentView ::  isIn = $isClickTextOrCommentView")
        return isClickTextOrCommentView
    }

    /**
     * Compares the gap below the view with the dp offset converted to pixels. For example, screen
     * 2000, view top 1750 and height 100 leave 150px; with an offset of 300px this returns true. A
     * null view returns false.
     */
    fun isNearScreenBottom(view: View?, yOffset: Float): Boolean {
        val location = IntArray(2)
        view?.getLocationOnScreen(location)
        val height = view?.height
        val screenHeight = context.resources.displayMetrics.heightPixels
        view?.measure(0, 0)
        val offset = DpConverter.dpToPx(yOffset)
        return height != null && screenHeight - location[1] - height < offset
    }

    fun isTouchPointInView(tag: String, view: View?, x: Int, y: Int): Boolean {
        val rect = Rect()
        // When the view is null or not visible on screen this is false, which makes the whole
        // check false.
        val getRect = view?.getGlobalVisibleRect(rect) ?: false

        LogHolder.logger.i(
            TAG, "isTouchPointInView::$tag" + " x=" + x + ", y = " + y + ", rect left=" + rect.left
                    + " top= " + rect.top + " " + "right=" + rect.right + " bottom=" + rect.bottom
        )

        // All four edges are inclusive, so a touch exactly on the border counts as inside.
        val isIn = getRect
                && y <= rect.bottom
                && y >= rect.top
                && x <= rect.right
                && x >= rect.left

        LogHolder.logger.i(TAG, "isTouchPointInView :: $tag isIn =$isIn")
        return isIn
    }

    /**
     * 点赞失败时回退点赞数量
     */
    private fun decrementLikeCount() {
        // Takes back one local like after a failed request, never going below 0, and redraws the
        // footer.
        likeCount--
        if (likeCount < 0) {
            likeCount = 0
        }
        cardView?.refreshFooterView(likeCount)
    }

    /**
     * 上报点赞/取消点赞事件
     */
    fun reportMomentEvent(like: Boolean, tag: String? = null) {
        // Does nothing without data; a like event carries the optional tag, while an unlike event
        // does not.
        val data = data ?: return
        val recommendTabId = if (cardModel == CardModel.RECOMMEND_MOMENT) {
            (MomentTabHolder.selectedTab?.tab_id ?: 0).toString()
        } else {
            ""
        }
        if (like) {
            EventReporter.trackEvent(
                MomentLikeEvent(
                    sensorTitle, data.moment_id, data.exptRecomId,
                    data.member?.id, data.member?.getShadowId(), tag, recommendTabId
                )
            )
        } else {
            EventReporter.trackEvent(
                MomentUnlikeEvent(
                    sensorTitle, data.moment_id, data.exptRecomId,
                    data.member?.id, data.member?.getShadowId(), recommendTabId
                )
            )
        }
    }
}

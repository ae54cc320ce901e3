/*
 * Binds one Moment to a detail card in a RecyclerView list and wires up its taps, long presses,
 * likes, comments, header menu and delete flow. onCreateView builds an empty card. onBindView then
 * caches the card's bindings, binds the data, and installs gesture detectors whose callbacks pass
 * the bound position to an OnMomentActionListener. Like state lives in the Moment's like_count and
 * is_like, plus a separate localLikeCount that drives footer refreshes; MomentApi calls change
 * this state only on success. Delete runs from the action dialog to a confirm dialog to a request
 * guarded by canDelete, and comment, avatar and menu taps first pass the tourist login check.
 */
package com.daltavia.business.moment.tourist.ui.adapter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import analytics.event2.AnalyticsEvent
import app.analytics.timed.EventBuilder
import analytics.AnalyticsTracker
import app.analytics3.AnalyticsSdk
import app.api4.RetrofitProvider
import app.common.request.request
import app.resources3.LogHolder
import api.MomentApi
import app.common.request.ResponseCallbacks
import app.common.util.isNullish
import app.config6.ConfigManager
import app.dialog3.DialogManager
import app.event.bus.EventBusProxy
import moment.listener.FlagListener
import api.ResponseCallback
import app.login2.TouristLoginCaptcha
import com.daltavia.core.router.apt.modules.MomentModule
import app.moment.R
import app.recommend.RecommendProvider
import app.recycler.base.RecyclerItem
import app.router.config.Router
import app.spine.dp2px
import app.session.AuthSession as AppSession
import app.tab2.TabPageMapper
import moment.track.MomentClickEvent
import moment.track.MomentLikeEvent
import moment.track.MomentUnlikeEvent
import app.tracking3.EventReporter
import app.util7.AppUtils
import com.cydanix.feature.config.bean.MomentLikeEmojiBean
import cn.com.elradex.msg.common.bean.PopupMenuModel as PopupMenuEntry
import com.daltavia.business.moment.databinding.MomentDetailCardBinding
import com.daltavia.business.moment.databinding.MomentDetailCardFooterBinding
import com.daltavia.business.moment.databinding.MomentDetailCardHeaderBinding
import com.daltavia.business.moment.ui.adapter.PopupMenuListAdapter
import com.daltavia.business.moment.utils.PopupMenuFactory
import com.daltavia.business.moment.view.ClickThrottle
import com.daltavia.business.moment.view.CustomDialog
import com.daltavia.business.moment.view.CustomDialogContentView
import com.daltavia.business.moment.view.DefaultListener
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.business.moment.view.MomentDetailCardView
import com.daltavia.business.moment.view.NewMultiImageViewLayout
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.feature.moment.common.bean.Moment

/**
 * mComeFrom selects the analytics page names in bindFooterPraise and is passed to the card, like
 * button and member page. isSelectMoment sends single taps to onSelectMoment instead of
 * onMomentDetail and skips the video gesture wiring. isMomentClickable is applied to customLayout
 * only when not in select mode.
 */
class TouristMomentDetailType(
    private var context: Context,
    data: Moment,
    private val videoManagerKey: String,
    private var mComeFrom: String? = "page_recom_moment",
    private var model: MomentCardView.CardModel? = MomentCardView.CardModel.RECOMMEND_MOMENT,
    private var isSelectMoment: Boolean = false,
    private var showLike: Boolean = true,
    private var isMomentClickable: Boolean = true,
    private var listener: OnMomentActionListener?,
) : RecyclerItem<Moment, RecyclerView.ViewHolder>(data) {

    private val TAG: String = TouristMomentDetailType::class.java.simpleName
    /**
     * These four view references are null until the first onBindView and are overwritten on every
     * bind, so they always point at the most recently bound card.
     */
    private var cardView: MomentDetailCardView? = null
    private var cardBinding: MomentDetailCardBinding? = null
    private var headerBinding: MomentDetailCardHeaderBinding? = null
    private var footerBinding: MomentDetailCardFooterBinding? = null
    /**
     * Set to false while a delete request is in flight and reset in every response callback, so
     * repeated taps cannot start overlapping delete requests.
     */
    private var canDelete: Boolean = true
    /**
     * Created on first use in showActionDialog and reused afterwards.
     */
    private var dialog: CustomDialog? = null
    /**
     * Stays -1 until bound; deleteMoment2 reports this field, while the gesture callbacks capture
     * onBindView's parameter instead.
     */
    private var position: Int = -1

    //Moment 本地模拟一个喜欢总数量
    private var localLikeCount: Int = -1

    /**
     * Only builds the card (full width, wrapped height); every listener and all data binding
     * happen in onBindView.
     */
    override fun onCreateView(parent: ViewGroup): View {
        val context = parent.context
        return MomentDetailCardView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Callbacks created here capture the position parameter, not the field, so each listener
     * reports the position this bind was made with.
     */
    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        this.position = position
        val hldr = holder.itemView as? MomentDetailCardView ?: return
        cardView = hldr
        cardBinding = hldr.mBinding
        headerBinding = cardBinding?.headerView?.mBinding
        footerBinding = cardBinding?.footerView?.mBinding
        // The animation-end callback sends a like through bindFooterPraise, which does nothing if
        // the moment is already liked.
        cardBinding?.multiImageLayout?.setOnItemClickListener(
            cardBinding?.frameContainer,
            object : NewMultiImageViewLayout.OnItemClickListener {
                override fun onItemClick(view: View, index: Int) {
                    data?.let {
                        listener?.onImageDetail(it, position, index)
                    }
                }
            },
            object : DefaultListener.OnAnimationEndListener {
                override fun onAnimationEnd() {
                    bindFooterPraise()
                }
            })
        // Card data is bound before the header and footer, which read data and the cached bindings
        // set just above.
        cardView?.bindData(data, mComeFrom, videoManagerKey, model)
        bindHeader()
        bindFooter()

        // Main detector for the card body: single tap opens selection or detail, long press likes,
        // and animation start may open the owner's action dialog.
        val gesture = DefaultListener(
            null,
            cardBinding?.frameContainer,
            object : DefaultListener.GestureCallback {
                override fun onSingleClick(e: MotionEvent) {
                    if (isSelectMoment) {
                        data?.let {
                            listener?.onSelectMoment(it, position)
                        }
                    } else {
                        data?.let {
                            listener?.onMomentDetail(it, position)
                        }
                    }
                }

                override fun onLongPressed() {
                    bindFooterPraise()
                }

                override fun onAnimationStart() {
                    if (!isSelectMoment) {
                        // The action dialog is shown only when the moment's member id equals the
                        // session user id, so other users' moments never open the delete dialog
                        // from here.
                        if (data?.member?.id == AppSession.getUserId()) {
                            showActionDialog(hostContext, data!!, mComeFrom, listener)
                        }
                    }
                }
            })
        val detector = GestureDetector(context, gesture)

        // In select mode the video thumb, fullscreen and surface listeners are never installed, so
        // video taps cannot open the video detail.
        if (isSelectMoment) {
            cardBinding?.customLayout?.setOnInterceptTouchEvent(true)
        } else {
            cardBinding?.customLayout?.isClickable = isMomentClickable
            val gestureVideo =
                DefaultListener(
                    cardBinding?.videoView?.thumbView,
                    cardBinding?.frameContainer,
                    object : DefaultListener.GestureCallback {
                        override fun onSingleClick(e: MotionEvent) {
                            // Only when ClickThrottle allows it within the 1000 ms window does the
                            // tap go on; the current playback position falls back to 0 and the
                            // playing flag to false when the video view is missing.
                            if (ClickThrottle.isClickAllowed(1000L)) {
                                data?.let {
                                    listener?.onVideoDetail(
                                        it,
                                        position,
                                        cardBinding?.videoView?.currentPositionWhenPlaying ?: 0,
                                        cardBinding?.videoView?.isInPlayingState ?: false
                                    )
                                }
                            }
                        }
                        override fun onLongPressed() {
                            bindFooterPraise()
                        }
                        override fun onAnimationStart() {}
                    }
                )
            val thumbDetector = GestureDetector(context, gestureVideo)
            // The thumb's touch handling returns whatever its own detector returns for each event.
            cardBinding?.videoView?.thumbView?.setOnTouchListener { _, event ->
                thumbDetector.onTouchEvent(event)
            }
            // The fullscreen button uses NoDoubleClickListener with the same 1000 ms window and
            // reports the same playback state as a tap on the thumb.
            cardBinding?.videoView?.fullscreenButton?.setOnClickListener(object : NoDoubleClickListener(1000L) {
                override fun onNoDoubleClick(view: View) {
                    data?.let {
                        listener?.onVideoDetail(
                            it,
                            position,
                            cardBinding?.videoView?.currentPositionWhenPlaying ?: 0,
                            cardBinding?.videoView?.isInPlayingState ?: false
                        )
                    }
                }
            })
            // Third detector, for the playing video surface; it behaves like the thumb detector so
            // taps during playback also open the video detail.
            val momentVideoView = DefaultListener(cardBinding?.videoView?.surfaceContainer, cardBinding?.frameContainer,
                object : DefaultListener.GestureCallback {
                    override fun onSingleClick(e: MotionEvent) {
                        if (ClickThrottle.isClickAllowed(1000L)) {
                            data?.let {
                                listener?.onVideoDetail(
                                    it,
                                    position,
                                    cardBinding?.videoView?.currentPositionWhenPlaying ?: 0,
                                    cardBinding?.videoView?.isInPlayingState ?: false
                                )
                            }
                        }
                    }

                    override fun onLongPressed() {
                        bindFooterPraise()
                    }

                    override fun onAnimationStart() {}
                })
            val surfaceDetector = GestureDetector(context, momentVideoView)
            cardBinding?.videoView?.surfaceContainer?.setOnTouchListener { _, event ->
                surfaceDetector.onTouchEvent(event)
            }
        }
        // Installed last, in both modes; customLayout touches are consumed according to the main
        // detector's result.
        cardBinding?.customLayout?.setOnTouchListener { _, event ->
            return@setOnTouchListener detector.onTouchEvent(event)
        }
    }

    override fun onViewAttached(holder: RecyclerView.ViewHolder) {
        super.onViewAttached(holder)
    }

    override fun onViewDetached(holder: RecyclerView.ViewHolder) {
        super.onViewDetached(holder)
        // Logs the bound position and nickname only; detaching does not release the cached
        // bindings or the dialog.
        LogHolder.logger.d(
            TAG,
            "onViewDetachedFromWindow::$position ${data?.member?.nickname} "
        )
    }

    /**
     * 动态删除弹出窗口
     */
    private fun showDeleteConfirmDialog() {
        // Stops when the context is no longer alive, so no dialog is shown for a finished host.
        if (!AppUtils.isContextAlive(context)) {
            return
        }
        DialogManager.showDialog(hintDialog {
            setTitle(hostContext.getString(R.string.moment_delete_confirm))
            setPositiveButton("确定") {
                // Confirming starts the request; cancelling does nothing.
                deleteMoment2()
            }
            setNegativeButton("取消") {

            }
        })
    }

    /**
     * 请求删除动态
     * 删除静默，既是成功或失败，都不提示
     */
    private fun deleteMoment2() {
        val momentId = data?.moment_id
        // Stops when there is no moment id or a delete is already in flight.
        if (TextUtils.isEmpty(momentId) || !canDelete) {
            return
        }
        canDelete = false
        val call = RetrofitProvider.getInstanceForClass(MomentApi::class.java)
            .deleteMoment(momentId)
        // canDelete is reset before the context check in onSuccess, so a dead host still leaves
        // the flag usable.
        call.request(false) {
            onSuccess { _, body ->
                canDelete = true
                if (!AppUtils.isContextAlive(hostContext)) {
                    return@onSuccess
                }
                // Only a returned body whose status equals HIDE counts as deleted; the own-moment
                // counter is then lowered by one and the listener gets the returned body with the
                // stored position.
                if (body != null && Moment.MomentStatus.HIDE.value == body.status) {
                    if (data?.isCurrMemberMoment(AppSession.getUserId()) == true) {
                        AppSession.store.saveMember {
                            moment_count--
                        }
                    }
                    listener?.onDeleteMoment(body, position)
                }
                // The analytics event is posted on every successful response, whether or not the
                // status was HIDE.
                EventBusProxy.post(AnalyticsEvent("deleteMoment"))
            }
            onError { _, _ ->
                canDelete = true
                AppUtils.isContextAlive(hostContext)
            }
            onFailure { _, _ ->
                canDelete = true
                AppUtils.isContextAlive(hostContext)
            }
        }
    }

    val hostContext: Context
        get() = context

    fun getCardView(): MomentDetailCardView? = cardView

    /**
     * A null argument is ignored; otherwise the moment is swapped in and the item is asked to
     * rebind.
     */
    fun setData(moment: Moment?) {
        moment?.let {
            data = it
            notifyDataChanged()
        }
    }

    private fun trackLikeEvent(like: Boolean) {
        val data = data
        // Both tracking methods stop when there is no data or sensorType is nullish, so moments
        // without a sensor type send no like or click events.
        if (data == null || data.sensorType.isNullish()) return
        if (like) {
            EventReporter.trackEvent(
                MomentLikeEvent(
                    data.sensorType,
                    data.moment_id,
                    data.exptRecomId,
                    data.member?.id,
                    data.member?.getShadowId()
                )
            )
        } else {
            EventReporter.trackEvent(
                MomentUnlikeEvent(
                    data.sensorType,
                    data.moment_id,
                    data.exptRecomId,
                    data.member?.id,
                    data.member?.getShadowId()
                )
            )
        }
    }

    /**
     * elementContent names what was clicked, such as "avatar", "like" or "unlike".
     */
    private fun trackMomentClick(elementContent: String?) {
        val data = data
        if (data == null || data.sensorType.isNullish()) return
        EventReporter.trackEvent(
            MomentClickEvent(
                data.sensorType,
                data.moment_id,
                data.exptRecomId,
                data.member?.id,
                data.member?.getShadowId(),
                data.isFirstMoment,
                data.member?.is_real_user ?: true,
            ).apply { setElementContent(elementContent) }
        )
    }

    /**
     * 判断view底部到屏幕底部的距离是否小于dpValue
     */
    private fun isViewNearBottom(view: View?, dpValue: Float): Boolean {
        // getLocationOnScreen fills index 1 with the view's top y. For example, with screen height
        // 2000, top 1850 and height 60, the gap is 90 px, which counts as near the bottom if
        // dpValue converts to more than 90 px. A null view gives a null height, and the result is
        // false.
        val locations = IntArray(2)
        view?.getLocationOnScreen(locations)
        val screenHeight = context.resources.displayMetrics.heightPixels
        view?.measure(0, 0)
        val distance = dpValue.dp2px()
        val height = view?.height
        return height != null && (screenHeight - locations[1] - height) < distance
    }

    /**
     * 点击评论
     */
    private fun setFooterComment() {
        footerBinding?.run {
            actionLayout.setOnClickListener(object : NoDoubleClickListener(1000L) {
                override fun onNoDoubleClick(view: View) {
                    // 游客点击赞和评论
                    if (TouristLoginCaptcha.showCaptchaIfTourist("登录后即可点赞评论")) {
                        return
                    }
                    data?.let {
                        listener?.onCommentMoment(it, position)
                    }
                }
            })
        }
    }

    /**
     * 点赞动态
     */
    private fun bindFooterPraise() {
        // Like-only path used by long press and animation end: an already liked moment returns at
        // once, so these gestures never unlike.
        data?.let {
            if (it.is_like) {
                return
            }
            // The recom id and the refer page mapped from the tracker profile's last title are set
            // for every source before the page-specific fields are added.
            val eventBuilder = EventBuilder().setRecomId(data?.recomId.orEmpty())
            eventBuilder.setReferPage(
                TabPageMapper.map(AnalyticsSdk.getService(AnalyticsTracker::class.java)?.getProfile()?.lastTitle)
            )
            // Only the three known mComeFrom values produce a recommend context; for
            // "page_moment_detail" the page is "dt_blog" with member id and expt recom id. Any
            // other source sends null.
            val referPage = when {
                mComeFrom == "page_moment_detail" -> {
                    eventBuilder.setPage("dt_blog")
                    eventBuilder.setExtId(data?.member?.id.orEmpty())
                    eventBuilder.setResId(data?.exptRecomId.orEmpty())
                    AnalyticsSdk.getService(RecommendProvider::class.java)
                        ?.getRecommendContext(eventBuilder)
                }

                mComeFrom == "page_recom_moment" -> {
                    eventBuilder.setPage("blog_recom")
                    eventBuilder.setExtId(data?.member?.id.orEmpty())
                    eventBuilder.setResId(data?.exptRecomId.orEmpty())
                    AnalyticsSdk.getService(RecommendProvider::class.java)
                        ?.getRecommendContext(eventBuilder)
                }

                mComeFrom == "page_member_detail" -> {
                    eventBuilder.setPage("dt_user")
                    eventBuilder.setExtId(data?.member?.id.orEmpty())
                    eventBuilder.setResId(data?.exptRecomId.orEmpty())
                    AnalyticsSdk.getService(RecommendProvider::class.java)
                        ?.getRecommendContext(eventBuilder)
                }

                else -> {
                    null
                }
            }
            val call = RetrofitProvider.getInstanceForClass(MomentApi::class.java)
                .praiseMoment(it.moment_id, "like", referPage)
            call.request {
                onSuccess { _, moment ->
                    if (moment != null) {
                        // Tracking uses the is_like value from the server's moment, and
                        // toggleLocalLike then flips the local state from its current value.
                        trackMomentClick(if (moment.is_like) "like" else "unlike")
                        trackLikeEvent(moment.is_like)
                        toggleLocalLike()
                    }
                }
            }
        }
    }

    private fun bindFooter() {
        setFooterPraise()
        setFooterComment()
    }

    /**
     * 点赞
     */
    private fun setFooterPraise() {
        "setFooterPraise .. into emojin = ${data?.emojiData},emojin url = ${data?.emoji_url}"
        // An emoji is filled in only when none is set: an emoji_url becomes a one-off bean,
        // otherwise the first configured like emoji is used, or null if the config or list is
        // missing.
        if (data?.emojiData == null) {
            if (data?.emoji_url.isNullOrEmpty()) {
                data?.emojiData =
                    ConfigManager.getAppConfig().get()?.moment_like_emoji?.getOrNull(0)
            } else {
                data?.emojiData = MomentLikeEmojiBean().apply {
                    this.url = data?.emoji_url
                }
            }
        }
        // Taps on the whole bottom row are forwarded to the like button, so both share one click
        // path.
        footerBinding?.bottomLayout?.setOnClickListener {
            footerBinding?.newLaudButton?.performClick()
        }
        footerBinding?.newLaudButton?.setView(
            context,
            data,
            mComeFrom,
            2,
            object : ResponseCallback<Moment?> {
                override fun onFinish() {}

                // Applies the change to the stored moment, not to the returned one. For example,
                // like_count 5 with is_like false becomes 6 and true, and 0 with is_like true
                // stays clamped at 0 and becomes false.
                override fun onSuccess(moment: Moment?) {
                    val likeCount = data?.like_count ?: 0
                    data?.like_count = if (data?.is_like == true) likeCount - 1 else likeCount + 1
                    if ((data?.like_count ?: 0) < 0) {
                        data?.like_count = 0
                    }
                    data?.is_like = !(data?.is_like == true)
                }

                override fun onError(error: String?) {}

                override fun onStart() {}
            },
            object : FlagListener {
                // Only adjusts the displayed count: seeds localLikeCount from like_count on first
                // use, then adds or subtracts one, clamps at 0 and refreshes the footer. It is
                // skipped when the moment has no member.
                override fun onFlag(like: Boolean) {
                    if (data?.member != null) {
                        if (localLikeCount == -1) {
                            localLikeCount = data?.like_count ?: 0
                        }
                        if (like) {
                            localLikeCount++
                        } else {
                            localLikeCount--
                        }
                        if (localLikeCount < 0) {
                            localLikeCount = 0
                        }
                        cardView?.refreshFooterView(localLikeCount)
                    }
                }
            },
            R.drawable.moment_laud_icon
        )
    }

    /**
     * Same arithmetic as the like button's onSuccess, followed by a rebind request only when the
     * moment has a member.
     */
    fun toggleLocalLike() {
        val likeCount = data?.like_count ?: 0
        data?.like_count = if (data?.is_like == true) likeCount - 1 else likeCount + 1
        if ((data?.like_count ?: 0) < 0) {
            data?.like_count = 0
        }
        data?.is_like = !(data?.is_like == true)
        if (data?.member != null) {
            notifyDataChanged()
        }
    }

    private fun bindHeader() {
        bindHeaderClick()
        bindHeaderAvatar()
    }

    /**
     * 点击头像
     */
    private fun bindHeaderClick() {
        // The avatar opens the member info page with member id, source and recommend id only after
        // the tourist check passes, then records an "avatar" click.
        headerBinding?.liveVideoView?.setOnClickListener {
            if (TouristLoginCaptcha.showCaptchaIfTourist("登录后可查看对方信息")) {
                return@setOnClickListener
            }
            Router.build("/member/info")
                .withParam("id", data?.member?.id)
                .withParam("detail_from", mComeFrom)
                .withParam("recommend_id", data?.recomId)
                .navigate()
            trackMomentClick("avatar")
        }
    }

    /**
     * 更多数据
     */
    private fun bindHeaderAvatar() {
        // The more icon is always shown. The owner gets the delete action dialog, and everyone
        // else gets a two-entry popup.
        headerBinding?.moreImage?.visibility = View.VISIBLE
        headerBinding?.moreImage?.setOnClickListener {
            if (data?.isCurrMemberMoment(AppSession.getUserId()) == true) {
                showActionDialog(context, data!!, mComeFrom, listener)
            } else {
                val entries = ArrayList<PopupMenuEntry>()
                // Entry ids 1 and 2 are the report and ignore items.
                entries.add(PopupMenuEntry(1, context.resources.getString(R.string.moment_reporter)))
                entries.add(PopupMenuEntry(2, context.resources.getString(R.string.moment_ignore)))
                val popupWindow = PopupMenuFactory.createMenuPopup(
                    context,
                    entries,
                    dp2px(100f),
                    object : PopupMenuListAdapter.OnMenuItemClickListener {
                        override fun onMenuItemClick(position: Int, entry: PopupMenuEntry?) {
                            // Every menu item only runs the tourist check; the clicked position
                            // and entry are not used.
                            TouristLoginCaptcha.showCaptchaIfTourist("登录后发现更多精彩")
                        }
                    })
                popupWindow.setOnDismissListener {
                    // Window alpha is restored to 1 on dismiss only when the context is an
                    // Activity.
                    val hostActivity = context
                    if (hostActivity is Activity) {
                        PopupMenuFactory.setWindowAlpha(hostActivity, 1f)
                    }
                }
                // 靠近屏幕底部时向上弹出
                val yOffset = if (isViewNearBottom(headerBinding?.moreImage, 100f)) {
                    -(headerBinding?.moreImage?.measuredHeight ?: dp2px(60f))
                } else {
                    // Far from the bottom the popup drops straight down; near the bottom it is
                    // lifted by the icon's measured height, or dp2px(60) when the icon is missing.
                    0
                }
                // The x offset shifts the popup left by the icon's measured height, or dp2px(20)
                // when the icon is missing.
                popupWindow.showAsDropDown(
                    headerBinding?.moreImage,
                    -(headerBinding?.moreImage?.measuredHeight ?: dp2px(20f)),
                    yOffset
                )
            }
        }
    }

    /**
     * 展示编辑View
     *
     * @param context
     * @param moment
     * @param comefrom
     */
    private fun showActionDialog(
        context: Context,
        moment: Moment,
        comefrom: String?,
        listener: OnMomentActionListener?
    ) {
        if (dialog == null) {
            dialog = CustomDialog(context, CustomDialog.DialogType.NO_BUTTON, null)
        }
        // The dialog is shown before its content is configured, and the configuration is applied
        // again on every call to the reused instance.
        dialog!!.show()
        dialog!!.viewContent.setViewStyle(
            CustomDialogContentView.ContentStyle.ITEM_CONTENT,
            "操作"
        )
        // Only the second item, labelled delete, stays visible; the first item is hidden.
        dialog!!.viewContent.secondItem?.text = "删除"
        dialog!!.viewContent.firstItem?.visibility = View.GONE
        dialog!!.viewContent.setOnItemClickListener(object :
            CustomDialogContentView.OnItemActionListener {
            override fun onAction(action: CustomDialogContentView.DialogAction) {
                // The dialog is dismissed for any action, but only DELETE goes on to the confirm
                // dialog.
                dialog?.dismiss()
                when (action) {
                    CustomDialogContentView.DialogAction.DELETE -> showDeleteConfirmDialog()
                    else -> {
                    }
                }
            }
        })
    }


    // 监听接口
    interface OnMomentActionListener {
        /**
         * Called only after the server returns the HIDE status; the position is the item's last
         * bound position.
         */
        fun onDeleteMoment(moment: Moment, position: Int)

        fun onCommentMoment(moment: Moment, position: Int)

        /**
         * Single tap in select mode.
         */
        fun onSelectMoment(moment: Moment, position: Int)

        /**
         * Receives the playback position and playing flag read at tap time, falling back to 0 and
         * false when the video view is absent.
         */
        fun onVideoDetail(
            moment: Moment,
            participantListPosition: Int,
            currentPositionWhenPlaying: Int,
            isInPlayingState: Boolean
        )

        /**
         * imagePosition is the index reported by the multi-image layout.
         */
        fun onImageDetail(moment: Moment, participantListPosition: Int, imagePosition: Int)

        /**
         * Single tap when not in select mode.
         */
        fun onMomentDetail(moment: Moment, position: Int)
    }
}

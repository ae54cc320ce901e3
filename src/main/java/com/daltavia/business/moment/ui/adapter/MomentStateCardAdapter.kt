/*
 * Binds one Moment into a MomentStateCardView as a RecyclerView item and wires the card's
 * gestures, header, avatar and footer like controls. onBindView stores the bound view and its
 * header and footer bindings in fields, and every setup method and callback then reaches the card
 * through those fields, so they only take effect after a bind. A gesture on the content can send a
 * like through sendLikeRequest, while a long press by the moment's owner opens an action dialog
 * that leads through a confirm dialog to deleteMoment. Like state lives on the bound Moment:
 * updateLikeState flips is_like and like_count and then calls notifyDataChanged, while footerCount
 * holds the number shown in the footer. Clicks, likes and unlikes are reported as analytics events
 * through EventReporter.
 */
package com.daltavia.business.moment.ui.adapter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import api.MomentApi
import api.ResponseCallback
import com.cydanix.feature.config.bean.MomentLikeEmojiBean
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.business.moment.databinding.MomentCardFooterBinding
import com.daltavia.business.moment.databinding.MomentStateCardBinding
import com.daltavia.business.moment.databinding.MomentStateCardHeaderBinding
import com.daltavia.business.moment.utils.PopupMenuFactory
import com.daltavia.business.moment.view.CustomDialog
import com.daltavia.business.moment.view.CustomDialogContentView
import com.daltavia.business.moment.view.DefaultListener
import com.daltavia.business.moment.view.MomentCardView
import com.daltavia.business.moment.view.MomentStateCardHeaderView
import com.daltavia.business.moment.view.MomentStateCardView
import com.daltavia.core.uikit.component.hintDialog
import com.daltavia.feature.moment.common.bean.Moment
import app.config6.ConfigManager
import event.value.StringValue
import app.event.bus.EventBusProxy
import app.common.request.request
import moment.listener.FlagListener
import moment.listener.SwitchListener
import app.dranolor.dialog.NavigatorHolder
import app.api4.RetrofitProvider
import app.recommend.RecommendProvider
import app.recycler.base.RecyclerItem
import app.tracking3.EventReporter
import app.resources3.LogHolder
import resources.R
import app.router.config.Router
import app.util7.ScreenUtils
import app.analytics3.AnalyticsSdk
import app.session.AuthSession
import app.analytics.timed.EventBuilder
import app.tab2.TabPageMapper
import moment.track.MomentClickEvent
import moment.track.MomentLikeEvent
import moment.track.MomentUnlikeEvent
import analytics.AnalyticsTracker
import app.util7.dp2px
import app.util7.isContextAlive

/**
 * The mComeFrom page string picks page-specific behaviour, for example "page_close_friend_list"
 * switches the footer to the emoji like button. The model picks the sensorType written onto the
 * moment, and isGuest shows a clickable divider that forwards clicks to listener.onOverlayClick.
 */
class MomentStateCardAdapter(
    var context: Context,
    data: Moment,
    private val videoManagerKey: String,
    private var mComeFrom: String? = "page_recom_moment",
    private var model: MomentCardView.CardModel? = MomentCardView.CardModel.RECOMMEND_MOMENT,
    private var isSelectMoment: Boolean = false,
    private var showLike: Boolean = true,
    private var sensorTitle: String? = null,
    private var isMomentClickable: Boolean = true,
    private var listener: MomentType.MomentListener?,
    private var isGuest: Boolean = false
) : RecyclerItem<Moment, RecyclerView.ViewHolder>(data) {
    /**
     * Log tag for the attach, detach and delete log lines below.
     */
    private val TAG = MomentStateCardAdapter::class.java.simpleName
    /**
     * Blocks a second delete request while one is in flight; deleteMoment clears it first, and the
     * success, error and failure callbacks each set it back to true.
     */
    private var isDeletable = true

    /**
     * Index from the latest onBindView and -1 before any bind; it is used in log lines and passed
     * to the listener on delete and comment.
     */
    private var position : Int = -1

    /**
     * These four bindings are cached from the most recent bound holder and stay null until the
     * first bind, so every use goes through safe calls.
     */
    private var stateCardView: MomentStateCardView? = null
    private var stateCardBinding: MomentStateCardBinding? = null
    private var headerBinding: MomentStateCardHeaderBinding? = null
    private var footerBinding: MomentCardFooterBinding? = null
    /**
     * -1 means not yet seeded; the first footer toggle copies like_count into it.
     * decrementFooterCount does not seed it, so a decrement at -1 gives -2, which the clamp turns
     * into 0.
     */
    private var footerCount = -1

    /**
     * Created lazily on the first owner long press and reused for later long presses.
     */
    private var deleteDialog: CustomDialog? = null

    /**
     * Each card fills the parent's width and wraps its own height.
     */
    override fun onCreateView(parent: ViewGroup): View {

        val momentStateCardView = MomentStateCardView(parent.context)
        momentStateCardView.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        return momentStateCardView
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, i: Int) {
        position=i
        if (holder.itemView is MomentStateCardView) {
            // Only index 0 is marked as the first moment; trackClickEvent reports this flag.
            data?.isFirstMoment = i == 0
            // Maps the card model to sensorType; any other model leaves the existing value
            // unchanged.
            when {
                model === MomentCardView.CardModel.LIKED_MOMENT -> data?.sensorType = "动态好友"
                model === MomentCardView.CardModel.MEMBER_DETAIL_MOMENT || model === MomentCardView.CardModel.MEMBER_MOMENT
                        || model === MomentCardView.CardModel.MOMENT_DETAIL -> data?.sensorType = "personal_page"
                model === MomentCardView.CardModel.RECOMMEND_MOMENT -> data?.sensorType = "moment_page"
            }

            stateCardView = holder.itemView as MomentStateCardView
            stateCardBinding = stateCardView?.getBinding()
            footerBinding = stateCardBinding?.footerView?.binding
            headerBinding = stateCardBinding?.headerView?.getBinding()
            // The last argument is true only when the moment belongs to the logged-in user and the
            // page is the close-friend list.
            stateCardView?.bindData(
                data,
                mComeFrom,
                videoManagerKey,
                model,
                i,
                data?.isCurrMemberMoment(AuthSession.getUserId()) == true && mComeFrom == "page_close_friend_list"
            )
            // Outside select mode the content layout is made non-clickable; in select mode it is
            // told to intercept touch events instead.
            if (!isSelectMoment) stateCardBinding?.contentLayout?.isClickable = false else{
                stateCardBinding?.contentLayout?.setOnInterceptTouchEvent(true)
            }
            // Both setup calls read the bindings cached just above, so they must stay after those
            // assignments.
            setupListeners()
            setupFooter()

            // A new detector is built on every bind. Its last argument is false for MEMBER_MOMENT
            // and MEMBER_DETAIL_MOMENT, the same models for which sendLikeRequest returns early.
            val gestureDetector = GestureDetector(
                context, DefaultListener(
                    null, stateCardBinding?.frameLayout, object : DefaultListener.GestureCallback {
                        override fun onSingleClick(e: MotionEvent) {
                            trackClickEvent("blank")
                        }

                        // Ignored in select mode, and the dialog opens only when the moment's
                        // member id equals the logged-in user id.
                        override fun onLongPressed() {
                            if (isSelectMoment) return

                            val userId = data?.member?.id
                            if (userId == AuthSession.getUserId()) {
                                showDeleteDialog(context, data!!, mComeFrom, listener)
                            }
                        }

                        override fun onAnimationStart() {
                            sendLikeRequest()
                        }
                    }, model != MomentCardView.CardModel.MEMBER_MOMENT && model != MomentCardView.CardModel.MEMBER_DETAIL_MOMENT
                )
            )

            // The listener returns the detector's result, so the content layout counts a touch as
            // consumed only when the detector handles it.
            stateCardBinding?.contentLayout?.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }

            // The divider is only shown and clickable for guests; for everyone else it is hidden.
            if (isGuest) {
                stateCardBinding?.divider?.visibility = View.VISIBLE
                stateCardBinding?.divider?.setOnClickListener {
                    listener?.onOverlayClick()
                }
            } else {
                stateCardBinding?.divider?.visibility = View.GONE
            }
        }
    }

    override fun onViewAttached(holder: RecyclerView.ViewHolder) {
        super.onViewAttached(holder)
        LogHolder.logger.d(TAG, "onViewAttachedToWindow::$position ${data?.member?.nickname}")
    }

    override fun onViewDetached(holder: RecyclerView.ViewHolder) {
        super.onViewDetached(holder)
        LogHolder.logger.d(TAG, "onViewDetachedFromWindow::$position ${data?.member?.nickname} ")
    }

    /**
     * Returns without a request when there is no data or moment_id is empty, or when a delete is
     * already running.
     */
    private fun deleteMoment() {

        val moment = data ?: return

        if (TextUtils.isEmpty(moment.moment_id)) {
            return
        }

        if (!isDeletable) {
            return
        }

        isDeletable = false
        val momentApi = RetrofitProvider.getInstanceForClass(MomentApi::class.java)
        val call = momentApi.deleteMoment(moment.moment_id)

        call.request(true) {
            setOnSuccess { _, body ->
                isDeletable = true
                // isDeletable has already been reset, so a dead context only skips the UI and
                // bookkeeping work.
                if (!context.isContextAlive()) {
                    return@setOnSuccess
                }
                if (body != null) {
                    // Only a response whose status is HIDE lowers the member's moment_count (own
                    // moments only) and reports the removal to the listener at the cached
                    // position.
                    if (Moment.MomentStatus.HIDE.value == body.status) {
                        if (data?.isCurrMemberMoment(AuthSession.getUserId()) == true) {
                            AuthSession.getStore().saveMember { moment_count-- }
                        }
                        listener?.onDeleteMoment(body, position)
                    }
                }

                // These run for every success that reaches this point, even when the body is null
                // or its status is not HIDE.
                trackDeleteMoment()
                EventBusProxy.post(StringValue("deleteMoment"))
            }

            setOnError { _, _ ->
                isDeletable = true
            }

            setOnFailure { _, _ ->
                isDeletable = true
            }

        }
    }

    /**
     * The confirm step before deletion: the positive button runs deleteMoment and the negative
     * button does nothing.
     */
    private fun showDeleteHintDialog() {
        val dialogFactory = hintDialog {
            val string = context.getString(R.string.delete_moment_hint)
            setMessage(string)
            setPositiveButton("确定") { deleteMoment() }
            setNegativeButton("取消") {}
        }
        NavigatorHolder.showDialog(dialogFactory)
    }

    /**
     * Returns the view cached by the last onBindView, or null before the first bind.
     */
    fun getStateCardView(): MomentStateCardView? {
        return stateCardView
    }


    /**
     * Values passed in this file are "blank", "avatar", "text", "like", "unlike" and "emoji".
     * is_real_user falls back to true when there is no member, and the value is sent as the
     * element content.
     */
    private fun trackClickEvent(value: String?) {
        val moment = data ?: return
        val member = moment.member
        val clickEvent = MomentClickEvent(
            sensorTitle,
            moment.moment_id,
            moment.exptRecomId,
            member?.id,
            member?.getShadowId(),
            moment.isFirstMoment,
            moment.member?.is_real_user ?: true
        )

        clickEvent.setElementContent(value)
        EventReporter.trackEvent(clickEvent)
    }

    /**
     * Sends a like event, carrying the optional value, when isLike is true, and otherwise an
     * unlike event without it.
     */
    private fun trackLikeAction(isLike: Boolean, value: String? = null) {
        val moment = data ?: return
        val member = moment.member

        if (isLike) {
            val likeEvent =
                MomentLikeEvent(sensorTitle, moment.moment_id, moment.exptRecomId, member?.id, member?.getShadowId(), value)
            EventReporter.trackEvent(likeEvent)
        } else {
            val unlikeEvent =
                MomentUnlikeEvent(sensorTitle, moment.moment_id, moment.exptRecomId, member?.id, member?.getShadowId())
            EventReporter.trackEvent(unlikeEvent)
        }
    }

    /**
     * Only ever likes and never unlikes: it returns for the member page models, when there is no
     * data, or when the moment is already liked.
     */
    private fun sendLikeRequest() {
        if (model === MomentCardView.CardModel.MEMBER_DETAIL_MOMENT
            || model === MomentCardView.CardModel.MEMBER_MOMENT
        ) {
            return
        }

        val moment = data ?: return
        if (moment.is_like) {
            return
        }

        var momentRecomId: String? = null

        // The builder always gets the moment's recomId as ext id and the refer page mapped from
        // the tracker profile's last title; the cases below add page, res id and recom id.
        val eventBuilder = EventBuilder().setExtId(data?.recomId ?: "")

        val analyticsTracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
        val titleToPage = TabPageMapper.titleToPage(analyticsTracker?.getProfile()?.lastTitle)
        eventBuilder.setReferPage(titleToPage)

        // Each of the four known pages sets its own page code before asking for a recommend
        // context. Any other mComeFrom leaves momentRecomId null, and the like is sent without it.
        when (mComeFrom) {
            "page_moment_detail" -> {
                eventBuilder.setPage("dt_blog")
                eventBuilder.setResId(data?.member?.id ?: "")
                eventBuilder.setRecomId(data?.exptRecomId ?: "")
                momentRecomId = AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(eventBuilder)
            }
            "page_recom_moment" -> {
                eventBuilder.setPage("blog_recom")
                eventBuilder.setResId(data?.member?.id ?: "")
                eventBuilder.setRecomId(data?.exptRecomId ?: "")
                momentRecomId = AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(eventBuilder)
            }
            "page_member_detail" -> {
                eventBuilder.setPage("dt_user")
                eventBuilder.setResId(data?.member?.id ?: "")
                eventBuilder.setRecomId(data?.exptRecomId ?: "")
                momentRecomId = AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(eventBuilder)
            }
            "page_friend_moment" -> {
                eventBuilder.setPage("blog_friend")
                eventBuilder.setResId(data?.member?.id ?: "")
                eventBuilder.setRecomId(data?.exptRecomId ?: "")
                momentRecomId = AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(eventBuilder)
            }
        }

        val momentApi = RetrofitProvider.getInstanceForClass(MomentApi::class.java)
        val call = momentApi.praiseMoment(data!!.moment_id, "like", momentRecomId)

        call.request {
            setOnSuccess { _, moment ->

                // A second quick double tap sends its own like; once the first has flipped the
                // moment to liked, its success changes nothing.
                if (moment == null || data?.is_like == true) {
                    return@setOnSuccess
                }

                // Taken from the server's is_like, so this click is tracked as "unlike" if the
                // server reports the moment as not liked.
                val likeValue = if (moment.is_like) {
                    "like"
                } else {
                    "unlike"
                }

                trackClickEvent(likeValue)
                // The early return above guarantees data.is_like is not true here, so this always
                // sends a like event tagged "emoji_add".
                trackLikeAction(data?.is_like != true, "emoji_add")

                // Flips the local moment to liked and adds one to like_count, for example from 7
                // to 8.
                updateLikeState(true)
            }
        }
    }

    /**
     * Lowers the shown count by one without going below zero, then redraws the footer.
     */
    private fun decrementFooterCount() {
        footerCount -= 1
        if (footerCount < 0) {
            footerCount = 0
        }

        stateCardView?.refreshFooterView(footerCount)
    }

    private fun setupFooter() {
        setupLikeButton()
        setupCommentClickListener()
    }

    /**
     * Before the footer is set up, a moment without emojiData gets one: the moment's emoji_url
     * wrapped in a new bean if present, otherwise the first configured emoji, which is null when
     * the config list is missing or empty.
     */
    private fun setupLikeButton() {

        val moment = data
        // Fall back to the configured default emoji or to the moment's emoji url
        if (moment?.emojiData == null) {
            if (data?.emoji_url.isNullOrEmpty()) {
                if (data != null) {
                    val bean = ConfigManager.moduleConfigHolder.get()?.moment_like_emoji?.getOrNull(0)
                    data!!.emojiData = bean
                }
            } else {
                if (data != null) {
                    val bean = MomentLikeEmojiBean()
                    bean.url = data?.emoji_url
                    data!!.emojiData = bean
                }
            }
        }

        //好友页使用emojiLaudButton
        if (mComeFrom == "page_close_friend_list") {
            footerBinding?.emojiLaudButton?.apply {
                makeVisible()
                footerBinding?.laudButton?.gone()

                setView(context,
                    data,
                    mComeFrom,
                    2,
                    object : ResponseCallback<Moment> {
                        // A failed emoji like lowers the displayed count by one through
                        // decrementFooterCount.
                        override fun onError(error: String) {
                            decrementFooterCount()
                        }

                        override fun onStart() {
                        }

                        // Flips the local like state, clears emoji_url when the server reports the
                        // moment as unliked, and tracks a like or unlike matching the server's
                        // flag.
                        override fun onSuccess(mMoment: Moment) {
                            updateLikeState(false)
                            if (!mMoment.is_like) {
                                // Clear the emoji once the like is withdrawn
                                data?.emoji_url = ""
                            }
                            trackLikeAction(mMoment.is_like)
                        }

                        override fun onFinish() {
                        }
                    }, object : SwitchListener {
                        // Turning the button on only tracks and opens the emoji popup; the count
                        // goes up later when an emoji is picked. Turning it off lowers it at once,
                        // for example like_count 5 gives 4.
                        override fun onToggle(sign: Boolean) {
                            if (data?.member == null) {
                                return
                            }
                            if (footerCount == -1) {
                                footerCount = data?.like_count ?: 0
                            }
                            if (sign) {
                                trackClickEvent("like")
                                showEmojiPopup()
                            } else {
                                trackClickEvent("unlike")
                                footerCount--

                            }

                            if (footerCount < 0) {
                                footerCount = 0
                            }

                            stateCardView?.refreshFooterView(footerCount)
                        }
                    }, R.drawable.default_avatar, false
                )
            }

        } else {
            footerBinding?.laudButton?.apply {
                makeVisible()
                footerBinding?.emojiLaudButton?.gone()

                setView(
                    context, data, mComeFrom,
                    2,

                    object : ResponseCallback<Moment?> {
                        override fun onError(error: String) {}

                        override fun onStart() {}

                        override fun onSuccess(moment: Moment?) {
                            updateLikeState(false)
                        }

                        override fun onFinish() {}
                    },

                    object : FlagListener {
                        // Seeds from like_count on first use and then moves the count by one each
                        // way, for example 3 becomes 4 on flag true, clamped at zero.
                        override fun onFlag(sign: Boolean) {
                            if (data?.member == null) {
                                return
                            }

                            if (footerCount == -1) {
                                footerCount = data?.like_count ?: 0
                            }
                            if (sign) {
                                footerCount++
                            } else {
                                footerCount--
                            }

                            if (footerCount < 0) {
                                footerCount = 0
                            }

                            stateCardView?.refreshFooterView(footerCount)
                        }
                    },

                    R.drawable.default_avatar
                )
            }
        }
    }


    /**
     * Toggles both fields from the current is_like. For example like_count 5 with is_like false
     * becomes 6 and true, while 0 with is_like true becomes 0 and false after the clamp. The item
     * is refreshed only when the moment has a member.
     */
    fun updateLikeState(updateEmojiUrl: Boolean) {
        var likeCount = data?.like_count ?: 0
        // Toggle likes
        data?.apply {
            like_count = if (is_like) likeCount - 1 else likeCount + 1
        }
        if ((data?.like_count ?: 0) < 0) {
            data?.like_count = 0
        }
        // Toggle is_like
        data?.is_like = !(data?.is_like ?: false)
        if (data?.member != null) {
            if (!updateEmojiUrl) {
                val isLike = data!!.is_like
            }
            notifyDataChanged()
        }
    }

    /**
     * Opens the member info route for the moment's author on every model except MEMBER_MOMENT, and
     * tracks "avatar" in all cases.
     */
    private fun setupCommentClick() {
        headerBinding?.avatarImage?.setOnClickListener {
            if (model != MomentCardView.CardModel.MEMBER_MOMENT) {
                Router.build("/member/info").withParam("id", data?.member?.id).navigate()
            }
            trackClickEvent("avatar")
        }
    }

    private fun setupListeners() {
        setupCommentClick()
        setupHeaderListener()
    }

    /**
     * A header click is only tracked as "text" on the recommend, member detail and close-friend
     * pages.
     */
    private fun setupHeaderListener() {
        stateCardBinding?.headerView?.apply {
            setOnClickViewListener(object : MomentStateCardHeaderView.OnClickViewListener {
                override fun onClick(moment: Moment?) {
                    if (mComeFrom == "page_recom_moment"
                        || mComeFrom == "page_member_detail"
                        || mComeFrom == "page_close_friend_list"
                    ) {
                        trackClickEvent("text")
                    }
                }
            })
        }

    }

    /**
     * With no configured emojis the popup still shows a single bean with id 0 and an empty url.
     * The popup width is 310dp.
     */
    private fun showEmojiPopup() {
        var emojiList: List<MomentLikeEmojiBean>? =
            ConfigManager.moduleConfigHolder.get()?.moment_like_emoji
        if (emojiList.isNullOrEmpty()) {
            val emojiBean = MomentLikeEmojiBean().apply {
                id = 0
                url = ""
            }
            emojiList = listOf(emojiBean)//默认弹出一个表情
        }

        val popWindow =
            PopupMenuFactory.createEmojiPopup(context,
                emojiList,
                ScreenUtils.dpToPx(310f),
                object : EmojiPopupMenuListAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int, emojiData: MomentLikeEmojiBean?) {
                        trackClickEvent("emoji")
                        TAG
                        StringBuilder()
                            .append("Emoji id = ").append(emojiData?.id)
                            .append(", url = ").append(emojiData?.url)
                        // Picking an emoji raises the shown count, stores the emoji's url and bean
                        // on the moment, and then calls doPraise with that updated moment.
                        footerCount++
                        data?.emoji_url = emojiData?.url
                        data?.emojiData = emojiData
                        footerBinding?.emojiLaudButton?.doPraise(data)
                    }
                })

        // Dismissing the popup sets the activity window alpha back to 1.
        popWindow.setOnDismissListener { restoreActivityAlpha() }
        // The popup is shifted 30dp left and moved up by the anchor space's measured height plus
        // 62dp, so it opens above the footer rather than below it.
        popWindow.showAsDropDown(
            footerBinding?.space,
            (-30).dp2px(),
            -((footerBinding?.space?.measuredHeight ?: 0) + 62.dp2px())
        )
    }


    /**
     * Window alpha can only be set through an Activity; other contexts are left as they are.
     */
    private fun restoreActivityAlpha() {
        if (context is Activity) {
            PopupMenuFactory.setWindowAlpha(context as Activity, 1f)
        }
    }

    /**
     * The context parameter shadows the field. The dialog is shown first and then configured: its
     * first item is hidden, its second is labelled, and every action dismisses it, with only
     * DELETE going on to the confirm dialog.
     */
    private fun showDeleteDialog(
        context: Context?,
        moment: Moment,
        comeFrom: String?,
        listener: MomentType.MomentListener?
    ) {

        if (deleteDialog == null) {
            deleteDialog = CustomDialog(context, CustomDialog.DialogType.NO_BUTTON, null)
        }
        deleteDialog!!.show()

        deleteDialog!!.viewContent.setViewStyle(

            CustomDialogContentView.ContentStyle.ITEM_CONTENT, "操作"
        )
        deleteDialog!!.viewContent.secondItem?.text = "删除"
        deleteDialog!!.viewContent.firstItem?.visibility = View.GONE
        deleteDialog!!.viewContent.setOnItemClickListener(object : CustomDialogContentView.OnItemActionListener {
            override fun onAction(action: CustomDialogContentView.DialogAction) {
                deleteDialog?.dismiss()
                if (action == CustomDialogContentView.DialogAction.DELETE) {
                    showDeleteHintDialog()
                }
            }

        })
    }

    /**
     * Logs the full moment with its delete event.
     */
    private fun trackDeleteMoment() {
        LogHolder.logger.i(TAG, "trackDeleteMomentEvent ::\nmoment = $data")

        if (TextUtils.isEmpty(data?.moment_video?.url)) {
            data?.moment_images?.isEmpty()
        }
        if (data?.share_moment_tag == null) {
            data?.category == "0"
        }
    }

    /**
     * Hides the comment area, and a click on it hands the moment, its cached position and the card
     * view to the listener.
     */
    private fun setupCommentClickListener() {
        footerBinding?.commentLayout?.visibility = View.GONE
        footerBinding?.commentLayout?.setOnClickListener {
            data?.apply {
                listener?.onCommentMoment(this, position,stateCardView)
            }
        }


    }
}

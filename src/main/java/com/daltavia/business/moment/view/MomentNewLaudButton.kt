/*
 * A like button view for moments and for moment comments. It shows a static icon, or an SVGA
 * animation view, with an optional ring around it. On a tap it flips its liked state at once and
 * sends a like or cancel request. setView or setCommentView must be called first to supply the
 * context, the moment or comment, the callbacks and the praise type; without a context, laud
 * returns before sending anything. A praise type of 0 sends the tap to laud, and any other value,
 * null included, sends it to laudComment. Each path blocks overlapping requests with its own flag,
 * and on error or failure handleFailStatus restores the state from before the tap (for comments,
 * only while the context is alive).
 */
package com.daltavia.business.moment.view


import com.daltavia.business.moment.R
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.analytics.timed.EventBuilder
import app.analytics3.AnalyticsSdk
import app.api4.RetrofitProvider
import app.common.request.ApiErrorHandler
import app.common.request.enqueue
import app.common.request.enqueueResponse
import app.common.util.isNullish
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.image2.ImageLoader
import app.login2.TouristLoginCaptcha
import app.recommend.RecommendProvider
import app.resources3.AvatarResources
import app.svga.PlayCallback
import app.svga.SvgaAnimationManager
import app.tab2.TabPageMapper
import app.task3.Threads
import app.util7.AppUtils
import analytics.AnalyticsTracker
import api.MomentApi
import api.ResponseCallback
import com.opensource.svgaplayer.SVGAImageView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.feature.config.bean.MomentLikeEmojiBean
import com.cydanix.gone
import com.cydanix.visible
import com.cydanix.svga.SVGAMapBean
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentComment
import com.daltavia.feature.moment.friend.ui.view.AvatarCircleView
import moment.listener.FlagListener
import moment.track.MomentClickEvent
import moment.track.MomentLikeEvent
import moment.track.MomentUnlikeEvent
import app.tracking3.EventReporter

class MomentNewLaudButton : LinearLayout {
    private var mContext: Context? = null

    private var view: View? = null

    private var mSvgaView: SVGAImageView? = null

    private var mImageView: ImageView? = null

    private var mCircleView: AvatarCircleView? = null

    /**
     * Page key that laud maps to an analytics page name. Only four keys are recognised; any other
     * key sends the request with null recommend params.
     */
    private var mStatpage: String? = null

    private var mApiRequestCallBack: ResponseCallback<Moment?>? = null

    private var mApiRequestCommentCallBack: ResponseCallback<MomentComment?>? = null

    /**
     * The moment passed to setView, used only by the analytics handlers. A successful like
     * replaces moment but not this field, so events read the fields of the moment set in setView.
     */
    private var mSensorMoment: Moment? = null

    /**
     * Drawable for the unliked state. It stays 0 until setView or setCommentView sets it.
     */
    private var mDefaultIcon = 0

    /**
     * Liked state as currently displayed. It is seeded from is_like and toggled on each tap before
     * the server answers.
     */
    private var mIsDoPraise: Boolean = false
    private var mIsShowCircleView: Boolean? = false

    /**
     * Liked state from before the latest tap or double tap. handleFailStatus restores mIsDoPraise
     * and the icon from it.
     */
    private var mCachePraise: Boolean = false

    private var mTabId: String? = null

    private var mLaudButtonClickChangeListener: FlagListener? = null

    /**
     * 0：动态点赞，其他：评论点赞
     */
    private var mPraiseType: Int? = 0
    val TAG = MomentNewLaudButton::class.java.simpleName

    /**
     * Replaced by the response moment after a successful like, so later taps send that moment's
     * moment_id.
     */
    internal var moment: Moment? = null
    private var comment: MomentComment? = null

    /**
     * Passed as SVGAMapBean.type in startSVGA. setView sets it from its type argument, which
     * defaults to 2.
     */
    private var mSrcType = 2

    /**
     * True while no moment like request is in flight. laud sets it false before enqueueing and
     * true again when the response block runs.
     */
    private var requestEnd = true
    /**
     * The same guard for comment requests, but each outcome handler of laudComment resets it
     * itself.
     */
    internal var laudCommentEnd = true

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    /**
     * Inflates the layout into this LinearLayout, caches the child views and installs the tap
     * handler. Both constructors call it.
     */
    private fun init() {
        view = View.inflate(context, R.layout.moment_new_laud_button, this)
        mSvgaView = view?.findViewById(R.id.svga_laud)
        mImageView = view?.findViewById(R.id.iv_laud)
        mCircleView = view?.findViewById(R.id.circle_view)
        // Draws the optional ring in a light grey at width 1.5.
        mCircleView?.setColor(Color.parseColor("#E2E2E2"))?.setWidth(1.5F)?.refresh()
        setOnClickListener { view ->
            if (TouristLoginCaptcha.showCaptchaIfTourist("登录后即可点赞评论")) {
                // A tourist gets the captcha prompt. The click is still tracked, but the liked
                // state, the icon and any request are left unchanged.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@setOnClickListener
            }
            // Saves the state before toggling it. Example: tapping a liked button gives
            // mCachePraise = true and mIsDoPraise = false, so cancelPraise runs and the request
            // action is "cancel". If that request fails, the button goes back to true and the
            // liked icon.
            mCachePraise = mIsDoPraise
            mIsDoPraise = !mIsDoPraise

            "Newlaund setOnClickListener mCachePraise  = $mCachePraise,, mIsDoPraise = $mIsDoPraise, mPraiseType =$mPraiseType"
            // The icon changes before the request is sent. On failure the icon and mIsDoPraise
            // are reverted from mCachePraise.
            if (mIsDoPraise) {
                // A null or non-zero praise type takes the comment icon path, matching the request
                // choice below.
                if (mPraiseType == null || mPraiseType != 0) {
                    doCommentPraise()
                } else {
                    doPraise()
                }
            } else {
                cancelPraise()
            }
            // Uses the same praise type test as above, so the icon path and the request path
            // always agree.
            if (mPraiseType != null && mPraiseType == 0) {
                laud(mContext, mStatpage, mApiRequestCallBack, mIsDoPraise)
            } else {
                laudComment(mContext, comment, mStatpage, mApiRequestCommentCallBack, mIsDoPraise)
            }

            // The listener gets the new state immediately, before the server confirms it.
            mLaudButtonClickChangeListener?.onFlag(mIsDoPraise)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * 双击点赞
     */
    fun doDoublePraise(rMoment: Moment?) {
        "setNewLaudButton doDoublePraise is like = ${rMoment?.is_like}"
        // A double tap only ever likes. A moment that is already liked returns with no icon
        // change, no request and no listener call.
        if (rMoment?.is_like == true) {
            return
        }
        // Makes the passed moment the target of the request, whatever setView bound before.
        moment = rMoment
        // If the request fails, handleFailStatus will restore the unliked state.
        mCachePraise = false
        mIsDoPraise = true

        setEmojiIcon(AvatarResources.moment_ic_liked)
        laud(mContext, mStatpage, mApiRequestCallBack, mIsDoPraise)
    }

    /**
     * 社区点赞
     */
    private fun doPraise() {
        // Shows the liked drawable for a moment like.
        val emojiData = moment?.emojiData
        "setNewLaudButton doPraise emojiData = $emojiData"
        setEmojiIcon(AvatarResources.moment_ic_liked)
        val emojiUrl = ""
        "setNewLaudButton doPraise emojiUrl = $emojiUrl"
    }

    /**
     * 取消点赞
     */
    private fun cancelPraise() {
        // Stops every animation held by the shared SVGA manager, not only this button's. It also
        // clears the emoji fields, so a later setView with this moment falls back to the
        // configured emoji in initEmojiData.
        SvgaAnimationManager.stopAllAnimations()
        setEmojiIcon(mDefaultIcon)
        moment?.emojiData = null
        moment?.emoji_url = null
    }

    /**
     * 社区评论点赞
     */
    private fun doCommentPraise() {
        // Sets the state to liked directly instead of relying on the toggle in the click handler.
        mIsDoPraise = true
        setEmojiIcon(AvatarResources.moment_ic_liked)
    }

    /**
     * Shows a drawable resource and hides the SVGA view, so only one of the two is visible.
     */
    private fun setEmojiIcon(res: Int) {
        "setNewLaudButton setEmojiIcon res = $res"
        mImageView?.setImageResource(res)
        mImageView?.visible()
        mSvgaView?.gone()
    }

    /**
     * Makes the image view visible before the URL load starts, and hides the SVGA view.
     */
    private fun setEmojiIcon(emojiUrl: String?) {
        "setNewLaudButton setEmojiIcon emojiUrl = $emojiUrl"
        mImageView?.visible()
        mSvgaView?.gone()
        ImageLoader.loadUrl(mImageView, emojiUrl)
    }

    /**
     * Swaps to the SVGA view, clears its previous frame and starts one animation through the
     * shared manager with mSrcType. finishAction runs once before the swap and again when playback
     * starts.
     */
    private fun startSVGA(svgaUrl: String?, isClear: Boolean? = false, finishAction: () -> Unit) {
        finishAction()
        mImageView?.gone()
        mSvgaView?.visible()
        mSvgaView?.clear()
        "startSVGA into svgaUrl =$svgaUrl"
        SvgaAnimationManager.run {
            val mapBean = SVGAMapBean()
            mapBean.imageView = mSvgaView
            mapBean.urlPath = svgaUrl
            mapBean.type = mSrcType
            startAnimation(arrayOf(mapBean), isClear)
            putCompleteCallback(mapBean, object : PlayCallback {
                override fun onStart() {
                    finishAction()
                }

                override fun onProgress(pro: Int) {
                }

                override fun onEnd() {
                }
            })
        }
    }

    /**
     * Binds a moment and the settings that go with it. Arguments left out take their defaults: a
     * type of 2, the default like icon, no ring and praise type 0, which is the moment path.
     */
    @Suppress("UNNECESSARY_SAFE_CALL")
    fun setView(
        context: Context,
        rMoment: Moment?,
        statPage: String?,
        type: Int = 2,
        listener: ResponseCallback<Moment?>?,
        clickListener: FlagListener?,
        defaultIcon: Int = AvatarResources.moment_ic_like_default,
        isShowCircle: Boolean? = false,
        praiseType: Int? = 0,
        tabId: String? = null
    ) {
        moment = rMoment
        mContext = context
        mSensorMoment = rMoment
        mSrcType = type
        mStatpage = statPage
        mApiRequestCallBack = listener
        mLaudButtonClickChangeListener = clickListener
        mDefaultIcon = defaultIcon
        mIsShowCircleView = isShowCircle
        mPraiseType = praiseType
        // A null moment or a null is_like counts as not liked.
        mIsDoPraise = rMoment?.is_like ?: false
        mTabId = tabId
        val emojiData = rMoment?.emojiData
        val isLike = rMoment?.is_like
        val isShow = mIsShowCircleView
        val stat = mStatpage
        val doPraise = mIsDoPraise
        "NewLaudButton into emojinData = $emojiData, isLike = $isLike,, mIsShowCircleView =$isShow, mStatpage =$stat,mIsDoPraise = $doPraise"
        if (mIsShowCircleView == true) {
            mCircleView?.visible()
        } else {
            mCircleView?.gone()
        }
        if (rMoment?.is_like == true) {
            setEmojiIcon(AvatarResources.moment_ic_liked)
        } else {
            setEmojiIcon(mDefaultIcon)
        }
        // Runs after the icon is set, and only fills emoji fields on the moment object itself.
        initEmojiData(rMoment)
    }

    /**
     * Handles three cases. If emojiData is already set, nothing changes. If neither emojiData nor
     * emoji_url is set, it takes the first configured like emoji, and changes nothing when that
     * config list is null or empty. If only emoji_url is set, it wraps that URL in a new bean, so
     * a moment with url "u" and no emojiData gets a bean whose url is "u".
     */
    private fun initEmojiData(rMoment: Moment?) {
        var moment = rMoment
        if (moment?.emojiData == null && moment?.emoji_url.isNullOrEmpty()) {
            moment?.run {
                ConfigManager.getAppConfig().get()?.moment_like_emoji?.getOrNull(0)?.also {
                    emojiData = it
                }
            }
        } else if (moment?.emojiData == null && moment?.emoji_url.isNullOrEmpty() == false) {
            moment?.emojiData = MomentLikeEmojiBean().apply {
                url = moment?.emoji_url
            }
        }
    }

    /**
     * Binds a comment. It leaves moment and mSensorMoment alone, so the moment analytics handlers
     * are not affected. praiseType defaults to 1, which sends taps to laudComment.
     */
    @Suppress("UNNECESSARY_SAFE_CALL")
    fun setCommentView(
            context: Context,
            rComment: MomentComment?,
            statPage: String?,
            listener: ResponseCallback<MomentComment?>?,
            clickListener: FlagListener?,
            defaultIcon: Int = AvatarResources.moment_ic_like_default,
            isShowCircle: Boolean? = false,
            praiseType: Int? = 1
    ) {
        comment = rComment
        mContext = context
        mStatpage = statPage
        mApiRequestCommentCallBack = listener
        mLaudButtonClickChangeListener = clickListener
        mDefaultIcon = defaultIcon
        mIsShowCircleView = isShowCircle
        mPraiseType = praiseType
        // A null comment or a null is_like counts as not liked.
        mIsDoPraise = rComment?.is_like ?: false
        val emojiData = moment?.emojiData
        val isLike = rComment?.is_like
        val isShow = mIsShowCircleView
        val stat = mStatpage
        val doPraise = mIsDoPraise
        "setCommentView into emojinData = $emojiData, isLike = $isLike,, mIsShowCircleView =$isShow, mStatpage =$stat,mIsDoPraise = $doPraise"
        if (mIsShowCircleView == true) {
            mCircleView?.visible()
        } else {
            mCircleView?.gone()
        }
        if (rComment?.is_like == true) {
            setEmojiIcon(AvatarResources.moment_ic_liked)
        } else {
            setEmojiIcon(mDefaultIcon)
        }
    }

    /**
     * 请求失败时恢复点击前的图标
     */
    internal fun handleFailStatus() {
        // Posted to the main thread with a delay, so it runs outside the network callback. It
        // resets both the liked state and the icon from mCachePraise.
        Threads.runOnMainDelayed {
            mIsDoPraise = mCachePraise
            if (mCachePraise) {
                setEmojiIcon(AvatarResources.moment_ic_liked)
            } else {
                setEmojiIcon(mDefaultIcon)
            }
        }
    }

    private fun laud(context: Context?, statPage: String?, callback: ResponseCallback<Moment?>?, isLike: Boolean? = false) {
        // Drops the call when there is no context, no moment, or a like request still in flight. A
        // dropped tap keeps its toggled icon.
        if (context == null || moment == null || !requestEnd) {
            return
        }
        requestEnd = false
        // isLike is nullable, and only an explicit true sends "like".
        val action = if (isLike == true) "like" else "cancel"
        var recomId: String? = null
        var extId: String?
        callback?.onStart()
        val eventBuilder = EventBuilder().setRecomId(moment?.recomId.orEmpty())
        eventBuilder.setReferPage(TabPageMapper.titleToPage(AnalyticsSdk.getService<AnalyticsTracker>(AnalyticsTracker::class.java)?.getProfile()?.lastTitle))
        // Each of the four known pages sets the page name, the member id as resource id and
        // exptRecomId as ext id, then asks the recommend service for context params. Any other
        // page yields null params, and the builder is not used again.
        val recomParams = when (statPage) {
            "page_member_detail" -> {
                eventBuilder.setPage("dt_user")
                eventBuilder.setResId(moment?.member?.id.orEmpty())
                eventBuilder.setExtId(moment?.exptRecomId.orEmpty())
                AnalyticsSdk.getService<RecommendProvider>(RecommendProvider::class.java)?.getRecommendContext(eventBuilder)
            }
            "page_friend_moment" -> {
                eventBuilder.setPage("blog_friend")
                eventBuilder.setResId(moment?.member?.id.orEmpty())
                eventBuilder.setExtId(moment?.exptRecomId.orEmpty())
                AnalyticsSdk.getService<RecommendProvider>(RecommendProvider::class.java)?.getRecommendContext(eventBuilder)
            }
            "page_recom_moment" -> {
                eventBuilder.setPage("blog_recom")
                eventBuilder.setResId(moment?.member?.id.orEmpty())
                eventBuilder.setExtId(moment?.exptRecomId.orEmpty())
                AnalyticsSdk.getService<RecommendProvider>(RecommendProvider::class.java)?.getRecommendContext(eventBuilder)
            }
            "page_moment_detail" -> {
                eventBuilder.setPage("dt_blog")
                eventBuilder.setResId(moment?.member?.id.orEmpty())
                eventBuilder.setExtId(moment?.exptRecomId.orEmpty())
                AnalyticsSdk.getService<RecommendProvider>(RecommendProvider::class.java)?.getRecommendContext(eventBuilder)
            }
            else -> null
        }
        // Captured before the response replaces moment, so the ids can be copied back onto the new
        // moment if the response lacks them.
        recomId = moment?.recomId
        extId = moment?.exptRecomId
        RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java).likeMoment(moment!!.moment_id, action, recomParams).enqueueResponse {
            // Reset before the outcome is dispatched, so a success, an error or a failure all free
            // the button for the next request.
            requestEnd = true
            callback?.onFinish()
            onSuccess { _, res ->
                if (moment != null && res != null) {
                    // The callback receives the moment held before the swap, and only when the
                    // response body is non-null.
                    callback?.onSuccess(moment)
                }
                // A null response body leaves moment unchanged and skips the analytics events.
                moment = res ?: return@onSuccess
                if (TextUtils.isEmpty(moment?.recomId)) {
                    moment?.recomId = recomId
                }
                if (TextUtils.isEmpty(moment?.exptRecomId)) {
                    moment?.exptRecomId = extId
                }
                moment?.run {
                    "response result is_like =$is_like"
                    // The events use is_like from the response, not the local toggle.
                    handleClickSensor(if (is_like) "like" else "unlike")
                    handleLikeOrCancelSensor(is_like)
                }
            }
            onError { _, errorResult ->
                val errorMsg = errorResult?.errorDetail ?: ""
                callback?.onError(errorMsg)
                handleFailStatus()
            }
            // A null throwable gives an empty message. Otherwise the text comes from
            // ApiErrorHandler.
            onFailure { _, throwable ->
                val errorMsg =
                        if (throwable == null) "" else ApiErrorHandler.getExceptionMessage(context, throwable)
                callback?.onError(errorMsg ?: "")
                handleFailStatus()
            }
        }
    }

    /**
     * Unlike laud, this path does not check the context before sending. It checks only for a
     * comment and for no comment request in flight.
     */
    private fun laudComment(context: Context?, comment: MomentComment?, statPage: String?, callback: ResponseCallback<MomentComment?>?, isLike: Boolean) {
        if (comment == null || laudCommentEnd == false) {
            return
        }
        // An empty comment id shows a toast and sends nothing, and laudCommentEnd stays true.
        if (TextUtils.isEmpty(comment.id)) {
            ToastUtils.showText("此评论暂无法操作")
            return
        }
        laudCommentEnd = false

        val action = if (isLike) "like" else "cancel"
        callback?.onStart()
        RetrofitProvider
                .instance
                .getInstanceForClass(MomentApi::class.java)
                .likeComment(comment.id!!, action)
                .enqueueResponse(true) {
                    // The flag is reset and onFinish is called before the context check, so a
                    // screen that has closed cannot leave the button locked.
                    onSuccess { _, result ->
                        laudCommentEnd = true
                        callback?.onFinish()
                        // Once the context is gone, no success, error or revert reaches the UI.
                        if (!AppUtils.isContextAlive(context)) return@onSuccess
                        // A null result skips onSuccess but does not revert the icon.
                        result ?: return@onSuccess

                        callback?.onSuccess(result)
                    }

                    // Calls handleFailStatus only while the context is alive.
                    onError { _, errorResult ->
                        laudCommentEnd = true
                        callback?.onFinish()
                        if (!AppUtils.isContextAlive(context)) return@onError
                        val errorMsg = errorResult?.errorDetail ?: ""
                        callback?.onError(errorMsg)
                        handleFailStatus()
                    }

                    onFailure { _, throwable ->
                        laudCommentEnd = true
                        callback?.onFinish()
                        if (!AppUtils.isContextAlive(context)) return@onFailure
                        val errorMsg =
                                if (throwable == null) "" else ApiErrorHandler.getExceptionMessage(context, throwable)
                        callback?.onError(errorMsg ?: "")
                        handleFailStatus()
                    }
                }
    }

    /**
     * 点赞/取消点赞 神策埋点
     */
    internal fun handleLikeOrCancelSensor(isLike: Boolean) {
        // Reports a like or unlike event for the moment bound in setView. Nothing is reported when
        // its sensorType is nullish.
        mSensorMoment?.let {
            if (!isNullish(it.sensorType)) {
                if (isLike) {
                    EventReporter.trackEvent(MomentLikeEvent(title = it.sensorType,
                            momentId = it.moment_id,
                            recommendId = it.exptRecomId,
                            targetId = it.member?.id,
                            daltaviaTargetId = it.member?.shadowId,
                            tab = mTabId))
                } else {
                    EventReporter.trackEvent(MomentUnlikeEvent(title = it.sensorType,
                            momentId = it.moment_id,
                            recommendId = it.exptRecomId,
                            targetId = it.member?.id,
                            daltaviaTargetId = it.member?.shadowId,
                            tab = mTabId))
                }
            }
        }
    }

    /**
     * 记录点击点赞动作
     */
    internal fun handleClickSensor(action: String) {
        // Reports the tap with action as element content, which is "like" or "unlike" from laud.
        // userIsReal defaults to true when the member or its flag is missing.
        mSensorMoment?.run {
            if (!isNullish(sensorType)) {
                EventReporter.trackEvent(
                        MomentClickEvent(title = sensorType,
                                momentId = moment_id,
                                recommendId = exptRecomId,
                                targetId = member?.id,
                                daltaviaTargetId = member?.shadowId,
                                isFirstMoment = isFirstMoment,
                                userIsReal = member?.is_real_user ?: true
                        ).apply {
                            setElementContent(action)
                        }
                )
            }
        }
    }

    /**
     * Applies the same size to both the SVGA view and the image view. A width or height that is
     * zero or negative leaves both unchanged.
     */
    fun setButtonSize(width: Int, height: Int) {
        if (width > 0 && height > 0) {
            mSvgaView?.also {
                it.layoutParams.width = width
                it.layoutParams.height = height
            }
            mImageView?.also {
                it.layoutParams.width = width
                it.layoutParams.height = height
            }
        }
    }

    /**
     * Shows or hides the ring directly, without updating mIsShowCircleView.
     */
    fun setCircleVisible(isShow: Boolean) {
        if (isShow) {
            mCircleView?.visible()
        } else {
            mCircleView?.gone()
        }
    }
}

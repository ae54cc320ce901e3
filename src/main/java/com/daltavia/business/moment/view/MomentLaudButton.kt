/*
 * A like button for either a moment or a moment comment. setView binds the item's like state and
 * icons to the inflated effect button. For logged-in users a tap goes to laud or laudComment;
 * tourists get a login captcha prompt instead. Each tap sends a like or cancel request through
 * MomentApi, with a busy flag that ignores further taps until the response arrives. A successful
 * moment request stores the returned moment and reports analytics, while errors and failures
 * restore the icon and report through the ResponseCallback.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import analytics.AnalyticsTracker
import api.MomentApi
import api.ResponseCallback
import com.daltavia.business.moment.databinding.MomentLaudButtonBinding
import com.daltavia.core.uikit.view.UiKitSVGAImageView
import com.daltavia.core.uikit.view.UiKitSvgaEffectButton
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentComment
import moment.track.MomentClickEvent
import moment.track.MomentLikeEvent
import moment.track.MomentUnlikeEvent
import app.login2.TouristLoginCaptcha
import app.api4.RetrofitProvider
import app.recommend.RecommendProvider
import app.common.request.ApiErrorHandler
import app.common.request.HttpLauncher
import app.resources3.AvatarResources
import app.analytics3.AnalyticsSdk
import app.tab2.TabPageMapper
import app.common.util.isNullish
import app.analytics.timed.EventBuilder
import app.common3.ToastUtils
import app.tracking3.EventReporter
import app.util7.AppUtils

/**
 * 处理点赞按钮的逻辑
 */
class MomentLaudButton : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Optional separate view set through setLikeSVGAImageView; laud plays "like_single_click.svga"
     * on it only after a successful request leaves the moment liked, and skips it while null.
     */
    private var likeSVGAImageView: UiKitSVGAImageView? = null

    /**
     * Inflated and attached to this layout at construction; every access goes through ?. so a null
     * binding turns those calls into no-ops.
     */
    private var mBinding: MomentLaudButtonBinding? = MomentLaudButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Bound by setView and then replaced by the server's moment after each successful laud, so the
     * next tap decides like or cancel from the refreshed state.
     */
    private var moment: Moment? = null
    /**
     * Keeps the moment passed to setView and is not refreshed after requests, so analytics events
     * read their fields from the bound moment.
     */
    private var mSensorMoment: Moment? = null

    /**
     * Makes setButtonSize take effect once per instance; later calls with other sizes are ignored.
     */
    private var settedEffectButton = false

    val sVGAEffectButton: UiKitSvgaEffectButton?
        get() = mBinding?.laudButton

    fun setButtonSize(width: Int, height: Int) {
        if (!settedEffectButton) {
            mBinding?.laudButton?.setButtonIconSize(width, height)
            settedEffectButton = true
        }
    }

    fun setLikeSVGAImageView(likeSVGAImageView: UiKitSVGAImageView) {
        this.likeSVGAImageView = likeSVGAImageView
    }

    /**
     * Reports nothing unless sensorType is set; userIsReal falls back to true when the member or
     * its flag is missing.
     */
    private fun handleClickSensor(elementContent: String?) {
        mSensorMoment?.run {
            if (!sensorType.isNullish()) {
                val member = member
                val event = MomentClickEvent(
                        title = sensorType,
                        momentId = moment_id,
                        recommendId = exptRecomId,
                        targetId = member?.id,
                        daltaviaTargetId = member?.shadowId,
                        isFirstMoment = isFirstMoment,
                        userIsReal = member?.is_real_user ?: true

                )
                // elementContent is "like" or "unlike", as passed by laud's success handler.
                event.put("\$element_content", elementContent)
                EventReporter.trackEvent(event)
            }
        }
    }

    /**
     * 点赞/取消点赞 神策埋点
     * @param isLike true   -> 点赞
     *               false  -> 取消点赞
     */
    private fun handleLikeOrCancelSensor(isLike: Boolean) {
        // laud passes the refreshed moment's is_like, so a request that ends liked reports
        // MomentLikeEvent and one that ends unliked reports MomentUnlikeEvent.
        mSensorMoment?.run {
            if (!sensorType.isNullish()) {
                if (isLike) {
                    val member = member
                    val event = MomentLikeEvent(
                            title = sensorType,
                            momentId = moment_id,
                            recommendId = exptRecomId,
                            targetId = member?.id,
                            daltaviaTargetId = member?.shadowId
                    )
                    EventReporter.trackEvent(event)
                } else {
                    val member = member
                    val event = MomentUnlikeEvent(
                            title = sensorType,
                            momentId = moment_id,
                            recommendId = exptRecomId,
                            targetId = member?.id,
                            daltaviaTargetId = member?.shadowId
                    )
                    EventReporter.trackEvent(event)
                }
            }
        }
    }

    /**
     * True while no moment request is in flight; laud clears it before sending and each of the
     * success, error and failure handlers sets it back.
     */
    private var requestEnd = true
    private fun laud(context: Context, pageName: String?, callback: ResponseCallback<Moment>?) {
        // Yields null when no moment is bound or a request is pending, so that tap does nothing,
        // not even callback.onStart.
        moment?.takeIf {
            requestEnd
        }?.let {
            requestEnd = false
            // The action follows the current state: is_like false sends "like", is_like true sends
            // "cancel".
            val like: String = if (!it.is_like) "like" else "cancel"
            callback?.onStart()
            val builder = EventBuilder().setRecomId(moment?.recomId)
            // The last tracked page title is mapped to the refer page of the recommendation
            // context.
            val lastTitle = AnalyticsSdk.getService(AnalyticsTracker::class.java)?.getProfile()?.lastTitle
            builder.setReferPage(TabPageMapper.instance.titleToPage(lastTitle))
            // Only the four listed page names build a recommendation context, each with its own
            // page key, the member id as ext id and exptRecomId as res id; any other pageName,
            // including null, sends null.
            val recomSource = when (pageName) {
                "page_moment_detail" -> {
                    builder.setPage("dt_blog")
                    builder.setExtId(moment?.member?.id)
                    builder.setResId(moment?.exptRecomId)
                    AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(builder)
                }
                "page_member_detail" -> {
                    builder.setPage("dt_user")
                    builder.setExtId(moment?.member?.id)
                    builder.setResId(moment?.exptRecomId)
                    AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(builder)
                }
                "page_recom_moment" -> {
                    builder.setPage("blog_recom")
                    builder.setExtId(moment?.member?.id)
                    builder.setResId(moment?.exptRecomId)
                    AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(builder)
                }
                "page_friend_moment" -> {
                    builder.setPage("blog_friend")
                    builder.setExtId(moment?.member?.id)
                    builder.setResId(moment?.exptRecomId)
                    AnalyticsSdk.getService(RecommendProvider::class.java)?.getRecommendContext(builder)
                }
                else -> null
            }

            // Captured before the request so the success handler can copy them onto a returned
            // moment whose ids are empty.
            val recomId = moment?.recomId
            val exptRecomId = moment?.exptRecomId
            val momentApi = RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
            HttpLauncher.enqueue(momentApi.praiseMoment(moment!!.moment_id, like, recomSource)) {
                setOnSuccess { _, moment ->
                    requestEnd = true
                    callback?.onFinish()
                    if (moment != null) {
                        callback?.onSuccess(moment)
                    }
                    // The stored moment is replaced only when the response carries one; otherwise
                    // the previous moment stays.
                    if (moment != null) this@MomentLaudButton.moment = moment
                    if (TextUtils.isEmpty(this@MomentLaudButton.moment?.recomId)) {
                        this@MomentLaudButton.moment?.recomId = recomId
                    }
                    if (TextUtils.isEmpty(this@MomentLaudButton.moment?.exptRecomId)) {
                        this@MomentLaudButton.moment?.exptRecomId = exptRecomId
                    }
                    // Example: liking a moment whose response has is_like true plays the effect,
                    // reports a click with "like", then a MomentLikeEvent.
                    this@MomentLaudButton.moment?.let {
                        if (!it.is_like) {
                            handleClickSensor("unlike")
                        } else {
                            likeSVGAImageView?.showEffect("like_single_click.svga", null)
                            handleClickSensor("like")
                        }
                        handleLikeOrCancelSensor(it.is_like)
                    }
                }
                // `moment` here is the stored property, unchanged by the failed request, so after
                // 1000 ms the icon returns to the last known like state.
                setOnError { _, result ->
                    requestEnd = true
                    callback?.onFinish()
                    callback?.onError(result?.errorDetail)

                    // 延迟恢复按钮为当前点赞状态
                    this@MomentLaudButton.postDelayed({
                        mBinding?.laudButton?.setButtonIconWithPraise(moment?.is_like == true)
                    }, 1000)
                }
                setOnFailure { _, failure ->
                    requestEnd = true
                    callback?.onFinish()
                    // Uses the handler's message for the failure, or an empty string when no
                    // failure object is given.
                    val message = failure?.let { fail -> ApiErrorHandler.getExceptionMessage(context, fail) } ?: ""
                    callback?.onError(message)
                    this@MomentLaudButton.postDelayed({
                        mBinding?.laudButton?.setButtonIconWithPraise(moment?.is_like == true)
                    }, 1000)
                }
            }
        }
    }

    /**
     * Separate busy flag for comment requests, so a pending comment request does not block moment
     * requests and vice versa.
     */
    private var laudCommentEnd = true
    private fun laudComment(context: Context, momentComment: MomentComment?, pageName: String?, callback: ResponseCallback<MomentComment>?) {
        momentComment?.takeIf { laudCommentEnd }?.let { comment ->
            if (TextUtils.isEmpty(comment.id)) {
                ToastUtils.showToast("此评论暂无法操作")
                return
            }
            // Like laud, the action comes from the comment's is_like: false sends "like", true
            // sends "cancel".
            laudCommentEnd = false
            val like: String = if (!comment.is_like) "like" else "cancel"
            callback?.onStart()
            val momentApi = RetrofitProvider.instance.getInstanceForClass(MomentApi::class.java)
            HttpLauncher.enqueue(momentApi.likeComment(comment.id, like), true) {
                setOnSuccess { _, comment ->
                    laudCommentEnd = true
                    callback?.onFinish()
                    if (AppUtils.isContextAlive(context)) {
                        comment?.let { comment -> callback?.onSuccess(comment) }
                    }
                }
                setOnError { _, result ->
                    laudCommentEnd = true
                    callback?.onFinish()
                    if (AppUtils.isContextAlive(context)) {
                        callback?.onError(result?.errorDetail)
                        // `comment` is the comment captured at bind time, so the icon is set back
                        // at once, without delay, to its original like state.
                        mBinding?.laudButton?.setButtonIcon(if (comment.is_like) AvatarResources.laudIconPraised else AvatarResources.laudIconNormal)
                    }
                }
                setOnFailure { _, failure ->
                    laudCommentEnd = true
                    callback?.onFinish()
                    if (AppUtils.isContextAlive(context)) {
                        // Same message rule as laud: handler text for the failure, or an empty
                        // string when it is null.
                        val message = failure?.let { fail -> ApiErrorHandler.getExceptionMessage(context, fail) } ?: ""
                        callback?.onError(message)
                        mBinding?.laudButton?.setButtonIcon(if (comment.is_like) AvatarResources.laudIconPraised else AvatarResources.laudIconNormal)
                    }
                }
            }
        }
    }

    /**
     * Binds a moment: stores it for requests and for analytics, then sets up the effect button.
     * Null icon arguments fall back to the default laud icons.
     */
    fun setView(
            mContext: Context,
            moment: Moment?,
            pageName: String?,
            callback: ResponseCallback<Moment>?,
            mSvgaName: String = "moment_praise.svga",
            beforeIcon: Int? = AvatarResources.laudIconNormal,
            afterIcon: Int? = AvatarResources.laudIconPraised
    ) {
        this.moment = moment
        mSensorMoment = moment
        // The effect animation name is passed only when the moment is not liked yet; an already
        // liked moment gets null.
        mBinding?.laudButton?.setView(moment?.is_like
                ?: false,
                beforeIcon ?: AvatarResources.laudIconNormal,
                afterIcon ?: AvatarResources.laudIconPraised,
                if (moment?.is_like == true) null else mSvgaName)
        mBinding?.laudButton?.clickBackMillis = 0
        // The tourist check runs when setView is called, not on each tap; tourists get a plain
        // click listener that shows the captcha prompt.
        if (TouristLoginCaptcha.instance.isTourist()) {
            mBinding?.laudButton?.setOnClickListener {
                TouristLoginCaptcha.instance.showCaptchaIfTourist("登录后即可点赞评论")
            }
        } else {
            mBinding?.laudButton?.setEffectButtonListener(object : UiKitSvgaEffectButton.EffectButtonListener {
                override fun onEffectClick(view: View) {
                    laud(mContext, pageName, callback)
                }

                // callback.onFinish also runs when the effect ends, so a callback can receive
                // onFinish from both the animation and the request.
                override fun onEffectFinished() {
                    callback?.onFinish()
                }
            })
        }
    }

    /**
     * Binds a comment with the fixed laud icons and no animation name, and leaves moment and
     * mSensorMoment untouched.
     */
    fun setView(mContext: Context, momentComment: MomentComment?, pageName: String?, callback: ResponseCallback<MomentComment>?) {
        mBinding?.laudButton?.setView(momentComment?.is_like ?: false, AvatarResources.laudIconNormal, AvatarResources.laudIconPraised)
        if (TouristLoginCaptcha.instance.isTourist()) {
            mBinding?.laudButton?.setOnClickListener {
                TouristLoginCaptcha.instance.showCaptchaIfTourist("登录后即可点赞评论")
            }
        } else {
            mBinding?.laudButton?.setEffectButtonListener(object : UiKitSvgaEffectButton.EffectButtonListener {
                // Left empty, so unlike the moment binding, the end of the effect does not notify
                // the callback.
                override fun onEffectFinished() {

                }

                // The comment captured here is passed on every tap, so each request reads the
                // is_like the comment had at bind time.
                override fun onEffectClick(view: View) {
                    laudComment(mContext, momentComment, pageName, callback)
                }
            })
        }
    }
}

/*
 * A comment entry bar that stores the target moment, an optional comment, a comment mode and
 * recommendation stats, then opens the /moment/input route with all of them. setView stores the
 * page and stat fields and sets the mode to moment comment. commentToMoment, commentToSubComment
 * and replayToComment overwrite the target and mode and then call setEditTextFocus, which reads
 * every stored field when it builds the route. The bar's own taps go through the same path, so the
 * input page gets whatever the last setter left in the fields.
 */
package com.daltavia.business.moment.view.input

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.business.moment.databinding.MomentViewInputThemeBinding
import com.daltavia.business.moment.utils.TextValidator
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentComment
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.common3.ToastUtils
import app.login2.TouristLoginCaptcha
import app.resources3.LogHolder
import base.StringRes
import app.router.config.Router
/**
 * 评论输入入口 view，点击后打开动态输入页
 */
class MomentInputThemeView : RelativeLayout {
    private val TAG = MomentInputThemeView::class.java.simpleName

    private var mFromPage: String? = null
    private var mMoment: Moment? = null
    /**
     * -1 is the default when a caller gives no position, and it is forwarded to the route
     * unchanged.
     */
    private var mMomentPosition = -1
    private var mComment: MomentComment? = null
    /**
     * Null until setView or one of the comment methods runs; it is sent to the route as
     * comment_model.
     */
    private var mModel: MomentInputTextView.CommentMode? = null
    private var mRecomPage: String? = null
    private var mRecomId: String? = null
    private var mRid: String? = null
    private var mExpId: String? = null

    private var mBinding: MomentViewInputThemeBinding? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        // Inflating with attachToParent true adds the layout as a child of this view; initListener
        // must run afterwards because it reads the binding.
        mBinding = MomentViewInputThemeBinding.inflate(LayoutInflater.from(context), this, true)
        initListener()
    }

    private fun initListener() {
        mBinding?.textView?.setOnClickListener {
            // Goes through commentToMoment, so a tap on the text clears any stored comment and
            // switches back to moment-comment mode before routing.
            commentToMoment(mMoment, mMomentPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        mBinding?.imageView?.setOnClickListener {
            // Unlike the text tap, this calls setEditTextFocus directly, so it keeps the comment
            // and mode from the last call and opens the input page with is_emoji_status true.
            setEditTextFocus(null, true)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        mBinding?.button?.setOnClickListener {
            // A tourist gets the login captcha; a logged-in user only sees a toast, and no route
            // is opened.
            if (!TouristLoginCaptcha.showCaptchaIfTourist("登录后即可点赞评论")) {
                ToastUtils.showToast("请输入评论内容")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     *@param isEmojiStatus 作为 is_emoji_status 传给输入页
     */
    private fun setEditTextFocus(editHintText: String?, isEmojiStatus: Boolean = false) {

        // Tourists stop here after the caller has already stored its target fields, so a later tap
        // reuses those fields.
        if (TouristLoginCaptcha.showCaptchaIfTourist("登录后即可点赞评论")) {
            return
        }

        LogHolder.logger.i(TAG, "setEditTextFocus :: isEmojiStatus = $isEmojiStatus")

        var hintText = editHintText
        // A null or empty hint, such as the one commentToMoment passes, falls back to the default
        // input hint resource.
        if (TextUtils.isEmpty(editHintText)) {
            hintText = resources.getString(StringRes.defaultInputHint)
        }

        // The click is tracked only when the bar was set up from this sheet dialog; because
        // getService is called with ?., nothing is sent when it returns null.
        if (mFromPage == "MomentCommentSheetDialog") {
            val trackerService =
                AnalyticsSdk.getService(AnalyticsTracker::class.java)
            trackerService?.track(
                AnalyticsEvent("mutual_click_template")
                    .put("\$title", "full_moment_detail")
                    .put("\$element_content", "comments")
                    .put("mutual_click_is_success", true)
                    .put("attachment_id", mMoment?.moment_id)
            )
        }

        // Every stored field is passed, nulls included, so any field the calling method did not
        // reset carries over from earlier calls.
        Router.buildRoute("/moment/input")
            .addParameter("from_page", mFromPage)
            .addParameter("moment", mMoment)
            .addParameter("moment_position", mMomentPosition)
            .addParameter("comment", mComment)
            .addParameter("comment_model", mModel)
            .addParameter("edit_hint_text", hintText)
            .addParameter("is_emoji_status", isEmojiStatus)
            .addParameter("recom_stat_page", mRecomPage)
            .addParameter("recom_stat_id", mRecomId)
            .addParameter("rid", mRid)
            .addParameter("exp_id", mExpId)
            .build()
    }

    // 评论动态
    fun commentToMoment(moment: Moment?, momentPosition: Int = -1) {
        mMoment = moment
        mMomentPosition = momentPosition
        // Cleared so that an earlier reply target is not sent along with a plain moment comment.
        mComment = null
        mModel = MomentInputTextView.CommentMode.COMMENT_TO_MOMENT
        setEditTextFocus(null)
    }

    // 评论评论
    fun commentToSubComment(
        moment: Moment?,
        comment: MomentComment?,
        hint: String?,
        momentPosition: Int = -1
    ) {
        mMoment = moment
        mMomentPosition = momentPosition
        mComment = comment
        mModel = MomentInputTextView.CommentMode.COMMENT_TO_SUBCOMMENT
        setEditTextFocus(hint)
    }

    // 回复评论
    fun replayToComment(
        moment: Moment?,
        comment: MomentComment?,
        hint: String?,
        momentPosition: Int = -1
    ) {
        mMoment = moment
        mMomentPosition = momentPosition
        mComment = comment
        mModel = MomentInputTextView.CommentMode.REPLY_TO_COMMENT
        setEditTextFocus(hint)
    }

    fun setHintText(hint: String?) {
        if (!TextValidator.isValidText(hint)) {
            mBinding?.textView?.text = hint
        }
    }

    /**
     *@param from_page  来源页面
     */
    @JvmOverloads
    fun setView(
        from_page: String?,
        moment: Moment?,
        moment_position: Int = -1,
        recomPage: String? = null,
        recomId: String? = null,
        rid: String? = null,
        expId: String? = null
    ) {
        mFromPage = from_page
        mMoment = moment
        mMomentPosition = moment_position
        // This resets the mode but leaves mComment as it was; a later commentToMoment clears it
        // before routing.
        mModel = MomentInputTextView.CommentMode.COMMENT_TO_MOMENT

        mRecomPage = recomPage
        mRecomId = recomId
        mRid = rid
        mExpId = expId
    }
}

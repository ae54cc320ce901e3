/*
 * A like button for a Moment, built as a compound LinearLayout that shows either a static emoji
 * image or an SVGA animation, with an optional avatar-style circle behind it. setView binds a
 * Moment and draws its initial liked or unliked icon. doPraise plays the like animation and sends
 * a "like" request. A click on an already-liked button clears the icon and sends "cancel".
 * mIsDoPraise holds the current liked state. Before each change, mCachePraise and mCacheEmojiData
 * save the previous state, so a failed request can put the earlier icon back.
 */
package com.daltavia.business.moment.view


import com.daltavia.business.moment.R
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.api4.RetrofitProvider
import app.common.request.request
import app.common.util.isNullish
import app.config6.ConfigManager
import app.image2.ImageLoader
import app.login2.TouristLoginCaptcha
import app.resources3.AvatarResources
import app.svga.PlayCallback
import app.svga.SvgaAnimationManager
import app.task3.Threads
import api.MomentApi
import api.ResponseCallback
import com.opensource.svgaplayer.SVGAImageView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.feature.config.bean.MomentLikeEmojiBean
import com.cydanix.gone
import com.cydanix.makeVisible
import com.cydanix.svga.SVGAMapBean
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.friend.ui.view.AvatarCircleView
import moment.listener.SwitchListener

class MomentEmojiLaudButton : LinearLayout {
    val TAG = MomentEmojiLaudButton::class.java.simpleName
    private var view: View? = null
    private var mSvgaView: SVGAImageView? = null
    private var mImageView: ImageView? = null
    private var mCircleView: AvatarCircleView? = null
    private var mContext: Context? = null
    private var mMoment: Moment? = null
    private var mApiRequestCallBack: ResponseCallback<Moment>? = null
    /**
     * Passed as the SVGA type of every animation this button starts.
     */
    private var mSrcType = 2
    private var mStatpage: String? = null
    private var mIsShowCircleView: Boolean? = false
    private var mLaudButtonClickChangeListener: SwitchListener? = null
    /**
     * The emoji whose url is shown again when a request fails while the previous state was liked.
     */
    private var mCacheEmojiData: MomentLikeEmojiBean? = null
    /**
     * The liked state from just before the most recent like or cancel, used only by
     * handleFailStatus.
     */
    private var mCachePraise = false
    /**
     * The current liked state. It chooses the click branch, and doPraise and cancelPraise flip it
     * before their request answers.
     */
    private var mIsDoPraise = false
    private var mSensorMoment: Moment? = null
    private var mDefaultIcon = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        // Inflating with this as the root attaches the layout's children, so the three lookups
        // below find them inside this button.
        view = View.inflate(context, R.layout.layout_moment_emoji_laud_button, this)
        mSvgaView = view?.findViewById(R.id.emojiSvgaView)
        mImageView = view?.findViewById(R.id.emojiImageView)
        mCircleView = view?.findViewById(R.id.emojiCircleView)
        mCircleView?.setColor(Color.parseColor("#E2E2E2"))?.setWidth(1.5f)?.refresh()
        setOnClickListener {
            // Tourists get a login prompt instead, and the click is still reported to tracking
            // before returning.
            if (TouristLoginCaptcha.showCaptchaIfTourist("登录后即可点赞评论")){
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            // When the button is not yet liked, the click only reports true to the listener; the
            // like itself happens when a caller invokes doPraise.
            if (!mIsDoPraise) {
                mLaudButtonClickChangeListener?.onToggle(true)
            }
            if (mIsDoPraise) {
                // 取消
                cancelPraise()
                praiseEmoji(false, "", mApiRequestCallBack)
                mLaudButtonClickChangeListener?.onToggle(false)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun cancelPraise() {
        // Saves the liked state first, so a failed cancel request can restore it.
        mCachePraise = mIsDoPraise
        mIsDoPraise = false

        SvgaAnimationManager.stopAllAnimations()
        setEmojiIcon(mDefaultIcon)

        // Clears the emoji on the bound Moment. mCacheEmojiData keeps the previous emoji for a
        // possible restore.
        mMoment?.emojiData = null
        mMoment?.emoji_url = null
    }

    fun setView(
        context: Context,
        momentDetail: Moment?,
        statpage: String?,
        srcType: Int = 2,
        apiRequestCallBack: ResponseCallback<Moment>?,
        laudButtonChangeListener: SwitchListener?,
        defaultIcon: Int = AvatarResources.defaultLaudIcon,
        isShowCircleView: Boolean? = false
    ) {
        mContext = context
        mMoment = momentDetail
        mSensorMoment = momentDetail
        mSrcType = srcType
        mStatpage = statpage
        mApiRequestCallBack = apiRequestCallBack
        this.mLaudButtonClickChangeListener = laudButtonChangeListener
        mDefaultIcon = defaultIcon
        mIsShowCircleView = isShowCircleView
        // A null Moment counts as not liked.
        mIsDoPraise = momentDetail?.is_like ?: false

        if (mIsShowCircleView == true) {
            mCircleView?.let { makeVisible(it) }
        } else {
            mCircleView?.let { gone(it) }
        }

        // Icon choice: liked with an emoji_url loads that url; liked without one shows
        // AvatarResources.defaultEmojiIcon; not liked shows mDefaultIcon.
        if (mMoment?.is_like == true) {
            if (momentDetail?.emoji_url.isNullOrEmpty()) {
                setEmojiIcon(AvatarResources.defaultEmojiIcon)
            }else {
                setEmojiIcon(momentDetail?.emoji_url)
            }
        } else {
            setEmojiIcon(mDefaultIcon)
        }
        // Fills in emojiData when it is missing, then caches it as the emoji to restore if a later
        // request fails.
        initEmojiData(momentDetail)
        mCacheEmojiData = momentDetail?.emojiData
    }


    private fun setEmojiIcon(url: String?) {
        mImageView?.let { makeVisible(it) }
        mSvgaView?.let { gone(it) }
        ImageLoader.loadUrl(mImageView, url)
    }

    private fun setEmojiIcon(res: Int) {
        mImageView?.setImageResource(res)
        mImageView?.let { makeVisible(it) }
        mSvgaView?.let { gone(it) }
    }

    /**
     * Maps isPraise to the action text "like" or "cancel". Success forwards the returned Moment to
     * the callback; both error and failure restore the previous state.
     */
    private fun praiseEmoji(isPraise: Boolean, emojiId: String, apiRequestCallBack: ResponseCallback<Moment>?) {
        val action = if (isPraise) {
            "like"
        } else {
            "cancel"
        }
        RetrofitProvider.getService(MomentApi::class.java)
            .likeMomentWithEmoji(mMoment?.moment_id, emojiId, action, "")
            .request {
                onSuccess { _, moment ->
                    apiRequestCallBack?.onSuccess(moment)
                }
                onError { _, _ ->
                    handleFailStatus()
                }
                onFailure { _, _ ->
                    handleFailStatus()
                }
            }
    }

    // Shows again the icon that was displayed before the failed request
    private fun handleFailStatus() {
        // Restores the liked flag and icon on the main thread, because the request callbacks that
        // call this may run elsewhere. This does not restore the Moment's emojiData or emoji_url
        // fields.
        Threads.runOnMainDelayed {
            mIsDoPraise = mCachePraise
            if (mCachePraise) {
                setEmojiIcon(mCacheEmojiData?.url)
            } else {
                setEmojiIcon(mDefaultIcon)
            }
        }
    }

    private fun initEmojiData(moment: Moment?) {
        // Existing emojiData is kept. Otherwise an emoji_url is wrapped in a bean that carries
        // only that url; with no url, the first configured emoji is used, which is null when the
        // config or its list is absent or empty.
        if (moment?.emojiData == null) {
            val emojiUrl = moment?.emoji_url
            if (emojiUrl.isNullOrEmpty()) {
                moment?.emojiData = ConfigManager.getInstance().get()?.moment_like_emoji?.getOrNull(0)
            } else {
                moment?.emojiData = MomentLikeEmojiBean().apply {
                    url = moment?.emoji_url
                }
            }
        }
    }

    /**
     * Swaps the image for the SVGA view and clears the old animation, then starts one animation
     * for a single bean, passing clearAllMap through.
     */
    private fun startSVGA(svgaUrl: String?, clearAllMap: Boolean? = true, finishAction: () -> Unit) {
        mImageView?.let { gone(it) }
        mSvgaView?.let { makeVisible(it) }
        mSvgaView?.clear()


        SvgaAnimationManager.apply {
            val b = SVGAMapBean().apply {
                imageView = mSvgaView
                urlPath = svgaUrl
                type = mSrcType
            }
            val bean: Array<SVGAMapBean> = arrayOf(b)
            startAnimation(bean, clearAllMap)
            putCompleteCallback(b, object : PlayCallback {
                override fun onProgress(progress: Int) {

                }

                override fun onStart() {
                    // finishAction runs when playback reports it has started, not when it ends;
                    // onProgress and onEnd do nothing.
                    finishAction()
                }

                override fun onEnd() {
                }


            })
        }

    }


    /**
     * Saves the previous state, marks the button liked and binds the given Moment before choosing
     * an animation.
     */
    fun doPraise(moment: Moment?) {
        mCachePraise = mIsDoPraise
        mIsDoPraise = true
        mMoment = moment
        // Animation choice: svga_url first, then big_svga_url, each tested with isNullish. For
        // example, a null svga_url with a set big_svga_url plays the big animation.
        if (!isNullish(moment?.emojiData?.svga_url)) {
            var emojiUrl = ""
            emojiUrl = moment?.emojiData?.url ?: ""
            startSVGA(moment?.emojiData?.svga_url) { setEmojiIcon(emojiUrl) }
        } else if (!isNullish(moment?.emojiData?.big_svga_url)) {
            var emojiUrl = ""
            emojiUrl = moment?.emojiData?.url ?: ""
            startSVGA(moment?.emojiData?.big_svga_url) { setEmojiIcon(emojiUrl) }
        } else {
            // In this branch, the animation and the later icon come from the first configured
            // emoji, even when the Moment already has emojiData. That emoji becomes emojiData only
            // when the Moment has none.
            val config = ConfigManager.getInstance().get()
            val emoji = config?.moment_like_emoji?.getOrNull(0)
            if (mMoment?.emojiData == null) mMoment?.emojiData = emoji
            var emojiUrl = ""
            emojiUrl = emoji?.url ?: ""
            startSVGA(emoji?.svga_url) { setEmojiIcon(emojiUrl) }
        }
        mCacheEmojiData = mMoment?.emojiData
        // When emojiData or its id is null, Kotlin's toString on the nullable value sends the text
        // "null" as the id.
        praiseEmoji(true, mMoment?.emojiData?.id.toString(), mApiRequestCallBack)
    }

    fun setCircleVisible(isShow: Boolean) {
        if (isShow) {
            mCircleView?.let { makeVisible(it) }
        } else {
            mCircleView?.let { gone(it) }
        }
    }

    /**
     * Writes directly into the existing layoutParams of both children. A zero or negative value in
     * either dimension leaves both children unchanged.
     */
    fun setButtonSize(width: Int, height: Int) {
        if (width > 0 && height > 0) {
            mSvgaView?.let {
                it.layoutParams.width = width
                it.layoutParams.height = height
            }
            mImageView?.let {
                it.layoutParams.width = width
                it.layoutParams.height = height
            }
        }
    }
}

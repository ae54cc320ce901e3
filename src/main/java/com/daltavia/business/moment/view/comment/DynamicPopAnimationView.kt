/*
 * Shows one comment or like bubble that drifts upward and fades, set up from a DynamicPopConfig.
 * setConfig fills the avatar, emoji, name and text, and picks up the height and the two callbacks.
 * popUpAnim then runs a 10-second vertical move, fading in when the move starts. Once the move is
 * three quarters done, it fades out over 500 ms. The end of the fade-out notifies the
 * PopAnimationListener, and a tap on the root reports to the CommentClickListener. popPause and
 * popResume hold all three animators, and mIsPause also keeps popUpAnim from starting a new run.
 */
package com.daltavia.business.moment.view.comment


import com.daltavia.business.moment.R
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.log6.LogFacade
import app.resources3.AvatarResources
import app.util7.ScreenUtils
import com.cydanix.AnimationHelper
import com.cydanix.gone
import com.cydanix.visible
import com.cydanix.glide.GlideUtils
import com.daltavia.core.uikit.emoji.view.UiKitEmojiconTextView

class DynamicPopAnimationView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private var mView: View? = null

    // 播放回调
    private var mAnimationCallBack: PopAnimationListener? = null

    // 点击回调
    private var mViewElementClickCallBack: CommentClickListener? = null

    // 配置
    private var mConfig: DynamicPopConfig? = null

    private var mRootView: View? = null

    private var mAvatarImageView: ImageView? = null

    private var mEmojinImageView: ImageView? = null

    private var mNiceNameTv: TextView? = null

    private var mCommentContentTv: UiKitEmojiconTextView? = null

    private var startAlpha : ObjectAnimator? = null
    private var endAlpha: ObjectAnimator? = null
    private var translateAnimator: ObjectAnimator? = null
    private var mTranslateY = 0

    /**
     * Only the animator listeners write this; it can be read from outside.
     */
    var mIsPlayStatus = PopPlayStatus.IDLE

    private var standard_height = 935 // 参考高度
    private var standard_offY = -600f // y方向的参考偏移量

    var mIsPause : Boolean = false
    /**
     * Makes sure the fade-out starts once per run: it is set when the fade-out starts and cleared
     * when it ends.
     */
    private var mIsNotify = false

    private fun bindData() {
        // The listener reads mConfig at tap time, so a later setConfig changes what is reported;
        // with no config it reports false and null.
        mRootView?.setOnClickListener {
            mViewElementClickCallBack?.onCommentClick(
                mConfig?.type == "like", mConfig?.id
            )
        }
    }

    /**
     * Null or empty content gives an empty string; API 24 and above use compact mode, older
     * releases use the legacy parser.
     */
    private fun fromHtml(content: String?): CharSequence {
        if (TextUtils.isEmpty(content)) return ""
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
            else -> Html.fromHtml(content)
        }
    }

    private fun init() {
        mView = View.inflate(context, R.layout.dynamic_pop_animation_view, this)
        initView()
        // Runs after initView because it needs mRootView; before that no listener could be
        // attached.
        bindData()
    }

    private fun initView() {
        mView?.let {
            mRootView = it.findViewById(R.id.rootView)
            mAvatarImageView = it.findViewById(R.id.avatar)
            mEmojinImageView = it.findViewById(R.id.emojinImage)
            mNiceNameTv = it.findViewById(R.id.niceName)
            mCommentContentTv = it.findViewById(R.id.commentContent)
        }
    }

    /**
     * Cancels all three animators so a new run does not overlap an old one; cancelling a running
     * move fires its cancel listener, which sets IDLE.
     */
    fun clear() {
        translateAnimator?.cancel()
        endAlpha?.cancel()
        startAlpha?.cancel()
        this.clearAnimation()
    }

    /**
     * Pausing an animator that has not started has no effect; mIsPause also stops the next
     * popUpAnim from starting anything.
     */
    fun popPause() {
        LogFacade.debug("TAG", "emitCommentPop pause ..")
        translateAnimator?.pause()
        endAlpha?.pause()
        startAlpha?.pause()
        mIsPause = true
    }

    fun popResume() {
        translateAnimator?.resume()
        endAlpha?.resume()
        startAlpha?.resume()
        mIsPause = false
    }

    /**
     * Returns true only when the move animator exists and the view is not paused; otherwise the
     * animators are built but none of them starts.
     */
    fun popUpAnim():Boolean {
        clear()

        // Moves from 0 to the scaled offset over 10000 ms, and this drives the whole run.
        translateAnimator = AnimationHelper.createObjectAnimator(
            this, "translationY", 0, null, 10000L, null, 0f, transformOffsetTime(mTranslateY)
        )

        startAlpha = AnimationHelper.createObjectAnimator(this, "alpha", 0, null, 500L, null, 0f, 1f)

        endAlpha = AnimationHelper.createObjectAnimator(
            this, "alpha", 0, null, 500L, null, 1f, 0.0f
        )?.apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Ends the run: clears the once flag, marks COMPLETE, stops the move and hands
                // this view back to the listener.
                override fun onAnimationEnd(animation: Animator) {
                    mIsNotify = false
                    mIsPlayStatus = PopPlayStatus.COMPLETE
                    translateAnimator?.cancel()
                    mAnimationCallBack?.onPopEnd(this@DynamicPopAnimationView)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        translateAnimator?.let { animator ->
            animator.addUpdateListener {
                // This is checked every frame; the flag keeps the fade-out from restarting on
                // later frames past 0.75.
                if (animator.animatedFraction >= 0.75f && !mIsNotify) {
                    mIsNotify = true
                    endAlpha?.start()
                }
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    mRootView?.visible()
                    mIsPlayStatus = PopPlayStatus.PLAYING
                    startAlpha?.start()
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                    mIsPlayStatus = PopPlayStatus.IDLE
                }

                override fun onAnimationRepeat(animation: Animator) {
                    mIsPlayStatus = PopPlayStatus.PLAYING
                }
            })

            if (!mIsPause) {
                animator.start()
                return true
            }
        }

        return false
    }

    /**
     * Scales the reference offset -600 by height over 935: height 935 gives -600, and 467 gives
     * about -299.7, which is upward.
     */
    private fun transformOffsetTime(valueHeight: Int): Float {

        val ret = standard_offY * valueHeight / standard_height

        return ret
    }

    fun setConfig(cfg: DynamicPopConfig?) {
        mConfig = cfg
        // A null config is stored but returns here, so earlier images, texts and callbacks stay in
        // place.
        mConfig ?: return
        GlideUtils.loadImageWithPlaceholder(context, mConfig!!.avatarPath, mAvatarImageView)

        // Only the next popUpAnim reads this, so setConfig must come first for the offset to
        // apply.
        mTranslateY = mConfig!!.height
        if (mConfig!!.emojiPath.isNullOrEmpty()) {
            mEmojinImageView?.gone()
        } else {
            mEmojinImageView?.visible()
            GlideUtils.loadImageResized(context, mConfig!!.emojiPath, mEmojinImageView)
        }

        // Only type "like" gives a bare bubble with no text or name and a transparent background;
        // any other type, null included, shows the HTML content and the name on the comment
        // background.
        if (mConfig!!.type == "like") {
            mCommentContentTv?.gone()
            mNiceNameTv?.gone()
            mRootView?.setBackgroundColor(Color.TRANSPARENT)
        } else {
            // 气泡内容的表情尺寸设为18dp
            mCommentContentTv?.apply {
                setEmojiconSize(ScreenUtils.dpToPx(18f))
                gravity = Gravity.START
                text = fromHtml(mConfig!!.content)
                visible()
            }
            mNiceNameTv?.visible()
            mNiceNameTv?.text = mConfig!!.name
            mRootView?.background = context.resources.getDrawable(AvatarResources.commentBackground)
        }

        mAnimationCallBack = mConfig!!.animationCallBack
        mViewElementClickCallBack = mConfig!!.clickCallBack
    }
}

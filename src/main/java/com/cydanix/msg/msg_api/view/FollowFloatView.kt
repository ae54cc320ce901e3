/*
 * A full-width bar docked at the bottom of its parent that slides in and out, shows two texts and
 * hands taps back to the caller. Each constructor loads both animations first, then inflates the
 * layout into the view itself. bindData fills the texts and sets the tap callbacks, and
 * designLayoutParams pins the bar to the bottom. show() runs the slide-in animation, whose start
 * makes the view visible. hide() runs the slide-out animation, whose end hides the view and calls
 * detachParent(). Both animations are cancelled when the view leaves the window.
 */
package com.cydanix.msg.msg_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.cydanix.msg.msg_api.R
import com.cydanix.msg.msg_api.databinding.MsgViewFollowFloatBinding
import com.daltavia.core.uikit.view.UikitDynamicAddView

class FollowFloatView : UikitDynamicAddView {

    // 动画在 initAnimation 中创建
    // slideInAnim 进入
    // slideOutAnim 退出

    private var mBinding: MsgViewFollowFloatBinding? = null
    private var slideInAnim: Animation? = null
    private var slideOutAnim: Animation? = null

    constructor(context: Context) : super(context) {
        initAnimation()
        mBinding = MsgViewFollowFloatBinding.bind(View.inflate(context, R.layout.msg_view_follow_float, this))
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        initAnimation()
        mBinding = MsgViewFollowFloatBinding.bind(View.inflate(context, R.layout.msg_view_follow_float, this))
    }

    // 绑定数据
    fun bindData(data: StringPair?, doAction: () -> Unit, closeAction: () -> Unit) {
        // Nothing happens if the binding is null. With null data both texts are set to null. Each
        // call replaces the click listeners set by an earlier call.
        mBinding?.apply {
            secondText?.text = data?.first
            firstText?.text = data?.second
            stateText?.setOnClickListener {
                doAction()
            }
            imageView?.setOnClickListener {
                closeAction()
            }
        }
    }

    /**
     * Only RelativeLayout and FrameLayout parents get new full-width, wrap-height params anchored
     * to the bottom. Any other parent keeps the incoming lps unchanged.
     */
    override fun designLayoutParams(lps: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        // 设置在底部
        return if (mParent is RelativeLayout) {
            (RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
                alignWithParent = true
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
        } else if (mParent is FrameLayout) {
            (FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
                gravity = Gravity.BOTTOM
            }
        } else {
            lps
        }
    }

    private fun initAnimation() {
        slideInAnim = AnimationUtils.loadAnimation(context, R.anim.msg_slide_in_bottom)
        slideOutAnim = AnimationUtils.loadAnimation(context, R.anim.msg_slide_out_bottom)

        slideInAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The view becomes visible when the animation starts, so the slide shows from its
                // first frame even if an earlier hide left the view GONE.
                visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        slideOutAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // The view is hidden and detached only once slide-out ends. Doing it earlier would
                // cut the animation short.
                visibility = View.GONE
                detachParent()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    fun hide() {
        // Hiding the view and detaching it are left to the slide-out listener set up in
        // initAnimation.
        startAnimation(slideOutAnim)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        slideInAnim?.cancel()
        slideOutAnim?.cancel()
    }

    fun show() {
        // Both animations are reset so that repeated show and hide cycles start each one from its
        // beginning.
        slideOutAnim?.reset()
        slideInAnim?.reset()
        startAnimation(slideInAnim)
    }
}

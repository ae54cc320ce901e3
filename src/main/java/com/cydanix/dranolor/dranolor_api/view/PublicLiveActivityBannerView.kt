/*
 * Shows an activity banner with an image and text that can slide sideways out of view (collapse)
 * and back (expand) when the toggle label `primaryText` is tapped. `bindData` decides visibility
 * from the current room mode and two remote config switches, merges incoming data into the stored
 * `data`, sizes the image to at most 100 dp per side, and routes taps either to a web page or to a
 * route. `isExpand` and `isPlayingAnim` are shared between `toggleView` and both animations. While
 * an animation runs, further taps are ignored. The expanded state flips only when an animation
 * ends, and `updateExpandOpView` then relabels the toggle.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.common.util.isNullish
import app.config6.ConfigManager
import app.dranolor.state.DranoLorState
import app.image2.ImageLoader
import app.router.config.RequestBuilder.Companion.buildRoute
import app.display.dpToPx
import com.cydanix.gone
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveBannerActivityData
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveActivityViewBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class PublicLiveActivityBannerView : FrameLayout {
    private val TAG: String = PublicLiveActivityBannerView::class.java.simpleName
    /**
     * Inflated as a property initializer, which runs before either constructor body calls
     * `initView`.
     */
    private var mBinding: PublicLiveActivityViewBinding? =
        PublicLiveActivityViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var data: PublicLiveBannerActivityData? = null
    /**
     * Starts as expanded; only the animation end callbacks change it.
     */
    private var isExpand = true
    private var isPlayingAnim = false

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    /**
     * 展开view
     */
    private fun expandView() {
        mBinding?.apply {
            // Slides the children from this view's width back to 0 over 500 ms. For example, with a
            // 300 px view they move from 300 to 0.
            val valueAnimator = ValueAnimator.ofFloat(
                width.toFloat(), 0f
            )
            valueAnimator.addUpdateListener {
                val value = it.animatedValue as? Float ?: return@addUpdateListener
                imageView.translationX = value
                secondaryText.translationX = value
            }
            valueAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The state and the label change only after the slide has finished.
                    isExpand = true
                    isPlayingAnim = false
                    updateExpandOpView()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            valueAnimator.duration = 500
            valueAnimator.start()
            isPlayingAnim = true
        }
    }

    /**
     * `bindData(null)` hides the view until real data arrives, because every path through
     * `bindData` with null data sets it gone.
     */
    private fun initView() {
        bindData(null)
        mBinding?.primaryText?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                toggleView()
            }
        })
    }

    /**
     * Taps during an animation are ignored, so two animators can never move the children at the
     * same time.
     */
    private fun toggleView() {
        if (isPlayingAnim) {
            return
        }
        if (isExpand) {
            zoomOutView()
        } else {
            expandView()
        }
    }

    /**
     * The expanded label is fixed; the collapsed label uses `data.toExpendTxt` when it is not
     * nullish and falls back to the default text otherwise.
     */
    private fun updateExpandOpView() {
        mBinding?.apply {
            if (isExpand) {
                primaryText.setBackgroundResource(ResourceIds.expandOpBackground)
                primaryText.setText("收起>")
            } else {
                primaryText.setBackgroundResource(ResourceIds.collapseOpBackground)
                if (isNullish(data?.toExpendTxt)) {
                    primaryText.setText("<展开活动")
                } else {
                    primaryText.setText( data?.toExpendTxt ?: "<展开活动")
                }
            }
        }
    }

    /**
     * 收起view
     */
    private fun zoomOutView() {
        mBinding?.apply {
            // Slides the children from 0 to the view's width over 500 ms, so with a 300 px view
            // they end 300 px to the right.
            val valueAnimator = ValueAnimator.ofFloat(
                0f, width.toFloat()
            )
            valueAnimator.addUpdateListener {
                val value = it.animatedValue as? Float ?: return@addUpdateListener
                imageView.translationX = value
                secondaryText.translationX = value
            }
            valueAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    isExpand = false
                    isPlayingAnim = false
                    updateExpandOpView()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            valueAnimator.duration = 500
            valueAnimator.start()
            isPlayingAnim = true
        }
    }

    fun bindData(data: PublicLiveBannerActivityData?) {

        // In room mode 24 or 100 the view is hidden and the incoming data is not stored.
        if (DranoLorState.currentRoom?.mode == 24
            || DranoLorState.currentRoom?.mode == 100){
            gone()
            return
        }

        // android控制入口
        val activity_banner_switch = ConfigManager.getModuleConfigHolder().get()?.public_live_banner?.activity_banner_switch
        val activity_banner_expand_switch = ConfigManager.getModuleConfigHolder().get()?.public_live_banner?.activity_banner_expand_switch

        // Both config switches must be exactly true; a missing config or null switch hides the
        // view.
        if (activity_banner_switch != true || activity_banner_expand_switch != true) {
            visibility = View.GONE
            return
        }

        // Visibility follows the incoming argument, not the merged data.
        visibility = if (data == null) View.GONE else View.VISIBLE
        // The first data is stored as given; later calls pass the new value, even null, to
        // `refreshNewData` on the stored data.
        if (this.data == null) {
            this.data = data
        } else {
            this.data = this.data?.refreshNewData(data)
        }

        mBinding?.apply {
            val iconWidth = this@PublicLiveActivityBannerView.data?.width
            val iconHeight = this@PublicLiveActivityBannerView.data?.height
            var width = iconWidth
            var height = iconHeight

            // Each side is capped at 100 dp on its own, so aspect ratio is not kept: where 100 dp
            // is 300 px, width 500 and height 200 become 300 by 200.
            if (width != null && width > dpToPx(100)) {
                width = dpToPx(100)
            }
            if (height != null && height > dpToPx(100)) {
                height = dpToPx(100)
            }
            val layoutParams = imageView.layoutParams
            // A null dimension leaves the current layout value in place.
            if (width != null) {
                layoutParams.width = width
            }
            if (height != null) {
                layoutParams.height = height
            }
            layoutParams?.let { imageView.layoutParams = it }
            // The image is loaded only when `bgUrl` is not nullish; otherwise the previously shown
            // image stays.
            if (!isNullish(this@PublicLiveActivityBannerView.data?.bgUrl)) {
                ImageLoader.loadImage(imageView, this@PublicLiveActivityBannerView.data?.bgUrl)
            }

            if (!isNullish(this@PublicLiveActivityBannerView.data?.text)) {
                secondaryText.text = this@PublicLiveActivityBannerView.data?.text ?: ""
                secondaryText.visibility = View.VISIBLE
            } else {
                secondaryText.visibility = View.GONE
            }

            // The listener is replaced on each bind and reads `data` when tapped, so it always
            // uses the latest merged data.
            contentLayout.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    val url: String? = this@PublicLiveActivityBannerView.data?.jump_h5_url
                    val ios: String? =
                        this@PublicLiveActivityBannerView.data?.android_jump_route
                    //跳转H5
                    if (!isNullish(url)) {
                        buildRoute("/webview").callFactory("url", url)
                            .build()
                    } else if (ios != null && !isNullish(ios)) {
                        buildRoute(ios).build()
                    }
                }
            })


            updateExpandOpView()
            // When rebinding while collapsed, the offset is applied again so the new content stays
            // out of view. Before layout the width is 0, so 79 dp is used instead.
            if (!isExpand) {
                // 手动收起
                val viewWidth = this@PublicLiveActivityBannerView.width
                val toValue = if (viewWidth <= 0) {
                    dpToPx(79).toFloat()
                } else {
                    viewWidth.toFloat()
                }
                imageView.translationX = toValue
                secondaryText.translationX = toValue
            }
        }
    }

    /**
     * Same effect as calling `bindData` directly.
     */
    fun onDataChanged(data: PublicLiveBannerActivityData?) {
        bindData(data)
    }
}

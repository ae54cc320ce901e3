/*
 * A full-screen overlay that highlights a rectangle around an anchor view, can show a pulsing hand
 * near a second anchor, and removes itself on a tap, the back key, or when that hand anchor leaves
 * the window. Callers go through showForActivity or createAndShow, which add the view to a
 * container, fade it in, mark it showing and post showWhenAttached. showWhenAttached runs update,
 * which sizes the highlight and installs the touch handling, and starts checkShouldShowing. Every
 * coroutine runs in viewScope, which onDetachedFromWindow cancels after starting dismissGuide.
 */
package com.quararo.game.game_redpackage.view

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

import androidx.core.view.ViewCompat

import com.quararo.game.game_redpackage.databinding.ViewRedPacketJalveRixFullScreenBinding
import com.cydanix.AnimationHelper
import com.cydanix.dpToPxInt
import com.cydanix.makeInvisible
import com.cydanix.makeVisible

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.apm.ApmSdk
import app.garden.ui.GardenAnimator
import app.logging.LogManager
import app.logging.sink.LogWriter
import drawables.ShowAreaDrawables
import router.Router
import app.spine.ViewLocationUtil
import location.convertRectForView

class RedPackageJalveRixFullScreenView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    interface DismissListener
    enum class ClickArea {
        ALL, GUIDE_AREA,
    }

    private lateinit var binding: ViewRedPacketJalveRixFullScreenBinding

    /**
     * Read by update's touch listener and by dispatchKeyEventPreIme, where only GUIDE_AREA makes
     * the back key close the guide.
     */
    private var mClickArea = ClickArea.ALL
    private var mExtend = DEFAULT_EXTEND
    /**
     * Set only by showHandAnim, and it is the only anchor checkShouldShowing polls.
     */
    private var mHandAnchorView: View? = null
    private var mMainAnchorView: View? = null
    private var mTipsText1 = ""
    private var mTipsText2: String? = null
    private var mTipsAnchorView: View? = null
    private var checkShouldShowingJob: Job? = null
    var onDismissListener: DismissListener?
        get() = null
        set(value) {}

    private var eventJob: Job? = null
    private var tipsAnimator: AnimatorSet? = null
    private var tipsAnimJob: Job? = null
    internal var handAnimJob: Job? = null
    /**
     * Runs on the main thread, so these jobs can touch views directly. Once cancelled in
     * onDestroy, later launches on it never run, so a detached instance should not be reused.
     */
    private val viewScope = MainScope()

    var isShowing = false
        private set

    init {
        binding = ViewRedPacketJalveRixFullScreenBinding.inflate(LayoutInflater.from(context), this)
        isFocusableInTouchMode = true
        requestFocus()
    }

    private fun checkShouldShowing() {
        checkShouldShowingJob?.cancel()
        // Dismisses the guide once the hand anchor view is no longer attached.
        checkShouldShowingJob = viewScope.launch {
            // The field can still be null on the first pass, and null != false keeps the loop
            // going. Cancelling the job stops it by throwing from delay.
            while (checkShouldShowingJob?.isActive != false) {
                delay(500)
                // A null anchor gives null == false, which is false, so without showHandAnim this
                // loop never dismisses.
                if (mHandAnchorView?.isAttachedToWindow == false) {
                    dismissGuide()
                }
            }
        }
    }

    private fun onDestroy() {
        dismissGuide()
        viewScope.cancel()
    }

    /**
     * Called on the finger-up before the guide dismisses, with the root view as the argument.
     */
    var onClickGuideAreaListener: View.OnClickListener? = null
    @SuppressLint("ClickableViewAccessibility")
    /**
     *
     * @param mainAnchorView    鼠标点击区域
     * @param extend            延展范围
     * @param clickArea         点击范围
     */
    private fun update(mainAnchorView: View, extend: Int = DEFAULT_EXTEND, clickArea: ClickArea = ClickArea.ALL) {
        mMainAnchorView = mainAnchorView
        mExtend = extend
        mClickArea = clickArea
        // The anchor's window location is converted into this view's coordinates, so the highlight
        // and the touch test share one space.
        val mainViewRect = convertRectForView(ViewLocationUtil.getViewLocation(mainAnchorView), this)

        // The rectangle grows by extend on every side. For example, x=100, y=200, 50x30 with
        // extend 10 becomes x=90, y=190, 70x50.
        val viewRectF = mainViewRect.apply {
            x -= extend
            y -= extend
            width += 2 * extend
            height += 2 * extend
        }

        binding.root.setOnTouchListener { v, event ->
            when (clickArea) {
                ClickArea.ALL -> performClickEvent(event, v)
                ClickArea.GUIDE_AREA -> {
                    // 遮罩外不响应
                    val withinBounds = event.x > viewRectF.x && event.x < viewRectF.x + viewRectF.width && event.y > viewRectF.y && event.y < viewRectF.y + viewRectF.height
                    if (withinBounds) {
                        performClickEvent(event, v)
                    }
                }
            }
            // Every touch is consumed, so views under the overlay never get one. In GUIDE_AREA
            // mode, touches outside the rectangle are swallowed with no action.
            true
        }
        binding.guideOverlay.updateShowAreaByDrawable(
            res = ShowAreaDrawables.SHOW_AREA_DRAWABLE,
            startX = viewRectF.x,
            startY = viewRectF.y,
            areaWidth = viewRectF.width,
            areaHeight = viewRectF.height
        )
    }

    private fun performClickEvent(event: MotionEvent, v: View) {
        // Only the finger-up is checked, so where the finger went down does not matter.
        if (event.action == MotionEvent.ACTION_UP) {
            onClickGuideAreaListener?.onClick(v)
            if (isShowing) dismissGuide()
        }
    }

    fun dismissGuide() {
        // Cleared at once, before the fade, so a second finger-up does not dismiss again.
        isShowing = false
        // Passing a SupervisorJob makes it the coroutine's parent instead of viewScope's job, so
        // the viewScope.cancel() in onDestroy does not stop this fade-out and removal.
        viewScope.launch(SupervisorJob()) {
            AnimationHelper.fadeOut(this@RedPackageJalveRixFullScreenView)
            (parent as? ViewGroup)?.removeView(this@RedPackageJalveRixFullScreenView)
        }
    }

    private fun handleBackPress() {
        dismissGuide()
    }

    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        // Only the finger-up of back is consumed, and only in GUIDE_AREA mode. In ALL mode, and
        // for the key-down, the event goes to super. The init block requests focus so these key
        // events arrive.
        if (mClickArea != ClickArea.ALL && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            handleBackPress()
            return true
        }
        return super.dispatchKeyEventPreIme(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Debug text only; it is not written anywhere.
        StringBuilder().append("dispatchTouchEvent: ev=").append(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the view in dismissGuide also detaches it, so dismissGuide runs again. The
        // parent is null by then, and the safe cast skips removal.
        onDestroy()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Debug text only; it is not written anywhere.
        StringBuilder().append("onInterceptTouchEvent: ev=").append(ev)
        return super.onInterceptTouchEvent(ev)
    }

    fun showHandAnim(anchorView: View, handOffset: Int = 0) {
        mHandAnchorView = anchorView
        // Hidden until the posted block has positioned it, so it never appears at a stale place.
        binding.handView.makeInvisible()
        // Posted so layout has run and handView.width and the anchor location are measured.
        post {
            val anchorViewRect = convertRectForView(ViewLocationUtil.getViewLocation(anchorView), this)
            val rtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
            // Centre of the anchor plus the offset. With x=100, width 80, hand width 40 and offset
            // 10, LTR gives 150 (left edge 10 past centre 140), and RTL gives 90 (right edge 10
            // before centre).
            binding.handView.x = anchorViewRect.x.toFloat() + if (rtl) {
                anchorViewRect.width / 2 - binding.handView.width - handOffset
            } else {
                anchorViewRect.width / 2 + handOffset
            }
            binding.handView.y = anchorViewRect.y.toFloat() + anchorViewRect.height / 2
            handAnimJob?.cancel()
            handAnimJob = viewScope.launch {
                // The first pulse comes after 750 ms, then one every 2000 ms until the job is
                // cancelled.
                while (handAnimJob?.isActive != false) {
                    delay(750)
                    GardenAnimator.playScalePulse(binding.handView).start()
                    delay(1250)
                }
            }
            binding.handView.makeVisible()
        }
    }

    companion object {
        private const val TAG = "JalveRix"

        private val DEFAULT_EXTEND = 40.dpToPxInt()

        fun getDefaultExtend(): Int = DEFAULT_EXTEND

        fun findContainer(window: Window): ViewGroup? {
            // The also block runs only when the route does not return a ViewGroup, logging and
            // reporting the fallback. If decorView is not a ViewGroup either, the result is null.
            return (Router.buildRoute("/main/fragment/get/container").navigate() as? ViewGroup)
                ?: (window.decorView as? ViewGroup).also {
                    val log = "MainFragment未获取到，使用window.decorView=${window.decorView}"
                    LogManager.getService(LogWriter::class.java)?.d("tag-mining", log)
                    ApmSdk.storage.report("/main/fragment/get/container/error", mapOf("log" to log))
                }
        }

        fun showForActivity(
            context: Context, guideAnchorView: View,
            extend: Int = getDefaultExtend(),
            clickArea: ClickArea = ClickArea.ALL,
        ): RedPackageJalveRixFullScreenView? {
            // Returns null when the anchor is detached or the context is not an Activity itself.
            if (!guideAnchorView.isAttachedToWindow) return null
            val window = (context as? Activity)?.window ?: return null
            return createAndShow(window, guideAnchorView, extend, clickArea)
        }

        fun createAndShow(
            window: Window, guideAnchorView: View,
            extend: Int,
            clickArea: ClickArea,
        ): RedPackageJalveRixFullScreenView {
            val guideView = RedPackageJalveRixFullScreenView(window.context).apply {
                layoutParams = ViewGroup.LayoutParams(-1, -1)
            }
            // With a null container the view is never added, yet it is still returned and marked
            // showing.
            findContainer(window)?.addView(guideView)
            guideView.viewScope.launch {
                AnimationHelper.fadeIn(guideView)
            }
            guideView.isShowing = true

            // Posted so the guide is laid out before coordinates are converted. If the anchor has
            // been detached by then, showWhenAttached dismisses instead.
            guideView.post { showWhenAttached(guideAnchorView, guideView, extend, clickArea) }
            return guideView
        }

        private fun showWhenAttached(
            guideAnchorView: View,
            guideView: RedPackageJalveRixFullScreenView,
            extend: Int,
            clickArea: ClickArea,
        ) {
            if (guideAnchorView.isAttachedToWindow) {
                guideView.update(guideAnchorView, extend, clickArea)
                guideView.checkShouldShowing()
            } else guideView.dismissGuide()
        }
    }
}

/*
 * Shows a full-screen guide overlay on the main container. It dims everything except a padded
 * rectangle around an anchor view, and can add a pulsing hand and a hopping tip bubble near other
 * anchors. The overlay is built through show/createGuideView, which attach it, fade it in and lay
 * out the cutout after the next layout pass. The three anchors and their texts are stored in
 * fields so that each GameState.Stopped event can redraw the overlay. All loops run in one
 * MainScope, which is cancelled when the view leaves the window.
 */
package com.velneto.game.mining.view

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
import com.cydanix.AnimationHelper
import com.cydanix.dpToPxInt
import com.cydanix.makeInvisible
import com.cydanix.makeVisible
import com.velneto.game.mining.databinding.ViewMiningGameJalveRixFullScreenBinding
import com.velneto.game.mining.dialog.GardenGameDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.apm.ApmSdk
import app.event.bus.FlowEventBus
import garden.event.GameState
import app.spine.ViewLocationUtil
import location.convertRectForView
import app.logging.LogManager
import app.logging.sink.LogWriter
import app.jalverix.GardenGameDataRepository
import res.R
import router.Router
import app.garden.ui2.HandHintAnimator
import app.garden.ui2.PriceTextFormatter

class MiningGameJalveRixFullScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Selects the tip background drawable and whether the bubble sits above the anchor (TOP) or
     * overlaps its lower edge (both BOTTOM values).
     */
    enum class TipsBgShowType {
        TOP,
        BOTTOM_START,
        BOTTOM_END
    }

    /**
     * ALL lets a touch anywhere dismiss the overlay; GUIDE_AREA only reacts inside the padded
     * cutout and also enables back-key dismissal.
     */
    enum class ClickArea {
        ALL,
        GUIDE_AREA
    }

    fun interface OnDismissListener{
        fun onDismiss()
    }

    /**
     * Assigned in init before any other member uses it.
     */
    private lateinit var binding: ViewMiningGameJalveRixFullScreenBinding
    var isShowing = false
        private set
    private val viewScope = MainScope()
    private var eventJob: Job? = null
    private var checkShouldShowingJob: Job? = null

    /**
     * These three values are kept so the Stopped event handler can rebuild the same cutout.
     */
    private var mMainAnchorView: View? = null
    private var mExtend: Int = DEFAULT_EXTEND
    private var mClickArea: ClickArea = ClickArea.ALL

    var mHandAnchorView: View? = null
    var handAnimJob: Job? = null

    var mTipsAnchorView: View? = null
    var mTipsText1: String = ""
    var mTipsText2: String? = null
    var tipsAnimJob: Job? = null
    var tipsAnimator: AnimatorSet? = null


    var onDismissListener: OnDismissListener? = null
    var onClickGuideAreaListener: View.OnClickListener? = null

    companion object {

        private const val TAG = "JalveRix"
        private val DEFAULT_EXTEND = dpToPxInt(40)
        fun getDefaultExtend(): Int = DEFAULT_EXTEND

        /**
         * Returns null when risk review is active, a GardenGameDialog is active, the anchor is not
         * attached, or the context is not an Activity; otherwise it returns a view that is already
         * added and fading in.
         */
        fun show(context: Context, guideAnchorView: View, extend: Int = getDefaultExtend(), clickArea: ClickArea = ClickArea.ALL): MiningGameJalveRixFullScreenView? {
            // 风控审核中，不能显示
            if (GardenGameDataRepository.isRiskReviewing()) {
                return null
            }

            //如果弹窗盖着，也不能显示
            if (GardenGameDialog.isActive()) {
                return null
            }

            if (!guideAnchorView.isAttachedToWindow) {
                return null
            }

            var existingView: MiningGameJalveRixFullScreenView? = null
            (context as? Activity)?.let { activity ->
                val decorView = activity.window
                existingView = createGuideView(decorView, guideAnchorView, extend, clickArea)
            }
            return existingView
        }

        /**
         * isShowing is set right away, but the cutout is only computed inside post, after layout,
         * so the anchor location is measured. If the anchor has been detached by then, the overlay
         * dismisses itself instead.
         */
        fun createGuideView(window: Window, guideAnchorView: View, extend: Int, clickArea: ClickArea): MiningGameJalveRixFullScreenView {
            val guideView = MiningGameJalveRixFullScreenView(window.context)
            guideView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val container = findContainer(window)
            container?.addView(guideView)
            guideView.viewScope.launch {
                AnimationHelper.fadeIn(guideView)
            }

            guideView.isShowing = true
            guideView.post {
                if (guideAnchorView.isAttachedToWindow) {
                    guideView.update(guideAnchorView, extend, clickArea)
                    guideView.checkShouldShowing()
                } else {
                    guideView.dismissGuide()
                }
            }
            guideView.subscribeEvent()
            return guideView
        }

        /**
         * Prefers the container returned by the router; when that lookup fails, it logs and
         * reports the fallback and uses the window's decor view.
         */
        fun findContainer(window: Window): ViewGroup? {
            return Router.buildRoute("/main/fragment/get/container").get() as? ViewGroup
                ?: run {
                    // 获取不到主Fragment容器时，退回使用window.decorView
                    val des = "MainFragment未获取到，使用window.decorView=${window.decorView}"
                    LogManager.getService(LogWriter::class.java)?.d("tag-mining", des)
                    ApmSdk.getInstance().report("/main/fragment/get/container/error", mapOf("log" to des))
                    (window.decorView) as? ViewGroup
                }
        }
    }

    init {
        binding = ViewMiningGameJalveRixFullScreenBinding.inflate(LayoutInflater.from(context), this)
        mExtend = DEFAULT_EXTEND
        mTipsText1 = ""
        mClickArea = ClickArea.ALL
        // Taking focus lets the overlay receive the back key in dispatchKeyEventPreIme.
        this.isFocusableInTouchMode = true
        this.requestFocus()
    }

    /**
     * Polls every 500 ms and dismisses once the hand anchor has been set and is detached; with no
     * hand anchor, it never dismisses. Because of `!= false`, the loop also runs while the job
     * field is still null, and it ends when the job is cancelled during delay.
     */
    private fun checkShouldShowing() {
        checkShouldShowingJob?.cancel()
        checkShouldShowingJob = viewScope.launch {
            while (checkShouldShowingJob?.isActive != false) {
                delay(500)
                if (mHandAnchorView?.isAttachedToWindow == false) {
                    dismissGuide()
                }
            }
        }
    }

    private fun handleBackPress() {
        dismissGuide()
    }

    /**
     * dismissGuide launches its fade-out with a fresh Job(), so that coroutine is not a child of
     * viewScope's job and is not stopped by the cancel that follows.
     */
    private fun onDestroy() {
        dismissGuide()
        viewScope.cancel()
    }

    /**
     * Only ACTION_UP counts as a click. The listener runs even when the overlay is already
     * dismissed, but dismissGuide runs only while showing.
     */
    private fun performClickEvent(ev: MotionEvent, view: View){
        if (ev.action == MotionEvent.ACTION_UP) {
            onClickGuideAreaListener?.onClick(view)
            if (isShowing) {
                dismissGuide()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun update(mainAnchorView: View, extend: Int = DEFAULT_EXTEND, clickArea: ClickArea = ClickArea.ALL) {
        // 保存mainAnchorView
        this.mMainAnchorView = mainAnchorView
        this.mExtend = extend
        this.mClickArea = clickArea

        // 遮罩层更新高亮区域
        val rect = convertRectForView(ViewLocationUtil.getViewLocation(mainAnchorView), this)
        // Pads the anchor bounds by extend on every side. Example: anchor x=100, y=200, w=50, h=30
        // with extend 40 gives x=60, y=160, w=130, h=110.
        rect.x -= extend
        rect.y -= extend
        rect.width += extend*2
        rect.height += extend*2

        // The listener always returns true, so every touch is consumed and nothing beneath the
        // overlay receives it, including taps outside the cutout in GUIDE_AREA mode.
        binding.root.setOnTouchListener { view, motionEvent ->
            when(clickArea) {
                ClickArea.ALL -> {
                    performClickEvent(motionEvent, view)
                }
                ClickArea.GUIDE_AREA -> {
                    // Uses strict comparisons, so a touch exactly on the cutout border is ignored.
                    if (motionEvent.x > rect.x && motionEvent.x < rect.x+rect.width && motionEvent.y > rect.y && motionEvent.y < rect.y+rect.height) {
                        performClickEvent(motionEvent, view)
                    }
                }
            }
            true
        }

        binding.overlayView.updateShowAreaByDrawable(
            R.drawable.maskDrawable,
            rect.x, rect.y, rect.width, rect.height)
    }

    private fun subscribeEvent() {
        eventJob = viewScope.launch {
            // Each Stopped event re-lays out the mask with the stored mExtend and mClickArea.
            // The hand and tips are redrawn with default offsets and styling.
            FlowEventBus.subscribe(GameState.Stopped::class).collect {
                    mMainAnchorView?.let {
                        update(it, mExtend, mClickArea)
                    }
                    mHandAnchorView?.let {
                        showHandAnim(it)
                    }

                    mTipsAnchorView?.let{
                        showTipsAnim(it, mTipsText1, mTipsText2)
                    }
                }
        }
    }

    /**
     * The isShowing guard makes repeated calls no-ops, so the dismiss listener fires once. It is
     * notified before the fade-out starts, not after removal.
     */
    fun dismissGuide() {
        if (!isShowing) return
        isShowing = false
        onDismissListener?.onDismiss()
        viewScope.launch(Job()) {
            AnimationHelper.fadeOut(this@MiningGameJalveRixFullScreenView)
            (parent as? ViewGroup)?.removeView(this@MiningGameJalveRixFullScreenView)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        // With ClickArea.ALL, the back key is passed on unhandled; only on key-up in GUIDE_AREA
        // mode does it dismiss the overlay.
        if (mClickArea != ClickArea.ALL) {
            if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                handleBackPress()
                return true
            }
        }
        return super.dispatchKeyEventPreIme(event)
    }

    /**
     * Detaching cancels viewScope, which stops the polling, event, hand and tip loops launched in
     * it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestroy()
    }

    /**
     * The hand is hidden until its position is computed after layout, so it does not appear at a
     * stale spot.
     */
    fun showHandAnim(anchorView: View, xOffset: Int = 0) {
        mHandAnchorView = anchorView
        binding.handView.makeInvisible()
        post {
            val rect = convertRectForView(ViewLocationUtil.getViewLocation(anchorView), this)
            // In LTR, the hand's left edge sits at the anchor's horizontal centre plus xOffset; in
            // RTL, its right edge sits at the centre minus xOffset. Example: rect x=100, w=80,
            // hand width 40, xOffset 10 gives LTR x=150 and RTL x=90.
            val xPos = if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                rect.width / 2 - binding.handView.width - xOffset
            } else {
                rect.width / 2 + xOffset
            }
            binding.handView.x = rect.x.toFloat() + xPos
            // The hand's top edge is placed at the anchor's vertical centre.
            binding.handView.y = rect.y.toFloat() + rect.height / 2

            // Cancelling the previous loop keeps repeated calls, such as Stopped redraws, from
            // stacking pulse loops.
            handAnimJob?.cancel()
            // Waits 750 ms, pulses, then waits 1250 ms, giving one pulse every 2000 ms.
            handAnimJob = viewScope.launch {
                while( handAnimJob?.isActive != false){
                    delay(750)
                    HandHintAnimator.createPulseAnimation(binding.handView).start()
                    delay(1250)
                }
            }
            binding.handView.makeVisible()
        }
    }

    /**
     * Only the anchor and the two texts are stored for redraws; xOffset, highLight and
     * tipsBgShowType are not kept.
     */
    fun showTipsAnim(anchorView: View, text1: String, text2: String? = null, xOffset: Int = 0, highLight : Boolean = false, tipsBgShowType: TipsBgShowType = TipsBgShowType.TOP) {
        // The unit suffix is added here at render time, so the stored mTipsText2 stays raw.
        val styledText = if (text2 != null) {
            "${text2}元"
        } else null

        mTipsText1 = text1
        // 保存原始文本，刷新时重新拼接单位
        mTipsText2 = text2

        mTipsAnchorView = anchorView
        binding.tips.makeInvisible()

        // 设置样式化文本
        binding.tips.text = if(highLight){
            val colorB04 = resources.getString(R.string.tipsHighlight)
            PriceTextFormatter.highlightMatch(context, text1, colorB04)
        } else {
            PriceTextFormatter.formatPriceSpan(context, text1, styledText)
        }

        when (tipsBgShowType){
            TipsBgShowType.TOP -> {
                binding.tips.setBackgroundResource(R.drawable.tipsBgTop)
            }
            TipsBgShowType.BOTTOM_START -> {
                binding.tips.setBackgroundResource(R.drawable.tipsBgBottomStart)
            }
            TipsBgShowType.BOTTOM_END -> {
                binding.tips.setBackgroundResource(R.drawable.tipsBgBottomEnd)
            }
        }


        post {
            val rect = convertRectForView(ViewLocationUtil.getViewLocation(anchorView), this)

            // Stops the last hop animation and the previous loop before re-positioning, so an old
            // hop does not keep moving the bubble.
            tipsAnimator?.cancel()
            tipsAnimJob?.cancel()

            // 计算TextView的位置
            // 先移动到锚点中心
            binding.tips.x = rect.x.toFloat() + rect.width / 2 - binding.tips.width / 2
            // 再根据布局方向调整偏移
            if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                binding.tips.x = binding.tips.x - xOffset
            } else {
                binding.tips.x = binding.tips.x + xOffset
            }

            // 然后根据tipsBgShowType参数决定显示在锚点的上方还是下方
            when (tipsBgShowType) {
                TipsBgShowType.TOP -> {
                    // 显示在锚点顶部，留出20dp的间距
                    binding.tips.y = rect.y.toFloat() - binding.tips.height - dpToPxInt(20)
                }
                TipsBgShowType.BOTTOM_START -> {
                    // 显示在锚点底部，向上偏移30dp
                    binding.tips.y = rect.y.toFloat() + rect.height-dpToPxInt(30)
                }
                TipsBgShowType.BOTTOM_END -> {
                    // 显示在锚点底部，向上偏移30dp
                    binding.tips.y = rect.y.toFloat() + rect.height-dpToPxInt(30)
                }

            }

            // Starts a new hop every 2000 ms and keeps only the latest animator for later
            // cancellation.
            tipsAnimJob = viewScope.launch {
                while (tipsAnimJob?.isActive != false) {
                    // 创建并播放弹跳动画
                    val anim = HandHintAnimator.createHopAnimation(binding.tips)
                    anim.start()
                    tipsAnimator = anim

                    delay(2000)
                }
            }

            binding.tips.makeVisible()
        }
    }
}

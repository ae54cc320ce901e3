/*
 * A guide popup that attaches itself full-size to a target container, places a tip bubble and icon
 * just above an anchor view, and hops the tip every two seconds. show stores the callback, adds
 * the view hidden and posts to the anchor. relocation positions the views and then calls showAnim,
 * which restarts the hop loop. Detaching stops the loop, reattaching while visible restarts it,
 * and dismiss stops it, removes the view and fires onDismiss.
 */
package com.velneto.game.mining.view.guideview

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.common3.launch
import app.garden.guide.GuideBase
import app.garden.ui2.HandHintAnimator
import app.spine.ViewLocationUtil
import app.spine.convertRectForView
import com.cydanix.dpToPxInt
import com.cydanix.gone
import com.cydanix.makeInvisible
import com.cydanix.makeVisible
import com.velneto.game.mining.databinding.ViewMiningFamilyTipsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import popup.PopupView

class FamilySwitchTabWeakGuideTipsView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0, styleRes: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr, styleRes), PopupView {

    /**
     * Lets the bubble overhang the anchor's center by this much, so its tail side extends past
     * that center.
     */
    private val MARGIN_END = 18.dpToPxInt()

    private lateinit var binding: ViewMiningFamilyTipsBinding

    private var tipsAnimator: AnimatorSet? = null

    private var tipsAnimJob: Job? = null

    private var onDismiss: (() -> Unit)? = null

    init {
        binding = ViewMiningFamilyTipsBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun relocation(parent: ViewGroup, toView: View) {
        val textRect = ViewLocationUtil.getViewLocation(binding.tipsStealPlaymate)
        val itemRect = ViewLocationUtil.getViewLocation(toView)
        // Example in LTR: an anchor at x=100 with width 80 and a bubble 200 wide gives
        // 100+40-200+18=-42, which puts the bubble's right edge 18px past the center. In RTL the
        // same anchor gives 140-18=122 for the left edge.
        textRect.x = if (isRtl()) {
            itemRect.x + itemRect.width / 2 - MARGIN_END
        } else {
            itemRect.x + itemRect.width / 2 - textRect.width + MARGIN_END
        }
        // The bubble's bottom overlaps the anchor's top by 6dp.
        textRect.y = itemRect.y - textRect.height + 6.dpToPxInt()
        // Rects are in window coordinates, so they are converted into the parent's space before
        // being assigned to x and y.
        val relocatedTextRect = textRect.convertRectForView(parent)
        binding.tipsStealPlaymate.x = relocatedTextRect.x.toFloat()
        binding.tipsStealPlaymate.y = relocatedTextRect.y.toFloat()
        // The icon sits 33dp above the bubble: 50dp before its left edge in LTR, and 50dp before
        // its right edge in RTL.
        binding.familyIcon.apply {
            if (isRtl()) {
                x = binding.tipsStealPlaymate.x + binding.tipsStealPlaymate.width - 50.dpToPxInt()
                y = binding.tipsStealPlaymate.y - 33.dpToPxInt()
            } else {
                x = binding.tipsStealPlaymate.x - 50.dpToPxInt()
                y = binding.tipsStealPlaymate.y - 33.dpToPxInt()
            }
        }
        showAnim()
    }

    private fun showAnim() {
        tipsAnimJob?.cancel()
        tipsAnimator?.cancel()
        // A view dismissed before the posted relocation ran is off the window: no loop starts.
        if (!isAttachedToWindow) return
        // Clears any leftover offset so each hop starts from the origin.
        binding.root.x = 0f
        binding.root.y = 0f
        tipsAnimJob = MainScope().launch {
            // Each pass builds and starts a fresh hop, then waits 2000ms, until the job is
            // cancelled.
            while (tipsAnimJob?.isActive != false) {
                tipsAnimator = HandHintAnimator.createHopAnimation(binding.root).apply {
                    start()
                }
                delay(2000)
            }
        }
    }

    override var info: GuideBase? = null

    override suspend fun canShow(): Boolean {
        // A null info, functions or canShowFun yields false.
        return info?.functions?.canShowFun?.invoke() == true
    }

    override fun dismiss() {
        gone()
        (parent as? ViewGroup)?.removeView(this)
        tipsAnimJob?.cancel()
        tipsAnimator?.cancel()
        binding.root.x = 0f
        binding.root.y = 0f
        onDismiss?.invoke()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a loop that was cancelled earlier, for example by a detach, restarts; a null job
        // means nothing has started yet.
        if (tipsAnimJob?.isCancelled == true && visibility == View.VISIBLE) {
            showAnim()
        }
    }

    override fun onDetachedFromWindow() {
        tipsAnimJob?.cancel()
        tipsAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    override val isShowing: Boolean
        get() = tipsAnimJob?.isCompleted == false


    override fun show(scope: CoroutineScope, info: GuideBase, onDismiss: (() -> Unit)?) {
        this.onDismiss = onDismiss
        this.info = info
        if (isShowing) {
            return
        }
        makeInvisible()
        val targetParent = info.targets.container.get()
        val targetView = info.targets.anchor.get()
        // Adds itself only when it has no parent, so repeated calls don't attach it twice.
        if (parent == null && targetParent != null) {
            val lp = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
            targetParent.addView(this, lp)
        }
        // Posting waits until the anchor is laid out, so the widths read in relocation are valid;
        // a null anchor leaves the view invisible.
        targetView?.post {
            relocation(this, targetView)
            makeVisible()
        }
    }

}

/*
 * Hosts five interaction buttons that pop in and out together. Tapping imageView1 toggles the
 * expanded state, and each change fades and scales the five action roots with a staggered delay.
 * bindActions fills three priced slots and two unpriced slots from a list. Every slot click passes
 * its action to the registered listener and then collapses the menu. setExpanded and
 * playExpandAnimation share expanded, animating and runningSet: animating blocks new animated
 * changes until the running set ends, while a non-animated call cancels that set and snaps every
 * view to its final state.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.telrozo.bean.CpTelroZoInteractAction
import com.cydanix.dranolor.dranolor_api.ResourceIds
import com.cydanix.dranolor.dranolor_api.databinding.CpTelroZoInteractViewBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * 互动视图：五个互动项的展开/收起动画。
 */
class CpTelroZoInteractView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var expandChangeListener: ((Boolean) -> Unit)? = null
    private var actionClickListener: ((CpTelroZoInteractAction) -> Unit)? = null

    /**
     * Logical state, switched at the start of setExpanded before any animation finishes, so
     * isExpanded reports the target state while an animation is still playing.
     */
    private var expanded: Boolean = false
    /**
     * True from the start of playExpandAnimation until its set's end callback; while it is true,
     * animated setExpanded calls are dropped.
     */
    private var animating: Boolean = false
    /**
     * Kept so a non-animated setExpanded can cancel the animation in progress.
     */
    private var runningSet: AnimatorSet? = null

    /**
     * Used at startup and whenever bindActions gets fewer than five entries; its order must match
     * the slot order in bindActions: forehead, cheek, hug, head, hand.
     */
    private val defaultActions = listOf(
        CpTelroZoInteractAction(id = "forehead", name = "亲亲额头", price = 20, iconRes = ResourceIds.interactForeheadIcon),
        CpTelroZoInteractAction(id = "cheek", name = "亲亲脸颊", price = 20, iconRes = ResourceIds.interactCheekIcon),
        CpTelroZoInteractAction(id = "hug", name = "拥抱", price = 10, iconRes = ResourceIds.interactHugIcon),
        CpTelroZoInteractAction(id = "head", name = "摸摸头", price = 0, iconRes = ResourceIds.interactHeadIcon),
        CpTelroZoInteractAction(id = "hand", name = "牵手", price = 0, iconRes = ResourceIds.interactHandIcon)
    )

    /**
     * Inflated without a parent and added in init with MATCH_PARENT params; it is declared above
     * init so it already exists when init runs.
     */
    private val binding: CpTelroZoInteractViewBinding = CpTelroZoInteractViewBinding
        .inflate(LayoutInflater.from(context))

    /**
     * Holds the slots in the same order as bindActions, so each view's index sets its stagger
     * delay in playExpandAnimation.
     */
    private lateinit var actionRoots: List<View>

    init {
        clipChildren = false
        clipToPadding = false
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // Must be assigned before setExpanded below, which iterates this list.
        actionRoots = listOf(
            binding.flActionForehead,
            binding.flActionCheek,
            binding.flActionHug,
            binding.flActionHead,
            binding.flActionHand
        )
        bindActions(defaultActions)

        binding.imageView1.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) { toggle() }
        })

        // Starts collapsed with no animation: all five roots are GONE, with alpha 0 and scale 0.3;
        // no listener is registered yet, so nothing is notified.
        setExpanded(expanded = false, animated = false)
    }

    /**
     * 点击回调。
     */
    fun setOnActionClickListener(listener: ((CpTelroZoInteractAction) -> Unit)?) {
        actionClickListener = listener
    }

    /**
     * 展开状态变更回调。
     */
    fun setOnExpandChangeListener(listener: ((Boolean) -> Unit)?) {
        expandChangeListener = listener
    }

    /**
     * 当前是否展开。
     */
    fun isExpanded(): Boolean = expanded

    /**
     * 绑定互动数据；不足五项时回退为默认配置。
     */
    fun bindActions(actions: List<CpTelroZoInteractAction>) {
        // Fewer than five entries replaces the whole list with the defaults; entries past the
        // fifth are ignored.
        val items = if (actions.size < 5) defaultActions else actions

        // 亲亲额头
        binding.flActionForehead.apply {
            val slot = binding.ivActionForehead
            val name = binding.tvNameForehead
            val priceContainer = binding.llPriceForehead
            val priceText = binding.tvPriceForehead
            val wrapper = binding.llLabelForehead
            bindPaidSlot(
                root = this,
                icon = slot,
                nameText = name,
                priceContainer = priceContainer,
                priceText = priceText,
                wrapper = wrapper,
                action = items[0]
            )
        }

        // 亲亲脸颊
        binding.flActionCheek.apply {
            val slot = binding.ivActionCheek
            val name = binding.tvNameCheek
            val priceContainer = binding.llPriceCheek
            val priceText = binding.tvPriceCheek
            val wrapper = binding.llLabelCheek
            bindPaidSlot(
                root = this,
                icon = slot,
                nameText = name,
                priceContainer = priceContainer,
                priceText = priceText,
                wrapper = wrapper,
                action = items[1]
            )
        }

        // 拥抱
        binding.flActionHug.apply {
            val slot = binding.ivActionHug
            val name = binding.tvNameHug
            val priceContainer = binding.llPriceHug
            val priceText = binding.tvPriceHug
            val wrapper = binding.llLabelHug
            bindPaidSlot(
                root = this,
                icon = slot,
                nameText = name,
                priceContainer = priceContainer,
                priceText = priceText,
                wrapper = wrapper,
                action = items[2]
            )
        }

        // 摸摸头（免费）
        binding.flActionHead.apply {
            // The last two slots have no price views, so a positive price only changes the label
            // background.
            val slot = binding.ivActionHead
            val name = binding.tvNameHead
            val wrapper = binding.llLabelHead
            bindFreeSlot(this, slot, name, wrapper, items[3])
        }

        // 牵手（免费）
        binding.flActionHand.apply {
            val slot = binding.ivActionHand
            val name = binding.tvNameHand
            val wrapper = binding.llLabelHand
            bindFreeSlot(this, slot, name, wrapper, items[4])
        }
    }

    private fun bindPaidSlot(
        root: View,
        icon: ImageView,
        nameText: TextView,
        priceContainer: LinearLayout,
        priceText: TextView,
        wrapper: LinearLayout,
        action: CpTelroZoInteractAction
    ) {
        icon.setImageResource(action.iconRes)
        nameText.text = action.name
        // A price of 20 shows the paid background and the text "20"; a price of 0 or below uses
        // the free background and hides the price row.
        if (action.price > 0) {
            wrapper.setBackgroundResource(ResourceIds.interactPaidLabelBg)
            priceContainer.visibility = View.VISIBLE
            priceText.text = action.price.toString()
        } else {
            wrapper.setBackgroundResource(ResourceIds.interactFreeLabelBg)
            priceContainer.visibility = View.GONE
        }
        root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) { onActionClicked(action) }
        })
    }

    private fun bindFreeSlot(
        root: View,
        icon: ImageView,
        nameText: TextView,
        wrapper: LinearLayout,
        action: CpTelroZoInteractAction
    ) {
        icon.setImageResource(action.iconRes)
        nameText.text = action.name
        wrapper.setBackgroundResource(
            if (action.price > 0) ResourceIds.interactPaidLabelBg else ResourceIds.interactFreeLabelBg
        )
        root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) { onActionClicked(action) }
        })
    }

    private fun onActionClicked(action: CpTelroZoInteractAction) {
        // The collapse request that follows is ignored by setExpanded if an animation is still
        // running.
        actionClickListener?.invoke(action)
        setExpanded(expanded = false, animated = true)
    }

    /**
     * 设置展开状态。
     */
    fun setExpanded(expanded: Boolean, animated: Boolean = true) {
        // Animated requests are dropped while an animation runs or when the state would not
        // change; non-animated requests always apply and always notify the listener, even when the
        // state is unchanged.
        if (animating && animated) return
        if (this.expanded == expanded && animated) return
        this.expanded = expanded
        // The listener gets the new state before any animation starts.
        expandChangeListener?.invoke(expanded)

        if (!animated) {
            // Cancel runs first because AnimatorSet.cancel fires onAnimationEnd, which clears
            // animating and, for a collapse, hides the views; the loop below must run after it so
            // the views end in the requested state.
            runningSet?.cancel()
            actionRoots.forEach {
                it.animate().cancel()
                it.visibility = if (expanded) View.VISIBLE else View.GONE
                it.alpha = if (expanded) 1f else 0f
                it.scaleX = if (expanded) 1f else 0.3f
                it.scaleY = if (expanded) 1f else 0.3f
            }
            return
        }
        playExpandAnimation(expanded)
    }

    /**
     * 切换展开状态。
     */
    fun toggle() {
        setExpanded(!expanded, animated = true)
    }

    private fun playExpandAnimation(expand: Boolean) {
        animating = true
        val animators = mutableListOf<Animator>()
        actionRoots.forEachIndexed { index, view ->
            view.animate().cancel()
            val endAlpha = if (expand) 1f else 0f
            val endScale = if (expand) 1f else 0.3f
            // Expanding resets each view to alpha 0 and scale 0.3 so the fade-in starts from
            // there; collapsing starts from the view's current values.
            if (expand) {
                view.visibility = View.VISIBLE
                view.alpha = 0f
                view.scaleX = 0.3f
                view.scaleY = 0.3f
            }
            val anim = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, endAlpha),
                    ObjectAnimator.ofFloat(view, View.SCALE_X, view.scaleX, endScale),
                    ObjectAnimator.ofFloat(view, View.SCALE_Y, view.scaleY, endScale)
                )
                duration = ANIM_DURATION
                // Staggers the items by 30 ms: the fifth starts at 120 ms and finishes at 340 ms,
                // which is when the whole set ends.
                startDelay = index * 30L
            }
            animators.add(anim)
        }

        val set = AnimatorSet().apply {
            playTogether(animators)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Views are hidden only after the fade-out completes, so they stay visible
                    // while they shrink.
                    if (!expand) {
                        actionRoots.forEach { it.visibility = View.GONE }
                    }
                    animating = false
                }
            })
        }
        runningSet = set
        set.start()
    }

    companion object {
        private const val ANIM_DURATION = 220L
    }
}

/*
 * A ConstraintLayout that inflates its entry layout into itself and lets callers set click
 * handlers, the playmate entry's visibility and the on-mic entry's state. Each click setter wraps
 * the given listener so it receives this view, not the tapped child. startScaleAnim runs a
 * repeating bounce of the on-mic entry and suspends until that loop ends, which happens through
 * stopScaleAnim or cancellation of the caller's coroutine.
 */
package com.velneto.game.mining.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.garden.ui.GardenAnimator
import com.cydanix.setVisibleOrGone
import com.velneto.game.mining.bean.GardenGameInfoBean
import com.velneto.game.mining.databinding.ViewMiningBowArrowEntryBinding
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import resource.R

class GardenGameEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Job of the running bounce loop; stopScaleAnim cancels it and startScaleAnim replaces it.
     */
    private var scaleAnimJob: Job? = null
    var binding: ViewMiningBowArrowEntryBinding

    init {
        binding = ViewMiningBowArrowEntryBinding.inflate(LayoutInflater.from(context), this)
        // Children are not clipped to this layout's bounds, so their drawing can extend past its
        // edges.
        clipChildren = false
    }

    fun initView() {

    }

    fun setOnClickOnMicListener(listener: OnClickListener) {
        binding.entryOnMic.setOnNoDoubleClickListener {
            listener.onClick(this)
        }
    }

    fun setOnClickPlaymateListener(listener: OnClickListener) {
        binding.playmateEntryContainer.setOnNoDoubleClickListener {
            listener.onClick(this)
        }
    }

    fun setOnRewardedSurveyEnterListener(listener: OnClickListener) {
        binding.rewardedSurvey.setOnNoDoubleClickListener {
            listener.onClick(this)
        }
    }

    fun setPlaymateEntryVisibility(visible: Boolean) {
        binding.playmateEntryContainer.setVisibleOrGone(visible)
    }

    suspend fun startScaleAnim(owner: LifecycleOwner) {
        // coroutineScope waits for the launched child, so this call does not return while the loop
        // runs.
        coroutineScope {
            // Cancels any earlier loop first so two bounce loops never run at once.
            stopScaleAnim()
            scaleAnimJob = launch {
                // Replays the on-mic entry animation every 1.1s while the owner is at least STARTED.
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    while (isActive) {
                        GardenAnimator.playTranslateBounce(binding.entryOnMic).start()
                        delay(1100L)
                    }
                }
            }

        }
    }

    fun stopScaleAnim() {
        scaleAnimJob?.cancel()
    }

    @SuppressLint("SetTextI18n")
    fun updateOnMicView(onMic: Boolean, bowArrowCountBean: GardenGameInfoBean?) {
        // A null bean counts as grade 0, which hides the on-mic entry.
        val currentGrade = bowArrowCountBean?.currentGrade() ?: 0
        binding.entryOnMic.setVisibleOrGone(currentGrade >= 3)
        binding.entryOnMic.isSelected = onMic
        // The rate is a fraction shown as a truncated percent: 0.129 gives 12.9, then toInt gives
        // "+12%". A null bean gives "+0%".
        if (onMic) binding.entryOnMic.text = "+${((bowArrowCountBean?.onMicAddRate ?: 0f) * 100).toInt()}%"
        else binding.entryOnMic.text = context.getString(R.string.mining_text_on_mic)
    }
}

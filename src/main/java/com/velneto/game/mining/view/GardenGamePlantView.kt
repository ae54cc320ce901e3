/*
 * Shows a horizontal list of seeds and runs a planting guide on the item at a given position.
 * update gives the adapter its lifecycle owner and seeds, scrolls to the position, and then starts
 * a coroutine in the owner's lifecycle scope. That coroutine polls every 100 ms until the position
 * has a bound view holder. The holder's guide target view then gets the PLANT_2 guide. Tapping the
 * guide calls the same plant listener that normal item taps use, passing the seed at that index.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.garden.route.ResourceIds
import app.garden.ui.GardenTracker
import app.jalverix.GardenGameDataRepository
import app.jalverix.JalveRixManager
import app.jalverix.JalveRixManager.GuideType
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.dpToPxInt
import com.cydanix.gone
import com.velneto.game.mining.adapter.GardenGamePlantAdapter
import com.velneto.game.mining.bean.GardenGameInfoBean
import com.velneto.game.mining.bean.GardenSeedsBean
import com.velneto.game.mining.databinding.ViewGardenGamePlantBinding
import com.daltavia.core.common.kotlin_ext.launchSafe
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class GardenGamePlantView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val mAdapter by lazy {
        GardenGamePlantAdapter()
    }
    var binding: ViewGardenGamePlantBinding
    /**
     * Receives the tapped seed both from adapter item clicks and from the guide tap; while it is
     * null, taps do nothing.
     */
    var onItemClickPlantListener: ((seed: GardenSeedsBean.GardenSeed) -> Unit)? = null
    var scope: CoroutineScope? = null

    /**
     * Does nothing if PLANT_2 is already the current guide, so repeated calls do not stack it.
     * After showGuide, it checks again and only animates if PLANT_2 actually became current. The
     * tap callback reads seeds[index] at tap time, so it sees the adapter's list as it is then.
     */
    private fun _showJalveRix(bean: GardenGameInfoBean, index: Int, view: View) {
        val currentType = GuideType.PLANT_2

        if (!JalveRixManager.isCurrentType(currentType)) {
            JalveRixManager.showGuide(context, view, currentType) {
                val seeds = mAdapter.seeds
                val bean = seeds[index]
                onItemClickPlantListener?.invoke(bean)
                JalveRixManager.markClickIfShown(currentType)
                GardenTracker.trackGuideStep("4-2")
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            if (JalveRixManager.isCurrentType(currentType)) {
                GardenTracker.trackGuideStep("4-1")
                // Hides the coin icon of the guided item so it does not show under the hand
                // animation.
                hideHandInAdapter(index)
                JalveRixManager.getGuideViewRef()?.get()?.showHandAnim(view)
                JalveRixManager.getGuideViewRef()?.get()
                    ?.showTipsAnim(view, "首次种植鲜花得", "0.5")
            }
        }
    }

    private fun hideHandInAdapter(index: Int) {
        // The safe cast yields null when that position has no laid-out holder, and in that case
        // nothing is hidden.
        val vh = binding.plantList.findViewHolderForAdapterPosition(index) as? GardenGamePlantAdapter.ItemViewHolder
        vh?.binding?.coinIcon?.gone()
    }

    private fun scrollRecyclerViewToPosition(index: Int) {
        val manager = binding.plantList.layoutManager as LinearLayoutManager
        // For example, index 3 places item 3's leading edge 50 dp in from the list's start, rather
        // than flush against it.
        manager.scrollToPositionWithOffset(index, 50.dpToPxInt())
    }

    private fun showJalveRix(bean: GardenGameInfoBean, scope: CoroutineScope, index: Int) {
        scope.launchSafe {
            val viewHolder = Ref.ObjectRef<View>()

            // 等待对应位置的 item 布局完成
            while (true) {
                // The loop ends when the owner's lifecycle scope is cancelled, so a destroyed
                // screen stops polling.
                if (!isActive) break

                viewHolder.element =
                    binding.plantList.findViewHolderForAdapterPosition(index)?.itemView
                if (viewHolder.element != null) {
                    break
                } else {
                    // If the item is not laid out yet, this waits 100 ms and polls again until the
                    // scroll and layout have produced it.
                    delay(100L)
                }
            }

            // If the item has no guide target view, no guide is shown.
            viewHolder.element?.findViewById<View>(ResourceIds.plantGuideTarget)?.let {
                _showJalveRix(bean, index, it)
            }
        }
    }

    init {
        binding = ViewGardenGamePlantBinding.inflate(LayoutInflater.from(context), this)

        clipChildren = false

        binding.plantList.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        // Forwards through the field at click time, so a listener assigned after construction
        // still receives clicks.
        mAdapter.onItemClickListener = {
            onItemClickPlantListener?.invoke(it)
        }
    }

    fun destroy() {
        mAdapter.startGuide()
    }

    fun update(
        bean: GardenSeedsBean?, owner: LifecycleOwner, value: Int
    ) {
        mAdapter.setLifecycleOwner(owner)
        mAdapter.setSeeds(bean?.seeds)
        scrollRecyclerViewToPosition(value)
        // Waits until after this message-loop turn so that the scroll and layout get a chance to
        // run before polling starts.
        post {
            showJalveRix(GardenGameDataRepository.instance.gardenInfo, owner.lifecycleScope, value)
        }
    }
}

/*
 * Shows the seeds that can be planted, each row with an icon, a name and either its unlock
 * condition (locked) or its gold earnings and ripening time (unlocked). Clicks are forwarded to
 * onItemClickListener, but only for unlocked seeds. A bonus-rate badge appears when a seed's
 * addRate is above zero. Guide animations on the tips and hand views run through one shared
 * LoopAnimController, and only after setLifecycleOwner has been given a non-null owner; setSeeds
 * replaces the whole list.
 */
package com.velneto.game.mining.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.disableWithAlpha
import com.cydanix.enableWithAlpha
import com.cydanix.gone
import com.cydanix.makeVisible
import com.cydanix.setVisibleOrGone
import com.velneto.game.mining.bean.GardenGameInfoBean
import com.velneto.game.mining.bean.GardenSeedsBean
import com.velneto.game.mining.databinding.ViewGardenGamePlantItemBinding
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListenerWithEffect
import app.garden.ui2.FlowerResourceMapper
import app.garden.ui.LoopAnimController
import app.garden.ui.NumberFormatter
import app.image2.ImageLoader

class GardenGamePlantAdapter : RecyclerView.Adapter<GardenGamePlantAdapter.ItemViewHolder>() {

    /**
     * Rows are bound straight from this list by position, so it must match what the adapter last
     * reported through notify calls.
     */
    val seeds = mutableListOf<GardenSeedsBean.GardenSeed>()

    /**
     * Gets the tapped seed; it is never called for locked seeds, because the click handler is set
     * only in the unlocked branch.
     */
    var onItemClickListener: ((GardenSeedsBean.GardenSeed) -> Unit)? = null

    private var lifecycleOwner: LifecycleOwner? = null
    
    /**
     * One controller shared by every row, created on first use, so cancelAll in startGuide affects
     * the animations of all rows at once.
     */
    val guideHelper by lazy { LoopAnimController() }

    fun setLifecycleOwner(owner: LifecycleOwner?) {
        this.lifecycleOwner = owner
    }
    
    /**
     * This only cancels every running animation; rows with isShowTips start theirs again the next
     * time they are bound.
     */
    fun startGuide() {
        guideHelper.cancelAll()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ViewGardenGamePlantItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSeeds(list: List<GardenSeedsBean.GardenSeed>?) {
        seeds.clear()
        // A null list leaves the adapter empty.
        if (list != null) seeds.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Plain indexing, so a position outside seeds throws.
        val item = seeds[position]
        holder.binding.run {
            if (!item.icon.isNullOrEmpty()) {
                ImageLoader.loadUrl(lockIcon, item.icon)
            } else {
                // With no icon URL, the seed id is mapped to a flower type and its bundled icon is
                // shown instead.
                lockIcon.setImageResource(FlowerResourceMapper.getFlowerIcon(GardenGameInfoBean.FlowerType.fromValue(item.id)))
            }
            priceText.text = item.name
            
            // Locked seeds show their unlock condition and cannot be picked
            if (item.isLocked) {
                lockGroup.makeVisible()
                unlockGroup.gone()
                contentContainer.disableWithAlpha()
                
                timeText.text = item.condDesc
            } else {
                unlockGroup.makeVisible()
                lockGroup.gone()
                contentContainer.enableWithAlpha()
                // A missing earnings object or gold value shows as 0.
                nameText.text = NumberFormatter.format4(item.earnings?.goldVal ?: 0L)
                // Ripening time is shown in seconds with the unit character appended.
                statusText.text = "${item.ripeningTimeS}秒"
                
                contentContainer.setOnNoDoubleClickListenerWithEffect {
                    onItemClickListener?.invoke(item)
                }
            }
            // A missing rate counts as 0: addRate 0.25 shows the badge with "25%", and toInt
            // truncates, so 0.159 shows "15%".
            addRateContainer.setVisibleOrGone((item.earnings?.addRate?:0F) > 0)
            titleText.text = "${((item.earnings?.addRate?:0F) * 100).toInt()}%"
            
            // Guide animations need a lifecycle owner to run
            lifecycleOwner?.apply {
                if (item.isShowTips) {
                    // The tip bubble is never shown on the first row, even when that seed asks for
                    // tips.
                    tips.setVisibleOrGone(position > 0)
                    guideHelper.startDownUpAnim(this, tips)
                    
                    hand.makeVisible()
                    guideHelper.startScaleAnim(this, hand)
                } else {
                    // The stop branch also resets views recycled from a row that was animating;
                    // without an owner neither branch runs, so views keep whatever state they had.
                    tips.gone()
                    guideHelper.stopDownUpAnim(tips)
                    
                    hand.gone()
                    guideHelper.stopScaleAnim(hand)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return seeds.size
    }

    class ItemViewHolder(val binding: ViewGardenGamePlantItemBinding) : RecyclerView.ViewHolder(binding.root)
}

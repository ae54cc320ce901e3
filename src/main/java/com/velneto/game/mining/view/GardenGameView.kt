/*
 * Hosts the mining garden screen by inflating one binding into itself and exposing it to callers.
 * It also centres the horizontal scroll view on the map once layout is done, and routes claim and
 * upgrade clicks to child views. It keeps the latest info bean. destroy forwards to the upgrade
 * view and the map's cp view, so callers should invoke it when the screen goes away.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.velneto.game.mining.bean.GardenGameInfoBean
import com.velneto.game.mining.databinding.ViewMiningGameBinding
import kotlinx.coroutines.CoroutineScope

class GardenGameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with attachToParent true, so the layout root becomes a child of this view.
     */
    val binding = ViewMiningGameBinding.inflate(LayoutInflater.from(context), this, true)

    private var data: GardenGameInfoBean? = null

    init {
        // 关键！设置 clipChildren = false，允许子 View 超出边界
        setClipChildren(false)
        // Posting waits until after layout, when both widths are measured. For example, a 2000 px
        // map in a 1080 px scroll view gives start 460, so 460 px stay hidden on each side.
        post {
            // 计算水平居中时的滚动位置
            val start = (binding.mapAreaBinding.root.width - binding.scrollView.width) / 2
            binding.scrollView.scrollTo(start, 0)
        }

    }

    fun destroy() {
        binding.fixBinding.upgradeView.destroy()
        binding.mapAreaBinding.cpView.destroy()
    }

    fun setOnClickClaimListener(listener: View.OnClickListener) {
        binding.mapAreaBinding.farmlandView.onClickPlantClaimListener = listener
    }

    fun setOnClickUpgradeListener(listener: View.OnClickListener) {
        binding.fixBinding.upgradeView.onClickUpgradeListener = listener
    }

    /**
     * Stores data before the null check, so passing null clears the held bean.
     */
    fun update(scope: CoroutineScope, data: GardenGameInfoBean?) {
        this.data = data
        if (data == null) return
        "update: bean=$data"
    }


    companion object {
        private const val TAG = "GardenGameView"
    }
}

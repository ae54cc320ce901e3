/*
 * Title bar for the playmate list dialog. It shows current vitality over total vitality and
 * forwards back and add-power taps to caller listeners.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.holder.VitalityInfo
import com.velneto.game.mining.databinding.GardenItemTtFriendListTitleBinding
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener

class GardenPlaymateListDialogTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    // region Layout
    private val binding: GardenItemTtFriendListTitleBinding by lazy {
        GardenItemTtFriendListTitleBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }
    // endregion Layout

    // region LifeCycle
    init {
        // In the layout editor nothing else reads binding, so touching it here forces inflation
        // for the preview. At runtime inflation waits for the first setter or updateView call.
        if (isInEditMode) {
            binding
        }
    }
    // endregion LifeCycle

    fun setOnClickAddPowerListener(listener: View.OnClickListener) {
        // The listener receives this title view, not the icon, as the clicked view.
        binding.ivPowerAdd.setOnNoDoubleClickListener { listener.onClick(this) }
    }

    fun setOnClickBackListener(listener: View.OnClickListener) {
        binding.backIcon.setOnNoDoubleClickListener { listener.onClick(this) }
    }


    fun updateView(data: VitalityInfo) {
        // For example, curVit 3 and totalVit 10 show as 3/10.
        binding.nameText.text = "${data.curVit}/${data.totalVit}"
    }
}

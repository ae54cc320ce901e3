/*
 * Shows the garden butler as either an animated spine figure or a fallback svga view, with a
 * message text that holds a countdown. bindSpineData picks which figure is visible, and update
 * decides whether the whole view shows and sets the text background. Every click path, whether
 * spine, svga or root, goes through showGardenHourseKeeperDialog.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydanix.core.common.data.live.Pet
import com.cydanix.dpToPxInt
import com.cydanix.gone
import com.cydanix.makeVisible
import com.velneto.game.mining.R
import com.velneto.game.mining.bean.GardenGameInfoBean
import com.velneto.game.mining.databinding.ViewMiningGameButlerBinding
import com.velneto.game.mining.dialog.GameGardenHourseKeeperDialog
import com.daltavia.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.daltavia.core.uikit.view.UikitSpineView
import app.dranolor.dialog.NavigatorHolder
import app.util7.DateUtils

class GardenGameButlerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private const val SWITCH_MINE = 0
    }

    var binding: ViewMiningGameButlerBinding = ViewMiningGameButlerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The dialog opens only for a logged-in user, so clicks made while logged out do nothing.
     */
    private fun showGardenHourseKeeperDialog(isLogin: Boolean) {
        if (isLogin) {
            NavigatorHolder.showDialog(GameGardenHourseKeeperDialog())
        }
    }

    fun bindSpineData(pet: Pet?, isLogin: Boolean) {
        // A null pet or null current_slots gives a count of 0, which selects the svga fallback
        // branch.
        val count = pet?.current_slots?.size ?: 0
        if (count > 0) {
            binding.spineView.visibility = VISIBLE
            binding.svgaButler.visibility = GONE

            binding.spineView.apply {
                bindData(pet)
                setSize(100.dpToPxInt(), 64.dpToPxInt(), 100.dpToPxInt(), 90.dpToPxInt())
                setOnClickAction {
                    showGardenHourseKeeperDialog(isLogin)
                }
            }
        } else {
            // Each branch hides the other figure, so only one of spine and svga is visible after
            // any call.
            binding.spineView.visibility = GONE
            binding.svgaButler.visibility = VISIBLE
            binding.svgaButler.setOnNoDoubleClickListener {
                showGardenHourseKeeperDialog(isLogin)
            }
        }
    }

    fun releaseSpine() {
        binding.spineView.release()
    }

    fun setCountdownText(text: String) {
        binding.messageText.text = text
    }

    fun update(bean: GardenGameInfoBean?, isLogin: Boolean) {
        // A null bean counts as grade 0, so it keeps the view visible; only a negative grade hides
        // it.
        if ((bean?.currentGrade() ?: 0) < 0) {
            binding.root.gone()
        } else {
            binding.root.makeVisible()
        }
        val hasButler = bean?.hasButler == true
        binding.messageText.setBackgroundResource(
            if (hasButler) R.drawable.game_farm_butler_bg_on
            else R.drawable.game_farm_butler_bg_off)

        // The root listener is set again on each update, so the isLogin from the latest call is
        // the one used.
        binding.root.setOnNoDoubleClickListener {
            showGardenHourseKeeperDialog(isLogin)
        }
    }

    /**
     * This writes the same message text as setCountdownText, so whichever call runs last decides
     * what is shown.
     */
    fun updateCountdown(time: Long) {
        binding.messageText.text = DateUtils.formatHms(time.toInt())
    }
}

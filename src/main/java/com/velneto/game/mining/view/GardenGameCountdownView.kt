/*
 * Shows a countdown as six item views with one character each. The item bindings are collected in
 * order at construction. updateCountDown formats the time off the main dispatcher, strips the
 * colons and spreads the characters across the items by index.
 */
package com.velneto.game.mining.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.velneto.game.mining.databinding.ViewFarmGameCountdownBinding
import com.velneto.game.mining.databinding.ViewFarmGameCountdownItemBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util7.DateUtils

class GardenGameCountdownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    val binding: ViewFarmGameCountdownBinding
    private val timeViewList = mutableListOf<ViewFarmGameCountdownItemBinding>()

    init {
        // attachToParent is true, so the inflated layout is added to this LinearLayout straight
        // away.
        binding = ViewFarmGameCountdownBinding.inflate(LayoutInflater.from(context), this, true)
        // The order in which items are added sets their position, so countdown0 receives the first
        // character of the formatted string.
        timeViewList.add(binding.countdown0)
        timeViewList.add(binding.countdown1)
        timeViewList.add(binding.countdown2)
        timeViewList.add(binding.countdown3)
        timeViewList.add(binding.countdown4)
        timeViewList.add(binding.countdown5)
    }

    /**
     * The text is assigned back on the scope's own dispatcher once the formatting on
     * Dispatchers.Default has finished.
     */
    fun updateCountDown(scope: CoroutineScope, time: Long) {
        scope.launch {
            val duration = withContext(Dispatchers.Default) {
                // The formatted string must have at least six characters after the colons are
                // removed; if formatHms returned "01:02:03", the items would show 0,1,0,2,0,3.
                DateUtils.formatHms(time.toInt()).replace(":", "")
            }

            // One digit per item view
            timeViewList.forEachIndexed { index, viewFarmGameCountdownItemBinding ->
                viewFarmGameCountdownItemBinding.valueText.text = duration[index].toString()
            }

        }
    }
}

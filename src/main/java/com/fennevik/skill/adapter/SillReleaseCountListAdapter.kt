/*
 * Shows a list of counts in a popup, each as the number followed by "次", and highlights the row
 * equal to selectCount with a drawable background. Tapping a row reports its position and count to
 * countListener, then dismisses the popup and drops the reference to it. A null menuList gives
 * zero rows, and getCountAt maps it to 0.
 */
package com.fennevik.skill.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.resourceids.DrawableIds
import app.resourceids.LayoutIds
import com.fennevik.skill.skill_main.databinding.ItemViewSkillReleaseCountBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class SillReleaseCountListAdapter(
    val context: Context,
    var menuList: MutableList<Int>?,
    var selectCount: Int,
    def_PopupWindow: PopupWindow?
) :
    RecyclerView.Adapter<SillReleaseCountListAdapter.MenuViewHolder>() {

    /**
     * When this is null, a tap still dismisses the popup.
     */
    var countListener: CountSelectListener? = null

    /**
     * Set to null after the first dismissal, so later taps only notify the listener.
     */
    var popupWindow: PopupWindow? = def_PopupWindow

    interface CountSelectListener {
        fun onCountSelected(position: Int, count: Int?)
    }

    class MenuViewHolder(val binding: ItemViewSkillReleaseCountBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        getCountAt(position).let { count ->
            holder.binding.apply {
                // The else branch clears the background because a recycled holder may still carry
                // the highlight from an earlier count.
                if (selectCount == count) {
                    countText.setBackgroundResource(DrawableIds.countSelectedBackground)
                } else {
                    countText.background = null
                }
                countText.text = count.toString() + "次"
                // Each bind installs a new listener that captures this position; getCountAt runs
                // again at click time, so it reads whatever menuList holds at that index then.
                holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        countListener?.onCountSelected(position, getCountAt(position))
                        popupWindow?.dismiss()
                        popupWindow = null
                    }
                })
            }
        }
    }

    fun getCountAt(position: Int): Int {
        // Returns 0 only when menuList is null; an index outside a non-null list throws from get.
        return menuList?.get(position) ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        // Inflates with attachToRoot false, so RecyclerView attaches the row itself, then wraps
        // the view with the binding's bind.
        return MenuViewHolder(
            ItemViewSkillReleaseCountBinding.bind(
                LayoutInflater.from(context)
                    .inflate(
                        LayoutIds.itemViewSkillReleaseCount,
                        parent, false
                    )
            )
        )
    }

    override fun getItemCount(): Int {
        // Matches getCountAt by treating a null menuList as empty.
        return menuList?.size ?: 0
    }
}

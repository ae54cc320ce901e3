/*
 * DiffUtil callback comparing two LiveMember lists. oldList and newList must be set before the
 * diff runs; a null list counts as empty. Items count as the same member when their ids match, and
 * as unchanged when LiveMember's equals says so, with each content check logging both can_speak
 * values under logTag.
 */
package cn.com.bririrel.adapter

import androidx.recyclerview.widget.DiffUtil
import cn.com.lorlalor.bean.LiveMember
import app.log6.LogUtil
class InterestBallDiffCallback : DiffUtil.Callback() {

    var logTag: String? = null
    var oldList: List<LiveMember>? = null
    var newList: List<LiveMember>? = null

    override fun getOldListSize(): Int {
        return oldList?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return newList?.size ?: 0
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldMember = oldList?.get(oldItemPosition)
        val newMember = newList?.get(newItemPosition)
        // Two members that both have null ids also count as the same item.
        return oldMember?.id == newMember?.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        LogUtil.d(
            logTag,
            "areContentsTheSame:: old -> ${oldList?.get(oldItemPosition)?.can_speak} new -> ${newList?.get(newItemPosition)?.can_speak}"
        )
        val oldMember = oldList?.get(oldItemPosition)
        val newMember = newList?.get(newItemPosition)
        // Relies on LiveMember's equals, so any change it does not compare is reported as
        // unchanged and the row is not rebound.
        return oldMember == newMember
    }
}

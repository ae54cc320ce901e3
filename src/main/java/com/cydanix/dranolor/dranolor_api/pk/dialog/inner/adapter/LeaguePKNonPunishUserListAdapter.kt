/*
 * Shows a selectable list of members, each row with a circular avatar, nickname, an age tag styled
 * by gender, a tags line and a checkbox. Each checkbox is set from whether PkState.members holds
 * the member's id, and user toggles go to selectListener together with that member. setData copies
 * the given list and refreshes all rows, while clearMembers empties that copy. The adapter only
 * reads PkState, so a toggle survives rebinding only if code behind selectListener updates that
 * map.
 */
package com.cydanix.dranolor.dranolor_api.pk.dialog.inner.adapter

import com.cydanix.dranolor.dranolor_api.R
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.state.pk.PkState
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.daltavia.core.uikit.view.stateview.StateTextView

/**
 * @Description  解禁展示
 *
 */
class LeaguePKNonPunishUserListAdapter : RecyclerView.Adapter<LeaguePKNonPunishUserListAdapter.LeaguePKContributionListHolder>() {
    /**
     * Read at each toggle rather than at bind time, so setting or replacing it later also applies
     * to rows already on screen.
     */
    var selectListener: ((isChecked: Boolean, data: DranoLorMember) -> Unit)? = null
    var members: ArrayList<DranoLorMember>? = null

    /**
     * Empties the adapter's own copy in place; when no data was ever set, members stays null and
     * only the refresh runs.
     */
    fun clearMembers() {
        members?.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LeaguePKContributionListHolder, position: Int) {
        members?.let {
            val data = it[position]
            data?.apply {
                ImageLoader.loadImage(holder.avatar, avatar_url, isCircle = true)
                holder.nickname.text = nickname
                holder.ageTag.text = "${age}岁"
                // Any value other than true takes the second branch and its styling.
                when (isMale) {
                    true -> {
                        val drawable: Drawable = holder.container.context.resources.getDrawable(R.drawable.xiaoyugan_hy_list_ic_male)
                        // setCompoundDrawables draws with the drawable's own bounds, so they are
                        // set to its intrinsic size first; without this the icon would have empty
                        // bounds and not show.
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        holder.ageTag.setCompoundDrawables(drawable, null, null, null)
                        // Normal and pressed states get the same colour, so pressing the tag does
                        // not change its look.
                        holder.ageTag.setNormalBackgroundColor(Color.parseColor("#36C2FF"))
                        holder.ageTag.setPressedBackgroundColor(Color.parseColor("#36C2FF"))
                    }
                    else -> {
                        val drawable: Drawable = holder.container.context.resources.getDrawable(R.drawable.xiaoyugan_hy_list_ic_female)
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        holder.ageTag.setCompoundDrawables(drawable, null, null, null)
                        holder.ageTag.setNormalBackgroundColor(Color.parseColor("#FF61A1"))
                        holder.ageTag.setPressedBackgroundColor(Color.parseColor("#FF61A1"))
                    }
                }
                // Falls back to a fixed text when the member has no tags string.
                holder.subTags.text = show_sub_tags ?: "暂无联盟信息"
                // Detach the recycled holder's old listener so restoring the state does not report a change
                holder.checkBox.setOnCheckedChangeListener(null)
                holder.checkBox.isChecked = PkState.members.containsKey(data.id)
                holder.checkBox.setOnCheckedChangeListener { _, p1 ->
                    selectListener?.invoke(p1, data)
                }
            }
        }
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): LeaguePKContributionListHolder {
        return LeaguePKContributionListHolder(LayoutInflater.from(p0.context).inflate(R.layout.dranolor_api_item_pk_league_un_forbidden_list, p0, false))
    }

    override fun getItemCount(): Int {
        return members?.size ?: 0
    }

    /**
     * A null list is ignored and the current rows stay; otherwise a fresh copy replaces members,
     * so the caller's list and clearMembers never affect each other.
     */
    fun setData(membersList: List<DranoLorMember>?) {
        if (membersList != null) {
            this.members = arrayListOf()
            this.members!!.addAll(membersList)
            notifyDataSetChanged()
        }
    }

    class LeaguePKContributionListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rootView: View = itemView

        var container: ConstraintLayout = rootView.findViewById(DranoLorApiConstants.cl_non_punish_item)
        val avatar: ImageView = rootView.findViewById(DranoLorApiConstants.iv_avatar)
        val nickname: TextView = rootView.findViewById(DranoLorApiConstants.tv_nickname)
        val ageTag: StateTextView = rootView.findViewById(DranoLorApiConstants.tv_age)
        val subTags: TextView = rootView.findViewById(DranoLorApiConstants.tv_sub_tags)
        val checkBox: CheckBox = rootView.findViewById(DranoLorApiConstants.cb_select)

    }
}

/*
 * Binds members into selectable rows. Each row shows the member's avatar, an optional SVGA effect
 * resolved from the member's brand, and the nickname. Callers set members, context and
 * itemClickListener. A null members list yields zero rows. A click on a row passes that row's
 * member to itemClickListener, and NoDoubleClickListener filters out repeated clicks.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.adapter

import app.base.live.room.effect.svga.SvgaHelper
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.svga.core.preload.SvgaPreloader
import com.cydanix.core.common.data.live.DranoLorMember
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicAvatarView
import com.daltavia.core.common.listeners.NoDoubleClickListener

class PublicLivePretendCpSelectAdapter : RecyclerView.Adapter<PublicLivePretendCpSelectAdapter.SelectTargetItem>() {
    var itemClickListener: ((DranoLorMember) -> Unit)? = null
    var members: List<DranoLorMember>? = null
    /**
     * Passed to SvgaHelper.resolvePath as it is, even when null.
     */
    var context: Context? = null

    class SelectTargetItem(view: View) : RecyclerView.ViewHolder(view) {

        var avatarView: PublicLiveMicAvatarView = view.findViewById(R.id.select_target_avatar_view)
        var nameView: TextView? = view.findViewById(R.id.tv_target_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectTargetItem {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_rv_pretend_cp_select_target, parent, false)
        return SelectTargetItem(view)
    }


    override fun getItemCount(): Int = members?.size ?: 0

    override fun onBindViewHolder(holder: SelectTargetItem, position: Int) {
        // getOrNull yields null if members has shrunk below this position. The row then binds null
        // values, and a click on it does nothing.
        val member = members?.getOrNull(position)
        val svgaName = member?.brand?.svga_name
        val resolvedSvgaPath = SvgaHelper.resolvePath(context, svgaName)
        // Local svga file is missing: fetch it for later binds
        if (!svgaName.isNullOrEmpty() && resolvedSvgaPath.isNullOrEmpty()) {
            // No rebind is requested here, so this row stays without the resolved path until it is
            // bound again.
            SvgaPreloader.preload(member?.brand?.svga_name)
        }
        holder.avatarView.showAvatarWithPath(member?.avatar_url, resolvedSvgaPath, false)
        holder.nameView?.text = member?.nickname
        // A new listener is set on every bind so that a recycled view reports the member at its
        // current position.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                member?.let {
                    itemClickListener?.invoke(it)
                }
            }
        })
    }
}

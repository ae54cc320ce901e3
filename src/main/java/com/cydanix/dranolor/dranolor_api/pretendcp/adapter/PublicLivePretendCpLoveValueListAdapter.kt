/*
 * Lists couple pairs in a RecyclerView, each row showing a male and a female avatar with brand
 * animations, the pair's love value, and controls that depend on whether the viewer is the host.
 * Hosts see a status button whose label and color reflect whether the pair's scene has a
 * publish_url, and tapping it reports unpublished pairs through publishClickListener. Other
 * viewers see either a lock text or the published image, and tapping that image reports the pair
 * through itemClickListener. Only the first row shows the rank, date and, for non-hosts, the
 * badge. Both listeners are plain properties and can be set after the adapter is built.
 */
package com.cydanix.dranolor.dranolor_api.pretendcp.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.common.util.isNullish
import app.gift.resource.GiftResUtil
import app.image2.ImageLoader
import app.spine.dp as dp2px

import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.cydanix.dranolor.dranolor_api.DranolorApiViewIds
import com.cydanix.dranolor.dranolor_api.pretendcp.bean.PretendCpPairs
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicAvatarView
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.core.uikit.view.stateview.StateTextView

class PublicLivePretendCpLoveValueListAdapter(
    private var context: Context,
    private var pairsList: List<PretendCpPairs?>?,
    private var isHost: Boolean
) : RecyclerView.Adapter<PublicLivePretendCpLoveValueListAdapter.LoveValueItem>() {

    /**
     * Called only from the host's status button, and only for pairs without a publish_url.
     */
    var publishClickListener: ((PretendCpPairs?) -> Unit)? = null
    var itemClickListener: ((PretendCpPairs?) -> Unit)? = null


    override fun onBindViewHolder(holder: LoveValueItem, position: Int) {
        val pretendCp = pairsList?.getOrNull(position)
        // Resolves the animation file path from the member brand's svga_name; the same variable is
        // reused below for the female member.
        var svg = GiftResUtil.getSvgaFilePath(
            context,
            pretendCp?.male_member?.brand?.svga_name
        )
        // Margin and padding are reset on every bind so recycled rows never keep values from an
        // earlier row.
        holder.maleAvatar?.setAvatarMargin(5.dp2px(), 0)
        holder.maleAvatar?.setPadding(0, 0)
        holder.maleAvatar?.showAvatarWithPath(pretendCp?.male_member?.avatar_url, svg)

        svg =
            GiftResUtil.getSvgaFilePath(context, pretendCp?.female_member?.brand?.svga_name)
        holder.femaleAvatar?.setAvatarMargin(5.dp2px(),0)
        holder.femaleAvatar?.setPadding(0, 0)
        holder.femaleAvatar?.showAvatarWithPath(pretendCp?.female_member?.avatar_url, svg)

        // A missing pair or love_value is shown as "0".
        holder.loveValueText?.text = (pretendCp?.love_value ?: 0).toString()

        // Position 0 is the top of the list, so only that row shows the rank and date views.
        if (position == 0) {
            holder.rankText?.visibility = View.VISIBLE
            holder.dateText?.visibility = View.VISIBLE
        } else {
            holder.rankText?.visibility = View.GONE
            holder.dateText?.visibility = View.GONE
        }

        // Hosts always get the status button and never the lock text, image or badge; only the
        // button's styling varies.
        if (isHost) {
            holder.statusButton?.visibility = View.VISIBLE
            holder.lockText?.visibility = View.GONE
            holder.publishImage?.visibility = View.GONE
            holder.badgeText?.visibility = View.GONE
            // A non-empty publish_url gives the gray published style, and the else branch gives
            // the pink style for a scene not yet published.
            if (!pretendCp?.publish_url.isNullish()) {
                holder.statusButton?.text = "已发布"
                val grayColor = Color.parseColor("#BDBDBD")
                holder.statusButton?.setStateStrokeColor(grayColor,grayColor,grayColor)
                holder.statusButton?.setStateStrokeWidth(1.dp2px(),1.dp2px(),1.dp2px())
                holder.statusButton?.setTextColor(grayColor)
            } else {
                holder.statusButton?.text = "公布场景"
                val pinkColor = Color.parseColor("#FF76C8")
                holder.statusButton?.setStateStrokeColor(pinkColor,pinkColor,pinkColor)
                holder.statusButton?.setStateStrokeWidth(1.dp2px(),1.dp2px(),1.dp2px())
                holder.statusButton?.setTextColor(pinkColor)
            }
        } else {
            // Every non-host view is hidden first, then exactly one of lock text or publish image
            // is shown below.
            holder.statusButton?.visibility = View.GONE
            holder.lockText?.visibility = View.GONE
            holder.publishImage?.visibility = View.GONE
            // For non-hosts only the first row carries the badge.
            holder.badgeText?.visibility = if (position == 0) View.VISIBLE else View.GONE
            if (pretendCp?.publish_url.isNullish()) {
                holder.lockText?.visibility = View.VISIBLE
            } else {
                holder.publishImage?.visibility = View.VISIBLE
                // Only loaded when publish_url is set, and the image stays hidden when it is not.
                ImageLoader.loadUrlInto(holder.publishImage, pretendCp?.publish_url)
            }
        }

        // Listeners are set again on each bind and capture this row's pair, so a recycled holder
        // reports the pair it currently shows; NoDoubleClickListener guards against repeated taps.
        holder.publishImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                itemClickListener?.invoke(pretendCp)
            }

        })

        holder.statusButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // A tap on an already published pair does nothing, even though the button stays
                // visible.
                if (pretendCp?.publish_url.isNullish()) {
                    publishClickListener?.invoke(pretendCp)
                }
            }

        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoveValueItem {
        val view = LayoutInflater.from(parent.context).inflate(
            DranolorApiResourceIds.public_live_pretend_cp_love_value_item,
            parent,
            false
        )
        return LoveValueItem(view)
    }

    override fun getItemCount(): Int {
        return pairsList?.size ?: 0
    }


    /**
     * Looks up each child view once when the holder is created; the fields are nullable, so a
     * layout lacking an id just skips that part of binding.
     */
    class LoveValueItem(view: View) : RecyclerView.ViewHolder(view) {
        val maleAvatar: PublicLiveMicAvatarView? = view.findViewById(DranolorApiViewIds.ivMale)
        val femaleAvatar: PublicLiveMicAvatarView? = view.findViewById(DranolorApiViewIds.ivFemale)
        val rankText: TextView? = view.findViewById(DranolorApiViewIds.tvRank)
        val dateText: TextView? = view.findViewById(DranolorApiViewIds.tvDate)
        val badgeText: TextView? = view.findViewById(DranolorApiViewIds.tvBadge)
        val loveValueText: TextView? = view.findViewById(DranolorApiViewIds.tvLoveValue)
        val statusButton: StateTextView? = view.findViewById(DranolorApiViewIds.btnPublishScene)
        val lockText: TextView? = view.findViewById(DranolorApiViewIds.ivUnLock)
        val publishImage :ImageView? = view.findViewById(DranolorApiViewIds.ivPublishImage)
    }
}

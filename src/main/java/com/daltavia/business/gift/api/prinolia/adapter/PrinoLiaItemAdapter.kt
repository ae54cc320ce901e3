/*
 * Binds gift wall entries to grid cells, showing each gift's name, a count and either a circular
 * icon loaded from its URL or an SVGA animation. The animation is used only for avatar-frame gifts
 * whose bundled file exists locally. bindGift stores that file path in the effect view's tag, so
 * the attach and detach callbacks can restart or stop the animation as cells scroll in and out.
 * Text colours depend on whether scene matches one of the listed room routes. setData either
 * replaces or appends to walls and then rebinds everything.
 */
package com.daltavia.business.gift.api.prinolia.adapter


import com.daltavia.business.moment.R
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
import app.live.room.PageRoute
import app.res.values.GiftConfig.logger
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.gift.PrinoLia
import com.daltavia.core.uikit.view.effect.EffectView
import java.io.File

class PrinoLiaItemAdapter(
    var scene: String? = null
) : RecyclerView.Adapter<PrinoLiaItemAdapter.PrinoLiaItemHolder>() {
    val TAG = PrinoLiaItemAdapter::class.java.simpleName
    /**
     * Backing rows for the grid; getItemCount returns its size, and the fragment reads it for its
     * empty check.
     */
    var walls: ArrayList<PrinoLia> = ArrayList()

    inner class PrinoLiaItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        val iconView: ImageView = v.findViewById(R.id.avatarView)
        val svgaView: EffectView = v.findViewById(R.id.svga)
        val textView2: TextView = v.findViewById(R.id.textView2)
        val numView: TextView = v.findViewById(R.id.numView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrinoLiaItemHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.prinolia_item_pure_room, parent, false)
        return PrinoLiaItemHolder(itemView)
    }

    /**
     * The view is visible only when bindGift found a local file, so the tag holds that path; the
     * loop count is reset to 0 and the file replayed each time the cell scrolls back on screen.
     */
    override fun onViewAttachedToWindow(holder: PrinoLiaItemHolder) {
        if (holder.svgaView.visibility == View.VISIBLE) {
            holder.svgaView.mLoopCount = 0
            val svgaFilePath = holder.svgaView.tag as? String
            logger.i(TAG, "onViewAttachedToWindow:: svgaFilePath=$svgaFilePath")
            if (!svgaFilePath.isNullish())
                holder.svgaView.showEffectWithFile(File(svgaFilePath ?: ""))
        }
    }

    /**
     * Stops the animation for cells that scroll off screen; the tag is left in place for the next
     * attach.
     */
    override fun onViewDetachedFromWindow(holder: PrinoLiaItemHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder.svgaView.visibility == View.VISIBLE) {
            val svgaFilePath = holder.svgaView.tag as? String
            logger.i(TAG, "onViewDetachedFromWindow:: svgaFilePath=$svgaFilePath")
            holder.svgaView.stopEffect()
        }
    }

    /**
     * Entries with a null or non-positive id, or a name that isNullish rejects, are drawn as blank
     * cells rather than removed, so positions stay aligned. For example, id 0 goes to resetItem.
     */
    override fun onBindViewHolder(holder: PrinoLiaItemHolder, position: Int) {
        if ((position < walls.size)
            && walls[position] != null
            && (walls[position]?.id ?: 0) > 0
            && !walls[position]?.name.isNullish()
        ) {
            logger.d(TAG, "onBindViewHolder:: position=$position showItem")
            bindGift(holder, position)
        } else {
            logger.d(TAG, "onBindViewHolder:: position=$position showBlankItem")
            resetItem(holder)
        }
    }

    fun bindText(holder: PrinoLiaItemHolder, i: Int) {
        val gift = walls[i]
        holder.textView2.text = gift.name
        // The count gets a "个" suffix, e.g. num 3 shows "3个".
        holder.numView.text = gift.num.toString() + "个"
    }

    fun bindGift(holder: PrinoLiaItemHolder, i: Int) {
        updateTextColor(holder, i)
        bindText(holder, i)
        val gift = walls[i]
        // Avatar gifts play their bundled SVGA animation instead of the static icon
        if (gift.category == Gift.categoryAvatarFrame) {
            // For example, id 42 resolves to "svga_res/avatar_gift_id_42.svga" on Android's "/"
            // separator.
            val filename = "avatar_gift_id_" + gift.id + ".svga"
            val svgaFilePath: String = "svga_res" + File.separator + filename
            val path =
                GiftResUtil.getExistingFilePath(holder.itemView.context, svgaFilePath)
            // No local file means the avatar-frame gift falls back to the same static icon path as
            // every other category.
            if (!path.isNullish()) {
                holder.svgaView.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the icon's space, so the cell layout does not
                // shift while the animation plays.
                holder.iconView.visibility = View.INVISIBLE
                // Read back in onViewAttachedToWindow to replay this file after the cell is
                // reattached.
                holder.svgaView.tag=path
                holder.svgaView.showEffectWithFile(File(path))
            } else {
                holder.svgaView.visibility = View.GONE
                holder.iconView.visibility = View.VISIBLE
                ImageLoader.loadUrl(holder.iconView, gift.icon_url, R.drawable.login_default_icon, circle = true)
            }
        } else {
            holder.svgaView.visibility = View.GONE
            holder.iconView.visibility = View.VISIBLE
            ImageLoader.loadUrl(holder.iconView, gift.icon_url, R.drawable.login_default_icon, circle = true)
        }
    }

    /**
     * A null or unlisted scene gets dark text. Listed rooms get a white name and a count at 0x99
     * alpha, roughly 60% opacity, presumably over a dark background.
     */
    fun updateTextColor(holder: PrinoLiaItemHolder, i: Int) {
        if (arrayOf(
                PageRoute.AudioRoom.value,
                PageRoute.AudioTrystDouble.value,
                PageRoute.ActivityTryst2CP.value,
                PageRoute.AudioMakeFriends9.value,
                PageRoute.AudioGrabSong.value,
                PageRoute.AudioTrystTriadic.value
            ).contains(scene)
        ) {
            holder.textView2.setTextColor(Color.parseColor("#FFFFFF"))
            holder.numView.setTextColor(Color.parseColor("#99FFFFFF"))
        } else {
            holder.textView2.setTextColor(Color.parseColor("#000000"))
            holder.numView.setTextColor(Color.parseColor("#99000000"))
        }
    }

    override fun getItemCount(): Int {
        return walls.size
    }

    /**
     * Hides both image views and clears the texts, so a recycled holder shows nothing from its
     * previous gift.
     */
    fun resetItem(holder: PrinoLiaItemHolder) {
        holder.textView2.text = ""
        holder.numView.text = ""
        holder.iconView.visibility = View.INVISIBLE
        holder.svgaView.visibility = View.GONE
    }

    /**
     * isShowBefore true replaces the rows, false appends. A null list leaves walls unchanged but
     * still triggers a full rebind.
     */
    fun setData(list: List<PrinoLia?>?, isShowBefore: Boolean) {
        if (isShowBefore) {
            walls.clear()
        }
        if (list != null) {
            walls.addAll(list as List<PrinoLia>)
        }
        notifyDataSetChanged()
    }
}

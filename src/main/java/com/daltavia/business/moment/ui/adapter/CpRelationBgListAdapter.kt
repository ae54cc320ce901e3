/*
 * Shows relation backgrounds in a three-column grid of equal-width cells, each with a preview
 * image, a lock overlay and a level label, and forwards taps to a callback set by the caller. Cell
 * width is computed once from the screen width. Every bind forces that width on the row and its
 * card, with the card height derived from it.
 */
package com.daltavia.business.moment.ui.adapter


import com.daltavia.business.moment.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import app.image2.ImageLoader
import app.util7.ScreenUtils
import app.spine.dpToPx

import com.daltavia.business.moment.bean.CpRelationWallData
import com.daltavia.core.common.listeners.NoDoubleClickListener

class CpRelationBgListAdapter(
    private val context: Context,
    private var bgList: List<CpRelationWallData.RelationBg>?
) :
    RecyclerView.Adapter<CpRelationBgListAdapter.ItemBgHolder>() {
    /**
     * Subtracts a 16dp margin on each side and two 6dp gaps from the screen width, then divides by
     * 3; e.g. 1080px at density 3 gives (1080 - 96 - 36) / 3 = 316.
     */
    private var itemWidth = (ScreenUtils.getScreenWidth(context) - 16.dpToPx() * 2 - 6.dpToPx() * 2) / 3

    /**
     * Null until setOnItemClickListener is called, and taps do nothing until then.
     */
    private var clickListener: ((CpRelationWallData.RelationBg?) -> Unit)? = null

    fun setOnItemClickListener(listener: ((CpRelationWallData.RelationBg?) -> Unit)?) {
        clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemBgHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.cp_relation_bg_item, parent, false)
        return ItemBgHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero items.
        return bgList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ItemBgHolder, position: Int) {
        holder.itemView.layoutParams.width = itemWidth
        holder.cardView.layoutParams.width = itemWidth
        // Keeps an 85.8:106 aspect ratio; a width of 316 gives 316 * 85.8 / 106 = 255.78,
        // truncated to 255.
        holder.cardView.layoutParams.height = (itemWidth * 85.8f / 106).toInt()
        val bgObj = bgList?.getOrNull(position)
        ImageLoader.loadUrl(holder.previewImage, bgObj?.preview_url)
        // The lock is hidden only when is_unlock is true and is_expire is exactly false; a null
        // flag or a missing item shows the lock.
        if (bgObj?.is_unlock == true && bgObj.is_expire == false) {
            holder.lockLayout.visibility = View.GONE
        } else {
            holder.lockLayout.visibility = View.VISIBLE
        }
        // A missing item or rank shows "Lv.0".
        holder.rankText.text = "Lv.${bgObj?.rank ?: 0}"
        val data = bgObj
        // The callback receives the bound item, which is null when the position has no entry in
        // bgList.
        holder.rootView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clickListener?.invoke(data)
            }
        })
    }

    /**
     * Views are looked up once per holder, and binds reuse these references.
     */
    class ItemBgHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView: View = view
        val previewImage: ImageView = itemView.findViewById(R.id.previewImage)
        val lockLayout: FrameLayout = itemView.findViewById(R.id.lockLayout)
        val rankText: TextView = itemView.findViewById(R.id.rankText)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
    }

}

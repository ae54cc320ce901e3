/*
 * Lays out top-level scenes as tiles a third of the spare screen width wide and styles each tile
 * by its selected flag: a selected tile is taller, bottom-padded, bold and on its own background.
 * A click only reports the scene and position to the listener from setClickListener. The adapter
 * never changes selected itself, so a new highlight needs the caller to update the flags and
 * notify the adapter. The scene list is fixed at construction.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import app.util7.dp
import app.image2.ImageLoader
import app.util7.ScreenUtils
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.config.bean.Scene
import com.cydanix.dranolor.dranolor_api.R

class PublicLiveFirstCategoryAdapter(
    private var context: Context,
    private var scenes: List<Scene>?
) : RecyclerView.Adapter<PublicLiveFirstCategoryAdapter.FirstCategoryViewHolder>() {

    private var itemWidth: Int
    private var screenWidth: Int
    private var horizontalPadding = 16.dp
    private var itemSpacing = 14.dp
    private var clickListener: ((adapter: PublicLiveFirstCategoryAdapter, scene: Scene?, position: Int) -> Unit)? = null

    init {
        this.screenWidth = ScreenUtils.getScreenWidth(context)
        this.itemWidth = 100.dp
        // The screen width minus a 16.dp inset on each side and two 14.dp gaps, split three ways;
        // e.g. a width of 1080 with 48 for 16.dp and 42 for 14.dp gives (1080 - 96 - 84) / 3 =
        // 300.
        this.itemWidth = (this.screenWidth - horizontalPadding * 2 - itemSpacing * 2) / 3
    }

    class FirstCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var iconView = view.findViewById<ImageView>(R.id.iv_icon)
        var nameView = view.findViewById<TextView>(R.id.tv_name)
    }

    override fun onBindViewHolder(holder: FirstCategoryViewHolder, position: Int) {
        // getOrNull gives null past the end, and a null scene binds as an unselected tile with an
        // empty name.
        val scene = scenes?.getOrNull(position)
        val lp = holder.itemView.layoutParams as? RecyclerView.LayoutParams
        lp?.apply {
            width = itemWidth
            // Only the last tile drops its end margin, so the gaps sit between tiles and not after
            // the final one.
            marginEnd = if (position + 1 == (scenes?.size ?: 0)) 0 else 14.dp
            // A selected tile is 53 tall against 48; the extra 5 goes to the bottom padding set
            // below, so its content area keeps the unselected height.
            height = (if (scene?.selected == true) 53 else 48).dp
        }

        if (scene?.selected == true) {
            // Padding is set in both branches because a recycled row keeps whatever padding its
            // last bind gave it.
            holder.itemView.setPadding(0, 0, 0, 5.dp)
        } else {
            holder.itemView.setPadding(0, 0, 0, 0)
        }

        ImageLoader.loadImage(
            holder.iconView,
            scene?.game_icon
        )

        holder.nameView?.text = scene?.name

        // Background and typeface are also set in both branches, so a recycled row never keeps an
        // earlier selection's look.
        if (scene?.selected == true) {
            holder.itemView.setBackgroundResource(R.drawable.public_live_ic_category_selected)
            holder.nameView.typeface = Typeface.DEFAULT_BOLD
        } else {
            holder.itemView.setBackgroundResource(R.drawable.public_live_normal_round_12dp)
            holder.nameView.typeface = Typeface.DEFAULT
        }

        holder.itemView.setOnClickListener {
            clickListener?.invoke(this@PublicLiveFirstCategoryAdapter, scene, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FirstCategoryViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.public_live_item_first_category, parent, false)
        return FirstCategoryViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return scenes?.size ?: 0
    }

    fun setClickListener(listener: ((adapter: PublicLiveFirstCategoryAdapter, scene: Scene?, position: Int) -> Unit)?) {
        clickListener = listener
    }
}

/*
 * Shows sub-categories, each with an icon and a name, and keeps one selected at a time once
 * tapped, using the selected flag on each PublicLiveCategoryBean as the state. onBindViewHolder
 * loads the icon, colours the name and background by that flag, and attaches a click handler. A
 * tap on an unselected item clears every flag, marks that item, rebinds the whole list, and passes
 * the adapter, the bean and its position to the listener.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import app.display.toPx
import app.util7.ScreenUtils
import app.image2.ImageLoader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.feature.config.bean.PublicLiveCategoryBean
import com.cydanix.dranolor.dranolor_api.R

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class PublicLiveSubCategoryAdapter(
    private val context: Context,
    val categories: List<PublicLiveCategoryBean>?
) : RecyclerView.Adapter<PublicLiveSubCategoryAdapter.SubCategoryViewHolder>() {

    class SubCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val gameLogoView = view.findViewById<ImageView>(R.id.iv_game_logo)

        init {
            // the selection marker is looked up but not kept
            view.findViewById<ImageView>(R.id.iv_selected)
        }

        val gameNameView = view.findViewById<TextView>(R.id.tv_game_name)
        val rootLayout = view.findViewById<LinearLayout>(R.id.ll_root)
    }

    /**
     * Receives this adapter as sender along with the bean and its position; called only when a tap
     * moves the selection to a new item.
     */
    private var itemClickListener: ((sender: PublicLiveSubCategoryAdapter, data: PublicLiveCategoryBean?, position: Int) -> Unit)? =
        null

    fun setOnItemClickListener(listener: ((sender: PublicLiveSubCategoryAdapter, data: PublicLiveCategoryBean?, position: Int) -> Unit)) {
        this.itemClickListener = listener
    }

    private val screenWidth = ScreenUtils.getScreenWidth(context)

    init {
        // the item width is computed here but not used
        var itemWidth = 80.toPx()
        itemWidth = (screenWidth - 16.toPx() * 2 - 16.toPx() * 2 - 32.toPx() * 3) / 4
    }

    override fun onBindViewHolder(holder: SubCategoryViewHolder, position: Int) {
        // get throws for a position past the end, so categories must not shrink without a notify
        // call; with a null list getItemCount is 0 and binding never runs.
        val tagItem = categories?.get(position)
        ImageLoader.loadImage(
            holder.gameLogoView,
            tagItem?.game_icon,
            corner = 8.toPx()
        )
        holder.gameNameView.text = tagItem?.tag_name

        if (tagItem?.selected == true) {
            holder.gameNameView.setTextColor(Color.parseColor("#333333"))
            // Selected items get the drawable and others an explicit transparent background, so a
            // recycled view never keeps the previous item's highlight.
            holder.rootLayout?.setBackgroundResource(R.drawable.public_live_bg_sub_type_selected)
        } else {
            holder.gameNameView.setTextColor(Color.parseColor("#666666"))
            holder.rootLayout?.setBackgroundColor(Color.TRANSPARENT)
        }

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                // Tapping the item that is already selected changes nothing and does not call the
                // listener.
                if (tagItem?.selected == true) {
                    //do nothing
                } else {
                    categories?.forEach { it.selected = false }
                    tagItem?.selected = true
                    notifyDataSetChanged()
                    itemClickListener?.invoke(this@PublicLiveSubCategoryAdapter, tagItem, position)
                }
                // Reported to the analytics helper for every tap, including an ignored one.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryViewHolder {
        return SubCategoryViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.public_live_sub_category, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return categories?.size ?: 0
    }
}

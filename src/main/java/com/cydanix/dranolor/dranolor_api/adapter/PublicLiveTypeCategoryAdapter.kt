/*
 * Shows top-level scene tabs sized so four fit across the screen, each with an icon and a name,
 * and draws the selected one taller and in bold. Selection is read from the selected flag on each
 * Scene during binding but is never changed here. A tap only forwards the adapter, the scene and
 * its position to the listener. So the highlight moves only when those flags change and the list
 * is rebound.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import app.display.toPx
import app.util7.ScreenUtils
import app.image2.ImageLoader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.feature.config.bean.Scene
import com.cydanix.dranolor.dranolor_api.R

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class PublicLiveTypeCategoryAdapter(
    private val context: Context,
    private val scenes: List<Scene>?,
) : RecyclerView.Adapter<PublicLiveTypeCategoryAdapter.FirstCategoryViewHolder>() {

    class FirstCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView = view.findViewById<ImageView>(R.id.iv_icon)
        val nameView = view.findViewById<TextView>(R.id.tv_name)
    }

    private var clickListener: ((sender: PublicLiveTypeCategoryAdapter, data: Scene?, position: Int) -> Unit)? =
        null

    fun setOnItemClickListener(listener: (sender: PublicLiveTypeCategoryAdapter, data: Scene?, position: Int) -> Unit) {
        this.clickListener = listener
    }

    private val screenWidth = ScreenUtils.getScreenWidth(context)

    private val margin = 16.toPx()
    private val marginItem = 8.toPx()
    private var itemWidth: Int = 100.toPx()

    init {

        // Fits four items and three 8dp gaps into the screen minus 16dp on each side; e.g. 1080px
        // at density 3 gives (1080 - 96 - 72) / 4 = 228px.
        itemWidth = (screenWidth - margin * 2 - marginItem * 3) / 4
    }

    override fun onBindViewHolder(holder: FirstCategoryViewHolder, position: Int) {
        // getOrNull yields null past the end, and a null scene is then drawn unselected, with no
        // name.
        val scene = scenes?.getOrNull(position)


        //设置样式
        val lp = holder.itemView.layoutParams
        if (lp is RecyclerView.LayoutParams) {
            lp.width = itemWidth
            // Only the last item in the list drops its end margin, so items after the fourth still
            // keep the 8dp gap.
            lp.marginEnd = if (position + 1 == (scenes?.size ?: 0)) {
                0
            } else {
                8.toPx()
            }

            // A selected item is 5dp taller, and the bottom padding set below takes that extra
            // height, so its content area stays 48dp like an unselected item's.
            lp.height = if (scene?.selected == true) 53.toPx() else 48.toPx()
        }

        //设置间距
        holder.itemView.setPadding(
            0, 0, 0, if (scene?.selected == true) {
                5.toPx()
            } else {
                0
            }
        )

        //加载图标
        ImageLoader.loadImage(holder.iconView, scene?.game_icon)

        //标签名称
        holder.nameView?.text = scene?.name

        //设置背景
        if (scene?.selected == true) {
            holder.itemView.setBackgroundResource(R.drawable.public_live_ic_category_selected_blue)
            holder.nameView.typeface = Typeface.DEFAULT_BOLD
        } else {
            holder.itemView.setBackgroundResource(R.drawable.public_live_normal_type_category)
            holder.nameView.typeface = Typeface.DEFAULT
        }

        //设置点击事件
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                clickListener?.invoke(this@PublicLiveTypeCategoryAdapter, scene, position)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FirstCategoryViewHolder {
        return FirstCategoryViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.public_live_item_type_category, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return scenes?.size ?: 0
    }
}

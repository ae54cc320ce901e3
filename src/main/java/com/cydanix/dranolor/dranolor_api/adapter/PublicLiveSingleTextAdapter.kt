/*
 * Shows tag chips four to a row and turns taps into single or capped multiple selection, stored in
 * the selected flag of each IdAndName in the list passed in. init sizes the chips from the screen
 * width. onBindViewHolder applies that size, paints each chip selected or normal in one of two
 * colour styles, and sets a click handler. The handler rewrites the flags in place, rebinds the
 * list and then calls the listener.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import app.display.toPx
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.feature.config.bean.IdAndName
import com.cydanix.dranolor.dranolor_api.R
import app.util7.ScreenUtils
import app.common3.ToastUtils as ToastHelper

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class PublicLiveSingleTextAdapter(
    private val context: Context,
    val items: List<IdAndName>?,
    val selectionLimit: Int,
    private val useBlueStyle: Boolean = false
) : RecyclerView.Adapter<PublicLiveSingleTextAdapter.TtWallTabHolder>() {

    class TtWallTabHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val tagNameView = rootView.findViewById<TextView>(R.id.tv_tag_name)
    }

    /**
     * Called only when a tap ends with the tapped tag selected; deselecting a tag, or a tap
     * refused at the limit, does not call it.
     */
    private var itemClickListener: ((data: IdAndName?) -> Unit)? = null

    fun setOnItemClickListener(listener: (data: IdAndName?) -> Unit) {
        this.itemClickListener = listener
    }

    /** setOnItemClickListener under the name the create-room screen calls. */
    fun setItemClickListener(listener: (data: IdAndName?) -> Unit) = setOnItemClickListener(listener)

    private var itemMargin: Int = 12.toPx()

    private var itemWidth: Int = 80.toPx()

    init {
        // Fits four chips and three gaps into the screen minus 16dp on each side, replacing the
        // 80dp default; e.g. a 1080px screen at density 3 gives (1080 - 96 - 108) / 4 = 219px per
        // chip.
        val itemWidthPer = (ScreenUtils.getScreenWidth(context) - 16.toPx() * 2 - itemMargin * 3) / 4
        itemWidth = itemWidthPer
    }

    override fun onBindViewHolder(holder: TtWallTabHolder, position: Int) {

        val lp = holder.tagNameView?.layoutParams
        if (lp is RecyclerView.LayoutParams) {
            lp.width = itemWidth
            // Drops the end margin on every fourth chip (positions 3, 7, 11, ...) so each row of
            // four ends flush; size and margin are set only when the text view's params are
            // RecyclerView.LayoutParams.
            lp.marginEnd = if (position > 0 && (position + 1) % 4 == 0) 0 else itemMargin
        }

        val tagItem = items?.get(position)
        holder.tagNameView.text = tagItem?.name

        //选中的标签
        if (tagItem?.selected == true) {
            holder.tagNameView.setBackgroundResource(
                if (useBlueStyle) R.drawable.public_live_selected_round_blue_6dp
                else R.drawable.public_live_selected_round_6dp
            )
            holder.tagNameView.setTextColor(
                if (useBlueStyle) Color.parseColor("#333333") else Color.WHITE
            )
            holder.tagNameView.typeface = Typeface.DEFAULT_BOLD
        }
        //正常
        else {
            holder.tagNameView.setBackgroundResource(
                if (useBlueStyle) R.drawable.public_live_normal_round_blue_6dp
                else R.drawable.public_live_normal_round_6dp
            )
            holder.tagNameView.setTextColor(
                if (useBlueStyle) Color.parseColor("#666666") else Color.WHITE
            )
            holder.tagNameView.typeface = Typeface.DEFAULT
        }


        holder.itemView.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                // With selectionLimit 1, the tapped tag replaces any other and is reported even if
                // it was already selected; a limit below 1 leaves every tap without effect on
                // selection.
                if (selectionLimit == 1) {
                    items?.forEach { it.selected = false }
                    tagItem?.selected = true
                    notifyDataSetChanged()
                    itemClickListener?.invoke(tagItem)
                } else if (selectionLimit > 1) {
                    val selectedCount = items?.count { it.selected == true } ?: 0
                    if (tagItem?.selected == true) {
                        // the last selected tag stays selected
                        if (selectedCount > 1) {
                            // Only reached when at least two tags are selected, so a tap never
                            // brings the selection down to zero.
                            tagItem?.selected = false
                            notifyItemChanged(position)
                        }
                    } else {
                        // At the cap only 不限 can still be picked, and it replaces the whole
                        // selection; e.g. with limit 3 and three tags chosen, tapping a fourth
                        // shows the limit toast, while tapping 不限 leaves only 不限 selected.
                        if (selectedCount >= selectionLimit) {
                            if (tagItem?.name == "不限") {
                                items?.forEach { it.selected = false }
                                tagItem?.selected = true
                                notifyDataSetChanged()
                                itemClickListener?.invoke(tagItem)
                            } else {
                                ToastHelper.showToast("最多可选${selectionLimit}个")
                            }
                        } else {

                            // Below the cap, 不限 and the other tags exclude each other: choosing 不限
                            // clears everything else, and choosing any other tag clears 不限.
                            if (tagItem?.name == "不限") {
                                items?.forEach { it.selected = false }
                            } else {
                                items?.forEach {
                                    if (it.name == "不限") {
                                        it.selected = false
                                    }
                                }
                            }
                            tagItem?.selected = true
                            notifyDataSetChanged()
                            itemClickListener?.invoke(tagItem)
                        }
                    }
                }
                // Runs after every branch, so each tap is reported to the analytics helper whether
                // or not the selection changed.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TtWallTabHolder {
        return TtWallTabHolder(
            LayoutInflater.from(context).inflate(R.layout.public_live_single_text, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}

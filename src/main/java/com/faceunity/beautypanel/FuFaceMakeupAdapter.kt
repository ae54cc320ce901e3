/*
 * Binds each makeup entry's name string and icon into a list row, and marks the chosen row with a
 * highlight text colour and a background drawable. The BaseRecyclerAdapter parent calls these two
 * overrides.
 */
package com.faceunity.beautypanel

import android.content.Context
import android.widget.TextView

import com.faceunity.entity.FaceMakeup
import com.faceunity.faceunitylibrary.R
import com.faceunity.fulivedemo.ui.adapter.BaseRecyclerAdapter

/**
 * 用于展示美妆列表的 RecyclerView 的 Adapter
 *
 */

class FuFaceMakeupAdapter(val context: Context?, data: List<FaceMakeup>):
    BaseRecyclerAdapter<FaceMakeup>(data, R.layout.layout_rv_makeup) {

    override fun bindViewHolder(holder: BaseViewHolder?, makeup: FaceMakeup?) {

        // A null makeup falls back to resource id 0 for both the string and the icon. The chained
        // setImageResource runs on whatever setText returns.
        holder?.setText(
            R.id.tv_makeup,
            context?.resources?.getString(makeup?.nameId ?: 0))
            ?.setImageResource(R.id.iv_makeup, makeup?.iconId ?: 0)

    }

    override fun handleSelectedState(holder: BaseViewHolder?, makeup: FaceMakeup?, selected: Boolean) {
        val tv_makeup = holder?.getViewById(R.id.tv_makeup) as TextView
        // Selected rows use main_color and other rows use colorWhite. A null context gives colour
        // 0.
        tv_makeup.setTextColor(
            if (selected) context?.resources?.getColor(R.color.main_color) ?: 0
            else context?.resources?.getColor(R.color.colorWhite) ?: 0
        )

        // Passing 0 clears the selection drawable, so a reused holder does not keep the highlight
        // of an earlier row.
        holder?.setBackground(R.id.iv_makeup, if (selected) R.drawable.control_filter_select else 0)
    }


}

/*
 * Shows a list of tag names as text chips and colours every chip the same way, according to the
 * shared style. Callers set context, tags and style as properties. The context is used to inflate
 * each item. A null tags list gives an empty list.
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cydanix.feature.echo.echo_api.R
import com.cydanix.feature.echo.echo_api.bean.TtWallTag

class TtWallTagAdapter : RecyclerView.Adapter<TtWallTagAdapter.TtWallTabHolder>() {

    companion object {
        /**
         * Codes accepted by style. They are declared with var, so they can be reassigned at
         * runtime.
         */
        var STYLE_PURPLE = 1
        var STYLE_GREEN = 2
        var STYLE_WHITE = 3
    }

    var context: Context? = null
    var tags: List<TtWallTag>? = null
    /**
     * The default of 0 matches none of the style codes. In that case bind sets only the text and
     * leaves the layout's own background and colour.
     */
    var style: Int = 0

    override fun onBindViewHolder(holder: TtWallTabHolder, position: Int) {
        val tag = tags?.get(position)
        holder.nameView.text = tag?.name
        // Every holder reads the same style, so changing style affects only rows bound after the
        // change.
        when (style) {
            STYLE_PURPLE -> {
                holder.nameView.setBackgroundResource(R.drawable.echo_bg_tag_purple)
                holder.nameView.setTextColor(Color.parseColor("#AD59FF"))
            }
            STYLE_GREEN -> {
                holder.nameView.setBackgroundResource(R.drawable.echo_bg_tag_green)
                holder.nameView.setTextColor(Color.parseColor("#28C7AC"))
            }
            STYLE_WHITE -> {
                holder.nameView.setBackgroundResource(R.drawable.echo_bg_tag_white)
                holder.nameView.setTextColor(Color.WHITE)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TtWallTabHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.echo_item_tt_wall_tag, parent, false)
        return TtWallTabHolder(itemView)
    }

    override fun getItemCount(): Int {
        return tags?.size ?: 0
    }

    class TtWallTabHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val nameView: TextView = rootView.findViewById(R.id.tv_tag_name)
    }
}

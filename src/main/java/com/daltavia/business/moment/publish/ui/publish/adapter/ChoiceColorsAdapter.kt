/*
 * Displays a list of colour swatches built from ChoiceColorsBean entries and tracks a single
 * selection. Each bind paints the swatch from the bean's colour string, with white drawn through a
 * dedicated drawable, and picks the selected or unselected icon from the bean's isSelected flag. A
 * tap first reports the bean to the listener set by setOnColorSelectedListener. It then clears
 * isSelected on every bean, sets it on the tapped one and rebinds the whole list.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter


import com.daltavia.business.moment.R
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.business.moment.publish.ui.publish.bean.ChoiceColorsBean
import java.util.Locale

class ChoiceColorsAdapter(mContext: Context, colorList: List<ChoiceColorsBean>?) :
    RecyclerView.Adapter<ChoiceColorsAdapter.ColorViewHolder>() {

    private var context = mContext

    private var colors: List<ChoiceColorsBean>? = colorList


    private var onItemClickListener: ((bean: ChoiceColorsBean?) -> Unit)? =
        null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val inflater = LayoutInflater.from(context)
        val root: View = inflater.inflate(R.layout.choice_color_item_layout, parent, false)
        return ColorViewHolder(root)
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val choiceColorsBean = colors?.get(position)
        // 设置背景颜色
        if(choiceColorsBean?.colorStr?.lowercase(Locale.ROOT) == "#ffffff"){
            holder.colorView.setBackgroundResource(R.drawable.moment_white_color_background)
        }else{
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws on a
            // string it cannot parse.
            holder.colorView.setBackgroundColor(Color.parseColor(choiceColorsBean?.colorStr))
        }

        // 设置选中图标
        if (choiceColorsBean?.isSelected == true) {
            if(choiceColorsBean.colorStr.lowercase(Locale.ROOT) == "#ffffff"){
                holder.colorView.setImageResource(R.drawable.moment_white_color_selected_icon)
            }else{
                holder.colorView.setImageResource(R.drawable.moment_color_selected_icon)
            }
        } else {
            holder.colorView.setImageResource(R.drawable.moment_color_unselected_icon)
        }

        // 添加点击事件
        holder.itemView.setOnClickListener {
            // The listener runs before the flags change, so at that moment the previous selection
            // is still set on the other beans.
            onItemClickListener?.invoke(choiceColorsBean)
            // 更新选中状态
            colors?.forEach { it.isSelected = false }
            choiceColorsBean?.isSelected = true
            // The whole list is rebound because the swatch that was selected before can be at any
            // position.
            notifyDataSetChanged()

        }
    }

    fun setOnColorSelectedListener(listener: ((bean: ChoiceColorsBean?) -> Unit)?) {
        this.onItemClickListener = listener
    }


    override fun getItemCount(): Int {
        return colors?.size ?: 0
    }

    class ColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val colorView: ImageView = itemView.findViewById(R.id.choiceColorView)
    }
}

/*
 * Fills a RecyclerView with label rows. Each row shows the bean's context text, a count followed
 * by 人 when the count is positive, and a horizontal two-colour gradient painted into the label
 * text. Rows are inflated through DataBindingUtil and wrapped in MineBaseViewHolder, so binding
 * fields are reached directly while binding.
 */
package cn.com.elradex.live.businiss.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.live.businiss.R
import cn.com.elradex.live.businiss.databinding.LiveLabelItemLayoutBinding
import cn.com.elradex.live.common.bean.LabelBean

class LiveLabelsAdapter(val dataList: ArrayList<LabelBean>, val context: Context) : RecyclerView.Adapter<MineBaseViewHolder<LiveLabelItemLayoutBinding>>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineBaseViewHolder<LiveLabelItemLayoutBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.live_label_item_layout, parent, false) as LiveLabelItemLayoutBinding
        return MineBaseViewHolder(binding)
    }

    override fun getItemCount() = dataList.size
    override fun onBindViewHolder(holder: MineBaseViewHolder<LiveLabelItemLayoutBinding>, position: Int) {
        // A null context shows as an empty label rather than the text "null".
        holder.binding.tvLabelContent.text = (dataList[position].context) ?: ""

        // Holders are recycled, so the zero or negative case must set GONE explicitly; otherwise a
        // count from an earlier row could stay visible.
        if (dataList[position].count > 0) {
            holder.binding.tvLabelCount.text = "${dataList[position].count}人"
            holder.binding.tvLabelCount.visibility = View.VISIBLE
        } else {
            holder.binding.tvLabelCount.visibility = View.GONE
        }
        // This runs after the text is set because the gradient width is derived from the current
        // text length.
        applyGradient(holder.binding.tvLabelContent)
    }

    fun applyGradient(view: TextView) {
        // The width is an estimate of text size times character count, so 36px text with 4
        // characters gives a 144px gradient; CLAMP keeps the end colour past that point.
        val width = view.paint.textSize * view.text.length
        val textShader: Shader = LinearGradient(0f, 0f, width, 0f, Color.parseColor("#FF35DCC5"), Color.parseColor("#FFF376FF"), Shader.TileMode.CLAMP)
        // The shader is replaced on every bind, so a recycled view never keeps an earlier row's
        // gradient width.
        view.paint.shader = textShader
        view.invalidate()
    }
}

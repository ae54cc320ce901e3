/*
 * Renders a list of MineBaseInfoBean entries as title and value rows, and reports row taps to an
 * optional listener. onCreateViewHolder inflates the item layout through data binding.
 * onBindViewHolder fills each row from dataList by position: the star follows isShowStar, the
 * placeholder value becomes a hint with a dot, and a non-empty refuseDes is styled and placed
 * before the value. Taps go to the listener last stored by setOnItemClickListener, and do nothing
 * if none was set.
 */
package cn.com.elradex.mine.editInfo.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.mine.commom.base.MineBaseViewHolder
import cn.com.elradex.mine.editInfo.R
import cn.com.elradex.mine.editInfo.bean.MineBaseInfoBean
import cn.com.elradex.mine.editInfo.databinding.MineBaseInfoItemLayoutBinding
import app.util.StringUtils
/**
 * dataList is read directly on every bind, so the caller keeps ownership and must notify the
 * adapter after changing it. context may be null and is only passed to LayoutInflater.from.
 */
class MineBaseInfoAdapter(private val dataList: ArrayList<MineBaseInfoBean>, private val context: Context?) : RecyclerView.Adapter<MineBaseViewHolder<MineBaseInfoItemLayoutBinding>>() {

    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        /**
         * Receives the row title, the position captured at bind time and the raw infoValue, which
         * can be the placeholder string itself.
         */
        fun onItemClick(title: String, index: Int, value: String)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onBindViewHolder(holder: MineBaseViewHolder<MineBaseInfoItemLayoutBinding>, position: Int) {
        val data = dataList[position]
        holder.binding.tvBaseInfoName.text = data.baseInfoTitle
        if (data.isShowStar) {
            holder.binding.tvBaseInfoStar.visibility = View.VISIBLE
        } else {
            holder.binding.tvBaseInfoStar.visibility = View.GONE
        }
        // An unselected value is shown as a hint together with the dot marker
        if (data.infoValue == "请选择") {
            holder.binding.tvBaseInfoValue.hint = data.infoValue
            // The text is cleared because row views are recycled, and text left over from an
            // earlier row would hide the hint.
            holder.binding.tvBaseInfoValue.text = ""
            holder.binding.ivDot.visibility = View.VISIBLE
        } else {
            // The dot is hidden here as well, since a recycled view may still show it from a
            // placeholder row.
            holder.binding.ivDot.visibility = View.GONE
            if (StringUtils.isEmpty(data.refuseDes)) {
                holder.binding.tvBaseInfoValue.text = data.infoValue
            } else {
                // Refusal description in a smaller pink text, followed by the value
                val refuseText = data.refuseDes + "  "
                val spannableString = SpannableString(refuseText + data.infoValue)

                // The true flag makes 13 a dp size. For example, a refuseDes of "abc" gives a
                // refuseText length of 5, so the size and pink spans cover indexes 0 to 5.
                val sizeSpan = AbsoluteSizeSpan(13, true)
                spannableString.setSpan(sizeSpan, 0, refuseText.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

                val colorSpan = ForegroundColorSpan(Color.parseColor("#FFFF769E"))
                spannableString.setSpan(colorSpan, 0, refuseText.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

                val darkColorSpan = ForegroundColorSpan(Color.parseColor("#FF303030"))
                // The dark span covers from the end of refuseText to the end of the string, which
                // is exactly infoValue.
                spannableString.setSpan(darkColorSpan, refuseText.length, spannableString.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)

                holder.binding.tvBaseInfoValue.text = spannableString
            }
        }
        // A new click lambda replaces the old one on each bind and captures this row's data, while
        // onItemClickListener is read only at click time.
        holder.binding.root.setOnClickListener {
            onItemClickListener?.onItemClick(data.baseInfoTitle, position, data.infoValue)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineBaseViewHolder<MineBaseInfoItemLayoutBinding> {
        val binding = DataBindingUtil.inflate<MineBaseInfoItemLayoutBinding>(LayoutInflater.from(context), R.layout.mine_base_info_item_layout, parent, false)
        return MineBaseViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

}

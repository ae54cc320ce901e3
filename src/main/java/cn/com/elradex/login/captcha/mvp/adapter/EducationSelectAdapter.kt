/*
 * Lists selectable education options and draws the selected ones with a colored stroke, a tinted
 * background and bold text. A tap only reports the index through itemSelectAction. The adapter
 * never changes isSeclect itself, so a new highlight appears only after the caller updates the
 * beans and rebinds.
 */
package cn.com.elradex.login.captcha.mvp.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.login.captcha.databinding.LoginItemEducationSelectBinding
import com.daltavia.core.common.bean.SelectInfoBean

internal class EducationSelectAdapter(
    private val context: Context?,
    private val selectInfoList: List<SelectInfoBean>?,
    val itemSelectAction: (index: Int) -> Unit
) : RecyclerView.Adapter<EducationSelectAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int {
        // A null list yields zero rows, so onBindViewHolder never reads from a null list.
        return selectInfoList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LoginItemEducationSelectBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val bean = selectInfoList?.get(position)
        holder.binding.educationText.text = bean?.name
        holder.binding.root.setOnClickListener {
            itemSelectAction.invoke(
                position
            )
        }
        // Both branches set the background, text color, typeface and stroke width because holders
        // are recycled. If either branch left one out, a previous item's look would carry over.
        if (bean?.isSeclect == true) {
            holder.binding.educationText.setNormalStrokeColor(Color.parseColor("#36CFBA"))
            holder.binding.educationText.setNormalBackgroundColor(Color.parseColor("#E9F9F7"))
            holder.binding.educationText.setTextColor(Color.parseColor("#36CFBA"))
            holder.binding.educationText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            holder.binding.educationText.setNormalStrokeWidth(2)
        } else {
            // This branch does not reset the stroke color. It sets the stroke width to 0 instead.
            holder.binding.educationText.setNormalBackgroundColor(Color.parseColor("#0D000000"))
            holder.binding.educationText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            holder.binding.educationText.setTextColor(Color.parseColor("#303030"))
            holder.binding.educationText.setNormalStrokeWidth(0)
        }

    }

    class ItemViewHolder(val binding: LoginItemEducationSelectBinding) :
        RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows one row per TagType with its title and, when it has tags, a nested flexbox list of those
 * tags built with MineCharacterLabelAdapter. A tap on a row's mask view passes that TagType's
 * labelType to labelClickListener. All three lateinit properties must be assigned before the
 * RecyclerView creates or binds rows; otherwise the access throws
 * UninitializedPropertyAccessException.
 */
package cn.com.elradex.mine.editInfo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.member.bean.TagType
import cn.com.elradex.mine.editInfo.R
import cn.com.elradex.mine.editInfo.databinding.MineCharacterInfoItemLayoutBinding
import com.google.android.flexbox.FlexboxLayoutManager

class MineCharacterInfoAdapter : RecyclerView.Adapter<MineCharacterInfoHolder>() {

    lateinit var tagTypes: ArrayList<TagType>
    lateinit var context: Context
    lateinit var labelClickListener: ((Int) -> Unit)

    override fun onBindViewHolder(holder: MineCharacterInfoHolder, position: Int) {
        holder.binding.tvCharacterTitle.text = tagTypes[position].title
        // A null or empty tags list hides both the type icon and the nested list, so a recycled
        // row does not keep the labels of another row.
        if (tagTypes[position].tags != null && tagTypes[position].tags!!.size > 0) {
            holder.binding.ivCharacterType.visibility = View.VISIBLE
            holder.binding.rvCharacterLabel.visibility = View.VISIBLE
            // A new layout manager and label adapter are set on every bind, so the nested list
            // always matches the tags of the current position.
            holder.binding.rvCharacterLabel.layoutManager = FlexboxLayoutManager(context)
            val mineCharacterLabelAdapter = MineCharacterLabelAdapter(tagTypes[position].tags!!, context)
            holder.binding.rvCharacterLabel.adapter = mineCharacterLabelAdapter
        } else {
            holder.binding.ivCharacterType.visibility = View.GONE
            holder.binding.rvCharacterLabel.visibility = View.GONE
        }

        holder.binding.maskView.setOnClickListener {
            // tagTypes is indexed when the click happens, not when the row is bound.
            labelClickListener.invoke(tagTypes[position].labelType)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineCharacterInfoHolder {
        val binding = DataBindingUtil.inflate<MineCharacterInfoItemLayoutBinding>(LayoutInflater.from(context), R.layout.mine_character_info_item_layout, parent, false)
        return MineCharacterInfoHolder(binding)
    }

    override fun getItemCount(): Int {
        return tagTypes.size
    }
}

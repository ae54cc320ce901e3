/*
 * Shows a list of LiveMember rows, each with avatar, nickname and an info line made of a gender
 * label, an age and a province joined by " | ". onCreateViewHolder inflates one binding per row,
 * and onBindViewHolder hands every bind to bindItem. bindItem gives the agree button a debounced
 * listener that passes the member and its bind position to the adapter's ApplyMicListener.
 * setItems swaps the whole list and redraws every row.
 */
package cn.com.bririrel.view.dialog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import audio.main.ui.dialog.interestball.listener.ApplyMicItemListener as ApplyMicListener
import cn.com.lorlalor.bean.LiveMember
import cn.com.bririrel.databinding.InterestBallDialogItemApplyBinding
import app.image2.ImageLoader
import app.util.StringUtils
import app.view.click.DebouncedClickListener
/**
 * items and listener may be null. A null list counts as zero rows, and with a null listener a
 * click does nothing.
 */
class ApplyMicAdapter(private var mContext: Context?, private var items: List<LiveMember>?, private var listener: ApplyMicListener?) : RecyclerView.Adapter<ApplyMicAdapter.ItemHolder>() {

    inner class ItemHolder(val binding: InterestBallDialogItemApplyBinding) : RecyclerView.ViewHolder(binding.root)

    fun bindItem(holder: ItemHolder, position: Int) {
        /**
         * A position outside the list throws here. With a null list, item is null and nothing is
         * bound.
         */
        val item = items?.get(position)
        val binding: InterestBallDialogItemApplyBinding = holder.binding

        item?.run {
            // With no avatar the image view is not loaded at all.
            avatar?.let { ImageLoader.load(binding.avatarIv, it, -1, true) }
            binding.nicknameTv.text = nickname ?: ""
            val sb = StringBuilder()
            // For a male member aged 25 with no province, the line reads "男生 | 25岁".
            sb.append(if (isMale) "男生" else "女生")
            // An age of zero or below is left out, along with its separator.
            if (age > 0) {
                sb.append(" | ")
                sb.append("${age}岁")
            }
            // A null or empty province adds neither a separator nor any text.
            if (!StringUtils.isEmpty(location?.province)) {
                sb.append(" | ")
                sb.append(location?.province)
            }
            binding.infoTv.text = sb.toString()

            // The listener keeps the position from this bind, not the row's current adapter
            // position.
            binding.agreeBt.setOnClickListener(
                    MicClickListener(
                            this,
                            binding,
                            this@ApplyMicAdapter,
                            this,
                            position
                    )
            )
        }
    }


    private class MicClickListener(
            private val member: LiveMember,
            binding: InterestBallDialogItemApplyBinding,
            private val adapter: ApplyMicAdapter,
            item: LiveMember,
            private val position: Int
    ) : DebouncedClickListener() {

        /**
         * The listener is read from the adapter at click time, so a click on the agree button
         * reports onRemoveClick with the bound member and position.
         */
        override fun onDebouncedClick(view: View?) {
            val listener: ApplyMicListener? = adapter.listener
            listener?.onRemoveClick(member, position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = InterestBallDialogItemApplyBinding.inflateFrom(LayoutInflater.from(mContext), parent, false)
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun setItems(items: List<LiveMember>?) {
        this.items = items
        // Every row is rebound, with no per-item diffing.
        notifyDataSetChanged()
    }
}

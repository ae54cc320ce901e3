/*
 * Binds pair-meet entries for the audio list into cards with a background color picked by
 * position, a round avatar, the nickname, the intro, a state label and a nested five-column photo
 * preview built by ItemAvatarAdapter. The adapter reads the caller's list directly, so the caller
 * must notify it after changing that list. A tap passes the bound position to action.
 */
package com.elradex.live.pub.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.view.click.DebouncedClickListener
import com.elradex.live.pub.bean.PairMeetListBean
import com.elradex.live.pub.databinding.Live1v1ItemPairMeetListBinding

internal class PairAudioListAdapter(
    private val context: Context?,
    private val items: List<PairMeetListBean>,
    val action: (position: Int) -> Unit
) : RecyclerView.Adapter<PairAudioListAdapter.ItemViewHolder>() {

    class ItemViewHolder(val binding: Live1v1ItemPairMeetListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = Live1v1ItemPairMeetListBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        run {
            val item = items[position]
            holder.binding.run {
                // The background color cycles with position; for example, with 3 colors, position
                // 4 uses index 1.
                imageBgView.setViewPosition(position % imageBgView.getMColors().size)
                ImageLoader.loadImage(imageAvatar, item.avatar_url, circleCrop = true)
                textNickname.text = item.nick_name
                textHobby.text = item.introduce
                // Other states set an empty string, so a recycled card does not keep an earlier
                // label.
                textMeetState.text = if (item.state == 0) "可连线" else ""
                // Five columns fit ItemAvatarAdapter's limit of five cells, so the preview stays
                // on one row.
                recyclerView.layoutManager = GridLayoutManager(context, 5)
                // Both a null list and an empty list hide the preview; the adapter is replaced
                // only when there are photos.
                if (item.photo_list.isNullOrEmpty()) {
                    recyclerView.visibility = View.GONE
                } else {
                    recyclerView.visibility = View.VISIBLE
                    recyclerView.adapter = ItemAvatarAdapter(context, item.photo_list)
                }
            }

            // A new debounced listener is set on each bind and replaces the one from the holder's
            // earlier binding.
            holder.itemView.setOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View?) {
                    action(position)
                }
            })
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}

/*
 * Fills video pair-meet cards using the same item layout as the audio list. Each card has a color
 * by position, a round avatar, the nickname, the intro, a state label and a nested photo preview
 * from ItemAvatarAdapter. The adapter reads the list passed in by PairVideoListFragment, which
 * adds to it and then calls notifyDataSetChanged. A tap reports the bound position to action, and
 * the fragment uses it to look up the entry's id.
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

internal class PairVideoListAdapter(
    private val context: Context?,
    private val items: List<PairMeetListBean>,
    val action: (position: Int) -> Unit
) : RecyclerView.Adapter<PairVideoListAdapter.ItemViewHolder>() {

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
                // The color index wraps around; for example, with 4 colors, position 6 gets index
                // 2.
                imageBgView.setViewPosition(position % imageBgView.getMColors().size)
                ImageLoader.loadImage(imageAvatar, item.avatar_url, circleCrop = true)
                textNickname.text = item.nick_name
                textHobby.text = item.introduce
                // The label is cleared for every state other than 0, which keeps recycled cards
                // from showing stale text.
                textMeetState.text = if (item.state == 0) "可连线" else ""
                // The grid is rebuilt on each bind, and its five columns match the five-cell limit
                // of ItemAvatarAdapter.
                recyclerView.layoutManager = GridLayoutManager(context, 5)
                // Null and empty photo lists both hide the preview.
                if (item.photo_list.isNullOrEmpty()) {
                    recyclerView.visibility = View.GONE
                } else {
                    recyclerView.visibility = View.VISIBLE
                    recyclerView.adapter = ItemAvatarAdapter(context, item.photo_list)
                }
            }

            // The debounce drops rapid repeat taps before action is called.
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

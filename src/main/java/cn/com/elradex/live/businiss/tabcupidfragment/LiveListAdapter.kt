/*
 * Binds each video room into one grid cell, showing an age and province line, the nickname, a
 * fixed status text, an optional label badge, an avatar loaded with Glide and a coloured
 * background. bindItem fills the text and image views, forwards avatar taps to the owner's
 * listener, and then calls applyColorBackground. That call moves the shared colorIndex counter
 * forward, so each bind takes the next colour in a four-step cycle.
 */
package cn.com.elradex.live.businiss.tabcupidfragment

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LifecycleObserver
import cn.com.elradex.live.businiss.R
import cn.com.elradex.live.businiss.databinding.LiveEntranceLivesItemBinding
import cn.com.elradex.live.view.BaseBindingAdapter
import cn.com.elradex.member.bean.VideoRoom
import com.bumptech.glide.Glide
import app.util.StringUtils
class LiveListAdapter(context: Context, list: ObservableArrayList<VideoRoom>?) :
    BaseBindingAdapter<VideoRoom, LiveEntranceLivesItemBinding>(context, list), LifecycleObserver {

    /**
     * Shared by all rows and kept in the range 1..4. It moves once per bind, so a cell's colour
     * follows the order in which rows are bound, not the row's position.
     */
    private var colorIndex = 1

    override fun getItemLayoutRes(viewType: Int) = R.layout.live_entrance_lives_item

    override fun bindItem(binding: LiveEntranceLivesItemBinding, item: VideoRoom, position: Int) {
        binding.run {
            val member = item.member
            // A null member or age prints as the text null, while a missing province falls back to
            // an empty string.
            tvItemAgeLoc.text = "${member?.age}岁丨${member?.location?.province ?: ""}"
            tvItemLiveName.text = member?.nickname ?: ""
            tvItemLiveStatus.text = "聊天中"
            // 标签
            if (!StringUtils.isEmpty(member?.label_name)) {
                clLabel.visibility = View.VISIBLE
                tvLabel.text = member?.label_name ?: ""
            } else {
                clLabel.visibility = View.GONE
            }
            // 展示主播头像
            Glide.with(context).asBitmap().load(item.member?.avatar).into(bigAvatarImage)
            // The position is captured when the row is bound. A null listener makes the tap do
            // nothing, and the click type is always 0.
            bigAvatarImage.setOnClickListener {
                listener?.onItemClick(it, position, 0)
            }
            // This runs on every bind, including rebinds of recycled cells, so each call moves the
            // colour cycle forward.
            applyColorBackground(binding)
            liveStatusIcon.setSvg("live_status_white.svga")
        }
    }

    private fun applyColorBackground(binding: LiveEntranceLivesItemBinding) {
        binding.run {
            // Value 1 gives orange, 2 green and 3 blue, and any other value (in practice 4) gives
            // pink. The shadow and the status background are set together so they always match.
            when (colorIndex) {
                1 -> {
                    vBigAvatarShadowBg.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.live_entrance_live_big_avatar_bg_orange
                        )
                    imgLiveStatusBg.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.live_entrance_live_status_bg_orange
                        )
                }

                2 -> {
                    vBigAvatarShadowBg.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.live_entrance_live_big_avatar_bg_green
                        )
                    imgLiveStatusBg.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.live_entrance_live_status_bg_green
                        )
                }

                3 -> {
                    vBigAvatarShadowBg.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.live_entrance_live_big_avatar_bg_blue
                        )
                    imgLiveStatusBg.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.live_entrance_live_status_bg_blue
                        )
                }

                else -> {
                    vBigAvatarShadowBg.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.live_entrance_live_big_avatar_bg_pink
                        )
                    imgLiveStatusBg.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.live_entrance_live_status_bg_pink
                        )
                }
            }
            // The counter wraps after 4, so successive binds get 1, 2, 3, 4, 1, 2 and so on.
            ++colorIndex
            if (colorIndex > 4) {
                colorIndex = 1
            }
        }
    }
}

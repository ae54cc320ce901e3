/*
 * Renders a list of SongInfo rows showing name, source and uploader. Rows marked as playing get a
 * looping effect view and a highlighted background. Row taps and play-button taps are forwarded to
 * a single SongActionListener. Until setSongActionListener is called, both taps do nothing. The
 * list may be null, and a missing entry is drawn as a blank, non-playing row.
 */
package com.cydanix.dranolor.dranolor_api.music.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.common.bean.bean.dranolor.SongInfo
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemMusicPlayListBinding
import com.daltavia.core.common.listeners.NoDoubleClickListener

class PublicLiveMusicPlayListAdapter(
    var context: Context,
    var songList: List<SongInfo>?
) : RecyclerView.Adapter<PublicLiveMusicPlayListAdapter.MusicItemViewHolder>() {

    /**
    audio listener
     */
    private var listener: SongActionListener? = null
    interface SongActionListener {

        fun onItemClick(songInfo: SongInfo?)
        fun onPlayClick(songInfo: SongInfo?)
    }
    private val logTag = "PublicLiveMusicPlayList"

    class MusicItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        var binding: PublicLiveItemMusicPlayListBinding?

        init {
            binding = PublicLiveItemMusicPlayListBinding.bind(itemView)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MusicItemViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.public_live_item_music_play_list,
            parent,
            false
        )
        return MusicItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: MusicItemViewHolder, position: Int) {
        // getOrNull makes a position past the list yield null, not an exception. The texts then
        // become empty, and both callbacks receive null.
        val info =
            songList?.getOrNull(position)
        val binding = holder.binding
        if (binding != null) {
            binding.musicNameText.text = info?.name ?: ""
            binding.titleText.text = info?.source ?: ""
            binding.subtitleText.text = "歌手:${info?.uploader?.name ?: ""}"
            // The effect view is shown or hidden on every bind in both branches. Otherwise, a
            // recycled holder could keep a playing indicator from a previous row.
            if (info?.isPlaying == true) {
                binding.svgaImageView.visibility = View.VISIBLE
                binding.svgaImageView?.showEffect("live_status_white.svga", null)
                binding.svgaImageView?.setmLoops(-1)
            } else {
                binding.svgaImageView.visibility = View.GONE
            }
        }
        // The background is set in both branches for the same recycling reason: a non-playing row
        // is reset to transparent.
        holder.itemView.setBackgroundColor(if (info?.isPlaying == true) Color.parseColor("#1AFFFFFF") else Color.TRANSPARENT)
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onItemClick(info)
            }

        })
        // The play button has its own handler separate from the row tap. Both handlers pass the
        // same captured info, possibly null.
        holder?.binding?.imageView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onPlayClick(info)
            }

        })

    }

    fun setSongActionListener(listener: SongActionListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return songList?.size ?: 0
    }
}

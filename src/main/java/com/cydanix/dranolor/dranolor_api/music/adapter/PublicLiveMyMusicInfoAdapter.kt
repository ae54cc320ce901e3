/*
 * Shows a nullable list of SongInfo as rows with a title, an optional uploader line, a check icon
 * and a status label, and gives row clicks to itemClickListener. onCreateViewHolder inflates each
 * row and caches its views in FirstCategoryViewHolder. onBindViewHolder fills those views from the
 * song at that position. A null list gives zero rows.
 */
package com.cydanix.dranolor.dranolor_api.music.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.common.bean.bean.dranolor.SongInfo
import com.cydanix.dranolor.dranolor_api.R
import app.common.util.isNullish

class PublicLiveMyMusicInfoAdapter(private var context: Context, private var songs: List<SongInfo>?) :
    RecyclerView.Adapter<PublicLiveMyMusicInfoAdapter.FirstCategoryViewHolder>() {

    /**
     * Set by the caller, and called with this adapter, the bound song (which may be null) and the
     * position it was bound at. If it is null, clicks do nothing.
     */
    var itemClickListener: ((PublicLiveMyMusicInfoAdapter, SongInfo?, Int) -> Unit)? = null

    override fun onBindViewHolder(holder: FirstCategoryViewHolder, position: Int) {
        val songInfo = songs?.getOrNull(position)

        // If isNullish reports either part missing, the parts are joined with no hyphen. For
        // example, singer "A" with name null gives "A", and singer "A" with name "B" gives "A-B".
        if (isNullish(songInfo?.singer) || isNullish(songInfo?.name)) {
            holder.titleView.text = "${songInfo?.singer ?: ""}${songInfo?.name ?: ""}"
        } else {
            holder.titleView.text = "${songInfo?.singer ?: ""}-${songInfo?.name ?: ""}"
        }

        // Holders are reused, so the uploader line is cleared and hidden first. Otherwise a song
        // with no uploader would show the previous row's name.
        holder.uploaderView.text = ""
        holder.uploaderView.visibility = View.GONE
        songInfo?.uploader?.name?.let {
            holder.uploaderView.text = "歌手 $it"
            holder.uploaderView.visibility = View.VISIBLE
        }
        holder.itemView.setOnClickListener {
            // The position is captured when the row is bound, not read when it is clicked.
            itemClickListener?.invoke(this, songInfo, position)
        }

        holder.checkView.visibility = View.VISIBLE
        if (songInfo?.isCheck == true) {
            holder.checkView.setImageResource(R.drawable.public_live_music_checked)
        } else {
            holder.checkView.setImageResource(R.drawable.public_live_music_unchecked)
        }
        // A null status counts as 0, which gives the review label. Every other value gives an
        // empty label.
        holder.statusView.text = (songInfo?.status ?: 0).toMusicStatUs()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FirstCategoryViewHolder {
        // 使用布局加载器，将item的布局加载进来
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.public_live_my_item_song, parent, false)
        return FirstCategoryViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return songs?.size ?: 0
    }

    /**
     * Maps status codes to label text. Only 0 has a label; any other code gives an empty string.
     */
    fun Int.toMusicStatUs(): String {
        return when (this) {
            0 -> "审核中"
            else -> ""
        }
    }

    class FirstCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var titleView: TextView = itemView.findViewById<TextView>(R.id.tv_song_title)
        var uploaderView: TextView = itemView.findViewById<TextView>(R.id.tv_uploader)
        var checkView: ImageView = itemView.findViewById<ImageView>(R.id.iv_check)
        var statusView: TextView = itemView.findViewById(R.id.tv_status)

    }
}

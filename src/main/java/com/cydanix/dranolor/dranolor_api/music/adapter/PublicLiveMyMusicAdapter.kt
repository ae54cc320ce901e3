/*
 * Lists playlists and adds one footer row after them that reports how many playlists there are.
 * getItemCount adds one slot to the list size. getItemViewType marks the slot whose index equals
 * that size as TYPE_EMPTY. onCreateViewHolder and onBindViewHolder then branch on the type to
 * inflate and fill either a playlist row or the footer. Playlist rows report taps through the
 * single listener lambda, which also tells the caller which part of the row was tapped.
 */
package com.cydanix.dranolor.dranolor_api.music.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dpToPxInt
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.music.SongListInfo
import app.image2.ImageLoader

class PublicLiveMyMusicAdapter(var context: Context, var playlists: List<SongListInfo>?, var isShowMore: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_SING = 1;
        const val TYPE_EMPTY = 2;
    }

    // (adapter, playlist, position, click type: 1 = more button, 2 = whole item)
    private var listener:((PublicLiveMyMusicAdapter, SongListInfo?, Int, Int)->Unit)? = null;

    fun setListener(listener:((PublicLiveMyMusicAdapter, SongListInfo?, Int, Int)->Unit)?)
    {
        this.listener = listener;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is SingViewHolder)
        {
            val songList = playlists?.getOrNull(position);

            // The cover is drawn square, with its corners rounded by 8 dp converted to pixels.
            ImageLoader.loadImage(holder.cover, songList?.logo, isCircle = false, corner = dpToPxInt(8));
            holder.nameView.text = songList?.name;
            // A missing total shows as zero songs rather than as blank text.
            if(songList?.total != null)
                holder.countView.text = ""+songList?.total+"首"
            else
                holder.countView.text = "0首"

            holder.moreButton.setOnClickListener { view ->
                listener?.invoke(this, songList, position, 1);
            }
            holder.itemView.setOnClickListener {
                listener?.invoke(this, songList, position, 2);
            }

            // When isShowMore is false, GONE removes the more button from the layout, but its
            // click handler is still attached.
            if(isShowMore)
                holder.moreButton.visibility = View.VISIBLE;
            else
                holder.moreButton.visibility = View.GONE;
        }
        else if(holder is EmptyViewHolder)
        {
            // The footer's position equals the playlist count. With 3 playlists, the footer sits
            // at position 3 and reports 3.
            holder.emptyText.text = "共"+position+"个歌单";
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_EMPTY) {
            val view = LayoutInflater.from(context).inflate(R.layout.public_live_item_my_ksing_empty, parent, false);
            return EmptyViewHolder(view);
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.public_live_item_my_ksing_list, parent, false);
            return SingViewHolder(view);
        }
    }

    override fun getItemCount(): Int {
        // A null list gives no rows at all, not even the footer. An empty list gives only the
        // footer, which reports 0.
        return playlists?.run { this.size + 1 } ?: 0;
    }

    override fun getItemViewType(position: Int): Int {
        // When playlists is null, the comparison becomes null == position and is false.
        // getItemCount is 0 in that case, so no type is requested.
        return if (playlists?.size == position) {
            TYPE_EMPTY;
        } else {
            TYPE_SING;
        }
    }

    class SingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover = view.findViewById<ImageView>(R.id.cover)
        val nameView = view.findViewById<TextView>(R.id.name)
        val countView = view.findViewById<TextView>(R.id.detail)
        val moreButton = view.findViewById<ImageView>(R.id.more)
    }

    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val emptyText = view.findViewById<TextView>(R.id.empty)
    }
}

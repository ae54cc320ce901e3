/*
 * Renders a mixed search result list in which plain strings become category headings and SongInfo
 * entries become song rows. getItemViewType checks each element's runtime type and the song's
 * is_room_song flag. onCreateViewHolder inflates the layout for that type, and onBindViewHolder
 * fills whichever holder class it receives. Room song rows send taps to onSongPlay. Other song
 * rows send taps on their action text to onSongMore, and that text shows opeBtnText. Both
 * callbacks go to the one SongActionListener set through setListener.
 */
package com.cydanix.dranolor.dranolor_api.music.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.common.bean.bean.dranolor.SongInfo
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemMusicSearchCategoryTitleBinding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemMusicSearchList2Binding
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemMusicSearchListBinding

class PublicLiveMusicSearchListAdapter(var context: Context, var songs: List<Any>?, var opeBtnText: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

    }

    /**
     * Stays null until setListener runs, and every callback goes through a safe call, so taps made
     * before then do nothing.
     */
    private var listener: SongActionListener? = null
    fun setListener(listener: SongActionListener) {
        this.listener = listener;
    }

    override fun getItemCount(): Int {
        // A null list shows no rows at all.
        return songs?.size ?: 0;
    }

    // 1: category title, 2: room song, 3: other song
    override fun getItemViewType(position: Int): Int {
        // getOrNull returns null for an out-of-range position instead of throwing. A null item
        // matches neither check and falls through to the default type.
        val item = songs?.getOrNull(position);

        if (item is String)
            return 1;
        else if (item is SongInfo) {
            if(item.`is_room_song`)
                return 2;
            else
                return 3;
        } else
            return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View;

        // Types 1 to 3 match getItemViewType. Any other value falls back to the room-song layout
        // and holder. That includes the default type returned for an element that is neither
        // String nor SongInfo.
        if(viewType == 1)
        {
            view = LayoutInflater.from(context).inflate(R.layout.public_live_item_music_search_category_title, parent, false);
            return MusicSearchTitleViewHolder(view);
        }
        else if(viewType == 2)
        {
            view = LayoutInflater.from(context).inflate(R.layout.public_live_item_music_search_list, parent, false);
            return MusicSearchSongInfo1ViewHolder(view);
        }
        else if(viewType == 3)
        {
            view = LayoutInflater.from(context).inflate(R.layout.public_live_item_music_search_list2, parent, false);
            return MusicSearchSongInfo2ViewHolder(view);
        }
        else {
            view = LayoutInflater.from(context).inflate(R.layout.public_live_item_music_search_list, parent, false);
            return MusicSearchSongInfo1ViewHolder(view);
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The three checks are separate ifs, but a holder is only ever one of the three classes
        // created in onCreateViewHolder, so just one branch runs.
        if(holder is MusicSearchTitleViewHolder)
        {
            // as? gives null rather than throwing when the element is not a String, which leaves
            // the heading blank.
            val title =  songs?.getOrNull(position) as? String;
            holder.binding?.titleText?.text = title;
        }
        if(holder is MusicSearchSongInfo1ViewHolder)
        {
            val song = songs?.getOrNull(position) as? SongInfo;

            holder.binding?.apply {
                this.text_id.text = song?.name;
                // A missing uploader or uploader name leaves only the prefix label.
                subtitleTextId.text = "歌手:"+(song?.uploader?.name ?: "");
                // Room songs treat a tap anywhere in the row as a play request.
                relationship_id.setOnClickListener {
                    listener?.onSongPlay(song);
                }
            }
        }

        if(holder is MusicSearchSongInfo2ViewHolder)
        {
            val song = songs?.getOrNull(position) as? SongInfo;

            holder.binding?.apply {
                this.titleText.text = song?.name;
                subtitleText.text = "歌手:"+(song?.uploader?.name ?: "");
                // Every non-room row shows the same caption, the one passed to the constructor.
                stateText.text = opeBtnText;
                stateText.setOnClickListener {
                    // song is captured at bind time, so the callback gets the element that held
                    // this position when the row was last bound.
                    listener?.onSongMore(song);
                }
            }
        }
    }

    class MusicSearchTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var binding: PublicLiveItemMusicSearchCategoryTitleBinding? = PublicLiveItemMusicSearchCategoryTitleBinding.bind(itemView);

    }

    class MusicSearchSongInfo1ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var binding: PublicLiveItemMusicSearchListBinding? = PublicLiveItemMusicSearchListBinding.bind(itemView);

    }

    class MusicSearchSongInfo2ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var binding: PublicLiveItemMusicSearchList2Binding? = PublicLiveItemMusicSearchList2Binding.bind(itemView);

    }

    interface SongActionListener
    {
        fun onSongPlay(song: SongInfo?);
        fun onSongMore(song: SongInfo?);
    }
}

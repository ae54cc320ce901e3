/*
 * Lists shared songs in a RecyclerView backed by a generated view binding. Each row can open the
 * uploader's profile route, add the song to the current room's playlist, or open the report route.
 * A row's add button is hidden once the song is marked added locally or is already in the room
 * store's song list. addSong calls roomSongOperation, and on success it posts events, shows a
 * toast and calls markAdded, which redraws the list.
 */
package com.cydanix.dranolor.dranolor_api.music.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.api4.RetrofitProvider
import com.cydanix.feature.common.bean.bean.dranolor.SongInfo
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.music.SongOperationBody
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogItemSharedMusicBinding
import app.common3.NullableIntParser
import app.common3.ToastUtils
import app.event.model.AutoPlayEvent
import app.event.model.TypeEvent
import app.event.bus.EventBusProxy
import app.live.mic.MicPermission
import app.api.room.MusicApi
import network.request
import router.Router
import app.dranolor.state.DranoLorState
import app.common.util.isNullish

class PublicLiveSharedMusicDetailListAdapter(private var context: Context, private var songs: List<SongInfo>?) :
    RecyclerView.Adapter<PublicLiveSharedMusicDetailListAdapter.MusicItemViewHolder>() {

    /**
     * Only the first song with a matching song_id is flagged. If none matches, nothing changes and
     * no redraw happens.
     */
    fun markAdded(info: SongInfo) {
        songs?.find {
            it.song_id == info.song_id
        }?.let {
            it.isAdded = true
            // Redraws every row so that onBindViewHolder re-runs the added check and hides the add
            // button.
            notifyDataSetChanged()
        }
    }

    fun isInPlaylist(songInfo: SongInfo?): Boolean {
        // Returns false when the mic controller, its room store or the song list is null, or when
        // no entry has the same song_id.
        return DranoLorState.micController?.roomStore?.getSongListValue()?.firstOrNull {
            it.song_id == songInfo?.song_id
        } != null
    }

    override fun onBindViewHolder(holder: MusicItemViewHolder, position: Int) {
        val song = songs?.getOrNull(position)

        holder.binding.apply {
            durationText.text = song?.name
            subtitleText.text = "歌手:${song?.uploader?.name ?: ""}"
            subtitleText.setOnClickListener {
                // The profile route is built only when isNullish says the uploader id is present.
                if (!isNullish(song?.uploader?.id)) {
                    Router.buildRoute("/member/info")
                        .addParameter("id", song?.uploader?.id)
                        .build()
                }
            }

            firstImage.setOnClickListener {
                addSong(song)
            }

            secondImage.setOnClickListener {
                // Builds the report route, using song_id for both the source id and the meta id.
                Router.buildRoute("/feedback/report_center")
                    .addParameter("member_id", song?.uploader?.id)
                    .addParameter("report_source", "5")
                    .addParameter("report_source_id", song?.song_id)
                    .addParameter("report_content_category", "song")
                    .addParameter("report_meta_id", song?.song_id)
                    .build()
            }
            // A song counts as added if either the local flag is set or the room playlist already
            // holds it. In that case the add button is replaced by titleText.
            if (song?.isAdded == true || isInPlaylist(song)) {
                firstImage.visibility = View.GONE
                titleText.visibility = View.VISIBLE
            } else {
                firstImage.visibility = View.VISIBLE
                titleText.visibility = View.GONE
            }
        }
    }

    /**
     * 将所选歌曲添加到播放列表
     */
    fun addSong(song: SongInfo?) {
        // When MicPermission.checkCanUpMic() returns true, no request is made.
        if (MicPermission.checkCanUpMic()) {
            return
        }
        // A null song or song_id sends nothing. Otherwise the request carries a single-item id
        // list.
        song?.song_id?.let {
            val ids = arrayListOf<Int>()
            ids.add(it.toInt())

            val timeLimitedMusicApi = RetrofitProvider.getInstanceForClass(MusicApi::class.java)

            val body = SongOperationBody()
            body.song_id = ids
            // A missing category_id is sent as 0.
            body.category_id = song.category_id ?: 0
            body.ope = 1
            // The room id comes from the current room in DranoLorState, parsed by
            // NullableIntParser.
            body.room_id = NullableIntParser.parse(DranoLorState.getCurrentRoom()?.id)

            timeLimitedMusicApi.roomSongOperation(body).request {
                // Nothing happens on failure. On success, markAdded sets the flag that hides this
                // row's add button.
                success { _, _ ->
                    EventBusProxy.post(AutoPlayEvent())
                    EventBusProxy.post(TypeEvent(2))
                    ToastUtils.showText("添加成功")
                    markAdded(song)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicItemViewHolder {
        // 使用布局加载器，将item的布局加载进来
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.public_live_dialog_item_shared_music, parent, false)
        return MusicItemViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return songs?.size ?: 0
    }

    class MusicItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binds to the inflated row once per holder, so onBindViewHolder reaches its views without
         * looking them up again.
         */
        val binding: PublicLiveDialogItemSharedMusicBinding = PublicLiveDialogItemSharedMusicBinding.bind(itemView)
    }
}

/*
 * Lists the queued KTV songs from the given mutable list, numbers them from 1 and marks the one
 * whose status is singing. The root of each row gets a debounced click listener. That listener
 * forwards the position and the song to the registered OnSongClickListener, except when the song
 * is the singing one. The listener is kept in a field and only read when a click happens, so it
 * can be set before or after binding.
 */
package cn.com.elradex.live.businiss.ktv.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.com.elradex.live.businiss.R
import cn.com.elradex.live.businiss.ktv.bean.KtvSong
import com.fennevik.ktv.KtvConfig
import app.view.click.DebouncedClickListener
import framework.app.common.live.business.manager.VideoRoomManager
class SongSelectedListAdapter(private val context: Context, private val list: ArrayList<KtvSong>) :
    RecyclerView.Adapter<SongSelectedListAdapter.MyViewHolder>() {

    /**
     * Receives the adapter position captured at bind time and the song that was at that position.
     */
    interface OnSongClickListener {
        fun onSongClick(position: Int, song: KtvSong)
    }

    init {
        KtvConfig.Companion.getCurrentMusic()
        VideoRoomManager.getCurrentProgram()
    }

    override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val song = list[position]
        // The status is checked at click time against the captured song object, so a change of
        // that song's status to singing blocks clicks even without a rebind.
        holder.view.findViewById<RelativeLayout>(R.id.root).setOnClickListener(object : DebouncedClickListener ( 1000){
            override fun onDebouncedClick(v: View?) {
                if (song.status != KtvSong.Status.SINGING.value) {
                    listener?.onSongClick(position, song)
                }
            }
        })
        holder.view.findViewById<TextView>(R.id.text_song_name).text = song.name.toString()
        holder.view.findViewById<TextView>(R.id.text_nickname).text = song.author.toString()
        // The order number is 1-based: position 0 shows 1.
        holder.view.findViewById<TextView>(R.id.text_order).text = "${position+1}"
        // A null status counts as an empty string and takes the non-singing branch. Both branches
        // set the colour and the label visibility, because views are recycled.
        if ((song.status ?: "") == KtvSong.Status.SINGING.value) {
            holder.view.findViewById<TextView>(R.id.text_song_name).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.live_status_green
                )
            )
            holder.view.findViewById<TextView>(R.id.text_status)?.visibility = View.VISIBLE
        } else {
            holder.view.findViewById<TextView>(R.id.text_status)?.visibility = View.GONE
            holder.view.findViewById<TextView>(R.id.text_song_name).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_common_color
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.ktv_selected_song_item, parent, false)
        return MyViewHolder(view)
    }

    fun setOnSongClickListener(listener: OnSongClickListener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun ignoreUpdate(newString: String?, oldString: String?) {
    }

    private var listener: OnSongClickListener? = null

    inner class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view)


}

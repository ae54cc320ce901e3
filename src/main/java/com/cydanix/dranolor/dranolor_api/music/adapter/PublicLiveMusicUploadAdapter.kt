/*
 * Shows a flat list of Song entries, one row each with a cover image, a name and a detail line.
 * onCreateViewHolder inflates the row, and the holder looks up its three views once.
 * onBindViewHolder loads the cover through ImageLoader and builds the detail line from duration,
 * file size and singer. Row taps go to the optional lambda set with setOnItemClickListener. It
 * receives this adapter, the bound song and its position.
 */
package com.cydanix.dranolor.dranolor_api.music.adapter

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.utils.Song
import app.util7.DateUtils
import app.image2.ImageLoader

class PublicLiveMusicUploadAdapter(var context: Context, var songs:List<Song>?) : RecyclerView.Adapter<PublicLiveMusicUploadAdapter.FirstCategoryViewHolder>() {

    /**
     * While this is null, row taps are ignored.
     */
    private var onItemClick:((PublicLiveMusicUploadAdapter, Song?, Int)-> Unit)? = null;
    fun setOnItemClickListener(listener: ((PublicLiveMusicUploadAdapter, Song?, Int)-> Unit)?)
    {
        this.onItemClick = listener;
    }

    override fun onBindViewHolder(holder: FirstCategoryViewHolder, position: Int) {
        val song = songs?.getOrNull(position);

        ImageLoader.loadImage(holder.cover, song?.image);
        holder.nameView.text = song?.name
        // duration is divided by 1000 before secondsToText, so it is read as milliseconds: 185000
        // becomes 185 seconds. Size goes through Formatter.formatFileSize, which turns a byte
        // count into a readable string with units.
        holder.detailView.text = "时长  " + song?.duration?.let { DateUtils.secondsToText(it.toInt() / 1000) } + " 大小"+ song?.let { Formatter.formatFileSize(context, it.size) } +" 作者"+ song?.singer?.toString()

        holder.itemView.setOnClickListener {
            // position is the value captured at bind time, not the holder's current adapter
            // position.
            onItemClick?.invoke(this, song, position);
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FirstCategoryViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.public_live_item_upload_music_list, parent, false);
        return FirstCategoryViewHolder(view);
    }

    override fun getItemCount(): Int {
        return songs?.size ?: 0;
    }

    class FirstCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover = view.findViewById<ImageView>(R.id.cover)
        val nameView = view.findViewById<TextView>(R.id.name)
        val detailView = view.findViewById<TextView>(R.id.detail)
    }
}

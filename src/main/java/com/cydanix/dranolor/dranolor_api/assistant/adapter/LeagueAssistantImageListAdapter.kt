/*
 * Lists images in a RecyclerView. Each item is either a File, loaded from disk, or a String,
 * loaded as a URL. setData replaces the list and addData appends to it, and both refresh every
 * row. When deleteEnabled is true, each row shows a delete button that removes that item. A tap on
 * a row passes its item to itemClickListener.
 */
package com.cydanix.dranolor.dranolor_api.assistant.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.DranoLorApiConstants
import com.cydanix.dranolor.dranolor_api.DranolorApiResourceIds
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.image2.ImageLoader
import java.io.File

/**
 * deleteEnabled defaults to true, so a caller must pass false to get a list that only displays
 * images.
 */
class LeagueAssistantImageListAdapter<T>(val deleteEnabled: Boolean = true) :
    RecyclerView.Adapter<LeagueAssistantImageListAdapter.LeagueAssistantImageListHolder>() {

    /**
     * Public and mutable; a caller that edits it directly must notify the adapter itself.
     */
    val data: MutableList<T> = mutableListOf()
    var itemClickListener: ((T) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): LeagueAssistantImageListAdapter.LeagueAssistantImageListHolder {
        val holder =
            LeagueAssistantImageListHolder(
                LayoutInflater.from(parent.context)
                    .inflate(DranolorApiResourceIds.leagueAssistantImageItem, parent, false)
            )
        return holder
    }

    override fun onBindViewHolder(
        holder: LeagueAssistantImageListAdapter.LeagueAssistantImageListHolder,
        position: Int,
    ) {
        val item = data[position]
        // Items that are neither File nor String get no load call.
        when (item) {
            is File -> ImageLoader.loadFile(
                holder.imageView,
                item
            )

            is String -> ImageLoader.loadUrl(
                holder.imageView,
                item
            )
        }

        // Delete removes the entry at the position bound here, then redraws the whole list so the
        // remaining rows bind again with their new positions.
        if (deleteEnabled) {
            holder.deleteView?.isVisible = true
            holder.deleteView?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    data.removeAt(position)
                    notifyDataSetChanged()
                }
            })
        } else {
            // Gone rather than invisible, so the hidden button takes no layout space.
            holder.deleteView?.isGone = true
        }
        // The listener keeps the item bound at this moment and hands it to itemClickListener, if
        // one is set.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                itemClickListener?.invoke(item)
            }
        })
        // Without a listener the picture takes no tap, so it reaches the view around the list.
        holder.itemView.isClickable = itemClickListener != null
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * A null list empties the adapter; for example, setData(null) after three images leaves none.
     */
    fun setData(imageList: List<T>?) {
        data.clear()
        if (imageList != null) {
            data.addAll(imageList)
        }
        notifyDataSetChanged()
    }

    /**
     * A null list adds nothing, but the list still redraws.
     */
    fun addData(imageList: List<T>?) {
        if (imageList != null) {
            data.addAll(imageList)
        }
        notifyDataSetChanged()
    }

    class LeagueAssistantImageListHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById<ImageView>(DranoLorApiConstants.ivImage)
        val deleteView: ImageView = view.findViewById<ImageView>(DranoLorApiConstants.ivDelete)

    }
}

/*
 * Shows a list of MediaBean rows, where each bean's viewType picks either a media thumbnail cell
 * or an add-button cell. bindData replaces the whole list, and getSelectedMedia reads the media
 * back out. Taps go to a MediaActionListener that must first be set with setListener. Tapping a
 * thumbnail's image removes that row and passes its media to PhotoAlbumHelper.addMedia. Every tap
 * handler also reports the click through SensorsDataAutoTrackHelper.
 */
package com.cydanix.feature.appeal.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.image2.ImageLoader
import app.picker.model.MediaBean
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import app.util.DateUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.cydanix.feature.report.databinding.ItemAddBinding
import com.cydanix.feature.report.databinding.ItemAddImgBinding
import com.daltavia.photo.album.PhotoAlbumHelper

import java.io.File


class MediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's only data. Adapter positions index straight into this list.
     */
    private val items = mutableListOf<MediaBean>()
    private var listener: MediaActionListener? = null

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    fun setListener(listener: MediaActionListener) {
        this.listener = listener
    }
    /**
     * Keeps list order and collects only rows with viewType 0 and non-null media. Any other row
     * adds nothing.
     */
    fun getSelectedMedia(): List<LocalMedia> {
        val medias = mutableListOf<LocalMedia>()
        items.forEach {
            // 0 为媒体项
            if (it.viewType == 0) {
                it.media?.let {
                    medias.add(it)
                }
            }
        }
        return medias
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindData(images: List<MediaBean>) {
        items.clear()
        items.addAll(images)
        // The whole list is swapped, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is MediaViewHolder) {
            bindMediaViewHolder(holder, position)
        } else if(holder is AddViewHolder) {
            bindAddViewHolder(holder, position)
        }
    }

    /**
     * Only viewType 1 builds an add cell. Any other value builds a media cell.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // 1 为添加按钮
        if(viewType == 1) {

            val binding = ItemAddBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return AddViewHolder(binding)
        }
        val binding = ItemAddImgBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MediaViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    @SensorsDataInstrumented
    private fun onDeleteClick(media: LocalMedia, position: Int, view: View) {
        try {
            // If addMedia throws, removeAt is skipped and the row stays. The click is still
            // tracked after the catch.
            PhotoAlbumHelper.addMedia(media)

            items.removeAt(position)
            notifyDataSetChanged()

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 接入神策
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun bindMediaViewHolder(mediaViewHolder: MediaViewHolder, position: Int) {
        // A row without media returns here and gets no image, labels or click listeners.
        val localMedia = items[position].media ?: return
        mediaViewHolder.binding.run {
            val file = File(localMedia.path)
            // The image is loaded into deleteIcon from the file at the media's path.
            ImageLoader.loadFileScaled(deleteIcon, file, R.drawable.placeholder)
            imageView.visibility = View.VISIBLE
            // Visibility is set in both branches so a recycled holder does not keep a play icon or
            // duration label from an earlier video row.
            val type = PictureMimeType.isPictureType(localMedia.pictureType)
            if (type == PictureConfig.TYPE_VIDEO) {
                playIcon.visibility = View.VISIBLE
            }else{
                playIcon.visibility = View.GONE
            }
            if(type == PictureConfig.TYPE_VIDEO){
                labelText.visibility = View.VISIBLE
                labelText.text = DateUtils.timeParse(localMedia.duration)
            }else{
                labelText.visibility = View.GONE
            }

            // A tap on deleteIcon only notifies the listener with the media and the position
            // captured at bind time. It does not remove the row.
            deleteIcon.setOnClickListener {
                listener?.onMediaClick(localMedia,position)

                // 接入神策
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            // A tap on imageView goes through onDeleteClick, which removes this row from items.
            mediaViewHolder.binding.imageView.setOnClickListener {
                onDeleteClick(localMedia, position, it)

            }

        }
    }

    @SensorsDataInstrumented
    private fun onAddClick(view: View) {
        // Does nothing but track the click when no listener is set.
        listener?.onAddClick()

        // 接入神策
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun bindAddViewHolder(addViewHolder: AddViewHolder, position: Int) {

        // position is unused, because the add cell only forwards taps.
        addViewHolder.binding.addIcon.setOnClickListener {
            onAddClick(it)

        }

    }

    class MediaViewHolder(val binding:ItemAddImgBinding) : RecyclerView.ViewHolder(binding.root) {

    }
    class AddViewHolder(val binding:ItemAddBinding) : RecyclerView.ViewHolder(binding.root) {}

    interface MediaActionListener {
        fun onMediaClick(media: LocalMedia, position:Int)

        fun onAddClick()
    }
}

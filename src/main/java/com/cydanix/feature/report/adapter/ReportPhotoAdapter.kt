/*
 * Shows report media thumbnails followed by an add tile, and keeps the selection in step with
 * PhotoAlbumHelper and the owning ReportCenterFragment. mediaList holds the chosen LocalMedia
 * items plus a null placeholder at the end. onBindViewHolder draws the add tile for that trailing
 * null and sends every other position to bindMedia. bindData replaces the list, and
 * getSelectedMedia strips the placeholder before handing media to callers.
 */
package com.cydanix.feature.report.adapter

import com.cydanix.feature.report.adapter.R

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import app.util.DateUtils
import com.cydanix.feature.report.ReportCenterFragment
import com.cydanix.feature.report.databinding.ItemAddImgBinding
import com.daltavia.photo.album.PhotoAlbumHelper
import java.io.File
class ReportPhotoAdapter(
    private val context: Context,
    private val fragment: ReportCenterFragment
) : RecyclerView.Adapter<ReportPhotoAdapter.ReportViewHolder>() {

    /**
     * Entries are nullable so the trailing null can mark the add tile; getItemCount counts that
     * slot too.
     */
    private val mediaList: MutableList<LocalMedia?> = ArrayList()
    private var listener: OnPhotoActionListener? = null

    interface OnPhotoActionListener {
        fun onAddClicked()
        fun onDeleteClicked(position: Int)
    }

    class ReportViewHolder(val context: Context, v: View) : RecyclerView.ViewHolder(v) {
        val binding: ItemAddImgBinding = ItemAddImgBinding.bind(v)
    }

    init {
        // Starts with only the placeholder, so an empty adapter still shows one add tile
        // (itemCount 1).
        mediaList.add(null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        val binding: ItemAddImgBinding = ItemAddImgBinding.inflate(LayoutInflater.from(context), parent, false)
        return ReportViewHolder(context, binding.root)
    }

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        val binding: ItemAddImgBinding = holder.binding

        // The add tile needs both checks, last position and a null entry; a real item in the last
        // slot goes to bindMedia.
        if (position == mediaList.size - 1 && mediaList[position] == null) {
            // 处理添加按钮
            binding.imageView.visibility = View.GONE
            binding.playIcon.visibility = View.GONE
            binding.labelText.visibility = View.GONE
            binding.deleteIcon.setImageResource(R.drawable.add_image_drawable)
            binding.deleteIcon.setOnClickListener {
                listener?.onAddClicked()
            }
        } else {
            // 处理媒体显示
            bindMedia(holder, position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindMedia(holder: ReportViewHolder, position: Int) {
        val media: LocalMedia = mediaList[position] ?: return
        val binding: ItemAddImgBinding = holder.binding

        // 显示图片
        ImageLoader.loadFileWithOptions(
            binding.deleteIcon,
            File(media.path),
            R.drawable.placeholder_drawable
        )
        binding.imageView.visibility = View.VISIBLE

        // 处理类型和标签
        val type: Int = PictureMimeType.isPictureType(media.pictureType)
        // The play icon and the duration label are shown only when the mime check returns 2; the
        // label text is DateUtils.timeParse of media.duration.
        if (type == 2) {
            binding.playIcon.visibility = View.VISIBLE
        } else {
            binding.playIcon.visibility = View.GONE
        }

        if (type == 2) {
            binding.labelText.visibility = View.VISIBLE
            binding.labelText.text = DateUtils.timeParse(media.duration)
        } else {
            binding.labelText.visibility = View.GONE
        }

        // 预览功能
        binding.deleteIcon.setOnClickListener {
            // The holder's context is cast to Activity, so the adapter must be built with an
            // Activity context for preview to open.
            openPreview(holder.context as Activity, media, position)
        }

        // 删除功能
        binding.imageView.setOnClickListener {
            try {
                PhotoAlbumHelper.addMedia(media)
                mediaList.removeAt(position)
                notifyDataSetChanged()
                listener?.onDeleteClicked(position)
                // itemCount still includes the placeholder, so subtracting one gives the real
                // media count: with [a, b, null], removing a leaves [b, null], and 2 - 1 = 1.
                fragment.setSelectedCount(itemCount - 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getItemCount(): Int {
        return mediaList.size
    }

    fun openPreview(activity: Activity, media: LocalMedia, position: Int) {
        PhotoAlbumHelper.openPreview(activity, media, position, false)
    }

    fun setListener(listener: OnPhotoActionListener) {
        this.listener = listener
    }

    /**
     * Copies only the non-null entries; with just the placeholder the result is empty.
     */
    fun getSelectedMedia(): ArrayList<LocalMedia> {
        val list: ArrayList<LocalMedia> = ArrayList()
        for (media: LocalMedia? in mediaList) {
            if (media != null) {
                list.add(media)
            }
        }
        return list
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindData(images: List<LocalMedia>) {
        // Clearing first makes repeated calls replace the selection rather than append, and the
        // null is re-added last to restore the add tile.
        mediaList.clear()
        mediaList.addAll(images)
        mediaList.add(null)
        notifyDataSetChanged()
        PhotoAlbumHelper.setSelectedMedias(images)
    }
}

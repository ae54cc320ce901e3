/*
 * Shows local media as a grid in one of two modes: every item of one folder page, or only the
 * currently selected items. Selection state lives in the shared PictureSelectionManager, and the
 * adapter registers itself as that manager's folder listener when it is built. Manager callbacks
 * either rebind the adapter's own copy of the list or refresh it. Taps on the image open
 * PhotoAlbumPreviewActivity with the tile's bounds. Other taps toggle or drop selection through
 * the manager and never edit the list directly.
 */
package com.daltavia.photo.album.adapter

import com.daltavia.core.uikit.R

import app.picker.listener.FolderListener
import app.picker.listener.PictureSelectionManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import app.util.DateUtils
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener
import com.daltavia.photo.album.PhotoAlbumPreviewActivity
import app.image2.ImageLoader
import java.io.File
import video.listener.VideoSizeListener

/**
 * showSelectedItems fixes the layout, the click behaviour and which callbacks apply; pageIndex
 * picks which folder callbacks this instance accepts.
 */
internal class PaGridAdapter(private var activity: Activity?,
                             private var recyclerView: RecyclerView,
                             private var pageIndex: Int,
                             private var showSelectedItems: Boolean)
  : RecyclerView.Adapter<RecyclerView.ViewHolder>(), FolderListener, VideoSizeListener {

  class ViewHolder(val context: Context, val rootView: View) : RecyclerView.ViewHolder(rootView) {
    val selectIcon = itemView.findViewById<ImageView>(R.id.selectIcon)
    val thumbnail = itemView.findViewById<ImageView>(R.id.thumbnail)
    val maskLayout = itemView.findViewById<FrameLayout>(R.id.maskLayout)
    val indexText = itemView.findViewById<TextView>(R.id.indexText)
    val videoIcon = itemView.findViewById<ImageView>(R.id.videoIcon)
    val durationText = itemView.findViewById<TextView>(R.id.durationText)
    val mask = itemView.findViewById<ImageView>(R.id.mask)
    val previewArea = itemView.findViewById<View>(R.id.previewArea)
  }

  /**
   * Registering here means callbacks can reach the adapter as soon as it is constructed.
   */
  init {
    PictureSelectionManager.instance.addFolderListener(this)
  }

  /**
   * The adapter's own copy, replaced only through bindData or reordered in
   * onMediaSelectedPositionChanged.
   */
  private var medias = mutableListOf<LocalMedia>()

  override fun onVideoSizeChanged(from: Int, to: Int) {
    PictureSelectionManager.instance.moveSelectedMedia(from, to)
  }

  private fun getItem(position: Int) = medias[position]

  private fun startPreview(context: Context, media: LocalMedia, position: Int, itemView: View) {
    // In selected mode the position indexes the selected list. Otherwise the selected-only flag is
    // cleared and pageIndex is passed so the preview can tell which folder page the position
    // belongs to.
    if (showSelectedItems) {
      PictureSelectionManager.instance.setCurrentMediaAt(position, media)
    } else {
      PictureSelectionManager.instance.isShowSelectedOnly = false
      PictureSelectionManager.instance.setCurrentMedia(position, media, pageIndex)
    }

    // item bounds relative to the list, passed to the preview for its opening animation
    val location = IntArray(2)
    recyclerView.getLocationOnScreen(location)
    val startY = location[1]

    itemView.getLocationOnScreen(location)

    val startX = location[0]
    // fromX stays an absolute screen coordinate, but fromY is relative to the list. For example, a
    // list at screen y 200 and a tile at y 560 give fromY 360.
    val startY2: Int = location[1] - startY
    val width = itemView.width
    val height = itemView.height
    val intent = Intent(context, PhotoAlbumPreviewActivity::class.java)
    intent.putExtra("fromX", startX)
    intent.putExtra("fromY", startY2)
    intent.putExtra("fromWidth", width)
    intent.putExtra("fromHeight", height)
    // Nothing starts when activity is null; the transition override must follow the start call.
    activity?.let {
      ContextCompat.startActivity(context, intent, Bundle())
      it.overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit)
    }
  }

  private fun selectMedia(media: LocalMedia) {
    PictureSelectionManager.instance.toggleMedia(media)
  }

  /**
   * The items are copied into the adapter's own list, so later changes to the caller's list do not
   * alter what is shown.
   */
  fun bindData(medias: MutableList<LocalMedia>) {
    this.medias.clear()
    this.medias.addAll(medias)
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    return medias.size
  }

  /**
   * Ignored in selected mode and for other pages. A null list leaves the data unchanged, and null
   * entries are dropped.
   */
  override fun onFolderSelected(index: Int, text: String?, medias: MutableList<LocalMedia?>?) {
    if (showSelectedItems) {
      return
    }
    if (index != pageIndex) {
      return
    }

    medias?.let {
      bindData(it.filterNotNull().toMutableList())
    }
  }

  /**
   * Every visible selection number can shift when one item changes, so both modes redraw
   * everything; selected mode first rebuilds from the manager.
   */
  override fun onMediaSelected(media: LocalMedia?) {
    if (showSelectedItems) {
      bindData(PictureSelectionManager.instance.selectedMedia)
    }
    notifyDataSetChanged()
  }

  override fun onMediaUnSelected(media: LocalMedia?) {
    if (showSelectedItems) {
      bindData(PictureSelectionManager.instance.selectedMedia)
    }
    notifyDataSetChanged()
  }

  override fun onPhotoAlbumFinish() {

  }

  /**
   * Moves one entry locally; for example, from 0 to 2 turns [A,B,C] into [B,C,A]. Both endpoints
   * are rebound because the bind step captures position in the transition name and the click
   * listener.
   */
  override fun onMediaSelectedPositionChanged(media: LocalMedia?, fromPosition: Int, toPosition: Int) {
    if (showSelectedItems) {
      medias.removeAt(fromPosition).let {
        medias.add(toPosition, it)
      }
      notifyItemMoved(fromPosition, toPosition)
      notifyItemChanged(fromPosition)
      notifyItemChanged(toPosition)
    } else {
      notifyDataSetChanged()
    }
  }

  override fun onBindViewHolder(rvHolder: RecyclerView.ViewHolder, position: Int) {
    val holder = rvHolder as ViewHolder
    val media = getItem(position)

    ViewCompat.setTransitionName(holder.selectIcon, "PhotoAlbum$position")

    ImageLoader.loadFileWithOptions(holder.selectIcon,
            File(media.path),
            R.drawable.placeholder)

    holder.thumbnail.visibility = if (showSelectedItems) View.VISIBLE else View.GONE
    holder.maskLayout.visibility = if (showSelectedItems) View.GONE else View.VISIBLE

    // The badge is 1-based: indexOfMedia 0 shows "1".
    val isSelected = PictureSelectionManager.instance.isSelected(media)
    if (!showSelectedItems) {
      if (isSelected) {
        holder.indexText.text =
                (PictureSelectionManager.instance.indexOfMedia(media) + 1).toString()
      } else {
        holder.indexText.text = ""
      }
      holder.indexText.background =
              if (isSelected) ContextCompat.getDrawable(holder.context, R.drawable.selected) else null
    }

    // The video icon appears only in grid mode, while the duration appears in both modes.
    val pictureType = PictureMimeType.isPictureType(media.pictureType)
    if (!showSelectedItems && pictureType == PictureConfig.TYPE_VIDEO) {
      holder.videoIcon.visibility = View.VISIBLE
    } else {
      holder.videoIcon.visibility = View.GONE
    }

    if (pictureType == PictureConfig.TYPE_VIDEO) {
      holder.durationText.visibility = View.VISIBLE
      holder.durationText.text = DateUtils.timeParse(media.duration)
    } else {
      holder.durationText.visibility = View.GONE
    }

    // The mask covers items the manager reports as not selectable.
    holder.mask.visibility = if (PictureSelectionManager.instance.canSelect(media)) {
      View.GONE
    } else {
      View.VISIBLE
    }

    // position is captured at bind time, which is why moved items must be rebound.
    holder.selectIcon.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(v: View?) {
        startPreview(holder.context, media, position, holder.rootView)
      }
    })

    // Removal here goes through the manager; the list changes only when onMediaUnSelected rebinds
    // it.
    if (showSelectedItems) {
      holder.thumbnail.setOnClickListener {
        PictureSelectionManager.instance.unselectMedia(media)
      }
    } else {
      holder.maskLayout.setOnClickListener {
        selectMedia(media)
      }

      holder.indexText.setOnClickListener {
        selectMedia(media)
      }

      holder.previewArea.setOnClickListener {
        selectMedia(media)
      }
    }
  }

  override fun onBindFolders(index: Int, folders: MutableList<LocalMediaFolder>?) {
    // ignore
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val layout = if (showSelectedItems) R.layout.selected_item else R.layout.picture_item
    // The view is inflated without a parent.
    return ViewHolder(parent.context, View.inflate(parent.context, layout, null))
  }
}

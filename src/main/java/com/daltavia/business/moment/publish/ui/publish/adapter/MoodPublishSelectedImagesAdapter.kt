/*
 * Shows the media picked for a mood post as thumbnails, keeping selectedMedia in step with the
 * fragment's mSelectedImages and with PhotoAlbumHelper's selection. bindData replaces the whole
 * list, resizes the fragment's RecyclerView for the new count, hands the list to PhotoAlbumHelper
 * and then refreshes the publish button. Deleting or moving an item edits selectedMedia and
 * mSelectedImages at the same indexes, so both lists must hold matching items in the same order.
 * Every row is bound as a media thumbnail, with a play icon and duration for videos and a tap that
 * opens the preview.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common3.ToastUtils
import app.image2.ImageLoader
import app.moment.publish.R
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import app.util.DateUtils
import com.daltavia.business.moment.publish.ui.publish.PublishMoodFragment
import com.daltavia.photo.album.PhotoAlbumHelper
import video.listener.VideoSizeListener
import java.io.File

class MoodPublishSelectedImagesAdapter(private var fragment: PublishMoodFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), VideoSizeListener {
    /**
     * Only this class can reassign the reference, but the exposed MutableList can still be changed
     * by callers; bindData clears and refills this same instance.
     */
    var selectedMedia: MutableList<LocalMedia> = ArrayList()
        private set

    fun getMedia(position: Int): LocalMedia {
        return selectedMedia[position]
    }

    fun bindData(medias: List<LocalMedia>) {
        selectedMedia.clear()
        selectedMedia.addAll(medias)
        fragment.setSelectedMediaRecyclerViewWidth(medias.size)
        notifyDataSetChanged()
        PhotoAlbumHelper.setSelectedMedias(selectedMedia)
        fragment.notifyPublishButtonState()
    }

    /**
     * With [A, B, C], fromPosition 0 and toPosition 2 removes A to get [B, C], then inserts it at
     * 2 to give [B, C, A]; mSelectedImages gets the same move.
     */
    override fun onVideoSizeChanged(fromPosition: Int, toPosition: Int) {
        PhotoAlbumHelper.setSelectionLimits(fromPosition, toPosition)
        selectedMedia.add(toPosition, selectedMedia.removeAt(fromPosition))
        // Both rows are rebound after the move so their click listeners capture their new
        // positions.
        notifyItemMoved(fromPosition, toPosition)
        notifyItemChanged(fromPosition)
        notifyItemChanged(toPosition)
        fragment.mSelectedImages.add(toPosition, fragment.mSelectedImages.removeAt(fromPosition))
    }

    fun bindMediaViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // Throws ClassCastException for any holder that is not this adapter's ViewHolder.
        val viewHolder = holder as ViewHolder
        val media = getMedia(position)
        ImageLoader.load(viewHolder.thumbnail, File(media.path), R.drawable.moment_image_placeholder)
        viewHolder.deleteButton.visibility = View.VISIBLE
        viewHolder.maskLayout.visibility = View.GONE
        val pictureType = PictureMimeType.isPictureType(media.pictureType)
        // type 2: video, shown with play icon and duration
        if (pictureType == 2) {
            viewHolder.playIcon.visibility = View.VISIBLE
        } else {
            viewHolder.playIcon.visibility = View.GONE
        }
        if (pictureType == 2) {
            viewHolder.durationText.visibility = View.VISIBLE
            viewHolder.durationText.text = DateUtils.timeParse(media.duration)
        } else {
            viewHolder.durationText.visibility = View.GONE
        }
        viewHolder.badgeIcon.visibility = View.GONE
        viewHolder.thumbnail.setOnClickListener {
            openPreview(viewHolder.context as Activity, media, position)
        }
        viewHolder.deleteButton.setOnClickListener {
            // Nothing is removed while the fragment reports it is publishing; otherwise the item
            // goes back to PhotoAlbumHelper and is removed at the same index from selectedMedia,
            // mSelectedImages and removeSelectedImage.
            try {
                if (fragment.isPublishing()) {
                    ToastUtils.showToastDefault("正在发布中，请稍等...")
                    return@setOnClickListener
                }
                PhotoAlbumHelper.addMedia(media)
                selectedMedia.removeAt(position)
                fragment.setSelectedMediaRecyclerViewWidth(selectedMedia.size)
                // A full rebind, rather than notifyItemRemoved, refreshes the positions captured
                // by the remaining rows' click listeners.
                notifyDataSetChanged()
                fragment.mSelectedImages.removeAt(position)
                fragment.removeSelectedImage(position)
                fragment.notifyPublishButtonState()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun openPreview(activity: Activity, media: LocalMedia, position: Int) {
        PhotoAlbumHelper.openPreview(activity, media, position, false)
    }

    override fun getItemCount(): Int {
        return selectedMedia.size
    }

    // Only media items are produced; the add-item type (1) is never returned
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(rvHolder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
            (rvHolder as AddViewHolder).rootView.setOnClickListener {
                fragment.chooseMorePhotos()
            }
        } else {
            bindMediaViewHolder(rvHolder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == 1) {
            val context = parent.context
            val view = View.inflate(parent.context, R.layout.moment_item_add_media, null)
            holder = AddViewHolder(context, view)
        } else {
            val context = parent.context
            val view = View.inflate(parent.context, R.layout.moment_item_selected_media, null)
            holder = ViewHolder(context, view)
        }
        return holder
    }

    class AddViewHolder(var context: Context, var rootView: View) : RecyclerView.ViewHolder(rootView)

    companion object

    class ViewHolder(context: Context, rootView: View) : RecyclerView.ViewHolder(rootView) {
        var context: Context? = context
        var rootView: View = rootView
        var thumbnail: ImageView
        var deleteButton: ImageView
        var maskLayout: FrameLayout
        var playIcon: ImageView
        var durationText: TextView
        var badgeIcon: ImageView

        init {
            thumbnail = itemView.findViewById<ImageView>(R.id.thumbnail_id)
            deleteButton = itemView.findViewById<ImageView>(R.id.delete_button_id)
            maskLayout = itemView.findViewById<FrameLayout>(R.id.mask_layout_id)
            playIcon = itemView.findViewById<ImageView>(R.id.play_icon_id)
            durationText = itemView.findViewById<TextView>(R.id.duration_text_id)
            badgeIcon = itemView.findViewById<ImageView>(R.id.badge_icon_id)
        }
    }
}

/*
 * Shows the media picked for a new moment as thumbnails and keeps its own LocalMedia list in step
 * with the fragment's selected images and with PhotoAlbumHelper. bindData replaces the whole list
 * and then hands that same list object to PhotoAlbumHelper. Each bound cell loads the file
 * thumbnail, marks videos with an icon and a duration, opens a preview on tap and removes the item
 * on delete. Moves arrive through onVideoSizeChanged, which reorders the list and passes the new
 * order to the fragment, so index i in medias and in fragment.mSelectedImages must keep naming the
 * same item.
 */
package com.daltavia.business.moment.publish.ui.publish.adapter


import com.daltavia.business.moment.R
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.event.ClickEvent
import app.common3.ToastUtils
import app.image2.ImageLoader
import app.log6.LogFacade
import app.moment.publish.AppResIdsMain
import app.moment.publish.AppResIdsSecond
import app.moment.publish.MomentPublishUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import app.util.DateUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.business.moment.publish.ui.publish.PublishMomentFragment
import com.daltavia.photo.album.PhotoAlbumHelper
import video.listener.VideoSizeListener
import java.io.File

class MomentPublishSelectedImagesAdapter(
        var fragment: PublishMomentFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), VideoSizeListener {

    private val TAG = MomentPublishSelectedImagesAdapter::class.java.simpleName

    var medias: MutableList<LocalMedia> = ArrayList()


    /**
     * Despite its name, this treats the two ints as a move from one index to another. For example,
     * medias [A,B,C] moved from 0 to 2 becomes [B,C] after removeAt and then [B,C,A]. After
     * notifyItemMoved, both end positions are also marked changed, so those cells rebind and their
     * click handlers capture the new positions.
     */
    override fun onVideoSizeChanged(fromPosition: Int, toPosition: Int) {
        PhotoAlbumHelper.setSelectionLimits(fromPosition, toPosition)
        val media = this.medias.removeAt(fromPosition)
        this.medias.add(toPosition, media)
        notifyItemMoved(fromPosition, toPosition)
        notifyItemChanged(fromPosition)
        notifyItemChanged(toPosition)
        fragment.changeSelectImagePosition(fromPosition, toPosition)
    }

    override fun getItemCount(): Int {
        return medias.size
    }

    override fun getItemViewType(position: Int): Int {
        // 0：图片，1：添加照片按钮
        return 0
    }


    override fun onBindViewHolder(rvHolder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == 1) {
            val addViewHolder = rvHolder as AddViewHolder
            addViewHolder.rootView.setOnClickListener {
                fragment.chooseMorePhotos()
                MomentPublishUtils.trackModularEvent(ClickEvent("添加照片").put("\$title", fragment.TITLE_CREATE_MOMENT))
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else {
            // 当前位置对应的image信息
            bindMedia(rvHolder, position)
        }
    }

    /**
     * Needs a ViewHolder made for view type 0, because the cast throws for any other holder.
     */
    fun bindMedia(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val media = getMedia(position)


        // Logs the cell's measured size and layout params half a second later, since the view may
        // not be laid out yet while it is being bound.
        viewHolder.picture.postDelayed({
            LogFacade.info(
                    TAG,
                    "MomentImageLayoutManager position:${position} test bindMedia::ivPicture " +
                            "size, width=${viewHolder.picture.width}, height=${viewHolder.picture.height},layoutParams=${viewHolder.picture.layoutParams.width}x${viewHolder.picture.layoutParams.height}" +
                            ",itemView.layoutParams=${viewHolder.itemView.layoutParams.width}x${viewHolder.itemView.layoutParams.height}"
            )
        }, 500)
        ImageLoader.loadFileWithOptions(viewHolder.picture, File(media.path), AppResIdsMain.defaultImage)
        viewHolder.delete.visibility = View.VISIBLE
        viewHolder.frame.visibility = View.GONE
        // A type value of 2 is treated as video and gets the play icon and a duration text. Any
        // other value is shown as a still image.
        val pictureType = PictureMimeType.isPictureType(media.pictureType)
        if (pictureType == 2) {
            // 视频文件，显示视频图标
            viewHolder.videoIcon.visibility = View.VISIBLE
        } else {
            // 图片文件，隐藏视频图标
            viewHolder.videoIcon.visibility = View.GONE
        }

        if (pictureType == 2) {
            // 视频文件，显示视频时长
            viewHolder.duration.visibility = View.VISIBLE
            viewHolder.duration.text = DateUtils.timeParse(media.duration)
        } else {
            // 图片文件，隐藏视频时长
            viewHolder.duration.visibility = View.GONE
        }

        viewHolder.check.visibility = View.GONE
        LogFacade.info(TAG, "bindMedia::position:${position},media:${media.path}")
        // realPos is -1 if the media has left the list, and that value goes to the preview
        // unchanged.
        viewHolder.picture.setOnClickListener(View.OnClickListener {
            // but:实际位置会滞后，这里就取下最信息
            val realPos = medias.indexOf(media)
            LogFacade.info(TAG, "bindMedia::click:ivPicture position:$position,realPos:$realPos,media:${media.path}")
            // holder.context is the parent's context from onCreateViewHolder, and the cast throws
            // if that context is not an Activity.
            openPreview(holder.context as Activity, media, realPos)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        })

        // Removes by the position captured at bind time, not by lookup, so the item must still sit
        // at that index. notifyDataSetChanged then rebinds every cell, so later clicks capture
        // fresh positions.
        viewHolder.delete.setOnClickListener(View.OnClickListener {
            try {
                // While a publish is running, the click only shows a toast and is tracked, and
                // both lists stay untouched.
                if (fragment.isPublishing) {
                    ToastUtils.showText("正在发布中，请稍等...")

                    SensorsDataAutoTrackHelper.trackViewOnClick(it)

                    return@OnClickListener
                }

                PhotoAlbumHelper.addMedia(media)

                // medias and fragment.mSelectedImages are cut at the same index, which keeps the
                // two lists parallel. Any exception in these steps is caught and printed, and the
                // click is still tracked afterwards.
                medias.removeAt(position)
                notifyDataSetChanged()

                fragment.mSelectedImages.removeAt(position)
                fragment.removeSelectedImage(position)
                // Removing the last item makes the fragment hide its album input.
                if (medias.isNullOrEmpty()) {
                    fragment.hiddenInputAlbum()
                }

                fragment.notifyPublishButtonState()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        })


    }

    fun getMedia(position: Int): LocalMedia {
        return medias[position]
    }

    fun openPreview(activity: Activity, media: LocalMedia, position: Int) {
        PhotoAlbumHelper.openPreview(activity, media, position, false)
    }

    /**
     * Copies the given items into the adapter's own list instead of keeping the caller's list,
     * then shares that list with PhotoAlbumHelper. An empty argument clears the grid.
     */
    fun bindData(medias: List<LocalMedia>) {
        this.medias.clear()
        this.medias.addAll(medias)
        notifyDataSetChanged()
        PhotoAlbumHelper.setSelectedMedias(this.medias)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                AddViewHolder(parent.context,
                        View.inflate(parent.context, R.layout.add_photo_item, null))

            }
            else -> {

                ViewHolder(parent.context,
                        View.inflate(parent.context, R.layout.selected_image_item, null))

            }
        }

    }

    class ViewHolder(
            val context: Context,
            val rootView: View
    ) : RecyclerView.ViewHolder(rootView) {
        /**
         * Views are looked up through AppResIdsSecond ids in selected_image_item. A missing id
         * makes the non-null property fail when the holder is built.
         */
        val picture: ImageView = itemView.findViewById(AppResIdsSecond.picture)
        val delete: ImageView = itemView.findViewById(AppResIdsSecond.delete)
        val frame: FrameLayout = itemView.findViewById(AppResIdsSecond.frame)
        val videoIcon: ImageView = itemView.findViewById(AppResIdsSecond.videoIcon)
        val duration: TextView = itemView.findViewById(AppResIdsSecond.duration)
        val check: ImageView = itemView.findViewById(AppResIdsSecond.check)
    }

    class AddViewHolder(
            val context: Context,
            val rootView: View
    ) : RecyclerView.ViewHolder(rootView) {

    }

    companion object {

    }
}

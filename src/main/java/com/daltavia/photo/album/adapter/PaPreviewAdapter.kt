/*
 * Binds full-screen preview pages for the media list held by PictureSelectionManager, one page per
 * item, using one of two holder layouts chosen once by useLargeImageView. Each bind resolves a
 * file path from the item's cut and compress flags, stores it as the item view's tag, and loads
 * the file asynchronously. Bitmap callbacks drop results whose tag no longer matches, so a
 * recycled holder does not show another page's bitmap. Taps on the image views toggle the panel of
 * the hosting PhotoAlbumPreviewActivity, and taps on the thumbnail hand the holder's views to
 * dispatchStartPlayVideo.
 */
package com.daltavia.photo.album.adapter

import com.daltavia.core.uikit.R

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.welridor.library.PhotoView
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.fennevik.large.image.BitmapImageSpan
import com.fennevik.large.image.LargeImageView
import com.daltavia.core.common.listeners.NoDoubleClickListener
import com.daltavia.photo.album.PhotoAlbumPreviewActivity
import app.image2.ImageLoader
import app.picker.listener.PictureSelectionManager
import java.io.File

/**
 * useLargeImageView is read only in onCreateViewHolder, so every item in this adapter gets the
 * same holder class.
 */
class PaPreviewAdapter(private var useLargeImageView: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Positions index straight into this list for binding, preloading and the item count.
     */
    private val medias = PictureSelectionManager.instance.displayMedia

    private fun onPhotoTap(holder: ViewHolder, view: View, x: Float, y: Float) {
        togglePanel(holder.context)
    }

    /**
     * Passes the large-image holder's plain ImageView as the image slot for video playback.
     */
    private fun onLargeImageItemClick(holder: ViewLargeImageHolder, media: LocalMedia, v: View) {
        PictureSelectionManager.instance.dispatchStartPlayVideo(holder.videoView, holder.thumbView, holder.imageView, media)
    }

    /**
     * Lays out a page in the large-image holder: a video page shows a frame in imageView, an
     * uncompressed GIF goes to imageView, and any other image goes to largeImageView.
     */
    fun bindLargeImage(position: Int, holder: ViewLargeImageHolder) {
        val media = getMedia(position)
        val mimeType = media.pictureType!!
        // A MIME type such as "video/mp4" marks a video page.
        val isVideo = mimeType.startsWith("video")
        // Video pages show the thumbnail, the video surface and imageView, which will hold the
        // loaded frame, and hide largeImageView.
        if (isVideo) {
            holder.thumbView.visibility = View.VISIBLE
            holder.videoView.visibility = View.VISIBLE
            holder.imageView.visibility = View.VISIBLE
            holder.largeImageView.visibility = View.GONE
            holder.videoView.setBackgroundColor(Color.BLACK)
        } else {
            holder.thumbView.visibility = View.GONE
            holder.videoView.visibility = View.GONE
            holder.largeImageView.enableScale(true)
        }

        // Compressed items always use compressPath, cut but uncompressed items use cutPath, and
        // all others use the original path; for example, isCut=true with isCompressed=true gives
        // compressPath.
        val path = when {
            media.isCut && !media.isCompressed -> media.cutPath!!
            !media.isCompressed && (!media.isCut || !media.isCompressed) -> media.path!!
            else -> media.compressPath!!
        }
        val isGif = PictureMimeType.isGif(mimeType)
        // The tag records which path this holder is showing now; the async callbacks below compare
        // against it.
        holder.itemView.tag = path

        if (isVideo) {
            // The bitmap is applied only if the holder has not been rebound to another path while
            // loading.
            ImageLoader.loadBitmapCallback(holder.context, File(path)) { bitmap ->
                if (holder.itemView.tag == path) holder.imageView.setImageBitmap(bitmap)
            }
        } else {
            // Compressed GIFs skip this branch and are shown as static bitmaps in largeImageView.
            if (isGif && !media.isCompressed) {
                holder.imageView.visibility = View.VISIBLE
                holder.largeImageView.visibility = View.GONE
                ImageLoader.loadImage(holder.imageView, File(path))
            } else {
                holder.imageView.visibility = View.GONE
                holder.largeImageView.setImage(BitmapImageSpan(path))
                holder.largeImageView.visibility = View.VISIBLE
            }
        }
        holder.largeImageView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                togglePanel(holder.context)
            }
        })
        // A thumbnail tap starts video playback through the manager with this holder's views.
        holder.thumbView.setOnClickListener { v ->
            onLargeImageItemClick(holder, media, v)
        }
    }

    private fun onMediaEditClick(holder: ViewHolder, media: LocalMedia, v: View) {
        PictureSelectionManager.instance.dispatchStartPlayVideo(holder.videoView, holder.thumbView, holder.photoView, media)
    }

    /**
     * 不好的地方 就是图片必须要等到完全加载到内存才能显示，而且长图的时候还需要调用 SubsamplingScaleImageView
     * 适用，同时还要判断图片质量
     */
    fun bindImage(position: Int, holder: ViewHolder) {
        // Unlike bindLargeImage, imageView here is a SubsamplingScaleImageView used only for long
        // images, while photoView shows everything else.
        val media = getMedia(position)
        val mimeType = media.pictureType!!
        val isVideo = mimeType.startsWith("video")
        if (isVideo) {
            holder.thumbView.visibility = View.VISIBLE
            holder.videoView.visibility = View.VISIBLE
            holder.imageView.visibility = View.GONE
            holder.videoView.setBackgroundColor(Color.BLACK)
        } else {
            holder.thumbView.visibility = View.GONE
            holder.videoView.visibility = View.GONE
        }

        val path = when {
            media.isCut && !media.isCompressed -> media.cutPath!!
            !media.isCompressed && (!media.isCut || !media.isCompressed) -> media.path!!
            else -> media.compressPath!!
        }
        val isGif = PictureMimeType.isGif(mimeType)
        val isLongImage = PictureMimeType.isLongImg(media)
        holder.itemView.tag = path

        // For a long non-GIF, photoView is hidden and imageView shown; in every other case, such
        // as a GIF or a normal photo, the reverse.
        holder.photoView.visibility = if (isLongImage && !isGif) View.GONE else View.VISIBLE
        holder.imageView.visibility = if (!isLongImage || isGif) View.GONE else View.VISIBLE
        // An uncompressed GIF is loaded straight into photoView, with no tag check.
        if (isGif && !media.isCompressed) {
            ImageLoader.loadImage(holder.photoView, File(path))
        } else {
            ImageLoader.loadBitmapCallback(holder.context, File(path)) { bitmap ->
                if (holder.itemView.tag != path) {
                    return@loadBitmapCallback
                }
                if (isLongImage && !isGif) {
                    setupLongImage(bitmap, holder.imageView)
                    return@loadBitmapCallback
                }
                // Bitmaps of 100 MiB (104,857,600 bytes) or more are not shown; a 4000x3000
                // ARGB_8888 bitmap uses 48,000,000 bytes and passes.
                if (bitmap != null && bitmap.byteCount < 100 * 1024 * 1024) {
                    holder.photoView.setImageBitmap(bitmap)
                } else {
                    // Resource id 0 clears photoView, so an oversized or null bitmap leaves it
                    // blank.
                    holder.photoView.setImageResource(0)
                }
            }
        }
        holder.photoView.setOnViewTapListener { v, x, y ->
            onPhotoTap(holder, v, x, y)
        }
        holder.imageView.setOnClickListener { v ->
            togglePanel(holder.context)
        }
        holder.thumbView.setOnClickListener { v -> onMediaEditClick(holder, media, v) }
    }

    fun getMedia(position: Int): LocalMedia {
        return medias[position]
    }

    /**
     * Does nothing for a null bitmap; otherwise enables zoom and pan and shows the bitmap from a
     * cached source.
     */
    fun setupLongImage(bitmap: Bitmap?, imageView: SubsamplingScaleImageView) {
        if (bitmap == null) {
            return
        }
        imageView.setQuickScaleEnabled(true)
        imageView.setZoomEnabled(true)
        imageView.setPanEnabled(true)
        imageView.setDoubleTapZoomDuration(100)
        // Center-crop as the minimum scale keeps the view filled at its most zoomed-out state.
        imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
        imageView.setDoubleTapZoomDpi(2)
        // Passes an explicit starting state with scale 0, center at the origin and orientation 0
        // instead of a saved one.
        imageView.setImage(
                ImageSource.cachedBitmap(bitmap), ImageViewState(0f, PointF(0f, 0f), 0)
        )
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Has no effect unless the context is a PhotoAlbumPreviewActivity.
     */
    fun togglePanel(context: Context) {
        if (context is PhotoAlbumPreviewActivity) {
            context.togglePanel()
        }
    }

    /**
     * Positions at or past the end of the list are ignored; otherwise the item is reported to the
     * manager as the current preview media.
     */
    fun preloadMedia(position: Int) {
        if (position < medias.size) {
            val localMedia = medias[position]
            PictureSelectionManager.instance.setCurrentPreviewMedia(position, localMedia)
        }
    }

    override fun getItemCount(): Int {
        return medias.size
    }

    /**
     * Chooses the bind method by holder class, which onCreateViewHolder fixed through
     * useLargeImageView.
     */
    override fun onBindViewHolder(rvHolder: RecyclerView.ViewHolder, position: Int) {
        if (rvHolder is ViewHolder) {
            bindImage(position, rvHolder)
        } else if (rvHolder is ViewLargeImageHolder) {
            bindLargeImage(position, rvHolder)
        }
    }

    /**
     * viewType is ignored; only useLargeImageView selects the layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (!useLargeImageView) {
            val rootView = View.inflate(
                    parent.context, R.layout.pa_preview_item, null
            )
            // Inflating without a parent leaves no layout params, so MATCH_PARENT params are set
            // to make each page fill the pager.
            rootView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            ViewHolder(parent.context, rootView)
        } else {
            val rootView = View.inflate(
                    parent.context, R.layout.pa_large_image_preview_item, null
            )
            rootView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            ViewLargeImageHolder(parent.context, rootView)
        }

    }


    /**
     * The stored context is what ImageLoader and togglePanel receive for this holder.
     */
    class ViewLargeImageHolder(val context: Context, rootView: View) : RecyclerView.ViewHolder(rootView) {
        val videoView: VideoView = rootView.findViewById(R.id.vv_preview_gif)
        val imageView: ImageView = rootView.findViewById(R.id.iv_preview)
        val largeImageView: LargeImageView = rootView.findViewById(R.id.preview_large_iv)
        val thumbView: ImageView = rootView.findViewById(R.id.iv_audio)
    }

    class ViewHolder(val context: Context, private val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val videoView: VideoView = rootView.findViewById(R.id.vv_preview_gif)
        val photoView: PhotoView = rootView.findViewById(R.id.preview_pv)
        val imageView: SubsamplingScaleImageView = rootView.findViewById(R.id.preview_iv)
        val thumbView: ImageView = rootView.findViewById(R.id.iv_audio)
    }
}

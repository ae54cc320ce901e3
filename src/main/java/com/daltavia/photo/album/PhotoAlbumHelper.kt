/*
 * Static entry points that prepare the shared PictureSelectionManager singleton and then launch
 * the album or preview page. Each album open resets the selection, turns on change notification,
 * sets the selection cap and preloads the caller's current media. It then installs a result
 * listener that forwards each selection change and turns a null list into an empty one. The album
 * callback is exposed through getAlbumCallback and cleared by release.
 */
package com.daltavia.photo.album

import com.daltavia.core.uikit.R

import android.app.Activity
import android.content.Intent
import app.picker.listener.PictureSelectionManager
import app.picker.listener.SelectionChangeListener
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

class PhotoAlbumHelper {
    companion object {
        private var albumCallback: (() -> Unit)? = null

        fun getAlbumCallback(): (() -> Unit)? = albumCallback

        /** Drops the album callback a closing page left behind. */
        fun release() {
            albumCallback = null
        }

        fun addMedia(media: LocalMedia) {
            PictureSelectionManager.instance.unselectMedia(media)
        }

        /**
         * Replaces the selection as a whole. For example, three images passed in leave exactly
         * those three selected, with mediaType taken from the first one's pictureType. An empty
         * list clears the selection and leaves mediaType as it was.
         */
        fun setSelectedMedias(medias: List<LocalMedia>) {
            PictureSelectionManager.instance.run {
                isKeepSelection = true
                if (medias.isNotEmpty()) {
                    mediaType = PictureMimeType.isPictureType(medias[0].pictureType)
                }
                selectedMedia.run {
                    clear()
                    addAll(medias)
                }
            }
        }

        fun setSelectionLimits(from: Int, to: Int) {
            PictureSelectionManager.instance.moveSelectedMedia(from, to)
        }

        /**
         * Passes the flag, true by default, straight to the singleton's reset.
         */
        fun setSelectionEnabled(enabled: Boolean = true) {
            PictureSelectionManager.instance.reset(enabled)
        }

        fun openAlbum(
            activity: Activity,
            selectedMedias: List<LocalMedia>,
            categoryType: Int,
            maxSelectNum: Int,
            listener: (list: List<LocalMedia>) -> Unit
        ) {
            // run returns the result of setNotifyOnChange, which also ignores, so these steps just
            // run in order on the singleton.
            PictureSelectionManager.instance.run {
                reset(true)
                setNotifyOnChange(true)
            }.also {
                PictureSelectionManager.setMaxSelectNum(maxSelectNum)
                setSelectedMedias(selectedMedias)
                activity.startActivity(Intent(activity, PhotoAlbumActivity::class.java).apply {
                    putExtra("intent_category_type", categoryType)
                })
                activity.overridePendingTransition(R.anim.open_in, R.anim.open_out)
                // The listener is assigned after startActivity returns; each later selection
                // change reaches the caller's lambda through OpenAlbumCallback.
                PictureSelectionManager.instance.resultListener = OpenAlbumCallback(listener)
            }
        }


        /**
         * @param position 相对列表的position
         */
        fun openPreview(
            context: Activity,
            media: LocalMedia,
            position: Int,
            isReset: Boolean
        ) {
            // The cap is fixed at 9 here, whatever an earlier openAlbum or openAlbumSingle call
            // set.
            PictureSelectionManager.instance.setCurrentMediaAt(position, media, isReset)
            PictureSelectionManager.setMaxSelectNum(9)
            context.startActivity(Intent(context, PhotoAlbumPreviewActivity::class.java))
            context.overridePendingTransition(R.anim.preview_in, R.anim.preview_out)
        }

        class OpenAlbumCallback(private val listener: (list: List<LocalMedia>) -> Unit) :
            SelectionChangeListener {
            override fun onSelectionChanged(mediaList: MutableList<LocalMedia>?) {
                listener.invoke(mediaList.orEmpty())
            }
        }

        fun openAlbumSingle(
            activity: Activity,
            selectedMedias: List<LocalMedia>,
            categoryType: Int,
            listener: (list: List<LocalMedia>) -> Unit
        ) {
            PictureSelectionManager.instance.run {
                reset(true)
                setNotifyOnChange(true)
            }.also {
                // Same flow as openAlbum, but with the cap fixed at 1 and a different callback
                // wrapper type.
                PictureSelectionManager.setMaxSelectNum(1)
                setSelectedMedias(selectedMedias)
                activity.startActivity(Intent(activity, PhotoAlbumActivity::class.java).apply {
                    putExtra("intent_category_type", categoryType)
                })
                activity.overridePendingTransition(R.anim.open_in, R.anim.open_out)
                PictureSelectionManager.instance.resultListener =
                    OpenAlbumSingleCallback(listener)
            }
        }

        class OpenAlbumSingleCallback(private val listener: (list: List<LocalMedia>) -> Unit) :
            SelectionChangeListener {
            override fun onSelectionChanged(mediaList: MutableList<LocalMedia>?) {
                listener.invoke(mediaList.orEmpty())
            }
        }
    }
}

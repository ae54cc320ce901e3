package photo.picker

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import app.common3.ToastUtils
import app.permission.PermissionModule
import com.luck.picture.lib.entity.transToPickerItem
import com.velneto.core.uikit.picker.PhotoPickerItem
import com.daltavia.photo.album.PhotoAlbumHelper
import java.io.File

object PhotoPicker {
    private const val EXTRA_PATHS = "photo_picker_paths"

    /**
     * Opens the album for up to maxCount pictures; the picked files' paths come back to the
     * fragment's onActivityResult under requestCode (read them with getPaths).
     */
    fun open(fragment: Fragment, requestCode: Int, maxCount: Int) {
        pickMultiple(fragment, 0, maxCount) { items ->
            val paths = ArrayList(items.mapNotNull { it.filePath })
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, Intent().putStringArrayListExtra(EXTRA_PATHS, paths))
        }
    }

    /** The paths a result of open carries. */
    fun getPaths(data: Intent): ArrayList<String>? = data.getStringArrayListExtra(EXTRA_PATHS)

    // Converts a media type code: 0 and 2 swap, 1 stays, any other value gives 2.
    fun mapMediaType(newType: Int): Int {
        return when (newType) {
            0 -> 2
            1 -> 1
            2 -> 0
            else -> 2
        }
    }

    /**
     * The callback runs only when storage access is granted, the fragment still has an activity,
     * and at least one item was picked.
     */
    fun pickMultiple(
        fragment: Fragment,
        mediaType: Int,
        maxCount: Int,
        callback: ((List<PhotoPickerItem>) -> Unit)?,
    ) {
        // requireContext throws if the fragment is not attached when this is called.
        PermissionModule.permissionManager
            .requestPermissions(
                fragment.requireContext(),
                arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
            ) {
                onGranted {
                    // The result can arrive after the fragment is detached, so the album is opened
                    // only while it is still added.
                    if (fragment.isAdded()) {
                        fragment.activity?.let {
                            PhotoAlbumHelper.openAlbum(
                                it,
                                arrayListOf(),
                                mediaType,
                                maxCount
                            ) { list ->
                                if (list.isNotEmpty()) {
                                    callback?.invoke(list.transToPickerItem())
                                }
                            }

                        }
                    }
                }
                // Denial is silent: nothing is shown and the callback is never invoked.
                onDenied {
                    if (fragment.isAdded()) {

                    }
                }
            }
    }

    fun pickSingle(
        fragment: Fragment,
        mediaType: Int,
        callback: ((PhotoPickerItem) -> Unit)?,
    ) {
        PermissionModule.permissionManager.requestPermissions(
            fragment.requireContext(),
            arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        ) {
            onGranted {
                if (fragment.isAdded()) {
                    fragment.activity?.let {
                        PhotoAlbumHelper.openAlbumSingle(it, arrayListOf(), mediaType) { list ->
                            if (list.isNotEmpty()) {
                                // Only the first returned item is used.
                                val media = list[0]
                                // The picked file may be gone from disk; if so, a toast is shown
                                // and the callback is skipped.
                                if (File(media.path).exists()) {
                                    callback?.invoke(media.transToPickerItem())
                                } else {
                                    ToastUtils.showShortText("文件不存在")
                                }
                            }
                        }
                    }
                }
            }
            onDenied {
                if (fragment.isAdded()) {

                }
            }
        }
    }

}

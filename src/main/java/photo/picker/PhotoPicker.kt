/*
 * Lets a fragment pick pictures from the album after a storage-permission request, then crop or
 * shrink them. pickMultiple and pickSingle request the permissions and hand the picked items to a
 * callback. open builds on pickMultiple: it turns the items into a list of paths and feeds that
 * list straight into the fragment's onActivityResult, where getPaths or its aliases read it back
 * under the shared EXTRA_PATHS key. For a cropped copy, a caller gets a cache path from
 * getCropOutputPath and passes it to startCrop as outPath. The outcome again arrives through
 * onActivityResult.
 */
package photo.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.fragment.app.Fragment
import app.common3.ToastUtils
import app.permission.PermissionModule
import com.luck.picture.lib.entity.transToPickerItem
import com.velneto.core.uikit.picker.PhotoPickerItem
import com.daltavia.photo.album.PhotoAlbumHelper
import compressor.VideoCompressBuilder
import java.io.File
import java.io.FileOutputStream

object PhotoPicker {
    /**
     * Key shared by open, which writes the path list, and getPaths, which reads it. If it changes
     * on one side alone, getPaths returns null.
     */
    private const val EXTRA_PATHS = "photo_picker_paths"

    /**
     * Opens the album for up to maxCount pictures; the picked files' paths come back to the
     * fragment's onActivityResult under requestCode (read them with getPaths).
     */
    fun open(fragment: Fragment, requestCode: Int, maxCount: Int) {
        // Media type 0 is passed through to the album as is. The lambda runs only for a non-empty
        // pick, so a cancelled album makes no onActivityResult call at all. Items whose filePath
        // is null are dropped, so the path list can be shorter than the pick.
        pickMultiple(fragment, 0, maxCount) { items ->
            val paths = ArrayList(items.mapNotNull { it.filePath })
            // The result is delivered by calling the fragment directly, so it arrives
            // synchronously inside the album callback rather than through the activity.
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
     * Asks for read and write storage permissions, then opens the album with no preselected items
     * for up to maxCount entries of mediaType. Nothing happens if, at grant time, the fragment is
     * no longer added or has no activity. callback gets the media converted to PhotoPickerItem
     * only when the list is non-empty, and a null callback makes the pick a no-op.
     */
    fun pickMultiple(
        fragment: Fragment,
        mediaType: Int,
        maxCount: Int,
        callback: ((List<PhotoPickerItem>) -> Unit)?,
    ) {
        PermissionModule.permissionManager
            .requestPermissions(
                fragment.requireContext(),
                arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
            ) {
                onGranted {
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
                onDenied {
                    if (fragment.isAdded()) {

                    }
                }
            }
    }

    /**
     * Uses the same permission and fragment checks as pickMultiple but opens the single-pick album
     * and passes on only the first media item, after checking that its path exists on disk. A
     * missing file shows a short toast instead, and callback is not called.
     */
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
                                val media = list[0]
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


    // ---- The names the login, profile, report and audit screens call ----

    /** The paths a result of open carries; empty when it carries none. */
    fun getResultPaths(data: Intent): List<String> = getPaths(data) ?: emptyList()

    /**
     * getPickedPaths, getSelectedPaths and obtainPaths return exactly what getResultPaths returns,
     * so an Intent without the extra gives an empty list rather than null.
     */
    fun getPickedPaths(data: Intent): List<String> = getResultPaths(data)

    fun getSelectedPaths(data: Intent): List<String> = getResultPaths(data)

    fun obtainPaths(data: Intent): List<String> = getResultPaths(data)

    /**
     * pick, openPicker and openGallery forward all three arguments to open unchanged, while choose
     * and the names after it fix maxCount at 1.
     */
    fun pick(fragment: Fragment, requestCode: Int, maxCount: Int) = open(fragment, requestCode, maxCount)

    fun openPicker(fragment: Fragment, requestCode: Int, maxCount: Int) = open(fragment, requestCode, maxCount)

    fun openGallery(fragment: Fragment, requestCode: Int, maxCount: Int) = open(fragment, requestCode, maxCount)

    /** Opens the album for one picture. */
    fun choose(fragment: Fragment, requestCode: Int) = open(fragment, requestCode, 1)

    fun chooseImage(fragment: Fragment, requestCode: Int) = open(fragment, requestCode, 1)

    fun openChooser(fragment: Fragment, requestCode: Int) = open(fragment, requestCode, 1)

    fun pickImage(fragment: Fragment, requestCode: Int) = open(fragment, requestCode, 1)

    /** A new file in the app's cache for the cropped copy of path. */
    fun getCropOutputPath(context: Context, path: String?): String {
        // A null path falls back to the name "image". Otherwise the base name is kept without its
        // extension, so "/sdcard/DCIM/photo.png" gives "photo".
        val name = File(path ?: "image").nameWithoutExtension
        // The millisecond timestamp keeps successive crop paths apart. The file is only named
        // here, not created, and it always ends in .jpg, matching the JPEG that cropTo writes.
        return File(context.cacheDir, "crop_${System.currentTimeMillis()}_$name.jpg").absolutePath
    }

    fun getCropPath(context: Context, path: String?): String = getCropOutputPath(context, path)

    fun createCropPath(context: Context, path: String?): String = getCropOutputPath(context, path)

    fun prepareAvatarPath(context: Context, path: String?): String = getCropOutputPath(context, path)

    /** The picture scaled down into the cache (VideoCompressBuilder's defaults); path itself when that fails. */
    fun compress(context: Context, path: String): String {
        return try {
            VideoCompressBuilder(context).compress(File(path))?.absolutePath ?: path
        } catch (e: Exception) {
            path
        }
    }

    /**
     * Crops the picture at path to aspectX:aspectY around its centre, scales it to fit
     * outWidth x outHeight and writes it as JPEG to outPath. The fragment then gets
     * onActivityResult(requestCode) with RESULT_OK, or RESULT_CANCELED when the picture could not
     * be read or written.
     */
    fun startCrop(
        context: Context, fragment: Fragment, path: String?, outPath: String?, requestCode: Int,
        aspectX: Number, aspectY: Number, outWidth: Number, outHeight: Number
    ) {
        // Any Exception from decoding, cropping or writing becomes false, so the fragment gets its
        // callback either way. Number arguments accept Int or Double callers: the aspect stays
        // fractional, while the output size is truncated to Int.
        val ok = try {
            cropTo(path, outPath, aspectX.toFloat(), aspectY.toFloat(), outWidth.toInt(), outHeight.toInt())
        } catch (e: Exception) {
            false
        }
        // The Intent is null, so the caller must read the cropped picture from the outPath it
        // chose.
        fragment.onActivityResult(requestCode, if (ok) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
    }

    fun crop(
        context: Context, fragment: Fragment, path: String?, outPath: String?, requestCode: Int,
        aspectX: Number, aspectY: Number, outWidth: Number, outHeight: Number
    ) = startCrop(context, fragment, path, outPath, requestCode, aspectX, aspectY, outWidth, outHeight)

    /**
     * Returns false without touching the disk for an empty path or outPath, a non-positive aspect,
     * or a file BitmapFactory cannot decode. Otherwise it writes outPath.
     */
    private fun cropTo(path: String?, outPath: String?, aspectX: Float, aspectY: Float, outWidth: Int, outHeight: Int): Boolean {
        if (path.isNullOrEmpty() || outPath.isNullOrEmpty() || aspectX <= 0f || aspectY <= 0f) return false
        val source = BitmapFactory.decodeFile(path) ?: return false
        // The largest centred rectangle of the wanted aspect inside the source.
        var cropWidth = source.width
        // Starts from the full width. For example, a 4000x3000 source at 1:1 gives cropHeight
        // 4000, which is too tall, so the branch below switches to 3000x3000, placed at x offset
        // 500 and y offset 0.
        var cropHeight = (cropWidth * aspectY / aspectX).toInt()
        if (cropHeight > source.height) {
            cropHeight = source.height
            cropWidth = (cropHeight * aspectX / aspectY).toInt()
        }
        val cropped = Bitmap.createBitmap(source, (source.width - cropWidth) / 2, (source.height - cropHeight) / 2, cropWidth, cropHeight)
        // The picture is only ever shrunk, because the factor is capped at 1, so a crop smaller
        // than the target is written at its own size. Continuing the 3000x3000 example with a
        // 500x500 target, scale is 1/6 and the result is 500x500. A zero or negative target drives
        // scale to 0 or below, and coerceAtLeast then keeps each side at 1 pixel.
        val scale = minOf(1f, outWidth.toFloat() / cropWidth, outHeight.toFloat() / cropHeight)
        val result = if (scale < 1f) {
            Bitmap.createScaledBitmap(cropped, (cropWidth * scale).toInt().coerceAtLeast(1), (cropHeight * scale).toInt().coerceAtLeast(1), true)
        } else cropped
        val out = File(outPath)
        // mkdirs lets outPath point into a directory that does not exist yet. If opening the file
        // fails, the exception reaches startCrop, which reports RESULT_CANCELED.
        out.parentFile?.mkdirs()
        // Writes JPEG at quality 90. use closes the stream even if compress throws.
        FileOutputStream(out).use { result.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return true
    }
}

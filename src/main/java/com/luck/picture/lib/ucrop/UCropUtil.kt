/*
 * Starts image cropping from an activity, either for one image through UCrop or for a list through
 * UCropMulti. Both crop paths read three theme colours from the activity and build options for a
 * fixed 1:1 crop. Each picks a source URI and writes the result to a timestamped file in the
 * directory chosen by getDiskCacheDir. The string-first overload crops one image; both
 * activity-first overloads go through the list path.
 */
package com.luck.picture.lib.ucrop

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.util.TypedValue
import attrs.BitmapImageSpan
import com.luck.picture.lib.SelectorModule
import com.yalantis.ucrop.UCrop
import java.io.File

object UCropUtil {

    private val TAG = UCropUtil::class.java.simpleName

    /**
     * Returns the colour resolved for resId, or Color.WHITE when it has no colour value; the
     * TypedArray is pooled, so it is recycled before returning and must not be read afterwards.
     */
    private fun getTypeValueColor(mContext: Context, resId: Int): Int {
        val typedValue = TypedValue()
        val a = mContext.obtainStyledAttributes(typedValue.resourceId, intArrayOf(resId))
        val returnValue = a.getColor(0, Color.WHITE)
        a.recycle()
        return returnValue
    }

    /**
     * Wraps one path in a list and passes it to the list overload, so a single image still opens
     * the multi-image cropper; a null or blank path becomes an empty list, which that overload
     * logs and returns on without starting anything.
     */
    @JvmStatic
    fun crop(activity: Activity?, input: String?) {
        SelectorModule.logger.i(TAG, "compress :: input = $input, activity = $activity")
        crop(activity, if (input.isNullOrBlank()) arrayListOf<String>() else arrayListOf(input))
    }

    /**
     * Crops one image with UCrop; only the reversed parameter order separates this overload from
     * the activity-first one. A null input or activity is logged and nothing starts.
     */
    @JvmStatic
    fun crop(input: String?, activity: Activity?) {
        if (input == null || activity == null) {
            SelectorModule.logger.e(TAG, "compressWithUi :: input or activity is null : input = $input, activity = $activity")
            return
        }
        SelectorModule.logger.i(TAG, "compressWithUi :: input = $input, activity = $activity")

        val options = UCrop.Options()

        val toolbarColor = getTypeValueColor(activity, BitmapImageSpan.TOOLBAR_COLOR_ATTR)
        val statusBarColor = getTypeValueColor(activity, BitmapImageSpan.STATUS_BAR_COLOR_ATTR)
        val toolbarWidgetColor = getTypeValueColor(activity, BitmapImageSpan.TOOLBAR_WIDGET_COLOR_ATTR)
        options.setToolbarColor(toolbarColor)
        //设置状态栏颜色
        options.setStatusBarColor(statusBarColor)
        //设置标题字体颜色
        options.setToolbarWidgetColor(toolbarWidgetColor)
        //是否能调整裁剪框
        options.setFreeStyleCropEnabled(false)
        // Free-style cropping is off, so the frame keeps the 1:1 ratio set below; a circular
        // dimmed layer, the frame and a grid are drawn, and output uses compression quality 90.
        options.setCircleDimmedLayer(true)
        options.setShowCropFrame(true)
        options.setShowCropGrid(true)
        options.setCompressionQuality(90)
        options.setHideBottomControls(false)

        val previewHttp = isHttp(input)
        //原图地址
        val sourcePath = input
        //裁剪保存地址
        val cutPath = File(getDiskCacheDir(activity), System.currentTimeMillis().toString() + getImgExtension(input))
        // The output file is named from the current milliseconds plus the source extension, e.g.
        // "/x/photo.jpg" at millisecond 1000 becomes "<cache dir>/1000.jpg". An HTTP-prefixed
        // source is parsed as a URI; any other path goes through Uri.fromFile, so it must be a
        // local file path.
        val uCrop: UCrop = UCrop.of(
            if (previewHttp) Uri.parse(sourcePath) else
                Uri.fromFile(File(sourcePath)), Uri.fromFile(cutPath)
        )
            //大于1为标准比例，等于1为1:1正方形
            .withAspectRatio(IMG_ASPECT_WIDTH, IMG_ASPECT_HEIGHT)
            //裁剪完的输出大小，单位为像素
            .withMaxResultSize(IMG_MAX_WIDTH, IMG_MAX_HEIGHT)
            .withOptions(options)
        // The result is delivered back to this activity's onActivityResult.
        uCrop.start(activity)
    }


    @JvmStatic
    fun crop(activity: Activity?, input: ArrayList<String>?) {
        if (input == null || input.isEmpty() || activity == null) {
            SelectorModule.logger.e(TAG, "compress :: input or activity is null : input = $input, activity = $activity")
            return
        }
        SelectorModule.logger.i(TAG, "compress :: input = $input, activity = $activity")

        val options = UCropMulti.Options()

        val toolbarColor = getTypeValueColor(activity, BitmapImageSpan.TOOLBAR_COLOR_ATTR)
        val statusBarColor = getTypeValueColor(activity, BitmapImageSpan.STATUS_BAR_COLOR_ATTR)
        val toolbarWidgetColor = getTypeValueColor(activity, BitmapImageSpan.TOOLBAR_WIDGET_COLOR_ATTR)
        options.setToolbarColor(toolbarColor)
        //设置状态栏颜色
        options.setStatusBarColor(statusBarColor)
        //设置标题字体颜色
        options.setToolbarWidgetColor(toolbarWidgetColor)
        options.setCircleDimmedLayer(true)
        options.setShowCropFrame(true)
        // The frame cannot be dragged here, but the image under it can still be scaled and
        // rotated.
        options.setDragFrameEnabled(false)
        options.setShowCropGrid(true)
        options.setScaleEnabled(true)
        options.setRotateEnabled(true)
        //设置隐藏或显示bottombar
        options.setHideBottomControls(false)

        //是否能调整裁剪框
        options.setFreeStyleCropEnabled(false)
        options.setCompressionQuality(90)
        // The whole list goes to UCropMulti, while only its first path is used below as the
        // starting source and to choose the output extension.
        options.setCutListData(input)

        // This local shadows the parameter; the empty-list check above ensures at least one
        // element, so the first path is taken.
        val input = if (input.size>0) input[0] else ""
        val previewHttp = isHttp(input)
        //原图地址
        val sourcePath = input
        //裁剪保存地址
        val cutPath = File(getDiskCacheDir(activity), System.currentTimeMillis().toString() + getImgExtension(input))
        val uCrop: UCropMulti = UCropMulti.of(
            if (previewHttp) Uri.parse(sourcePath) else
                Uri.fromFile(File(sourcePath)), Uri.fromFile(cutPath)
        )
            //大于1为标准比例，等于1为1:1正方形
            .withAspectRatio(IMG_ASPECT_WIDTH, IMG_ASPECT_HEIGHT)
            //裁剪完的输出大小，单位为像素
            .withMaxResultSize(IMG_MAX_WIDTH, IMG_MAX_HEIGHT)
            .withOptions(options)
        uCrop.start(activity)
    }

    @JvmStatic
    fun isGif(pictureType :String?) : Boolean {
        // Only the exact lowercase and all-uppercase spellings match; "image/Gif" or null give
        // false.
        return pictureType == "image/gif" || pictureType == "image/GIF"
    }

    @JvmStatic
    fun isHttp(path:String?):Boolean {
        // The "http" test already covers "https"; any path beginning with those four letters
        // counts, while null or blank gives false.
        return path != null && !path.isBlank() &&
                (path.startsWith("http") || path.startsWith("https"))
    }

    @JvmStatic
    fun getImgExtension(path:String) : String {
        var defaultImageExt = ".png"
        try {
            // This takes the text from the last dot, so "a.jpg" gives ".jpg". A path with no dot,
            // a leading dot, or an unlisted suffix such as ".JPG" falls back to
            // ".png".
            val iLastIndex = path.lastIndexOf(".")
            if (iLastIndex > 0) {
                defaultImageExt = path.substring(iLastIndex, path.length)
                when (defaultImageExt) {
                    ".BMP", ".PNG", ".bmp", ".jpg", ".png", ".JPEG", ".WEBP",".jpeg",".webp" -> {}
                    else -> defaultImageExt = ".png"
                }
            }
        } catch (e: Exception) {
            // On any exception the trace is printed and ".png" is still returned.
            e.printStackTrace()
        }
        return defaultImageExt
    }
    @JvmStatic
    fun getDiskCacheDir(context: Context): String {
        val cachePath: String?
        val externalCacheDir = context.getExternalCacheDir()
        // The internal cache is used when external storage is unmounted and removable, or when
        // getExternalCacheDir returns null; otherwise the external cache path is returned.
        cachePath = if ((Environment.MEDIA_MOUNTED != Environment.getExternalStorageState() && Environment.isExternalStorageRemovable()) || null == externalCacheDir) {
            context.getCacheDir().getPath()
        } else {
            externalCacheDir.getPath()
        }
        return cachePath
    }

    /**
     * Maximum output width and height in pixels, passed to withMaxResultSize in both crop paths.
     */
    private const val IMG_MAX_WIDTH = 1024

    private const val IMG_MAX_HEIGHT = 1024


    /**
     * 宽高比
     */
    private const val IMG_ASPECT_WIDTH = 1.0f
    private const val IMG_ASPECT_HEIGHT = 1.0f

}

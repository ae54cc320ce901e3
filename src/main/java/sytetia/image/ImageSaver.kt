package sytetia.image

import android.util.Base64
import app.common3.AppGlobals
import app.log6.LogFacade
import app.router.config.Router
import java.io.File

/**
 * What the H5 pages ask of the app's image and moment screens: save a base64 image to the album,
 * open the moment publisher with the page's picture, open a moment's detail page with the page's moment (JSON).
 */
class ImageSaver private constructor() {

    companion object {
        val instance: ImageSaver by lazy { ImageSaver() }
        private const val TAG = "ImageSaver"
    }

    /**
     * The image is written to the app's cache and handed to the album route; a data-URL prefix
     * ("data:image/png;base64,") is dropped first. Nothing happens for an empty string.
     */
    fun saveImageIfNotEmpty(base64Str: String?) {
        if (base64Str.isNullOrEmpty()) return
        try {
            val payload = base64Str.substringAfter("base64,", base64Str)
            val bytes = Base64.decode(payload, Base64.DEFAULT)
            val fileName = "h5_image_${System.currentTimeMillis()}.png"
            val file = File(AppGlobals.appContext.cacheDir, fileName)
            file.writeBytes(bytes)
            Router.buildRoute("/moment/save_file_to_album")
                .addParameter("path", file.absolutePath)
                .addParameter("filename", fileName)
                .build()
        } catch (e: IllegalArgumentException) {
            LogFacade.error(TAG, "saveImageIfNotEmpty :: bad base64, ${e.message}")
        }
    }

    fun openMomentPublish(data: String?) {
        Router.buildRoute("/moment/publish")
            .addParameter("creat_moment_refer_page", "h5")
            .addParameter("type", "photo")
            .addParameter("photography_picture", data)
            .build()
    }

    fun openMomentDetail(data: String?) {
        Router.buildRoute("/moment/detail")
            .addParameter("string_moment", data)
            .build()
    }
}

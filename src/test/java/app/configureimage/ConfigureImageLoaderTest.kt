/*
 * Verifies the configure-image loader's two cache levels. A PNG written to files/configure_ui,
 * named by the MD5 of its URL, is loaded from disk. Once loaded, it is served from the memory
 * cache under that same MD5 key.
 */
package app.configureimage

import android.app.Application
import android.graphics.Bitmap
import app.util7.Md5Utils
import java.io.File
import java.io.FileOutputStream
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigureImageLoaderTest {

    @Test
    fun aPictureLoadedFromDiskIsServedFromMemoryNextTime() {
        val context = RuntimeEnvironment.getApplication()
        val url = "http://app.test/configure/banner.png"
        // The file is named as the loader is expected to find it: the URL's MD5 plus .png inside
        // configure_ui.
        val file = File(File(context.filesDir, "configure_ui").apply { mkdirs() }, Md5Utils.getStringMd5(url) + ".png")
        FileOutputStream(file).use { Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val loader = ConfigureImageLoader.getInstance(context)!!
        assertNotNull(loader.loadImage(url))
        // Deleting the file before the second check proves the second lookup comes from memory,
        // not disk.
        file.delete()
        assertNotNull(loader.memoryCache?.get(Md5Utils.getStringMd5(url)!!))
    }
}

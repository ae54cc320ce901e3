/*
 * Downloads images and caches them at two levels. Files live under the app's files directory,
 * named by the MD5 of the URL plus a suffix taken from the URL. Decoded bitmaps live in an
 * in-memory LRU cache under the same MD5 key. loadImage checks memory, then disk, and otherwise
 * queues a background LoaderTask and returns null, so the image only appears on a later call;
 * getCachedFile does the same for a plain File without the memory cache. LoaderTask fetches
 * through the Retrofit service, hands the stream to saveStream, and finally drops its URL from
 * pendingTasks. The single instance is created and obtained through getInstance.
 */
package app.configureimage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import app.api4.RetrofitProvider
import configureapi.ConfigureUiApiService
import app.configureimage.ImageTypeResolver.ImageFormat
import app.log6.LogFacade
import app.util7.Md5Utils
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

public class ConfigureImageLoader private constructor(context: Context) {
    private val tag: String = ConfigureImageLoader::class.java.simpleName

    /**
     * URLs whose download is queued or running, guarded by locking on this map; loadImage adds
     * entries and LoaderTask.run removes them, so a finished or failed download can be requested
     * again.
     */
    private val pendingTasks: MutableMap<String, LoaderTask> = mutableMapOf()

    private val threadFactory: ThreadFactory = ConfigureThreadFactory()

    private var cacheDir: File? = null
    var executor: Executor? = null
    var memoryCache: LruCache<String, Bitmap>? = null

    /**
     * The limit of 1,024,000 is counted in bytes by sizeOf; a 100x100 ARGB_8888 bitmap has
     * rowBytes 400 and counts as 40,000, so about 25 of them fit before the least recently used
     * are evicted.
     */
    private class BitmapLruCache : LruCache<String, Bitmap>(1000 * 1024) {
        override fun sizeOf(key: String, bitmap: Bitmap): Int {
            return bitmap.height * bitmap.rowBytes
        }
    }

    init {
        // Only the File object is made here; saveStream creates the directory before its first
        // write.
        cacheDir = File(context.filesDir, "configure_ui")
        executor = Executors.newCachedThreadPool(threadFactory)
        memoryCache = BitmapLruCache()
    }

    /**
     * 下载图片并缓存
     */
    internal inner class LoaderTask(val url: String) : Runnable {

        /**
         * Runs on an executor thread; any exception from the request or the write is logged and
         * swallowed, and a non-success HTTP code is only logged.
         */
        override fun run() {
            var input: InputStream? = null
            try {
                val configureUiApiService =
                    RetrofitProvider.getInstanceWithDefaultUrl(RetrofitProvider.ClientType.BASIC,
                                                               ConfigureUiApiService::class.java)
                // execute() is synchronous, so this blocks the worker thread until the response
                // arrives.
                val call = configureUiApiService.download(url).execute()
                LogFacade.info(tag, "[LoaderTask $url] code = ${call.code()}")
                if (call.isSuccessful()) {
                    input = call.body()?.byteStream()
                    if (url != null) {
                        if (input != null) {
                            saveStream(url, input)
                        }
                    }
                    LogFacade.info(tag, "[LoaderTask $url] download success!")
                }
            } catch (exception: Exception) {
                LogFacade.info(tag, "[LoaderTask $url] download failed! 错误信息:${exception.message}")
            } finally {
                try {
                    input?.close()
                } catch (ignored: Exception) {
                }
                // Removal sits in finally, after the stream is closed, so success and failure both
                // allow a new request for this URL.
                synchronized(pendingTasks) {
                    pendingTasks.remove(this.url)
                }
            }
        }
    }

    private class ConfigureThreadFactory : ThreadFactory {
        private val threadCounter = AtomicInteger(1)

        override fun newThread(r: Runnable): Thread {
            return Thread(r, "demoapp-ConfigureImageLoader #" + threadCounter.getAndIncrement())
        }
    }

    /**
     * Returns the file only if it is already on disk; otherwise it starts a download and returns
     * null. For a suffix ImageTypeResolver does not know, there is no file, so the download runs
     * but saveStream keeps nothing.
     */
    fun getCachedFile(imageURL: String): File? {
        if (imageURL.isBlank()) {
            return null
        }
        // Resolve the cache file from the URL's extension
        val file = resolveFile(imageURL)
        if (file == null) {
            LogFacade.error(tag, "[[ConfigureImageLoader $imageURL] loadSvga from Memory!]")
        }
        if (file != null && file.exists()) {
            LogFacade.info(tag, "[ConfigureImageLoader $imageURL] loadSvga from Memory!")
            return file
        }

        // Not cached on disk yet, so download it in the background
        executor?.execute(LoaderTask(imageURL))
        return null
    }

    /**
     * The key hashes the whole URL, so one URL always maps to one file; ".../a.jpeg" becomes
     * "<md5>.jpg" because JPEG resolves to JPG.
     */
    private fun resolveFile(imageURL: String): File? {
        val key = Md5Utils.getStringMd5(imageURL)
        // The URL's extension decides the cache file's suffix
        return when (ImageTypeResolver.resolveFormat(imageURL)) {
            ImageFormat.JPG -> File(cacheDir, "$key.jpg")
            ImageFormat.PNG -> File(cacheDir, "$key.png")
            ImageFormat.WEBP -> File(cacheDir, "$key.webp")
            ImageFormat.SVGA -> File(cacheDir, "$key.svga")
            else -> null
        }
    }

    fun loadImage(imageURL: String): Bitmap? {
        if (imageURL.isBlank()) {
            return null
        }
        // 先从内存缓存中取
        val key = Md5Utils.getStringMd5(imageURL)
        val bitmap = memoryCache?.get(key)
        if (bitmap != null) {
            LogFacade.info(tag, "[ConfigureImageLoader $imageURL] loadImage from Memory!")
            return bitmap
        }
        // 内存缓存中没有，则从磁盘中取
        val diskBitmap = loadImageFromDisk(imageURL)
        if (diskBitmap != null) {
            LogFacade.info(tag, "[ConfigureImageLoader $imageURL] loadImage from Disk!")
            memoryCache?.put(key, diskBitmap)
            return diskBitmap
        }
        // 都没有，则进行下载缓存（第一次进来加载需要从网络获取并缓存，当前调用不做显示，等待下次调用才显示）
        synchronized(pendingTasks) {
            if (!pendingTasks.containsKey(imageURL)) {
                pendingTasks[imageURL] = LoaderTask(imageURL)
                executor?.execute(pendingTasks[imageURL])
            }
        }
        return null
    }

    private fun loadImageFromDisk(imageURL: String): Bitmap? {
        val file = resolveFile(imageURL)
        if (file != null && file.exists()) {
            // BitmapFactory.decodeFile returns null when the file cannot be decoded, which sends
            // loadImage on to the download step.
            return BitmapFactory.decodeFile(file.absolutePath)
        }
        return null
    }

    private fun saveStream(url: String, inputStream: InputStream) {
        val file = resolveFile(url) ?: return

        // Make sure the cache directory exists
        if (cacheDir != null && !cacheDir!!.exists()) {
            cacheDir?.mkdir()
        }
        // The copy goes to "<name>.tmp" and is renamed only after it completes, so an exists()
        // check never sees a partial file; a failed copy deletes the tmp and the exception reaches
        // LoaderTask.run.
        val tmpFile = File(file.path + ".tmp")
        if (!tmpFile.exists()) {
            tmpFile.createNewFile()
        }

        val outputStream = FileOutputStream(tmpFile)
        var completed = false
        try {
            val buf = ByteArray(8192)
            while (true) {
                // Each read fills up to 8192 bytes and returns -1 at end of stream.
                var b = inputStream.read(buf)
                if (b == -1) {
                    break
                } else {
                    outputStream.write(buf, 0, b)
                }
            }
            outputStream.flush()
            completed = true
        } finally {
            outputStream.close()
            if (!completed) {
                tmpFile.delete()
            }
        }
        tmpFile.renameTo(file)
    }

    companion object {
        @Volatile
        private var instance: ConfigureImageLoader? = null

        fun getInstance(context: Context): ConfigureImageLoader? {
            if (instance == null) {
                synchronized(ConfigureImageLoader::class.java) {
                    if (instance == null) {
                        instance = ConfigureImageLoader(context)
                    }
                }
            }
            return instance
        }
    }
}

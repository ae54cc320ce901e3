/*
 * Displays expression images and hands out their bitmaps, preferring a local copy over the
 * network. loadBitmap and displayImage look first in the in-memory fileCache, then in a cache file
 * named by the MD5 of the URL, and otherwise load the URL through Glide. When a URL load succeeds,
 * download copies Glide's downloaded file into the cache directory on an IO thread, then records
 * it in fileCache on the main thread. pendingUrls is shared by these paths: a URL sits in it from
 * the start of its download until the copy reports back, and while it is there its cache file is
 * not used.
 */
package app.expression

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import app.common3.AppGlobals
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.engine.GlideException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import app.refresh.LoggerProvider
import io.reactivex.schedulers.Schedulers
import com.bumptech.glide.request.transition.Transition
import app.util7.Md5Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * 表情包文件加载器
 */
internal object ExpressionLoader {

    /**
     * Filled on first use by cacheDir and reused after that.
     */
    private var cacheDirectory: String? = null

    private val cacheDir: String?
        get() {
            if (TextUtils.isEmpty(cacheDirectory)) {
                // Runs only while the value is empty, so it is built once. It ends with a slash so
                // a file name can be appended directly, e.g. ".../expression/" + md5.
                cacheDirectory = AppGlobals.appContext?.externalCacheDir?.absolutePath + "/expression/"
            }
            return cacheDirectory
        }

    // url 对应的本地缓存文件
    val fileCache = HashMap<String, File>()

    // 正在下载到缓存目录的 url
    val pendingUrls = HashSet<String>()

    /**
     * The cache file name is the MD5 of the URL, so a given URL always maps to the same file under
     * cacheDir.
     */
    private fun getFileName(url: String?): String? = Md5Utils.getStringMd5(url)

    /**
     * A null context counts as dead, an Activity counts as dead once it is finishing or destroyed,
     * and any other Context counts as alive. Every public loading method returns early when this
     * is false, so no Glide request starts for a closing screen.
     */
    private fun isActivityAlive(context: Context?): Boolean {
        return when (context) {
            null -> false
            is Activity -> !(context.isFinishing || context.isDestroyed)
            else -> true
        }
    }

    /**
     * Receives the decoded bitmap from loadBitmap. It has no failure method, so a failed load
     * produces no callback at all.
     */
    interface ResultCallback<T> {
        fun onSuccess(result: T)
    }

    /**
     * Reports the result of displayUrl's network load. displayImage uses onSuccess to start
     * caching the file.
     */
    interface LoadCallback {

        fun onSuccess()

        fun onFailure()

    }

    fun loadBitmap(
        context: Context?,
        url: String?,
        maxLen: Int = 0,
        callback: ResultCallback<Bitmap>
    ) {
        if (context == null || !isActivityAlive(context)) return
        var file: File? = fileCache[url]
        if (file == null) {
            val cacheFile = File(cacheDir + getFileName(url))
            // The disk file is used only if it exists, is non-empty and is not being downloaded,
            // because a file still being copied may be partial. An accepted file is stored in
            // fileCache so later calls skip this disk check. A null URL is stored under "".
            if (cacheFile.exists() && cacheFile.length() > 0
                && !pendingUrls.contains(url)
            ) {
                file = cacheFile
                fileCache[url ?: ""] = cacheFile
            }
        }

        if (file != null) {
            Glide.with(context).asBitmap().load(file).override(maxLen).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    callback.onSuccess(resource)
                }
            })
        } else {
            Glide.with(context).asBitmap().load(url).override(maxLen)
                .listener(object : RequestListener<Bitmap> {
                    // Once the URL has loaded, the image is also saved to the cache directory.
                    // Returning false lets Glide still deliver the bitmap to the target below,
                    // which calls the callback.
                    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        download(context, url)
                        return false
                    }
                    // Returning false leaves the failure to Glide, and the callback is never
                    // called.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean = false
                })
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        callback.onSuccess(resource)
                    }
                })
        }
    }

    /**
     * 加载表情包。使用本地缓存文件路径
     */
    internal fun displayFile(context: Context?, view: ImageView?, file: File?, maxLen: Int) {
        if (context == null || !isActivityAlive(context)) return
        Glide.with(context).load(file).override(maxLen).into(view!!)
    }

    internal fun displayUrl(context: Context?, view: ImageView?, url: String?, maxLen: Int, listener: LoadCallback?) {
        if (context == null || !isActivityAlive(context)) return
        Glide.with(context).load(url ?: "").override(maxLen)
            .listener(object : RequestListener<Drawable?> {
                // Both listener methods return false, so Glide still puts the result, or its
                // failure handling, into the view; the listener only observes.
                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    listener?.onSuccess()
                    return false
                }
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                    listener?.onFailure()
                    return false
                }
            }).into(view!!)
    }

    /**
     * 加载表情包。优先使用本地缓存路径
     */
    fun displayImage(context: Context?, image: ImageView, url: String?, maxLen: Int = 0) {
        if (context == null || !isActivityAlive(context)) return

        // Step1: 从缓存Map获取文件路径
        var file: File? = fileCache[url]
        // Uses the same memory, then disk, lookup as loadBitmap, with the same rule of skipping
        // files whose URL is still pending.
        if (file == null) {
            val cacheFile = File(cacheDir + getFileName(url))
            if (cacheFile.exists() && cacheFile.length() > 0
                && !pendingUrls.contains(url)
            ) {
                file = cacheFile
                fileCache[url ?: ""] = cacheFile
            }
        }

        // Step2: 加载表情包文件
        if (file != null) {
            // 从文件加载
            displayFile(context, image, file, maxLen)
        } else {
            // 从URL加载
            displayUrl(context, image, url, maxLen, object : LoadCallback {
                override fun onSuccess() {
                    // The image is cached only after the URL has displayed successfully, so a URL
                    // that fails to load is not fetched a second time.
                    download(context, url)
                }

                override fun onFailure() {
                    LoggerProvider.logger.i("UikitExpressionLoader", "loadImage :: glide加载失败")
                }
            })
        }
    }

    // 后台下载到本地缓存目录，完成后记录到 fileCache
    @SuppressLint("CheckResult")
    private fun download(context: Context, url: String?) {
        // Allows only one download per URL at a time; a repeat call while the first is still
        // running does nothing.
        if (!pendingUrls.contains(url)) {
            pendingUrls.add(url ?: "")

            // Runs the blocking Glide download and the copy on an IO thread, then handles the
            // result on the main thread.
            Observable.create<Boolean> { emitter -> downloadToCache(context, url, emitter) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { downloadSuccess ->
                    LoggerProvider.logger.i("UikitExpressionLoader", "loadImage :: " + if (downloadSuccess) "加载到指定目录成功" else "加载到指定目录失败")

                    // Removing the URL lets lookups accept its cache file again. After a failure,
                    // the next successful URL load can start a new download.
                    pendingUrls.remove(url)

                    // On success fileCache points at the copied file, so the next display skips
                    // the disk check.
                    if (downloadSuccess) {
                        val finalFile = File(cacheDir + getFileName(url))
                        fileCache[url ?: ""] = finalFile
                    }
                }
        }
    }

    private fun downloadToCache(context: Context, url: String?, emitter: ObservableEmitter<Boolean>) {
        var file: File? = null
        try {
            // Blocks until Glide has the file. Any failure is swallowed and leaves file null, so
            // copyFile returns false and false is emitted.
            file = Glide.with(context)
                .downloadOnly()
                .load(url)
                .submit()
                .get()
        } catch (ignored: Exception) {
        }
        emitter.onNext(copyFile(file, File(cacheDir + getFileName(url))))
    }

    private fun copyFile(srcFile: File?, destFile: File?): Boolean {
        if (srcFile == null || destFile == null) return false

        if (!srcFile.exists()) return false

        // Creates any missing parent directories; if mkdirs fails, the copy is abandoned.
        if (!destFile.exists()) {
            val parentFile = destFile.parentFile
            if (parentFile != null) {
                if (!parentFile.exists()) {
                    if (!parentFile.mkdirs()) return false
                    destFile.createNewFile()
                }
            } else {
                destFile.createNewFile()
            }
        }

        var src: FileInputStream? = null
        var dest: FileOutputStream? = null
        try {
            src = FileInputStream(srcFile)
            dest = FileOutputStream(destFile)
            // Copies in 1024-byte chunks. read returns -1 at end of stream, which stops the loop.
            val bytes = ByteArray(1024)
            var count = src.read(bytes)
            while (count > 0) {
                dest.write(bytes, 0, count)
                count = src.read(bytes)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Removes the partial file, because lookups accept any non-empty cache file as valid.
            destFile.delete()
            return false
        } finally {
            // This also runs after the catch has returned false, so both streams are closed on
            // every path.
            try {
                src?.close()
                dest?.close()
            } catch (e: IOException) {
                e.printStackTrace()
                destFile.delete()
            }
        }
        return true
    }

}

/*
 * Downloads a list of image URLs through Glide, copies each downloaded file into an ai_images
 * folder under the app's files directory, and returns the new paths. downloadImages blocks its
 * calling thread on a CountDownLatch sized to the URL count. Each ImageDownloadListener callback
 * counts the latch down once, on success or failure. Every copied file's name embeds a fixed
 * marker followed by the label id, which parseAiImageLabelId and isAiImageFile later read back
 * from a path.
 */
package com.daltavia.business.moment.publish.util

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.UUID
import app.log6.LogFacade
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.DataSource
/**
 * AI图片下载工具，下载后的文件名中带有AI图片标签
 *
 */
object MomentDownloadUtil {
    private val TAG = "MomentDownloadUtil";

    /**
     * 图片下载，返回下载后的文件路径
     *
     * @param imgUrls 图片的url数组
     * @return 下载后的本地文件路径
     */
    fun downloadImages(context: Context?, imgUrls: MutableList<String>?, labelId: Int?): MutableList<String> {
        // A null or empty URL list gives a latch of zero, so await returns at once with an empty
        // list.
        val latch = CountDownLatch(imgUrls?.size ?: 0)
        val resultList = mutableListOf<String>()
        // 创建主文件夹，用于存放文件
        val aiImageDir = "${context?.filesDir?.absolutePath}/ai_images"
        File(aiImageDir).run {
            if (!exists()) {
                mkdirs()
            }
        }
        for (imgUrl in imgUrls ?: emptyList()) {
            if (context == null) {
                // 没有context无法下载，直接计数，避免一直等待
                latch.countDown()
                continue
            }
            // submit() starts the download without waiting. Paths are added from the callbacks, so
            // the result follows completion order rather than imgUrls order, and failed downloads
            // add nothing.
            Glide.with(context).downloadOnly().load(imgUrl).listener(ImageDownloadListener(latch, aiImageDir, labelId, resultList)).submit()

        }
        // Waits with no timeout until every URL has been counted down, either here or in a
        // listener.
        latch.await()
        return resultList
    }

    fun parseAiImageLabelId(filePath: String): Int? {
        // For ".../<millis>_<uuid><marker>7.jpeg" this returns 7. A null label leaves an empty
        // segment, which gives null. Without the marker, substringAfter returns the whole path,
        // which normally isn't a number, so the result is also null.
        return filePath.substringAfter("_ai_image_asdasdjaskljdlkasjdlkasjd_").substringBefore(".jpeg").toIntOrNull()
    }

    fun isAiImageFile(filePath: String): Boolean = filePath.contains("_ai_image_asdasdjaskljdlkasjdlkasjd_")


    /**
     * Each instance shares the latch and the result list with one downloadImages call. Both
     * callbacks return false, so Glide still goes on to notify its target.
     */
    class ImageDownloadListener(val latch: CountDownLatch, val dirPath: String, val labelId: Int?, val list: MutableList<String>) : RequestListener<File> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>?, isFirstResource: Boolean): Boolean {
            latch.countDown()
            LogFacade.info(TAG, "downloadImages::onLoadFailed::${e?.message}")
            return false
        }

        override fun onResourceReady(resource: File?, model: Any?, target: Target<File>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            kotlin.runCatching {
                // 复制到目标的文件夹，最终在文件路径让添加标签名字
                val newAiFile = File(dirPath, "${System.currentTimeMillis()}_${UUID.randomUUID()}_ai_image_asdasdjaskljdlkasjdlkasjd_${labelId ?: ""}.jpeg")
                resource?.let {
                    // copyTo throws if the target already exists. runCatching catches that
                    // exception, and the path is then not added.
                    it.copyTo(newAiFile)
                }
                // Callbacks can arrive on different threads, so every addition locks the shared
                // list.
                synchronized(list) {
                    list.add(newAiFile.absolutePath ?: "")
                }
                // 记录一下缓存文件和新文件的路径
                LogFacade.info(TAG, "downloadImages::onResourceReady::glideFile:${resource?.absolutePath},newAiFile:${newAiFile.absolutePath}")
            }.onFailure {
                it.printStackTrace()
            }
            // Counted down outside runCatching, so a failed copy still releases the waiting
            // caller.
            latch.countDown()
            return false
        }
    }
}

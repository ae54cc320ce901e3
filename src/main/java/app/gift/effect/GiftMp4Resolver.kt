/*
 * Builds candidate MP4 names under filesDir/svga_res for a gift and returns the absolute path of
 * the first one already cached as a non-empty file. If none is cached, it returns null.
 */
package app.gift.effect

import app.common.util.isNullish
import app.common3.AppGlobals
import app.gift.resource.H265DownloadHelper
import java.io.File

/**
 * MP4 路径解析器
 * 前台只负责判断文件是否存在，不做任何下载操作
 */
object GiftMp4Resolver {

    /**
     * 获取交互动效路径
     */
    fun getMountFloatPath(giftId: String): String? {
        return resolvePath(0, giftId)
    }

    /**
     * 获取全屏动效路径
     */
     fun getMountFullPath(giftId: String): String? {
        return resolvePath(2, giftId)
    }

    /**
     * 通用路径解析：x1080 → h265 → 原始
     * @param type 0=交互 1=其他 2=全屏
     * @param giftId 礼物 ID
     */
    private fun resolvePath(type: Int, giftId: String): String? {
        // The public methods pass only 0 or 2; any other type gets no prefix.
        val prefix = when (type) {
            0 -> "mount_float_"
            2 -> "mount_full_"
            else -> ""
        }
        // For type 2 and giftId "42", the base name is svga_res/mount_full_gift_id_42, with the
        // candidates ending in .mp4, _x1080.mp4 and _h265.mp4.
        val base = "svga_res/${prefix}gift_id_$giftId"
        val urlBase = "$base.mp4"
        val urlX1080 = "${base}_x1080.mp4"
        val urlH265 = "${base}_h265.mp4"
        val dir = AppGlobals.appContext.filesDir.absolutePath + File.separator

        // The plain file is taken first only when isPerformanceLimited() returns false, meaning
        // H265DownloadHelper reports no H265 support.
        if (!isPerformanceLimited() && isCachedFile(urlBase)) {
            return dir + urlBase
        }
        // Otherwise the order is x1080, then h265, then the plain file.
        return when {
            isCachedFile(urlX1080) -> dir + urlX1080
            isCachedFile(urlH265) -> dir + urlH265
            isCachedFile(urlBase) -> dir + urlBase
            else -> null
        }
    }

    /**
     * 判断当前设备性能是否受限
     */
    private fun isPerformanceLimited(): Boolean {
        return H265DownloadHelper.isH265Supported()
    }

    /**
     * 判断文件是否已缓存
     */
    private fun isCachedFile(urlStr: String): Boolean {
        val appContext = AppGlobals.appContext
        if (urlStr.isNullish()) return false
        val dir = appContext.filesDir.absolutePath
        // A relative name is joined to filesDir, while a path that already starts with filesDir is
        // used unchanged.
        val archive = if (urlStr.startsWith(dir)) urlStr else dir + File.separator + urlStr
        val file = File(archive)
        // A zero-length file counts as not cached.
        return file.isFile && file.exists() && file.length() > 0
    }
}

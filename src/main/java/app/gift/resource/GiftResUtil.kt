/*
 * Resolves gift resource files under the app's internal files directory and treats only non-empty
 * regular files as present. It builds and parses SVGA names that carry a gift ID, starts downloads
 * for missing SVGA files and deletes a gift's cached files. The mic and avatar download checks
 * share one ordered path. It skips names already requested and names whose file exists in
 * svga_res. Otherwise it pulls the ID out of the name, records the name in resultCache and hands
 * the ID to GiftDownloadManager.
 */
package app.gift.resource

import android.content.Context
import app.common.util.isNullish
import app.common3.AppGlobals
import app.gift.download2.GiftDownloadManager
import app.log6.LogFacade
import app.res.values.GiftConfig
import app.util7.FileUtils2
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * 禮物資源工具類。
 *
 * 負責檔案存在性校驗、SVGA 下載檢查及資源刪除。
 */
object GiftResUtil {

    // 快取正在檢查/下載的禮物，避免重複檢查導致頻繁 I/O。
    private val resultCache = ConcurrentHashMap<String, String>()

    /**
     * 取得檔案的絕對路徑，若不存在則回傳空字串。
     */
    @JvmStatic
    fun getExistingFilePath(
        context: Context?,
        filePath: String?
    ): String {
        GiftConfig.logger.i("GiftResUtil","isFileExists :: filePath = $filePath")
        if (context == null || filePath == null || filePath.isNullish()) {
            return ""
        }

        val rootDir = context.filesDir.absolutePath
        // A path that contains filesDir anywhere is used unchanged. Any other path is taken as
        // relative, so "svga_res/x.svga" becomes filesDir + "/svga_res/x.svga".
        val fullPath = if (filePath.contains(rootDir)) filePath else "$rootDir${File.separator}$filePath"

        val file = File(fullPath)
        // A directory or a zero-length file counts as missing and yields the empty string.
        return if (file.isFile && file.exists() && file.length() > 0) {
            fullPath
        } else {
            ""
        }
    }

    @JvmStatic
    fun isFileExists(
        context: Context?,
        filePath: String
    ): Boolean {
        if (context == null || filePath.isNullish()) {
            return false
        }

        // 1. 確保路徑為絕對路徑
        val rootDir = context.filesDir.absolutePath
        val fullPath = if (filePath.contains(rootDir)) filePath else "$rootDir${File.separator}$filePath"

        val file = File(fullPath)
        return file.isFile && file.exists() && file.length() > 0
    }

    /**
     * 取得麥上禮物 SVGA 檔名。
     *
     * @param context 應用程式上下文
     * @param giftId 禮物 ID
     * @return 檔案名稱 (例如: mic_gift_id_123.svga)
     */
    fun getMicGiftSvgaName(
        context: Context?,
        giftId: Int?,
    ): String? {
        // A null, zero or negative ID gives null instead of a name.
        return if (giftId != null && giftId > 0) {
            "mic_gift_id_${giftId}.svga"
        } else {
            null
        }
    }

    /**
     * 從檔名中提取禮物 ID。
     *
     * @param svganame 檔名
     * @param prefix 需要移除的前綴
     * @return 禮物 ID，若無則回傳 null
     */
    private fun extractGiftId(
        svganame: String,
        prefix: String,
    ): String? {
        // For "mic_gift_id_123.svga" with prefix "mic_gift_id_", start is 0 + 12 = 12 and ".svga"
        // is found at 15, giving "123".
        val startIndex = svganame.indexOf(prefix) + prefix.length
        val endIndex = svganame.indexOf(".svga")
        // A name without ".svga" gives endIndex -1 and returns null. "mic_gift_id_.svga" gives
        // start = end = 12, an empty string, which the takeIf below turns into null.
        if (endIndex < startIndex) {
            return null
        }
        val svgaNameWithoutSvga = svganame.substring(startIndex, endIndex)
        return svgaNameWithoutSvga.takeIf { it.isNotEmpty() }
    }

    /**
     * 檢查並觸發麥上禮物 SVGA 預載。
     */
    fun checkDownloadMicGiftSvga(svganame: String?) {
        checkDownloadGiftSvgaByPrefix(svganame, "mic_gift_id_")
    }

    /**
     * 檢查並觸發頭像禮物 SVGA 預載。
     */
    fun checkDownloadAvatarGiftSvga(svganame: String?) {
        checkDownloadGiftSvgaByPrefix(svganame, "avatar_gift_id_")
    }

    /**
     * 通用的禮物 SVGA 檢查與下載邏輯。
     */
    private fun checkDownloadGiftSvgaByPrefix(
        svganame: String?,
        prefix: String,
    ) {
        LogFacade.info("GiftResUtil","checkDownloadGiftSvgaByPrefix::$svganame, prefix=$prefix")
        if (svganame.isNullOrEmpty()) {
            return
        }

        // 防止重複檢查同一個 SVGA
        if (resultCache.containsKey(svganame)) {
            return
        }

        // The prefix may appear anywhere in the name; extractGiftId measures from its first
        // occurrence.
        if (!svganame.contains(prefix)) {
            return
        }

        val svgaFilePath = getSvgaFilePath(AppGlobals.appContext, svganame)
        val isFileExist = svgaFilePath.isNotEmpty()
        LogFacade.info("GiftResUtil","checkDownloadGiftSvgaByPrefix::$svganame, isFileExist:$isFileExist")
        // An existing file is not cached, so later calls check the disk again.
        if (isFileExist) {
            return
        }

        // A name that yields no ID stops here without being cached.
        val giftId = extractGiftId(svganame, prefix) ?: return

        // 更新快取並觸發下載
        resultCache[svganame] = giftId
        LogFacade.info("GiftResUtil","checkDownloadGiftSvgaByPrefix::$svganame, startDownloading::giftId:$giftId")
        GiftDownloadManager.downloader.downSingleGiftResById(giftId.toString(), true)
    }


    /**
     * 取得頭像禮物 SVGA 檔名。
     *
     * @param context 應用程式上下文
     * @param giftId 禮物 ID
     * @return 檔案名稱
     */
    fun getAvatarGiftSvgaName(
        context: Context?,
        giftId: Int?,
    ): String {
        // Unlike getMicGiftSvgaName, this method does not check the ID: any value, null included,
        // is put into the name in its string form.
        return "avatar_gift_id_${giftId}.svga"
    }

    /**
     * 嘗試從 URL 中解析禮物 ZIP 名稱，或 null。
     */
    fun getZipNameFromUrl(url: String?): String? {
        // For a URL ending in "/gifts/777.zip", the text after the last slash is "777.zip" and the
        // part before ".zip" is "777". When the URL has no slash, or no ".zip", that step keeps
        // the whole string.
        return url?.substringAfterLast("/")?.substringBefore(".zip")
    }

    /**
     * 取得 svga_res 目錄下 SVGA 檔案的路徑，不存在則回傳空字串。
     */
    fun getSvgaFilePath(
        context: Context?,
        svgaName: String?,
    ): String {
        return getExistingFilePath(context, "svga_res${File.separator}$svgaName")
    }

    /** getSvgaFilePath under the name other pages call it by. */
    @JvmStatic
    fun getSvgaPath(context: Context?, svgaName: String?): String = getSvgaFilePath(context, svgaName)

    /** getExistingFilePath under the name other pages call it by. */
    @JvmStatic
    fun getResFilePath(context: Context?, filePath: String?): String = getExistingFilePath(context, filePath)

    /**
     * 收集並刪除指定禮物的所有資源檔案。
     *
     * @param giftId 禮物 ID
     * @return 被刪除的檔名列表
     */
    fun collectMissingGiftRes(giftId: String?): List<String> {
        val resultList = ArrayList<String>()

        // Each of the four svga_res files is deleted only when present with content, and its bare
        // file name is then added to the result. Absent files are skipped without error.
        val giftSvga = getExistingFilePath(AppGlobals.appContext, "svga_res/gift_id_${giftId}.svga")
        if (giftSvga.isNullish().not()) {
            FileUtils2.deleteFile(giftSvga)
            resultList.add("gift_id_${giftId}.svga")
        }

        val avatarSvga = getExistingFilePath(AppGlobals.appContext, "svga_res/avatar_gift_id_${giftId}.svga")
        if (avatarSvga.isNullish().not()) {
            FileUtils2.deleteFile(avatarSvga)
            resultList.add("avatar_gift_id_${giftId}.svga")
        }

        val micSvga = getExistingFilePath(AppGlobals.appContext, "svga_res/mic_gift_id_${giftId}.svga")
        if (micSvga.isNullish().not()) {
            FileUtils2.deleteFile(micSvga)
            resultList.add("mic_gift_id_${giftId}.svga")
        }

        val giftMusic = getExistingFilePath(AppGlobals.appContext, "svga_res/music_${giftId}.mp3")
        if (giftMusic.isNullish().not()) {
            FileUtils2.deleteFile(giftMusic)
            resultList.add("music_${giftId}.mp3")
        }

        // The video path comes from the downloader and is resolved like the others. It is listed
        // as "gift_id_<id>.mp4" whatever the file's actual name is.
        val mp4ResPath = GiftDownloadManager.downloader.getResPath(giftId.toString())
        val giftMp4File = getExistingFilePath(AppGlobals.appContext, mp4ResPath)
        if (giftMp4File.isNullish().not()) {
            FileUtils2.deleteFile(giftMp4File)
            resultList.add("gift_id_${giftId}.mp4")
        }
        return resultList
    }
}

/*
 * Manages on-device storage for game bundles. It picks a root directory, creates the downloads,
 * games and temp folders when constructed, and lays out each game version as
 * games/<gameId>/v<versionPath>_<versionCode>. A version counts as installed through a
 * SharedPreferences boolean whose key is the absolute path of that version's web-mobile/index.html
 * followed by "_installed". markInstalled writes that flag; findLatestInstalledVersion and
 * findInstalledPatch read it. Because markInstalled needs index.html on disk, it has to run after
 * unpacking. installGameBundles runs copy, unpack and mark for each asset bundle in turn while
 * holding the mutex.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Environment
import androidx.core.content.edit
import app.logging2.PlayLinkLogger
import app.util10.FileUtils
import com.telnolio.playlink.core.GameBundleInfo
import com.telnolio.playlink.models.GamePackage
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Constructing an instance runs the init block, which does disk I/O on the calling thread.
 */
class StorageManager(private val context: Context, internal val logger: PlayLinkLogger) {
    private val rootDir: File = resolveRootDir(context)
    private val downloadsDir: File = File(rootDir, "downloads")
    private val gamesDir: File = File(rootDir, "games")
    private val tempDir: File = File(rootDir, "temp")
    /**
     * The flag keys contain absolute paths, so a flag only matches a version that is still under
     * the same root directory.
     */
    internal val prefs: SharedPreferences =
        context.getSharedPreferences("playlink_storage", Context.MODE_PRIVATE)

    /**
     * A kotlinx Mutex is not reentrant. Code that already holds it and then calls
     * installGameBundles would suspend forever.
     */
    internal val mutex = Mutex() // 全局锁

    init {
        // This must run after the directory fields are set, so it stays below their declarations.
        ensureDirectories()
    }

    /**
     * The call is true only when isGameInstalledSuspend agrees and the version also has an
     * index.html or an installed patch. getIndexHtmlPath creates the version directory as a side
     * effect.
     */
    suspend fun isGameInstalled(gameMeta: GamePackage): Boolean = withContext(Dispatchers.IO) {
        return@withContext isGameInstalledSuspend(this@StorageManager, gameMeta) && (getIndexHtmlPath(gameMeta) != null || findInstalledPatch(
            gameMeta
        ) != null)
    }

    suspend fun downloadGameBundle(info: GamePackage) {
        withContext(Dispatchers.IO) {
            // Download handling here only prunes the game's other version directories, keeping the
            // one named for info.
            deleteOldVersions(info)
        }
    }

    /**
     * 解压游戏资源包
     */
    suspend fun unpackGameBundle(
        zipFile: File, outputDir: File, onProgress: suspend (Float) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            // The progress callback is passed through unchanged; callers such as
            // installGameBundles pass a no-op.
            extractZipFileSuspend(zipFile, this@StorageManager, outputDir, onProgress)
        }
    }

    @Suppress("UNCHECKED_CAST")
    internal suspend fun countZipEntries(file: File): Int =
        withContext(Dispatchers.IO, CountZipEntriesJob(file, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Int)

    /**
     * A missing directory is a no-op. Deletion failures are not reported to the caller.
     */
    suspend fun deleteDirectory(dir: File) = withContext(Dispatchers.IO) {
        if (dir.exists()) {
            dir.deleteRecursively()
        }
    }

    /**
     * 创建临时文件
     */
    fun createTempFile(fileName: String): File {
        // The file is only named here, not created.
        val sanitizedName = FileUtils.sanitizeFileName(fileName)
        // A random 8-character prefix keeps repeated names apart, for example "3f9a1c2b_" followed
        // by the sanitized name. Because the file goes in downloadsDir, cleanupTempDir never
        // prunes it.
        val uniqueId = UUID.randomUUID().toString().substring(0, 8)
        return File(downloadsDir, "${uniqueId}_$sanitizedName")
    }

    private fun resolveRootDir(context: Context): File {
        // From API 23 on, app-internal storage is used. Older devices use external app storage
        // when it is mounted and fall back to internal storage otherwise.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            File(context.filesDir, "playlink")
        } else {
            val externalStorageState = Environment.getExternalStorageState()
            if (externalStorageState == Environment.MEDIA_MOUNTED) {
                File(context.getExternalFilesDir(null), "playlink")
            } else {
                File(context.filesDir, "playlink")
            }
        }
    }

    fun getGameDirectoryPath(gamePackage: GamePackage): String = getGameDirectory(gamePackage).absolutePath

    fun getGameDirectory(gamePackage: GamePackage): File {
        // For gameId "g1", versionPath "1.2" and versionCode 5, this resolves to games/g1/v1.2_5.
        val gameVersionDir = File(
            gamesDir,
            "${gamePackage.gameId}${File.separator}v${gamePackage.versionPath}_${gamePackage.versionCode}"
        )
        // Throws IllegalArgumentException when the gameId resolves outside gamesDir, for example
        // through "..".
        require(isInsideGamesDir(gameVersionDir)) {
            "Game directory outside of games root: ${gamePackage.gameId}"
        }
        // The directory is created even by read-only callers. A failure here is only logged, and
        // the path is still returned.
        ensureDirectory(gameVersionDir)
        return gameVersionDir
    }

    private fun isInsideGamesDir(dir: File): Boolean {
        // Canonical paths resolve ".." and symlinks before the prefix is compared.
        val basePath = gamesDir.canonicalPath
        val targetPath = dir.canonicalPath
        // The trailing separator stops a sibling such as "games2" from matching, and it also
        // rejects gamesDir itself.
        return targetPath.startsWith(basePath + File.separator)
    }

    /**
     * The result is false when a non-directory file already occupies the path or mkdirs fails.
     */
    internal fun ensureDirectory(dir: File): Boolean {
        if (dir.exists()) {
            if (!dir.isDirectory) {
                logger.logWarn("StorageManager", "Path exists but is not a directory: ${dir.absolutePath}")
                return false
            }
            return true
        }
        val created = dir.mkdirs()
        if (!created) {
            logger.logError("StorageManager", "Failed to create directory: ${dir.absolutePath}")
            return false
        }
        return true
    }

    /**
     * 预置包：从 assets 读入并安装。未安装时闭环安装完毕，已安装则不覆盖。
     */
    suspend fun installGameBundles(assetBundles: List<GameBundleInfo>) {
        // The lock is held for the whole loop, so concurrent calls install one after another.
        mutex.withLock {  // 全局锁
            assetBundles.forEach { bundle ->
                runCatching {
                    if (!bundle.isValid()) {
                        PlayLinkSdk.instance.logger.logError("StorageManager", "预置包入参异常  - gameId:${bundle.getValidGameId()}")
                        return@forEach
                    }

                    val gameId = bundle.getValidGameId() ?: return@forEach
                    val localMaxVersionCode = findLatestInstalledVersion(gameId)
                    val assetVersionCode = bundle.getValidVersionCode() ?: return@forEach
                    // If the local installed version is 3, an asset version of 3 is skipped and 4
                    // is installed. Only versions with the installed flag count as local.
                    if (localMaxVersionCode != null && assetVersionCode <= localMaxVersionCode) {
                        PlayLinkSdk.instance.logger.logDebug(
                            "StorageManager",
                            "预置包无需安装  - gameId:${gameId}"
                        )
                        return@forEach
                    }

                    val gameMeta =
                        GamePackage(gameId, "", bundle.versionName, assetVersionCode, "")
                    // The directory exists before the copy. If the copy then fails, it is left
                    // without a flag, so findLatestInstalledVersion ignores it.
                    val gameDir = getGameDirectory(gameMeta)
                    val tempZipFile = copyAssetToCache(bundle.zipAssetPath)

                    if (tempZipFile != null) {
                        try {
                            // The finally block deletes the temporary zip whether unpacking
                            // succeeds or throws. A throw skips markInstalled and reaches
                            // onFailure.
                            unpackGameBundle(tempZipFile, gameDir, {})
                        } finally {
                            tempZipFile.delete()
                        }
                        // Nothing is written if the unpacked bundle has no web-mobile/index.html.
                        markInstalled(gameMeta)
                        PlayLinkSdk.instance.logger.logDebug(
                            "StorageManager",
                            "预置包安装成功  - gameId:${gameId}- versionName:${bundle.versionName}"
                        )
                    } else {
                        PlayLinkSdk.instance.logger.logError(
                            "StorageManager",
                            "预置包安装失败  - gameId:${gameId}- versionName:${bundle.versionName}"
                        )
                    }
                }.onFailure {
                    // A failure is logged for that bundle only; the loop goes on to the next
                    // bundle.
                    PlayLinkSdk.instance.logger.logError(
                        "StorageManager",
                        "预置包安装异常  - gameId:${bundle.getValidGameId()}- versionName:${bundle.versionName}"
                    )
                }
            }
        }
    }

    /**
     * Any exception, such as a missing asset, yields null, which the caller logs as an install
     * failure.
     */
    private fun copyAssetToCache(assetPath: String): File? = runCatching {
        val tempFile = File(context.cacheDir, "game_bundle_${System.currentTimeMillis()}")
        if (!tempFile.exists()) {
            context.assets.open(assetPath).use { input ->
                FileOutputStream(tempFile).use { output ->
                    input.copyTo(output)
                }
            }
        }
        tempFile
    }.getOrNull()


    /**
     * This is public and idempotent, so it can recreate the folders after they have been deleted.
     */
    fun ensureDirectories() {
        ensureDirectory(rootDir)
        ensureDirectory(downloadsDir)
        ensureDirectory(gamesDir)
        ensureDirectory(tempDir)
        cleanupTempDir()
    }

    /**
     * 获取index.html路径
     */
    fun getIndexHtmlPath(gameMeta: GamePackage): String? {
        val gameDir = getGameDirectory(gameMeta)
        // The path is fixed at web-mobile/index.html inside the version directory.
        val indexFile = File(gameDir, "web-mobile${File.separator}index.html")
        return if (indexFile.exists() && indexFile.isFile) {
            indexFile.absolutePath
        } else null
    }

    /**
     * 查找指定游戏的最新版本号
     */
    fun findLatestInstalledVersion(gameId: String): Int? {
        val gameVersionDir = File(gamesDir, gameId)
        if (!gameVersionDir.exists() || !gameVersionDir.isDirectory) return null
        // With folders v1.0_3 and v1.1_4 both flagged, the result is 4. A patch folder such as v7
        // has no "_" and is skipped. The result is null when nothing qualifies.
        return gameVersionDir.listFiles()
            ?.filter { it.isDirectory }
            ?.mapNotNull { dir ->
                if (dir.name.startsWith("v") && dir.name.contains("_")) {
                    // The digits after the last "_" are the version code. A non-numeric suffix
                    // drops the folder.
                    dir.name.substringAfterLast("_").toIntOrNull()?.let { versionCode ->
                        val indexPath = File(dir, "web-mobile${File.separator}index.html")
                        if (indexPath.exists()) {
                            if (prefs.getBoolean("${indexPath.absolutePath}_installed", false))
                                versionCode
                            else null
                        } else {
                            null
                        }
                    }
                } else null
            }?.maxOrNull()
    }

    /**
     * 标记文件安装完成
     */
    fun markInstalled(gameMeta: GamePackage) {
        // This is a no-op when index.html is missing, so a bundle without it never becomes
        // installed.
        val indexHtmlPath = getIndexHtmlPath(gameMeta) ?: return
        prefs.edit {
            putBoolean("${indexHtmlPath}_installed", true)
        }
    }

    private fun cleanupTempDir() {
        try {
            tempDir.listFiles()?.forEach { file ->
                if (file.isFile && System.currentTimeMillis() - file.lastModified() > 24 * 60 * 60 * 1000) {
                    if (file.delete()) {
                        logger.logDebug(
                            "StorageManager", "Deleted old temp file: ${file.absolutePath}"
                        )
                    } else {
                        logger.logWarn(
                            "StorageManager", "Failed to delete old temp file: ${file.absolutePath}"
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Cleanup errors are only logged, so construction still succeeds.
            logger.logWarn("StorageManager", "Error cleaning up temp directory: ${e.message}, $e")
        }
    }

    fun findInstalledPatch(gameMeta: GamePackage): PatchUpdateInfo? {
        val patchList = gameMeta.patchList
        // A patch is looked up only when both patchPath and patchList are set.
        if (gameMeta.patchPath.isNullOrEmpty() || patchList.isNullOrEmpty()) return null
        // List order decides the result: the first patch with a flagged index.html wins.
        for (patchVersion in patchList) {
            val patchDir =
                File(gamesDir, "${gameMeta.gameId}${File.separator}v${patchVersion}")
            val indexPath = File(patchDir, "web-mobile${File.separator}index.html")
            if (indexPath.exists() && indexPath.isFile) {
                if (prefs.getBoolean("${indexPath.absolutePath}_installed", false))
                    // With patchPath "a/b/c.zip", versionName "1.2", versionCode 5 and patch "3",
                    // the URL becomes "a/b/1.2_5/web-mobile-patch_3.zip".
                    return PatchUpdateInfo(
                        patchVersion,
                        gameMeta.patchPath.substringBeforeLast('/') + "/" + gameMeta.versionName + "_" + gameMeta.versionCode + "/web-mobile-patch_" + patchVersion + ".zip",
                        patchDir
                    )
            }
        }
        return null
    }

    fun hasOtherVersions(gameMeta: GamePackage): Boolean {
        val installedVersionDir = File(gamesDir, gameMeta.gameId)
        if (!installedVersionDir.exists() || !installedVersionDir.isDirectory) return false

        // Any other subfolder, including patch folders named v<patch>, counts as another version.
        return installedVersionDir.listFiles()?.filter { it.isDirectory }
            ?.any { dir -> dir.name != "v${gameMeta.versionPath}_${gameMeta.versionCode}" }
            ?: false
    }

    /**
     * 清除旧的根目录和patch版本
     */
    private fun deleteOldVersions(gameMeta: GamePackage) {
        val installedVersionDir = File(gamesDir, gameMeta.gameId)
        // This is the same containment check as getGameDirectory, but it logs and returns instead
        // of throwing.
        if (!isInsideGamesDir(installedVersionDir)) {
            logger.logWarn("StorageManager", "Game directory outside of games root: ${gameMeta.gameId}")
            return
        }
        if (!installedVersionDir.exists() || !installedVersionDir.isDirectory) return
        // Only the folder named for this version's versionPath and versionCode survives, so patch
        // folders are deleted as well.
        val newVersionDir = File(gamesDir, "${gameMeta.gameId}${File.separator}v${gameMeta.versionPath}_${gameMeta.versionCode}")
        installedVersionDir.listFiles()?.filter { it.isDirectory }?.forEach { file ->
            if ((file.absolutePath != newVersionDir.absolutePath)) {
                val deleted = file.deleteRecursively()
                if (!deleted) {
                    logger.logWarn("StorageManager", "Failed to delete version directory: ${file.absolutePath}")
                }
            }
        }
    }
}

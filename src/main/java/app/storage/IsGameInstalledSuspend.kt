package app.storage

import com.telnolio.playlink.models.GamePackage
import kotlinx.coroutines.sync.withLock
import java.io.File

/**
 * Returns `true` when the path of [gamePackage] exists on disk and is marked as installed
 * in the preferences.
 *
 * @param gamePackage game whose installation status should be checked.
 */
internal suspend fun isGameInstalledSuspend(
    storageManager: StorageManager,
    gamePackage: GamePackage
): Boolean = storageManager.mutex.withLock {
    // A package with no index path is reported as not installed.
    val indexHtmlPath = storageManager.getIndexHtmlPath(gamePackage) ?: return@withLock false

    val indexHtmlFile = File(indexHtmlPath)
    val gameIsInstalled = indexHtmlFile.exists()
    // Both the file and the flag stored under "<path>_installed" must be present.
    val gameIsInPrefsAsInstalled = storageManager.prefs.getBoolean("${indexHtmlPath}_installed", false)

    gameIsInstalled && gameIsInPrefsAsInstalled
}

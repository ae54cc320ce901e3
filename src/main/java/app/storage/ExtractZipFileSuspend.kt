/*
 * Extracts a zip archive into a target directory and reports progress as a fraction through a
 * suspend callback. It first checks that the archive exists and that the target directory can be
 * created. It then counts the entries in a separate pass and streams each entry to disk. Any entry
 * that would resolve outside the target is skipped, and progress is reported after every entry. A
 * final 1f is sent at the end.
 */
package app.storage

import com.telnolio.playlink.exceptions.PlayLinkException
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipInputStream

/** Extracts [zipFile] into [targetDirectory] while emitting progress callbacks. */
internal suspend fun extractZipFileSuspend(
    zipFile: File,
    storageManager: StorageManager,
    targetDirectory: File,
    progressListener: suspend (Float) -> Unit
) {
    // These checks sit outside the try block, so their exceptions reach the caller as thrown
    // rather than rewrapped.
    if (!zipFile.exists() || !zipFile.isFile) {
        throw PlayLinkException("Zip file does not exist: ${zipFile.absolutePath}")
    }

    if (!storageManager.ensureDirectory(targetDirectory)) {
        throw PlayLinkException("Failed to create target directory: ${targetDirectory.absolutePath}")
    }

    storageManager.logger.logInfo(
        "StorageManager",
        "Extracting zip file: ${zipFile.absolutePath} to ${targetDirectory.absolutePath}"
    )

    try {
        // The count is what makes progress a fraction, for example 3 processed out of 4 gives
        // 0.75; when it is 0, per-entry progress is skipped to avoid dividing by zero.
        val totalEntries = storageManager.countZipEntries(zipFile)
        storageManager.logger.logDebug("StorageManager", "Total zip entries: $totalEntries")
        var extractedEntries = 0

        ZipInputStream(BufferedInputStream(FileInputStream(zipFile))).use { zipStream ->
            val buffer = ByteArray(8192)
            var entry = zipStream.nextEntry

            while (entry != null) {
                val entryName = entry.name
                val outputFile = File(targetDirectory, entryName)

                // Reject entries that would resolve outside the target directory
                val canonicalTargetDir = targetDirectory.canonicalPath
                // Canonical paths resolve ".." segments, so an entry like "../x" fails the prefix
                // test; the appended separator stops a sibling such as "out2" from matching "out".
                val canonicalOutputPath = outputFile.canonicalPath
                if (!canonicalOutputPath.startsWith(canonicalTargetDir + File.separator) &&
                    canonicalOutputPath != canonicalTargetDir
                ) {
                    storageManager.logger.logWarn(
                        "StorageManager",
                        "Potentially malicious zip entry: $entryName"
                    )
                    // Skipped entries still advance progress so that the fraction can reach the
                    // counted total.
                    extractedEntries++
                    if (totalEntries > 0) {
                        progressListener(extractedEntries.toFloat() / totalEntries)
                    }
                    zipStream.closeEntry()
                    entry = zipStream.nextEntry
                    continue
                }

                if (entry.isDirectory) {
                    if (!storageManager.ensureDirectory(outputFile)) {
                        storageManager.logger.logWarn(
                            "StorageManager",
                            "Failed to create directory: ${outputFile.absolutePath}"
                        )
                    }
                } else {
                    // When the output file has no parent, it is treated as ready.
                    val parentReady = outputFile.parentFile?.let { parent ->
                        val created = storageManager.ensureDirectory(parent)
                        if (!created) {
                            storageManager.logger.logWarn(
                                "StorageManager",
                                "Failed to create parent directory: ${parent.absolutePath}"
                            )
                        }
                        created
                    } ?: true

                    // If the parent directory cannot be created, the entry's bytes are not
                    // written, but the entry is still counted as processed.
                    if (parentReady) {
                        FileOutputStream(outputFile).use { output ->
                            var count: Int
                            // read returns -1 at the end of the current entry, which ends this
                            // loop for that entry only.
                            while (zipStream.read(buffer).also { count = it } > 0) {
                                output.write(buffer, 0, count)
                            }
                        }
                    }
                }

                extractedEntries++
                if (totalEntries > 0) {
                    progressListener(extractedEntries.toFloat() / totalEntries)
                }

                zipStream.closeEntry()
                entry = zipStream.nextEntry
            }
        }

        storageManager.logger.logInfo(
            "StorageManager",
            "Extraction complete: $extractedEntries entries processed"
        )
        // This is sent even when no per-entry progress was reported.
        progressListener(1f)
    } catch (e: Exception) {
        storageManager.logger.logError("StorageManager", "Error during extraction", e)
        // A failure while counting, reading, writing or calling the listener surfaces here,
        // wrapped with the original as its cause.
        throw PlayLinkException("Failed to extract zip file", e)
    }
}

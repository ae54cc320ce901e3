package com.opensource.svgaplayer.load.download

import java.io.InputStream
import java.net.URL

/**
 * Fetches an SVGA file for the player: complete gets the file's stream, failure the error, and the
 * returned function cancels the fetch.
 */
interface IFileDownloader {
    fun resume(
        url: URL,
        complete: (InputStream) -> Unit,
        failure: (Exception) -> Unit
    ): () -> Unit
}

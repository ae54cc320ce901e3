/*
 * Runs a CompressTask either directly or through Threads.runInBackground. The task is logged
 * before the call is passed to its compress method.
 */
package compress

import app.task3.Threads
import app.logging.LogManager
object VideoCompressor {
    private val tag = VideoCompressor::class.java.simpleName

    @JvmStatic
    fun compress(compressTask: CompressTask, progress: ((Float) -> Unit)? = null): String? {

        LogManager.getLogger().i(tag, "compress :: task = $compressTask")

        return compressTask.compress(progress)
    }

    @JvmStatic
    fun compressAsync(compressTask: CompressTask, progress: ((Float) -> Unit)? = null, callback: ((String?) -> Unit)? = null){

        LogManager.getLogger().i(tag, "compressAsync :: task = $compressTask")

        // The callback runs inside the block given to Threads.runInBackground, straight after
        // compress returns. It receives that result, which may be null.
        Threads.runInBackground {
            val compressed = compress(compressTask, progress)
            callback?.invoke(compressed)
        }
    }

}

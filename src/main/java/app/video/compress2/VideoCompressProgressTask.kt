/*
 * Runs one video compression through VideoCompressEngine using the configured input path, output
 * directory, size bounds and quality, then returns the result and also stores it in output. The
 * progress argument is forwarded to the engine. No values are validated here.
 */
package app.video.compress2

import android.content.Context
import engine.VideoCompressEngine
import app.logging.LogManager
import compress.CompressTask

class VideoCompressProgressTask(context: Context) : CompressTask(context) {
    private val tag: String = VideoCompressProgressTask::class.java.simpleName
    var inputPath: String? = null
    var outputDir: String? = null
    var output: String? = null
    var maxWidth: Int = 600
    var maxHeight: Int = 800
    /**
     * Sent to the engine as videoBitRate, so the default of 0 is passed unchanged.
     */
    var quality: Int = 0

    override fun compress(progress: ((Float) -> Unit)?): String? {

        LogManager.getLogger().i(tag, "compress :: start : input = ${inputPath}, outputDir = ${outputDir}, size = ${maxWidth} x ${maxHeight}")

        // A null inputPath or outputDir reaches the engine as it is. The wrapper lambda means the
        // engine always gets a callback. That callback does nothing when progress is null.
        output = VideoCompressEngine.getInstance(context)
            .compress(
                input = inputPath,
                outputDir = outputDir,
                maxWidth = maxWidth,
                maxHeight = maxHeight,
                videoBitRate = quality,
                progress = { progress?.invoke(it) }
            )

        LogManager.getLogger().d(tag, "compress :: output = $output")

        return output
    }

    override fun toString(): String {
        return "VideoCompressTask(input=$inputPath, output=$output, outputDir=$outputDir, maxWidth=$maxWidth, maxHeight=$maxHeight)"
    }

}

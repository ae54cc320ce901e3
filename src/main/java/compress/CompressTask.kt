/*
 * Defines the contract for compression tasks: compress returns an output path or null. Factory
 * methods build each concrete task with only its input path set.
 */
package compress

import app.video.compress2.VideoCompressProgressTask
import app.video.compress2.VideoCompressTask

abstract class CompressTask(val context: android.content.Context) {
    abstract fun compress(progress: ((Float) -> Unit)?): String?

    companion object {
        // All settings other than inputPath keep the task's defaults. Set them on the returned
        // object before compressing.
        fun create(context: android.content.Context, input: String?): VideoCompressTask {
            return VideoCompressTask(context).apply {
                inputPath = input
            }
        }

        fun createProgressTask(context: android.content.Context, input: String?): VideoCompressProgressTask {
            return VideoCompressProgressTask(context).apply {
                inputPath = input
            }
        }
    }
}

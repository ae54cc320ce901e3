/*
 * Validates a local video and compresses it into an output directory only when it is over 35 MB
 * and at least one second long. compressVideo works synchronously and returns the path to use or
 * null. compressAsync runs it on one shared background thread, writing into video_temp under the
 * app's files directory and handing the result to a callback. Failures show a toast on the main
 * thread.
 */
package app.video.compress

import android.content.Context
import android.media.MediaMetadataRetriever
import app.common.util.isNullish
import app.common3.ToastUtils
import app.task3.Threads
import app.util7.FileUtils2
import compress.CompressTask
import app.video.compress3.startCompress
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class VideoCompressor {

    /**
     * Created on the first compressAsync call and then reused, so queued compressions run one at a
     * time in submission order.
     */
    private var executor: ExecutorService? = null

    /**
     * Returns the input path for small files, the path from startCompress otherwise, or null for a
     * missing, too short or unreadable video or a null context.
     */
    fun compressVideo(context: Context?, input: String?, output: String?): String? {
        if (input.isNullish()) {
            return null
        }
        var videoFile: File? = null
        // If the File constructor throws, videoFile stays null and the video is treated as missing
        // below.
        try{
            videoFile = File(input)
        }catch (t:Throwable){

        }
        if (videoFile == null || !videoFile.exists()) {
            Threads.runOnMainDelayed { ToastUtils.showShortText("视频文件不存在") }
            return null
        }
        //  file exists; files up to 35 MB are used without compression
        if(videoFile.exists()){
            // The bound is inclusive: 36700160 is 35 × 1024 × 1024, so a file of exactly that many
            // bytes is returned uncompressed.
            if(videoFile.length() <= 36700160L){
                return input
            }
        }
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(input)
            val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val sWidth = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            val sHeight = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            var width = 0
            var height = 0
            if (sWidth != null) {
                width = sWidth.toIntOrNull() ?: 0
            }
            if (sHeight != null) {
                height = sHeight.toIntOrNull() ?: 0
            }
            // A missing or non-numeric duration counts as 0 ms and is then rejected as too short.
            var duration1 = 0
            if(duration != null) {
                duration1 = duration.toIntOrNull() ?: 0
            }
            // Duration is in milliseconds, so 999 is rejected and 1000 passes.
            if (duration1 < 1000) {
                Threads.runOnMainDelayed { ToastUtils.showShortText("视频太短，请重新选择视频") }
                return null
            }
            FileUtils2.makeDirs(output)
            // A null context returns null after the directories were made; the finally block still
            // releases the retriever.
            val task = CompressTask.create(context ?: return null, input)
            task.outputDir = output
            // progress updates are ignored
            val outputVideoPath = startCompress(task) { }
            return outputVideoPath
        } catch (e: Exception) {
            Threads.runOnMainDelayed { ToastUtils.showShortText("获取视频信息出错") }
        } finally {
            try {
                // Release errors are swallowed so they cannot replace the method's result.
                mmr.release()
            } catch (e: Exception) {
            }
        }
        return null
    }

    fun compressAsync(context: Context, input: String, callBack: (String?) -> Unit) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor({ newCompressThread(it) })
        }
        // The callback runs on the worker thread, not the main thread.
        executor?.execute { compressAndCallback(context, this, input, callBack) }
    }

    companion object {

        private fun compressAndCallback(context: Context, compressor: VideoCompressor, input: String, callBack: (String?) -> Unit) {
            // Output goes to video_temp inside the app's internal files directory.
            val videoDirPath = context.filesDir.absolutePath + File.separator + "video_temp"
            val resultPath = compressor.compressVideo(context, input, videoDirPath)
            callBack(resultPath)
        }

        private fun newCompressThread(runnable: Runnable?): Thread? {
            return Thread(runnable, "VideoCompress")
        }

    }

}

/*
 * Compresses a file with VideoCompressBuilder. It first checks that an input path is given, that
 * the file exists, and that an output directory is given. It returns the output's absolute path or
 * null. A failed check, a missing output file or a caught exception is logged and results in null.
 */
package app.video.compress2

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.IOException
import compressor.VideoCompressBuilder
import app.logging.LogManager
import compress.CompressTask

class VideoCompressTask(context: Context) : CompressTask(context) {
    var inputPath: String? = null
    var outputDir: String? = null
    var output: String? = null
    private val tag = VideoCompressTask::class.java.simpleName
    var maxWidth: Int = 600
    var maxHeight: Int = 800
    var format: String = "jpeg"
    var quality: Int = 80

    override fun compress(progress: ((Float) -> Unit)?): String? {
        // Stays null unless the builder returns a file that exists. Because of this, each caught
        // exception falls through to return null.
        var validInput: String? = null

        // 入力ファイルが指定されていなかった場合
        if(inputPath.isNullOrBlank()){
            LogManager.getLogger().e(tag, "compress :: error, input is null : input = $inputPath")
            return null
        }
        // inputPath is known to be non-null here because the blank check above returned on null.
        val inputFile = File(inputPath)

        // 入力ファイルが存在しない場合
        if(!inputFile.exists()){
            LogManager.getLogger().e(tag, "compress :: error, input file not exist : input = $inputPath")
            return null
        }

        // 出力先ディレクトリが指定されていなかった場合
        if(outputDir.isNullOrBlank()){
            LogManager.getLogger().e(tag, "compress :: error, outputDir is null or blank : input = $inputPath")
            return null
        }

        try {
            val builder = VideoCompressBuilder(context)
                .maxWidth(maxWidth)
                .maxHeight(maxHeight)
                .quality(quality)

            // The format is matched after lowercasing. "JPG" and "jpeg" both give JPEG, and an
            // unrecognised value such as "gif" falls back to JPEG instead of failing.
            val compressFormat: Bitmap.CompressFormat = when (format.lowercase()) {
                "jpeg" -> Bitmap.CompressFormat.JPEG
                "jpg" -> Bitmap.CompressFormat.JPEG
                "png" -> Bitmap.CompressFormat.PNG
                "webp" -> Bitmap.CompressFormat.WEBP
                else -> Bitmap.CompressFormat.JPEG
            }

            // The !! depends on the blank check above, which already returned when outputDir was
            // null.
            val outputFile = builder.format(compressFormat)
                .outputDir(outputDir!!)
                .compress(inputFile)

            // A returned file counts as success only if it exists on disk. A null result or a
            // missing file is logged and gives null.
            validInput = if (outputFile != null && outputFile.exists()) {
                outputFile.absolutePath
            } else {
                LogManager.getLogger().e(tag, "compress :: compress failed, output file is not exist : output = ${outputFile?.absolutePath}")
                null
            }
        } catch (e: IOException) {
            LogManager.getLogger().e(tag, "compress :: IOException : input = $inputPath, error = ${e.message}")
        } catch (e: Exception) {
            LogManager.getLogger().e(tag, "compress :: unexpected exception : input = $inputPath, error = ${e.javaClass.simpleName} ${e.message}")
        }

        return validInput
    }

    override fun toString(): String {
        return "VideoCompressTask(input=$inputPath, output=$output, outputDir=$outputDir, maxWidth=$maxWidth, maxHeight=$maxHeight, format=$format, quality=$quality)"
    }
}

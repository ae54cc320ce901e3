/*
 * Converts content, document and file Uris to file paths, and shrinks images into a new file.
 * compressFile has two paths. With a context it hands the file to CompressTask and
 * VideoCompressor. Without one it downsamples the image to roughly 600 pixels, applies the EXIF
 * rotation, encodes a JPEG and writes the bytes through writeBytesToFile. getPath sorts a Uri by
 * document authority or scheme and reads the MediaStore DATA column through queryDataPath.
 * Exceptions are mostly caught and logged, not rethrown.
 */
package wechat.util

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import app.common.util.isNullish
import app.msg.cpspace.CpSpaceModule
import compress.CompressTask
import compress.VideoCompressor
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlin.math.roundToInt

internal object ImageUtil {
  private val tag = ImageUtil::class.java.simpleName

  /**
   * Reads the EXIF orientation of the file at filePath and returns the bitmap rotated by that
   * angle; angle 0 still goes through createBitmap.
   */
  private fun fixRotation(filePath: String?, bitmap: Bitmap): Bitmap {
    val degree = readExifRotation(filePath)
    return rotateBitmap(degree, bitmap)
  }

  /**
   * compress file
   * @param quality 0 means 80
   */
  fun compressFile(context: Context?, oldPath: String?, newPath: String, quality: Int): File? {
    Log.i(this.tag, "compressFile :: oldPath = $oldPath, newPath = $newPath")

    if (isNullish(oldPath)) {
      return null
    }

    var _quality = quality
    // Quality 0 becomes 80; any other value goes unchanged to Bitmap.compress on the bitmap path,
    // and the context path never uses it.
    if (_quality == 0) {
      _quality = 80
    }
    var file: File? = null
    // With a context the work is delegated: the source must exist and be non-empty, and on this
    // branch the returned File is the source at oldPath, not anything under newPath.
    if (context != null) {
      file = File(oldPath)
      if (!file.exists() || file.length() == 0L) {
        Log.i(this.tag, "compressFile :: oldPath not exists or length is zero!")
        return null
      }

      try {
        val task = CompressTask.create(
            context,
            oldPath
        )
        // The compressor is limited to 600 by 800 jpg output, with newPath given as the output
        // directory; its exceptions are printed and the source File is still returned.
        task.maxWidth = 600
        task.maxHeight = 800
        task.format = "jpg"
        task.outputDir = newPath
        VideoCompressor.compress(task)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    } else {
      // Bitmap

      val bitmap = decodeSampledBitmap(oldPath)
      // Without a context, a failed decode returns null; a decoded bitmap has already been
      // downsampled by decodeSampledBitmap.
      if (bitmap == null) {
        return null
      }
      CpSpaceModule.instance.logger.i(
          tag,
          "compressFile :: height = ${bitmap.height} , width = ${bitmap.width} oldPath = ${oldPath} newPath = ${newPath}")

      // bitmap2 is the rotated copy, and its JPEG bytes are built fully in memory before anything
      // is written.
      val bitmap2 = fixRotation(oldPath, bitmap)
      val baos = ByteArrayOutputStream()
      bitmap2.compress(Bitmap.CompressFormat.JPEG, _quality, baos)
      val bytes = baos.toByteArray()

      // writeBytesToFile gives null on a write or close failure, so file is then null; both
      // bitmaps are recycled in every case because neither is returned.
      try {
        file = writeBytesToFile(bytes, newPath)
      } catch (e: Exception) {
        e.printStackTrace()
      } finally {
        if (!bitmap2.isRecycled) {
          bitmap2.recycle()
        }
        if (!bitmap.isRecycled) {
          bitmap.recycle()
        }
      }

    }

    return file
  }

  /**
   * Decodes in two passes: the first, with inJustDecodeBounds, only fills outWidth and outHeight,
   * and the second decodes pixels with a sample size taken from those bounds. When either side
   * exceeds 600, both sides are divided by 600 and rounded, and the smaller ratio is kept. For
   * example, height 2400 and width 1200 give 4 and 2, so inSampleSize is 2. Images with both sides
   * at 600 or less decode at full size.
   */
  private fun decodeSampledBitmap(fPath: String?): Bitmap? {
    val options = BitmapFactory.Options()
    var scal = 1
    options.inJustDecodeBounds = true
    options.inDither = false     /*不进行图片抖动处理*/
    options.inPurgeable = true
    options.inInputShareable = true

    var bitmap: Bitmap? = BitmapFactory.decodeFile(fPath, options)

    val height = options.outHeight
    val width = options.outWidth
    if (height > 600 || width > 600) {
      scal = (height.toFloat() / 600.toFloat()).roundToInt()
      val scaleWidth = (width.toFloat() / 600.toFloat()).roundToInt()
      if (scal >= scaleWidth) {
        scal = scaleWidth
      }
    }
    CpSpaceModule.instance.logger.i(this.tag, "decodeFile :: scal =$scal")
    options.inJustDecodeBounds = false
    options.inSampleSize = scal
    // If the pixel decode fails, the bounds pass result is returned, which is null; otherwise the
    // image is copied to an immutable ARGB_8888 bitmap.
    bitmap = BitmapFactory.decodeFile(fPath, options) ?: return bitmap
    return bitmap.copy(Bitmap.Config.ARGB_8888, false)
  }

  /**
   * Queries uri for the MediaStore DATA column and returns the first row's value. It returns null
   * when the cursor is empty or any exception occurs, including the one that uri!! throws on a
   * null uri; an opened cursor is closed in finally.
   */
  private fun queryDataPath(context: Context?, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
    var path: String? = null
    val columns = arrayOf(MediaStore.Images.Media.DATA)
    var cursor: Cursor? = null
    try {
      cursor = context?.contentResolver?.query(uri!!, columns, selection, selectionArgs, null)
      if (cursor != null && cursor.moveToFirst()) {
        val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        path = cursor.getString(columnIndex)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      cursor?.close()
    }
    return path
  }

  /**
   * 根据byte数组，生成文件
   */
  private fun writeBytesToFile(b: ByteArray, outputFile: String): File? {
    // Writes all bytes through a buffered stream over the file stream and returns the File,
    // replacing any existing file at outputFile; it returns null if opening, writing or closing
    // throws.
    var output: OutputStream? = null
    var fos: FileOutputStream? = null
    var file: File? = null
    CpSpaceModule.instance.logger.i(tag, "getFileFromBytes :: path = $outputFile")
    try {
      file = File(outputFile)
      fos = FileOutputStream(file)
      val bos = BufferedOutputStream(fos)
      output = bos
      bos.write(b)
    } catch (e: Exception) {
      CpSpaceModule.instance.logger.i(tag, "getFileFromBytes :: e = " + e.message)
      e.printStackTrace()
      file = null
    } finally {
      // Closing the buffered stream first flushes its bytes before the file stream is closed; a
      // close failure also turns the result into null.
      try {
        if (output != null) {
          output!!.close()
        }
        if (fos != null) {
          fos!!.close()
        }
      } catch (e: IOException) {
        e.printStackTrace()
        file = null
      }

    }
    return file
  }


  /**
   * @param uri The Uri to check.
   * @return Whether the Uri authority is Downloads.
   */
  fun isDownloadsDocument(uri: Uri): Boolean {
    return "com.android.providers.downloads.documents" == uri.authority
  }

  /**
   * Resolves a Uri to a filesystem path. Document Uris are sorted by provider authority, other
   * content Uris are queried for the DATA column, file Uris return their own path, and anything
   * else yields null.
   */
  @SuppressLint("NewApi")
  fun getPath(context: Context?, uri: Uri): String? {
    val module = CpSpaceModule.instance
    module.logger.i(tag, "getPath :: uri = $uri")
    val scheme = uri.scheme
    module.logger.i(tag, "getPath :: schema = $scheme")

    // DocumentProvider
    if (DocumentsContract.isDocumentUri(context, uri)) {
      // ExternalStorageProvider
      module.logger.i(tag, "getPath :: isKitKat && isDocumentUri ")
      // External storage document ids have the form type:relative, so primary:DCIM/a.jpg becomes
      // the external storage directory plus /DCIM/a.jpg; non-primary types fall through to the
      // final null.
      if (isExternalStorageDocument(uri)) {
        val docId = DocumentsContract.getDocumentId(uri)
        val split = docId.split(":").toTypedArray()
        val type = split[0]

        if ("primary".equals(type, ignoreCase = true)) {
          val path = Environment.getExternalStorageDirectory().toString() + "/" + split[1]
          module.logger.i(tag, "getPath :: primary $path")
          return path
        }
      } else if (isDownloadsDocument(uri)) {
        // DownloadsProvider
        var path: String? = ""
        // The document id is parsed as a numeric row id and appended to the public downloads Uri.
        // If parsing throws, path stays an empty string rather than null; a failed query gives
        // null.
        try {
          val id = DocumentsContract.getDocumentId(uri)
          val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(id)!!)
          path = queryDataPath(context, contentUri, null, null)
          module.logger.i(tag, "getPath :: downloadsDocument = $path")
        } catch (e: Exception) {

        }

        return path
      } else if (isMediaDocument(uri)) {
        // MediaProvider
        val docId = DocumentsContract.getDocumentId(uri)
        val split = docId.split(":").toTypedArray()
        val type = split[0]
        module.logger.i(tag, "getPath :: mediaType $type")

        // The id prefix selects the image, video or audio collection, and the part after the colon
        // is matched against _ID; any other prefix leaves contentUri null, so queryDataPath
        // returns null.
        var contentUri: Uri? = null
        if ("image" == type) {
          contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        } else if ("video" == type) {
          contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        } else if ("audio" == type) {
          contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        }

        val selection = MediaStore.Images.Media._ID + "=?"
        val selectionArgs = arrayOf(split[1])
        val mediaPath = queryDataPath(context, contentUri, selection, selectionArgs)
        module.logger.i(tag, "mediaPath:$mediaPath")
        return mediaPath
      }
    } else if ("content".equals(scheme, ignoreCase = true)) {
      // MediaStore (and general)
      val path = queryDataPath(context, uri, null, null)
      module.logger.i(tag, "getPath :: path = $path")
      return path
    } else if ("file".equals(scheme, ignoreCase = true)) {
      // File

      return uri.path
    }

    return null
  }

  /**
   * @param uri The Uri to check.
   * @return Whether the Uri authority is ExternalStorageProvider.
   */
  private fun isExternalStorageDocument(uri: Uri): Boolean {
    return "com.android.externalstorage.documents" == uri.authority
  }

  /**
   * @param uri The Uri to check.
   * @return Whether the Uri authority is MediaProvider.
   */
  fun isMediaDocument(uri: Uri): Boolean {
    return "com.android.providers.media.documents" == uri.authority
  }

  /**
   * Maps the EXIF orientation tag to 90, 180 or 270 degrees; any other orientation, a missing tag
   * or an IOException while reading gives 0.
   */
  private fun readExifRotation(path: String?): Int {
    var rotate = 0

    try {
      var orientation = ExifInterface(path.orEmpty()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
      when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
        ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
        ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
        else -> {
        }
      }

    } catch (exception: IOException) {
      exception.printStackTrace()
    }

    return rotate
  }

  /**
   * Builds a new filtered bitmap rotated by angle, so at 90 or 270 its width and height swap,
   * while the log line reports the source dimensions.
   */
  private fun rotateBitmap(angle: Int, bitmap: Bitmap): Bitmap {
    //旋转图片 动作
    val matrix = Matrix()
    matrix.postRotate(angle.toFloat())

    // 创建新的图片
    val resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width,
        bitmap.height, matrix, true)
    CpSpaceModule.instance.logger.i(tag, "rotaingImageView :: height = ${bitmap.height} , width = ${bitmap.width}")

    return resizedBitmap
  }


}

/*
 * Holds fixed storage paths and names under external storage, along with a few file helpers. Every
 * directory string is built from rootDir and ends with a slash, so a file name can be appended
 * directly. saveBitmap compresses into memory and passes the bytes to writeBytes, which relies on
 * closeQuietly to close the stream whether or not the write worked.
 */
package com.cydanix

import android.graphics.Bitmap
import android.os.Environment
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Formatter
import java.util.Locale

/**
 * SDK相关资源文件文件。Related resource file file SDK.
 */
@Suppress("MemberVisibilityCanBePrivate")
object EditorFileConfig {

    val rootDir = Environment.getExternalStorageDirectory()
        .path + "/VESDK_Demo/"
    val imageDir: String = "${rootDir}veimage/"
    val resourceDir = "$rootDir" + "resource/"
    val filterDir = "$resourceDir" + "filter/"
    val stickersDir = "$resourceDir" + "stickers/"

    val gif87aMagic = byteArrayOf(0x47, 0x49, 0x46, 0x38, 0x37, 0x61)
    val gif89aMagic = byteArrayOf(0x47, 0x49, 0x46, 0x38, 0x39, 0x61)
    val jpegMagic = byteArrayOf(0x0FF.toByte(), 0x0D8.toByte(), 0x0FF.toByte())
    val pngMagic = byteArrayOf(
        0x089.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A,
        0x01A, 0x0A
    )

    /**
     * 获取滤镜名字列表。return filter name
     *
     * @return 滤镜名称列表。filter name list
     */
    var filterNames: MutableList<String> = ArrayList()

    /**
     * 追踪模型存储路径
     */
    val objectTrackingDir = "$rootDir" + "object_tracking/"

    /**
     * 追踪模型名称
     */
    var objectTrackingModelName: String = "bingo_objectTracking_v1.0.dat"

    init {
        // Fills filterNames with 19 entries, Filter_01 through Filter_19. Single digits get a
        // leading zero, and 20 is excluded by until.
        for (i in 1 until 20) {
            if (i < 10) filterNames.add("Filter_0$i") else filterNames.add("Filter_$i")
        }
    }

    val pathList = ArrayList<String>()

    /**
     * Returns true when the close succeeds or closeable is null, and false only when close throws
     * an IOException.
     */
    fun closeQuietly(closeable: Closeable?): Boolean {
        try {
            closeable?.close()
        } catch (e: IOException) {
            return false
        }
        return true
    }

    fun saveBitmap(
        bmp: Bitmap?, dstFile: File?,
        format: Bitmap.CompressFormat
    ): Boolean {
        if (bmp == null || dstFile == null) return false
        val byteArrayOutputStream = ByteArrayOutputStream()
        // The whole encoded image is held in memory at quality 100 before it is written out.
        bmp.compress(format, 100, byteArrayOutputStream)
        val buf: ByteArray = byteArrayOutputStream.toByteArray()
        return writeBytes(buf, dstFile)
    }

    /**
     * Replaces any existing content of file. Returns false if opening, writing or flushing throws
     * an IOException, and the finally block closes the stream on both the success and the failure
     * path.
     */
    fun writeBytes(data: ByteArray, file: File): Boolean {
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            fos.write(data)
            fos.flush()
        } catch (e: IOException) {
            return false
        } finally {
            closeQuietly(fos)
        }
        return true
    }

    private val formatBuilder = StringBuilder()
    private val formatter = Formatter(formatBuilder, Locale.getDefault())
}

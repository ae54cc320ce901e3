/*
 * Checks whether a path ends in one of a fixed set of video extensions, and replaces a file name
 * that contains a Chinese ideograph with a name built from the current time in milliseconds plus
 * the old extension. Both methods keep no state, and the rename logs both its input and its
 * result.
 */
package com.daltavia.business.moment.publish.util

import app.common.util.isNullish
import app.moment.publish.MomentPublishUtils
import java.util.regex.Pattern

object FileNameUtil {
    private val TAG = FileNameUtil::class.java.simpleName

    @JvmStatic
    fun isVideoFile(path: String?): Boolean {
        if (path.isNullOrBlank()) {
            return false
        }
        // The match is case-sensitive and needs at least one character before the suffix but no
        // dot, so "clip.MP4" fails while "xmp4" passes.
        val regex = Pattern.compile(".+((mp4)|(mov)|(mpeg)|(m4v)|(avi)|(mkv)|(rmvb)|(3gp)|(flv)|(vob)|(wmv))\$")
        return regex.matcher(path).matches()
    }

    fun replaceFileNameWithChinese(fileName: String?): String {
        MomentPublishUtils.getLogger().i(
            TAG, "replaceFileNameWithChinese :: fileName = $fileName"
        )
        if (fileName.isNullish()) {
            return ""
        }
        // A single character from this range anywhere in the name triggers the rename.
        val pattern = Pattern.compile("[\\u4e00-\\u9fa5]")
        val matcher = pattern.matcher(fileName!!)
        var result: String = fileName
        if (matcher.find()) {
            if (fileName.contains(".")) {
                // 获取后缀名，拼接成新的文件名
                val fileTypeTag = fileName.split(*arrayOf<String>(".")).last()
                result = System.currentTimeMillis().toString() + "." + fileTypeTag
            } else {
                result = System.currentTimeMillis().toString()
            }
        }
        MomentPublishUtils.getLogger().i(
            TAG, "replaceFileNameWithChinese :: result = $result"
        )
        return result
    }
}

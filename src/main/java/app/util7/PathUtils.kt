/*
 * Joins path segments onto a base with single separators between them, dropping null or blank
 * segments and trimming separators from each segment's ends.
 */
package app.util7

import java.io.File

object PathUtils {

    /**
     * 拼接多个参数到一个路径后面
     * @param base 传入路径
     * @param target 需要拼接的内容列表
     */
    @JvmStatic
    fun joinPaths(base: String?, vararg target: String?): String {
        if (base.isNullOrBlank()) {
            return ""
        }
        val targetStrWithoutEmpty = target.filter { !it.isNullOrBlank() }.filterNotNull()
            .joinToString(File.separator, "", "") {
                it.trim(File.separatorChar)
            }
        // With no usable segment the base comes back untouched, trailing separators included.
        if (targetStrWithoutEmpty.isBlank()) {
            return base
        }
        // 最后一个参数以分隔符结尾时，结果保留结尾分隔符
        return if (target.lastOrNull()?.endsWith(File.separator) == true) {
            base.trimEnd(File.separatorChar) + File.separatorChar + targetStrWithoutEmpty + File.separator
        } else {
            base.trimEnd(File.separatorChar) + File.separatorChar + targetStrWithoutEmpty
        }
    }
}

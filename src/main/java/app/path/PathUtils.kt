package app.path

import java.io.File

/**
 * @Description: path操作
 */
object PathUtils {
    /**
     * 路径拼接
     * @param base 基准路径
     * @param target 目标路径，为空时原样返回 base
     */
    @JvmStatic
    fun joinPaths(base: String?, target: String?): String? {
        // A blank base gives null even when target is set.
        if (base.isNullOrBlank()) {
            return null
        }
        if (target.isNullOrBlank()) {
            return base
        }
        // Only '/' is trimmed, so "a/" and "/b" give "a" + separator + "b", never a doubled slash.
        val baseTrim = base.trimEnd('/')
        val targetTrim = target.trimStart('/')
        return baseTrim + File.separator + targetTrim
    }
}

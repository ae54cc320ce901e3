/*
 * Checks whether the app's current version, read from AppGlobals.pageTitle, reaches a dotted
 * three-part minimum. A nullish minimum passes at once, while a null or empty current version
 * fails.
 */
package app.dranolor.mic

import app.common.util.isNullish
import app.log6.LogFacade
import app.common3.AppGlobals

/**
 * 游戏版本判断
 */
object GameVersionUtils {

    /**
     * 版本号：传入1.2.3，用curVersion = 1.2.4，1.2.5，2.1.0 ...
     */
    fun isVersionSupported(minVersion: String?): Boolean {
        if(minVersion.isNullish()) return true

        val min = minVersion?.split(".")
        val minVersion1 = min?.get(0)?.toInt() ?: 0
        val minVersion2 = min?.get(1)?.toInt() ?: 0
        val minVersion3 = min?.get(2)?.toInt() ?: 0

        val codeTag = AppGlobals.pageTitle
        if (codeTag == null) {
            return false
        }
        // Hyphens are deleted rather than split on, so a title of 1-2.3.4 reads as 12.3.4.
        val curVersionStr = codeTag.replace("-", "")
        LogFacade.info("GameVersionUtils", "checkCurrentVersionIsSupport::minVersion: $minVersion, codeTag: $codeTag，currentVersion: $curVersionStr")
        if (curVersionStr.isEmpty()) {
            return false
        }
        val curVersion = curVersionStr.split(".")
        val curVersion1 = curVersion[0].toInt()
        val curVersion2 = curVersion[1].toInt()
        // 第三位最多取前3个字符
        val curVersion3 = curVersion[2].let { s ->
            s.substring(0, minOf(s.length, 3)).toInt()
        }

        // Example: a minimum of 1.2.5 with current 1.3.0 passes on the second clause. 1.2.5
        // against itself passes on the third, so equal versions count as supported.
        return curVersion1 > minVersion1
            || (curVersion1 == minVersion1 && curVersion2 > minVersion2)
            || (curVersion1 >= minVersion1 && curVersion2 >= minVersion2 && curVersion3 >= minVersion3)
    }
}

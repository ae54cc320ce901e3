/*
 * Checks that a picked file exists and is not a .pef file before upload, showing a toast with the
 * reason whenever it returns false.
 */
package member.util

import app.common3.ToastUtils
import app.log6.LogFacade
import java.io.File

object MemberAvatarChecker {

    /**
     * 校验文件是否有效。
     */
    @JvmStatic
    fun isFileValid(file: File?): Boolean {
        val safeFile = file
        LogFacade.info("MemberAvatarCheck", "checkFileValid file = $safeFile")
        if (safeFile == null || !safeFile.exists()) {
            ToastUtils.showText("文件不存在")
            return false
        }
        // The check is on the name suffix only and is case-sensitive, so "a.PEF" passes.
        if (safeFile.name.endsWith(".pef")) {
            ToastUtils.showText("不支持上传pef格式文件")
            return false
        }
        return true
    }
}

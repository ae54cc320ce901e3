package app.download

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import app.util7.Md5Utils
import java.io.File

/**
 * 新版版本下载apk存放规则：
 * 1.当SD卡存在且可用时，存放于SD卡
 * 2.当SD卡不存在或不可用，存放于data目录
 * 3.存放路径：/{applicationId}/apks/MD5(url).{url扩展名}
 * 例：/包名/apks/md5.apk
 */
object ApkStorage {

    /**
     * 获取 apk 的文件完整路径
     */
    fun getApkFile(context: Context, applicationId: String, downloadUrl: String): File? {
        // Null only when the resolved directory path is empty.
        val storageDir = getStorageDir(context, getApkSubDir(applicationId))
        return if (!TextUtils.isEmpty(storageDir)) File(storageDir, buildFileName(downloadUrl)) else null
    }

    /**
     * 获取 ApplicationId 相关的文件目录：/{applicationId}/apks
     */
    fun getApkSubDir(applicationId: String): String {
        // E.g. applicationId "com.example" gives "/com.example/apks", which is appended to the
        // storage root.
        return "/" + applicationId + "/apks"
    }

    /**
     * 得到存储目录：SD卡可用时位于SD卡根目录下，否则位于 filesDir 下
     */
    fun getStorageDir(context: Context, subDir: String): String {
        val dir = if (isExternalStorageReady()) {
            ensureDir(Environment.getExternalStorageDirectory(), subDir)
        } else {
            ensureDir(context.filesDir, subDir)
        }
        return dir
    }

    /**
     * 判断sdcard是否存在
     */
    fun isExternalStorageReady(): Boolean {
        // Only MEDIA_MOUNTED counts; a read-only mount falls back to filesDir.
        return Environment.MEDIA_MOUNTED == android.os.Environment.getExternalStorageState()
    }

    /**
     * 检验文件夹
     */
    fun ensureDir(f: File?, subDir: String): String {
        //创建目录
        val storageDir = File(f!!.absolutePath + subDir)
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        return storageDir.absolutePath
    }

    fun buildFileName(downloadUrl: String, extension: String? = null): String {
        // Defaults to the text after the last dot of the URL's last path segment, ignoring any
        // query or fragment; a segment with no dot yields an empty extension.
        val ex = extension ?: downloadUrl.substringBefore("?").substringBefore("#")
            .substringAfterLast("/").substringAfterLast(".", "")
        // The same URL always hashes to the same file name.
        return Md5Utils.getStringMd5(downloadUrl) + "." + ex
    }

}

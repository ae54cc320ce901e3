package app.webview.sytetia

import app.api4.RetrofitProvider
import app.common3.AppGlobals
import app.config6.ConfigManager
import app.gift.resource.FileZipWriter
import app.log6.LogFacade
import app.log6.Logger
import app.storage2.StorageManager
import app.task3.Threads
import app.util7.JsonUtils
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.feature.webview.local.SyteTiaConfigBean
import java.io.File
import java.security.MessageDigest
import okhttp3.Request

/**
 * The local copy of the H5 pages: the package named by the remote config is downloaded, checked
 * against its md5 and unpacked into a directory per version; the WebView then serves matching
 * requests from there.
 */
object SyteTiaDownloader {

    private const val TAG = "SyteTiaDownloader"
    private const val KEY_LOCAL_CONFIG = "pref_syte_tia_local_config"

    val logger: Logger? = LogFacade.newModule("webview:local")

    @Volatile
    private var updating = false

    /** The package that is unpacked on this device, or null when there is none. */
    val localConfig: SyteTiaConfigBean?
        get() = JsonUtils.fromJson(
            StorageManager.notClearStorage.getString(KEY_LOCAL_CONFIG),
            SyteTiaConfigBean::class.java
        )

    fun getDistDir(config: SyteTiaConfigBean): File =
        File(AppGlobals.appContext.filesDir, "sytetia" + File.separator + config.version + File.separator + "dist")

    /**
     * Downloads the remote package when its version is newer than the local one. Runs in the
     * background; a failed download or md5 mismatch keeps the local package.
     */
    fun checkUpdate() {
        val remote = (ConfigManager.getActiveConfigRef().get() as AppConfiguration?)
            ?.clientLocalHtmlConfig?.config ?: return
        val url = remote.url
        if (url.isNullOrEmpty() || remote.version <= (localConfig?.version ?: 0) || updating) return
        updating = true
        Threads.runInBackground {
            try {
                download(remote, url)
            } finally {
                updating = false
            }
        }
    }

    private fun download(remote: SyteTiaConfigBean, url: String) {
        val response = RetrofitProvider.getBaseOkHttpClient()
            .newCall(Request.Builder().url(url).build())
            .execute()
        val bytes = response.body?.bytes()
        if (!response.isSuccessful || bytes == null) {
            logger?.e(TAG, "checkUpdate :: download failed, code = ${response.code}")
            return
        }
        val md5 = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
        if (remote.md5 != null && remote.md5 != md5) {
            logger?.e(TAG, "checkUpdate :: md5 mismatch, expected ${remote.md5}, got $md5")
            return
        }
        val distDir = getDistDir(remote)
        distDir.mkdirs()
        val result = FileZipWriter.writeZipToFile(bytes.inputStream(), distDir.absolutePath)
        if (result.first.isNullOrEmpty()) {
            logger?.e(TAG, "checkUpdate :: unzip failed, ${result.second}")
            return
        }
        StorageManager.notClearStorage.putString(KEY_LOCAL_CONFIG, JsonUtils.toJson(remote))
        logger?.i(TAG, "checkUpdate :: version ${remote.version} ready")
    }
}

/*
 * Keeps one PublishStorageBean under a single storage key. Construction parses the stored string
 * with Gson and drops a video path whose file is gone. save and clear write to or empty that same
 * key.
 */
package app.publish

import android.text.TextUtils
import app.common.util.isNullish
import app.storage2.StorageManager
import com.google.gson.Gson
import com.daltavia.business.moment.publish.ui.publish.bean.PublishStorageBean
import java.io.File

class PublishStorageCache {
    private val storageKey = "publish_storage"
    var cachedBean: PublishStorageBean?
        private set

    init {
        val jsonString = StorageManager.defaultStorage.getString(storageKey)
        cachedBean = null
        if (!TextUtils.isEmpty(jsonString)) {
            // If parsing fails, cachedBean stays null and the stored value is erased.
            runCatching {
                cachedBean = Gson().fromJson(jsonString, PublishStorageBean::class.java)
            }.onFailure {
                clear()
            }
        }
        if (!cachedBean?.videoPath.isNullish() && !File(cachedBean?.videoPath!!).exists()) {
            // 视频文件不存在时清空路径
            cachedBean?.videoPath = null
        }
    }

    fun save(bean: PublishStorageBean?) {
        // A null bean is ignored, so the previously stored value stays in place.
        if(bean == null) return

        val jsonStr: String = bean.toString()
        StorageManager.defaultStorage.putString(storageKey, jsonStr)
    }

    fun clear(){
        StorageManager.defaultStorage.putString(storageKey, null)
    }
}

/*
 * Reads the JSON stored under "v3configuration" in default storage and parses it with Gson into a
 * MomentV3Configuration, returning null when nothing is stored or parsing fails.
 */
package app.tracking3

import android.text.TextUtils
import app.storage2.StorageManager
import com.google.gson.Gson
import com.daltavia.feature.moment.common.bean.MomentV3Configuration
import com.google.gson.reflect.TypeToken

object MomentConfigLoader {
    /**
     * 从 storage 读取v3配置
     *
     * @return MomentV3Configuration
     */
    @JvmStatic
    fun loadConfig(): MomentV3Configuration? {
        // 获取保存的配置
        val configStr = StorageManager.defaultStorage.getString("v3configuration", "")
        if (!TextUtils.isEmpty(configStr)) {
            try {
                val type = object : TypeToken<MomentV3Configuration>() {}.type
                return Gson().fromJson<MomentV3Configuration>(configStr, type)
            } catch (e: Exception) {
                // Parse errors are printed and swallowed, so control falls through to return null.
                e.printStackTrace()
            }
        }
        return null
    }
}

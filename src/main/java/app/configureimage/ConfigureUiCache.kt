/*
 * Keeps UI configuration entries for images, texts and buttons in memory, looked up by each
 * entry's key. init reads a JSON list of pages stored under "ui_configure_json" and parses it.
 * updateMemoryCache then clears all three maps and refills them from every page, after which the
 * getters answer by key. One process-wide instance comes from a holder object, and the maps are
 * read and written without locking.
 */
package app.configureimage

import android.content.Context
import com.daltavia.core.uikit.view.configure_ui.bean.ConfigureButtonInfo
import com.daltavia.core.uikit.view.configure_ui.bean.ConfigureImageInfo
import com.daltavia.core.uikit.view.configure_ui.bean.ConfigurePageInfo
import com.daltavia.core.uikit.view.configure_ui.bean.ConfigureTextInfo
import app.log6.LogFacade
import com.google.gson.reflect.TypeToken
import app.refresh.RefreshManager
import app.storage2.StorageManager
import app.util7.JsonUtils
import java.lang.reflect.Type

internal class ConfigureUiCache private constructor() {
    private val imageInfos: MutableMap<String, ConfigureImageInfo?> = mutableMapOf()
    private val textInfos: MutableMap<String, ConfigureTextInfo?> = mutableMapOf()
    private val buttonInfos: MutableMap<String, ConfigureButtonInfo?> = mutableMapOf()
    private val tag: String = ConfigureUiCache::class.java.simpleName

    companion object {
        fun getInstance(): ConfigureUiCache {
            return SingletonHolder.instance
        }
    }

    /**
     * The holder's instance is created on first access by JVM class initialisation, which runs
     * once even with concurrent callers.
     */
    private object SingletonHolder {
        val instance = ConfigureUiCache()
    }

    fun init(context: Context) {
        loadConfigureJson(context)
    }

    private fun loadConfigureJson(context: Context) {
        try {
            // A missing string returns before clear runs, so earlier entries stay; a parse error
            // is caught and logged.
            val json = StorageManager.defaultStorage.getString("ui_configure_json") ?: return
            // json解析
            val type: Type = object : TypeToken<List<ConfigurePageInfo?>?>() {}.type
            val list = JsonUtils.fromJson<List<ConfigurePageInfo>>(json, type)
            // 更新内存数据（传入空的list避免空指针）
            updateMemoryCache(list ?: emptyList())
            LogFacade.debug(tag, "[configureJson] >>> $json")
            LogFacade.debug(tag, "[initUIConfigurePrefData] >>> 解析ui配置json数据并更新内存完成")
        } catch (exception: Exception) {
            LogFacade.error(tag, "[initUIConfigurePrefData] >>> 解析ui配置json数据出错!!")
        }
    }

    private fun updateMemoryCache(configurePageInfos: List<ConfigurePageInfo>?) {
        // 先清空缓存数据
        clear()
        if (configurePageInfos == null || configurePageInfos.isEmpty()) {
            return
        }
        // 更新内存缓存数据
        for (configurePageInfo in configurePageInfos) {
            if (RefreshManager.config.debug) {
                LogFacade.error(tag, "[updateUIConfigureMemoryCache] >>>\n$configurePageInfo")
            }
            // 图片数据存内存
            configurePageInfo.images?.forEach { imageInfo ->
                imageInfo.key?.let { imageInfos.put(it, imageInfo) }
            }
            // 文本数据存内存
            configurePageInfo.texts?.forEach { textInfo ->
                textInfo.key?.let { textInfos.put(it, textInfo) }
            }
            // 按钮数据存内存
            configurePageInfo.buttons?.forEach { button ->
                button.key?.let { buttonInfos.put(it, button) }
            }
        }
        LogFacade.error(tag, "[updateUIConfigureMemoryCache] >>> UI配置数据内存缓存更新完成")
    }

    fun clear() {
        imageInfos.clear()
        textInfos.clear()
        buttonInfos.clear()
        LogFacade.error(tag, "[cleanUIConfigureMemoryCache] >>> UI配置数据内存缓存清除完成")
    }

    fun getImageInfo(key: String): ConfigureImageInfo? {
        return imageInfos[key]
    }

    fun getButtonInfo(key: String): ConfigureButtonInfo? {
        return buttonInfos[key]
    }

    fun getTextInfo(key: String): ConfigureTextInfo? {
        return textInfos[key]
    }
}

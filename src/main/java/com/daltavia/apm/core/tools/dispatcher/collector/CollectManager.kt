/*
 * Builds and caches one JSONObject of app, device and custom attributes, choosing collectors by
 * type name. getCollectData fills the cache on its first call with double-checked locking. It runs
 * each collector whose type is in collectTypes, or every collector when ALL is present. Later
 * calls return the same object until notifyDataChanged swaps in an empty one, which forces a
 * rebuild. setTypes changes which collectors run, but the change only shows after that rebuild.
 * getTestCollectData runs all five collectors into a new object on each call and never touches the
 * cache.
 */
package com.daltavia.apm.core.tools.dispatcher.collector

import app.apm.ApmSdk
import org.json.JSONObject

object CollectManager {

    object TYPE_DEFINE {
        const val DEVICE = "device"
        const val MEMORY = "memory"
        const val PACKAGE = "package"
        const val CUSTOM = "custom"
        const val COMMON = "common"
        const val ALL = "ALL"
    }

    /**
     * MEMORY is not in the default set, so storage sizes are collected only after setTypes adds
     * MEMORY or ALL.
     */
    private var collectTypes = HashSet<String>().apply {
        add(TYPE_DEFINE.DEVICE)
        add(TYPE_DEFINE.PACKAGE)
        add(TYPE_DEFINE.CUSTOM)
        add(TYPE_DEFINE.COMMON)
    }

    /**
     * An empty object marks the cache as not built. If every chosen collector adds nothing, the
     * whole build runs again on each call.
     */
    @Volatile
    private var resultJson = JSONObject()

    fun getCollectData(): JSONObject {
        if (resultJson.length() == 0) {
            synchronized(this) {
                if (resultJson.length() == 0) {
                    // Without an app context the cache stays empty, so a later call tries again.
                    val context = ApmSdk.appContext ?: return resultJson
                    val json = JSONObject()
                    if (collectTypes.contains(TYPE_DEFINE.DEVICE) || collectTypes.contains(TYPE_DEFINE.ALL)) {
                        DeviceCollector().collect(context, json)
                    }
                    if (collectTypes.contains(TYPE_DEFINE.MEMORY) || collectTypes.contains(TYPE_DEFINE.ALL)) {
                        MemoryCollector().collect(context, json)
                    }
                    if (collectTypes.contains(TYPE_DEFINE.PACKAGE) || collectTypes.contains(TYPE_DEFINE.ALL)) {
                        PackageManagerCollector().collect(context, json)
                    }
                    if (collectTypes.contains(TYPE_DEFINE.CUSTOM) || collectTypes.contains(TYPE_DEFINE.ALL)) {
                        CustomCollector().collect(context, json)
                    }
                    if (collectTypes.contains(TYPE_DEFINE.COMMON) || collectTypes.contains(TYPE_DEFINE.ALL)) {
                        CommonCollector().collect(context, json)
                    }
                    // The assignment comes only after all collectors finish, so a reader outside
                    // the lock never sees a half-filled object.
                    resultJson = json
                }
            }
        }
        return resultJson
    }

    fun getTestCollectData(): JSONObject {
        val jsonObject = JSONObject()
        val context = ApmSdk.appContext ?: return jsonObject
        DeviceCollector().collect(context, jsonObject)
        MemoryCollector().collect(context, jsonObject)
        PackageManagerCollector().collect(context, jsonObject)
        CustomCollector().collect(context, jsonObject)
        CommonCollector().collect(context, jsonObject)
        return jsonObject
    }

    fun notifyDataChanged() {
        synchronized(this) {
            resultJson = JSONObject()
        }
    }

    /**
     * This overload keeps the caller's own set and does not take the lock, so later edits to that
     * set change what is collected.
     */
    fun setTypes(types: HashSet<String>): CollectManager {
        collectTypes = types
        return this
    }

    fun setTypes(vararg types: String): CollectManager {
        // The set is cleared and refilled under the lock, but the cached JSON keeps its old
        // contents until notifyDataChanged.
        synchronized(this) {
            collectTypes.clear()
            types.forEach { collectTypes.add(it) }
        }
        return this
    }

}

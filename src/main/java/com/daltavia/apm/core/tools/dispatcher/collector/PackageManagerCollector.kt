/*
 * Adds the package name, the version name from PackageManager, and debug or release taken from
 * ApmSdk.config.debug.
 */
package com.daltavia.apm.core.tools.dispatcher.collector

import android.content.Context
import app.apm.ApmSdk
import org.json.JSONObject

class PackageManagerCollector : ICollector {
    override fun collect(context: Context, collectData: JSONObject) {
        // If the lookup fails, NameNotFoundException propagates to the caller.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        collectData.put("package_name", context.packageName)
        collectData.put("app_version_name", packageInfo.versionName)
        collectData.put("build_type", if (ApmSdk.config.debug) "debug" else "release")
    }

}

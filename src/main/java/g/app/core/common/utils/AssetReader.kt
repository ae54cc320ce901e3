package g.app.core.common.utils

import app.common3.AppGlobals

/**
 * Reads a text file from the app's assets; an asset that cannot be read gives an empty string.
 */
class AssetReader {

    fun readAsset(fileName: String): String {
        return try {
            AppGlobals.appContext.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            ""
        }
    }
}

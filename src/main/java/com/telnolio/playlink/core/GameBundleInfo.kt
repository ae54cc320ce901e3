/*
 * Holds a game package's id, version and zip asset path, with checks that isValid combines.
 */
package com.telnolio.playlink.core

import androidx.annotation.Keep

@Keep
data class GameBundleInfo(
    val gameId: String,
    val versionName: String,
    val versionCode: String,
    val zipAssetPath: String
) {

    /**
     * Returns the first six characters, e.g. "abcdefgh" gives "abcdef"; an id shorter than six
     * gives null.
     */
    fun getValidGameId(): String? {
        return gameId
            .takeIf { it.length >= 6 }
            ?.take(6)
    }

    fun getValidVersionCode(): Int? {
        return versionCode.toIntOrNull()
    }

    fun isValid(): Boolean {
        return getValidGameId() != null
                && !versionName.isBlank()
                && getValidVersionCode() != null
                && !zipAssetPath.isBlank()
    }
}

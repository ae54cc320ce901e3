/*
 * Describes a downloadable game with its version, URL and optional patch data. A blank versionName
 * or NO_VERSION means no version, and versionPath falls back to NO_VERSION when the name is blank.
 */
package com.telnolio.playlink.models

import androidx.annotation.Keep

@Keep
data class GamePackage(
    val gameId: String,
    val name: String,
    val versionName: String = "",
    val versionCode: Int = 0,
    val downloadUrl: String,
    val patchPath: String? = null,
    val patchList: List<String>? = null,
    val gameLogo: String? = null,
    val gameSize: GameSize? = null,
    val gameType: Int = 2
){
    companion object {
        const val NO_VERSION = "0"
    }
    val hasVersion: Boolean
        get() = !versionName.isBlank() && versionName != NO_VERSION
    val versionPath: String
        get() = if (versionName.isBlank()) NO_VERSION else versionName
}

/*
 * Bundles one game's settings into a single value: app and game identifiers with an API key,
 * environment and locale flags, callbacks for game info, downloads, lifecycle, events and errors,
 * a game list given inline or by URL, and display options.
 */
package com.telnolio.playlink.core

import androidx.annotation.Keep
import org.json.JSONObject
import playlink.listener.DownloadStatusListener
import playlink.listener.FragmentLifecycleListener
import playlink.listener.GameErrorListener
import playlink.listener.GameEventListener
import playlink.listener.GameInfoProvider

@Keep
data class PlayLinkConfig (
    val appId: String,
    val apiKey: String,
    val gameId: String,
    val isTestEnv: Boolean = false,
    val language: String = "en",
    val region: String = "",
    var gameProviderListener: GameInfoProvider,
    var gameDownloadListener: DownloadStatusListener? = null,
    var gameLifeCycleListener: FragmentLifecycleListener?  = null,
    var gameEventListener: GameEventListener?= null,
    var gameErrorEventListener: GameErrorListener?= null,
    var gameListJson: JSONObject? = null,
    var gameListUrl: String? = null,
    var useNavPlayer: Boolean = false,
    var showMinifyButton: Boolean = false,
    var isOverseas: Boolean = false,
    var gameAlign: GameAlign? = null,
    var gameStyleConfig: GameStyleConfig? = null,
    var shortLoading: Boolean  = false,
    var loadingText: String? = null,
    var enableLog: Boolean = false,
    var isSpecialGame: Boolean = false


)

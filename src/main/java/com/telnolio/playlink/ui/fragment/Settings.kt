package com.telnolio.playlink.ui.fragment

import app.storage.PlayLinkSdk
import com.telnolio.playlink.models.GamePackage
import com.telnolio.playlink.models.GameSize
import http.CryptoUtil
import http.HttpGetter
import java.io.IOException
import java.net.URISyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/** Parse a single game JSON object to GamePackage */
fun parseGamePackage(gameObject: JSONObject): GamePackage {
    val gameSizeObject = gameObject.optJSONObject("gameSize")
    val versionName = gameObject.optString("versionName", "")
    // versionCode arrives as a string; a missing or non-numeric value becomes 0.
    val versionCode = gameObject.optString("versionCode", "0").toIntOrNull() ?: 0

    val patchListObject = gameObject.optJSONObject("patchList")
    // Patch lists are keyed by version, e.g. versionName "1.2" and versionCode 5 give "1.2_5".
    val keyFormat = "${versionName}_$versionCode"
    val patchArray = patchListObject?.optJSONArray(keyFormat)
    val patchList = if (patchArray != null) {
        val list = mutableListOf<String>()
        for (i in 0 until patchArray.length()) {
            list.add(patchArray.optString(i))
        }
        // Sort by version code (last number after last underscore) from large to small
        list.sortedByDescending { item ->
            val parts = item.split("_")
            // Sorting is numeric, so "p_12" comes before "p_3"; entries without a numeric tail
            // count as 0 and go last.
            val num = parts.lastOrNull()?.toIntOrNull() ?: 0
            num
        }
    } else null

    return GamePackage(
        gameId = gameObject.optString("gameId", ""),
        name = gameObject.optString("name", ""),
        versionName = versionName,
        versionCode = versionCode,
        downloadUrl = gameObject.optString("downloadUrl", ""),
        patchPath = gameObject.optString("patchPath", ""),
        patchList = patchList,
        gameLogo = gameObject.optString("gameLogo", null),
        gameSize = gameSizeObject?.let {
            // Fields absent from gameSize default to 0. The whole object is null when the server
            // sends none.
            GameSize(
                width = it.optInt("width"),
                height = it.optInt("height"),
                heightDp = it.optInt("heightDp"),
                heightPx = it.optInt("heightPx")
            )
        },
        gameType = gameObject.optInt("gameType", 2)
    )
}

/**
 * Fetch game packages from the game list
 *
 * @param gameJsonUrl URL of the game list (null or empty = default host)
 * @param gameIds IDs of the games to look up
 * @param cachedGameList game list to search instead of fetching one (null = fetch)
 * @param isTest passed on to [fetchGameList]
 * @return Result with list of GamePackage or error
 */
suspend fun fetchGamePackages(
    gameJsonUrl: String?,
    gameIds: List<String>,
    cachedGameList: JSONObject?,
    isTest: Boolean
): Result<List<GamePackage>> = withContext(Dispatchers.IO) {
    try {
        val gameList = cachedGameList ?: fetchGameList(gameJsonUrl, isTest)
        if (gameList == null) {
            // A cached list is used as given; null here means the fetched response had no
            // "gameList".
            return@withContext Result.failure(NoSuchElementException("Failed to fetch game list"))
        }

        // Find and parse game objects
        val packages = mutableListOf<GamePackage>()
        // Output follows the order of gameIds. Ids found in no category are skipped, so the list
        // may be shorter than gameIds.
        gameIds.forEach { id ->
            var found = false
            // Keys are read again for each id so that every id scans all categories. The first
            // category holding the id wins.
            val typeKeys = gameList.keys()

            while (typeKeys.hasNext()) {
                if (found) break

                val type = typeKeys.next()
                val category = gameList.optJSONObject(type)
                if (category?.has(id) == true) {
                    val gameObject = category.optJSONObject(id)
                    if (gameObject != null) {
                        packages.add(parseGamePackage(gameObject))
                        found = true
                    }
                }
            }
        }

        Result.success(packages)

    } catch (e: Exception) {
        // Network, URL and JSON errors from fetchGameList also end up here as a failed Result
        // rather than being thrown.
        Result.failure(e)
    }
}

/**
 * Get game settings by ID
 *
 * @param gameId Single game ID to fetch
 * @param cachedGameList game list to search instead of fetching one (null = fetch)
 * @param gameJsonUrl URL of the game list (null or empty = default host)
 * @param isTest passed on to [fetchGameList]
 * @return Result with GamePackage or error
 */
suspend fun getGameSettings(
    gameId: String,
    cachedGameList: JSONObject?,
    gameJsonUrl: String?,
    isTest: Boolean
): Result<GamePackage> = withContext(Dispatchers.IO) {
    val result = fetchGamePackages(gameJsonUrl, listOf(gameId), cachedGameList, isTest)
    result.fold(
        onSuccess = { packages ->
            if (packages.isNotEmpty()) {
                // Only one id was requested, so the first entry is the only possible match.
                Result.success(packages.first())
            } else {
                Result.failure(NoSuchElementException("Game ID $gameId not found"))
            }
        },
        onFailure = { Result.failure(it) }
    )
}

/** Fetch game list from remote URL
 * @param url specific URL (null or empty = default host)
 * @param isTest picks which of the two default hosts is used; debug mode selects their Test paths
 * @return the "gameList" object, or null if the response has none; throws when every request fails
 */
@Throws(IOException::class, URISyntaxException::class, JSONException::class)
fun fetchGameList(url: String?, isTest: Boolean): JSONObject? {
    // One timestamp per call gives every fetch a distinct "ver" query value.
    val timestamp = System.currentTimeMillis()

    fun getUrl(): String {
        if (!url.isNullOrEmpty()) {
            return "$url?ver=$timestamp"
        }
        val debugEnabled = PlayLinkSdk.getInstance().isDebugEnabled()
        val baseUrl = if (isTest) {
            if (debugEnabled) {
                "https://cdn.global.example/Test/web/games/gameList.json?ver="
            } else {
                "https://cdn.global.example/web/games/gameList.json?ver="
            }
        } else {
            if (debugEnabled) {
                "https://cdn.domestic.example/Test/web/games/gameList.json?ver="
            } else {
                "https://cdn.domestic.example/web/games/gameList.json?ver="
            }
        }
        return "$baseUrl$timestamp"
    }

    val fullUrl = getUrl()
    var request = CryptoUtil.Request(fullUrl)
    var responseText: String
    // Retry with the next request until none is left, then rethrow the last error
    while (true) {
        try {
            responseText = HttpGetter.get(request.url)
            break
        } catch (e: Exception) {
            request = CryptoUtil.nextRequest(request) ?: throw e
        }
    }
    // A response that isn't a JSON object throws JSONException.
    val json = JSONObject(responseText)
    return json.optJSONObject("gameList")
}

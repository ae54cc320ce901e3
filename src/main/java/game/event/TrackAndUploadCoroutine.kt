package game.event

import kotlinx.coroutines.launch

suspend fun GameSdk.trackAndUpload(data: String, callback: ((Result<Boolean>) -> Unit)? = null) {
    val result = sessionStore.uploadEvent(
        eventData = data,
        appId = this.appId,
        userId = this.userId,
        gameType = this.gameType
    )
    // The callback gets the same Result; it is skipped when null.
    callback?.invoke(result)
}

/** Starts [trackAndUpload] in the SDK's own scope; the caller returns at once. */
fun GameSdk.launchTrackAndUpload(data: String, callback: ((Result<Boolean>) -> Unit)?) {
    launch { trackAndUpload(data, callback) }
}

/** Completes [callback] with a success holding [value]. */
fun completeTrack(callback: ((Result<Boolean>) -> Unit)?, value: Boolean) {
    callback?.invoke(Result.success(value))
}

/** Completes [callback] with a failure holding [error]. */
fun failTrack(callback: ((Result<Boolean>) -> Unit)?, error: Throwable) {
    callback?.invoke(Result.failure(error))
}

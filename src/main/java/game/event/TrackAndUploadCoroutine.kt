package game.event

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

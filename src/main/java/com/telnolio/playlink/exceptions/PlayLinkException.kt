package com.telnolio.playlink.exceptions

/** An error of the game container: loading, downloading, unpacking or running a game. */
class PlayLinkException @JvmOverloads constructor(
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause)

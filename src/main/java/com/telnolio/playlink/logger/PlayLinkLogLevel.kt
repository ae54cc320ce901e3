package com.telnolio.playlink.logger

/**
 * Log levels of the game link SDK, lowest first: a logger writes a message when its own level is
 * at or below the message's level; NONE writes nothing.
 */
enum class PlayLinkLogLevel(val level: Int) {
    VERBOSE(0),
    DEBUG(1),
    INFO(2),
    WARN(3),
    ERROR(4),
    NONE(5),
}

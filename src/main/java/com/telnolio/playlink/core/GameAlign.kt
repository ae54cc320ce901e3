package com.telnolio.playlink.core

import androidx.annotation.Keep

/**
 * Where the game area sits in the screen; GameFragment reads the name (TOP, BOTTOM, anything
 * else centres it).
 */
@Keep
enum class GameAlign {
    TOP,
    CENTER,
    BOTTOM
}

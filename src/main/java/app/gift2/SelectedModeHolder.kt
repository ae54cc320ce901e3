/*
 * Process-wide holder for the selected PkSource, which starts as NONE and resets to NONE.
 */
package app.gift2

import app.live.room.PkSource

object SelectedModeHolder {
    /**
     * The renamed setter avoids a JVM signature clash with setCurrentMode.
     */
    @set:JvmName("assignCurrentMode")
    var currentMode: PkSource = PkSource.NONE

    fun setCurrentMode(mode: PkSource) {
        currentMode = mode
    }

    fun reset() {
        currentMode = PkSource.NONE
    }
}

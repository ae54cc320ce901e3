package app.gift2

import app.live.room.PkSource

/**
 * Process-wide selection that reset() sets back to NONE.
 */
object SelectedModeHolder {
    var currentMode: PkSource = PkSource.NONE

    fun reset() {
        currentMode = PkSource.NONE
    }
}

package app.module.core.home.main.exit

import android.os.SystemClock

/**
 * Press back twice to leave: exit() is true when the previous press came less than 2 s before.
 */
class ExitChecker {
    private var lastPressAt = 0L

    fun exit(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val exit = lastPressAt != 0L && now - lastPressAt < 2000L
        lastPressAt = now
        return exit
    }
}

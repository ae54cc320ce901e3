/*
 * A single process-wide flag, and @Volatile makes each write visible across threads.
 */
package app.match

/**
 * 匹配状态：是否正在匹配中，登出时复位。
 */
object MatchState {

    @Volatile
    var isMatching = false

    @JvmStatic
    fun reset() {
        isMatching = false
    }
}

/*
 * Describes a music request: play flag, nullable path, loop flag and a mutable cycle count.
 */
package misanix.action

data class MisaNixActionPlayMusic(
    val isPlay: Boolean,
    val path: String?,
    val loopBack: Boolean,
    var cycle: Int
) {}

/*
 * Describes a sound-effect request: optional sound id, nullable path, loop count and publish flag.
 */
package misanix.action

data class MisaNixActionPlayMusicEffect(
    var soundId: Int?,
    val path: String?,
    val loopCount: Int,
    var isPublish: Boolean
) {

}

/*
 * Holds the process-wide PlayerConfig, which is read when the video cache is first built.
 */
package config2

object VideoConfigManager {

    val TAG: String = VideoConfigManager::class.java.simpleName

    var config = PlayerConfig()
}

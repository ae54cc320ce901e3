/*
 * Holds the separator-prefixed subfolder name that is appended to the video cache root.
 */
package config2

import java.io.File

object VideoCacheDirectory {
    val CACHE_DIR_NAME = File.separator + "exo_video_cache"
}

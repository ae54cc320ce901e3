/*
 * Builds a list of Song entries from the device's MediaStore audio table, one for each row that
 * passes a size, name and path filter. Any exception stops the scan and returns the songs gathered
 * so far, for example after a missing column.
 */
package app.dranolor.mic

import android.content.Context
import android.provider.MediaStore
import android.text.TextUtils
import com.cydanix.dranolor.dranolor_api.utils.Song

class SongLoader {
    companion object {


        fun loadSongs(context: Context): List<Song> {
            val songs = mutableListOf<Song>()
            try {
                // IS_MUSIC is passed as the sort order, not as a selection, so non-music rows are
                // still read.
                val cursor = context.contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null,
                    null,
                    null,
                    MediaStore.Audio.Media.IS_MUSIC
                )
                cursor?.apply {
                    try {
                    while (moveToNext()) {
                        val song = Song()
                        song.name =
                            getString(getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
                        song.mimeType =
                            getString(getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE))
                        song.singer = getString(getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)).let {
                            // The check is case-sensitive: any artist containing the lowercase
                            // text unknown becomes an empty singer.
                            if (it.contains("unknown")) {
                                ""
                            } else {
                                it
                            }
                        }
                        song.url = getString(getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                        song.duration =
                            getInt(getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                        song.size = getLong(getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE))

                        // Keeps only files over 800000 bytes that have a name and a path, so a
                        // 500000-byte clip is skipped.
                        if (song.size > 800000L && !TextUtils.isEmpty(song.name) && !TextUtils.isEmpty(
                                song.url
                            )
                        ) {
                            songs.add(song)
                        }
                    }
                    } finally {
                        // Closed in finally so the cursor is released even when a row throws.
                        close()
                    }
                }
            } catch (e: Exception) {
            }
            return songs
        }
    }

}

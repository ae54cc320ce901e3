/*
 * Writes info-level messages to Android Log under a "KTV-"-prefixed tag.
 */
package ktv.log

import android.util.Log

object KtvLogger {
    fun log(tag: String, msg: String) {
        Log.i("KTV-$tag", msg)
    }
}

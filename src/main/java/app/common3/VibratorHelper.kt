/*
 * Vibrates the device for the given milliseconds, using 80 when the duration is null; a null
 * context does nothing.
 */
package app.common3

import android.content.Context
import android.os.Vibrator

object VibratorHelper {

    fun vibrate(context: Context?, duration: Long? = 80L) {
        (context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(duration ?: 80L)
    }

}

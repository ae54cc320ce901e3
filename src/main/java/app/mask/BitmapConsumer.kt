/*
 * Lets a caller run a lambda on a Bitmap that the implementation supplies.
 */
package app.mask

import android.graphics.Bitmap

interface BitmapConsumer {
    fun consume(consumer: (protectedBitmap: Bitmap) -> Unit)
}

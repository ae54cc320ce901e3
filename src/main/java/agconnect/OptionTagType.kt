package agconnect

import android.content.Context
import java.io.InputStream

/**
 * Supplies the agconnect configuration as a stream, opened only when it is first read.
 */
abstract class OptionTagType(val context: Context) {
    abstract fun getInputStream(context: Context): InputStream?
}

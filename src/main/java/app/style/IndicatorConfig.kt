/*
 * Holds indicator drawing settings; line width and font size start as 5 and 6 dp, converted by
 * dpToPx.
 */
package app.style

import android.graphics.Color
import com.cydanix.dpToPx

class IndicatorConfig {
    var lineWidth: Int = dpToPx(5)

    var lineColor: Int = Color.BLACK

    var fontSize: Int = dpToPx(6)

    var cornerRadius = 0

    var scale = 0f

    var offset = 0

    var padding = 0
}

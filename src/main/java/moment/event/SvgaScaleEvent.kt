/*
 * Event that pairs a nullable svgaUrl string with a nullable ImageView.ScaleType.
 */
package moment.event

import android.widget.ImageView
import app.event.bus.BaseEvent

class SvgaScaleEvent(var svgaUrl: String?, var scaleType: ImageView.ScaleType?) : BaseEvent()

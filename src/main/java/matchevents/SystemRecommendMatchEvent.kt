package matchevents

import app.event.bus.BaseEvent
import com.cydanix.feature.echo.echo_api.bean.IMBean

/**
 * A match the system recommends, shown as the heart-match top dialog.
 */
class SystemRecommendMatchEvent(val imBean: IMBean?) : BaseEvent()

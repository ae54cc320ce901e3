/*
 * Wraps a nullable IMBean custom message in a BaseEvent subclass.
 */
package app.chat.message

import app.event.bus.BaseEvent
import com.cydanix.feature.echo.echo_api.bean.IMBean

class ImCustomMessage(val customMsg: IMBean?) : BaseEvent()

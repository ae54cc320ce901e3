/*
 * Event-bus event that carries an optional AI text response for moments.
 */
package moment.ai

import app.event.bus.BaseEvent
import com.daltavia.feature.moment.common.bean.MomentAiTextResponse

class MomentAiTextResult(var data: MomentAiTextResponse?) : BaseEvent()

/*
 * Event-bus event that carries an optional AI image response for moments.
 */
package moment.ai

import app.event.bus.BaseEvent
import com.daltavia.feature.moment.common.bean.MomentAiImageResponse

class MomentAiImageResult(var data: MomentAiImageResponse?) : BaseEvent()

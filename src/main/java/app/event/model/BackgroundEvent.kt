/*
 * BaseEvent carrying nullable itemId and bgUrl, both reassignable by any holder.
 */
package app.event.model

import app.event.bus.BaseEvent

class BackgroundEvent(var itemId: Int?, var bgUrl: String?) : BaseEvent()

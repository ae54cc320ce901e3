/*
 * Field-less BaseEvent, separate from app.event.bus.BusNoticeEvent for type-based delivery.
 */
package app.event.model

import app.event.bus.BaseEvent

class NoticeEvent : BaseEvent()

/*
 * Field-less BaseEvent; subscribers typed to app.event.model.NoticeEvent never receive it.
 */
package app.event.bus

class BusNoticeEvent : BaseEvent()

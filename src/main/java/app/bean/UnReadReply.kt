/*
 * BaseEvent subclass carrying one read-only Int, unReadReplyNotification, fixed at construction.
 */
package app.bean

import app.event.bus.BaseEvent

class UnReadReply(val unReadReplyNotification: Int) : BaseEvent()

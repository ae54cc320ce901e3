package dranolor.match

import app.event.bus.BaseEvent

/**
 * Bus event holding a single mutable integer task status.
 */
class TaskStatus(var task_status: Int) : BaseEvent(){

}

package app.event.bus

/** Asks the named pages (simple class names) to close. */
class ClosePageEvent @JvmOverloads constructor(val pages: List<String>? = null) : BaseEvent()

package app.event.bus

/** Asks the named pages (simple class names) to close. */
class ClosePageEvent @JvmOverloads constructor(val pages: List<String>? = null) : BaseEvent() {
    /** What the page should do ("onBack": go back); the conversation page reads it. */
    var action: String? = null
}

package app.module.room.listener

/** The closed interest-ball room's notice asks to leave. */
interface CloseListener {
    fun onClose()
}

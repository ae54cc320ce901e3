package app.client.modules.home.listener

/** Told when the matched page closes after its chat ended. */
fun interface MatchedExitListener {
    fun onExit()
}

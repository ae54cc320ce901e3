package app.power.floatview.core.manager.callback

/** Called once when the awaited number of activity resumes has passed. */
interface ResumeCallback {
    fun onResumed()
}

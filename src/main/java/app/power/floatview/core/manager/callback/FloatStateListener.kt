package app.power.floatview.core.manager.callback

/** Told by the float view's lifecycle when the app goes to the background and which page shows. */
interface FloatStateListener {
    fun onBackground()

    fun onVisibilityChange(visible: Boolean)

    fun onOtherPage()

    fun onDefaultPage()
}

package widgetguide

import app.dranolor.dialog.NavigatorHolder

/**
 * The widget teaching guide's exit: leaving the guide closes its page; the caller's exit callback
 * then decides where to go next.
 */
object WidgetGuideManager {

    fun onGuideExit() {
        NavigatorHolder.popBack()
    }
}

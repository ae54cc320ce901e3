package widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import com.cydanix.ApplicationUtils

/**
 * Keeps the app's desktop widgets current: on start and on each return to the home page every
 * widget of this package is asked to update.
 */
object HomeWidgetHelper {

    fun onInit() {
        updateWidgets()
    }

    fun onResume() {
        updateWidgets()
    }

    private fun updateWidgets() {
        val context = ApplicationUtils.get() ?: return
        val manager = AppWidgetManager.getInstance(context) ?: return
        val providers = manager.installedProviders.filter { it.provider.packageName == context.packageName }
        for (info in providers) {
            val ids = manager.getAppWidgetIds(info.provider)
            if (ids.isEmpty()) continue
            val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(info.provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            context.sendBroadcast(intent)
        }
    }
}

package app.feature.main.update.mvp

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.feature.main.update.core.UpdateModule

/**
 * Hands the new version's download url to the system (browser or store) and closes the dialog;
 * cancel only closes it.
 */
class UpdatePresenterImpl(private val context: Context, private val view: UpdateView) : UpdatePresenter {

    private val tag = UpdatePresenterImpl::class.java.simpleName

    override fun startUpdate(url: String?) {
        UpdateModule.getLogger().i(tag, "startUpdate:: url = $url")
        if (url.isNullOrEmpty()) {
            view.close()
            return
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            UpdateModule.getLogger().e(tag, "startUpdate:: ${e.message}")
        }
        view.close()
    }

    override fun cancel() {
        view.close()
    }
}

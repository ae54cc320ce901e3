package cn.com.elradex.mine.setting

import android.view.View
import core.app.common.router.Router
import core.app.common.ui.listener.DebouncedClickListener

/**
 * A class, not an object, so each view gets its own DebouncedClickListener instance.
 */
class SafetyGuidelinesClickListener : DebouncedClickListener() {

    override fun onDebouncedClick(v: View) {
        // Unlike the other web rows, this URL is fixed here rather than coming from H5Url.
        Router.build("/webview")
            .withString("url",
                "https://h5.example/webview/page/app/view/safetyGuidelines/index.html")
            .navigate()
    }
}

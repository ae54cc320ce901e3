/*
 * Click handler that opens /webview with a fixed safety guidelines page URL; as a
 * DebouncedClickListener subclass it handles taps in onDebouncedClick, not onClick.
 */
package cn.com.elradex.mine.setting

import android.view.View
import app.router.config.Router
import app.view.click.DebouncedClickListener
class SafetyGuidelinesClickListener : DebouncedClickListener() {

    override fun onDebouncedClick(v: View?) {
        Router.build("/webview")
            .withString("url",
                "https://h5.example/webview/page/app/view/safetyGuidelines/index.html")
            .navigate()
    }
}

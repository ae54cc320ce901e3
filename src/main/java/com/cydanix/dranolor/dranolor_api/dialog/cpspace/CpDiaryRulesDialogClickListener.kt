/*
 * On a debounced tap, builds a route to the web view dialog, with the rules dialog page address
 * from the H5 URL provider as its url parameter.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.h5.H5UrlProvider
import router.Router

internal class CpDiaryRulesDialogClickListener : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        Router.buildRoute("/webview_dialog")
            .addParameter("url", H5UrlProvider.instance.getCpDiaryRulesDialogUrl())
            .build()
    }
}

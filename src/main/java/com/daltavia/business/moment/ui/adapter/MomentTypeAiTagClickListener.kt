/*
 * When the no-double-click callback fires, builds the moment publish route with type photo and
 * scene CopyAiMoment.
 */
package com.daltavia.business.moment.ui.adapter

import android.view.View
import app.router.config.Router
import com.daltavia.core.uikit.emoji.utils.NoDoubleClickListener

class MomentTypeAiTagClickListener : NoDoubleClickListener() {

    override fun onNoDoubleClick(view: View) {
        Router.buildRoute("/moment/publish")
            .addParameter("type", "photo")
            .addParameter("scene","CopyAiMoment")
            .build()
    }
}

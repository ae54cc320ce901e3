/*
 * Click listener that builds the "/webview" route, passes a fixed "url" parameter and navigates
 * there on each click.
 */
package com.pay.api.ui

import android.view.View
import app.router.config.Router

object CustomerServiceClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        val postcard = Router.build("/webview")
        postcard.withParam("url", "https://kf.service.example/webchat/visitorMobileEnter.do?queue=220&from=ForU")
        postcard.navigate()
    }
}

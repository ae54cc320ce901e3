/*
 * Singleton click listener that opens the dress_up mine route on every click.
 */
package com.cydanix.member.api.fragment

import android.view.View
import app.router.config.Router

object SyviNexMineClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        Router.build("/member/dress_up/mine").navigate()
    }
}

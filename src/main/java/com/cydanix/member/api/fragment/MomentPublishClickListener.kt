/*
 * Singleton click listener that opens the moment publish route, with member_moment as the
 * referring page and type photo.
 */
package com.cydanix.member.api.fragment

import android.view.View
import app.router.config.Router

object MomentPublishClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        Router.build("/moment/publish").apply {
            withParam("creat_moment_refer_page", "member_moment")
            withParam("type", "photo")
        }.navigate()
    }
}

package com.cydanix.member.api.fragment

import android.view.View
import router.Router
import com.cydanix.member.common.utils.NoDoubleClickListener

class MissYouClickListener : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        Router.buildRoute("/chat/send_miss_you").build()
    }
}

/*
 * On tap, opens the member info route with the given member's id. A null member passes a null id
 * to the route.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import router.Router
import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.common.listeners.NoDoubleClickListener

/**
 * 地址：com.cydanix.dranolor.dranolor_api.adapter.MemberInfoClickListener
 */
class MemberInfoClickListener(private val member: DranoLorMember?) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        Router.buildRoute("/member/info")
            .addParameter("id", member?.id)
            .build()
    }
}

/*
 * Stateless singleton that builds a route to /member/info with the given id; a null id is still
 * passed to addParameter unchanged.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import router.Router

internal object MemberInfoOpener : Function1<String?, Unit> {
    override fun invoke(id: String?) {
        Router.buildRoute("/member/info")
            .addParameter("id", id)
            .build()
    }
}

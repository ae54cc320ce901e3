/*
 * Runs on return from registration: builds a route request to /moment/type with from_register set,
 * logs, then starts the fragment's post-init registration work.
 */
package com.cydanix.tourist.home

import app.log6.LogFacade
import app.router.config.RequestBuilder
import app.router.config.Router

internal class RegisterBackAction(private val fragment: TouristMainFragment) : () -> Unit {
    override fun invoke() {
        RequestBuilder.create(
            Router.buildRoute("/moment/type"),
            "from_register",
            true
        ).build()

        LogFacade.info(fragment.TAG, "initView -> new register back 1")
        fragment.registerPostInitBusiness()
    }
}

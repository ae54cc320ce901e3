/*
 * Singleton listener that stores my_page as both source and entry page in PrivacyStore, opens the
 * recharge route, then tracks a my_page coin event.
 */
package com.cydanix.member.api.fragment

import android.view.View
import app.router.config.Router
import app.core.common.privacy.store.PrivacyStore
import member.util.EventTracker as ClickTracker

object RechargeClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        with(PrivacyStore) {
            setSourcePage("my_page")
            setEntryPage("my_page")
        }
        Router.build("/pay/recharge").navigate()
        ClickTracker.track("my_page", "coin")
    }
}

/*
 * Single-argument function that stores its Boolean argument under the has_show_tip_ktv_singalong
 * key in PrefsStore.
 */
package com.fennevik.ktv

import app.storage2.BeautyConfig as PrefsStore

object SingAlongTipSaver : Function1<Boolean, Unit> {
    override fun invoke(isManualToggle: Boolean) {
        PrefsStore.getInstance().putBoolean("has_show_tip_ktv_singalong", isManualToggle)
    }
}

/*
 * Sends the KTV applause gift to singers and hosts empty mic-state hooks. sendApplauseGift needs
 * room info from the router and an applause gift id from the app configuration before it builds
 * the send call, whose Boolean result goes to EmptyBooleanCallback.
 */
package com.fennevik.ktv

import result.LiveResult
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.config.bean.AppConfiguration
import app.config6.ConfigManager
import ktv.view.KtvEventListener
import app.rtc.types.KtvRole
import parameter.ParameterType
import router.Router
import app.common3.ToastUtils

object ApplauseGiftHelper {
    /**
     * Returns null; EmptyBooleanCallback calls it for both outcomes of a send.
     */
    @JvmStatic
    fun createEmptyRequest(): KtvEventListener? {
        return null
    }

    fun onMicOn() {
    }

    fun onMicOff() {
    }

    fun onMicIdle() {
    }

    /**
     * isMicOn returns false, so this always takes the onMicOff branch.
     */
    fun refreshMicState() {
        if (isMicOn()) {
            onMicOn()
        } else {
            onMicOff()
        }
    }

    fun sendApplauseGift(singers: ArrayList<String>?) {
        // Without a DranoLorRoom from this route, nothing is sent.
        Router.navigate2("/get/room_info") as? DranoLorRoom ?: return

        val config = ConfigManager.getModuleConfigHolder().get() as AppConfiguration?
        val applauseGiftId = config?.ktv_score?.applause_gift_id

        if (applauseGiftId == null) {
            ToastUtils.showToast("没有获取到鼓掌礼物配置")
            return
        }

        val gift = Gift().apply {
            id = applauseGiftId
            cost_type = 0
        }

        // A null argument falls back to getOtherRoleIds(); if the result is empty, such as an
        // explicit empty list, nothing is sent.
        val targetSingers = singers ?: KtvRoleManager2.getOtherRoleIds()
        if (targetSingers.size <= 0) {
            if (singers == null) {
                val isHostOrSinger = KtvRoleManager2.getRole() == KtvRole.HOST ||
                    KtvRoleManager2.getRole() == KtvRole.UNKNOWN
            }
            return
        }

        // Targets are JSON-encoded; if the built object is not a LiveResult, apiCall is null and
        // nothing is sent.
        val apiCall = Router.buildRoute("/live/gift/activity/send")
            .addParameter("gift", gift)
            .addParameter("targets", targetSingers, ParameterType.JSON)
            .addParameter("come_from", "ktv")
            .build() as? LiveResult<Boolean>

        apiCall?.subscribe(EmptyBooleanCallback)
    }

    /** Called when the room module is torn down; the helper holds no state of its own. */
    fun destroy() {
    }

    fun isMicOn(): Boolean {
        return false
    }
}

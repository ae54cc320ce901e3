/*
 * Checks whether the user has already withdrawn the 188 red packet, first from a per-user local
 * flag and otherwise from the red packet preview API. Only a positive network answer is saved, so
 * later calls skip the request, while a negative one is requested again next time. The API goes
 * through a CachedRequest that is built on first use and reuses a response for three seconds.
 */
package com.velneto.game.mining.component.viewmodel

import android.text.format.DateUtils
import androidx.lifecycle.ViewModel
import app.debounce.CachedRequest
import com.cydanix.feature.common.bean.bean.GameRedPackageInfoBean
import app.redpacket.api.RedPacketApi
import app.session.AuthSession as AppSession
import app.storage2.StorageManager

class RedPacketComponentViewModel : ViewModel() {

    companion object {

        private fun hasWithdraw188Saved(): Boolean {
            // The key includes the user id, so each account keeps its own flag.
            return StorageManager.defaultStorage.getBoolean(
                key = "key_has_withdraw_188${AppSession.getUserId()}",
                defaultValue = false
            )
        }

        private fun markWithdraw188() {
            StorageManager.defaultStorage.put(
                key = "key_has_withdraw_188${AppSession.getUserId()}",
                value = true
            )
        }

    }

    /**
     * 红包 API，此处缓存 3s
     */
    private val httpRequestManager by lazy(HttpRequestManagerFactory)

    /**
     * 是否提交过 188 元
     */
    suspend fun hasWithdraw188(): Boolean {
        return if (hasWithdraw188Saved()) {
            true
        } else {
            hasWithdraw188FromNet().also {
                if (it) {
                    markWithdraw188()
                }
            }
        }
    }

    private suspend fun hasWithdraw188FromNet(): Boolean {
        val data = httpRequestManager.getResult(Unit)
        return checkWithdraw188(data)
    }

    // Without a stage 1 entry the remaining times count as 0
    private suspend fun checkWithdraw188(response: GameRedPackageInfoBean?): Boolean {
        val hasWithdraw188 = response?.cash_stage?.find { it.stage_id == 1 }
        // A limit_times of 0 counts as already withdrawn: a stage 1 entry with limit_times 1 gives
        // false, and one with 0 gives true.
        return (hasWithdraw188?.limit_times ?: 0) == 0
    }

    /**
     * Acts as the lazy initializer, so invoke builds the CachedRequest once, when
     * httpRequestManager is first read.
     */
    private object HttpRequestManagerFactory : () -> CachedRequest<Unit, GameRedPackageInfoBean> {
        override fun invoke(): CachedRequest<Unit, GameRedPackageInfoBean> {
            return CachedRequest(
                cacheDurationMillis = 3 * DateUtils.SECOND_IN_MILLIS
            ) {
                RedPacketApi
                    .create()
                    .previewRedPacket()
            }
        }
    }
}

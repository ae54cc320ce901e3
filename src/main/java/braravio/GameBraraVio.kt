/*
 * Wraps the red packet endpoints as suspend calls. Each method asks RetrofitProvider.ApiHolder for
 * a RedPacketApi instance, calls one endpoint with its arguments unchanged, and returns that call
 * converted to an HttpResult by the imported request extension, renamed requestResult. The class
 * holds no fields, so its methods can be called in any order.
 */
package braravio

import app.api4.RetrofitProvider
import com.quararo.game.game_redpackage.bean.GameGetRedPackageWayResponse
import com.quararo.game.game_redpackage.bean.GameRedPackageRecordResponse
import com.quararo.game.game_redpackage.bean.GameWithDrawRecordListResponse
import com.quararo.game.game_redpackage.bean.GameWithDrawResponse
import com.quararo.game.game_redpackage.bean.GameWithdrawCheckResponse
import com.cydanix.feature.common.bean.bean.GameRedPackageInfoBean
import com.daltavia.core.common.kotlin_ext.HttpResult
import com.daltavia.core.common.kotlin_ext.request as requestResult
import game.redpacket.api.RedPacketApi

public class GameBraraVio {

    suspend fun checkWithdraw(stageId: Int): HttpResult<GameWithdrawCheckResponse> {
        val checkWithDraw = RetrofitProvider.ApiHolder.getInstanceForClass(RedPacketApi::class.java)
              .checkWithdraw(stageId)
        return checkWithDraw.requestResult()
    }
    
    /**
     * Passes the code to the API's auth call. The result type is HttpResult<out Any>, so callers
     * get no typed payload.
     */
    suspend fun getRedPackageByCode(code: String): HttpResult<out Any> {
        val wechatAuthRes = RetrofitProvider.ApiHolder.getInstanceForClass(RedPacketApi::class.java)
              .wechatAuth(code)
        return wechatAuthRes.requestResult()
    }

    /**
     * Calls exchangeRedPacket for the given stage and returns an untyped HttpResult.
     */
    suspend fun getStageDetail(stageId: Int): HttpResult<out Any> {

        val exchangeRedPacketInfo = RetrofitProvider.ApiHolder.getInstanceForClass(RedPacketApi::class.java)
              .exchangeRedPacket(stageId)
        return exchangeRedPacketInfo.requestResult()
    }

    suspend fun getRedPackageWays(): HttpResult<GameGetRedPackageWayResponse> {
        val redPacketReceivePath = RetrofitProvider.ApiHolder.getInstanceForClass(RedPacketApi::class.java)
              .getRedPacketReceivePath()

        return redPacketReceivePath.requestResult()
    }

    suspend fun getRedPackageInfo(): HttpResult<GameRedPackageInfoBean> {
        val request = RetrofitProvider.ApiHolder.getInstanceForClass(RedPacketApi::class.java)
              .getRedPacketPreview()

        return request.requestResult()
    }

    /**
     * The page number goes to the endpoint as is, and this method does no range check on it.
     */
    suspend fun getWithdrawRecords(page: Int): HttpResult<GameWithDrawRecordListResponse> {
        val request = RetrofitProvider.ApiHolder.getInstanceForClass(RedPacketApi::class.java)
              .getWithdrawRecordList(page)

        return request.requestResult()
    }

    /**
     * Pages the same way as getWithdrawRecords, against the red packet record list.
     */
    suspend fun getRedPackageRecords(page: Int): HttpResult<GameRedPackageRecordResponse> {
        val request = RetrofitProvider.ApiHolder.getInstanceForClass(RedPacketApi::class.java)
              .getRedPackageRecordList(page)

        return request.requestResult()
    }

    /**
     * cashType defaults to 7 and force to false, and both go to requestWithdraw after stageId in
     * that order.
     */
    suspend fun withdraw(stageId: Int, cashType: Int = 7, force: Boolean = false): HttpResult<GameWithDrawResponse> {
        val withdraw = RetrofitProvider.ApiHolder.getInstanceForClass(RedPacketApi::class.java)
              .requestWithdraw(stageId, cashType, force)
        return withdraw.requestResult()
    }



}

/*
 * Handles an API error on a game match request. One result code opens a full-screen match dialog
 * built from the stored mode and room id, and every other code is ignored.
 */
package com.cydanix.feature.echo.echo_api.ui

import retrofit2.Call
import app.dranolor.dialog.NavigatorHolder
import com.cydanix.core.common.data.live.GameMatchExtras
import com.cydanix.feature.echo.echo_api.ui.dialog.StartMatchGameFullScreenDialog
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean

        class GameMatchApiFailCallback(
            private val matchMode: Int,
            private val roomId: Long
        ) : Function2<Call<ResponseBaseBean<GameMatchExtras>>, ApiResult?, Unit> {

            override fun invoke(
                p1: Call<ResponseBaseBean<GameMatchExtras>>,
                apiResult: ApiResult?
            ) {
                // A null ApiResult gives a null code, which never equals 9999, so no dialog is
                // shown.
                val resultCode = apiResult?.code
                // Result code 9999 opens the full-screen match dialog
                if (resultCode == 9999) {
                    val dialog = StartMatchGameFullScreenDialog.newInstance(matchMode, roomId)
                    NavigatorHolder.showDialog(dialog)
                }
            }
        }

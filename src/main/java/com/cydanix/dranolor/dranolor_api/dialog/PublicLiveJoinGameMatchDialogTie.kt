package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.bean.DranoLorIMBean

/**
 * The default package's game-match join popup: the same PublicLiveJoinGameMatchDialog, opened
 * from the whole invitation bean.
 */
object PublicLiveJoinGameMatchDialogTie {
    fun newInstance(
        member: Member?,
        contentShow: String?,
        btnText: String?,
        gameId: Long,
        gameIcon: String?,
        integral: Int,
        gameType: Int,
        sceneId: Long,
        data: DranoLorIMBean
    ): PublicLiveJoinGameMatchDialog = PublicLiveJoinGameMatchDialog.newInstance(
        member, contentShow, btnText, gameId, gameIcon, integral, gameType, sceneId
    )
}

/*
 * Builds and shows game match dialogs for a member from a DranoLorIMBean message. Each method
 * chooses a dialog class by AppGlobals.isDefaultPackage() and passes the instance to
 * NavigatorHolder.showDialog. Both branches pass the same message fields with the fixed button
 * text 立即加入. The Tie variants also get the whole data bean as their last argument.
 */
package app.dranolor.gamematch

import app.common3.AppGlobals
import app.dranolor.dialog.NavigatorHolder
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.bean.DranoLorIMBean
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveJoinGameMatchDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveJoinGameMatchDialogTie
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveJoinOrCreateGameDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveJoinOrCreateGameDialogTie

/**
 * 游戏匹配相关对话框的展示逻辑。
 */
object GameMatchJoinHelper {

    /**
     * 展示游戏匹配加入对话框。
     * 根据 isDefaultPackage() 选择 Tie 版或普通版。
     */
    fun showJoinGameMatchDialog(
        member: Member,
        room: DranoLorIMBean.EasyRoom?,
        data: DranoLorIMBean
    ) {
        // isDefaultPackage is read on every call, so the dialog variant follows its current value.
        if (AppGlobals.isDefaultPackage()) {
            // Null parts fall back to zero values. For example, room = null gives sud_game_id 0L,
            // and game_info = null gives game_ty 0 and scene_id 0L.
            NavigatorHolder.showDialog(
                PublicLiveJoinGameMatchDialogTie.newInstance(
                    member,
                    data.content_show,
                    "立即加入",
                    room?.sud_game_id ?: 0L,
                    data.game_icon,
                    data.show_integral,
                    data.game_info?.game_ty ?: 0,
                    data.game_info?.scene_id ?: 0L,
                    data
                )
            )
        } else {
            // Takes the same arguments and defaults as the Tie branch, but without the trailing
            // data bean.
            NavigatorHolder.showDialog(
                PublicLiveJoinGameMatchDialog.newInstance(
                    member,
                    data.content_show,
                    "立即加入",
                    room?.sud_game_id ?: 0L,
                    data.game_icon,
                    data.show_integral,
                    data.game_info?.game_ty ?: 0,
                    data.game_info?.scene_id ?: 0L
                )
            )
        }
    }

    /**
     * 展示加入或创建游戏对话框。
     * 根据 isDefaultPackage() 选择 Tie 版或普通版。
     */
    fun showJoinOrCreateGameDialog(
        member: Member,
        jumpRoom: DranoLorIMBean.EasyRoom,
        data: DranoLorIMBean,
        flag: Boolean
    ) {
        // jumpRoom is non-null here, so its id, mode and sud_game_id are passed as they are, with
        // no zero defaults.
        if (AppGlobals.isDefaultPackage()) {
            // This Tie dialog is built with create rather than newInstance, and takes flag
            // followed by data.
            NavigatorHolder.showDialog(
                PublicLiveJoinOrCreateGameDialogTie.create(
                    member,
                    data.content_show,
                    "立即加入",
                    jumpRoom.id,
                    jumpRoom.mode,
                    jumpRoom.sud_game_id,
                    data.game_icon,
                    data.show_integral,
                    flag,
                    data
                )
            )
        } else {
            // flag is the last argument in this branch, since the non-Tie dialog gets no data
            // bean.
            NavigatorHolder.showDialog(
                PublicLiveJoinOrCreateGameDialog.newInstance(
                    member,
                    data.content_show,
                    "立即加入",
                    jumpRoom.id,
                    jumpRoom.mode,
                    jumpRoom.sud_game_id,
                    data.game_icon,
                    data.show_integral,
                    flag
                )
            )
        }
    }
}

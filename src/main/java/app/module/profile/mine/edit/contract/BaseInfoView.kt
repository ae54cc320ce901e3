package app.module.profile.mine.edit.contract

import cn.com.elradex.mine.commom.bean.MineBaseInfoShowBean

/** A profile-editor page that offers the base info's choices (regions, professions, pledges). */
interface BaseInfoView {
    fun onInfoLoaded(infoShowBean: MineBaseInfoShowBean?)
    fun onBaseInfoShow(data: MineBaseInfoShowBean?) {}
}

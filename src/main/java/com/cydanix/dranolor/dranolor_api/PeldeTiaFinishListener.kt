/*
 * Listens for the falling view's finish and then navigates to the reward rank dialog, which is
 * built fresh and bound with an empty block on each finish.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.dialog.NavigatorHolder
import app.peldetia.PeldeTiaItem
import com.cydanix.dranolor.dranolor_api.pk.dialog.PKFamilyGamePublicLivePeldeTiaRewardRankDialog
import com.cydanix.dranolor.dranolor_api.view.peldetia.PublicLivePeldeTiaFallingView

/**
 * 红包雨结束-展示奖励排行榜
 */
class PeldeTiaFinishListener : PublicLivePeldeTiaFallingView.FinishListener {
    override fun onFinish(mSelectDatas: List<PeldeTiaItem>) {
        NavigatorHolder.navigateTo(PKFamilyGamePublicLivePeldeTiaRewardRankDialog().apply {
            bindData { }
        })
    }
}
